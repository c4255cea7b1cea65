/*
 * Holds one port resource together with the NE, board and sub-board that contain it.
 * TEGetAvailableRes creates these objects and reads them back through the getters to build its
 * output rows.
 */
package com.huawei.nglct.nemgr.rtn.if1plus1_v2r8c01;

import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.TESubBoard;

public class TEAvailableRes
{
    private TENE ne = null;
    
    private TEBoard board = null;
    
    private TESubBoard subBoard = null;
    
    private TEPort port = null;
    
    /**
     * Stores the four references as given; no value is checked for null.
     */
    public TEAvailableRes(TENE ne, TEBoard board, TESubBoard subBoard, TEPort port)
    {
        this.ne = ne;
        this.board = board;
        this.subBoard = subBoard;
        this.port = port;
    }
    
    public TENE getNe()
    {
        return ne;
    }
    
    public void setNe(TENE ne)
    {
        this.ne = ne;
    }
    
    public TEBoard getBoard()
    {
        return board;
    }
    
    public void setBoard(TEBoard board)
    {
        this.board = board;
    }
    
    public TESubBoard getSubBoard()
    {
        return subBoard;
    }
    
    public void setSubBoard(TESubBoard subBoard)
    {
        this.subBoard = subBoard;
    }
    
    public TEPort getPort()
    {
        return port;
    }
    
    public void setPort(TEPort port)
    {
        this.port = port;
    }
}
