package com.huawei.nglct.gencfg.frame;

/**
 * Key of one general configuration value: the object it belongs to and the attribute ID (with its
 * name). Two keys are equal when object and attribute ID are equal.
 */
public class TEGenKey
{
    //对象标识
    public TEObjectID objectID = new TEObjectID();
    //属性ID
    public int attrID;
    //属性名称
    public String attrName;
    
    public TEGenKey()
    {
    }
    
    /**
     * objectID is kept by reference and must not be null, since equals and hashCode call it.
     */
    public TEGenKey(TEObjectID objectID, int attrID)
    {
        this.objectID = objectID;
        this.attrID = attrID;
    }
    
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof TEGenKey))
        {
            return false;
        }
        TEGenKey other = (TEGenKey) obj;
        // attrName takes no part in equality.
        return attrID == other.attrID && objectID.equals(other.objectID);
    }
    
    @Override
    public int hashCode()
    {
        // Uses the same two fields as equals, so equal keys hash alike.
        return 31 * objectID.hashCode() + attrID;
    }
}
