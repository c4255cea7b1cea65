/*
 * Entry points that the task manager dispatches through @TaskDes, all under task manager 5 and
 * each with its own command code. Most handlers follow the same steps: call the tracker's begin
 * callback, run a new per-request task object on the request and response, then call the end
 * callback with the response's result code. queryNeArpParam and verifyArpOverflow only set a fixed
 * result, with no task object and no tracker calls. The static-entry handlers skip the end
 * callback when poResult is null; the table, VLAN and secure-ARP handlers read rsp.result.result
 * without checking it.
 */
package com.huawei.vmf.adapter.arp.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.network.qasn.m_q_ip_servdiagnose_op.QAsnQueryARPTableGetVLANRsp;
import com.huawei.vmf.adapter.common.exception.TrackerWrapper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**.
 * 
 * @ClassName: ArpTask 
 * @Description: ARP协议相关任务
 */
public class ArpTask {

	/**
	 * Used only by the two secure-ARP handlers, to log begin and end markers.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(ArpTask.class);
	
    /**
     * A new CreateArpTask is built for each request, so no task state carries over between calls.
     * If poResult is null, the begin callback gets no matching end callback.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537725, cmdForServer = 1)
    public void createArpStaticInfo(com.huawei.network.qasn.m_q_nml_arp_op.QAsnCreateArpReq req,
            com.huawei.network.qasn.m_q_nml_arp_op.QAsnCreateArpRsp rsp,
            com.huawei.commextend.taskmgr.Task task)
    {
    	TrackerWrapper.getInstance().taskBeginCallBack();
    	
    	CreateArpTask createArpTask = new CreateArpTask();
    	createArpTask.execute(req, rsp, task);
    	if(null != rsp.poResult)
    	{
    		TrackerWrapper.getInstance().taskEndCallBack(rsp.poResult.result);
    	}
    }

    /**
     * Same pattern as create: a new DeleteArpTask per call, with the end callback only when
     * poResult is set.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537730, cmdForServer = 1)
    public void deleteArpStaticInfo(com.huawei.network.qasn.m_q_nml_arp_op.QAsnDeleteArpReq req,
            com.huawei.network.qasn.m_q_nml_arp_op.QAsnDeleteArpRsp rsp,
            com.huawei.commextend.taskmgr.Task task)
    {
    	TrackerWrapper.getInstance().taskBeginCallBack();
    	DeleteArpTask deleteArpTask = new DeleteArpTask();
    	deleteArpTask.execute(req, rsp, task);
    	if(null != rsp.poResult)
    	{
    		TrackerWrapper.getInstance().taskEndCallBack(rsp.poResult.result);
    	}
    }
    
    /**
     * Deploy follows the same begin, execute, conditional-end sequence as create and delete.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537728, cmdForServer = 1)
    public void deployArpStaticInfo(com.huawei.network.qasn.m_q_nml_arp_op.QAsnDeployArpReq req,
            com.huawei.network.qasn.m_q_nml_arp_op.QAsnDeployArpRsp rsp,
            com.huawei.commextend.taskmgr.Task task)
    {
    	TrackerWrapper.getInstance().taskBeginCallBack();
    	
    	DeployArpTask deployArpTask = new DeployArpTask();
    	deployArpTask.execute(req, rsp, task);
    	if(null != rsp.poResult)
    	{
    		TrackerWrapper.getInstance().taskEndCallBack(rsp.poResult.result);
    	}
    }

	/**
	 * Reading static ARP entries uses a fresh GetArpTask and the same poResult null check before
	 * the end callback.
	 */
	@TaskDes(taskmgrID=5, cmdCode=11537731, cmdForServer=1)
    public void qasnGetArpStaticInfo( com.huawei.network.qasn.m_q_nml_arp_op.QAsnGetArpReq req, 
    		com.huawei.network.qasn.m_q_nml_arp_op.QAsnGetArpRsp rsp, 
    		com.huawei.commextend.taskmgr.Task task)
    {
    	TrackerWrapper.getInstance().taskBeginCallBack();
    	GetArpTask getArpTask = new GetArpTask();
    	getArpTask.execute(req, rsp, task);
    	if(null != rsp.poResult)
    	{
    		TrackerWrapper.getInstance().taskEndCallBack(rsp.poResult.result);
    	}
    }

    /**
     * The end callback is always sent here, reading rsp.result.result right after the task
     * finishes, with no null check.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11535877, cmdForServer = 1)
    public void qasnGetArpTable(com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetArpTableReq req,
            com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetArpTableRsp rsp, com.huawei.commextend.taskmgr.Task task) {
    	TrackerWrapper.getInstance().taskBeginCallBack();
    	GetArpTableTask queryTask = new GetArpTableTask();
    	queryTask.execute(req, rsp, task);
    	TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }
    
    /**
     * Delegates to GetVlanByIPndVPNTask and reports its result code to the tracker with no null
     * check.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11537375, cmdForServer = 1)
	public void queryArpTableGetVlan(com.huawei.network.qasn.m_q_ip_servdiagnose_op.QAsnQueryARPTableGetVLANReq req,
			QAsnQueryARPTableGetVLANRsp rsp, Task task) {
    	TrackerWrapper.getInstance().taskBeginCallBack();
    	
    	GetVlanByIPndVPNTask queryTask = new GetVlanByIPndVPNTask();
    	queryTask.execute(req, rsp, task);
    	
    	TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
	}
    
    /**
     * The per-IP ARP table query uses GetArpTableByIPTask and reports rsp.result.result
     * unconditionally.
     */
    @TaskDes(taskmgrID = 5, cmdCode = 11536714, cmdForServer = 1)  
    public void queryArpTable(com.huawei.network.qasn.m_q_ip_servdiagnose_op.QAsnQueryARPTableReq req,
    		com.huawei.network.qasn.m_q_ip_servdiagnose_op.QAsnQueryARPTableRsp rsp, com.huawei.commextend.taskmgr.Task task)
    {
    	TrackerWrapper.getInstance().taskBeginCallBack();
    	
    	GetArpTableByIPTask queryTask = new GetArpTableByIPTask();
    	queryTask.execute(req, rsp, task);
    	
    	TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }
    
    @TaskDes(taskmgrID = 5, cmdCode = 11536554, cmdForServer = 1)
    public void queryNeArpParam(com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnQueryNEArpParamReq req,
            com.huawei.network.qasn.m_q_ip_diagnose_op.QAsnQueryNEArpParamRsp rsp,
            com.huawei.commextend.taskmgr.Task task) {
    	// 固定返回错误码
    	rsp.oReturn.result = 1090646028;
    }
    
    @TaskDes(taskmgrID = 5, cmdCode = 11536130, cmdForServer = 1)
	public void
			verifyArpOverflow(
					com.huawei.network.qasn.m_q_ip_servdiagnose_op.QAsnVerifyARPOverflowReq req,
					com.huawei.network.qasn.m_q_ip_servdiagnose_op.QAsnVerifyARPOverflowRsp rsp,
					Task task) {
		// A result of 0 is reported without reading the request and without any tracker callbacks.
		rsp.result.result = 0;
	}
    
	/**
	 * Undeploy mirrors deploy: a new UnDeployArpTask per call, with the end callback only when
	 * poResult is non-null.
	 */
	@TaskDes(taskmgrID=5,cmdCode=11537729,cmdForServer=1)
	public void unDeployArpStaticInfo(
			QAsnUnDeployArpReq req,
			QAsnUnDeployArpRsp rsp, Task task) {
		TrackerWrapper.getInstance().taskBeginCallBack();
		UnDeployArpTask unDeployArpTask = new UnDeployArpTask();
		unDeployArpTask.execute(req, rsp, task);
		if (null != rsp.poResult) {
			TrackerWrapper.getInstance().taskEndCallBack(rsp.poResult.result);
		}
	}
	
	@TaskDes(taskmgrID=5, cmdCode=11536758, cmdForServer=1)
	public void qasnGetIfSecuArp(com.huawei.network.qasn.m_q_ip_security_op.QAsnGetIfSecuArpReq req, 
    		 com.huawei.network.qasn.m_q_ip_security_op.QAsnGetIfSecuArpRsp rsp, com.huawei.commextend.taskmgr.Task task)
    {
		// The begin and end log lines bracket the tracker callbacks, so both appear only if the
		// task returns normally.
		LOGGER.info("getIfSecuArp begin. ");
		TrackerWrapper.getInstance().taskBeginCallBack();
		GetIfSecuArpTask getIfSecuArpTask = new GetIfSecuArpTask();
		getIfSecuArpTask.execute(req, rsp, task);
		TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
		LOGGER.info("getIfSecuArp end. ");
    }
	
	/**
	 * Setting secure-ARP attributes mirrors the getter: it logs, runs a new SetIfSecuArpTask, and
	 * reports rsp.result.result to the tracker.
	 */
	@TaskDes(taskmgrID=5, cmdCode=11536759, cmdForServer=1)
	public void setIfSecuArp(com.huawei.network.qasn.m_q_ip_security_op.QAsnSetIfSecuArpReq req, 
    		 com.huawei.network.qasn.m_q_ip_security_op.QAsnSetIfSecuArpRsp rsp, com.huawei.commextend.taskmgr.Task task)
    {
		LOGGER.info("setIfSecuArp begin. ");
		TrackerWrapper.getInstance().taskBeginCallBack();
		SetIfSecuArpTask setIfSecuArpTask = new SetIfSecuArpTask();
		setIfSecuArpTask.execute(req, rsp, task);
		TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
		LOGGER.info("setIfSecuArp end. ");
    }
	
}
