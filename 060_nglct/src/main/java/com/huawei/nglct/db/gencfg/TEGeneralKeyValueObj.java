package com.huawei.nglct.db.gencfg;

/**
 * Key of a general value as the configuration modules hand it over: attribute ID and object ID
 * path.
 */
public class TEGeneralKeyValueObj
{
    private int attrID;

    /**
     * The array is stored as given, not copied, so the caller and this object share it.
     */
    private int[] TEOBJECTID;

    public int getAttrID()
    {
        return attrID;
    }

    public void setAttrID(int attrID)
    {
        this.attrID = attrID;
    }

    public int[] getTEOBJECTID()
    {
        return TEOBJECTID;
    }

    public void setTEOBJECTID(int[] teObjectID)
    {
        this.TEOBJECTID = teObjectID;
    }
}
