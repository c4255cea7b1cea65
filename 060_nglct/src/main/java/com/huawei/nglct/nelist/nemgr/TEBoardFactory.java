/*
 * Builds TEBoard objects, returning TEV8BoardImpl when the system manager reports V8 status and
 * TELCTBoardImpl otherwise. The status is read on every call, so boards built before and after a
 * status change can be of different classes. The factory itself is a lazily created singleton.
 */
package com.huawei.nglct.nelist.nemgr;

import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.sysmanager.TESysManagerBean;

public class TEBoardFactory
{
    /**
     * volatile lets other threads see the fully built instance after the unsynchronized first null
     * check.
     */
    private static volatile TEBoardFactory uniqueInstance = null;

    private TEBoardFactory()
    {
    }

    /**
     * Return a singleInstance of the class
     */
    public static TEBoardFactory getInstance()
    {
        if (null == uniqueInstance)
        {
            synchronized (TEBoardFactory.class)
            {
                // The second check runs under the class lock, so two threads that both pass the
                // first check still create only one factory.
                if (null == uniqueInstance)
                {
                    uniqueInstance = new TEBoardFactory();
                }
            }
        }
        return uniqueInstance;
    }

    public TEBoard buildBoard(int neid, int slotID, int boardType, int boardMode)
    {
        // V8 status is queried per call, and the same four arguments go unchanged to whichever
        // class is chosen.
        if (TESysManagerBean.getInstance().isV8Status())
        {
            return new TEV8BoardImpl(neid, slotID, boardType, boardMode);
        }
        return new TELCTBoardImpl(neid, slotID, boardType, boardMode);
    }

    /**
     * Without boardMode, a TELCTBoardImpl built here keeps its mode at -1.
     */
    public TEBoard buildBoard(int neID, int slotID, int boardType)
    {
        if (TESysManagerBean.getInstance().isV8Status())
        {
            return new TEV8BoardImpl(neID, slotID, boardType);
        }
        return new TELCTBoardImpl(neID, slotID, boardType);
    }

    /**
     * A supplied name means TELCTBoardImpl never needs its lazy type-name lookup.
     */
    public TEBoard buildBoard(int neID, int slotID, int boardType, String boardName)
    {
        if (TESysManagerBean.getInstance().isV8Status())
        {
            return new TEV8BoardImpl(neID, slotID, boardType, boardName);
        }
        return new TELCTBoardImpl(neID, slotID, boardType, boardName);
    }

}
