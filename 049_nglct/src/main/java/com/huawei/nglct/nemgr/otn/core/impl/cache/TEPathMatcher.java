/*
 * Identifies one port by NE, subrack, slot, subslot and port IDs so it can key the OTN path cache.
 * It also carries an isOnlyEnable flag that tells the cache refresh whether to load only enabled
 * paths. hashCode, equals and toString use only the five IDs, so two matchers that differ only in
 * the flag are the same key. The fields are package-private and read directly by TEOTNPathCacheMgr
 * for loading and scoped removal.
 */
package com.huawei.nglct.nemgr.otn.core.impl.cache;

/**
 * 端口唯一实例匹配
 * 
 */
class TEPathMatcher
{
    /**
     * These fields are package-private and mutable. Changing a field after the matcher is stored
     * as a key would make its hash stop matching the entry it was stored under.
     */
    Integer neid;
    
    Integer subrackid;
    
    Integer slotid;
    
    Integer subCardId;
    
    Integer portid;
    
    boolean isOnlyEnable;
    
    /**
     * 功能:构造函数
     * 
     * @param neid 网元ID
     * @param subrackid 子架ID
     * @param slotid 槽ID
     * @param subCardId 子槽ID
     * @param portid 端口ID
     */
    public TEPathMatcher(Integer neid, Integer subrackid, Integer slotid, Integer subCardId, Integer portid)
    {
        this.neid = neid;
        this.subrackid = subrackid;
        this.slotid = slotid;
        this.subCardId = subCardId;
        this.portid = portid;
        // The five-argument form defaults to loading enabled paths only.
        this.isOnlyEnable = true;
    }
    
    /**
     * 功能:构造函数
     * 
     * @param neid
     * @param subrackid
     * @param slotid
     * @param subCardId
     * @param portid
     * @param isOnlyEnable
     */
    public TEPathMatcher(Integer neid, Integer subrackid, Integer slotid, Integer subCardId, Integer portid, boolean isOnlyEnable)
    {
        this.neid = neid;
        this.subrackid = subrackid;
        this.slotid = slotid;
        this.subCardId = subCardId;
        this.portid = portid;
        this.isOnlyEnable = isOnlyEnable;
    }
    
    /**
     * 功能:重新hashcode
     * 
     * @return 哈希码值
     */
    @Override
    public int hashCode()
    {
        // Fields are hashed in the order neid, portid, slotid, subCardId, subrackid, and a null
        // field adds 0. Example: all fields null gives 31^5 = 28629151, and neid 1 with the rest
        // null gives 29552672.
        final int prime = 31;
        int result = 1;
        result = (prime * result) + ((neid == null) ? 0 : neid.hashCode());
        result = (prime * result) + ((portid == null) ? 0 : portid.hashCode());
        result = (prime * result) + ((slotid == null) ? 0 : slotid.hashCode());
        result = (prime * result) + ((subCardId == null) ? 0 : subCardId.hashCode());
        result = (prime * result) + ((subrackid == null) ? 0 : subrackid.hashCode());
        return result;
    }
    
    /**
     * 重写equals
     * 
     * @param obj obj
     * @return
     */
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
        // Requires an exact class match, so a subclass instance never equals a TEPathMatcher.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        TEPathMatcher other = (TEPathMatcher)obj;
        // Each of the five IDs must be both null or equal by Integer.equals. isOnlyEnable is not
        // compared, which keeps equals consistent with hashCode.
        if (neid == null)
        {
            if (other.neid != null)
            {
                return false;
            }
        }
        else if (!neid.equals(other.neid))
        {
            return false;
        }
        if (portid == null)
        {
            if (other.portid != null)
            {
                return false;
            }
        }
        else if (!portid.equals(other.portid))
        {
            return false;
        }
        if (slotid == null)
        {
            if (other.slotid != null)
            {
                return false;
            }
        }
        else if (!slotid.equals(other.slotid))
        {
            return false;
        }
        if (subCardId == null)
        {
            if (other.subCardId != null)
            {
                return false;
            }
        }
        else if (!subCardId.equals(other.subCardId))
        {
            return false;
        }
        if (subrackid == null)
        {
            if (other.subrackid != null)
            {
                return false;
            }
        }
        else if (!subrackid.equals(other.subrackid))
        {
            return false;
        }
        return true;
    }
    
    /**
     * 功能:重写tostring
     * 
     * @return
     */
    @Override
    public String toString()
    {
        // isOnlyEnable is left out of the text as well.
        return "TEPathMatcher [neid="
                + neid
                + ", portid="
                + portid
                + ", slotid="
                + slotid
                + ", subCardId="
                + subCardId
                + ", subrackid="
                + subrackid
                + "]";
    }
    
}
