/*
 * Holds one auto FRR record of the L3VPN feature: a master and a slave path, each with an
 * interface name and a next hop, the up/down code of each path, an overall FRR state code and the
 * VRF name. The string constants spell the same names as the fields and serve as keys for them,
 * while the nested classes list the integer codes the state fields take. Equality and hashing use
 * the superclass plus the VRF, interface and next-hop fields; the three state fields take no part
 * in them.
 */
package com.huawei.vmf.adapter.fservice.l3vpn.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class AutoFrr extends VmfMO {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -8341287929414775131L;

    // state of frr
    public static final String FRR_STATE = "frrState";

    // master state
    public static final String MASTER_STATE = "masterState";

    // slave state
    public static final String SLAVE_STATE = "slaveState";

    // slave next hop
    public static final String SLAVE_NHP = "slaveNhp";

    // master next hop
    public static final String MASTER_NHP = "masterNhp";

    // master interface name
    public static final String MASTER_IF_NAME = "masterIfName";

    // slave interface name
    public static final String SLAVE_IF_NAME = "slaveIfName";

    public static final String VRF_NAME = "vrfName";

    // auto frr master/slave interface names and next hops
    private String masterIfName;
    private String slaveIfName;
    private String masterNhp;
    private String slaveNhp;

    /**
     * Integer codes from MASTER_STATE_ENUM, SLAVE_STATE_ENUM and FRR_STATE_ENUM below; the setters
     * accept any Integer, null included, without checking.
     */
    private Integer masterState;
    private Integer slaveState;
    private Integer frrState;
    private String vrfName; // VRF名称

    public static final class STATE_TYPE_ENUM {

        /**
         * Code 0 is master and 1 is slave, the same values the up/down classes below use for UP
         * and DOWN.
         */
        public static final Integer MASTER = 0;
        public static final Integer SLAVE = 1;
    }

    // master state
    public static final class MASTER_STATE_ENUM {

        public static final Integer UP = 0;
        public static final Integer DOWN = 1;
    }

    // slave state
    public static final class SLAVE_STATE_ENUM {

        public static final Integer UP = 0;
        public static final Integer DOWN = 1;
    }

    // frr state
    public static final class FRR_STATE_ENUM {

        /**
         * Values run 0 to 4 and then jump to 255 for UNKNOWN, so code that tests a range must
         * allow for the gap.
         */
        public static final Integer MASTER = 0;

        public static final Integer SLAVE = 1;

        public static final Integer FORCE_BACKUP = 2;

        public static final Integer WTR = 3;

        public static final Integer LOCKED_MASTER = 4;

        public static final Integer UNKNOWN = 255;

    }

    public FeatureName getFeatureName() {
        return FeatureName.L3VPN;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Starts from the superclass hash, then each field multiplies by 31 and adds its own hash,
        // or 0 when null; e.g. a superclass hash of 1 with all five fields null gives 31^5 =
        // 28629151.
        int result = super.hashCode();
        result = prime * result + ((vrfName == null) ? 0 : vrfName.hashCode());
        result = prime * result + ((masterIfName == null) ? 0 : masterIfName.hashCode());
        result = prime * result + ((slaveIfName == null) ? 0 : slaveIfName.hashCode());
        result = prime * result + ((masterNhp == null) ? 0 : masterNhp.hashCode());
        result = prime * result + ((slaveNhp == null) ? 0 : slaveNhp.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Superclass fields are compared first, so objects whose inherited fields differ never
        // match.
        if (!super.equals(obj)) {
            return false;
        }
        // Exact class match: an instance of a subclass with the same fields is not equal to an
        // AutoFrr.
        if (getClass() != obj.getClass()) {
            return false;
        }
        AutoFrr other = (AutoFrr) obj;

        // These are the same five fields hashCode mixes in, so equal objects get equal hashes;
        // Objects.equals treats two nulls as equal.
        return Objects.equals(vrfName, other.vrfName) && Objects.equals(masterIfName, other.masterIfName)
                && Objects.equals(slaveIfName, other.slaveIfName) && Objects.equals(masterNhp, other.masterNhp)
                && Objects.equals(slaveNhp, other.slaveNhp);
    }

    public String getMasterIfName() {
        return masterIfName;
    }

    public String getSlaveIfName() {
        return slaveIfName;
    }

    public String getMasterNhp() {
        return masterNhp;
    }

    public String getSlaveNhp() {
        return slaveNhp;
    }

    public Integer getMasterState() {
        return masterState;
    }

    public Integer getSlaveState() {
        return slaveState;
    }

    public Integer getFrrState() {
        return frrState;
    }

    public String getVrfName() {
        return vrfName;
    }

    public void setMasterIfName(String masterIfName) {
        this.masterIfName = masterIfName;
    }

    public void setSlaveIfName(String slaveIfName) {
        this.slaveIfName = slaveIfName;
    }

    public void setMasterNhp(String masterNhp) {
        this.masterNhp = masterNhp;
    }

    public void setSlaveNhp(String slaveNhp) {
        this.slaveNhp = slaveNhp;
    }

    public void setMasterState(Integer masterState) {
        this.masterState = masterState;
    }

    public void setSlaveState(Integer slaveState) {
        this.slaveState = slaveState;
    }

    public void setFrrState(Integer frrState) {
        this.frrState = frrState;
    }

    public void setVrfName(String vrfName) {
        this.vrfName = vrfName;
    }

}
