package com.huawei.nglct.countrycode;

import java.util.ArrayList;
import java.util.List;

/**
 * One bandwidth of a country code and the channel numbers usable with it, filled in from the
 * country code JSON file.
 */
public class BandwidthInfo {

    private String bandwidth;
    /**
     * Starts empty, not null; setChannels may replace it with any list, null included.
     */
    private List<Integer> channels = new ArrayList<Integer>();
    public String getBandwidth() {
        return bandwidth;
    }
    public void setBandwidth(String bandwidth) {
        this.bandwidth = bandwidth;
    }
    public List<Integer> getChannels() {
        // Returns the list itself, so changes to it change this object.
        return channels;
    }
    public void setChannels(List<Integer> channels) {
        this.channels = channels;
    }
}
