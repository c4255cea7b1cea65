/*
 * Mutable result bean: both fields default to 0 until set, so an untouched instance reads as
 * result code 0 with far NE ID 0.
 */
package com.huawei.nglct.nemgr.rtn.hopmgr;

/**
 * 网元远近端判断的结果: 结果码(0成功)及较远网元的ID
 */
public class JudgeResult {
    private int resultCode;

    private int farneid;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getFarneid() {
        return farneid;
    }

    public void setFarneid(int farneid) {
        this.farneid = farneid;
    }
}
