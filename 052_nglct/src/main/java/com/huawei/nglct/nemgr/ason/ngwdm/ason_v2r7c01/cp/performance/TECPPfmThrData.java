/*
 * Value object for one performance threshold: an event ID and name, a period, a threshold type,
 * object and text fields, and the current, default, maximum and minimum values with a unit.
 * Equality and hashing use only peid, period and usType, so two objects that differ only in their
 * values count as the same threshold. toRowParams flattens every field into a RowParams row of
 * string params, and clone gives a copy that a caller can then change for a second row.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c01.cp.performance;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;

/**
 * name: TECPPfmThrData
 */
public class TECPPfmThrData implements Cloneable {

    /**
     * -1 here, and in period, usType, objType and textLen, is the value a field keeps until its
     * setter is called.
     */
    private int peid = -1;

    private String peName = "";

    private int period = -1;

    private int usType = -1;

    private int objType = -1;

    private int textLen = -1;

    private String textParam = "";

    // 默认值
    private long defaultValue = 0;

    // 门限
    private long thrValue = 0;

    // 单位
    private double m_dUnit = 0;

    // 最大值
    private long maxValue = 0;

    // 最小值
    private long minValue = 0;

    /**
     * HashCode
     * 
     * @return hashCode
     */
    @Override
    public int hashCode() {
        // Mixes the same three fields that equals compares, so equal objects always hash alike;
        // the value fields play no part.
        int PRIME = 37;
        int result = 17;
        result = PRIME * result + peid;
        result = PRIME * result + period;
        result = PRIME * result + usType;
        return result;
    }

    /**
     * 比较
     * 
     * @param obj 对象
     * @return 是否相等
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof TECPPfmThrData)) {
            return false;
        }

        TECPPfmThrData other = (TECPPfmThrData) obj;

        // Unit, values, name and text fields are ignored here, so two thresholds with the same
        // peid, period and usType are equal even when their values differ.
        return (peid == other.peid) && (period == other.period) && (usType == other.usType);
    }

    /**
     * 获得单位
     * 
     * @return 单位
     */
    public double getM_dUnit() {
        return m_dUnit;
    }

    /**
     * 获得最大值
     * 
     * @return 最大值
     */
    public long getMaxValue() {
        return maxValue;
    }

    /**
     * get
     * 
     * @return get
     */
    public int getObjType() {
        return objType;
    }

    /**
     * set
     * 
     * @param objType objType
     */
    public void setObjType(int objType) {
        this.objType = objType;
    }

    /**
     * get
     * 
     * @return get
     */
    public int getTextLen() {
        return textLen;
    }

    /**
     * set
     * 
     * @param textLen textLen
     */
    public void setTextLen(int textLen) {
        this.textLen = textLen;
    }

    /**
     * get
     * 
     * @return get
     */
    public String getTextParam() {
        return textParam;
    }

    /**
     * set
     * 
     * @param textParam textParam
     */
    public void setTextParam(String textParam) {
        this.textParam = textParam;
    }

    /**
     * 设置最大值
     * 
     * @param maxValue 最大值
     */
    public void setMaxValue(long maxValue) {
        this.maxValue = maxValue;
    }

    /**
     * 获得最小值
     * 
     * @return 最小值
     */
    public long getMinValue() {
        return minValue;
    }

    /**
     * 设置最小值
     * 
     * @param minValue 最小值
     */
    public void setMinValue(long minValue) {
        this.minValue = minValue;
    }

    /**
     * 获得默认值
     * 
     * @return 默认值
     */
    public long getDefaultValue() {
        return defaultValue;
    }

    /**
     * 设置默认值
     * 
     * @param defaultValue 默认值
     */
    public void setDefaultValue(long defaultValue) {
        this.defaultValue = defaultValue;
    }

    /**
     * 获得门限值
     * 
     * @return 门限值
     */
    public long getThrValue() {
        return thrValue;
    }

    /**
     * 设置门限值
     * 
     * @param thrValue 门限值
     */
    public void setThrValue(long thrValue) {
        this.thrValue = thrValue;
    }

    /**
     * 设置单位
     * 
     * @param unit 单位
     */
    public void setM_dUnit(double unit) {
        this.m_dUnit = unit;
    }

    /**
     * 获得pmid
     * 
     * @return pmid
     */
    public int getPeid() {
        return peid;
    }

    /**
     * 设置pmid
     * 
     * @param peid pmid
     */
    public void setPeid(int peid) {
        this.peid = peid;
    }

    /**
     * 性能事件名称
     * 
     * @return String
     */
    public String getPeName() {
        return peName;
    }

    /**
     * 性能事件名称
     * 
     * @param peName String
     */
    public void setPeName(String peName) {
        this.peName = peName;
    }

    /**
     * 获得周期
     * 
     * @return 周期
     */
    public int getPeriod() {
        return period;
    }

    /**
     * 设置周期
     * 
     * @param period 周期
     */
    public void setPeriod(int period) {
        this.period = period;
    }

    /**
     * 获得门限类型
     * 
     * @return 类型
     */
    public int getUsType() {
        return usType;
    }

    /**
     * 转化成rowParams
     * 
     * @return rowParams
     */
    public RowParams toRowParams() {
        RowParams rowParams = new RowParams();
        rowParams.addParam(new Param("peid", String.valueOf(peid)));
        rowParams.addParam(new Param("peName", peName));
        rowParams.addParam(new Param("period", String.valueOf(period)));
        rowParams.addParam(new Param("usType", String.valueOf(usType)));
        rowParams.addParam(new Param("objType", String.valueOf(objType)));
        rowParams.addParam(new Param("textLen", String.valueOf(textLen)));
        // String.valueOf turns a textParam that was set to null into the text "null" instead of
        // failing.
        rowParams.addParam(new Param("textParam", String.valueOf(textParam)));

        // Goes through Double.intValue, so the default is cut to int range: for example 5000000000
        // comes out as 2147483647, unlike the other longs, which are written in full.
        rowParams.addParam(new Param("defaultValue", String.valueOf(new Double(defaultValue).intValue())));
        // The threshold value is published under the name "peValue", not under the field's own
        // name.
        rowParams.addParam(new Param("peValue", String.valueOf(thrValue)));
        rowParams.addParam(new Param("m_dUnit", String.valueOf(m_dUnit)));
        rowParams.addParam(new Param("maxValue", Long.toString(maxValue)));
        rowParams.addParam(new Param("minValue", Long.toString(minValue)));
        return rowParams;
    }

    /**
     * 设置门限类型
     * 
     * @param usType 门限类型
     */
    public void setUsType(int usType) {
        this.usType = usType;
    }

    @Override
    public Object clone() {
        try {
            // Field-by-field copy; every field is a primitive or an immutable String, so changing
            // the copy through its setters leaves the original as it was.
            return super.clone();
        } catch (CloneNotSupportedException cpe) {
            // Unreachable in practice, because the class implements Cloneable.
            throw new InternalError();
        }
    }

}
