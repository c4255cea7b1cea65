/*
 * One error-count sample in TEPRBSData's histories: a time, the count at that point, the running
 * total filled in when it is reported, and strings stored as set.
 */
package com.huawei.nglct.tl1.eventinterpret.prbs;

public class TEPRBSNum {
    /** 时间 */
    private long happenTime;
    /** LSS */
    private String eslss;
    /** 当前进度下的误码数 */
    private long errnum;
    /** 测试开始到该时刻的所有误码数总和 */
    private long totalErrNum = 0;
    /** 远端信号失效告警状态 */
    private String esais;

    /**
     * addReportResult compares this case-insensitively with COMPLD, so it must be non-null there.
     */
    private String currentState;

    private String et;

    public String getEt() {
        return et;
    }

    public void setEt(String et) {
        this.et = et;
    }

    public String getCurrentState() {
        return currentState;
    }

    public void setCurrentState(String currentState) {
        this.currentState = currentState;
    }

    public String getEsais() {
        return esais;
    }

    public void setEsais(String esais) {
        this.esais = esais;
    }

    public void setHappenTime(long happenTime) {
        this.happenTime = happenTime;
    }

    public long getHappenTime() {
        return happenTime;
    }

    public void setErrnum(long errnum) {
        this.errnum = errnum;
    }

    public long getErrnum() {
        return errnum;
    }

    public String getEslss() {
        return eslss;
    }

    public void setEslss(String eslss) {
        this.eslss = eslss;
    }

    public long getTotalErrNum() {
        return totalErrNum;
    }

    public void setTotalErrNum(long totalErrNum) {
        this.totalErrNum = totalErrNum;
    }

}
