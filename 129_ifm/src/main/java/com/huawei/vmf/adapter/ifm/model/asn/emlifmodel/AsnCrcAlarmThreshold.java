/*
 * Carries CRC alarm thresholds: a ratio and a count that raise the alarm, a ratio and a count that
 * clear it, and a trigger type. All are BigInteger and null until assigned.
 */
package com.huawei.vmf.adapter.ifm.model.asn.emlifmodel;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * CRC告警阈值
 */
@NiClass
public class AsnCrcAlarmThreshold extends BaseFStruct 
{
    /**
     * 触发告警的CRC包占比
     */
    public BigInteger iAlarmEfficient;
    
    /**
     * 触发告警的CRC包数量
     */
    public BigInteger iAlarmPower;
    
    /**
     * 告警恢复的CRC包占比
     */
    public BigInteger iResumeEfficient;
    
    /**
     * 告警恢复的CRC包数量
     */
    public BigInteger iResumePower;
    
    /**
     * 触发类型
     */
    public BigInteger iTriggerType;
    
    /**
     * 构造函数
     */
    public AsnCrcAlarmThreshold()
    {
        
    }
    
    /**
     * 构造函数
     * @param src
     */
    public AsnCrcAlarmThreshold(AsnCrcAlarmThreshold src)
    {
        // Filling of the five threshold fields from src is left to the inherited copy method.
        copy(src);
    }

}
