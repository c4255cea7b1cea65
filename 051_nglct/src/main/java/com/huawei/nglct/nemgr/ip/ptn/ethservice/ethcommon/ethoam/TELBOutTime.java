/*
 * Holds the MD index, MA index and MEP ID of an LB test that timed out, and formats them as a
 * multi-line log block in toString.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.ethoam;

/**
 * 
 * LB测试超时的日志
 *
 *
 */
public class TELBOutTime {
    
    private long mdindex;
    private long maindex;
    private int mepid;
    
    /**
     * The maid accessors read and write the maindex field, and the mdid accessors the mdindex
     * field.
     */
    public long getMaid() {
        return maindex;
    }

    public void setMaid(final long maid) {
        this.maindex = maid;
    }

    public long getMdid() {
        return mdindex;
    }

    public void setMdid(final long mdid) {
        this.mdindex = mdid;
    }

    public int getMepid() {
        return mepid;
    }

    public void setMepid(final int mepid) {
        this.mepid = mepid;
    }

    /**
     * Prints a header line, then one padded line each for MD index, MA index and MEP ID, and ends
     * with a blank line; mdindex 1 gives the line "MDIndex:" followed by spaces and "1".
     */
    @Override
    public String toString(){
        StringBuilder res = new StringBuilder("");
        res.append("----LB TEST OVERTIME----").append("\n");
        res.append("MDIndex:").append("             ").append(mdindex).append("\n");
        res.append("MAIndex:").append("             ").append(maindex).append("\n");
        res.append("MEPID:").append("               ").append(mepid).append("\n\n");
        
        return res.toString();
    }

}
