/*
 * Routes a CTP request to a status or SAP-operation task, chosen by the request's task flag
 * string, and lets that task fill the shared response. Both GET flags first give the response a
 * fresh, empty successful-CTP list. A flag that matches no branch leaves the response untouched.
 * The Test_SAP branch uses the request's neID as an index into a fixed array of operation types.
 */
package com.huawei.vmf.adapter.ifm.business.task.qtask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAPList;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnCreateCTPInfoReq;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnCreateCTPInfoRsp;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.ifm.service.localservice.QAsnTranslator;

// 本类为测试使用
public class QAsnAPITest {
    public QAsnAPITest(){
    	
    }

    public void execute(QAsnCreateCTPInfoReq req, QAsnCreateCTPInfoRsp rsp, Task task) {
    	String taskflag = StringUtil.globalString(req.taskFlg);
    	
    	// The flag comparisons are exact and case-sensitive.
    	if(taskflag.equals("GET_SAP_STATUS")){
    		rsp.polstSucCtp = new QAsnSAPList();
    		// The two GET branches differ only in the boolean passed to the status task's
    		// constructor.
    		new QAsnGetSAPStatusTask(req,rsp,true).execute(req,rsp,task);
    	}
    	else if(taskflag.equals("GET_SAP_STATUS_FROM_DEV")){
    		rsp.polstSucCtp = new QAsnSAPList();
    		new QAsnGetSAPStatusTask(req,rsp,false).execute(req,rsp,task);   		
    	}
    	else if(taskflag.equals("ENABLE_SAP_STATUS"))
    		new QAsnSetIfStatusTask(true).execute(req,rsp,task);
    	else if(taskflag.equals("DISABLE_SAP_STATUS"))
    		new QAsnSetIfStatusTask(false).execute(req,rsp,task);
    	else if(taskflag.equals("Test_SAP")){
    		testSap(req,rsp,task);
    	}
    }
	
    public void testSap(QAsnCreateCTPInfoReq req,QAsnCreateCTPInfoRsp resp, Task task) 
    {
    	IAsnTranslator<QAsnSAP,Interface> trans = new QAsnTranslator();
    	// The array order is the contract for neID: 0 is PREDEPLOY, 1 DELETE, 2 MODIFY, 3 DEPLOY,
    	// 4 UNDEPLOY. Any other value throws ArrayIndexOutOfBoundsException.
    	EOperationType[] types ={EOperationType.PREDEPLOY, EOperationType.DELETE,EOperationType.MODIFY, EOperationType.DEPLOY, EOperationType.UNDEPLOY};
    	byte[] asnflag = new byte[0];
		
		int oper = req.neID;
		Integer asnBestEffort = 1;
    	// The result is reset to 0 and the success list replaced before the operation task runs,
    	// so it starts from a clean response.
    	resp.result.result = 0;
    	resp.polstSucCtp = new QAsnSAPList();
    	// The same translator instance is passed for both translator parameters.
    	new QAsnSapOperationTask(Interface.class,types[oper],trans,trans,
    				req.olstCtpInfo,resp.polstSucCtp, asnBestEffort,asnflag).execute(req, resp, task);    	
    }
    
}
