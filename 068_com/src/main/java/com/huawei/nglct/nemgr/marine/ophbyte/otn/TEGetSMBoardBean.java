/*
 * Lists the boards of a network element that have ports supporting any attribute in
 * TEOtnInfUtil.attrNamesList, one row per board in ascending slot order. Only the map's board keys
 * are used; their port lists are ignored. Each row carries the subrack name, the display slot ID,
 * the raw slot ID and the board name, and error code 0 is set after the rows are built.
 */
package com.huawei.nglct.nemgr.marine.ophbyte.otn;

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
 * 获取所有SM单板
 * 
 */
public class TEGetSMBoardBean extends TENEExplorerBean {

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {
        this.neid = neid;
        this.outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());

        Map<TEBoard, ArrayList<TEGenCfgPortAttribute>> supportMap = TEGenCfgModel
                .getAllSupportPortListInNE(neid, TEOtnInfUtil.attrNamesList
                        .toArray(new String[] {}));
        List<Integer> boardList = new ArrayList<Integer>(supportMap.size());
        Iterator<Map.Entry<TEBoard, ArrayList<TEGenCfgPortAttribute>>> itor = supportMap
                .entrySet().iterator();
        while (itor.hasNext()) {
            Map.Entry<TEBoard, ArrayList<TEGenCfgPortAttribute>> entry = itor.next();
            TEBoard board = entry.getKey();
            boardList.add(board.getSlotID());
        }
        // Sorting makes the row order follow slot numbers instead of the map's iteration order.
        Collections.sort(boardList);
        Iterator<Integer> itor1 = boardList.iterator();
        while (itor1.hasNext()) {
            RowParams row = new RowParams();

            int slotid = itor1.next().intValue();
            // The subrack name and display slot ID are both derived from the internal slot number
            // for this NE. The raw value is also sent as "slotid", the parameter name that
            // TEOTNGetAvailableResBean reads.
            row
                    .addParam(new Param("subrackname", String
                            .valueOf(TEBoardUtil.getSubrackNameFromSlot(neid,
                                    slotid))));
            row.addParam(new Param("showslotid", String
                    .valueOf(TEBoardUtil.getSlotIDFromSlot(neid, slotid))));
            row.addParam(new Param("slotid", String.valueOf(slotid)));
            TEBoardConfigurationDataMgr mgr = TEBoardConfigurationDataMgr
                    .getInstance();
            // The board name comes from the configuration data manager, looked up by neid and
            // slot, rather than from the map key.
            TEBoard b = mgr.getBoard(neid, slotid);
            row.addParam(new Param("boardName", b.getBoardName()));
            outputData.getBussinessParams().addRowParams(row);

        }

        // Code 0 is set even when no board matched, so an empty result is returned with zero rows.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        return outputData;
    }

}
