/*
 * Finds the boards of one NE whose board type has a generic configuration mode that defines a
 * given attribute ID. It scans the NE's board list from TENEListMgr and tests each board type
 * against TEGenCfgDataMgr. A lazily created singleton serves all callers.
 */
package com.huawei.trans.gnlcfg.service.impl;

import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.service.IGnlCfgBoardService;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Queries the boards of an NE that support a generic configuration attribute.
 */
public class TEGnlCfgBoardServiceImpl implements IGnlCfgBoardService
{
    /**
     * Singleton pattern
     */
    private static volatile TEGnlCfgBoardServiceImpl uniqueInstance = null;
    
    /** Private constructor */
    private TEGnlCfgBoardServiceImpl()
    {
        
    }
    
    /** Singleton class method */
    public static TEGnlCfgBoardServiceImpl getInstance()
    {
        // Double lock
        if (null == uniqueInstance)
        {
            // The second null check inside the lock stops two racing threads from each creating an
            // instance, and the volatile field lets other threads see the finished object.
            synchronized (TEGnlCfgBoardServiceImpl.class)
            {
                if (null == uniqueInstance)
                {
                    // Create objects
                    uniqueInstance = new TEGnlCfgBoardServiceImpl();
                }
            }
        }
        return uniqueInstance;
    }
    
    @Override
    public List<TEBoard> getAttrSupportCPs(int neid, String attrId)
    {
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        List<TEBoard> boardList = new ArrayList<TEBoard>();
        if (null == ne)
        {
            // An unknown NE or a missing board list gives null, while an NE with no matching board
            // gives an empty list, so callers must handle both results.
            return null;
        }
        Vector<TEBoard> list = ne.getBoardList();
        if (null == list)
        {
            return null;
        }
        TEBoard board = null;
        int len = list.size();
        for (int i = 0; i < len; i++)
        {
            board = list.get(i);
            // A board is kept only when its type has a mode and that mode returns an attribute for
            // attrId; the mode is looked up twice, once for each test.
            if (null != TEGenCfgDataMgr.getInstance().getGenCfgMode(board.getBoardType())
                    && null != TEGenCfgDataMgr.getInstance().getGenCfgMode(board.getBoardType())
                            .getAttrFromId(attrId))
            {
                boardList.add(board);
            }
        }
        return boardList;
    }
}
