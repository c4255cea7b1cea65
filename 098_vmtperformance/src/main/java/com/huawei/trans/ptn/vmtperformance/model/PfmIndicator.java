/*
 * Describes one performance indicator on top of VmfMO: its instance type name, indicator name,
 * measurement type and counter type, all strings set through setters. The two public constants
 * hold, as text, the names of the instanceTypeName and indicatorName fields. equals checks base
 * state, then the exact class, then each of the four fields with nulls handled. hashCode folds the
 * same four fields onto the base hash, so equal objects hash alike. getFeatureName reports the PM
 * feature.
 */
package com.huawei.trans.ptn.vmtperformance.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * 性能指标表。
 */
public class PfmIndicator extends VmfMO {
    
    /** 实例类型名称，列名instanceTypeName **/
    public static final String INSTYPE = "instanceTypeName";
    
    /** 指标名称，列名indicatorName **/
    public static final String INDICATORNAME = "indicatorName";
    
    /** 序列化 **/
    private static final long serialVersionUID = 5487292030861943891L;
    
    /** 实例类型名称 **/
    private String instanceTypeName;
    
    /** 指标名称 **/
    private String indicatorName;
    
    /** 指标度量类型 **/
    private String indicatorType;

    /** 指标计数类型 **/
    private String indicatorCounterType;

    /** toString */
    @Override
    public String toString() {
        // All four own fields are printed in declaration order; nothing from the base class
        // appears.
        StringBuffer tmpStr = new StringBuffer();
        tmpStr.append("PfmIndicator [instanceTypeName = ");
        tmpStr.append(this.instanceTypeName);
        tmpStr.append(", indicatorName = ");
        tmpStr.append(this.indicatorName);
        tmpStr.append(", indicatorType = ");
        tmpStr.append(this.indicatorType);
        tmpStr.append(", indicatorCounterType = ");
        tmpStr.append(this.indicatorCounterType);
        tmpStr.append("]");
        return tmpStr.toString();
    }
    
    /**
     * getFeatureName
     * 
     * @return FeatureName
     */
    public FeatureName getFeatureName() {
        // The feature is fixed as PM for every instance.
        return FeatureName.PM;
    }
    
    /** equals */
    @Override
    public boolean equals(Object obj) {
        // A null argument returns false before its class or fields are read.
        if (null == obj) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // Base class equality must hold before the four fields here are compared.
        if (!super.equals(obj)) {
            return false;
        }
        // Only an object of exactly this class can match; a subclass instance returns false.
        if (null != obj && this.getClass() != obj.getClass()) {
            return false;
        }
        PfmIndicator other = (PfmIndicator) obj;
        // For each field, both null counts as equal; otherwise this side's String.equals decides,
        // which also covers a null on the other side.
        if (this.instanceTypeName == null) {
            if (other.instanceTypeName != null) {
                return false;
            }
        }
        else if (!this.instanceTypeName.equals(other.instanceTypeName)) {
            return false;
        }
        if (this.indicatorName == null) {
            if (other.indicatorName != null) {
                return false;
            }
        }
        else if (!this.indicatorName.equals(other.indicatorName)) {
            return false;
        }
        
        if (this.indicatorName == null) {
            if (other.indicatorName != null) {
                return false;
            }
        }
        else if (!this.indicatorName.equals(other.indicatorName)) {
            return false;
        }
        // The measurement type and counter type are compared the same way and both take part in
        // identity.
        if (this.indicatorType == null) {
            if (other.indicatorType != null) {
                return false;
            }
        }
        else if (!this.indicatorType.equals(other.indicatorType)) {
            return false;
        }
        if (this.indicatorCounterType == null) {
            if (other.indicatorCounterType != null) {
                return false;
            }
        }
        else if (!this.indicatorCounterType.equals(other.indicatorCounterType)) {
            return false;
        }
        return true;
    }
    
    // 默认构造函数
    public PfmIndicator() {}

    /** @return the instanceTypeName */
    public String getInstanceTypeName() {
        return this.instanceTypeName;
    }

    /** @return the indicatorName */
    public String getIndicatorName() {
        return this.indicatorName;
    }

    /** @return the indicatorType */
    public String getIndicatorType() {
        return this.indicatorType;
    }

    /** @return the indicatorCounterType */
    public String getIndicatorCounterType() {
        return this.indicatorCounterType;
    }

    /** @param instanceTypeName the instanceTypeName to set */
    public void setInstanceTypeName(String instanceTypeName) {
        this.instanceTypeName = instanceTypeName;
    }

    /** @param indicatorName the indicatorName to set */
    public void setIndicatorName(String indicatorName) {
        this.indicatorName = indicatorName;
    }

    /** @param indicatorType the indicatorType to set */
    public void setIndicatorType(String indicatorType) {
        this.indicatorType = indicatorType;
    }

    /** @param indicatorCounterType the indicatorCounterType to set */
    public void setIndicatorCounterType(String indicatorCounterType) {
        this.indicatorCounterType = indicatorCounterType;
    }

    @Override
    public int hashCode() {
        
        final int prime = 31;
        // Starts from the base hash and folds the four fields in with 31 as the multiplier, null
        // adding 0; with a base hash of 0, instanceTypeName "a" (hash 97) and the rest null, the
        // steps give 97, 3007, 93217 and finally 2889727.
        int result = super.hashCode();
        result =
                prime
                        * result
                        + ((this.instanceTypeName == null) ? 0 : this.instanceTypeName.hashCode());
        result =
                prime * result
                        + ((this.indicatorName == null) ? 0 : this.indicatorName.hashCode());
        result =
                prime * result
                        + ((this.indicatorType == null) ? 0 : this.indicatorType.hashCode());
        result =
                prime * result
                        + ((this.indicatorCounterType == null) ? 0 : this.indicatorCounterType.hashCode());
        return result;
    }
}
