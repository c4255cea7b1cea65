/*
 * Three-part integer key that selects the second level of the configuration map under a primary
 * key. Equality and hashing cover all three parts in order, so (1,2,3) and (3,2,1) are different
 * keys.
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
public class TECfgSubkey {
    private int subKeyPart0;

    private int subKeyPart1;

    private int subKeyPart2;

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Example: parts 1, 2 and 3 give 32, then 994, then 30817. The setters change the hash, so
        // a key must not be modified after it is put into a hash map.
        result = prime * result + subKeyPart0;
        result = prime * result + subKeyPart1;
        result = prime * result + subKeyPart2;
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
        TECfgSubkey other = (TECfgSubkey) obj;
        if (subKeyPart0 != other.subKeyPart0) {
            return false;
        }
        if (subKeyPart1 != other.subKeyPart1) {
            return false;
        }
        if (subKeyPart2 != other.subKeyPart2) {
            return false;
        }
        return true;
    }
}
