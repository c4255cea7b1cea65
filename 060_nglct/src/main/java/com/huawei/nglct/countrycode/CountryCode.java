/*
 * Holds one country's names, its numeric code, and its channel, bandwidth and power-limit lists.
 * The query methods walk only the bandwidth list and skip null entries in it. The lists start
 * empty, so queries on a new object give empty lists or null.
 */
package com.huawei.nglct.countrycode;

import java.util.ArrayList;
import java.util.List;

public class CountryCode {
    
    private String full_name;
    private String short_name;
    private int code;
    private List<Channel> channels = new ArrayList<Channel>();
    private List<BandwidthInfo> bandwidth_info = new ArrayList<BandwidthInfo>();
    private List<PowerLimit> power_limits = new ArrayList<PowerLimit>();
    public String getFull_name() {
        return full_name;
    }
    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }
    public String getShort_name() {
        return short_name;
    }
    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }
    public int getCode() {
        return code;
    }
    public void setCode(int code) {
        this.code = code;
    }
    public List<Channel> getChannels() {
        return channels;
    }
    public void setChannels(List<Channel> channels) {
        this.channels = channels;
    }
    public List<BandwidthInfo> getBandwidth_info() {
        return bandwidth_info;
    }
    public void setBandwidth_infos(List<BandwidthInfo> bandwidth_info) {
        this.bandwidth_info = bandwidth_info;
    }
    public List<PowerLimit> getPower_limits() {
        return power_limits;
    }
    public void setPower_limits(List<PowerLimit> power_limits) {
        this.power_limits = power_limits;
    }
    
    /**
     * Returns the bandwidth strings in list order; duplicates are kept.
     */
    public List<String> getAllBandwidth(){
        List<String> range = new ArrayList<String>();
        for (int i = 0; i < bandwidth_info.size(); i++) {
            BandwidthInfo bandwidthInfo = bandwidth_info.get(i);
            if(bandwidthInfo != null){
                range.add(bandwidthInfo.getBandwidth());
            }
        }
        return range;
    }
    
    /**
     * Returns the first entry whose bandwidth string equals the argument, or null when none does.
     */
    public BandwidthInfo getBandwidth(String bandwidth){
        for (int i = 0; i < bandwidth_info.size(); i++) {
            BandwidthInfo bandwidthInfo = bandwidth_info.get(i);
            if(bandwidthInfo != null){
                if(bandwidthInfo.getBandwidth().equals(bandwidth)){
                    return bandwidthInfo;
                }
            }
        }
        return null;
    }
    
    /**
     * Built from each bandwidth entry's channels, not from the channels field. A channel listed
     * under two bandwidths appears twice, so [36, 40] and [36] give [36, 40, 36].
     */
    public List<Integer> getAllChannels() {
        List<Integer> range = new ArrayList<Integer>();
        for (int i = 0; i < bandwidth_info.size(); i++) {
            BandwidthInfo bandwidthInfo = bandwidth_info.get(i);
            if(bandwidthInfo != null){
                range.addAll(bandwidthInfo.getChannels());
            }
        }
        return range;
    }
}
