/*
 * Shows sticker thumbnails with one cell per entry of the selection list, and marks a cell as
 * selected when its value is 1. The path list runs parallel to the selection list and is read at
 * the same position. The first seven positions load from the app's assets, while later positions
 * are decoded from file paths through GlideBitmapFactory. Both lists are kept by reference, so a
 * caller's changes show after the adapter is told to refresh. selectFilter is only stored and
 * returned here and never affects getView.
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

public class StickerThumbAdapter extends BaseAdapter {

	private int selectFilter = 0;
	Context mContext;
	List<Integer> mSelectionsList = new ArrayList<Integer>();
	List<String> mStickerThumbList = new ArrayList<String>();
	StickerThumbHolder holder;

	class StickerThumbHolder {
		ImageView small_filter;
		TextView filterName;
		LinearLayout img_container;
	}

	public void setSelectFilter(int selectFilter) {
		this.selectFilter = selectFilter;
	}

	public int getSelectFilter() {
		return selectFilter;
	}

	/**
	 * The caller's lists are kept as given rather than copied, so the selection list also sets how
	 * many cells there are.
	 */
	public StickerThumbAdapter(Context context, List<String> StickerThumbList,
			List<Integer> selectionsList) {
		this.mContext = context;
		mSelectionsList = selectionsList;
		mStickerThumbList = StickerThumbList;
	}

	@Override
	public int getCount() {
		return mSelectionsList.size();
	}

	@Override
	public Object getItem(int position) {
		return mSelectionsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		holder = null;
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(mContext);
			convertView = inflater.inflate(R.layout.stickerthumb_listrow, null);
			holder = new StickerThumbHolder();
			holder.small_filter = (ImageView) convertView
					.findViewById(R.id.sticker_img_thumb);
			holder.filterName = (TextView) convertView
					.findViewById(R.id.sticker_txt_title);
			holder.img_container = (LinearLayout) convertView
					.findViewById(R.id.sticker_img_container);
			convertView.setTag(holder);

		} else {
			holder = (StickerThumbHolder) convertView.getTag();
		}

		// Positions 0 to 6 are treated as asset names and position 7 onward as file-system paths,
		// so position 7 goes to GlideBitmapFactory.decodeFile. The bitmap is decoded again on
		// every getView call.
		if (position < 7)
			holder.small_filter
					.setImageBitmap(getImageFromAssetsFile(mStickerThumbList
							.get(position).toString()));
		else
			holder.small_filter.setImageBitmap(GlideBitmapFactory
					.decodeFile(mStickerThumbList.get(position).toString()));

		// Only the value 1 counts as selected, and any other value, such as 0 or 2, gets a white
		// background; a null entry throws when it is unboxed.
		if (mSelectionsList.get(position) == 1)
			holder.img_container.setBackgroundResource(R.drawable.sticker_selected_btn_bg);
		else
			holder.img_container.setBackgroundResource(R.color.white);

		return convertView;
	}

	/**
	 * Opens the named file from the asset folder and decodes it. On an IOException it prints the
	 * stack trace and returns null, which leaves the ImageView with no image.
	 */
	private Bitmap getImageFromAssetsFile(String fileName) {
		Bitmap image = null;
		AssetManager am = mContext.getResources().getAssets();

		try {

			InputStream is = am.open(fileName);
			image = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return image;
	}
}
