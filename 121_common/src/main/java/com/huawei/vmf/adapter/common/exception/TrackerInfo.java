/*
 * Holds one tracked error: its code, its description, and the thread, class, method and line where
 * it was recorded. TrackerWrapper builds these and copies them into a Tracker's extended info.
 */
package com.huawei.vmf.adapter.common.exception;

import java.util.Objects;

/**
 * 异常追踪信息
 *
 */
class TrackerInfo {
    private int errCode;
    private String errDesc;
    private String threadName;
    private String className;
    private int lineNum;
    private String methodName;

    /**
     * Only the code is required; the other fields stay null or 0 until their setters run.
     */
    public TrackerInfo(int errCode) {
        this.errCode = errCode;
    }

    /**
     * Equality and hash use only errCode. This lets TrackerWrapper test list membership with a
     * bare new TrackerInfo(code), so each code is stored once per list.
     */
    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }

        if(!(obj instanceof TrackerInfo)) {
            return false;
        }

        TrackerInfo instance = (TrackerInfo) obj;
        return errCode == instance.errCode;
    }

    @Override
    public int hashCode() {
        return Objects.hash(errCode);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        // Unset string fields print as "null", and lineNum prints 0 when generateTrackerInfo found
        // no caller frame.
        sb.append("errCode:").append(errCode)
                .append(" errDesc:").append(errDesc)
                .append(" threadName:").append(threadName)
                .append(" className:").append(className)
                .append(" lineNum:").append(lineNum)
                .append(" methodName:").append(methodName);

        return sb.toString();
    }
    public int getErrCode() {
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

    public int getLineNum() {
        return lineNum;
    }

    public String getMethodName() {
        return methodName;
    }

    public void setErrCode(int errCode) {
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

    public void setLineNum(int lineNum) {
        this.lineNum = lineNum;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }
}
