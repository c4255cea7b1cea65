package com.huawei.nglct.nemgr.marine.heartbeatmanagement.heartbeate2e;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.core.taskmgr.TETaskDes;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineCreateHbGroupReq;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineCreateHbGroupRsp;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineCreateHbPlanReq;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineCreateHbPlanRsp;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineDeleteHbGroupReq;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineDeleteHbGroupRsp;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineDeleteHeartBeatPlanReq;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineDeleteHeartBeatPlanRsp;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineGetDeviceReq;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineGetDeviceRsp;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineGetFreqReq;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineGetFreqRsp;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineGetGroupIdReq;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineGetGroupIdRsp;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineGetHbGroupReq;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineGetHbGroupRsp;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineGetHbResultReq;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineGetHbResultRsp;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineModifyHbGroupReq;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineModifyHbGroupRsp;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineModifyHeartBeatPlanReq;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineModifyHeartBeatPlanRsp;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineQueryHbPlanReq;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineQueryHbPlanRsp;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineSetHbLineParaReq;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineSetHbLineParaRsp;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineStartHbTestReq;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineStartHbTestRsp;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineStopHbTestReq;
import com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement.AsnMarineStopHbTestRsp;

/**
 * 方法描述：心跳管理Task类
 */
public class TEHbMgrTask
{
    /**
     * 方法描述：e2e创建心跳组接口服务处理入口
     * 
     * @param request
     *            请求命令
     * @param response
     *            响应命令
     * @param tm
     *            任务管理对象
     * @param info
     *            任务相关对象
     * @return int 处理结果
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2182371, detailMsgFlag = 1)
    public int onE2ECreatHeartBeatGroupInfo(AsnMarineCreateHbGroupReq request, AsnMarineCreateHbGroupRsp response, TaskMgr tm, TETaskInfo info)
    {
        // Every entry point in this class builds a new handler for each request, except the start
        // and stop test entries, which use shared singletons, so per-request state such as error
        // lists is never shared.
        return new TEHbGroupE2ECreateHandler().handleRequest(request, response, tm, info);
    }
    
    /**
     * 方法描述：e2e修改心跳组接口服务处理入口
     * 
     * @param request
     *            请求命令
     * @param response
     *            响应命令
     * @param tm
     *            任务管理对象
     * @param info
     *            任务相关对象
     * @return int 处理结果
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2182372, detailMsgFlag = 1)
    public int onE2EModifyHeartBeatGroupInfo(AsnMarineModifyHbGroupReq request, AsnMarineModifyHbGroupRsp response, TaskMgr tm, TETaskInfo info)
    {
        return new TEHbGroupE2EModifyHandler().handleRequest(request, response, tm, info);
    }
    
    /**
     * 方法描述：e2e查询心跳组接口服务处理入口
     * 
     * @param request
     *            请求命令
     * @param response
     *            响应命令
     * @param tm
     *            任务管理对象
     * @param info
     *            任务相关对象
     * @return int 处理结果
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2182373, detailMsgFlag = 1)
    public int onE2EQueryHeartBeatGroupInfo(AsnMarineGetHbGroupReq request, AsnMarineGetHbGroupRsp response, TaskMgr tm, TETaskInfo info)
    {
        return new TEHbGroupE2EQueryHandler().handleRequest(request, response, tm, info);
    }
    
    /**
     * 方法描述：e2e查询心跳线路频率接口服务处理入口
     * 
     * @param request
     *            请求命令
     * @param response
     *            响应命令
     * @param tm
     *            任务管理对象
     * @param info
     *            任务相关对象
     * @return int 处理结果
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2182392, detailMsgFlag = 1)
    public int onE2EQueryHbLineFreq(AsnMarineGetFreqReq request, AsnMarineGetFreqRsp response, TaskMgr tm, TETaskInfo info)
    {
        return new TEHbLineFreqE2EQueryHandler().handleRequest(request, response, tm, info);
    }
    
    /**
     * 方法描述：e2e设置心跳线路配置信息接口服务处理入口
     * 
     * @param request
     *            请求命令
     * @param response
     *            响应命令
     * @param tm
     *            任务管理对象
     * @param info
     *            任务相关对象
     * @return int 0
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2182393, detailMsgFlag = 1)
    public int onE2ESetHbLinePara(AsnMarineSetHbLineParaReq request, AsnMarineSetHbLineParaRsp response, TaskMgr tm, TETaskInfo info)
    {
        // The handler creates its own error-detail list on each call, so errors from earlier
        // requests do not carry over.
        return new TEHbLineParaE2ESetHandler().handleRequest(request, response, tm, info);
    }
    
    /**
     * 方法描述：e2e 删除心跳组接口服务处理入口
     * 
     * @param request
     *            请求命令
     * @param response
     *            响应命令
     * @param tm
     *            任务管理对象
     * @param info
     *            任务相关对象
     * @return int 处理结果
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2182374, detailMsgFlag = 1)
    public int onE2EDeleteHeartBeatGroupInfo(AsnMarineDeleteHbGroupReq request, AsnMarineDeleteHbGroupRsp response, TaskMgr tm, TETaskInfo info)
    {
        return new TEHbGroupE2EDeleteHandler().handleRequest(request, response, tm, info);
    }
    
    /**
     * 方法描述：e2e 查询心跳结果接口服务处理入口
     * 
     * @param request
     *            请求命令
     * @param response
     *            响应命令
     * @param tm
     *            任务管理对象
     * @param info
     *            任务相关对象
     * @return int 处理结果
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2182378, detailMsgFlag = 1)
    public int onE2EQueryHeartBeatResultInfo(AsnMarineGetHbResultReq request, AsnMarineGetHbResultRsp response, TaskMgr tm, TETaskInfo info)
    {
        return new TEHbResultE2EQueryHandler().handleRequest(request, response, tm, info);
    }
    
    /**
     * 方法描述：e2e开始心跳测试接口服务处理入口
     * 
     * @param request
     *            请求命令
     * @param response
     *            响应命令
     * @param tm
     *            任务管理对象
     * @param info
     *            任务相关对象
     * @return int 处理结果
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2182375, detailMsgFlag = 1)
    public int onE2EStartHeartBeat(AsnMarineStartHbTestReq request, AsnMarineStartHbTestRsp response, TaskMgr tm, TETaskInfo info)
    {
        // The start test handler is a single instance reached through getInstance, so any state it
        // holds is shared across requests.
        return TEHbStartTestHandler.getInstance().handleRequest(request, response, tm, info);
    }
    
    /**
     * 方法描述：e2e 停止心跳测试接口服务处理入口
     * 
     * @param request
     *            请求命令
     * @param response
     *            响应命令
     * @param tm
     *            任务管理对象
     * @param info
     *            任务相关对象
     * @return int 处理结果
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2182376, detailMsgFlag = 1)
    public int onE2EStopHeartBeat(AsnMarineStopHbTestReq request, AsnMarineStopHbTestRsp response, TaskMgr tm, TETaskInfo info)
    {
        // When stopType is 1 and checkIsTesting finds no test running, 0 is returned right away
        // and the stop handler is not called; checkIsTesting gets the response, so it can fill the
        // reply for that case.
        if (request.stopType.intValue() == 1 && !TEHbStopTestHandler.checkIsTesting(response))
        {
            return 0;
        }
        // Other stop types, or a group that is testing, go to the shared stop handler instance.
        return TEHbStopTestHandler.getInstance().handleRequest(request, response, tm, info);
    }
    
    /**
     * 方法描述：e2e创建心跳计划接口服务处理入口
     * 
     * @param request
     *            请求命令
     * @param response
     *            响应命令
     * @param tm
     *            任务管理对象
     * @param info
     *            任务相关对象
     * @return int 处理结果
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2182559, detailMsgFlag = 1)
    public int onE2ECreateHbPlan(AsnMarineCreateHbPlanReq request, AsnMarineCreateHbPlanRsp response, TaskMgr tm, TETaskInfo info)
    {
        return new TEHbGroupE2ECreatePlanHandler().handleRequest(request, response, tm, info);
    }
    
    /**
     * 方法描述：e2e查询心跳计划接口服务处理入口
     * 
     * @param request
     *            请求命令
     * @param response
     *            响应命令
     * @param tm
     *            任务管理对象
     * @param info
     *            任务相关对象
     * @return int 处理结果
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2182560, detailMsgFlag = 1)
    public int onE2EQueryHbPlan(AsnMarineQueryHbPlanReq request, AsnMarineQueryHbPlanRsp response, TaskMgr tm, TETaskInfo info)
    {
        return new TEHbGroupE2EQueryPlanHandler().handleRequest(request, response, tm, info);
    }
    
    /**
     * 方法描述：e2e删除心跳计划接口服务处理入口
     * 
     * @param request
     *            请求命令
     * @param response
     *            响应命令
     * @param tm
     *            任务管理对象
     * @param info
     *            任务相关对象
     * @return int 处理结果
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2182562, detailMsgFlag = 1)
    public int onE2EDeleteHbPlan(AsnMarineDeleteHeartBeatPlanReq request, AsnMarineDeleteHeartBeatPlanRsp response, TaskMgr tm, TETaskInfo info)
    {
        return new TEHbGroupE2EDeletePlanHandler().handleRequest(request, response, tm, info);
    }
    
    /**
     * 方法描述：e2e修改心跳计划接口服务处理入口
     * 
     * @param request
     *            请求命令
     * @param response
     *            响应命令
     * @param tm
     *            任务管理对象
     * @param info
     *            任务相关对象
     * @return int 处理结果
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2182561, detailMsgFlag = 1)
    public int onE2EModifyHbPlan(AsnMarineModifyHeartBeatPlanReq request, AsnMarineModifyHeartBeatPlanRsp response, TaskMgr tm, TETaskInfo info)
    {
        return new TEHbGroupE2EModifyPlanHandler().handleRequest(request, response, tm, info);
    }
    
    /**
     * 方法描述：e2e开始循环心跳测试接口服务处理入口
     * 
     * @param request
     *            请求命令
     * @param response
     *            响应命令
     * @param tm
     *            任务管理对象
     * @param info
     *            任务相关对象
     * @return int 处理结果
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2182544, detailMsgFlag = 1)
    public int onE2EStartCycleHeartBeat(AsnMarineStartHbTestReq request, AsnMarineStartHbTestRsp response, TaskMgr tm, TETaskInfo info)
    {
        // Cyclic start and stop reuse the single-test request and response types under their own
        // command codes, 2182544 and 2182545.
        return new TEHbStartCycleTestHandler().handleRequest(request, response, tm, info);
    }
    
    /**
     * 方法描述：e2e停止循环心跳测试接口服务处理入口
     * 
     * @param request
     *            请求命令
     * @param response
     *            响应命令
     * @param tm
     *            任务管理对象
     * @param info
     *            任务相关对象
     * @return int 处理结果
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2182545, detailMsgFlag = 1)
    public int onE2EStopCycleHeartBeat(AsnMarineStopHbTestReq request, AsnMarineStopHbTestRsp response, TaskMgr tm, TETaskInfo info)
    {
        return new TEHbStopCycleTestHandler().handleRequest(request, response, tm, info);
    }
    
    /**
     * 方法描述：删除心跳组中指定分支站接口服务处理入口
     * 
     * @param request
     *            请求命令
     * @param response
     *            响应命令
     * @param tm
     *            任务管理对象
     * @param info
     *            任务相关对象
     * @return int 处理结果
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2182528, detailMsgFlag = 1)
    public int onE2EDeleteHeartBeatBranch(AsnMarineModifyHbGroupReq request, AsnMarineModifyHbGroupRsp response, TaskMgr tm, TETaskInfo info)
    {
        // Branch deletion reuses the modify-group message types under its own command code
        // 2182528, so both commands carry the same fields.
        return new TEHbDeleteHeartBeatBranchHandler().handleRequest(request, response, tm, info);
    }
    
    /**
     * 
     * 方法描述：主站查询心跳组接口服务处理入口
     *
     * @param request 请求命令
     * @param response 响应命令
     * @param taskMgr task管理对象
     * @return 处理结果
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2182568, detailMsgFlag = 1)
    public int onE2EGetHeartBeatGroupInfo(AsnMarineGetHbGroupReq request, AsnMarineGetHbGroupRsp response, TaskMgr taskMgr)
    {
        // Unlike the other entries this one takes no TETaskInfo and passes only the task manager
        // on to the handler.
        return new TEMarineGetHBGroupHandler().handleRequest(request, response, taskMgr);
    }
    
    /**
     * 查询groupId
     * @param request
     *            请求命令
     * @param response
     *            响应命令
     * @param tm
     *          任务管理对象
     * @param info
     *          任务相关对象
     * @return int 处理结果
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2182575, detailMsgFlag = 1)
    public int onE2EGetGroupId(AsnMarineGetGroupIdReq request, AsnMarineGetGroupIdRsp response, TaskMgr tm, TETaskInfo info)
    {
        return new TEHbGroupE2EQueryGroupIdHandler().handleRequest(request, response, tm, info);
    }
    
    /**
     * 查询已配置设备数量
     * @param request
     *            请求命令
     * @param response
     *            响应命令
     * @param tm
     *          任务管理对象
     * @param info
     *          任务相关对象
     * @return int 处理结果
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2182577, detailMsgFlag = 1)
    public int onE2EGetDeviceNum(AsnMarineGetDeviceReq request, AsnMarineGetDeviceRsp response, TaskMgr tm, TETaskInfo info)
    {
        return new TEHbGroupE2EQueryDeviceHandler().handleRequest(request, response, tm, info);
    }
}
