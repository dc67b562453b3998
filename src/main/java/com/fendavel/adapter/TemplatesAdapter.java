/*
 * Fills a grid with template thumbnails, one cell per entry of the selection list, taking the
 * bitmap from the Templates object at the same position. Cells whose selection value is 1 get the
 * soft-light palette colour and all others get the hard-light colour. Inflated cells are reused
 * through a holder kept in the view's tag. selectFilter is only stored and returned here.
 */
package com.fendavel.adapter;

import android.content.Context;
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

public class TemplatesAdapter extends BaseAdapter {

	private int selectFilter = 0;
	Context mContext;
	List<Integer> mSelectionsList = new ArrayList<Integer>();
	private List<Templates> GridTemplatesList;
	GridTemplatesHolder holder;

	class GridTemplatesHolder {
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

	public TemplatesAdapter(Context context, List<Templates> GridTemplatesList,
			List<Integer> selectionsList) {
		this.mContext = context;
		mSelectionsList = selectionsList;
		this.GridTemplatesList = GridTemplatesList;
	}

	@Override
	public int getCount() {
		// The count follows the selection list, so the template list needs at least as many
		// entries or getView throws IndexOutOfBoundsException.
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
			convertView = inflater.inflate(R.layout.templates_list_row, null);
			holder = new GridTemplatesHolder();
			holder.small_filter = (ImageView) convertView
					.findViewById(R.id.img_thumb);
			holder.filterName = (TextView) convertView
					.findViewById(R.id.txt_title);
			holder.img_container = (LinearLayout) convertView
					.findViewById(R.id.img_container);
			convertView.setTag(holder);

		} else {
			holder = (GridTemplatesHolder) convertView.getTag();
		}

		Templates gridTemplates = GridTemplatesList.get(position);
		holder.small_filter.setImageBitmap(gridTemplates.getTemplateThumb());

		// Only a value of exactly 1 picks the soft-light background, and the unboxing throws on a
		// null entry.
		if (mSelectionsList.get(position) == 1)
			holder.img_container
					.setBackgroundResource(R.color.clg_palettes_soft_light);
		else
			holder.img_container
					.setBackgroundResource(R.color.clg_palettes_hard_light);

		return convertView;
	}
}
