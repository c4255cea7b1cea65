/*
 * Carries a protection switch request, such as lock, force or manual switch, for one E-TREE APS
 * group identified by eTreeApsId, and is tagged L2VPN. It extends VmfMO, and beyond the parent
 * comparison its identity is that id alone, so two requests for the same group with different
 * switch types are equal.
 */
package com.huawei.vmf.adapter.fservice.mcast.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 手动或强制切换MCE树叶子节点表
 */
public class ProtectSwitchETreeAps extends VmfMO{

    /**
     * 默认序列化ID
     */
    private static final long serialVersionUID = 2206751443517704413L;

    /**
     * 主备保护组索引
     */
    private Integer eTreeApsId;
    
    /**
     * 切换类型
     */
    private Integer protectSwitchType;
    
    // 属性名称定义
    /**
     * 切换类型
     */
    public static final String PROTECT_SWITCH_TYPE = "protectSwitchType";
    /**
     * 主备保护组索引
     */
    public static final String ETREE_APS_ID = "eTreeApsId";
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        ProtectSwitchETreeAps other = (ProtectSwitchETreeAps)obj;
        return Objects.equals(eTreeApsId, other.eTreeApsId);
    }
    
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.L2VPN;
    }
    
    /**
     * Only lowercase-e accessors exist for eTreeApsId here.
     */
    public Integer geteTreeApsId() {
        return eTreeApsId;
    }
    
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Parent hash times 31 plus the id's hash, 0 for null; a parent hash of 2 and id 9 give
        // 71.
        result = prime * result + (eTreeApsId == null ? 0 : eTreeApsId.hashCode());
        return result;
    }
    
    public void seteTreeApsId(Integer eTreeApsId) {
        this.eTreeApsId = eTreeApsId;
    }

    public Integer getProtectSwitchType() {
        return protectSwitchType;
    }

    public void setProtectSwitchType(Integer protectSwitchType) {
        this.protectSwitchType = protectSwitchType;
    }
     
    /**
     * Codes for protectSwitchType, listed out of numeric order: CLEAR 0, LOCK 1, FORCE 2,
     * MANUAL_TO_WORK 3, MANUAL_TO_PROTECT 4, EXERCISE 5.
     */
    public static final class PROTECT_SWITCH_TYPE_ENUM {
        public static final Integer LOCK = 1;
        public static final Integer CLEAR = 0;
        public static final Integer MANUAL_TO_PROTECT = 4;
        public static final Integer FORCE = 2;
        public static final Integer EXERCISE = 5;
        public static final Integer MANUAL_TO_WORK = 3;
        private static final long serialVersionUID = 1L;
    }
    
}
