/*
 * Binds a list of stickers to RecyclerView rows that show a title and a thumbnail. The
 * RecyclerView asks onCreateViewHolder for new rows, and MyViewHolder looks up their child views
 * once. It then calls onBindViewHolder to fill a row for a given position.
 */
package com.fendavel.stickerhelper;

import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendavel.nocropinstapic.R;

import java.util.List;

public class StickersAdapter extends RecyclerView.Adapter<StickersAdapter.MyViewHolder> {

    private List<Stickers> stickersList;
    private SparseBooleanArray selectedItems;
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView thumb;
        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.txt_title);
            thumb = (ImageView) view.findViewById(R.id.img_thumb);
        }
    }


    public StickersAdapter(List<Stickers> stickersList) {
        // The list is kept by reference, so later edits to it appear only after the adapter is
        // notified.
        this.stickersList = stickersList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false gives the row the RecyclerView's layout params without
        // attaching it, because the RecyclerView attaches rows itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.stickers_list_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Stickers sticker = stickersList.get(position);
        holder.title.setText(sticker.getTitle());
        holder.thumb.setImageBitmap(sticker.getStrickerThumb());
    }

    @Override
    public int getItemCount() {
        return stickersList.size();
    }






}
