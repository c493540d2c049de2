// Replacement for com.lzy.okgo (not served here): a download's progress as FileCallback reports it.
package com.lzy.okgo.model;

public class Progress {
    public long currentSize;
    public long totalSize;
    public float fraction;
    public Throwable exception;
}
