/*
 * Holds one PRBS sample: when it happened in epoch milliseconds, its error increment and its PRBS
 * loss count. TEPRBSProData queues these samples, and TEPRBSDrawPic draws one bar for each.
 */
package com.huawei.nglct.nemgr.ngwdm.prbsliquidotn;

public class TEPRBSNum {
    
    /**
     * 产生时间
     */
    private long happenTime;
    
    /**
     * 错误增量
     */
    private long increment;
    
    /**
     * PRBS丢失个数
     */
    private long prbslosNum;
    
    public long getHappenTime() {
        return happenTime;
    }
    
    public void setHappenTime(long happenTime) {
        this.happenTime = happenTime;
    }
    
    public long getIncrement() {
        return increment;
    }
    
    public void setIncrement(long increment) {
        this.increment = increment;
    }
    
    public long getPrbslosNum() {
        return prbslosNum;
    }
    
    public void setPrbslosNum(long prbslosNum) {
        this.prbslosNum = prbslosNum;
    }
}
