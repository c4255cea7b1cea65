/*
 * Holds one configuration entry: an integer item name paired with a list of integer values, with
 * Lombok supplying the accessors, both constructors and toString. Equality and hashing are written
 * by hand over both fields, so two separately built items with the same content compare equal.
 */
package com.huawei.nglct.nemgr.otn.util.cfg;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@ToString
@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
public class TECfgItem {
    private int itemName;

    private List<Integer> itemValues;

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + itemName;
        // A null list contributes 0 to the hash, in line with equals, where a null list equals
        // only another null list.
        result = prime * result + (itemValues == null ? 0 : itemValues.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        TECfgItem other = (TECfgItem) obj;
        if (itemName != other.itemName) {
            return false;
        }
        if (itemValues == null) {
            if (other.itemValues != null) {
                return false;
            }
        } else if (!itemValues.equals(other.itemValues)) {
            return false;
        }
        return true;
    }
}
