/*
 * Builds the log description for setting or deleting order-wire and second-phone boards. Each
 * input row becomes "action, board kind, slot-boardName" followed by ", ", and the trailing
 * separator is cut off at the end.
 */
package com.huawei.nglct.nemgr.marine.orderwire_u2kv1r7c00;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEResourceUtil;

public class TEOrderWireSetBoardBean extends TEOrderWireCommonBean
{

    /**
     * isorderwirebd value that marks the order-wire board; any other value is logged as the
     * second-phone board.
     */
    private static final String IS_0RDERWIRE_BD = "1";

    private static final String IS_OTHER_BD = "0";

    public String getOperationDesc(Datainterface inputData,TEResourceUtil res)
    {
        StringBuffer strBuf = new StringBuffer();
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        String setOrDel = "";
        String boardOptionType = "";
        String boardName = "";
        for (int i = 0; i < rParams.length; i++)
        {
            // boardstate "0" is logged with the DELETE label, and any other value with the SET
            // label.
            setOrDel = rParams[i].getParam("boardstate").getValue();
            if ("0".equals(setOrDel))
                setOrDel = res.getString("DELETE");
            else
                setOrDel = res.getString("SET");
            
            String isOrderWireBD = rParams[i].getParam("isorderwirebd")
                    .getValue();
            // The board kind label comes from isorderwirebd.
            if (IS_0RDERWIRE_BD.equals(isOrderWireBD))
                boardOptionType = res.getString("ORDERWIREBD");
            else
                boardOptionType = res.getString("SECONDPHONEBD");
            
            // slotid must be numeric; the board name is found from the board type in that slot on
            // this NE.
            int slotID = Integer.parseInt(rParams[i].getParam("slotid")
                    .getValue());
            int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(
                    neid, slotID);
            
            boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(
                    neid, boardtype);
            
            strBuf.append(setOrDel).append(boardOptionType).append(
                    rParams[i].getParam("slotid").getValue()).append("-").append(
                    boardName)
            .append(", ");
        }
        String resultStr = strBuf.toString();
        // Removes the final ", ", so two rows give "A, B"; at least one row is expected, because
        // an empty buffer makes substring(0, -2) throw.
        return resultStr.substring(0, resultStr.length()-2);
    }

}
