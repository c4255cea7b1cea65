/*
 * Shared constants for the bit error test: the 100-entry cap on stored results, time unit codes 1
 * to 3, accumulation flags, the test state codes TEPRBSData stores, and the threshold for invalid
 * counts.
 */
package com.huawei.nglct.nemgr.wdm.prbs;

/**
 * 定义一些常用的常量信息
 */
public class TEPRBSConstant
{
	public static final int MAXRESULTNUM = 100; 
	public final static int SHORTTIMETEST = 1;
	public final static int LONGTIMETEST = 2;
	public final static int SUPERLONGTIMETEST = 3;
	
	public final static int PICNOACCUMODE = 0;//不显示积累结果
	public final static int PICACCUMODE = 1; // 显示积累结果
	
	public final static int MICSECOND = 1000;
	
	
	public final static int TESTSTATENORMAL= 1; //任务正常进行标志
	public final static int TESTSTATESTOP= 0; //任务完成标志
	public final static int TESTSTATENOTSTART= -1; //任务未进行标志
	/**
	 * TEPRBSData.getrealdata treats counts at or above this value as 0.
	 */
	public final static long Invalidnum= 0xFFFFFFFFL;  
	public final static int Invalidflag= -1;
	public final static int Normalflag= 0;
	
	// 启动标志
    public final static int STARTING = 0;
    public final static int STARTED = -1;
    
}
