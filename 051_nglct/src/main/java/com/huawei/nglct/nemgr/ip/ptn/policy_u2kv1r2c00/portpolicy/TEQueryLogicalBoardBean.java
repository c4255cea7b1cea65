/*
 * Lists the boards and subboards of one network element that carry ports usable by a port policy,
 * as one "board" row each. performBussinessProcess walks the NE's board list in sorted order and
 * checks each board slot, and each subboard's subslot id, with isPortPolicySuppBoard. It labels
 * each row with slot numbers and board type names from TEConfigurationDataMgr.
 */
package com.huawei.nglct.nemgr.ip.ptn.policy_u2kv1r2c00.portpolicy;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TESubBoard;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

public class TEQueryLogicalBoardBean extends TENEExplorerBean
{
    // 配置数据管理模块
    private TEConfigurationDataMgr cfgDataMgr;
    
    /**
     * 构造函数
     * 
     */
    public TEQueryLogicalBoardBean()
    {
        super();
        this.cfgDataMgr = TEConfigurationDataMgr.getInstance();
    }
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        try
        {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            this.outputData = new Datainterface();
            
            // A lookup that fails or returns null ends in the catch, so the method returns null
            // rather than an error message.
            TENE neObj = (TENE) TENEListMgr.getInstance().getNE(neid);
            Vector<TEBoard> logBoardList = neObj.getBoardList();
            // Sorts the returned vector in place, so rows come out in TEBoard's natural order.
            Collections.sort(logBoardList);
            
            outputData = new Datainterface();
            BussinessParams bussiness = new BussinessParams();
            int len= logBoardList.size();
            for (int i = 0 ; i<len ; i++ )
            {
                TEBoard board = logBoardList.get(i);
                int boardType = board.getBoardType();
                int boardSlot = board.getSlotID();
                String boardName = this.cfgDataMgr.getBoardTypeName(neid,
                        boardType);
                
                if (isPortPolicySuppBoard(neid, boardSlot))
                {
                    RowParams row = new RowParams();
                    // Example: a supported board in slot 3 whose type name is A gives the row
                    // "3-A".
                    row.addParam("board", boardSlot + "-" + boardName);
                    bussiness.addRowParams(row);
                }
                
                // 子板
                List subBoardList = board.getSubBoardList();
                int size = subBoardList.size();
                for (int j = 0 ; j<size ; j++)
                {
                    TESubBoard subBoard = (TESubBoard) subBoardList.get(j);
                    String subBoardName = this.cfgDataMgr.getBoardTypeName(neid,
                            subBoard.getSubBoardType());
                    int subBoardId = subBoard.getSubSlotID();
                    // Each subboard is checked separately from its parent, so a row such as
                    // "3-A-1-B" (subslot 1, named B) can appear even when board 3 has no row of
                    // its own.
                    if (isPortPolicySuppBoard(neid, subBoardId))
                    {
                        RowParams row = new RowParams();
                        row.addParam("board",
                                (boardSlot + "-" + boardName + "-" + subBoardId + "-" + subBoardName));
                        bussiness.addRowParams(row);
                    }
                }
            }
            
            outputData.setBussinessParams(bussiness);
            // Code 0 is set after the loop, so an empty list is still reported as success.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        return outputData;
    }
    
    /**
     * 判断一个槽位上是否存在支持端口策略的端口
     * 
     * @param neid neid
     * @param slotid 槽位号
     * @return boolean
     */
    
    public boolean isPortPolicySuppBoard(int neid, int slotid)
    {
        // Returns true when any of the three lookups returns at least one entry: logic ports with
        // argument 1802 or 1799, or ports with argument 1808. The lists are merged only to count
        // them.
        boolean ret = false;
        List list = new ArrayList();
        list.addAll(this.cfgDataMgr.getLogicPortList(neid, slotid,
                1802));
        list.addAll(this.cfgDataMgr.getPortList(neid, slotid,
                1808));
        list.addAll(this.cfgDataMgr.getLogicPortList(neid, slotid,
                1799));
        if (list.size() > 0)
        {
            ret = true;
        }
        return ret;
    }
}
