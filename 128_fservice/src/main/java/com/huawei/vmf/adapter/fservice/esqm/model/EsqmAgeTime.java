/*
 * Pairs a protocol string with an age time under the ESQM feature name. equals and hashCode cover
 * the superclass state plus both fields.
 */
package com.huawei.vmf.adapter.fservice.esqm.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 老化时间
 */
public class EsqmAgeTime extends VmfMO
{
    private static final long serialVersionUID = 4472275934901974555L;

    /** 查询字段 */
    public static final String AGE_TIME = "ageTime";

    /**
     * Key string matching the protocol field name, alongside AGE_TIME.
     */
    public static final String PROTOCOL = "protocol";

    /** 报文类型 */
    private String protocol;

    /** 描述 老化时间*/
    private Integer ageTime;

    public FeatureName getFeatureName()
    {
        return FeatureName.ESQM;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // Uses instanceof rather than an exact class check, so a subclass instance can pass. This
        // test also rejects null before super.equals is called.
        if (!(obj instanceof EsqmAgeTime))
        {
            return false;
        }
        if (!super.equals(obj))
        {
            return false;
        }
        EsqmAgeTime that = (EsqmAgeTime) obj;
        // Objects.equals treats two nulls as equal, so two records with neither field set still
        // match when the superclass agrees.
        return Objects.equals(protocol, that.protocol) && Objects.equals(ageTime, that.ageTime);
    }

    @Override
    public int hashCode()
    {
        // Objects.hash folds in the superclass hash with both fields, which keeps hashCode
        // consistent with equals.
        return Objects.hash(super.hashCode(), protocol, ageTime);
    }

    public void setProtocol(String protocol)
    {
        this.protocol = protocol;
    }

    public void setAgeTime(Integer ageTime)
    {
        this.ageTime = ageTime;
    }

    public String getProtocol()
    {
        return protocol;
    }

    public Integer getAgeTime()
    {
        return ageTime;
    }

}
