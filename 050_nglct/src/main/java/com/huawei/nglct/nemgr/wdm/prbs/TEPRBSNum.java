package com.huawei.nglct.nemgr.wdm.prbs;

/**
 * it is the number struct of LPRBS test
 */

public class TEPRBSNum
{

    /** errnum of right time */
    private long errnum;

    /** the time of happen error */
    private long happenTime;    
    
    /** the number of prbs los */
    private long prbslosNum;

    /**
     * get the prbslosNum
     * 
     * @return returns the prbslosNum.
     */
    public long getPrbslosNum()
    {
        // The number of PRBS loss events. If it is above zero with a zero error count, the sample
        // is drawn as a yellow invalid bar.
        return prbslosNum;
    }

    /**
     * set prbslosNum
     * 
     * @param prbslosNum
     *            prbslosNum
     */
    public void setPrbslosNum(long prbslosNum)
    {
        this.prbslosNum = prbslosNum;
    }

    /**
     * set happenTime
     * 
     * @param happenTime
     *            happenTime
     */
    public void setHappenTime(long happenTime)
    {
        this.happenTime = happenTime;
    }

    /**
     * get happenTime
     * 
     * @return returns the happenTime.
     */
    public long getHappenTime()
    {
        return happenTime;
    }

    /**
     * set errnum
     * 
     * @param errnum
     *            errnum
     */
    public void setErrnum(long errnum)
    {
        this.errnum = errnum;
    }

    /**
     * get errnum
     * 
     * @return returns the errnum.
     */
    public long getErrnum()
    {
        // 0xFFFFFFFF or above means the count was not obtained.
        return errnum;
    }

}
