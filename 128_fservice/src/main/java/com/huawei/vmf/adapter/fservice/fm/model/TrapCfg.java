/*
 * Alarm configuration for the FM feature: one trap, its feature name, and an on/off status,
 * identified by trap name plus feature name.
 */
package com.huawei.vmf.adapter.fservice.fm.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 告警配置
 */
public class TrapCfg extends VmfMO {
    private static final long serialVersionUID = 5387799477422792411L;
    /**
     * 属性名称常量 key
     */
    public static final String TRAP_NAME = "trapName";             //告警名称
    public static final String TRAP_CFG_STATUS = "trapCfgStatus";  //告警是否发送消息到 客户端
    public static final String TRAP_FEATURE_NAME = "trapFeatureName";   //告警对应的特性名称
    
    // ID字段
    private String trapName;                                       //告警名称
    private String trapFeatureName;                                //告警模块名称
    // 其他字段
    private Integer trapCfgStatus;                                   //配置状态  0:关闭 1:打开
    
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.FM;
    }
    
    /**
     * Hashes the same fields that equals compares, so changing trapCfgStatus does not move an
     * entry in a hash-based collection.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((getTrapName() == null) ? 0 : getTrapName().hashCode());
        result = prime * result + ((getTrapFeatureName() == null) ? 0 : getTrapFeatureName().hashCode());
        return result;
    }

    /**
     * Two configs that differ only in trapCfgStatus are equal, and the getClass comparison means a
     * subclass instance never equals a TrapCfg.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        TrapCfg other = (TrapCfg) obj;
        return Objects.equals(trapName, other.trapName) && Objects.equals(trapFeatureName, other.trapFeatureName);
    }
    
    public String getTrapName() {
        return trapName;
    }
    
    public String getTrapFeatureName() {
        return trapFeatureName;
    }
    
    public Integer getTrapCfgStatus() {
        return trapCfgStatus;
    }
    
    public void setTrapName(String trapName) {
        this.trapName = trapName;
    }
    
    public void setTrapFeatureName(String trapFeatureName) {
        this.trapFeatureName = trapFeatureName;
    }
    
    public void setTrapCfgStatus(Integer trapCfgStatus) {
        this.trapCfgStatus = trapCfgStatus;
    }
    
    /**
     * Status codes for trapCfgStatus; they are boxed Integer objects, so compare them with equals.
     */
    public static final class TRAP_CFG_STATUS_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer OFF = Integer.valueOf(0);
        public static final Integer ON = Integer.valueOf(1);
        public static final Integer INVALID = Integer.valueOf(-1);
    }
}
