/*
 * Holds a submap ID, its parent's ID and a label, all starting empty.
 */
package com.huawei.nglct.mo;

public class TESubmapStruct
{
    public String strParentSubmapID;
    public String strLabel;
    public String strSubmapID;
    
    public TESubmapStruct()
    {
        strParentSubmapID = "";
        strLabel = "";
        strSubmapID = "";
    }
}
