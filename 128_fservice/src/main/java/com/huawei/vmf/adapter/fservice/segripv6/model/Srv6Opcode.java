/*
 * Holds a locator name together with a list of EndDt4Opcode entries under the SEGRIPV6 feature,
 * building on the device and VR identity that VmfMO provides. The list can be replaced whole
 * through its setter, or extended with addEndDt4Opcodes, which creates it on first use. Identity
 * is the parent's identity plus the locator name only, so two instances with different opcode
 * lists still count as equal.
 */
package com.huawei.vmf.adapter.fservice.segripv6.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class Srv6Opcode extends VmfMO {

    private static final long serialVersionUID = -4430372383826153082L;

    /**
     * Each of these two constants holds the exact name of the field it matches.
     */
    public static final String LOCATOR_NAME = "locatorName";

    public static final String ENDDT4_OPCODES = "endDt4Opcodes";

    /**
     * locator名称
     */
    private String locatorName;

    /**
     * Stays null until setEndDt4Opcodes or a non-empty addEndDt4Opcodes call assigns it.
     */
    private Collection<EndDt4Opcode> endDt4Opcodes;

    /**
     * Null or empty input returns early, so a null list is never replaced by an empty one. Entries
     * are appended to the held collection in order, and duplicates are kept.
     */
    public void addEndDt4Opcodes(Collection<EndDt4Opcode> endDt4Opcodes) {
        if (CollectionUtils.isEmpty(endDt4Opcodes)) {
            return;
        }
        if (null == this.endDt4Opcodes) {
            this.endDt4Opcodes = new ArrayList<>();
        }
        this.endDt4Opcodes.addAll(endDt4Opcodes);
    }

    /**
     * Only the parent hash and locatorName are mixed in, matching equals, so changing the opcode
     * list does not move an instance inside a hash set.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((locatorName == null) ? 0 : locatorName.hashCode());
        return result;
    }

    /**
     * devID and vrID come from the parent getters, and the list is printed through its own
     * toString.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(this.getClass().getSimpleName()).append(" [");
        builder.append("devID=").append(this.getDevID()).append(", vrID=").append(this.getVrID());
        builder.append(", locatorName=").append(this.locatorName);
        builder.append(", endDt4Opcodes=").append(this.endDt4Opcodes);
        builder.append(']');
        return builder.toString();
    }

    /**
     * The exact getClass match stops a subclass from equalling a plain Srv6Opcode, even when
     * super.equals accepts it.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        Srv6Opcode other = (Srv6Opcode) obj;
        return Objects.equals(locatorName, other.locatorName);
    }

    public FeatureName getFeatureName() {
        return FeatureName.SEGRIPV6;
    }

    public String getLocatorName() {
        return locatorName;
    }

    public Collection<EndDt4Opcode> getEndDt4Opcodes() {
        return endDt4Opcodes;
    }

    public void setLocatorName(String locatorName) {
        this.locatorName = locatorName;
    }

    public void setEndDt4Opcodes(Collection<EndDt4Opcode> endDt4Opcodes) {
        this.endDt4Opcodes = endDt4Opcodes;
    }
}
