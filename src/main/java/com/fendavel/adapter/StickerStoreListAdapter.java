/*
 * Fills a list view with one row per entry of the title list, each row showing only a thumbnail
 * that Volley fetches through the app-wide image loader taken from AppController. The title and
 * URL lists are parallel: the row count and items come from the title list, while getView reads
 * the URL list at the same position, so the URL list must be at least as long. Inflated rows are
 * reused through a holder kept in each view's tag.
 */
package com.fendavel.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.fendavel.app.AppController;
import com.fendavel.nocropinstapic.R;

import java.util.ArrayList;

public class StickerStoreListAdapter extends BaseAdapter {

	private Activity activity;
	ImageLoader imageLoader = AppController.getInstance().getImageLoader();
	StickerStoreHolder holder;

	ArrayList<String> Title = new ArrayList<String>();
	ArrayList<String> ThumbnailUrl = new ArrayList<String>();

	class StickerStoreHolder {

		NetworkImageView thumbNail;

	}

	public StickerStoreListAdapter(Activity activity, ArrayList<String> Title,
			ArrayList<String> ThumbnailUrl) {
		this.activity = activity;
		this.Title = Title;
		this.ThumbnailUrl = ThumbnailUrl;
	}

	@Override
	public int getCount() {
		return Title.size();
	}

	@Override
	public Object getItem(int position) {
		return Title.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		holder = null;
		if (convertView == null) {

			holder = new StickerStoreHolder();

			// Inflating with a null parent means the row's root layout parameters are not taken
			// from the list.
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.bgstore_list_row, null);

			holder.thumbNail = (NetworkImageView) convertView
					.findViewById(R.id.thumbnail);

			convertView.setTag(holder);

		} else {
			holder = (StickerStoreHolder) convertView.getTag();

		}

		// A null URL skips the network request for this row, and the placeholder resource is set
		// on every call either way.
		if (ThumbnailUrl.get(position) != null) {
			holder.thumbNail.setImageUrl(ThumbnailUrl.get(position),
					imageLoader);
		}
		holder.thumbNail.setDefaultImageResId(R.drawable.place_holder_store);
		return convertView;
	}
}
