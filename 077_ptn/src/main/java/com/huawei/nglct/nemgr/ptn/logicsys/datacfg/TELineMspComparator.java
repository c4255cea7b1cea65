/*
 * Sorts line MSP objects by ascending line MSP ID and returns 0 when the IDs are equal. Both
 * arguments are cast to TELineMspMOPO, so any other type throws ClassCastException.
 */
package com.huawei.nglct.nemgr.ptn.logicsys.datacfg;

import com.huawei.nglct.po.embeddednemgrmo.ptn.linemsp.TELineMspMOPO;

import java.util.Comparator;

public class TELineMspComparator implements Comparator<Object>
{

    /**
     * compare two object
     * 
     * @param o1
     *            First object
     * @param o2
     *            Second object
     * @return result
     * 
     */
    @Override
    public int compare(Object o1, Object o2)
    {
        // The IDs are compared with < and == rather than subtracted, so the sign of the result
        // cannot flip through overflow.
        if (((TELineMspMOPO) o1).getLineMspID() < ((TELineMspMOPO) o2).getLineMspID())
        {
            return -1;
        }
        else if (((TELineMspMOPO) o1).getLineMspID() == ((TELineMspMOPO) o2).getLineMspID())
        {
            return 0;
        }
        else
        {
            return 1;
        }
    }

}
