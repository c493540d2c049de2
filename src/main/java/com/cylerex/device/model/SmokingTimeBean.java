/*
 * Holds one smoking-duration choice: a fixed label plus a selected flag that a list can toggle.
 * Being Serializable, it can be put into a Bundle or an Intent.
 */
package com.cylerex.device.model;

import java.io.Serializable;

/**
 * 吸烟时长选项
 */
public class SmokingTimeBean implements Serializable {

    private String text;//显示文字
    private boolean selected;//是否选中

    public SmokingTimeBean(String text, boolean selected) {
        this.text = text;
        this.selected = selected;
    }

    public String getText() {
        return text;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
