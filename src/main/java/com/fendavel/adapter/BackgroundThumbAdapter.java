/*
 * Supplies a grid of background thumbnails in which each entry of mBackgroundThumbList is either a
 * storage file path or an asset name, told apart by whether the string contains "storage". The row
 * count comes from mSelectionsList, so the thumbnail list must be at least as long; the selection
 * values themselves are not used for drawing here. Rows are recycled through a holder stored as
 * the view's tag, and each bind replaces the image. The selectFilter value is only stored and
 * returned through its setter and getter.
 */
package com.fendavel.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendavel.nocropinstapic.R;
import com.glidebitmappool.GlideBitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class BackgroundThumbAdapter extends BaseAdapter {

    Context mContext;
    private int selectFilter = 0;
    List<Integer> mSelectionsList = new ArrayList<Integer>();
    List<String> mBackgroundThumbList = new ArrayList<String>();
    GridTemplatesHolder holder = null;

    public BackgroundThumbAdapter(Context mContext, List<String> mBackgroundThumbList, List<Integer> selectionsList) {
        this.mContext = mContext;
        this.mSelectionsList = selectionsList;
        this.mBackgroundThumbList = mBackgroundThumbList;
    }

    @Override
    public int getCount() {
        return mSelectionsList.size();
    }

    @Override
    public Object getItem(int location) {
        return mSelectionsList.get(location);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        holder = null;
        if (convertView == null) {
            int inflatedLayout = R.layout.bgthumb_list_row;
            LayoutInflater inflater = LayoutInflater.from(mContext);
            convertView = inflater.inflate(inflatedLayout, null);
            holder = new GridTemplatesHolder();
            holder.small_filter = (ImageView) convertView.findViewById(R.id.img_thumb);
            holder.filterName = (TextView) convertView.findViewById(R.id.txt_title);
            holder.img_container = (LinearLayout) convertView.findViewById(R.id.img_container);

            convertView.setTag(holder);
        }
        else {
            holder = (GridTemplatesHolder) convertView.getTag();
        }

        // This is a plain substring test. Any path with "storage" anywhere in it, such as a file
        // under /storage/, is decoded from disk at full size, while a name such as "bg/1.png" is
        // opened from assets.
        if (mBackgroundThumbList.get(position).toString().contains("storage")) {
            holder.small_filter.setImageBitmap(GlideBitmapFactory.decodeFile(mBackgroundThumbList.get(position).toString()));
        }
        else
        {
            holder.small_filter.setImageBitmap(getImageFromAssetsFile(mBackgroundThumbList.get(position).toString()));
        }

        return convertView;
    }

    class GridTemplatesHolder {
        ImageView small_filter;
        TextView filterName;
        LinearLayout img_container;
    }

    /**
     * Returns the decoded asset bitmap, or null after printing the stack trace when the asset
     * cannot be opened or read.
     */
    private Bitmap getImageFromAssetsFile(String fileName)
    {
        Bitmap image = null;
        AssetManager am = mContext.getResources().getAssets();
        try
        {
            InputStream is = am.open(fileName);
            image = BitmapFactory.decodeStream(is);
            is.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        return image;

    }

    /**
     * getView never reads this value, so changing it alone does not redraw or re-highlight any
     * row.
     */
    public void setSelectFilter(int selectFilter) {
        this.selectFilter = selectFilter;
    }

    public int getSelectFilter() {
        return selectFilter;
    }
}
