/*
 * Integer codes shared by the PRBS classes: the history cap, test time units, accumulation modes,
 * test states and an invalid-count sentinel.
 */
package com.huawei.nglct.tl1.eventinterpret.prbs;

public class TEPRBSConstant {

    // 缓存结果中最多存储的历史告警及上报历史数量
    public static final int MAXRESULTNUM = 100;

    // 测试标准的测试时间：
    public static final int SHORTTIMETEST = 1; // 短时间测试
    /**
     * refreshdata scales testTime by 10 for this unit and by 60 for the next.
     */
    public static final int LONGTIMETEST = 2; // 长时间测试
    public static final int SUPERLONGTIMETEST = 3; // 超长时间测试
    
    public static final int PICNOACCUMODE = 0;// PIC不累加模式
    public static final int PICACCUMODE = 1;// PIC累加模式
    // 测试标准的测试时间转换为毫秒：
    public static final int MICSECOND = 1000;

    // 测试状态：
    public static final int TESTSTATENORMAL = 1; // 繁忙
    public static final int TESTSTATESTOP = 0; // 已停止，未被占用

    // 数据
    public static final long Invalidnum = 0xffffffffL; // 无效数
    public static final int Invalidflag = -1; // 无效标志
    public static final int Normalflag = 0; // 正常标志

    public static final int TESTCOMPLD = 10; //测试完成

}
