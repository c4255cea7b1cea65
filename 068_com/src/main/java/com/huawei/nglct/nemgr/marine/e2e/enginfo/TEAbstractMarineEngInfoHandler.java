/*
 * Wraps request handling in a fixed sequence: the public handleRequest takes the sender IP and
 * command code from the task's message header, starts an empty log list, delegates to the
 * subclass's two-argument handleRequest, logs the response only on result 0, then writes every
 * collected entry under the stored user ID and IP. Subclasses call addLogInfo during their
 * handling to append entries stamped with the current command code. The user ID written is
 * whatever setUserID last set, or 0 if it was never called.
 */
package com.huawei.nglct.nemgr.marine.e2e.enginfo;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogInfo;
import com.huawei.nglct.nemgr.marine.e2e.util.TEMarineLogMgrUtil;

import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public abstract class TEAbstractMarineEngInfoHandler
{
    protected static Logger logger = TELogFactory.getNormalLogger();

    private int cmdID;

    private int userID;
    
    private String ipAddress;

    private List<TEMarineLogInfo> marineLogInfoList;
    
    public void setUserID(int userID)
    {
        this.userID = userID;
    }
    /**
     * <p>
     *     handle request
     * </p>
     * @param request The request message
     * @param response The response message
     * @param taskManger the TaskMgr
     * @param taskInfo The task information
     * @return the result code
     */
    public int handleRequest(FStruct request, FStruct response, TaskMgr taskManger, TETaskInfo taskInfo)
    {
        logger.info(TEAsn1Util.getAsn1String(request));

        this.ipAddress = TopoUtility.ipToString(taskInfo.getMsgHead().senderProcIP);
        this.cmdID = taskInfo.getMsgHead().cmdCode;
        // A fresh list per request keeps earlier requests' entries from being written again;
        // addLogInfo depends on this list, so it must only run after this line.
        this.marineLogInfoList = new ArrayList<TEMarineLogInfo>();

        int resultCode = this.handleRequest(request, response);
        if (0 == resultCode)
        {
            logger.info(TEAsn1Util.getAsn1String(response));
        }

        // Runs whatever the result code is, so failed requests are recorded too.
        TEMarineLogMgrUtil.writeLog(this.userID, this.ipAddress, this.marineLogInfoList);

        return resultCode;
    }

    // Subclass-specific handling; 0 means success
    protected abstract int handleRequest(FStruct request, FStruct response);

    /**
     * Reads the cmdID set by the current handleRequest call.
     */
    protected void addLogInfo(String operateName, String operateObject, String operateDesc, int errCode, int result)
    {
        TEMarineLogInfo marineLogInfo = new TEMarineLogInfo();
        marineLogInfo.setCmdID(this.cmdID);
        marineLogInfo.setOperateName(operateName);
        marineLogInfo.setOperateObject(operateObject);
        marineLogInfo.setOperateDesc(operateDesc);
        marineLogInfo.setErrCode(errCode);
        marineLogInfo.setResult(result);

        this.marineLogInfoList.add(marineLogInfo);
    }
}
