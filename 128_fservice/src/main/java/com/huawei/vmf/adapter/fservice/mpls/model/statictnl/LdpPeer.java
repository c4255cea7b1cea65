/*
 * Describes a remote LDP peer within a VPN instance: the peer node ID, the VRF name and the
 * authentication settings. Authentication is held as a numeric authenType code from
 * AUTHEN_TYPE_ENUM, a separate authMode string and an MD5 password string. Values move through
 * plain accessors, and getFeatureName places the object under MPLS. Identity for equals and
 * hashCode is the VmfMO base plus vrfName and peerid, so changing any authentication field leaves
 * the peer matched as the same object.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.statictnl;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * LDP的远端Peer地址
 * 
 */
public class LdpPeer extends VmfMO
{
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -546374153493048666L;

    public static final String MD5_PASSWORD = "md5Password";

    public static final String AUTHEN_TYPE = "authenType";

    public static final String AUTH_MODE = "authMode";
    
    public static final String PEERID = "peerid";
    
    public static final String VRF_NAME = "vrfName";

    // MD5认证口令
    private String md5Password;

    // 认证方式
    private Integer authenType;

    // 认证类型
    private String authMode;
    
    // 对端节点ID
    private String peerid;
    
    // VPN实例名称
    private String vrfName;
    
    /**
     * Compares vrfName and then peerid. md5Password, authenType and authMode do not take part in
     * the comparison.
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
        LdpPeer other = (LdpPeer)obj;
        return Objects.equals(vrfName, other.vrfName)
                && Objects.equals(peerid, other.peerid);
    }

    public FeatureName getFeatureName()
    {
        return FeatureName.MPLS;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // vrfName is folded in before peerid, each with its own multiplication by 31, covering the
        // same fields as equals.
        result = prime * result
                + ((vrfName == null) ? 0 : vrfName.hashCode());
        result = prime * result
                + ((peerid == null) ? 0 : peerid.hashCode());
        return result;
    }

    @Override
    public String toString()
    {
        // Of the three authentication fields, only authMode is printed. md5Password and authenType
        // never appear in this output.
        StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName());
        builder.append("[devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", authMode=");
        builder.append(authMode);
        builder.append(", peerid=");
        builder.append(peerid);
        builder.append(", vrfName=");
        builder.append(vrfName);
        builder.append("]");
        return builder.toString();
    }
    
    public String getMd5Password()
    {
        return md5Password;
    }

    public Integer getAuthenType()
    {
        return authenType;
    }

    public String getAuthMode()
    {
        return authMode;
    }

    public String getPeerid()
    {
        return peerid;
    }

    public String getVrfName()
    {
        return vrfName;
    }

    public void setMd5Password(String md5Password)
    {
        this.md5Password = md5Password;
    }

    public void setAuthenType(Integer authenType)
    {
        this.authenType = authenType;
    }

    public void setAuthMode(String authMode)
    {
        this.authMode = authMode;
    }

    public void setPeerid(String peerid)
    {
        this.peerid = peerid;
    }

    public void setVrfName(String vrfName)
    {
        this.vrfName = vrfName;
    }
    
    /**
     * Holds the authenType codes: 0 for none, 1 for plain-text MD5, 2 for MD5 and 3 for keychain.
     * These are boxed Integers, so compare them with equals against getAuthenType(), which also
     * gives false when authenType is null.
     */
    public static final class AUTHEN_TYPE_ENUM
    {
        /**
         * serialVersionUID
         */
        private static final long serialVersionUID = 1L;

        public static final Integer NONE = 0;

        public static final Integer MD5_PLAIN = 1;

        public static final Integer MD5 = 2;

        public static final Integer KEYCHAIN = 3;
    }
}
