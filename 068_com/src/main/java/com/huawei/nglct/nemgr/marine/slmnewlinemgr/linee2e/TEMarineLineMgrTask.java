package com.huawei.nglct.nemgr.marine.slmnewlinemgr.linee2e;

import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.core.taskmgr.TETaskDes;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnActivateBaselineReq;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnActivateBaselineRsp;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnCreateMarineLineReq;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnCreateMarineLineRsp;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnDeleteMarineLineReq;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnDeleteMarineLineRsp;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnGetAvaMarineLineResourceReq;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnGetAvaMarineLineResourceRsp;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnModifyEqptReq;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnModifyEqptRsp;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnModifyMarineLineReq;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnModifyMarineLineRsp;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnModifyRemarkReq;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnModifyRemarkRsp;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnModifySpanReq;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnModifySpanRsp;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnNeLineStr;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnQueryMarineLineReq;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnQueryMarineLineRsp;
import com.huawei.nglct.nemgr.marine.common.TEMarineUtil;
import com.huawei.nglct.security.TESecurityVerifyUtil;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.Set;

/**
 * <DL>
 * <DT>
 * <B>NEMgr Marine模块外部接口处理任务类</B>
 * <DD>用于实现Marine模块外部接口的任务</DD></DT></DL>
 * 
 */
public class TEMarineLineMgrTask
{
    /**
     * 获取可用光路资源的响应信息的方法
     * 
     * @param req AsnGetAvaMarineLineResourceReq 请求
     * @param rsp AsnGetAvaMarineLineResourceRsp 响应
     * @param tm 任务管理器
     * @return int
     */
    @TaskDes(taskmgrID = 1, cmdCode = 2179380)
    public int onGetAvaMarineLineResource(AsnGetAvaMarineLineResourceReq req, AsnGetAvaMarineLineResourceRsp rsp,
        TaskMgr tm)
    {
        // No right check is done here before the handler runs, unlike create, modify and delete.
        return new TEGetAvaMarineLineResourceHandler().handleRequest(req, rsp, tm);
    }

    /**
     * 创建e2e单向光路
     * 
     * @param req FStruct AsnCreateMarineLineReq 请求
     * @param rsp FStruct AsnCreateMarineLineRsp 响应
     * @param tm 任务管理器
     * @param info 任务信息
     * @return int
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2179381, detailMsgFlag = 1)
    public int onCreateMarineLine(AsnCreateMarineLineReq req, AsnCreateMarineLineRsp rsp, TaskMgr tm, TETaskInfo info)
    {
        // The command code comes from the incoming message head, so the right check uses the code
        // the platform actually dispatched.
        int cmdID = info.getMsgHead().cmdCode;
        // Only the source NE is checked for create; the sink NE of the new line is not part of
        // this check.
        if (false == TESecurityVerifyUtil.checkRight(req.srcLineStr.neID, req.userID, cmdID, rsp.result))
        {
            //没有执行权限，清空rsp，返回0
            TEMarineUtil.setDefaultAsnValue(rsp);
            // Returning 0 means the task itself completed; the denial is reported through rsp,
            // which was reset to defaults.
            return 0;
        }
        
        return new TECreateMarineLineHandler().handleRequest(req, rsp, tm, info);
    }

    /**
     * 查询光路的相关信息
     * 
     * @param req FStruct AsnQueryMarineLineReq 请求
     * @param rsp FStruct AsnQueryMarineLineRsp 响应
     * @param tm 任务管理器
     * @param info 任务信息
     * @return int
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2179382, detailMsgFlag = 1)
    public int onQueryMarineLine(AsnQueryMarineLineReq req, AsnQueryMarineLineRsp rsp, TaskMgr tm, TETaskInfo info)
    {
        return new TEQueryMarineLineHandler().handleRequest(req, rsp, tm, info);
    }
    
    /**
     * 获取光路数据
     * 
     * @param req FStruct AsnQueryMarineLineReq 请求
     * @param rsp FStruct AsnQueryMarineLineRsp 响应
     * @param tm 任务管理器
     * @return int
     */
    @TaskDes(taskmgrID = 1, cmdCode = 2179418)
    public int onGetMarineLine(AsnQueryMarineLineReq req, AsnQueryMarineLineRsp rsp, TaskMgr tm)
    {
        return new TEMarineGetMarineLineHandler().handleRequest(req, rsp, tm);
    }

    /**
     * 修改光路的相关信息
     * 
     * @param req FStruct AsnModifyMarineLineReq 请求
     * @param rsp FStruct AsnModifyMarineLineRsp 响应
     * @param tm 任务管理器
     * @param info 任务信息
     * @return int
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2179383, detailMsgFlag = 1)
    public int onModifyMarineLine(AsnModifyMarineLineReq req, AsnModifyMarineLineRsp rsp, TaskMgr tm, TETaskInfo info)
    {
        // Same right check as create, but rsp is not reset here, so on denial it keeps whatever
        // checkRight wrote into rsp.result.
        int cmdID = info.getMsgHead().cmdCode;
        if (false == TESecurityVerifyUtil.checkRight(req.srcLineStr.neID, req.userID, cmdID, rsp.result))
        {
            return 0;
        }
        return new TEModifyMarineLineHandler().handleRequest(req, rsp, tm, info);
    }

    /**
     * 删除光路的相关信息
     * 
     * @param req FStruct AsnDeleteMarineLineReq 请求
     * @param rsp FStruct AsnDeleteMarineLineRsp 响应
     * @param tm 任务管理器
     * @param info 任务信息
     * @return int
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2179384, detailMsgFlag = 1)
    public int onDeleteMarineLine(AsnDeleteMarineLineReq req, AsnDeleteMarineLineRsp rsp, TaskMgr tm, TETaskInfo info)
    {
        int cmdID = info.getMsgHead().cmdCode;
        // A set, so a line whose source and sink are the same NE, or several lines on one NE,
        // check that NE only once.
        Set<BigInteger> neidList = new HashSet<BigInteger>();
        // Every line in the request adds both its source and sink NE; an empty lineList leaves the
        // set empty.
        int len = req.lineList.size();
        for (int i = 0; i < len; i++)
        {
            AsnNeLineStr neLineStr = (AsnNeLineStr) req.lineList.get(i);
            //源网元的权限校验
            neidList.add(neLineStr.srcNeID);
            //目的网元的权限校验
            neidList.add(neLineStr.snkNeID);
        }
        
        // One check covers all collected NEs; if it fails, no line in the request is deleted.
        if (false == TESecurityVerifyUtil.checkRight(neidList, req.userID, cmdID, rsp.result))
        {
            return 0;
        }
        
        return new TEDeleteMarineLineHandler().handleRequest(req, rsp, tm, info);
    }

    /**
     * 修改span字段.
     * @param req FStruct AsnModifySpanReq 请求
     * @param rsp FStruct AsnModifySpanRsp 响应
     * @param tm 任务管理器
     * @param info 任务信息
     * @return int
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2179385, detailMsgFlag = 1)
    public int onModifySpan(AsnModifySpanReq req, AsnModifySpanRsp rsp, TaskMgr tm, TETaskInfo info)
    {
        int cmdID = info.getMsgHead().cmdCode;
        // Both ends of the single line must pass, so a user with rights on only one end cannot
        // change the span.
        Set<BigInteger> neidList = new HashSet<BigInteger>();
        
        //源网元的权限校验
        neidList.add(req.neLine.srcNeID);
        //目的网元的权限校验
        neidList.add(req.neLine.snkNeID);
        
        if (false == TESecurityVerifyUtil.checkRight(neidList, req.userID, cmdID, rsp.result))
        {
            return 0;
        }
        
        return new TEModifySpanHandler().handleRequest(req, rsp, tm, info);
    }

    /**
     * 修改equipment字段.
     * @param req FStruct AsnModifyEqptReq 请求
     * @param rsp FStruct AsnModifyEqptRsp 响应
     * @param tm 任务管理器
     * @param info 任务信息
     * @return int
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2179386, detailMsgFlag = 1)
    public int onModifyEqpt(AsnModifyEqptReq req, AsnModifyEqptRsp rsp, TaskMgr tm, TETaskInfo info)
    {
        int cmdID = info.getMsgHead().cmdCode;
        // Both ends of the line are checked because the equipment change is sent to the source and
        // the sink NE.
        Set<BigInteger> neidList = new HashSet<BigInteger>();
        
        //源网元的权限校验
        neidList.add(req.neLine.srcNeID);
        //目的网元的权限校验
        neidList.add(req.neLine.snkNeID);
        
        if (false == TESecurityVerifyUtil.checkRight(neidList, req.userID, cmdID, rsp.result))
        {
            return 0;
        }
        return new TEModifyEqptHandler().handleRequest(req, rsp, tm, info);
    }

    /**
     * 修改remark字段.
     * @param req FStruct AsnModifyRemarkReq 请求
     * @param rsp FStruct AsnModifyRemarkRsp 响应
     * @param tm 任务管理器
     * @param info 任务信息
     * @return int
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2179484, detailMsgFlag = 1)
    public int onModifyEqpt(AsnModifyRemarkReq req, AsnModifyRemarkRsp rsp, TaskMgr tm, TETaskInfo info)
    {
        int cmdID = info.getMsgHead().cmdCode;

        // Source and sink NEs of every listed line are gathered so that one check covers the whole
        // batch.
        Set<BigInteger> neidList = new HashSet<BigInteger>();
        int neLineLen = req.neLineList.size();
        for (int i = 0; i < neLineLen; ++i)
        {
            AsnNeLineStr neLine = (AsnNeLineStr) req.neLineList.get(i);
            
            //源网元的权限校验
            neidList.add(neLine.srcNeID);
            //目的网元的权限校验
            neidList.add(neLine.snkNeID);            
        }
        
        if (false == TESecurityVerifyUtil.checkRight(neidList, req.userID, cmdID, rsp.result))
        {
            return 0;
        }
        return new TEModifyRemarkHandler().handleRequest(req, rsp, tm, info);
    }

    /**
     * 启用未激活链路业务.
     * @param req FStruct AsnActivateBaselineReq 请求
     * @param rsp FStruct AsnActivateBaselineRsp 响应
     * @param tm 任务管理器
     * @param info 任务信息
     * @return int
     */
    @TETaskDes(taskmgrID = 1, cmdCode = 2179487, detailMsgFlag = 1)
    public int onActivateBaseline(AsnActivateBaselineReq req, AsnActivateBaselineRsp rsp, TaskMgr tm, TETaskInfo info)
    {
        int cmdID = info.getMsgHead().cmdCode;
        // Activation touches both ends, so both NE IDs go into the check set.
        Set<BigInteger> neidList = new HashSet<BigInteger>();
        
        //源网元的权限校验
        neidList.add(req.neLine.srcNeID);
        //目的网元的权限校验
        neidList.add(req.neLine.snkNeID);
        
        if (false == TESecurityVerifyUtil.checkRight(neidList, req.userID, cmdID, rsp.result))
        {
            return 0;
        }
        
        return new TEActivateBaselineHandler().handleRequest(req, rsp, tm, info);
    }
}
