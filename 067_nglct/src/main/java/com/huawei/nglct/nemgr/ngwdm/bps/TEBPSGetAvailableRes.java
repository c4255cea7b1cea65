/*
 * Lists the boards of type 1067 on an NE whose slots are not yet claimed by any BPS group in
 * TEBPSData. performBussinessProcess fetches the set of used slots and hands it to
 * createRowParams. createRowParams adds one row per free board with its slot ID, board name and,
 * when known, subrack name.
 */
package com.huawei.nglct.nemgr.ngwdm.bps;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;

import java.util.HashSet;
import java.util.List;

public class TEBPSGetAvailableRes extends TENEExplorerBean
{

    /*
     * (non-Javadoc)
     * 
     * @see com.huawei.nglct.explorer.TENEExplorerBean#performBussinessProcess(int,
     *      com.huawei.nglct.common.functions.SubFunc, 
     *      com.huawei.nglct.common.datainterface.Datainterface,
     *      com.huawei.nglct.common.datainterface.Datainterface, java.lang.String, 
     *      java.lang.String)
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFun, Datainterface inData, Datainterface memData,
        String user, String ipAddress)
    {
        try
        {
            this.neid = neid;
            this.subfunc = subFun;
            this.inputData = inData;
            outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());

            // Slot IDs in the registry are strings, so usedSet holds values such as "3".
            HashSet usedSet = TEBPSData.getInstance().getAllUsedSlot(String.valueOf(neid));

            // 1067: BPS板卡类型，列出未被占用的板卡
            createRowParams(1067, usedSet);
        }
        catch (Exception e)
        {
            // Any failure is logged and null is returned instead of partial output.
            TELogFactory.getNormalLogger().error("performBussinessProcess failed!", e);
            return null;
        }
        return outputData;
    }

    /**
     * Writes into outputData, so it needs performBussinessProcess to have created it first; an NE
     * with no boards of the given type adds no rows.
     */
    public void createRowParams(int boardType, HashSet usedSlotIDSet)
    {
        List boardList = TEConfigurationDataMgr.getInstance().getBoardList(this.neid, boardType);
        if (boardList.size() == 0)
        {
            return;
        }
        int size = boardList.size();
        for (int i = 0; i < size; i++)
        {
            TEBoard aBoard = (TEBoard)boardList.get(i);	
            int slotID = aBoard.getSlotID();
            String subrack = TEBoardUtil.getSubrackNameFromSlot(this.neid, slotID);

            // The slot is compared as a string because the used set holds strings; slot 3 is found
            // only as "3", so an Integer lookup would never match.
            if (!usedSlotIDSet.contains(String.valueOf(slotID)))
            {
                RowParams rowParams = new RowParams();
                rowParams.addParam("slotid", String.valueOf(slotID));
                rowParams.addParam("boardname", aBoard.getBoardName());
                // The subrack param is left out when the lookup returns an empty name.
                if (!subrack.equals(""))
                {
                    rowParams.addParam("subrack", subrack);
                }
                outputData.getBussinessParams().addRowParams(rowParams);
            }
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.huawei.nglct.explorer.TENEExplorerBean#isNeedOperationlog()
     */
    @Override
    public boolean isNeedOperationlog()
    {
        return false;
    }
}
