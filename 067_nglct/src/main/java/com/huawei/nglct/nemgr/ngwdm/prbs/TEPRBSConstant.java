/*
 * Constants for bit-error tests: the maximum number of result rows, the test duration types, the
 * chart accumulation modes, milliseconds per second, the test states and the invalid-value
 * markers. TEPRBSClearBean compares a test state against the literal 1, the same value as
 * TESTSTATENORMAL.
 */
package com.huawei.nglct.nemgr.ngwdm.prbs;

public class TEPRBSConstant {
    
    //误码结果刷新表格中最大显示推送记录
    public static final int MAXRESULTNUM = 100;
    
    //误码测试方式
    public static final int SHORTTIMETEST = 1;
    public static final int LONGTIMETEST = 2;
    public static final int SUPERLONGTIMETEST = 3;
    
    public static final int PICNOACCUMODE = 0;    //绘图非积累监视测试
    public static final int PICACCUMODE = 1;      //绘图网管积累监视测试
    
    public static final int MICSECOND = 1000; //毫秒
    
    //测试状态
    public static final int TESTSTATENORMAL = 1;  //正常
    public static final int TESTSTATESTOP = 0;  //未启动
    
    //无效值及其标记
    public static final long Invalidnum = 4294967295L;
    public static final int Invalidflag = -1;
    public static final int Normalflag = 0;
}
