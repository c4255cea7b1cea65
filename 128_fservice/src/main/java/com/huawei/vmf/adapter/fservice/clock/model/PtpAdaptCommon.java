/*
 * Holds the shared settings for PTP adaptive clock handling as a VmfMO in the clock-sync feature:
 * enable flag, device type, negotiation mode, DSCP, domain, local IP, trace source, and announce
 * and sync request intervals. Nested holder classes list integer codes for several of these
 * fields, string constants give the attribute names, and the CLOCK_* constants give default and
 * enable values. equals and hashCode are not overridden, so comparison is whatever VmfMO provides.
 */
package com.huawei.vmf.adapter.fservice.clock.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * Description :CLOCK-private
 */
public class PtpAdaptCommon extends VmfMO {

    /**
     * @category 值
     */
    public static final class PTPA_ENABLE_ENUM {
        /**
         * DISABLE here is -1, whereas CLOCK_PTPA_DISABLE below is 0; the two enable encodings are
         * not interchangeable.
         */
        public static final Integer ENABLE = 1;
        public static final Integer DISABLE = -1;
    }

    /**
     * @category 值
     */
    public static final class TRACE_SOURCE_ENUM {
        /**
         * Same numbers as SERVER_INDEX_ENUM in PtpAdaptServer: -1 for local and 1 and 2 for the
         * two servers.
         */
        public static final Integer LOCAL = -1;
        public static final Integer SERVER1 = 1;
        public static final Integer SERVER2 = 2;
    }

    /**
     * @category 值
     */
    public static final class NEGO_MODE_ENUM {
        public static final Integer NONE = -1;
        public static final Integer ONE_WAY = 2;
        public static final Integer TWO_WAY = 3;

        /**
         * ACR and ATR fall outside the 2 to 3 run of the one-way and two-way modes, with ATR at 1,
         * so the code values are not ordered as listed.
         */
        public static final Integer ACR = 4;
        public static final Integer ATR = 1;
    }

    /**
     * @category 值
     */
    public static final class PTPA_DEVICE_TYPE_ENUM {
        /**
         * CLIENT and SERVER start at 3, and NONE (-1) marks an unset type.
         */
        public static final Integer NONE = -1;
        public static final Integer CLIENT = 3;
        public static final Integer SERVER = 4;
    }

    private static final long serialVersionUID = 8069720063864747284L;

    /**
     * Description:
     *
     * @category 属性
     */
    public static final String PTPA_ENABLE = "ptpaEnable";

    /**
     * Each attribute-name string equals the matching field name below.
     */
    public static final String PTPA_DEVICE_TYPE = "ptpaDeviceType";

    public static final String NEGO_MODE = "negoMode";

    public static final String PTPA_DSCP = "ptpaDscp";

    public static final String PTPA_DOMAIN = "ptpaDomain";

    public static final String LOCAL_IP = "localIp";

    public static final String TRACE_SOURCE = "traceSource";

    public static final String REQ_ANN_INTERVAL = "reqAnnInterval";

    public static final String REQ_SYNC_INTERVAL = "reqSyncInterval";

    public static final String CLOCK_DEFAULT_STRING = "";

    /**
     * Enable is 1 and disable 0 here; compare PTPA_ENABLE_ENUM, where disable is -1.
     */
    public static final Integer CLOCK_PTPA_ENABLE = 1;

    public static final Integer CLOCK_PTPA_DISABLE = 0;

    /**
     * -1, the same number the NONE and LOCAL codes above use.
     */
    public static final Integer CLOCK_DEFAULT_INT = -1;

    /**
     * Boolean, so either integer enable encoding must be converted before being stored here.
     */
    private Boolean ptpaEnable;

    private Integer ptpaDeviceType;

    private Integer negoMode;

    private Integer ptpaDscp;

    /**
     * Long, unlike the other numeric fields, which are Integer.
     */
    private Long ptpaDomain;

    private String localIp;

    private Integer traceSource;

    private Integer reqAnnInterval;

    private Integer reqSyncInterval;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.CLOCKSYNC;
    }

    public Boolean getPtpaEnable() {
        return ptpaEnable;
    }

    public Integer getPtpaDeviceType() {
        return ptpaDeviceType;
    }

    public Integer getNegoMode() {
        return negoMode;
    }

    public Integer getPtpaDscp() {
        return ptpaDscp;
    }

    public Long getPtpaDomain() {
        return ptpaDomain;
    }

    public String getLocalIp() {
        return localIp;
    }

    public Integer getTraceSource() {
        return traceSource;
    }

    public Integer getReqAnnInterval() {
        return reqAnnInterval;
    }

    public Integer getReqSyncInterval() {
        return reqSyncInterval;
    }

    public void setPtpaEnable(Boolean ptpaEnable) {
        this.ptpaEnable = ptpaEnable;
    }

    public void setPtpaDeviceType(Integer ptpaDeviceType) {
        this.ptpaDeviceType = ptpaDeviceType;
    }

    public void setNegoMode(Integer negoMode) {
        this.negoMode = negoMode;
    }

    public void setPtpaDscp(Integer ptpaDscp) {
        this.ptpaDscp = ptpaDscp;
    }

    public void setPtpaDomain(Long ptpaDomain) {
        this.ptpaDomain = ptpaDomain;
    }

    public void setLocalIp(String localIp) {
        this.localIp = localIp;
    }

    public void setTraceSource(Integer traceSource) {
        this.traceSource = traceSource;
    }

    public void setReqAnnInterval(Integer reqAnnInterval) {
        this.reqAnnInterval = reqAnnInterval;
    }

    public void setReqSyncInterval(Integer reqSyncInterval) {
        this.reqSyncInterval = reqSyncInterval;
    }

}
