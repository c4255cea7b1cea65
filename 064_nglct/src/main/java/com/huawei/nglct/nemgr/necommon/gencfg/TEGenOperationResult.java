/*
 * Carries the outcome of an attribute-setting operation: an overall error code with optional text,
 * plus per-attribute TEGenValueResult entries that can be looked up by attribute ID.
 */
package com.huawei.nglct.nemgr.necommon.gencfg;

import java.util.ArrayList;
import java.util.List;

/**
 * 属性设置结果构造类
 *
 */
@SuppressWarnings("PMD.UnusedPrivateField")
public class TEGenOperationResult {
    private int wholeErrorCode;

    private List<TEGenValueResult> genResultList = new ArrayList<TEGenValueResult>();

    private String errorInfo;

    public TEGenOperationResult(int errorCode, String info) {
        this.wholeErrorCode = errorCode;
        this.errorInfo = info;
    }

    /**
     * 操作是否全部成功
     */
    public boolean isWholeSucess() {
        // Two overall codes count as success, 0 and 1057. A result built with the no-argument
        // constructor keeps code 0 and so reports success.
        return (0 == wholeErrorCode)|| (1057 == wholeErrorCode);
    }

    /**
     * 按属性ID获取结果
     */
    public TEGenValueResult getResultByAttrID(int attrID) {
        // Linear search returning the first entry with the given ID, or null if none matches. Any
        // later entry with the same ID is never returned.
        for (int i = 0; i < genResultList.size(); i++) {
            if (genResultList.get(i).attrID == attrID) {
                return genResultList.get(i);
            }
        }

        return null;
    }

    public TEGenOperationResult() {
    }

    @Override
    public String toString() {
        return "TEGenOperationResult(wholeErrorCode=" + this.getWholeErrorCode() + ", genResultList="
            + this.getGenResultList() + ", errorInfo=" + this.getErrorInfo() + ")";
    }

    public int getWholeErrorCode() {
        return this.wholeErrorCode;
    }

    public List<TEGenValueResult> getGenResultList() {
        return this.genResultList;
    }

    public String getErrorInfo() {
        return this.errorInfo;
    }

    public void setWholeErrorCode(int wholeErrorCode) {
        this.wholeErrorCode = wholeErrorCode;
    }

    public void setGenResultList(List<TEGenValueResult> genResultList) {
        // Replaces the list reference. Passing null makes getResultByAttrID throw
        // NullPointerException.
        this.genResultList = genResultList;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }
}
