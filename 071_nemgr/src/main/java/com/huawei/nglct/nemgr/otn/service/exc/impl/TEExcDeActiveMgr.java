/*
 * Deactivates a batch of cross-connections on one NE: the requested rows are matched against
 * stored cross-connection records, each match is sent to the NE as a delete message with active
 * state 0, and the stored records of the ones the NE accepted are marked inactive.
 * performBussinessProcess drives the steps in a fixed order: query, constructDeleteRowParams,
 * sendMessageToDelEXC, handleMessage, doSave, then writeLog. The fields tempResult, succList and
 * caller carry state between these steps and are only valid within one call. Index i of
 * tempResult, of operationList and of the output rows must refer to the same cross-connection,
 * because handleMessage and writeLog pair them by position.
 */
package com.huawei.nglct.nemgr.otn.service.exc.impl;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEBatchSendMessageBean;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ngwdm.exc.TEWDMEXCUtil;
import com.huawei.nglct.nemgr.otn.service.TEOtnServiceCenter;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;
import com.huawei.nglct.nemgr.otn.service.exc.impl.mo.TEOTNExcMo;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

/**
 * Bean for one deactivation request; the per-request fields are reset at the start of
 * performBussinessProcess, so an instance must not serve two requests at once.
 */
public class TEExcDeActiveMgr extends TENEExplorerBean
{
    /**
     * Stored records that match the input rows, in query order; every later step indexes into this
     * list by position.
     */
    private List<TEWDMEXC> tempResult;
    
    /**
     * Records whose NE operation returned code 0; filled by handleMessage and used by doSave and
     * for the XCID rows returned to the caller.
     */
    private List<TEWDMEXC> succList;
    
    /**
     * Value of the "caller" param from the first input row; it switches on the extra endpoint
     * params in handleMessage, which clears it again afterwards.
     */
    private String caller = "";
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData,
        String user, String ipAddress)
    {
        // Fresh lists per request, so results from an earlier call never leak into this one.
        this.tempResult = new ArrayList<>();
        this.succList = new ArrayList<>();
        this.neid = neid;
        this.subfunc = subFunc;
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        // A single row carrying an "empty" param is treated as a request with nothing to
        // deactivate and answered with error code 0.
        if (rowParams != null && rowParams.length == 1 && rowParams[0].getParam("empty") != null)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
            return outputData;
        }
        if (rowParams[0].getParam("caller") != null)
        {
            this.caller = rowParams[0].getParam("caller").getValue();
        }
        List<TEWDMEXC> tmpInput = new ArrayList<>(rowParams.length);
        for (RowParams row : rowParams)
        {
            // The rate arrives as hexadecimal text and is stored back as decimal, e.g. "1A"
            // becomes "26"; a value that is not valid hex throws NumberFormatException here.
            row.getParam("oduflexsevrate").setValue(String.valueOf(Long.parseLong(row.getParam("oduflexsevrate").getValue(), 16)));
            TEWDMEXC exc = TEExcMgrUtil.getWdmExcFromXcParam(neid, row);
            tmpInput.add(exc);
        }
        // Each input row becomes a sample record, and the store returns the full stored records
        // that match these samples.
        Result<List<TEWDMEXC>> dbResult = TEOTNExcMo.getInstance().getAllBySample(tmpInput, TEExcMgrUtil.queryParamForExc);
        if (dbResult.isSucess())
        {
            this.tempResult = dbResult.getResultObj();
            // Every requested row must match exactly one stored record; any shortfall or surplus
            // rejects the whole batch before anything is sent.
            if (tempResult.size() != tmpInput.size())
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1091633189));
                return outputData;
            }
            // From here on, inputData holds rows built from the stored records rather than the
            // caller's rows, so what is sent reflects the stored state.
            constructDeleteRowParams(inputData);
            int rtnCode = sendMessageToDelEXC(neid, inputData);
            // A non-zero code means the batch send itself failed; in that case handleMessage and
            // doSave are skipped and no stored record changes.
            if (0 != rtnCode)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, rtnCode));
            }
            else
            {
                handleMessage();
                doSave();
            }
            if (isNeedOperationlog())
            {
                int cmdID = 0;
                // Only the subfunction with code 2139484 gets a command ID for the operation log;
                // any other subfunction is logged with 0.
                if (subFunc.getCode() == 2139484)
                {
                    cmdID = 2105993;
                }
                writeLog(neid, cmdID, user, ipAddress, null, outputData);
            }
            
            // writeLog runs first so it still sees the per-row results; the reply then carries one
            // XCID row for each record deactivated successfully.
            TEExcMgrUtil.clearSuccessRowFromOutput(outputData);
            for (TEWDMEXC ob : succList)
            {
                RowParams rp = new RowParams();
                rp.addParam("XCID", String.valueOf(ob.getXCID().intValue()));
                outputData.getBussinessParams().addRowParams(rp);
            }
            return outputData;
        }
        else
        {
            // The query itself failed, so nothing was sent and no stored record changed.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1090584577));
            return outputData;
        }
    }
    
    /**
     * 写日志
     */
    protected void writeLog(int neid, int cmdID, String user, String ipAddress, List<TEWDMEXC> exclist,
        Datainterface outputData)
    {
        // Failures while logging are caught and only reported, so they never change the reply.
        try
        {
            int errorCode;
            int userID = 0;
            try
            {
                // A user value that is not numeric is logged as user ID 0.
                userID = Integer.parseInt(user);
            }
            catch (Exception e)
            {
                userID = 0;
            }
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            String operObject = "";
            if (null == neObj)
            {
                operObject = String.valueOf(neid);
            }
            else
            {
                operObject = neObj.getNEName();
            }
            // Business params are absent when the send failed before handleMessage rebuilt them;
            // then one entry is written with the overall error code.
            if (outputData.getBussinessParams() == null)
            {
                TELogInfo log = new TELogInfo();
                // Result 0 marks success and 2 marks failure.
                errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
                if (errorCode == 0)
                {
                    log.setResult(0);
                }
                else
                {
                    log.setResult(2);
                }
                log.setErrCode(errorCode);
                log.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                log.setCmdID(cmdID);
                log.setLocation(ipAddress);
                log.setUserID(userID);
                log.setUserName(TESysManagerBean.getInstance().getSysUser());
                log.setOperateName(TEExcMgrUtil.getCmdNameForLog(neid, cmdID));
                log.setOperateObject(operObject);
                log.setOperateDesc("");
                TELogMgr.writeLog(log);
            }
            else
            {
                // One entry per output row; row i is described with tempResult.get(i), which
                // relies on handleMessage having added rows in the same order.
                int len = outputData.getBussinessParams().getRowParamsCount();
                for (int i = 0; i < len; i++)
                {
                    TELogInfo log = new TELogInfo();
                    RowParams row = outputData.getBussinessParams().getRowParams(i);
                    // The row's error code comes from its first RowErrors, the one handleMessage
                    // attached.
                    errorCode = Integer.parseInt(row.getRowErrors(0).getErrorMessage().getErrorcode());
                    if (errorCode == 0)
                    {
                        log.setResult(0);
                    }
                    else
                    {
                        log.setResult(2);
                    }
                    log.setErrCode(errorCode);
                    log.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                    log.setCmdID(cmdID);
                    log.setLocation(ipAddress);
                    log.setUserID(userID);
                    log.setUserName(TESysManagerBean.getInstance().getSysUser());
                    log.setOperateName(TEExcMgrUtil.getCmdNameForLog(neid, cmdID));
                    log.setOperateObject(operObject);
                    log.setOperateDesc(TEExcMgrUtil.getExcDetailForActiveLog(neid, tempResult.get(i)));
                    TELogMgr.writeLog(log);
                }
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
    }
    
    /**
     * 处理下删报文
     */
    public int handleMessage()
    {
        // Output rows are rebuilt from scratch, one per sent operation, replacing anything already
        // in outputData.
        outputData.setBussinessParams(new BussinessParams());
        int len = operationList.size();
        for (int i = 0; i < len; i++)
        {
            // Operation i answers tempResult.get(i), since both were produced in the order set by
            // constructDeleteRowParams.
            Operation oper = (Operation) operationList.get(i);
            RowErrors rowE = new RowErrors();
            Param param;
            param = new Param();
            param.setName("errObj");
            param.setValue(TEExcMgrUtil.getSimpleExcLog(neid, tempResult.get(i)));
            rowE.addParam(param);
            // The extra endpoint params are added only when the request came from that specific
            // handler and the operation kept its input.
            if (oper.getInput() != null && caller.equals("com.huawei.nglct.nemgr.otn.flayer.exc.TEV8DeActiveExcServiceHandler"))
            {
                param = new Param("sourceSlot", oper.getInput().getPart("sourceSlot").getValue());
                rowE.addParam(param);
                param = new Param("sourcePort", oper.getInput().getPart("sourcePort").getValue());
                rowE.addParam(param);
                param = new Param("sourcePath", oper.getInput().getPart("sourcePath").getValue());
                rowE.addParam(param);
                param = new Param("sinkSlot", oper.getInput().getPart("sinkSlot").getValue());
                rowE.addParam(param);
                param = new Param("sinkPort", oper.getInput().getPart("sinkPort").getValue());
                rowE.addParam(param);
                param = new Param("sinkPath", oper.getInput().getPart("sinkPath").getValue());
                rowE.addParam(param);
                param = new Param("serviceType", oper.getInput().getPart("serviceType").getValue());
                rowE.addParam(param);
            }
            // The outcome of each operation is read from the first fault of its first output,
            // where 0 means success.
            int errCode = Integer.parseInt(oper.getOutput()[0].getFault()[0].getCode());
            RowParams vRowParams = new RowParams();
            rowE.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, errCode));
            vRowParams.addRowErrors(rowE);
            outputData.getBussinessParams().addRowParams(vRowParams);
            if (errCode == 0)
            {
                succList.add(tempResult.get(i)); // record success operation
            }
        }
        // Cleared here so a later request on this instance does not inherit the caller.
        caller = "";
        int bigCode;
        // The summary code is 2 when nothing succeeded, 0 when all succeeded and 1 otherwise; e.g.
        // 2 successes out of 3 records gives 1.
        if (this.succList.isEmpty())
        {
            bigCode = 2;
        }
        else if (this.succList.size() == tempResult.size())
        {
            bigCode = 0;
        }
        else
        {
            bigCode = 1;
        }
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, bigCode));
        return 0;
    }
    
    /**
     * 下发删除交叉的报文
     */
    private int sendMessageToDelEXC(int neid, Datainterface inputData)
    {
        // Path IDs are converted in place before the operations are built from inputData.
        convertPathBeforeSend(inputData);
        int rtnCode = 0;
        try
        {
            subfunc.setTransSupport(false);
            operationList = TEDataConverter.convertToOperation(subfunc, inputData, neid);
            // With no operations, nothing is sent and 0 is returned.
            if (null == operationList || operationList.isEmpty())
            {
                return rtnCode;
            }
            subfunc.setTransSupport(false);
            TENEBatchSendMessageBean batcher = new TENEBatchSendMessageBean();
            batcher.setTimeout(getTimeOut());
            // The whole list goes out in one batch call using the bean's timeout; its return code
            // becomes the result of this method.
            rtnCode = batcher.sendMessageBatch(neid, operationList, 500, false);
            
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            // Any exception while building or sending is reported as code 2.
            return 2;
        }
        return rtnCode;
    }
    
    /**
     * Replaces the source and sink path values in every row with the NE-side path ID derived from
     * slot, port and path. Running it twice on the same rows would convert values that are already
     * converted.
     */
    protected void convertPathBeforeSend(Datainterface inputData)
    {
        for (RowParams rp : inputData.getBussinessParams().getRowParams())
        {
            int srcSlot = Integer.parseInt(rp.getParam("sourceSlot").getValue());
            int srcPath = Integer.parseInt(rp.getParam("sourcePath").getValue());
            int srcPort = Integer.parseInt(rp.getParam("sourcePort").getValue());
            rp.getParam("sourcePath").setValue(String.valueOf(TEWDMEXCUtil.convertPathIDNM2Ne(neid, srcSlot, srcPort, srcPath)));
            
            int snkSlot = Integer.parseInt(rp.getParam("sinkSlot").getValue());
            int snkPath = Integer.parseInt(rp.getParam("sinkPath").getValue());
            int snkPort = Integer.parseInt(rp.getParam("sinkPort").getValue());
            rp.getParam("sinkPath").setValue(String.valueOf(TEWDMEXCUtil.convertPathIDNM2Ne(neid, snkSlot, snkPort, snkPath)));
        }
    }
    
    protected void constructDeleteRowParams(Datainterface inputData)
    {
        // The caller's rows are discarded and replaced by one row per matched stored record.
        inputData.setBussinessParams(new BussinessParams());
        for (TEWDMEXC obj : tempResult)
        {
            // This sets active state 0 on the stored record objects themselves, so succList and
            // the event sent by doSave carry the deactivated state.
            obj.setActiveState(0);
            RowParams rp = TEExcMgrUtil.getXcParamFromWdmExc(obj);
            // Both reserved-byte params are sent with the value 65535.
            rp.addParam(new Param("srcReseredByte", "65535"));
            rp.addParam(new Param("snkReseredByte", "65535"));
            inputData.getBussinessParams().addRowParams(rp);
        }
    }
    
    protected void doSave()
    {
        // Only records the NE accepted are marked inactive in the store.
        Result<?> ret = TEOTNExcMo.getInstance().setExcActiveState(succList, 0);
        if (ret.isFailed())
        {
            // A store failure overwrites only the error code of the summary message built by
            // handleMessage.
            outputData.getErrorMessage().setErrorcode(String.valueOf(ret.getErrcode()));
        }
        else
        {
            // Listeners receive the successfully deactivated records asynchronously under the
            // "deactiveEXC" key.
            MapEvent event = new MapEvent("com.huawei.weblct.otn_service.AFTER_EXC_EVENT");
            event.setObject("deactiveEXC", succList);
            TEOtnServiceCenter.getNemgrEventService().sendAsyncEvent(event);
        }
    }

}
