package com.huawei.vmf.adapter.fservice.pppoe.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * VtInterface entity definition.
 */
public class VtInterface extends VmfMO  {
    /**
     * VtInterface entity definition.
     */
    private static final long serialVersionUID = -1230424943818038021L;
    /**
     * Interface name.
     */
    public static final String IF_NAME = "ifName";
    /**
     * authentication mode priority 1 of PPP, max value is  4.
     */
    public static final String AUTH_MODE_PRIORITY1 = "authModePriority1";
    /**
     * authentication mode priority 2 of PPP, max value is  4.
     */
    public static final String AUTH_MODE_PRIORITY2 = "authModePriority2";
    /**
     * authentication mode priority 3 of PPP, max value is  4.
     */
    public static final String AUTH_MODE_PRIORITY3 = "authModePriority3";
    /**
     * authentication mode priority 4 of PPP, max value is  4.
     */
    public static final String AUTH_MODE_PRIORITY4 = "authModePriority4";
    /**
     * The time interval for PPP Server to send LCP Echo-Request packet.
     */
    public static final String KA_INTERVAL = "kaInterval";
    /**
     * Number of times that the PPP Server attempts to send LCP Echo-Request packet.
     */
    public static final String KA_TIMES = "kaTimes";
    /**
     * Timeout time for PPP Server to wait for LCP Echo-Reply packet from the client host.
     */
    public static final String KA_RSP_INTVL = "kaRspIntvl";
    /**
     * Identity is ifName alone; all other fields are ignored by equals and hashCode.
     */
    private String ifName;
    /**
     * The four priority fields take the values of the AUTH_MODE_PRIORITYn_ENUM classes below, 0 to
     * 4; a null means the field was not set.
     */
    private Integer authModePriority1;
    private Integer authModePriority2;
    private Integer authModePriority3;
    private Integer authModePriority4;
    /**
     * kaInterval, kaTimes and kaRspIntvl are stored as given; no range or unit is checked here.
     */
    private Integer kaInterval;
    private Integer kaTimes;
    private Integer kaRspIntvl;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.BRASPPPOXACCESS;
    }

    /**
     * Must stay in step with equals: both use only ifName on top of the parent state, so changing
     * one without the other breaks hash-based collections.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        return result;
    }

    /**
     * Exact class comparison keeps the relation symmetric with subclasses; the parent check runs
     * before the cast.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        VtInterface other = (VtInterface) obj;
        return Objects.equals(ifName, other.ifName);
    }

    /**
     * Holder of constants, not a Java enum; the four priority holders carry identical values, so a
     * value valid for one slot is valid for all.
     */
    public static final class AUTH_MODE_PRIORITY4_ENUM  {
        /**
         * Not Serializable, so this field has no effect on serialization.
         */
        private static final long serialVersionUID = 1L;
        /**
         * Auto negotiation.
         */
        public static final Integer AUTO = 0;
        /**
         * Password Authentication Protocol.
         */
        public static final Integer PAP = 1;
        /**
         * Challenge Handshake Authentication Protocol.
         */
        public static final Integer CHAP = 2;
        /**
         * MS-CHAP Version 1.
         */
        public static final Integer MSCHAPV1 = 3;
        /**
         * MS-CHAP Version 2.
         */
        public static final Integer MSCHAPV2 = 4;
    }
    public static final class AUTH_MODE_PRIORITY3_ENUM  {
        private static final long serialVersionUID = 1L;
        /**
         * Auto negotiation.
         */
        public static final Integer AUTO = 0;
        /**
         * Password Authentication Protocol.
         */
        public static final Integer PAP = 1;
        /**
         * Challenge Handshake Authentication Protocol.
         */
        public static final Integer CHAP = 2;
        /**
         * MS-CHAP Version 1.
         */
        public static final Integer MSCHAPV1 = 3;
        /**
         * MS-CHAP Version 2.
         */
        public static final Integer MSCHAPV2 = 4;
    }
    public static final class AUTH_MODE_PRIORITY2_ENUM  {
        private static final long serialVersionUID = 1L;
        /**
         * Auto negotiation.
         */
        public static final Integer AUTO = 0;
        /**
         * Password Authentication Protocol.
         */
        public static final Integer PAP = 1;
        /**
         * Challenge Handshake Authentication Protocol.
         */
        public static final Integer CHAP = 2;
        /**
         * MS-CHAP Version 1.
         */
        public static final Integer MSCHAPV1 = 3;
        /**
         * MS-CHAP Version 2.
         */
        public static final Integer MSCHAPV2 = 4;
    }
    public static final class AUTH_MODE_PRIORITY1_ENUM  {
        private static final long serialVersionUID = 1L;
        /**
         * Auto negotiation.
         */
        public static final Integer AUTO = 0;
        /**
         * Password Authentication Protocol.
         */
        public static final Integer PAP = 1;
        /**
         * Challenge Handshake Authentication Protocol.
         */
        public static final Integer CHAP = 2;
        /**
         * MS-CHAP Version 1.
         */
        public static final Integer MSCHAPV1 = 3;
        /**
         * MS-CHAP Version 2.
         */
        public static final Integer MSCHAPV2 = 4;
    }
    /**
     * Get ifName.
     *
     * @return ifName
     */
    public String getIfName() {
        return this.ifName;
    }
    /**
     * Get authModePriority1.
     *
     * @return authModePriority1
     */
    public Integer getAuthModePriority1() {
        return this.authModePriority1;
    }
    /**
     * Get authModePriority2.
     *
     * @return authModePriority2
     */
    public Integer getAuthModePriority2() {
        return this.authModePriority2;
    }
    /**
     * Get authModePriority3.
     *
     * @return authModePriority3
     */
    public Integer getAuthModePriority3() {
        return this.authModePriority3;
    }
    /**
     * Get authModePriority4.
     *
     * @return authModePriority4
     */
    public Integer getAuthModePriority4() {
        return this.authModePriority4;
    }
    /**
     * Get kaInterval.
     *
     * @return kaInterval
     */
    public Integer getKaInterval() {
        return this.kaInterval;
    }
    /**
     * Get kaTimes.
     *
     * @return kaTimes
     */
    public Integer getKaTimes() {
        return this.kaTimes;
    }
    /**
     * Get kaRspIntvl.
     *
     * @return kaRspIntvl
     */
    public Integer getKaRspIntvl() {
        return this.kaRspIntvl;
    }
    /**
     * Set ifName.
     */
    public void setIfName(String ifName) {
        this.ifName = ifName;
    }
    /**
     * Set authModePriority1.
     */
    public void setAuthModePriority1(Integer authModePriority1) {
        this.authModePriority1 = authModePriority1;
    }
    /**
     * Set authModePriority2.
     */
    public void setAuthModePriority2(Integer authModePriority2) {
        this.authModePriority2 = authModePriority2;
    }
    /**
     * Set authModePriority3.
     */
    public void setAuthModePriority3(Integer authModePriority3) {
        this.authModePriority3 = authModePriority3;
    }
    /**
     * Set authModePriority4.
     */
    public void setAuthModePriority4(Integer authModePriority4) {
        this.authModePriority4 = authModePriority4;
    }
    /**
     * Set kaInterval.
     */
    public void setKaInterval(Integer kaInterval) {
        this.kaInterval = kaInterval;
    }
    /**
     * Set kaTimes.
     */
    public void setKaTimes(Integer kaTimes) {
        this.kaTimes = kaTimes;
    }
    /**
     * Set kaRspIntvl.
     */
    public void setKaRspIntvl(Integer kaRspIntvl) {
        this.kaRspIntvl = kaRspIntvl;
    }
}
