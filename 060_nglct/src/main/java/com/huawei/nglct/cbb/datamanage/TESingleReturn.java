/*
 * Holds one operation's outcome: an error code, a success flag normally derived as errCode == 0,
 * and a reason string plus an error-code string. setErrCode and setData keep the flag in step with
 * the code, and copy overwrites all four fields.
 */
package com.huawei.nglct.cbb.datamanage;

public class TESingleReturn {

    public boolean bSuccessOrFail = false;
    public int errCode = 0;
    public String strReason = "";
    public String strErrCode = "";

    public TESingleReturn() {
        this.errCode = 0;
        this.bSuccessOrFail = true;
        this.strReason = "";
        this.strErrCode = "";
    }

    public TESingleReturn(int nErrCode) {
        this.errCode = nErrCode;
        this.bSuccessOrFail = nErrCode == 0;
        this.strReason = "";
        this.strErrCode = "";
    }

    /**
     * A null argument leaves the field initializers in place, so bSuccessOrFail stays false with
     * errCode 0. The no-argument constructor sets it to true instead.
     */
    public TESingleReturn(TESingleReturn para) {
        if (para == null) {
            return;
        } else {
            this.errCode = para.errCode;
            this.bSuccessOrFail = para.bSuccessOrFail;
            this.strReason = para.strReason;
            this.strErrCode = para.strErrCode;
        }
    }

    /**
     * Does not set bSuccessOrFail, which keeps its initializer value false even when nErrCode is
     * 0; call setErrCode or setData to derive it.
     */
    public TESingleReturn(int nErrCode, String description, String errorCode) {
        this.errCode = nErrCode;
        this.strReason = description;
        this.strErrCode = errorCode;
    }

    public void setErrCode(int nErrCode) {
        this.bSuccessOrFail = nErrCode == 0;
        this.errCode = nErrCode;
    }

    public void setData(int nErrCode, String description, String errorCode) {
        this.bSuccessOrFail = nErrCode == 0;
        this.errCode = nErrCode;
        this.strReason = description;
        this.strErrCode = errorCode;
    }

    /**
     * A null argument leaves this object unchanged.
     */
    public void copy(TESingleReturn para) {
        if (para == null) {
            return;
        } else {
            this.bSuccessOrFail = para.bSuccessOrFail;
            this.errCode = para.errCode;
            this.strReason = para.strReason;
            this.strErrCode = para.strErrCode;
        }
    }
}
