/*
 * Plain data holder for one channel entry of a CountryCode: a channel ID, a scan mode and a DFS
 * value, with no logic beyond getters and setters.
 */
package com.huawei.nglct.countrycode;

public class Channel{
    
    private int chan_id;
    private int scan_mode;
    private int dfs;
    public int getChan_id() {
        return chan_id;
    }
    public void setChan_id(int chan_id) {
        this.chan_id = chan_id;
    }
    public int getScan_mode() {
        return scan_mode;
    }
    public void setScan_mode(int scan_mode) {
        this.scan_mode = scan_mode;
    }
    public int getDfs() {
        return dfs;
    }
    public void setDfs(int dfs) {
        this.dfs = dfs;
    }
}
