/*
 * Dispatch point for element configuration commands: element info query, auto-clear query in live
 * and non-live form, auto-clear set, and MPLS-TP OAM global status get and switch. Each handler
 * creates a new worker task and runs it with the same request, response and task. The handlers
 * differ in what they prepare first. The non-live auto-clear query fills the user ID from the
 * message token and stores it with the task in TaskContext. The set handler copies the user ID
 * from TaskContext into the request. The OAM switch checks rights on the target elements before
 * running.
 */
package com.huawei.trans.devadp.task;

import com.huawei.commextend.frameutil.TokenUtil;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.communicate.util.UserInfo;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.security.TESecurityVerifyNCEUtil;
import com.huawei.nglct.security.TESecurityVerifyUtil;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.trans.asn.config.AsnDSQueryNeInfoReq;
import com.huawei.trans.asn.config.AsnDSQueryNeInfoRsp;
import com.huawei.trans.asn.config.neautorelease.AsnGetNEAutoReleaseReq;
import com.huawei.trans.asn.config.neautorelease.AsnGetNEAutoReleaseRsp;
import com.huawei.trans.asn.config.neautorelease.AsnNEAutoRelease;
import com.huawei.trans.asn.config.neautorelease.AsnSetNEAutoReleaseReq;
import com.huawei.trans.asn.config.neautorelease.AsnSetNEAutoReleaseRsp;
import com.huawei.trans.asn.config.oam.tpoam.AsnGetPtnMplsTPOamGlobalReq;
import com.huawei.trans.asn.config.oam.tpoam.AsnGetPtnMplsTPOamGlobalRsp;
import com.huawei.trans.asn.config.oam.tpoam.AsnSwitchPtnMplsTPOamGlobalReq;
import com.huawei.trans.asn.config.oam.tpoam.AsnSwitchPtnMplsTPOamGlobalRsp;
import com.huawei.trans.devadp.task.oam.GetMplsTPOamStatusTask;
import com.huawei.trans.devadp.task.oam.SwitchMplsTPOamStatusTask;
import com.huawei.trans.devadp.util.TEUtility;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** 
 * 网元：
 * 获取网元信息，查询自动清除功能，设置自动清除功能，查询和切换MPLS-TP OAM状态
 */
public class TENEConfigManagementTask 
{

    /** 日志处理对象 */
    private static Logger logger = LoggerFactory
            .getLogger(TENEConfigManagementTask.class);

    /**
     * 构造函数
     */
    public TENEConfigManagementTask() 
    {

    }

    /**
     * 
     * 函数功能说明：查询网元信息
     *
     * @param  request
     * @param  response
     * @param  task
     */
    @TaskDes(cmdCode = 2236416,
    		taskmgrID = 5)
    public void queryNeInfo(AsnDSQueryNeInfoReq request, 
    		AsnDSQueryNeInfoRsp response, Task task)
    {
    	logger.info("recive AsnDSQueryNeInfoReq request,the cmdcode is 2236416");
        QueryNeInfoTask queryTask = new QueryNeInfoTask();
        queryTask.execute(request, response, task);
        logger.info("end of the request of AsnDSQueryNeInfoReq");
    }

    /**
     * 
     * 函数功能说明：网元自动清除配置
     *
     * @param  request
     * @param  response
     * @param  task
     */
    @TaskDes(cmdCode = 2108209,
    		taskmgrID = 5)
    public void getNEAutoRelease(AsnGetNEAutoReleaseReq request,
            AsnGetNEAutoReleaseRsp response, Task task)
    {
    	logger.info("recive AsnGetNEAutoReleaseReq request,the cmdcode is 2108209");
        //判断是否需要实时查设备的标志,true为实时查询
        QueryNEAutoReleaseTask queryTask = 
                new QueryNEAutoReleaseTask(request, response, true);
        queryTask.execute(request, response, task);
        logger.info("end of the request of AsnGetNEAutoReleaseReq");
    }
    
    /**
     * 
     * 函数功能说明：网元自动清除配置查询
     *
     * @param  request
     * @param  response
     * @param  task
     */
    @TaskDes(cmdCode = 2108210,
            taskmgrID = 5)
    public void queryNEAutoRelease(AsnGetNEAutoReleaseReq request,
            AsnGetNEAutoReleaseRsp response, Task task)
    {
        logger.info("recive AsnGetNEAutoReleaseReq request,the cmdcode is 2108210");
        QueryNEAutoReleaseTask queryTask = new QueryNEAutoReleaseTask(
                request, response, false);
        // A user found through the token overrides the request's own userId. If there is no token
        // or no user info, the request's userId is kept, and it must not be null for the
        // TaskContext call below.
        String strToken = task.getMsg().mheader.getTokenString();
        if (strToken != null) {
            UserInfo userInfo = TokenUtil.getUserInfo(strToken);
            if (null != userInfo) {
                request.userId = BigInteger.valueOf(userInfo.getUserID());
            }
        }
        //数据层记录日志时存入用户userID
        TaskContext.setSenderTask(task);
        TaskContext.setUserID(request.userId.intValue());
        queryTask.execute(request, response, task);
        logger.info("end of the request of AsnGetNEAutoReleaseReq");
    }
    
    /**
     * 
     * 函数功能说明：网元自动清除配置修改 
     *
     * @param  request
     * @param  response
     * @param  task
     */
    @TaskDes(cmdCode = 2108208,
            taskmgrID = 5)
    public void setNEAutoRelease(AsnSetNEAutoReleaseReq request,
            AsnSetNEAutoReleaseRsp response, Task task)
    {
        logger.info("recive AsnSetNEAutoReleaseReq request,the cmdcode is 2108208");
        //用于存储neAutoReleaseList的网元ID
        Set<Integer> neidList = new HashSet<Integer>();
        int size = request.neAutoReleaseList.size();
        for(int i = 0; i < size; i++) {
            AsnNEAutoRelease autoRelease = (AsnNEAutoRelease)request.neAutoReleaseList.get(i);
            neidList.add(autoRelease.neID);
        }
        // The set is used only to log the count of distinct elements; for example, two entries for
        // element 7 log size 1.
        logger.info("neAutoReleaseList size is " + neidList.size());
        //对消息头携带的userID赋值
        request.userId = BigInteger.valueOf(TaskContext.getUserID());
        SetNEAutoReleaseTask configTask = new SetNEAutoReleaseTask();
        configTask.execute(request, response, task);
        logger.info("end of the request of AsnSetNEAutoReleaseReq");
    }
    
    
    /**
     * 
     * 函数功能说明：查询MPLS-TP OAM全局状态
     *
     * @param  request
     * @param  response
     * @param  task
     */
    @TaskDes(cmdCode = 11538914,
            taskmgrID = 5)
    public void GetMplsTPOamStatus(AsnGetPtnMplsTPOamGlobalReq request,
            AsnGetPtnMplsTPOamGlobalRsp response, Task task)
    {
        logger.info("recive AsnGetPtnMplsTPOamGlobalReq request,the cmdcode is 11538914");
        GetMplsTPOamStatusTask queryTask = new GetMplsTPOamStatusTask(
                request, response, false);
        queryTask.execute(request, response, task);
        logger.info("end of the request of AsnGetPtnMplsTPOamGlobalReq");
    }
    
    
    /**
     * Switches the MPLS-TP OAM global status, but only after a rights check on the target
     * elements.
     */
    @TaskDes(cmdCode = 11538850,
            taskmgrID = 5)
    public void SwitchMplsTPOamStatus(AsnSwitchPtnMplsTPOamGlobalReq request,
            AsnSwitchPtnMplsTPOamGlobalRsp response, Task task)
    {
        logger.info("recive AsnSwitchPtnMplsTPOamGlobalReq request,the cmdcode is 11538850");
        
        // Rights are checked against the distinct element IDs converted from objList. The V8 path
        // checks the message token against command code 11538850. The other path checks the task
        // itself and passes response.errCode along.
        boolean checkResult = false;
        // 先判断是网关还是网管
        if (TESysManagerBean.getInstance().isV8Status()) {
        	// 网关的权限校验方式
            checkResult = TESecurityVerifyNCEUtil.checkRight(new HashSet<Integer>(
            		TEUtility.convertNEIDList(request.objList)), task.getMsg().mheader.getTokenString(), 
            		11538850);
        } else {
        	// 网管的权限校验方式
         checkResult = TESecurityVerifyUtil.checkRight(task, 
        		new HashSet<Integer>(TEUtility.convertNEIDList(request.objList)),
                response.errCode);
        }
        
        // A failed check returns before the switch task runs and without the end log line, leaving
        // the response as the check left it.
        if(!checkResult) {
            return;
        }
        
        SwitchMplsTPOamStatusTask configTask = new SwitchMplsTPOamStatusTask();
        configTask.execute(request, response, task);
        logger.info("end of the request of AsnSwitchPtnMplsTPOamGlobalReq");
    }
}
