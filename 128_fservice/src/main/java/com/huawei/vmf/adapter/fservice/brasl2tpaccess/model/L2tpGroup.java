/*
 * Models one L2TP group keyed by l2tpGroupName. It holds the tunnel name, tunnel authentication
 * setting and password, virtual template number, remote name, LNS CHAP type, and a list of
 * L2tpStartIP entries. Several settings are Integer codes whose named values sit in the nested
 * _ENUM classes, and a null field means the setting was never given. Start IPs are either set
 * wholesale or appended through addL2tpStartIPs. Equality and hashing use the VmfMO state plus the
 * group name alone, under feature BRASL2TPACCESS.
 */
package com.huawei.vmf.adapter.fservice.brasl2tpaccess.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * L2tpGroup配置
 */
public class L2tpGroup extends VmfMO
{

    private static final long serialVersionUID = 5377059247180595490L;

    public static final String L2TP_GROUP_NAME = "l2tpGroupName";

    public static final String TUNNEL_NAME = "tunnelName";

    public static final String TUNNEL_AUTHENTICATION_ENABLE = "tunnelAuthenticationEnable";

    public static final String PASSWORD_TYPE = "passwordType";

    public static final String PASSWORD = "password";

    /**
     * The constant name differs from its value. VT_NUMBER holds the field name
     * virtualTemplateNumber, just as the other constants hold their own field names.
     */
    public static final String VT_NUMBER = "virtualTemplateNumber";

    public static final String REMOTE_NAME = "remoteName";

    public static final String LNS_CHAP_TYPE = "lnsChapType";

    public static final String L2TP_START_IPS = "l2tpStartIPs";

    /**
     * 系统视图下，组名
     */
    private String l2tpGroupName;

    /**
     * 系统视图下，tunnel名称
     */
    private String tunnelName;

    /**
     * 系统视图下，隧道认证使能
     */
    private Integer tunnelAuthenticationEnable;

    /**
     * 系统视图下，隧道认证密码类型
     */
    private Integer passwordType;

    /**
     * 系统视图下，隧道认证口令
     */
    private String password;

    /**
     * 系统视图下，Virtual-Template编号
     */
    private Integer virtualTemplateNumber;

    /**
     * 系统视图下，对端名称
     */
    private String remoteName;

    /**
     * 系统视图下,LNS CHAP类型
     */
    private Integer lnsChapType;

    /**
     * 系统视图下,LNS地址配置列表
     */
    private Collection<L2tpStartIP> l2tpStartIPs;

    /**
     * A null or empty argument returns at once and leaves the field as it was. Otherwise the
     * ArrayList is created on the first call and the entries are appended, duplicates kept.
     * Nothing checks that each entry's l2tpGroupName equals this group's name.
     */
    public void addL2tpStartIPs(Collection<L2tpStartIP> l2tpStartIPs)
    {
        if (CollectionUtils.isEmpty(l2tpStartIPs))
        {
            return;
        }

        if (null == this.l2tpStartIPs)
        {
            this.l2tpStartIPs = new ArrayList<L2tpStartIP>();
        }

        this.l2tpStartIPs.addAll(l2tpStartIPs);
    }

    public FeatureName getFeatureName()
    {
        return FeatureName.BRASL2TPACCESS;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // Only l2tpGroupName joins the inherited hash, with null as 0, matching what equals
        // compares.
        result = prime * result + ( (l2tpGroupName == null) ? 0 : l2tpGroupName.hashCode());
        return result;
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
        L2tpGroup other = (L2tpGroup) obj;
        // The tunnel, password, template, CHAP and start-IP fields are ignored. So a changed
        // password does not make two groups unequal.
        return Objects.equals(l2tpGroupName, other.l2tpGroupName);
    }

    public String getL2tpGroupName()
    {
        return l2tpGroupName;
    }

    public String getTunnelName()
    {
        return tunnelName;
    }

    public Integer getTunnelAuthenticationEnable()
    {
        return tunnelAuthenticationEnable;
    }

    public Integer getPasswordType()
    {
        return passwordType;
    }

    public String getPassword()
    {
        return password;
    }

    public Integer getVirtualTemplateNumber()
    {
        return virtualTemplateNumber;
    }

    public String getRemoteName()
    {
        return remoteName;
    }

    public Integer getLnsChapType()
    {
        return lnsChapType;
    }

    /**
     * Returns the live field, or null if neither the setter nor a non-empty add has run. Changes
     * made through the returned collection change this group.
     */
    public Collection<L2tpStartIP> getL2tpStartIPs()
    {
        return l2tpStartIPs;
    }

    public void setL2tpGroupName(String l2tpGroupName)
    {
        this.l2tpGroupName = l2tpGroupName;
    }

    public void setTunnelName(String tunnelName)
    {
        this.tunnelName = tunnelName;
    }

    public void setTunnelAuthenticationEnable(Integer tunnelAuthenticationEnable)
    {
        this.tunnelAuthenticationEnable = tunnelAuthenticationEnable;
    }

    public void setPasswordType(Integer passwordType)
    {
        this.passwordType = passwordType;
    }

    public void setPassword(String password)
    {
        this.password = password;
    }

    public void setVirtualTemplateNumber(Integer virtualTemplateNumber)
    {
        this.virtualTemplateNumber = virtualTemplateNumber;
    }

    public void setRemoteName(String remoteName)
    {
        this.remoteName = remoteName;
    }

    public void setLnsChapType(Integer lnsChapType)
    {
        this.lnsChapType = lnsChapType;
    }

    public void setL2tpStartIPs(Collection<L2tpStartIP> l2tpStartIPs)
    {
        this.l2tpStartIPs = l2tpStartIPs;
    }

    /**
     * 隧道认证使能
     *
     */
    public static final class TUNNEL_AUTHENTICATION_ENABLE_ENUM
    {
        /**
         * These codes are boxed Integers, so compare a field against them with equals, since == on
         * Integer compares references. The same applies to the other _ENUM classes here.
         */
        public static final Integer ENABLE = 0;

        public static final Integer STRICT_ENABLE = 1;

        public static final Integer DISABLE = 2;

    }

    /**
     * 隧道认证密码类型
     *
     */
    public static final class PASSWORD_TYPE_ENUM
    {
        public static final Integer SIMPLE = 0;

        public static final Integer CIPHER = 1;

    }

    /**
     * LNS CHAP类型
     *
     */
    public static final class LNS_CHAP_TYPE_ENUM
    {
        public static final Integer MANDATORY_CHAP = 0;

        public static final Integer CHALLENGE_LENGTH = 1;

    }

}
