/*
 * Queries the VBs of one board and their links from a network element in two rounds, and turns the
 * replies into table rows. performBussinessProcess sends the operations built by getOperation. VB
 * replies go to handleVBData, which refills the shared VB list and records the first VB and any
 * fixed attributes. Link replies go to handleLinkData and addNewOperation, which bind link ports
 * to VBs and queue port-type, port-enable and hub-spoke queries into operationList. That second
 * batch is sent, and handleMessage then converts the first-round operations kept in tempOperList,
 * adds link rows for the first VB and fills them from the second-round replies.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.db.TEVBInfoListUtil;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;

/**
 * Holds the state of one query in instance fields that performBussinessProcess sets and the
 * handlers read, so the handlers depend on those fields being set first.
 */
public class TEQueryVBBean extends TEVBMgrSuperBean {

    /**
     * Value of ingressvbid or egressvbid that marks a link end not bound to a VB; it is compared
     * as the string "65535".
     */
    private static final int NA_VALUE = 65535;

    /**
     * Fault code treated as an empty result: performBussinessProcess turns it into message 0
     * instead of an error, and handleMessage filters the same code, written as a literal, during
     * conversion.
     */
    private static final String QUERYRESULT_EMPTY = "38662";

    /**
     * Command id of the VB query; replies to it go to handleVBData, and every other first-round
     * reply goes to handleLinkData.
     */
    private static final int GET_VB_CMDID = 30807;

    /**
     * Prefix of the localized resource file; getVBMode, getMacenable and getIngressStatus append
     * the UI language and ".ini" to it.
     */
    private static final String FILE_NAME = "nemgr" + File.separator + "ip"
        + File.separator + "ngwdm" + File.separator + "res" + File.separator
        + "ethlanservice" + File.separator + "vbdesres_";

    /**
     *端口号小于该值时才查询端口使能状态
     */
    private static final int VCTRUNC_FLG = 32768;

    /**
     *端口类型查询，以便于区分增加到VB的端口
     */
    private static final int GET_PORTTYPE_CMDID = 30793;

    /**
     * CMD ID 29090 获取L2MAC VB端口使能状态
     */
    private static final int GET_PORTENABLE_CMDID = 29090;

    /**
     * CMD ID 31593 获取Hub Spoke端口使能状态
     */
    private static final int GET_HUBSPOKE_CMDID = 31593;

    /**
     * linktype value of a common link, whose ports are recorded as not belonging to any VB.
     */
    private static final String LINK_COMMON = "1";

    /**
     * Holds the first-round operations so handleMessage can convert them while operationList is
     * reused for the second round.
     */
    private ArrayList tempOperList = new ArrayList();

    /**
     * vbid of output 0 of the VB query; only this VB gets port queries and link rows.
     */
    private String firstVBId;

    /**
     * Slot of the latest VB or link reply handled; the hub-spoke query uses it as its slot.
     */
    private String slotid;

    /**
     * Fixed VB type text, set only when the board config marks the type as not modifiable, and
     * copied into every VB row.
     */
    private String vbtype = "";

    /**
     * Switch mode number from the board config, kept as the raw string; handleMessage maps it to
     * the switch, study and ingress texts only when it is non-empty.
     */
    private String vbmode = "";

    /**
     * Localized MAC enable text, set only when the board config marks it as not modifiable.
     */
    private String macenable = "";

    /**
     * 是否已下发HubSpoke命令
     */
    private boolean hasHubSpokeOper = false;

    /**
     * Runs the whole query and returns outputData, or null when any exception is thrown, including
     * a NumberFormatException from a non-numeric fault code or slot.
     */
    @Override
    public Datainterface performBussinessProcess(int neid,
        SubFunc subFunc,
        Datainterface inputData,
        Datainterface memeryData,
        String user,
        String ipAddress) {
        try {
            // 调用NEOperWrapper中的前置处理
            TEVBNEOperWrapperIF observer = getNEOperWrapper(neid,
                subFunc);
            // The wrapper's pre-hook receives inputData for both data arguments; memeryData is
            // passed only to getOperation.
            if (null != observer) {
                observer.doBeforePerfomBussinessProcess(neid, subFunc, inputData,
                    inputData);
            }

            // 将具体下发命令之所需的数据赋值给类变量，以便子类使用
            this.neid = neid;
            subfunc = subFunc;
            this.inputData = inputData;

            // 初始化输出数据
            outputData = new Datainterface();
            // Stays null unless the second send fails; handleMessage then reports this single
            // error instead of per-operation faults.
            RowErrors secondSendErrRow = null;
            // ①获取指定功能下的一系列操作
            operationList = this.getOperation(neid, subFunc, inputData, memeryData);

            // With nothing to send, returns at once with message 0 and writes no log.
            if (null == operationList || operationList.isEmpty()) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }

            // ②发送操作到目标网元
            int result = this.sendMessage(neid);

            if (0 == result) {
                // ③处理收到的返回消息，并记录日志
                this.tempOperList = (ArrayList)this.operationList.clone();
                this.operationList.clear();
                int listlen = tempOperList.size();
                Operation tempOper;
                for (int i = 0; i < listlen; i++) {
                    tempOper = (Operation)tempOperList.get(i);
                    // A VB query with exactly one output and a non-zero fault ends the request:
                    // fault 38662 gives message 0, and any other code gives its own message, after
                    // optional logging.
                    if (tempOper.getCmdid() == GET_VB_CMDID) {
                        if ((1 == tempOper.getOutputCount())
                            && (!("0".equals(tempOper.getOutput(0).getFault(0).getCode())))) {
                            if (tempOper.getOutput(0).getFault(0).getCode().equals(
                                QUERYRESULT_EMPTY)) {
                                outputData.setErrorMessage(TEErrorResourceUtil
                                    .getErrorMessage(0));
                            }
                            else {
                                outputData.setErrorMessage(TEErrorResourceUtil
                                    .getErrorMessage(Integer.parseInt(tempOper.getOutput(0)
                                        .getFault(0).getCode())));
                            }
                            if (isNeedOperationlog()) {
                                writeLog(neid, subfunc, inputData, user, ipAddress,
                                    outputData);
                            }
                            return outputData;
                        }
                        // Reached when the VB query has several outputs or its single output
                        // succeeded; failed outputs among several are skipped inside handleVBData.
                        this.handleVBData(tempOper);

                    }
                    else {
                        // addNewOperation compares against firstVBId, so link replies handled
                        // before the VB reply queue no port queries.
                        this.handleLinkData(tempOper);
                    }
                }

                // Sends the queued queries only when the handlers added any; a non-zero result
                // becomes one error row rather than the overall message.
                if (!operationList.isEmpty()) {
                    result = this.sendMessage(neid);
                    if (0 != result) {
                        secondSendErrRow = new RowErrors();
                        secondSendErrRow.setErrorMessage(TEErrorResourceUtil
                            .getErrorMessage(result));
                    }
                }

                // Runs even when no second-round queries exist; handleMessage then returns right
                // after adding the link rows.
                this.handleMessage(neid, operationList, subFunc, secondSendErrRow);
            }
            else {
                // The first send failed, so only the overall error message is set.
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }

            if (isNeedOperationlog()) {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        }
        catch (Exception e) {
            // Returns null on any exception, so callers get no partial outputData.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }

        return outputData;

    }

    /**
     * 是否保存VB信息到数据库
     * @return 集成状态下返回true
     */
    protected boolean isSaveVBToDB() {
        boolean isSave = false;
        if (TESysManagerBean.getInstance().isIntegratedStatus()) {
            isSave = true;
        }
        return isSave;
    }

    /**
     * Refills the shared VB list of the slot taken from inputData with each successful VB output,
     * keyed by trimmed vbid with its lpcount, and reads the board config to fix attributes that
     * cannot be modified.
     */
    public void handleVBData(Operation operation) {

        Output[] outputs = operation.getOutput();
        Output output = null;
        int slotID = TEVBInfoListUtil.getSlotID(inputData);
        TEVBInfoList vbInfoList = TENEVBContainer.getInstance(neid, slotID).getVBList(
            neid);
        // Clearing first keeps VBs from an earlier query out of the list.
        vbInfoList.clearMemData();

        // 获取CP type
        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid,
            Integer.parseInt(operation.getInput().getPartValue("slotid")));
        // The board type selects the config entries; the board comes from the slot in the
        // operation's input.
        String bdCpType = String.valueOf(board.getBoardType());
        TEParseEthLanConfFile confFileObj = TEParseEthLanConfFile.getInstance();
        int listlen = operation.getOutputCount();
        for (int i = 0; i < listlen; i++) {
            if (outputs[i].getFault(0).getCode().equals("0")) {
                output = outputs[i];
                // firstVBId and slotid are set only when output 0 succeeded; if it failed, they
                // keep their current values, and later outputs never set them.
                if (0 == i) {
                    this.firstVBId = output.getPartValue("vbid").trim();
                    this.slotid = (output.getPartValue("slotid"));
                }
                vbInfoList.addItem(output.getPartValue("vbid").trim(), Integer
                    .parseInt(output.getPartValue("lpcount")));

                // The three config checks run once per successful output with the same board type,
                // so they yield the same values each time; an attribute left modifiable keeps its
                // current value.
                if (confFileObj.getChildNodeAttrValue(this.neid,
                    bdCpType,
                    "vbtyperes",
                    "IsSupportModify").equals("no")) {
                    this.vbtype = getVBType(confFileObj.getChildNodeAttrValue(
                        this.neid,
                        bdCpType,
                        "vbtyperes",
                        "vbtype"));
                }

                if (confFileObj.getChildNodeAttrValue(this.neid,
                    bdCpType,
                    "vbswicthmode",
                    "IsSupportModify").equals("no")) {
                    // The mode is stored unmapped; handleMessage converts it for each row.
                    this.vbmode = confFileObj.getChildNodeAttrValue(this.neid,
                        bdCpType,
                        "vbswicthmode",
                        "mode");
                }

                if (confFileObj.getChildNodeAttrValue(this.neid,
                    bdCpType,
                    "macaddress",
                    "IsSupportModify").equals("no")) {
                    this.macenable = getMacenable(confFileObj.getChildNodeAttrValue(
                        this.neid,
                        bdCpType,
                        "macaddress",
                        "EnableStatus"));
                }

            }
        }
    }

    /**
     * Maps 1, 2 and 3 to the IEEE bridge standard names; any other number gives an empty string,
     * and a non-numeric string throws NumberFormatException.
     */
    private String getVBType(String vbtypeNo) {
        switch (Integer.parseInt(vbtypeNo)) {
        case 1:
            return "802.1q";
        case 2:
            return "802.1d";
        case 3:
            return "802.1ad";
        default:
            return "";
        }
    }

    /**
     * Looks up the localized switch-mode text. For example, mode 2 reads key vbmode2 from the file
     * named by FILE_NAME, the UI language and ".ini". Modes outside 1 to 4 give an empty string.
     */
    private String getVBMode(String vbmodeNo) {
        TEResourceUtil res = null;
        StringBuffer filePath = new StringBuffer(FILE_NAME).append(
            TESysManagerBean.getInstance().getlanguage()).append(".ini");

        res = TEResourceUtil.getInstance(filePath.toString());
        switch (Integer.parseInt(vbmodeNo)) {
        case 1:
            return res.getString("vbmode1");
        case 2:
            return res.getString("vbmode2");
        case 3:
            return res.getString("vbmode3");
        case 4:
            return res.getString("vbmode4");
        default:
            return "";
        }
    }

    /**
     * Maps 0 to the localized disable text and 1 to enable; other numbers give an empty string.
     */
    private String getMacenable(String macenableNo) {
        TEResourceUtil res = null;
        StringBuffer filePath = new StringBuffer(FILE_NAME).append(
            TESysManagerBean.getInstance().getlanguage()).append(".ini");

        res = TEResourceUtil.getInstance(filePath.toString());
        switch (Integer.parseInt(macenableNo)) {
        case 0:
            return res.getString("disable");
        case 1:
            return res.getString("enable");
        default:
            return "";
        }
    }

    /**
     * 处理链路查询数据
     * @param operation 链路查询操作
     */
    public void handleLinkData(Operation operation) {
        // Every successful output is removed from the operation, so only failed outputs remain in
        // it when handleMessage converts tempOperList.
        Output[] outputs = operation.getOutput();
        Output output = null;
        // 获取VBInfoList
        int slotID = TEVBInfoListUtil.getSlotID(inputData);
        TEVBInfoList vbInfoList = TENEVBContainer.getInstance(neid, slotID).getVBList(
            neid);
        // Walks from the last output down, so removing the current output does not shift the ones
        // still to visit.
        for (int i = operation.getOutputCount() - 1; i >= 0; i--) {
            output = outputs[i];
            if (output.getFault(0).getCode().equals("0")) {
                // 普通链路的端口记录为与VB不相关的端口
                if (output.getPartValue("linktype").equals(LINK_COMMON)) {
                    vbInfoList.addOtherLinkPort(output.getPartValue("ingressport"));
                    vbInfoList.addOtherLinkPort(output.getPartValue("egressport"));
                    vbInfoList.addLinkIdList(output.getPartValue("linkid"));
                    operation.removeOutput(output);
                }
                else {
                    // 需要获取该链路对应的port,如果不是NA值说明是对应端口
                    // 修改VBInfoList
                    String vbid = "";
                    String portid = "";
                    String lpid = "";
                    String linktype = "";
                    String linkid = "";
                    // When ingressvbid is a real VB, the ingress port is taken as lpid and the
                    // egress port as portid. For example, ingressvbid 3, egressvbid 65535,
                    // ingressport 2 and egressport 17 give vbid 3, lpid 2 and portid 17.
                    if (!output.getPartValue("ingressvbid").equals(
                        String.valueOf(NA_VALUE))) {
                        vbid = output.getPartValue("ingressvbid");
                        portid = output.getPartValue("egressport");
                        lpid = output.getPartValue("ingressport");
                    }
                    // If both ends carry a VB, the egress end wins; if neither does, vbid stays
                    // empty and addNewOperation ignores the link.
                    if (!output.getPartValue("egressvbid").equals(
                        String.valueOf(NA_VALUE))) {
                        vbid = output.getPartValue("egressvbid");
                        portid = output.getPartValue("ingressport");
                        lpid = output.getPartValue("egressport");
                    }
                    linktype = output.getPartValue("linktype");
                    linkid = output.getPartValue("linkid");
                    // Overwrites the shared slotid, so the hub-spoke query below uses the slot of
                    // the last link handled.
                    this.slotid = output.getPartValue("slotid");
                    addNewOperation(vbid, portid, lpid, linktype, linkid, this.slotid);
                    operation.removeOutput(output);
                }
            }
        }
        Operation operation2 = null;
        Input input = null;
        // 根据链路信息产生下次的命令
        // 如果此时没有下发的VB hub操作则，产生一条HUB查询命令
        if (!hasHubSpokeOper) {
            // Queues a hub-spoke query for the first VB, starting at vbport 0, on each run while
            // hasHubSpokeOper is false; handleMessage matches its replies to link rows by vbport.
            operation2 = TECreateObjectFactory.getOperation(neid, GET_HUBSPOKE_CMDID);
            input = operation2.getInput();
            input.setPartValue("slotid", this.slotid);
            input.setPartValue("vbid", this.firstVBId);
            input.setPartValue("vbport", "0");
            operationList.add(operation2.clone());
        }

    }

    /**
     * Records a VB link port and, for the first VB only, queues port queries. All five of vbid,
     * portid, lpid, linktype and linkid must be non-empty, or nothing happens. The VB list comes
     * from the slotid argument.
     */
    public void addNewOperation(String vbid, String portid, String lpid, String linktype,
        String linkid, String slotid) {
        TEVBInfoList vbInfoList = TENEVBContainer.getInstance(this.neid,
            Integer.parseInt(slotid)).getVBList(this.neid);

        if (!("".equals(vbid) || "".equals(portid) || "".equals(lpid)
            || "".equals(linktype) || "".equals(linkid))) {
            // The port attribute is stored only for a VB that handleVBData already listed, but the
            // queries below depend on firstVBId alone.
            if (vbInfoList.hasVB(vbid)) {
                vbInfoList.setPortAttribute(linkid, vbid, lpid, portid, linktype);
            }
            Operation operation = null;
            Input input = null;
            if (vbid.equals(this.firstVBId)) {
                operation = TECreateObjectFactory.getOperation(neid, GET_PORTTYPE_CMDID);
                input = operation.getInput();
                input.setPartValue("slotid", slotid);
                input.setPartValue("port", portid);
                operationList.add(operation.clone());

                // For example, port 17 queues both the type and enable queries, while port 40000
                // is at or above VCTRUNC_FLG (32768) and queues only the type query, so its row
                // keeps "-" for portenable.
                if (Integer.parseInt(portid) < VCTRUNC_FLG) {
                    operation = TECreateObjectFactory.getOperation(neid,
                        GET_PORTENABLE_CMDID);
                    input = operation.getInput();
                    input.setPartValue("slotid", slotid);
                    input.setPartValue("port", portid);
                    operationList.add(operation.clone());
                }
            }
        }
    }

    /**
     * Builds the final rows: the converted first-round rows marked as VB data, one link row per
     * port of the first VB, and error rows for failed second-round queries. operationList here is
     * the second-round list, and failed operations are removed from it.
     */
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
        RowErrors secondSendErrRow) {

        // 预处理protocol协议报文的错误信息
        this.doBeforeHandleMessage(neid, operationList, subfunc,
            subfunc.getFilterErrCodeList());

        // 准备好需要过略掉的错误码列表，38662是空的含义，此处不需要记录错误
        ArrayList errcodeList = new ArrayList();
        errcodeList.add(Integer.valueOf(38662));

        // Converts the first-round operations in tempOperList; the second-round replies are read
        // directly further below.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
            this.tempOperList, errcodeList);
        // ④处理convertObject后的Datainterface类型的输出数据
        int rowlen = outputData.getBussinessParams().getRowParamsCount();
        RowErrors[] rowerrors = null;
        // A trailing row that holds errors is treated as the error row: it is left out of the VB
        // attribute loop, stays in outputData, and its errors are tagged below.
        if (outputData.getBussinessParams().getRowParams(rowlen - 1).getRowErrorsCount()
            > 0) {
            rowlen--;
            rowerrors = outputData.getBussinessParams().getRowParams(rowlen)
                .getRowErrors();
        }

        for (int i = 0; i < rowlen; i++) {
            outputData.getBussinessParams().getRowParams(i).getParam(
                "vbtype").setValue(this.vbtype);
            // For example, with mode 3 a row gets the vbmode3 text, study type SVL and the enable
            // ingress text.
            if (!"".equals(this.vbmode)) {
                outputData.getBussinessParams().getRowParams(i).getParam(
                    "vbswitchtype").setValue(getVBMode(this.vbmode));
                outputData.getBussinessParams().getRowParams(i).getParam(
                    "vbstudytype").setValue(getStudyMode(this.vbmode));

                outputData.getBussinessParams().getRowParams(i).getParam(
                    "ingressfilter").setValue(getIngressStatus(this.vbmode));
            }

            outputData.getBussinessParams().getRowParams(i).getParam(
                "macaddrenable").setValue(this.macenable);
            // 用于分辨是否为VB对应的端口
            outputData.getBussinessParams().getRowParams(i).getParam("isVBData")
                .setValue("1");
        }

        Param param = null;
        if (null != rowerrors && rowerrors.length > 0) {
            for (int i = 0; i < rowerrors.length; i++) {
                param = new Param();
                // Error rows that carry a vbid came from the VB query and get attrid queryvb; all
                // others are tagged as link query errors.
                if (null != rowerrors[i].getParam("vbid")) {
                    param.setName("attrid");
                    param.setValue("queryvb");
                }
                else {
                    param.setName("attrid");
                    param.setValue("queryvblink");
                }

                rowerrors[i].addParam(param);

            }
        }

        int slotID = TEVBInfoListUtil.getSlotID(inputData);
        TEVBInfoList vbInfoList = TENEVBContainer.getInstance(neid, slotID).getVBList(
            neid);
        // Only links of the first VB are listed, matching addNewOperation, which queues port
        // queries for that VB alone.
        ArrayList vbLinkList = vbInfoList.getLinkPorts(this.firstVBId);
        String portid = "0";
        String vbport = "0";
        param = null;
        TELinkPortInfo linkport = null;

        for (int i = 0; i < vbLinkList.size(); i++) {
            linkport = (TELinkPortInfo)vbLinkList.get(i);

            // ⑤添加根据ne、board、vbid、linkid、vbport组装的新的RowParams到列表中
            RowParams rowparam = new RowParams();
            param = new Param("linkid", linkport.getStrPrpValue("linkid"));
            rowparam.addParam(param);

            vbport = linkport.getStrPrpValue("lpNo");
            param = new Param("vbport", vbport);
            rowparam.addParam(param);

            portid = linkport.getStrPrpValue("portId");
            param = new Param("portid", portid);
            rowparam.addParam(param);

            param = new Param("portname", linkport.getStrPrpValue("portName"));
            rowparam.addParam(param);

            param = new Param("direction", linkport.getStrPrpValue("direction"));
            rowparam.addParam(param);

            // Port type, enable and hub-spoke start as "-" and are replaced only when a matching
            // second-round reply is found.
            param = new Param("porttype", "-");
            rowparam.addParam(param);

            param = new Param("portenable", "-");
            rowparam.addParam(param);

            param = new Param("hubspoke", "-");
            rowparam.addParam(param);

            // isVBData 0 marks link rows, which the filling loop below selects.
            param = new Param("isVBData", "0");
            rowparam.addParam(param);

            outputData.getBussinessParams().addRowParams(rowparam);
        }

        // Without second-round queries, the output stays as converted, with the link rows added
        // and the overall message unchanged.
        if (null == operationList || operationList.isEmpty()) {
            return;
        }

        Operation operation = null;
        RowErrors rowerr = null;
        ArrayList errrowList = new ArrayList();
        TENE ne = TEConfigurationDataMgr.getInstance().getNE(neid);
        String nename = ne.getNEName();
        String boardname = "";
        String slotid = "";
        // The second send succeeded, so each failed query becomes an error row and is removed,
        // walking backwards so that removal does not skip entries.
        if (null == secondSendErrRow) {
            for (int i = operationList.size() - 1; i >= 0; i--) {
                operation = (Operation)operationList.get(i);
                if (!(operation.getOutput(0).getFault(0).getCode()).equals("0")) {
                    rowerr = new RowErrors();
                    param = new Param("nename", nename);
                    rowerr.addParam(param);
                    slotid = operation.getInput().getPartValue("slotid");
                    param = new Param("slotid", slotid);
                    rowerr.addParam(param);
                    boardname = TEConfigurationDataMgr.getInstance().getBoard(neid,
                        Integer.parseInt(slotid)).getBoardName();
                    param = new Param("boardname", boardname);
                    rowerr.addParam(param);
                    // Hub-spoke queries are recognized by a vbid input part and port queries by a
                    // port part, giving attrid queryhub or queryportattr.
                    if (operation.getInput().getPart("vbid") != null) {
                        param = new Param("lpNo", operation.getInput().getPartValue(
                            "vbport"));
                        rowerr.addParam(param);
                        param = new Param("attrid", "queryhub");
                        rowerr.addParam(param);
                    }
                    if (operation.getInput().getPart("port") != null) {
                        param = new Param("portid", operation.getInput().getPartValue(
                            "port"));
                        rowerr.addParam(param);
                        param = new Param("attrid", "queryportattr");
                        rowerr.addParam(param);
                    }

                    rowerr.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(Integer.parseInt(operation.getOutput(0)
                            .getFault(0).getCode())));
                    errrowList.add(rowerr);
                    operationList.remove(i);
                }
            }
        }
        else {
            // The second send failed as a whole: the shared error row is filled from the first
            // queued query's slot, tagged as a port attribute error, and no replies are used.
            operation = (Operation)operationList.get(0);
            param = new Param("nename", nename);
            secondSendErrRow.addParam(param);
            slotid = operation.getInput().getPartValue("slotid");
            param = new Param("slotid", slotid);
            secondSendErrRow.addParam(param);
            boardname = TEConfigurationDataMgr.getInstance().getBoard(neid,
                Integer.parseInt(slotid)).getBoardName();
            param = new Param("boardname", boardname);
            secondSendErrRow.addParam(param);
            param = new Param("attrid", "queryportattr");
            secondSendErrRow.addParam(param);
            errrowList.add(secondSendErrRow);
            operationList.clear();
        }

        param = null;
        String porttype = "-";
        String portenable = "-";
        String hubspoke = "-";

        // Fills only the link rows, using the queries that succeeded.
        if (!operationList.isEmpty()) {
            // 用查询结果填充链路行的端口属性
            int paramlen = outputData.getBussinessParams().getRowParamsCount();
            for (int i = 0; i < paramlen; i++) {
                RowParams rowparam = outputData.getBussinessParams().getRowParams(i);
                if (!rowparam.getParam("isVBData").getValue().equals("1")) {
                    portid = rowparam.getParam("portid").getValue();
                    vbport = rowparam.getParam("vbport").getValue();
                    for (int j = 0; j < operationList.size(); j++) {
                        operation = (Operation)operationList.get(j);
                        // Port type and enable replies match a row when their output port equals
                        // the row's portid, and rows with portid 0 are skipped. For example, a row
                        // with portid 17 takes PE_TYPE from the type query whose output port is
                        // 17.
                        if (operation.getCmdid() == GET_PORTTYPE_CMDID) {
                            if (!"0".equals(portid)
                                && portid.equals(operation.getOutput(0).getPartValue(
                                    "port"))) {
                                porttype = operation.getOutput(0).getPartValue("PE_TYPE");

                                rowparam.getParam("porttype").setValue(porttype);
                            }
                        }
                        else if (operation.getCmdid() == GET_PORTENABLE_CMDID) {
                            if (!"0".equals(portid)
                                && portid.equals(operation.getOutput(0).getPartValue(
                                    "port"))) {
                                portenable = operation.getOutput(0).getPartValue(
                                    "ATTR_ETHOVERSDH_MAC_ENABLE");

                                rowparam.getParam("portenable").setValue(portenable);
                            }
                        }
                        else if (operation.getCmdid() == GET_HUBSPOKE_CMDID) {
                            // Hub-spoke replies hold one output per VB port; the first output
                            // whose vbport equals the row's vbport supplies the value.
                            int outputlen = operation.getOutputCount();
                            for (int k = 0; k < outputlen; k++) {
                                if (vbport.equals(operation.getOutput(k).getPartValue(
                                    "vbport"))) {
                                    hubspoke = operation.getOutput(k).getPartValue(
                                        "hubspoke");
                                    rowparam.getParam("hubspoke").setValue(hubspoke);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Collects the tagged first-round errors and the second-round error rows into one trailing
        // row, which is added only when it holds at least one error.
        RowParams rowparam = new RowParams();
        if (rowerrors != null) {
            rowparam.setRowErrors(rowerrors);
        }
        int errlen = errrowList.size();
        for (int i = 0; i < errlen; i++) {
            rowparam.addRowErrors((RowErrors)errrowList.get(i));
        }

        if (0 != rowparam.getRowErrorsCount()) {
            outputData.getBussinessParams().addRowParams(rowparam);
        }

        // Gives message 0 only when no second-round error rows were collected and the converter's
        // code is 0; every other case ends with message 1.
        if (errrowList.isEmpty() && (outputData.getErrorMessage().getErrorcode()).equals(
            "0")) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        }
        else if (errrowList.isEmpty() && (outputData.getErrorMessage().getErrorcode())
            .equals("0")) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
        }
        else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
        }

    }

    /**
     * Modes 1 and 2 give IVL and modes 3 and 4 give SVL; other numbers give an empty string, and a
     * non-numeric mode throws.
     */
    public static String getStudyMode(String vbmode) {
        switch (Integer.parseInt(vbmode)) {
        case 1:
        case 2:
            return "IVL";
        case 3:
        case 4:
            return "SVL";
        default:
            return "";
        }
    }

    /**
     * Modes 1 and 3 give the localized enable text and modes 2 and 4 give disable, read from the
     * same language file as getVBMode; any other number gives an empty string.
     */
    public static String getIngressStatus(String vbmode) {
        TEResourceUtil res = null;
        StringBuffer filePath = new StringBuffer(FILE_NAME).append(
            TESysManagerBean.getInstance().getlanguage()).append(".ini");

        res = TEResourceUtil.getInstance(filePath.toString());
        switch (Integer.parseInt(vbmode)) {
        case 1:
        case 3:
            return res.getString("enable");
        case 2:
        case 4:
            return res.getString("disable");
        default:
            return "";
        }
    }

}
