/*
 * Post-processes the port rows a query returns. After the base bean parses the reply, it removes
 * rows whose port is not among the slot's logical ports. It then rebuilds each remaining row's
 * portname from the shelf/board name, an optional subcard and subboard name, the PTN port name, an
 * optional subrack prefix and an optional path suffix. The adjustment runs only when base handling
 * did not leave error code "2". A per-call map caches each slot's logical-port list, so each slot
 * is looked up at most once per call.
 */
package com.huawei.nglct.nemgr.necommon.necommunication.dcnmgr;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * TENE查询盘协议类型
 *
 */
public class TENEQueryProtocolType extends TENEExplorerBean {
    /**
     * Marks a row with no subcard param; such rows keep their own port number and get no subcard
     * part in the name.
     */
    private static final int SUBCARD_DEFAULT = 255;

    /**
     * 从控制板获取的数据处理<br/>
     *
     * @param neid       网元ID
     * @param operList   查询命令
     * @param subFunc    子功能
     */
    @Override
    public void handleMessage(int neid, ArrayList<Operation> operList, SubFunc subFunc) {
        super.handleMessage(neid, operList, subFunc);

        // The error code is compared as a string, so only the exact text "2" skips the adjustment.
        if (!outputData.getErrorMessage().getErrorcode().equals(String.valueOf(2))) {
            adjustAttributes(neid);
        }
    }

    private void adjustAttributes(int neid) {
        BussinessParams bussinessParams = outputData.getBussinessParams();
        RowParams[] rowParamses = bussinessParams.getRowParams();
        TEPortModelConfigurationDataMgr cfgMgr = TEPortModelConfigurationDataMgr.getInstance();
        Map<Integer, List<Integer>> logicPorts = new HashMap<>(0);

        RowParams rowParams = null;
        boolean issucc = true;
        int slotid = 0;
        int subcard = SUBCARD_DEFAULT;
        int portId = 0;
        int boardtype = 0;
        int pathid = 0;
        String portName = "";
        // Walks rows from last to first so that removeRowParams(i) only shifts rows that were
        // already visited.
        for (int i = bussinessParams.getRowParamsCount() - 1; i >= 0; i--) {
            rowParams = rowParamses[i];
            if (rowParams.getParamCount() > 0) {
                if (null != rowParams.getParam("slotid")) {
                    slotid = Integer.parseInt(rowParams.getParam("slotid").getValue());
                } else {
                    issucc = false;
                }
                // Reset for each row so a subcard from an earlier row does not carry into a row
                // without one; slotid, portId and boardtype are reset at the end of the row
                // instead.
                subcard = SUBCARD_DEFAULT;
                if (null != rowParams.getParam("subcard")) {
                    subcard = Integer.parseInt(rowParams.getParam("subcard").getValue());
                }
                if (null != rowParams.getParam("boardtype")) {
                    boardtype = Integer.parseInt(rowParams.getParam("boardtype").getValue());
                } else {
                    issucc = false;
                }

                if (null != rowParams.getParam("port")) {
                    portId = Integer.parseInt(rowParams.getParam("port").getValue());

                    // 如果逻辑端口没有查过
                    if (!logicPorts.containsKey(slotid)) {
                        // Fetched once per slot within a call; later rows for the same slot reuse
                        // the cached list.
                        List<Integer> ports = cfgMgr.getLogicPortList(neid, slotid);
                        logicPorts.put(slotid, ports);
                    }

                    //子卡上端口进行数值的获取
                    if (subcard != SUBCARD_DEFAULT) {
                        // A subcard port is converted to the board-level port number before the
                        // logical-port check, so the list is matched against converted numbers.
                        portId = TECircuitPackDescription.getInstance().convertSubCPNMPort(boardtype, subcard, portId);
                    }

                    issucc = logicPorts.get(slotid).contains(portId);
                    if (!issucc) {
                        bussinessParams.removeRowParams(i);
                        continue;
                    }
                } else {
                    issucc = false;
                }

                // Example: board name B, subcard 1, subboardname S, PTN port name P, subrackname R
                // and path 4 give "R-B-1-S-P-4"; with no subcard, subrack or path the result is
                // "B-P".
                portName = TEBoardUtil.getShelfBoardName(neid, slotid) + "-";
                if (subcard != SUBCARD_DEFAULT) {
                    portName += subcard + "-" + rowParams.getParam("subboardname").getValue() + "-";
                }
                // At this point issucc is false only when the row had no port param; the built
                // prefix is then dropped and the row's existing portname is used as the base.
                if (issucc) {
                    portName += TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid, slotid, boardtype, portId);
                } else {
                    portName = rowParams.getParam("portname").getValue();
                }

                if (null != rowParams.getParam("subrackname")) {
                    portName = rowParams.getParam("subrackname").getValue() + "-" + portName;
                }
                pathid = 0;
                if (null != rowParams.getParam("path")) {
                    pathid = Integer.parseInt(rowParams.getParam("path").getValue());
                }
                // pathid is reset for each row, so a row without a path param gets no path
                // suffix.
                if (pathid > 0) {
                    portName += "-" + pathid;
                }
                // Writes the name back into the row in place, so every kept row must already carry
                // a portname param.
                rowParams.getParam("portname").setValue(portName);

                slotid = 0;
                portId = 0;
                boardtype = 0;
            }
        }
    }

    @Override
    public ArrayList<Integer> getFilterErrorCodeList() {
        // Builds a new list on each call holding three fixed codes; this class does not interpret
        // them.
        ArrayList<Integer> errList = new ArrayList<Integer>();
        errList.add(38662);
        errList.add(38737);
        errList.add(37898);

        return errList;
    }

}
