// Stand-in for the Umeng share SDK (com.umeng.socialize, not served here): the look of the share board.
package com.umeng.socialize.shareboard;

/**
 * Setters only store the colours and the indicator flag; no member here reads them back.
 */
public class ShareBoardConfig {
    private int mCancelButtonBackground;
    private int mShareboardBackgroundColor;
    private int mCancelButtonTextColor;
    private boolean mIndicatorVisibility = true;

    public ShareBoardConfig setCancelButtonBackground(int color) {
        mCancelButtonBackground = color;
        return this;
    }

    public ShareBoardConfig setShareboardBackgroundColor(int color) {
        mShareboardBackgroundColor = color;
        return this;
    }

    public ShareBoardConfig setCancelButtonTextColor(int color) {
        mCancelButtonTextColor = color;
        return this;
    }

    public ShareBoardConfig setIndicatorVisibility(boolean visible) {
        mIndicatorVisibility = visible;
        return this;
    }
}
