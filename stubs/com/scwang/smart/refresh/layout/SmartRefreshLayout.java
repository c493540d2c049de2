// Stand-in for io.github.scwang90:refresh-layout-kernel (served, but every version is built on the old support library:
// its SmartRefreshLayout implements android.support.v4.view.NestedScrollingParent, which is not served, so it can't load here).
// A FrameLayout holding its content child. The pull gestures are not drawn; autoRefresh() and autoLoadMore(), which the
// real widget's pull-down and pull-up end in, call the app's listeners, so tests can drive them.
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mFooterNoMoreData;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    /** What a pull-down ends in: starts refreshing and calls the refresh listener. False while already busy. */
    @Override
    public boolean autoRefresh() {
        if (mRefreshing || mLoading) {
            return false;
        }
        mRefreshing = true;
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
        return true;
    }

    /** What a pull-up at the end of the list ends in: starts loading and calls the load-more listener.
     *  False while busy or after finishLoadMoreWithNoMoreData() (until the next finished refresh). */
    @Override
    public boolean autoLoadMore() {
        if (mRefreshing || mLoading || mFooterNoMoreData) {
            return false;
        }
        mLoading = true;
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    /** Ends the refresh after the given delay in milliseconds; a finished refresh allows loading more again. */
    @Override
    public RefreshLayout finishRefresh(int delayed) {
        Runnable finish = new Runnable() {
            @Override
            public void run() {
                mRefreshing = false;
                mFooterNoMoreData = false;
            }
        };
        if (delayed > 0) {
            mHandler.postDelayed(finish, delayed);
        } else {
            finish.run();
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        mLoading = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        mLoading = false;
        mFooterNoMoreData = true;
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return mRefreshing;
    }

    @Override
    public boolean isLoading() {
        return mLoading;
    }
}
