/*
 * Extends the MPLS interface model with four interface settings: the MPLS capability value, the
 * maximum reservable TE bandwidth, an MD5 authentication key and a hello flag. Beyond the
 * superclass checks, identity rests only on device ID, VR ID and interface name. equals and
 * hashCode both use exactly those three keys, and toString prints the same three.
 */
package com.huawei.vmf.adapter.fservice.mpls.view;

import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.MplsInterface;

import java.util.Objects;

/**
 * 接口MPLS信息视图
 */
public class InterfaceMplsInfo extends MplsInterface
{
    private static final long serialVersionUID = -8182966221360047159L;
    
    /**
     * The constant values match the field names below. MPLS_ENABLE holds the name of the
     * mplsCapability field, not a name containing "enable".
     */
    public static final String MPLS_ENABLE = "mplsCapability";
    
    public static final String TE_IF_MAXRESERVABLEBANDWIDTH = "teIfMaxreservablebandwidth";
    
    public static final String AUTH_MD5_KEY = "authMD5Key";
    
    public static final String HELLO_ENABLE = "helloEnable";
    
    private Integer mplsCapability;
    
    private Long teIfMaxreservablebandwidth;
    
    private String authMD5Key;
    
    private Boolean helloEnable;
    
    @Override
    public String toString()
    {
        // Joins the device ID, VR ID and interface name as text separated by commas; a null value
        // prints as "null".
        return getDevID() + "," + this.getVrID() + "," + this.getInterfaceName();
    }
    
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
        InterfaceMplsInfo other = (InterfaceMplsInfo)obj;
        // Only device ID, VR ID and interface name are compared here, and the four settings fields
        // play no part. Two views that differ only in helloEnable are therefore equal if the
        // superclass agrees.
        return Objects.equals(getDevID(), other.getDevID()) && Objects.equals(getVrID(), other.getVrID())
            && Objects.equals(getInterfaceName(), other.getInterfaceName());
    }
    
    @Override
    public int hashCode()
    {
        final int prime = 31;
        // The hash mixes in the same three keys that equals compares, so objects equal here also
        // agree on these terms. A null key contributes 0.
        int result = super.hashCode();
        result = prime * result + ((getDevID() == null) ? 0 : getDevID().hashCode());
        result = prime * result + ((getVrID() == null) ? 0 : getVrID().hashCode());
        result = prime * result + ((getInterfaceName() == null) ? 0 : getInterfaceName().hashCode());
        return result;
    }
    
    public String getAuthMD5Key()
    {
        return authMD5Key;
    }
    
    public Boolean getHelloEnable()
    {
        return helloEnable;
    }
    
    public Integer getMplsCapability()
    {
        return mplsCapability;
    }
    
    public Long getTeIfMaxreservablebandwidth()
    {
        return teIfMaxreservablebandwidth;
    }
    
    public void setAuthMD5Key(String authMD5Key)
    {
        this.authMD5Key = authMD5Key;
    }
    
    public void setHelloEnable(Boolean helloEnable)
    {
        this.helloEnable = helloEnable;
    }
    
    public void setMplsCapability(Integer mplsCapability)
    {
        this.mplsCapability = mplsCapability;
    }
    
    public void setTeIfMaxreservablebandwidth(Long teIfMaxreservablebandwidth)
    {
        this.teIfMaxreservablebandwidth = teIfMaxreservablebandwidth;
    }
}
