package com.fendavel.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fendavel.nocropinstapic.ImagePickerActivity;
import com.fendavel.nocropinstapic.R;

import java.util.ArrayList;

/**
 * The strip of chosen photos in ImagePickerActivity. Each item has a close icon that takes its
 * photo out of the selection.
 */
public class Adapter_SelectedPhoto extends RecyclerView.Adapter<Adapter_SelectedPhoto.ViewHolder> {
    private final Context context;
    private final int closeImageResId;
    private ArrayList<Uri> items;

    public Adapter_SelectedPhoto(Context context, int closeImageResId) {
        this.context = context;
        this.closeImageResId = closeImageResId;
    }

    /** Shows the given list itself, not a copy: the picker passes its selection after each change. */
    public void updateItems(ArrayList<Uri> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_selected_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Uri uri = items.get(position);
        // The uri's text is the photo's absolute path, which Glide loads as a file.
        Glide.with(context).load(uri.toString())
                .centerCrop()
                .placeholder(R.drawable.place_holder_gallery)
                .into(holder.img_photo);
        holder.img_close.setImageResource(closeImageResId);
        holder.img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ImagePickerActivity) context).removeImage(uri);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img_photo, img_close;

        ViewHolder(View view) {
            super(view);
            img_photo = (ImageView) view.findViewById(R.id.img_selected_photo);
            img_close = (ImageView) view.findViewById(R.id.img_selected_close);
        }
    }
}
