/*
 * Holds one SSH client key entry that links a key name to a server name and a public key type. It
 * reports itself under the SSHC feature instead of SNMP. Equality and hash combine serverName and
 * pubKeyType after the VmfMO base check. keyName takes no part, so two entries for the same server
 * and key type are equal whatever their key names.
 */
package com.huawei.vmf.adapter.fservice.channel.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * SSH客户端密钥表
 *
 */
public class SshClientKeyCfg extends VmfMO
{
    private static final long serialVersionUID = 3603612456219918034L;
    
    public static final String KEY_NAME = "keyName";
    
    public static final String SERVER_NAME = "serverName";
    
    public static final String PUB_KEY_TYPE = "pubKeyType";
    
    private String keyName;
    
    private String serverName;
    
    private String pubKeyType;
    
    /**
     * After the identity, base and exact-class checks, both serverName and pubKeyType must match,
     * and either may be null on both sides.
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
        SshClientKeyCfg other = (SshClientKeyCfg)obj;
        return Objects.equals(serverName, other.serverName) && Objects.equals(pubKeyType, other.pubKeyType);
    }
    
    public FeatureName getFeatureName()
    {
        return FeatureName.SSHC;
    }
    
    @Override
    public int hashCode()
    {
        // Hashes the same two fields that equals compares, in the same order: serverName first,
        // then pubKeyType, with each null counting as 0.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((serverName == null) ? 0 : serverName.hashCode());
        result = prime * result + ((pubKeyType == null) ? 0 : pubKeyType.hashCode());
        return result;
    }
    
    public String getKeyName()
    {
        return keyName;
    }
    
    public String getPubKeyType()
    {
        return pubKeyType;
    }
    
    public String getServerName()
    {
        return serverName;
    }
    
    public void setKeyName(String keyName)
    {
        this.keyName = keyName;
    }
    
    public void setPubKeyType(String pubKeyType)
    {
        this.pubKeyType = pubKeyType;
    }
    
    public void setServerName(String serverName)
    {
        this.serverName = serverName;
    }
    
    /**
     * Public key type codes start at 1, with no code defined for 0.
     */
    public static final class SSHC_PUBKEY_ENUM
    {
        public static final Integer RSA = Integer.valueOf(1);
        
        public static final Integer DSA = Integer.valueOf(2);
        
        public static final Integer ECC = Integer.valueOf(3);
    }
}
