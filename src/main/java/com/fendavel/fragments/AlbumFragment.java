/*
 * Lists the phone's photo albums and opens the one tapped. onCreateView builds a vertical list
 * whose rows come from loadAlbums(), which reads every image row of MediaStore once and groups the
 * rows by bucket id. Tapping a row sets the picker's title and puts a GalleryFragment for that
 * bucket in the container.
 */
package com.fendavel.fragments;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fendavel.adapter.GalleryPhotoAlbum;
import com.fendavel.adapter.MyAlbumRecyclerViewAdapter;
import com.fendavel.nocropinstapic.ImagePickerActivity;
import com.fendavel.nocropinstapic.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The phone's photo albums, one row per MediaStore bucket. A tapped album opens its photos in a
 * GalleryFragment; back returns here.
 */
public class AlbumFragment extends Fragment {

    /**
     * The callback handed to MyAlbumRecyclerViewAdapter below, which is given the tapped album.
     */
    public interface OnListFragmentInteractionListener {
        void onListFragmentInteraction(GalleryPhotoAlbum item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_album_list, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The host activity does not implement the listener, so the fragment supplies its own.
        recyclerView.setAdapter(new MyAlbumRecyclerViewAdapter(getActivity(), loadAlbums(),
                new OnListFragmentInteractionListener() {
                    @Override
                    public void onListFragmentInteraction(GalleryPhotoAlbum item) {
                        ((ImagePickerActivity) getActivity()).SetTitleName(item.getBucketName());
                        // The bucket id may be null for photos without a bucket. GalleryFragment
                        // then queries with IS NULL instead of a selection argument.
                        getFragmentManager().beginTransaction()
                                .replace(R.id.lay_fragment_container, GalleryFragment.newInstance(item.getBucketId()))
                                .addToBackStack(null)
                                .commit();
                    }
                }));
        return recyclerView;
    }

    /**
     * Reads the photos newest first, so each album's first row is its cover and the albums are in
     * the order of their newest photo.
     */
    private List<GalleryPhotoAlbum> loadAlbums() {
        LinkedHashMap<String, GalleryPhotoAlbum> albums = new LinkedHashMap<String, GalleryPhotoAlbum>();
        // No selection, so every external image is read. The projection order fixes the column
        // indexes used below: 0 is the file path, 1 the bucket id and 2 the bucket name.
        Cursor cursor = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_ID,
                        MediaStore.Images.Media.BUCKET_DISPLAY_NAME},
                null, null, GalleryFragment.NEWEST_FIRST);
        // ContentResolver.query can return null, which leaves the list empty.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // LinkedHashMap accepts a null key, so all photos without a bucket id gather into
                // one album.
                GalleryPhotoAlbum album = albums.get(cursor.getString(1));
                if (album == null) {
                    album = new GalleryPhotoAlbum(cursor.getString(1), cursor.getString(2), cursor.getString(0));
                    albums.put(cursor.getString(1), album);
                }
                // Rows A1, B1, A2 (newest first) give album A with count 2 and cover A1, then
                // album B with count 1 and cover B1.
                album.setTotalCount(album.getTotalCount() + 1);
            }
            cursor.close();
        }
        // The values are copied into a new list, which the adapter receives in the map's insertion
        // order.
        return new ArrayList<GalleryPhotoAlbum>(albums.values());
    }
}
