/*
 * Keeps one list of board-detail texts per NE ID for the life of the process, shared by the beans
 * that fill it and the beans that read it. The query bean clears an NE's list, appends one string
 * per answered board, and then reads the strings back by index from 0 up to getSize. The save bean
 * later reads the same list. The instance methods are synchronized on the single instance.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.reportform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEBdDetailCache {
    /**
     * 单实例
     */
    private static TEBdDetailCache instance = null;

    /**
     * Each list keeps insertion order, and that order is the index order getCahce uses.
     */
    public Map<Integer, List<String>> boardDetailmap = new HashMap<Integer, List<String>>();

    /**
     * 构造函数
     */
    private TEBdDetailCache() {
    }

    /**
     * 根据网元ID和位置得到内容
     * 
     * @param neid neid
     * @param position index
     * @return String
     */
    public synchronized String getCahce(int neid, int position) {
        // An NE with no list yields an empty string. A position outside 0..size-1 makes the list's
        // get throw.
        if (boardDetailmap.get(neid) != null) {
            List<String> boardDetailList = boardDetailmap.get(neid);
            return boardDetailList.get(position);
        } else {
            return "";
        }
    }

    /**
     * 根据string添加内容
     * 
     * @param neid neid
     * @param boardDetail string
     */
    public synchronized void addCahce(int neid, String boardDetail) {
        // The list is created on the first add for an NE, so no entry exists until then.
        if (boardDetailmap.get(neid) != null) {
            List<String> boardDetailList = boardDetailmap.get(neid);
            boardDetailList.add(boardDetail);
        } else {
            List<String> boardDetailList = new ArrayList<String>();
            boardDetailList.add(boardDetail);
            boardDetailmap.put(neid, boardDetailList);
        }
    }

    /**
     * 清空
     */
    public synchronized void clearCahce(int neid) {
        // Only the list is emptied and the map entry stays, so getSize then returns 0, not -1.
        if (boardDetailmap.get(neid) != null) {
            List<String> boardDetailList = boardDetailmap.get(neid);
            boardDetailList.clear();
        }
    }

    /**
     * 检索列表大小
     * 
     * @return 网元对应列表的大小，无列表时为-1
     */
    public synchronized int getSize(int neid) {
        if (boardDetailmap.get(neid) != null) {
            List<String> boardDetailList = boardDetailmap.get(neid);
            return boardDetailList.size();
        } else {
            // -1 is returned only for an NE that was never added, which leaves callers' index
            // loops empty.
            return -1;
        }
    }

    /**
     * 返回唯一实例
     * 
     * @return TEBdDetailCache
     */
    public static synchronized TEBdDetailCache getInstance() {
        // The instance is created lazily, and the class-level lock keeps two first callers from
        // each making one.
        if (instance == null) {
            instance = new TEBdDetailCache();
        }
        return instance;
    }
}
