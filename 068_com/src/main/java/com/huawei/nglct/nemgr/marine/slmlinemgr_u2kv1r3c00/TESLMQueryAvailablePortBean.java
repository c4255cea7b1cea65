/*
 * Answers a port query in several steps. It first checks that the requested NE exists, then scans
 * every listed NE of type 61 and each of its boards of type 0x65C, 0x65D or 0x65E. For each
 * logical port that passes a board-specific filter, it appends one output row. All rows go into
 * the BussinessParams installed on the shared outputData field.
 * TESLMLineHandleUtil.getAvailBUAndTypeInfo then works on the same outputData before the success
 * message is set.
 */
package com.huawei.nglct.nemgr.marine.slmlinemgr_u2kv1r3c00;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEQueryLogicPort;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import gnu.trove.list.array.TIntArrayList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

public class TESLMQueryAvailablePortBean extends TENEExplorerBean {

    /**
     * Port filters: port 9 is dropped on 0x65D boards, and on 0x65E boards only port 2 is kept.
     */
    private static final int SLM_LOA_PORT_NONSUPPORT_ID = 9;
    private static final int SLM_LMI_PORT_ID = 2;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        // The requested neid only decides whether the query runs; the scan itself covers all NEs
        // in the list.
        this.neid = neid;
        outputData = new Datainterface();
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        if (null != neObj) {
            // Runs before the helper call because it installs a new BussinessParams on outputData,
            // which would replace anything stored there earlier.
            getAvalibaleNEPort();
            TESLMLineHandleUtil.getAvailBUAndTypeInfo(outputData);
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        } else {
            // When the NE is missing, no BussinessParams are set and only this error code is
            // returned.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0x41012E21));
        }
        return outputData;
    }

    private void getAvalibaleNEPort() {
        outputData.setBussinessParams(new BussinessParams());
        TIntArrayList neIDList = TENEListMgr.getInstance().getNEIDList();
        TENE tmpNE = null;
        int len = neIDList.size();
        int tmpNEID;
        for (int index = 0; index < len; index++) {
            tmpNEID = neIDList.get(index);
            tmpNE = TENEListMgr.getInstance().getNE(tmpNEID);
            // IDs with no NE object are skipped, and only NEs of type 61 are examined.
            if (null != tmpNE && 61 == tmpNE.getNEType()) {
                getAvaliableBoard(tmpNE);
            }
        }
    }

    private void getAvaliableBoard(TENE neInfo) {
        TEBoard board = null;
        String boardName = null;
        Vector<TEBoard> boardList = neInfo.getClonedBoardList();
        int boardType = 0;
        int slotId = 0;
        int size = boardList.size();
        for (int i = 0; i < size; i++) {
            board = boardList.get(i);
            boardType = board.getBoardType();
            boardName = board.getBoardName();
            slotId = board.getSlotID();
            if (0x65C == boardType || 0x65D == boardType || 0x65E == boardType) {
                addAvailablePort(neInfo.getNEID(), boardType, boardName, slotId);
            }
        }
    }

    private void addAvailablePort(int tmpNEID, int boardType, String boardName, int slotId) {
        int portId;
        RowParams rowparams = null;
        ArrayList<Integer> portList = TEQueryLogicPort.getLogicPortList(tmpNEID, slotId, boardType);
        // Sorts the returned list in place, so each board's rows come out in ascending port order.
        Collections.sort(portList);
        int lmiIndex = 0;
        int portLen = portList.size();
        for (lmiIndex = 0; lmiIndex < portLen; lmiIndex++) {
            portId = portList.get(lmiIndex);
            // For example, a 0x65D board with ports [1, 9, 10] yields rows for 1 and 10. A 0x65E
            // board with ports [1, 2, 3] yields only port 2. A 0x65C board keeps every port.
            if ((0x65D == boardType && SLM_LOA_PORT_NONSUPPORT_ID == portId)
                || (0x65E == boardType && SLM_LMI_PORT_ID != portId)) {
                continue;
            }
            // Each row carries seven string params, and the NE name and port name are looked up
            // again for every port.
            rowparams = new RowParams();
            rowparams.addParam("neid", String.valueOf(tmpNEID));
            rowparams.addParam("neName", TEConfigurationDataMgr.getInstance().getNE(tmpNEID).getNEName());
            rowparams.addParam("slotId", String.valueOf(slotId));
            rowparams.addParam("boardName", boardName);
            rowparams.addParam("boardType", String.valueOf(boardType));
            rowparams.addParam("portId", String.valueOf(portId));
            rowparams.addParam("portName",
                TEConfigurationDataMgr.getInstance().getPortName(tmpNEID, slotId, boardType, portId));
            outputData.getBussinessParams().addRowParams(rowparams);
        }
    }

    @Override
    public boolean isNeedOperationlog() {
        return false;
    }
}
