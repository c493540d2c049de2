// Stand-in for the Umeng share SDK (com.umeng.socialize, not served here): what every shared medium carries.
package com.umeng.socialize.media;

/**
 * Holds the URL, title, description and thumbnail a shared medium carries; toUrl returns the URL.
 */
public abstract class BaseMediaObject {
    protected String mUrl;
    private String mTitle;
    private String mDescription;
    private UMImage mThumb;

    public BaseMediaObject(String url) {
        mUrl = url;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setThumb(UMImage thumb) {
        mThumb = thumb;
    }

    public UMImage getThumbImage() {
        return mThumb;
    }

    public String toUrl() {
        return mUrl;
    }
}
