/*
 * Holds the global SNMP agent settings: the supported protocol version code, the local engine ID
 * and the maximum message size. Equality and hash depend on engineID alone after the VmfMO base
 * check, so two settings with the same engine ID but different versions compare equal.
 * VERSION_ENUM names the codes that the version field takes.
 */
package com.huawei.vmf.adapter.fservice.channel.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * SNMP代理全局配置
 *
 */
public class SnmpGlobal extends VmfMO
{
    private static final long serialVersionUID = -3176674444929910577L;
    
    public static final String VERSION = "version";
    
    public static final String ENGINE_ID = "engineID";
    
    public static final String ENGINE_MAX_MESSAGE_SIZE = "engineMaxMessageSize";
    
    /**
     * 版本
     * 1—v1；2—v2c；3—v1v2c；4—v3；5—v1v3；6—v2v3；7—v1v2cv3
     */
    private Integer version;
    
    /**
     * 引擎ID
     * 
     */
    private String engineID;
    
    /**
     * 最大消息报文长度
     * 
     */
    private Integer engineMaxMessageSize;
    
    /**
     * Checks identity first, then the VmfMO base check, then the exact class. engineID is compared
     * with Objects.equals, so null matches null.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!super.equals(obj))
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        SnmpGlobal other = (SnmpGlobal)obj;
        return Objects.equals(engineID, other.engineID);
    }
    
    public FeatureName getFeatureName()
    {
        return FeatureName.SNMP;
    }
    
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // A null engineID adds 0, which leaves 31 times the base hash.
        result = prime * result + ((engineID == null) ? 0 : engineID.hashCode());
        return result;
    }
    
    public Integer getVersion()
    {
        return version;
    }
    
    public String getEngineID()
    {
        return engineID;
    }
    
    public Integer getEngineMaxMessageSize()
    {
        return engineMaxMessageSize;
    }
    
    public void setVersion(Integer version)
    {
        this.version = version;
    }
    
    public void setEngineID(String engineID)
    {
        this.engineID = engineID;
    }
    
    public void setEngineMaxMessageSize(Integer engineMaxMessageSize)
    {
        this.engineMaxMessageSize = engineMaxMessageSize;
    }
    
    /**
     * Version codes in which each combined code is the sum of its parts. For example, V1 (1) plus
     * V2C (2) gives V1V2C (3), and V1 + V2C + V3 (4) gives ALL (7). NONE (0) is not listed in the
     * field comment.
     */
    public static final class VERSION_ENUM
    {
        private static final long serialVersionUID = 1L;
        
        public static final Integer NONE = Integer.valueOf(0);
        
        public static final Integer V1 = Integer.valueOf(1);
        
        public static final Integer V2C = Integer.valueOf(2);
        
        public static final Integer V1V2C = Integer.valueOf(3);
        
        public static final Integer V3 = Integer.valueOf(4);
        
        public static final Integer V1V3 = Integer.valueOf(5);
        
        public static final Integer V2V3 = Integer.valueOf(6);
        
        public static final Integer ALL = Integer.valueOf(7);
    }
}
