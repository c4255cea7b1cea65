/*
 * Answers a request for the sub-slot ids on one board of a network element. It reads "slotid" from
 * the first input row and finds that board on the NE. It returns one "subslotid" row for each
 * sub-board whose type is one of six fixed codes or is flagged by TESpecialAttrMgr for the
 * idle-time function. The rows are wrapped in a new Datainterface, kept in the datainterface
 * field, and returned with an error message attached.
 */
package com.huawei.nglct.nemgr.ptn.idletime;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TESubBoard;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;

public class TEGetSubSlotId implements TENEMgrInterface {
    private Datainterface datainterface = null;
    Vector boardList = null;
    int neID = 0;
    int slotid = 0;
    private static final int MD1 = 1128;
    private static final int MQ1 = 1129;
    private static final int CD1 = 1130;
    private static final int TN82MD1 = 2072;
    private static final int TN82MQ1 = 2071;
    private static final int TN82CD1 = 2073;
    private Logger log = TELogFactory.getNormalLogger();

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {
        neID = neid;
        Param qtParam = null;
        qtParam = Datainterface.getParam(inputData.getBussinessParams()
                .getRowParams(0).getParam(), "slotid");
        // The slot arrives as text in the first input row, so a non-numeric value makes parseInt
        // throw NumberFormatException before anything is built.
        slotid = Integer.parseInt(qtParam.getValue());
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        Datainterface data = new Datainterface();
        BussinessParams bParams = new BussinessParams();
        Param param = null;
        TEBoard board = ne.getBoard(slotid);
        List subBoardList = board.getSubBoardList();
        // When sub-boards exist, only matching types produce rows, so a board whose sub-boards all
        // fail the test returns business params with no rows at all.
        if (!subBoardList.isEmpty()) {
            int isize = subBoardList.size();
            for (int k = 0; k < isize; k++) {
                TESubBoard subBoards = (TESubBoard) subBoardList.get(k);
                int subBoardType = subBoards.getSubBoardType();
                // A sub-board qualifies by one of the six fixed type codes or, failing those, by
                // the special-attribute lookup for the idle-time function; for example type 1129
                // matches MQ1 and the lookup is never reached.
                if ((MD1 == subBoardType) || (MQ1 == subBoardType)||(CD1 == subBoardType)|| (TN82MD1 == subBoardType) || (TN82MQ1 == subBoardType)
                        || (TN82CD1 == subBoardType)|| TESpecialAttrMgr.getInstance().isCPSupportByType(subBoardType, "TE_FUNC_PTN_IDLETIME", "PTN_ATTR_IDLETIME_FUNC")) {
                    int subBoardSlot = subBoards.getSubSlotID();
                    param = new Param("subslotid", subBoardSlot + "");
                    RowParams rParams = new RowParams();
                    rParams.addParam(param);
                    bParams.addRowParams(rParams);
                }
            }
        } else {
            // A board without sub-boards still answers with one row whose subslotid is 0.
            RowParams rParams = new RowParams();
            param = new Param("subslotid", "0");
            rParams.addParam(param);
            bParams.addRowParams(rParams);
        }
        data.setBussinessParams(bParams);
        datainterface = data;
        // datainterface was just given a new object with business params, so here the message for
        // code 0 is attached.
        if ((datainterface != null) && (datainterface.getBussinessParams() != null)) {
            datainterface.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(0));
        } else {
            log.error("Get BoardInfo Fail!\n");
            datainterface.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(2));
        }
        return datainterface;
    }

    public boolean isNeedOperationlog() {
        return false;
    }
}
