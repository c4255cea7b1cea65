package com.huawei.nglct.db.jni.dbservice.bean;

/**
 * One general value with its key.
 */
public class TEGnlValueElement implements Cloneable
{
    /** Index of the NE ID in the key's object ID. */
    private static final int NEID_INDEX = 1;

    private TEGeneralKeyValue gnlKeyValue;

    private TEGeneralValue gnlValue;

    /**
     * Leaves key and value null, so getNEID returns -1 until a key with an object ID is set.
     */
    public TEGnlValueElement()
    {
    }

    public TEGnlValueElement(TEGeneralKeyValue gnlKeyValue, TEGeneralValue gnlValue)
    {
        // Both parts are kept by reference; use clone to get an element that shares neither.
        this.gnlKeyValue = gnlKeyValue;
        this.gnlValue = gnlValue;
    }

    public TEGeneralKeyValue getGnlKeyValue()
    {
        return gnlKeyValue;
    }

    public void setGnlKeyValue(TEGeneralKeyValue gnlKeyValue)
    {
        this.gnlKeyValue = gnlKeyValue;
    }

    public TEGeneralValue getGnlValue()
    {
        return gnlValue;
    }

    public void setGnlValue(TEGeneralValue gnlValue)
    {
        this.gnlValue = gnlValue;
    }

    /**
     * The NE ID from the key's object ID, -1 when the key holds none.
     */
    public int getNEID()
    {
        // For example, object ID {7, 12, 3} gives NE ID 12, while {7}, an empty array or null
        // gives -1.
        if (null == gnlKeyValue || null == gnlKeyValue.getTEOBJECTID()
            || gnlKeyValue.getTEOBJECTID().length <= NEID_INDEX)
        {
            return -1;
        }
        return gnlKeyValue.getTEOBJECTID()[NEID_INDEX];
    }

    /**
     * The copy has its own key and value.
     */
    @Override
    public Object clone()
    {
        try
        {
            TEGnlValueElement copy = (TEGnlValueElement) super.clone();
            // Key and value are cloned so edits to the copy don't reach the original; null parts
            // stay null.
            copy.gnlKeyValue = null == gnlKeyValue ? null : (TEGeneralKeyValue) gnlKeyValue.clone();
            copy.gnlValue = null == gnlValue ? null : (TEGeneralValue) gnlValue.clone();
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
        return "TEGnlValueElement [gnlKeyValue=" + gnlKeyValue + ", gnlValue=" + gnlValue + "]";
    }
}
