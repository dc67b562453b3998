/*
 * Feeds a list of store entries in which each row shows only a network thumbnail, fetched through
 * the Volley ImageLoader taken from the app-wide AppController instance. Title and ThumbnailUrl
 * are parallel lists read by the same position, so Title sets the row count and ThumbnailUrl must
 * be at least as long. Rows are recycled through a holder stored as the view's tag, so the
 * thumbnail view is looked up once per inflated row.
 */
package com.fendavel.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.fendavel.app.AppController;
import com.fendavel.nocropinstapic.R;

import java.util.ArrayList;

public class BGStoreListAdapter extends BaseAdapter {

    private Activity activity;
    private LayoutInflater inflater;
    ImageLoader imageLoader = AppController.getInstance().getImageLoader();
    ArrayList<Integer> arlDownloadedPackId = new ArrayList<Integer>();

    ArrayList<String> Title = new ArrayList<String>();
    ArrayList<String> ThumbnailUrl = new ArrayList<String>();


    /**
     * Keeps the caller's list references rather than copies, so later changes to those lists show
     * up once the adapter is told its data changed.
     */
    public BGStoreListAdapter(Activity activity, ArrayList<String> Title, ArrayList<String> ThumbnailUrl ) {
        this.activity = activity;


        this.Title = Title;
        this.ThumbnailUrl = ThumbnailUrl;
    }

    BGStoreHolder holder=null;
    @Override
    public int getCount() {
        return Title.size();
    }

    @Override
    public Object getItem(int location) {
        // Returns the title at that position; a caller that needs the thumbnail URL must read the
        // same index in ThumbnailUrl.
        return Title.get(location);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        holder = null;
        if (convertView == null) {
            int inflatedLayout = R.layout.bgstore_list_row;
            LayoutInflater inflater = LayoutInflater.from(activity);
            convertView = inflater.inflate(inflatedLayout, null);
            holder = new BGStoreHolder();

            holder.thumbNail = (NetworkImageView) convertView
                    .findViewById(R.id.thumbnail);

            convertView.setTag(holder);

        }
        else {
            holder = (BGStoreHolder) convertView.getTag();
        }

        // A null entry makes no request, and only the default image is set below.
        if (ThumbnailUrl.get(position) != null) {
            holder.thumbNail.setImageUrl(ThumbnailUrl.get(position), imageLoader);
        }
        holder.thumbNail.setDefaultImageResId(R.drawable.place_holder_store);

        return convertView;
    }

    class BGStoreHolder {
        NetworkImageView thumbNail;

    }



}
