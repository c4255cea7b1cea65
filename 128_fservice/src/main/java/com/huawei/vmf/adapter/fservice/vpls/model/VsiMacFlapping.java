/*
 * Holds six numeric settings for reacting to layer-2 loops found through MAC flapping, each paired
 * with a public key string that matches its field name. Unlike most sibling VSI models it extends
 * the plain managed-object base rather than the deployable one. It carries no VSI name and defines
 * no equals or hashCode of its own, so comparison falls back to the base class. Every setter
 * stores its value as given, with no range check, and every field may be null.
 */
package com.huawei.vmf.adapter.fservice.vpls.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 *处理mac漂移功能
 */
public class VsiMacFlapping extends VmfMO
{
    private static final long serialVersionUID = 5621652879467211126L;
    
    // 动作
    public final static String ACTION = "action";
    
    // 阻止时间
    public final static String BLOCK_TIME = "blockTime";
    
    // 抑制次数
    public final static String CYCLES = "cycles";
    
    // 检测周期
    public final static String DETECT_CYCLE = "detectCycle";
    
    // 检测次数
    public final static String LOOP_TIMES = "loopTimes";
    
    // 重试次数
    public final static String RETRY_TIMES = "retryTimes";
    
    //对于二层环路要采取的动作
    private Long action;

    //用户配置二层环路状态机处于Block状态后的恢复时间
    //单位: 分钟
    private Long blockTime;

    //对设备行为的抑制次数
    private Long cycles;

    //二层环路检测周期
    //单位:分钟
    private Long detectCycle;

    //二层环路检测次数
    private Long loopTimes;

    //重试时间间隔
    //单位:秒
    private Long retryTimes;

    public Long getAction()
    {
        return action;
    }

    public Long getBlockTime()
    {
        return blockTime;
    }

    public Long getCycles()
    {
        return cycles;
    }

    public Long getDetectCycle()
    {
        return detectCycle;
    }

    public Long getLoopTimes()
    {
        return loopTimes;
    }

    public Long getRetryTimes()
    {
        return retryTimes;
    }

    public void setAction(Long action)
    {
        this.action = action;
    }

    public void setBlockTime(Long blockTime)
    {
        this.blockTime = blockTime;
    }

    public void setCycles(Long cycles)
    {
        this.cycles = cycles;
    }

    public void setDetectCycle(Long detectCycle)
    {
        this.detectCycle = detectCycle;
    }

    public void setLoopTimes(Long loopTimes)
    {
        this.loopTimes = loopTimes;
    }

    public void setRetryTimes(Long retryTimes)
    {
        this.retryTimes = retryTimes;
    }

    /**
     * Reports the MAC feature, the same group as the suppression and MAC-limit models.
     */
    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.MAC;
    }
    
    
}
