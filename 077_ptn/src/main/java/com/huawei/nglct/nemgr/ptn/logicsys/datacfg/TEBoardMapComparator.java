/*
 * Sorts line MSP board map objects by ascending board map type and returns 0 for equal types. Both
 * arguments are cast to TELineMspBoardMapMOPO, so passing any other type throws
 * ClassCastException.
 */
package com.huawei.nglct.nemgr.ptn.logicsys.datacfg;

import com.huawei.nglct.po.embeddednemgrmo.ptn.linemsp.TELineMspBoardMapMOPO;

import java.util.Comparator;

public class TEBoardMapComparator implements Comparator<Object>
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
        // For example, types 1 and 3 give -1, and 3 and 3 give 0.
        if (((TELineMspBoardMapMOPO) o1).getBoardMapType() < ((TELineMspBoardMapMOPO) o2)
                .getBoardMapType())
        {
            return -1;
        }
        else if (((TELineMspBoardMapMOPO) o1).getBoardMapType() == ((TELineMspBoardMapMOPO) o2)
                .getBoardMapType())
        {
            return 0;
        }
        else
        {
            return 1;
        }
    }

}
