/*
 * Shows photo albums in a RecyclerView, each row with a Glide-loaded cover image, the album's
 * bucket name and its image count. onCreateViewHolder inflates the row, and the ViewHolder looks
 * up its views once. onBindViewHolder then fills them for the GalleryPhotoAlbum at that position
 * and reports taps to the AlbumFragment listener. The holder remembers the last URI it loaded, so
 * rebinding the same album does not restart the image request.
 */
package com.fendavel.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fendavel.fragments.AlbumFragment;
import com.fendavel.nocropinstapic.R;

import java.util.List;

public class MyAlbumRecyclerViewAdapter extends RecyclerView.Adapter<MyAlbumRecyclerViewAdapter.ViewHolder>{

    private final List<GalleryPhotoAlbum> mValues;
    private final AlbumFragment.OnListFragmentInteractionListener mListener;
    private final Context context;

    public MyAlbumRecyclerViewAdapter(Context context, List<GalleryPhotoAlbum> items, AlbumFragment.OnListFragmentInteractionListener listener) {
        super();
        this.context = context;
        mValues = items;
        mListener = listener;
    }

    @Override
    public MyAlbumRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params, while RecyclerView does the attaching.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_album_item, parent, false);
        return new MyAlbumRecyclerViewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyAlbumRecyclerViewAdapter.ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);

        Uri uri = Uri.parse(holder.mItem.getData());
        // Example: if a row showing album A is rebound to A after a refresh, the URIs match and
        // the loaded cover stays. If it is rebound to album B, the new URI differs and Glide
        // replaces the image.
        if (holder.uri == null || !holder.uri.equals(uri))
        {
            // A version at 10% size is requested first as a quick preview. The placeholder shows
            // until something loads, and no_image appears if the load fails.
            Glide.with(context).load(uri.toString())
                    .thumbnail(0.1f)
                    .dontAnimate()
                    .centerCrop()
                    .placeholder(R.drawable.place_holder_gallery)
                    .error(R.drawable.no_image)
                    .into(holder.mThumbnail);
            holder.uri = uri;
        }

        holder.txt_album_name.setText(mValues.get(position).getBucketName());
        holder.txt_album_count.setText(String.valueOf(mValues.get(position).getTotalCount()) + "  images");
        // The listener is attached on every bind and reads holder.mItem at tap time, so a tap
        // reports the album currently bound to that holder. A null listener makes taps do nothing.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    // Notify the active callbacks interface (the activity, if the
                    // fragment is attached to one) that an item has been selected.
                    mListener.onListFragmentInteraction(holder.mItem);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final ImageView mThumbnail;
        public final TextView txt_album_name;
        public final TextView txt_album_count;
        public GalleryPhotoAlbum mItem;
        Uri uri;


        public ViewHolder(View view) {
            super(view);
            mView = view;
            mThumbnail = (ImageView) view.findViewById(R.id.thumbnail_image);
            txt_album_name = (TextView) view.findViewById(R.id.txt_album_name);
            txt_album_count = (TextView) view.findViewById(R.id.txt_album_count);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + txt_album_name.getText() + "'";
        }
    }
}
