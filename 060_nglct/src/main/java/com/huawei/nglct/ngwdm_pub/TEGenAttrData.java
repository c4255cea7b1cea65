package com.huawei.nglct.ngwdm_pub;

import java.util.ArrayList;

/**
 * A list of general configuration attribute (or command) IDs that share one layer.
 */
public class TEGenAttrData
{
    /**
     * Null until setAttrList is called; all IDs in the list share the one layer.
     */
    private ArrayList<String> attrList;
    
    private int layer;
    
    public ArrayList<String> getAttrList()
    {
        return attrList;
    }
    
    public void setAttrList(ArrayList<String> attrList)
    {
        this.attrList = attrList;
    }
    
    public int getLayer()
    {
        return layer;
    }
    
    public void setLayer(int layer)
    {
        this.layer = layer;
    }
}
