/*
 * Holds the global alarm settings for the FM feature: the suppression and correlation switches,
 * the history record mode, the cause and clear suppression times, and the port inverse mode. The
 * string constants spell the property names. INVERSE_MODE_ENUM lists the numeric values used for
 * inverseMode. No equals or hashCode is declared here, so comparison is whatever VmfMO provides.
 */
package com.huawei.vmf.adapter.fservice.fm.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * 告警全局配置表
 */
public class AlarmGobalParams extends VmfMO
{
    private static final long serialVersionUID = -7605371424302786546L;

    public static final String SUPPRESS_ENABLE = "suppressEnable";

    /**
     * The constant name is CORRELATIONG_ENABLE, but its value is "correlationEnable", which
     * matches the field's spelling.
     */
    public static final String CORRELATIONG_ENABLE = "correlationEnable";

    public static final String HISREC_MODE = "hisRecMode";

    public static final String CAUSE_SUPPRESS_TIME = "causeSuppressTime";

    public static final String CLEAR_SUPPRESS_TIME = "clearSuppressTime";

    public static final String INVERSE_MODE = "inverseMode";

    /**
     * 抑制开关
     */
    private Boolean suppressEnable;

    /**
     * 告警关联开关
     */
    private Boolean correlationEnable;

    /**
     * 告警历史录入格式
     */
    private Boolean hisRecMode;

    /**
     * 原因抑制时间
     */
    private Integer causeSuppressTime;

    /**
     * 清除抑制时间
     */
    private Integer clearSuppressTime;

    /**
     * 端口反转模式
     */
    private Integer inverseMode;

    /**
     * Reports FM, the same feature as the other alarm models in this package.
     */
    public FeatureName getFeatureName()
    {
        return FeatureName.FM;
    }

    /**
     * These are wrapper types, so an unset time comes back as null, and unboxing it straight into
     * an int throws NullPointerException.
     */
    public Integer getCauseSuppressTime()
    {
        return causeSuppressTime;
    }

    public Integer getClearSuppressTime()
    {
        return clearSuppressTime;
    }

    /**
     * @return the correlationEnable
     */
    public Boolean getCorrelationEnable()
    {
        // An unset switch returns null, not false, so callers must check for null before using it
        // as a condition.
        return correlationEnable;
    }

    /**
     * @return the hisRecMode
     */
    public Boolean getHisRecMode()
    {
        return hisRecMode;
    }

    /**
     * @return the inverseMode
     */
    public Integer getInverseMode()
    {
        return inverseMode;
    }

    /**
     * @return the suppressEnable
     */
    public Boolean getSuppressEnable()
    {
        return suppressEnable;
    }

    /**
     * @param causeSuppressTime the causeSuppressTime to set
     */
    public void setCauseSuppressTime(Integer causeSuppressTime)
    {
        this.causeSuppressTime = causeSuppressTime;
    }

    /**
     * @param clearSuppressTime the clearSuppressTime to set
     */
    public void setClearSuppressTime(Integer clearSuppressTime)
    {
        this.clearSuppressTime = clearSuppressTime;
    }

    /**
     * @param correlationEnable the correlationEnable to set
     */
    public void setCorrelationEnable(Boolean correlationEnable)
    {
        this.correlationEnable = correlationEnable;
    }

    /**
     * @param hisRecMode the hisRecMode to set
     */
    public void setHisRecMode(Boolean hisRecMode)
    {
        this.hisRecMode = hisRecMode;
    }

    /**
     * @param inverseMode the inverseMode to set
     */
    public void setInverseMode(Integer inverseMode)
    {
        // No range check is done here, so any Integer is stored, including values outside
        // INVERSE_MODE_ENUM.
        this.inverseMode = inverseMode;
    }

    /**
     * @param suppressEnable the suppressEnable to set
     */
    public void setSuppressEnable(Boolean suppressEnable)
    {
        this.suppressEnable = suppressEnable;
    }

    public static final class INVERSE_MODE_ENUM
    {
        private static final long serialVersionUID = 1L;

        /**
         * The inverseMode values are 0, 1 and 2: automatic resume, reverse forbidden and manual
         * resume.
         */
        public static final Integer AUTO_RESUME = 0;

        public static final Integer FORBID_REVERSE = 1;

        public static final Integer MANUAL_RESUME = 2;
    }
}
