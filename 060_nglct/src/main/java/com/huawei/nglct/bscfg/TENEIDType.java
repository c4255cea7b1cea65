/*
 * Holds the pair of ints that TEIndexOfNEID stores per NE ID, with value equality over both
 * fields. The field named oneType backs getNeType and setNeType.
 */
package com.huawei.nglct.bscfg;

public class TENEIDType {

    // OneNEId
    private int oneID;

    // EneType
    private int oneType;

    public TENEIDType() {
        oneID = 0;
        oneType = 0;
    }

    public TENEIDType(int oneID, int neType) {
        this.oneID = oneID;
        this.oneType = neType;
    }

    /**
     * @return the oneID
     */
    public int getOneID() {
        return oneID;
    }

    /**
     * @param oneID
     *            the oneID to set
     */
    public void setOneID(int oneID) {
        this.oneID = oneID;
    }

    /**
     * @return the neType
     */
    public int getNeType() {
        return oneType;
    }

    /**
     * @param neType
     *            the neType to set
     */
    public void setNeType(int neType) {
        this.oneType = neType;
    }

    /**
     * Hash of both fields: for oneID 2 and type 3 it is 31 * (31 + 2) + 3 = 1026, and it changes
     * whenever a setter runs.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + oneID;
        result = prime * result + oneType;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Exact class comparison means a subclass instance never equals a TENEIDType.
        if (getClass() != obj.getClass())
            return false;
        TENEIDType other = (TENEIDType) obj;
        if (oneID != other.oneID)
            return false;
        if (oneType != other.oneType)
            return false;
        return true;
    }

}
