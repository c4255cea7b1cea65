/*
 * Maps access level names to fixed integers.
 */
package com.huawei.vmf.qat.common.domain.tab;

public enum CustomAccessLevel {
    /**
     * readCreate
     */
    readCreate(3),
    /**
     * readCreateClear
     */
    readCreateClear(4),
    /**
     * readOnly
     */
    readOnly(1),
    /**
     * readWrite
     */
    readWrite(2);

    /**
     * Constants are not declared in numeric order, so ordinal() differs from this value: readOnly
     * has ordinal 2 but level 1.
     */
    private int accessLevel;

    private CustomAccessLevel(int accessLevel) {
        this.accessLevel = accessLevel;
    }

    public int getAccessLevel() {
        return accessLevel;
    }

}
