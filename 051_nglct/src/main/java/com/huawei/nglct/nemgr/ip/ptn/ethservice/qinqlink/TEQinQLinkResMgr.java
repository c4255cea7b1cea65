/*
 * Keeps one lazily created, shared list of QinQ link boards. Only getInstance is synchronized;
 * adding, looking up and replacing the list are not. Boards are added only when no equal board, by
 * slot and name, is already there, and lookups by slot return the first match.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.qinqlink;

import java.util.ArrayList;
import java.util.List;

/**
 * QinQ Link资源管理类， 用于管理QinQ Link所用的单板列表。
 * 
 * 
 */
public class TEQinQLinkResMgr
{
    /**
     * 本类实例
     */
    private static TEQinQLinkResMgr instance = null;

    /**
     * QinQ Link所有单板列表信息
     */
    private List qinqLinkBoardList = null;

    /**
     * 构造函数。
     */
    private TEQinQLinkResMgr()
    {
        qinqLinkBoardList = new ArrayList();
    }

    /**
     * 获取QinQ Link资源管理类实例。
     * 
     * @return TEQinQLinkResMgr 资源管理器
     */
    public static synchronized TEQinQLinkResMgr getInstance()
    {
        // The first call creates the instance; synchronization keeps two threads from creating two
        // instances.
        if (instance == null)
        {
            instance = new TEQinQLinkResMgr();
        }
        return instance;
    }

    /**
     * 增加单板到单板列表
     * 
     * @param board 单板信息
     */
    public void addBoardToList(TEQinQLinkBoard board)
    {
        // Duplicates are judged by TEQinQLinkBoard.equals, so the same slot under a different name
        // is added as a second entry.
        if (!qinqLinkBoardList.contains(board))
        {
            qinqLinkBoardList.add(board);
        }
    }

    /**
     * 根据单板槽位号获取对应的QinQ link所有单板列表信息
     * 
     * @param slotid 单板槽位号
     * @return 单板信息对象 TEQinQLinkBoard
     */
    public TEQinQLinkBoard getQinqLinkBoard(int slotid)
    {
        TEQinQLinkBoard board = null;

        // A linear scan; with two entries for the same slot, the one added first is returned, and
        // null is returned when none match.
        for (int i = 0, size = qinqLinkBoardList.size(); i < size; i++)
        {
            board = (TEQinQLinkBoard) qinqLinkBoardList.get(i);

            if (board.getSlotID() == slotid)
            {
                return board;
            }
        }

        return null;
    }

    
    public List getQinqLinkBoardList() {
        return qinqLinkBoardList;
    }

    
    /**
     * Replaces the shared list for all callers; a null list makes later adds and lookups throw
     * NullPointerException.
     */
    public void setQinqLinkBoardList(List qinqLinkBoardList) {
        this.qinqLinkBoardList = qinqLinkBoardList;
    }

}
