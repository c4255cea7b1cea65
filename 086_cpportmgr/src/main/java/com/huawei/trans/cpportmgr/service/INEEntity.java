/*
 * Declares NE-level board and chassis queries, board deletion and a menu-rights lookup, each
 * taking an NE id and returning a string inside OperResult.
 */
package com.huawei.trans.cpportmgr.service;

import com.huawei.trans.cpportmgr.util.OperResult;

public abstract interface INEEntity
{
    abstract OperResult<String> getNEBoardList(int neId, String type, String construct);
    
    abstract OperResult<String> getNEBoardInfo(int neId, int slot);
    
    abstract OperResult<String> getBoardInfoList(int neId, int[] layers);
    
    abstract OperResult<String> getChassisInfoList(int neId, int[] layers);
    
    abstract OperResult<String> deleteBoard(int neId, int slot);
    
    abstract OperResult<String> getMenuRight(int neId, String type, int[] layers);
}
