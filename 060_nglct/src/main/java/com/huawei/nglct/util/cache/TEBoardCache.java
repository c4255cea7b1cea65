/*
 * Caches boards per network element in a two-level int map, NE ID then slot ID, and fills misses
 * from the configuration data manager. getBoard looks up one slot and loads it on a miss, while
 * getBoardList always reads the NE's full board list from the manager and writes every board into
 * the cache.
 */
package com.huawei.nglct.util.cache;

import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;

import gnu.trove.map.hash.TIntObjectHashMap;

import java.util.ArrayList;
import java.util.List;

public class TEBoardCache implements TECache{

    private TIntObjectHashMap<TIntObjectHashMap<TEBoard>> neBoardMap;
    
    public TEBoardCache(){
        neBoardMap = new TIntObjectHashMap<TIntObjectHashMap<TEBoard>>();
    }
    
    public TEBoard getBoard(int neID, int slotID)
    {
        TEBoard board = null;
        TIntObjectHashMap<TEBoard> boardMap = neBoardMap.get(neID);
        if(null != boardMap)
        {
            board = boardMap.get(slotID);
        }
        else
        {
            // The per-NE map is stored even if the lookup below finds no board, so the NE entry
            // exists afterwards.
            boardMap = new TIntObjectHashMap<TEBoard>();
            neBoardMap.put(neID, boardMap);
        }
        if(null == board)
        {
            board = TEConfigurationDataMgr.getInstance().getBoard(neID, slotID);
            // Only non-null boards are cached, so an absent slot is queried again on every call.
            if(null != board)
            {
                boardMap.put(slotID, board);
            }
        }
        return board;
    }
    
    public List<TEBoard> getBoardList(int neID)
    {
        List<TEBoard> boardList = null;
        TENE ne = TEConfigurationDataMgr.getInstance().getNE(neID);
        if(ne != null)
        {
            boardList = ne.getBoardList();
            TIntObjectHashMap<TEBoard> boardMap = neBoardMap.get(neID);
            if(null == boardMap)
            {
                boardMap = new TIntObjectHashMap<TEBoard>();
                neBoardMap.put(neID, boardMap); 
            }
            int slotID = -1;
            for(TEBoard board : boardList)
            {
                slotID = board.getSlotID();
                // Boards with the same slot ID overwrite each other; the last one in list order
                // stays.
                boardMap.put(slotID, board);
            }
        }
        
        // An NE unknown to the manager gives a new empty list rather than null.
        if(null == boardList)
        {
            boardList = new ArrayList<TEBoard>();
        }
        return boardList;
    }

    @Override
    public void clear()
    {

    }
}
