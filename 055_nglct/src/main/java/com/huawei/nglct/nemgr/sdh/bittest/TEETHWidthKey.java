/*
 * Map key pairing bandwidth with AM mode; equality and hash use both fields, so two separately
 * built keys with the same values find the same entry.
 */
package com.huawei.nglct.nemgr.sdh.bittest;

/**
 * ETH每周期容量Key值
 */
class TEETHWidthKey
{
    private static final int HASHCODE_MULTIPLIED = 37;
    
    private static final int HASHCODE_INITVALUE = 17;
    
    private int bandWidth;
    
    private int amMode;
    
    public int getBandWidth()
    {
        return bandWidth;
    }
    
    public void setBandWidth(int bandWidth)
    {
        this.bandWidth = bandWidth;
    }
    
    public int getAmMode()
    {
        return amMode;
    }
    
    public void setAmMode(int amMode)
    {
        this.amMode = amMode;
    }
    
    @Override
    public int hashCode()
    {
        int result = HASHCODE_INITVALUE;
        // With bandWidth 10 and amMode 2: 37*17+10 = 639, then 37*639+2 = 23645. Changing either
        // field of a key already in a map changes this hash, so keys must not be changed after
        // insertion.
        result = HASHCODE_MULTIPLIED * result + bandWidth;
        result = HASHCODE_MULTIPLIED * result + amMode;
        return result;
    }
    
    @Override
    public boolean equals(Object obj)
    {
        if ( obj == this )
        {
            return true;
        }
        // Also rejects null, since instanceof is false for it.
        if ( ! ( obj instanceof TEETHWidthKey ) )
        {
            return false;
        }
        TEETHWidthKey key = (TEETHWidthKey)obj;
        return key.getBandWidth() == this.bandWidth && key.getAmMode() == this.amMode;
    }
    
}
