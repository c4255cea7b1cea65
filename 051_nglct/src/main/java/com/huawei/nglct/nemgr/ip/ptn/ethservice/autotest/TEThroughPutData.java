/*
 * Holds one throughput result: a frame size, the measured throughput and optional start and end
 * time strings. Two instances are equal when their frame size and throughput match. The times play
 * no part in equals or hashCode, so records that differ only in timing count as duplicates in
 * hashed collections.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.autotest;

public class TEThroughPutData {
    private int frameSize;

    private long throughPut;

    private String starttime;

    private String endtime;

    public TEThroughPutData() {
    }

    /**
     * Leaves the start and end times null.
     */
    public TEThroughPutData(final int frameSize, final long throughPut) {
        this.frameSize = frameSize;
        this.throughPut = throughPut;
    }

    public TEThroughPutData(final int frameSize, final long throughPut, final String starttime, final String endtime) {
        this.frameSize = frameSize;
        this.throughPut = throughPut;
        this.starttime = starttime;
        this.endtime = endtime;
    }

    public int getFrameSize() {
        return this.frameSize;
    }

    public void setFrameSize(final int frameSize) {
        this.frameSize = frameSize;
    }

    public long getThroughPut() {
        return this.throughPut;
    }

    public void setThroughPut(final long throughPut) {
        this.throughPut = throughPut;
    }

    public String getStartTime() {
        return this.starttime;
    }

    public void setStartTime(final String starttime) {
        this.starttime = starttime;
    }

    public String getEndTime() {
        return this.endtime;
    }

    public void setEndTime(final String endtime) {
        this.endtime = endtime;
    }

    @Override
    public int hashCode() {
        // The cast keeps only the low 32 bits of throughput. Values that differ only above those
        // bits share a hash but stay unequal, which still meets the equals/hashCode contract.
        final int prime = 31;
        int result = 1;
        result = prime * result + this.frameSize;
        result = prime * result + (int) this.throughPut;
        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // This is an exact class check rather than instanceof, so a subclass instance never equals
        // a TEThroughPutData.
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        final TEThroughPutData other = (TEThroughPutData) obj;
        if (this.frameSize != other.frameSize) {
            return false;
        }
        if (this.throughPut != other.throughPut) {
            return false;
        }
        return true;
    }
}
