/*
 * Declares task handlers for NE data-management commands, each tagged by TaskDes with task manager
 * 5 and a command code. They run a data-management sub-task, abort a mission, resend NE states,
 * report per-NE sync state and the stored sync error codes, and accept lock requests. The handlers
 * fill the ASN response objects in place and return nothing; the sync handlers read NE dynamic
 * attributes through TEServiceCenter's NE list. The data-management path first authorizes the
 * caller's token for the NE and command, then hands the work to the inner QxDMTask. Helper methods
 * turn the stored strings, epoch milliseconds and user IDs into ASN fields.
 */
package com.huawei.trans.datamgr.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.exception.NemgrException;
import com.huawei.network.qasn.asnutil.AsnAbortMissionReq;
import com.huawei.network.qasn.asnutil.AsnAbortMissionRsp;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnLockObjReq;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnLockObjRsp;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNull;
import com.huawei.trans.asn.config.configdatamgnt.AsnCfgDMCfgMgrSubTaskReq;
import com.huawei.trans.asn.config.configdatamgnt.AsnCfgDMCfgMgrSubTaskRsp;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.datamgr.TEServiceCenter;
import com.huawei.trans.datamgr.handler.TECancleDMHandler;
import com.huawei.trans.datamgr.handler.TEDMhandler;
import com.huawei.trans.devadp.task.AbstractNECfgItemTask;
import com.huawei.trans.devadp.task.UpdateNEInfoIS;
import com.huawei.trans.devicemgr.devmgr.TEEMSideNEStatusSender;
import com.huawei.trans.fasn.asn_common.ems_common.AsnNEListReq;
import com.huawei.trans.fasn.asn_datamanage.ems_datamanage.AsnDMItemResult;
import com.huawei.trans.fasn.asn_datamanage.ems_nedatasync.AsnGetLastSyncErrorCodeReq;
import com.huawei.trans.fasn.asn_datamanage.ems_nedatasync.AsnGetLastSyncErrorCodeRsp;
import com.huawei.trans.fasn.asn_datamanage.ems_nedatasync.AsnGetSyncStateReq;
import com.huawei.trans.fasn.asn_datamanage.ems_nedatasync.AsnGetSyncStateRsp;
import com.huawei.trans.fasn.asn_datamanage.ems_nedatasync.AsnLastSyncState;
import com.huawei.trans.fasn.asn_datamanage.ems_nedatasync.AsnNESyncState;
import com.huawei.trans.fasn.asn_util.asn_util.AsnDateTimeType;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.trans.util.fservice.security.service.IOperCmdService;
import com.huawei.trans.util.fservice.security.service.ISmService;
import com.huawei.trans.util.sysmanager.TESysManagerBean;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("all")
public class TENeDataMgrTask {
    private static final Logger logger = LoggerFactory.getLogger(TENeDataMgrTask.class);
    
    /**
     * A return code equal to this value means no error, and QxDMTask records an ErrorInfo only for
     * other codes.
     */
    private static final int UNKNOWN_TRANS = 0;
    
    /**
     * Separates the item codes in syncAllErrItemCode and also splits each item's stored value into
     * a code and a reason, e.g. "12/34" or "5/timeout".
     */
    private static final String ITEM_ERROR_CODE_SPLIT_ASSIGN = "/";
    
    private static final int TE_ERR_USER_NO_ACCESS_RIGHT = 1090615377;
    
    private static final int QCMD_NM_TRANS_COMMON_START = 11538205;
    
    /**
     * Runs one data-management sub-task through TEDMhandler and, when the response carries a
     * nonzero return code, records that code as the task's single ErrorInfo.
     */
    class QxDMTask extends AbstractNECfgItemTask
    {
        protected void doTransact(AsnCfgDMCfgMgrSubTaskReq req, AsnCfgDMCfgMgrSubTaskRsp rsp)
        {
            TEDMhandler uploadHandler = new TEDMhandler(2109697);
            Result<String> result = uploadHandler.execute(req, rsp, task);
            
            // In V8 status a failed response takes its return code from the handler's Result error
            // code, replacing whatever code the handler wrote into rsp.
            if (TESysManagerBean.getInstance().isV8Status() && !rsp.errorCode.isSuccess) {
            	rsp.errorCode.retCode = BigInteger.valueOf(result.getErrcode());
            }
            
            // A null or zero code leaves the error list untouched, so a successful sub-task
            // reports no ErrorInfo.
            if ((rsp.errorCode.retCode != null) && 
            		(rsp.errorCode.retCode.intValue() != UNKNOWN_TRANS)) {
            	
				ErrorInfo err = new ErrorInfo(rsp.errorCode.retCode.intValue());
				List<ErrorInfo> errList = new ArrayList<ErrorInfo>();
				errList.add(err);
				this.setErrorInfos(errList);
			}
        }
    }
    @TaskDes(taskmgrID = 5, cmdCode = 2109697)
    public void onNeDmTask(AsnCfgDMCfgMgrSubTaskReq req, AsnCfgDMCfgMgrSubTaskRsp rsp, Task task)
    {
        if (task == null) {
            logger.error("TENeDataMgr.onNeDmTask failed to get task.");
            return;
        }
        // Missing arguments return without touching rsp.
        if ((null == req) || (null == rsp)) {
            logger.error("req or rsp is null. execute Qtask error, taskName=" + getClass().getName()
                    + ", req=" + req + ", rsp=" + rsp);
            return;
        }
        IOperCmdService authoritor = TEServiceCenter.getIOperCmdService();
        int cmdID = 2109697;
        // Authorizes the request token for this NE and command; both a failed call and a false
        // answer deny access.
        Result<Boolean> resultAu = authoritor.authorize(task.getMsg().mheader.getTokenString(), req.neID, cmdID, true);
        if (!resultAu.isSucess() || !resultAu.getResultObj()) {
            logger.debug("onNeDmTask failed,and the result is-----" + TE_ERR_USER_NO_ACCESS_RIGHT);
            rsp.errorCode.isSuccess = false;
            // A denial is reported only through rsp, and QxDMTask is never started.
            rsp.errorCode.retCode = BigInteger.valueOf(TE_ERR_USER_NO_ACCESS_RIGHT);
            return;
        }
        new QxDMTask().execute(req, rsp, task);
    }
    /**
     * Handles the common-start command by pushing every NE's status to NM; the ASN arguments and
     * task are not used.
     */
    @TaskDes(taskmgrID = 5, cmdCode = QCMD_NM_TRANS_COMMON_START)
    public void create(AsnNull req, AsnNull rsp, Task task)
    {
        logger.debug("QCMD_NM_TRANS_COMMON_START-----TransNMCommon restart!");
        TEEMSideNEStatusSender.getInstance().sendAllNEStatusToNM();
    }
    
    @TaskDes(taskmgrID = 5, cmdCode = 2181610)
    public void onSendNEStates(AsnNEListReq req, AsnSingleReturn rsp, Task task)
    {
        // A failed partial send is only logged, and the NE-info update below still runs.
        if (0 != TEEMSideNEStatusSender.getInstance().sendPartNEStatesToNM(req)) {
            logger.info(" TEEMSideNEStatusSender.getInstance().sendPartNEStatesToNM -- failed ");
        }
        UpdateNEInfoIS updateNEInfo = new UpdateNEInfoIS();
        // rsp is preset to success before UpdateNEInfoIS runs, so any change that task makes to
        // rsp decides the reported outcome.
        rsp.isSuccess = true;
        rsp.reason = "".getBytes();
        rsp.retCode = BigInteger.valueOf(0L);
        updateNEInfo.execute(req, rsp, task);
    }
    
    @TaskDes(taskmgrID = 5, cmdCode = 2129921)
    public void onNeAbortMissionTask(AsnAbortMissionReq req, AsnAbortMissionRsp rsp, Task task)
    {
        if (task == null) {
            logger.error("TENeDataMgr.onNeAbortMissionTask failed to get task.");
            return;
        }
        
        // The mission ID is echoed back before the cancel handler runs.
        rsp.missionID = req.missionID;
        TECancleDMHandler uploadHandler = new TECancleDMHandler(2129921);
        uploadHandler.execute(req, rsp, task);
        // Success is set after the cancel handler returns and overwrites any result it wrote, so
        // this command always reports success.
        rsp.result.isSuccess = true;
        rsp.result.reason = "".getBytes();
        rsp.result.retCode = BigInteger.valueOf(0L);
    }

    @TaskDes(taskmgrID = 5, cmdCode = 2179549)
    public void onGetNESyncLastSyncErrorCodeTask(AsnGetLastSyncErrorCodeReq req, AsnGetLastSyncErrorCodeRsp rsp, Task task)
    {
        if (task == null)
        {
            logger.error("TENeDataMgr.onGetNESyncLastSyncErrorCodeTask failed to get task.");
            return;
        }
        
        // syncAllErrItemCode holds slash-separated item codes, and each code is also the attribute
        // key of a "code/reason" value.
        TETransNE neobj = TEServiceCenter.getTENEListIF().getNE(req.neID.intValue());
        Result<String> result = neobj.getDynamicAttr("syncAllErrItemCode");
        // A missing list is not an error: the response reports success with an empty
        // errorCodeVector.
        if (!result.isSucess() || result.getResultObj() == null)
        {
            rsp.result.isSuccess = true;
            rsp.result.retCode = BigInteger.valueOf(0L);
            logger.info(rsp.getClass().getName() + "=" + AsnUtil.toString(rsp,AsnUtil.getAsnPrintTruncateSize()));
            return;
        }
        
        String allErrItemCode = result.getResultObj();
        String[] arrayItemCode = allErrItemCode.split(ITEM_ERROR_CODE_SPLIT_ASSIGN);
        List<String> keyItemCodeList = new ArrayList<String>(arrayItemCode.length);
        
        String errReturnValue;
        // For example "101/205" gives two items, 101 and 205, each looked up as its own attribute.
        for (int i = 0, len = arrayItemCode.length; i < len; i++)
        {
            AsnDMItemResult itemResult = new AsnDMItemResult();
            itemResult.neID = BigInteger.valueOf(req.neID.intValue());
            itemResult.errorCode.isSuccess = false;
            
            String keyItemCode = arrayItemCode[i];
            try
            {
                // A non-numeric code is logged, and the item is still added below with isSuccess
                // false and no item number.
                itemResult.item = BigInteger.valueOf(Long.parseLong(keyItemCode));
                itemResult.errorCode.isSuccess = false;
                
                result = neobj.getDynamicAttr(keyItemCode);
                // An item with no stored value is collected for one summary log and left out of
                // the response by the continue.
                if (!result.isSucess() || (result.getResultObj() == null))
                {
                    keyItemCodeList.add(keyItemCode);
                    continue;
                }
                
                errReturnValue = result.getResultObj();
                parseErrorInfo(errReturnValue, itemResult.errorCode);
            } 
            catch (NumberFormatException e)
            {
                logger.error("onGetNESyncLastSyncErrorCodeTask:  failed" + e.getMessage());
            }
            rsp.errorCodeVector.add(itemResult);
        }
        if (!keyItemCodeList.isEmpty()) {
            logger.error("onGetNESyncLastSyncErrorCodeTask: neobj.getDynamicAttr failed keyItemCode =" + keyItemCodeList);
        }
        // The overall result is success even when some items were skipped or could not be parsed.
        rsp.result.isSuccess = true;
        rsp.result.retCode = BigInteger.valueOf(0L);
        logger.info(rsp.getClass().getName() + "=" + AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
    }

    /**
     * Fills result from a "code/reason" string; a malformed code is only logged.
     */
    public void parseErrorInfo(String errReturnValue, AsnSingleReturn result) {
        // Defaults are set first, so a parse failure still leaves isSuccess false and an empty
        // reason, with retCode untouched.
        result.isSuccess = false;
        result.reason = "".getBytes();
        try
        {
            String[] strReturn = errReturnValue.split(ITEM_ERROR_CODE_SPLIT_ASSIGN);
            // Only the first segment must be numeric: "42/timeout" gives retCode 42 and reason
            // "timeout", while "42" alone keeps the empty reason, and text after a second slash is
            // dropped.
            long errorCode = Long.parseLong(strReturn[0]);
            result.retCode = BigInteger.valueOf(errorCode);
            if (strReturn.length > 1)
            {
                result.reason = strReturn[1].getBytes();
            }
        }
        catch (NumberFormatException e) 
        {
            logger.error("onGetNESyncLastSyncErrorCodeTask: parseErrorInfo failed errReturnValue =" + errReturnValue);
        }
    }
    @TaskDes(taskmgrID = 5, cmdCode = 2179541)
    public void onGetNESyncStateTask(AsnGetSyncStateReq req, AsnGetSyncStateRsp rsp, Task task)
    {
        if (task == null)
        {
            logger.error("TENeDataMgr.onGetNESyncStateTask failed to get task.");
            return;
        }
        
        AsnNESyncState neSyncState = null;
        // Builds one AsnNESyncState for each requested NE ID, in request order.
        for (Object obj : req.neIDList) {
            neSyncState = new AsnNESyncState();
            BigInteger neid = (BigInteger)obj;
            neSyncState.neID = neid;
            AsnLastSyncState lastSyncState = new AsnLastSyncState();
            lastSyncState.lastStartSyncTime = new AsnDateTimeType();
            
            TETransNE neobj = TEServiceCenter.getTENEListIF().getNE(neid.intValue());
            Result<String> result = neobj.getDynamicAttr("syncRunning");
            if (result.isSucess() && (result.getResultObj() != null))
            {
                // Any nonzero syncRunning value counts as syncing, and a missing value counts as
                // idle.
                int syncResult = Integer.parseInt(result.getResultObj());
                if (syncResult == 0) {
                    neSyncState.isSyncing = false;
                } else {
                    neSyncState.isSyncing = true;
                }
            } else {
                neSyncState.isSyncing = false;
            }
            
            result = neobj.getDynamicAttr("lastSyncStartTime");
            if (result.isSucess() && (result.getResultObj() != null))
            {
                long startTime = Long.parseLong(result.getResultObj());
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(startTime);
                parseDateToAsnDate(cal, lastSyncState.lastStartSyncTime);
                // The start time also serves as the last success time until a stored end time
                // replaces it below.
                lastSyncState.lastSuccessSyncTime = lastSyncState.lastStartSyncTime;
            } else {
                Calendar cal = Calendar.getInstance();
                // Without a start time the ASN date holds the epoch converted to the default time
                // zone, and lastSuccessSyncTime is left unset.
                cal.setTimeInMillis(0L);
                parseDateToAsnDate(cal, lastSyncState.lastStartSyncTime);
            }
            
            result = neobj.getDynamicAttr("lastSyncEndTime");
            if (result.isSucess() && (result.getResultObj() != null))
            {
                // The end time is used only when no sync is running; during a sync lastEndSyncTime
                // stays unset and lastSuccessSyncTime keeps the start time, if one was found.
                if (!neSyncState.isSyncing)
                {
                    lastSyncState.lastEndSyncTime = new AsnDateTimeType();
                    lastSyncState.lastSuccessSyncTime = new AsnDateTimeType();
                    
                    long endTime = Long.parseLong(result.getResultObj());
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(endTime);
                    parseDateToAsnDate(cal, lastSyncState.lastEndSyncTime);
                    lastSyncState.lastSuccessSyncTime = lastSyncState.lastEndSyncTime;
                }
            }
            
            int syncresult = 0;
            result = neobj.getDynamicAttr("syncResult");
            if (result.isSucess() && (result.getResultObj() != null)) {
            	syncresult = Integer.parseInt(result.getResultObj());
            }
            lastSyncState.lastSyncResult = BigInteger.valueOf(syncresult);
            
            // The user comes from the request's userID, not from the NE, and a failed lookup gives
            // an empty name.
            String username = getCurrUser(req.userID.intValue());
            lastSyncState.lastSyncUser = "".getBytes();
            if (username != null) {
                lastSyncState.lastSyncUser = username.getBytes();
            }
            
            try
            {
                result = neobj.getDynamicAttr("syncOperType");
                if (result.isSucess() && (result.getResultObj() != null)) {
                    // A non-numeric syncOperType is logged and leaves lastSyncType unset, but the
                    // NE is still reported.
                    lastSyncState.lastSyncType = BigInteger.valueOf(Long.parseLong(result.getResultObj()));
                } else {
                    lastSyncState.lastSyncType = BigInteger.valueOf(0L);
                }
            } catch (NumberFormatException e) {
                logger.error("TENeDataMgr.onGetNESyncStateTask failed." + e.getMessage());
            }
            
            lastSyncState.result.isSuccess = true;
            // The stored syncResult serves as both the last sync result and this entry's retCode,
            // and it is 0 when the attribute is missing.
            lastSyncState.result.retCode = BigInteger.valueOf(syncresult);
            neSyncState.syncstate = lastSyncState;
            rsp.syncStateList.add(neSyncState);
        }
        rsp.result.isSuccess = true;
        rsp.result.reason = "".getBytes();
        rsp.result.retCode = BigInteger.valueOf(0L);
        logger.info(rsp.getClass().getName() + "=" + AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
    }
    
    public void parseDateToAsnDate(Calendar cal, AsnDateTimeType asnDate)
    {
        // A null target is ignored, while cal must not be null.
        if (null == asnDate) {
            return;
        }
        
        // Calendar fields: 1 is YEAR, 2 is the zero-based MONTH, so 1 is added (January 0 becomes
        // 1), 5 is DAY_OF_MONTH, 11 HOUR_OF_DAY, 12 MINUTE and 13 SECOND; milliseconds are
        // dropped.
        asnDate.year = BigInteger.valueOf(cal.get(1));
        asnDate.month = BigInteger.valueOf(cal.get(2) + 1);
        asnDate.day = BigInteger.valueOf(cal.get(5));
        asnDate.hour = BigInteger.valueOf(cal.get(11));
        asnDate.minute = BigInteger.valueOf(cal.get(12));
        asnDate.second = BigInteger.valueOf(cal.get(13));
    }
    
    /**
     * Returns the SM service's name for the user, or null when the service is missing or the
     * lookup throws NemgrException; onGetNESyncStateTask maps null to an empty name.
     */
    public String getCurrUser(int userID)
    {
        String userName = "";
        ISmService smService = TEServiceCenter.getSMService();
        if (null != smService) {
            try {
                userName = smService.getUserName(userID);
            } catch (NemgrException e) {
                logger.error("TECreateNEHandler->fail to get user name");
                return null;
            }
        } else {
            logger.error("TECreateNEHandler->fail to get ISmService");
            return null;
        }
        return userName;
    }
    
    /**
     * Accepts lock requests without further processing; only a missing task, request or response is logged.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 2621802)
    public void onNeLockTask(QAsnLockObjReq req, QAsnLockObjRsp rsp, Task task) {
        if (task == null) {
            logger.error("TENeDataMgr.onNeLockTask failed to get task.");
            return;
        }
        if ((null == req) || (null == rsp)) {
            logger.error("req or rsp is null. execute Qtask error, taskName=" + getClass().getName()
                    + ", req=" + req + ", rsp=" + rsp);
            return;
        }
    }
}
