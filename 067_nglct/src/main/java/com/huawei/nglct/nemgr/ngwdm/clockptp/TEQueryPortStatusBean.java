/*
 * Reads PTP port status for each PTP-enabled port found through getPTPEnableResListForCreatedClock
 * and returns one formatted row per port. performBussinessProcess fills usableResourceList.
 * constructOperationList then builds a per-port set of read operations whose members depend on the
 * board type, on NE attributes and on which commands the factory can create. The inherited
 * sendMessage runs them, and handleMessage widens the subfunction's output with optional fields
 * before converting the replies into rows. The same three NE-attribute checks appear in both the
 * build and the handle steps, which keeps the optional reads and their output params in step.
 */
package com.huawei.nglct.nemgr.ngwdm.clockptp;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.Param;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.ngwdm.clockptp.db.TENEOperWrapper;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class TEQueryPortStatusBean extends TENEClockWriteLogBean {
    /**
     * The same list instance is passed to the resource lookup and then to
     * PTPClockUtil.getPTPEnablePorts.
     */
    private ArrayList usableResourceList = new ArrayList();
    /**
     * This code is appended to the filter list in getFilterErrorCodeList together with the other
     * codes.
     */
    private static final int ERROR_NOTSUPPORTBMC = 44503;
    /**
     * Returned by the overriding getTimeOut, and from there passed to
     * PTPClockUtil.getPTPEnablePorts when the ports are listed.
     */
    private static final int TIMEOUT = 120;

    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        // 取业务类映射
        TENEOperWrapper.addWnemgrBusClassMapping(subFunc);
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        this.outputData = new Datainterface();
        this.operationList = new ArrayList();

        // Any nonzero return ends the request with the message for code 0, so nothing is built,
        // sent or logged.
        if (0 != TEUsableBoardPortResource.getPTPEnableResListForCreatedClock(neid, usableResourceList)) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return outputData;
        }

        operationList = constructOperationList(subFunc);

        if (null == operationList || operationList.size() == 0) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return outputData;
        }

        // sendMessage receives no list, so the operationList field must already be assigned, as it
        // is above.
        int result = sendMessage(neid, subFunc);

        // On 0, handleMessage replaces outputData with converted rows. Any other code becomes the
        // error message on the empty output created above.
        if (result == 0) {
            ArrayList filterErrorCodeList = getFilterErrorCodeList();
            handleMessage(neid, operationList, subFunc, filterErrorCodeList);
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }

        // Logging covers both the success and the send-failure outcomes, but not the early
        // returns.
        if (this.isNeedOperationlog()) {
            // 添加函数 write Log();
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }

        return outputData;
    }

    public int getTimeOut() {
        return TIMEOUT;
    }

    /**
     * Returns null when no PTP-enabled port is found. Before the port loop it collects the slots
     * of SCC boards as strings, so that they compare directly with each port's slotid string.
     */
    private ArrayList constructOperationList(SubFunc subFunc) {
        ArrayList operList = new ArrayList();

        ArrayList portList = PTPClockUtil.getPTPEnablePorts(neid, getTimeOut(), subFunc, usableResourceList);
        if (null == portList || portList.size() == 0) {
            return null;
        }
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        List sccSlotIds = new ArrayList();
        Vector boardList = ne.getBoardList();
        // A null or empty board list leaves sccSlotIds empty, so every port then gets the local
        // priority read.
        if (null != boardList && boardList.size() > 0) {
            int len = boardList.size();
            for (int i = 0; i < len; i++) {
                TEBoard board = (TEBoard) boardList.get(i);
                if (TEConfigurationDataMgr.getInstance().isSCCBoard(neid, board.getBoardType())) {
                    sccSlotIds.add(String.valueOf(board.getSlotID()));
                }
            }
        }

        // Ports are walked from last to first. Each port gets up to sixteen operations: two for
        // VLAN and message format on qualifying boards, five always, seven only when the factory
        // returns an operation for the command, and two more only when the NE has the matching
        // attribute.
        for (int i = portList.size() - 1; i >= 0; i--) {
            Port portRes = (Port) portList.get(i);
            String slotid = portRes.soltid;
            String subslotid = portRes.subboradid;
            String portid = portRes.portid;
            Operation operation = null;
            Input input = null;
            // The VLAN read and the message-format read are added only when the board type is in
            // DataBoardsForPTPClock or has the PTP port VLAN attribute.
            if (TEPTPClockConstant.DataBoardsForPTPClock.contains(portRes.getBoardType())
                    || TESpecialAttrMgr.getInstance().isCPSupportByType(portRes.getBoardType(), "TE_FUNC_CFG_STG",
                            "OTN_ATTR_SUPPORT_PTPPORTVLAN")) {
                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PTPPORTVLAN");
                input = operation.getInput();
                input.setPartValue("slotid", slotid);
                input.setPartValue("subslotid", subslotid);
                input.setPartValue("port", portid);
                // Each list entry is a clone, so the list never holds the object the factory
                // returned.
                operList.add(operation.clone());

                // The NE's message IP attribute selects the _EX message-format command.
                // handleMessage checks the same attribute to add the msgformat and ipAddress
                // output params.
                boolean isSupportMSGIP = TESpecialAttrMgr.getInstance().isNESupport(neid,
                        "TE_FUNC_CFG_PTPCLOCK_SYN_ATTRIBUTE", "OTN_ATTR_PTPCLOCK_MSGIP");
                if (isSupportMSGIP) {
                    operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PTPMSGFORMAT_EX");
                } else {
                    operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PTPMSGFORMAT");
                }

                input = operation.getInput();
                input.setPartValue("slotid", slotid);
                input.setPartValue("subslotid", subslotid);
                input.setPartValue("port", portid);
                operList.add(operation.clone());
            }

            // These five reads have no null check, so their commands must be known to the factory
            // for this NE.
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PTPPORTSTATE");
            input = operation.getInput();
            input.setPartValue("slotid", slotid);
            input.setPartValue("subslotid", subslotid);
            input.setPartValue("port", portid);
            operList.add(operation.clone());

            // The optional reads from here on are added only when the factory returns an operation
            // for the command on this NE.
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PTP_PORTSTATUS_EX");
            if (null != operation) {
                input = operation.getInput();
                input.setPartValue("slotid", slotid);
                input.setPartValue("subslotid", subslotid);
                input.setPartValue("port", portid);
                operList.add(operation.clone());
            }

            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PTPPORTREALSTATE");
            input = operation.getInput();
            input.setPartValue("slotid", slotid);
            input.setPartValue("subslotid", subslotid);
            input.setPartValue("port", portid);
            operList.add(operation.clone());

            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_GETBKSID");
            input = operation.getInput();
            input.setPartValue("slotid", slotid);
            input.setPartValue("subslotid", subslotid);
            input.setPartValue("port", portid);
            operList.add(operation.clone());

            operation = TECreateObjectFactory.getOperation(neid, "BDCMD_CFG_GET_PTPMODE");
            input = operation.getInput();
            input.setPartValue("slotid", slotid);
            input.setPartValue("subslotid", subslotid);
            input.setPartValue("port", portid);
            operList.add(operation.clone());
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PTPPORTSTEP");
            input = operation.getInput();
            input.setPartValue("slotid", slotid);
            input.setPartValue("subslotid", subslotid);
            input.setPartValue("port", portid);
            operList.add(operation.clone());
            // 使用ClockID报文保护
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PTPSENDCLKIDENABLE");
            // This read also needs a non-null input before it is added.
            if (operation != null) {
                input = operation.getInput();
                if (input != null) {
                    input.setPartValue("slotid", slotid);
                    input.setPartValue("subslotid", subslotid);
                    input.setPartValue("port", portid);
                    operList.add(operation.clone());
                }
            }
            // 1588V2域id
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PTP1588_PORTDOMAINID");
            if (operation != null) {
                input = operation.getInput();
                input.setPartValue("slotid", slotid);
                input.setPartValue("subslotid", subslotid);
                input.setPartValue("port", portid);
                operList.add(operation.clone());
            }
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PTPPEMODE");
            if (operation != null) {
                input = operation.getInput();
                input.setPartValue("slotid", slotid);
                input.setPartValue("subslotid", subslotid);
                input.setPartValue("port", portid);
                operList.add(operation.clone());
            }
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PTP_LOCALPRIORITY");
            if (operation != null) {
                input = operation.getInput();
                input.setPartValue("slotid", slotid);
                input.setPartValue("subslotid", subslotid);
                input.setPartValue("port", portid);
                // The local priority read is skipped for ports on SCC board slots, even though its
                // operation is still created and filled.
                boolean flag = sccSlotIds.contains(slotid);
                if (!flag) {
                    operList.add(operation.clone());
                }
            }
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PTP_PORT_NOTSLAVE");
            if (operation != null) {
                input = operation.getInput();
                input.setPartValue("slotid", slotid);
                input.setPartValue("subslotid", subslotid);
                input.setPartValue("port", portid);
                operList.add(operation.clone());
            }
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PTP_PORT_DMAC");
            if (operation != null) {
                input = operation.getInput();
                input.setPartValue("slotid", slotid);
                input.setPartValue("subslotid", subslotid);
                input.setPartValue("port", portid);
                operList.add(operation.clone());
            }
            // The VLAN priority read and the prestate read depend on NE attributes. handleMessage
            // checks the same attributes again to add their QxMapping and output param.
            boolean isSupportVlanPriority = TESpecialAttrMgr.getInstance().isNESupport(neid,
                    "TE_FUNC_CFG_PTPCLOCK_SYN_ATTRIBUTE", "ATTR_SUPPORT_CLOCK_VLANPRIORITY");
            if (isSupportVlanPriority) {
                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PTPPORT_VLANPRIORITY");
                if (operation != null) {
                    input = operation.getInput();
                    input.setPartValue("slotid", slotid);
                    input.setPartValue("subslotid", subslotid);
                    input.setPartValue("port", portid);
                    operList.add(operation.clone());
                }
            }
            boolean isSupportClockPrePort = TESpecialAttrMgr.getInstance().isNESupport(neid,
                    "TE_FUNC_CFG_PTPCLOCK_SYN_ATTRIBUTE", "ATTR_SUPPORT_CLOCK_PREPORT");
            if (isSupportClockPrePort) {
                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PTPPORTSTATE_EX");
                if (operation != null) {
                    input = operation.getInput();
                    input.setPartValue("slotid", slotid);
                    input.setPartValue("subslotid", subslotid);
                    input.setPartValue("port", portid);
                    operList.add(operation.clone());
                }
            }
        }

        return operList;
    }

    /**
     * Before converting, this registers QxMappings and output params for the optional reads the NE
     * supports, so that subfunc describes those fields when it is passed to the converter. These
     * edits must come before the convertToDatainterface call. Each output param is added only when
     * getParamType returns "" for its name, which keeps repeated calls from declaring it twice.
     */
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        // 动态添加qx算法和参数
        boolean isSupportVlanPriority = TESpecialAttrMgr.getInstance().isNESupport(neid,
                "TE_FUNC_CFG_PTPCLOCK_SYN_ATTRIBUTE", "ATTR_SUPPORT_CLOCK_VLANPRIORITY");
        if (isSupportVlanPriority) {
            QxMapping vQxMapping = new QxMapping("NSCMD_CFG_GET_PTPPORT_VLANPRIORITY");
            subfunc.addQxMapping(vQxMapping);
            // A null output skips the param, but the QxMapping above is still added.
            if (subfunc.getOutput() != null && subfunc.getOutput().getParamType("vlanpriority").equals("")) {
                Param vParam = new Param();
                vParam.setName("vlanpriority");
                vParam.setType("byte");
                subfunc.getOutput().addParam(vParam);
            }
        }
        boolean isSupportMSGIP = TESpecialAttrMgr.getInstance().isNESupport(neid,
                "TE_FUNC_CFG_PTPCLOCK_SYN_ATTRIBUTE", "OTN_ATTR_PTPCLOCK_MSGIP");
        if (isSupportMSGIP) {
            QxMapping vQxMapping = new QxMapping("NSCMD_CFG_GET_PTPMSGFORMAT_EX");
            subfunc.addQxMapping(vQxMapping);
            // Separate Param instances are added for msgformat and ipAddress, so each entry keeps
            // its own name and type.
            Param vParam = new Param();
            if (subfunc.getOutput() != null && subfunc.getOutput().getParamType("msgformat").equals("")) {
                vParam.setName("msgformat");
                vParam.setType("byte");
                subfunc.getOutput().addParam(vParam);
            }
            if (subfunc.getOutput() != null && subfunc.getOutput().getParamType("ipAddress").equals("")) {
                vParam = new Param();
                vParam.setName("ipAddress");
                vParam.setType("long");
                subfunc.getOutput().addParam(vParam);
            }
        }
        boolean isSupportClockPrePort = TESpecialAttrMgr.getInstance().isNESupport(neid,
                "TE_FUNC_CFG_PTPCLOCK_SYN_ATTRIBUTE", "ATTR_SUPPORT_CLOCK_PREPORT");
        if (isSupportClockPrePort) {
            QxMapping vQxMapping = new QxMapping("NSCMD_CFG_GET_PTPPORTSTATE_EX");
            subfunc.addQxMapping(vQxMapping);
            if (subfunc.getOutput() != null && subfunc.getOutput().getParamType("portprestatus").equals("")) {
                Param vParam = new Param();
                vParam.setName("portprestatus");
                vParam.setType("byte");
                subfunc.getOutput().addParam(vParam);
            }
        }
        // Converts with the widened subfunc. The result replaces the outputData created in
        // performBussinessProcess.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);

        TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();

        RowParams[] rows = outputData.getBussinessParams().getRowParams();
        RowParams row = null;
        // Rows are visited from last to first, and only rows with an error count of zero or less
        // are edited.
        for (int i = rows.length - 1; i >= 0; i--) {
            row = rows[i];
            if (row.getRowErrorsCount() <= 0) {
                // add subrack
                int slotid = Integer.parseInt(row.getParam("slotid").getValue());

                TEBoard board = cfgDataMgr.getBoard(neid, slotid);
                // Rows whose slot has no board in the configuration data get neither a subrack nor
                // a boardtype.
                if (null != board) {
                    // The board type is added as its decimal text, so type 42 becomes "42".
                    int boardType = board.getBoardType();

                    String subrack = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
                    if (subrack != null) {
                        row.addParam("subrack", subrack);
                    }

                    // add boardtype
                    row.addParam("boardtype", boardType + "");

                    // add msgFormat
                    if (row.getParam("msgformat") != null) {
                        // Only an existing param with an empty value becomes "-". A row without
                        // the param is left without it.
                        if ("".equals(row.getParam("msgformat").getValue())) {
                            row.getParam("msgformat").setValue("-");
                        }
                    }
                    // 域ID不支持时设置为"-"
                    if (row.getParam("domainID") != null) {
                        if ("".equals(row.getParam("domainID").getValue())) {
                            row.getParam("domainID").setValue("-");
                        }
                    }
                }
            }
        }
    }

    /**
     * Starts from the parent's filter codes and appends ten more, including ERROR_NOTSUPPORTBMC. A
     * new list is built on each call.
     */
    public ArrayList getFilterErrorCodeList() {
        ArrayList res = new ArrayList();
        res.addAll(super.getFilterErrorCodeList());
        res.add(Integer.valueOf(38737));
        res.add(Integer.valueOf(38671));
        res.add(Integer.valueOf(43219));
        res.add(Integer.valueOf(38751));
        res.add(Integer.valueOf(ERROR_NOTSUPPORTBMC));
        res.add(Integer.valueOf(39170));
        res.add(Integer.valueOf(39555));
        res.add(Integer.valueOf(37898));
        res.add(Integer.valueOf(38774));
        res.add(Integer.valueOf(38664));
        return res;
    }
}
