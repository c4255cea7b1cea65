/*
 * Orders line MSP objects ascending by LineMsp ID, so that two sorted lists pair records with
 * equal IDs. Non-TELineMspMOPO arguments throw ClassCastException.
 */
package com.huawei.nglct.nemgr.sdh.logicsys.datacfg;

import com.huawei.nglct.po.embeddednemgrmo.ptn.linemsp.TELineMspMOPO;

import java.util.Comparator;

public class TELineMspComparator implements Comparator<Object>
{
    /**
     * <p>
     * Description: 比较TELineMspMOPO对象的LineMspID属性<br>.
     * </p>
     *
     * @param obj1 object
     * @param obj2 object
     * @return int
     */
    @Override
    public int compare(Object obj1, Object obj2)
    {
        if (((TELineMspMOPO)obj1).getLineMspID() < ((TELineMspMOPO)obj2).getLineMspID())
        {
            return -1;
        }
        else if (((TELineMspMOPO)obj1).getLineMspID() == ((TELineMspMOPO)obj2).getLineMspID())
        {
            return 0;
        }
        return 1;
    }

}
