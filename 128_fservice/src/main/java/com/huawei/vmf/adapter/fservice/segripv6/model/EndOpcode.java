/*
 * Holds one SEGRIPV6 opcode entry with a locator name, an opcode value and a nullable Boolean
 * flavor, on top of DeployableMO's device and VR identity. equals and hashCode use the superclass
 * result plus locatorName and opcodeValue only. Changing flavor changes the printed text but never
 * equality or the hash.
 */
package com.huawei.vmf.adapter.fservice.segripv6.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class EndOpcode extends DeployableMO {
    private static final long serialVersionUID = 1L;

    public static final String LOCATOR_NAME = "locatorName";

    public static final String OPCODE_VALUE = "opcodeValue";

    public static final String FLAVOR = "flavor";

    private String locatorName;

    private String opcodeValue;

    /**
     * A boxed Boolean has three states: true, false and unset (null); toString prints "null" for
     * the last.
     */
    private Boolean flavor;

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // With superclass hash h, locatorName hash a and opcodeValue hash b, the result is
        // 31*(31*h+a)+b, computed in wrapping int arithmetic.
        result = prime * result + (locatorName == null ? 0 : locatorName.hashCode());
        result = prime * result + (opcodeValue == null ? 0 : opcodeValue.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName()).append(" [devID=").append(getDevID()).append(", vrID=")
                .append(getVrID()).append(", locatorName=").append(locatorName).append(", opcodeValue=")
                .append(opcodeValue).append(", flavor=").append(flavor).append(']');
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
        // An exact class match is required, so objects of different opcode classes never compare
        // equal even when their fields agree.
        if (getClass() != obj.getClass()) {
            return false;
        }
        EndOpcode other = (EndOpcode) obj;
        // opcodeValue is checked before locatorName. The order only decides which mismatch returns
        // first; it does not change the result.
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

    public Boolean getFlavor() {
        return flavor;
    }

    public void setLocatorName(String locatorName) {
        this.locatorName = locatorName;
    }

    public void setOpcodeValue(String opcodeValue) {
        this.opcodeValue = opcodeValue;
    }

    public void setFlavor(Boolean flavor) {
        this.flavor = flavor;
    }
}
