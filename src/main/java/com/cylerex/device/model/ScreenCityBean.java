/*
 * Pairs an int index with a city name as a helper for city filtering, with plain getters and
 * setters and no validation.
 */
package com.cylerex.device.model;

/**
 *城市筛选辅助类
 */
public class ScreenCityBean {
    private int index;
    private String city;
    
    public ScreenCityBean(int index, String city) {
        this.index = index;
        this.city = city;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
