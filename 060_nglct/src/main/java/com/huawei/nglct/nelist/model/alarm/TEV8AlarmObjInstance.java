/*
 * Holds one object record of a network element as plain fields (type, instance string, monitoring
 * state, NE ID, slot ID and function-block type) that are set and read through accessors. Equality
 * and hashing use only the NE ID, slot ID, instance and type. Two records that differ only in
 * monitoring state or function-block type therefore count as the same object, for example as keys
 * in a hash map or set.
 */
package com.huawei.nglct.nelist.model.alarm;

public class TEV8AlarmObjInstance {
    private String objType;
    private String objInstance;
    private String objMonState;
    private int neID;
    private int slotID;
    private int fbType;

    public int getFbType() {
        return fbType;
    }

    public void setFbType(int fbType) {
        this.fbType = fbType;
    }

    public int getSlotID() {
        return slotID;
    }

    public void setSlotID(int slotID) {
        this.slotID = slotID;
    }

    public String getObjType() {
        return objType;
    }

    public void setObjType(String objType) {
        this.objType = objType;
    }

    public String getObjInstance() {
        return objInstance;
    }

    public void setObjInstance(String objInstance) {
        this.objInstance = objInstance;
    }

    public String getObjMonState() {
        return objMonState;
    }

    public void setObjMonState(String objMonState) {
        this.objMonState = objMonState;
    }

    public int getNeID() {
        return neID;
    }

    public void setNeID(int neID) {
        this.neID = neID;
    }

    @Override
    public int hashCode() {
        // Combines NE ID, slot ID, instance and type with the usual multiply-by-31 scheme,
        // counting a null string as 0, so it agrees with equals; objMonState and fbType are left
        // out of both.
        final int prime = 31;
        int result = 1;
        result = prime * result + neID;
        result = prime * result + slotID;
        result =
                prime * result + ((objInstance == null) ? 0
                        : objInstance.hashCode());
        result =
                prime * result + ((objType == null) ? 0 : objType.hashCode());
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
        // Requires the exact same class rather than using instanceof, so a subclass instance never
        // equals a plain one.
        if (getClass() != obj.getClass()) {
            return false;
        }
        TEV8AlarmObjInstance other = (TEV8AlarmObjInstance) obj;
        if (neID != other.getNeID()) {
            return false;
        }
        if (slotID != other.getSlotID()) {
            return false;
        }
        // Null-aware comparison: two null instances match, one null and one non-null do not, and
        // otherwise String.equals decides; the type check below follows the same pattern.
        if ((objInstance == null && other.getObjInstance() != null)
                || (objInstance != null && other.getObjInstance() == null)
                || ((objInstance != null && other.getObjInstance() != null) && !objInstance
                        .equals(other.getObjInstance()))) {
            return false;
        }
        if ((objType == null && other.getObjType() != null)
                || (objType != null && other.getObjType() == null)
                || ((objType != null && other.getObjType() != null) && !objType
                        .equals(other.getObjType()))) {
            return false;
        }
        return true;
    }
}
