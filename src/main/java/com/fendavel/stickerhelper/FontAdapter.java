/*
 * Lists font samples for a picker. Each row shows the same sample text in the font at its
 * position, with a background set by the matching entry of a parallel selection list. Both lists
 * come from the caller and are kept by reference. getView reads FontsSelList at every FontList
 * position, so it must be at least as long.
 */
package com.fendavel.stickerhelper;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendavel.nocropinstapic.R;
import com.fendavel.utility.TypeFaces;

import java.util.ArrayList;
import java.util.List;

public class FontAdapter extends BaseAdapter{
	
	List<String> FontList = new ArrayList<String>();
	/**
	 * Holds one flag per font: 1 gives the row a white background, and any other value gives it
	 * cloud_white.
	 */
	List<Integer> FontsSelList = new ArrayList<Integer>();


	/**
	 * Each adapter keeps its own inflater, from its own context.
	 */
	private LayoutInflater inflater = null;
	Context context;

	public FontAdapter(Context context, List<String> FontList, List<Integer> FontSelList) {
		
		this.FontList=FontList;
		this.FontsSelList=FontSelList;
		this.context=context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return FontList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the font string.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public class Holder {
		TextView tv;
		LinearLayout lay_row;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call, and convertView is not used.
		Holder holder = new Holder();
		View rowView;
		rowView = inflater.inflate(R.layout.list_font_row, null);
		holder.tv = (TextView) rowView.findViewById(R.id.txt_title);
		holder.lay_row = (LinearLayout) rowView.findViewById(R.id.lay_row);
		// Positions 0 to 13 are resolved by name through TypeFaces. Position 14 onward is treated
		// as a file path, so position 15 loads the font file at FontList.get(15).
		if(position<14){
			holder.tv.setTypeface(TypeFaces.getTypeFace(context, FontList.get(position)));
		}else{
			holder.tv.setTypeface(Typeface.createFromFile(FontList.get(position)));
		}
		
		holder.tv.setText("NoCrop Instapic");
		if(FontsSelList.get(position)==1){
			holder.lay_row.setBackgroundResource(R.color.white);
		}
		else{
			holder.lay_row.setBackgroundResource(R.color.cloud_white);
		}
		

		return rowView;
	}

}
