/*
 * Rewrites the slotID column of row i as "<nename>-<subrack name>-<displayed slot>-<board type
 * name>". It reads the AID from the SlotID parameter, turns it into an NM slot, and looks up the
 * board type, subrack name and displayed slot from it.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.wdminterface;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.util.device.board.TEBoardUtil;

public class TEWorkModeProcessor implements TEWdmInterfaceRowDataProcessorIF
{

    @Override
    public void specialProcessRowData(Datainterface OutputData, int neid, int i) 
    {
        RowParams rowParams = OutputData.getBussinessParams().getRowParams(i);
        String aid = rowParams.getParam("SlotID").getValue();
        int slotid = TETL1CommonUtil.getNMSlotStr(aid, neid);
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid,slotid);
        String neName = rowParams.getParam("nename").getValue();
        String shelfName = TEBoardUtil.getSubrackNameFromSlot(neid,slotid);
        int showSlot = TEBoardUtil.getSlotIDFromSlot(neid,slotid);
        // The value is read from "SlotID" but written to "slotID". If either parameter, or nename,
        // is absent, getParam's result is dereferenced directly.
        rowParams.getParam("slotID").setValue(neName+"-"+shelfName+"-"
                + showSlot+"-"+TEConfigurationDataMgr.getInstance().getBoardTypeName(neid,boardType));
    }

}
