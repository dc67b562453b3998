// Stand-in for it.sephiroth.android.library.widget.HListView (HorizontalVariableListView library).
package it.sephiroth.android.library.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A horizontally scrolling row of all the adapter's views: a LinearLayout inside a
 * HorizontalScrollView. The row is rebuilt on every notifyDataSetChanged, passing each old child
 * as convertView. A tap on a child calls the item-click listener with the child's position.
 */
public class HListView extends AdapterView<ListAdapter> {

    private final LinearLayout mRow;
    private ListAdapter mAdapter;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillRow();
        }

        @Override
        public void onInvalidated() {
            fillRow();
        }
    };

    public HListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        HorizontalScrollView scroller = new HorizontalScrollView(context);
        scroller.setHorizontalScrollBarEnabled(false);
        mRow = new LinearLayout(context);
        scroller.addView(mRow, new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        fillRow();
    }

    /** Not kept: the adapters draw the selection themselves. */
    public void setSelector(int resID) {
    }

    private void fillRow() {
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            View old = mRow.getChildAt(i);
            View child = mAdapter.getView(i, old, mRow);
            if (child != old) {
                if (old != null) {
                    mRow.removeViewAt(i);
                }
                mRow.addView(child, i);
            }
            final int position = i;
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(HListView.this, v, position, mAdapter.getItemId(position));
                    }
                }
            });
        }
        mRow.removeViews(count, mRow.getChildCount() - count);
    }
}
