/*
 * Builds the log detail text and finds the result code for each row of an LMP auto-discovery
 * setting. getDetailStr names the board, port, signal type and configuration mode using labels
 * from the NE's ASON resource. getOperResult matches error rows by slot and port only.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason;

import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

public class TELMPAutoDiscoverySetBean extends TEASONWriteLog {

    public String getDetailStr(RowParams rowparams){
        TEResourceUtil res = TEASONCommon.getResource(neid);
        StringBuffer detailStr = new StringBuffer();
        int slotid = Integer.valueOf(rowparams.getParam("slotid").getValue());
        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid,slotid);
        StringBuffer boardName = new StringBuffer();
        // A slot with a non-negative subrack ID is shown as subrack name, slot and board name.
        // Otherwise the raw slot is used, e.g. slot 5 gives "5-" followed by the board name.
        if (TEBoardUtil.getSubrackIDFromSlot(neid, slotid) >= 0) {
            boardName.append(TEBoardUtil.getSubrackNameFromSlot(neid, slotid)).append("-");
            boardName.append(TEBoardUtil.getSlotIDFromSlot(neid, slotid)).append("-");
        } else {
            boardName.append(slotid).append("-");
        }
        boardName.append(board.getBoardName());
        detailStr.append(res.getString("board_res")).append("(").append(boardName).append("),");
        detailStr.append(res.getString("port_res")).append("(").append(rowparams.getParam("port").getValue()).append("),");
        // Signal type and config mode values are shown through keys built from the value, e.g.
        // configmode 1 looks up "configmode_1".
        detailStr.append(res.getString("signaltype")).append("(").append(res.getString("signaltype_"+rowparams.getParam("signaltype").getValue())).append("),");
        detailStr.append(res.getString("configmode")).append("(").append(res.getString("configmode_"+rowparams.getParam("configmode").getValue())).append(")");
        return detailStr.toString();
    }
    
    public int getOperResult(RowParams rowparams,RowParams errorRowParams){
        RowErrors rowErrors = null;
        String slotid = rowparams.getParam("slotid").getValue();
        String port = rowparams.getParam("port").getValue();
        int errorCount = errorRowParams.getRowErrorsCount();
        // The first error row with equal slot and port decides the code; 0 when none match.
        for(int index = 0; index < errorCount; index++){
            rowErrors = errorRowParams.getRowErrors(index);
            if(rowErrors.getParam("slotid").getValue().equals(slotid)
                    && rowErrors.getParam("port").getValue().equals(port)){
                return Integer.parseInt(rowErrors.getErrorMessage().getErrorcode());
            }
        }
        return 0;
    }
    
}
