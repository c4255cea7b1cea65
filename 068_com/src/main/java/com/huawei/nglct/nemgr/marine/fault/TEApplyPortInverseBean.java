/*
 * Handles a port alarm-inverse request. handleMessage fills outputData with the not-logged-in
 * error 37926 when the NE's log status is 0, and otherwise converts the operation replies into
 * output data. descToString builds the operation-log text from the first input row: board
 * location, board name, and the localized inverse state.
 */
package com.huawei.nglct.nemgr.marine.fault;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.marine.common.TENEExplorerCommonForLogBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;

public class TEApplyPortInverseBean extends TENEExplorerCommonForLogBean
{

    /**
     * This three-argument override either sets only the error message or replaces outputData
     * entirely.
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc)
    {
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        // A log status of 0 keeps the existing outputData and only sets the not-logged-in error
        // for this NE.
        if (ne.getLogStatus() == 0)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,
                    37926));

            return;
        }
        else
        {
            // The converted result replaces outputData, dropping anything set on the previous
            // object.
            outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
                    operationList);
        }
    }

    @Override
    protected String descToString(Datainterface inputData)
    {

        TEConfigurationDataMgr tEConfigurationDataMgr = TEConfigurationDataMgr.getInstance();
        StringBuffer stringBuffer = new StringBuffer();
        String boardString = res.getString("board");
        int boardType = -1;
        int slotID = -1;

        stringBuffer.append(boardString);
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();

        slotID = Integer.parseInt(rParams[0].getParam("slotID").getValue());
        boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid,
                slotID);
        String subrack = null;
        subrack = TEBoardUtil.getSubrackNameFromSlot(neid,slotID);
        // Without a subrack name, the raw slot number is used instead, so the text becomes
        // slotID-boardName rather than subrack-slot-boardName.
        if (!subrack.equals(""))
        {
            stringBuffer.append(subrack)
                    .append("-")
                    .append(TEBoardUtil.getSlotIDFromSlot(neid,slotID))
                    .append("-")
                    .append(tEConfigurationDataMgr.getBoardTypeName(neid,boardType));
        }
        else
        {
            stringBuffer.append(slotID)
                    .append("-")
                    .append(tEConfigurationDataMgr.getBoardTypeName(neid,boardType));
        }

        String alm_inverse_state = res.getString("alm_inverse_state");
        String inverseString = rParams[0].getParam("inverseStatus").getValue();

        // The resource key is built by suffixing the raw inverseStatus value, so the value "1"
        // looks up "alm_inverse_state_1".
        String inverseValue = res.getString("alm_inverse_state_" + inverseString);
        stringBuffer.append(", ").append(alm_inverse_state).append(inverseValue);
        return stringBuffer.toString();
    }

}
