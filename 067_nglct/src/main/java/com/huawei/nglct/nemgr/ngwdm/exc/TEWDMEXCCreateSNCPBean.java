/*
 * Creates an SNCP protection group on one network element from a single form submission and
 * reports a combined result. performBussinessProcess sorts the submitted rows and parses the
 * basicInfo row into three holders. It loads the ODU2 connections that already exist, then calls
 * doCreateEXCSNCP. That method queries the group IDs in use, picks a free one, adds the group and
 * configures its work and protect cross-connect parameters. It then optionally sets the OTN level,
 * verifies, auto-creates ODU2 connections on two board types and sets revertive, SD and delay
 * parameters. Each step writes into shared instance state (the allSuccess and allFailed flags,
 * rowErrorList and the returned Datainterface), and the summary message, row errors and operation
 * log are assembled from that state afterwards.
 */
package com.huawei.nglct.nemgr.ngwdm.exc;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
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
 * <pre>
 * 创建SNCP保护组
 * </pre>
 */

public class TEWDMEXCCreateSNCPBean implements TENEMgrInterface {
    // 保护单元类型:1-保护单元,2-工作单元
    private static final int PROTECT_UNIT = 1;

    /**
     * Sent as pctUnit to select the working side of the pair; the work cross-connect entry and the
     * work delay-time command use this value, while PROTECT_UNIT selects the protection side.
     */
    private static final int WORK_UNIT = 2;

    /**
     * Returned by performBussinessProcess. Transport failures may set its error message part-way
     * through, but performBussinessProcess always overwrites that message with the summary chosen
     * from the flags.
     */
    Datainterface rtnDatainterface = new Datainterface();

    /**
     * Receives a single RowParams holding every collected row error; it is attached to the result
     * only when allSuccess is false.
     */
    BussinessParams rtnBParams = new BussinessParams();

    // 记录创建后成功标志
    private boolean allSuccess = true;

    // 记录创建后失败标志
    private boolean allFailed = true;

    /**
     * IDs reported by the element as pgno values; getPctGroupID scans this list for a free ID. It
     * is cleared when a basicInfo row is parsed, so the scan reflects the element's current
     * groups.
     */
    private ArrayList usedPgIDList = new ArrayList();

    /**
     * Each failed step appends a RowErrors whose errorBbj param names the element and the step;
     * performBussinessProcess copies them all into one RowParams.
     */
    ArrayList rowErrorList = new ArrayList();

    // REVERTIVE:回切
    private static final int REVERTIVE = 1;

    /**
     * Part name used twice: as the query input, set to "0", and to read each existing group ID
     * from the query outputs.
     */
    private static final String PROTECT_ID = "pgno";

    // 达到最大的保护组数目
    private static final int REACHE_MAX_NUM_PG = 78338;

    // 查询结果集为空
    private static final int RESULT_IS_NULL = 38662;

    /**
     * Set from the neid argument at the start of performBussinessProcess; every command, resource
     * lookup and board query in the helpers addresses this element.
     */
    private int neID = -1;

    // 页面基本信息封装(保护组信息)
    private PctInfo pctInfo = new PctInfo();

    // 工作通道数据封装
    private WorkObjectInfo workOjectInfo = new WorkObjectInfo();

    // 保护组配置参数封装
    private ExcObjectInfo excObjectInfo = new ExcObjectInfo();

    /**
     * Compared in isAutoCreateBoard; only this board type and the next one trigger automatic ODU2
     * connection creation.
     */
    private static final int BOARD_TN12NS2 = 1199;

    private static final int BOARD_TN11ND2 = 1200;

    // 固定连接类型
    private static final String FIXED_STATUS = "1";

    // 业务类型
    // ODU1
    private static final int SERVICE_TYPE_ODU1 = 529;

    // ODU2
    private static final int SERVICE_TYPE_ODU2 = 530;

    // 已使用的ODU2连接关系列表
    private List excOdu2AndNoFixed = null;

    // 取得保护组ID
    public int getPctGroupID() {
        // Scans IDs 1 to 512 in order and returns the first whose string form is absent from
        // usedPgIDList. With "1", "2" and "4" present the result is 3; with all 512 present it
        // stays -1, which doCreateEXCSNCP reports as the maximum-group error.
        int pctGroupID = -1;
        for (int i = 1; i <= 512; i++) {
            if (!usedPgIDList.contains(String.valueOf(i))) {
                pctGroupID = i;
                break;
            }
        }
        return pctGroupID;
    }

    // 创建SNCP保护组
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        // Stored in the field first, because doCreateEXCSNCP and its helpers read the field rather
        // than a parameter.
        this.neID = neid;
        // 页面信息封装
        RowParams[] rParamsArr = inputData.getBussinessParams().getRowParams();
        ArrayList sdCdnRowParamList = new ArrayList();
        ArrayList sfCdnRowParamList = new ArrayList();
        // A separate local copy parsed from the basicInfo row; it is used only for the summary
        // message and the operation log, while the commands use the field set above.
        int neID = -1;
        // Rows are routed by their rowName param, compared case-insensitively; rows with any other
        // name are ignored.
        for (int i = 0, len = rParamsArr.length; i < len; i++) {
            if (rParamsArr[i].getParam("rowName").getValue().equalsIgnoreCase("basicInfo")) {
                neID = Integer.parseInt(rParamsArr[i].getParam("neID").getValue());
                // Reset before parsing so IDs left from an earlier call do not hide free IDs.
                if (!usedPgIDList.isEmpty()) {
                    usedPgIDList.clear();
                }
                // 基本信息封装
                pctInfo.parserParam(rParamsArr[i]);
                // 工作服务信息封装
                workOjectInfo.parseParam(rParamsArr[i]);
                // 业务服务配置信息封装
                excObjectInfo.parseParam(rParamsArr[i]);
            }
            else if (rParamsArr[i].getParam("rowName").getValue().equalsIgnoreCase("SDCondition")) {
                sdCdnRowParamList.add(rParamsArr[i]);
            }
            else if (rParamsArr[i].getParam("rowName").getValue().equalsIgnoreCase("SFCondition")) {
                sfCdnRowParamList.add(rParamsArr[i]);
            }
        }
        // 获取所有已经创建的连接关系(ODU2)
        excOdu2AndNoFixed = TEWDMEXCUtil.getAllODU2EXC(neid, true);
        // 批量参数创建SNCP保护组
        doCreateEXCSNCP(pctInfo, workOjectInfo, excObjectInfo, sdCdnRowParamList, sfCdnRowParamList);
        // Summary choice: allSuccess gives message code 0, otherwise allFailed gives code 2,
        // otherwise the mixed code 1. Because both flags start true, a run that fails before any
        // step clears allFailed is reported as all failed.
        if (allSuccess) {
            rtnDatainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));
        }
        else if (allFailed) {
            rtnDatainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 2));
        }
        else {
            rtnDatainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 1));
        }
        // 把每次循环检测不成功的错误结果组装到返回数据中
        if (!allSuccess) {
            // All row errors go into one RowParams, so the caller sees a single error row listing
            // each failed step.
            RowParams rowParams = new RowParams();
            for (Object rowError : rowErrorList) {
                rowParams.addRowErrors((RowErrors) rowError);
            }
            rtnBParams.addRowParams(rowParams);
            rtnDatainterface.setBussinessParams(rtnBParams);
        }
        // 记日志
        if (isNeedOperationlog()) {
            // isNeedOperationlog returns true, so every call is logged, failed ones included.
            writeLog(neID, subFunc, inputData, user, ipAddress, rtnDatainterface);
        }

        return rtnDatainterface;
    }

    /**
     * 创建SNCP保护组
     *
     * @param pctInfo
     *            保护组基本信息
     * @param workOjectInfo
     *            工作通道信息
     * @param excObjectInfo
     *            保护组配置参数
     * @param sdList
     *            SD条件行
     * @param sfList
     *            SF条件行
     */
    public void doCreateEXCSNCP(PctInfo pctInfo, WorkObjectInfo workOjectInfo, ExcObjectInfo excObjectInfo, List sdList,
        List sfList) {
        try {
            /*
             * 获得保护组列表
             */
            ArrayList operListPGID = new ArrayList();
            // First step: query the existing protection pairs with pgno set to 0.
            Operation operPGID = TECreateObjectFactory.getOperation(neID, "NSCMD_OPS_GET_WXCPS_PROTPAIR");
            Input inputPGID = operPGID.getInput();
            inputPGID.setPartValue(PROTECT_ID, "0");
            operListPGID.add(operPGID);
            OperationResult resultPGID = TENECommMgr.getInstance().sendCommand(neID, operListPGID, 10);
            // A nonzero retCode means the exchange itself failed. Only the message is set and no
            // row error is added, so the summary in performBussinessProcess later replaces this
            // message.
            if (resultPGID.retCode != 0) {
                rtnDatainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, resultPGID.retCode));
                allSuccess = false;
                return;
            }
            // Outputs are read from the queued Operation after sendCommand returns, so the call
            // fills them in place.
            Operation tmpOperPGID = (Operation) operListPGID.get(0);
            Output[] outputArrPGID = tmpOperPGID.getOutput();
            for (int i = 0, len = outputArrPGID.length; i < len; i++) {
                Output outputPGID = outputArrPGID[i];
                Fault[] faultArrPGID = outputPGID.getFault();
                int code = -1;
                for (int j = 0, len2 = faultArrPGID.length; j < len2; j++) {
                    Fault fault = faultArrPGID[j];
                    code = Integer.parseInt(fault.getCode());
                    // RESULT_IS_NULL is accepted alongside 0, so an element with no groups yet is
                    // not an error; any other code aborts before an ID is chosen.
                    if ((code != 0) && (code != RESULT_IS_NULL)) {
                        TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neID, code));
                        allSuccess = false;
                        RowErrors rowError = new RowErrors();
                        // errorBbj joins the element ID with a step label; for element 7 it reads
                        // "7Create SNCP".
                        Param errorParam = new Param("errorBbj", neID + "Create SNCP");
                        rowError.addParam(errorParam);
                        rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, code));
                        rowErrorList.add(rowError);
                        return;
                    }
                }
                Part[] partArr = outputPGID.getPart();
                Part part = Definitions.getParam(partArr, PROTECT_ID);
                // Each output's pgno is recorded, including outputs whose fault code was
                // RESULT_IS_NULL.
                usedPgIDList.add(part.getValue());
            }
            /*
             * 构造保护组ID
             */
            int groupID = getPctGroupID();
            // -1 means IDs 1 to 512 are all taken; the error is reported with the same code as
            // REACHE_MAX_NUM_PG.
            if (-1 == groupID) {
                TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neID, 78338));
                allSuccess = false;
                RowErrors rowError = new RowErrors();
                Param errorParam = new Param("errorBbj", neID + "Create SNCP");
                rowError.addParam(errorParam);
                rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 78338));
                rowErrorList.add(rowError);
                return;
            }
            /*
             * 设置各个保护通路（新增保护组）
             */
            Operation oper;
            ArrayList operList = new ArrayList();
            // 新增保护组
            oper = TECreateObjectFactory.getOperation(neID, "NSCMD_OPS_ADD_WXCPS_PROTPAIR");
            Input input = oper.getInput();
            input.setPartValue("pctGroupID", String.valueOf(groupID)); // 保护组ID
            input.setPartValue("pctType", String.valueOf(pctInfo.getPctType())); // 保护组类型
            // A clone is queued, so the results are read from the list element rather than from
            // oper.
            operList.add(oper.clone());
            OperationResult result = TENECommMgr.getInstance().sendCommand(neID, operList, 10);
            // On transport failure a verify is still sent to the element before returning, and its
            // result is ignored.
            if (result.retCode != 0) {

                allSuccess = false;
                rtnDatainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, result.retCode));
                TENEListUtils.sendVerify(neID);
                return;
            }
            Operation tmpOper = (Operation) operList.get(0);
            Output[] outputArr = tmpOper.getOutput();
            // The remaining configuration runs inside the fault loop of the add response, so it is
            // performed once for each zero fault code; the first nonzero code stops the whole
            // process.
            for (int j = 0, len1 = outputArr.length; j < len1; j++) {
                Output output = outputArr[j];
                Fault[] faultArr = output.getFault();
                for (int k = 0, len2 = faultArr.length; k < len2; k++) {
                    Fault fault = faultArr[k];
                    int code = Integer.parseInt(fault.getCode());
                    if (code != 0) {
                        TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neID, code));
                        allSuccess = false;
                        RowErrors rowError = new RowErrors();
                        Param errorParam = new Param("errorBbj", neID + "Create SNCP");
                        rowError.addParam(errorParam);
                        rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, code));
                        rowErrorList.add(rowError);
                        return;
                    }
                    /*
                     * 配置业务，工作
                     */
                    ArrayList operList2 = buidlSNCPServiceConfigOperstion(pctInfo, workOjectInfo, groupID);
                    OperationResult result2 = TENECommMgr.getInstance().sendCommand(neID, operList2, 10);
                    // On transport failure a verify decides whether to stop. A nonzero verify
                    // result returns with the send's code as the message; a zero result lets the
                    // per-operation codes below be examined.
                    if (result2.retCode != 0) {
                        int code2 = TENEListUtils.sendVerify(neID);
                        if (0 != code2) {
                            rtnDatainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID,
                                result2.retCode));
                            return;
                        }
                    }
                    Operation tmpOper1 = (Operation) operList2.get(0);
                    Operation tmpOper2 = (Operation) operList2.get(1);

                    // Only the first output's first fault is read for each of the two operations.
                    // A zero code clears allFailed and a nonzero code adds its own row error, so
                    // one side can succeed while the other fails.
                    int tmpcode1 = Integer.parseInt(tmpOper1.getOutput()[0].getFault()[0].getCode());
                    int tmpcode2 = Integer.parseInt(tmpOper2.getOutput()[0].getFault()[0].getCode());
                    if (tmpcode1 != 0) {
                        TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neID, tmpcode1));
                        allSuccess = false;
                        RowErrors rowError = new RowErrors();
                        Param errorParam = new Param("errorBbj", neID + "Create SNCP");
                        rowError.addParam(errorParam);
                        rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, tmpcode1));
                        rowErrorList.add(rowError);
                    }
                    else {
                        allFailed = false;
                    }
                    if (tmpcode2 != 0) {
                        TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neID, tmpcode2));
                        allSuccess = false;
                        RowErrors rowError = new RowErrors();
                        Param errorParam = new Param("errorBbj", neID + "创建保护组");
                        rowError.addParam(errorParam);
                        rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, tmpcode2));
                        rowErrorList.add(rowError);
                    }
                    else {
                        allFailed = false;
                    }
                    /*
                     * 设置OTN Protection Level
                     */
                    if (pctInfo.isSNCPctType()) {
                        ArrayList operListOTN = new ArrayList();
                        Operation operOTN = TECreateObjectFactory.getOperation(neID, "NSCMD_OPS_SET_SNCPS_TCMLEVEL");
                        if (excObjectInfo.getOtnLevel() != -1) {
                            Input inputOTN = operOTN.getInput();
                            inputOTN.setPartValue("pctGroupID", String.valueOf(groupID));
                            inputOTN.setPartValue("serviceType", String.valueOf(pctInfo.getPctServiceType())); // 业务类型
                            // OTN Protection
                            // Level
                            inputOTN.setPartValue("OTNLevel", String.valueOf(excObjectInfo.getOtnLevel()));
                            operListOTN.add(operOTN.clone());
                            OperationResult resultOTN = TENECommMgr.getInstance().sendCommand(neID, operListOTN, 10);
                            // This path records a row error and clears allSuccess before returning.
                            if (resultOTN.retCode != 0) {
                                allSuccess = false;
                                RowErrors rowError = new RowErrors();
                                Param errorParam = new Param("errorBbj", neID + "OTN Protection Level");
                                rowError.addParam(errorParam);
                                rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, resultOTN.retCode));
                                rowErrorList.add(rowError);
                                return;
                            }
                            // The OTN command's faults are checked like the others; the first
                            // nonzero code records a row error labelled OTN Protection Level and
                            // stops the process.
                            Operation tmpOperOTN = (Operation) operListOTN.get(0);
                            Output[] outputArrOTN = tmpOperOTN.getOutput();
                            for (int m = 0, len3 = outputArrOTN.length; m < len3; m++) {
                                Output output1 = outputArrOTN[m];
                                Fault[] faultArr1 = output1.getFault();
                                for (int n = 0, len4 = faultArr1.length; n < len4; n++) {
                                    Fault fault1 = faultArr1[n];
                                    int errCode = Integer.parseInt(fault1.getCode());
                                    if (errCode != 0) {
                                        TELogFactory.getNormalLogger().info(
                                            TEErrorResourceUtil.getErrCodeResWithDot(neID, errCode));
                                        allSuccess = false;
                                        RowErrors rowError = new RowErrors();
                                        Param errorParam = new Param("errorBbj", neID
                                            + "OTN Protection Level");
                                        rowError.addParam(errorParam);
                                        rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, errCode));
                                        rowErrorList.add(rowError);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                    /*
                     * 发送verify,校验网元配置
                     */
                    int code2 = TENEListUtils.sendVerify(neID);
                    // A verify failure sets allFailed back to true even if earlier parameter
                    // commands succeeded, so the summary reports total failure.
                    if (code2 != 0) {
                        TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neID, code2));
                        allSuccess = false;
                        allFailed = true;
                        RowErrors rowError = new RowErrors();
                        Param errorParam = new Param("errorBbj", neID + "Create SNCP");
                        rowError.addParam(errorParam);
                        rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, code2));
                        rowErrorList.add(rowError);
                        return;
                    }
                    // The new ID is recorded only after the verify passes.
                    usedPgIDList.add(Integer.valueOf(groupID));
                }
            }
            // 针对TN12NS2、TN11ND2单板自动创建ODU2连接关系,失败时不再设置保护参数
            boolean blAutoCreate = doAutoCreateExc(neID, pctInfo, workOjectInfo);
            if (!blAutoCreate) {
                return;
            }
            // Four operations in a fixed order (revertive, SD flag, work delay, protect delay) are
            // sent in one batch.
            ArrayList operList5 = buildProtectSNCPOperation(excObjectInfo, groupID);
            OperationResult result2 = TENECommMgr.getInstance().sendCommand(neID, operList5, 10);
            if (result2.retCode != 0) {
                allSuccess = false;
                RowErrors rowError = new RowErrors();
                // Row errors for this batch carry only the element ID as errorBbj, with no step
                // label.
                Param errorParam = new Param("errorBbj", String.valueOf(neID));
                rowError.addParam(errorParam);
                rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, result2.retCode));
                rowErrorList.add(rowError);
                return;
            }
            // 处理执行结果,记录错误并且存起来返回给前台
            for (int i = 0, size = operList5.size(); i < size; i++) {
                Operation tempOper = (Operation) operList5.get(i);
                Output output = tempOper.getOutput()[0];
                Fault fault = output.getFault()[0];
                int code = Integer.parseInt(fault.getCode());
                // 处理结果不正常时，记录错误
                if (code != 0) {
                    TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neID, code));
                    allSuccess = false;
                    RowErrors rowError = new RowErrors();
                    Param errorParam = new Param("errorBbj", String.valueOf(neID));
                    rowError.addParam(errorParam);
                    rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, code));
                    rowErrorList.add(rowError);
                }
                else {
                    allFailed = false;
                }
            }
        }
        catch (Exception e) {
            // Logged, and allSuccess is cleared; the summary message is chosen from the flags.
            allSuccess = false;
            TELogFactory.getNormalLogger().error("TEWDMEXCCreateSNCPBean.doCreateEXCSNCP() fail!", e);
        }
    }

    /**
     * SNCP保护组业务服务配置
     *
     * @param pctInfo
     *            保护组基本信息
     * @param workOjectInfo
     *            工作对象
     * @param groupID
     *            保护组ID
     * @return 操作
     */
    private ArrayList buidlSNCPServiceConfigOperstion(PctInfo pctInfo, WorkObjectInfo workOjectInfo, int groupID) {
        // The work entry uses the work source and the work sink.
        ArrayList operList2 = new ArrayList();
        Operation oper = TECreateObjectFactory.getOperation(neID, "NSCMD_OPS_SET_SNCPS_PROTPAIR_XCPARA");
        oper.getInput().setPartValue("pctGroupID", String.valueOf(groupID)); // 保护组ID
        oper.getInput().setPartValue("pctUnit", String.valueOf(WORK_UNIT)); // 工作对象类型
        oper.getInput().setPartValue("serviceType", String.valueOf(pctInfo.getPctServiceType())); // 业务类型
        oper.getInput().setPartValue("sourceSlot", String.valueOf(workOjectInfo.getWorkSourceSlot())); // 源槽号
        oper.getInput().setPartValue("sourcePort", String.valueOf(workOjectInfo.getWorkSourcePort())); // 源端口号
        oper.getInput().setPartValue("sourcePath", String.valueOf(workOjectInfo.getWorkSourcePath())); // 源时隙
        oper.getInput().setPartValue("sinkSlot", String.valueOf(workOjectInfo.getWorkSinkSlot())); // 宿槽号
        oper.getInput().setPartValue("sinkPort", String.valueOf(workOjectInfo.getWorkSinkPort())); // 宿端口号
        oper.getInput().setPartValue("sinkPath", String.valueOf(workOjectInfo.getWorkSinkPath())); // 宿时隙
        operList2.add(oper);

        // 保护对象信息
        oper = TECreateObjectFactory.getOperation(neID, "NSCMD_OPS_SET_SNCPS_PROTPAIR_XCPARA");
        oper.getInput().setPartValue("pctGroupID", String.valueOf(groupID)); // 保护组ID
        oper.getInput().setPartValue("pctUnit", String.valueOf(PROTECT_UNIT)); // 保护对象类型
        oper.getInput().setPartValue("serviceType", String.valueOf(pctInfo.getPctServiceType())); // 业务类型
        oper.getInput().setPartValue("sourceSlot", String.valueOf(pctInfo.getPctSourceSlot())); // 源槽号
        oper.getInput().setPartValue("sourcePort", String.valueOf(pctInfo.getPctSourcePort())); // 源端口号
        oper.getInput().setPartValue("sourcePath", String.valueOf(pctInfo.getPctSourcePath())); // 源时隙
        oper.getInput().setPartValue("sinkSlot", String.valueOf(workOjectInfo.getWorkSinkSlot())); // 宿槽号
        oper.getInput().setPartValue("sinkPort", String.valueOf(workOjectInfo.getWorkSinkPort())); // 宿端口号
        oper.getInput().setPartValue("sinkPath", String.valueOf(workOjectInfo.getWorkSinkPath())); // 宿时隙
        operList2.add(oper);
        return operList2;
    }

    /**
     * 保护组参数设置
     *
     * @param excObjectInfo
     *            保护组配置参数对象
     * @param groupID
     *            保护组ID
     * @return 操作
     */
    private ArrayList buildProtectSNCPOperation(ExcObjectInfo excObjectInfo, int groupID) {
        // Revertive mode and WTR time go into the resumeMode and resumeTime parts; only this first
        // entry is cloned before it is queued.
        ArrayList operList5 = new ArrayList();
        Operation oper = TECreateObjectFactory.getOperation(neID, "NSCMD_OPS_SET_WXCPS_REVPARA");
        oper.getInput().setPartValue("pctGroupID", String.valueOf(groupID));
        oper.getInput().setPartValue("resumeMode", String.valueOf(excObjectInfo.getRevertiveMode()));
        oper.getInput().setPartValue("resumeTime", String.valueOf(excObjectInfo.getwTRTime()));
        operList5.add(oper.clone());

        // 设置SD触发保护标志
        oper = TECreateObjectFactory.getOperation(neID, "NSCMD_OPS_SET_WXCPS_SDFLAG");
        oper.getInput().setPartValue("pctGroupID", String.valueOf(groupID));
        oper.getInput().setPartValue("SDFlag", String.valueOf(excObjectInfo.getsDTriggerFlag()));
        operList5.add(oper);

        // 设置工作单元拖延时间
        oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_SET_SNCPS_DELAYTIME");
        oper.getInput().setPartValue("pctGroupID", String.valueOf(groupID));
        oper.getInput().setPartValue("pctUnit", String.valueOf(WORK_UNIT));
        oper.getInput().setPartValue("delayTime", String.valueOf(excObjectInfo.getDelayTime()));
        operList5.add(oper);

        // 设置保护单元拖延时间
        oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_SET_SNCPS_DELAYTIME");
        oper.getInput().setPartValue("pctGroupID", String.valueOf(groupID));
        oper.getInput().setPartValue("pctUnit", String.valueOf(PROTECT_UNIT));
        oper.getInput().setPartValue("delayTime", String.valueOf(excObjectInfo.getDelayTime()));
        operList5.add(oper);
        return operList5;
    }

    /**
     * 功能描述：返回自动创建连接关系的操作
     *
     * @param sevType
     *            业务类型:529-ODU1;530-ODU2
     * @param sourceSlot
     *            业务源槽号
     * @param sourcePort
     *            业务源端口号
     * @param sourcePath
     *            业务源时隙
     * @param sinkSlot
     *            业务宿槽号
     * @param sinkPort
     *            业务宿端口号
     * @param sinkPath
     *            业务宿时隙
     * @return Operation 操作
     */
    private Operation getAutoCreateExcOper(
        int sevType, int sourceSlot, int sourcePort, int sourcePath, int sinkSlot, int sinkPort, int sinkPath) {
        // Builds one cross-connect add from source and sink slot, port and path. The level part
        // carries the service type, which is ODU2 in every call here, both reserved parts are
        // fixed at 0xFFFF, and a clone is returned.
        Operation oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_NGWDM_ADD_XC");
        oper.getInput().setPartValue("srcSoltID", String.valueOf(sourceSlot));
        oper.getInput().setPartValue("srcPortNO", String.valueOf(sourcePort));
        oper.getInput().setPartValue("srcPathNO", String.valueOf(sourcePath));
        oper.getInput().setPartValue("srcReseredByte", String.valueOf(0xFFFF));
        oper.getInput().setPartValue("snkSoltID", String.valueOf(sinkSlot));
        oper.getInput().setPartValue("snkPortNO", String.valueOf(sinkPort));
        oper.getInput().setPartValue("snkPathNO", String.valueOf(sinkPath));
        oper.getInput().setPartValue("snkReseredByte", String.valueOf(0xFFFF));
        oper.getInput().setPartValue("level", String.valueOf(sevType));
        return (Operation) oper.clone();
    }

    /**
     * 功能描述：自动创建连接关系
     *
     * @param neID
     *            网元id
     * @param pctInfo
     *            保护组对象
     * @param workOjectInfo
     *            工作组对象
     * @return true-创建成功.false-创建失败
     */
    private boolean doAutoCreateExc(int neID, PctInfo pctInfo, WorkObjectInfo workOjectInfo) {
        /*
         * 首先判断是否满足自动创建机制(工作,保护对象)
         */
        boolean blResult = true;
        // Only ODU1 groups qualify; for any other service type nothing is sent and true is
        // returned.
        if (pctInfo.getPctServiceType() == SERVICE_TYPE_ODU1) {
            ArrayList operListAutoExc = new ArrayList();
            Operation oper = null;
            // Board types come from the configuration data for the work source, work sink and
            // protect source slots.
            int worksourceBoard = TEConfigurationDataMgr.getInstance().getBoardType(neID, workOjectInfo.getWorkSourceSlot());
            int worksinkBoard = TEConfigurationDataMgr.getInstance().getBoardType(neID, workOjectInfo.getWorkSinkSlot());

            int pctsourceBoard = TEConfigurationDataMgr.getInstance().getBoardType(neID, pctInfo.getPctSourceSlot());

            // First case: both source boards qualify, so each source board gets an ODU2 connection
            // from port+20 path 1 to port path 1. For example, work source slot 3 port 2 gives the
            // key "3-22-1:3-2-1" and a connection from 3/22/1 to 3/2/1.
            if (isAutoCreateBoard(worksourceBoard) && isAutoCreateBoard(pctsourceBoard)) {
                String firstExcStr = workOjectInfo.getWorkSourceSlot() + "-"
                    + (workOjectInfo.getWorkSourcePort() + 20) + "-1:" + workOjectInfo.getWorkSourceSlot() + "-"
                    + workOjectInfo.getWorkSourcePort() + "-1";
                String secondExcStr = pctInfo.getPctSourceSlot() + "-" + (pctInfo.getPctSourcePort() + 20) + "-1:"
                    + pctInfo.getPctSourceSlot() + "-" + pctInfo.getPctSourcePort() + "-1";
                /*
                 * 工作侧自动创建连接
                 */
                if (!excOdu2AndNoFixed.contains(firstExcStr)) {
                    // A connection is skipped when its key string is already in the list loaded by
                    // performBussinessProcess, so an existing connection is not added twice.
                    oper = getAutoCreateExcOper(SERVICE_TYPE_ODU2, workOjectInfo.getWorkSourceSlot(),
                        workOjectInfo.getWorkSourcePort() + 20, 1, workOjectInfo.getWorkSourceSlot(),
                        workOjectInfo.getWorkSourcePort(), 1);
                    operListAutoExc.add(oper);
                }
                /*
                 * 保护侧自动创建连接
                 */
                if (!excOdu2AndNoFixed.contains(secondExcStr)) {
                    oper = getAutoCreateExcOper(SERVICE_TYPE_ODU2, pctInfo.getPctSourceSlot(),
                        pctInfo.getPctSourcePort() + 20, 1, pctInfo.getPctSourceSlot(), pctInfo.getPctSourcePort(), 1);
                    operListAutoExc.add(oper.clone());
                }
            }
            else if (isAutoCreateBoard(worksinkBoard)) {
                // Second case, used only when the first does not apply: a qualifying work sink
                // board gets the reverse direction, from port path 1 to port+20 path 1. For
                // example, slot 4 port 1 gives "4-1-1:4-21-1".
                String firstExcStr = workOjectInfo.getWorkSinkSlot() + "-" + workOjectInfo.getWorkSinkPort() + "-1:"
                    + workOjectInfo.getWorkSinkSlot() + "-" + (workOjectInfo.getWorkSinkPort() + 20) + "-1";
                if (!excOdu2AndNoFixed.contains(firstExcStr)) {
                    oper = getAutoCreateExcOper(SERVICE_TYPE_ODU2, workOjectInfo.getWorkSinkSlot(),
                        workOjectInfo.getWorkSinkPort(), 1, workOjectInfo.getWorkSinkSlot(),
                        workOjectInfo.getWorkSinkPort() + 20, 1);
                    operListAutoExc.add(oper.clone());
                }
            }
            // An empty list (no qualifying boards, or every connection already present) skips both
            // the send and the verify and leaves the result true.
            if (!operListAutoExc.isEmpty()) {
                OperationResult result = TENECommMgr.getInstance().sendCommand(neID, operListAutoExc, 10);
                // A transport failure sets the message and returns false without adding a row
                // error.
                if (result.retCode != 0) {
                    allSuccess = false;
                    rtnDatainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, result.retCode));
                    return false;
                }
                // 发送verify任务,根据verify的结果填入自动创建连接结果
                int code2 = 0;
                // An exception from the verify is only logged and leaves code2 at 0, so it counts
                // as success.
                try {
                    code2 = TENEListUtils.sendVerify(neID);
                }
                catch (Exception e) {
                    TELogFactory.getNormalLogger().error("TEWDMEXCCreateSNCPBean.doAutoCreateExc() fail!", e);
                }
                // A verify failure adds a row error and clears allSuccess, and the caller then
                // skips the protection parameters.
                if (code2 != 0) {
                    TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neID, code2));
                    allSuccess = false;
                    RowErrors rowError = new RowErrors();
                    Param errorParam = new Param("errorBbj", neID + "Create SNCP");
                    rowError.addParam(errorParam);
                    rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, code2));
                    rowErrorList.add(rowError);
                    blResult = false;
                }
            }
        }
        return blResult;
    }

    public boolean isNeedOperationlog() {
        // Always true, so performBussinessProcess writes an operation log on every call.
        return true;
    }

    public void writeLog(
        int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress, Datainterface outputData) {
        // An anonymous writer supplies the description from operationDescribtion, which reads the
        // parsed holders and the neID field when the log is written.
        new TEWriteLogCommonImpl() {

            public String getOperationDescribtion() {
                return TEWDMEXCCreateSNCPBean.this.operationDescribtion();
            }
        }.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }

    /**
     * 组装日志描述信息
     *
     * @return 日志描述信息
     */
    private String operationDescribtion() {
        // Builds a comma-separated key:value summary from a language-specific ini resource. Lookup
        // keys are formed by appending parsed numbers; for example, protect type 1 reads the entry
        // protectType1.
        StringBuffer operDesc = new StringBuffer(85);
        StringBuffer filePath = new StringBuffer(23);
        // The path is built as ngwdm, a separator, RESOURCE_PROFILE_PATH, exc, a separator, then
        // wdmexcInfo_ followed by the system language and .ini.
        filePath.append("ngwdm").append(File.separator).append(
            TEPathManager.RESOURCE_PROFILE_PATH).append("exc").append(File.separator)
            .append("wdmexcInfo_").append(TESysManagerBean.getInstance().getlanguage()).append(
                ".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neID, filePath);
        operDesc.append(res.getString("protectType")).append(':').append(res.getString("protectType" + pctInfo.getPctType()))
            .append(',').append(res.getString("serviceType")).append(':').append(
                res.getString("serviceType" + pctInfo.getPctServiceType())).append(',').append(
                res.getString("OTNLevel")).append(':');
        // An OTN level of -1 maps to the OTNLevel9 entry instead of a key built from the value.
        if (excObjectInfo.getOtnLevel() == -1) {
            operDesc.append(res.getString("OTNLevel9")).append(',');
        }
        else {
            operDesc.append(res.getString("OTNLevel" + excObjectInfo.getOtnLevel())).append(',');
        }
        operDesc.append(res.getString("revertiveMode")).append(':').append(
            res.getString("revertiveMode" + excObjectInfo.getRevertiveMode())).append(',');
        // The revertive time is written only in revertive mode, which is REVERTIVE (1).
        if (REVERTIVE == excObjectInfo.getRevertiveMode()) {
            operDesc.append(res.getString("revertiveTime")).append(':').append(excObjectInfo.getwTRTime()).append(',');
        }
        operDesc.append(res.getString("delayTime")).append(':').append(excObjectInfo.getDelayTime()).append(',').append(
            res.getString("SDEnablingFlag")).append(':').append(
            res.getString("SDEnablingFlag" + excObjectInfo.getsDTriggerFlag()));
        operDesc.append(',').append(res.getString("workService")).append(':').append(res.getString("srcSlot")).append(
            ' ');

        // A slot prints as the subrack name, a dash and the slot ID when a subrack name is
        // returned, otherwise as the slot ID alone; the same pattern repeats for the work sink and
        // the protect source.
        String subrackName = TEBoardUtil.getSubrackNameFromSlot(neID, workOjectInfo.getWorkSourceSlot());
        if (!"".equals(subrackName)) {
            operDesc.append(subrackName).append('-');
        }
        operDesc.append(TEBoardUtil.getSlotIDFromSlot(neID, workOjectInfo.getWorkSourceSlot())).append(',').append(
            res.getString("srcPort")).append(' ').append(workOjectInfo.getWorkSourcePort()).append(',').append(
            res.getString("srcPath")).append(' ').append(workOjectInfo.getWorkSourcePath()).append(',').append(
            res.getString("snkSlot")).append(' ');

        subrackName = TEBoardUtil.getSubrackNameFromSlot(neID, workOjectInfo.getWorkSinkSlot());
        if (!"".equals(subrackName)) {
            operDesc.append(subrackName).append('-');
        }
        operDesc.append(TEBoardUtil.getSlotIDFromSlot(neID, workOjectInfo.getWorkSinkSlot())).append(',').append(
            res.getString("snkPort")).append(' ').append(workOjectInfo.getWorkSinkPort()).append(',').append(
            res.getString("snkPath")).append(' ').append(workOjectInfo.getWorkSinkPath());

        // The protect part lists only the source slot, port and path, since its sink is the work
        // sink already written above.
        operDesc.append("; ").append(res.getString("protectService")).append(':').append(res.getString("srcSlot"))
            .append(' ');
        subrackName = TEBoardUtil.getSubrackNameFromSlot(neID, pctInfo.getPctSourceSlot());
        if (!"".equals(subrackName)) {
            operDesc.append(subrackName).append('-');
        }
        operDesc.append(TEBoardUtil.getSlotIDFromSlot(neID, pctInfo.getPctSourceSlot())).append(',').append(
            res.getString("srcPort")).append(' ').append(pctInfo.getPctSourcePort()).append(',').append(
            res.getString("srcPath")).append(' ').append(pctInfo.getPctSourcePath());
        return operDesc.toString();
    }

    /**
     * 功能描述：判断业务侧单板是否支持自动创建连接的功能:TN12NS2,TN11ND2
     *
     * @param boardType
     *            单板类型
     * @return true-满足条件,false-不满足
     */
    public boolean isAutoCreateBoard(int boardType) {
        boolean isResult = false;
        // True only for the two board-type constants; any other value gives false.
        if ((boardType == BOARD_TN12NS2) || (boardType == BOARD_TN11ND2)) {
            isResult = true;
        }
        return isResult;
    }
}
