/*
 * Binds each BGImages item to a grid cell by handing its thumbnail URL to Picasso, which loads the
 * image asynchronously into the cell's ImageView. The cell view is inflated once and then reused
 * through a holder stored as its tag.
 */
package com.fendavel.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.fendavel.nocropinstapic.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Grid of BGImages thumbnails. Rows follow imageItems in order, and the position doubles as the
 * item id.
 */
public class CustomGirdAdapter extends BaseAdapter {
    private Activity activity;
    private List<BGImages> imageItems;

    public CustomGirdAdapter(Activity activity, List<BGImages> imageItems) {
        this.activity = activity;
        this.imageItems = imageItems;
    }

    @Override
    public int getCount() {
        return imageItems.size();
    }

    @Override
    public Object getItem(int location) {
        // Returns the BGImages entry at that position, the same object getView draws.
        return imageItems.get(location);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    BGGridHolder holder=null;
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        holder = null;
        if (convertView == null) {
            int inflatedLayout = R.layout.grid_item;
            LayoutInflater inflater = LayoutInflater.from(activity);
            convertView = inflater.inflate(inflatedLayout, null);
            holder = new BGGridHolder();

            holder.thumbNail = (ImageView) convertView
                    .findViewById(R.id.thumbnail);

            convertView.setTag(holder);

        }
        else {
            holder = (BGGridHolder) convertView.getTag();
        }

        // getting movie data for the row
        BGImages image = imageItems.get(position);

        // The placeholder shows until the load finishes. When a cell is recycled, Picasso targets
        // the same ImageView again, so the newer request replaces the one started for the cell's
        // previous position.
        Picasso.with(activity).load(image.getThumbnailUrl()).placeholder(R.drawable.place_holder_gallery).into(holder.thumbNail);

        return convertView;
    }

    class BGGridHolder {
        ImageView thumbNail;

    }

}
