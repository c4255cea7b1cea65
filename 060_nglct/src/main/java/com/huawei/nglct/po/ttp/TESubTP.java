package com.huawei.nglct.po.ttp;

import com.huawei.nglct.db.CommonDaoService;
import com.huawei.nglct.po.TECircuitPack;
import com.huawei.nglct.po.TEOmniAttrib;

import java.io.Serializable;
import java.util.List;

/**
 * 子层TP类.
 * A TP of a sub layer (e.g. a VC12 within a VC4); it knows the TTP ID of the TP it belongs to.
 */
public class TESubTP extends TETP implements Serializable
{
    /** TTP ID of the parent TP */
    protected int parentTpID;
    
    /**
     * Initializes type, TTP ID and default name, and records the parent TTP ID.
     */
    public void initialize(int fbType, int ttpID, int parentID)
    {
        super.initialize(fbType, ttpID);
        this.parentTpID = parentID;
    }
    
    /**
     * Gets the parent TP: the TP of the same circuit pack whose TTP ID is the parent TTP ID.
     * 
     * @return the parent TP, null if there is none
     */
    public TETP getParentTP()
    {
        TECircuitPack pCP = CommonDaoService.getById(TECircuitPack.class, new TECircuitPack(getNeID(), getSlotID()));
        if (null == pCP)
        {
            return null;
        }
        for (TETP tp : pCP.getTps())
        {
            if (tp.getTTPID() == parentTpID && tp.getPortNo() == getPortNo())
            {
                return tp;
            }
        }
        return null;
    }
    
    /**
     * Gets one attribute of the TP; a sub layer TP type adds the entry for the attributes it has.
     * 
     * @param attribID attribute ID
     * @param value the list the attribute is added to
     * @return 0
     */
    public int getAttrib(int attribID, List<TEOmniAttrib> value)
    {
        return 0;
    }
    
    /**
     * Sets the attributes of the TP that a sub layer TP type has.
     * 
     * @param value attributes
     */
    public void setAttrib(List<TEOmniAttrib> value)
    {
    }
}
