/*
 * Static helpers that decide whether boards of a network element support a GenCfg attribute. Each
 * check looks up the board type's model through TEGenCfgDataMgr.getGenCfgMode. The attribute
 * counts as supported when that model exists and getAttrFromId finds the ID. The port variant also
 * requires the attribute to have an entry for the given port and path. When no NE, board or board
 * list is found, the helpers return an empty list or false instead of failing.
 */
package com.huawei.nglct.gencfg;

import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.gencfg.TEGenCfgAttribute;
import com.huawei.nglct.nelist.model.gencfg.TEGenCfgDataMgr;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * 描述：GenCfg公共方法群
 * 
 */
public class TEGenCfgCommon
{

    public static final int GRADE_OFFSET = 1200;

    /**
     * 查找指定网元中支持设置此属性的板列表
     * 
     * @param neid int
     * @param attrId String
     * @return List<TEBoard>
     */
    public static List<TEBoard> getAttrSupportCPs(int neid, String attrId)
    {
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        // The result list is never null, so callers can iterate it without a check.
        List<TEBoard> supportCPs = new ArrayList<TEBoard>();
        if(null == neObj)
        {
            return supportCPs;
        }
        
        Vector<TEBoard> boardList = neObj.getClonedBoardList();

        if (null == boardList)
        {
            return supportCPs;
        }

        TEBoard board = null;
        int len = boardList.size();
        // Boards keep the order of the NE's list; the result is not sorted by slot.
        for (int i = 0; i < len; i++)
        {
            board = boardList.get(i);
            // getGenCfgMode is called twice per board. A board type with no model, or whose model
            // lacks attrId, is left out.
            if (null != TEGenCfgDataMgr.getGenCfgMode(board.getBoardType())
                    && null != TEGenCfgDataMgr.getGenCfgMode(board.getBoardType()).getAttrFromId(attrId))
            {
                supportCPs.add(board);
            }
        }
        return supportCPs;
    }

    /**
     * 在给定的板列表中查找支持设置此属性的板
     * 
     * @param neid int
     * @param attrId String
     * @param boardList List<TEBoard>
     * @return List<TEBoard>
     */
    public static List<TEBoard> getAttrSupportCPs(int neid, String attrId, List<TEBoard> boardList)
    {
        // The NE is looked up only to reject unknown ids. The boards checked are the ones passed
        // in, and the code does not verify that they belong to that NE.
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        List<TEBoard> supportCPs = new ArrayList<TEBoard>();
        // An unknown NE or a null boardList both yield an empty list.
        if(null == neObj || null == boardList)
        {
            return supportCPs;
        }
        
        TEBoard board = null;
        int len = boardList.size();
        for (int i = 0; i < len; i++)
        {
            board = boardList.get(i);
            if (null != TEGenCfgDataMgr.getGenCfgMode(board.getBoardType())
                    && null != TEGenCfgDataMgr.getGenCfgMode(board.getBoardType()).getAttrFromId(attrId))
            {
                supportCPs.add(board);
            }
        }
        return supportCPs;
    }

    /**
     * 查看指定属性在指定板上是否支持
     * 
     * @param neid int
     * @param slotid int
     * @param attrId String
     * @return boolean
     */
    public static boolean isSupportAttr(int neid, int slotid, String attrId)
    {
        boolean isSupport = false;
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        if (null == neObj)
        {
            return isSupport;
        }
        // slotid is passed straight to getBoard; an empty slot makes the method return false.
        TEBoard board = neObj.getBoard(slotid);
        if (null == board)
        {
            return isSupport;
        }

        if (null != TEGenCfgDataMgr.getGenCfgMode(board.getBoardType())
                && null != TEGenCfgDataMgr.getGenCfgMode(board.getBoardType()).getAttrFromId(attrId))
        {
            isSupport = true;
        }
        return isSupport;
    }
    
    /**
     * 查看指定属性在指定板类型上是否支持
     * 
     * @param boardType int
     * @param attrId String
     * @return boolean
     */
    public static boolean isSupportAttr(int boardType, String attrId)
    {
        boolean isSupport = false;
        // Needs no NE or slot: only the board type's model is consulted.
        if (null != TEGenCfgDataMgr.getGenCfgMode(boardType)
                && null != TEGenCfgDataMgr.getGenCfgMode(boardType).getAttrFromId(attrId))
        {
            isSupport = true;
        }
        return isSupport;
    }
    
    
    /**
     * 查看指定属性在指定板-端口上是否支持
     * 
     * @param neid int
     * @param slotid int
     * @param portid int
     * @param pathid int
     * @param attrId String
     * @return boolean
     */
    public static boolean isSupportAttr(int neid, int slotid, int portid, int pathid,
            String attrId)
    {
        boolean isSupport = false;
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        if (null == neObj)
        {
            return isSupport;
        }
        TEBoard board = neObj.getBoard(slotid);

        if (null == board)
        {
            return isSupport;
        }

        TEGenCfgAttribute attribute;
        if (null != TEGenCfgDataMgr.getGenCfgMode(board.getBoardType()))
        {
            attribute = TEGenCfgDataMgr.getGenCfgMode(board.getBoardType()).getAttrFromId(attrId);
            // Board-level support is not enough here; getPort(portid, pathid) must also be
            // non-null. For example, an attribute defined for port 1 but not port 2 reports false
            // for port 2.
            if (null != attribute && null != attribute.getPort(portid, pathid))
            {
                isSupport = true;
            }
        }
        return isSupport;
    }

}
