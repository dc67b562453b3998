/*
 * Feeds a font store list in which each row shows a network thumbnail loaded through the Volley
 * ImageLoader taken from AppController. Title, ThumbnailUrl and FontFileUrl are parallel lists
 * indexed by the same position; Title fixes the row count, so the others must be at least as long.
 * Rows are recycled through a holder stored as the view's tag. That holder also keeps the row's
 * download container and button, though getView itself binds only the thumbnail.
 */
package com.fendavel.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.fendavel.app.AppController;
import com.fendavel.nocropinstapic.R;

import java.util.ArrayList;

public class FontStoreListAdapter extends BaseAdapter {

    private Activity activity;
    ImageLoader imageLoader = AppController.getInstance().getImageLoader();

    ArrayList<String> Title = new ArrayList<String>();
    ArrayList<String> ThumbnailUrl = new ArrayList<String>();
    ArrayList<String> FontFileUrl = new ArrayList<String>();


    /**
     * Stores the caller's list references as they are, so changes made to those lists appear after
     * the adapter is told its data changed.
     */
    public FontStoreListAdapter(Activity activity, ArrayList<String> Title, ArrayList<String> ThumbnailUrl, ArrayList<String> FontFileUrl ) {
        this.activity = activity;


        this.Title = Title;
        this.ThumbnailUrl = ThumbnailUrl;
        this.FontFileUrl = FontFileUrl;
    }

    FontStoreHolder holder=null;
    @Override
    public int getCount() {
        return Title.size();
    }

    @Override
    public Object getItem(int location) {
        // Returns the title string for the row; the font file URL for that row sits at the same
        // index in FontFileUrl.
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
            int inflatedLayout = R.layout.fontstore_list_row;
            LayoutInflater inflater = LayoutInflater.from(activity);
            convertView = inflater.inflate(inflatedLayout, null);
            holder = new FontStoreHolder();

            holder.thumbNail = (NetworkImageView) convertView
                    .findViewById(R.id.font_thumbnail);


            holder.font_download = (LinearLayout) convertView
                    .findViewById(R.id.font_download);

            holder.btn_font_download = (Button) convertView
                    .findViewById(R.id.btn_font_download);


            convertView.setTag(holder);

        }
        else {
            holder = (FontStoreHolder) convertView.getTag();
        }

        // A null entry skips the network request, and only the default image is set.
        if (ThumbnailUrl.get(position) != null) {
            holder.thumbNail.setImageUrl(ThumbnailUrl.get(position), imageLoader);
        }
        holder.thumbNail.setDefaultImageResId(R.drawable.place_holder_store);

        return convertView;
    }

    class FontStoreHolder {
        NetworkImageView thumbNail;
        LinearLayout font_download;
        Button btn_font_download;
    }

}
