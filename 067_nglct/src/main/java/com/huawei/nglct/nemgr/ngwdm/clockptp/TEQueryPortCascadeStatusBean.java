/*
 * Builds one cascade-status query per eligible port of a network element, then adds readable names
 * to the returned rows. getOperation walks the element's boards and keeps those whose capability
 * check reports cascade support. addOper turns each such board's listed ports that are also
 * logical ports of its slot into a clone of a shared template operation, with slotid and port
 * filled in. modifyOutputParams later adds subrack, board and port names to each result row and
 * sorts the rows.
 */
package com.huawei.nglct.nemgr.ngwdm.clockptp;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询端口级联状态.TEQueryPortCascadeStatusBean.java.
 */
public class TEQueryPortCascadeStatusBean extends TENEExplorerBean {

    /**
     * 槽位ID的常量.
     */
    public static final String SLOTID = "slotid";

    /**
     * 端口的常量.
     */
    public static final String PORT = "port";



    @Override
    public ArrayList<Operation> getOperation(int neid, SubFunc subfunc, Datainterface indata, Datainterface memdata) {

        TENE ne = TENEListMgr.getInstance().getNE(neid);
        // A single template operation is fetched once and reused for every board and port; addOper
        // overwrites its inputs before each clone.
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_SYNCPORTLINK");
        // Returns null rather than an empty list when the element, the template or its board list
        // is missing.
        if (ne == null || oper == null || ne.getBoardList() == null) {
            return null;
        }
        // Iterates over a copy of the element's board list rather than the list itself.
        List<TEBoard> boardList = new ArrayList<>(ne.getBoardList());
        if (boardList.isEmpty()) {
            return null;
        }
        ArrayList<Operation> operList = new ArrayList<Operation>();
        boardList.forEach(teBoard -> {
            if (TESpecialAttrMgr.getInstance().isCPSupport(neid, teBoard.getSlotID(), "TEFUNC_GEPORT_CASCADE",
                "ATTR_OTN_SUPPORT_PORT_CASCADE_ENABLE")) {
                addOper(neid, oper, operList, teBoard);
            }
        });
        // Can be an empty list when no board passes the cascade support check.
        return operList;

    }

    private void addOper(int neid, Operation oper, List<Operation> operList, TEBoard teBoard) {
        // Port entries are strings that are later parsed with Integer.parseInt, so a non-numeric
        // entry throws NumberFormatException.
        List<String> portList = TESpecialAttrMgr.getInstance().getCPAttrListValue(neid, teBoard.getSlotID(),
            "TEFUNC_GEPORT_CASCADE", "ATTR_OTN_SUPPORT_PORT_CASCADE_ENABLE");
        ArrayList<Integer> logicPortList = TEConfigurationDataMgr.getInstance().getLogicPortList(neid,
            teBoard.getSlotID());
        // A board with no listed ports adds nothing.
        if (portList == null || portList.isEmpty()) {
            return;
        }
        // Only listed ports that are also logical ports of the slot are queried; for example,
        // listed "1","3" with logical ports [1,2] yields one operation, for port 1.
        portList.stream().filter(s -> logicPortList.contains(Integer.parseInt(s))).forEach(s -> {
            oper.getInput().getPart(TEQueryPortCascadeStatusBean.SLOTID)
                .setValue(Integer.toString(teBoard.getSlotID()));
            oper.getInput().getPart(TEQueryPortCascadeStatusBean.PORT).setValue(s);
            // Cloning is required because the template's inputs are overwritten on the next port,
            // and adding the template itself would leave every entry with the last values.
            operList.add((Operation) oper.clone());
        });

    }

    @Override
    protected void modifyOutputParams() {
        // 添加框名,板卡名和端口名.
        if (outputData.getBussinessParams() != null && outputData.getBussinessParams().getRowParams() != null) {
            RowParams[] rowparams = outputData.getBussinessParams().getRowParams();
            int rowLen = rowparams.length;
            for (int i = 0; i < rowLen; i++) {
                RowParams rowParam = rowparams[i];
                // Rows missing either a slot or a port value get no names added but are still
                // included in the sort.
                if (rowParam.getParam(TEQueryPortCascadeStatusBean.SLOTID) != null
                    && !TEStringUtils.isEmpty(rowParam.getParam(TEQueryPortCascadeStatusBean.SLOTID).getValue())
                    && rowParam.getParam(TEQueryPortCascadeStatusBean.PORT) != null
                    && !TEStringUtils.isEmpty(rowParam.getParam(TEQueryPortCascadeStatusBean.PORT).getValue())) {

                    int slotId = Integer
                        .parseInt(rowParam.getParam(TEQueryPortCascadeStatusBean.SLOTID).getValue());
                    int portId = Integer.parseInt(rowParam.getParam(TEQueryPortCascadeStatusBean.PORT).getValue());
                    rowParam.addParam(new Param("subrack", TEBoardUtil.getSubrackNameFromSlot(neid, slotId)));
                    rowParam.addParam(
                        new Param("boardname", TEConfigurationDataMgr.getInstance().getBoardName(neid, slotId)));
                    rowParam.addParam(new Param("portname",
                        TEConfigurationDataMgr.getInstance().getPortName(neid, slotId, portId)));
                }
            }
            // Sorting runs only when there are at least two rows.
            if (outputData.getBussinessParams().getRowParamsCount() > 1) {
                outputData.getBussinessParams().sortRowParams(new MyRowParamsComparator());
            }
        }
    }
}
