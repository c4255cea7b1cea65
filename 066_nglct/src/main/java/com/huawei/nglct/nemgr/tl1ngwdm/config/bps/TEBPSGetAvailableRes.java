/*
 * Lists boards that are free for a new entry. It collects every slot ID already recorded in
 * TEBPSData and returns one row for each board of type 60031 on this NE whose slot is not in that
 * set. Each row carries the slot ID and a label made of the shelf-slot name and the board name.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.bps;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;

import java.util.HashSet;
import java.util.List;

public class TEBPSGetAvailableRes extends TETL1NEExplorerBean
{

    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        try
        {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            outputData = new Datainterface();
            // The empty BussinessParams must exist before createRowParams, which appends rows to
            // it. With no free boards, the output still carries it, just empty.
            outputData.setBussinessParams(new BussinessParams());

            HashSet usedSet = TEBPSData.getInstance().getAllUsedSlot();
            createRowParams(60031, usedSet);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess failed!", e);
            return null;
        }
        return outputData;
    }

    public void createRowParams(int boardType, HashSet usedSlotIDSet)
    {
        List boardList = TEConfigurationDataMgr.getInstance().getBoardList(neid, boardType);
        // If the NE has no boards of this type, the output stays empty.
        if (boardList.size() == 0)
        {
            return;
        }
        int size = boardList.size();
        RowParams rowParams;
        for (int i = 0; i < size; i++)
        {
            TEBoard aBoard = (TEBoard) boardList.get(i);
            int slotID = aBoard.getSlotID();
            // The used set holds strings, so the slot number is converted before the lookup. A
            // board in slot 7 is skipped if "7" was stored.
            if (!usedSlotIDSet.contains(String.valueOf(slotID)))
            {
                String showSlot = TETL1CommonUtil.getShelfSlotName(neid, slotID);
                rowParams = new RowParams();
                
                rowParams.addParam("slotid", String.valueOf(slotID));
                rowParams.addParam("boardname", showSlot + "-" + aBoard.getBoardName());

                outputData.getBussinessParams().addRowParams(rowParams);
            }
        }
    }

    /**
     * This query writes no operation log.
     */
    public boolean isNeedOperationlog()
    {
        return false;
    }
}
