package com.huawei.nglct.nelist.model;

/**
 * Description: TEStaticFBCount.java<br>
 * 
 * @Class: TEStaticFBCount<br>
 */
public class TEStaticFBCount
{
    /**
     * 单板支持的业务图元的数目<br>
     */
    private int funblockCount = 0;
    
    /**
     * 业务图元的类型<br>
     */
    private int funblockType = -1;
    
    /**
     * Constructor<br>
     * 
     * @param functionBlockType 业务图元类型
     * @param functionBlockCount 图元数目
     */
    public TEStaticFBCount(int functionBlockType, int functionBlockCount)
    {
        // No validation: any type and count are stored as given.
        this.funblockType = functionBlockType;
        this.funblockCount = functionBlockCount;
    }
    
    /**
     * 返回业务图元类型<br>
     * 
     * @return int 业务图元类型
     */
    public int getFuctionBlockType()
    {
        return this.funblockType;
    }
    
    /**
     * 返回业务图元的数目<br>
     * 
     * @return int 业务图元数目
     */
    public int getFunBlockTypeCount()
    {
        return this.funblockCount;
    }
    
    /**
     * Compares this indicator key with the specified indicator key for equality.<br>
     * 
     * @param obj the object to compare with.<br>
     * @return true or false
     */
    public boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        // instanceof: null and other types are unequal, and subclass instances can be equal.
        if (! (obj instanceof TEStaticFBCount))
        {
            return false;
        }
        TEStaticFBCount compareKey = (TEStaticFBCount) obj;
        return (
                (compareKey.getFunBlockTypeCount() == this.funblockCount) && (compareKey.getFuctionBlockType() == this.funblockType));
    }
    
    /**
     * return the hash code of TEStaticFBCount object.<br>
     * 
     * @return the hash code of TEStaticFBCount object.
     */
    public int hashCode()
    {
        // Uses both fields that equals compares. Type 1, count 2: 17*37+1=630, 630*37+2=23312.
        int result = 17;
        result = 37 * result + this.funblockType;
        result = 37 * result + this.funblockCount;
        return result;
    }
}
