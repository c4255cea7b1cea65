/*
 * Deletes a batch of network elements as a parallel task, with the base processor driving the
 * calls. getOperNEs turns the request's element list into IDs, and beforeExecute keeps the task so
 * later steps can read its message header. execute then handles one element: it sets the user from
 * the header token, builds a deletion request from the cached device, runs deleteNE and appends
 * that element's result to the response. deleteNE authorizes the operation before delegating to
 * TEDeleteNEHandler and writes an operation log either way. afterExecute sets the overall error
 * code to 1 when any element failed and 0 otherwise, using the hasFail flag shared across execute
 * calls.
 */
package com.huawei.trans.devicemgr.handler;

import com.huawei.commextend.frameutil.TokenUtil;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.util.UserInfo;
import com.huawei.core.util.commonconst.LogConstants;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.network.intf.plat.AsnTopoRespMsg;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.common.devicecache.model.TEDelDevReq;
import com.huawei.trans.common.taskmgr.AbstractParallelProcessor;
import com.huawei.trans.devicemgr.TEServiceCenter;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_topoobject.AsnDelBatchEquipmentReq;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_topoobject.AsnDelBatchEquipmentRsp;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_topoobject.AsnNeTypeID;
import com.huawei.trans.fasn.asn_common.ems_common.AsnNeResult;
import com.huawei.trans.util.fservice.security.service.IOperCmdService;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.common.utilty.WriteLog;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

public class TEBatchDeleteNEHandler extends
AbstractParallelProcessor<AsnDelBatchEquipmentReq, AsnDelBatchEquipmentRsp, Task>
{
    /**
     * Result returned for an element when the authorization call fails or does not grant the
     * operation.
     */
    private static final int TE_ERR_USER_NO_ACCESS_RIGHT = 1090615377;

    private Logger logger = RunLogger.getLogger(TEBatchDeleteNEHandler.class);

    /**
     * Set in beforeExecute; execute and deleteNE read its message header, so beforeExecute must
     * run before either of them.
     */
    private Task task;
    
    /**
     * Set to true by execute for any non-zero element result and read by afterExecute; nothing in
     * this class sets it back to false.
     */
    private boolean hasFail = false;

    public TEBatchDeleteNEHandler(int cmdcode)
    {
        super(cmdcode);		
    }

    /**
     * 执行前保存任务信息
     * 
     * @param reqAsn
     *            批量删除请求
     * @param rspAsn
     *            批量删除响应
     * @param task
     *            任务信息
     */
    @Override
    protected void beforeExecute(AsnDelBatchEquipmentReq reqAsn,
            AsnDelBatchEquipmentRsp rspAsn, Task task)
    {
        super.beforeExecute(reqAsn, rspAsn, task);
        this.task = task;

    }

    /**
     * Template method executed by sub class to implement specific logic;
     * 
     * @param neID
     *            网元ID
     * @param reqAsn
     *            批量删除请求
     * @param rspAsn
     *            批量删除响应
     */
    @Override
    protected void execute(int neID, AsnDelBatchEquipmentReq reqAsn,
            AsnDelBatchEquipmentRsp rspAsn)
    {
        String strToken = task.getMsg().mheader.getTokenString();
        UserInfo userInfo = TokenUtil.getUserInfo(strToken);
        // When the token yields no user, the user ID already in the request is kept and used for
        // both the task context and the deletion request.
        if (null != userInfo)
        {
            reqAsn.userID = BigInteger.valueOf(userInfo.getUserID()); // 设置用户ID
        }

        int userID = reqAsn.userID.intValue();

        TaskContext.setUserID(userID);

        // Each second value equals the step from the previous first value: 0 to 10, 10 to 30, and
        // 30 to 100.
        updateProgress("", 10, 10, 0); // 跟新进度，表示执行到此进度

        // 生成删除网元的请求数据
        TEDelDevReq delReq = buildDelDevReqObj(userID,
                TEDeviceCache.getInstance().getDevice(neID));
        AsnTopoRespMsg delRsp = new AsnTopoRespMsg();
        updateProgress("", 30, 20, 0); // 跟新进度，表示执行到此进度

        // 执行单网元的删除流程
        int iReturn = deleteNE(delReq, delRsp, task);
        
        if(iReturn != 0)
        {
            hasFail = true;
        }

        // 预置执行结果
        rspAsn.resultList.add(buildDelDevRspObj(neID, iReturn));
        updateProgress("", 100, 70, 0); // 跟新进度，表示执行到此进度
    }

    /**
     * Template method executed by sub class after all method execute
     * 在执行完网元删除之后根据是否有失败设置错误代码
     * 
     * @param req
     *            批量删除请求数据
     * @param rsp
     *            批量删除响应数据
     * @param task
     *            任务信息
     */
    @Override
    protected void afterExecute(
            AsnDelBatchEquipmentReq req,
            AsnDelBatchEquipmentRsp rsp,
            Task task)
    {
        super.afterExecute(req, rsp, task);
        // 将错误代码修改
        int errorCode = hasFail ? 1 : 0;
        rsp.errorCode = BigInteger.valueOf(errorCode);
    }

    /**
     * 获取所有需要需要进行批量删除的网元ID
     * 
     * @param req
     *            批量删除网元请求数据
     * @return 所有需要批量删除的网元
     */
    @Override
    protected List<Integer> getOperNEs(AsnDelBatchEquipmentReq req)
    {
        // An empty element list gives an empty ID list; each entry is cast to AsnNeTypeID and only
        // its id is kept, in request order.
        int size = req.nelist.size();
        List<Integer> neIdList = new ArrayList<Integer>(size);

        AsnNeTypeID asnNETypeID = null;

        for (int i = 0; i < size; i++)
        {
            asnNETypeID = (AsnNeTypeID) req.nelist.get(i);
            neIdList.add(asnNETypeID.id.intValue());
        }

        return neIdList;
    }

    /**
     * 获取任务Id
     * 
     * @param req
     *            批量删除请求
     * @return int 关联任务ID
     */
    @Override
    protected int getMissionID(AsnDelBatchEquipmentReq req)
    {
        return req.missionID.intValue();
    }

    /**
     * 生成删除网元的请求数据
     * 
     * @param userID
     *            用户ID
     * @param devData
     *            设备信息实体数据
     * @return TEDelDevReq 设备删除请求数据
     */
    private TEDelDevReq buildDelDevReqObj(int userID, DevSysInfo devData)
    {
        TEDelDevReq reqobj = new TEDelDevReq();
        reqobj.setUserID(userID);
        // Only the device's ID, name and IP are copied from the cached record, together with the
        // user ID.
        reqobj.setDevID(devData.getDevID());
        reqobj.setDevName(devData.getDevName());
        reqobj.setDevIP(devData.getDevIP());

        return reqobj;
    }

    /**
     * 生成删除网元的响应数据
     * 
     * @param neID
     *            网元ID
     * @param errorCode
     *            任务最后结果错误代码
     * @return AsnNeResult 单网元信息
     */
    private AsnNeResult buildDelDevRspObj(int neID, int errorCode)
    {
        // 预置执行结果
        AsnNeResult asnNEResult = new AsnNeResult();
        asnNEResult.neID = BigInteger.valueOf(neID);
        asnNEResult.errorCode = BigInteger.valueOf(errorCode);
        return asnNEResult;
    }

    /**
     * 每个网元需要进行删除，添加操作日志，审计日志
     * 
     * @param req
     *            设备删除消息
     * @param rsp
     *            设备删除响应消息
     * @param task
     *            任务信息
     * @return 任务执行结果
     */
    private int deleteNE(TEDelDevReq req, AsnTopoRespMsg rsp, Task task)
    {
        // Starts as the no-access code, so a failed authorization call and a denial both end with
        // that code without reaching the deletion.
        int iReturn = TE_ERR_USER_NO_ACCESS_RIGHT;
        IOperCmdService authorizer = TEServiceCenter.getOperCmdService();
        Result<Boolean> authorizeResult = authorizer.authorize(task.getMsg().mheader.getTokenString(), req.getDevID(), 2172773, true);
        if (authorizeResult.isSucess() && authorizeResult.getResultObj())
        {
            iReturn = TEDeleteNEHandler.deleteNE(req, rsp, task, logger);
        }
        // The log is written whether the element was deleted, denied or failed, naming the element
        // both as the target and in the detail text.
        super.makeLog(new Result(iReturn), task.getMsg().mheader,
                LogConstants.OT_NM_APPLY, LogConstants.OT_DEV_HONET, req.getDevName(), WriteLog.getString("devname") + req.getDevName());
        return iReturn;
    }
}
