package com.huawei.nglct.po;

/**
 * One attribute of a managed object, carried as a numeric attribute ID and its value as text.
 */
public class TEOmniAttrib
{
    /** attribute ID */
    private int attribId;
    
    /** attribute value */
    private String value;
    
    /** first index of the attribute, e.g. the ID of the sub TP it belongs to */
    private int index1;
    
    public int getAttribId()
    {
        return attribId;
    }
    
    public void setAttribId(int attribId)
    {
        this.attribId = attribId;
    }
    
    /**
     * The value is text for every attribute ID. It is null until setValue is called.
     */
    public String getValue()
    {
        return value;
    }
    
    public void setValue(String value)
    {
        this.value = value;
    }
    
    /**
     * An unset index1 reads 0, which cannot be told apart from index 0.
     */
    public int getIndex1()
    {
        return index1;
    }
    
    public void setIndex1(int index1)
    {
        this.index1 = index1;
    }
}
