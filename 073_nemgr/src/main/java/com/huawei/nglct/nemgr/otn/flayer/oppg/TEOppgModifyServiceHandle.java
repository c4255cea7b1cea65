/*
 * Applies a modify request for an optical port protection group to a network element and records
 * what took effect. executeTask checks the element id and the caller's right, then converts the
 * request group with TEOppgUtil. It turns each attribute code found in req.oppg.modifyAttrs into
 * one or more Operation commands and collects the matching column names in modifyCond. All
 * commands go to the element in one sendCommand call; on an overall success, accepted SD/SF
 * conditions are written back, and handleOpResult reads each operation's fault code, drops failed
 * columns, fills the response, then persists and announces the change. The doSet builders read the
 * shared neid field, so executeTask sets it before any of them runs.
 */
package com.huawei.nglct.nemgr.otn.flayer.oppg;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEAttrsSpec;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEWDMPortProtectionGroup;
import com.huawei.nglct.nemgr.otn.service.TEOtnServiceCenter;
import com.huawei.nglct.nemgr.otn.service.oppg.impl.fasn.TEOppgUtil;
import com.huawei.nglct.nemgr.otn.service.oppg.impl.mo.TEOTNPortProtectionMo;
import com.huawei.nglct.security.TESecurityVerifyNCEUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnCreateCSOPPGReq;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnCreateCSOPPGRsp;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnOPPGBDMap;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnOPPGError;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnOPPGErrorList;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.trans.util.neutil.TEIPUtil;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Request and response both carry the group as req.oppg and rsp.oppg; per-run state lives in the
 * instance fields progressMgr, modifyCond and neid, which executeTask fills before its helpers
 * read them.
 */
public class TEOppgModifyServiceHandle extends
        TEAbstractTaskHandler<AsnCreateCSOPPGReq, AsnCreateCSOPPGRsp> {
    // 具体修改了哪些属性
    private static final int MODIFY_GROUPNAME = 0; // 组名
    /**
     * Codes are compared as BigInteger entries of req.oppg.modifyAttrs; MODIFY_GROUPNAME sends no
     * command and only marks the pgName column.
     */
    private static final int MODIFY_WORKDELAYTIME = 1; // 工作单元延迟时间
    private static final int MODIFY_PROTECTIONDELAYTIME = 2; // 保护单元延迟时间
    private static final int MODIFY_DETECTDELAYTIME = 3; // 检测延迟时间
    private static final int MODIFY_RESTOREMODE = 4; // 恢复模式
    private static final int MODIFY_WTRTIME = 5; // WTR时间
    private static final int MODIFY_SDFLAG = 6; // SD状态标志
    private static final int MODIFY_SDCONDITION = 7; // SD触发条件
    private static final int MODIFY_SFCONDITION = 8; // SF触发条件
    private static final int MODIFY_CONFIRMTIME = 12; // 切换确认时间
    private static final int MODIFY_SWITCH_MODE = 17; // 切换模式
    // 网元不支持NSCMD_PPS_SET_RESTORE_MODE和NSCMD_PPS_SET_SDEVENT/NSCMD_PPS_SET_SFEVENT时返回的错误码
    private static final int NOT_SUPPORT_CONFIG_SD_NEERROR = 39334; // 不支持配置SD事件
    /**
     * Like NOT_SUPPORT_CONFIG_SD_NEERROR, this fault code is not counted as a failure when an
     * NSCMD_PPS_SET_SDEVENT or NSCMD_PPS_SET_SFEVENT operation returns it.
     */
    private static final int NSERR_OPS_SFEVENT_ID_ERR = 41628;
    /**
     * Ignored only when NSCMD_PPS_SET_RESTORE_MODE returns it; for any other operation the same
     * code counts as a failure.
     */
    private static final int TE_ERR_COMMAND_NOT_SUPPORT = 38737;
    /**
     * Created in each executeTask run from missionID and the task, and registered there for cancel
     * handling.
     */
    private TETaskProgressMgr progressMgr;
    /**
     * Column names of the attributes being changed: filled in executeTask, pruned in
     * handleOpResult for failed commands, then passed to modifyRecords and to the modify event.
     */
    protected List<String> modifyCond;
    /**
     * Taken from req.neID; every doSet builder creates its command for this id and copies it into
     * the neId part.
     */
    private int neid;

    /**
     * The command code is passed straight to TEAbstractTaskHandler.
     */
    public TEOppgModifyServiceHandle(int cmdcode) {
        super(cmdcode);
    }

    /**
     * During static initialisation, index 1 of the stack trace is this class's initializer, so the
     * logger is named after this class.
     */
    private static Logger logger = LoggerFactory
            .getLogger(Thread.currentThread().getStackTrace()[1].getClassName());

    /**
     * Once the null-id check passes, each path returns a success Result; whether the modify worked
     * is carried in rsp.errCode. A failed right check exits early, with no further progress
     * reports and no log entry.
     */
    @Override
     protected Result<?> executeTask(AsnCreateCSOPPGReq req, AsnCreateCSOPPGRsp rsp,
            Task task) {
        // One id links the progress manager, the right check and the log record written at the
        // end.
        int missionID = 2105789;
        progressMgr = TETaskProgressMgr.getTaskProgressMgr(missionID, task);
        progressMgr.registerProgressCancel(task, missionID);

        // 清除req.oppg.errorList
        AsnOPPGErrorList errorList = req.oppg.errorList;
        // rsp.oppg is later set to req.oppg, and handleOpResult appends new errors to that same
        // list, so it is emptied first to report only this run's failures.
        if (errorList != null) {
            errorList.clear();
        }
        //校验neID
        if (req.neID == null) {
            //网元id不存在
            return new Result(1107499878);
        }
        // The user id and the caller address, which TEIPUtil.conversion turns from an integer into
        // a string, are used only by writeOppgLog at the end.
        neid = req.neID.intValue();
        int user = req.userID.intValue();
        String callerIp = TEIPUtil.conversion(req.clientIp.intValue());

        //网元安全校验
        if (!TESecurityVerifyNCEUtil.checkRight(neid, task.getMsg().mheader.getTokenString(),
                missionID)) {
            // The failure is reported through rsp.errCode, with the error text taken from
            // TEErrorResourceUtil, while the method itself still returns success.
            int errorcode = 1090615377;
            AsnSingleReturn result = new AsnSingleReturn();
            // Gives the ASN fields that are not set below their default values.
            AsnUtil.setDefaultAsnValue(result);
            result.isSuccess = false;
            result.retCode = BigInteger.valueOf(errorcode);
            result.reason = TEErrorResourceUtil.getErrCodeResWithDot(errorcode).getBytes();
            rsp.errCode = result;
            return Result.SUCESS();
        }
        // 修改产品态OPPG
        progressMgr.sendProgress("", 10, 0, 0);
        // A fresh list for each run; it collects the column names that modifyRecords later
        // updates.
        modifyCond = new ArrayList<String>();
        // The group built from the request supplies every command value and, on success, the data
        // written to the database.
        TEWDMPortProtectionGroup oppg = TEOppgUtil.convertAsnToEms(req.oppg, neid);
        ArrayList<Operation> opList = new ArrayList<>();
        // Delay commands are built per bound unit. Each bdMap entry on a V8 element whose pgUnit
        // matches a requested delay attribute yields one NSCMD_PPS_SET_DELAYTIME. Example:
        // modifyAttrs {1, 3} with entries of pgUnit 2 and 4 gives two commands, a work delay and a
        // control delay.
        for (AsnOPPGBDMap item : req.oppg.bdMapList) {
            AsnOPPGBDMap bdmap = item;
            // Entries whose element fails TEOppgUtil.isV8Ne get no delay command.
            if (!TEOppgUtil.isV8Ne(bdmap.neID.intValue())) {
                continue;
            }
            // pgUnit 2 pairs with the work delay, 1 with the protection delay, and 3 or 4 with the
            // control delay, so at most one branch matches per entry.
            boolean changeFlag = false;
            // 设置工作单元延迟时间
            if (bdmap.pgUnit.intValue() == 2
                    && req.oppg.modifyAttrs.contains(BigInteger.valueOf(MODIFY_WORKDELAYTIME))) {
                changeFlag = true;
                modifyCond.add("workUnitDelayTime");
            }
            // 设置保护单元延迟时间
            if (bdmap.pgUnit.intValue() == 1
                    && req.oppg.modifyAttrs.contains(BigInteger.valueOf(MODIFY_PROTECTIONDELAYTIME))) {
                changeFlag = true;
                modifyCond.add("pctUnitDelayTime");
            }
            // 设置控制延迟时间
            if ((bdmap.pgUnit.intValue() == 3
                    || bdmap.pgUnit.intValue() == 4)
                    && req.oppg.modifyAttrs.contains(BigInteger.valueOf(MODIFY_DETECTDELAYTIME))) {
                changeFlag = true;
                modifyCond.add("ctrlUnitDelayTime");
            }
            if (changeFlag) {
                // NSCMD_PPS_SET_DELAYTIME
                Operation oper = doSetV8DelayTime(bdmap.pgUnit.intValue(), oppg);
                // doSetV8DelayTime returns null only for a unit outside 1..4, and changeFlag is
                // set only for those four units.
                if (oper != null) {
                    opList.add(oper);
                }
            }
        }

        // 当SD/SF条件发生变化时，允许向不支持配置SD/SF条件的V8网元下发配置
        // 设置 SD条件和SF条件
        // NSCMD_PPS_SET_SDEVENT/NSCMD_PPS_SET_SFEVENT
        if (req.oppg.modifyAttrs.contains(BigInteger.valueOf(MODIFY_SDCONDITION))
                || req.oppg.modifyAttrs.contains(BigInteger.valueOf(MODIFY_SFCONDITION))) {
            // Builds one command per alarm id across the four SD/SF lists of the spec; the
            // returned list is empty, not null, when those lists are empty.
            List<Operation> opersdsf = doSetV8SdSFCond(oppg);
            if (opersdsf != null) {
                opList.addAll(opersdsf);
            }
        }
        progressMgr.sendProgress("", 20, 0, 0);
        // 设置SD标志
        if (req.oppg.modifyAttrs.contains(BigInteger.valueOf(MODIFY_SDFLAG))) {
            // NSCMD_PPS_SET_SDFLAG
            Operation oper = doSetV8SdFlag(oppg);
            if (oper != null) {
                opList.add(oper);
            }
            // sdFlag is recorded here either way; handleOpResult removes it again if
            // NSCMD_PPS_SET_SDFLAG fails.
            modifyCond.add("sdFlag");
        }
        /* 恢复模式和WTR时间，只下发给工作单元所在网元
         */
        if (req.neID.equals(BigInteger.valueOf(oppg.getWorkUnitNEID().intValue())) && (req.oppg.modifyAttrs
                .contains(BigInteger.valueOf(MODIFY_RESTOREMODE)) || req.oppg.modifyAttrs
                .contains(BigInteger.valueOf(MODIFY_WTRTIME)))) {
            // NSCMD_PPS_SET_RESTORE_MODE
            Operation oper = doSetRestoreModeOrWtrTime(oppg);
            if (oper != null) {
                opList.add(oper);
            }
            // Restore mode and WTR time go out together in one command, so either code marks both
            // columns, and a failure drops both. This block runs only when req.neID equals the
            // group's work unit element id.
            modifyCond.add("restoreMode");
            modifyCond.add("wtrTime");
        }
        // 切换确认时间
        if (req.oppg.modifyAttrs.contains(BigInteger.valueOf(MODIFY_CONFIRMTIME))) {
            // The confirm time comes from the spec rather than from a group field, and its column
            // is named switchDetectTime.
            Operation oper = doSetConfirmTime(oppg);
            if (oper != null) {
                opList.add(oper);
            }
            modifyCond.add("switchDetectTime");
        }
        // 切换模式
        if (req.oppg.modifyAttrs.contains(BigInteger.valueOf(MODIFY_SWITCH_MODE))) {
            // Switch mode is sent as NSCMD_PPS_SET_ANTILOCK; handleOpResult maps that name back to
            // the switchMode column.
            Operation oper = doSetSwitchMode(oppg);
            if (oper != null) {
                opList.add(oper);
            }
            modifyCond.add("switchMode");
        }
        // 组名
        if (req.oppg.modifyAttrs.contains(BigInteger.valueOf(MODIFY_GROUPNAME))) {
            // The group name has no element command. modifyRecords writes it to the database,
            // which still happens when opList is empty.
            modifyCond.add("pgName");
        }
        progressMgr.sendProgress("", 40, 0, 0);
        // Stays 0 when nothing is sent, so an empty opList takes the success path below.
        int result = 0;
        // 下发
        if (!opList.isEmpty()) {
            // All operations go to req.neID in one call. retCode reflects the whole send, and each
            // operation's own fault code is read afterwards from its output.
            result = TENECommMgr.getInstance().sendCommand(req.neID.intValue(), opList, 20, false)
                    .retCode;
            if (0 == result) {
                // 保存下发成功的SD/SF条件，回写数据库
                List<String> sdEnableList = new ArrayList<String>();
                List<String> sdDisableList = new ArrayList<String>();
                List<String> sfEnableList = new ArrayList<String>();
                List<String> sfDisableList = new ArrayList<String>();
                boolean sdsfChanged = false;
                // Only SD/SF operations whose first output's first fault code is "0" are kept. An
                // isSDEvent or isSFEvent value of "1" puts the alarm id in an enable list; any
                // other value puts it in a disable list.
                for (Operation op : opList) {
                    if (op.getOutput()[0].getFault()[0].getCode()
                            .equals("0")) {
                        if (op.getName().equals("NSCMD_PPS_SET_SDEVENT")) {
                            sdsfChanged = true;
                            if (op.getInput().getPart("isSDEvent")
                                    .getValue().equals("1")) {
                                sdEnableList
                                        .add(op.getInput().getPart("sdAlarmId").getValue());
                            } else {
                                sdDisableList
                                        .add(op.getInput().getPart("sdAlarmId").getValue());
                            }
                        } else if (op.getName().equals("NSCMD_PPS_SET_SFEVENT")) {
                            sdsfChanged = true;
                            if (op.getInput().getPart("isSFEvent")
                                    .getValue().equals("1")) {
                                sfEnableList
                                        .add(op.getInput().getPart("sfAlarmId").getValue());
                            } else {
                                sfDisableList
                                        .add(op.getInput().getPart("sfAlarmId").getValue());
                            }
                        }
                    }
                }
                // Skipped when no SD/SF command succeeded, which leaves the stored conditions as
                // they were.
                if( sdsfChanged ){
                    // The spec lists are replaced by the accepted ids only, so a rejected id is
                    // not written back. Example: enable SD ids {a, b} with b rejected leaves
                    // enableSdCond = {a}.
                    oppg.getSpec().setEnableSdCond(sdEnableList.toArray(new String[0]));
                    oppg.getSpec().setDisableSdCond(sdDisableList.toArray(new String[0]));
                    oppg.getSpec().setEnableSfCond(sfEnableList.toArray(new String[0]));
                    oppg.getSpec().setDisableSfCond(sfDisableList.toArray(new String[0]));
                    // The stored rows for this group id are fetched so replaceOppgCondToDB can
                    // replace them with the updated group; if no row is found, nothing is written.
                    Result<List<TEWDMPortProtectionGroup>> resultOppgList = TEOTNPortProtectionMo
                            .getInstance().getByPGID(neid, oppg.getIndexPGID());
                    if (resultOppgList.isSucess() && resultOppgList.getResultObj() != null
                            && resultOppgList.getResultObj().size() > 0) {
                        TEOTNPortProtectionMo.getInstance().replaceOppgCondToDB(resultOppgList.getResultObj(),
                                new ArrayList<TEWDMPortProtectionGroup>(Arrays.asList(oppg)));
                    }
                }
            }
        }
        progressMgr.sendProgress("", 70, 0, 0);
        // A non-zero send result skips per-operation handling: the response is marked failed with
        // that code, and no database update or event follows.
        if (result == 0) {
            // 处理opList的output数据，设置请求的返回值
            handleOpResult(opList, req, rsp, oppg);
        } else {
            fillErrorCodeToRsp(result, req, rsp);
            logger.error("TEOppgCreateServiceHandle failed! neid=" + neid);
        }
        progressMgr.sendProgress("", 90, 0, 0);
        // 记录日志
        TEOppgUtilFlayer.writeOppgLog(neid, missionID, user, callerIp, oppg, rsp.errCode.retCode.intValue());
        progressMgr.sendProgress("", 100, 0, 0);
        return new Result<Object>(0);
    }

    /**
     * Counts failed operations, collects their error codes, and removes the columns of failed
     * commands from modifyCond before deciding the overall result. The break leaves the output
     * loop, so each operation adds at most one fault and faultCount never exceeds opList.size().
     */
    private void handleOpResult(ArrayList<Operation> opList, AsnCreateCSOPPGReq req,
            AsnCreateCSOPPGRsp rsp,TEWDMPortProtectionGroup obj) {
        // The key is the element name followed by the code, so the same code from several failed
        // operations yields one entry.
        Map<String, Integer> errorMap = new HashMap<String, Integer>();//<网元名称+错误码，错误码>
        int faultCount = 0;
        for (Operation op : opList) {
            for (Output output : op.getOutput()) {
                // 处理opList的output数据，设置请求的返回值
                if (!output.getFault(0).getCode().equals(String.valueOf(0))) {
                    // An SD/SF command rejected with NOT_SUPPORT_CONFIG_SD_NEERROR or
                    // NSERR_OPS_SFEVENT_ID_ERR, and a restore-mode command rejected with
                    // TE_ERR_COMMAND_NOT_SUPPORT, is neither counted nor reported, and its columns
                    // stay in modifyCond.
                    if (((op.getName().equals("NSCMD_PPS_SET_SDEVENT")
                            || op.getName().equals("NSCMD_PPS_SET_SFEVENT"))
                            && (output.getFault(0).getCode()
                            .equals(String.valueOf(NOT_SUPPORT_CONFIG_SD_NEERROR))
                            || output.getFault(0).getCode()
                            .equals(String.valueOf(NSERR_OPS_SFEVENT_ID_ERR))))
                            // 网元不支持配置SD/SF事件
                            || (op.getName().equals("NSCMD_PPS_SET_RESTORE_MODE") && output
                            .getFault(0).getCode().equals(String.valueOf(TE_ERR_COMMAND_NOT_SUPPORT)))) {
                        // 网元不支持该命令，不计为失败

                    } else {
                        // 失败计数器增加
                        faultCount += 1;
                        // The name is looked up from neid because every operation in this run
                        // targets the same element.
                        errorMap.put(TEOppgUtil.getNeNameFromV8AndTrans(neid) + output.getFault(0).getCode(),
                                 Integer.parseInt(output.getFault(0).getCode()));
                        // 下发失败的属性不写入数据库
                        if (op.getName().equals("NSCMD_PPS_SET_DELAYTIME")) {
                            // The value "2" means the work unit and "1" the protection unit; any
                            // other unit removes the control delay column.
                            if (op.getInput().getPart("protectionUnit")
                                    .getValue().equals(String.valueOf(2))) {
                                modifyCond.remove("workUnitDelayTime");
                            } else if (op.getInput().getPart("protectionUnit")
                                    .getValue().equals(String.valueOf(1))) {
                                modifyCond.remove("pctUnitDelayTime");
                            } else {
                                modifyCond.remove("ctrlUnitDelayTime");
                            }
                        } else if (op.getName().equals("NSCMD_PPS_SET_RESTORE_MODE")) {
                            modifyCond.remove("restoreMode");
                            modifyCond.remove("wtrTime");
                        } else if (op.getName().equals("NSCMD_PPS_SET_SDFLAG")) {
                            modifyCond.remove("sdFlag");
                        } else if (op.getName().equals("NSCMD_PPS_SET_CONFIRMTIME")) {
                            modifyCond.remove("switchDetectTime");
                        } else if (op.getName().equals("NSCMD_PPS_SET_ANTILOCK")) {
                            modifyCond.remove("switchMode");
                        }
                        break;
                    }
                }
            }
        }
        // The group is reported failed only when every operation failed. Example: three operations
        // with two failures and one not-supported answer give faultCount 2, not 3, so code 0 is
        // filled. An empty opList also gives success.
        if (faultCount != 0 && faultCount == opList.size()) {
            // 全部操作失败
            fillErrorCodeToRsp(1107499878, req, rsp);
        } else {
            fillErrorCodeToRsp(0, req, rsp);
        }
        //保护组修改失败的网元、错误码、参数列表
        if(!errorMap.isEmpty()){
            // rsp.oppg was just set to req.oppg, so this is the request's list that was cleared at
            // the start of executeTask; a new list is made if it is null.
            AsnOPPGErrorList errorList = rsp.oppg.errorList;
            if(errorList == null){
                errorList = new  AsnOPPGErrorList();
            }
            for (Map.Entry<String, Integer> entry : errorMap.entrySet()) {
                AsnOPPGError oppgError = new AsnOPPGError();
                AsnSingleReturn singleReturn = new AsnSingleReturn();
                singleReturn.retCode = BigInteger.valueOf(entry.getValue());
                oppgError.errCode = singleReturn;
                // attrStr is the map key with the code text removed, which leaves the element name
                // part.
                oppgError.attrStr = entry.getKey().replaceAll(String.valueOf(entry.getValue()), "").getBytes();
                errorList.add(oppgError );
            }
            rsp.oppg.errorList = errorList;
        }
        // The database write and the events happen only on an overall success and only when a
        // column is still left after the failed ones were removed.
        if (rsp.errCode.isSuccess && !modifyCond.isEmpty()) {
            TEOTNPortProtectionMo.getInstance().modifyRecords(obj, modifyCond);
            //发送修改保护组成功事件
            List<TEWDMPortProtectionGroup> toModifyList = new ArrayList<TEWDMPortProtectionGroup>();
            toModifyList.add(obj);
            // The same event, carrying the group list and the remaining column names, is sent both
            // synchronously and asynchronously.
            MapEvent afterModifyEvent = new MapEvent(
                    "com.huawei.weblct.otn_service.AFTER_MODIFY_PG_EVENT");
            afterModifyEvent.setObject("pgObj", toModifyList);
            afterModifyEvent.setObject("modifyCond", modifyCond);
            TEOtnServiceCenter.getNemgrEventService()
                    .sendSyncEvent(afterModifyEvent);
            TEOtnServiceCenter.getNemgrEventService()
                    .sendAsyncEvent(afterModifyEvent);
        }
    }

    /**
     * Any non-zero code marks the response failed and zero marks it successful, and the request
     * group is always copied into rsp.oppg. A code of 2 sets isSuccess to false but leaves retCode
     * unchanged.
     */
    private void fillErrorCodeToRsp(int errorCode, AsnCreateCSOPPGReq req, AsnCreateCSOPPGRsp rsp) {
        if (errorCode != 0) {
            rsp.errCode.isSuccess = false;
        } else {
            rsp.errCode.isSuccess = true;
        }
        rsp.oppg = req.oppg;
        // 错误码为2时不填写retCode
        if (errorCode != 2) {
            rsp.errCode.retCode = BigInteger.valueOf(errorCode);
        }
    }

    // //////////////////////////////////////////////////////////////////
    // SD/SF状态，SD/SF条件，和TE侧定义的时间
    private Operation doSetV8DelayTime(int pgunit, TEWDMPortProtectionGroup oppg) {
        // 设置延迟时间
        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_DELAYTIME");
        // Each command is a template from TECreateObjectFactory for neid, and its input parts are
        // filled by name.
        Input input = operation.getInput();
        Part part = input.getPart("neId");
        part.setValue(String.valueOf(neid));

        part = input.getPart("groupId");
        part.setValue(String.valueOf(oppg.getIndexPGID()));

        part = input.getPart("protectionUnit");
        // protectionUnit carries the pgUnit value, and handleOpResult reads it back to decide
        // which delay column to drop on failure.
        part.setValue(String.valueOf(pgunit));

        part = input.getPart("delayTime");
        // Picks the group's delay value for the unit: 1 protection, 2 work, 3 or 4 control. Any
        // other unit returns null, and the caller then adds no command.
        switch (pgunit) {
            case 1:
                part.setValue(String.valueOf(oppg.getPctUnitDelayTime()));
                break;
            case 2:
                part.setValue(String.valueOf(oppg.getWorkUnitDelayTime()));
                break;
            case 3:
            case 4:
                part.setValue(String.valueOf(oppg.getCtrlUnitDelayTime()));
                break;
            default:
                return null;
        }
        return operation;
    }

    /**
     * Builds the commands in a fixed order: enable SD, disable SD, enable SF, disable SF, one per
     * alarm id, with the flag part "1" for enable and "0" for disable. Example: enableSdCond {x}
     * and disableSfCond {y, z} give three commands. Null or empty lists add nothing.
     */
    private List<Operation> doSetV8SdSFCond(TEWDMPortProtectionGroup oppg) {
        TEAttrsSpec spec = oppg.getSpec();
        ArrayList<Operation> attrQuery = new ArrayList<>();

        if (spec.getEnableSdCond() != null && spec.getEnableSdCond().length != 0) {
            int arrLen = spec.getEnableSdCond().length;
            for (int j = 0; j < arrLen; j++) {
                Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_SDEVENT");
                Input input = operation.getInput();
                Part part = input.getPart("neId");
                part.setValue(String.valueOf(neid));

                part = input.getPart("groupId");
                part.setValue(String.valueOf(oppg.getIndexPGID()));

                part = input.getPart("sdAlarmId");
                part.setValue(spec.getEnableSdCond()[j]);

                part = input.getPart("isSDEvent");
                part.setValue("1");

                attrQuery.add(operation);
            }
        }
        if (spec.getDisableSdCond() != null && spec.getDisableSdCond().length != 0) {
            int arrLen = spec.getDisableSdCond().length;
            for (int j = 0; j < arrLen; j++) {
                Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_SDEVENT");
                Input input = operation.getInput();
                Part part = input.getPart("neId");
                part.setValue(String.valueOf(neid));

                part = input.getPart("groupId");
                part.setValue(String.valueOf(oppg.getIndexPGID()));

                part = input.getPart("sdAlarmId");
                part.setValue(spec.getDisableSdCond()[j]);

                part = input.getPart("isSDEvent");
                part.setValue("0");

                attrQuery.add(operation);
            }
        }
        if (spec.getEnableSfCond() != null && spec.getEnableSfCond().length != 0) {
            int arrLen = spec.getEnableSfCond().length;
            for (int j = 0; j < arrLen; j++) {
                Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_SFEVENT");
                Input input = operation.getInput();
                Part part = input.getPart("neId");
                part.setValue(String.valueOf(neid));

                part = input.getPart("groupId");
                part.setValue(String.valueOf(oppg.getIndexPGID()));

                part = input.getPart("sfAlarmId");
                part.setValue(spec.getEnableSfCond()[j]);

                part = input.getPart("isSFEvent");
                part.setValue("1");

                attrQuery.add(operation);
            }
        }
        if (spec.getDisableSfCond() != null && spec.getDisableSfCond().length != 0) {
            int arrLen = spec.getDisableSfCond().length;
            for (int j = 0; j < arrLen; j++) {
                Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_SFEVENT");
                Input input = operation.getInput();
                Part part = input.getPart("neId");
                part.setValue(String.valueOf(neid));

                part = input.getPart("groupId");
                part.setValue(String.valueOf(oppg.getIndexPGID()));

                part = input.getPart("sfAlarmId");
                part.setValue(spec.getDisableSfCond()[j]);

                part = input.getPart("isSFEvent");
                part.setValue("0");

                attrQuery.add(operation);
            }
        }
        return attrQuery;
    }

    /**
     * SDEnable receives the group's sdFlag as text.
     */
    private Operation doSetV8SdFlag(TEWDMPortProtectionGroup oppg) {
        // 设置SD状态
        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_SDFLAG");
        Input input = operation.getInput();
        Part part = input.getPart("neId");
        part.setValue(String.valueOf(neid));

        part = input.getPart("groupId");
        part.setValue(String.valueOf(oppg.getIndexPGID()));

        part = input.getPart("SDEnable");
        part.setValue(String.valueOf(oppg.getSdFlag()));

        return operation;
    }

    /**
     * revertiveMode and wtrTime are both taken from the group, so changing only one of them still
     * resends the group's value of the other.
     */
    private Operation doSetRestoreModeOrWtrTime(TEWDMPortProtectionGroup oppg) {
        // 设置恢复模式和WTR时间
        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_RESTORE_MODE");
        Input input = operation.getInput();
        Part part = input.getPart("neId");
        part.setValue(String.valueOf(neid));

        part = input.getPart("groupId");
        part.setValue(String.valueOf(oppg.getIndexPGID()));

        part = input.getPart("revertiveMode");
        part.setValue(String.valueOf(oppg.getRestoreMode()));

        part = input.getPart("wtrTime");
        part.setValue(String.valueOf(oppg.getWtrTime()));

        return operation;
    }

    // 切换确认时间
    private Operation doSetConfirmTime(TEWDMPortProtectionGroup oppg) {
        // 设置切换确认时间
        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_CONFIRMTIME");
        // The part is named switchDectTime and receives the spec's confirmSwitchTime.
        Input input = operation.getInput();
        Part part = input.getPart("neId");
        part.setValue(String.valueOf(neid));

        part = input.getPart("groupId");
        part.setValue(String.valueOf(oppg.getIndexPGID()));

        part = input.getPart("switchDectTime");
        part.setValue(String.valueOf(oppg.getSpec().getConfirmSwitchTime()));

        return operation;
    }
    /**
     * v8switchMode receives the group's switchMode; the command name differs from the switchMode
     * column that handleOpResult removes on failure.
     */
    private Operation doSetSwitchMode(TEWDMPortProtectionGroup oppg){
        // 设置切换模式
        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_ANTILOCK");
        Input input = operation.getInput();
        Part part = input.getPart("neId");
        part.setValue(String.valueOf(neid));

        part = input.getPart("groupId");
        part.setValue(String.valueOf(oppg.getIndexPGID()));

        part = input.getPart("v8switchMode");
        part.setValue(String.valueOf(oppg.getSwitchMode()));

        return operation;
    }
}
