/*
 * Holds one PRBS sample: the time it happened, its error count and its PRBS loss count, each a
 * long that defaults to 0 until its setter is called.
 */
package com.huawei.nglct.nemgr.ngwdm.prbs;

public class TEPRBSNum
{
    private long happenTime;

    private long errnum;
    
    private long prbslosNum;
    
	public long getPrbslosNum() {
		return prbslosNum;
	}

	public void setPrbslosNum(long prbslosNum) {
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
