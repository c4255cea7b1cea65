/*
 * Holds a SEGRIPV6 deployable record: a locator name, an opcode value and an IPv6 address list
 * string. Lombok generates the builder, both constructors, accessors and toString. Jackson reads
 * and writes the fields directly. The explicit equals and hashCode take the place of the ones
 * Lombok would generate, and they key on the inherited identity plus locatorName and opcodeValue;
 * ipv6AddrList is left out.
 */
package com.huawei.vmf.adapter.fservice.segripv6.model;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;
import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.util.Objects;

@Builder(toBuilder = true)
@NoArgsConstructor
@AllArgsConstructor
@Getter
@Setter
@ToString
@JsonAutoDetect(fieldVisibility = Visibility.ANY, getterVisibility = Visibility.NONE, setterVisibility = Visibility.NONE)
@EqualsAndHashCode(callSuper = true)
public class CacheList extends DeployableMO {
    private static final long serialVersionUID = 1L;
    private String locatorName;
    private String opcodeValue;
    private String ipv6AddrList;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.SEGRIPV6;
    }

    /**
     * Lombok does not generate hashCode when one is written by hand. This version folds in
     * locatorName, then opcodeValue, with prime 31 and 0 for null, matching equals.
     */
    @Override
    public int hashCode() {

        int prime = 31;
        int result = super.hashCode();
        result = (prime * result) + ((this.locatorName == null) ? 0 : this.locatorName.hashCode());
        result = (prime * result) + ((this.opcodeValue == null) ? 0 : this.opcodeValue.hashCode());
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
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        CacheList other = (CacheList) obj;
        // Objects.equals handles nulls on both sides, and ipv6AddrList is not compared.
        return Objects.equals(this.opcodeValue, other.opcodeValue) && Objects.equals(this.locatorName, other.locatorName);
    }
}
