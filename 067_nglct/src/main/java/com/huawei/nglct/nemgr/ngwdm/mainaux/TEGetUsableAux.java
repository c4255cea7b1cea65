/*
 * Collects a network element's boards whose type code is one of two fixed values and whose slot ID
 * is below 255, then returns them as sorted output rows. performBussinessProcess filters the
 * boards and hands them to buildOutputData, which reads the inherited neid field for the subrack
 * name. That field must therefore be set before output is built. Operation logging is switched off
 * for this query.
 */
package com.huawei.nglct.nemgr.ngwdm.mainaux;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

/**
 * 功能描述：查询槽位号小于255的指定类型单板，按槽位排序输出
 */
public class TEGetUsableAux extends TENEExplorerBean {

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        // Stored first because buildOutputData reads this field rather than taking the ID as a
        // parameter.
        this.neid = neid;
        ArrayList<TEBoard> auxBoardList = new ArrayList<TEBoard>();
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        Vector<TEBoard> boardList = ne.getBoardList();
        for (TEBoard board : boardList) {
            int boardtype = board.getBoardType();
            // Boards of any other type code are skipped.
            if ((boardtype == 4297) || (boardtype == 2256)) {
                int boardid = board.getSlotID();
                // A board in slot 254 is kept, but one in slot 255 is dropped.
                if (boardid < 255) {
                    auxBoardList.add(board);
                }
            }
        }
        return buildOutputData(auxBoardList);
    }

    private Datainterface buildOutputData(List<TEBoard> auxBoardList) {
        Datainterface outputData = new Datainterface();
        BussinessParams bussinessParam = new BussinessParams();
        // Sorts the list in place using TEBoard's natural ordering, so rows come out in that
        // order.
        Collections.sort(auxBoardList);
        for (TEBoard auxBoard : auxBoardList) {
            RowParams rowparam = new RowParams();
            rowparam.addParam("slotID", Integer.toString(auxBoard.getSlotID()));
            // Joins subrack 0's name, the slot and the board name with hyphens, so a board in slot
            // 3 gives "<subrack name>-3-<board name>".
            rowparam.addParam("boardName",
                TEBoardUtil.getSubrackNameFromSubrackID(neid, 0) + "-" + auxBoard.getSlotID() + "-" + auxBoard.getBoardName());
            bussinessParam.addRowParams(rowparam);
        }
        outputData.setBussinessParams(bussinessParam);
        return outputData;
    }

    @Override
    public boolean isNeedOperationlog() {
        // No operation log entry is written for this request.
        return false;
    }
}
