/*
 * Maps the TP name to attribute 86033, copying it into a caller's attribute list and back from
 * one.
 */
package com.huawei.nglct.po.ttp;

import com.huawei.nglct.po.TEOmniAttrib;

import java.util.List;

/**
 * CSK-TTP终结点类.
 * 
 */
public class TECskTTP extends TETrailTTP
{
    public int getAttrib(int attribID, List<TEOmniAttrib> value)
    {
        TEOmniAttrib attrTmp = new TEOmniAttrib();
        attrTmp.setAttribId(attribID);
        // Other IDs add nothing to the list, yet 0 is still returned.
        switch (attribID) {
        case 86033:
            attrTmp.setValue(this.getName());
            value.add(attrTmp);
            break;
        default:
            break;
        }
        return 0;
    }
    
    public void setAttrib(List<TEOmniAttrib> value)
    {
        TEOmniAttrib attrTmp = null;
        int m = value.size();
        for (int i = 0; i < m; i++) {
            attrTmp = value.get(i);
            // Other IDs are skipped; with duplicate 86033 entries the last one wins.
            switch (attrTmp.getAttribId()) {
            case 86033:
                this.setName(attrTmp.getValue());
                break;
            
            default:
                break;
            }
        }
    }
}
