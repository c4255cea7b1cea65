/*
 * Holds one BFD record for an etrunk: an enable flag, a detection multiplier, receive and transmit
 * intervals, an interface name and a session state, each a nullable wrapper filled through plain
 * setters. Identity is the superclass's equality plus etrunkId alone, and hashCode and equals
 * agree on that single field. The public string constants spell each field's name exactly. The
 * nested holder classes list the integer codes for isBfdEnable and bfdState. EtrunkInstance keeps
 * one of these in its etrunkBfd field.
 */
package com.huawei.vmf.adapter.fservice.etrunk.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 *
 * 功能描述
 *BFD信息表
 */

public class EtrunkBfd extends VmfMO {

    private static final long serialVersionUID = 5636059471425766036L;
    
    /**
     * etrunkId：访问路径敏感
     */
    public static final String ETRUNK_ID = "etrunkId";
    
    /**
     * isBfdEnable：查询字段
     */
    public static final String IS_BFD_ENABLE = "isBfdEnable";
    
    /**
     * detectMulti：查询字段
     */
    public static final String DETECT_MULTI = "detectMulti";
    
    /**
     * minRxInterval：查询字段
     */
    public static final String MIN_RX_INTERVAL = "minRxInterval";
    
    /**
     * minTxInterval：查询字段
     */
    public static final String MIN_TX_INTERVAL = "minTxInterval";
    
    /**
     * ifName：查询字段
     */
    public static final String IF_NAME = "ifName";
    
    /**
     * bfdState：查询字段
     */
    public static final String BFD_STATE = "bfdState";

    /**
     * etrunkId：访问路径敏感
     */
    private Integer etrunkId; 

    /**
     * isBfdEnable：查询字段
     */
    private Integer isBfdEnable; 

    /**
     * detectMulti：查询字段
     */
    private Integer detectMulti; 

    /**
     * minRxInterval：查询字段
     */
    private Integer minRxInterval; 

    /**
     * minTxInterval：查询字段
     */
    private Integer minTxInterval; 

    /**
     * ifName：查询字段
     */
    private String ifName; 

    /**
     * bfdState：查询字段
     */
    private Integer bfdState;

    /**
     * @return FeatureName
     */
    public FeatureName getFeatureName() {
        // Returns the same ETRUNK tag as the other etrunk model classes.
        return FeatureName.ETRUNK;
    }

    /**
     * 
     * @return int
     */
    public int hashCode() {
        final int prime = 31;
        // Starts from the superclass hash, so whatever VmfMO contributes is folded in before
        // etrunkId.
        int result = super.hashCode();
        // A null etrunkId adds 0. Example: a super hash of 7 and etrunkId 5 give 31*7+5 = 222, and
        // with etrunkId null the result is 217. Int overflow wraps silently.
        result = prime * result + ((etrunkId == null) ? 0 : etrunkId.hashCode());
        return result;
    }

    /**
     * 
     * @param obj Object
     * @return boolean
     */
    public boolean equals(Object obj) {
        if (this == obj)
        {
            return true;
        }
        // Beyond the superclass check, only etrunkId is compared, so records that differ only in
        // bfdState or intervals are equal. Changing etrunkId while the object is in a hash set, or
        // is a map key, makes it unreachable there.
        if (!super.equals(obj))
        {
            return false;
        }
        // Rejects any object whose class differs, subclasses included, even with the same
        // etrunkId.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        EtrunkBfd other = (EtrunkBfd)obj;
        // Objects.equals counts two null etrunkIds as equal.
        return Objects.equals(etrunkId, other.etrunkId);
    }

    /**
     * 获取etrunkId
     * @return etrunkId
     */
    public Integer getEtrunkId() {
        return etrunkId;
    }

    /**
     * 获取isBfdEnable
     * @return isBfdEnable
     */
    public Integer getIsBfdEnable() {
        return isBfdEnable;
    }

    /**
     * 获取detectMulti
     * @return detectMulti
     */
    public Integer getDetectMulti() {
        return detectMulti;
    }

    /**
     * 获取minRxInterval
     * @return minRxInterval
     */
    public Integer getMinRxInterval() {
        return minRxInterval;
    }

    /**
     * 获取minTxInterval
     * @return minTxInterval
     */
    public Integer getMinTxInterval() {
        return minTxInterval;
    }

    /**
     * 获取ifName
     * @return ifName
     */
    public String getIfName() {
        return ifName;
    }

    /**
     * 获取bfdState
     * @return bfdState
     */
    public Integer getBfdState() {
        return bfdState;
    }

    /**
     * 参数etrunkId
     * @param etrunkId Integer
     */
    public void setEtrunkId(Integer etrunkId) {
        this.etrunkId = etrunkId;
    }

    /**
     * 参数isBfdEnable
     * @param isBfdEnable Integer
     */
    public void setIsBfdEnable(Integer isBfdEnable) {
        this.isBfdEnable = isBfdEnable;
    }

    /**
     * 参数detectMulti
     * @param detectMulti Integer
     */
    public void setDetectMulti(Integer detectMulti) {
        this.detectMulti = detectMulti;
    }

    /**
     * 参数minRxInterval
     * @param minRxInterval Integer
     */
    public void setMinRxInterval(Integer minRxInterval) {
        this.minRxInterval = minRxInterval;
    }

    /**
     * 参数minTxInterval
     * @param minTxInterval Integer
     */
    public void setMinTxInterval(Integer minTxInterval) {
        this.minTxInterval = minTxInterval;
    }

    /**
     * 参数ifName
     * @param ifName String
     */
    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    /**
     * 参数bfdState
     * @param bfdState Integer
     */
    public void setBfdState(Integer bfdState) {
        this.bfdState = bfdState;
    }

    /**
     * IS_BFD_ENABLE_ENUM
     *
     */
    public static final class IS_BFD_ENABLE_ENUM{
        private static final long serialVersionUID = 1L;
        /**
         * Codes for isBfdEnable are 0 for off and 1 for on. EtrunkInstance.SEQUENCE_ENABLE_ENUM
         * uses the reverse, with 0 meaning enabled.
         */
        public static final Integer DISABLE = 0;
        public static final Integer ENABLE = 1;
    }
    /**
     * BFD_STATE_ENUM
     *
     */
    public static final class BFD_STATE_ENUM{
        private static final long serialVersionUID = 1L;
        /**
         * Codes for bfdState are listed highest first: UP 2, DOWN 1, UNKNOWN 0.
         * EtrunkInterface.PHY_STATE_ENUM numbers up and down the other way round.
         */
        public static final Integer UP = 2;
        public static final Integer DOWN = 1;
        public static final Integer UNKNOWN = 0;
    }
}
