/*
 * TEBitTestNum is one bit-test sample: when it happened in epoch milliseconds, its error count
 * (values at or above Invalidnum mean invalid) and an error-type code.
 */
package com.huawei.trans.ptn.vmtcustom.bittest.draw;

public class TEBitTestNum
{
	private long happenTime;
	private long errNum;
	private int errType;

	public void setErrnum(long errNum)
	{
		this.errNum = errNum;
	}

	public long getErrnum()
	{
		return errNum;
	}

	public void setErrtype(int errType)
	{
		this.errType = errType;
	}

	public int getErrtype()
	{
		return errType;
	}

	public long getHappenTime()
	{
		return happenTime;
	}

	public void setHappenTime(long happenTime)
	{
		this.happenTime = happenTime;
	}
}
