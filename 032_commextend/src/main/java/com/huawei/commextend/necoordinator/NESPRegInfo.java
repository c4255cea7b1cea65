/*
 * Holds a stored-procedure registration: the owning process ID and handle, plus database,
 * procedure and server names. Equality is by value over all five fields.
 */
package com.huawei.commextend.necoordinator;

public class NESPRegInfo
{
    public int procID;
    
    public int procHandle;
    
    public String dbName;
    
    public String spName;
    
    public String serverName;
    
    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        // Every field that equals compares feeds the hash, with null strings counting as 0, so
        // equal objects hash alike.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((dbName == null) ? 0 : dbName.hashCode());
        result = prime * result + procHandle;
        result = prime * result + procID;
        result =
            prime * result + ((serverName == null) ? 0 : serverName.hashCode());
        result = prime * result + ((spName == null) ? 0 : spName.hashCode());
        return result;
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        
        // instanceof also accepts subclasses, and it returns false for null.
        if (!(obj instanceof NESPRegInfo))
        {
            return false;
        }
        
        NESPRegInfo other = (NESPRegInfo) obj;
        
        return 
            isEqualStr(this.dbName, other.dbName) 
            && isEqualStr(this.serverName, other.serverName)
            && isEqualStr(this.spName, other.spName)
            && this.procID == other.procID
            && this.procHandle == other.procHandle;
    }
    
    /**
     * Null-safe string comparison: two nulls are equal, exactly one null is unequal, and otherwise
     * String.equals decides.
     */
    private boolean isEqualStr(String str1, String str2)
    {
        if (null == str1)
        {
            if (null != str2)
            {
                return false;
            }
        }
        else if (null == str2)
        {
            return false;
        }
        else
        {
            return str1.equals(str2);
        }
        
        return true;
    }

    public NESPRegInfo()
    {}
    
    public NESPRegInfo(int procID, int procHandle, String dbName, String spName,
        String serverName)
    {
        super();
        this.procID = procID;
        this.procHandle = procHandle;
        this.dbName = dbName;
        this.spName = spName;
        this.serverName = serverName;
    }
    
}
