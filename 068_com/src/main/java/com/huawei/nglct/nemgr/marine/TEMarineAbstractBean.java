/*
 * Runs one marine request through a fixed sequence whichever way it arrives:
 * performBussinessProcess takes Datainterface input and returns outputData, while handleRequest
 * takes an FStruct request and response and returns resultCode. Each entry fills its own fields,
 * has the subclass install this.advice, then calls handleRequestTemplet. The template logs input,
 * lets the advice process it, calls the subclass's processRequest, logs output and writes the
 * collected operation log entries. The advice must be installed before the template runs, since
 * every hook is called on it. Subclasses report results through helpers that add log entries and
 * hand response building to the advice.
 */
package com.huawei.nglct.nemgr.marine;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogInfo;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogMgrUtil;
import com.huawei.nglct.nemgr.marine.exception.TEMarineOperateException;
import com.huawei.nglct.security.TESecurityVerify;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public abstract class TEMarineAbstractBean extends TENEExplorerBean
{
    protected static Logger logger = TELogFactory.getNormalLogger();
    
    /**
     * Operation log entries added by addLogInfo on this instance; the template passes the whole
     * list to TEMarineLogMgrUtil.writeLog.
     */
    private List<TEMarineLogInfo> marineLogInfoList = 
        new ArrayList<TEMarineLogInfo>();
    
    protected int cmdID;
    
    protected FStruct request;
    protected FStruct response;
    
    /**
     * Returned by handleRequest; changed here only when the template catches
     * TEMarineOperateException, otherwise it keeps its last value, 0 at first.
     */
    protected int resultCode = 0;
    
    protected TEMarineBeanAdvice advice;
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subfunc,
        Datainterface model, Datainterface datain,
        String userID, String ip)
    {
        initRequest(neid, subfunc, model, datain, userID, ip);
        initLCTAdvice();
        
        handleRequestTemplet();
        
        return outputData;
    }
    
    // 发送命令到设备
    protected Datainterface sendCommandToDevice()
    {
        
        // Calls the parent's implementation directly, skipping this class's override and its
        // template, with the inherited request fields instead of new arguments.
        return super.performBussinessProcess(this.neid, this.subfunc, this.inputData, 
            this.memeryData, this.user, this.ipAddress);
    }
    
    private void initRequest(int neid, SubFunc subfunc,
        Datainterface model, Datainterface datain,
        String userID, String ip)
    {
        this.registerBussinessProcess(neid, subfunc, model, datain, userID, ip);
        
        this.cmdID = this.subfunc.getCode();
    }
    
    protected abstract void initLCTAdvice();
    
    public int handleRequest(FStruct request, FStruct response, TaskMgr taskManger,
        TETaskInfo taskInfo)
    {
        initRequest(request, response, taskInfo);
        initE2EAdvice();
        
        handleRequestTemplet();
        
        return this.resultCode;
    }
    
    private void initRequest(FStruct request, FStruct response, TETaskInfo taskInfo)
    {
        // Only the IP, request, response and command code are set here; user and subfunc are left
        // as they are, so getUserId and addLogInfo take their fallbacks when those are unset.
        this.ipAddress = TopoUtility.ipToString(taskInfo.getMsgHead().senderProcIP);
        this.request = request;
        this.response = response;
        this.cmdID = taskInfo.getMsgHead().cmdCode;
    }
    
    protected abstract void initE2EAdvice();
    
    /**
     * Only TEMarineOperateException is caught; anything else, including a failure in logInputData
     * or logOutputData, which sit outside the try, leaves the method and skips writeLog.
     */
    private void handleRequestTemplet()
    {
        logger.info("[Marine]: Handle request {}", this.cmdID);
        this.advice.logInputData();
        
        try
        {
            this.advice.processInputData();
            processRequest();
        }
        catch (TEMarineOperateException e)
        {
            this.resultCode = e.getErrorCode();
        }
        
        this.advice.logOutputData();
        TEMarineLogMgrUtil.writeLog(getUserId(), this.ipAddress, this.marineLogInfoList);
    }
    
    protected abstract void processRequest() throws TEMarineOperateException;
    
    protected void addLogInfo(int result, 
        String operateObject, String operateDesc, int errorCode, String errorInfo)
    {
        TEMarineLogInfo marineLogInfo = new TEMarineLogInfo();
        
        marineLogInfo.setCmdID(this.cmdID);
        marineLogInfo.setOperateObject(operateObject);
        // With errorInfo "timeout" and operateDesc "Set X", desc becomes "timeout", the platform
        // line separator, then "Set X"; a null errorInfo leaves operateDesc alone.
        String desc = (errorInfo==null)? operateDesc : errorInfo + System.getProperty("line.separator") + operateDesc;
        marineLogInfo.setOperateDesc(desc);
        marineLogInfo.setErrCode(errorCode);
        marineLogInfo.setResult(result);
        marineLogInfo.setErrInfo(errorInfo);
        if (null != this.subfunc)
        {
            marineLogInfo.setOperateName(this.subfunc.getSubFuncDes(this.neid));
        }
        this.marineLogInfoList.add(marineLogInfo);
    }
    
    /**
     * Reads one named parameter from a row of the input data's business params, giving null when
     * that row has no such parameter.
     */
    protected String getInputParamValue(int rowIndex, String paramID)
        throws IndexOutOfBoundsException
    {
        RowParams rowParams = this.inputData.getBussinessParams().getRowParams(rowIndex);
        Param param = rowParams.getParam(paramID);
        if (param != null)
        {
            return param.getValue();
        }
        
        return null;
    }
    
    protected void addOutputRowParam(RowParams rowParams)
    {
        if (null == this.outputData.getBussinessParams())
        {
            this.outputData.setBussinessParams(new BussinessParams());
        }
        
        this.outputData.getBussinessParams().addRowParams(rowParams);
    }
    
    /**
     * The error code is stored as its decimal string, so 42 becomes "42", and the text comes from
     * the resource lookup of that same code.
     */
    protected void setResultError(int errCode, String errDesc)
    {
        ErrorMessage errMsg = new ErrorMessage();
        errMsg.setErrorcode(String.valueOf(errCode));
        errMsg.setErrorinfo(
            TEErrorResourceUtil.getErrCodeResWithDot(errCode));
        
        this.outputData.setErrorMessage(errMsg);
    }
    
    protected Object invokePointcut(String pointcutName, Object... objList)
        throws TEMarineOperateException
    {
        return this.advice.invokePointcut(pointcutName, objList);
    }
    
    protected void generateResponseAndLog(String operateObject, 
        int result) throws TEMarineOperateException
    {
        generateResponseAndLog(operateObject, result, null);
    }
    
    protected void generateResponseAndLog(String operateObject, 
        int result, String errorInfo) throws TEMarineOperateException
    {
        // A result of 0 is logged with the fixed code 0x4102000b; any other result is logged as
        // its own error code, so 7 stays 7.
        int errorCode = (result==0)? 0x4102000b : result;
        addLogInfo(result, operateObject, getOperateDesc(), errorCode, errorInfo);
        generateResponse(result, errorInfo);
    }
    
    protected void generateResponse(int result, String errorInfo) 
        throws TEMarineOperateException
    {
        this.advice.generateResponse(result, errorInfo);
    }
    
    protected abstract String getOperateDesc();
    
    /**
     * A numeric user string wins, so "12" gives 12, while a non-numeric one such as "abc" is
     * logged and gives the super user ID. With no user string, the task context ID is used unless
     * it equals 357, which also gives the super user ID.
     */
    protected int getUserId()
    {
        if (this.user != null && !this.user.isEmpty())
        {
            try
            {
                return Integer.valueOf(this.user);
            }
            catch (NumberFormatException e)
            {
                logger.warn("[Marine]: userID {} is not a ID number", this.user);
            }
        }
        else if (TaskContext.getUserID() != 357)
        {
            return TaskContext.getUserID();
        }
        
        return TESecurityVerify.getSuperUserID();
    }
}
