/*
 * Holds three int fields of a configuration change notice, with value-based equals, hashCode and
 * toString over all three.
 */
package com.huawei.nglct.jni;

public class TEJNINeCfgChgNtf {
    public int autoDelete;
    public int neID;
    public int operType;
    
    public int getAutoDelete()
    {
        return autoDelete;
    }

    public void setAutoDelete(int autoDelete)
    {
        this.autoDelete = autoDelete;
    }
    
    public int getNeID() {
        return neID;
    }

    public void setNeID(int neID) {
        this.neID = neID;
    }

    public int getOperType() {
        return operType;
    }
    
    public void setOperType(int operType) {
        this.operType = operType;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // A fold with multiplier 31, where int overflow wraps: autoDelete 1, neID 2, operType 3
        // gives 31+1=32, 31*32+2=994, then 31*994+3=30817.
        result = prime * result + autoDelete;
        result = prime * result + neID;
        result = prime * result + operType;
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
        // Comparing exact classes means a subclass instance never equals an instance of this
        // class, keeping equals symmetric.
        if (getClass() != obj.getClass()) {
            return false;
        }
        TEJNINeCfgChgNtf other = (TEJNINeCfgChgNtf) obj;
        if (autoDelete != other.autoDelete) {
            return false;
        }
        if (neID != other.neID) {
            return false;
        }
        if (operType != other.operType) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "TEJNINeCfgChgNtf [autoDelete=" + autoDelete + ", neID=" + neID
                + ", operType=" + operType + "]";
    }

}
