/*
 * Builds the operation-log text and the result code for one row of a port protocol setting.
 * getDetailStr assembles a readable line from the row's slot, port and optional LMP and OSPF
 * fields, looking up the NE and board in the shared configuration data. getOperResult maps the row
 * to the error code the device returned for the same slot and port.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason;

import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

public class TEProtocolSetBean extends TEASONWriteLog {

    public TEProtocolSetBean() {
        super();
    }

    @Override
    public String getDetailStr(RowParams rowparams) {
        TEResourceUtil res = TEASONCommon.getResource(this.neid);
        StringBuffer detailStr = new StringBuffer();
        // The OSPF name prefix appears only when the row carries an ospfFlag param; the same test
        // decides whether the OSPF state is appended at the end.
        if (rowparams.getParam("ospfFlag") != null) {
            detailStr.append(res.getString("ospfname")).append("(").append(rowparams.getParam("ospfname").getValue())
                    .append("),");
        }
        int slotid = Integer.valueOf(rowparams.getParam("slotid").getValue());
        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid);
        String neName = TEConfigurationDataMgr.getInstance().getNE(this.neid).getNEName();
        // 网元名
        detailStr.append(neName).append(board == null ? "" : "-");
        // 端口名
        StringBuffer portFullName = new StringBuffer();
        if (TEBoardUtil.getSubrackIDFromSlot(this.neid, slotid) >= 0) // 挂框
        {
            portFullName.append(board == null ? "" : TEBoardUtil.getSubrackNameFromSlot(this.neid, slotid))
                    .append(board == null ? "" : "-");
            portFullName.append(board == null ? "" : TEBoardUtil.getSlotIDFromSlot(this.neid, slotid)).append(
                    board == null ? "" : "-");
        }
        else {
            // Example: NE "NE1", slot 5 outside a subrack, board "B" and port 3 give
            // "NE1-5-B,<port_res>(3):" before the protocol states.
            portFullName.append(board == null ? "" : slotid).append(board == null ? "" : "-");
        }

        portFullName.append(board == null ? "" : board.getBoardName());
        if (null != board) {
            portFullName.append(",").append(res.getString("port_res")).append("(")
                    .append(rowparams.getParam("port").getValue()).append(")");
        }

        detailStr.append(portFullName.toString()).append(":");
        // The LMP and OSPF parts are appended back to back with no separator between them.
        if (rowparams.getParam("lmpStatus") != null) {
            detailStr.append(res.getString("lmp_proto_res")).append("(")
                    .append(rowparams.getParam("lmpStatusStr").getValue()).append(")");
        }
        if (rowparams.getParam("ospfFlag") != null) {
            detailStr.append(res.getString("ospf_proto_res")).append("(")
                    .append(rowparams.getParam("ospfFlagStr").getValue()).append(")");
        }
        return detailStr.toString();
    }

    @Override
    public int getOperResult(RowParams rowparams, RowParams errorRowParams) {
        RowErrors rowErrors = null;
        String slotid = rowparams.getParam("slotid").getValue();
        String port = rowparams.getParam("port").getValue();
        int errorCount = errorRowParams.getRowErrorsCount();
        // Returns the code of the first error row whose slotid and port strings equal this row's;
        // 0 means no row matched and is taken as success.
        for (int index = 0; index < errorCount; index++) {
            rowErrors = errorRowParams.getRowErrors(index);
            if (rowErrors.getParam("slotid").getValue().equals(slotid)
                    && rowErrors.getParam("port").getValue().equals(port)) {
                return Integer.parseInt(rowErrors.getErrorMessage().getErrorcode());
            }
        }
        return 0;
    }

}
