/*
 * Key made of a device type and a domain that selects the first level of the configuration map.
 * equals and hashCode compare both ints, so keys built separately with the same numbers find the
 * same entry.
 */
package com.huawei.nglct.nemgr.otn.util.cfg;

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
public class TECfgPrimaryKey {
    private int devType;

    private int domain;

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Example: devType 2 and domain 3 give 31*1+2 = 33, then 31*33+3 = 1026.
        result = prime * result + devType;
        result = prime * result + domain;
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
        TECfgPrimaryKey other = (TECfgPrimaryKey) obj;
        if (devType != other.devType) {
            return false;
        }
        if (domain != other.domain) {
            return false;
        }
        return true;
    }
}
