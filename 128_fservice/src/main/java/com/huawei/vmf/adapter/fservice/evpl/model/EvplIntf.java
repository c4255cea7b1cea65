/*
 * Models the binding of an interface, identified by name, to an EVPL instance under the EVPL
 * feature. Equality and hash add evplId and ifName to the parent's, and leave out ignoreAcState.
 * Two bindings that differ only in that flag are therefore equal.
 */
package com.huawei.vmf.adapter.fservice.evpl.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class EvplIntf extends VmfMO {

    public static final String EVPL_ID = "evplId";

    public static final String IF_NAME = "ifName";

    public static final String IGNORE_AC_STATE = "ignoreAcState";

    private static final long serialVersionUID = -8293329515157829694L;

    private Integer evplId;

    private String ifName;

    private Boolean ignoreAcState;

    /**
     * Sets the device ID through the inherited setter and the EVPL ID and interface name directly,
     * which leaves ignoreAcState null.
     */
    public EvplIntf(Integer devID, Integer evplId, String ifName) {
        super();
        setDevID(devID);
        this.evplId = evplId;
        this.ifName = ifName;
    }

    public FeatureName getFeatureName() {
        return FeatureName.EVPL;
    }

    /**
     * Uses the same two fields as equals, each null counted as 0, e.g. parent hash h, evplId 3 and
     * a null ifName give (31*h + 3) * 31.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((this.evplId == null) ? 0 : this.evplId.hashCode());
        result = prime * result + ((this.ifName == null) ? 0 : this.ifName.hashCode());
        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // Exact class match, so a subclass instance is never equal to an EvplIntf.
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        final EvplIntf other = (EvplIntf) obj;
        return Objects.equals(this.evplId, other.evplId) && Objects.equals(this.ifName, other.ifName);
    }

    /**
     * Leaves evplId, ifName and ignoreAcState null for setters to fill.
     */
    public EvplIntf() {
        super();
    }

    public Integer getEvplId() {
        return this.evplId;
    }

    public String getIfName() {
        return this.ifName;
    }

    public Boolean getIgnoreAcState() {
        return this.ignoreAcState;
    }

    public void setEvplId(Integer evplId) {
        this.evplId = evplId;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public void setIgnoreAcState(Boolean ignoreAcState) {
        this.ignoreAcState = ignoreAcState;
    }

}
