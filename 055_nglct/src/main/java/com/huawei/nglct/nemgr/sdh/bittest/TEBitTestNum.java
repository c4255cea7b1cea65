/*
 * One point of a test result: its time in epoch milliseconds, offset from the test start by
 * TEBitTestData, and its error count, which may be the NE invalid marker. It also holds a PRBS
 * lost-packet count. A plain holder with no checks.
 */
package com.huawei.nglct.nemgr.sdh.bittest;

/**
 * 误码检测结果
 */
public class TEBitTestNum
{
    private long happenTime;
    
    private long errnum;

    /**
     * PRBS丢失包数
     */
    private long prbslosNum;

    /**
     * @return 返回 prbslosNum
     */
    public long getPrbslosNum()
    {
        return prbslosNum;
    }

    /**
     * @param prbslosNum 要设置的 prbslosNum
     */
    public void setPrbslosNum(long prbslosNum)
    {
        this.prbslosNum = prbslosNum;
    }

    public void setHappenTime(long happenTime)
    {
        this.happenTime = happenTime;
    }

    public long getHappenTime()
    {
        return happenTime;
    }

    public void setErrnum(long errnum)
    {
        this.errnum = errnum;
    }

    public long getErrnum()
    {
        return errnum;
    }
}
