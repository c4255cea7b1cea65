/*
 * Routes native Ethernet service commands from task manager 5 to their handlers: each method's
 * TaskDes annotation ties it to one command code. Most methods just create a new task object for
 * the call and run it on the given request, response and task. Some do more: the NE service query
 * drops services without ports afterwards, and the VPLS PW APS group create and delete chain
 * several tasks. Those chains are gated on the response result code and bracketed by tracker begin
 * and end callbacks.
 */
package com.huawei.trans.nativeeth.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_model.QAsnGetAttrForVlanModeByPortReq;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_model.QAsnGetAttrForVlanModeByPortRsp;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_model.QAsnNativeEthSrv;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_op.QAsnCreateNativeEthSrvReq;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_op.QAsnCreateNativeEthSrvRsp;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_op.QAsnDeleteNativeEthSrvReq;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_op.QAsnDeleteNativeEthSrvRsp;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_op.QAsnDeployNativeEthSrvReq;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_op.QAsnDeployNativeEthSrvRsp;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_op.QAsnGetNativeEthSrvDetailReq;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_op.QAsnGetNativeEthSrvDetailRsp;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_op.QAsnGetNativeEthSrvKeyReq;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_op.QAsnGetNativeEthSrvKeyRsp;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_op.QAsnGetNeNativeEthSrvReq;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_op.QAsnGetNeNativeEthSrvRsp;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_op.QAsnGetVlanPgInfoByNeReq;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_op.QAsnGetVlanPgInfoByNeRsp;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_op.QAsnModifyNativeEthSrvReq;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_op.QAsnModifyNativeEthSrvRsp;
import com.huawei.trans.nativeeth.asn.QAsnDelVplsVsiPWPGReq;
import com.huawei.trans.nativeeth.asn.QAsnDelVplsVsiPWPGRsp;
import com.huawei.trans.nativeeth.asn.QAsnGetVplsVsiPWPGListReq;
import com.huawei.trans.nativeeth.asn.QAsnGetVplsVsiPWPGListRsp;
import com.huawei.trans.nativeeth.asn.QAsnSetVplsVsiPWPGReq;
import com.huawei.trans.nativeeth.asn.QAsnSetVplsVsiPWPGRsp;
import com.huawei.vmf.adapter.common.exception.TrackerWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TENativeEthTask {

	private Logger logger = LoggerFactory.getLogger(getClass());

	@TaskDes(taskmgrID = 5, cmdCode = 11536199)
	public void createNativeEthEline(QAsnCreateNativeEthSrvReq req, QAsnCreateNativeEthSrvRsp rsp, Task task) {
		TECreateNativeElineSrvTask crSrvTask = new TECreateNativeElineSrvTask();
		crSrvTask.execute(req, rsp, task);
	}

	/**
	 * modify eline service
	 * 
	 * @param req
	 * @param rsp
	 * @param task
	 */
	@TaskDes(taskmgrID = 5, cmdCode = 11536201)
	public void modifyNativeEthEline(QAsnModifyNativeEthSrvReq req, QAsnModifyNativeEthSrvRsp rsp, Task task) {
		// A new instance per call matters here, because TEModifyNativeElineSrvTask keeps the
		// decoded request in a field that its encode step reads.
		TEModifyNativeElineSrvTask crSrvTask = new TEModifyNativeElineSrvTask();
		crSrvTask.execute(req, rsp, task);
	}

	@TaskDes(taskmgrID = 5, cmdCode = 11536202)
	public void getNativeEthSrvDetail(QAsnGetNativeEthSrvDetailReq req, QAsnGetNativeEthSrvDetailRsp rsp, Task task) {
		TEGetNativeElineSrvDetailInfoTask querySrvTask = new TEGetNativeElineSrvDetailInfoTask();
		querySrvTask.execute(req, rsp, task);
	}

	@TaskDes(taskmgrID = 5, cmdCode = 11545760)
	public void getNativeEthModeByPort(QAsnGetAttrForVlanModeByPortReq req, QAsnGetAttrForVlanModeByPortRsp rsp, Task task) {
		TEGetAttrForVlanModeTask getVlanMode = new TEGetAttrForVlanModeTask();
		getVlanMode.execute(req, rsp, task);
	}

	@TaskDes(taskmgrID = 5, cmdCode = 11536203)
	public void delNativeEthSrv(QAsnDeleteNativeEthSrvReq req, QAsnDeleteNativeEthSrvRsp rsp, Task task) {
		TEDelNativeElineSrvTask delTask = new TEDelNativeElineSrvTask();
		delTask.execute(req, rsp, task);
	}

	@TaskDes(taskmgrID = 5, cmdCode = 11536204)
	public void getNativeEthSrvByNE(QAsnGetNeNativeEthSrvReq req, QAsnGetNeNativeEthSrvRsp rsp, Task task) {
		// Request NE IDs are copied into an Integer collection, and each element must be an
		// Integer or the cast throws.
		Collection<Integer> devIDCollection = new ArrayList<Integer>();
		logger.error("****QAsnGetNeNativeEthSrvReq **** begin");

		for (Object devId : req.neIDList) {
			devIDCollection.add((Integer) devId);
			logger.error("****devID ---" + devId);
		}
		
		// Besides the NE IDs, the task receives the response's own service list and result object
		// at construction.
		TEGetNativeEthSrvByNEIDTask querySrvTask = new TEGetNativeEthSrvByNEIDTask(devIDCollection, rsp.srvList,
				rsp.result);
		querySrvTask.execute(req, rsp, task);
		
		//Remove empty native service
		Iterator<QAsnNativeEthSrv> iter = rsp.srvList.iterator();
		QAsnNativeEthSrv asn  = null;
		while (iter.hasNext()) 
		{
  		     asn = iter.next();
  		     if (asn.uniList.size() == 0 && asn.nniList.size() == 0)
  		     {
  		    	 iter.remove();
  		     }
		}
	}

	@TaskDes(taskmgrID = 5, cmdCode = 11536198)
	public void getNativeEthSrvKeyByNE(QAsnGetNativeEthSrvKeyReq req, QAsnGetNativeEthSrvKeyRsp rsp, Task task) {
		TEGetNativeEthEineSrvKeyByNEIDTask querySrvKeyTask = new TEGetNativeEthEineSrvKeyByNEIDTask();
		querySrvKeyTask.execute(req, rsp, task);
	}
	
	/**
	 * Served by TEGetVlanGroupByNEIDTask, which returns result 0 and no group data; getIF1J1ByNE
	 * below behaves the same way.
	 */
	@TaskDes(taskmgrID = 5, cmdCode = 11537600)
	public void getPlaByNE(QAsnGetVlanPgInfoByNeReq req, QAsnGetVlanPgInfoByNeRsp rsp, Task task) {
	    //not support now
		TEGetVlanGroupByNEIDTask lagTask = new TEGetVlanGroupByNEIDTask();
		lagTask.execute(req, rsp, task);
	}
	
	@TaskDes(taskmgrID = 5, cmdCode = 11537601)
	public void getLagByNE(QAsnGetVlanPgInfoByNeReq req, QAsnGetVlanPgInfoByNeRsp rsp, Task task) {
		// The NE ID list, the response's group list and its result object are passed in at
		// construction, in addition to the usual execute arguments.
		TEGetLagByNEIDTask lagTask = new TEGetLagByNEIDTask(req.neIDList,
				rsp.lstPGBaseInfo, rsp.poResult);
		lagTask.execute(req, rsp, task);
	}
	
	@TaskDes(taskmgrID = 5, cmdCode = 11537602)
	public void getIF1J1ByNE(QAsnGetVlanPgInfoByNeReq req, QAsnGetVlanPgInfoByNeRsp rsp, Task task) {
	    //not support now
		TEGetVlanGroupByNEIDTask lagTask = new TEGetVlanGroupByNEIDTask();
		lagTask.execute(req, rsp, task);
	}

    @TaskDes(taskmgrID = 5, cmdCode = 11536200)
    public void sendConfigToDevice(QAsnDeployNativeEthSrvReq req, 
        QAsnDeployNativeEthSrvRsp rsp, com.huawei.commextend.taskmgr.Task task)
    {
    	// The deploy task receives the request twice: at construction and again through execute.
    	TEDeployNativeElineSrvTask configTask = new TEDeployNativeElineSrvTask(req);
    	configTask.execute(req, rsp, task);
    }
    
    //create protection group
    @TaskDes(taskmgrID = 5, cmdCode = 11546369, cmdForServer = 1)
    public void CreateVplsPwApsPG(QAsnSetVplsVsiPWPGReq req, QAsnSetVplsVsiPWPGRsp rsp, com.huawei.commextend.taskmgr.Task task)
    {
        // Tracker begin and end callbacks bracket the whole chain, and the end callback receives
        // the result code finally left in the response.
        TrackerWrapper.getInstance().taskBeginCallBack();
        // The base create task runs first, and the protection-group task runs only if it left
        // result 0.
        new CreateVplsPwApsTask().execute(req, rsp, task);
        
        CreateVplsPwApsPGTask createVplsPwApsPGTask = new CreateVplsPwApsPGTask();
        if (0 == rsp.result.result)
        {
            createVplsPwApsPGTask.execute(req, rsp, task);
        }
        if(0 == rsp.result.result)
        {
        	createVplsPwApsPGTask.execute(req, rsp, task);
        }
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }
    
    //get protection group
    @TaskDes(taskmgrID = 5, cmdCode = 11546370, cmdForServer = 1)
    public void GetVplsPwApsPG(QAsnGetVplsVsiPWPGListReq req, QAsnGetVplsVsiPWPGListRsp rsp, com.huawei.commextend.taskmgr.Task task)
    {
        // A single task bracketed by tracker callbacks, whose final result is passed to the end
        // callback.
        TrackerWrapper.getInstance().taskBeginCallBack();
        new GetVplsPwApsPGTask().execute(req, rsp, task);
        TrackerWrapper.getInstance().taskEndCallBack(rsp.result.result);
    }
    
    //delete protection group
    @TaskDes(taskmgrID = 5, cmdCode = 11546371, cmdForServer = 1)
    public void DelVplsPwApsPG(QAsnDelVplsVsiPWPGReq req, QAsnDelVplsVsiPWPGRsp rsp, com.huawei.commextend.taskmgr.Task task)
    {
        TrackerWrapper.getInstance().taskBeginCallBack();
        
        // Deletion reverses the creation order: the protection-group task runs first, then
        // DeleteVplsPwApsTask runs only while oResult.result is still 0.
        DeleteVplsPwApsPGTask deleteVplsPwApsPGTask = new DeleteVplsPwApsPGTask();
        deleteVplsPwApsPGTask.execute(req, rsp, task);
        if(0 == rsp.oResult.result)
        {
        	deleteVplsPwApsPGTask.execute(req, rsp, task);
        }
        if(0 == rsp.oResult.result)
        {
            new DeleteVplsPwApsTask().execute(req, rsp, task);
        }
        // This response type reports through oResult rather than result, so the end callback reads
        // that field.
        TrackerWrapper.getInstance().taskEndCallBack(rsp.oResult.result);
    }
}
