/*
 * Holds the outcome for a single attribute as public fields.
 * TEGenOperationResult.getResultByAttrID matches entries on attrID.
 */
package com.huawei.nglct.nemgr.necommon.gencfg;

/**
 * 属性设置结果构造类
 *
 */
public class TEGenValueResult {
    public int attrID;

    public String attrValue = "";

    public int errorCode;

    public String errorInfo;

    @Override
    public String toString() {
        return "TEGenValueResult(attrID=" + this.attrID + ", attrValue=" + this.attrValue + ", errorCode=" + this.errorCode + ", errorInfo=" + this.errorInfo + ")";
    }
}
