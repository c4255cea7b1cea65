package com.huawei.nglct.nemgr.sdh.bittest;

/**
 * PRBS的常量增加到此类中
 * 
 */
public class TEPRBSConstant
{
    // 比特误码测试的最大结果个数
    public static final int MAXRESULTNUM = 100;
    
    // 短时测试
    public static final int SHORTTIMETEST = 1;
    
    // 长时测试
    public static final int LONGTIMETEST = 2;
    
    // 超长时测试
    public static final int SUPERLONGTIMETEST = 3;
    
    // 波形图，非累积形式
    public static final int PICNOACCUMODE = 0;
    
    // 波形图，累积形式
    public static final int PICACCUMODE = 1;
    
    // 一秒钟的毫秒数
    public static final int MICSECOND = 1000;
    
    // 测试状态正常
    public static final int TESTSTATENORMAL = 1;
    
    // 测试状态停止
    public static final int TESTSTATESTOP = 0;
    
    // 错误比特数为0xFFFFFFFF时认为无效
    public static final long Invalidnum = 0xFFFFFFFFL;
    
    // 无效数据对应的标识
    public static final int Invalidflag = -1;
    
    // 有效数据对应的标识
    public static final int Normalflag = 0;
    
}
