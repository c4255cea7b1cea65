/*
 * Value object for one latency measurement: frame size, throughput level, latency, and optional
 * start and end time strings. Equality and hashing use the three measurement values and ignore the
 * times.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.autotest;

public class TELatencyData {

    private int frameSize;

    private int throughPut;

    private long latency;
    
    private String starttime;
    
    private String endtime;

    public TELatencyData() {

    }

    /**
     * Used for live notices; the times stay null.
     */
    public TELatencyData(int frameSize, int throughPut, long latency) {
        this.frameSize = frameSize;
        this.throughPut = throughPut;
        this.latency = latency;
    }
    

    /**
     * Used by the report parser; times are the strings from convertTime, possibly "".
     */
    public TELatencyData(int frameSize, int throughPut, long latency, String starttime, String endtime) {
        this.frameSize = frameSize;
        this.throughPut = throughPut;
        this.latency = latency;
        this.starttime = starttime;
        this.endtime = endtime;
    }
    

    public int getFrameSize() {
        return frameSize;
    }

    public void setFrameSize(int frameSize) {
        this.frameSize = frameSize;
    }

    public int getThroughPut() {
        return throughPut;
    }

    public void setThroughPut(int throughPut) {
        this.throughPut = throughPut;
    }

    public long getLatency() {
        return latency;
    }

    public void setLatency(long latency) {
        this.latency = latency;
    }

    public String getStartTime() {
        return starttime;
    }

    public void setStartTime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndTime() {
        return endtime;
    }

    public void setEndTime(String endtime) {
        this.endtime = endtime;
    }

    /**
     * Combines frame size, latency and throughput; latency is folded in as a long and cast back to
     * int, so high bits can wrap.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + frameSize;
        result = (int)(prime * result + latency);
        result = prime * result + throughPut;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        TELatencyData other = (TELatencyData) obj;
        if (frameSize != other.frameSize)
            return false;
        if (latency != other.latency)
            return false;
        if (throughPut != other.throughPut)
            return false;
        return true;
    }
}
