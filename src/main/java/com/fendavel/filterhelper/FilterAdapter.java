/*
 * Feeds a list or grid of filter thumbnails, one cell per entry of a caller-supplied list of
 * Integer flags. Thumbnails come from an LruCache that is shared with the caller and keyed "thumb"
 * plus the position. A flag of 1 draws that cell highlighted. The caller fills the cache and sets
 * the flags, then refreshes the adapter to change what is shown.
 */
package com.fendavel.filterhelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendavel.nocropinstapic.R;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

public class FilterAdapter extends BaseAdapter {

	Context mContext;

	/**
	 * Holds one flag per cell and sets getCount; the constructor replaces this empty list with the
	 * caller's list, so the caller's later changes show up on the next redraw.
	 */
	List<Integer> mSelectionsList = new ArrayList<Integer>();

	EffectHolder holder;
	private LruCache<String, Bitmap> mMemoryCache;

	/**
	 * The chosen filter index, which only the setter and getter read or write.
	 */
	private int selectFilter = 0;

	/*
	 * 设置单击选中的filter索引
	 */
	public void setSelectFilter(int selectFilter) {
		this.selectFilter = selectFilter;
	}

	public int getSelectFilter() {
		return this.selectFilter;
	}

	GPUImageFilter filter;
	GPUImage mGpuImage;

	/**
	 * Keeps references to the caller's cache and flag list rather than copies, so both sides see
	 * the same data.
	 */
	public FilterAdapter(Context mContext, LruCache<String, Bitmap> lruCache, List<Integer> mSelectionsList) {
		this.mContext = mContext;
		this.mSelectionsList = mSelectionsList;
		mGpuImage = new GPUImage(mContext);
		mMemoryCache = lruCache;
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
		// The holder field is reset on every call and then points at the views of the cell being
		// bound.
		holder = null;
		if (convertView == null) {
			// Inflating with a null parent means the root layout_ attributes of the item layout
			// are ignored.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_bottom_filter, null);
			holder = new EffectHolder();
			holder.small_filter = (ImageView) convertView.findViewById(R.id.small_filter);
			holder.filterName = (TextView) convertView.findViewById(R.id.filter_name);
			holder.small_filter_container = (LinearLayout) convertView.findViewById(R.id.small_filter_container);
			convertView.setTag(holder);
		} else {
			holder = (EffectHolder) convertView.getTag();
		}
		
		// Returns null when the thumbnail for this position has not been cached yet or has been
		// evicted, so a recycled cell shows no image instead of the previous cell's bitmap.
		Bitmap bitmap = getBitmapFromMemCache("thumb" + position);
		holder.small_filter.setImageBitmap(bitmap);

		// Unboxes the Integer, so a null flag would throw; any value other than 1 draws the normal
		// style.
		if (mSelectionsList.get(position) == 1) {
			holder.filterName.setTextColor(mContext.getResources().getColor(R.color.theme_color));
			holder.small_filter_container.setBackgroundResource(R.drawable.bottom_tool_selected);
		} else {
			holder.filterName.setTextColor(mContext.getResources().getColor(R.color.white));
			holder.small_filter_container.setBackgroundResource(R.drawable.bottom_tool);
		}
		return convertView;
	}

	class EffectHolder {
		ImageView small_filter;
		TextView filterName;
		LinearLayout small_filter_container;
	}

	/**
	 * Stores a bitmap only when the key is absent, so the first bitmap cached under a key is kept
	 * until it is evicted; to replace one, it must be removed from the cache first.
	 */
	public void addBitmapToMemoryCache(String key, Bitmap bitmap) {
		if (getBitmapFromMemCache(key) == null) {
			mMemoryCache.put(key, bitmap);
		}
	}

	public Bitmap getBitmapFromMemCache(String key) {
		return mMemoryCache.get(key);
	}
}
