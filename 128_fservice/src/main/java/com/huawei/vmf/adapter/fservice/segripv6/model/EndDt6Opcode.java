/*
 * Holds one SEGRIPV6 opcode entry with a locator name, an opcode value, a VPN name and a protocol
 * type, on top of the device and VR identity it inherits from DeployableMO. Identity is the
 * superclass identity plus locatorName and opcodeValue. equals and hashCode both read only those
 * two fields after the superclass, so two entries that differ only in vpnName or protocolType
 * compare equal and hash alike.
 */
package com.huawei.vmf.adapter.fservice.segripv6.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class EndDt6Opcode extends DeployableMO {
    private static final long serialVersionUID = -5350559600385146398L;

    /**
     * Each key string is spelled exactly like the field it names; the four constants pair with the
     * four fields below.
     */
    public static final String LOCATOR_NAME = "locatorName";

    public static final String OPCODE_VALUE = "opcodeValue";

    public static final String VPN_NAME = "vpnName";

    public static final String PROTOCOL_TYPE = "protocolType";

    private String locatorName;

    private String opcodeValue;

    private String vpnName;

    private String protocolType;

    @Override
    public int hashCode() {
        final int prime = 31;
        // Starts from the superclass hash so the inherited identity feeds in. With superclass hash
        // h and both strings null, the result is 31*(31*h+0)+0 = 961*h, and int overflow simply
        // wraps.
        int result = super.hashCode();
        result = prime * result + (locatorName == null ? 0 : locatorName.hashCode());
        result = prime * result + (opcodeValue == null ? 0 : opcodeValue.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // vpnName and protocolType are printed here even though equality ignores them.
        builder.append(getClass().getSimpleName()).append(" [devID=").append(getDevID()).append(", vrID=")
                .append(getVrID()).append(", locatorName=").append(locatorName).append(", opcodeValue=")
                .append(opcodeValue).append(", vpnName=").append(vpnName).append(", protocolType=")
                .append(protocolType).append(']');
        return builder.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // The runtime classes must match exactly, so an instance of a subclass is never equal to
        // this one.
        if (getClass() != obj.getClass()) {
            return false;
        }
        EndDt6Opcode other = (EndDt6Opcode) obj;
        // Objects.equals treats two nulls as equal, so two entries whose opcodeValue is null both
        // match on this field.
        if (!Objects.equals(opcodeValue, other.opcodeValue)) {
            return false;
        }
        if (!Objects.equals(locatorName, other.locatorName)) {
            return false;
        }
        return true;
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.SEGRIPV6;
    }

    public String getLocatorName() {
        return locatorName;
    }

    public String getOpcodeValue() {
        return opcodeValue;
    }

    public String getVpnName() {
        return vpnName;
    }

    public String getProtocolType() {
        return protocolType;
    }

    public void setLocatorName(String locatorName) {
        this.locatorName = locatorName;
    }

    public void setOpcodeValue(String opcodeValue) {
        this.opcodeValue = opcodeValue;
    }

    public void setVpnName(String vpnName) {
        this.vpnName = vpnName;
    }

    public void setProtocolType(String protocolType) {
        this.protocolType = protocolType;
    }
}
