/*
 * Adds a sub-card to an existing board. The outgoing command is built from slot and sub-card
 * parameters, and on a successful reply addBoard attaches a sub-board to the host board in memory.
 * Reply handling is inherited from the board add action, so failure replies, the existing-board
 * re-query and operation logging work as there.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.board;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TESubBoard;
import com.huawei.nglct.tl1.TEBoardState;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.nemanager.TETL1QueryLogicPort;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.Vector;

public class TETL1AddSubBoardAction extends TEAddBoardAction
{
    /**
     * 根据添加子卡参数，构造上层的AID
     */
    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        boolean flag = true;// 当前写死，默认需要填值上去
        Param tempParam = null;
        // The AID is built from the slotID row parameter. The slot is converted to the element's
        // shelf-slot form, and the port is 2 for host board type 2428 and 5 otherwise; a
        // conversion result of "1-3" on type 2428 gives "SLOT-1-3-2".
        if (part.getName().equalsIgnoreCase("AID"))
        {
            tempParam = rowparams.getParam("slotID");
            if (tempParam == null)
            {
                return false;
            }
            int slotID = Integer.parseInt(tempParam.getValue());
            String nmslot = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slotID);// 将网管槽位转换为网元框槽位

            int bdtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
            int port = 0;
            if (bdtype == 2428)
            {
                port = 2;
            }
            else
            {
                port = 5;
            }
            String aid = "SLOT-" + nmslot + "-" + port;
            part.setValue(aid);
        }
        else if (part.getName().equalsIgnoreCase("PROVTYPE"))
        {
            // Because PROVTYPE is caught here, the parent's PROVTYPE branch never runs, and
            // boardType stays -1.
            tempParam = rowparams.getParam("subcardname");
            if (tempParam == null)
            {
                return false;
            }
            String boardName = tempParam.getValue();
            TENE ne = TENEListUtils.getNEObj(neid);
            boardName = getBoardName(tempParam, boardName, ne);
            part.setValue(boardName);
        }
        else if (part.getName().equalsIgnoreCase("PST"))
        {
            // 当前写死为OOS
            part.setValue("OOS");
        }
        else
        {
            // Every other part gets the parent's handling; its return value is ignored.
            super.convertPartValue(part, rowparams);
        }
        return flag;
    }

    @Override
    protected void addBoard(ArrayList tl1OperList)
    {
        try
        {
            TENE ne = TENEListUtils.getNEObj(neid);
            Vector boardList = ne.getBoardList();
            TL1Operation operation = (TL1Operation) tl1OperList.get(0);
            Part part = operation.getInMsg().getPart("AID");
            this.slotid = TETL1CommonUtil.getNMSlotStr(part.getValue(), neid);
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            // The host board must already be in memory; when it is missing, no sub-board is
            // created and nothing else changes.
            TEBoard board = neObj.getBoard(slotid);// 查找内存中的单板信息
            // Sub-card slot and type are read from the message before the host check, so a missing
            // or non-numeric part raises an exception that is only logged.
            int subslotid = Integer.parseInt(operation.getInMsg().getPart("subcardid").getValue());// 获取子卡槽位
            int subtype = Integer.parseInt(operation.getInMsg().getPart("subcardtype").getValue());// 获取子卡类型
            if (board != null)
            {
                TESubBoard subboard = null;
                // An existing sub-board on the same sub-slot is removed first, only the first
                // match, so re-adding replaces it rather than duplicating it.
                if (!board.getSubBoardList().isEmpty())
                {
                    int len = board.getSubBoardList().size();
                    for (int i = 0; i < len; i++)
                    {
                        subboard = (TESubBoard) board.getSubBoardList().get(i);
                        if (subboard.getSubSlotID() == subslotid)
                        {
                            board.getSubBoardList().remove(i);
                            break;
                        }
                    }
                }
                subboard = new TESubBoard(board, neid, subslotid, subtype);
                board.getSubBoardList().add(subboard);
                // The host board is marked in service again, with an empty secondary state.
                board.setState(TEBoardState.setStateInPSTANDSST("IS", ""));
                // The host board is appended to boardList only when the list does not hold it yet.
                if (!boardList.contains(board))
                {
                    boardList.add(board);
                }
                // Host boards of a dynamic-port type get their logical ports re-queried.
                if (TEConfigurationDataMgr.getInstance().isDynPortBoardType(neid, board.getBoardType()))
                {
                    TETL1QueryLogicPort.queryExistLogicPort(neid, board.getSlotID(), board.getBoardType());
                }
            }

        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Add memery Board Fault!", e);
        }
    }

}
