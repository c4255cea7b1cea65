/*
 * Constants shared by the bit error test code: the history size limit, the time-unit codes that
 * TEBitTestData turns into milliseconds, the accumulation modes, the run and stop states, and the
 * invalid marker the NE returns. They also cover board mode and port type codes, data-type codes
 * and command names. TEBitTestData treats any error count at or above Invalidnum as invalid and
 * counts it as 0 in its sums.
 */
package com.huawei.nglct.nemgr.sdh.bittest;

/**
 * 误码检测页面基本常量
 */
public class TEBitTestConstant
{
    /**
     * 最大可保存历史结果数
     */
    public static final int MAXRESULTNUM = 100;
    
    /**
     * 检测时长类型：秒
     */
    public static final int SHORTTIMETEST = 1;
    
    /**
     * 检测时长类型：分钟
     */
    public static final int LONGTIMETEST = 2;
    
    /**
     * 检测时长类型：小时
     */
    public static final int SUPERLONGTIMETEST = 3;
    
    /**
     * 周期查询模式：非累计模式
     */
    public static final int PICNOACCUMODE = 0;
    
    /**
     * 周期查询模式：累计模式
     */
    public static final int PICACCUMODE = 1;
    
    /**
     * 每秒的毫秒数
     */
    public static final int MICSECOND = 1000;
    
    /**
     * 检测状态：运行中
     */
    public static final int TESTSTATENORMAL = 1;
    
    /**
     * 检测状态：已停止
     */
    public static final int TESTSTATESTOP = 0;
    
    /**
     * 网元返回无效值标识
     */
    public static final long Invalidnum = 4294967295l;
    
    public static final int Invalidflag = -1;
    
    /**
     * 显示模式标识
     */
    public static final int Normalflag = 0;
    
    /** 进度条的显示范围 */
    public static final int PROGRESS_100 = 100;
    
    /** 盘模式配置 */
    public static final String PORTMODE_CES = "1";
    
    /**
     * Board mode codes are held as strings, like PORTMODE_CES and PORTMODE_INVALIDATE.
     */
    public static final String PORTMODE_PDH = "0";
    
    public static final String PORTMODE_IF = "2";
    
    /** 盘模式无效标识 */
    public static final String PORTMODE_INVALIDATE = "255";
    
    /** 端口类型 */
    public static final int PORTTYPE_E1 = 1;
    
    /**
     * Port type codes; TEBitTestData.porttype starts at -1, which is none of these, until a caller
     * sets it.
     */
    public static final int PORTTYPE_IF = 2;
    
    public static final int PORTTYPE_CPRI = 3;
    
    /**
     * CPRI mode codes are also strings, not ints like the port type codes above.
     */
    public static final String CPRIMODE = "1";
    
    public static final String NON_CPRIMODE = "2";
    
    
    
    /** 数据类型 ---比特数 */
    public static final int DATATYPE_BIT_NUM = 1;
    
    /** 数据类型 ---比特率 */
    public static final int DATATYPE_BIT_RATE = 2;
    
    /** 数据类型 ---误码比特秒 */
    public static final int DATATYPE_ERRBITSECOND = 3;
    
    /** 数据类型 ---严重误码秒 */
    public static final int DATATYPE_SEVERITYERRBITSECOND = 4;
    
    /** 数据类型 ---不可用秒 */
    public static final int DATATYPE_UNUSABLESECOND = 5;
    
    /** 数据类型 ---背景误码秒 */
    public static final int DATATYPE_BGERRBIT = 6;
    
    /** 有效比特率32bit纯数字 */
    public static final int BIT_DATA_LENGTH = 10;
    
    /**
     * TEBitTestData.direction starts at 0, which is none of the direction codes defined here.
     */
    public static final int DIRECTION_CROSS = 3;
    
    public static final int SERVICE_TYPE = 3;

    /** 接口板E1误码检测  */
    public static final String NSCMD_CFG_E1_GET_BIT_TEST_RESULT_EX2 = "NSCMD_CFG_E1_GET_BIT_TEST_RESULT_EX2";

	/**
	 * Each command constant holds its own name as its string value.
	 */
	public static final String NSCMD_CFG_GET_BIT_TEST_RESULT_EX2_WBID = "NSCMD_CFG_GET_BIT_TEST_RESULT_EX2_WBID";
	
	public static final String NSCMD_CFG_GET_IF_BITTEST_RESULT_EX_WBID = "NSCMD_CFG_GET_IF_BITTEST_RESULT_EX_WBID";
	public static final String NSCMD_CFG_GET_IF_PRBS_RESULT = "NSCMD_CFG_GET_IF_PRBS_RESULT";
	
	/**
	 * Strings, not booleans, marking whether a test is an E1 PRBS test.
	 */
	public static final String E1_PRBS_TEST_VALUE = "1";
	
	public static final String NOT_E1_PRBS_TEST_VALUE = "0";
    
    public static final String NSCMD_CFG_GET_MV_E1PRBS_RESULT_EX = "NSCMD_CFG_GET_MV_E1PRBS_RESULT_EX";

    /**
     * Its value, like the other command constants, is identical to its name.
     */
    public static final String NSCMD_CFG_GET_HYBRID_CAPACITY = "NSCMD_CFG_GET_HYBRID_CAPACITY";
    
    /**
     * Further direction codes alongside DIRECTION_CROSS.
     */
    public static final int DIRECTION_XC = 5;
    
    public static final int DIRECTION_LIU = 6;


}
