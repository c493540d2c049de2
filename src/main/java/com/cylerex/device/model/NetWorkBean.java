/*
 * Wraps one int type that is set once by the constructor.
 */
package com.cylerex.device.model;

/**
 * 网络状态（EventBus 15121）
 */
public class NetWorkBean {
    private int type;

    public NetWorkBean(int type) {
        this.type = type;
    }
}
