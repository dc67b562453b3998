/*
 * Feeds a grid of sticker thumbnails from a list supplied by the caller, using the view-holder
 * pattern. A new cell is inflated once and its child views are cached in its tag, and a recycled
 * cell reuses that tag. getItem returns the Stickers object itself, while getItemId is just the
 * position.
 */
package com.fendavel.stickerhelper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendavel.nocropinstapic.R;

import java.util.List;

public class StickerGridAdaper extends BaseAdapter {
	

	Context mContext;
	private int selectFilter = 0;
	/**
	 * Kept as a field but reset at the start of each getView call, so it holds only the holder of
	 * the cell bound last.
	 */
	StickerHolder holder;

	public int getSelectFilter() {
		return selectFilter;
	}

	public void setSelectFilter(int selectFilter) {
		this.selectFilter = selectFilter;
	}

	private List<Stickers> StickerList;



	public StickerGridAdaper(Context c, List<Stickers> stickerList) {


		mContext = c;
		this.StickerList = stickerList;

	}



	public int getCount() {
		return StickerList.size();
	}

	public Object getItem(int item) {
		return StickerList.get(item);
	}

	public long getItemId(int id) {
		return id;
	}


	public View getView(int position, View convertView, ViewGroup parent) {
		holder = null;
		if (convertView == null)
		{
			convertView = LayoutInflater.from(mContext).inflate(R.layout.stickers_list_row, null);
			holder = new StickerHolder();
			holder.small_filter = (ImageView) convertView.findViewById(R.id.img_thumb);
			holder.filterName = (TextView) convertView.findViewById(R.id.txt_title);
			convertView.setTag(holder);
		}
		else{
			// A recycled cell already carries its holder, so the findViewById lookups are not
			// repeated.
			holder = (StickerHolder) convertView.getTag();
		}

		final Stickers mStickers = StickerList.get(position);


		holder.small_filter.setImageBitmap(mStickers.getStrickerThumb());


		return convertView;

	}



	class StickerHolder {
		TextView filterName;

		ImageView small_filter;

	}

}
