package com.huawei.nglct.nemgr.ip.ptn.ethservice.cesmgr_u2kv1r3c00;

/**
 * <辅助类，定义返回结果列表的列名>
 */
class CESResultName {

    /**
     * 结果列表说明列名
     */
    public static final String SEND_RESULT_STR = "totalresult";

    /**
     * 创建结果列表中的结果列名
     */
    public static final String TOTAL_RESULT_STR = "totalresult";

    /**
     * PW的indexID号
     */
    public static final String PW_INDEX_STR = "pwIndex";
}
