/*
 * Builds operation-log text and per-row results for setting wavelength resource reservations.
 * getDetailStr turns one request row into localized text naming the board, port, wave number and
 * reservation. getOperResult finds a row's error code by matching it against the returned row
 * errors on slot, port and reserved value. Both methods read the neid field inherited from
 * TEASONWriteLog.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason;

import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

/**
 * <ul>
 * <li>类说明：LBD保留资源日志处理类</li>
 * </ul>
 * 
 */
public class TEAsonLBDResReserveSetBean extends TEASONWriteLog
{
    
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        // Localized label strings for this element's log text.
        TEResourceUtil res = TEASONCommon.getResource(this.neid);
        StringBuffer detailStr = new StringBuffer();
        int slotid = Integer.valueOf(rowparams.getParam("slotid").getValue());
        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(this.neid, slotid);
        StringBuffer boardName = new StringBuffer();
        // When the slot maps to a subrack (id >= 0), the name is "<subrack name>-<slot in
        // subrack>-<board name>". Otherwise it is "<raw slotid>-<board name>".
        if (TEBoardUtil.getSubrackIDFromSlot(neid, slotid) >= 0)
        {
            boardName.append(TEBoardUtil.getSubrackNameFromSlot(neid, slotid)).append("-");
            boardName.append(TEBoardUtil.getSlotIDFromSlot(neid, slotid)).append("-");
        }
        else
        {
            boardName.append(slotid).append("-");
        }
        // The board is looked up by slotid and dereferenced here, so it must exist in the
        // configuration data.
        boardName.append(board.getBoardName());
        detailStr.append(res.getString("board_res")).append("(").append(boardName).append(
                "),");
        detailStr.append(res.getString("port_res")).append("(").append(
                rowparams.getParam("port").getValue()).append("),");
        detailStr.append(res.getString("wave_no_res")).append("(").append(
                rowparams.getParam("waveNO").getValue()).append("),");
        // Logs the display text reservedStr, while getOperResult compares the raw reserved value.
        detailStr.append(res.getString("reservert_res")).append("(").append(
                rowparams.getParam("reservedStr").getValue()).append(")");
        return detailStr.toString();
    }
    
    @Override
    public int getOperResult(RowParams rowparams, RowParams errorRowParams)
    {
        RowErrors rowErrors = null;
        String slotid = rowparams.getParam("slotid").getValue();
        String port = rowparams.getParam("port").getValue();
        String reserved = rowparams.getParam("reserved").getValue();
        int errorCount = errorRowParams.getRowErrorsCount();
        // The first matching error row wins; 0 is returned when no error row matches the request
        // row.
        for (int index = 0; index < errorCount; index++)
        {
            rowErrors = errorRowParams.getRowErrors(index);
            // All three fields are compared as exact strings, so "03" and "3" do not match.
            if (rowErrors.getParam("slotid").getValue().equals(slotid)
                    && rowErrors.getParam("port").getValue().equals(port)
                    && rowErrors.getParam("reserved").getValue().equals(reserved))
            {
                return Integer.parseInt(rowErrors.getErrorMessage().getErrorcode());
            }
        }
        return 0;
    }
    
}
