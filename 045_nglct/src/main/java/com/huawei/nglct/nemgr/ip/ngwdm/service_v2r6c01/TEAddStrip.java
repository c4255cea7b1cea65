/*
 * Creates a QinQ inner link and a matching external link on one board as a single two-command
 * batch to the network element. The external link gets the source and sink values swapped. A
 * request whose operateType is "addsvlanbi" is handed to another creator instead. After the batch
 * succeeds, it optionally sets the inner link's C-VLAN/S-VLAN priority, writes an operation log,
 * and in integrated status sends a creation notice for the newly appeared EVPLs. neID, slotID,
 * srcPort and snkPort are filled by performBussinessProcess and later read by setVlanPri and
 * operationDescribtion, so those two rely on it running first.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.service_v2r6c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.ethxc.TEEthXCNoticeMgr;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.ethxc.TEEthXCUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.service.db.TECreateBIAddSVlanBean;
import com.huawei.nglct.nemgr.ip.ngwdm.service.db.TECreateEVPLDBHandler;
import com.huawei.nglct.nemgr.ip.ngwdm.service.db.TELinkIDGenerator;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherEVPLMOPO;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 创建剥离子功能类。一起下发一条QinQ内部链接和一条源目的互换的QinQ外部链接，并按需设置链接优先级。
 */
@SuppressWarnings("deprecation")
public class TEAddStrip implements TENEMgrInterface {
    /**
     * 输出内容
     */
    private Datainterface outputData = new Datainterface();

    /**
     * 行错误列表
     */
    private List<RowErrors> rowErrorList = new ArrayList<RowErrors>();

    /*
     * 网元ID
     */
    private int neID = -1;

    /*
     * 板卡ID
     */
    private int slotID = -1;

    /**
     * 源端口
     */
    private int srcPort = -1;

    /*
     * 目的端口
     */
    private int snkPort = -1;

    /*
     * InLink业务标识
     */
    public static final String TYPE_QINQINLINKSL = "6";

    /*
     * Double InLink业务标识
     */
    public static final String TYPE_QINQINLINKSL_DOUBLE = "7";

    /**
     * TEAddStrip执行主入口
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        // Kept in a field because setVlanPri sends its commands to this.neID.
        neID = neid;
        // Error code 0 is set up front so a run that succeeds returns it; later failures overwrite
        // this message.
        ErrorMessage bigErr = TEErrorResourceUtil.getErrorMessage(0);
        this.outputData.setErrorMessage(bigErr);
        RowParams rowParams = inputData.getBussinessParams().getRowParams()[0];
        // Stored in fields for the log text; a missing or non-numeric value throws here before any
        // command is sent.
        srcPort = Integer.parseInt(rowParams.getParam("srcPort").getValue());
        snkPort = Integer.parseInt(rowParams.getParam("snkPort").getValue());
        Param[] paramArr = rowParams.getParam();
        // Null when the row has no operateType parameter at all.
        String operateType = (null == rowParams.getParam("operateType")) ? null
            : rowParams.getParam("operateType").getValue();
        // 双向添加SVlan交由TECreateBIAddSVlanBean处理
        if ("addsvlanbi".equalsIgnoreCase(operateType)) {
            TECreateBIAddSVlanBean addSVlanBIBean = new TECreateBIAddSVlanBean(neid, user, ipAddress);
            return addSVlanBIBean.createEVPL(subFunc, inputData, memeryData);
        }
        // Scans from index 1, so the first parameter is never read; tempSlotID stays -1 if no
        // slotID is present.
        int tempSlotID = -1;
        int len = paramArr.length;
        for (int i = 1; i < len; i++) {
            String name = paramArr[i].getName();
            String value = paramArr[i].getValue();
            if (name.equalsIgnoreCase("slotID")) {
                tempSlotID = Integer.parseInt(value);
                break;
            }
        }

        List<Integer> oldLinkIDList = new ArrayList<Integer>();
        TELinkIDGenerator lineIDGenerator = new TELinkIDGenerator();
        // Snapshots the link IDs already generated on this slot before creation, so the notice
        // step can tell which EVPLs are new.
        if (isNeedSendCreateNtf()) {
            lineIDGenerator.init(neid, tempSlotID);
            oldLinkIDList = lineIDGenerator.getGeneratedLinkIDList();
        }
        /* 保存配置数据命令列表 */
        ArrayList operList = new ArrayList();
        Operation oper = null;
        Param param = rowParams.getParam("operateType");
        // Any operateType parameter other than "addsvlanbi" (handled above) selects the
        // double-VLAN command pair; only its presence matters.
        if (null != param) {
            /* 创建内部链接 */
            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_ADD_QINQINLINK_DOUBLEVLAN");
        } else {
            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_ADD_QINQINLINK_SINGLEVLAN");
        }
        Input input = oper.getInput();
        int operLen = paramArr.length;
        // Copies every row parameter after the first into the inner-link command by name. slotID
        // is also stored in the field, and its key is "slotid" for the double-VLAN command but
        // "slotID" for the single one. linkID is replaced rather than copied.
        for (int i = 1; i < operLen; i++) {
            String name = paramArr[i].getName();
            String value = paramArr[i].getValue();
            if (name.equalsIgnoreCase("slotID")) {
                slotID = Integer.parseInt(value);
                if (null != param) {
                    input.setPartValue("slotid", value);
                } else {
                    input.setPartValue("slotID", value);
                }
            } else {
                if (name.equalsIgnoreCase("linkID")) {
                    int linkID = 0;
                    // In integrated status the generator assigns the ID; otherwise 0 is sent.
                    if (TESysManagerBean.getInstance().isIntegratedStatus()) {
                        linkID = lineIDGenerator.generateLinkID();
                        input.setPartValue(name, String.valueOf(linkID));
                    } else {
                        linkID = 0;
                        input.setPartValue(name, String.valueOf(linkID));
                    }
                } else {
                    input.setPartValue(name, value);
                }

            }
        }
        // 创建内部链接，先不下发命令，等E-LINK创建完以后，一起下发命令

        operList.add(oper.clone());
        if (null != param) {
            /* 创建外部链接 */
            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_ADD_QINQELINK_DOUBLEVLAN");
        } else {
            /* 创建外部链接 */
            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_ADD_QINQELINK_SINGLEVLAN");
        }

        input = oper.getInput();
        // The external link reads slotID directly by name, with the same key spelling split as the
        // inner link.
        if (null != param) {
            input.setPartValue("slotid", rowParams.getParam("slotID").getValue());
        } else {
            input.setPartValue("slotID", rowParams.getParam("slotID").getValue());
        }
        // 集成状态下由生成器分配链接ID，否则为0
        int linkID = 0;
        // A second generator call, so in integrated status the external link receives its own ID
        // after the inner link's.
        if (TESysManagerBean.getInstance().isIntegratedStatus()) {
            linkID = lineIDGenerator.generateLinkID();
        } else {
            linkID = 0;
        }
        input.setPartValue("linkID", String.valueOf(linkID));
        // 源端的目的参数作为外部链接的源端，源端的源参数作为外部链接的目的端
        input.setPartValue("srcPort", rowParams.getParam("snkPort").getValue());
        // For example, an input of srcPort 1/srcSVlan 100 and snkPort 2/snkSVlan 200 becomes an
        // external link from port 2 (S-VLAN 200) to port 1 (S-VLAN 100).
        input.setPartValue("srcCVlan", rowParams.getParam("snkCVlan").getValue());
        input.setPartValue("srcSVlan", rowParams.getParam("snkSVlan").getValue());
        input.setPartValue("snkPort", rowParams.getParam("srcPort").getValue());
        input.setPartValue("snkCVlan", rowParams.getParam("srcCVlan").getValue());
        input.setPartValue("snkSVlan", rowParams.getParam("srcSVlan").getValue());
        // oper外部链接创建命令对象结束
        operList.add(oper.clone());

        // 命令列表中把内部链接创建和外部链接创建命令发送
        OperationResult resultStrip = TENECommMgr.getInstance().sendCommand(neid, operList, 10);
        // 判断命令发送后返回值是否正常
        if (0 != resultStrip.retCode) {
            // 若命令发送失败，取得资源文件中故障描述信息。并填写到outputData中
            bigErr = TEErrorResourceUtil.getErrorMessage(resultStrip.retCode);
            // A failed send does not return here, so a fault found below can replace this message,
            // and the priority, log and notice steps still run when none is found.
            outputData.setErrorMessage(bigErr);
        }
        // Both operations, the internal and the external link, are checked for faults; a failed
        // send still falls through to this check.
        for (int k = 0; k < operList.size(); k++) {
        Operation tmpOperStrip = (Operation) operList.get(k);
        Output[] outputArrStrip = tmpOperStrip.getOutput();
        int outputLen = outputArrStrip.length;
        // 检查内部链接命令返回的错误码

        for (int i = 0; i < outputLen; i++) {
            Output output = outputArrStrip[i];
            Fault[] faultArr = output.getFault();
            int faultLen = faultArr.length;
            for (int j = 0; j < faultLen; j++) {
                Fault fault = faultArr[j];
                // The first non-zero fault code in either command ends the method. It logs the
                // code, records a row error and returns with that code's message, so priority,
                // logging and the notice are skipped.
                int code = Integer.parseInt(fault.getCode());
                if (0 != code) {
                    // 打印日志
                    TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neid, code));
                    RowErrors rowError = new RowErrors();
                    // The error object name is the NE ID concatenated with "ADD SVLAN", for
                    // example 12 gives "12ADD SVLAN".
                    Param errorParam = new Param("errorBbj", neid + "ADD SVLAN");
                    rowError.addParam(errorParam);
                    rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, code));
                    rowErrorList.add(rowError);
                    bigErr = TEErrorResourceUtil.getErrorMessage(code);
                    outputData.setErrorMessage(bigErr);
                    return outputData;
                }
            }
        }
        }

        // 为链接设置优先级
        String cVlanPri = rowParams.getParam("cVlanPri").getValue();
        // Priority is set only when cVlanPri is present and non-empty; sVlanPri is read inside
        // setVlanPri without a check.
        if ((null != cVlanPri) && !("").equals(cVlanPri)) {
            setVlanPri(rowParams);
        }
        // Always true here, so every run that gets past the fault check is logged, including one
        // whose send returned a non-zero retCode.
        if (isNeedOperationlog()) {
            writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
        }
        if (isNeedSendCreateNtf()) {
            // Reads the slot's EVPLs not in the earlier link-ID snapshot, reorders them by the
            // generator, and notifies only when at least one exists.
            List<TEEtherEVPLMOPO> evplMOList = TECreateEVPLDBHandler.getCreatedEVPL(neid, tempSlotID, oldLinkIDList);
            evplMOList = TECreateEVPLDBHandler.sortByGenerator(evplMOList, lineIDGenerator);
            if (!evplMOList.isEmpty()) {
                TEEthXCNoticeMgr.sendCreateNtf(TEEthXCUtil.poEthXC2AsnEthXC(neid, tempSlotID, evplMOList));
            }
        }
        // May carry an error message set by setVlanPri even though the links were created.
        return this.outputData;
    }

    /**
     * 是否需要发送创建EVPL资源变化通知。
     *
     * @return 集成状态下返回{@code true}，否则返回{@code false}
     */
    protected boolean isNeedSendCreateNtf() {
        // Overridable hook; the base answer follows the integrated-status flag, the same flag that
        // controls link-ID generation.
        boolean isNeed = false;
        if (TESysManagerBean.getInstance().isIntegratedStatus()) {
            isNeed = true;
        }
        return isNeed;
    }

    /*
     * 为剥离子链接设置优先级
     *
     * @param rowParam 剥离子对应的EVPL
     */
    @SuppressWarnings({"rawtypes", "unused"})
    private void setVlanPri(RowParams rowParam) {
        // Holds matched link IDs; only the first slot is ever filled because the search stops
        // after one match.
        String[] linkID = new String[2];
        int count = 0;
        ArrayList operList = new ArrayList();
        Operation oper = TECreateObjectFactory.getOperation(this.neID, "NSCMD_ETHN_GET_QINQLINK");
        Input input = oper.getInput();
        // Uses the slotID field recorded while building the inner-link command.
        input.setPartValue("slotID", "" + slotID);
        input.setPartValue("linkID", "0");
        operList.add(oper);
        // 获取所在板卡的所有的剥离子
        OperationResult result = TENECommMgr.getInstance().sendCommand(this.neID, operList, 10);
        // A failed query returns silently, leaving outputData unchanged and no priority set.
        if (0 != result.retCode) {
            return;
        }
        Operation tmpOper = (Operation) operList.get(0);
        Output[] outputArrs = tmpOper.getOutput();
        int len = outputArrs.length;
        for (int i = 0; i < len; i++) {
            Output output = outputArrs[i];
            Fault[] faultArr = output.getFault();
            int len2 = faultArr.length;
            for (int j = 0; j < len2; j++) {
                Fault fault = faultArr[j];
                int faultCode = Integer.parseInt(fault.getCode());
                // A query fault is logged and added to the row errors, but outputData keeps its
                // current message.
                if (0 != faultCode) {
                    TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neID, faultCode));
                    RowErrors rowError = new RowErrors();
                    Param errorParam = new Param("errorBbj", neID + "ADD SVLAN");
                    rowError.addParam(errorParam);
                    rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, faultCode));
                    this.rowErrorList.add(rowError);
                    return;
                }
            }
            Part[] partArr = output.getPart();
            // 过滤剥离子
            String linkType = Definitions.getParam(partArr, "linkType").getValue();
            // Keeps only links whose type string is "6" or "7" (the two inner-link types declared
            // above); all others are skipped.
            if (!TYPE_QINQINLINKSL.equals(linkType) && !TYPE_QINQINLINKSL_DOUBLE.equals(linkType)) {
                continue;
            }
            // 按端口和SVlan匹配本次创建的剥离子
            String srcPort = Definitions.getParam(partArr, "srcPort").getValue();
            // Each of the link's source and sink port and S-VLAN must equal either the request's
            // source or sink value. This lets the check accept the link in either direction, for
            // example request ports 1/2 match a link from 2 to 1.
            if (!(rowParam.getParam("srcPort").getValue().equals(srcPort))
                && !(rowParam.getParam("snkPort").getValue().equals(srcPort))) {
                continue;
            }
            String snkPort = Definitions.getParam(partArr, "snkPort").getValue();
            if (!(rowParam.getParam("srcPort").getValue().equals(snkPort))
                && !(rowParam.getParam("snkPort").getValue().equals(snkPort))) {
                continue;
            }
            String srcSVlan = Definitions.getParam(partArr, "srcSVlan").getValue();
            if (!(rowParam.getParam("srcSVlan").getValue().equals(srcSVlan))
                && !(rowParam.getParam("snkSVlan").getValue().equals(srcSVlan))) {
                continue;
            }
            String snkSVlan = Definitions.getParam(partArr, "snkSVlan").getValue();
            if (!(rowParam.getParam("srcSVlan").getValue().equals(snkSVlan))
                && !(rowParam.getParam("snkSVlan").getValue().equals(snkSVlan))) {
                continue;
            }
            // The first matching link is taken and the scan stops, even if more links would match.
            linkID[count] = Definitions.getParam(partArr, "linkID").getValue();
            if (1 == ++count) {
                break;
            }
        }
        // With no matching link the priority command is not sent.
        if (0 == count) {
            return;
        }
        ArrayList operListPri = new ArrayList();
        // This command uses the key "slotid" and sets both priorities on the one matched link.
        Operation operPri1 = TECreateObjectFactory.getOperation(this.neID, "NSCMD_ETHN_SET_QINQINLINKDEFVLANPRI");
        Input inputPri1 = operPri1.getInput();
        inputPri1.setPartValue("slotid", "" + slotID);
        inputPri1.setPartValue("linkID", linkID[0]);
        inputPri1.setPartValue("cVlanPri", rowParam.getParam("cVlanPri").getValue());
        inputPri1.setPartValue("sVlanPri", rowParam.getParam("sVlanPri").getValue());
        operListPri.add(operPri1);
        OperationResult resultPri = TENECommMgr.getInstance().sendCommand(this.neID, operListPri, 10);
        // A send failure overwrites outputData's message with the returned code's description and
        // stops.
        if (0 != resultPri.retCode) {
            // 若命令发送失败，取得资源文件中故障描述信息。并填写到outputData中
            ErrorMessage bigErr = TEErrorResourceUtil.getErrorMessage(resultPri.retCode);
            this.outputData.setErrorMessage(bigErr);
            return;
        }
        int size = operListPri.size();
        // There is one command in the list, so this loop runs once; any non-zero fault sets both a
        // "Set Priority" row error and the overall message.
        for (int n = 0; n < size; n++) {
            Operation tmpOperPri = (Operation) operListPri.get(0);
            outputArrs = tmpOperPri.getOutput();
            for (int i = 0, len1 = outputArrs.length; i < len1; i++) {
                Output output = outputArrs[i];
                Fault[] faultArr = output.getFault();
                for (int j = 0, len2 = faultArr.length; j < len2; j++) {
                    Fault fault = faultArr[j];
                    int code = Integer.parseInt(fault.getCode());
                    if (0 != code) {
                        TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neID, code));
                        RowErrors rowError = new RowErrors();
                        Param errorParam = new Param("errorBbj", neID + "Set Priority");
                        rowError.addParam(errorParam);
                        rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, code));
                        this.rowErrorList.add(rowError);
                        ErrorMessage bigErr = TEErrorResourceUtil.getErrorMessage(code);
                        outputData.setErrorMessage(bigErr);
                        return;
                    }
                }
            }
        }
    }

    /**
     * 设置操作是否需要记录日志。
     *
     * @return 控制子功能是否需要操作日志标志，此处始终为true
     */
    public boolean isNeedOperationlog() {
        return true;
    }

    /**
     * 记录TEAddStrip的操作日志。
     * 
     * @param neid 操作网元的ID。
     * @param subfunc 主功能和子功能。
     * @param inputData 输入参数的值。
     * @param user 操作用户名。
     * @param ipAddress 设置发起者IP。
     * @param outputData 输出参数的值
     */
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
        Datainterface outputData) {
        // Final copies so the anonymous logger below can capture them.
        final int stripNeid = neid;
        final Datainterface stripInputData = inputData;
        // The logger subclass supplies its description by calling back into this instance, so the
        // text uses this object's port and slot fields.
        TEWriteLogCommonImpl teWriteLog = new TEWriteLogCommonImpl() {
            /**
             * 获取操作日志描述。
             */
            @Override
            public String getOperationDescribtion() {
                return TEAddStrip.this.operationDescribtion(stripNeid, stripInputData);
            }
        };
        teWriteLog.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }

    /**
     * 获取操作日志描述。
     *
     * @param neID 操作网元的ID
     * @param inputData 输入参数的值
     * @return 操作日志描述
     */
    private String operationDescribtion(int neID, Datainterface inputData) {
        // Builds "board:<name>,srcPort:<name>,snkPort:<name>" from localized labels, then appends
        // any VLAN lists and an optional direction note.
        StringBuffer operDesc = new StringBuffer();
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();

        String srcPortName = "";
        // Ports below 32768 are named PORTn; higher values are named VCTRUNK with 32768
        // subtracted, for example 32770 gives VCTRUNK2 and 5 gives PORT5.
        if (32768 > this.srcPort) {
            srcPortName = "PORT" + this.srcPort;
        } else {
            srcPortName = "VCTRUNK" + (this.srcPort - 32768);
        }
        String snkPortName = "";
        if (32768 > this.snkPort) {
            snkPortName = "PORT" + this.snkPort;
        } else {
            snkPortName = "VCTRUNK" + (this.snkPort - 32768);
        }

        StringBuffer filePath = new StringBuffer(20);
        // 取得当前网元版本
        String devVersion = configurDataMgr.getNE(neID).getDevPkgVersion();
        filePath.append(TEPathManager.PACKAGE_PATH).append(devVersion).append(File.separator)
            .append(TEPathManager.RESOURCE_PROFILE_PATH).append("ip").append(File.separator)
            .append("ethernetInfo_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEResourceUtil.getInstance(filePath.toString());
        // The board name comes from the slotID field, not from this method's inputData.
        operDesc.append(res.getString("board")).append(':').append(TEBoardUtil.getShelfBoardName(neID, this.slotID))
            .append(',').append(res.getString("srcPort")).append(':').append(srcPortName).append(',')
            .append(res.getString("snkPort")).append(':').append(snkPortName);
        RowParams firstRowParams = inputData.getBussinessParams().getRowParams(0);
        String operationLog1 = "";
        String operationLog2 = "";
        String operationLog3 = "";
        String operationLog4 = "";
        // A VLAN field is listed only if the first row has it and its value is not 65535. That
        // first row's value decides inclusion for every row.
        if (null != firstRowParams.getParam("srcCVlan")
            && 65535 != Integer.parseInt(firstRowParams.getParam("srcCVlan").getValue())) {
            // 源端CVlan标签
            operationLog1 = "," + res.getString("src_CVlan") + ":";
        }
        if (null != firstRowParams.getParam("snkCVlan")
            && 65535 != Integer.parseInt(firstRowParams.getParam("snkCVlan").getValue())) {
            // 目的端CVlan标签
            operationLog2 = "," + res.getString("snk_CVlan") + ":";
        }
        if (null != firstRowParams.getParam("srcSVlan")
            && 65535 != Integer.parseInt(firstRowParams.getParam("srcSVlan").getValue())) {
            // 源端SVlan标签
            operationLog3 = "," + res.getString("src_SVlan") + ":";
        }
        if (null != firstRowParams.getParam("snkSVlan")
            && 65535 != Integer.parseInt(firstRowParams.getParam("snkSVlan").getValue())) {
            // 目的端SVlan标签
            operationLog4 = "," + res.getString("snk_SVlan") + ":";
        }

        // When the second row is the reverse of the first (its ports crossed), only every second
        // row is read, so each reverse pair is listed once.
        int len = 1;
        if (len < inputData.getBussinessParams().getRowParamsCount()) {
            RowParams secondRowParams = inputData.getBussinessParams().getRowParams(1);
            if ((this.srcPort == Integer.parseInt(secondRowParams.getParam("snkPort").getValue()))
                && (this.snkPort == Integer.parseInt(secondRowParams.getParam("srcPort").getValue()))) {
                len = 2;
            }
        }
        StringBuffer operationLog1Buffer = new StringBuffer(operationLog1);
        StringBuffer operationLog2Buffer = new StringBuffer(operationLog2);
        StringBuffer operationLog3Buffer = new StringBuffer(operationLog3);
        StringBuffer operationLog4Buffer = new StringBuffer(operationLog4);
        // Steps by len, so with 3 rows and len 2 only rows 0 and 2 are read; each appended value
        // is prefixed with a comma.
        for (int i = 0, size = inputData.getBussinessParams().getRowParamsCount() - 1; i <= size; i += len) {
            RowParams rowParams = inputData.getBussinessParams().getRowParams(i);
            if (!"".equals(operationLog1)) {
                // 获取源端CVlan
                String srcCVlan = rowParams.getParam("srcCVlan").getValue();
                operationLog1Buffer.append(',').append(srcCVlan);
            }
            if (!"".equals(operationLog2)) {
                // 获取目的端CVlan
                String snkCVlan = rowParams.getParam("snkCVlan").getValue();
                operationLog2Buffer.append(',').append(snkCVlan);
            }
            if (!"".equals(operationLog3)) {
                // 获取源端SVlan
                String srcSVlan = rowParams.getParam("srcSVlan").getValue();
                operationLog3Buffer.append(',').append(srcSVlan);
            }
            if (!"".equals(operationLog4)) {
                // 获取目的端SVlan
                String snkSVlan = rowParams.getParam("snkSVlan").getValue();
                operationLog4Buffer.append(',').append(snkSVlan);
            }
        }
        operationLog1 = operationLog1Buffer.toString();
        operationLog2 = operationLog2Buffer.toString();
        operationLog3 = operationLog3Buffer.toString();
        operationLog4 = operationLog4Buffer.toString();
        // Drops the comma right after each label, for example ",label:,100,200" becomes
        // ",label:100,200"; an empty list stays empty.
        operDesc.append(operationLog1.replaceFirst(":,", ":")).append(operationLog2.replaceFirst(":,", ":"))
            .append(operationLog3.replaceFirst(":,", ":")).append(operationLog4.replaceFirst(":,", ":"));
        // 两行互为反向EVPL时追加业务方向描述
        if (2 == len) {
            // The direction note is added only when reverse pairs were detected.
            operDesc.append(',').append(res.getString("serviceDirection1"));
        }
        return operDesc.toString();
    }

}
