/*
 * Answers a request for one optical port protection group on a network element. It looks the group
 * up by PG ID in the stored records and checks that the request's type and board mappings match
 * the single record found. It then sends one batch of device queries for delay times, SD flag,
 * SD/SF events and channel states, and copies the answers into the response and into that record.
 * executeTask must set neid and a fresh modifyCond before anything else runs, and fillAttrsToRsp
 * sets the unit flags that handleQueryOper reads later. modifyCond lists the attributes to write
 * back; failed queries remove entries from it before doModify stores the record.
 */
package com.huawei.nglct.nemgr.otn.flayer.oppg;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEWDMPortProtectionGroup;
import com.huawei.nglct.nemgr.otn.service.oppg.impl.fasn.TEOppgUtil;
import com.huawei.nglct.nemgr.otn.service.oppg.impl.mo.TEOTNPortProtectionMo;
import com.huawei.nglct.util.device.port.TEPortUtil;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnCreateCSOPPGReq;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnCreateCSOPPGRsp;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnOPPGAlarmEvent;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnOPPGAlarmEventList;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnOPPGBDMap;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnOPPGError;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnOPPGErrorList;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
*查询单个OPPG业务处理类
*/
public class TEOppgQueryOneOppgServiceHandle
    extends TEAbstractTaskHandler<AsnCreateCSOPPGReq, AsnCreateCSOPPGRsp> {
    /**
     * Set from the request's NE ID in executeTask and read by every operation builder and by
     * sendCommand, so those builders only work after executeTask has stored it.
     */
    private int neid;

    /**
     * Passes the command code straight to the base task handler.
     */
    public TEOppgQueryOneOppgServiceHandle(int cmdcode) {
        super(cmdcode);
    }

    /**
     * fillAttrsToRsp sets these to true when a mapping on this NE has unit 2 (work) or 1
     * (protect), and handleQueryOper reads them to pick channel states; nothing in this class sets
     * them back to false.
     */
    private boolean isWorkUnit = false;
    private boolean isPctUnit = false;

    /**
    *需要写回数据库的属性集合
    */
    protected List<String> modifyCond;

    /**
     * Builds a new list on each request with all three write-back attributes; query failures then
     * remove names, so only values read without a fault are stored.
     */
    private void initModifyCond() {
        modifyCond = new ArrayList<String>();
        modifyCond.add("workUnitDelayTime");
        modifyCond.add("pctUnitDelayTime");
        modifyCond.add("sdFlag");
    }
    /**
     * Stack frame 1 during static initialisation is this class, so the logger is named after it.
     */
    private static Logger logger = LoggerFactory.getLogger(Thread.
                                                                                   currentThread().getStackTrace()[1].
                                                                                   getClassName());
    /**
     * Returns code 2 only when the NE ID is missing and 0 otherwise; lookup and device-query
     * outcomes are reported through rsp.errCode, not through the returned Result.
     */
    @Override
    protected Result<?> executeTask(AsnCreateCSOPPGReq req,
                                    AsnCreateCSOPPGRsp rsp, Task task) {
        /**
         * 入参校验：网元ID是否为空
         *
         */
        AsnOPPGErrorList er = req.oppg.errorList;
        // Clearing the request's error list matters because fillErrorCodeToRsp copies req.oppg
        // into the response, so the response starts with no leftover errors.
        if (er != null) {
            er.clear();
        }
        if (req.neID == null) {
            return new Result<>(2);
        }
        initModifyCond();
        this.neid = req.neID.intValue();
        // The converted model is used here only to obtain the PG ID index for the lookup.
        TEWDMPortProtectionGroup oppg = TEOppgUtil.convertAsnToEms(req.oppg,
                                                                   neid);
        Result<List<TEWDMPortProtectionGroup>> data = TEOTNPortProtectionMo.getInstance().getByPGID(neid,
                                                                                                      oppg.getIndexPGID());
        if (data.isSucess()) {
            List<TEWDMPortProtectionGroup> obj = data.getResultObj();
            // Exactly one stored record must match; a null list, an empty list or several matches
            // all produce error code 1090595180.
            if (obj == null || obj.size() != 1) {
                this.fillErrorCodeToRsp(1090595180, req, rsp);
            } else {
                convertMoAttrToAsnRsp(req, rsp, obj.get(0));
            }
        } else {
            // A failed store lookup passes the store's own error code into the response.
            fillErrorCodeToRsp(data.getErrcode(), req, rsp);
            logger.error("TEOppgGetOneOppgServiceHandle error.");
        }
        return new Result<>(0);
    }

    private void convertMoAttrToAsnRsp(AsnCreateCSOPPGReq req,
                                       AsnCreateCSOPPGRsp rsp,
                                       TEWDMPortProtectionGroup obj) {
        // Setting code 0 first also copies req.oppg into rsp, giving fillAttrsToRsp an object to
        // fill; a later device fault can still overwrite errCode.
        if (compareBaseAttr(req, obj)) {
            fillErrorCodeToRsp(0, req, rsp);
            fillAttrsToRsp(req, rsp, obj);
        } else {
            fillErrorCodeToRsp(1091633189, req, rsp);
        }
    }

    /**
     * A match needs the same pgType. An empty mapping list accepts any stored group of that type,
     * and exactly two mappings are accepted only when the stored control-unit NE ID is -2.
     */
    private boolean compareBaseAttr(AsnCreateCSOPPGReq req,
                                    TEWDMPortProtectionGroup oppgMo) {
        if (req.oppg.pgType.intValue() != oppgMo.getPgType().intValue()) {
            return false;
        }
        if (req.oppg.bdMapList.isEmpty()) {
            return true;
        }
        if ((req.oppg.bdMapList.size() == 2) && (oppgMo.getCtrlUnitNEID().
                                                                   intValue() != -2)) {
            return false;
        }
        // Each flag starts true, so a unit type absent from the request never fails the match; a
        // later mapping of the same unit type replaces the earlier result.
        boolean work = true;
        boolean pct = true;
        boolean ctrl = true;
        for (Object o : req.oppg.bdMapList) {
            AsnOPPGBDMap bm = (AsnOPPGBDMap) o;
            int unitType = bm.pgUnit.intValue();
            String neid = bm.neID.toString();
            String slotid = bm.slotID.toString();
            String bdtype = bm.bdType.toString();
            // The request port ID goes through TEPortUtil.getPortNo before it is compared with the
            // stored port ID as text.
            String portid = String.valueOf(TEPortUtil.getPortNo(bm.portID.
                                                                intValue()));
            // Mappings with NE ID 0, or with 4294967295 or -1, are skipped and take no part in the
            // comparison.
            if ("0".equals(neid)) {
                continue;
            } else if ((neid.equals("4294967295"))
                       || (neid.equals(String.valueOf(-1)))) {
                neid = String.valueOf(-1);
                slotid = neid;
                bdtype = neid;
                portid = neid;
                continue;
            }
            // Example: pgType matches, mappings are unit 2 and unit 1 on NE 5, and the stored
            // control NE ID is -2; the size check passes, work and protect are compared field by
            // field, and ctrl stays true.
            switch (unitType) {
            case 1://保护单元
                pct = ((neid.equals(oppgMo.getPctUnitNEID().toString())) &&
                       (slotid.equals(oppgMo.getPctUnitSlotID().toString())) &&
                       (bdtype.equals(oppgMo.getPctUnitBDType().toString())) &&
                       (portid.equals(oppgMo.getPctUnitPortID().toString())));
                break;
            case 2:
                work = ((neid.equals(oppgMo.getWorkUnitNEID().toString())) &&
                        (slotid.equals(oppgMo.getWorkUnitSlotID().toString())) &&
                        (bdtype.equals(oppgMo.getWorkUnitBDType().toString())) &&
                        (portid.equals(oppgMo.getWorkUnitPortID().toString())));
                break;
            case 3:
                ctrl = ((neid.equals(oppgMo.getCtrlUnitNEID().toString())) &&
                        (slotid.equals(oppgMo.getCtrlUnitSlotID().toString())) &&
                        (bdtype.equals(oppgMo.getCtrlUnitBDType().toString())) &&
                        (portid.equals(oppgMo.getCtrlUnitPortID().toString())));
                break;
            // Any unit type other than 1, 2 or 3 makes the whole match fail.
            default:
                ctrl = false;
            }
        }
        return (work && pct && ctrl);
    }

    /**
     * Only mappings on the request's own NE add queries. Example: a work mapping then a protect
     * mapping on that NE give DELAYTIME(2), SDFLAG, SDEVENT, SFEVENT, CHNSTATE, DELAYTIME(1), six
     * operations in that order.
     */
    private void fillAttrsToRsp(AsnCreateCSOPPGReq req,
                                AsnCreateCSOPPGRsp rsp,
                                TEWDMPortProtectionGroup obj) {
        boolean flag = true;
        ArrayList<Operation> opList = new ArrayList<Operation>();
        for (Object o : req.oppg.bdMapList) {
            AsnOPPGBDMap bdmap = (AsnOPPGBDMap) o;
            if (bdmap.neID.intValue() != neid) {
                continue;
            }
            if (bdmap.pgUnit.intValue() == 2) {
                isWorkUnit = true;
            }
            if (bdmap.pgUnit.intValue() == 1) {
                isPctUnit = true;
            }
            Operation oper = createOpQueryV8DelayTime(bdmap.pgUnit.intValue(),
                                                      obj.getIndexPGID());
            if (oper != null) {
                opList.add(oper);
            }
            // flag lets only the first non-control mapping add the SD flag, SD/SF event and
            // channel-state queries, so they are sent once per request.
            if (flag && (bdmap.pgUnit.intValue() != 3)) {
                Operation opersdf = createOpQueryV8SDflag(obj.getIndexPGID());
                opList.add(opersdf);
                List<Operation> opersdsf = createOpQueryV8SdSFCond(obj.
                    getIndexPGID());
                flag = false;
                opList.addAll(opersdsf);
                Operation operstate = createOpQueryV8ChannelStates(obj.
                    getIndexPGID());
                opList.add(operstate);
            }
        }
        // Every operation goes to the NE in one command; a nonzero return code becomes the
        // response error and none of the outputs are read.
        int result = TENECommMgr.getInstance().sendCommand(neid, opList,
            20).retCode;
        if (result == 0) {
            handleQueryOper(opList, rsp, obj);
        } else {
            fillErrorCodeToRsp(result, req, rsp);
        }
        // Runs even when the send failed; in that case all three names remain and obj still holds
        // the values read from the store.
        if (!modifyCond.isEmpty()) {
            doModify(obj);
        }
    }

    /**
     * Asks for the channel state of each path in the group; handleQueryOper reads pathNum and
     * currentPathStatus from every output.
     */
    private Operation createOpQueryV8ChannelStates(int pgid) {
        Operation operation = TECreateObjectFactory.getOperation(neid,
                                                                 "NSCMD_PPS_GET_PATH_CHNSTATE");
        operation.getInput().getPart("neId").setValue(String.valueOf(neid));
        operation.getInput().getPart("groupId").setValue(String.valueOf(pgid));
        return operation;
    }

    /**
     * Stores only the attributes still named in modifyCond, taking their values from obj.
     */
    private void doModify(TEWDMPortProtectionGroup obj) {
        TEOTNPortProtectionMo.getInstance().modifyRecords(obj, modifyCond);
    }

    /**
     * Returns the number of outputs with a nonzero fault code. Each one adds an error tagged with
     * the NE name and removes that unit's delay attribute from write-back. Unit "2" is treated as
     * work and any other value as protect.
     */
    private int fillResultForDelayTime(Operation op, AsnOPPGErrorList ael,
                                       AsnCreateCSOPPGRsp rsp,
                                       TEWDMPortProtectionGroup obj) {
        int faultCount = 0;
        for (Output o : op.getOutput()) {
            String unitType = op.getInput().getPart("protectionUnit").getValue();
            if (!o.getFault(0).getCode().equals(String.valueOf(0))) {
                faultCount++;
                AsnOPPGError ae = new AsnOPPGError();
                ae.attrStr = TEOppgUtil.getNeNameFromV8AndTrans(neid).getBytes();
                AsnSingleReturn asr = new AsnSingleReturn();
                asr.retCode = BigInteger.valueOf(Integer.parseInt(o.getFault(0).getCode()));
                ae.errCode = asr;
                ael.add(ae);
                if (unitType.equals(String.valueOf(2))) {
                    modifyCond.remove("workUnitDelayTime");
                } else {
                    modifyCond.remove("pctUnitDelayTime");
                }
            } else {
                // The delay value is read from the first output even while looping, and it is set
                // in both the response and the stored record.
                int delay = Integer.parseInt(op.getOutput(0).
                                                   getPartValue("delayTime"));
                if (unitType.equals(String.valueOf(2))) {
                    rsp.oppg.workUnitDelayTime = BigInteger.valueOf(delay);
                    obj.setWorkUnitDelayTime(delay);
                } else {
                    rsp.oppg.protectUnitDelayTime = BigInteger.valueOf(delay);
                    obj.setPctUnitDelayTime(delay);
                }
            }

        }
        return faultCount;
    }

    /**
     * Handles each operation by its name. Errors go into the response's existing error list, or
     * into a new list if none exists, and that list is stored back into the response at the end.
     */
    private void handleQueryOper(List<Operation> opList,
                                 AsnCreateCSOPPGRsp rsp,
                                 TEWDMPortProtectionGroup obj) {
        AsnOPPGErrorList ael = rsp.oppg.errorList;
        if (ael == null) {
            ael = new AsnOPPGErrorList();
        }
        int faultCount = 0;
        for (Operation op : opList) {
            if (op.getName().equals("NSCMD_PPS_GET_DELAYTIME")) {
             faultCount +=fillResultForDelayTime(op, ael, rsp, obj);
            }
            if (op.getName().equals("NSCMD_PPS_GET_SDFLAG")) {
                for (Output o : op.getOutput()) {
                    if (!o.getFault(0).getCode().equals(String.valueOf(0))) {
                        faultCount++;
                        AsnOPPGError ae = new AsnOPPGError();
                        ae.attrStr = TEOppgUtil.getNeNameFromV8AndTrans(neid).getBytes();
                        AsnSingleReturn asr = new AsnSingleReturn();
                        asr.retCode = BigInteger.valueOf(Integer.parseInt(o.getFault(0).getCode()));
                        ae.errCode = asr;
                        ael.add(ae);
                        modifyCond.remove("sdFlag");
                    } else {
                        // SDEnable comes from the first output; on failure, sdFlag is removed so
                        // the stored value is not overwritten.
                        int sdflag = Integer.parseInt(op.getOutput(0).
                            getPartValue("SDEnable"));
                        rsp.oppg.sdFlag = BigInteger.valueOf(sdflag);
                        obj.setSdFlag(sdflag);
                    }
                }
            }
            if (op.getName().equals("NSCMD_PPS_GET_PATH_CHNSTATE")) {
                for (Output o : op.getOutput()) {
                    if (!o.getFault(0).getCode().equals(String.valueOf(0))) {
                        faultCount++;
                        AsnOPPGError ae = new AsnOPPGError();
                        ae.attrStr = TEOppgUtil.getNeNameFromV8AndTrans(neid).getBytes();
                        AsnSingleReturn asr = new AsnSingleReturn();
                        asr.retCode = BigInteger.valueOf(Integer.parseInt(o.getFault(0).getCode()));
                        ae.errCode = asr;
                        ael.add(ae);
                    } else {
                        int unit = Integer.parseInt(o.getPart("pathNum").
                                                    getValue());
                        int currentPathStatus = Integer.parseInt(o.getPart(
                            "currentPathStatus").getValue());
                        // pathNum 2 fills the work state and 1 fills the protect state, each only
                        // if the request had a mapping for that unit on this NE.
                        if (isWorkUnit && (unit == 2)) {
                            rsp.oppg.workUnitState = BigInteger.valueOf(
                                currentPathStatus);
                        }
                        if (isPctUnit && (unit == 1)) {
                            rsp.oppg.protectUnitState = BigInteger.valueOf(
                                currentPathStatus);
                        }
                    }
                }
            }
            if (op.getName().equals("NSCMD_PPS_GET_SDEVENT") ||
                op.getName().equals("NSCMD_PPS_GET_SFEVENT")) {
                // One SD list and one SF list are created the first time either event query is
                // seen and are shared afterwards; each output without a fault appends one alarm ID
                // with its enable flag.
                AsnOPPGAlarmEventList sda = rsp.oppg.sdEventList;
                AsnOPPGAlarmEventList sfa = rsp.oppg.sfEventList;
                if (sda == null) {
                    sda = new AsnOPPGAlarmEventList();
                }
                if (sfa == null) {
                    sfa = new AsnOPPGAlarmEventList();
                }
                rsp.oppg.sdEventList = sda;
                rsp.oppg.sfEventList = sfa;
                for (Output o : op.getOutput()) {
                    if (!o.getFault(0).getCode().equals(String.valueOf(0))) {
                        faultCount++;
                        AsnOPPGError ae = new AsnOPPGError();
                        ae.attrStr = TEOppgUtil.getNeNameFromV8AndTrans(neid).getBytes();
                        AsnSingleReturn asr = new AsnSingleReturn();
                        asr.retCode = BigInteger.valueOf(Integer.parseInt(o.getFault(0).getCode()));
                        ae.errCode = asr;
                        ael.add(ae);
                    } else {
                        if (op.getName().equals("NSCMD_PPS_GET_SDEVENT")) {
                            int alrmID = Integer.parseInt(o.
                                getPartValue("sdAlarmId"));
                            int enableFlag = Integer.parseInt(o.
                                getPartValue("isSDEvent"));
                            AsnOPPGAlarmEvent ae = new AsnOPPGAlarmEvent();
                            ae.alarmEventID = BigInteger.valueOf(alrmID);
                            ae.enableEvent = BigInteger.valueOf(enableFlag);
                            sda.add(ae);
                        } else {
                            int alrmID = Integer.parseInt(o.
                                getPartValue("sfAlarmId"));
                            int enableFlag = Integer.parseInt(o.
                                getPartValue("isSFEvent"));
                            AsnOPPGAlarmEvent ae = new AsnOPPGAlarmEvent();
                            ae.alarmEventID = BigInteger.valueOf(alrmID);
                            ae.enableEvent = BigInteger.valueOf(enableFlag);
                            sfa.add(ae);
                        }
                    }
                }
            }
        }
        rsp.oppg.errorList = ael;
        // Any collected error marks the response failed and uses the first error's code; with no
        // errors, the success code set earlier stays.
        if( ! ael.isEmpty()){
            rsp.errCode.isSuccess = false;
            AsnOPPGError ae = (AsnOPPGError) ael.get(0);
            rsp.errCode.retCode = ae.errCode.retCode;
        }
    }

    /**
     * Control units (type 3) get no delay query; the null tells the caller to skip adding one.
     */
    private Operation createOpQueryV8DelayTime(int unitType, int pgid) {
        if (unitType == 3) {
            return null;
        }
        Operation operation = TECreateObjectFactory.getOperation(neid,
                                                                 "NSCMD_PPS_GET_DELAYTIME");
        operation.getInput().getPart("neId").setValue(String.valueOf(neid));
        operation.getInput().getPart("groupId").setValue(String.valueOf(pgid));
        operation.getInput().getPart("protectionUnit").
        setValue(String.valueOf(unitType));
        return operation;
    }

    /**
     * Builds the SD event query and the SF event query as a pair, SD first, both keyed by NE and
     * group ID.
     */
    private List<Operation> createOpQueryV8SdSFCond(int pgid) {
        Operation operationTemp = TECreateObjectFactory.getOperation(neid,
            "NSCMD_PPS_GET_SDEVENT");
        operationTemp.getInput().setPartValue("neId", String.valueOf(neid));
        operationTemp.getInput().setPartValue("groupId", String.valueOf(pgid));
        Operation operationsf = TECreateObjectFactory.getOperation(neid,
            "NSCMD_PPS_GET_SFEVENT");
        operationsf.getInput().setPartValue("neId", String.valueOf(neid));
        operationsf.getInput().setPartValue("groupId", String.valueOf(pgid));
        ArrayList<Operation> attrQuery = new ArrayList<Operation>();
        attrQuery.add(operationTemp);
        attrQuery.add(operationsf);
        return attrQuery;
    }

    /**
     * Builds a single query for the group's SD enable flag.
     */
    private Operation createOpQueryV8SDflag(int pgid) {
        Operation operationTemp = TECreateObjectFactory.getOperation(neid,
            "NSCMD_PPS_GET_SDFLAG");
        operationTemp.getInput().setPartValue("neId", String.valueOf(neid));
        operationTemp.getInput().setPartValue("groupId", String.valueOf(pgid));
        return operationTemp;

    }

    /**
     * Success is true only for code 0. The response takes the request's oppg object itself, so
     * later changes to rsp.oppg fields also appear in req.oppg.
     */
    private void fillErrorCodeToRsp(int errorCode, AsnCreateCSOPPGReq req,
                                    AsnCreateCSOPPGRsp rsp) {
        if (errorCode != 0) {
            rsp.errCode.isSuccess = false;
        } else {
            rsp.errCode.isSuccess = true;
        }
        rsp.oppg = req.oppg;
        rsp.errCode.retCode = BigInteger.valueOf(errorCode);
    }
}
