/*
 * Provides the shared request flow for the command handlers. handleRequest records the command
 * code and sender IP into marineLogInfo, logs the request, fills the response with defaults, runs
 * the subclass's handleRequestImpl, stores the operation description and logs the response.
 * Subclasses end their work by calling writeLogSetRsp, which writes the operation log from that
 * same marineLogInfo and sets the response's success flag and return code. marineLogInfo is an
 * instance field filled across these calls, so values set during a request stay on the handler
 * until they are overwritten.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.marine.common.TEMarineUtil;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.TEASNConstants;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogInfo;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogMgrUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * 命令字
 * 
 * 
 */
public abstract class TEASNHandlerAbstract implements TEASNHandlerInterface
{
    public static final Logger normalLogger = TELogFactory.getNormalLogger();
    
    public static final TEResourceUtil res = TEASNConstants.RES;
    
    /**
     * Filled in step by step during a request: command ID and IP in handleRequest, operation name,
     * object and user in subclasses, and error code and result in writeLogSetRsp.
     */
    public TEMarineLogInfo marineLogInfo = new TEMarineLogInfo();
    
    @Override
    public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo task)
    {
        int cmdID = task.getMsgHead().cmdCode;
        marineLogInfo.setCmdID(cmdID);
        marineLogInfo.setIpAddress(TopoUtility.ipToString(task.getMsgHead().senderProcIP));
        // 记录下请求报文
        normalLogger.info("TEASNHandlerAbstract.handleRequest begin, cmdID = " + cmdID);
        normalLogger.info(TEAsn1Util.getAsn1String(req));
        
        // Runs before handleRequestImpl, so the subclass writes over the defaults rather than the
        // reverse.
        TEMarineUtil.setDefaultAsnValue(rsp);
        
        int handle = handleRequestImpl(req, rsp, tm, task);
        // Called after handleRequestImpl, so a subclass that builds the description from state
        // gathered during the request sees that state filled in. Any operation log written inside
        // handleRequestImpl has already gone out by this point.
        marineLogInfo.setOperateDesc(getDetailStr(req));
        
        normalLogger.info(TEAsn1Util.getAsn1String(rsp));
        
        return handle;
    }
    
    protected abstract int handleRequestImpl(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo task);
    
    /**
     * 按错误码写日志并设置响应结果
     * 
     * @param errCode
     *            错误码，0表示成功
     * @param asnSingleReturn
     *            响应中的返回结构
     * @return 成功为0，失败为2
     */
    protected int writeLogSetRsp(int errCode, AsnSingleReturn asnSingleReturn)
    {
        // Any nonzero errCode counts as failure and maps to result 2. For example, errCode 0 gives
        // result 0 and isSuccess true, while errCode 5 gives result 2 and the response keeps 5 as
        // its return code.
        final boolean isSuccess = (0 == errCode);
        final int result = isSuccess ? 0 : 2;
        boolean isNeedWriteLog = isNeedWriteLog();
        if (isNeedWriteLog)
        {
            marineLogInfo.setErrCode(errCode);
            marineLogInfo.setResult(result);
            TEMarineLogMgrUtil.writeLog(marineLogInfo);
        }
        asnSingleReturn.isSuccess = isSuccess;
        asnSingleReturn.setRetCode(errCode);
        
        return result;
    }
    
    /**
     * 默认返回空，子类会覆盖
     * 
     * @param req
     *            请求报文
     * @return 操作描述字符串
     */
    protected String getDetailStr(FStruct req)
    {
        return "";
    }
    
    /**
     * Subclasses return false to skip the operation log in writeLogSetRsp while still setting the
     * response.
     */
    protected boolean isNeedWriteLog()
    {
        return true;
    }
}
