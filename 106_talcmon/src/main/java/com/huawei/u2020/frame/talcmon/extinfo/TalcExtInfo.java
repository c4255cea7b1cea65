/*
 * Mutable holder for one trace extension record. It carries trace, span and parent ids as strings,
 * a creation timestamp, an operation status, an error code and text, and the thread, class, method
 * and line where the record was taken. Values come from constructors, from chained build methods
 * that return this, or from plain setters. TalcExtInfoJson.from later reads everything through the
 * getters to produce the logged form.
 */
package com.huawei.u2020.frame.talcmon.extinfo;

/**
 * NCE trace extinfo data.
 */
public class TalcExtInfo {
    /**
     * Placeholder that the shorter constructors pass for any id the caller does not give.
     */
    public static final String INVLID_ID = "";

    public static final String TIMESTAMP_KEY = "timestamp";

    /**
     * The keys from here to LINENUM_KEY label the seven name/value entries that
     * TalcExtInfoJson.from writes, in this order. The timestamp is written as a separate top-level
     * field instead.
     */
    public static final String OPSSTATUS_KEY = "opsStatus";

    public static final String ERRCODE_KEY = "errCode";

    public static final String ERRDESC_KEY = "errDesc";

    public static final String THREADNAME_KEY = "threadName";

    public static final String CLASSNAME_KEY = "className";

    public static final String METHODNAME_KEY = "methodName";

    public static final String LINENUM_KEY = "lineNum";

    private String traceId;

    private String id;

    private String parentId;

    /**
     * Milliseconds since the epoch, taken when the object is built rather than when it is logged.
     * Only setTimestamp changes it afterwards.
     */
    private long timestamp;

    private OpsStatus opsStatus;

    private String errCode;

    private String errDesc;

    private String threadName;

    private String className;

    private String methodName;

    /**
     * Stays 0 unless set, and is then still written out as "0".
     */
    private int lineNum;

    public TalcExtInfo() {
        this(INVLID_ID);
    }

    public TalcExtInfo(String traceId) {
        this(traceId, INVLID_ID, INVLID_ID);
    }

    /**
     * Every constructor stamps the current time. This one leaves the status, error and location
     * fields null, and TalcExtInfoJson writes those as empty strings.
     */
    public TalcExtInfo(String traceId, String id, String parentId) {
        this.traceId = traceId;
        this.id = id;
        this.parentId = parentId;
        this.timestamp = System.currentTimeMillis();
    }

    /**
     * Location constructor. traceId, id and parentId stay null here, so TalcExtInfoJson.parse
     * turns each of them into -1.
     */
    public TalcExtInfo(String threadName, String className, String methodName, int lineNum) {
        this.threadName = threadName;
        this.className = className;
        this.methodName = methodName;
        this.lineNum = lineNum;
        this.timestamp = System.currentTimeMillis();
    }

    public TalcExtInfo buildTraceId(String traceId) {
        this.setTraceId(traceId);
        return this;
    }

    public TalcExtInfo buildId(String id) {
        this.setId(id);
        return this;
    }

    public TalcExtInfo buildParentId(String parentId) {
        this.setParentId(parentId);
        return this;
    }

    /**
     * A null status is stored as ERROR here. setOpsStatus(null), by contrast, keeps null, which
     * TalcExtInfoJson writes as an empty status value.
     */
    public TalcExtInfo buildOpsStatus(OpsStatus opStatus) {
        this.setOpsStatus(opStatus == null ? OpsStatus.ERROR : opStatus);
        return this;
    }

    public TalcExtInfo buildErrCode(String errCode) {
        this.setErrCode(errCode);
        return this;
    }

    public TalcExtInfo buildErrDesc(String errDesc) {
        this.setErrDesc(errDesc);
        return this;
    }

    public TalcExtInfo buildThreadName(String threadName) {
        this.setThreadName(threadName);
        return this;
    }

    public TalcExtInfo buildClassName(String className) {
        this.setClassName(className);
        return this;
    }

    public TalcExtInfo buildMethodName(String methodName) {
        this.setMethodName(methodName);
        return this;
    }

    public TalcExtInfo buildLineNum(int lineNum) {
        this.setLineNum(lineNum);
        return this;
    }

    /**
     * Static starting point for chaining. For example,
     * build().buildTraceId("42").buildOpsStatus(null) gives traceId "42", status ERROR, and
     * INVLID_ID for the other two ids.
     */
    public static TalcExtInfo build() {
        return new TalcExtInfo();
    }

    public String getTraceId() {
        return traceId;
    }

    public String getId() {
        return id;
    }

    public String getParentId() {
        return parentId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public OpsStatus getOpsStatus() {
        return opsStatus;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getErrDesc() {
        return errDesc;
    }

    public String getThreadName() {
        return threadName;
    }

    public String getClassName() {
        return className;
    }

    public String getMethodName() {
        return methodName;
    }

    public int getLineNum() {
        return lineNum;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setOpsStatus(OpsStatus opsStatus) {
        this.opsStatus = opsStatus;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public void setErrDesc(String errDesc) {
        this.errDesc = errDesc;
    }

    public void setThreadName(String threadName) {
        this.threadName = threadName;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public void setLineNum(int lineNum) {
        this.lineNum = lineNum;
    }
}
