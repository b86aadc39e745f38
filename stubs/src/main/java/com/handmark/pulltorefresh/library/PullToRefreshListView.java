package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * Stand-in for Android-PullToRefresh's PullToRefreshListView (com.handmark.pulltorefresh): a
 * container that holds the list it refreshes (pulling is in PullToRefreshBase). Only what the app
 * uses is here: the list itself, filling the container.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {
    private ListView refreshableView;

    public PullToRefreshListView(Context context) {
        this(context, null);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        refreshableView = new ListView(context);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public ListView getRefreshableView() {
        return refreshableView;
    }

    @Override
    protected boolean isReadyForPull() {
        return refreshableView.getChildCount() == 0 || (refreshableView.getFirstVisiblePosition() == 0
                && refreshableView.getChildAt(0).getTop() >= refreshableView.getPaddingTop());
    }
}
