/*
 * Builds, sends and logs the device commands that set or delete a protection-recovery monitor and
 * its detection and recovery interval times on one network element. getOperation reads the "type"
 * of the first input row ("del", "set" or "delSet"), keeps it in the type field and turns the row
 * into a list of operations. sendMessage reads that same field and the operationList field, so
 * getOperation must run first for the same request. For "set" and "delSet", the restart-monitor
 * commands are sent one at a time first, and the other commands go as one batch only if all of
 * them succeed. writeLog reads the same row to build a localized operation log entry.
 */
package com.huawei.nglct.nemgr.ngwdm.ipa;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;

/**
 * 保护恢复检测SFB后台实现
 */
public class TERestoreDetectSetBean extends TENEExplorerBean {
    /**
     * Localized string lookup, loaded by writeLog; getResParamDetailDes reads it whenever all
     * three location ids are non-null, so it must be loaded before that method is called.
     */
    private TEResourceUtil res = null;

    // 本平台发送的操作命令对应ID
    private static final String NSCMD_APR_SET_RESTART_MONPARA_EX = "NSCMD_APR_SET_RESTART_MONPARA_EX";

    private static final String NSCMD_APR_SET_DETECT_INTERVAL_TIME = "NSCMD_APR_SET_DETECT_INTERVAL_TIME";

    private static final String NSCMD_APR_SET_RESTART_INTERVAL_TIME = "NSCMD_APR_SET_RESTART_INTERVAL_TIME";

    /**
     * In "delSet" this delete command is sent on its own before the set command, and both are sent
     * ahead of the interval commands.
     */
    private static final String NSCMD_APR_DEL_RESTART_MONPARA_EX = "NSCMD_APR_DEL_RESTART_MONPARA_EX";

    /**
     * Shared between calls on this bean: getOperation sets it and sendMessage chooses the send
     * order from it, so both calls for one request must use the same instance.
     */
    private String type = "";


    /**
     * 构建请求 <br/>
     * 
     * @param neid 网元ID
     * @param subFunc 子功能
     * @param inputData 输入参数
     * @param memeryData 保存参数
     * @return 操作列表，失败时为null
     */
    @Override
    public ArrayList<Operation> getOperation(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData) {
        // Stays empty, not null, when the input has no rows; null is returned only from the
        // exception path.
        ArrayList<Operation> operationlist = new ArrayList<Operation>();

        try {
            // 配置和删除保护恢复和检测SFB操作命令
            ArrayList<String> cfgRestoreDetectCmd = new ArrayList<String>();

            // 删除保护恢复操作命令
            ArrayList<String> delRestoreDetectCmd = new ArrayList<String>();

            // Always holds just the delete command, so "del" and "delSet" each add exactly that
            // one delete operation.
            delRestoreDetectCmd.add(NSCMD_APR_DEL_RESTART_MONPARA_EX);

            RowParams rowParams = null;

            // 假定只有1行
            if (inputData.getBussinessParams().getRowParamsCount() > 0) {

                // Only row 0 is used; any further rows are ignored.
                rowParams = inputData.getBussinessParams().getRowParams(0);

                // A row without a "type" parameter throws here, and the catch below makes the
                // method return null.
                type = rowParams.getParam("type").getValue();

                // 类型为"del"和"delSet"时需要下删除保护恢复命令
                if (type.equals("del") || type.equals("delSet")) {

                    // Added before any set commands, so in "delSet" the delete operation comes
                    // first in operationList, which is the order sendMessage later sends it in.
                    operationlist.addAll(TEDataConverter.convertToOperation(subfunc, inputData, neid,
                        delRestoreDetectCmd));
                }

                // 类型为"set"和"delSet"时需要下设置和删除保护恢复和检测SFB操作命令
                if (!type.equals("del")) {

                    // This branch runs for every type other than "del", including unknown values.
                    // The restart-monitor set command is added only when all three restore*
                    // location parameters are present. Example: a "set" row that carries only
                    // detectTime yields a single detect-interval command.
                    if ((null != rowParams.getParam("restoreSlotId")) && (null != rowParams.getParam("restorePortId"))

                            && (null != rowParams.getParam("restoreSubrackId"))) {

                        // 设置保护恢复操作
                        cfgRestoreDetectCmd.add(NSCMD_APR_SET_RESTART_MONPARA_EX);

                    }

                    if (null != rowParams.getParam("detectTime")) {

                        // 设置检测时间间隔操作
                        cfgRestoreDetectCmd.add(NSCMD_APR_SET_DETECT_INTERVAL_TIME);

                    }

                    if (null != rowParams.getParam("restoreTime")) {

                        // 设置恢复时间间隔操作
                        cfgRestoreDetectCmd.add(NSCMD_APR_SET_RESTART_INTERVAL_TIME);

                    }
                    operationlist.addAll(TEDataConverter.convertToOperation(subfunc, inputData, neid,
                        cfgRestoreDetectCmd));
                }
            }

        } catch (Exception e) {
            // Any failure while building drops every operation collected so far and returns null.
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }

        return operationlist;
    }

    /**
     * 发送操作 <br/>
     * 
     * @param neid 网元ID
     * @return 下发操作的错误代码
     */
    @Override
    public int sendMessage(int neid) {
        // Stays 0 for any type other than "delSet", "set" or "del", in which case nothing is sent.
        int retCode = 0;

        ArrayList inOrderOperList = new ArrayList(); // 有次序操作列表
        ArrayList restOperList = new ArrayList(); // 普通操作列表
        Operation tempOper = null;
        Operation tempOperClone = null;

        // 类型为"delSet"时需要先删除保护恢复，之后设置保护恢复
        if ("delSet".equals(type)) {

            // 分类操作命令到各个有次序的列表和普通列表
            for (int i = 0; i < operationList.size(); i++) {
                tempOper = (Operation) operationList.get(i);
                // The lists hold copies, and operationList is rebuilt from these copies after
                // sending, so the objects it held before are replaced.
                tempOperClone = (Operation) tempOper.clone();

                // In "delSet" both the delete and the set restart-monitor commands go to the
                // ordered list, keeping the delete-then-set order that getOperation produced.
                if (!NSCMD_APR_DEL_RESTART_MONPARA_EX.equals(tempOperClone.getName())
                        && !NSCMD_APR_SET_RESTART_MONPARA_EX.equals(tempOperClone.getName())) {
                    restOperList.add(tempOperClone);
                } else {
                    inOrderOperList.add(tempOperClone);
                }
            }

            retCode = sendMessageInOrder(inOrderOperList, restOperList); // 按次序发送设备操作列表
        }
        // 只需设置保护恢复
        else if ("set".equals(type)) {
            // 分类操作命令到各个有次序的列表和普通列表
            for (int i = 0; i < operationList.size(); i++) {
                tempOper = (Operation) operationList.get(i);
                tempOperClone = (Operation) tempOper.clone();

                // In "set" only the restart-monitor set command is ordered; the interval commands
                // wait until it succeeds.
                if (NSCMD_APR_SET_RESTART_MONPARA_EX.equals(tempOperClone.getName())) {
                    // 仅设置保护恢复且需要设置保护恢复的话需要加入次序队列，先设置保护恢复
                    inOrderOperList.add(tempOperClone);
                } else {
                    restOperList.add(tempOperClone);
                }
            }

            retCode = sendMessageInOrder(inOrderOperList, restOperList); // 按次序发送设备操作列表
        }
        // 只需要删除保护恢复
        else if ("del".equals(type)) {
            // "del" has only the delete command, so no ordering is needed and the superclass sends
            // operationList as it stands.
            return super.sendMessage(neid); // 直接发送普通列表操作命令
        }

        return retCode;
    }

    /**
     * 按次序下对应设备操作，并删除不需要下发的命令 <br/>
     * 
     * @param inOrderOperList 按照次序下发的操作列表
     * @param restOperList 不按次序下发的操作列表
     * @return int 下发操作的错误代码
     */
    private int sendMessageInOrder(ArrayList inOrderOperList, ArrayList restOperList) {
        int retCode = 0;
        Operation tempOper = null;
        ArrayList tempOperationList = new ArrayList();
        ArrayList inOrderCloneList = new ArrayList();

        // 发送操作是否成功
        boolean isSucceed = true;

        // 按照次序的队列按次序发送操作命令
        for (int i = 0; i < inOrderOperList.size(); i++) {
            // The one-element list is reused so each ordered operation goes out as its own command
            // and its result can be checked before the next one is sent.
            tempOperationList.clear();
            // The clone is what is sent, and it is kept afterwards, so any output the device
            // writes back is carried in the rebuilt operationList.
            tempOper = (Operation) ((Operation) inOrderOperList.get(i)).clone();
            tempOperationList.add(tempOper);
            OperationResult result;
            {
                result = TENECommMgr.getInstance().sendCommand(neid, tempOperationList, TIME_OUT);
            }

            if (null != result) {
                retCode = result.retCode;

            } else {
                // A missing result is turned into this fixed error code so it counts as a failure
                // below.
                retCode = 0x4101F003;
            }

            // Added before the failure check, so a failed operation still appears in the rebuilt
            // list, while the ordered operations after it do not.
            inOrderCloneList.add(tempOper); // 将操作添加到克隆列表

            // 如果失败了则不再予以下发
            if (0 != retCode || !"0".equals(tempOper.getOutput()[0].getFault(0).getCode())) {
                // An operation fails when the transport code is non-zero or the first fault code
                // of its first output is not "0". Example: in "delSet", if the delete fails, the
                // set command is never sent and the rest batch is dropped.
                isSucceed = false;

                break;

            }
        }

        // 如果有不需要次序下发的操作：按次序操作全部成功时发送，否则清除
        if (!restOperList.isEmpty()) {
            // An empty ordered list leaves isSucceed true, so the rest batch is still sent.
            if (isSucceed) {
                // The batch's result becomes retCode, so a failed batch is reported to the caller.
                OperationResult restResult = TENECommMgr.getInstance().sendCommand(neid, restOperList, TIME_OUT);
                // The batch result replaces the ordered result, so the returned code comes from
                // the last command actually sent.
                retCode = (null != restResult) ? restResult.retCode : 0x4101F003;

            } else {
                // Cleared so commands that were never sent drop out of the rebuilt operationList.
                restOperList.clear();

            }
        }

        // 重组操作命令
        operationList.clear();
        // operationList ends up holding the ordered clones that were sent, followed by the rest
        // operations if they were sent.
        operationList.addAll(inOrderCloneList);
        operationList.addAll(restOperList);

        return retCode;
    }


    /**
     * 写日志 <br/>
     * 
     * @param neid 网元ID
     * @param subfunc 子功能
     * @param inputData 输入参数
     * @param user 用户名称
     * @param ipAddress IP地址
     * @param outputData 输出参数
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
            Datainterface outputData) {
        try {

            // A non-numeric error code throws here, and the catch at the end then skips the whole
            // log entry.
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());

            // ipamgrres资源文件路径
            StringBuffer filePath = new StringBuffer();
            // Builds the path of the language-specific ipamgrres ini file under the ngwdm ipa
            // resource folder.
            filePath.append("ngwdm").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("ipa")
                    .append(File.separator).append("ipamgrres_")
                    .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");

            // Stored in the field rather than a local because getResParamDetailDes reads res.
            res = TEGetFilePath.getResource(neid, filePath);

            TELogInfo loginfo = new TELogInfo();

            int userID = 0;

            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            String operObj = "";

            // When the element is not in the list, the log names it by its numeric id.
            if (null == neObj) {
                operObj = String.valueOf(neid);

            } else {
                operObj = neObj.getNEName();

            }

            Integer subrackId = null;
            Integer slotId = null;
            Integer portId = null;
            Integer detectMode = null;
            // This local shadows the type field and is read afresh from the input row.
            String type = null;

            StringBuffer detailInfor = new StringBuffer(); // 日志具体描述
            StringBuffer setResDetectInf = new StringBuffer(); // 设置保护恢复的描述

            boolean hasDelOper = false; // 是否有删除保护恢复操作
            boolean hasSetResBdParamsOper = false; // 是否有设置保护恢复操作
            boolean hasDetectTimeOper = false; // 是否有配置检测时长操作
            boolean hasResectTimeOper = false; // 是否有配置恢复时长操作

            RowParams rowParams = inputData.getBussinessParams().getRowParams(0);

            // The description starts with the ipaID; a row without ipaID throws and no log is
            // written.
            detailInfor.append(res.getString("PGID_RES")).append(":").append(rowParams.getParam("ipaID").getValue())
                    .append(";");

            type = rowParams.getParam("type").getValue();

            Param subrackIdParam = rowParams.getParam("subrackId"); // 设备编号
            Param slotIdParam = rowParams.getParam("slotId"); // 单板槽位号
            Param portIdParam = rowParams.getParam("portId"); // 光口号
            Param detectModeParam = rowParams.getParam("detectMode"); // 检测模式


            Param detectTimeParam = rowParams.getParam("detectTime"); // 检测时间
            Param restoreTimeParam = rowParams.getParam("restoreTime"); // 恢复时间

            // 设备编号，单板槽位号，单板光口号可用时获取用于记录日志的值
            if ((null != subrackIdParam) && (null != slotIdParam) && (null != portIdParam)) {

                // The values are parsed only when all three location parameters exist; a
                // non-numeric value throws and no log is written.
                subrackId = Integer.valueOf(rowParams.getParam("subrackId").getValue());
                slotId = Integer.valueOf(rowParams.getParam("slotId").getValue());
                portId = Integer.valueOf(rowParams.getParam("portId").getValue());
                if (null != detectModeParam) {
                    detectMode = Integer.valueOf(rowParams.getParam("detectMode").getValue());

                }

            }

            // 设置保护恢复与恢复模式
            setResDetectInf.append(getResParamDetailDes(neid, subrackId, slotId, portId, detectMode));

            if (null != detectTimeParam) {
                hasDetectTimeOper = true;

            }
            if (null != restoreTimeParam) {
                hasResectTimeOper = true;

            }

            // Only "set" counts as a set; every other type, including "delSet", is logged as a
            // delete.
            if ("set".equals(type)) {
                hasSetResBdParamsOper = true;

            } else {
                hasDelOper = true;

            }

            // 如果有删除保护恢复，则添加删除操作日志，也添加对应的原有保护恢复参数描述
            if (hasDelOper) {
                // The operate name is chosen again after the result fields are filled in, and that
                // later choice is what gets written.
                loginfo.setOperateName(res.getString("DEL_RECOVERED_BD"));
                detailInfor.append(res.getString("RECOVERED_BD")).append(":").append(setResDetectInf.toString())
                        .append(";");

            }

            // 添加设置保护恢复日志
            if (hasSetResBdParamsOper) {
                // Exactly one of hasDelOper and hasSetResBdParamsOper is true, so the board
                // description is added once.
                detailInfor.append(res.getString("RECOVERED_BD")).append(":").append(setResDetectInf.toString())
                        .append(";");
            }

            // 添加检测时长部分日志
            if (hasDetectTimeOper) {
                detailInfor.append(res.getString("DETECTED_TIME")).append(":").append(detectTimeParam.getValue())
                        .append(";");
            }

            // 添加恢复时长部分日志
            if (hasResectTimeOper) {
                detailInfor.append(res.getString("RECOVERED_TIME")).append(":").append(restoreTimeParam.getValue())
                        .append(";");
            }

            loginfo.setOperateDesc(detailInfor.toString());

            if (errorCode == 0) {
                loginfo.setResult(0);
                loginfo.setErrCode(0);
                loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
            } else {
                // Codes 1 and 2 take their code and text from the first row error of the output;
                // any other non-zero code is logged as result 2 with the code itself. Example:
                // errorCode 5 gives result 2 and errCode 5.
                if ((errorCode == 2) || (errorCode == 1)) {
                    loginfo.setResult(errorCode);
                    RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(0).getRowErrors();
                    loginfo.setErrCode(Integer.parseInt(rowErrors[0].getErrorMessage().getErrorcode()));
                    loginfo.setErrInfo(rowErrors[0].getErrorMessage().getErrorinfo());

                } else {
                    loginfo.setResult(2);
                    loginfo.setErrCode(errorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                }
            }

            loginfo.setCmdID(subfunc.getCode());
            loginfo.setLocation(ipAddress);
            // The user id is always logged as 0; the user name is taken from the system manager
            // instead.
            loginfo.setUserID(userID);
            loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
            if (hasSetResBdParamsOper) {
                // A set uses a fixed resource name; every other type uses the sub-function
                // description.
                loginfo.setOperateName(res.getString("ID_SET_RECOVERED_BD"));
            } else {
                loginfo.setOperateName(subfunc.getSubFuncDes(neid));
            }

            loginfo.setOperateObject(operObj);

            TELogMgr.writeLog(loginfo);
        } catch (Exception e) {
            // Any exception is only logged, so a failure anywhere above writes no operation log
            // entry.
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }

    }

    /**
     * 根据设备编号，单板槽位号获取单板类型名称，根据板卡光口号测量光口名称，并将这些数据构造为一个描述字符串，如果检测模式可用，
     * 在描述末端添加检测模式的参数及描述
     * 
     * @param neid 网元ID
     * @param subrackId 设备编号
     * @param slotId 单板槽位号
     * @param portId 光口号
     * @param detectMode 检测模式
     * @return 描述字符串，参数不全时为空字符串
     */
    public String getResParamDetailDes(int neid, Integer subrackId, Integer slotId, Integer portId, Integer detectMode) {
        // subrackId must be non-null, but only slotId and portId are used in the text.
        if ((null == subrackId) || (null == slotId) || (null == portId)) {
            return "";
        }

        StringBuffer detailDes = new StringBuffer();

        // Produces "<board name>-<port name>".
        detailDes.append(TEBoardUtil.getShelfBoardName(neid, slotId)).append("-").append(
            TEConfigurationDataMgr.getInstance().getPortName(neid, slotId, portId));

        if (null != detectMode) {
            // The mode text key is "monMode" plus the number. Example: detectMode 1 gives the key
            // "monMode1".
            detailDes.append(";").append(res.getString("RECOVERED_MODE")).append(":").append(
                res.getString("monMode" + detectMode));
        }

        return detailDes.toString();

    }

}
