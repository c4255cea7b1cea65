/*
 * Prepares and reads TE link maintenance-status requests for a network element. Before a request
 * goes out, handleMessage repacks every "slotid" part of the first operation's input and then
 * passes the list on to the inherited handling. getDetailStr looks up the board and NE for the
 * row's slot through the shared configuration data, using the inherited neid, and builds a
 * readable label. getOperResult matches a row to an error row by slot and port and returns its
 * error code.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c01;

import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.TEASONCommon;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 * TE链路维护状态详情类
 */
public class TEAsonSetTeLinkMstatus extends TENEExplorerBean {
    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc) {
        // Only the first operation is rewritten, so an empty list fails here.
        Input input = operationList.get(0).getInput();
        Part[] part = input.getPart();

        for (Part part1 : part) {

            if ("slotid".equals(part1.getName())) {
                // A non-numeric value throws NumberFormatException.
                Integer slotid = Integer.valueOf(part1.getValue());

                // 高字节移到第16位以上，低8位保留
                int neSlotid = (slotid.intValue() >> 8 << 16) + (slotid.intValue() & 255);

                // Example: 258 (0x0102) becomes (1 << 16) + 2 = 65538.
                part1.setValue(String.valueOf(neSlotid));
            }
        }

        super.handleMessage(neid, operationList, subfunc);
    }

    /**
     * 得到详情
     *
     * @param detailBusiParam 行参数
     * @return 详情字符串
     */
    public String getDetailStr(RowParams detailBusiParam) {

        TEResourceUtil res = TEASONCommon.getResource(neid);
        StringBuffer detailStr = new StringBuffer();

        int slotid = Integer.parseInt(detailBusiParam.getParam("slot").getValue());
        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid);
        String neName = TEConfigurationDataMgr.getInstance().getNE(neid).getNEName();

        // Separators and names are added only when a board exists, so a missing board leaves just
        // the NE name followed by ':'.
        detailStr.append(neName).append((board == null ? "" : "-"));
        StringBuffer portFullName = new StringBuffer();

        int subrackID = TEBoardUtil.getSubrackIDFromSlot(neid, slotid);


        // A non-negative subrack id means the label shows subrack name and slot within it;
        // otherwise the raw slot number is used.
        if (subrackID >= 0) {
            portFullName.append((board == null ? "" : TEBoardUtil.getSubrackNameFromSlot(neid, slotid))).append((board == null ? "" : "-"));
            portFullName.append((board == null ? "" : Integer.valueOf(TEBoardUtil.getSlotIDFromSlot(neid, slotid)))).append((board == null ? "" : "-"));

        } else {
            portFullName.append((board == null ? "" : Integer.valueOf(slotid))).append((board == null ? "" : "-"));
        }

        portFullName.append((board == null ? "" : board.getBoardName()));
        if (null != board) {
            portFullName.append(',').append(res.getString("port_res"))
                    .append('(').append(detailBusiParam.getParam("portid").getValue()).append(')');
        }

        detailStr.append(portFullName.toString()).append(':');

        // Presence is tested on "maintenancestatus", but the shown text comes from
        // "maintenancestatusstr".
        if (detailBusiParam.getParam("maintenancestatus") != null) {
            detailStr.append(res.getString("maintenance_status"))
                    .append('(').append(detailBusiParam.getParam("maintenancestatusstr").getValue()).append(')');
        }

        return detailStr.toString();

    }

    @Override
    public int getOperResult(RowParams objBusiParam, RowParams errBusiParam) {
        RowErrors rowErr = null;

        String slotid = objBusiParam.getParam("slot").getValue();
        String port = objBusiParam.getParam("portid").getValue();

        for (int i = 0; i < errBusiParam.getRowErrorsCount(); ++i) {
            rowErr = errBusiParam.getRowErrors(i);

            // Both keys must match as exact strings, and the first matching error row decides the
            // result.
            if (rowErr.getParam("slotid").getValue().equals(slotid) && rowErr.getParam("portid").getValue().equals(port)) {
                return Integer.parseInt(rowErr.getErrorMessage().getErrorcode());
            }
        }

        // Zero is returned when no error row matches this slot and port.
        return 0;
    }
}
