package com.cylerex.device.model;

import java.io.Serializable;

/**
 * 吸烟时长选项
 */
public class SmokingTimeBean implements Serializable {

    private String text;//显示文字
    private boolean b;//是否选中

    public SmokingTimeBean(String text, boolean b) {
        this.text = text;
        this.b = b;
    }

    public String getText() {
        return text;
    }

    public boolean isB() {
        return b;
    }

    public void setB(boolean b) {
        this.b = b;
    }
}
