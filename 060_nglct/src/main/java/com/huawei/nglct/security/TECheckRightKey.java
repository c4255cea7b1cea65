/*
 * Holds a neID, userID and cmdCode triple as a value key whose equality and hash code both cover
 * all three fields, so two keys built from the same numbers match in hashed collections. The
 * setters change those fields in place, so an instance already stored as a hash key must not be
 * changed or it will no longer be found.
 */
package com.huawei.nglct.security;

public class TECheckRightKey
{
    private int neID = -1;
    
    private int userID;
    
    private int cmdCode;
    
    public TECheckRightKey(int neID, int userID, int cmdCode)
    {
        this.neID = neID;
        this.userID = userID;
        this.cmdCode = cmdCode;
    }
    
    public int getNeID()
    {
        return neID;
    }
    
    public void setNeID(int neID)
    {
        this.neID = neID;
    }
    
    public int getUserID()
    {
        return userID;
    }
    
    public void setUserID(int userID)
    {
        this.userID = userID;
    }
    
    public int getCmdCode()
    {
        return cmdCode;
    }
    
    public void setCmdCode(int cmdCode)
    {
        this.cmdCode = cmdCode;
    }
    
    @Override
    public int hashCode()
    {
        // Uses the 31-multiplier fold in the order cmdCode, neID, userID; for example 1, 2, 3
        // gives 32, then 994, then 30817.
        final int prime = 31;
        int result = 1;
        result = prime * result + cmdCode;
        result = prime * result + neID;
        result = prime * result + userID;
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
        TECheckRightKey other = (TECheckRightKey)obj;
        if (cmdCode != other.cmdCode)
        {
            return false;
        }
        if (neID != other.neID)
        {
            return false;
        }
        if (userID != other.userID)
        {
            return false;
        }
        return true;
    }
    
}
