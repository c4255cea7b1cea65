/*
 * Holds a slot, its board name, a subboard and a port list. Equality uses slotID, subboardId and
 * boardName. The hash uses slotID and subboardId, so any two equal objects hash alike. Ordering
 * looks at slotID alone, so resources in the same slot compare as 0 even when they are not equal.
 * In a TreeSet or TreeMap such resources collapse into one entry.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon;

import java.util.List;

public class TEUsableResource implements Comparable<TEUsableResource>
{
    
    /**
     * The -1 defaults are always replaced, because the only constructor sets every field.
     */
    private  int  slotID = -1;
    
    private  String boardName;
    
    private  int  subboardId = -1;
    
    private  String  subboardName;
    
    /**
     * A raw list stored by reference: changes made by whoever passed it show through getPortLists.
     */
    private  List portLists;
    
    private static final  int HASHCODE_MULTIPLIED = 37;
    
    private static final  int HASHCODE_INITVALUE = 17;
    
    public TEUsableResource(int slotID,String boardName,int subboardId,String subboardName,List portLists)
    {
        super();
        this.slotID = slotID;
        this.boardName= boardName ;
        this.subboardId = subboardId;
        this.subboardName = subboardName;
        this.portLists = portLists;
    }

    public void setSlotID(int slotID)
    {
        this.slotID = slotID;
    }
    
    public int getSlotID()
    {
        return slotID;
    }
    
    public void setBoardName( String name)
    {
        this.boardName = name;
    }
    
    public String getBoardName()
    {
        return boardName;
    }
    
    /**
     * Sets subboardId despite the subslot name. It is paired with getSubslotID.
     */
    public void setSubslotID(int subboardId)
    {
        this.subboardId = subboardId;
    }
    
    public int getSubslotID()
    {
        return subboardId;
    }
    
    public void setSubboardName(String subboardName)
    {
        this.subboardName = subboardName;
    }
    
    public String getSubboardName()
    {
         return subboardName;
    }
    
    public void setPortLists(List portLists)
    {
        this.portLists = portLists;
    }
    
    public List getPortLists()
    {
        return portLists;
    }
    
    @Override
    public int hashCode()
    {
        // Example: slot 3 and subboard 1 give 37*17+3 = 632, then 37*632+1 = 23385.
        int   result =  HASHCODE_INITVALUE ;
        result   =  HASHCODE_MULTIPLIED * result + slotID;
        result   =  HASHCODE_MULTIPLIED * result + subboardId;
        return  result; 
    }
    
    @Override
    public boolean equals(Object o)
    {
        if ( !(o instanceof TEUsableResource))
        {
            return false;
        }
        TEUsableResource usablResources = (TEUsableResource)o;

        
        int slotCompare = slotID - usablResources.slotID;
        if ( 0 != slotCompare)
        {
            return false;
        }
        
        int subboardidcompare =  subboardId - usablResources.subboardId;
        if ( 0 != subboardidcompare)
        {
            return false;
        }
        
        // boardName must be non-null on this object, or equals throws NullPointerException.
        // subboardName and portLists play no part in equality.
        if ( !boardName.equals (usablResources.boardName))
        {
            return false;
        }
        return true;
    }
    
    @Override
    public int compareTo(TEUsableResource arg0)
    {
        // Plain comparisons are used instead of subtraction. Subboard and board name are not
        // consulted.
        if ( this.getSlotID() > arg0.getSlotID() )
        {
            return 1;
        }
        if ( this.getSlotID() < arg0.getSlotID() )
        {
            return -1;
        }
        return 0;
    }
}
