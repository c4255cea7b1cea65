/*
 * Holds the DHCP snooping settings for one interface, keyed by interface name. It carries the
 * snooping and trust switches, the MAC, user-binding, ARP and IP checks, the IP, MAC and ARP alarm
 * switches, and a maximum user count. Every flag is a nullable Boolean and the limit a nullable
 * Integer, so an unset value stays null rather than becoming false or 0. Only ifName and the
 * superclass state take part in equals and hashCode.
 */
package com.huawei.vmf.adapter.fservice.dhcp.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class DhcpSnpInterface extends DeployableMO
{
    private static final long serialVersionUID = 389089422357668928L;
    
    /**
     * Each of the eleven constants holds the exact name of a field. DHCP_SNP_IF_MAX_USER_NUM holds
     * the spelling dhcpSnpIntfMaxUserNum, used by the field and its accessors.
     */
    public static final String IF_NAME = "ifName";
    
    public static final String DHCP_SNP_ENABLE = "dhcpSnpEnable";
    
    public static final String DHCP_SNP_IF_TRUST_ENABLE = "dhcpSnpIfTrustEnable";
    
    public static final String CHECK_MAC_ENABLE = "checkMacEnable";
    
    public static final String CHECK_USER_BIND_ENABLE = "checkUserBindEnable";
    
    public static final String CHECK_ARP_ENABLE = "checkArpEnable";
    
    public static final String CHECK_IP_ENABLE = "checkIpEnable";
    
    public static final String ALARM_IP_ENABLE = "alarmIpEnable";
    
    public static final String ALARM_MAC_ENABLE = "alarmMacEnable";
    
    public static final String DHCP_SNP_IF_MAX_USER_NUM = "dhcpSnpIntfMaxUserNum";
    
    public static final String ALARM_ARP_ENABLE = "alarmArpEnable";
    
    /**
     * Tags the object with the DHCP feature, the same value the other snooping models here return.
     */
    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.DHCP;
    }

    /**
     * 接口名,作为主键
     */
    private String ifName;
    
    /**
     * DHCP抑制接口开关：TRUE使能开启，FALSE关闭
     */
    private Boolean dhcpSnpEnable;
    
    /**
     * DHCP抑制接口信任开关：TRUE使能开启，FALSE关闭
     */
    private Boolean dhcpSnpIfTrustEnable;
    
    /**
     * 检查MAC地址：TRUE使能开启，FALSE关闭
     */
    private Boolean checkMacEnable;
    
    /**
     * 检查用户绑定关系：TRUE使能开启，FALSE关闭
     */
    private Boolean checkUserBindEnable;
    
    /**
     * 检查ARP：TRUE使能开启，FALSE关闭
     */
    private Boolean checkArpEnable;
    
    /**
     * 检查IP地址：TRUE使能开启，FALSE关闭
     */
    private Boolean checkIpEnable;
    
    /**
     * 非法IP告警，TRUE使能开启，FALSE关闭
     */
    private Boolean alarmIpEnable;
    
    /**
     * 非法MAC告警，TRUE使能开启，FALSE关闭
     */
    private Boolean alarmMacEnable;
    
    /**
     * DHCP Snooping接口最大用户数
     */
    private Integer dhcpSnpIntfMaxUserNum;
    
    /**
     * 非法Arp告警,TRUE使能开启，FALSE关闭
     */
    private Boolean alarmArpEnable;

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Only ifName is folded in, with 0 for null, so hashCode agrees with equals. Two objects
        // for the same interface whose flags differ hash and compare alike.
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The superclass comparison runs first; if it fails, the method returns before the class
        // test and the cast.
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        DhcpSnpInterface other = (DhcpSnpInterface)obj;
        // The flags and the user limit are not compared. Adding an object with changed flags to a
        // HashSet that already holds the same interface name (and equal superclass state) leaves
        // the stored object in place.
        return Objects.equals(ifName, other.ifName);
    }

    public String getIfName()
    {
        return ifName;
    }

    public Boolean getDhcpSnpEnable()
    {
        return dhcpSnpEnable;
    }

    public Boolean getDhcpSnpIfTrustEnable()
    {
        return dhcpSnpIfTrustEnable;
    }

    public Boolean getCheckMacEnable()
    {
        return checkMacEnable;
    }

    public Boolean getCheckUserBindEnable()
    {
        return checkUserBindEnable;
    }

    public Boolean getCheckArpEnable()
    {
        return checkArpEnable;
    }

    public Boolean getCheckIpEnable()
    {
        return checkIpEnable;
    }

    public Boolean getAlarmIpEnable()
    {
        return alarmIpEnable;
    }

    public Boolean getAlarmMacEnable()
    {
        return alarmMacEnable;
    }

    /**
     * Returned as stored: null when never set, with no range check applied.
     */
    public Integer getDhcpSnpIntfMaxUserNum()
    {
        return dhcpSnpIntfMaxUserNum;
    }

    public Boolean getAlarmArpEnable()
    {
        return alarmArpEnable;
    }

    public void setIfName(String ifName)
    {
        this.ifName = ifName;
    }

    /**
     * The setters store the value unchanged, null included. Nothing here checks combinations such
     * as a check being enabled while snooping is off.
     */
    public void setDhcpSnpEnable(Boolean dhcpSnpEnable)
    {
        this.dhcpSnpEnable = dhcpSnpEnable;
    }

    public void setDhcpSnpIfTrustEnable(Boolean dhcpSnpIfTrustEnable)
    {
        this.dhcpSnpIfTrustEnable = dhcpSnpIfTrustEnable;
    }

    public void setCheckMacEnable(Boolean checkMacEnable)
    {
        this.checkMacEnable = checkMacEnable;
    }

    public void setCheckUserBindEnable(Boolean checkUserBindEnable)
    {
        this.checkUserBindEnable = checkUserBindEnable;
    }

    public void setCheckArpEnable(Boolean checkArpEnable)
    {
        this.checkArpEnable = checkArpEnable;
    }

    public void setCheckIpEnable(Boolean checkIpEnable)
    {
        this.checkIpEnable = checkIpEnable;
    }

    public void setAlarmIpEnable(Boolean alarmIpEnable)
    {
        this.alarmIpEnable = alarmIpEnable;
    }

    public void setAlarmMacEnable(Boolean alarmMacEnable)
    {
        this.alarmMacEnable = alarmMacEnable;
    }

    public void setDhcpSnpIntfMaxUserNum(Integer dhcpSnpIntfMaxUserNum)
    {
        this.dhcpSnpIntfMaxUserNum = dhcpSnpIntfMaxUserNum;
    }

    public void setAlarmArpEnable(Boolean alarmArpEnable)
    {
        this.alarmArpEnable = alarmArpEnable;
    }
    
}
