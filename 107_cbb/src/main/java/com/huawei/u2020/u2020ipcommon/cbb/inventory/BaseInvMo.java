/*
 * Holds the four identifying fields shared by inventory objects: resource ID, name, parent NE
 * reference and native ID. Each field has a plain getter and setter with no validation.
 */
package com.huawei.u2020.u2020ipcommon.cbb.inventory;

/**
 * Subclasses such as FixedNetworkElement read these protected fields directly, so renaming a field
 * changes their code too.
 */
public class BaseInvMo {

    /**
     * 资产ID
     */
    protected java.lang.String resId;

    /**
     * 资产名称
     */
    protected java.lang.String name;

    /**
     * 父资产ID
     */
    protected java.lang.String refParentNE;

    /**
     * 厂家资产ID
     */
    protected java.lang.String nativeId;

    public java.lang.String getResId() {
        return resId;
    }

    public java.lang.String getName() {
        return name;
    }

    public java.lang.String getRefParentNE() {
        return refParentNE;
    }

    public java.lang.String getNativeId() {
        return nativeId;
    }

    public void setResId(java.lang.String val) {
        resId = val;
    }

    public void setName(java.lang.String val) {
        name = val;
    }

    public void setRefParentNE(java.lang.String val) {
        refParentNE = val;
    }

    public void setNativeId(java.lang.String val) {
        nativeId = val;
    }
}
