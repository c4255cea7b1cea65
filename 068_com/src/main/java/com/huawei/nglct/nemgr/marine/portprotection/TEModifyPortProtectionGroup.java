/*
 * Turns a request to change port protection group settings into network-element commands, sends
 * them in one call, and reports the result. For each input row, createOperationList builds
 * delay-time commands for both units, plus optional restore-mode, SD-flag and SD/SF event
 * commands, and stores them in the inherited operationList. performBussinessProcess must first
 * copy neid, subFunc, inputData and user into inherited fields, because createOperationList reads
 * them. If the send succeeds, the result goes to handleMessage; otherwise the return code becomes
 * an error message. When an operation log is needed, descToString builds its text from the first
 * input row, using a language-specific resource file.
 */
package com.huawei.nglct.nemgr.marine.portprotection;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.marine.common.TENEExplorerCommonForLogBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;

/**
 * Inherited fields (neid, subfunc, inputData, user, operationList, outputData, res) carry state
 * between the methods below, so each call overwrites what the previous one left.
 */
public class TEModifyPortProtectionGroup extends TENEExplorerCommonForLogBean {

    /**
     * Passed as the timeout argument of sendCommand; its unit is whatever TENECommMgr expects.
     */
    private static final int TIME_OUT = 20;

    /**
     * Sent as protectionUnit together with the row's wdelayTime value.
     */
    private static final String WPROTECTIONUNIT = "2";

    /**
     * Sent as protectionUnit together with the row's pdelayTime value.
     */
    private static final String PPROTECTIONUNIT = "1";

    public TEModifyPortProtectionGroup() {

    }

    /**
     * The field assignments must come before createOperationList, which reads this.inputData and
     * this.neid to build the commands.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {
        // Any exception, including a missing required parameter in a row, is only logged, and the
        // current outputData field is returned.
        try {
            // 获取neid信息
            this.neid = neid;
            // 获取subfunc信息
            subfunc = subFunc;
            // 获取inputdata信息
            this.inputData = inputData;
            // 获取用户信息
            this.user = user;
            // 创建用于发送给网元的operation
            createOperationList();
            // 发送operation
            int result = TENECommMgr.getInstance().sendCommand(neid,
					operationList, TIME_OUT).retCode;
            // 初始化输出数据
            outputData = new Datainterface();
            // A retCode of 0 means the batch was accepted; any other value is translated into a
            // localized error text.
            if (result == 0) {
                // 处理返回消息
                handleMessage(neid, operationList, subFunc);
            } else {// 操作失败
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(result));
            }

            // The log is written on success and on failure alike, and it receives outputData,
            // which may carry the error message.
            if (isNeedOperationlog()) {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }

        } catch (Exception e) {
            TELogFactory
                    .getNormalLogger()
                    .error("Exception in the performBussinessProcess method", e);
        }

        return outputData;
    }

    /**
     * 构造operation
     */
    @SuppressWarnings("unchecked")
    public void createOperationList() {

        // A new list on every call keeps commands from an earlier request out of this batch.
        operationList = new ArrayList<Operation>();
        Operation operation = null;
        // Each row yields its own commands in a fixed order: protection-unit delay, working-unit
        // delay, restore mode, SD flag, SD events set, SD events cleared, SF events set, SF events
        // cleared. An empty array produces an empty list.
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        int size = rParams.length;
        for (int i = 0; i < size; i++) {

            // The two delay commands are always built, so every row must contain neId, groupId,
            // pdelayTime and wdelayTime. Otherwise getParam(...).getValue() fails and the whole
            // request falls into the catch block.
            operation = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_PPS_SET_DELAYTIME");
            Input input = operation.getInput();
            Part part = input.getPart("neId");
            part.setValue(rParams[i].getParam("neId").getValue());

            part = input.getPart("groupId");
            part.setValue(rParams[i].getParam("groupId").getValue());

            part = input.getPart("protectionUnit");
            part.setValue(PPROTECTIONUNIT);

            part = input.getPart("delayTime");
            part.setValue(rParams[i].getParam("pdelayTime").getValue());

            operationList.add(operation);

            // Same command as above, this time for unit "2" with the working-unit delay.
            operation = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_PPS_SET_DELAYTIME");
            input = operation.getInput();
            part = input.getPart("neId");
            part.setValue(rParams[i].getParam("neId").getValue());

            part = input.getPart("groupId");
            part.setValue(rParams[i].getParam("groupId").getValue());

            part = input.getPart("protectionUnit");
            part.setValue(WPROTECTIONUNIT);

            part = input.getPart("delayTime");
            part.setValue(rParams[i].getParam("wdelayTime").getValue());

            operationList.add(operation);
            // Restore mode is optional. When revertiveMode is present, wtrTime must be present
            // too.
            if (rParams[i].getParam("revertiveMode") != null) {

                operation = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_PPS_SET_RESTORE_MODE");
                input = operation.getInput();

                part = input.getPart("neId");
                part.setValue(rParams[i].getParam("neId").getValue());

                part = input.getPart("groupId");
                part.setValue(rParams[i].getParam("groupId").getValue());

                part = input.getPart("revertiveMode");
                part.setValue(rParams[i].getParam("revertiveMode").getValue());

                part = input.getPart("wtrTime");
                part.setValue(rParams[i].getParam("wtrTime").getValue());

                operationList.add(operation);
            }

            // The SD trigger flag is sent only if the row includes SDEnable.
            if (rParams[i].getParam("SDEnable") != null) {

                operation = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_PPS_SET_SDFLAG");
                input = operation.getInput();

                part = input.getPart("neId");
                part.setValue(rParams[i].getParam("neId").getValue());

                part = input.getPart("groupId");
                part.setValue(rParams[i].getParam("groupId").getValue());

                part = input.getPart("SDEnable");
                part.setValue(rParams[i].getParam("SDEnable").getValue());

                operationList.add(operation);
            }

            // Each comma-separated alarm id gets its own command with isSDEvent "1". For example,
            // "3,7" yields two commands, with ids "3" and "7". An empty string still yields one
            // command with an empty id, because split returns a single empty element.
            if (rParams[i].getParam("sdAlarmList") != null) {

                String[] eventStrArr = rParams[i].getParam("sdAlarmList")
                        .getValue().split(",");
                int arrLen = eventStrArr.length;

                for (int j = 0; j < arrLen; j++) {

                    operation = TECreateObjectFactory.getOperation(neid,
                            "NSCMD_PPS_SET_SDEVENT");
                    input = operation.getInput();

                    part = input.getPart("neId");
                    part.setValue(rParams[i].getParam("neId").getValue());

                    part = input.getPart("groupId");
                    part.setValue(rParams[i].getParam("groupId").getValue());

                    part = input.getPart("sdAlarmId");
                    part.setValue(eventStrArr[j]);

                    part = input.getPart("isSDEvent");
                    part.setValue("1");

                    operationList.add(operation);
                }

            }

            // Same as the SD list, but isSDEvent "0" marks each listed alarm as no longer an SD
            // trigger.
            if (rParams[i].getParam("unsdAlarmList") != null) {

                String[] eventStrArr = rParams[i]
                        .getParam("unsdAlarmList").getValue().split(",");
                int arrLen = eventStrArr.length;

                for (int j = 0; j < arrLen; j++) {

                    operation = TECreateObjectFactory.getOperation(neid,
                            "NSCMD_PPS_SET_SDEVENT");
                    input = operation.getInput();

                    part = input.getPart("neId");
                    part.setValue(rParams[i].getParam("neId").getValue());

                    part = input.getPart("groupId");
                    part.setValue(rParams[i].getParam("groupId").getValue());

                    part = input.getPart("sdAlarmId");
                    part.setValue(eventStrArr[j]);

                    part = input.getPart("isSDEvent");
                    part.setValue("0");

                    operationList.add(operation);
                }

            }

            // Each comma-separated id gets one SF event command with isSFEvent "1".
            if (rParams[i].getParam("sfAlarmList") != null) {

                String[] eventStrArr = rParams[i].getParam("sfAlarmList")
                        .getValue().split(",");
                int arrLen = eventStrArr.length;

                for (int j = 0; j < arrLen; j++) {

                    operation = TECreateObjectFactory.getOperation(neid,
                            "NSCMD_PPS_SET_SFEVENT");
                    input = operation.getInput();

                    part = input.getPart("neId");
                    part.setValue(rParams[i].getParam("neId").getValue());

                    part = input.getPart("groupId");
                    part.setValue(rParams[i].getParam("groupId").getValue());

                    part = input.getPart("sfAlarmId");
                    part.setValue(eventStrArr[j]);

                    part = input.getPart("isSFEvent");
                    part.setValue("1");

                    operationList.add(operation);
                }

            }

            // Mirrors the list above with isSFEvent "0", clearing each listed id as an SF trigger.
            if (rParams[i].getParam("unsfAlarmList") != null) {

                String[] eventStrArr = rParams[i]
                        .getParam("unsfAlarmList").getValue().split(",");
                int arrLen = eventStrArr.length;

                for (int j = 0; j < arrLen; j++) {

                    operation = TECreateObjectFactory.getOperation(neid,
                            "NSCMD_PPS_SET_SFEVENT");
                    input = operation.getInput();

                    part = input.getPart("neId");
                    part.setValue(rParams[i].getParam("neId").getValue());

                    part = input.getPart("groupId");
                    part.setValue(rParams[i].getParam("groupId").getValue());

                    part = input.getPart("sfAlarmId");
                    part.setValue(eventStrArr[j]);

                    part = input.getPart("isSFEvent");
                    part.setValue("0");

                    operationList.add(operation);
                }

            }
        }
    }

    /**
     * Supplies the human-readable description used in the operation log.
     */
    @Override
    protected String descToString(Datainterface inputData) {

        return portProtectionToString(inputData);
    }

    private String portProtectionToString(Datainterface inputData) {

        // 获取资源文件
        StringBuffer filePath = new StringBuffer();
        // The path is built by plain concatenation: "ngwdm", a separator, RESOURCE_PROFILE_PATH,
        // "portprotection", a separator, then "portprotectionres_" plus the current language code
        // and ".ini". No separator is added after RESOURCE_PROFILE_PATH.
        filePath.append("ngwdm").append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("portprotection").append(File.separator)
                .append("portprotectionres_")
                .append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        // Stores the loaded resource in the inherited res field, which supplies every label
        // appended below.
        res = TEGetFilePath.getResource(neid, filePath);

        // 设备名称
        String strOperateObject = "";
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        // If the element is not in the NE list, its numeric id stands in for the name in the
        // description.
        if (null == neObj) {// 设备为空的处理
            strOperateObject = String.valueOf(neid);
        } else {
            strOperateObject = neObj.getNEName();
        }

        StringBuffer strBuf = new StringBuffer("");
        // Only the first row is described, even when the request holds several rows.
        RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
        // 保护组名称 :
        strBuf.append(res.getString("protection_group_name"))
                .append(strOperateObject).append("-")
                .append(rowParams.getParam("groupId").getValue());

        // 保护类型
        strBuf.append(res.getString("protection_type"));
        // protectionType is required here, although createOperationList never reads it. A missing
        // or non-numeric value throws.
        int protectionType = Integer.parseInt(rowParams.getParam(
                "protectionType").getValue());
        String protectionTypeStr = "";
        String controlUnit = "";
        switch (protectionType) {
        case TEPortProtectionGroupConstants.BOARD_PROTECTION:
            // 板保护
            protectionTypeStr += res.getString("board_protection");
            break;
        case TEPortProtectionGroupConstants.CLIENT_PROTECTION:
            // 客户层保护
            protectionTypeStr += res.getString("client_protection");
            // cwPath is read only for client protection, and it is shown only when non-empty.
            if (!"".equals(rowParams.getParam("cwPath").getValue())) {
                // 控制单元
                controlUnit += res.getString("control_unit_working_path")
                        + rowParams.getParam("cwPath").getValue();
            }
            break;
        case TEPortProtectionGroupConstants.LINE_PROTECTION:
            // 线路保护
            protectionTypeStr += res.getString("line_protection");
            break;
        // An unrecognised type leaves both strings empty, so only the "protection type" label
        // appears.
        default:
        }
        // The delay values are shown divided by 10. For example, a wdelayTime of "25" is printed
        // as 2.5 followed by the time_unit label.
        strBuf.append(protectionTypeStr)
        // 工作单元
                .append(res.getString("working_unit"))
                .append(rowParams.getParam("workingUnit").getValue())
                // 工作单元延迟时间
                .append(res.getString("working_unit_delaytime"))
                .append(Integer.parseInt(rowParams.getParam("wdelayTime")
                        .getValue()) / 10.0f).append(res.getString("time_unit"))

                // 保护单元
                .append(res.getString("protection_unit"))
                .append(rowParams.getParam("protectionUnit").getValue())
                // 保护单元延迟时间
                .append(res.getString("protection_unit_delaytime"))
                .append(Integer.parseInt(rowParams.getParam("pdelayTime")
                        .getValue()) / 10.0f).append(res.getString("time_unit"))
                .append(controlUnit);

        // 恢复模式
        if (rowParams.getParam("revertiveMode") != null) {
            strBuf.append(res.getString("revertive_mode"));
            // A mode of 1 appends "revertive" with the wait-to-restore time. Any other number
            // appends "non-revertive".
            int reveMode = Integer.parseInt(rowParams.getParam("revertiveMode")
                    .getValue());

            if (reveMode == TEPortProtectionGroupConstants.REVERTIVE_MODE) {
                strBuf
                // 恢复
                        .append(res.getString("revertive"))
                        .append(res.getString("wtr_time"))
                        .append(rowParams.getParam("wtrTime").getValue())
                        .append(res.getString("time_unit"));
            } else {
                strBuf
                // 不恢复
                        .append(res.getString("non_revertive"));
            }
        }

        // 信号降级触发开关
        if (rowParams.getParam("SDEnable") != null) {
            strBuf.append(res.getString("sd_trigger_flag"));
            int sdEnable = Integer
                    .parseInt(rowParams.getParam("SDEnable").getValue());

            // Only 1 counts as enabled; every other parsed value is reported as disabled.
            if (sdEnable == TEPortProtectionGroupConstants.SD_ENABLE_STATUS) {
                strBuf.append(res.getString("enabled"));
            } else {
                strBuf.append(res.getString("disabled"));
            }
        }

        return strBuf.toString();
    }
}
