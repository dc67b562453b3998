// Stand-in for it.sephiroth.android.library.widget.AdapterView (HorizontalVariableListView library).
package it.sephiroth.android.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.FrameLayout;

/**
 * A view group that shows the views of an adapter and tells a listener which item was tapped.
 */
public abstract class AdapterView<T extends Adapter> extends FrameLayout {

    /**
     * Hears a tap on an item, with the item's adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    OnItemClickListener mOnItemClickListener;

    public AdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
