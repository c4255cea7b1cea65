/*
 * Answers a request for the boards on a network element that support the OTN attributes named in
 * TEOtnInfUtil.attrNamesList. It collects the slot IDs of the supporting boards, sorts them and
 * emits one output row per slot with the subrack name, display slot number, internal slot ID and
 * board name. A successful run sets error code 0 even when no board qualifies and no rows are
 * produced.
 */
package com.huawei.nglct.nemgr.ngwdm.ophbyte.otn;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 获取OTN板卡列表Bean
 */
public class TEGetSMBoardBean extends TENEExplorerBean
{
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        // Sets the inherited neid and a fresh outputData, so nothing from an earlier call is kept
        // in the result.
        this.neid = neid;
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        
        //按属性名列表获取网元中支持这些属性的单板
        Map<TEBoard, ArrayList<TEGenCfgPortAttribute>> supportMap = TEGenCfgModel.getAllSupportPortListInNE(
                neid, (String[]) TEOtnInfUtil.attrNamesList.toArray(new String[0]));
        // Only slot IDs are kept; the board name is looked up again by slot when each row is
        // built.
        List<Integer> boardList = new ArrayList<Integer>(supportMap.size());

        for (Iterator<Map.Entry<TEBoard, ArrayList<TEGenCfgPortAttribute>>> itor = supportMap.entrySet()
                .iterator(); itor.hasNext();)
        {
            Map.Entry<TEBoard, ArrayList<TEGenCfgPortAttribute>> entry = itor.next();
            TEBoard board = entry.getKey();
            boardList.add(board.getSlotID());
        }
        // The map gives no order the rows can rely on, so sorting puts rows in ascending slot-ID
        // order, e.g. slots 12, 3, 7 come out as 3, 7, 12.
        Collections.sort(boardList);
        
        for (Iterator<Integer> itor1 = boardList.iterator(); itor1.hasNext();)
        {
            RowParams row = new RowParams();
            int slotid = itor1.next();
            row.addParam(new Param("subrackname", String.valueOf(TEBoardUtil
                    .getSubrackNameFromSlot(neid, slotid))));

            // showslotid holds the display value TEBoardUtil derives from the internal slot ID,
            // and it sits beside the internal slotid.
            row.addParam(new Param("showslotid", String.valueOf(TEBoardUtil
                    .getSlotIDFromSlot(neid, slotid))));
            row.addParam(new Param("slotid", String.valueOf(slotid)));
            row.addParam(new Param("boardName", TEBoardConfigurationDataMgr
                    .getInstance().getBoard(neid, slotid).getBoardName()));
            outputData.getBussinessParams().addRowParams(row);
        }

        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        return outputData;
    }
}
