/*
 * Holds one SNMP target host entry: the target name, timeout, security name, security model and
 * level codes, interface, address, port, transport domain code and VPN instance name. Only
 * targetName, after the VmfMO base check, decides equality and hash, which keeps to the class
 * comment's rule that targets are indexed by name. Three nested constant holders name the integer
 * codes for security model, security level and domain.
 */
package com.huawei.vmf.adapter.fservice.channel.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * SNMP代理目标主机表 目标主机按照NAME索引
 *
 */
public class TargetHost extends VmfMO
{
    private static final long serialVersionUID = 4936988131377528844L;
    
    /**
     * Property key strings, each matching the name of the field it stands for.
     */
    public static final String TARGET_NAME = "targetName";
    
    public static final String TIMEOUT = "timeout";
    
    public static final String SECURITY_NAME = "securityName";
    
    public static final String SECURITY_MODEL = "securityModel";
    
    public static final String SECURITY_LEVEL = "securityLevel";
    
    public static final String INTERFACE_NAME = "interfaceName";
    
    public static final String ADDRESS = "address";
    
    public static final String PORT_NUMBER = "portNumber";
    
    public static final String DOMAIN = "domain";
    
    public static final String VPN_INSTANCE_NAME = "vpnInstanceName";
    
    /**
     * 名称
     */
    private String targetName;
    
    /**
     * 超时时间
     */
    private Integer timeout;
    
    /**
     * 安全名
     */
    private String securityName;
    
    /**
     * 安全模型 0—V1；1—V2c；2—V3
     */
    private Integer securityModel;
    
    /**
     * 安全级别 0—NO_AUTH_NO_PRIV；1—AUTHENTICATION；2—PRIVACY
     */
    private Integer securityLevel;
    
    /**
     * 接口名称
     */
    private String interfaceName;
    
    /**
     * 目标地址
     */
    private String address;
    
    /**
     * 端口号
     */
    private Long portNumber;
    
    /**
     * 传输域 0—SNMP_UDPDOMAIN
     */
    private Integer domain;
    
    /**
     * VPN实例名
     */
    private String vpnInstanceName;
    
    /**
     * Runs the identity, VmfMO base and exact-class checks before comparing targetName
     * null-safely. A changed address or port does not make two hosts unequal.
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
        TargetHost other = (TargetHost)obj;
        return Objects.equals(targetName, other.targetName);
    }
    
    public FeatureName getFeatureName()
    {
        return FeatureName.SNMP;
    }
    
    @Override
    public int hashCode()
    {
        // Combines the base hash with the targetName hash. With targetName "a" (hash 97), the
        // result is 31 times the base hash plus 97.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((targetName == null) ? 0 : targetName.hashCode());
        return result;
    }
    
    public String getAddress()
    {
        return address;
    }
    
    public Integer getDomain()
    {
        return domain;
    }
    
    public String getInterfaceName()
    {
        return interfaceName;
    }
    
    /**
     * The port number is held as a Long, so a caller that unboxes it must handle null when
     * setPortNumber was never called.
     */
    public Long getPortNumber()
    {
        return portNumber;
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
    
    public String getTargetName()
    {
        return targetName;
    }
    
    /**
     * Returns the boxed timeout, or null if setTimeout was never called.
     */
    public Integer getTimeout()
    {
        return timeout;
    }
    
    public String getVpnInstanceName()
    {
        return vpnInstanceName;
    }
    
    public void setAddress(String address)
    {
        this.address = address;
    }
    
    /**
     * Stores the code as given. SNMP_UDPDOMAIN (0) is the only value named in DOMAIN_ENUM.
     */
    public void setDomain(Integer domain)
    {
        this.domain = domain;
    }
    
    public void setInterfaceName(String interfaceName)
    {
        this.interfaceName = interfaceName;
    }
    
    public void setPortNumber(Long portNumber)
    {
        this.portNumber = portNumber;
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
    
    public void setTargetName(String targetName)
    {
        this.targetName = targetName;
    }
    
    public void setTimeout(Integer timeout)
    {
        this.timeout = timeout;
    }
    
    public void setVpnInstanceName(String vpnInstanceName)
    {
        this.vpnInstanceName = vpnInstanceName;
    }
    
    /**
     * Holds the same 0 to 2 security model codes as Rule.SECURITY_MODEL_ENUM, kept as a separate
     * holder in this class.
     */
    public static final class SECURITY_MODEL_ENUM
    {
        
        private static final long serialVersionUID = 1L;
        
        public static final Integer V1 = Integer.valueOf(0);
        
        public static final Integer V2C = Integer.valueOf(1);
        
        public static final Integer V3 = Integer.valueOf(2);
    }
    
    /**
     * Security level codes 0 to 2, with the same values as Rule.SECURITY_LEVEL_ENUM.
     */
    public static final class SECURITY_LEVEL_ENUM
    {
        
        private static final long serialVersionUID = 1L;
        
        public static final Integer NO_AUTH_NO_PRIV = Integer.valueOf(0);
        
        public static final Integer AUTHENTICATION = Integer.valueOf(1);
        
        public static final Integer PRIVACY = Integer.valueOf(2);
    }
    
    /**
     * Defines a single domain code, 0, for SNMP over UDP.
     */
    public static final class DOMAIN_ENUM
    {
        
        private static final long serialVersionUID = 1L;
        
        public static final Integer SNMP_UDPDOMAIN = Integer.valueOf(0);
    }
}
