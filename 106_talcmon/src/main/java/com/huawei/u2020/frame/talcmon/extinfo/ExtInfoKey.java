/*
 * Holds fixed key names for extension-info entries, including the async flag and async timestamp
 * keys. Several of them equal the key constants TalcExtInfo supplies to TalcExtInfoJson.
 */
package com.huawei.u2020.frame.talcmon.extinfo;

public class ExtInfoKey {
    public final static String OPS_STATUS_KEY = "opsStatus";
    public final static String ERR_CODE_KEY = "errCode";
    public final static String ERR_DESC_KEY = "errDesc";
    public final static String THREAD_NAME_KEY = "threadName";
    public final static String CLASS_NAME_KEY = "className";
    public final static String METHOD_NAME_KEY = "methodName";
    public final static String LINE_NUM_KEY = "lineNum";
    public final static String ASYNC_KEY = "aSync";
    public final static String ASYNC_TIMESTAMP_KEY = "aSyncTimestamp";
}
