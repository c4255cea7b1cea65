/*
 * Holds the parameters for sending SingleLm packets on a MEG: whether to send, how many packets,
 * an interval code and an EXP priority. Every field is a nullable wrapper type set through a plain
 * setter, and the string constants name those fields. Like the other models in this package it
 * reports the MPLSTPOAM feature.
 */
package com.huawei.vmf.adapter.fservice.tpoam.model.lm;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * SingleLm报文发送参数
 *
 */
public class SingleLmSend extends VmfMO
{

    private static final long serialVersionUID = 925583910313266556L;

    public static final String MEG_NAME = "megName";
    public static final String SLM_SEND_ENABLE = "slmSendEnable";
    public static final String SLM_COUNT = "slmCount";
    public static final String SLM_INTERVAL = "slmInterval";
    public static final String SLM_EXP = "slmExp";
    /**
     * MEG名称
     */
    private String megName;

    /**
     * 是否下发报文
     */
    private Boolean slmSendEnable;

    /**
     * 报文数量
     */
    private Integer slmCount;

    /**
     * 报文发送间隔
     */
    private Integer slmInterval;

    /**
     * EXP优先级
     */
    private Integer slmExp;

    /**
     * slmInterval holds one of these codes rather than a duration: code 4 selects 1000 ms and code
     * 5 selects 10000 ms.
     */
    public static final class SLM_INTERVAL_ENUM
    {
        // 1000ms
        public static final Integer INTERVAL1000MS = 4;

        // 10000ms
        public static final Integer INTERVAL10000MS = 5;
    }

    public FeatureName getFeatureName()
    {
        return FeatureName.MPLSTPOAM;
    }

    public String getMegName()
    {
        return megName;
    }

    /**
     * Boolean wrapper that is null until set, so test it with Boolean.TRUE.equals rather than
     * unboxing it.
     */
    public Boolean getSlmSendEnable()
    {
        return slmSendEnable;
    }

    public Integer getSlmCount()
    {
        return slmCount;
    }

    public Integer getSlmInterval()
    {
        return slmInterval;
    }

    public Integer getSlmExp()
    {
        return slmExp;
    }

    public void setMegName(String megName)
    {
        this.megName = megName;
    }

    public void setSlmSendEnable(Boolean slmSendEnable)
    {
        this.slmSendEnable = slmSendEnable;
    }

    public void setSlmCount(Integer slmCount)
    {
        this.slmCount = slmCount;
    }

    public void setSlmInterval(Integer slmInterval)
    {
        this.slmInterval = slmInterval;
    }

    public void setSlmExp(Integer slmExp)
    {
        this.slmExp = slmExp;
    }

}
