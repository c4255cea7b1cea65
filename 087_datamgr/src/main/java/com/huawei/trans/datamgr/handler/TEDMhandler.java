/*
 * Runs one configuration data-management task against a single NE and reports the outcome both in
 * the response and as dynamic attributes on the NE object. executeTask decodes a flag from the
 * operation type, registers progress and the client mission, takes a per-NE mutex, and loads the
 * NE into the task context. It then picks an actor by operation type and runs prepare followed by
 * commit, and fillRsp turns the commit's error list into per-item results. The finally block
 * releases the mutex, ends the mission, sends 100% progress, and stores the end time, running
 * state and sync result on the NE. Fields carry the current request between these private methods,
 * and each executeTask call overwrites them.
 */
package com.huawei.trans.datamgr.handler;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errinfo.ErrInfo;
import com.huawei.core.util.errinfo.ErrInfoReturn;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.exception.NemgrException;
import com.huawei.core.util.funcmutex.FunctionMutexUtil;
import com.huawei.core.util.funcmutex.LockServiceException;
import com.huawei.core.util.funcmutex.MutexObject;
import com.huawei.core.util.resource.StringResourceUtil;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.trans.asn.config.configdatamgnt.AsnCfgDMCfgMgrSubTaskReq;
import com.huawei.trans.asn.config.configdatamgnt.AsnCfgDMCfgMgrSubTaskRsp;
import com.huawei.trans.asn.config.configdatamgnt.AsnCfgDMOneNeFinishedNotify;
import com.huawei.trans.asn.config.configdatamgnt.AsnDMItemResult;
import com.huawei.trans.asn.config.configdatamgnt.AsnDMItemSubResult;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.datamgr.TEServiceCenter;
import com.huawei.trans.datamgr.mgr.ClientMissionID;
import com.huawei.trans.datamgr.mgr.TEDMOperatorLogger;
import com.huawei.trans.datamgr.mgr.TEMissionMgr;
import com.huawei.trans.devicemgr.common.TEDeviceConstants;
import com.huawei.trans.util.sysmanager.TESysManagerBean;

import java.math.BigInteger;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEDMhandler extends TEAbstractTaskHandler<AsnCfgDMCfgMgrSubTaskReq, AsnCfgDMCfgMgrSubTaskRsp> {
    private static final Logger LOGGER = LoggerFactory.getLogger(TEDMhandler.class);
    private TETaskProgressMgr progressMgr = null;
    private TETransNE neobj;
    private AsnCfgDMCfgMgrSubTaskReq req;
    private AsnCfgDMCfgMgrSubTaskRsp rsp;
    private Task task;

    /**
     * Values written to the NE attribute "syncResult" by setSyncResult; Result_UNKOWN is only the
     * initial value there and is replaced in every branch.
     */
    private static final int Result_UNKOWN = 0;
    private static final int Result_SUCCESS = 1;
    private static final int Result_PARTSUCCESS = 2;
    private static final int Result_FAIL = 3;

    /**
     * Values written to the NE attributes "syncRunning" and "NEMDSFLAG": 1 at the start of the
     * task and 0 after it ends.
     */
    private static final int syncState_run = 1;
    private static final int syncState_End = 0;

    private static final String ITEMCODE_SPLIT_FLAG = "/";

    private static final int SYNC_OPERTYPE_MANUAL = 1;
    private static final int SYNC_OPERTYPE_UPLOAD = 3;
    /**
     * Limit on the length of "syncAllErrItemCode"; fillRsp keeps that string at no more than
     * MAX_VALUE_LEN - 1 = 254 characters.
     */
    private int MAX_VALUE_LEN = 255;
    /**
     * Item code set on the progress manager just before the final 100% progress is sent.
     */
    private int CFG_ITEM_NULL_OPERATION_FINISHED = 65544;

    private static final String TECMDCODE_DM_CONFIGMANAGEMENT = "TECMDCODE_DM_CONFIGMANAGEMENT";

    private StringResourceUtil resUtil = TEDMOperatorLogger.getInstance().getDMLogRes();
    private ClientMissionID clientMission;

    /**
     * Set from the high bits of operationType in executeTask and read by initialTaskContext and by
     * the begin-log check.
     */
    private boolean isUVUpgrade;
    /**
     * Taken from the high bits of operationActionType during a UV upgrade and published in the
     * task context.
     */
    private int procHandle;

    public TEDMhandler(int cmdcode) {
        super(cmdcode);
    }

    @Override
    protected Result<?> executeTask(AsnCfgDMCfgMgrSubTaskReq req, AsnCfgDMCfgMgrSubTaskRsp rsp, Task task) {
        this.rsp = rsp;
        this.req = req;
        this.task = task;

        // prcesss UNIVERSALVRP special
        isUVUpgrade = ((((req.operationType) >> 8) == 1) ? true : false);
        // The flag is true only when the bits above the low byte equal exactly 1. For example,
        // 0x10A gives 0x10A >> 8 = 1, and masking leaves operationType = 0x0A = 10, a manual sync.
        // With 0x20A the shift gives 2, so the flag stays false and the type is not masked.
        if (isUVUpgrade) {
            req.operationType = req.operationType & 0xff;
        }

        // set client mission id
        if ((null != task.getMsg()) && (null != task.getMsg().mheader)) {
            // The message header is used when the task message carries one; otherwise the mission
            // is identified by missionID alone.
            clientMission = new ClientMissionID(req.missionID, task.getMsg().mheader);
        } else {
            clientMission = new ClientMissionID(req.missionID);
        }

        int missionID = req.missionID;

        // get TaskProgressMgr
        this.progressMgr = TETaskProgressMgr.getTaskProgressMgr(missionID, task);
        // regist progress cancel
        progressMgr.registerProgressCancel(task, missionID);

        ErrInfoReturn errinfo = null;
        int neid = req.neID;
        progressMgr.setNeID(neid);
        // Starts as success; it is overwritten by initialTaskContext, by prepare, or by the error
        // code chosen below.
        Result<?> iret = Result.SUCESS();

        // Started before the lock is taken; the finally block aborts this mission on every path,
        // including early returns.
        TEMissionMgr.getInstance().startMission(clientMission, neid);
        // One mutex per NE id, so two config-management tasks on the same NE do not overlap.
        MutexObject lockObj = FunctionMutexUtil.buildNeMutexObject(neid);
        try {

            // lock mutex
            FunctionMutexUtil.lock(TECMDCODE_DM_CONFIGMANAGEMENT, lockObj);
            // Loads neobj. On failure the method returns here, but the finally block still runs
            // its cleanup, writes the end log and sets the sync result.
            iret = initialTaskContext(req, rsp);
            if (iret.isFailed()) {
                return iret;
            }

            if (!isUVUpgrade) {
                // The begin log is skipped for UV upgrades, but the end log in the finally block
                // is always written.
                wirteDMLog(req, iret, TEDMOperatorLogger.getInstance().getDMLogRes().getResString("DM_OPERATION_BEGIN"));
            }

            // set neDynamic info
            if (null != neobj) {
                long curTime = getCurTime();
                neobj.setDynamicAttr("lastSyncStartTime", String.valueOf(curTime));
                neobj.setDynamicAttr("syncRunning", String.valueOf(syncState_run));
            }

            // Throws NemgrException for an unsupported operation type; that exception is handled
            // by the NemgrException catch below.
            TEDMTransactorIF actor = buildActor();
            if (null != neobj) {
                // prepare
                iret = actor.prepare(neobj, progressMgr);
                if (iret.isSucess()) {
                    // process start DM status
                    neobj.startDMStatus();
                    // execute commit
                    errinfo = actor.commit();
                    fillRsp(errinfo);
                } else {
                    // The prepare error goes into both the top-level error code and the per-NE
                    // retCode, creating retCode first if it is missing.
                    rsp.errorCode = super.constructAsnRet(iret.getErrcode());

                    if (null == this.rsp.retCode) {
                        this.rsp.retCode = new AsnCfgDMOneNeFinishedNotify();
                        this.rsp.retCode.neID = neobj.getNEID();
                        this.rsp.retCode.neName = neobj.getName().getBytes();
                    }
                    this.rsp.retCode.errorCode = super.constructAsnRet(iret.getErrcode());
                }
            }

            // item errors with an overall success code mean partial success
            int errorCode = this.rsp.retCode.errorCode.retCode.intValue();
            // With no per-item errors the overall code is used as is. Item errors combined with an
            // overall code of 0 become 1090600984, which setSyncResult records as partial success.
            // Any other case keeps the overall code.
            if (true == this.rsp.retCode.errorCodeVector.isEmpty()) {
                iret.setErrcode(errorCode);
            } else if (this.rsp.retCode.errorCode.retCode.intValue() == 0) {
                iret.setErrcode(1090600984);
            } else {
                iret.setErrcode(errorCode);
            }

        } catch (LockServiceException lockEx) {
            // The lock error code is stored in iret so the finally block records it in syncResult,
            // while the caller receives a separate Result.FAILED().
            rsp.errorCode = super.constructAsnRet(lockEx.getErrorCode());
            iret.setErrcode(lockEx.getErrorCode());
            return Result.FAILED();

        } catch (NemgrException e) {
            LOGGER.error("manualSyncDeviceAndWait():Failed to sync netconf part", e);

            rsp.errorCode = super.constructAsnRet(e.getErrorCode());
            iret.setErrcode(e.getErrorCode());
            return Result.FAILED();
        } catch (Exception ex) {
            LOGGER.error("Failed to Upload ne[" + neid + "]", ex);

            // In these two handlers the response's error code is left unchanged; only iret carries
            // the generic failure code.
            iret.setErrcode(1090646019);
            return iret;
        } catch (Throwable th) {
            LOGGER.error("Failed to Upload ne[" + neid + "]", th);
            iret.setErrcode(1090646019);
            return iret;
        } finally {
            // release lock
            FunctionMutexUtil.unlock(TECMDCODE_DM_CONFIGMANAGEMENT, lockObj);

            // stop netdata dmstatus
            if (null != neobj) {
                // Ends the DM status started before commit.
                neobj.stopDMStatus();
            }

            // release client mission
            TEMissionMgr.getInstance().abortMission(clientMission);
            // Final progress is 100 with the finished item code, whether the task succeeded or
            // failed.
            progressMgr.setItemCode(CFG_ITEM_NULL_OPERATION_FINISHED);
            progressMgr.sendProgress("", 100, 0, 0);

            // set neDynamic info
            setNeDynamicAttr(neobj);

            // set syncResult
            setSyncResult(iret.getErrcode(), neobj);

            // Drops the progress manager for this mission after its last progress message.
            TETaskProgressMgr.clearTaskProgressMgr(missionID);
            wirteDMLog(req, iret, resUtil.getResString("DM_OPERATION_END"));
        }

        return iret;
    }

    /**
     * Records the end time and resets both running flags to 0; if the NE was never loaded it only
     * logs an error.
     */
    private void setNeDynamicAttr(TETransNE neobj) {
        long curEndTime = getCurTime();
        if (null != neobj) {
            neobj.setDynamicAttr("lastSyncEndTime", String.valueOf(curEndTime));
            neobj.setDynamicAttr("syncRunning", String.valueOf(syncState_End));
            neobj.setDynamicAttr("NEMDSFLAG", String.valueOf(syncState_End));
        } else {
            LOGGER.error("TEDMhandler.setNeDynamicAttr() neobj == null");
        }
    }

    /**
     * Maps the operation type to the NE attribute "syncOperType": 3 gives 3, 10 gives 1, and any
     * other type gives -1. The attribute is written before an unknown type is rejected. Types 3
     * and 10 use TEUploadActor, 8 uses BackupNEDatabaseHandler, and any other type throws error
     * 1090613252. The NE here comes from a local getNE lookup, separate from the neobj field.
     */
    private TEDMTransactorIF buildActor() throws NemgrException {
        int iNeOperType = -1;
        TETransNE neobj = TEServiceCenter.getTENEListIF().getNE(req.neID);
        if (req.operationType == 3) {
            iNeOperType = SYNC_OPERTYPE_UPLOAD;
        } else if (req.operationType == 10) {
            iNeOperType = SYNC_OPERTYPE_MANUAL;
        }

        neobj.setDynamicAttr("syncOperType", String.valueOf(iNeOperType));

        TEDMTransactorIF actorIf = null;
        switch (req.operationType) {
        case 3:
        case 10:
            actorIf = new TEUploadActor(req, rsp);
            break;
        case 8:
            actorIf = new BackupNEDatabaseHandler(req, rsp, task);
            break;
        default:
            break;
        }

        if (null == actorIf) {
            throw new NemgrException(1090613252);
        }

        return actorIf;
    }

    /**
     * Writes an operation log only in integrated status. The description is the given text plus
     * the resource string "DM_OPERATION_TYPE_" followed by the operation type, for example
     * DM_OPERATION_TYPE_10. The object name is null if no NE was loaded, and any exception is
     * logged and swallowed.
     */
    private void wirteDMLog(AsnCfgDMCfgMgrSubTaskReq req, Result<?> iret, String operateDesc) {

        if (TESysManagerBean.getInstance().isIntegratedStatus()) {
            try {
                String operDescTemp = "";
                operDescTemp = operateDesc + " " + resUtil.getResString("DM_OPERATION_TYPE_" + req.operationType);

                String operateObject = null;
                if (null != neobj) {
                    operateObject = neobj.getName();
                }

                super.makeLog(iret, (long) req.clientIP, operateObject, operDescTemp);
            } catch (Exception e) {
                LOGGER.error("TEDMhandler.wirteDMLog()", e.toString());
            }
        }

    }

    /**
     * Each error entry with a non-zero code becomes one AsnDMItemResult, and the item is the first
     * object id. When an entry has two or more ids, the item's own code is reset to 0 and the real
     * code moves into a sub-result that holds the object name and the second id as attribute. Each
     * failed item also gets an NE attribute named after its id, whose value is "code/desc" or
     * "code/". A later error for the same item overwrites the earlier one.
     */
    private void fillRsp(ErrInfoReturn errinfo) {
        rsp.errorCode = super.constructAsnRet(errinfo.getErrcode());
        if (null == rsp.retCode) {
            rsp.retCode = new AsnCfgDMOneNeFinishedNotify();
            rsp.retCode.neID = neobj.getNEID();
            rsp.retCode.neName = neobj.getName().getBytes();
        }

        rsp.retCode.errorCode = super.constructAsnRet(errinfo.getErrcode());

        Map<Integer, Integer> errAllItemsMap = new HashMap<Integer, Integer>();
        for (ErrInfo errInfo : errinfo.getErrList()) {
            if (0 != errInfo.getErrorCode()) {
                StringBuilder errSingleItem = new StringBuilder();

                AsnDMItemResult itemRet = new AsnDMItemResult();
                itemRet.errorCode = super.constructAsnRet(errInfo.getErrorCode());

                if ((null != errInfo.getStrOperDesc()) && (!errInfo.getStrOperDesc().isEmpty())) {
                    itemRet.errorCode.reason = errInfo.getStrOperDesc().getBytes();
                }
                
                itemRet.neID = neobj.getNEID();

                if ((null != errInfo.getObjID()) && (errInfo.getObjID().length > 0))
                    itemRet.item = errInfo.getObjID()[0];

                if ((null != errInfo.getObjID()) && (1 < errInfo.getObjID().length)) {
                    itemRet.errorCode = (super.constructAsnRet(0));

                    AsnDMItemSubResult objSubResult = new AsnDMItemSubResult();
                    objSubResult.strObject = errInfo.getObjName().getBytes();
                    objSubResult.ulAttrib = errInfo.getObjID()[1];
                    objSubResult.ulResult.retCode = (BigInteger.valueOf(errInfo.getErrorCode()));
                    objSubResult.ulResult.isSuccess = (false);
                    itemRet.subErrList.add(objSubResult);
                }
                rsp.retCode.errorCodeVector.add(itemRet);
                // Collects each distinct failed item id once for the combined "syncAllErrItemCode"
                // list.
                if(!errAllItemsMap.containsKey(itemRet.item))
                {
                    errAllItemsMap.put(itemRet.item,itemRet.item);
                }
                errSingleItem.append(String.valueOf(errInfo.getErrorCode()));
                errSingleItem.append(ITEMCODE_SPLIT_FLAG);
                if((null != errInfo.getStrOperDesc()) && (!errInfo.getStrOperDesc().isEmpty()))
                {
                    errSingleItem.append(errInfo.getStrOperDesc());
                }
                String singleItemErr = errSingleItem.toString();
                neobj.setDynamicAttr(String.valueOf(itemRet.item), singleItemErr);
            }
        }
        
        // Builds "id/id/..." in HashMap key order. Before each append, the previous text is kept
        // in strTmp.
        StringBuilder errAllItemcode = new StringBuilder();
        for(Integer key : errAllItemsMap.keySet())
        {
            StringBuilder strTmp = new StringBuilder(errAllItemcode);
            errAllItemcode.append(String.valueOf(key.intValue()));
            errAllItemcode.append(ITEMCODE_SPLIT_FLAG);
            // If an append pushes the length past 254, the text reverts to the previous value and
            // the loop stops, so the last id is never cut in half.
            if(errAllItemcode.length() > (MAX_VALUE_LEN -1))
            {
                errAllItemcode = strTmp;
                break;
            }
        }
        
        String errAllItem = errAllItemcode.toString();
        neobj.setDynamicAttr("syncAllErrItemCode", errAllItem);

    }

    /**
     * Fetches the NE without the buffer; if none exists it sets error 1090596385 and fails.
     * Otherwise it publishes the user id, client mission and NE object in TaskContext for the
     * actors to use.
     */
    private Result<?> initialTaskContext(AsnCfgDMCfgMgrSubTaskReq req, AsnCfgDMCfgMgrSubTaskRsp rsp){
        // get ne data
        neobj = TEServiceCenter.getTENEListIF().getNEWithoutBuffer(req.neID);

        if (neobj == null) {
            LOGGER.error("Failed to get upload ne[" + req.neID + "]");
            rsp.errorCode = super.constructAsnRet(1090596385);
            return Result.FAILED();
        }
        // set the userID in task context
        TaskContext.setUserID(req.userID);
        TaskContext.setObject("missionID", clientMission);
        // set the ne object in task context
        TaskContext.setNEObject(neobj);

        if (isUVUpgrade) {
            LOGGER.info("TEDMhander set uvUpgrade flag: " + isUVUpgrade);
            TaskContext.setObject("com.huawei.trans.devicemgr.handler.TECreateNEForUVUpgradeHandler.UV_UPGRADE_FLAG",
                    TEDeviceConstants.UVUPGRADE_FLAG_ENUM.USP_TO_VRP);
            // -1 means no process handle was sent. Otherwise the high bits become procHandle and
            // the low byte stays as the action: for example, 0x0302 gives procHandle 3 and action
            // 2.
            if (-1 != req.operationActionType) {
                procHandle = (req.operationActionType) >> 8;
                req.operationActionType = req.operationActionType & 0xff;
                TaskContext.setObject("com.huawei.trans.devicemgr.handler.TECreateNEForUVUpgradeHandler.UV_UPGRADE_PROCHANDE",
                        procHandle);
            } else {
                LOGGER.info("Failed to get procHandle for UV upgrade. ne[" + req.neID + "]");
            }
        }
        return Result.SUCESS();
    }

    /**
     * Takes the current instant and moves it back by the default zone offset plus the DST offset,
     * returning that shifted millisecond value. For example, in a zone at +2h with no DST, the
     * result is 7,200,000 ms earlier than the current epoch time.
     */
    public long getCurTime(){
        Calendar cal = Calendar.getInstance(TimeZone.getDefault());
        int zoneOffset = cal.get(Calendar.ZONE_OFFSET);
        int dstOffset = cal.get(Calendar.DST_OFFSET);
        cal.add(Calendar.MILLISECOND, -(zoneOffset + dstOffset));
        return cal.getTimeInMillis();
    }

    /**
     * Error code 0 gives 1, the partial-success code 1090600984 gives 2, and every other code
     * gives 3. Nothing is written when the NE is null.
     */
    public void setSyncResult(int errorCode, TETransNE neobj){
        int result = Result_UNKOWN;
        if (errorCode == 0) {
            result = Result_SUCCESS;
        } else if (errorCode == 1090600984) {
            result = Result_PARTSUCCESS;
        } else {
            result = Result_FAIL;
        }
        if (null != neobj) {
            neobj.setDynamicAttr("syncResult", String.valueOf(result));
        }
    }
}
