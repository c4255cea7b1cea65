/*
 * Creates an optical port protection group on one NE in up to three command rounds and reports the
 * outcome through the response. executeTask checks the caller's right, converts the ASN group into
 * the EMS model, and sends the create list from createOperationListBase. It then sends the
 * attribute list from createOpListAttr and the confirm time list, each only while
 * rsp.errCode.isSuccess is still true. handleOpResult or fillErrorCodeToRsp rewrites that flag
 * after every round. The group is saved locally if the create round succeeded, converted back into
 * rsp.oppg, and logged with the last round's return code.
 */
package com.huawei.nglct.nemgr.otn.flayer.oppg;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEWDMPortProtectionGroup;
import com.huawei.nglct.nemgr.otn.service.oppg.impl.fasn.TEOppgUtil;
import com.huawei.nglct.security.TESecurityVerifyNCEUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnCreateCSOPPGReq;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnCreateCSOPPGRsp;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnOPPG;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnOPPGErrorList;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.trans.util.neutil.TEIPUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.math.BigInteger;
import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Task handler that creates an optical port protection group on one NE, then sends its attributes
 * and switch confirm time, and saves the group once the NE accepted the create.
 */
public class TEOppgCreateServiceHandle extends TEAbstractTaskHandler<AsnCreateCSOPPGReq, AsnCreateCSOPPGRsp> {
    /**
     * Progress reporter of the running task; executeTask replaces it at the start of each call, so
     * it belongs to the latest task run by this handler instance.
     */
    private TETaskProgressMgr progressMgr;

    public TEOppgCreateServiceHandle(int cmdcode) {
        super(cmdcode);
    }

    /**
     * The logger name is the class name read from the stack frame that runs static initialization.
     */
    private static Logger logger = LoggerFactory.getLogger(Thread.currentThread().getStackTrace()[1].getClassName());

    /**
     * The returned Result carries only the create round's send code, so a failing attribute or
     * confirm time round changes rsp.errCode but not the task result. A failed right check returns
     * success with the failure held only in rsp.errCode. Progress goes 10, 30, 60, 70, 80, 90,
     * 100, with 70 and 80 sent only when their round runs.
     */
    @Override
    protected Result<?> executeTask(AsnCreateCSOPPGReq req, AsnCreateCSOPPGRsp rsp, Task task) {
        int missionID = 2105787;

        this.progressMgr = TETaskProgressMgr.getTaskProgressMgr(missionID, task);
        this.progressMgr.registerProgressCancel(task, missionID);

        int neid = req.neID.intValue();
        int user = req.userID.intValue();
        String callerIp = TEIPUtil.conversion(req.clientIp.intValue());

        // On a failed right check a fresh, defaulted AsnSingleReturn replaces rsp.errCode, and the
        // method returns before any NE command is sent or rsp.oppg is set.
        if (!TESecurityVerifyNCEUtil.checkRight(neid, task.getMsg().mheader.getTokenString(), missionID)) {
            int errorcode = 1090615377;
            AsnSingleReturn result = new AsnSingleReturn();
            AsnUtil.setDefaultAsnValue(result);
            result.isSuccess = false;
            result.retCode = BigInteger.valueOf(errorcode);
            result.reason = TEErrorResourceUtil.getErrCodeResWithDot(errorcode).getBytes();
            rsp.errCode = result;
            return Result.SUCESS();
        }

        AsnOPPGErrorList er = req.oppg.errorList;
        if (er != null) {
            er.clear();
        }
        TEWDMPortProtectionGroup oppg = TEOppgUtil.convertAsnToEms(req.oppg, req.neID.intValue());
        oppg.setIsosnflag(0);
        this.progressMgr.sendProgress("", 10, 0, 0);

        ArrayList<Operation> opList = this.createOperationListBase(oppg);

        TEDataConverter.addTRANSOper(neid, null, null, opList);

        this.progressMgr.sendProgress("", 30, 0, 0);
        // A nonzero retCode means the send itself failed; zero only means replies came back, so
        // handleOpResult still scans each reply's fault code.
        int result = TENECommMgr.getInstance().sendCommand(neid, opList, 20, false).retCode;
        this.progressMgr.sendProgress("", 60, 0, 0);

        if (result == 0) {
            handleOpResult(opList, req, rsp);
        }
        else {
            fillErrorCodeToRsp(result, req, rsp);
            logger.error("TEOppgCreateServiceHandle failed! neid=" + neid);
        }
        // Read right after the create round, so the save below still happens when a later round
        // clears the success flag.
        boolean created = rsp.errCode.isSuccess;

        // The attribute and confirm time sends are gated on the success flag and update it from
        // their results, so their failure is reported; the group, already created on the NE, is
        // still saved.
        if (rsp.errCode.isSuccess == true) {
            ArrayList<Operation> attrList = this.createOpListAttr(oppg);
            int attrResult = TENECommMgr.getInstance().sendCommand(neid, attrList, 20, false).retCode;
            if (attrResult == 0) {
                handleOpResult(attrList, req, rsp);
            }
            else {
                fillErrorCodeToRsp(attrResult, req, rsp);
                logger.error("TEOppgCreateServiceHandle set attribute failed! neid=" + neid);
            }

            this.progressMgr.sendProgress("", 70, 0, 0);
        }

        if (rsp.errCode.isSuccess == true) {
            // Runs only if the attribute round left the flag true. Building this list also writes
            // the confirm time into the group's spec, so the saved and returned group carries it
            // even when this send fails.
            ArrayList<Operation> attrList = this.createOpListSwitchDetectTime(oppg, req.oppg);
            int timeResult = TENECommMgr.getInstance().sendCommand(neid, attrList, 20, false).retCode;
            if (timeResult == 0) {
                handleOpResult(attrList, req, rsp);
            }
            else {
                fillErrorCodeToRsp(timeResult, req, rsp);
                logger.error("TEOppgCreateServiceHandle set confirm time failed! neid=" + neid);
            }

            this.progressMgr.sendProgress("", 80, 0, 0);
        }

        if (created) {
            TEOppgUtilFlayer.doSave(oppg);
        }

        this.progressMgr.sendProgress("", 90, 0, 0);

        // Replaces the request echo that fillErrorCodeToRsp put in rsp.oppg with the converted
        // local group, including any confirm time written into its spec.
        rsp.oppg = TEOppgUtilFlayer.convertTEWDMPortProtectionGroup2AsnOPPG(oppg);
        // Each round overwrites rsp.errCode.retCode, so the log records the code of the last round
        // that ran.
        TEOppgUtilFlayer.writeOppgLog(neid, missionID, user, callerIp, oppg, rsp.errCode.retCode.intValue());

        this.progressMgr.sendProgress("", 100, 0, 0);
        return new Result(result);
    }

    /**
     * Builds the create list in send order: the create command, then a board parameter command for
     * the working unit, one for the protection unit, and one for the control unit unless its NE id
     * is -2. A unit whose NE id is -1 gets fixed defaults instead of its own location. Example:
     * pgType 3 with control unit NE id -1 gives four operations, the last with protectionGroupUnit
     * 3, slotId 1, boardType 944, portId 1; control unit NE id -2 gives three.
     */
    public ArrayList<Operation> createOperationListBase(TEWDMPortProtectionGroup oppg) {
        ArrayList<Operation> firstOperation = new ArrayList<Operation>();

        int neid = oppg.getDevID();
        int pgid = oppg.getIndexPGID();
        int pgType = oppg.getPgType();
        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_CREATE_PROTPAIR");

        Input input = operation.getInput();
        Part part = input.getPart("neId");
        part.setValue(String.valueOf(neid));
        part = input.getPart("groupId");
        part.setValue(String.valueOf(pgid));
        part = input.getPart("protectionType");
        part.setValue(String.valueOf(pgType));

        firstOperation.add(operation);

        operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_PROTPAIR_BDPARA");
        input = operation.getInput();

        part = input.getPart("neId");
        part.setValue(String.valueOf(neid));
        part = input.getPart("groupId");
        part.setValue(String.valueOf(pgid));
        part = input.getPart("protectionGroupUnit");
        part.setValue(String.valueOf(2));// 2代表的working Unit
        if (oppg.getWorkUnitNEID().intValue() != -1) {

            part = input.getPart("returnNeId");
            // The NE id is sent as the id that convertNeIDtoPhyID resolves from the local NE list
            // or TEOppgUtil, not as the local id itself.
            part.setValue(this.convertNeIDtoPhyID(String.valueOf(oppg.getWorkUnitNEID())));
            part = input.getPart("slotId");
            part.setValue(String.valueOf(oppg.getWorkUnitSlotID()));
            part = input.getPart("boardType");
            part.setValue(String.valueOf(oppg.getWorkUnitBDType()));
            part = input.getPart("portId");
            part.setValue(String.valueOf(oppg.getWorkUnitPortID()));

        }
        else {
            // fill some default value according to the NE 的CBSU
            part = input.getPart("returnNeId");
            part.setValue("4294967295");
            part = input.getPart("slotId");
            part.setValue(String.valueOf(1));
            part = input.getPart("boardType");
            part.setValue(String.valueOf(922));// 0x39A
            part = input.getPart("portId");
            part.setValue(String.valueOf(1));
        }

        firstOperation.add(operation);

        operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_PROTPAIR_BDPARA");
        input = operation.getInput();

        part = input.getPart("neId");
        part.setValue(String.valueOf(neid));
        part = input.getPart("groupId");
        part.setValue(String.valueOf(pgid));
        part = input.getPart("protectionGroupUnit");
        part.setValue(String.valueOf(1));// 1代表的 pct Unit
        if (oppg.getPctUnitNEID().intValue() != -1) {

            part = input.getPart("returnNeId");
            part.setValue(this.convertNeIDtoPhyID(String.valueOf(oppg.getPctUnitNEID())));
            part = input.getPart("slotId");
            part.setValue(String.valueOf(oppg.getPctUnitSlotID()));
            part = input.getPart("boardType");
            part.setValue(String.valueOf(oppg.getPctUnitBDType()));
            part = input.getPart("portId");
            part.setValue(String.valueOf(oppg.getPctUnitPortID()));

        }
        else {
            // fill some default value according to the NE 的CBSU
            part = input.getPart("returnNeId");
            part.setValue("4294967295");
            part = input.getPart("slotId");
            part.setValue(String.valueOf(1));
            part = input.getPart("boardType");
            part.setValue(String.valueOf(922));// 0x39A
            part = input.getPart("portId");
            part.setValue(String.valueOf(1));
        }

        firstOperation.add(operation);

        // a control unit NE id of -2 means no control unit parameters are sent
        if (oppg.getCtrlUnitNEID().intValue() == -2) {
            return firstOperation;
        }

        operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_PROTPAIR_BDPARA");
        input = operation.getInput();

        part = input.getPart("neId");
        part.setValue(String.valueOf(neid));
        part = input.getPart("groupId");
        part.setValue(String.valueOf(pgid));
        part = input.getPart("protectionGroupUnit");
        // Only types 1 and 3 set a unit value here; for any other pgType the protectionGroupUnit
        // part keeps whatever value the factory gave it.
        if (pgType == 1) {
            part.setValue(String.valueOf(4));// 代表的ctrlunit
        }
        else if (pgType == 3) {
            part.setValue(String.valueOf(3));// 代表的ctrlunit
        }
        if (oppg.getCtrlUnitNEID().intValue() != -1) {

            part = input.getPart("returnNeId");
            part.setValue(this.convertNeIDtoPhyID(String.valueOf(oppg.getCtrlUnitNEID())));
            part = input.getPart("slotId");
            part.setValue(String.valueOf(oppg.getCtrlUnitSlotID()));
            part = input.getPart("boardType");
            part.setValue(String.valueOf(oppg.getCtrlUnitBDType()));
            part = input.getPart("portId");
            part.setValue(String.valueOf(oppg.getCtrlUnitPortID()));

        }
        else {

            // fill some default value according to the NE 的CBSU
            part = input.getPart("returnNeId");
            part.setValue("4294967295");
            part = input.getPart("slotId");
            part.setValue(String.valueOf(1));
            part = input.getPart("boardType");
            part.setValue(String.valueOf(944));// 0x3B0
            part = input.getPart("portId");
            part.setValue(String.valueOf(1));

        }
        firstOperation.add(operation);

        return firstOperation;
    }

    /**
     * Builds one confirm time command from the request's confirmTime rather than from the
     * converted group. The value is written as text and parsed back into the group's spec before
     * sending, so it must fit an int or Integer.parseInt throws.
     */
    private ArrayList<Operation> createOpListSwitchDetectTime(TEWDMPortProtectionGroup oppg, AsnOPPG asnoppg) {
        int neid = oppg.getDevID();
        ArrayList<Operation> operationList = new ArrayList<Operation>();
        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_CONFIRMTIME");
        Input input = operation.getInput();

        Part part = input.getPart("neId");
        part.setValue(String.valueOf(neid));

        part = input.getPart("groupId");
        part.setValue(String.valueOf(oppg.getIndexPGID()));

        part = input.getPart("switchDectTime");
        part.setValue(String.valueOf(asnoppg.confirmTime));
        oppg.getSpec().setConfirmSwitchTime(Integer.parseInt(part.getValue()));
        operationList.add(operation);

        return operationList;
    }

    /**
     * Builds up to four commands. Restore mode with its wtrTime is added when restoreMode is not
     * -1. A delay time command is added for the working unit (2) and for the protection unit (1)
     * when each delay is not -1. The SD flag command is always added, so the list is never empty.
     * Example: restore mode -1 and both delays -1 give only the SD flag command.
     */
    private ArrayList<Operation> createOpListAttr(TEWDMPortProtectionGroup oppg) {
        ArrayList<Operation> firstOperation = new ArrayList<Operation>();

        int neid = oppg.getDevID();
        int pgid = oppg.getIndexPGID();

        if (oppg.getRestoreMode().intValue() != -1) {

            Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_RESTORE_MODE");
            Input input = operation.getInput();
            Part part = input.getPart("neId");
            part.setValue(String.valueOf(neid));
            part = input.getPart("groupId");
            part.setValue(String.valueOf(pgid));
            part = input.getPart("revertiveMode");
            part.setValue(String.valueOf(oppg.getRestoreMode()));
            part = input.getPart("wtrTime");
            part.setValue(String.valueOf(oppg.getWtrTime()));

            firstOperation.add(operation);
        }

        if (oppg.getWorkUnitDelayTime().intValue() != -1) {
            firstOperation.add(this.createaDelayOperation(neid, pgid, 2, oppg.getWorkUnitDelayTime().intValue()));
        }

        if (oppg.getPctUnitDelayTime().intValue() != -1) {
            firstOperation.add(this.createaDelayOperation(neid, pgid, 1, oppg.getPctUnitDelayTime().intValue()));
        }
        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_SDFLAG");
        Input input = operation.getInput();
        Part part = input.getPart("neId");
        part.setValue(String.valueOf(neid));
        part = input.getPart("groupId");
        part.setValue(String.valueOf(pgid));
        part = input.getPart("SDEnable");
        part.setValue(String.valueOf(oppg.getSdFlag()));

        firstOperation.add(operation);

        return firstOperation;
    }

    /**
     * The unit argument uses the same codes as protectionGroupUnit in createOperationListBase: 2
     * for working, 1 for protection.
     */
    private Operation createaDelayOperation(int neid, int pgid, int unit, int delayValue) {
        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_DELAYTIME");
        Input input = operation.getInput();
        Part part = input.getPart("neId");
        part.setValue(String.valueOf(neid));
        part = input.getPart("groupId");
        part.setValue(String.valueOf(pgid));
        part = input.getPart("protectionUnit");
        part.setValue(String.valueOf(unit));
        part = input.getPart("delayTime");
        part.setValue(String.valueOf(delayValue));

        return operation;
    }

    /**
     * Maps an NE id given as decimal text to the id placed in the command. The text 4294967295
     * passes straight through and is tested first because Integer.parseInt cannot read a value
     * above Integer.MAX_VALUE. An NE in the local list yields getRealNEID. Otherwise
     * TEOppgUtil.getTransNePhyID is asked, and a failed lookup or a result of 0 yields 4294967295.
     * Non-numeric text throws NumberFormatException.
     */
    public String convertNeIDtoPhyID(String inputNeValue) {
        String result = "4294967295";
        if (!inputNeValue.equals("4294967295")) {
            int neid = Integer.parseInt(inputNeValue);
            final TENE ne = TENEListMgr.getInstance().getNE(neid);
            if (ne != null) {
                return String.valueOf(ne.getRealNEID());
            }
            else {
                Result<Integer> res = TEOppgUtil.getTransNePhyID(neid);
                if (res.isSucess()) {
                    if (res.getResultObj() == 0) {
                        return result;
                    }
                    return res.getResultObj().toString();
                }
            }
        }

        return result;

    }

    /**
     * Scans operations in list order and their outputs in order, reading only fault index 0, and
     * stops at the first code other than "0". That code, or 0 if none, goes to fillErrorCodeToRsp.
     * Example: codes "0", "0", "37" give isSuccess false and retCode 37.
     */
    private void handleOpResult(ArrayList<Operation> opList, AsnCreateCSOPPGReq req, AsnCreateCSOPPGRsp rsp) {
        int errorCode = 0;
        boolean errorFlag = true;
        for (Operation op : opList) {
            for (Output o : op.getOutput()) {
                if (!o.getFault(0).getCode().equals(String.valueOf(0))) {
                    errorCode = Integer.parseInt(o.getFault(0).getCode());
                    errorFlag = false;
                    break;
                }
            }
            if (!errorFlag) {
                break;
            }
        }
        this.fillErrorCodeToRsp(errorCode, req, rsp);
    }

    /**
     * isSuccess is true exactly when errorCode is 0, and retCode stores the code. rsp.errCode must
     * already be non-null, and rsp.oppg is overwritten with the request's group on every call.
     */
    private void fillErrorCodeToRsp(int errorCode, AsnCreateCSOPPGReq req, AsnCreateCSOPPGRsp rsp) {
        if (errorCode == 0) {
            rsp.errCode.isSuccess = true;
        }
        else {
            rsp.errCode.isSuccess = false;
        }
        rsp.oppg = req.oppg;
        rsp.errCode.retCode = BigInteger.valueOf(errorCode);
    }
}
