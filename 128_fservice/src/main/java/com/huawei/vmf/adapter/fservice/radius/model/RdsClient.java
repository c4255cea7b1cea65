package com.huawei.vmf.adapter.fservice.radius.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * RDS Client实体
 * 
 */
public class RdsClient extends VmfMO
{
    private static final long serialVersionUID = 3818113923191782992L;
    
    /**
     * RDS Client是否开启
     */
    public static final String IS_ENABLE = "isEnable";
    
    /**
     * RDS Client识别码
     */
    public static final String AUTH_CLIENT_IDENTIFIER = "authClientIdentifier";
    
    /**
     * RDS Client检测服务器不通次数
     */
    public static final String DEAD_COUNT = "deadCount";
    
    /**
     * RDS Client检测服务器不通间隔
     */
    public static final String DEAD_INTERVAL = "deadInterval";
    
    /**
     * RDS Client等待服务器恢复在线时间
     */
    public static final String DEAD_TIME = "deadTime";
    
    /**
     * RDS Client统计服务器不通信息周期
     */
    public static final String FAIL_RATE = "failRate";
    
    /**
     * RDS Client收到服务器的响应报文后是否立即恢复服务器工作参数
     */
    public static final String SRV_RECOVERY_ON_RSP_ENABLE = "srvRecoveryOnRspEnable";
    
    /**
     * RDS Client是否开启
     */
    private Boolean isEnable;
    
    /**
     * RDS Client识别码
     */
    private String authClientIdentifier;
    
    /**
     * RDS Client检测服务器不通次数
     */
    private Integer deadCount;
    
    /**
     * RDS Client检测服务器不通间隔
     */
    private Integer deadInterval;
    
    /**
     * RDS Client等待服务器恢复在线时间
     */
    private Integer deadTime;
    
    /**
     * RDS Client统计服务器不通信息周期
     */
    private Integer failRate;
    
    /**
     * RDS Client收到服务器的响应报文后是否立即恢复服务器工作参数
     */
    private Boolean srvRecoveryOnRspEnable;
    
    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.RADIUS;
    }

    /**
     * The identity of the client config is only authClientIdentifier, on top of VmfMO's own. The
     * enable flag, the dead-detection counters and the recovery flag do not affect equality or
     * hashing.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (this.authClientIdentifier == null ? 0 : this.authClientIdentifier.hashCode());
        return result;
    }

    /**
     * Two clients that differ only in their timers or enable state compare equal. Sets or maps
     * keyed by RdsClient will treat them as one entry.
     */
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
        if (this.getClass() != obj.getClass())
        {
            return false;
        }
        RdsClient other = (RdsClient) obj;
        // Objects.equals treats two null identifiers as equal.
        return Objects.equals(this.authClientIdentifier, other.authClientIdentifier);
    }

    /**
     * @return Returns the isEnable.
     */
    public Boolean getIsEnable()
    {
        return isEnable;
    }
    
    /**
     * @return Returns the authClientIdentifier.
     */
    public String getAuthClientIdentifier()
    {
        return authClientIdentifier;
    }
    
    /**
     * @return Returns the deadCount.
     */
    public Integer getDeadCount()
    {
        return deadCount;
    }
    
    /**
     * @return Returns the deadInterval.
     */
    public Integer getDeadInterval()
    {
        return deadInterval;
    }
    
    /**
     * @return Returns the deadTime.
     */
    public Integer getDeadTime()
    {
        return deadTime;
    }
    
    /**
     * @return Returns the failRate.
     */
    public Integer getFailRate()
    {
        return failRate;
    }
    
    /**
     * @return Returns the srvRecoveryOnRspEnable.
     */
    public Boolean getSrvRecoveryOnRspEnable()
    {
        return srvRecoveryOnRspEnable;
    }
    
    /**
     * @param isEnable The isEnable to set.
     */
    public void setIsEnable(Boolean isEnable)
    {
        this.isEnable = isEnable;
    }
    
    /**
     * @param authClientIdentifier The authClientIdentifier to set.
     */
    public void setAuthClientIdentifier(String authClientIdentifier)
    {
        this.authClientIdentifier = authClientIdentifier;
    }
    
    /**
     * @param deadCount The deadCount to set.
     */
    public void setDeadCount(Integer deadCount)
    {
        this.deadCount = deadCount;
    }
    
    /**
     * @param deadInterval The deadInterval to set.
     */
    public void setDeadInterval(Integer deadInterval)
    {
        this.deadInterval = deadInterval;
    }
    
    /**
     * @param deadTime The deadTime to set.
     */
    public void setDeadTime(Integer deadTime)
    {
        this.deadTime = deadTime;
    }
    
    /**
     * @param failRate The failRate to set.
     */
    public void setFailRate(Integer failRate)
    {
        this.failRate = failRate;
    }
    
    /**
     * @param srvRecoveryOnRspEnable The srvRecoveryOnRspEnable to set.
     */
    public void setSrvRecoveryOnRspEnable(Boolean srvRecoveryOnRspEnable)
    {
        this.srvRecoveryOnRspEnable = srvRecoveryOnRspEnable;
    }
    
}
