/*
 * Each call decodes the frame image named at that position and shows it in a grid row whose
 * background depends on that row's selection value. Rows are recycled through a holder stored as
 * the view's tag. Image and background are both set on every bind, so a reused row keeps nothing
 * from its previous position.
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

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid of frame thumbnails, always read from assets. The count comes from mSelectionsList, so
 * mFramesThumbList must be at least as long.
 */
public class FramesThumbAdapter extends BaseAdapter {

    Context mContext;
    private int selectFilter = 0;
    List<Integer> mSelectionsList = new ArrayList<Integer>();
    List<String> mFramesThumbList = new ArrayList<String>();
    GridTemplatesHolder holder = null;

    public FramesThumbAdapter(Context mContext, List<String> mFramesThumbList, List<Integer> selectionsList) {
        this.mContext = mContext;
        this.mSelectionsList = selectionsList;
        this.mFramesThumbList = mFramesThumbList;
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

        Bitmap bitmap = getImageFromAssetsFile(mFramesThumbList.get(position).toString());

        // The first item keeps its original size, the rest are scaled to thumbnails
        if(position == 0){
            holder.small_filter.setImageBitmap(bitmap);
        }else
        {
            // Scaling ignores aspect ratio, so a 300x150 frame becomes a 100x100 square. Passing
            // false skips bilinear filtering.
            Bitmap bitmapResized = Bitmap.createScaledBitmap(bitmap, 100, 100, false);

            holder.small_filter.setImageBitmap(bitmapResized);
        }

        // Example: with selections [1, 0, 0], the first row gets save_drop_clr_light and the other
        // two get btn_bg_selected. Both branches set a resource, so no row is left with a stale
        // color.
        if (mSelectionsList.get(position) == 1)
            holder.img_container.setBackgroundResource(R.color.save_drop_clr_light);
        else
            holder.img_container.setBackgroundResource(R.color.btn_bg_selected);

        return convertView;
    }

    class GridTemplatesHolder {
        ImageView small_filter;
        TextView filterName;
        LinearLayout img_container;
    }

    /**
     * Only stored for callers; getView does not consult it, so it changes no row by itself.
     */
    public void setSelectFilter(int selectFilter) {
        this.selectFilter = selectFilter;
    }

    public int getSelectFilter() {
        return selectFilter;
    }

    /**
     * Decodes the whole asset at its stored size; on an IOException the stack trace is printed and
     * null is returned.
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
}
