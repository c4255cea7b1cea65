/*
 * Handles the reply to a TL1 command that deletes a board and removes the board from the in-memory
 * model. handleMessage reads the slot from the AID part and converts the reply. On success it
 * calls removeBoard, then clears the slot's temporary port-type data, channel-state timer, port
 * states and AID type list. A reply whose first row error says the board does not exist is treated
 * as success: the board is removed from memory and the output error is reset to code 0.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.board;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TEServiceConfigurationDataMgr;
import com.huawei.nglct.nemgr.tl1ngwdm.channel.TEChannelStaticeData;
import com.huawei.nglct.nemgr.tl1ngwdm.channel.TEChannelThreadMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.Timer;
import java.util.Vector;

public class TEDelBoardAction extends TETL1NEExplorerBean
{
    /**
     * 删除业务单板命令字段AID
     * 例如：DLT::AID=SLOT-26
     */
    private static final String SLOT_ID_PARAM = "AID";

    // 单板不存在错误
    private static final int BOARD_NO_EXIST_ERROR = 38666;

    /**
     * Set from the AID in handleMessage and overwritten by removeBoard for each operation. The
     * cleanup after removeBoard therefore uses the slot of the last operation in the list.
     */
    private int slotid;

    @Override
    public void handleMessage(int neid, ArrayList tl1OperList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        TL1Operation delBoardOperation = (TL1Operation) tl1OperList.get(0);
        Part part = delBoardOperation.getInMsg().getPart(SLOT_ID_PARAM);
        this.slotid = TETL1CommonUtil.getNMSlotStr(part.getValue(), neid);

        // Copy taken before conversion and passed to removeBoard.
        ArrayList tl1OperListClone = (ArrayList) tl1OperList.clone();
        // No filter list is passed, whatever list this method received.
        this.outputData = super.convertToDatainterface(neid, subfunc, tl1OperList, null);
        if (this.outputData.getErrorMessage().getErrorcode().equals(String.valueOf(0)))
        {
            removeBoard(tl1OperListClone);
            TEChannelStaticeData.getInstance().delTempTEAIDAndTypeList(neid, slotid);

            removeQueryChannelStateTimerTask(neid, slotid);
            TEConfigurationDataMgr.getInstance().deletePortState(neid, slotid);
            TEServiceConfigurationDataMgr.getInstance().removeTL1AIDTypeList(neid, this.slotid);
        }
        else
        {
            RowParams rowparams = null;
            if ((null != this.outputData.getBussinessParams()) && (this.outputData.getBussinessParams().getRowParamsCount() > 0))
            {
                rowparams = this.outputData.getBussinessParams().getRowParams(0);
                // Only this error code is turned into success; any other error leaves the output
                // unchanged.
                if ((rowparams.getRowErrorsCount() > 0)
                        && (rowparams.getRowErrors(0).getErrorMessage().getErrorcode().equals(String.valueOf(BOARD_NO_EXIST_ERROR))))
                {
                    removeBoard(tl1OperListClone);
                    this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                }
            }
        }
    }

    /**
     * 当删除单板时，需要同步删除该单板上的检测定时器
     */
    private void removeQueryChannelStateTimerTask(int neid, int slotid)
    {
        TEChannelThreadMgr instance = TEChannelThreadMgr.getInstance();
        // The timer is cancelled before its entry is removed from the manager; with no timer
        // registered for this element and slot nothing happens.
        Timer task = instance.getTaskInstanceByNeId(neid, slotid);
        if (task != null)
        {
            task.cancel();
            instance.removeInstanceByNeId(neid, slotid);
        }
    }

    /**
     * 删除内存单板
     */
    protected void removeBoard(ArrayList tl1OperList)
    {
        try
        {
            TENE neObj = TENEListUtils.getNEObj(neid);
            // A cloned list is edited and stored back with setBoardList after the loop, so the
            // element's list is replaced in one step.
            Vector boardList = neObj.getClonedBoardList();
            TL1Operation operation = null;
            TEBoard board = null;
            int boradType = -1;

            int size = tl1OperList.size();
            for (int i = 0; i < size; i++)
            {
                operation = (TL1Operation) tl1OperList.get(i);
                Part part = operation.getInMsg().getPart(SLOT_ID_PARAM);
                this.slotid = TETL1CommonUtil.getNMSlotStr(part.getValue(), neid);
                // Reset for each operation, so a slot without a board passes -1 to
                // removeLogicPortBySlot.
                boradType = -1;
                board = neObj.getBoard(this.slotid);
                TEBoard phyBoard = neObj.getPhyBoard(this.slotid);
                if (null != board)
                {
                    boradType = board.getBoardType();
                    boardList.remove(board);
                    if (phyBoard != null)
                    {
                        // The physical board entry is also removed, but only when its type matches
                        // and the logical board's state is 16.
                        if (board.getBoardType() == phyBoard.getBoardType() && board.getState() == 16)
                            neObj.getPhyBoardList().remove(phyBoard);
                    }
                }
                // Alarms and logic ports are cleared for each processed slot. boradType stays -1
                // if no board was found.
                neObj.removeAlarm(this.slotid, 0);// 删除单板上所有告警
                neObj.removeLogicPortBySlot(neid, this.slotid, boradType);
            }
            neObj.setLastBoardModifyTime();
            neObj.setBoardList(boardList);
        }
        catch (Exception e)
        {
            // The exception is logged and swallowed, so handleMessage still runs its cleanup
            // afterwards.
            TELogFactory.getNormalLogger().error("Delete memery Board Fault!", e);
        }
    }
}
