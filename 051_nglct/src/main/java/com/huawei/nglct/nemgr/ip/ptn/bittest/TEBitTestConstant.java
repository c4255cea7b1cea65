/*
 * Shared constants for the bit test: the result-list cap, time units 1 to 3, display modes, test
 * states, the invalid-count threshold, flags and a notification code.
 */
package com.huawei.nglct.nemgr.ip.ptn.bittest;

public class TEBitTestConstant
{
	
	public static final int MAXRESULTNUM = 100;
	
	public static final int SHORTTIMETEST = 1;
	
	public static final int LONGTIMETEST = 2;
	
	public static final int SUPERLONGTIMETEST = 3;
	
	public static final int PICNOACCUMODE = 0;
	
	public static final int PICACCUMODE = 1;
	
	public static final int MICSECOND = 1000;
	
	public static final int TESTSTATENORMAL = 1;
	
	public static final int TESTSTATESTOP = 0;
	
	/**
	 * Error counts at or above this value add 0 to totals (see TEBitTestData.getrealdata).
	 */
	public static final long Invalidnum = 0x00FFFFFF;
	
	public static final int Invalidflag = -1;
	
	public static final int Normalflag = 0;
	
	public static final int NSEVT_PTN_CFG_IF_BIT_TEST = 16599;
	
}
