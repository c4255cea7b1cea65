/*
 * Routes four script commands from task manager 5 to worker objects, each method bound to its
 * command code by the TaskDes annotation. Script export, XML script export and OD data backup
 * export pass the request, response and task straight to a new worker on every call. Import first
 * resolves the caller from the message token and checks access rights, and runs its worker only
 * when that check grants access.
 */
package com.huawei.trans.scriptservice.task;

import com.huawei.commextend.frameutil.TokenUtil;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.communicate.util.UserInfo;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_asn_script.AsnNeMgrScriptExportReq;
import com.huawei.network.qasn.m_asn_script.AsnNeMgrScriptExportRsp;
import com.huawei.network.qasn.m_asn_script.AsnNeMgrScriptImportReq;
import com.huawei.network.qasn.m_asn_script.AsnNeMgrScriptImportRsp;
import com.huawei.network.qasn.m_asn_trans_util.AsnXmlScriptCommandReq;
import com.huawei.network.qasn.m_asn_trans_util.AsnXmlScriptCommandRsp;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnODDataBackupReq;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnODDataBackupRsp;
import com.huawei.trans.scriptservice.TEServiceCenter;
import com.huawei.trans.util.fservice.security.service.IOperCmdService;

import java.math.BigInteger;

public class TEScriptHandlerTask{
 	public TEScriptHandlerTask(){}
 	
   	@TaskDes(taskmgrID = 5, cmdCode = 2171709)
	public void doScriptExport(AsnNeMgrScriptExportReq req ,AsnNeMgrScriptExportRsp rsp, Task task){
 		// A new worker is built on each call, given the same command code as the annotation.
 		TEScriptExportTask action = new TEScriptExportTask(2171709);
		action.execute(req,rsp,task);
 	}
	

   @TaskDes(taskmgrID = 5, cmdCode = 2171710)
   public void doScriptImport(AsnNeMgrScriptImportReq req , AsnNeMgrScriptImportRsp rsp, Task task){
	   
	    // 脚本导入权限管控
		IOperCmdService authoritor = TEServiceCenter.getOperCmdService();
		
		int cmdID = 2171710;
		
	    // When the token maps to a user, that user's ID is copied into the request for the import
	    // worker. A null token or an unknown user leaves userID as received.
	    String strToken = task.getMsg().mheader.getTokenString();
	    
	    if(strToken!=null){

	        UserInfo userInfo = TokenUtil.getUserInfo(strToken);
	        
		    if(null!=userInfo){
		    	req.userID = BigInteger.valueOf(userInfo.getUserID());
		    }
	    }
	    
	    Result<Boolean>  resultAu= authoritor.authorize(task.getMsg().mheader.getTokenString(),0,cmdID,false);
	    
	    // Import goes ahead only if the authorize call itself succeeds and its result is true. Any
	    // other outcome goes to the else branch.
	    if(resultAu.isSucess()&&resultAu.getResultObj()){
			TEScriptImportTask action = new TEScriptImportTask(2171710);
		    action.execute(req,rsp,task);
	    }
	    else
	    {
	        // On refusal the import worker never runs, and only the error fields of rsp are set.
	        rsp.errorCode.isSuccess = false;
	        rsp.errorCode.retCode = BigInteger.valueOf(TE_ERR_USER_NO_ACCESS_RIGHT); 
		}
 	}
   

 	
    private static final int TE_ERR_USER_NO_ACCESS_RIGHT = 1090615377;
    
    
	
    @TaskDes(taskmgrID = 5, cmdCode = 2171717)
    public void doXMLScriptExport(AsnXmlScriptCommandReq req,AsnXmlScriptCommandRsp rsp,Task task){
    	  // Unlike the other workers, this one takes no command code and is started through
    	  // doXMLScriptExport instead of execute.
    	  TEXMLScriptExportTask action = new TEXMLScriptExportTask();  
    	  action.doXMLScriptExport(req,rsp,task);
    }
    
    
    @TaskDes(taskmgrID = 5, cmdCode = 11537131)
    public void doMDSScriptExport(QAsnODDataBackupReq req , QAsnODDataBackupRsp rsp, Task task){
    	TEODScriptExportTask action = new TEODScriptExportTask(11537131);
			action.execute(req,rsp,task);
 	}
}
