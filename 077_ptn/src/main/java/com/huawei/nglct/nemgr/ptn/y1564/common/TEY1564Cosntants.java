/*
 * Shared Y.1564 constants: timeouts and time conversions, invalid-value markers, the test-instance
 * ID range, operation status codes, NQA settings, device error codes, result codes and flow-table
 * test-type numbers. Running state has two encodings, one for the device (1 running, 0 stopped)
 * and one for the case (2 running, 1 stopped), so a value must be mapped when it crosses between
 * them. Result codes run from 0 for pass to 5 for ignore.
 */
package com.huawei.nglct.nemgr.ptn.y1564.common;

public class TEY1564Cosntants {
    
    /**
     * 超时时限
     */
    public static final int TIME_OUT = 20;
    
    public static final int IS_FULL_REF = 1;
    
    public static final String NE_DIAG = "Y1564_";
    
    /**
     * Both invalid markers are -1; the long form suits instance IDs, where -1 lies below
     * INSTANCEID_MIN.
     */
    public static final int INVALID_INT_VALUE = -1;
    
    public static final long INVALID_LONG_VALUE = -1;
    
    public static final int ZERO = 0;
    
    /**第一个测试实例ID */
    public static final long INSTANCEID_MIN = 1;
    
    /**最大的测试实例ID */
    public static final long INSTANCEID_MAX = 4294967295L;
    
    /**NQA检测老化时长 */
    public static final String AGETIME = "14400";
    
    /**
     * 测试CASE执行失败
     */
    public static final int DIAG_ERROR_TESTCASE_EXEC_FAIL = 0x2120D089;
    
    /**
     * 测试结束
     */
    public static final int TEST_STATUS_FINISHED = 1;
    
    /**
     * Time constants are in seconds; INTERVAL_MS_TO_S is the divisor from milliseconds, so 5000 ms
     * / 1000 gives 5 s.
     */
    public static final int TIME_ONE_SECOND = 1;
    
    /**
     * 测试CASE超时
     */
    public static final int DIAG_ERROR_TESTCASE_EXEC_TIMEOUT = 0x2120D0E6;
    
    public static final int INTERVAL_MS_TO_S = 1000;
    
    public static final int DIAG_TESTCASE_EXEC_TIME_OUT_DELAY = 60;
    
    /**
     * 该属性用于判断是check还是update或者delete MO级别的下发
     */
    public static final int TESTCASE_OP_STATUS_SET = 1;// check
    
    /**
     * The operation status values 1 to 4 are distinct, so each status can be told apart by value
     * alone.
     */
    public static final int TESTCASE_OP_STATUS_GET = 2;// update
    
    public static final int TESTCASE_OP_STATUS_DEL = 3;// delete
    
    public static final int TESTCASE_OP_STATUS_WAIT = 4;// 等待网元上报测试结果
    
    /**NQA测试类型 */
    public static final int NQA_INSTANCE = 1;
    
    /**NQA反射类型 */
    public static final int NQA_REFLECTOR = 2;
    
    /**NQA是否需要颜色识别， 1 需要；0 不需要 */
    public static final int IS_COLORAWARE = 1;
    
    /**
     * 获取IP失败
     */
    public static final int NML_IP_FAIL = 0X4111A049;
    
    /**
     * 设置值与原来的一样
     */
    public static final int NML_IP_PRTFAIL = 0X4111A048;
    
    /**
     * 测试CASE运行状态：正在运行
     */
    public static final int CASE_RUNNING_OF_DEVICE = 1;
    
    /**
     * 测试CASE运行状态：停止
     */
    public static final int CASE_STOPED_OF_DEVICE = 0;
    
    /*** 测试case运行状态：正在运行 */
    public static final int CASE_RUNNING = 2;
    
    /** 测试case运行状态：停止 */
    public static final int CASE_STOPED = 1;
    
    /** 结果分析方式：ROUND-TRIP */
    public static final int CASE_RESULT_ROUND_TRIP = 0;
    
    /** 结果分析，测试项结果:通过 */
    public static final int INSTANCE_RESULT_PASS = 0;
    
    /** 结果分析，测试项结果:失败 */
    public static final int INSTANCE_RESULT_FAILED = 1;
    
    /** 结果分析，测试项结果:Abort */
    public static final int INSTANCE_RESULT_ABORT = 2;
    
    /** 结果分析，测试项结果:abnormal */
    public static final int INSTANCE_RESULT_ABNORMAL = 3;
    
    /** 结果分析，测试项结果:init */
    public static final int INSTANCE_RESULT_INIT = 4;
    
    /*** 结果分析，测试项结果:ignore */
    public static final int INSTANCE_RESULT_IGNORE = 5;
    
    // 网管下发流表类型
    /**
     * 性能测试
     */
    public static final int TESTTYPE_PERF = 15;
    
    /**
     * 配置测试
     */
    public static final int CONFIGURATION_TEST = 0;
    
    /**
     * 性能测试
     */
    public static final int PERFORMANCE_TEST = 1;
    
    /**
     * 通过索引查询
     */
    public static final int CMD_QUERYINDEXBYID = 10;
    
    /**
     * 数据库中无记录
     */
    public static final int SML_TEMPLATE_ERR_DB_NO_RECORD = 0X4111A03F;
    
    /**
     * 业务不存在
     */
    public static final int TE_ERR_SEVICE_NOTEXIST = 0X4111A075;
    
    /**
     * These two parameter and object error codes share the 0x4111A prefix with NML_IP_FAIL,
     * NML_IP_PRTFAIL and the other device error codes above.
     */
    public static final int NMLIP_TCAT_ERR_PARA_INVALID = 0X4111A1B0;
    
    public static final int NMLIP_TCAT_ERR_OBJ_NOT_NOTEXIST = 0X4111A1A4;
    
    /**
     * The flow-table step types form one numbering: CIR steps 1–4, EIR 5–7, TP 8–10, CBS 11, EBS
     * 12–14 and the performance type 15.
     */
    public static final int CIR_STEP1 = 1;
    
    public static final int CIR_STEP2 = 2;
    
    public static final int CIR_STEP3 = 3;
    
    public static final int CIR_STEP4 = 4;
    
    public static final int EIR_GREEN = 5;// 绿色
    
    public static final int EIR_YELLOW = 6;// 黄色
    
    public static final int EIR_TOTAL = 7;// 总
    
    public static final int TP_GREEN = 8;// 绿色
    
    public static final int TP_YELLOW = 9;// 黄色
    
    public static final int TP_TOTAL = 10;// 总
    
    public static final int TEST_CBS = 11;
    
    public static final int EBS_GREEN = 12;// 绿色
    
    public static final int EBS_YELLOW = 13;// 黄色
    
    public static final int EBS_TOTAL = 14;// 总
    
    /**
     * Holds the same value, 15, as TESTTYPE_PERF, so either name matches the performance test
     * type.
     */
    public static final int PERF_TYPE = 15;// 测试类型 性能
    
    // CIR测试类型
    public static final String CIR_EIR = "CIR_EIR";
    
    /**
     * CIR_EIR and TP are string labels for the CIR test type, separate from the integer step codes
     * above.
     */
    public static final String TP = "TP";
    
    /**
     * Flag value 1 marks a flow whose CIR equals its PIR.
     */
    public static final int CIR_EQUALS_PIR = 1;
    
}
