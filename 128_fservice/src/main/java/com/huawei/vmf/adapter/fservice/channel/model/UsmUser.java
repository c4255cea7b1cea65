/*
 * Holds one SNMP USM user entry: a user name, a remote engine ID, an ACL policy, and
 * authentication and privacy settings, each given as a protocol code plus a key string. A user is
 * identified by the pair of userName and remoteEngineID after the VmfMO base check, so the same
 * name under two engine IDs gives two distinct entries. The nested holders name the protocol codes
 * that the integer fields take.
 */
package com.huawei.vmf.adapter.fservice.channel.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * SNMP代理七元组表
 *
 */
public class UsmUser extends VmfMO
{
    private static final long serialVersionUID = -5889525103132400147L;
    
    public static final String USER_NAME = "userName";
    
    public static final String REMOTE_ENGINE_ID = "remoteEngineID";
    
    public static final String ACL = "acl";
    
    public static final String AUTH_PROTOCOL = "authProtocol";
    
    public static final String AUTH_KEY = "authKey";
    
    public static final String PRIV_PROTOCOL = "privProtocol";
    
    public static final String PRIV_KEY = "privKey";
    
    /**
     * 用户名
     */
    private String userName;
    
    /**
     * 远端引擎ID
     * 
     */
    private String remoteEngineID;
    
    /**
     * ACL安全策略
     */
    private String acl;
    
    /**
     * 鉴权协议 0—NO_AUTH；1—MD5；2—SHA
     */
    private Integer authProtocol;
    
    /**
     * 鉴权密钥
     * 
     */
    private String authKey;
    
    /**
     * 加密协议 0—NO_PRIV；1—DES56
     */
    private Integer privProtocol;
    
    /**
     * 加密密钥
     * 
     */
    private String privKey;
    
    /**
     * After the identity, base and exact-class checks, both userName and remoteEngineID must match
     * null-safely. Differing keys, protocols or acl do not affect the result.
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
        UsmUser other = (UsmUser)obj;
        return Objects.equals(userName, other.userName)
            && Objects.equals(remoteEngineID, other.remoteEngineID);
    }
    
    public FeatureName getFeatureName()
    {
        return FeatureName.SNMP;
    }
    
    @Override
    public int hashCode()
    {
        // Hashes userName and then remoteEngineID onto the base hash. With both null, the result
        // is 961 times the base hash (31 × 31).
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((userName == null) ? 0 : userName.hashCode());
        result = prime * result + ((remoteEngineID == null) ? 0 : remoteEngineID.hashCode());
        return result;
    }
    
    public String getAcl()
    {
        return acl;
    }
    
    public String getAuthKey()
    {
        return authKey;
    }
    
    public Integer getAuthProtocol()
    {
        return authProtocol;
    }
    
    public String getPrivKey()
    {
        return privKey;
    }
    
    public Integer getPrivProtocol()
    {
        return privProtocol;
    }
    
    public String getRemoteEngineID()
    {
        return remoteEngineID;
    }
    
    public String getUserName()
    {
        return userName;
    }
    
    public void setAcl(String acl)
    {
        this.acl = acl;
    }
    
    public void setAuthKey(String authKey)
    {
        this.authKey = authKey;
    }
    
    /**
     * Stores the code as given, with no check against AUTH_PROTOCOL_ENUM at this point.
     */
    public void setAuthProtocol(Integer authProtocol)
    {
        this.authProtocol = authProtocol;
    }
    
    public void setPrivKey(String privKey)
    {
        this.privKey = privKey;
    }
    
    public void setPrivProtocol(Integer privProtocol)
    {
        this.privProtocol = privProtocol;
    }
    
    public void setRemoteEngineID(String remoteEngineID)
    {
        this.remoteEngineID = remoteEngineID;
    }
    
    public void setUserName(String userName)
    {
        this.userName = userName;
    }
    
    /**
     * Privacy protocol codes: 0 for no privacy and 1 for DES56. No other code is named.
     */
    public static final class PRIV_PROTOCOL_ENUM
    {
        private static final long serialVersionUID = 1L;
        
        public static final Integer NO_PRIV = Integer.valueOf(0);
        
        public static final Integer DES56 = Integer.valueOf(1);
    }
    
    /**
     * Authentication protocol codes run from 0 to 2, so setAuthProtocol(2) selects SHA.
     */
    public static final class AUTH_PROTOCOL_ENUM
    {
        private static final long serialVersionUID = 1L;
        
        public static final Integer NO_AUTH = Integer.valueOf(0);
        
        public static final Integer MD5 = Integer.valueOf(1);
        
        public static final Integer SHA = Integer.valueOf(2);
    }
}
