/*
 * Supplies a grid of background thumbnails whose image source depends on the type passed in: 0
 * reads each entry as an asset name, and any other value treats it as a file path decoded with
 * GlideBitmapFactory and shrunk to 100x100. mSelectionsList drives the row count and the highlight
 * state, while mBackgroundSubList supplies the image for the same position, so it must be at least
 * as long. Each row view is recycled through a holder stored as its tag. Every call sets both the
 * image and the background, so a reused row never keeps the previous row's state.
 */
package com.fendavel.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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

public class BackgroundSubAdapter extends BaseAdapter {

    Context mContext;
    private int Type = 0; //Default 0 - Assets / 1 - Storage Path
    /**
     * One entry per row; a value of 1 marks the row as selected, and any other value leaves it
     * plain.
     */
    List<Integer> mSelectionsList = new ArrayList<Integer>();
    List<String> mBackgroundSubList = new ArrayList<String>();
    GridTemplatesHolder holder = null;

    public BackgroundSubAdapter(Context mContext, List<String> mBackgroundSubList, List<Integer> selectionsList, int type) {
        this.mContext = mContext;
        this.mSelectionsList = selectionsList;
        this.mBackgroundSubList = mBackgroundSubList;
        this.Type = type;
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

        if(this.Type == 0){
            holder.small_filter.setImageBitmap(getImageFromAssetsFile(mBackgroundSubList.get(position).toString()));
        }else
        {
            Bitmap bitmap = GlideBitmapFactory.decodeFile(mBackgroundSubList.get(position).toString());

            // The scale ignores aspect ratio, so a 400x200 file becomes 100x100. Passing false
            // skips filtering, which is cheaper but coarser. A file that cannot be decoded shows
            // an empty thumbnail.
            Bitmap bitmapResized = bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, 100, 100, false);

            holder.small_filter.setImageBitmap(bitmapResized);
        }


        // Example: with selections [0, 1, 0], only the second row gets the btn_bg_trans
        // background. The others are reset to transparent, which clears a highlight left on a
        // recycled view.
        if (mSelectionsList.get(position) == 1)
            holder.img_container.setBackgroundResource(R.color.btn_bg_trans);
        else
            holder.img_container.setBackgroundColor(Color.TRANSPARENT);

        return convertView;
    }

    class GridTemplatesHolder {
        ImageView small_filter;
        TextView filterName;
        LinearLayout img_container;
    }

    /**
     * Opens the named asset, decodes it to a full-size bitmap and returns it. An IOException is
     * printed and yields null, which leaves the thumbnail empty.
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
