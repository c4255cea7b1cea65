package com.huawei.vmf.adapter.diagnose.common;

/**
 * Result of a ping run in no-reply mode, gathered from the device's no-reply alarms: one per test
 * case, or one per hop of a trace. Delays are in whole seconds, the loss rate in hundredths of a
 * percent.
 */
public class NoReplyPingResultInfo
{
    private int keyID;

    private int txNum;

    /**
     * -1 until the first no-reply alarm of the test has come in.
     */
    private int rxNum = -1;

    private long startTime;

    private long lastRecTime;

    /**
     * Whole seconds, so a delay under one second reads as 0 or 1 depending on how the caller
     * rounds.
     */
    private int maxDelay;

    private int minDelay;

    private int avgDelay;

    private int totalDelay;

    /**
     * In hundredths of a percent: 2,500 is 25.00%, and 10,000 is all lost.
     */
    private int lossRate;

    /**
     * The hop this result is for, when it belongs to a trace.
     */
    private int ttl;

    private int destLsrID;

    private String destIP;

    public void setKeyID(int keyID)
    {
        this.keyID = keyID;
    }

    public int getTxNum()
    {
        return txNum;
    }

    public void setTxNum(int txNum)
    {
        this.txNum = txNum;
    }

    /**
     * -1 means no alarm has come in yet, not zero packets received.
     */
    public int getRxNum()
    {
        return rxNum;
    }

    public void setRxNum(int rxNum)
    {
        this.rxNum = rxNum;
    }

    public long getStartTime()
    {
        return startTime;
    }

    public void setStartTime(long startTime)
    {
        this.startTime = startTime;
    }

    public long getLastRecTime()
    {
        return lastRecTime;
    }

    public void setLastRecTime(long lastRecTime)
    {
        this.lastRecTime = lastRecTime;
    }

    public int getMaxDelay()
    {
        return maxDelay;
    }

    public void setMaxDelay(int maxDelay)
    {
        this.maxDelay = maxDelay;
    }

    public int getMinDelay()
    {
        return minDelay;
    }

    public void setMinDelay(int minDelay)
    {
        this.minDelay = minDelay;
    }

    public int getAvgDelay()
    {
        return avgDelay;
    }

    public void setAvgDelay(int avgDelay)
    {
        this.avgDelay = avgDelay;
    }

    public int getTotalDelay()
    {
        return totalDelay;
    }

    public void setTotalDelay(int totalDelay)
    {
        this.totalDelay = totalDelay;
    }

    public int getLossRate()
    {
        return lossRate;
    }

    public void setLossRate(int lossRate)
    {
        this.lossRate = lossRate;
    }

    public int getTTL()
    {
        return ttl;
    }

    public void setTTL(int ttl)
    {
        this.ttl = ttl;
    }

    public int getDestLsrID()
    {
        return destLsrID;
    }

    public void setDestLsrID(int destLsrID)
    {
        this.destLsrID = destLsrID;
    }

    public String getDestIP()
    {
        return destIP;
    }
}
