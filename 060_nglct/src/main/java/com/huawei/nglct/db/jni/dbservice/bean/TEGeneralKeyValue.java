package com.huawei.nglct.db.jni.dbservice.bean;

import java.util.Arrays;

/**
 * Key of a general value: the attribute ID and the object ID path (TEOBJECTID; index 1 holds the
 * NE ID).
 */
public class TEGeneralKeyValue implements Cloneable
{
    private int attrID;

    private int[] TEOBJECTID;

    public int getAttrID()
    {
        return attrID;
    }

    public void setAttrID(int attrID)
    {
        this.attrID = attrID;
    }

    /**
     * Returns the live array, not a copy; changes to it change this key.
     */
    public int[] getTEOBJECTID()
    {
        return TEOBJECTID;
    }

    /**
     * Same array as getTEOBJECTID; the only setter is named setTeObjectID.
     */
    public int[] getTeObjectID()
    {
        return TEOBJECTID;
    }

    public void setTeObjectID(int[] teObjectID)
    {
        this.TEOBJECTID = teObjectID;
    }

    /**
     * The copy has its own object ID array.
     */
    @Override
    public Object clone()
    {
        try
        {
            TEGeneralKeyValue copy = (TEGeneralKeyValue) super.clone();
            // The ID array is copied, so edits to the copy's IDs leave the original unchanged; a
            // null array stays null.
            copy.TEOBJECTID = null == TEOBJECTID ? null : TEOBJECTID.clone();
            return copy;
        }
        catch (CloneNotSupportedException e)
        {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String toString()
    {
        return "TEGeneralKeyValue [attrID=" + attrID + ", TEOBJECTID=" + Arrays.toString(TEOBJECTID) + "]";
    }
}
