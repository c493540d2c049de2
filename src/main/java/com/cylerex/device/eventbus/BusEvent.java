/*
 * An immutable event holding an int what plus at most one payload, text or obj, picked by which
 * constructor runs.
 */
package com.cylerex.device.eventbus;

/**
 * EventBus消息事件：what 为 EventBusConfig 中的类型
 */
public class BusEvent {
    private int what;
    private String text;
    private Object obj;

    public BusEvent(int what) {
        this.what = what;
    }

    public BusEvent(int what, String text) {
        this.what = what;
        this.text = text;
    }

    public BusEvent(int what, Object obj) {
        this.what = what;
        this.obj = obj;
    }

    public int getWhat() {
        return what;
    }

    /**
     * Null when the event was built with the int-only or the text constructor.
     */
    public Object getObj() {
        return obj;
    }
}
