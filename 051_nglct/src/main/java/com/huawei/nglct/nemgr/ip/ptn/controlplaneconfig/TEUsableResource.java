package com.huawei.nglct.nemgr.ip.ptn.controlplaneconfig;

import gnu.trove.list.array.TIntArrayList;

import java.util.List;

/**
 * Equality, hash and order all use the slot only, so lists and sets hold one entry per slot.
 */
public class TEUsableResource implements Comparable<TEUsableResource>
{
    /** the slot number. **/
    int slotID = -1;
    
    /** the sub slot number. **/
    int subslotID = -1;
    
    /** the board name. **/
    String boardName;
    
    /** the port ID list corresponding to the slot. **/
    TIntArrayList portIDList = null;
    
    /** the port name list corresponding to the slot and port ID list. **/
    List<String> portNameList = null;
    
    /** 哈希单变量. **/
    private static final int HASHCODE_MULTIPLIED = 37;
    
    /** 哈希初始变量. **/
    private static final int HASHCODE_INITVALUE = 17;
    
    /**
     * Leaves subslotID at -1, which constructData turns into the invalid subslot.
     */
    public TEUsableResource(final int slotID, final String boardName,
            final TIntArrayList portIDList, final List<String> portNameList)
    {
        super();
        this.slotID = slotID;
        this.boardName = boardName;
        // Keeps the caller's lists, not copies; later adds and renames change those same objects.
        this.portIDList = portIDList;
        this.portNameList = portNameList;
    }
    
    /**
     * Constructors.<br/> 
     * <br/>
     * 
     * @param slotID the slot ID.
     * @param subslotID the sub slot ID.
     * @param boardName the board name.
     * @param portIDList the port ID.
     * @param portNameList the port name.
     */
    public TEUsableResource(final int slotID, final int subslotID, final String boardName,
            final TIntArrayList portIDList, final List<String> portNameList)
    {
        super();
        this.slotID = slotID;
        this.subslotID=subslotID;
        this.boardName = boardName;
        this.portIDList = portIDList;
        this.portNameList = portNameList;
    }
    
    @Override
    public int hashCode()
    {
        int result = HASHCODE_INITVALUE;
        
        result = HASHCODE_MULTIPLIED * result + slotID;
        
        return result;
    }
    
    @Override
    public boolean equals(final Object o)
    {
        if (!(o instanceof TEUsableResource))
        {
            return false;
        }
        
        TEUsableResource resource = (TEUsableResource) o;
        
        // The difference is only tested for zero here; in compareTo it can overflow for slots far
        // apart.
        int slotCompare = slotID - resource.slotID;
        
        if (0 != slotCompare)
        {
            return false;
        }
        
        return true;
    }
    
    @Override
    public int compareTo(final TEUsableResource o)
    {
        return slotID - o.slotID;
    }
}
