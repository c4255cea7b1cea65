/*
 * Holds one IF port's PRBS outcome: either a failure, shown by a non-zero return code, or a
 * success that carries the error bit count and rate as strings. `TEIFPrbsTestBean` creates these
 * objects and stores them under `getIFSlotPortKey`. The ODU slot, port and path fields are read
 * and written only through their accessors, and no constructor sets them.
 */
package com.huawei.nglct.nemgr.rtn.oduloopbacktest;

/**
 *  IF板端口的PRBS测试结果
 */
public class TEIFPrbsTestResult
{
    /**
     * 线路板信息
     */
    private int ifSlotid;
    
    /**
     * 端口信息
     */
    private int ifPortid = 1;
	
	/**
     * 线路板信息
     */
    private int oduSlotid;
    
    /**
     * 端口信息
     */
    private int oduPortid;
    
    /**
     * 路径信息
     */
    private int oduPathid;
    
    /**
     * 返回码
     */
    private int retCode;
    
    /**
     * 误码率
     */
    private String errBitRate;
    
    /**
     * 误码数
     */
    private String errBitNum;
    
    /**
     * 默认构造函数
     */
    public TEIFPrbsTestResult()
    {
    }
    
    /**
     * Used for failures with the device fault code. A `retCode` of 0 here would count as success
     * with null count and rate.
     */
    public TEIFPrbsTestResult(int ifSlotid, int portid, int retCode)
    {
        this.ifSlotid = ifSlotid;
        this.ifPortid = portid;
        this.retCode = retCode;
    }
    
    /**
     * The count comes before the rate in the parameters, and both are kept as the strings decoded
     * from the device.
     */
    public TEIFPrbsTestResult(int ifSlotid, int portid, String errBitNum, String errBitRate)
    {
        this.ifSlotid = ifSlotid;
        this.ifPortid = portid;
        // Fixed at 0 so that `isSucess` reports true for results built this way.
        this.retCode = 0;
        this.errBitRate = errBitRate;
        this.errBitNum = errBitNum;
    }
    
    public int getIFSlotid()
    {
        return ifSlotid;
    }
    
    public void setIFSlotid(int ifSlotid)
    {
        this.ifSlotid = ifSlotid;
    }
    
    public int getRetCode()
    {
        return retCode;
    }
    
    public void setRetCode(int retCode)
    {
        this.retCode = retCode;
    }
    
    public String getErrBitRate()
    {
        return errBitRate;
    }
    
    public void setErrBitRate(String errBitRate)
    {
        this.errBitRate = errBitRate;
    }
    
    public String getErrBitNum()
    {
        return errBitNum;
    }
    
    public void setErrBitNum(String errBitNum)
    {
        this.errBitNum = errBitNum;
    }
    
    @Override
    public String toString()
    {
        // The message for a failed result shows the return code; for a success it shows the count
        // and rate.
        if(!isSucess())
        {
            return "IF slot[" + getIFSlotid() + "] prbs test result is failed["
                    + getRetCode() + "].";
        }
        return "IF slot[" + getIFSlotid() + "] prbs test result is errBitNum["
                + getErrBitNum() + "] and errBitRate[" + getErrBitRate() + "].";
    }

	public int getOduSlotid()
	{
		return oduSlotid;
	}

	public void setOduSlotid(int oduSlotid)
	{
		this.oduSlotid = oduSlotid;
	}

	public int getOduPortid()
	{
		return oduPortid;
	}

	public void setOduPortid(int oduPortid)
	{
		this.oduPortid = oduPortid;
	}

	/**
	 * Only a return code of 0 counts as success.
	 */
	public boolean isSucess()
	{
		return retCode == 0;
	}

	public int getIfPortid()
	{
		return ifPortid;
	}

	public void setIfPortid(int ifPortid)
	{
		this.ifPortid = ifPortid;
	}

	public int getOduPathid()
	{
		return oduPathid;
	}

	public void setOduPathid(int oduPathid)
	{
		this.oduPathid = oduPathid;
	}
	
	public String getIFSlotPortKey()
	{
	    // Joins the slot and port with an underscore; for example, slot 3 and port 1 give "3_1".
	    // An object built with no arguments keeps the default port 1.
	    return this.getIFSlotid() + "_" + ifPortid;
	}
}
