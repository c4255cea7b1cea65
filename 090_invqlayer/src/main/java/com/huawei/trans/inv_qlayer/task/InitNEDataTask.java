/*
 * Handles a request to initialize NE data. It copies the requested NE IDs into neIdList and picks
 * one of two config-init paths from the first NE's version string. It then writes an operation log
 * and encodes per-NE results into the response. The older path sends one ConfigInit action per NE
 * and maps the errors back to device IDs. The newer path takes exactly one NE, sends
 * ConfigInitExt, then polls ConfigInitResult every 30 s, up to 10 times, until the device reports
 * success or failure. A single Result object is passed through all the helpers.
 */
package com.huawei.trans.inv_qlayer.task;

import com.huawei.commextend.frameutil.TokenUtil;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.util.UserInfo;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.string.StringUtil;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNEIDList;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnInitNEDataReq;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnInitNEDataRsp;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnInitNEDataRspSeqOfSeq;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.inv_qlayer.servicemgr.TEServiceCenter;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.WriteLog;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.schema.ActionSchemaTranslatorContext;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.cfg.model.ConfigInit;
import com.huawei.vmf.adapter.fservice.cfg.model.ConfigInitExt;
import com.huawei.vmf.adapter.fservice.cfg.model.ConfigInitResult;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InitNEDataTask extends AbstractQTask<AsnInitNEDataReq, AsnInitNEDataRsp>
{
    /**
     * Filled by initNEIdList before any path runs and read again by encodeRsp, which builds one
     * response entry per ID stored here.
     */
    private List<Integer> neIdList = new ArrayList<Integer>();
    
    /**
     * Upper bound on polls in initNECfgExtAction; with QUERY_INTERVAL this allows up to 10 × 30000
     * ms = 300 s of sleeping.
     */
    private static final Integer QUERYNUM = 10;
    
    private static final Integer QUERY_INTERVAL = 30000;
    
    private static final Logger logger = LoggerFactory.getLogger(InitNEDataTask.class);;
    
    /**
     * The three states queryCfgResult returns; only SUCCESS and FAIL end the polling loop early.
     */
    private static final Integer NE_STATE_SUCCESS = 0;

    private static final Integer NE_STATE_RUNNING = 1;

    private static final Integer NE_STATE_FAIL = 2;
    
    /**
     * Error code that queryCfgResult treats as the device restarting, so that poll reports running
     * instead of recording an error.
     */
    private Integer VMF_NETCONF_SESSION_IOEXCEPTION = 0x42030bc1;

    @Override
    protected void executeTask(AsnInitNEDataReq req, AsnInitNEDataRsp rsp, Task task)
    {
        //decode request
        initNEIdList(req.neidList);

        Result<Map<Integer, ErrorInfo>> result = null;
        
        // Only the first requested NE decides the path and is named in the operation log.
        int neid = req.neidList.get(0);
        
        TETransNE neobj = TEServiceCenter.getTENEListIF().getNE(neid);
        // The version string must be non-null, because compareTo is called on it directly.
        String neversion = neobj.getVersion();
        
        logger.info("[InitNEDataTask] :" + neversion);
        
        // String.compareTo compares character by character, not segment by segment as numbers, so
        // the result depends on each segment's digit width.
        if(neversion.compareTo(StringUtil.concatStringWithDot("5","111","03","30"))<0)
        {
            // This path accepts any number of NEs; the extended path below rejects any list whose
            // size is not exactly one.
            result = initNECfgAction(neIdList);
        }else
        {
            result = initNECfgExtAction(neIdList);
        }
        
        // The log is written before encoding, using the outcome in result.
        makeLog(task,neid,result);
        
        // encode response
        encodeRsp(rsp, result);
    }

    /**
     * Queues one ConfigInit action per NE on a shared DefaultMOService and runs them together in a
     * single execute call.
     */
    private Result<Map<Integer, ErrorInfo>> initNECfgAction(List<Integer> neIdList)
    {
        Result<Map<Integer, ErrorInfo>> result = new Result<Map<Integer, ErrorInfo>>();
        IMOService moService = new DefaultMOService();

        ActionSchemaTranslatorContext actionContext = null;
        ConfigInit mo = null;
        Collection<ConfigInit> mos = new ArrayList<ConfigInit>(neIdList.size());
        for (Integer integer : neIdList)
        {
            int neId = integer;
            // set mo
            mo = new ConfigInit();
            mo.setDevID(neId);
            mos.add(mo);
            // set context
            actionContext = new ActionSchemaTranslatorContext(neId);
            // set method MO type
            actionContext.setValue("methodMOType", ConfigInit.class.getSimpleName());
            actionContext.addAction(FeatureName.CFG, mo);

            // add to action job
            moService.addActionJob(actionContext);
        }

        // execute
        Map<VmfMO, ErrorInfo> moErrorMap = null;
        try
        {
            // A VMFException fails the whole batch: only the error code is set, so encodeRsp
            // reports one top-level failure and no per-NE entries.
            moService.execute();
            moErrorMap = moService.getAllErrorInfos();
        }
        catch (VMFException e)
        {
            getLogger().error("Error message:fail to init ne", e);
            result.setErrcode(e.getErrorCode());
            return result;
        }
        // Per-MO errors are re-keyed by device ID, so duplicate NE IDs collapse into one entry. If
        // there are no errors, resultObj stays unset and every NE is encoded as a success.
        if (null != moErrorMap && !moErrorMap.isEmpty())
        {
            Map<Integer, ErrorInfo> neErrorMap = new HashMap<Integer, ErrorInfo>();
            for (Map.Entry<VmfMO, ErrorInfo> entry : moErrorMap.entrySet())
            {
                neErrorMap.put(entry.getKey().getDevID(), entry.getValue());
            }
            result.setResultObj(neErrorMap);
        }

        return result;
    }
    
    /**
     * Sends one ConfigInitExt action, then polls the device for the init result. A valid result
     * ends the loop early; otherwise up to QUERYNUM polls are made.
     */
    private Result<Map<Integer, ErrorInfo>> initNECfgExtAction(List<Integer> neIdList)
    {
        Result<Map<Integer, ErrorInfo>> result = new Result<Map<Integer, ErrorInfo>>();
        IMOService moService = new DefaultMOService();
        
        // The size check alone would reject an empty list; the null check must come first so that
        // size() is never called on null.
        if(neIdList == null || neIdList.isEmpty() || neIdList.size()!=1)
        {
            logger.info("[InitNEDataTask] initNECfgExtAction neIdList is wrong.");
            result.setErrcode(0x42031b66);
            return result;
        }

        ActionSchemaTranslatorContext actionContext = null;
        ConfigInitExt mo = new ConfigInitExt();
        int neId = neIdList.get(0);
        // set mo
        mo.setDevID(neId);
        // set context
        actionContext = new ActionSchemaTranslatorContext(neId);
        // set method MO type
        actionContext.setValue("methodMOType", ConfigInitExt.class.getSimpleName());
        actionContext.addAction(FeatureName.CFG, mo);

        // add to action job
        moService.addActionJob(actionContext);

        // action
        Map<VmfMO, ErrorInfo> moErrorMap = null;
        try
        {
            moService.execute();
            moErrorMap = moService.getAllErrorInfos();
        }
        catch (VMFException e)
        {
            getLogger().error("[InitNEDataTask] Error message:fail to init ne", e);
            result.setErrcode(e.getErrorCode());
            return result;
        }
        // Errors from the action itself are returned at once, without polling.
        if (null != moErrorMap && !moErrorMap.isEmpty())
        {
            Map<Integer, ErrorInfo> neErrorMap = new HashMap<Integer, ErrorInfo>();
            for (Map.Entry<VmfMO, ErrorInfo> entry : moErrorMap.entrySet())
            {
                neErrorMap.put(entry.getKey().getDevID(), entry.getValue());
            }
            result.setResultObj(neErrorMap);
            return result;
        }

        // query result
        int querytimes = 0;
        // A do-while loop, so at least one query runs; the sleep comes before each query, so the
        // first query happens 30 s after the action.
        do
        {
            try
            {
                Thread.sleep(QUERY_INTERVAL);
            }
            catch (InterruptedException e)
            {
                logger.error("[InitNEDataTask] Error message:fail to query result", e);
            }
            logger.info("[InitNEDataTask] InitNEDataTask queryCfgResult querytimes:" + querytimes);
            // queryCfgResult may write an error code and per-NE errors into result as it runs.
            int result_state = queryCfgResult(neId,result);
            if(NE_STATE_SUCCESS.intValue()==result_state)
            {
                //success
                result.setErrcode(0);
                // Clears any error map or code that queryCfgResult recorded before it saw
                // "Success", so encodeRsp reports success.
                result.setResultObj(null);
                return result;
            }else if(NE_STATE_FAIL.intValue()==result_state)
            {
                //fail
                result.setErrcode(0x42031b66);
                return result;
            }
            querytimes++;
        } while (querytimes<QUERYNUM);
        // When every poll reports running, result is returned without any code set by this loop.
        return result;
    }

    /**
     * A failed result sets only the top-level error. Otherwise one entry is added per NE in
     * neIdList and the top level is marked success.
     */
    private void encodeRsp(AsnInitNEDataRsp rsp, Result<Map<Integer, ErrorInfo>> result)
    {
        if (result.isFailed())
        {
            rsp.errorCode.isSuccess = false;
            rsp.errorCode.retCode = BigInteger.valueOf(result.getErrcode());
        }
        else
        {
            AsnInitNEDataRspSeqOfSeq asnOneRsp = null;

            for (Integer integer : neIdList)
            {
                int neId = integer;
                asnOneRsp = new AsnInitNEDataRspSeqOfSeq();
                asnOneRsp.neID = BigInteger.valueOf(neId);
                // An NE counts as successful if there is no error map, no entry for its ID, or an
                // entry with code 0.
                if (null == result.getResultObj() || null == result.getResultObj().get(neId) || 0 == result.getResultObj().get(neId).getErrorCode())
                {
                    asnOneRsp.errorCode.isSuccess = true;
                    asnOneRsp.errorCode.retCode = BigInteger.valueOf(0);
                }
                else
                {
                    asnOneRsp.errorCode.isSuccess = false;
                    asnOneRsp.errorCode.retCode = BigInteger.valueOf(result.getResultObj().get(neId).getErrorCode());
                    asnOneRsp.errorCode.reason = AsnUtil.getBytes(result.getResultObj().get(neId).getErrorMessage());
                }
                rsp.resultList.add(asnOneRsp);
            }

            // The top level is marked success even when some NE entries failed; per-NE failures
            // appear only in resultList.
            rsp.errorCode.isSuccess = true;
            rsp.errorCode.retCode = BigInteger.valueOf(0);
        }
    }

    /**
     * Appends to neIdList without clearing it first.
     */
    private void initNEIdList(AsnNEIDList asnNeIdList)
    {
        int size = asnNeIdList.size();
        for (int i = 0; i < size; i++)
        {
            neIdList.add(asnNeIdList.get(i));
        }
    }

    /**
     * Returns the init state for one NE. The initial FAIL covers an empty query result, and also
     * an error map without the restart code.
     */
    private int queryCfgResult(int neID, Result<Map<Integer, ErrorInfo>> result)
    {
        int state = NE_STATE_FAIL;
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(neID);
        Collection<String> queryConditions = new ArrayList<String>();

        Collection<ConfigInitResult> queryResult = null;
        ConfigInitResult mo = new ConfigInitResult();
        mo.setDevID(neID);
        IMOService moService = new DefaultMOService();
        queryConditions.add("result");
        queryContext.addQueryAttributes(FeatureName.CFG, mo, queryConditions);
        moService.addQueryJob(queryContext);
        queryContext.setValue("methodMOType", ConfigInitResult.class.getSimpleName());
        Map<VmfMO, ErrorInfo> moErrorMap = null;
        try
        {
            // Any exception here counts as running, so one failed query costs only one poll cycle.
            moService.poll();
            moErrorMap = moService.getAllErrorInfos();
        }
        catch (Exception e)
        {
            logger.error("Error message:fail to query ne init result ", e);
            return NE_STATE_RUNNING;
        }
        if (null != moErrorMap && !moErrorMap.isEmpty())
        {
            Map<Integer, ErrorInfo> neErrorMap = new HashMap<Integer, ErrorInfo>();
            for (Map.Entry<VmfMO, ErrorInfo> entry : moErrorMap.entrySet())
            {
                // The restart code returns running at once and discards the errors gathered so far
                // in this loop.
                if(entry.getValue().getErrorCode() == VMF_NETCONF_SESSION_IOEXCEPTION.intValue())
                {
                    logger.info("[InitNEDataTask] device is restarting.");
                    return NE_STATE_RUNNING;
                }
                neErrorMap.put(entry.getKey().getDevID(), entry.getValue());
            }
            result.setResultObj(neErrorMap);
        }
        else
        {
            queryResult = queryContext.getQueryResult(ConfigInitResult.class);
            // An empty result leaves the state at FAIL without setting an error code here; the
            // caller then sets the failure code.
            if (false == queryResult.isEmpty())
            {
                // "Success" returns at once. Otherwise the last entry decides the state: [Running,
                // Failed] gives FAIL, while [Failed, Running] gives RUNNING even though the error
                // code and resultObj were already set.
                for (ConfigInitResult re : queryResult)
                {
                    logger.info("InitNEDataTask :" + re.getResult());
                    if(re.getResult().equals("Success"))
                    {
                        state = NE_STATE_SUCCESS;
                        return state;
                    }else if(re.getResult().equals("Running"))
                    {
                        state = NE_STATE_RUNNING;
                    }else
                    {
                        state = NE_STATE_FAIL;
                        String errormessage = "Device returns " + re.getResult();
                        Map<Integer, ErrorInfo> resultobj = new HashMap<Integer,ErrorInfo>();
                        resultobj.put(re.getDevID(), new ErrorInfo(0x42031b66,errormessage));
                        result.setResultObj(resultobj);
                        result.setErrcode(0x42031b66);
                    }
                }
            }
        }
        return state;
    }
    
    /**
     * The user ID comes from the message token, or from the thread-local TaskContext when the
     * token resolves to no user.
     */
    private void makeLog(Task task, int neid, Result<Map<Integer, ErrorInfo>> result)
    {
        String strToken = task.getMsg().mheader.getTokenString();
        UserInfo userInfo = TokenUtil.getUserInfo(strToken);
        int userID = -1;

        if (null != userInfo)
        {
            userID = userInfo.getUserID();
        }
        else
        {
            userID = TaskContext.getUserID();
            logger.error("user id " + userID);
        }

        int cmdID = task.getMsg().getCmdCode();
        // NE type==4
        int otid = 4;
        // generic==1
        int ostid = 1;
        long ipAddr = task.getMsg().mheader.senderProcIP;
        // ne name
        String operateObject = TEDeviceCache.getInstance().getDevice(neid).getDevName();
        String operateDesc = "Initialize NE data";

        int errCode = 0;
        int opresult = 0;
        // opresult becomes 2 and the error code is logged only when result reports failure; a null
        // result is logged as success.
        if (result != null && !result.isSucess())
        {
            opresult = 2;
            errCode = result.getErrcode();
        }

        WriteLog.writeLog(userID, cmdID, errCode, opresult, (Long) ipAddr, otid, ostid, operateObject, operateDesc);
    }
}
