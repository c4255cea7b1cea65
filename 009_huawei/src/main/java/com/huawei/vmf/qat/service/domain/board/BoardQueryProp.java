/*
 * Wraps a map of board property values. CHASSIS, SLOT and CARD are string constants for board
 * positions.
 */
package com.huawei.vmf.qat.service.domain.board;

import java.util.HashMap;
import java.util.Map;

/**
 * <单板查询属性>
 */
public class BoardQueryProp
{
    public final static String CHASSIS = "chassis";
    
    public final static String SLOT = "slot";
    
    public final static String CARD = "card";
    
    /**
     * Package-private. The constructor and the setter replace it with the caller's map, so the
     * initial empty map only lasts until then.
     */
    Map<String, String> boardPropMap = new HashMap<String, String>();
    
    public BoardQueryProp(Map<String, String> boardPropMap)
    {
        this.boardPropMap = boardPropMap;
    }

    public Map<String, String> getBoardPropMap()
    {
        return boardPropMap;
    }
    
    public void setBoardPropMap(Map<String, String> boardPropMap)
    {
        this.boardPropMap = boardPropMap;
    }
}
