/*
 * Describes the MAC address learning limit for one VSI: the ceiling, what to do with frames once
 * it is exceeded, whether to send notifications and at what rate, and upper and lower thresholds
 * given either as percentages or as absolute counts. Instances are deployable objects filed under
 * the MAC feature and identified by the inherited identity plus the VSI name. Setters store each
 * value on its own, so keeping the lower threshold under the upper one, or choosing percentage
 * versus absolute thresholds, is left to the caller.
 */
package com.huawei.vmf.adapter.fservice.vpls.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * MAC地址学习数量限制
 */
public class VsiMacLimit extends DeployableMO
{

    private static final long serialVersionUID = -5730510059783773022L;

    /**
     * VSI实例名
     */
    public static final String VSI_NAME = "vsiName";

    /**
     * 允许发送Notification消息
     */
    public static final String ALARM = "alarm";

    /**
     * 最大MAC地址数目
     */
    public static final String MAXIMUM = "maximum";

    /**
     * 超限后转发或丢弃
     */
    public static final String ACTION = "action";

    /**
     * MAC学习数量突破下门限阈值后开始提告警速率
     */
    public static final String RATE = "rate";

    /**
     * MAC地址数目上限百分比表示的上门限值
     */
    public static final String UP_THRESHOLD = "upThreshold";

    /**
     * MAC地址数目上限百分比表示的下门限值
     */
    public static final String DOWN_THRESHOLD = "downThreshold";
    
    /**
     * MAC地址数目上限绝对值表示的上门限值
     */
    public static final String UP_THRESHOLD_CX = "upThresholdCx";
    
    /**
     * MAC地址数目上限绝对值表示的下门限值
     */
    public static final String DOWN_THRESHOLD_CX = "downThresholdCx";
    
    /**
     * VSI实例名
     */
    private String vsiName;
    
    /**
     * 允许发送Notification消息
     */
    private Integer alarm;
    
    /**
     * 最大MAC地址数目
     */
    private Long maximum;
    
    /**
     * 超限后转发或丢弃
     */
    private Integer action;
    
    /**
     * MAC学习数量突破下门限阈值后开始提告警速率
     */
    private Integer rate;
    
    /**
     * MAC地址数目上限百分比表示的上门限值
     */
    private Integer upThreshold;
    
    /**
     * MAC地址数目上限百分比表示的下门限值
     */
    private Integer downThreshold;
    
    /**
     * MAC地址数目上限绝对值表示的上门限值
     */
    private Integer upThresholdCx;
    
    /**
     * MAC地址数目上限绝对值表示的下门限值
     */
    private Integer downThresholdCx;

    /**
     * 允许发送Notification消息使能枚举值
     */
    public static final class ALARM_ENUM
    {
        private static final long serialVersionUID = 1L;
        /**
         * Values for alarm: 1 enables notification messages and 2 disables them.
         */
        public static final Integer ENABLE = 1;
        public static final Integer DISABLE = 2;
    }

    /**
     * MAC学习超限后动作类型枚举值
     */
    public static final class ACTION_ENUM
    {
        private static final long serialVersionUID = 1L;
        /**
         * Values for action: 0 drops frames over the limit and 1 still forwards them. DISCARD is
         * 0, unlike the 1/2 pattern used by the alarm codes.
         */
        public static final Integer DISCARD = 0;
        public static final Integer FORWARD = 1;
    }

    /**
     * Equality ignores every limit and threshold field. After the identity shortcut, the inherited
     * check and an exact class match, only the VSI name is compared, with null equal to null.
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
        if (getClass() != obj.getClass())
        {
            return false;
        }
        VsiMacLimit other = (VsiMacLimit) obj;
        return Objects.equals(this.vsiName, other.vsiName);
    }

    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.MAC;
    }

    /**
     * Combines the inherited hash with the VSI name hash using 31, the same fields equals
     * compares, so equal objects always hash alike.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (vsiName == null ? 0 : vsiName.hashCode());
        return result;
    }

    /**
     * Prints only device ID, VR ID, VSI name and deploy status, for example "VsiMacLimit
     * [devID=..., vrID=..., vsiName=vsi1, deployStatus=...]". The limit and threshold values are
     * left out.
     */
    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("VsiMacLimit [devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", vsiName=");
        builder.append(vsiName);
        builder.append(", deployStatus=");
        builder.append(getDeployStatus());
        builder.append("]");
        return builder.toString();
    }

    public Integer getAction()
    {
        return action;
    }

    public Integer getAlarm()
    {
        return alarm;
    }

    public Integer getDownThreshold()
    {
        return downThreshold;
    }

    /**
     * maximum is a Long while the thresholds and other numbers are Integers, so callers read it
     * with a different boxed type.
     */
    public Long getMaximum()
    {
        return maximum;
    }

    public Integer getRate()
    {
        return rate;
    }

    public Integer getUpThreshold()
    {
        return upThreshold;
    }

    public String getVsiName()
    {
        return vsiName;
    }

    public void setAction(Integer action)
    {
        this.action = action;
    }

    public void setAlarm(Integer alarm)
    {
        this.alarm = alarm;
    }

    public void setDownThreshold(Integer downThreshold)
    {
        this.downThreshold = downThreshold;
    }

    public void setMaximum(Long maximum)
    {
        this.maximum = maximum;
    }

    public void setRate(Integer rate)
    {
        this.rate = rate;
    }

    public void setUpThreshold(Integer upThreshold)
    {
        this.upThreshold = upThreshold;
    }

    public void setVsiName(String vsiName)
    {
        this.vsiName = vsiName;
    }

    /**
     * The absolute-count thresholds have their own accessors, separate from the percentage pair
     * above. Nothing here converts between the two forms.
     */
    public Integer getUpThresholdCx() {
        return upThresholdCx;
    }

    public Integer getDownThresholdCx() {
        return downThresholdCx;
    }

    public void setUpThresholdCx(Integer upThresholdCx) {
        this.upThresholdCx = upThresholdCx;
    }

    public void setDownThresholdCx(Integer downThresholdCx) {
        this.downThresholdCx = downThresholdCx;
    }
    

}
