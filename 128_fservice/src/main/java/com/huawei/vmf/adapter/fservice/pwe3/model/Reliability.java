/*
 * Holds the redundancy and protection settings for one L2VPN instance, identified by instanceName,
 * instanceType and pwRedundancyMode on top of whatever DeployableMO's equals compares. The nested
 * holder classes supply Integer codes for the redundancy mode, the re-route policy and the APS
 * binding type, and the String constants repeat the field names as property keys. The remaining
 * fields are carried as plain values and never affect equals, hashCode or toString: the delay and
 * resume times, the dual send and receive flags, the APS id and bind type, and the switchover
 * flag.
 */
package com.huawei.vmf.adapter.fservice.pwe3.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * Reliability
 * 
 */
public class Reliability extends DeployableMO {

    private static final long serialVersionUID = -6555811911018217018L;

    /**
     * APS_BIND_TYPE_ENUM
     * 
     * 
     */
    public static final class APS_BIND_TYPE_ENUM {
        /**
         * APS_BIND_TYPE_ENUM offers Integer codes, ADMIN 1 and REFERENCE 2, of the same type as
         * apsBindType. Both sides are Integer objects, so compare them with equals, because ==
         * tests object identity.
         */
        private static final long serialVersionUID = 1L;

        /**
         * ADMIN
         * 
         */
        public static final Integer ADMIN = 1;

        /**
         * REFERENCE
         * 
         */
        public static final Integer REFERENCE = 2;

    }

    /**
     * PW_REDUNDANCY_MODE
     * 
     * 
     */
    public static final class PW_REDUNDANCY_MODE_ENUM {
        /**
         * PW_REDUNDANCY_MODE_ENUM codes are FRR -1, MASTER_SLAVE 0 and INDEPENDENT 1, matching the
         * Integer type of pwRedundancyMode, a field that is part of this object's identity.
         */
        private static final long serialVersionUID = 1L;

        /**
         * FRR
         * 
         */
        public static final Integer FRR = -1;

        /**
         * INDEPENDENT
         * 
         */
        public static final Integer INDEPENDENT = 1;

        /**
         * MASTER_SLAVE
         * 
         */
        public static final Integer MASTER_SLAVE = 0;

    }

    /**
     * RE_ROUTE_POLICY
     * 
     * 
     */
    public static final class RE_ROUTE_POLICY_ENUM {
        /**
         * RE_ROUTE_POLICY_ENUM numbers DELAY 1, NEVER 2 and IMMEDIATELY 3 for the Integer
         * reRoutePolicy field, which is not part of equals or hashCode.
         */
        private static final long serialVersionUID = 1L;

        /**
         * DELAY
         * 
         */
        public static final Integer DELAY = 1;

        /**
         * IMMEDIATELY
         * 
         */
        public static final Integer IMMEDIATELY = 3;

        /**
         * NEVER
         * 
         */
        public static final Integer NEVER = 2;

    }

    /**
     * Returns FeatureName.L2VPN for every instance regardless of field values.
     */
    public FeatureName getFeatureName() {
        return FeatureName.L2VPN;
    }

    /**
     * DELAY_TIME
     * 
     */
    public static final String DELAY_TIME = "delayTime";

    /**
     * DUAL_RECEIVE
     * 
     */
    public static final String DUAL_RECEIVE = "dualReceive";

    /**
     * DUAL_SEND
     * 
     */
    public static final String DUAL_SEND = "dualSend";

    /**
     * INSTANCE_NAME
     * 
     */
    public static final String INSTANCE_NAME = "instanceName";

    /**
     * INSTANCE_TYPE
     * 
     */
    public static final String INSTANCE_TYPE = "instanceType";

    /**
     * PW_REDUNDANCY_MODE
     * 
     */
    public static final String PW_REDUNDANCY_MODE = "pwRedundancyMode";

    /**
     * RE_ROUTE_POLICY
     * 
     */
    public static final String RE_ROUTE_POLICY = "reRoutePolicy";

    /**
     * RESUME_TIME
     * 
     */
    public static final String RESUME_TIME = "resumeTime";

    /**
     * APS_ID
     * 
     */
    public static final String APS_ID = "apsId";

    /**
     * APS_BIND_TYPE
     * 
     */
    public static final String APS_BIND_TYPE = "apsBindType";

    /**
     * SWITCH_OVER
     * 
     */
    public static final String SWITCH_OVER = "switchover";

    /**
     * DELAY_TIME
     * 
     */
    private Long delayTime;

    /**
     * DUAL_RECEIVE
     * 
     */
    private Boolean dualReceive;

    /**
     * DUAL_SEND
     * 
     */
    private Boolean dualSend;

    /**
     * INSTANCE_NAME
     * 
     */
    private String instanceName;

    /**
     * INSTANCE_TYPE
     * 
     */
    private Integer instanceType;

    /**
     * PW_REDUNDANCY_MODE
     * 
     */
    private Integer pwRedundancyMode;

    /**
     * RE_ROUTE_POLICY
     * 
     */
    private Integer reRoutePolicy;

    /**
     * RESUME_TIME
     * 
     */
    private Long resumeTime;

    /**
     * APS_ID
     * 
     */
    private Integer apsId;

    /**
     * APS_BIND_TYPE
     * 
     */
    private Integer apsBindType;

    /**
     * SWITCH_OVER
     * 
     */
    private Boolean switchover;

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // When DeployableMO's equals rejects the pair, no field of this class is looked at.
        if (!super.equals(obj)) {
            return false;
        }
        // The getClass comparison keeps subclass instances from ever equalling a Reliability.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final Reliability other = (Reliability) obj;
        // Only the three identity fields are compared, each null-safely via Objects.equals. Two
        // objects with the same instance name, type and mode but different timers or APS settings
        // are equal.
        return Objects.equals(instanceName, other.instanceName)
                && Objects.equals(instanceType, other.instanceType)
                && Objects.equals(pwRedundancyMode, other.pwRedundancyMode);
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Folds in the same three fields as equals, so equal objects hash alike. With
        // super.hashCode() of 0, a null instanceName, instanceType 1 and pwRedundancyMode 0, the
        // steps give 0, then 1, then 31.
        result =
                prime * result + ((instanceName == null) ? 0 : instanceName.hashCode());
        result =
                prime * result + ((instanceType == null) ? 0 : instanceType.hashCode());
        result =
                prime * result
                        + ((pwRedundancyMode == null) ? 0 : pwRedundancyMode.hashCode());
        return result;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        // The text lists devID, vrID and the three identity fields only. A null field appears as
        // the word null, since StringBuilder.append writes null that way.
        builder.append("Reliability [devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", instanceName=");
        builder.append(instanceName);
        builder.append(", instanceType=");
        builder.append(instanceType);
        builder.append(", pwRedundancyMode=");
        builder.append(pwRedundancyMode);
        builder.append("]");
        return builder.toString();
    }

    /**
     * 
     * @return Returns the delayTime.
     */
    public Long getDelayTime() {
        return this.delayTime;
    }

    /**
     * 
     * @return Returns the dualReceive.
     */
    public Boolean getDualReceive() {
        return this.dualReceive;
    }

    /**
     * 
     * @return Returns the dualSend.
     */
    public Boolean getDualSend() {
        return this.dualSend;
    }

    /**
     * 
     * @return Returns the instanceName.
     */
    public String getInstanceName() {
        return this.instanceName;
    }

    /**
     * 
     * @return Returns the instanceType.
     */
    public Integer getInstanceType() {
        return this.instanceType;
    }

    /**
     * 
     * @return Returns the pwRedundancyMode.
     */
    public Integer getPwRedundancyMode() {
        return this.pwRedundancyMode;
    }

    /**
     * 
     * @return Returns the reRoutePolicy.
     */
    public Integer getReRoutePolicy() {
        return this.reRoutePolicy;
    }

    /**
     * 
     * @return Returns the resumeTime.
     */
    public Long getResumeTime() {
        return this.resumeTime;
    }

    /**
     * 
     * @return Returns the apsId.
     */
    public Integer getApsId() {
        return this.apsId;
    }

    /**
     * 
     * @return Returns the apsBindType.
     */
    public Integer getApsBindType() {
        return this.apsBindType;
    }

    /**
     * 
     * @return Returns the switchover.
     */
    public Boolean getSwitchover() {
        return this.switchover;
    }

    /**
     * 
     * @param delayTime
     *            The delayTime to set.
     */
    public void setDelayTime(final Long delayTime) {
        // delayTime is a Long stored as given, with no range check in this class; the same holds
        // for resumeTime.
        this.delayTime = delayTime;
    }

    /**
     * 
     * @param dualReceive
     *            The dualReceive to set.
     */
    public void setDualReceive(final Boolean dualReceive) {
        this.dualReceive = dualReceive;
    }

    /**
     * 
     * @param dualSend
     *            The dualSend to set.
     */
    public void setDualSend(final Boolean dualSend) {
        this.dualSend = dualSend;
    }

    /**
     * 
     * @param instanceName
     *            The instanceName to set.
     */
    public void setInstanceName(final String instanceName) {
        // instanceName, instanceType and pwRedundancyMode feed equals and hashCode. Changing any
        // of them on an object held in a HashSet or used as a HashMap key leaves it under its old
        // hash, and lookups miss it.
        this.instanceName = instanceName;
    }

    /**
     * 
     * @param instanceType
     *            The instanceType to set.
     */
    public void setInstanceType(final Integer instanceType) {
        this.instanceType = instanceType;
    }

    /**
     * 
     * @param pwRedundancyMode
     *            The pwRedundancyMode to set.
     */
    public void setPwRedundancyMode(final Integer pwRedundancyMode) {
        // Stores any Integer, including null, without checking it against the
        // PW_REDUNDANCY_MODE_ENUM codes.
        this.pwRedundancyMode = pwRedundancyMode;
    }

    /**
     * 
     * @param reRoutePolicy
     *            The reRoutePolicy to set.
     */
    public void setReRoutePolicy(final Integer reRoutePolicy) {
        this.reRoutePolicy = reRoutePolicy;
    }

    /**
     * 
     * @param resumeTime
     *            The resumeTime to set.
     */
    public void setResumeTime(final Long resumeTime) {
        this.resumeTime = resumeTime;
    }

    /**
     * 
     * @param apsId
     *            The apsId to set.
     */
    public void setApsId(final Integer apsId) {
        // apsId is stored as given, with no range check here, and it does not take part in equals
        // or hashCode.
        this.apsId = apsId;
    }

    /**
     * 
     * @param apsBindType
     *            The apsBindType to set.
     */
    public void setApsBindType(final Integer apsBindType) {
        // apsBindType is stored without being checked against the APS_BIND_TYPE_ENUM codes.
        this.apsBindType = apsBindType;
    }

    /**
     * 
     * @param switchover
     *            The switchover to set.
     */
    public void setSwitchover(final Boolean switchover) {
        // switchover, like the other non-identity fields, can change freely without affecting
        // equality or hash-based lookups.
        this.switchover = switchover;
    }
}
