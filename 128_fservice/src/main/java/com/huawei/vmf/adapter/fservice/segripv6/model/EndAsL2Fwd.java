/*
 * Models one SEGRIPV6 deployable object of nine string fields, built and copied through
 * Lombok-generated constructors, builder and accessors, and serialized by Jackson straight from
 * its fields. Equality and hashing extend the parent's with eight of those fields, so instances
 * differing only in destMac compare equal and hash alike.
 */
package com.huawei.vmf.adapter.fservice.segripv6.model;

import static com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility.ANY;
import static com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility.NONE;
import static lombok.AccessLevel.PRIVATE;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.FieldDefaults;

import java.util.Objects;

/**
 * FieldDefaults makes the unmodified fields below private, and JsonAutoDetect makes Jackson read
 * and write those fields directly, ignoring the generated getters and setters.
 */
@FieldDefaults(level = PRIVATE)
@AllArgsConstructor
@Builder(toBuilder = true)
@Getter
@NoArgsConstructor
@Setter
@ToString
@JsonAutoDetect(fieldVisibility = ANY, getterVisibility = NONE, setterVisibility = NONE)
public class EndAsL2Fwd extends DeployableMO {
    private static final long serialVersionUID = 1L;

    String locatorName;

    String opcodeValue;

    String outifName;

    String inifName;

    String outVlan;

    String outCeVlan;

    String inVlan;

    String inCeVlan;

    String destMac;

    /**
     * Every instance reports the same feature, whatever its field values.
     */
    public FeatureName getFeatureName() {
        return FeatureName.SEGRIPV6;
    }

    // destMac takes no part in equality
    @Override
    public int hashCode() {
        // Each field folds in as result = 31 * result + hash, with null counting as 0; with all
        // eight fields null the result is the parent's hash times 31^8, and overflow wraps
        // silently.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (locatorName == null ? 0 : locatorName.hashCode());
        result = prime * result + (opcodeValue == null ? 0 : opcodeValue.hashCode());
        result = prime * result + (outifName == null ? 0 : outifName.hashCode());
        result = prime * result + (inifName == null ? 0 : inifName.hashCode());
        result = prime * result + (outVlan == null ? 0 : outVlan.hashCode());
        result = prime * result + (outCeVlan == null ? 0 : outCeVlan.hashCode());
        result = prime * result + (inVlan == null ? 0 : inVlan.hashCode());
        result = prime * result + (inCeVlan == null ? 0 : inCeVlan.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The parent's check runs before the class check, and the fields compared below must stay
        // the same as those hashed above, or equal objects could hash differently.
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        EndAsL2Fwd other = (EndAsL2Fwd) obj;
        return Objects.equals(opcodeValue, other.opcodeValue) && Objects.equals(locatorName, other.locatorName)
                && Objects.equals(outifName, other.outifName) && Objects.equals(inifName, other.inifName)
                && Objects.equals(outVlan, other.outVlan) && Objects.equals(outCeVlan, other.outCeVlan)
                && Objects.equals(inVlan, other.inVlan) && Objects.equals(inCeVlan, other.inCeVlan);
    }
}
