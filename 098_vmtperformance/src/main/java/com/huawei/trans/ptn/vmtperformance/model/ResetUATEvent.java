/*
 * Describes a clear request for a performance event on one instance, on top of VmfMO, holding the
 * instance type name, instance name and indicator name plus chassis and board numbers. The string
 * constants give the field names as text. Identity is base state, exact class and the three names,
 * compared with nulls handled, and hashCode folds those same names onto the base hash. Chassis and
 * board can be read and set but never affect equals or hashCode.
 */
package com.huawei.trans.ptn.vmtperformance.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * 清除性能告警信息
 *
 */
public class ResetUATEvent extends VmfMO {
    
    /** serialVersionUID */
    private static final long serialVersionUID = -1229584985546650491L;
    
    /** instancetypename */
    public static final String INSTANCE_TYPE_NAME = "instanceTypeName";
    
    /** instance name */
    public static final String INSTANCE_NAME = "instanceName";
    
    /** indicatorname */
    public static final String INDICATOR_NAME = "indicatorName";
    
    /** 机框 **/
    public static final String CHASSIS_NAME = "chassis";

    /** 槽位 **/
    public static final String BOARD_NAME = "board";
    
    /** 实例类型名称 **/
    private String instanceTypeName;
    
    /** 实例名称 **/
    private String instanceName;
    
    /** 指标名称 **/
    private String indicatorName;
    
    /** 机框 **/
    private Integer chassis;

    /** 槽位 **/
    private Integer board;

    /**
     * getFeatureName
     * 
     * @return FeatureName
     */
    public FeatureName getFeatureName() {
        // The feature is PM for every instance.
        return FeatureName.PM;
    }

    /**
     * hashCode
     * 
     * @return int
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        // Starts from the base hash and folds in the three names with 31 as the multiplier and 0
        // for null. For example, a base hash of 2 with all names null gives 2 * 29791 = 59582.
        int result = super.hashCode();
        result =
                prime * result
                        + ((this.indicatorName == null) ? 0 : this.indicatorName.hashCode());
        result =
                prime * result
                        + ((this.instanceName == null) ? 0 : this.instanceName.hashCode());
        result =
                prime * result
                        + ((this.instanceTypeName == null) ? 0 : this.instanceTypeName.hashCode());
        return result;
    }

    /**
     * equals
     * 
     * @param obj
     *            Object
     * @return boolean
     */
    @Override
    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // A base class mismatch returns false before any name is compared.
        if (!super.equals(obj)) {
            return false;
        }
        // An exact class match is needed, so subclasses never compare equal.
        if (null != obj && this.getClass() != obj.getClass()) {
            return false;
        }
        ResetUATEvent other = (ResetUATEvent) obj;
        // For each name, both null counts as a match; otherwise this side's equals decides.
        if (this.indicatorName == null) {
            if (other.indicatorName != null) {
                return false;
            }
        }
        else if (!this.indicatorName.equals(other.indicatorName)) {
            return false;
        }
        if (this.instanceName == null) {
            if (other.instanceName != null) {
                return false;
            }
        }
        else if (!this.instanceName.equals(other.instanceName)) {
            return false;
        }
        if (this.instanceTypeName == null) {
            if (other.instanceTypeName != null) {
                return false;
            }
        }
        else if (!this.instanceTypeName.equals(other.instanceTypeName)) {
            return false;
        }
        return true;
    }

    public String getInstanceTypeName() {
        return instanceTypeName;
    }

    public String getInstanceName() {
        return instanceName;
    }

    public String getIndicatorName() {
        return indicatorName;
    }

    /**
     * Returns null until setChassis is called; like board, this field is left out of identity.
     */
    public Integer getChassis() {
        return chassis;
    }

    public Integer getBoard() {
        return board;
    }

    /**
     * @param instanceTypeName the instanceTypeName to set
     */
    public void setInstanceTypeName(String instanceTypeName) {
        this.instanceTypeName = instanceTypeName;
    }

    /**
     * @param instanceName the instanceName to set
     */
    public void setInstanceName(String instanceName) {
        this.instanceName = instanceName;
    }

    /**
     * @param indicatorName the indicatorName to set
     */
    public void setIndicatorName(String indicatorName) {
        this.indicatorName = indicatorName;
    }

    /**
     * @param chassis the chassis to set
     */
    public void setChassis(Integer chassis) {
        this.chassis = chassis;
    }

    /**
     * @param board the board to set
     */
    public void setBoard(Integer board) {
        this.board = board;
    }
}
