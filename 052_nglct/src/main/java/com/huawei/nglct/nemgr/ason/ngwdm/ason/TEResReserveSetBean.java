/*
 * Writes resource-reservation settings and produces their log text and result code.
 * modifyInputParams checks the NE work mode and, in flex mode, swaps the command for the flex
 * reservation one and adds start and end frequency inputs. modifyOutputParams then adjusts the
 * wave number and reserved columns for that mode. getDetailStr describes a row by board, port,
 * wave number and reserved state, and getOperResult finds the device error for the matching row.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason;

import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.Param;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

public class TEResReserveSetBean extends TEASONWriteLog {
    /**
     * Written by modifyInputParams and read by modifyOutputParams, so the input step must run
     * first for the flex adjustments to happen.
     */
    boolean isFlexMode = false;

    public TEResReserveSetBean() {
        super();
    }

    protected void modifyInputParams() {
        isFlexMode = TEAsonGetWorkModeBean.queryWorkMode(neid);
        if (isFlexMode) {
            // Clearing first leaves the flex reservation command as the single mapping; its serial
            // number is the remaining count plus one.
            subfunc.clearQxMapping();
            QxMapping qxMapping = new QxMapping();
            qxMapping.setContent("NSCMD_ION_LIM_SET_WDM_FLEX_RESRV");
            int cnt = subfunc.getQxMappingCount();
            qxMapping.setSerialno(cnt + 1);
            subfunc.addQxMapping(qxMapping);

            Param param = new Param();
            param.setType("long");
            param.setName("startfreq");
            subfunc.getInput().addParam(param);
            param = new Param();
            param.setType("long");
            param.setName("endfreq");
            subfunc.getInput().addParam(param);
        }
    }

    protected void modifyOutputParams() {
        int len = outputData.getBussinessParams().getRowParamsCount();

        for (int i = 0; i < len; i++) {
            RowParams rowparam = outputData.getBussinessParams().getRowParams(i);
            // In flex mode the wave number shows "-", an existing reserved value is overwritten
            // with "1" and a missing one is added as "-"; fixed-grid rows are left as returned.
            if (isFlexMode) {
                if (rowparam.getParam("waveNO") != null) {
                    rowparam.getParam("waveNO").setValue("-");
                }
                else {
                    rowparam.addParam("waveNO", "-");
                }
                if (rowparam.getParam("reserved") != null) {
                    rowparam.getParam("reserved").setValue("1");
                }
                else {
                    rowparam.addParam("reserved", "-");
                }
            }
        }
    }

    @Override
    public String getDetailStr(RowParams rowparams) {
        TEResourceUtil res = TEASONCommon.getResource(this.neid);
        StringBuffer detailStr = new StringBuffer();
        int slotid = Integer.valueOf(rowparams.getParam("slotid").getValue());
        // 板名
        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(this.neid, slotid);
        StringBuffer boardName = new StringBuffer();
        // A slot inside a subrack is shown as subrack name and slot number, otherwise as the raw
        // slot id; for example, slot 7 outside a subrack with board "X" gives "<board_res>(7-X),".
        if (TEBoardUtil.getSubrackIDFromSlot(this.neid, slotid) >= 0) { // 挂框
            boardName.append(TEBoardUtil.getSubrackNameFromSlot(this.neid, slotid)).append("-");
            boardName.append(TEBoardUtil.getSlotIDFromSlot(this.neid, slotid)).append("-");
        }
        else {
            boardName.append(slotid).append("-");
        }

        boardName.append(board.getBoardName());
        detailStr.append(res.getString("board_res")).append("(").append(boardName).append(")").append(",");
        // 端口名
        detailStr.append(res.getString("port_res")).append("(").append(rowparams.getParam("port").getValue())
                .append("),");
        detailStr.append(res.getString("wave_no_res")).append("(").append(rowparams.getParam("waveNO").getValue())
                .append("),");
        // The reserved state is shown through reservedStr, while getOperResult compares the raw
        // reserved value.
        detailStr.append(res.getString("reservert_res")).append("(")
                .append(rowparams.getParam("reservedStr").getValue()).append(")");
        return detailStr.toString();
    }

    @Override
    public int getOperResult(RowParams rowparams, RowParams errorRowParams) {
        RowErrors rowErrors = null;
        String slotid = rowparams.getParam("slotid").getValue();
        String port = rowparams.getParam("port").getValue();
        String reserved = rowparams.getParam("reserved").getValue();
        String waveNO = rowparams.getParam("waveNO").getValue();
        int errorCount = errorRowParams.getRowErrorsCount();
        // A device error applies to this row only when slotid, port, waveNO and reserved all match
        // as strings; the first such error's code is returned, and 0 when none match.
        for (int index = 0; index < errorCount; index++) {
            rowErrors = errorRowParams.getRowErrors(index);
            if (rowErrors.getParam("slotid").getValue().equals(slotid)
                    && rowErrors.getParam("port").getValue().equals(port)
                    && rowErrors.getParam("waveNO").getValue().equals(waveNO)
                    && rowErrors.getParam("reserved").getValue().equals(reserved)) {
                return Integer.parseInt(rowErrors.getErrorMessage().getErrorcode());
            }
        }
        return 0;
    }
}
