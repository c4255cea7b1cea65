/*
 * Holds one SNMP proxy rule: the proxy node name, the context engine, the target host, the
 * security name, and three integer codes for security level, security model and operation type.
 * The proxy name alone, after the VmfMO base check, decides equality and hash, so rules that
 * differ only in other fields compare equal. The nested constant holders name the integer codes
 * and match the ranges in the field comments. The setters store whatever Integer they are given,
 * including null.
 */
package com.huawei.vmf.adapter.fservice.channel.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * SNMP代理创建规则表
 *
 */
public class Rule extends VmfMO
{
    private static final long serialVersionUID = -8858675900777096448L;
    
    /**
     * Property key strings, each spelled like the field it names.
     */
    public static final String PROXY_NAME = "proxyName";
    
    public static final String CONTEXT_ENGINE_ID = "contextEngineID";
    
    public static final String TARGET_HOST_NAME = "targetHostName";
    
    public static final String SECURITY_NAME = "securityName";
    
    public static final String SECURITY_LEVEL = "securityLevel";
    
    public static final String SECURITY_MODEL = "securityModel";
    
    public static final String TYPE = "type";
    
    /**
     * 代理节点名
     */
    private String proxyName;
    
    /**
     * 所属上下文
     */
    private String contextEngineID;
    
    /**
     * 所属目标主机
     * 
     */
    private String targetHostName;
    
    /**
     * 安全名
     */
    private String securityName;
    
    /**
     * 安全级别 
     * 0—NO_AUTH_NO_PRIV；1—AUTHENTICATION；2—PRIVACY
     */
    private Integer securityLevel;
    
    /**
     * 安全模型 
     * 0—V1；1—V2c；2—V3
     */
    private Integer securityModel;
    
    /**
     * 操作类型 
     * 0—Read；1—Write；2—Trap；3—Inform
     */
    private Integer type;
    
    /**
     * Follows the same sequence as the other model classes: identity, the VmfMO base check, the
     * exact class, then proxyName through Objects.equals, where two nulls count as equal.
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
        Rule other = (Rule)obj;
        return Objects.equals(proxyName, other.proxyName);
    }
    
    public FeatureName getFeatureName()
    {
        return FeatureName.SNMP;
    }
    
    @Override
    public int hashCode()
    {
        // Folds proxyName into the base hash with the usual 31 multiplier. It uses only the field
        // that equals compares, so equal rules hash alike.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((proxyName == null) ? 0 : proxyName.hashCode());
        return result;
    }
    
    public String getContextEngineID()
    {
        return contextEngineID;
    }
    
    public String getProxyName()
    {
        return proxyName;
    }
    
    public Integer getSecurityLevel()
    {
        return securityLevel;
    }
    
    public Integer getSecurityModel()
    {
        return securityModel;
    }
    
    public String getSecurityName()
    {
        return securityName;
    }
    
    public String getTargetHostName()
    {
        return targetHostName;
    }
    
    /**
     * May return null when setType was never called, since the field is a boxed Integer with no
     * default.
     */
    public Integer getType()
    {
        return type;
    }
    
    public void setContextEngineID(String contextEngineID)
    {
        this.contextEngineID = contextEngineID;
    }
    
    public void setProxyName(String proxyName)
    {
        this.proxyName = proxyName;
    }
    
    public void setSecurityLevel(Integer securityLevel)
    {
        this.securityLevel = securityLevel;
    }
    
    public void setSecurityModel(Integer securityModel)
    {
        this.securityModel = securityModel;
    }
    
    public void setSecurityName(String securityName)
    {
        this.securityName = securityName;
    }
    
    public void setTargetHostName(String targetHostName)
    {
        this.targetHostName = targetHostName;
    }
    
    public void setType(Integer type)
    {
        this.type = type;
    }
    
    /**
     * Operation type codes for setType. For example, a rule stored with type 2 is TRAP and one
     * with type 3 is INFORM.
     */
    public static final class TYPE_ENUM
    {
        
        private static final long serialVersionUID = 1L;
        
        public static final Integer READ = Integer.valueOf(0);
        
        public static final Integer WRITE = Integer.valueOf(1);
        
        public static final Integer TRAP = Integer.valueOf(2);
        
        public static final Integer INFORM = Integer.valueOf(3);
    }
    
    /**
     * Security model codes for setSecurityModel run from 0 to 2, where V3 is 2 rather than 3.
     */
    public static final class SECURITY_MODEL_ENUM
    {
        
        private static final long serialVersionUID = 1L;
        
        public static final Integer V1 = Integer.valueOf(0);
        
        public static final Integer V2C = Integer.valueOf(1);
        
        public static final Integer V3 = Integer.valueOf(2);
    }
    
    /**
     * Security level codes for setSecurityLevel rise from 0 (no authentication, no privacy) to 2
     * (privacy).
     */
    public static final class SECURITY_LEVEL_ENUM
    {
        
        private static final long serialVersionUID = 1L;
        
        public static final Integer NO_AUTH_NO_PRIV = Integer.valueOf(0);
        
        public static final Integer AUTHENTICATION = Integer.valueOf(1);
        
        public static final Integer PRIVACY = Integer.valueOf(2);
    }
}
