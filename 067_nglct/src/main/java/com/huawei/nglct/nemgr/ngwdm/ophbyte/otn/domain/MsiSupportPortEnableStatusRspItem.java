/*
 * Wraps one port enable status with a separate boolean result flag, so that a check outcome is
 * reported alongside the state it concerns; the status is null until set.
 */
package com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.domain;

/**
 * port msi支持的状态的结果，支持注册检查的结果
 */
public class MsiSupportPortEnableStatusRspItem {
    private MsiSupportPortEnableStatus msiSupportPortEnableStatus;

    private boolean result;

    public MsiSupportPortEnableStatus getMsiSupportPortEnableStatus() {
        return msiSupportPortEnableStatus;
    }

    public boolean isResult() {
        return result;
    }

    public void setMsiSupportPortEnableStatus(MsiSupportPortEnableStatus msiSupportPortEnableStatus) {
        this.msiSupportPortEnableStatus = msiSupportPortEnableStatus;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
