/*
 * Configures VB settings on one board of a network element. It builds TL1 commands from the input
 * rows, sends them, and refreshes the cached VB link table from the replies.
 * performBussinessProcess runs the sequence: it may first query port types for the input slots,
 * then calls getTL1Operation to build a first batch of VB name, link deletion, port and isolation
 * edits. Link creations are held aside in addLinkOperList. After the first send,
 * handleFirstSendMessage drops creations tied to failed commands and queues the rest as a second
 * batch. handleSecondSendMessage then retrieves the slot's links, and refreshMemData writes them
 * into the TENEVBContainer cache. Instance fields carry state between these steps, so they must
 * run in this order on the same object.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.ethlanservice.vbmountport;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.tl1ngwdm.ip.ethlanservice.lanservice.TELinkPortInfo;
import com.huawei.nglct.nemgr.tl1ngwdm.ip.ethlanservice.lanservice.TENEVBContainer;
import com.huawei.nglct.nemgr.tl1ngwdm.ip.ethlanservice.lanservice.TEVBInfoList;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.tl1.OperationResult;
import com.huawei.uflight.tl1.TETL1NECommMgr;
import com.huawei.uflight.tl1.tl1operation.Fault;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.HashMap;

public class TECfgVBMountPortBean extends TETL1NEExplorerBean {
    /**
     * Direction recorded by refreshMemData for every link it stores in the cache.
     */
    private static final String Bidirection_VBLink = "2WAY";
    /**
     * Offset between a raw VB logical port number in a TL1 AID and the lpNo used by the cache; for
     * example, raw port 3 is cached as 28675.
     */
    private static final int VBPORT_FLG = 28672;
    /**
     * Port ids at or above this value get the ACC prefix with the offset removed, and lower ids
     * get FAC; for example, 32769 becomes ACC-<slot>-1 and 4 becomes FAC-<slot>-4.
     */
    private static final int VCTRUNK_FLAG = 32768;
    /**
     * A cached CVlan or SVlan equal to this value is not copied into the DLT-ETHLINK tag parts.
     */
    private static final int NA_VALUE = 0xFFFF;

    private static final String ED_VB = "ED-VB";
    private static final String DLT_ETHLINK = "DLT-ETHLINK";
    private static final String ENT_ETHLINK = "ENT-ETHLINK";
    private static final String ED_VBLP = "ED-VBLP";
    private static final String ED_FETH = "ED-FETH";
    private static final String ED_GETH = "ED-GETH";
    private static final String ED_XGETH = "ED-XGETH";
    private static final String RTRV_ETHLINK = "RTRV-ETHLINK";

    private static final String RTRV_GETH = "RTRV-GETH";
    private static final String RTRV_XGETH = "RTRV-XGETH";
    private static final String RTRV_FETH = "RTRV-FETH";

    private static final String STRING_FAC = "FAC";
    private static final String STRING_ACC = "ACC";
    private static final String STRING_VBLP = "VBLP";
    private static final String STRING_PORT = "PORT";
    /**
     * ENT-ETHLINK operations collected by getTL1Operation. They are sent only after the first
     * batch, and handleFirstSendMessage removes those that depend on a failed first-batch command.
     */
    ArrayList addLinkOperList = new ArrayList();
    /**
     * When false, performBussinessProcess skips the second send. It is cleared when the first
     * batch consisted only of link creations.
     */
    boolean sendSecondOperFlag = true;
    /**
     * Forces the slot's links to be retrieved again even if no operation is left. It is set after
     * a successful link deletion, or when link creations formed the first batch.
     */
    boolean needRTRVEthlinkFlag = false;
    private ArrayList vbidList = new ArrayList();
    /**
     * NM slot taken from the input; -1 means it has not been resolved yet. shelfSlotId is derived
     * from it and reused in every AID built here.
     */
    private int nmSlotId = -1;
    private String shelfSlotId = "";

    /**
     * Enables the port type query in performBussinessProcess, which fills the aidAndTypeList used
     * by getTL1Operation to look up payload modes.
     */
    public TECfgVBMountPortBean() {
        this.bQueryAidAndType = true;
    }

    /**
     * Returns outputData with any error message set, or null if an exception escapes. Results of
     * both sends are gathered in tempResultOperList so they can be reported together, even though
     * tl1OperList is replaced between sends.
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {


        try {
            this.inputData = inputData;
            this.subfunc = subFunc;
            this.neid = neid;
            this.outputData = new Datainterface();
            //查询端口类型
            if (this.bQueryAidAndType) {
                this.slotIDList = this.getSlotIDFromInputDdata(inputData);
                // An empty slot list skips the query. A null result is reported as a query
                // failure, and an empty result with errors reports the Fault of the first slot id
                // in the set.
                if (!this.slotIDList.isEmpty()) {
                    this.aidAndTypeList = TETL1CommonUtil.queryPortType(neid, this.slotIDList);
                    if (this.aidAndTypeList == null) {
                        this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
                        return this.outputData;
                    }
                    if (this.aidAndTypeList.size() == 0 && this.aidAndTypeList.getErrorCount() > 0) {
                        Object[] slotIDArr = this.slotIDList.toArray();
                        int slotID = (Integer) slotIDArr[0];
                        Fault fault = this.aidAndTypeList.getFaultInfo(slotID);
                        this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2, fault.getErrDesc()));
                        return this.outputData;
                    }
                }
            }

            // Besides returning the first batch, this fills addLinkOperList, nmSlotId and
            // shelfSlotId as side effects used by the later steps.
            this.tl1OperList = this.getTL1Operation(neid, subFunc, this.inputData, memeryData);

            if (null == this.tl1OperList || 0 == this.tl1OperList.size()) {
                // If the first batch is empty but link creations were requested, the creations are
                // sent as the only batch. The second send is skipped and the link retrieval is
                // forced so the cache picks up the new links.
                if (null != this.addLinkOperList && 0 != this.addLinkOperList.size()) {
                    this.tl1OperList.addAll(this.addLinkOperList);
                    needRTRVEthlinkFlag = true;
                    sendSecondOperFlag = false;
                }
                // With nothing to send at all, the message for error code 0 is returned.
                if (null == this.tl1OperList || 0 == this.tl1OperList.size()) {
                    this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                    return this.outputData;
                }
            }

            ArrayList tempResultOperList = new ArrayList();
            int result = this.sendMessage(this.neid, this.tl1OperList);
            if (0 == result) {
                if (sendSecondOperFlag) {
                    // The list must be cloned before handleFirstSendMessage clears and refills
                    // tl1OperList; otherwise the first batch's results would be lost from the
                    // report.
                    tempResultOperList.addAll((ArrayList) this.tl1OperList.clone()); //保存第一次发送结果

                    handleFirstSendMessage();
                    // handleFirstSendMessage leaves only the surviving link creations, so an empty
                    // list means there is no second send.
                    if (0 != this.tl1OperList.size()) {
                        result = this.sendMessage(neid, this.tl1OperList);
                        if (0 != result) {
                            this.outputData.setErrorMessage(
                                    TEErrorResourceUtil.getErrorMessage(result));
                        }
                    }
                }

                // Adds whatever tl1OperList now holds: the second-batch creations, or the single
                // batch already sent when sendSecondOperFlag is false.
                tempResultOperList.addAll((ArrayList) this.tl1OperList.clone()); //保存前面操作结果

                // This must follow the clone above, because handleSecondSendMessage replaces
                // tl1OperList with a link retrieval.
                if (needRTRVEthlinkFlag || this.tl1OperList.size() != 0) {
                    handleSecondSendMessage();
                }

                // The combined list is passed rather than tl1OperList, which may now hold only the
                // RTRV-ETHLINK retrieval.
                this.handleMessage(neid, tempResultOperList, subFunc, null);
                // Runs after handleMessage, because it decorates the row errors already placed in
                // outputData.
                this.addErrorParams();
            } else {
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }

            if (this.isNeedOperationlog()) {
                this.writeLog(neid, this.subfunc, user, ipAddress, this.cloneTL1OperationList);
            }

        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            // Any exception, including a non-numeric port or slot value in the input rows, makes
            // the caller receive null instead of outputData.
            return null;
        }
        return this.outputData;
    }

    /**
     * Turns each input row into TL1 operations. A row with vbname yields one ED-VB. Any other row
     * may yield a DLT-ETHLINK for the link already cached on its VB port, an ED-GETH port edit, an
     * ENT-ETHLINK held in addLinkOperList, and an ED-VBLP isolation edit, in that order. Returns
     * null if the TL1 definition file cannot be parsed.
     */
    public ArrayList getTL1Operation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        TL1Definitions definitions = null;

        ArrayList firstOperList = new ArrayList();
        try {
            definitions = TECreateObjectFactory.parseTL1DesFile(neid);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }
        RowParams[] inputrows = inputData.getBussinessParams().getRowParams();
        TL1Operation operation = null;
        InMsg input = null;
        TELinkPortInfo tempLink = null;
        String changeLinkFlg = "";
        String changeportFlg = "";
        String vbid = "";
        Param param = null;
        int portId = 0;
        String vbport = "";
        String ethPort = "";
        String portPrefix = "";
        String linkto = "";
        String portname = "";
        String aid = "";
        String cmdCode = "";
        String mod1 = "";
        String tempStr = "";
        String linkPortStr = "";
        int linkPortId = -1;
        String prefix = "";
        String vblpStr = "";
        int vblpId = -1;
        int rowlen = inputData.getBussinessParams().getRowParamsCount();

        for (int i = 0; i < rowlen; i++) {
            // The slot comes from the first row that reaches this point and is reused for all
            // later rows, except that hubspoke rows reset it from their own row.
            if (this.nmSlotId == -1) {
                this.nmSlotId = Integer.parseInt(inputrows[i].getParam("slotid").getValue());
                this.shelfSlotId = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(this.neid, this.nmSlotId);
            }

            if (null != inputrows[i].getParam("vbname")) {
                operation = definitions.getTL1Operation(ED_VB);
                vbid = inputrows[i].getParam("vbid").getValue();
                vbidList.add(vbid);
                input = operation.getInMsg();
                input.getPart("AID").setValue(
                        "VB-" + this.shelfSlotId + "-" + vbid);
                param = inputrows[i].getParam("vbname");
                // The VB name is sent wrapped in double quotes.
                input.getPart("VBNAME").setValue(
                        "\"" + param.getValue() + "\"");
                firstOperList.add(operation);
            } else {
                //判断，是否要连接vb
                changeLinkFlg = inputrows[i].getParam("changeLinkFlg").getValue();
                if (null != inputrows[i].getParam("portid") && changeLinkFlg.equals("1")) {
                    vbid = inputrows[i].getParam("vbid").getValue();
                    param = inputrows[i].getParam("vbport");
                    vblpStr = param.getValue();
                    vblpId = Integer.parseInt(vblpStr);
                    // The cache keys VB ports by lpNo, so a raw value such as 3 is looked up as
                    // 28675. A value already at or above VBPORT_FLG is kept as is.
                    vblpId = vblpId < VBPORT_FLG ? (vblpId + VBPORT_FLG) : vblpId;
                    vblpStr = String.valueOf(vblpId);
                    //查询链路连接的端口
                    TEVBInfoList vbInfoList = TENEVBContainer.getInstance(neid).getVBList(neid);

                    tempLink = vbInfoList.getLinkPortInfoByLpNo(vbid, vblpStr);
                    // A deletion is built only when the cache shows this VB port linked to a port
                    // other than "0". Its LINKTO is the cached old port, not the port in the row.
                    if (null != tempLink && !tempLink.getPortId().equals("0")) {

                        operation = definitions.getTL1Operation(DLT_ETHLINK);
                        input = operation.getInMsg();

                        // The AID uses the raw number again, so 28675 becomes
                        // VBLP-<slot>-<vbid>-3.
                        vblpId = vblpId < VBPORT_FLG ? vblpId : (vblpId - VBPORT_FLG);
                        tempStr = STRING_VBLP + "-"
                                + this.shelfSlotId + "-" + vbid
                                + "-" + vblpId;
                        input.getPart("LINKFROM").setValue(tempStr);
                        linkPortStr = tempLink.getPortId();
                        linkPortId = Integer.parseInt(linkPortStr);
                        prefix = linkPortId < VCTRUNK_FLAG ? STRING_FAC
                                : STRING_ACC;
                        linkPortId = linkPortId < VCTRUNK_FLAG ? linkPortId : (linkPortId - VCTRUNK_FLAG);
                        linkPortStr = String.valueOf(linkPortId);
                        tempStr = prefix + "-" + this.shelfSlotId
                                + "-" + linkPortStr;
                        input.getPart("LINKTO").setValue(tempStr);

                        // VLAN tags are copied only when the cache holds a value other than
                        // NA_VALUE.
                        if (!tempLink.getCVlan().equals(
                                String.valueOf(NA_VALUE))) {
                            input.getPart("INTAG").setValue(
                                    tempLink.getCVlan());
                        }
                        if (!tempLink.getSVlan().equals(
                                String.valueOf(NA_VALUE))) {
                            input.getPart("INSTAG").setValue(
                                    tempLink.getSVlan());
                        }
                        firstOperList.add(operation.clone());
                    }

                }

                //判断端口是否进行设置
                changeportFlg = inputrows[i].getParam("changePortFlg").getValue();
                if (changeportFlg.equals("1")) {
                    operation = definitions.getTL1Operation(ED_GETH);

                    portname = inputrows[i].getParam("portname").getValue();

                    // Names starting with PORT keep everything after those four characters and use
                    // FAC, so PORT2 gives FAC-<slot>-2. Any other name drops its first seven
                    // characters and uses ACC.
                    portPrefix = portname.substring(0, 4);
                    if (portPrefix.equals(STRING_PORT)) {
                        portname = portname.substring(4);
                        prefix = STRING_FAC;
                    } else {
                        portname = portname.substring(7);
                        prefix = STRING_ACC;
                    }
                    // A non-numeric remainder throws here and ends the whole request with a null
                    // result.
                    portId = Integer.parseInt(portname);
                    aid = prefix + "-" + this.shelfSlotId + "-"
                            + portname;
                    input = operation.getInMsg();
                    input.getPart("AID").setValue(aid);
                    param = inputrows[i].getParam("porttype");
                    if (null != param && null != param.getValue()) {

                        // PORTTYPE is sent only when it differs from the type the element reports
                        // now. This costs one blocking queryPortType round trip per edited port.
                        if (!(param.getValue().equals(
                                queryPortType(this.neid, aid)))) {
                            input.getPart("PORTTYPE").setValue(
                                    param.getValue());
                        }

                    }
                    param = inputrows[i].getParam("portenable");
                    if (null != param && null != param.getValue()) {
                        input.getPart("PORTENABLE").setValue(
                                param.getValue());
                    }
                    param = inputrows[i].getParam("portTag");
                    if (null != param && null != param.getValue()) {
                        input.getPart("TAGTYPE").setValue(
                                param.getValue());
                    }
                    param = inputrows[i].getParam("VLAN");
                    // For VLAN and work mode only the presence of the parameter is checked, not
                    // its value.
                    if (null != param) {
                        input.getPart("PVID").setValue(param.getValue());
                    }

                    param = inputrows[i].getParam("ATTR_ETHOVERSDH_MAC_WORKMODE");
                    if (null != param) {
                        input.getPart("WORKMODE").setValue(param.getValue());
                    }

                    // ACC ports are looked up with VCTRUNK_FLAG added back, so ACC port 2 is
                    // looked up as 32770, matching the ids used for FAC ports without an offset.
                    if (prefix.equals(STRING_FAC)) {
                        mod1 = this.aidAndTypeList.getPayLoadMod2(this.neid,
                                this.nmSlotId, portId);
                    } else {
                        mod1 = this.aidAndTypeList.getPayLoadMod2(this.neid,
                                this.nmSlotId, portId + VCTRUNK_FLAG);
                    }

                    // When a payload mode is known, the command is renamed to "<cmd>-<mod1>", e.g.
                    // ED-XGETH or ED-FETH. The failure matching in handleFirstSendMessage compares
                    // these names.
                    if (!mod1.equals("")) {
                        cmdCode = operation.getCmdCode();
                        operation.setName(cmdCode + "-" + mod1);
                        operation.setMod1(mod1);
                    }
                    firstOperList.add(operation);
                }

                // A portid of "0" produces no ENT-ETHLINK, so such a row can only remove the
                // existing link through the deletion built above.
                if (null != inputrows[i].getParam("portid") && changeLinkFlg.equals("1")) {
                    if (!(inputrows[i].getParam("portid").getValue().equals("0"))) {
                        operation = definitions.getTL1Operation(ENT_ETHLINK);
                        input = operation.getInMsg();

                        vbport = inputrows[i].getParam("vbport").getValue();
                        portId = Integer.parseInt(vbport);
                        // Only values above VBPORT_FLG have it removed; for example, 28675 becomes
                        // 3.
                        if (portId > VBPORT_FLG) {
                            portId = portId - VBPORT_FLG;
                            vbport = String.valueOf(portId);
                        }
                        // vbid was set by the deletion block above, which runs under the same
                        // portid and changeLinkFlg condition.
                        input.getPart("LINKFROM").setValue("VBLP-"
                                + this.shelfSlotId + "-" + vbid
                                + "-" + vbport);
                        param = inputrows[i].getParam("portname");
                        ethPort = param.getValue();
                        ethPort = ethPort.trim();
                        portPrefix = ethPort.substring(0, 4);
                        if (portPrefix.equals(STRING_PORT)) {
                            ethPort = ethPort.substring(4);
                            prefix = STRING_FAC;
                        } else {
                            ethPort = ethPort.substring(7);
                            prefix = STRING_ACC;
                        }
                        linkto = prefix + "-"
                                + this.shelfSlotId + "-"
                                + ethPort;
                        input.getPart("LINKTO").setValue(linkto);
                        // The direction parameter is required here because its value is read
                        // without a null check.
                        param = inputrows[i].getParam("direction");
                        input.getPart("CTYPE").setValue(
                                param.getValue());
                        //建链命令单独保存，在第一次发送之后再发送
                        this.addLinkOperList.add(operation);
                    }
                }

                // Hubspoke rows change nmSlotId and shelfSlotId, and later rows in this call then
                // build their AIDs with this slot.
                Param hubspoke = inputrows[i].getParam("hubspoke");
                if (null != hubspoke) {
                    operation = definitions.getTL1Operation(ED_VBLP);
                    operation = (TL1Operation) operation.clone();
                    this.nmSlotId = Integer.parseInt(inputrows[i].getParam("slotid").getValue());
                    this.shelfSlotId = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(this.neid, this.nmSlotId);
                    vbid = inputrows[i].getParam("vbid").getValue();
                    vbport = inputrows[i].getParam("vbport").getValue();
                    portId = Integer.parseInt(vbport);
                    if (portId > VBPORT_FLG) {
                        // The literal is the same value as VBPORT_FLG.
                        portId = portId - 28672;
                    }
                    vbport = String.valueOf(portId);
                    input = operation.getInMsg();
                    input.getPart("AID").setValue(
                            "VBLP-" + this.shelfSlotId + "-" + vbid + "-" + vbport);
                    input.getPart("ISOLATION").setValue(hubspoke.getValue());
                    firstOperList.add(operation);
                }
            }
        }

        return firstOperList;
    }

    /**
     * Checks the first batch's results. Successful link deletions are removed from the cache, and
     * each failed command cancels at most one pending link creation that depends on it.
     * tl1OperList is then replaced by the creations that remain.
     */
    public void handleFirstSendMessage() {
        ArrayList delLinkList = new ArrayList();
        ArrayList delfaillplist = new ArrayList();
        ArrayList delfailportlist = new ArrayList();
        ArrayList settypefailist = new ArrayList();
        TL1Operation tempOperation = null;
        TL1Operation linkOperation = null;
        String vbid = "";
        String linkport = "";
        String tempStr = "";
        String tempvbport = "";
        String linkvbport = "";
        TELinkPortInfo linkPortInfo = null;
        String toPortStr = "";
        int toPortId = -1;
        String prefix = "";
        String tl1CmdName = "";
        int listlen = this.tl1OperList.size();
        for (int i = 0; i < listlen; i++) { //首个ED-VB命令不处理
            tempOperation = (TL1Operation) this.tl1OperList.get(i);
            // Only an ED-VB at index 0 is skipped; an ED-VB at any other index is checked like the
            // rest.
            if (0 == i && tempOperation.getName().equals(ED_VB)) {
                continue;
            }
            // An operation with no output, or with an empty error code in its first output, counts
            // as a success.
            if (tempOperation.getOutMsgCount() == 0 ||
                    tempOperation.getOutMsg(0).getFault().getErrCode().equals("")) { //操作成功的，记录已删除链路的端口
                if (tempOperation.getName().equals(DLT_ETHLINK)) {
                    this.needRTRVEthlinkFlag = true;
                    tempStr = tempOperation.getInMsg().getPart("LINKTO").getValue();
                    // Fields 0 and 3 of the parsed AID give the prefix and port number; for
                    // example, ACC-<slot>-1 becomes 32769, the id form used by the cache.
                    String[] toSplit = TETL1CommonUtil.parseAID(tempStr, this.neid);
                    toPortStr = toSplit[3];
                    prefix = toSplit[0];
                    toPortId = Integer.parseInt(toPortStr);
                    toPortId = prefix.equals(STRING_FAC) ? toPortId : (toPortId + VCTRUNK_FLAG);
                    toPortStr = String.valueOf(toPortId);

                    delLinkList.add(toPortStr);
                }

            } else {


                if (null != this.addLinkOperList && 0 != this.addLinkOperList.size()) {

                    // The pending creations are walked backwards so that remove(j) cannot shift
                    // entries not yet visited. Each break ensures a failed command cancels at most
                    // one creation.
                    for (int j = this.addLinkOperList.size() - 1; j >= 0; j--) {
                        linkOperation = (TL1Operation) this.addLinkOperList.get(j);
                        if (tempOperation.getName().equals(DLT_ETHLINK)) {
                            tempStr = tempOperation.getInMsg().getPart("LINKFROM").getValue();
                            String[] aidSplit = TETL1CommonUtil.parseAID(tempStr, this.neid);
                            // A failed deletion cancels the creation whose cached link sits on the
                            // same lpNo. For example, both VBLP-<slot>-<vbid>-3 resolve to 28675.
                            tempvbport = String.valueOf(Integer.parseInt(aidSplit[4]) + VBPORT_FLG);
                            tempStr = linkOperation.getInMsg().getPart("LINKFROM").getValue();
                            aidSplit = TETL1CommonUtil.parseAID(tempStr, this.neid);
                            vbid = aidSplit[3];
                            linkvbport = aidSplit[4];
                            linkport = linkOperation.getInMsg().getPart("LINKTO").getValue();
                            linkPortInfo = TENEVBContainer.getInstance(this.neid).getVBList(this.neid).getLinkPortInfoByLpNo(vbid, String.valueOf(Integer.parseInt(linkvbport) + VBPORT_FLG));
                            if (null == linkPortInfo) {
                                // When the creation's VB port has no cache entry, continue skips
                                // the port-edit check below for this creation as well.
                                continue;
                            }
                            if (linkPortInfo.getLpNo().equals(tempvbport)) { //用lpNo  虚拟桥端口lpno
                                delfaillplist.add(linkvbport);
                                delfailportlist.add(linkport);
                                this.addLinkOperList.remove(j);
                                break;
                            }
                        }

                        tl1CmdName = tempOperation.getName();
                        // A failed port edit cancels the creation whose LINKTO equals the edited
                        // port's AID. Only the three command names listed here can match.
                        if (tl1CmdName.equals(ED_GETH) || tl1CmdName.equals(ED_XGETH) || tl1CmdName.equals(ED_FETH)) {
                            linkport = linkOperation.getInMsg().getPart("LINKTO").getValue();
                            tempStr = tempOperation.getInMsg().getPart("AID").getValue();

                            if (tempStr.equals(linkport)) {
                                settypefailist.add(tempOperation.getInMsg().getPart("AID").getValue());
                                this.addLinkOperList.remove(j);
                                break;
                            }
                        }
                    }
                }
            }
        }

        // The cache receives the freed port ids together with a list holding only "1".
        if (null != delLinkList && 0 != delLinkList.size()) {
            ArrayList vbList = new ArrayList();
            vbList.add("1");
            TENEVBContainer.getInstance(this.neid).getVBList(this.neid).deleteLinkport(vbList, delLinkList);
        }
        this.tl1OperList.clear();
        if (null != this.addLinkOperList && 0 != this.addLinkOperList.size()) {
            this.tl1OperList.addAll(this.addLinkOperList);
        }
    }


    /**
     * Replaces tl1OperList with one RTRV-ETHLINK for the whole slot and, only if the send
     * succeeds, passes the replies to refreshMemData. It returns without touching the cache if
     * tl1OperList is null or the definition file cannot be parsed.
     */
    public void handleSecondSendMessage() {
        TL1Operation operation = null;
        InMsg input = null;
        if (null == this.tl1OperList) {
            return;
        }
        this.tl1OperList.clear();
        TL1Definitions definitions = null;
        try {
            definitions = TECreateObjectFactory.parseTL1DesFile(this.neid);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return;
        }
        operation = definitions.getTL1Operation(RTRV_ETHLINK);
        input = operation.getInMsg();
        // Setting both LINKFROM and LINKTO to SLOT-<shelfSlotId> makes the query cover the links
        // of the board being configured.
        input.getPart("LINKFROM").setValue("SLOT-" + this.shelfSlotId);
        input.getPart("LINKTO").setValue("SLOT-" + this.shelfSlotId);
        this.tl1OperList.add(operation);
        if (0 != this.tl1OperList.size()) {
            int result = this.sendMessage(this.neid, this.tl1OperList);
            if (0 == result) {
                refreshMemData();
            }
        }
    }

    /**
     * Reads the reply rows of the retrieval now held in tl1OperList. For each row without an error
     * code where either end is a VBLP, it stores the VB id, lpNo, port id and 2WAY direction in
     * the cache.
     */
    public void refreshMemData() {
        TEVBInfoList vbInfoList = TENEVBContainer.getInstance(this.neid).getVBList(this.neid);
        String vbid = "";
        String portStr = "";
        int portid = -1;
        String vblpStr = "";
        int vblpId = -1;
        String direction = "";
        String linkfrom = "";
        String linkto = "";
        String prefix = "";

        int len = this.tl1OperList.size();
        for (int i = 0; i < len; i++) {
            TL1Operation operation = (TL1Operation) this.tl1OperList.get(i);
            OutMsg[] outputs = operation.getOutMsg();
            // Reply rows are processed from last to first.
            for (int j = operation.getOutMsgCount() - 1; j >= 0; j--) {
                OutMsg output = outputs[j];
                if (output.getFault().getErrCode().equals("")) {
                    linkfrom = output.getMsgBlock().getPart("LINKFROM").getValue();
                    String[] fromSplit = TETL1CommonUtil.parseAID(linkfrom, this.neid);
                    linkto = output.getMsgBlock().getPart("LINKTO").getValue();
                    String[] toSplit = TETL1CommonUtil.parseAID(linkto, this.neid);
                    // Links with no VBLP on either end are ignored.
                    if (fromSplit[0].equals(STRING_VBLP) || toSplit[0].equals(STRING_VBLP)) {
                        if (fromSplit[0].equals(STRING_VBLP)) {
                            vbid = fromSplit[3];
                            prefix = toSplit[0];
                            portStr = toSplit[3];
                            portid = Integer.parseInt(portStr);
                            // For example, LINKFROM VBLP-<slot>-2-3 with LINKTO ACC-<slot>-1 gives
                            // vbid 2, lpNo 28675 and port 32769.
                            portid = prefix.equals(STRING_FAC) ? portid : (portid + VCTRUNK_FLAG);
                            portStr = String.valueOf(portid);
                            vblpStr = fromSplit[4];
                            vblpId = Integer.parseInt(vblpStr) + VBPORT_FLG;
                            vblpStr = String.valueOf(vblpId);
                            direction = Bidirection_VBLink;
                        } else {
                            vbid = toSplit[3];
                            prefix = fromSplit[0];
                            portStr = fromSplit[3];
                            portid = Integer.parseInt(portStr);
                            portid = prefix.equals(STRING_FAC) ? portid : (portid + VCTRUNK_FLAG);
                            portStr = String.valueOf(portid);
                            vblpStr = toSplit[4];
                            vblpId = Integer.parseInt(vblpStr) + VBPORT_FLG;
                            vblpStr = String.valueOf(vblpId);
                            direction = Bidirection_VBLink;
                        }
                        if (!vbid.equals("") && !portStr.equals("") && !vblpStr.equals("") && !direction.equals("")) {
                            // Links of VBs not already in the cache are skipped rather than added.
                            if (vbInfoList.hasVB(vbid)) {
                                vbInfoList.setPortAttribute(vbid, vblpStr, portStr, direction);
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Adds or overwrites nename, slotid and boardname on every row error of the last output row,
     * using input row 0 for the slot and board. It does nothing when the output has no rows.
     */
    private void addErrorParams() {
        RowParams rowparams = null;
        Param param = null;
        RowErrors rowerror = null;
        int rowCount = this.outputData.getBussinessParams().getRowParamsCount();
        if (rowCount == 0) return;
        rowparams = this.outputData.getBussinessParams().getRowParams(rowCount - 1);
        // The element must be a TETL1NE, because the cast is not checked.
        TETL1NE neObj = (TETL1NE) TENEListUtils.getNEObj(this.neid);
        String nename = neObj.getNEName();
        String slotid = "";
        String boardType = "";
        String boardname = "";
        RowParams inputRow = this.inputData.getBussinessParams().getRowParams(0);
        if (inputRow != null) {
            // Input row 0 must carry slotid and an integer boardType, because both are read
            // without checks.
            slotid = inputRow.getParam("slotid").getValue();
            boardType = inputRow.getParam("boardType").getValue();
            boardname = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, Integer.parseInt(boardType));
        }
        int size = rowparams.getRowErrorsCount();
        for (int i = 0; i < size; i++) {
            rowerror = rowparams.getRowErrors(i);
            param = rowerror.getParam("nename");
            if (param == null) {
                param = new Param();
                param.setName("nename");
                param.setValue(nename);
                rowerror.addParam(param);
            } else {
                param.setValue(nename);
            }
            param = rowerror.getParam("slotid");
            if (param == null) {
                param = new Param();
                param.setName("slotid");
                param.setValue(slotid);
                rowerror.addParam(param);
            } else {
                param.setValue(slotid);
            }
            param = rowerror.getParam("boardname");
            if (param == null) {
                param = new Param();
                param.setName("boardname");
                param.setValue(boardname);
                rowerror.addParam(param);
            } else {
                param.setValue(boardname);
            }
        }
    }


    /**
     * 获取端口类型
     */
    public static String queryPortType(int neid, String aid) {
        // Sends RTRV-GETH, RTRV-XGETH and RTRV-FETH for the same AID in one command. It returns
        // the PORTTYPE of the first successful reply row that has one, checking the replies in
        // that order. It returns an empty string if parsing or sending fails or no reply has the
        // part.
        TL1Definitions tl1Definitions = null;
        String portType = "";

        try {
            tl1Definitions = TECreateObjectFactory.parseTL1DesFile(neid);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("RTRV-PORT getOperation fail!", e);
            return portType;
        }

        ArrayList operList = new ArrayList();

        TL1Operation gethOperation = tl1Definitions.getTL1Operation(RTRV_GETH);
        TL1Operation xgethOperation = tl1Definitions.getTL1Operation(RTRV_XGETH);

        TL1Operation fethOperation = tl1Definitions.getTL1Operation(RTRV_FETH);

        String tmpAid = aid;

        gethOperation.getInMsg().getStagBlock().getAID().getPart(0).setValue(tmpAid);
        xgethOperation.getInMsg().getStagBlock().getAID().getPart(0).setValue(tmpAid);
        fethOperation.getInMsg().getStagBlock().getAID().getPart(0).setValue(tmpAid);

        operList.add(gethOperation);
        operList.add(xgethOperation);
        operList.add(fethOperation);

        OperationResult result = TETL1NECommMgr.getInstance().sendCommand(neid, operList, 60);
        // Reply rows are read only when the whole command returns code 0.
        if (result.retCode == 0) {
            int len = operList.size();
            for (int i = 0; i < len; i++) {
                TL1Operation tOper = (TL1Operation) operList.get(i);
                int size = tOper.getOutMsgCount();
                for (int row = 0; row < size; row++) {
                    OutMsg outMsg = tOper.getOutMsg(row);
                    // Here a row counts as successful by completion code 0, whereas the other
                    // methods check for an empty error code.
                    if (outMsg.getFault().getCompletionCode() == 0) {
                        HashMap partMap = TETL1CommonUtil.getOutMsgPart(outMsg);
                        Part portTypePart = (Part) partMap.get("PORTTYPE");
                        if (portTypePart != null) {
                            portType = portTypePart.getValue();
                            return portType;
                        }

                    }
                }

            }
        }

        return portType;
    }
}
