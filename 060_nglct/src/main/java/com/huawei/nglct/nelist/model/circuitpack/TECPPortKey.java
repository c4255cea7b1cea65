/*
 * Key made of a circuit pack type and a port ID, with equals and hashCode over both fields so it
 * can key hash maps and sets.
 */
package com.huawei.nglct.nelist.model.circuitpack;

public class TECPPortKey {
    public int cpType;

    public int portID;

    public TECPPortKey(int cpType, int portID) {
        this.cpType = cpType;
        this.portID = portID;
    }

    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof TECPPortKey))
            return false;
        TECPPortKey compareKey = (TECPPortKey) obj;
        return (this.cpType == compareKey.cpType) && (this.portID == compareKey.portID);
    }

    /**
     * Combines the fields as 17, times 37, plus each field; for (1, 2) this gives 630 and then
     * 23312.
     */
    public int hashCode() {
        int result = 17;
        result = 37 * result + this.cpType;
        result = 37 * result + this.portID;
        return result;
    }
}
