/*
 * NE id and name, ordered by name alone; a null name throws on compare.
 */
package com.huawei.nglct.cbb.objselect;

public class TENEIDAndName implements Comparable {
    public int neID;
    public String neName;

    @Override
    public int compareTo(Object o) {
        return this.neName.compareTo(((TENEIDAndName) o).neName);
    }
}
