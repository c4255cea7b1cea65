/*
 * Root of the ACM scope tree: AcmData holds board types, each board type holds pgtypes, and below
 * them come services, run modes and bandwidths. Each level is searched linearly by key.
 */
package com.huawei.nglct.acmscope;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * acm数据表的最外层数据
 * 
 */
public class AcmData
{
    /**
     * 支持的单板类型<br>
     */
    private List<Boardtype> boards = new ArrayList<Boardtype>();

    public List<Boardtype> getBoards()
    {
        return boards;
    }

    /**
     * Stores the given list reference, so later changes to that list show through getBoards.
     */
    public void setBoards(ArrayList<Boardtype> boards)
    {
        this.boards = boards;
    }

    /**
     * Returns the first board whose type equals the argument, or null when none does or the list
     * is empty.
     */
    public Boardtype getBoardObj(int boardtype)
    {
        Boardtype boardObj = null;
        for (int i = 0; i < boards.size(); i++)
        {
            Boardtype obj = boards.get(i);
            if (boardtype == obj.getBoardtype())
            {
                boardObj = obj;
                break;
            }
        }
        return boardObj;
    }
}
