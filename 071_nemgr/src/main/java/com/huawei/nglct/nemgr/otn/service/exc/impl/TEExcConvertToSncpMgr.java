/*
 * Converts one existing cross-connection, looked up by its XCID, into an SNCP protection group.
 * The stored record becomes the working leg, and a new protection leg is built from the request
 * row. performBussinessProcess sets the inherited state first (neid, subrackID, pgID, outputData).
 * sendCommandToConvertExcToSncp then sends the NE commands, saves the protection leg and records
 * workXCID and pctXCID, which doSetSNCPAttr needs afterwards. sncpForLog is filled during the
 * command step and read by writeLog, so it describes the attempt even when the command fails.
 */
package com.huawei.nglct.nemgr.otn.service.exc.impl;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ngwdm.exc.TEWDMEXCUtil;
import com.huawei.nglct.nemgr.otn.service.TEOtnServiceCenter;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;
import com.huawei.nglct.nemgr.otn.service.exc.impl.mo.TEOTNExcMo;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Converts an existing cross-connection into an SNCP protection group.
 */
public class TEExcConvertToSncpMgr extends TESncpCreateMgr {
    
    /**
     * Passed to TEExcMgrUtil.doSendAfterCreateEvent once a group is created.
     */
    private final Logger logger = LoggerFactory.getLogger(TEExcConvertToSncpMgr.class);

    /**
     * Field names handed to modifyRecords so that only the four fields changed on the working
     * record are updated. They match the setters applied in performBussinessProcess; the list is
     * static and filled once.
     */
    private static final List<String> conditions = new ArrayList<>();
    
    static {
        conditions.add("XCType");
        conditions.add("PGID");
        conditions.add("otnlevel");
        conditions.add("PGType");
    }
    
    /**
     * Recreated on each performBussinessProcess call and read only by writeLog; its values may be
     * incomplete when the conversion fails.
     */
    private TESncpAttrObj sncpForLog;
    
    /**
     * Only the first request row is read, and its numeric parameters go through parseInt, so a
     * missing or non-numeric value throws rather than producing an error result.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        this.neid = neid;
        this.inputData = inputData;
        subfunc = subFunc;
        neObj = TENEListMgr.getInstance().getNE(neid);
        sncpForLog = new TESncpAttrObj();
        RowParams rp = inputData.getBussinessParams().getRowParams()[0];
        subrackID = Integer.parseInt(rp.getParam("subrackID").getValue());
        int workUnitXCID = Integer.parseInt(rp.getParam("xcid").getValue());
        int pctType = Integer.parseInt(rp.getParam("pctType").getValue());
        int otnLev = Integer.parseInt(rp.getParam("OTNLevel").getValue());
        List<Integer> xcidList = new ArrayList<Integer>();
        xcidList.add(workUnitXCID);        
        // A failed lookup stops the conversion at once with the lookup's error code; no operation
        // log is written in that case.
        Result<List<TEWDMEXC>> result = TEOTNExcMo.getInstance().getByXCID(neid, subrackID, xcidList);
        if(!result.isSucess()){
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, result.getErrcode()));
            return outputData;
        }
        boolean canContinue = true;
        getAvailSncpPGID();
        // After getAvailSncpPGID, a pgID of -1 means no group ID is usable, so the conversion is
        // refused.
        if(pgID == -1){
            canContinue = false;
        }
        // Continues only when exactly one record matches the XCID and a group ID is available;
        // zero or several matches fall through to the fixed error message.
        if(!result.getResultObj().isEmpty() && result.getResultObj().size()==1 && canContinue){
            TEWDMEXC tempWork = result.getResultObj().get(0);
            tempWork.setPGType(pctType);
            tempWork.setPGID(pgID);
            // XCType 2 marks the working leg; the protection copy built later gets XCType 1.
            tempWork.setXCType(2);
            tempWork.setOtnlevel(otnLev);
            canContinue = sendCommandToConvertExcToSncp(tempWork,rp);
            if(canContinue){
                // Attributes are sent only after the group exists on the NE and in the store,
                // because doSetSNCPAttr needs workXCID and pctXCID.
                createSncpBaseSuccessCount++;
                doSetSNCPAttr(rp);
            } else {
                sncpFailed = true;
            }
            // parseOutput runs on both success and failure so the output reflects the counters and
            // error flags.
            parseOutput();
            if(isNeedOperationlog()){
                int cmdID = 0;
                // cmdID stays 0 unless the sub-function code is 2105821, in which case 2105995 is
                // logged.
                if(subFunc.getCode() == 2105821){
                          cmdID =  2105995;
               }
                writeLog(neid, cmdID, user, ipAddress);
            }
            return outputData;
        }else{
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1090584577));
            return outputData;
        }       
    }
    
    /**
     * Builds one operation-log entry. The result flag (0 or 2) comes from outputData's error code,
     * but the recorded error code is replaced by the first row error if any exist. For example,
     * output code 0 with a row error still gives result 0 plus that row's code.
     */
    protected void writeLog(int neid,int cmdID,String user,String ipAddress){
        try {
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            int userID = 0;
            try {
                // A non-numeric user string is logged as user ID 0.
                userID = Integer.parseInt(user);
            } catch (Exception e) {
                userID = 0;
            } 
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            String operObject = "";
            // If the NE is no longer listed, its numeric ID serves as the operated object.
            if(null == neObj){
                operObject = String.valueOf(neid);
            }else{
                operObject = neObj.getNEName();
            }
            TELogInfo log = new TELogInfo();
            if (errorCode == 0) {
                log.setResult(0);
            } else {
                log.setResult(2);
            } 
            if(!errorList.isEmpty()){
                errorCode = Integer.parseInt(errorList.get(0).getErrorMessage().getErrorcode());
            }
            log.setErrCode(errorCode);
            log.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
            log.setCmdID(cmdID);
            log.setLocation(ipAddress);
            log.setUserID(userID);
            log.setUserName(TESysManagerBean.getInstance().getSysUser());
            log.setOperateName(TEExcMgrUtil.getCmdNameForLog(neid,cmdID));
            log.setOperateObject(operObject);
            log.setOperateDesc(TEExcMgrUtil.getSncpDetailByObjForActiveLog(neid, 0, sncpForLog, 1));
            TELogMgr.writeLog(log);
        } catch (Exception e) {
            // Any failure while building or writing the log is only reported here, so logging
            // never changes the operation's outcome.
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n" , e);
        }
    }
    
    /**
     * Returns true only when the NE accepts the commands, the protection leg is saved and the
     * working record is updated. Transport errors go to outputData, while row-level and store
     * errors go to errorList.
     */
    protected boolean sendCommandToConvertExcToSncp(TEWDMEXC work,RowParams rp){     
        ArrayList<Operation> operList = new ArrayList<Operation>();
        Operation operMain = TECreateObjectFactory.getOperation(neid,
                "NSCMD_OPS_SET_SNCPS_NORTOPRO");
       
        // Slot and port are sent as stored, but each path ID is converted by convertPathIDNM2Ne
        // from management numbering to NE numbering.
        operMain.getInput().setPartValue("pctGroupID", String.valueOf(pgID));
        operMain.getInput().setPartValue("pctType", String.valueOf(work.getPGType()));
        operMain.getInput().setPartValue("pctServiceType", String.valueOf(work.getXCLevel()));
        
        operMain.getInput().setPartValue("workSourceSlot",
                String.valueOf(work.getSrcSlotID()));
        operMain.getInput().setPartValue("workSourcePort",
                String.valueOf(work.getSrcPortID()));
        operMain.getInput().setPartValue("workSourcePath",
                String.valueOf(TEWDMEXCUtil.convertPathIDNM2Ne(neid,
                        work.getSrcSlotID().intValue(), work.getSrcPortID().intValue(),
                        work.getSrcPathID().intValue())));
        operMain.getInput().setPartValue("workSinkSlot",
                String.valueOf(work.getSnkSlotID()));
        operMain.getInput().setPartValue("workSinkPort",
                String.valueOf(work.getSnkPortID()));
        operMain.getInput().setPartValue("workSinkPath",
                String.valueOf(TEWDMEXCUtil.convertPathIDNM2Ne(neid,
                        work.getSnkSlotID().intValue(), work.getSnkPortID().intValue(),
                        work.getSnkPathID().intValue())));
        
        // The protection source comes from the request row; the port is sent as the raw string but
        // parsed for the path conversion and the protection leg.
        int pctSlot = Integer.parseInt(rp.getParam("pctSourceSlot").getValue());
        String pctPort = rp.getParam("pctSourcePort").getValue();
        int pctPath = Integer.parseInt(rp.getParam("pctSourcePath").getValue());
        operMain.getInput().setPartValue("pctSourceSlot",
                String.valueOf(pctSlot));
        operMain.getInput().setPartValue("pctSourcePort", pctPort);
        operMain.getInput().setPartValue("pctSourcePath",
                String.valueOf(TEWDMEXCUtil.convertPathIDNM2Ne(neid, pctSlot,
                        Integer.parseInt(pctPort), pctPath)));
        operList.add(operMain);
        /*
         * 判断是否是OTN层SNCP，
         * 是：设置OTN层号
         * 否：不需要设置
         */
        if(3 == work.getPGType().intValue() ||
                4 == work.getPGType().intValue()){
            // An OTN level of -1 means none was given, so no TCM-level operation is queued.
            if(work.getOtnlevel().intValue() != -1){
                Operation operOTN = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_OPS_SET_SNCPS_TCMLEVEL");
                operOTN.getInput().setPartValue("pctGroupID", String.valueOf(pgID));
                operOTN.getInput().setPartValue("serviceType", String.valueOf(work.getXCLevel()));
                operOTN.getInput().setPartValue("OTNLevel", String.valueOf(work.getOtnlevel()));
                operList.add(operOTN);
            }
        }
        subfunc.setTransSupport(false);
        TEDataConverter.addTRANSOper(neid, subfunc, null, operList);
        // Both queued operations go out in one sendCommand call with timeout argument 30.
        OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid, operList,
                30, subfunc);
       
        // 此pct对象主要用于同步网元成功后，发给三层设置的对象
        TEWDMEXC pct = (TEWDMEXC) (work.clone());
        // The clone keeps the working sink but takes the protection source. Its XCID is cleared
        // before saving, and pctXCID is read from it only after doSaveSncp.
        pct.setXCType(1);
        pct.setSrcSlotID(pctSlot);
        pct.setSrcPortID(Integer.parseInt(pctPort));
        pct.setSrcPathID(pctPath);
        pct.setXCID(null);
        
        // 生成日志用对象，值不一定有效
        sncpForLog.setWorkEXC(work);
        sncpForLog.setPctEXC(pct);
        
        // Each failure path returns before anything is stored.
        if (0 != result.retCode) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, result.retCode));
            return false;
        }
        List<RowErrors> errors = collectErrors(operList);
        if (!errors.isEmpty()) {
            errorList.addAll(errors);
            return false;
        }
        
        // Only the protection leg is inserted; the existing working record is updated in place
        // through modifyRecords with the conditions list.
        List<TEWDMEXC> toDbList = new ArrayList<TEWDMEXC>();
        toDbList.add(pct);
        boolean canContinue = doSaveSncp(toDbList);
       
        if (canContinue) {
            
            MapEvent event = new MapEvent("com.huawei.weblct.otn_service.AFTER_EXC_EVENT");
            event.setObject("createEXC", toDbList);
            TEOtnServiceCenter.getNemgrEventService().sendAsyncEvent(event);
            Result<?> ret = TEOTNExcMo.getInstance().modifyRecords(work, conditions);
            // If the update fails, the protection leg has already been saved and the event already
            // sent.
            if(ret.isFailed()){
                addRowErrors(ret.getErrcode());
                return false;
            }
            // The group ID is recorded as successful before the after-create event is sent for the
            // accumulated IDs.
            succPGIDs.add(work.getPGID());
            TEExcMgrUtil.doSendAfterCreateEvent(neid, succPGIDs, logger, null);            
            pctXCID = pct.getXCID();
            workXCID = work.getXCID();
        }
        return canContinue;
    }
    @Override
    protected void doSetSNCPAttr(RowParams rp){
        TEWDMEXC xcWork = new TEWDMEXC(neid);
        xcWork.setSubrackID(subrackID);
        xcWork.setXCID(workXCID);
        xcWork.setXCType(2);
        // Revertive mode and WTR time are applied only as a pair; if either is missing, neither is
        // set.
        if(rp.getParam("revertiveMode")!=null
                && rp.getParam("WTRTime")!=null){
            xcWork.setRetMode(Integer.parseInt(rp.getParam("revertiveMode").getValue()));
            xcWork.setWTRTime(Integer.parseInt(rp.getParam("WTRTime").getValue()));
        }
        if(rp.getParam("SDTriggerFlag")!=null){
            xcWork.setSDFlag(Integer.parseInt(rp.getParam("SDTriggerFlag").getValue()));
        }
        if(rp.getParam("switchingMode")!=null){
            xcWork.setSwitchMode(Integer.parseInt(rp.getParam("switchingMode").getValue()));
        }
        // The clone is taken after the shared settings but before the delays, so DelayTime applies
        // only to the working leg and protDelayTime only to the protection leg.
        TEWDMEXC xcPct = (TEWDMEXC)xcWork.clone();
        xcPct.setXCID(pctXCID);
        xcPct.setXCType(1);
        if(rp.getParam("DelayTime")!=null){
            xcWork.setDelayTime(Integer.parseInt(rp.getParam("DelayTime").getValue()));
        }
        if(rp.getParam("protDelayTime")!=null){
            xcPct.setDelayTime(Integer.parseInt(rp.getParam("protDelayTime").getValue()));
        }
        boolean canContinue = sendCommandToSetSNCPAttr(xcWork, xcPct);
        // The stored records change only if the NE accepted the attribute command.
        if(canContinue){
            List<TEWDMEXC> excList = new ArrayList<TEWDMEXC>();
            excList.add(xcWork);
            excList.add(xcPct);
            doModifySncp(excList);
        }
    }
}
