/*
 * Holds the global DHCP snooping settings: an on/off switch stored as an Integer and an alarm
 * threshold. It is a deployable object tagged with the DHCP feature. Both values are nullable
 * Integers with no range check here. The nested class supplies the 0 and 1 codes for the switch.
 */
package com.huawei.vmf.adapter.fservice.dhcp.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * 
 * 抑制开关配置
 *
 */
public class DhcpSnpGlobal extends DeployableMO
{
    private static final long serialVersionUID = -9096499231459841718L;
    
    /**
     * Each key string matches the name of its field exactly.
     */
    public static final String DHCP_SNP_ENABLE = "dhcpSnpEnable";
    
    public static final String ALARM_THRESHOLD = "alarmThreshold";
    
    /*
     * 抑制开关 (1:抑制开关开启, 0:抑制开关关闭)
     */
    private Integer dhcpSnpEnable;
    
    /*
     * 告警阈值
     */
    private Integer alarmThreshold;
    
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.DHCP;
    }

    /**
     * Codes for dhcpSnpEnable: 0 means off and 1 means on. The setter accepts any Integer, null
     * included.
     */
    public static final class DHCP_SNP_ENABLE_ENUM
    {
        private static final long serialVersionUID = 1L;
        
        public static final Integer FALSE = 0;
        
        public static final Integer TRUE = 1;
    }

    public Integer getDhcpSnpEnable()
    {
        return dhcpSnpEnable;
    }

    public Integer getAlarmThreshold()
    {
        return alarmThreshold;
    }

    public void setDhcpSnpEnable(Integer dhcpSnpEnable)
    {
        this.dhcpSnpEnable = dhcpSnpEnable;
    }

    public void setAlarmThreshold(Integer alarmThreshold)
    {
        this.alarmThreshold = alarmThreshold;
    }

}
