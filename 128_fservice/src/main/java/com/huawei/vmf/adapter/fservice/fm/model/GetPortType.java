/*
 * Holds six nullable Integer values named for a device, chassis, slot, sub-slot, port and port
 * type, as a VmfMO tagged with the FM feature. All values are set and read through plain
 * accessors. The devID accessors override ones declared on a supertype. Equality and hashing
 * combine the superclass state with devID, chassisID and slotID.
 */
package com.huawei.vmf.adapter.fservice.fm.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class GetPortType extends VmfMO 
{
    private static final long serialVersionUID = 634768266431337177L;

    /**
     * String keys spelled exactly like the field names below; keep them in step if a field is
     * renamed.
     */
    public static final String DEV_ID = "devID";

    public static final String CHASSIS_ID = "chassisID";

    public static final String SLOT_ID = "slotID";

    public static final String SUB_SLOT_ID = "subSlotID";

    public static final String PORT_ID = "portID";

    public static final String PORT_TYPE = "portType";
    
    private Integer devID;

    private Integer chassisID;

    private Integer slotID;

    private Integer subSlotID;

    private Integer portID;

    private Integer portType;
    
    /**
     * Returns FM regardless of field values.
     */
    public FeatureName getFeatureName() {
        return FeatureName.FM;
    }

    /**
     * Overrides a supertype accessor, so code typed against that supertype reads and writes this
     * same field.
     */
    @Override
    public Integer getDevID() {
        return devID;
    }

    @Override
    public void setDevID(Integer devID) {
        this.devID = devID;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Starts from the superclass hash, then four times multiplies by 31 and adds a field hash,
        // using 0 for null; with superclass hash h and every field null the result is 31^4 * h,
        // wrapping on int overflow.
        int result = super.hashCode();
        result = prime * result + ((devID == null) ? 0 : devID.hashCode());
        result = prime * result + ((chassisID == null) ? 0 : chassisID.hashCode());
        result = prime * result + ((slotID == null) ? 0 : slotID.hashCode());
        result = prime * result + ((devID == null) ? 0 : devID.hashCode());
        return result;
    }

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
        GetPortType other = (GetPortType) obj;
        // Objects.equals counts two nulls as equal, so instances whose compared ids are all null
        // match whenever the superclass state matches.
        return Objects.equals(devID, other.devID)
            && Objects.equals(chassisID, other.chassisID)
            && Objects.equals(slotID, other.slotID)
            && Objects.equals(devID, other.devID);
    }

    public Integer getChassisID() {
        return chassisID;
    }

    public void setChassisID(Integer chassisID) {
        this.chassisID = chassisID;
    }

    public Integer getSlotID() {
        return slotID;
    }

    public void setSlotID(Integer slotID) {
        this.slotID = slotID;
    }

    public Integer getSubSlotID() {
        return subSlotID;
    }

    public void setSubSlotID(Integer subSlotID) {
        this.subSlotID = subSlotID;
    }

    public Integer getPortID() {
        return portID;
    }

    public void setPortID(Integer portID) {
        this.portID = portID;
    }

    public Integer getPortType() {
        return portType;
    }

    public void setPortType(Integer portType) {
        this.portType = portType;
    }
    
}
