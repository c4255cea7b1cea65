/*
 * Identifies a command by object type ID, object subtype ID and command ID, and can be serialized.
 * Equality and hash code compare all three ints, so the object can key a map of command records.
 * It has no constructor, so the fields start at zero and are filled through the setters.
 */
package com.huawei.nglct.security;

import java.io.Serializable;

public class TECmdInfoKeyPO implements Serializable
{
    private int objectTID;
    
    private int objectSubTID;
    
    private int cmdID;
    
    public int getCmdID()
    {
        return cmdID;
    }
    
    public void setCmdID(int cmdID)
    {
        this.cmdID = cmdID;
    }
    
    public int getObjectSubTID()
    {
        return objectSubTID;
    }
    
    public void setObjectSubTID(int objectSubTID)
    {
        this.objectSubTID = objectSubTID;
    }
    
    public int getObjectTID()
    {
        return objectTID;
    }
    
    public void setObjectTID(int objectTID)
    {
        this.objectTID = objectTID;
    }
    
    @Override
    public int hashCode()
    {
        // Folds cmdID, then objectSubTID, then objectTID with multiplier 31; for example 5, 0, 1
        // gives 36, then 1116, then 34597.
        final int prime = 31;
        int result = 1;
        result = prime * result + cmdID;
        result = prime * result + objectSubTID;
        result = prime * result + objectTID;
        return result;
    }
    
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        TECmdInfoKeyPO other = (TECmdInfoKeyPO)obj;
        if (cmdID != other.cmdID)
        {
            return false;
        }
        if (objectSubTID != other.objectSubTID)
        {
            return false;
        }
        if (objectTID != other.objectTID)
        {
            return false;
        }
        return true;
    }
    
}
