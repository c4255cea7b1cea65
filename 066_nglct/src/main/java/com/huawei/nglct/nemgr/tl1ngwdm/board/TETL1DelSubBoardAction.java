/*
 * Deletes a sub-card from a board. The command's AID is built from the slot, and on a successful
 * reply removeBoard drops the matching sub-board from its host board in memory. Reply handling
 * comes from the board delete action, so its slot cleanup after removeBoard and its
 * board-not-found handling still apply.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.board;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TESubBoard;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;

public class TETL1DelSubBoardAction extends TEDelBoardAction
{
    /**
     * 删除业务单板命令字段AID
     * 例如：DLT::AID=SLOT-26
     */
    private static final String SLOT_ID_PARAM = "AID";

    /**
     * Separate from the parent's private slotid; the inherited handleMessage reads its own field,
     * set from the AID, not this one.
     */
    private int slotid;

    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        boolean flag = true;// 当前写死，默认需要填值上去
        Param tempParam = null;
        // Only the AID part is filled, from the lowercase slotid row parameter, with the same port
        // choice as the sub-card add: 2 for board type 2428, 5 otherwise. Any other part is left
        // unchanged and true is still returned.
        if (part.getName().equalsIgnoreCase(SLOT_ID_PARAM))
        {
            tempParam = rowparams.getParam("slotid");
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
        return flag;
    }

    @Override
    protected void removeBoard(ArrayList tl1OperList)
    {
        try
        {
            TENE neObj = TENEListUtils.getNEObj(neid);
            TL1Operation operation = null;
            TEBoard board = null;

            int size = tl1OperList.size();
            for (int i = 0; i < size; i++)
            {
                operation = (TL1Operation) tl1OperList.get(i);
                Part part = operation.getInMsg().getPart(SLOT_ID_PARAM);
                // The sub-card slot is read from each operation's message; a non-numeric value
                // ends the loop through the logged exception.
                int subslotid = Integer.parseInt(operation.getInMsg().getPart("subcardid").getValue());// 获取子卡槽位
                this.slotid = TETL1CommonUtil.getNMSlotStr(part.getValue(), neid);
                board = neObj.getBoard(this.slotid);
                // A slot without a host board in memory is skipped; on the host only the first
                // sub-board with the matching sub-slot is removed.
                if (null != board)
                {
                    TESubBoard subboard = null;
                    if (!board.getSubBoardList().isEmpty())
                    {
                        int len = board.getSubBoardList().size();
                        for (int ii = 0; ii < len; ii++)
                        {
                            subboard = (TESubBoard) board.getSubBoardList().get(ii);
                            if (subboard.getSubSlotID() == subslotid)
                            {
                                board.getSubBoardList().remove(ii);
                                break;
                            }
                        }
                    }
                }
            }
            // Runs once after the loop, so alarms are cleared only for the slot of the last
            // operation.
            neObj.removeAlarm(this.slotid, 0);// 删除单板上所有告警
            neObj.setLastBoardModifyTime();
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Delete memery Board Fault!", e);
        }
    }

}
