/*
 * Carries the global disaster-recovery settings: the redundancy model, the hot or cold mode, and
 * the source and peer addresses. It only holds values through getters and setters. It does not
 * override equals or hashCode, so comparisons fall back to whatever the superclass defines.
 */
package com.huawei.vmf.adapter.fservice.disasterrecovery.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class DisasterRecoveryGlobal extends VmfMO {
    private static final long serialVersionUID = 5339643791067848253L;

    /**
     * 热备模型
     */
    public static final String DISASTER_RECOVERY_MODEL = "disasterRecoveryModel";
    
    /**
     * 热备模式
     */
    public static final String DISASTER_RECOVERY_MODE = "disasterRecoveryMode";
    
    /**
     * 源IP地址
     */
    public static final String SOURCE_IP_ADDRESS = "sourceIpAddress";
    
    /**
     * 对端IP地址
     */
    public static final String PEER_IP_ADDRESS = "peerIpAddress";
    
    /**
     * 热备模型：主备、双活
     */
    public static final class DISASTER_RECOVERY_MODEL_ENUM {
        /**
         * Model codes start at 1. Unlike the mode codes below, there is no 0 or NONE entry, so an
         * unset model stays null in the field.
         */
        public static final Integer ACTIVE_STANDBY = 1;
        public static final Integer DUAL_ACTIVE = 2;
    }
    
    /**
     * 热备模式：热备和冷备
     */
    public static final class DISASTER_RECOVERY_MODE_ENUM {
        /**
         * Mode codes use 1 and 2 for the two modes and 0 for no mode. NONE is declared last but
         * holds the smallest value.
         */
        public static final Integer HOT = 1;
        public static final Integer COLD = 2;
        public static final Integer NONE = 0;
    }
    
    /**
     * 热备模型
     */
    private Integer disasterRecoveryModel;
    
    /**
     * 热备模式：热备和冷备
     */
    private Integer disasterRecoveryMode;
    
    /**
     * 源IP地址
     */
    private String sourceIpAddress;
    
    /**
     * 对端IP地址
     */
    private String peerIpAddress;

    public FeatureName getFeatureName() {
        return FeatureName.DISASTERRECOVERY;
    }

    public Integer getDisasterRecoveryModel() {
        return disasterRecoveryModel;
    }

    public Integer getDisasterRecoveryMode() {
        return disasterRecoveryMode;
    }

    public String getSourceIpAddress() {
        return sourceIpAddress;
    }

    public String getPeerIpAddress() {
        return peerIpAddress;
    }


    public void setDisasterRecoveryModel(Integer disasterRecoveryModel) {
        this.disasterRecoveryModel = disasterRecoveryModel;
    }

    /**
     * Stores the Integer as given. Nothing checks it against the mode codes, so any number or null
     * is accepted.
     */
    public void setDisasterRecoveryMode(Integer disasterRecoveryMode) {
        this.disasterRecoveryMode = disasterRecoveryMode;
    }

    public void setSourceIpAddress(String sourceIpAddress) {
        this.sourceIpAddress = sourceIpAddress;
    }

    public void setPeerIpAddress(String peerIpAddress) {
        this.peerIpAddress = peerIpAddress;
    }
}
