package com.fendavel.fragments;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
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
 * The photos of one album in a grid. A tap selects or unselects a photo in ImagePickerActivity,
 * and selected photos are marked.
 */
public class GalleryFragment extends Fragment {
    /**
     * Newest photo first; photos taken at the same time, or without a date, newest added first.
     */
    static final String NEWEST_FIRST = MediaStore.Images.Media.DATE_TAKEN + " DESC, "
            + MediaStore.Images.Media._ID + " DESC";

    /**
     * Static, so ImagePickerActivity can refresh the grid after a removal. It exists, empty, before
     * any album is open and is re-fed each time one opens.
     */
    public static GalleryAdapter mGalleryAdapter = new GalleryAdapter();

    public static GalleryFragment newInstance(String bucketId) {
        GalleryFragment fragment = new GalleryFragment();
        Bundle args = new Bundle();
        args.putString("bucket_id", bucketId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_gallery, container, false);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        String bucketId = getArguments().getString("bucket_id");
        // Photos with no bucket id (AlbumFragment groups them as one album) need IS NULL, as
        // a null selection argument is not allowed.
        Cursor cursor = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA},
                MediaStore.Images.Media.BUCKET_ID + (bucketId == null ? " IS NULL" : " = ?"),
                bucketId == null ? null : new String[]{bucketId}, NEWEST_FIRST);
        ArrayList<String> paths = new ArrayList<String>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
            cursor.close();
        }
        mGalleryAdapter.paths = paths;
        mGalleryAdapter.notifyDataSetChanged();
        recyclerView.setAdapter(mGalleryAdapter);
        return recyclerView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The static adapter outlives this grid, so it must not keep the grid attached.
        ((RecyclerView) getView()).setAdapter(null);
    }

    public static class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {
        ArrayList<String> paths = new ArrayList<String>();

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_gallery_photo, parent, false));
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // A selected photo is the Uri of its absolute path, as the editors read it.
            final Uri uri = Uri.parse(paths.get(position));
            final ImagePickerActivity picker = (ImagePickerActivity) holder.itemView.getContext();
            Glide.with(picker).load(paths.get(position))
                    .centerCrop()
                    .placeholder(R.drawable.place_holder_gallery)
                    .into(holder.img_photo);
            holder.view_selected.setVisibility(picker.containsImage(uri) ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (picker.containsImage(uri)) {
                        // removeImage refreshes this adapter itself.
                        picker.removeImage(uri);
                    } else {
                        picker.addImage(uri);
                        notifyItemChanged(holder.getAdapterPosition());
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return paths.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView img_photo;
            View view_selected;

            ViewHolder(View view) {
                super(view);
                img_photo = (ImageView) view.findViewById(R.id.img_gallery_photo);
                view_selected = view.findViewById(R.id.view_selected);
            }
        }
    }
}
