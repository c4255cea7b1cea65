/*
 * Shared constants for the PRBS test: the result window size, the three result intervals,
 * accumulation modes, test states and the markers used when drawing. MAXRESULTNUM caps both result
 * lists in TEPRBSData and also sets the chart's 100 x-axis slots.
 */
package com.huawei.nglct.nemgr.marine.prbs;

public class TEPRBSConstant 
{
    /**
     * 统计结果的最大上限
     * */
    public static final int MAXRESULTNUM = 100;
    
    /**
     * 短时的测试，每个结果间隔1秒
     * */
    public static final int SHORTTIMETEST = 1;
    
    /**
     * 长时的测试，每个结果间隔10分钟
     * */
    public static final int LONGTIMETEST = 2;
    
    /**
     * 超长时的测试，每个结果间隔60分钟
     * */
    public static final int SUPERLONGTIMETEST = 3;
    
    /**
     * 不累计模式
     * */
   public static final int PICNOACCUMODE = 0;
    
    /**
     * 累计模式
     * */
    public static final int PICACCUMODE = 1;
    
    /**
     * 1秒钟是1000毫秒钟
     * */
    public static final int MICSECOND = 1000;
    
    /**
     * 测试状态正常
     * */
    public static final int TESTSTATENORMAL = 1;
    
    /**
     * 测试状态测试终止
     * */
    public static final int TESTSTATESTOP = 0;
    
    /**
     * 测试中无效的时候丢失点
     * */
    public static final long Invalidnum = 4294967295L;
    
    /**
     * 测试中无效数据标记
     * */
    public static final int Invalidflag = -1;
    
    
    /**
     * 正常的数据标记
     * */
    public static final int Normalflag = 0;
}
