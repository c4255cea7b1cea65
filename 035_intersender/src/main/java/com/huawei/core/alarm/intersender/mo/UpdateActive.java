/*
 * Model object carrying two nullable alarm sequence numbers, the current one and the NM one, with
 * FM as its feature. Both values are read and set only through plain accessors.
 */
package com.huawei.core.alarm.intersender.mo;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class UpdateActive extends VmfMO
{
    private static final long serialVersionUID = -6177094047663155086L;
    private Integer alarmSequence; //当前的告警序列号
    private Integer nmAlarmSequence;//NM的告警序列
    /**
     * Holds the same text as the name of the alarmSequence field, so other code can refer to that
     * property by a constant string.
     */
    public static final String SN = "alarmSequence";
    
    public FeatureName getFeatureName()
    {
        return FeatureName.FM;
    }
    
    /**
     * @return 返回 alarmSequence。
     */
    public Integer getAlarmSequence()
    {
        return alarmSequence;
    }

    /**
     * @return 返回 nmAlarmSequence。
     */
    public Integer getNmAlarmSequence()
    {
        return nmAlarmSequence;
    }
    
    /**
     * @param alarmSequence 要设置的 alarmSequence。
     */
    public void setAlarmSequence(Integer alarmSequence)
    {
        this.alarmSequence = alarmSequence;
    }

    /**
     * @param nmAlarmSequence 要设置的 nmAlarmSequence。
     */
    public void setNmAlarmSequence(Integer nmAlarmSequence)
    {
        this.nmAlarmSequence = nmAlarmSequence;
    }
    
    
}
