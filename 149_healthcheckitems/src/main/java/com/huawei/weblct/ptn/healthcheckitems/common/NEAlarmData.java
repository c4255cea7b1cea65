/*
 * Holds one alarm or event returned by AlarmUtil.getAlarmData as plain fields with getters and
 * setters. Nothing is validated, and neId starts at 0.
 */
package com.huawei.weblct.ptn.healthcheckitems.common;

/**
 * 对应查到的每一条告警或者事件
 * 
 *  
 */
public class NEAlarmData
{
    /**
     * 设备ID
     */
    private int neId = 0;

    /**
     * 设备名称
     */
    private String neName;

    /**
     * 告警源
     */
    private String alarmSource;

    /**
     * 发生时间
     */
    private String occurTime;

    /**
     * 告警名称
     */
    private String alarmName;

    /**
     * 附加信息
     */
    private String appendInfo;

    /**
     *FDN字段
     */
    private String fdnName;

    /**
     *告警是否已清除的状态
     */
    private int almStatus;

    public int getNeId()
    {
        return neId;
    }

    public String getNeName()
    {
        return neName;
    }

    /**
     * handleLagPortSwitchData takes the lag ID from the part of this text after the first colon.
     */
    public String getAlarmSource()
    {
        return alarmSource;
    }

    /**
     * Text in MM/dd/yyyy HH:mm:ss form as produced by AlarmUtil.calcOccurTime;
     * handleLagPortSwitchData parses it back with the same pattern.
     */
    public String getOccurTime()
    {
        return occurTime;
    }

    public String getAlarmName()
    {
        return alarmName;
    }

    /**
     * handleLagPortSwitchData reads slot and port from the 0x tokens in this space-separated text.
     */
    public String getAppendInfo()
    {
        return appendInfo;
    }

    public String getFdnName()
    {
        return fdnName;
    }

    /**
     * AlarmUtil sets ALM_NOTCLEAR (1) or ALM_CLEAR (2); a fresh object holds 0, which is neither
     * value.
     */
    public int getAlmStatus()
    {
        return almStatus;
    }

    public void setNeId(int neId)
    {
        this.neId = neId;
    }

    public void setNeName(String neName)
    {
        this.neName = neName;
    }

    public void setAlarmSource(String alarmSource)
    {
        this.alarmSource = alarmSource;
    }

    public void setOccurTime(String occurTime)
    {
        this.occurTime = occurTime;
    }

    public void setAlarmName(String alarmName)
    {
        this.alarmName = alarmName;
    }

    public void setAppendInfo(String appendInfo)
    {
        this.appendInfo = appendInfo;
    }

    public void setFdnName(String fdnName)
    {
        this.fdnName = fdnName;
    }

    public void setAlmStatus(int almStatus)
    {
        this.almStatus = almStatus;
    }

}
