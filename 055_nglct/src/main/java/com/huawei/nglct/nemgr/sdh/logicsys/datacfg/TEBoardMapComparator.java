/*
 * Orders board-map objects ascending by board map type, so that sorted lists can be compared
 * element by element. Arguments of any other type throw ClassCastException.
 */
package com.huawei.nglct.nemgr.sdh.logicsys.datacfg;

import com.huawei.nglct.po.embeddednemgrmo.ptn.linemsp.TELineMspBoardMapMOPO;

import java.util.Comparator;

public class TEBoardMapComparator implements Comparator<Object>
{
    /**
     * <p>
     * Description: 比较TELineMspBoardMapMOPO对象的BoardMapType属性<br>.
     * </p>
     *
     * @param first object
     * @param second object
     * @return int
     */
    @Override
    public int compare(Object first, Object second)
    {
        // Returns -1, 0 or 1 by comparing the int types directly, which avoids overflow from
        // subtraction.
        if (((TELineMspBoardMapMOPO)first).getBoardMapType() < ((TELineMspBoardMapMOPO)second).getBoardMapType())
        {
            return -1;
        }
        else if (((TELineMspBoardMapMOPO)first).getBoardMapType() == ((TELineMspBoardMapMOPO)second)
            .getBoardMapType())
        {
            return 0;
        }
        return 1;
    }

}
