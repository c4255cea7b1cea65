/*
 * Models one member interface of a link aggregation group: its name, the owning lagID, role,
 * state, selection status, port priority and a service flag. It can be built through the
 * ten-argument constructor, the fluent LagMemberIfBuilder that collects the same values and
 * forwards them to that constructor, or the no-argument constructor followed by setters. Equality
 * and hashing rest on the base class plus ifName and lagID, with canEqual keeping comparisons with
 * subclasses symmetric. Nested holder classes list the integer codes for status, state and role.
 */
package com.huawei.vmf.adapter.fservice.ifm.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class LagMemberIf extends VmfMO {
    private static final long serialVersionUID = -8538654621341640588L;

    public static final String ACTOR_PORT_PRIORITY = "actorPortPriority";
    public static final String IF_NAME = "ifName";
    public static final String IF_ROLE = "ifRole";
    public static final String IF_STATE = "ifState";
    public static final String IS_ACTOR_BEAR_SERVICE = "isActorBearService";
    public static final String LAG_ID = "lagID";
    public static final String STATUS = "status";

    private Integer actorPortPriority;

    private String ifName;

    private Integer ifRole;

    private Integer ifState;

    private Boolean isActorBearService;

    private Integer lagID;

    private Integer status;

    /**
     * fdn, devID and vrID are not fields here; they go through the base-class setters, while the
     * other seven arguments are stored directly.
     */
    public LagMemberIf(String fdn, Integer devID, Integer vrID, Integer actorPortPriority,
            String ifName, Integer ifRole, Integer ifState, Boolean isActorBearService,
            Integer lagID, Integer status) {
        super();
        super.setFdn(fdn);
        super.setDevID(devID);
        super.setVrID(vrID);
        this.actorPortPriority = actorPortPriority;
        this.ifName = ifName;
        this.ifRole = ifRole;
        this.ifState = ifState;
        this.isActorBearService = isActorBearService;
        this.lagID = lagID;
        this.status = status;
    }

    public FeatureName getFeatureName() {
        return FeatureName.IFMLAG;
    }

    /**
     * Entry point for the builder, since its constructor is package-private.
     */
    public static LagMemberIfBuilder builder() {
        return new LagMemberIfBuilder();
    }

    public Integer getActorPortPriority() {
        return actorPortPriority;
    }

    public String getIfName() {
        return ifName;
    }

    public Integer getIfRole() {
        return ifRole;
    }

    public Integer getIfState() {
        return ifState;
    }

    public Boolean getIsActorBearService() {
        return isActorBearService;
    }

    public Integer getLagID() {
        return lagID;
    }

    public Integer getStatus() {
        return status;
    }

    public void setActorPortPriority(Integer actorPortPriority) {
        this.actorPortPriority = actorPortPriority;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public void setIfRole(Integer ifRole) {
        this.ifRole = ifRole;
    }

    public void setIfState(Integer ifState) {
        this.ifState = ifState;
    }

    public void setIsActorBearService(Boolean isActorBearService) {
        this.isActorBearService = isActorBearService;
    }

    public void setLagID(Integer lagID) {
        this.lagID = lagID;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Holds the same ten values as the constructor; any value not set stays null in the built
     * object.
     */
    public static class LagMemberIfBuilder {
        private String fdn;
        private Integer devID;
        private Integer vrID;
        private Integer actorPortPriority;
        private String ifName;
        private Integer ifRole;
        private Integer ifState;
        private Boolean isActorBearService;
        private Integer lagID;
        private Integer status;

        LagMemberIfBuilder() {
        }

        public LagMemberIfBuilder fdn(String fdn) {
            this.fdn = fdn;
            return this;
        }

        public LagMemberIfBuilder devID(Integer devID) {
            this.devID = devID;
            return this;
        }

        public LagMemberIfBuilder vrID(Integer vrID) {
            this.vrID = vrID;
            return this;
        }

        public LagMemberIfBuilder actorPortPriority(Integer actorPortPriority) {
            this.actorPortPriority = actorPortPriority;
            return this;
        }

        public LagMemberIfBuilder ifName(String ifName) {
            this.ifName = ifName;
            return this;
        }

        public LagMemberIfBuilder ifRole(Integer ifRole) {
            this.ifRole = ifRole;
            return this;
        }

        public LagMemberIfBuilder ifState(Integer ifState) {
            this.ifState = ifState;
            return this;
        }

        public LagMemberIfBuilder isActorBearService(Boolean isActorBearService) {
            this.isActorBearService = isActorBearService;
            return this;
        }

        public LagMemberIfBuilder lagID(Integer lagID) {
            this.lagID = lagID;
            return this;
        }

        public LagMemberIfBuilder status(Integer status) {
            this.status = status;
            return this;
        }

        /**
         * Arguments are positional, so their order must match the constructor exactly; each call
         * makes a new instance from the current builder values.
         */
        public LagMemberIf build() {
            return new LagMemberIf(fdn, devID, vrID, actorPortPriority, ifName, ifRole, ifState, isActorBearService, lagID,
                    status);
        }

        public String toString() {
            return "LagMemberIf.LagMemberIfBuilder(fdn=" + this.fdn + ", devID=" + this.devID + ", vrID=" + this.vrID + ", actorPortPriority="
                    + this.actorPortPriority + ", ifName=" + this.ifName + ", ifRole=" + this.ifRole + ", ifState=" + this.ifState + ", isActorBearService="
                    + this.isActorBearService + ", lagID=" + this.lagID + ", status=" + this.status + ")";
        }
    }

    /**
     * Leaves every field, including the base-class ones, null until setters are called.
     */
    public LagMemberIf() {
    }

    /**
     * Checks type, then lets the other side veto through canEqual, then the base class, then
     * ifName and lagID with null-safe comparison. Role, state, status, priority and the service
     * flag are ignored, so a member on "eth1" in LAG 3 equals another on "eth1" in LAG 3 whatever
     * its status.
     */
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof LagMemberIf))
            return false;
        LagMemberIf other = (LagMemberIf) o;
        if (!other.canEqual(this))
            return false;
        if (!super.equals(o))
            return false;
        Object this$ifName = this.ifName, other$ifName = other.ifName;
        if (this$ifName == null ? other$ifName != null : !this$ifName.equals(other$ifName))
            return false;
        Object this$lagID = this.lagID, other$lagID = other.lagID;
        return this$lagID == null ? other$lagID == null : this$lagID.equals(other$lagID);
    }

    /**
     * Lets a subclass that adds state override this to refuse equality with plain LagMemberIf
     * instances, keeping equals symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof LagMemberIf;
    }

    /**
     * Uses the same fields as equals, with 59 as multiplier and 43 for a null field; with base
     * hash h and both fields null the result is (h*59+43)*59+43.
     */
    public int hashCode() {
        int PRIME = 59;
        int result = super.hashCode();
        Object $ifName = this.ifName;
        result = result * 59 + ($ifName == null ? 43 : $ifName.hashCode());
        Object $lagID = this.lagID;
        return result * 59 + ($lagID == null ? 43 : $lagID.hashCode());
    }

    /**
     * Codes for status: 0 selected, 1 standby, 2 not selected.
     */
    public static final class STATUS_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer SELECTED = 0;
        public static final Integer STANDBY = 1;
        public static final Integer UN_SELECTED = 2;
    }

    /**
     * Codes for ifState: 0 is up and 1 is down.
     */
    public static final class IF_STATE_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer DOWN = 1;
        public static final Integer UP = 0;
    }

    /**
     * Codes for ifRole: 0 member, 1 master, 2 slave.
     */
    public static final class IF_ROLE_ENUM {
        private static final long serialVersionUID = 1L;
        public static final Integer MASTER = 1;
        public static final Integer MEMBER = 0;
        public static final Integer SLAVE = 2;
    }
}
