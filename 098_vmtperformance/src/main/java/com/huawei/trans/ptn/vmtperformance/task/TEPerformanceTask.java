/*
 * Receives performance-management requests, one public method per request and response pair, each
 * annotated with task-manager ID 7 and a command code that it logs on entry. Each method builds a
 * fresh handler and passes it the request and response, so no handler state carries over between
 * calls. The write requests first overwrite the request's user ID with the one derived from the
 * task's token, so handlers see that ID rather than one the client sent. The NMS monitoring-time
 * query instead resolves the user itself and stores the task and user ID in TaskContext.
 */
package com.huawei.trans.ptn.vmtperformance.task;

import com.huawei.commextend.frameutil.TokenUtil;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.communicate.util.UserInfo;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.security.TESecurityVerifyUtil;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmGetBsMonTimeReq;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmGetBsMonTimeRsp;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmGetBsThrCrsReq;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmGetBsThrCrsRsp;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmGetObjReq;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmGetObjRsp;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmSetBsMonObjReq;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmSetBsMonObjRsp;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmSetBsMonTimeReq;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmSetBsMonTimeRsp;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmSetBsThresholdReq;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmSetBsThresholdRsp;
import com.huawei.trans.fasn.asn_perform.ems_ptn_perform.AsnApplyPtnRMONMonTemplateReq;
import com.huawei.trans.fasn.asn_perform.ems_ptn_perform.AsnApplyPtnRMONMonTemplateRsp;
import com.huawei.trans.ptn.vmtperformance.handler.TEGetPfmMonObjHandler;
import com.huawei.trans.ptn.vmtperformance.handler.TEQueryNEPfmMonTimeHandler;
import com.huawei.trans.ptn.vmtperformance.handler.TESetNePfmMonStatusHandler;
import com.huawei.trans.ptn.vmtperformance.handler.TESetNePfmThrHandler;
import com.huawei.trans.ptn.vmtperformance.handler.TESetPfmMonTimeHandler;
import com.huawei.trans.ptn.vmtperformance.handler.TESetRmonMonStatusHandler;
import com.huawei.trans.ptn.vmtperformance.thrcrs.taskhandler.TEGetPfmThrCrsHandler;

import java.math.BigInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEPerformanceTask {
    
    private static final Logger LOGGER = LoggerFactory.getLogger(TEPerformanceTask.class);

    @TaskDes(taskmgrID = 7, cmdCode = 2179694)
    public void getPfmMonObj(AsnPfmGetObjReq req, AsnPfmGetObjRsp rsp, Task task) {
    	LOGGER.info("recive cmdcode=2179694");
        // This handler is built without the task, unlike the handlers for the NE and NMS
        // monitoring-time queries.
        TEGetPfmMonObjHandler pfmMonObjhandler = new TEGetPfmMonObjHandler();
        pfmMonObjhandler.handleRequest(req, rsp, null);
    }

    @TaskDes(taskmgrID = 7, cmdCode = 2101266)
    public void getPfmMonInfoFromNE(AsnPfmGetBsMonTimeReq req, AsnPfmGetBsMonTimeRsp rsp, Task task) {
    	LOGGER.info("recive cmdcode=2101266");
        // This uses the same handler type as the NMS query below, but nothing about the user or
        // TaskContext is set before the request is handled.
        TEQueryNEPfmMonTimeHandler queryNEPfmMonTimeHandler = new TEQueryNEPfmMonTimeHandler(task);
        queryNEPfmMonTimeHandler.handleRequest(req, rsp, null);
    }

    @TaskDes(taskmgrID = 7, cmdCode = 2101265)
    public void getPfmMonInfoFromNms(AsnPfmGetBsMonTimeReq req, AsnPfmGetBsMonTimeRsp rsp, Task task) {
    	LOGGER.info("recive cmdcode=2101265");
        TEQueryNEPfmMonTimeHandler queryNMSPfmMonTimeHandler = new TEQueryNEPfmMonTimeHandler(task);
        // The token comes from the header of the message the task carries. When the token is null,
        // or TokenUtil finds no user for it, req.userID keeps the value the request arrived with.
        String strToken = task.getMsg().mheader.getTokenString();
        
        if(strToken != null){
            UserInfo userInfo = TokenUtil.getUserInfo(strToken);
            if(null != userInfo){
            	req.userID = BigInteger.valueOf(userInfo.getUserID());
            }
        }
        // The context is filled only after the user ID is settled, so the handler that runs next
        // sees the resolved ID. The BigInteger is narrowed with intValue for the context.
        TaskContext.setSenderTask(task);
        TaskContext.setUserID(req.userID.intValue());
        queryNMSPfmMonTimeHandler.handleRequest(req, rsp, null);
    }

    @TaskDes(taskmgrID = 7, cmdCode = 2101264)
    public void setPfmMonTime(AsnPfmSetBsMonTimeReq req,AsnPfmSetBsMonTimeRsp rsp,Task task){
    	LOGGER.info("recive cmdcode=2101264");
    	// Any user ID sent in the request is replaced by the one derived from the task's token
    	// before the handler runs. The handler is also given the task itself.
    	req.userID = BigInteger.valueOf(TESecurityVerifyUtil.getUserIDFromToken(task));
    	TESetPfmMonTimeHandler setPfmMonTimeHandler = new TESetPfmMonTimeHandler(task);
    	setPfmMonTimeHandler.handleRequest(req, rsp, null);
    }

    @TaskDes(taskmgrID = 7, cmdCode = 2101331)
    public void setPfmMonTime(AsnPfmGetBsThrCrsReq req,AsnPfmGetBsThrCrsRsp rsp,Task task) {
    	LOGGER.info("recive cmdcode=2101331");
        // This shares the name setPfmMonTime with the method above and is told apart only by its
        // parameter types. Its handler is built without the task, and no user ID is set.
        TEGetPfmThrCrsHandler handler = new TEGetPfmThrCrsHandler();
        handler.handleRequest(req, rsp, null);
    }
    
    @TaskDes(taskmgrID = 7, cmdCode = 2101296)
    public void setNePfmThr(AsnPfmSetBsThresholdReq req, AsnPfmSetBsThresholdRsp rsp, Task task) {
    	LOGGER.info("recive cmdcode=2101296");
    	// The token-derived user ID replaces the request's own before the threshold handler runs,
    	// as in the monitoring-time setter.
    	req.userID = BigInteger.valueOf(TESecurityVerifyUtil.getUserIDFromToken(task));
    	
    	TESetNePfmThrHandler handler = new TESetNePfmThrHandler(task);
    	handler.handleRequest(req, rsp, null);
	}

    /**
     * This overload of setNePfmThr differs from the threshold one only by its parameter types. It
     * routes to the monitoring-status handler after stamping the user ID the same way.
     */
    @TaskDes(taskmgrID = 7, cmdCode = 2101280)
	public void setNePfmThr(AsnPfmSetBsMonObjReq req, AsnPfmSetBsMonObjRsp rsp, Task task) {
    	LOGGER.info("recive cmdcode=2101280");
    	req.userID = BigInteger.valueOf(TESecurityVerifyUtil.getUserIDFromToken(task));
    	
    	TESetNePfmMonStatusHandler handler = new TESetNePfmMonStatusHandler(task);
    	handler.handleRequest(req, rsp, null);
	}
    
    /*
	 * 下发rmon监测模板状态变更请求
	 */
    @TaskDes(taskmgrID = 7, cmdCode = 11538953)
	public void setNeRmonMonStauts(AsnApplyPtnRMONMonTemplateReq req, AsnApplyPtnRMONMonTemplateRsp rsp, Task task) {
    	LOGGER.info("recive cmdcode=11538953");
    	// Unlike the other handlers, this one receives the command code in its constructor. It is
    	// driven through execute with the task, rather than handleRequest with a null third
    	// argument.
    	TESetRmonMonStatusHandler handler = new TESetRmonMonStatusHandler(11538953);
    	handler.execute(req, rsp, task);
	}
}
