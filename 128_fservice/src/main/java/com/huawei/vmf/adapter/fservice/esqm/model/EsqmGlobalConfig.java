/*
 * Holds four Integer switches for ESQM global settings, tagged with the ESQM feature name: a
 * master switch plus TCP, SCTP and GTP switches. Each nested class supplies DISABLE = 0 and ENABLE
 * = 1 for one switch, and the string constants name the matching fields. The class defines no
 * equals or hashCode of its own, so both come from the superclass.
 */
package com.huawei.vmf.adapter.fservice.esqm.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class EsqmGlobalConfig extends VmfMO
{

    /**
     * Codes for esqmSwitch. The setter does not check them, so any Integer, including null, can be
     * stored.
     */
    public static final class ESQM_SWITCH_ENUM
    {
        /**
         * 禁止
         */
        public static final Integer DISABLE = 0;

        /**
         * 使能
         */
        public static final Integer ENABLE = 1;
    }

    /**
     * Codes for tcpSwitch, using the same 0/1 encoding as the other switch classes.
     */
    public static final class TCP_SWITCH_ENUM
    {
        /**
         * 禁止
         */
        public static final Integer DISABLE = 0;

        /**
         * 使能
         */
        public static final Integer ENABLE = 1;
    }

    /**
     * Codes for sctpSwitch: 0 to disable and 1 to enable.
     */
    public static final class SCTP_SWITCH_ENUM
    {
        /**
         * 禁止
         */
        public static final Integer DISABLE = 0;

        /**
         * 使能
         */
        public static final Integer ENABLE = 1;
    }

    /**
     * Codes for gtpSwitch: 0 to disable and 1 to enable.
     */
    public static final class GTP_SWITCH_ENUM
    {
        /**
         * 禁止
         */
        public static final Integer DISABLE = 0;

        /**
         * 使能
         */
        public static final Integer ENABLE = 1;
    }

    private static final long serialVersionUID = -6747693811694148471L;

    /** 查询字段 */
    public static final String ESQM_SWITCH = "esqmSwitch";

    /**
     * Key strings matching the tcpSwitch, sctpSwitch and gtpSwitch field names.
     */
    public static final String TCP_SWITCH = "tcpSwitch";

    public static final String SCTP_SWITCH = "sctpSwitch";

    public static final String GTP_SWITCH = "gtpSwitch";

    /** 描述: ESQM总开关 */
    private Integer esqmSwitch;

    /** 描述: TCP开关 */
    private Integer tcpSwitch;

    /** 描述: SCTP开关 */
    private Integer sctpSwitch;

    /** 描述: GTP-C开关 */
    private Integer gtpSwitch;

    public FeatureName getFeatureName()
    {
        return FeatureName.ESQM;
    }

    /**
     * Returns null when the switch was never set. Callers comparing against ENABLE should use
     * equals rather than unboxing.
     */
    public Integer getEsqmSwitch()
    {
        return esqmSwitch;
    }

    public Integer getTcpSwitch()
    {
        return tcpSwitch;
    }

    public Integer getSctpSwitch()
    {
        return sctpSwitch;
    }

    public Integer getGtpSwitch()
    {
        return gtpSwitch;
    }

    public void setEsqmSwitch(Integer esqmSwitch)
    {
        this.esqmSwitch = esqmSwitch;
    }

    public void setTcpSwitch(Integer tcpSwitch)
    {
        this.tcpSwitch = tcpSwitch;
    }

    public void setSctpSwitch(Integer sctpSwitch)
    {
        this.sctpSwitch = sctpSwitch;
    }

    public void setGtpSwitch(Integer gtpSwitch)
    {
        this.gtpSwitch = gtpSwitch;
    }

}
