/*
 * Holds the state of one no-reply trace run as plain fields with accessors. Nothing here computes
 * or checks a value, so callers fill it through the setters and read it back through the getters.
 */
package com.huawei.vmf.adapter.diagnose.common;

import java.util.Map;

/**
 * Result of a trace run in no-reply mode: the test's probe count, maximum TTL and destination, and
 * the result of each hop reported so far, keyed by its TTL as text ("1", "2", ...).
 */
public class NoReplyTraceResultInfo
{
    /**
     * Write-only in this class: it has a setter but no getter, so nothing here reads it back.
     */
    private int keyID;

    private int txNum;

    private long startTime;

    private long lastRecTime;

    private int maxTTL;

    private long destLsrID;

    /**
     * Like keyID, it can only be set here and is never read back.
     */
    private String destIP;

    /**
     * The setter stores the caller's map reference itself, and the getter returns that same map,
     * so changes made through either side show on both. It is null until setMapHotResult is
     * called.
     */
    private Map<String, NoReplyPingResultInfo> mapHotResult;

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

    public int getMaxTTL()
    {
        return maxTTL;
    }

    public void setMaxTTL(int maxTTL)
    {
        this.maxTTL = maxTTL;
    }

    public long getDestLsrID()
    {
        return destLsrID;
    }

    public void setDestLsrID(long destLsrID)
    {
        this.destLsrID = destLsrID;
    }

    public void setDestIP(String destIP)
    {
        this.destIP = destIP;
    }

    public Map<String, NoReplyPingResultInfo> getMapHotResult()
    {
        return mapHotResult;
    }

    public void setMapHotResult(Map<String, NoReplyPingResultInfo> mapHotResult)
    {
        this.mapHotResult = mapHotResult;
    }
}
