/*
 * Holds a device ID, a long instance ID and a name, either given directly or copied from a
 * TETestInstance. It compares and hashes on all three values, so it can act as a key in hash-based
 * maps and sets.
 */
package com.huawei.nglct.nemgr.ptn.y1564.bean;

import com.huawei.nglct.po.embeddednemgrmo.ptn.y1564.TETestInstance;

public class TestCaseKey {
    private int devID;
    private long instanceID;
    private String instanceName;

    public TestCaseKey(int devID, long caseID, String name) {
        this.devID = devID;
        this.instanceID = caseID;
        this.instanceName = name;
    }

    public TestCaseKey(TETestInstance instance) {
        this.devID = instance.getDevID();
        this.instanceID = instance.getInstanceID();
        this.instanceName = instance.getInstanceName();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || this == null) {
            return false;
        }

        if (this == obj)
            return true;

        // An exact class match is required rather than instanceof, so a subclass instance never
        // equals a TestCaseKey.
        if (getClass() != obj.getClass())
            return false;
        TestCaseKey other = (TestCaseKey) obj;

        // Equal only when all three fields match; the name is compared by content and must be
        // non-null.
        if (instanceID != other.getInstanceID() || devID != other.getDevID() || !instanceName.equals(other.getInstanceName())) {
            return false;
        } else
            return true;

    }

    @Override
    public int hashCode() {
        int result;
        result = devID;
        // Folds each field in with a multiplier of 3. For example, devID 2, instanceID 5 and name
        // "a" (hash 97) give 3*2+5=11, then 3*11+97=130.
        result = 3 * result + ((Long) instanceID).hashCode();
        result = 3 * result + instanceName.hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder str = new StringBuilder();
        str.append("bean is ").append("TestCaseKey").append(", Data [");
        str.append("devID:").append(this.getDevID()).append(", ");
        str.append("instanceID").append(this.getInstanceID()).append(", ");
        str.append("instanceName:").append(this.getInstanceName());
        str.append("]");
        return str.toString();
    }

    public int getDevID() {
        return devID;
    }

    public long getInstanceID() {
        return instanceID;
    }

    public String getInstanceName() {
        return instanceName;
    }

    /**
     * Setters change fields used by equals and hashCode, so a key must not be modified while it is
     * stored in a hashed collection.
     */
    public void setDevID(int devID) {
        this.devID = devID;
    }

    public void setInstanceID(long instanceID) {
        this.instanceID = instanceID;
    }

    public void setInstanceName(String instanceName) {
        this.instanceName = instanceName;
    }
}
