/*
 * Sets which subrack of a WDM element acts as the clock center. getOperation finds the clock
 * boards in the chosen subrack, adds their slots to the first request row and then converts the
 * whole request into device operations. getDetailStr gives the text for the operation log.
 */
package com.huawei.nglct.nemgr.ngwdm.clock;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

/**
 * 设置WDM 网元的时钟中心子架
 * 
 */
public class TESetClockCenterShelf extends TENEExplorerBean {
    /**
     * The first input row is changed in place, so the inputData passed to convertToOperation
     * already carries the added slot params.
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        // 取参数
        RowParams rowparam = inputData.getBussinessParams().getRowParams(0);
        // This parse runs outside the try block, so a missing or non-numeric clocksubrack throws
        // to the caller.
        int subrackID = Integer.parseInt(rowparam.getParam("clocksubrack").getValue());
        ArrayList<Integer> tempSTGBoardList = new ArrayList<Integer>();
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        Vector boardList = ne.getBoardList();
        int boardCount = boardList.size();
        for (int i = 0; i < boardCount; i++) {
            TEBoard board = (TEBoard) boardList.get(i);
            int boardid = board.getSlotID();
            // Slots are mapped to their subrack so that boards are compared by subrack and not by
            // slot.
            int boardshelf = TEBoardUtil.getSubrackIDFromSlot(neid, boardid);
            // 如果与待设子架一致
            if (boardshelf == subrackID) {
                int boardtype = board.getBoardType();
                // 如果时钟板
                if (boardtype == 1544 || boardtype == 1571
                        || boardtype == 2058 || boardtype == 2285
                        || boardtype == 2306 || boardtype == 2328
                        || TESpecialAttrMgr.getInstance().isCPSupportByType(boardtype,
                                "TE_FUNC_CLOCK_CONTROL_CENTER",
                                "OTN_ATTR_IS_WDMCLOCK_BOARD")) {
                    tempSTGBoardList.add(Integer.valueOf(boardid));
                }
            }
        }
        // Sorting by slot makes the lowest slot the primary: boards in slots 12 and 7 give
        // slotid=7 and secondslotid=12.
        Collections.sort(tempSTGBoardList);
        // 支持主备时钟
        int stgCount = tempSTGBoardList.size();
        for (int i = 0; i < stgCount; i++) {
            int slotID = tempSTGBoardList.get(i).intValue();
            String tempParamName = "";
            // Every board after the first is added under the same name "secondslotid"; if no board
            // is found, no slot params are added.
            if (i == 0) {
                tempParamName = "slotid";
            } else {
                tempParamName = "secondslotid";
            }
            // 添加第一第二时钟板
            rowparam.addParam(tempParamName, String.valueOf(slotID));
        }

        try {
            // A conversion failure is logged and null is returned instead of throwing.
            return TEDataConverter.convertToOperation(subFunc, inputData, neid);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }

    }

    @Override
    public String getDetailStr(RowParams rowparams) {
        // Gives text such as "<sub-function description>: <subrack name>", using the inherited
        // neid and subfunc fields.
        int subrackID = Integer.parseInt(rowparams.getParam("clocksubrack").getValue());
        String ShelfName = TEBoardUtil.getSubrackNameFromSubrackID(neid, subrackID);
        String funcName = subfunc.getSubFuncDes(neid);
        return funcName + ": " + ShelfName;
    }
}
