/*
 * Adds and removes member ports of an existing MSTP port group on a network element.
 * performBussinessProcess stores the element id, sub-function and input on inherited fields, and
 * getCreatePGOper turns every port row into one member operation. The whole list is sent at once;
 * a successful send goes to the inherited handleMessage, and a failed one is recorded as an error
 * message. When operation logging is on, writeLog takes its description from getDetailStr, which
 * renders each port row as slot, board and port names.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethprotocolconfig.mstp;

import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;

public class TEConfigPGBean extends TENEExplorerBean {
    // 值为255时表示接口上无子板
    private static final int INVALID_VALUE = 255;

    /**
     * Runs one member change request. Row 0 of inputData carries portGroupID and each later row
     * describes one port; memeryData is not read. Every call returns a new Datainterface holding
     * either the handled result or an error message.
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        // These fields must be set before getCreatePGOper, which uses neid to create operations,
        // and before writeLog, whose getDetailStr also resolves names with neid.
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        // A new list per call, so operations built for an earlier request on the same bean are
        // never sent again.
        this.operationList = new ArrayList();
        this.outputData = new Datainterface();
        BussinessParams businessParams = inputData.getBussinessParams();

        // 修改端口组
        getCreatePGOper(businessParams);

        // If the input has only row 0, the loop in getCreatePGOper adds nothing. The method then
        // returns the message for code 0 without sending anything or writing a log.
        if (null == this.operationList || this.operationList.size() == 0) {
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return this.outputData;
        }

        int result = this.sendMessage(neid);

        // Zero means the send succeeded. The per-operation results are then left to handleMessage,
        // together with the inherited filter list.
        if (result == 0) {
            handleMessage(neid, operationList, subFunc, getFilterErrorCodeList());
        } else {
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }

        // The log is written after both a success and a send failure, but not after the early
        // return for an empty list.
        if (this.isNeedOperationlog()) {
            this.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }
        return this.outputData;
    }

    /**
     * 生成端口组添加/删除端口成员的OPERATION集合
     */
    private void getCreatePGOper(BussinessParams bussinessparams) {
        RowParams rowParams = null;

        // 设置端口组中的端口信息.
        String portGroupID = bussinessparams.getRowParams(0).getParam("portGroupID").getValue();

        // Row 0 only supplies the group id, so port rows start at index 1 and each row yields
        // exactly one operation. For example, rows [group 3, add 1/255/2, delete 4/0/1] give one
        // ADD and then one DEL for group 3, in row order.
        int len = bussinessparams.getRowParamsCount();

        for (int i = 1; i < len; i++) {
            rowParams = bussinessparams.getRowParams(i);
            String operateFlag = rowParams.getParam("operateFlag").getValue();
            // Only the exact string "addPorts" takes the add path. Any other operateFlag,
            // including null, produces a delete operation.
            if ("addPorts".equals(operateFlag)) {
                // NSCMD_PTN_ADD_MSTPPORTMEMBER
                Operation addPortOper = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_PTN_ADD_MSTPPORTMEMBER");
                Input addPortOperInput = addPortOper.getInput();
                // Only the add input sets idFlag; the delete input below sets just the group and
                // port parts.
                addPortOperInput.setPartValue("idFlag", "0");
                addPortOperInput.setPartValue("portGroupID", portGroupID);
                addPortOperInput.setPartValue("slotid", rowParams.getParam("slotid").getValue());
                addPortOperInput.setPartValue("subslotid", rowParams.getParam("subslotid").getValue());
                addPortOperInput.setPartValue("port", rowParams.getParam("port").getValue());
                this.operationList.add(addPortOper);
            } else {
                // NSCMD_PTN_DEL_MSTPPORTMEMBER
                Operation deletePortOper = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_PTN_DEL_MSTPPORTMEMBER");
                Input deletePortOperInput = deletePortOper.getInput();
                deletePortOperInput.setPartValue("portGroupID", portGroupID);
                deletePortOperInput.setPartValue("slotid", rowParams.getParam("slotid").getValue());
                deletePortOperInput.setPartValue("subslotid", rowParams.getParam("subslotid").getValue());
                deletePortOperInput.setPartValue("port", rowParams.getParam("port").getValue());
                this.operationList.add(deletePortOper);
            }
        }
    }

    /**
     * The operation description comes from an anonymous TEWriteLogCommonImpl whose
     * getOperationDescribtion calls getDetailStr on the rows of the inputData captured here.
     */
    public void writeLog(final int neid, SubFunc subfunc, final Datainterface inputData, String user, String ipAddress,
        Datainterface outputData) {
        final Datainterface operInputData = inputData;
        TEWriteLogCommonImpl logMethod = new TEWriteLogCommonImpl() {
            @Override
            public String getOperationDescribtion() {
                return TEConfigPGBean.this.getDetailStr(operInputData.getBussinessParams());
            }
        };
        logMethod.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }

    /**
     * 
     * Describe: 生成记录日志所需的操作描述
     */
    public String getDetailStr(BussinessParams bussinessparams) {
        // The resource path depends on the current system language. For example, a language value
        // "en" gives ip/ptn/res/ethprotocolconfig/MSTP_en.ini, built with the platform separator.
        // The file is looked up again on every call.
        String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
        String MSTP_RES = "ip" + File.separator + "ptn" + File.separator + "res" + File.separator + "ethprotocolconfig"
            + File.separator + "MSTP_" + LANGUAGE + ".ini";
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, MSTP_RES);

        StringBuffer operDesc = new StringBuffer();
        operDesc.append(resourceUtil.getString("port")).append(":");
        RowParams rowparams = null;
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        int len = bussinessparams.getRowParamsCount();
        // Starts at row 1 to skip the group id row. Every port row is described, whether it was
        // added or removed.
        for (int i = 1; i < len; i++) {
            rowparams = bussinessparams.getRowParams(i);
            // slotid, subslotid and port must be decimal integers. Otherwise Integer.parseInt
            // throws NumberFormatException, and it is not caught here.
            int slotid = Integer.parseInt(rowparams.getParam("slotid").getValue());
            int boardType = configurDataMgr.getBoardType(neid, slotid);
            String boardName = configurDataMgr.getBoardTypeName(neid, boardType);
            int subslotid = Integer.parseInt(rowparams.getParam("subslotid").getValue());
            // Subslot 255 means there is no sub-board, so that part is left out. For example, slot
            // 3, subslot 255 gives "3-<board>-<port> ", while subslot 1 gives
            // "3-<board>-1-<subboard>-<port> ". In both branches the port name is resolved with
            // the main board type.
            if (INVALID_VALUE != subslotid) {
                int subboardType = configurDataMgr.getSubboardType(neid, slotid, subslotid);
                String subboardName = configurDataMgr.getBoardTypeName(neid, subboardType);
                String port = rowparams.getParam("port").getValue();
                String portName = configurDataMgr.getPortNameForPTN(neid, slotid, boardType, Integer.parseInt(port));
                operDesc.append(slotid).append("-").append(boardName).append("-").append(subslotid).append("-").append(
                    subboardName).append("-").append(portName).append(" ");
            } else {
                String port = rowparams.getParam("port").getValue();
                String portName = configurDataMgr.getPortNameForPTN(neid, slotid, boardType, Integer.parseInt(port));
                operDesc.append(slotid).append("-").append(boardName).append("-").append(portName).append(" ");
            }

        }
        // The result ends with a space after the last port.
        return operDesc.toString();
    }
}
