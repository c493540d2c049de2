/*
 * Subclass of `BusEvent` whose three constructors pass a type, plus optional text or object,
 * straight to its parent.
 */
package com.cylerex.device.eventbus;

/**
 * EventBus主线程消息事件
 */

public class MainThreadEvent extends BusEvent {

    public MainThreadEvent(int type) {
        super(type);
    }

    public MainThreadEvent(int type, String text) {
        super(type, text);
    }

    public MainThreadEvent(int type, Object object) {
        super(type, object);
    }

}
