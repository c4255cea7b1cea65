/*
 * Lists the boards of one subrack that can serve as OSC clock sources, using the stored NE
 * configuration without sending a command. performBussinessProcess reads subrackid from row 0 and
 * filters the NE's physical boards by a special-attribute capability and by subrack. handleData
 * turns each matching board into a row of NE name, subrack name, slot ID and board name. No error
 * message is set on the result.
 */
package com.huawei.nglct.nemgr.ngwdm.oscclock;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Description: Get Resource of OSC Clock Priority.<br>
 *
 */
public class TEQueryOscClockPriorityRes extends TENEExplorerBean {
    // OVERRIDE METHOD - START

    @Override
    public Datainterface performBussinessProcess(int neID, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        // These inherited fields hold this request's NE, sub-function and input for the base bean.
        neid = neID;
        subfunc = subFunc;
        this.inputData = inputData;
        // This is -1 when row 0 has no subrackid; otherwise the value must be an integer.
        int subrackid = OscClockUtil.getParameterValue(inputData, "subrackid");
        String subrackname = TEBoardUtil.getSubrackNameFromSubrackID(neid, subrackid);
        TENE currentNE = TENEListMgr.getInstance().getNE(neid);
        // getNE must find the NE; its name fills every row.
        String nename = currentNE.getNEName();

        Vector<TEBoard> boardList = currentNE.getPhyBoardList();
        List<TEBoard> certainBoardList = new ArrayList<TEBoard>();

        int size = boardList.size();
        for (int index = 0; index < size; index++) {
            TEBoard currentBoard = boardList.get(index);
            // A board qualifies when its type supports the OSC clock board attribute under the
            // clock control centre function and its slot lies in the requested subrack.
            boolean isSupportOSCClock = TESpecialAttrMgr.getInstance().isCPSupportByType(currentBoard.getBoardType(),
                "TE_FUNC_CLOCK_CONTROL_CENTER", "OTN_ATTR_SUPPORT_WDM_OSC_CLOCK_BOARD");
            if (isSupportOSCClock && TEBoardUtil.getSubrackIDFromSlot(currentBoard.getSlotID()) == subrackid) {
                // Boards keep the order of getPhyBoardList.
                certainBoardList.add(currentBoard);
            }
        }

        return handleData(nename, subrackname, certainBoardList);
    }

    // OVERRIDE METHOD - END
    // UNIQUE METHOD - START

    /**
     * Handle data for sending to client.
     *
     * @param nename name of NE
     * @param subrackname subrack name
     * @param certainBoardList certainBoardList
     *
     * @return result of QX-FM operation
     */
    private Datainterface handleData(String nename, String subrackname, List<TEBoard> certainBoardList) {
        Datainterface currentDataInterface = new Datainterface();
        BussinessParams businessParam = new BussinessParams();

        for (TEBoard currentBoard : certainBoardList) {
            RowParams currentRowParams = new RowParams();

            Param nenameParam = new Param();
            nenameParam.setName("nename");
            nenameParam.setValue(nename);

            Param subrackNameParam = new Param();
            subrackNameParam.setName("subrackname");
            subrackNameParam.setValue(subrackname);

            Param slotParam = new Param();
            slotParam.setName("slotid");
            // slotid holds the board's stored slot ID, the same value from which
            // getSubrackIDFromSlot derived the subrack during filtering.
            slotParam.setValue(String.valueOf(currentBoard.getSlotID()));

            Param clockNameParam = new Param();
            clockNameParam.setName("boardname");
            clockNameParam.setValue(currentBoard.getBoardName());

            currentRowParams.addParam(nenameParam);
            currentRowParams.addParam(subrackNameParam);
            currentRowParams.addParam(slotParam);
            currentRowParams.addParam(clockNameParam);

            businessParam.addRowParams(currentRowParams);
        }

        // An empty board list still gives a result, with an empty set of rows.
        currentDataInterface.setBussinessParams(businessParam);

        return currentDataInterface;
    }
}
