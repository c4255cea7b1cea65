/*
 * Carries only the status part of a FlexE channel record: four String values for defect state,
 * alarm indication, BIP error rate and CS type, each set and read unchanged. It has no channel
 * name and no equals or hashCode of its own, so equality comes entirely from VmfMO. getFeatureName
 * returns FeatureName.FLEXETHCROSS.
 */
package com.huawei.vmf.adapter.fservice.ethoam.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * flexe通道故障状态&告警指示
 *
 */
public class FlexEthOamInfo extends VmfMO
{
    private static final long serialVersionUID = 1525458534654619613L;
    
    /**
     * 故障状态
     */
    private String defectState;
    
    /**
     * 告警指示
     */
    private String alarmIndicate;
    
    /**
     * BIP误码率
     */
    private String bipErrRate;
    
    /**
     * 模块结合类型
     */
    private String csType;
    
    @Override
    public FeatureName getFeatureName()
    {
        // This is the same tag as FlexEthOam, whose status fields carry these same four names.
        return FeatureName.FLEXETHCROSS;
    }
    
    /**
     * defectState
     * @return defectState
     */
    public String getDefectState()
    {
        // A status that was never set reads as null; no default text is supplied.
        return defectState;
    }

    /**
     * alarmIndicate
     * @return alarmIndicate
     */
    public String getAlarmIndicate()
    {
        return alarmIndicate;
    }

    /**
     * bipErrRate
     * @return bipErrRate
     */
    public String getBipErrRate()
    {
        return bipErrRate;
    }

    /**
     * csType
     * @return csType
     */
    public String getCsType()
    {
        return csType;
    }

    /**
     * defectState
     * @param defectState defectState
     */
    public void setDefectState(String defectState)
    {
        this.defectState = defectState;
    }

    /**
     * alarmIndicate
     * @param alarmIndicate alarmIndicate
     */
    public void setAlarmIndicate(String alarmIndicate)
    {
        this.alarmIndicate = alarmIndicate;
    }

    /**
     * bipErrRate
     * @param bipErrRate bipErrRate
     */
    public void setBipErrRate(String bipErrRate)
    {
        this.bipErrRate = bipErrRate;
    }

    /**
     * csType
     * @param csType csType
     */
    public void setCsType(String csType)
    {
        this.csType = csType;
    }
    
}
