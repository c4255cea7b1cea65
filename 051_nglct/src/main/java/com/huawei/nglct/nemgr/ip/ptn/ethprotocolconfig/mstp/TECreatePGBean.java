/*
 * Creates an MSTP port group on a network element and sets its protocol mode and enable state.
 * performBussinessProcess first copies the group id, mode and enable flag from rows 0 and 1 into
 * fields. getCreatePGOper then builds one group creation operation carrying every port, followed
 * by mode and state operations, and this batch is sent. If the first fault code of the creation
 * operation is 0, getSetMstpOper replaces the list contents with a second mode and state batch,
 * which is also sent. handleMessage then processes whichever list is current, and getDetailStr
 * supplies the port text for the operation log.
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
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;

/**
 * 
 * Title: TECreatePGBean
 * 
 * Description: 新建MSTP端口组
 * 
 * 
 */
public class TECreatePGBean extends TENEExplorerBean {

    // 值为255时表示接口上无子板
    private static final int INVALID_VALUE = 255;

    /**
     * This default applies only until performBussinessProcess overwrites it from row 1. The value
     * is copied unchanged into protocolType.
     */
    String mstpType = "0";

    /**
     * Overwritten from row 1 on each call, then copied unchanged into protocolEnable.
     */
    String isEnable = "0";

    /**
     * Overwritten from row 0 on each call. Both batches read it, so it must be set before either
     * batch is built.
     */
    String portGroupID = "1";

    /**
     * Expects row 0 to hold portGroupID and portNumber, row 1 to hold mstpType, isEnable and the
     * first port, and rows 2 onward to hold further ports. Rows 0 and 1 are read unconditionally,
     * so both must be present; memeryData is not read.
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;

        ArrayList msgList = new ArrayList();
        this.operationList = new ArrayList();
        this.outputData = new Datainterface();
        BussinessParams businessparams = inputData.getBussinessParams();

        // These assignments must come before getCreatePGOper, which copies the fields into the
        // operations.
        this.portGroupID = businessparams.getRowParams(0).getParam("portGroupID").getValue();
        this.mstpType = businessparams.getRowParams(1).getParam("mstpType").getValue();
        this.isEnable = businessparams.getRowParams(1).getParam("isEnable").getValue();

        // 新建端口组
        getCreatePGOper(businessparams);

        // getCreatePGOper adds three operations whenever it returns normally, so this branch is
        // taken only if the list was never filled.
        if (null == this.operationList || this.operationList.size() == 0) {
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return this.outputData;
        }

        // Unlike TEConfigPGBean, this call also passes the sub-function to sendMessage.
        int result = this.sendMessage(neid, subFunc);

        if (result == 0) {

            msgList.add(((Operation) this.operationList.get(0)).clone());

            // 端口组创建成功时，再下发MSTP模式和使能设置
            Operation groupOper = (Operation) this.operationList.get(0);
            if (0 == Integer.valueOf(groupOper.getOutput(0).getFault(0).getCode()).intValue()
                && groupOper.getInput().getPart("portGroupID") != null) {

                // 获取设置MSTP协议OPER
                getSetMstpOper(businessparams, portGroupID);
                // Uses the sendMessage overload that takes a list. Its result only decides whether
                // copies are kept in msgList; either way, control continues to handleMessage.
                result = sendMessage(neid, operationList);
                if (result == 0) {

                    msgList.add(((Operation) this.operationList.get(0)).clone());
                    msgList.add(((Operation) this.operationList.get(1)).clone());

                }
            }

            // Gets the current list: the three first-batch operations if no second batch was
            // built, otherwise the two second-batch operations.
            handleMessage(neid, operationList, subFunc, getFilterErrorCodeList());

        } else {
            // If the first batch fails to send, the error message comes from the send result and
            // no second batch is built.
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }

        // Runs after both outcomes of the first send.
        if (this.isNeedOperationlog()) {
            this.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }
        return this.outputData;
    }

    /**
     * 
     * Describe: 生成网元新建端口组OPERATION集合
     */
    private void getCreatePGOper(BussinessParams bussinessparams) {
        RowParams rowparams = null;

        // 1. NSCMD_PTN_ADD_MSTPPORTGROUP OPERATION
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_ADD_MSTPPORTGROUP");
        Input input = oper.getInput();
        // idFlag differs by operation: 1 for this creation, 2 for the mode and state operations of
        // this batch, and 0 for those built by getSetMstpOper.
        input.setPartValue("idFlag", "1");
        input.setPartValue("portGroupID", this.portGroupID);
        // 第0行存放portNumber数据
        rowparams = bussinessparams.getRowParams(0);
        // portNumber is passed through as given and is not compared with the number of port rows.
        input.setPartValue("portNumber", rowparams.getParam("portNumber").getValue());
        // 第1行存放主用端口数据
        rowparams = bussinessparams.getRowParams(1);
        // The port in row 1 fills the template's own slotid, subslotid and port parts. Later ports
        // are appended as new parts.
        input.setPartValue("slotid", rowparams.getParam("slotid").getValue());
        input.setPartValue("subslotid", rowparams.getParam("subslotid").getValue());
        input.setPartValue("port", rowparams.getParam("port").getValue());

        // 从第2行开始存放从用端口数据
        int len = bussinessparams.getRowParamsCount();
        // Each further port appends three parts in a fixed order: slotid (int, length 2),
        // subslotid (byte, length 1) and port (int, length 2). For example, rows 0 to 3 contain
        // two extra ports, which add six parts and 10 to the summed part lengths.
        for (int i = 2; i < len; i++) {
            rowparams = bussinessparams.getRowParams(i);

            // part 3
            Part part = new Part();
            part.setLength(2);
            part.setName("slotid");
            part.setType("int");
            part.setValue(rowparams.getParam("slotid").getValue());
            input.addPart(part);
            // part 4
            part = new Part();
            part.setLength(1);
            part.setName("subslotid");
            part.setType("byte");
            part.setValue(rowparams.getParam("subslotid").getValue());
            input.addPart(part);

            // part 5
            part = new Part();
            part.setLength(2);
            part.setName("port");
            part.setType("int");
            part.setValue(rowparams.getParam("port").getValue());
            input.addPart(part);
        }
        // The creation operation goes first in the list because performBussinessProcess reads its
        // fault through get(0).
        this.operationList.add(oper);

        // 2. NSCMD_PTN_SET_MSTPMODE OPERATION
        oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_SET_MSTPMODE");
        input = oper.getInput();
        input.setPartValue("idFlag", "2");
        input.setPartValue("portGroupID", this.portGroupID);
        input.setPartValue("protocolType", this.mstpType);
        this.operationList.add(oper);

        // 3. NSCMD_PTN_SET_MSTPSTATE OPERATION
        oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_SET_MSTPSTATE");
        input = oper.getInput();
        input.setPartValue("idFlag", "2");
        input.setPartValue("portGroupID", this.portGroupID);
        input.setPartValue("protocolEnable", this.isEnable);
        this.operationList.add(oper);

    }

    /**
     * The log description is computed by getDetailStr on the rows of the captured inputData.
     */
    public void writeLog(final int neid, SubFunc subfunc, final Datainterface inputData, String user, String ipAddress,
        Datainterface outputData) {
        final Datainterface createInputData = inputData;
        TEWriteLogCommonImpl logMethod = new TEWriteLogCommonImpl() {
            @Override
            public String getOperationDescribtion() {
                return TECreatePGBean.this.getDetailStr(createInputData.getBussinessParams());
            }
        };
        logMethod.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }

    /**
     * 
     * Describe: 生成记录日志所需的操作描述
     */
    public String getDetailStr(BussinessParams bussparams) {
        // The resource path is rebuilt on each call from the current system language.
        String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
        String MSTP_RES = "ip" + File.separator + "ptn" + File.separator + "res" + File.separator + "ethprotocolconfig"
            + File.separator + "MSTP_" + LANGUAGE + ".ini";
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, MSTP_RES);

        StringBuffer operCreateDesc = new StringBuffer();
        operCreateDesc.append(resourceUtil.getString("port")).append(":");
        RowParams rowparamsTmp = null;
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        int len = bussparams.getRowParamsCount();
        // Starts at row 1, so the first port and every further port are listed; row 0 holds only
        // group data. Non-numeric slot, subslot or port values throw NumberFormatException.
        for (int i = 1; i < len; i++) {
            rowparamsTmp = bussparams.getRowParams(i);
            int slotid = Integer.parseInt(rowparamsTmp.getParam("slotid").getValue());
            int boardType = configurDataMgr.getBoardType(neid, slotid);
            String boardName = configurDataMgr.getBoardTypeName(neid, boardType);
            int subslotid = Integer.parseInt(rowparamsTmp.getParam("subslotid").getValue());
            // Subslot 255 leaves out the sub-board. For example, slot 2, subslot 0 gives
            // "2-<board>-0-<subboard>-<port> ". The port name uses the main board type in both
            // branches.
            if (INVALID_VALUE != subslotid) {
                int subboardType = configurDataMgr.getSubboardType(neid, slotid, subslotid);
                String subboardName = configurDataMgr.getBoardTypeName(neid, subboardType);
                String port = rowparamsTmp.getParam("port").getValue();
                String portName = configurDataMgr.getPortNameForPTN(neid, slotid, boardType, Integer.parseInt(port));
                operCreateDesc.append(slotid).append("-").append(boardName).append("-").append(subslotid).append("-")
                    .append(subboardName).append("-").append(portName).append(" ");
            } else {
                String port = rowparamsTmp.getParam("port").getValue();
                String portName = configurDataMgr.getPortNameForPTN(neid, slotid, boardType, Integer.parseInt(port));
                operCreateDesc.append(slotid).append("-").append(boardName).append("-").append(portName).append(" ");
            }
        }

        return operCreateDesc.toString();

    }

    /**
     * 
     * Describe: 生成网元设置MSTP属性及添加端口OPERATION集合
     */
    private void getSetMstpOper(BussinessParams bussinessparams, String portGroupID) {
        // Clearing the shared list is what makes get(0) and get(1) in performBussinessProcess
        // refer to the new mode and state operations.
        operationList.clear();
        // 2. NSCMD_PTN_SET_MSTPMODE OPERATION
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_SET_MSTPMODE");
        Input input = oper.getInput();
        // In this batch both the mode and the state operations use idFlag 0.
        input.setPartValue("idFlag", "0");
        input.setPartValue("portGroupID", portGroupID);
        input.setPartValue("protocolType", this.mstpType);
        operationList.add(oper);

        // 3. NSCMD_PTN_SET_MSTPSTATE OPERATION
        oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_SET_MSTPSTATE");
        input = oper.getInput();
        input.setPartValue("idFlag", "0");
        input.setPartValue("portGroupID", portGroupID);
        input.setPartValue("protocolEnable", this.isEnable);
        operationList.add(oper);

        // 4. NSCMD_PTN_ADD_MSTPPORTMEMBER OPERATION
        RowParams rowparams = null;
        int len = bussinessparams.getRowParamsCount();
        for (int i = 2; i < len; i++) {
            rowparams = bussinessparams.getRowParams(i);
            Operation addPortOper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_PTN_ADD_MSTPPORTMEMBER");
            Input addPortOperInput = addPortOper.getInput();
            addPortOperInput.setPartValue("idFlag", "0");
            addPortOperInput.setPartValue("portGroupID", portGroupID);
            addPortOperInput.setPartValue("slotid", rowparams.getParam("slotid").getValue());
            addPortOperInput.setPartValue("subslotid", rowparams.getParam("subslotid").getValue());
            addPortOperInput.setPartValue("port", rowparams.getParam("port").getValue());
        }
    }
}
