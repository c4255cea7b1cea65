/*
 * Models a SEGRIPV6 deployable object of six string fields, built and copied through
 * Lombok-generated constructors, builder and accessors, with Jackson mapping the fields directly.
 * Equality and hashing extend the parent's with five of those fields.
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
 * FieldDefaults makes the fields private, and JsonAutoDetect makes Jackson use them rather than
 * the generated getters and setters.
 */
@FieldDefaults(level = PRIVATE)
@AllArgsConstructor
@Builder(toBuilder = true)
@Getter
@NoArgsConstructor
@Setter
@ToString
@JsonAutoDetect(fieldVisibility = ANY, getterVisibility = NONE, setterVisibility = NONE)
public class EndAsL3Fwd extends DeployableMO {
    private static final long serialVersionUID = 1L;

    String locatorName;

    String opcodeValue;

    String nextHop;

    String inifName;

    String outifName;

    String symmetricIndex;

    /**
     * Fixed return, independent of field values.
     */
    public FeatureName getFeatureName() {
        return FeatureName.SEGRIPV6;
    }

    // symmetricIndex takes no part in equality
    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds the field's hash, or 0 for null; with all five
        // fields null this leaves the parent's hash times 31^5.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (locatorName == null ? 0 : locatorName.hashCode());
        result = prime * result + (opcodeValue == null ? 0 : opcodeValue.hashCode());
        result = prime * result + (nextHop == null ? 0 : nextHop.hashCode());
        result = prime * result + (inifName == null ? 0 : inifName.hashCode());
        result = prime * result + (outifName == null ? 0 : outifName.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The fields compared below must match those hashed above, so that equal instances always
        // hash alike.
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        EndAsL3Fwd other = (EndAsL3Fwd) obj;
        return Objects.equals(opcodeValue, other.opcodeValue) && Objects.equals(locatorName, other.locatorName)
                && Objects.equals(nextHop, other.nextHop) && Objects.equals(inifName, other.inifName)
                && Objects.equals(outifName, other.outifName);
    }
}
