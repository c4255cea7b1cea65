/*
 * Creates a virtual bridge (VB) on one slot of a network element and attaches ports to it, using
 * two rounds of device commands. The first input row produces the create, type and bridge-mode
 * commands. Each later row whose linkportflg is "1" produces port setup commands, and its link
 * command is held back in secondSendOperList. After the first send, the create command's fault
 * code decides what happens next. If it failed, only that failure is reported. Otherwise, link
 * commands for ports whose setup failed are dropped, the rest are sent, and successful links are
 * written into the in-memory VB list. Results are then logged, and in integrated status a create
 * notification is sent for VBs that did not exist before.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice_v2r7c01;

import com.huawei.network.qasn.m_q_ipservice.QAsnVBCreateRpt;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TEMultiWriteLogCommonImpl;
import com.huawei.nglct.cbb.log.TEParseWriteLogFile;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb.TEE2EVBUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb.event.TEE2ECreateVBMsg;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb.event.TEE2EVBMessage;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb.event.TEE2EVBNoticeMgr;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.TEVBMgrSuperBean;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.db.TECreateVBDBHandler;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.db.TESaveEthInfAttr;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.db.TEVBInfoListUtil;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherBridgeMOPO;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TECreateVBBean extends TEVBMgrSuperBean {
    /**
     * Numeric port IDs below this value also get the port-enable and work-mode commands; at or
     * above it, only port type, tag and link commands are built.
     */
    private static final int PORT_FLG = 28672;

    /**
     * Sent as the cvlan or svlan value when the input row holds "-", and stored as the cvlan in
     * memory for svlan-only links that carry no cvlan.
     */
    private static final String NA_VALUESTR = "65535";
    /**
     * Passed to every setPortAttribute call in addMemPortInfo as the link direction argument.
     */
    private static final String Bidirection_VBLink = "4";
    private static final String TAG_AWARE = "1";

    /**
     * opertype "0" and "1" select the cvlan+svlan link command, and any other defined value
     * selects the svlan-only one. In memory, these four codes are stored as the link's kind.
     */
    private static final String ADD_SVLAN_BASE_PORT = "0";
    private static final String ADD_SVLAN_BASE_PORT_AND_CVLAN = "1";
    private static final String MOUNT_PORT = "2";
    private static final String MOUNT_PORT_AND_BASE_PORT_AND_SVLAN = "3";

    /**
     * Filled by addPortOperation while getOperation runs, filtered in place by getSecondOperation,
     * and then sent as the second round.
     */
    private ArrayList secondSendOperList = new ArrayList();// 第二次发送的操作链路列表
    /**
     * Starts as a copy of the first-round commands with their results, and gains the second-round
     * commands when that send returns 0. handleMessage reports from it, and getSecondOperation
     * reads its faults.
     */
    private ArrayList tempResultOperList = new ArrayList();

    /**
     * Fetched at the start of each request. getOperation allocates link IDs from it, and the
     * success path adds the new VB to it.
     */
    private TEVBInfoList nevbInfo = null;

    /**
     * These fields are set by addVBOperation from the first input row and read later by
     * performBussinessProcess and addMemPortInfo. vbtype keeps its prior value (initially "") when
     * the row has no vbtype, which skips initVBLink.
     */
    private String vbid = "";// 增加vb的BD_ID
    private String slotid = "";// 单板槽位
    private String lpCount = "";// lpcount
    private String vbtype = "";// vb的类型
    private String vbstudymode = "";// vb学习模式
    private String accessenable = "";// vb入口参数

    /**
     * Runs one create request. It builds the commands, sends the first round, and then either
     * reports only the failed create or runs the second round and reports both. It then writes the
     * operation log and may send a create notification. Any exception is logged and makes the
     * method return null instead of partial output.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        try {
            // Stored in inherited fields because the helper methods read neid, subfunc and
            // inputData rather than taking them as arguments.
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            outputData = new Datainterface();

            // The VB IDs are snapshotted before any command is sent so that getCreatedVB can later
            // find only the VBs this request added. Outside integrated status, the list stays null
            // and is never read.
            List<Integer> oldVBIDList = null;
            int slotID = TEVBInfoListUtil.getSlotID(inputData);
            if (isNeedSendCreateNtf()) {
                oldVBIDList = TECreateVBDBHandler.getVBIDList(neid, slotID);
            }

            // Must run before getOperation, because getOperation asks nevbInfo for free link IDs.
            nevbInfo = TENEVBContainer.getInstance(neid, slotID).getVBList(neid);
            operationList = getOperation(neid, subFunc, inputData, memeryData);
            // Nothing was built, so error message 0 is returned without sending anything or
            // writing a log.
            if (null == operationList || operationList.isEmpty()) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }

            // A non-zero result skips all per-command handling. Only the error message for that
            // code is set, although logging and notification still run below.
            int result = sendMessage(neid);
            // Runs whatever sendMessage returned, with the first-round command list.
            TESaveEthInfAttr.doAfterSendCmd(neid, slotID, operationList);

            if (0 == result) {
                // Index 0 is always NSCMD_ETHN_CREATE_VB, because row 0 goes through
                // addVBOperation first. If its first fault code is not "0", the commands and input
                // rows are cut down to just the create and row 0. That way handleMessage and the
                // log report only the failed create. This path logs without checking
                // isNeedOperationlog and sends no notification.
                if (!((Operation) operationList.get(0)).getOutput(0).getFault(0).getCode().equals("0")) {
                    Operation tempOper = (Operation) operationList.get(0);
                    operationList.clear();
                    operationList.add(tempOper);
                    RowParams temprow = inputData.getBussinessParams().getRowParams(0);
                    inputData.getBussinessParams().clearRowParams();
                    inputData.getBussinessParams().addRowParams(temprow);// 更新inputData

                    handleMessage(neid, operationList, subFunc);
                    writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
                    return outputData;
                } else {
                    // The first-round results are copied because sendSecondCommond reuses
                    // operationList for the second round.
                    tempResultOperList = (ArrayList) operationList.clone();
                    operationList.clear();
                    // 添加槽位vb信息
                    nevbInfo.addItem(vbid);
                    // Only VB types "0" and "1" get links initialised from lpCount. A non-numeric
                    // lpcount throws NumberFormatException, and the outer catch then makes the
                    // method return null.
                    if (vbtype.equals("0") || vbtype.equals("1")) {
                        nevbInfo.initVBLink(vbid, Integer.parseInt(lpCount));
                    }

                    // The second round runs before handleMessage so that its commands are already
                    // in tempResultOperList and both rounds are reported together.
                    sendSecondCommond();
                    handleMessage(neid, tempResultOperList, subFunc);

                    // In each output row's error entries, a new Param named slotid is added
                    // carrying the value of the existing slotid param, and any subcardID value is
                    // blanked to "".
                    RowParams[] rpArray = outputData.getBussinessParams().getRowParams();
                    for (int i = 0; i < rpArray.length; i++) {
                        if (0 != rpArray[i].getRowErrorsCount()) {
                            for (int j = 0; j < rpArray[i].getRowErrorsCount(); j++) {
                                Param param = rpArray[i].getRowErrors(j).getParam("slotid");
                                if (null != param) {
                                    Param paramslotid = new Param();
                                    paramslotid.setName("slotid");
                                    paramslotid.setValue(param.getValue());
                                    rpArray[i].getRowErrors(j).addParam(paramslotid);
                                }
                                param = rpArray[i].getRowErrors(j).getParam("subcardID");
                                if (null != param) {
                                    param.setValue("");
                                }
                            }
                        }
                    }
                }
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            if (isNeedOperationlog()) {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
            // Runs after logging, even when sendMessage failed. VBs present now but absent from
            // oldVBIDList are converted and sent in one report with procID 0; nothing is sent when
            // there are none.
            if (isNeedSendCreateNtf()) {
                List<TEEtherBridgeMOPO> vbMOList = TECreateVBDBHandler.getCreatedVB(neid, slotID, oldVBIDList);
                if (!vbMOList.isEmpty()) {
                    QAsnVBCreateRpt content = new QAsnVBCreateRpt();
                    content.vbInfoList = TEE2EVBUtil.convertPOVBToAsnVB(neid, slotID, vbMOList);
                    content.procID = 0;
                    TEE2EVBMessage e2eVBMsg = new TEE2ECreateVBMsg(content);
                    TEE2EVBNoticeMgr.sendCreateNtf(e2eVBMsg);
                }
            }

        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }

        return outputData;
    }

    /**
     * use to check if need to send vb Create ntf
     *
     * @return true is need
     */
    protected boolean isNeedSendCreateNtf() {
        boolean isNeed = false;
        // Called twice per request, once to snapshot the old VB IDs and once to decide on the
        // notification.
        if (TESysManagerBean.getInstance().isIntegratedStatus()) {
            isNeed = true;
        }

        return isNeed;
    }

    public void sendSecondCommond() {
        // The filtered list replaces operationList. When it is empty, nothing is sent and
        // operationList is left as that empty list.
        operationList = getSecondOperation();

        Operation oper;

        if (null == operationList || 0 == operationList.size()) {
            return;
        }

        // 网元类型为67时需追加校验命令
        TENE ne = TENEListUtils.getNEObj(neid);
        // For NE type 67, a verify command is appended. It is appended to the same list object
        // that getSecondOperation returns, so secondSendOperList gains it too.
        if (ne.getNEType() == 67) {
            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_VERIFY");
            operationList.add(oper);
        }

        // On success, the second-round commands, verify included, join tempResultOperList for
        // reporting, and the successful links are stored in memory. On failure, only the error
        // message is set and none of them are reported.
        int result = sendMessage(neid);
        if (0 == result) {
            tempResultOperList.addAll(operationList);
            handleSecondData();
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }
    }

    /**
     * Row 0 always describes the VB, and rows 1..n describe ports. Link IDs are requested once,
     * when the first port row is reached, one per port row: with 4 rows, linklen is 3,
     * getAvailableLinkId(3) is called, and row i uses linkIdList.get(i - 1). A row whose
     * linkportflg is not "1" builds no commands, but its ID slot is still reserved and left
     * unused.
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        ArrayList firstOperList = new ArrayList();

        RowParams[] inputrows = inputData.getBussinessParams().getRowParams();
        int linklen = inputrows.length - 1;
        ArrayList linkIdList = new ArrayList();

        int rowlen = inputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < rowlen; i++) {
            // 创建VB的命令
            if (0 == i) {
                firstOperList.addAll(addVBOperation(inputrows[i]));
            } else {
                // 取linkid
                if (linklen > 0 && linkIdList.size() == 0) {
                    linkIdList = nevbInfo.getAvailableLinkId(linklen);
                }

                // 配置端口的命令
                if (inputrows[i].getParam("linkportflg").getValue().equals("1")) {
                    firstOperList.addAll(addPortOperation(inputrows[i], i, linkIdList));
                }
            }
        }

        return firstOperList;
    }

    /**
     * 添加增加VB类型操作
     *
     * @param inputrow 输入对象
     */
    @SuppressWarnings("unchecked")
    public ArrayList addVBOperation(RowParams inputrow) {
        // The create command is added first, and performBussinessProcess relies on it sitting at
        // index 0. As side effects, slotid, vbid and lpCount are stored in fields, and vbtype,
        // vbstudymode and accessenable are stored when present.
        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_CREATE_VB");
        ArrayList firstOperList = new ArrayList();
        Input input = operation.getInput();
        slotid = inputrow.getParam("slotid").getValue();
        input.setPartValue("slotid", slotid);
        vbid = inputrow.getParam("vbid").getValue();
        lpCount = inputrow.getParam("lpcount").getValue();
        input.setPartValue("vbid", vbid);
        input.setPartValue("vbname", inputrow.getParam("vbname").getValue());

        firstOperList.add(operation.clone());

        // The type command is built only when the row has a vbtype param.
        if (null != inputrow.getParam("vbtype")) {
            vbtype = inputrow.getParam("vbtype").getValue();
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_SET_VB_TYPE");
            input = operation.getInput();
            input.setPartValue("slotid", slotid);
            input.setPartValue("vbid", vbid);
            input.setPartValue("vbtype", vbtype);
            firstOperList.add(operation.clone());
        }
        // The bridge-mode command needs both vbstudytype and ingressfilter; if either is missing,
        // neither field is updated and no command is built.
        if (null != inputrow.getParam("vbstudytype") && null != inputrow.getParam("ingressfilter")) {
            vbstudymode = inputrow.getParam("vbstudytype").getValue();
            accessenable = inputrow.getParam("ingressfilter").getValue();
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_SET_BRIDGEMODE");
            input = operation.getInput();
            input.setPartValue("slotid", slotid);
            input.setPartValue("vbid", vbid);
            input.setPartValue("vbstudytype", vbstudymode);
            input.setPartValue("ingressfilter", accessenable);
            firstOperList.add(operation.clone());
        }

        return firstOperList;
    }

    /**
     * 添加配置端口操作
     *
     * @param inputrow 输入对象
     */
    @SuppressWarnings("unchecked")
    public ArrayList addPortOperation(RowParams inputrow, int i, ArrayList linkIdList) {
        // Returns only the first-round setup commands for one port row. The row's link command is
        // added to secondSendOperList, using the link ID at index i - 1.
        ArrayList firstOperList = new ArrayList();
        String portid = inputrow.getParam("portid").getValue();

        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_SET_PORT_TYPE");
        Input input = operation.getInput();
        input.setPartValue("slotid", inputrow.getParam("slotid").getValue());
        input.setPartValue("port", portid);
        input.setPartValue("PE_TYPE", inputrow.getParam("porttype").getValue());
        firstOperList.add(operation.clone());

        // 端口号小于28672时才下发ATTR_ETHOVERSDH_MAC_ENABLE和工作模式属性
        if (Integer.parseInt(portid) < PORT_FLG) {
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_SET_PORTENABLE");
            input = operation.getInput();
            input.setPartValue("slotid", inputrow.getParam("slotid").getValue());
            input.setPartValue("port", inputrow.getParam("portid").getValue());
            input.setPartValue("ATTR_ETHOVERSDH_MAC_ENABLE", "1");
            firstOperList.add(operation.clone());

            // 下发网元物理属性
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_SET_ETHWORKMODE");
            input = operation.getInput();
            input.setPartValue("slotid", inputrow.getParam("slotid").getValue());
            input.setPartValue("port", inputrow.getParam("portid").getValue());
            input.setPartValue("ATTR_ETHOVERSDH_MAC_WORKMODE",
                    inputrow.getParam("ATTR_ETHOVERSDH_MAC_WORKMODE").getValue());
            firstOperList.add(operation.clone());
        }

        // 端口Tag信息的保持
        String portTag = inputrow.getParam("portTag").getValue();
        if (!portTag.equals("-")) {
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_SET_ETHTAG");
            input = operation.getInput();
            input.setPartValue("slotID", inputrow.getParam("slotid").getValue());
            input.setPartValue("port", inputrow.getParam("portid").getValue());
            input.setPartValue("portTag", portTag);
            firstOperList.add(operation.clone());

            if (!portTag.equals(TAG_AWARE)) {
                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_SET_VLANID");
                input = operation.getInput();
                input.setPartValue("slotid", inputrow.getParam("slotid").getValue());
                input.setPartValue("port", inputrow.getParam("portid").getValue());
                input.setPartValue("VLAN", inputrow.getParam("VLAN").getValue());
                input.setPartValue("VLANPRIORITY", inputrow.getParam("VLANPRIORITY").getValue());
                firstOperList.add(operation.clone());
            }
        }

        // A missing opertype, or the text "undefined", builds a plain bidirectional link with no
        // VLAN values.
        if (null == inputrow.getParam("opertype")
                || "undefined".equals(inputrow.getParam("opertype").getValue())) {
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_ADD_BIDIR_VBLINK");
            input = operation.getInput();
            input.setPartValue("slotid", inputrow.getParam("slotid").getValue());
            input.setPartValue("vbid", inputrow.getParam("vbid").getValue());
            input.setPartValue("linkid", String.valueOf(linkIdList.get(i - 1)));
            input.setPartValue("vbport", inputrow.getParam("vbport").getValue());
            input.setPartValue("portid", inputrow.getParam("portid").getValue());
            secondSendOperList.add(operation.clone());
        } else {
            // cvlan is read whenever opertype is set, so such rows must carry a cvlan param even
            // when the svlan-only command is chosen. For example, opertype "2" with svlan "-"
            // builds NSCMD_ETHN_ADD_PORTSVLANVBLINK with svlan "65535".
            String cvlan = (inputrow.getParam("cvlan").getValue().equals("-")) ? NA_VALUESTR : inputrow
                    .getParam("cvlan").getValue();
            String svlan = (inputrow.getParam("svlan").getValue().equals("-")) ? NA_VALUESTR : inputrow
                    .getParam("svlan").getValue();
            if (inputrow.getParam("opertype").getValue().equals(ADD_SVLAN_BASE_PORT)
                    || inputrow.getParam("opertype").getValue().equals(ADD_SVLAN_BASE_PORT_AND_CVLAN)) {
                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_ADD_PORTCVLANSVLANVBLINK");
                input = operation.getInput();
                input.setPartValue("slotid", inputrow.getParam("slotid").getValue());
                input.setPartValue("vbid", inputrow.getParam("vbid").getValue());
                input.setPartValue("linkid", String.valueOf(linkIdList.get(i - 1)));
                input.setPartValue("vbport", inputrow.getParam("vbport").getValue());
                input.setPartValue("portid", inputrow.getParam("portid").getValue());
                input.setPartValue("cvlan", cvlan);
                input.setPartValue("svlan", svlan);
                secondSendOperList.add(operation.clone());
            } else {
                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_ADD_PORTSVLANVBLINK");
                input = operation.getInput();
                input.setPartValue("slotid", inputrow.getParam("slotid").getValue());
                input.setPartValue("vbid", inputrow.getParam("vbid").getValue());
                input.setPartValue("linkid", String.valueOf(linkIdList.get(i - 1)));
                input.setPartValue("vbport", inputrow.getParam("vbport").getValue());
                input.setPartValue("portid", inputrow.getParam("portid").getValue());
                input.setPartValue("svlan", svlan);
                secondSendOperList.add(operation.clone());
            }
        }

        return firstOperList;
    }

    /**
     * 获取第二次发送的链路列表
     *
     * @return 第二次发送的操作列表
     */
    public ArrayList getSecondOperation() {
        Operation secondSendOper = null;// 第二次发送的操作
        Operation tempSendOper = null;
        // The loop walks backwards so that remove(i) never shifts entries that have not been
        // visited yet. A link is dropped when a first-round port-type or port-enable command
        // failed on a "port" equal to the link's "portid".
        for (int i = secondSendOperList.size() - 1; i >= 0; i--) {
            secondSendOper = (Operation) secondSendOperList.get(i);
            int templistlen = tempResultOperList.size();
            for (int j = 0; j < templistlen; j++) {
                tempSendOper = (Operation) tempResultOperList.get(j);
                // 如果配置端口失败，增加对应端口的svlan则不再发送
                if (tempSendOper.getName().equalsIgnoreCase("NSCMD_ETHN_SET_PORT_TYPE")
                        && !tempSendOper.getOutput(0).getFault(0).getCode().equals("0")) {
                    if (tempSendOper.getInput().getPartValue("port").equals(secondSendOper.getInput().getPartValue("portid"))) {
                        secondSendOperList.remove(i);
                        break;
                    }
                }

                if (tempSendOper.getName().equalsIgnoreCase("NSCMD_ETHN_SET_PORTENABLE")
                        && !tempSendOper.getOutput(0).getFault(0).getCode().equals("0")) {
                    if (tempSendOper.getInput().getPartValue("port").equals(secondSendOper.getInput().getPartValue("portid"))) {
                        secondSendOperList.remove(i);
                        break;
                    }
                }
            }
        }
        // Returns the field itself, not a copy, so later changes to operationList also change this
        // list.
        return secondSendOperList;
    }

    /**
     * 将第二次下发成功的虚端口信息存入内存
     */
    public void handleSecondData() {
        Operation operation = null;
        int listlen = operationList.size();
        // Only commands whose first fault code is "0" are recorded; failed links leave the
        // in-memory VB list unchanged.
        for (int i = 0; i < listlen; i++) {
            operation = (Operation) operationList.get(i);
            if (operation.getOutput(0).getFault(0).getCode().equals("0")) {
                addMemPortInfo(operation);// 将虚端口信息存入内存
            }
        }
    }

    /**
     * 将虚端口信息存入内存
     *
     * @param operation
     */
    private void addMemPortInfo(Operation operation) {
        int slotID = TEVBInfoListUtil.getSlotID(inputData);
        // The verify command has no link data to store.
        if (operation.getName().equalsIgnoreCase("NSCMD_CFG_VERIFY")) {
            return;
        }

        // Fetched from the same container and slot as nevbInfo. The 5-argument call takes linkid
        // before vbid, while the 9-argument calls take vbid first.
        TEVBInfoList vbinfo = TENEVBContainer.getInstance(neid, slotID).getVBList(neid);
        if (operation.getName().equalsIgnoreCase("NSCMD_ETHN_ADD_BIDIR_VBLINK")) {
            vbinfo.setPortAttribute(operation.getInput().getPartValue("linkid"), vbid, operation.getInput()
                    .getPartValue("vbport"), operation.getInput().getPartValue("portid"), Bidirection_VBLink);
            return;
        } else if (operation.getName().equalsIgnoreCase("NSCMD_ETHN_ADD_PORTCVLANSVLANVBLINK")) {
            // This compares the cvlan actually sent: "-1" is stored as kind "0", and any other
            // value as kind "1".
            if (operation.getInput().getPartValue("cvlan").equals("-1")) {
                vbinfo.setPortAttribute(
                        vbid,
                        operation.getInput().getPartValue("linkid"),
                        operation.getInput().getPartValue("vbport"),
                        operation.getInput().getPartValue("portid"),
                        Bidirection_VBLink,
                        ADD_SVLAN_BASE_PORT,
                        "5",
                        operation.getInput().getPartValue("cvlan"),
                        operation.getInput().getPartValue("svlan"));
                return;
            } else {

                vbinfo.setPortAttribute(
                        vbid,
                        operation.getInput().getPartValue("linkid"),
                        operation.getInput().getPartValue("vbport"),
                        operation.getInput().getPartValue("portid"),
                        Bidirection_VBLink,
                        ADD_SVLAN_BASE_PORT_AND_CVLAN,
                        "5",
                        operation.getInput().getPartValue("cvlan"),
                        operation.getInput().getPartValue("svlan"));
                return;
            }
        } else {
            // For the svlan-only command, an svlan of "-1" first writes a MOUNT_PORT entry. The
            // MOUNT_PORT_AND_BASE_PORT_AND_SVLAN write below always runs afterwards for the same
            // link.
            if (operation.getInput().getPartValue("svlan").equals("-1")) {
                vbinfo.setPortAttribute(
                        vbid,
                        operation.getInput().getPartValue("linkid"),
                        operation.getInput().getPartValue("vbport"),
                        operation.getInput().getPartValue("portid"),
                        Bidirection_VBLink,
                        MOUNT_PORT,
                        "6",
                        NA_VALUESTR,
                        operation.getInput().getPartValue("svlan"));
            }

            // When the command has no cvlan part value, NA_VALUESTR is stored as the cvlan.
            if (operation.getInput().getPartValue("cvlan") == null) {
                vbinfo.setPortAttribute(
                        vbid,
                        operation.getInput().getPartValue("linkid"),
                        operation.getInput().getPartValue("vbport"),
                        operation.getInput().getPartValue("portid"),
                        Bidirection_VBLink,
                        MOUNT_PORT_AND_BASE_PORT_AND_SVLAN,
                        "6",
                        NA_VALUESTR,
                        operation.getInput().getPartValue("svlan"));

            } else {
                vbinfo.setPortAttribute(
                        vbid,
                        operation.getInput().getPartValue("linkid"),
                        operation.getInput().getPartValue("vbport"),
                        operation.getInput().getPartValue("portid"),
                        Bidirection_VBLink,
                        MOUNT_PORT_AND_BASE_PORT_AND_SVLAN,
                        "6",
                        operation.getInput().getPartValue("cvlan"),
                        operation.getInput().getPartValue("svlan"));
            }
        }
    }

    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
            Datainterface outputData) {
        // The shared log writer calls back into this bean for each row's result code and
        // description text.
        new TEMultiWriteLogCommonImpl() {
            @Override
            public int getOperationResult(RowParams rowparams, RowParams errorRowParams) {
                return TECreateVBBean.this.getOperResult(rowparams, errorRowParams);
            }

            @Override
            public String getOperationDescribtion(RowParams rowparams) {
                return TECreateVBBean.this.getDetailInfo(rowparams);
            }
        }.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }

    /**
     * 获取操作日志描述
     *
     * @param rowparams
     * @return
     */
    public String getDetailInfo(RowParams rowparams) {
        // Falls back to the subfunction's own description when no log node exists for this NE and
        // function code, or when that node has no filepath element.
        Node currFuncNode = TEParseWriteLogFile.getInstance().getNodeByFuncCode(neid, subfunc.getCode());
        if (null == currFuncNode) {
            return subfunc.getSubFuncDes(neid);
        }
        NodeList nodeList = currFuncNode.getChildNodes();
        String logResFilePath = "";

        // 获取资源名称
        logResFilePath = getResFilePath(nodeList);

        if ("".equals(logResFilePath)) {
            return subfunc.getSubFuncDes(neid);
        }
        StringBuffer tempBuf = new StringBuffer();
        // The resource file is nemgr + separator + filepath + "_" + language + ".ini". For
        // example, filepath vblog and language en give nemgr/vblog_en.ini where the separator is
        // /.
        tempBuf.append("nemgr").append(File.separator).append(logResFilePath).append("_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        StringBuffer filePath = tempBuf;
        TEResourceUtil res = TEResourceUtil.getInstance(filePath.toString());

        // 替换日志描述中的参数
        StringBuffer detailInfo = new StringBuffer();
        // A row without vbport is the VB row, so it gets the createvb heading; port rows get the
        // cfgvbport heading.
        if (null == rowparams.getParam("vbport")) {// 创建vb
            detailInfo.append(res.getString("createvb")).append(" ");
        } else {// 配置虚端口
            detailInfo.append(res.getString("cfgvbport")).append(" ");
        }
        detailInfo.append(getLogParamName2(nodeList, rowparams, res));

        // Drops the last character, which is the final ";" (as in "x:3;" becoming "x:3"), or the
        // space after the heading when no parameter matched.
        return detailInfo.toString().substring(0, detailInfo.length() - 1);
    }

    /**
     * 获取资源名称
     *
     * @param nodeList
     * @return
     */
    public String getResFilePath(NodeList nodeList) {
        // Takes the first element child named filepath, case-insensitive, and uses the value of
        // its first attribute whatever that attribute is called. Returns "" when there is no such
        // child.
        int nodeListLength = nodeList.getLength();
        String logResFilePath = "";
        for (int i = 0; i < nodeListLength; i++) {
            Node aNode = nodeList.item(i);
            if (aNode instanceof Element && "filepath".equalsIgnoreCase(aNode.getNodeName())) {
                logResFilePath = aNode.getAttributes().item(0).getNodeValue();
                break;
            }

        }
        return logResFilePath;
    }

    /**
     * 取出参数名称
     *
     * @param res
     * @return
     */
    public String getLogParamName2(NodeList nodeList2, RowParams rowparams, TEResourceUtil res) {
        // Every element child is passed to getLogParam2, but only logparam elements produce text.
        int nodeListLength2 = nodeList2.getLength();
        StringBuffer detailInfo2 = new StringBuffer();
        for (int i = 0; i < nodeListLength2; i++) {
            Node aNode = nodeList2.item(i);
            if (aNode instanceof Element) {
                detailInfo2.append(getLogParam2(aNode, res, rowparams));
            }
        }
        return detailInfo2.toString();
    }

    /**
     * 获取参数名称和参数值
     *
     * @param aNode2
     * @param res
     * @return
     */
    public String getLogParam2(Node aNode2, TEResourceUtil res, RowParams rowparams) {
        // Reads the logparam's name attribute, looks it up in the resource, and takes the row's
        // param of that name. A row without that param adds nothing. When the lookup returns the
        // name unchanged, only the value is written, so the result is either "label:value;" or
        // "value;".
        StringBuffer detailInfo2 = new StringBuffer();
        if ("logparam".equalsIgnoreCase(aNode2.getNodeName())) {
            NamedNodeMap nodeMap = aNode2.getAttributes();
            String paramName = nodeMap.getNamedItem("name").getNodeValue();
            String paramDes = res.getString(paramName);
            Param paramObj = rowparams.getParam(paramName);
            if (paramObj == null) {
                return detailInfo2.toString();
            }
            String paramValue = paramObj.getValue();
            paramValue = getParamValue2(nodeMap, paramValue, res);
            if (!paramDes.equals(paramName)) {
                detailInfo2.append(paramDes).append(":");
            }
            detailInfo2.append(paramValue).append(";");
        }
        return detailInfo2.toString();
    }

    /**
     * 参数类型转换
     *
     * @param nodeMap2
     * @param paramValue
     * @param res
     * @return
     */
    public String getParamValue2(NamedNodeMap nodeMap2, String paramValue, TEResourceUtil res) {
        // With a convertTo attribute, the key "<convertTo>_<value>" is looked up. For example,
        // convertTo vbtype and value 1 look up "vbtype_1". The raw value is kept when the lookup
        // returns the key unchanged.
        Node convertNode2 = nodeMap2.getNamedItem("convertTo");
        String newParamValue2 = paramValue;
        if (null != convertNode2) {
            String convertTo = convertNode2.getNodeValue();
            newParamValue2 = res.getString(convertTo + "_" + paramValue);
            if (newParamValue2.equals(convertTo + "_" + paramValue)) {
                newParamValue2 = paramValue;
            }
        }
        return newParamValue2;
    }

    /**
     * 取出错误码信息
     *
     * @param errorRowParams
     * @return
     */
    @Override
    public int getOperResult(RowParams rowparams, RowParams errorRowParams) {
        // Each error row is tested with getSuccFlg. With no error rows, the loop never runs and 0
        // is returned. The error code string must parse as an integer.
        RowErrors rowErrors2 = new RowErrors();
        Param tmpParam1 = new Param();
        Param tmpParam2 = new Param();
        boolean succFlag = true;

        // 获取错误的rowerror列表
        int errorCount = errorRowParams.getRowErrorsCount();
        // The first error row that matches decides the result.
        // Its error code is the one returned.
        for (int index = 0; index < errorCount; index++) {
            rowErrors2 = errorRowParams.getRowErrors(index);

            // 虚端口ID过滤
            tmpParam1 = rowparams.getParam("vbport");
            tmpParam2 = rowErrors2.getParam("vbport");
            succFlag = getSuccFlg(tmpParam1, tmpParam2, rowparams, rowErrors2);
            if (!succFlag) {
                break;
            }
        }

        if (!succFlag) {
            return Integer.parseInt(rowErrors2.getErrorMessage().getErrorcode());
        } else {
            return 0;
        }
    }

    /**
     * The checks run in order: equal vbport values fail the row first. Next comes the port ID,
     * compared against the error's portid or, when that is absent, its port. For example, log row
     * portid "5" and an error with port "5" fail. Last, vbid is compared, but only for errors
     * carrying neither vbport nor port. Port rows carry vbid too, so such an error fails them as
     * well.
     */
    public boolean getSuccFlg(Param tmpParam12, Param tmpParam22, RowParams rowparams, RowErrors rowErrors) {
        boolean succFlag = true;
        if ((tmpParam12 != null) && (tmpParam22 != null) && (tmpParam12.getValue().equals(tmpParam22.getValue()))) {
            return false;
        }

        // 端口ID过滤
        tmpParam12 = rowparams.getParam("portid");
        if ((rowErrors.getParam("portid")) != null) {
            tmpParam22 = rowErrors.getParam("portid");
        } else {
            tmpParam22 = rowErrors.getParam("port");
        }
        if ((tmpParam12 != null) && (tmpParam22 != null) && tmpParam12.getValue().equals(tmpParam22.getValue())) {
            return false;
        }

        // vbid过滤
        tmpParam12 = rowparams.getParam("vbid");
        tmpParam22 = rowErrors.getParam("vbid");
        if ((tmpParam12 != null) && (tmpParam22 != null) && (null == rowErrors.getParam("vbport"))
                && (null == rowErrors.getParam("port")) && tmpParam12.getValue().equals(tmpParam22.getValue())) {
            return false;
        }

        return succFlag;
    }
}
