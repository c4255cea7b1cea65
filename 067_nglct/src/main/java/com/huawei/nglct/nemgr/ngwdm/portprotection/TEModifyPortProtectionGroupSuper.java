/*
 * Sends port protection group settings to one network element and records the change in the
 * operation log. performBussinessProcess stores the element id, sub-function and input on
 * inherited fields and builds protocol operations from every input row. Two empty hooks can then
 * append more, and the whole list goes out in one command. The reply is either handed on or turned
 * into a package-wide error. When operation logging is on, writeLog loads a language-specific
 * resource file into res and turns the first input row into a readable description, and getAPSLog
 * relies on res being loaded by then.
 */
package com.huawei.nglct.nemgr.ngwdm.portprotection;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;

public class TEModifyPortProtectionGroupSuper extends TENEExplorerBean{

    /**
     * Timeout passed with every sendCommand call in performBussinessProcess, in whatever unit
     * TENECommMgr expects.
     */
    public static final int TIME_OUT = 20;

    /**
     * Always returns this.outputData. Any exception is logged and swallowed, so the caller gets
     * whatever outputData held at the moment of failure.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {
        try{

            // These inherited fields must be set first, since createOperationList reads this.neid
            // and this.inputData.
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            // 从输入输出数据包中获取操作信息列表
            this.createOperationList();

            // The hooks run after createOperationList, so any operations they add follow the
            // per-row ones in the same list and go out in the same command.
            this.createSDSFOperationList();
            this.createSwitchTypeAndAPSOperationList();
            // 获取命令返回码
            int totalErrorCode = TENECommMgr.getInstance()
                    .sendCommand(neid, this.operationList, TIME_OUT).retCode;
            // Created only after the send returns, so an exception thrown by the send leaves
            // outputData as it was.
            this.outputData = new Datainterface();

            // 根据命令返回对象对outputData设置错误信息
            if (totalErrorCode == 0) {
                this.handleMessage(neid, this.operationList, subFunc);
                // 业务处理成功
            }
            else {
                // 设置PK整包错误信息
                this.outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(totalErrorCode));
            }

            // The log is written on success and failure alike; writeLog reads the error code back
            // out of outputData.
            if (this.isNeedOperationlog()) {
                this.writeLog(neid, this.subfunc, this.inputData, user,
                        ipAddress, this.outputData);
            }
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().error(
                    "Exception in the performBussinessProcess method", e);
        }
        return this.outputData;
    }

    /**
     * Adds nothing here; being public and non-final, a subclass can override it to append
     * operations before the send.
     */
    public void createSwitchTypeAndAPSOperationList(){
        return;
    }

    /**
     * Same kind of empty hook, called just before createSwitchTypeAndAPSOperationList.
     */
    public void createSDSFOperationList(){
        return;
    }

    /**
     * Replaces operationList, then appends up to four operations per input row in fixed order:
     * protection-unit delay, working-unit delay, restore mode, SD flag. Each is added only when
     * its trigger parameter is present, and every operation built needs neId and groupId in the
     * row. For example, a row with only pdelayTime and SDEnable yields two operations, and an
     * empty row array yields an empty list.
     */
    public void createOperationList() {
        this.operationList = new ArrayList<Operation>();

        Operation operation = null;
        RowParams[] rParams = this.inputData.getBussinessParams()
                .getRowParams();
        int size = rParams.length;
        for (int i = 0; i < size; i++) {
            Input input = null;
            Part part = null;

            //设置保护单元延时
            operation = TECreateObjectFactory.getOperation(this.neid,
                    "NSCMD_PPS_SET_DELAYTIME");
            if(rParams[i].getParam("pdelayTime") != null){
                input = operation.getInput();

                part = input.getPart("neId");//网元id
                part.setValue(rParams[i].getParam("neId").getValue());

                part = input.getPart("groupId");//组ID
                part.setValue(rParams[i].getParam("groupId").getValue());

                part = input.getPart("protectionUnit");//保护单元 1:保护 2:工作
                part.setValue(PPROTECTIONUNIT);

                part = input.getPart("delayTime");//延迟时间
                part.setValue(rParams[i].getParam("pdelayTime").getValue());

                this.operationList.add(operation);
            }

            //设置工作单元延时
            operation = TECreateObjectFactory.getOperation(this.neid,
                    "NSCMD_PPS_SET_DELAYTIME");
            if(rParams[i].getParam("wdelayTime") != null){
                input = operation.getInput();

                part = input.getPart("neId");//网元id
                part.setValue(rParams[i].getParam("neId").getValue());

                part = input.getPart("groupId");//组ID
                part.setValue(rParams[i].getParam("groupId").getValue());

                part = input.getPart("protectionUnit");//保护单元 1:保护 2:工作
                part.setValue(WPROTECTIONUNIT);

                part = input.getPart("delayTime");//延迟时间
                part.setValue(rParams[i].getParam("wdelayTime").getValue());

                this.operationList.add(operation);
            }


            // wtrTime is read whenever revertiveMode is present, so the row must carry it even for
            // a non-revertive mode. Otherwise getValue on the missing parameter throws, and
            // nothing is sent.
            if(rParams[i].getParam("revertiveMode") != null){
                //设置恢复模式
                operation = TECreateObjectFactory.getOperation(this.neid,
                        "NSCMD_PPS_SET_RESTORE_MODE");
                input = operation.getInput();

                part = input.getPart("neId");//网元id
                part.setValue(rParams[i].getParam("neId").getValue());

                part = input.getPart("groupId");//组ID
                part.setValue(rParams[i].getParam("groupId").getValue());

                part = input.getPart("revertiveMode");//恢复模式
                part.setValue(rParams[i].getParam("revertiveMode").getValue());

                part = input.getPart("wtrTime");//等待恢复时间时间
                part.setValue(rParams[i].getParam("wtrTime").getValue());

                this.operationList.add(operation);
            }

            if(rParams[i].getParam("SDEnable") != null){
                //设置SD使能
                operation = TECreateObjectFactory.getOperation(this.neid,
                        "NSCMD_PPS_SET_SDFLAG");
                input = operation.getInput();

                part = input.getPart("neId");//网元id
                part.setValue(rParams[i].getParam("neId").getValue());

                part = input.getPart("groupId");//组ID
                part.setValue(rParams[i].getParam("groupId").getValue());

                part = input.getPart("SDEnable");//SD使能
                part.setValue(rParams[i].getParam("SDEnable").getValue());

                this.operationList.add(operation);
            }
        }
    }

    /**
     * Only row 0 of the input is described, and at most one entry is written per call. Any
     * exception, including one from a parameter the description needs but the row lacks, is logged
     * as a write fault and no entry is written.
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
            String user, String ipAddress, Datainterface outputData) {
        try {
            StringBuffer filePath = new StringBuffer();
            // The path is ngwdm, the resource profile path, portprotection, then
            // portprotectionres_ plus the current language code and .ini. The loaded resource goes
            // into res, which getAPSLog also reads.
            filePath.append("ngwdm").append(File.separator)
            .append(TEPathManager.RESOURCE_PROFILE_PATH)
            .append("portprotection").append(File.separator)
            .append("portprotectionres_")
            .append(TESysManagerBean.getInstance().getlanguage())
            .append(".ini");

            this.res = TEGetFilePath.getResource(neid, filePath);

            // Parsed from outputData's error message, so that message must be set before this
            // method runs.
            int errorCode = (Integer.parseInt(outputData.getErrorMessage().getErrorcode()));

            // This one code ends the method without writing any entry.
            if (errorCode == 0x4101F003) {
                return;
            }

            ArrayList<TELogInfo> loginfoList = new ArrayList<TELogInfo>();
            TELogInfo loginf = new TELogInfo();
            loginf.setCmdID(subfunc.getCode());
            loginf.setLocation(ipAddress);
            loginf.setUserName(TESysManagerBean.getInstance().getSysUser());
            loginf.setOperateName(subfunc.getSubFuncDes(neid));

            // operate_object
            loginf.setOperateObject("");

            // 给作用对象赋值
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            String operateObject = "";
            if (null == neObj) {
                operateObject = String.valueOf(neid);
            }
            else {
                operateObject = neObj.getNEName();
            }
            loginf.setOperateObject(operateObject);

            String desc = "";
            // The description uses the first input row only, even when several rows were sent.
            RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
            desc+=res.getString("protection_group_name");
            desc+=loginf.getOperateObject();
            desc+="-";
            desc+= rowParams.getParam("groupId").getValue();
            desc+=res.getString("protection_type");
            int protectionType = Integer.parseInt(rowParams.getParam("protectionType").getValue());
            String protectionTypeStr = "";
            String controlUnit="";
            // Types not matched here, such as BOARD_PROTECTION_ENHANCED, add no type text. Only
            // client protection can add a control-unit part, and only when cwPath is non-empty.
            switch (protectionType) {
                case TEPortProtectionGroupConstants.BOARD_PROTECTION:
                    protectionTypeStr+=res.getString("board_protection");
                    break;
                case TEPortProtectionGroupConstants.CLIENT_PROTECTION:
                    protectionTypeStr+=res.getString("client_protection");
                    if (!"" .equals(rowParams.getParam("cwPath").getValue())) {
                        controlUnit+=res.getString("control_unit_working_path");
                        controlUnit+=rowParams
                                .getParam("cwPath").getValue();
                    }
                    break;
                case TEPortProtectionGroupConstants.LINE_PROTECTION:
                    protectionTypeStr+=res.getString("line_protection");
                    break;
                case TEPortProtectionGroupConstants.LINE_PROTECTION_PLUS:
                    protectionTypeStr+=res.getString("line_protection_plus");
                    break;
            }
            desc+= protectionTypeStr;


            // Both delays are held in tenths and shown divided by 10f, so a wdelayTime of "25"
            // prints as 2.5 followed by the time unit. Unlike createOperationList, this step needs
            // both wdelayTime and pdelayTime present; otherwise the exception is caught below and
            // nothing is logged.
            desc = desc + res.getString("working_unit")
                    + rowParams.getParam("workingUnit").getValue() +
                    res.getString("working_unit_delaytime") +
                    Integer.parseInt(rowParams.
                            getParam("wdelayTime").getValue())/10f +
                            res.getString("time_unit") +
                            res.getString("protection_unit") +
                            rowParams.getParam("protectionUnit").getValue() +
                            res.getString("protection_unit_delaytime") +
                            Integer.parseInt(rowParams.getParam("pdelayTime").getValue())/10f +
                            res.getString("time_unit") + controlUnit;

            // A revertiveMode equal to REVERTIVE_MODE (1) adds the wait-to-restore time; any other
            // value reads as non-revertive.
            if (rowParams.getParam("revertiveMode") != null) {
                desc = desc + res.getString("revertive_mode");
                int reveMode = Integer.parseInt(rowParams.getParam("revertiveMode").getValue());
                if (reveMode == TEPortProtectionGroupConstants.REVERTIVE_MODE) {
                    desc = desc + res.getString("revertive") + res.getString("wtr_time") +
                            rowParams.getParam("wtrTime").getValue() + res.getString("time_unit");
                } else {
                    desc += res.getString("non_revertive");
                }
            }

            // A row without "SDEnable" sets no SD flag in createOperationList, so the log leaves
            // it out.
            if (rowParams.getParam("SDEnable") != null) {
                String sdFlag = res.getString("sd_trigger_flag");
                desc = desc + sdFlag;
                int sdEnable = Integer.parseInt(rowParams.getParam("SDEnable").getValue());

                // Only the value 1 reads as enabled; any other value, such as 0 or 2, reads as
                // disabled.
                if (sdEnable == TEPortProtectionGroupConstants.SD_ENABLE_STATUS) {
                    sdFlag = res.getString("enabled");
                }
                else {
                    sdFlag = res.getString("disabled");
                }

                desc = desc + sdFlag;
            }

            // Switch mode "0" is single; any other value is dual, and then channelUnit must also
            // be present.
            if (rowParams.getParam("switchMode") != null) {
                String switchMode = rowParams.getParam("switchMode").getValue();
                desc = desc + res.getString("switchMode");
                if(switchMode.equals(TEPortProtectionGroupConstants.CLIENT_SWITCHMODE_0)){
                    desc = desc + res.getString("singleMode");
                }
                else{
                    desc = desc + res.getString("dualMode");
                    String channelUnit = rowParams.getParam("channelUnit").getValue();
                    desc = desc + res.getString("channelUnit");
                    desc = desc + channelUnit;
                }
            }

            // The detection time is appended as given, with no scaling or unit text.
            if (rowParams.getParam("switchDectTime") != null) {
                desc = desc + res.getString("switchDectTime");
                desc = desc + rowParams.getParam("switchDectTime").getValue();

            }

            // Client protection (type 3) with a switchType describes the service switch type, "0"
            // versus anything else. Every other case defers to getAPSLog, which adds nothing when
            // switchType is absent. For example, type 4 with switchType "1" adds APS mode 1 and
            // the apsChannel value.
            if(rowParams.getParam("switchType") != null && protectionType == 3){
                String serviceSwitchType = rowParams.getParam("switchType").getValue();
                desc = desc + res.getString("switchType");
                if("0".equals(serviceSwitchType)){
                    desc = desc + res.getString("serviceSwitchType_0");
                }
                else{
                    desc = desc + res.getString("serviceSwitchType_1");
                }
            }else{
                desc = desc + getAPSLog(rowParams);
            }
            loginf.setOperateDesc(desc);

            // Success logs result 0 with the resource text for code 0.
            if (errorCode == 0) {
                loginf.setResult(0);
                loginf.setErrCode(0);
                loginf.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                loginfoList.add(loginf);
            }
            else if (errorCode == 2 || errorCode == 1) {
                loginf.setResult(errorCode);
                if (null == outputData.getBussinessParams() ||
                        outputData.getBussinessParams().getRowParamsCount() == 0) {
                    loginf.setErrCode(errorCode);
                }
                int len = outputData.getBussinessParams().getRowParamsCount();
                for (int i = 0; i < len; i++) {
                    RowParams params = outputData.getBussinessParams().getRowParams(i);
                    RowErrors[] rowErrors = params.getRowErrors();
                    if (rowErrors.length > 0) {
                        loginf.setErrCode(Integer.parseInt(rowErrors[0].getErrorMessage().getErrorcode()));
                        loginf.setErrInfo(rowErrors[0].getErrorMessage().getErrorinfo());
                        loginfoList.add(loginf);
                        break;
                    }
                }
            }
            // 返回值错误
            else {
                // Any other code is logged as result 2 with the raw code and its resource text.
                loginf.setResult(2);
                loginf.setErrCode(errorCode);
                loginf.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                loginfoList.add(loginf);
            }

            // The list holds at most one entry, since each branch above adds at most once.
            int size = loginfoList.size();
            for (int i = 0; i < size; i++) {
                TELogMgr.writeLog(loginfoList.get(i));
            }
        }
        // 异常处理
        catch (Exception e) {
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }

    }

    /**
     * Returns an empty string when switchType is absent. APS mode "0" adds only its label; any
     * other mode adds its label and the apsChannel value, which must then be present.
     */
    private String getAPSLog(RowParams rowParams){
        String desc = "";
        if(rowParams.getParam("switchType") != null){
            String APSMode = rowParams.getParam("switchType").getValue();
            desc = desc + res.getString("switchType");
            if(TEPortProtectionGroupConstants.APS_MODE_0.equals(APSMode)){
                desc = desc + res.getString("APS_MODE_0");
            }
            else{
                desc = desc + res.getString("APS_MODE_1");
                String apsChannel = rowParams.getParam("apsChannel").getValue();
                desc = desc + res.getString("apsChannel");
                desc = desc + apsChannel;
            }
        }

        return desc;
    }

    /**
     * Starts null and is set by each writeLog call from the language-specific .ini file.
     */
    public TEResourceUtil res = null;

    /**
     * 工作单元
     */
    public static final String WPROTECTIONUNIT = "2";

    /**
     * 保护单元
     */
    public static final String PPROTECTIONUNIT = "1";

    // 单路单归
    private static final String SINGLE_MODE = "0";

    // 双路双归
    private static final String DUAL_MODE = "1";

}
