/*
 * Receives security commands for network elements (NEs) and runs a worker task for each one. Each
 * public method is bound to a command code by @TaskDes under task manager 5, and most of them only
 * build a task object and call execute(request, response, task) on it. Each write command that is
 * bound to NEs first reads the caller's user ID from the message token and writes it into the
 * request. It then checks each NE against the command ID, adds a no-access-right result to the
 * response for each denied NE, and removes that NE from the request. The task therefore sees only
 * authorized NEs, while the response already holds the denied ones. The SFTP key query is answered
 * inline without a task.
 */
package com.huawei.trans.security.task;

import com.huawei.commextend.frameutil.TokenUtil;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.communicate.util.UserInfo;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_inventory_dctools.QAsnGetSftpKeyInfoReq;
import com.huawei.network.qasn.m_q_inventory_dctools.QAsnGetSftpKeyInfoRsp;
import com.huawei.network.qasn.m_q_inventory_dctools.QAsnSftpKeyInfo;
import com.huawei.network.qasn.m_q_inventory_dctools.QAsnSftpKeyInfoList;
import com.huawei.trans.asn.common.AsnBulkReturn;
import com.huawei.trans.asn.common.AsnOneReturn;
import com.huawei.trans.asn.nesecurity.AsnBulkRequest;
import com.huawei.trans.asn.nesecurity.AsnCrlDownLoadRsp;
import com.huawei.trans.asn.nesecurity.AsnDownLoadCrlReq;
import com.huawei.trans.asn.nesecurity.AsnGetTECheckCRLSwitchStateReq;
import com.huawei.trans.asn.nesecurity.AsnGetTECheckCRLSwitchStateRsp;
import com.huawei.trans.asn.nesecurity.AsnSetTECheckCRLSwitchStateReq;
import com.huawei.trans.asn.nesecurity.AsnSetTECheckCRLSwitchStateRsp;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnAddNeUserReq;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnDelNeUserReq;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnForceNeUserLogoutReq;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnGetAllNeUserInfoReq;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnGetAllNeUserOneRsp;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnGetAllNeUserReq;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnGetAllNeUserRsp;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnGetCurNeUserRsp;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnGetLctCtrlRsp;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnGetNeComInfoReq;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnGetNeComInfoRsp;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnGetNeCommSvcStateRsp;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnGetNeConnectRsp;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnGetSSHSvcStateRsp;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnNeIDListRelatedReq;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnNeUserBulkRet;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnNeUserExType;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnNeUserInfoRspList;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnNeUserOneExRet;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnNeUserOneRet;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnNeUserType;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnSecurityChangeDCConnModeReq;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnSecurityChangeDCUserReq;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnSecurityChangeDCUserRsp;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnSecurityGetDCUserRsp;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnSetCurNeUserReq;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnSetLctCtrlReq;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnSetNeCommSvcStateReq;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnSetNeCommSvcStateRsp;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnSetNeUserAttrRsp;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnSetNeUserExtendAttrReq;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnSetNeUserPwdReq;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnSetNeUserReq;
import com.huawei.trans.asn.nesecurity.nesecurityasn.pwdblacklist.AsnQueryNePWDBlacklistReq;
import com.huawei.trans.asn.nesecurity.nesecurityasn.pwdblacklist.AsnQueryNePWDBlacklistRsp;
import com.huawei.trans.asn.nesecurity.nesecurityasn.pwdblacklist.AsnSetNePWDBlacklistReq;
import com.huawei.trans.asn.nesecurity.nesecurityasn.pwdblacklist.AsnSetNePWDBlacklistRsp;
import com.huawei.trans.fasn.asn_otn.ems_wdm_cok.AsnSecuInitCOKReq;
import com.huawei.trans.fasn.asn_otn.ems_wdm_cok.AsnSecuInitCOKRsp;
import com.huawei.trans.fasn.asn_otn.ems_wdm_cok.AsnSecuQueryEmkReq;
import com.huawei.trans.fasn.asn_otn.ems_wdm_cok.AsnSecuQueryEmkRsp;
import com.huawei.trans.fasn.asn_otn.ems_wdm_cok.AsnSecuUnlockUserReq;
import com.huawei.trans.fasn.asn_security.ems_security.asnsecurity.AsnGetNEForbidInfoReq;
import com.huawei.trans.fasn.asn_security.ems_security.asnsecurity.AsnGetNEForbidInfoRsp;
import com.huawei.trans.fasn.asn_security.ems_security.asnsecurity.AsnNEForbidConfigRecord;
import com.huawei.trans.fasn.asn_security.ems_security.asnsecurity.AsnSetNEForbidInfoReq;
import com.huawei.trans.fasn.asn_security.ems_security.asnsecurity.AsnSetNEForbidInfoRsp;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.trans.security.TEServiceCenter;
import com.huawei.trans.util.fservice.security.service.IOperCmdService;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;

import java.math.BigInteger;
import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SecurityTask
{
	private static Logger logger = LoggerFactory.getLogger(SecurityTask.class);
	
	/**
	 * Error code (the existing comment says the user has no right to access the resource) that the
	 * authorization filters put into each rejected NE's result, always paired with isSuccess =
	 * false.
	 */
	private final static int TE_ERR_USER_NO_ACCESS_RIGHT = 1090615377;  //用户没有访问资源权限
	
	/**
	 * Equals the cmdCode on getNeForbidInfo; the next constant equals the cmdCode and the literal
	 * cmdID used in setNeForbidInfo.
	 */
	private final static int TECMDCODE_GET_NEFORBIDSTATE = 2181657;  //设置NE禁用禁止、恢复 ，命令编号是2181658。查询NE禁用禁止，命令编号是2181657。
	private final static int TECMDCODE_SET_NEFORBIDSTATE = 2181658;
	
	/**
	 * Compared with operType in setNeUserPwd: CURRENT_PWD selects SetCurrentNeUserPwdTask, while
	 * COMMON_PWD and SZHW_PWD both select SetNeUserPwdTask.
	 */
	private static final int CURRENT_PWD = 1;
    private static final int COMMON_PWD = 0;
    private static final int SZHW_PWD = 2;
    
	/**
	 * Reads users through GetAllNeUserTask, seeded with one empty per-NE response in a list from
	 * Arrays.asList (fixed size, so elements cannot be added or removed) and a fresh error holder;
	 * the final flag is false here and true in getAllNeUserFromNM. No authorization filter runs
	 * before it.
	 */
	@TaskDes(taskmgrID = 5, cmdCode = 2117906)
	public void getAllNeUserFromNE(AsnGetAllNeUserReq reqeusBulk, AsnGetAllNeUserRsp responseBulk, Task task)
	{
		logger.info("recive AsnGetAllNeUserReq request,the cmdcode is 2117906");
		AsnGetAllNeUserOneRsp rsp = new AsnGetAllNeUserOneRsp();
		GetAllNeUserTask ert = new GetAllNeUserTask(reqeusBulk,
			responseBulk, Arrays.asList(rsp), new QAsnErrInfoReturn(), false);
		ert.execute(reqeusBulk, responseBulk, task);
		logger.info("end of the request of AsnGetAllNeUserReq");
	}
	
	/**
	 * Same setup as getAllNeUserFromNE except that the last constructor flag is true; the two
	 * methods are told apart only by their command codes.
	 */
	@TaskDes(taskmgrID = 5, cmdCode = 2117653)
	public void getAllNeUserFromNM(AsnGetAllNeUserReq reqeusBulk, AsnGetAllNeUserRsp responseBulk, Task task)
	{
		logger.info("recive AsnGetAllNeUserReq request,the cmdcode is 2117906");
		AsnGetAllNeUserOneRsp rsp = new AsnGetAllNeUserOneRsp();
		GetAllNeUserTask ert = new GetAllNeUserTask(reqeusBulk,
			responseBulk, Arrays.asList(rsp), new QAsnErrInfoReturn(), true);
		ert.execute(reqeusBulk, responseBulk, task);
		logger.info("end of the request of AsnGetAllNeUserReq");
	}
	
	/**
	 * Adds one NE user, given as a single neUser byte array, to every NE in neIdList;
	 * authorization is checked per NE ID before AddNeUserTask runs.
	 */
	@TaskDes(taskmgrID = 5, cmdCode = 2117649)
	public void addNeUser(AsnAddNeUserReq reqeusBulk, AsnNeUserBulkRet response, Task task)
	{
	    IOperCmdService authoritor = TEServiceCenter.getOperCmdService();
        int cmdID = 2117649;
        String strToken = task.getMsg().mheader.getTokenString();
        // Stamps the operator's ID onto the request; getUserIDFromToken yields -1 when the token
        // is null, unknown or fails to parse, and that -1 is sent on as is.
        reqeusBulk.userId = BigInteger.valueOf(this.getUserIDFromToken(strToken));
        
        // The index advances only when an NE passes, because remove(i) shifts the next element
        // into slot i. For example, with [A, B, C] and B denied: A passes (i=1), B is removed
        // (list [A, C], i stays 1), C passes (i=2), and the loop ends.
        for(int i = 0;i<reqeusBulk.neIdList.size();)
        {
            Integer neID = AsnUtil.intValue((BigInteger) reqeusBulk.neIdList.get(i));
                
            Result<Boolean> resultAu= authoritor.authorize(task.getMsg().mheader.getTokenString(), neID,  cmdID, true);
                    
            // An NE is rejected when the authorization call itself fails or when it succeeds with
            // false; both give the same no-access-right entry.
            if (!resultAu.isSucess() || !(Boolean)resultAu.getResultObj())
            {
                AsnNeUserOneRet neUserRet = new AsnNeUserOneRet();
                
                // The result gets its own copy of the requested user name bytes, so later changes
                // to the request array do not reach the response.
                neUserRet.neuser = new byte[reqeusBulk.neUser.length];
                System.arraycopy(reqeusBulk.neUser, 0, neUserRet.neuser, 0, reqeusBulk.neUser.length);
                neUserRet.neId = neID;
                // In this command the result's neUserId holds the operator's ID from the token,
                // because the request carries no per-NE user ID.
                neUserRet.neUserId = reqeusBulk.userId.intValue();
                neUserRet.ret.isSuccess = false;
                neUserRet.ret.retCode = BigInteger.valueOf(TE_ERR_USER_NO_ACCESS_RIGHT);
                
                response.add(neUserRet);
                
                reqeusBulk.neIdList.remove(i);
                
            }
            else{
                i++;
            }
                
        }
        
		logger.info("recive AsnAddNeUserReq request,the cmdcode is 2117649");
		// AddNeUserTask only sees the NE IDs left in neIdList; if all were denied it gets an empty
		// list, and the response keeps the denial entries added above.
		AddNeUserTask ert = new AddNeUserTask();
		ert.execute(reqeusBulk, response, task);
		logger.info("end of the request of AsnAddNeUserReq");
	}
	
	@TaskDes(taskmgrID = 5, cmdCode = 2117652)
	public void delNeUser(AsnDelNeUserReq reqeusBulk, AsnNeUserBulkRet response, Task task)
	{
	    IOperCmdService authoritor = TEServiceCenter.getOperCmdService();
        int cmdID = 2117652;
        String strToken = task.getMsg().mheader.getTokenString();
        reqeusBulk.userId = BigInteger.valueOf(this.getUserIDFromToken(strToken));
        // Counts rejected entries only for the debug log below; it does not change what is sent to
        // DelNeUserTask.
        int delNeUserFailedCount = 0;
        for(int i = 0;i<reqeusBulk.neUserList.size();)
        {
            AsnNeUserType neUserType = (AsnNeUserType)reqeusBulk.neUserList.get(i);
            // Here the NE ID comes from neId.intValue(), while the other per-user filters in this
            // class call getNEID().
            Result<Boolean> resultAu= authoritor.authorize(task.getMsg().mheader.getTokenString(), neUserType.neId.intValue(),  cmdID, true);
                    
            if (!resultAu.isSucess() || !(Boolean)resultAu.getResultObj())
            {
                delNeUserFailedCount++;
                
                AsnNeUserOneRet neUserRet = new AsnNeUserOneRet();
                
                neUserRet.neuser = new byte[neUserType.neuser.length];
                System.arraycopy(neUserType.neuser, 0, neUserRet.neuser, 0, neUserType.neuser.length);
                neUserRet.neId = neUserType.getNEID();
                // The result echoes the NE user ID from the rejected entry itself, unlike
                // addNeUser, which uses the operator's ID.
                neUserRet.neUserId = neUserType.neUserId.intValue();
                neUserRet.ret.isSuccess = false;
                neUserRet.ret.retCode = BigInteger.valueOf(TE_ERR_USER_NO_ACCESS_RIGHT);
                
                response.add(neUserRet);
                
                reqeusBulk.neUserList.remove(i);
                
            }
            else{
                i++;
            }
                
        }
        
        if(delNeUserFailedCount > 0)
        {
            logger.debug("delNeUser failed,and the result is-----"+TE_ERR_USER_NO_ACCESS_RIGHT+". delNeUserFailedCount={}.", delNeUserFailedCount);
        }
        
        
		logger.info("recive AsnDelNeUserReq request,the cmdcode is 2117652");
		// Runs after filtering, so the response lists denied entries first and then whatever
		// DelNeUserTask appends.
		DelNeUserTask ert = new DelNeUserTask();
		ert.execute(reqeusBulk, response, task);
		logger.info("end of the request of AsnDelNeUserReq");
	}
	
	@TaskDes(taskmgrID = 5, cmdCode = 2117650)
	public void setNeUser(AsnSetNeUserReq reqeusBulk, AsnNeUserBulkRet response, Task task)
	{
	    IOperCmdService authoritor = TEServiceCenter.getOperCmdService();
        int cmdID = 2117650;
        String strToken = task.getMsg().mheader.getTokenString();
        reqeusBulk.userId = BigInteger.valueOf(this.getUserIDFromToken(strToken));
        // Counts rejections for the debug log only.
        int setNeUserFailedCount = 0;
        
        for(int i = 0;i<reqeusBulk.neUserList.size();)
        {
            AsnNeUserType neUserType = (AsnNeUserType)reqeusBulk.neUserList.get(i);
            Result<Boolean> resultAu= authoritor.authorize(task.getMsg().mheader.getTokenString(), neUserType.getNEID(),  cmdID, true);
                    
            if (!resultAu.isSucess() || !(Boolean)resultAu.getResultObj())
            {
                setNeUserFailedCount++;
                
                AsnNeUserOneRet neUserRet = new AsnNeUserOneRet();
                
                neUserRet.neId = neUserType.getNEID();
                neUserRet.neuser = new byte[neUserType.neuser.length];
                System.arraycopy(neUserType.neuser, 0, neUserRet.neuser, 0, neUserType.neuser.length);
                neUserRet.neUserId = neUserType.neUserId.intValue();
                neUserRet.ret.isSuccess = false;
                neUserRet.ret.retCode = BigInteger.valueOf(TE_ERR_USER_NO_ACCESS_RIGHT);
                
                response.add(neUserRet);
                
                reqeusBulk.neUserList.remove(i);
                
            }
            else{
                i++;
            }
                
        }
        if(setNeUserFailedCount > 0)
        {
            logger.debug("setNeUser failed,and the result is-----"
                +TE_ERR_USER_NO_ACCESS_RIGHT+". setNeUserFailedCount={}.", setNeUserFailedCount);
        }
        
		logger.info("recive AsnSetNeUserReq request,the cmdcode is 2117650");
		// SetNeUserTask receives neUserList with every unauthorized entry already removed.
		SetNeUserTask ert = new SetNeUserTask();
		ert.execute(reqeusBulk, response, task);
		logger.info("end of the request of AsnSetNeUserReq");
	}
	
	/**
	 * Reads detailed NE user information through GetAllNeUserInfoTask with flag false and no
	 * authorization filter.
	 */
	@TaskDes(taskmgrID = 5, cmdCode = 2117656)
	public void getAllNeUserInfo(AsnGetAllNeUserInfoReq reqeusBulk, AsnNeUserInfoRspList response, Task task)
	{
		logger.info("recive AsnGetAllNeUserInfoReq request,the cmdcode is 2117656");
		GetAllNeUserInfoTask ert = new GetAllNeUserInfoTask(reqeusBulk, response, new QAsnErrInfoReturn(), false);
		ert.execute(reqeusBulk, response, task);
		logger.info("end of the request of AsnGetAllNeUserInfoReq");
	}
	
	@TaskDes(taskmgrID = 5, cmdCode = 2117657)
	public void setNeUserExtendAttr(AsnSetNeUserExtendAttrReq reqeusBulk, AsnSetNeUserAttrRsp response, Task task)
	{
	    IOperCmdService authoritor = TEServiceCenter.getOperCmdService();
        int cmdID = 2117657;
        String strToken = task.getMsg().mheader.getTokenString();
        reqeusBulk.userId = BigInteger.valueOf(this.getUserIDFromToken(strToken));
        
        for(int i = 0;i<reqeusBulk.neUserList.size();)
        {
            AsnNeUserExType neUserType = (AsnNeUserExType)reqeusBulk.neUserList.get(i);
            Result<Boolean> resultAu= authoritor.authorize(task.getMsg().mheader.getTokenString(), neUserType.getNEID(),  cmdID, true);
                    
            if (!resultAu.isSucess() || !(Boolean)resultAu.getResultObj())
            {
                
                AsnNeUserOneExRet neUserRet = new AsnNeUserOneExRet();
                
                neUserRet.neId = neUserType.getNEID();
                neUserRet.neuser = new byte[neUserType.neuser.length];
                System.arraycopy(neUserType.neuser, 0, neUserRet.neuser, 0, neUserType.neuser.length);
                neUserRet.ret.isSuccess = false;
                neUserRet.ret.retCode = BigInteger.valueOf(TE_ERR_USER_NO_ACCESS_RIGHT);
                
                response.add(neUserRet);
                
                reqeusBulk.neUserList.remove(i);
                
            }
            else{
                i++;
            }
                
        }
        
		logger.info("recive AsnSetNeUserExtendAttrReq request,the cmdcode is 2117656");
		// The task only receives entries that passed authorization.
		SetNeUserExtendAttrTask ert = new SetNeUserExtendAttrTask();
		ert.execute(reqeusBulk, response, task);
		logger.info("end of the request of AsnSetNeUserExtendAttrReq");
	}
	
	@TaskDes(taskmgrID = 5, cmdCode = 2117651)
	public void setNeUserPwd(AsnSetNeUserPwdReq reqeusBulk, AsnNeUserBulkRet response, Task task)
	{
	    IOperCmdService authoritor = TEServiceCenter.getOperCmdService();
        int cmdID = 2117651;
        String strToken = task.getMsg().mheader.getTokenString();
        reqeusBulk.userId = BigInteger.valueOf(this.getUserIDFromToken(strToken));
        int setNeUserPwdFailedCount = 0;
        
        for(int i = 0;i<reqeusBulk.neUserList.size();)
        {
            AsnNeUserType neUserType = (AsnNeUserType)reqeusBulk.neUserList.get(i);
            Result<Boolean> resultAu= authoritor.authorize(task.getMsg().mheader.getTokenString(), neUserType.getNEID(),  cmdID, true);
                    
            if (!resultAu.isSucess() || !(Boolean)resultAu.getResultObj())
            {
                setNeUserPwdFailedCount++;
                
                AsnNeUserOneRet neUserRet = new AsnNeUserOneRet();
                
                // Denial entries for password changes carry the NE ID and NE user ID but no copy
                // of the user name bytes.
                neUserRet.neId = neUserType.getNEID();
                neUserRet.neUserId = neUserType.neUserId.intValue();
                neUserRet.ret.isSuccess = false;
                neUserRet.ret.retCode = BigInteger.valueOf(TE_ERR_USER_NO_ACCESS_RIGHT);
                
                response.add(neUserRet);
                
                reqeusBulk.neUserList.remove(i);
                
            }
            else{
                i++;
            }
                
        }
        
        
        // Logs the number of rejected entries at debug level only.
        if(setNeUserPwdFailedCount > 0)
        {
            logger.debug("setNeUserPwd failed,and the result is-----"
                +TE_ERR_USER_NO_ACCESS_RIGHT+". setNeUserPwdFailedCount={}.", setNeUserPwdFailedCount);
        }
        
		logger.info("recive AsnSetNeUserPwdReq request,the cmdcode is 2117651");
		// Dispatches on operType: 1 runs SetCurrentNeUserPwdTask; 0 or 2 runs SetNeUserPwdTask.
		// Any other value, such as 3, runs no task, so the response holds only the denial entries
		// added above.
		if (CURRENT_PWD == reqeusBulk.operType.intValue())
	    {
		    SetCurrentNeUserPwdTask ert = new SetCurrentNeUserPwdTask();
		    ert.execute(reqeusBulk, response, task);
	    }else if (COMMON_PWD == reqeusBulk.operType.intValue() || SZHW_PWD == reqeusBulk.operType.intValue()) {
	        SetNeUserPwdTask ert = new SetNeUserPwdTask();
	        ert.execute(reqeusBulk, response, task);
    	}
		logger.info("end of the request of AsnSetNeUserPwdReq");
	}
	
	@TaskDes(taskmgrID = 5, cmdCode = 2117696)
	public void getNeConnect(AsnBulkRequest request, AsnGetNeConnectRsp response, Task task)
	{
		logger.info("recive AsnGetNeConnectRsp request,the cmdcode is 2117696");
		GetNeConnectTask ert = new GetNeConnectTask(request, response, false, task);
		ert.execute(request, response, task);
		logger.info("end of the request of AsnGetNeConnectRsp");
	}
	
	@TaskDes(taskmgrID = 5, cmdCode = 2117697)
	public void forceNeUserLogout(AsnForceNeUserLogoutReq reqeusBulk, AsnNeUserBulkRet response, Task task)
	{
	    IOperCmdService authoritor = TEServiceCenter.getOperCmdService();
        int cmdID = 2117697;
        String strToken = task.getMsg().mheader.getTokenString();
        reqeusBulk.userId = BigInteger.valueOf(this.getUserIDFromToken(strToken));
        // Counts rejected entries only for the debug log below.
        int onNeDmTaskFailedCount = 0;
        
        for(int i = 0;i<reqeusBulk.neUserList.size();)
        {
            AsnNeUserType neUserType = (AsnNeUserType)reqeusBulk.neUserList.get(i);
            Result<Boolean> resultAu= authoritor.authorize(task.getMsg().mheader.getTokenString(), neUserType.getNEID(),  cmdID, true);
                    
            if (!resultAu.isSucess() || !(Boolean)resultAu.getResultObj())
            {
                onNeDmTaskFailedCount++;
                
                AsnNeUserOneRet neUserRet = new AsnNeUserOneRet();
                
                neUserRet.neuser = new byte[neUserType.neuser.length];
                System.arraycopy(neUserType.neuser, 0, neUserRet.neuser, 0, neUserType.neuser.length);
                neUserRet.neId = neUserType.getNEID();
                // As in addNeUser, the denied result's neUserId is the operator's ID from the
                // token, not the NE user ID in the entry.
                neUserRet.neUserId = reqeusBulk.userId.intValue();
                neUserRet.ret.isSuccess = false;
                neUserRet.ret.retCode = BigInteger.valueOf(TE_ERR_USER_NO_ACCESS_RIGHT);
                
                response.add(neUserRet);
                
                reqeusBulk.neUserList.remove(i);
                
            }
            else{
                i++;
            }
                
        }
        
        if(onNeDmTaskFailedCount > 0)
        {
            logger.debug("onNeDmTask failed,and the result is-----"
                +TE_ERR_USER_NO_ACCESS_RIGHT+". onNeDmTaskFailedCount={}.", onNeDmTaskFailedCount);
        }
		logger.info("recive forceNeUserLogout request,the cmdcode is 2117697");
		// ForceNeUserLogoutTask works on the filtered neUserList; the response already holds any
		// rejections.
		ForceNeUserLogoutTask ert = new ForceNeUserLogoutTask();
		ert.execute(reqeusBulk, response, task);
		logger.info("end of the request of forceNeUserLogout");
	}
	
	@TaskDes(taskmgrID = 5, cmdCode = 2117712)
	public void getLctCtrl(AsnBulkRequest request, AsnGetLctCtrlRsp response, Task task)
	{
		logger.info("recive AsnGetLctCtrlRsp request,the cmdcode is 2117712");
		GetLctCtrlTask ert = new GetLctCtrlTask(request, response, false, task);
		ert.execute(request, response, task);
		logger.info("end of the request of AsnGetLctCtrlRsp");
	}
	
	@TaskDes(taskmgrID = 5, cmdCode = 2117713)
	public void setLctCtrl(AsnSetLctCtrlReq reqeusBulk, AsnBulkReturn response, Task task)
	{
	    IOperCmdService authoritor = TEServiceCenter.getOperCmdService();
        int cmdID = 2117713;
        String strToken = task.getMsg().mheader.getTokenString();
        reqeusBulk.userId = BigInteger.valueOf(this.getUserIDFromToken(strToken));
        // Counts rejected NEs for the debug log only.
        int onNeDmTaskFailedCount = 0;
        
        for(int i = 0;i<reqeusBulk.neIdList.size();)
        {
            Integer neID = AsnUtil.intValue((BigInteger) reqeusBulk.neIdList.get(i));
            Result<Boolean> resultAu= authoritor.authorize(task.getMsg().mheader.getTokenString(), neID,  cmdID, true);
                    
            if (!resultAu.isSucess() || !(Boolean)resultAu.getResultObj())
            {
                onNeDmTaskFailedCount++;
                
                AsnOneReturn neRet = new AsnOneReturn();
                
                // Here the NE ID is stored in the generic id field, because AsnOneReturn has no
                // dedicated NE field.
                neRet.id = BigInteger.valueOf(neID.intValue());
                
               neRet.ret.isSuccess = false;
               neRet.ret.retCode = BigInteger.valueOf(TE_ERR_USER_NO_ACCESS_RIGHT);
               
               response.add(neRet);
                
                reqeusBulk.neIdList.remove(i);
                
            }
            else{
                i++;
            }
                
        }
        
        if(onNeDmTaskFailedCount > 0)
        {
            logger.debug("onNeDmTask failed,and the result is-----"
                +TE_ERR_USER_NO_ACCESS_RIGHT+". onNeDmTaskFailedCount={}.", onNeDmTaskFailedCount);
        }
		logger.info("recive AsnSetLctCtrlReq request,the cmdcode is 2117713");
		// Receives neIdList with only authorized NEs left.
		SetLctCtrlTask ert = new SetLctCtrlTask();
		ert.execute(reqeusBulk, response, task);
		logger.info("end of the request of AsnSetNeUserPwdReq");
	}
	
	
	@TaskDes(taskmgrID = 5, cmdCode = 2117638)
	public void getCurNeUser(AsnBulkRequest request, AsnGetCurNeUserRsp response, Task task)
	{
		logger.info("recive AsnGetCurNeUserRsp request,the cmdcode is 2117638");
		GetCurNeUserTask ert = new GetCurNeUserTask();
		ert.execute(request, response, task);
		logger.info("end of the request of AsnGetCurNeUserRsp");
	}
	
	@TaskDes(taskmgrID = 5, cmdCode = 2117634)
	public void loginCurNeUser(AsnBulkRequest request, AsnBulkReturn response, Task task)
	{
		logger.info("recive loginCurNeUser request,the cmdcode is 2117634");
		LoginCurNeUserTask ert = new LoginCurNeUserTask();
		ert.execute(request, response, task);
		logger.info("end of the request of loginCurNeUser");
	}
	
	@TaskDes(taskmgrID = 5, cmdCode = 2117635)
	public void logoutCurNeUser(AsnBulkRequest request, AsnBulkReturn response, Task task)
	{
		logger.info("recive loginOutCurNeUser request,the cmdcode is 2117635");
		LoginOutCurNeUserTask ert = new LoginOutCurNeUserTask();
		ert.execute(request, response, task);
		logger.info("end of the request of loginOutCurNeUser");
	}
	
	@TaskDes(taskmgrID = 5, cmdCode = 2117639)
	public void setCurNeUser(AsnSetCurNeUserReq reqeusBulk, AsnBulkReturn response, Task task)
	{	
	    IOperCmdService authoritor = TEServiceCenter.getOperCmdService();
	    
	    String strToken = task.getMsg().mheader.getTokenString();
        reqeusBulk.userId = BigInteger.valueOf(this.getUserIDFromToken(strToken));
        
        int cmdID = 2117639;
     
       // Same in-place filter as the other write commands: a denied NE is removed at index i,
       // which is then checked again, and i advances only on success.
       for(int i = 0;i<reqeusBulk.neIdList.size();)
       {
           Integer neID = AsnUtil.intValue((BigInteger)reqeusBulk.neIdList.get(i));
           Result<Boolean> resultAu= authoritor.authorize(task.getMsg().mheader.getTokenString(), neID,  cmdID, true);
           if (!resultAu.isSucess() || !(Boolean)resultAu.getResultObj())
           {
               AsnOneReturn neRet = new AsnOneReturn();
               
               neRet.id = BigInteger.valueOf(neID.intValue());
               
               neRet.ret.isSuccess = false;
               neRet.ret.retCode = BigInteger.valueOf(TE_ERR_USER_NO_ACCESS_RIGHT);
               
               response.add(neRet);
               
               reqeusBulk.neIdList.remove(i);
               
           }else{
              i++;
           }
       }
       
		logger.info("recive AsnSetCurNeUserReq request,the cmdcode is 2117639");
		// The false flag is the only difference from the task that setCurNeUserOffline creates.
		SwitchCurNeUserTask confTask = new SwitchCurNeUserTask(false);
		confTask.execute(reqeusBulk, response, task);
		logger.info("end of the request of AsnSetCurNeUserReq");
	}
	
	@TaskDes(taskmgrID = 5, cmdCode = 2187442)
	public void setCurNeUserOffline(AsnSetCurNeUserReq reqeusBulk, AsnBulkReturn response, Task task)
	{
		logger.info("recive AsnSetCurNeUserReq request,the cmdcode is 2187442");
		SwitchCurNeUserTask confTask = new SwitchCurNeUserTask(true);
		confTask.execute(reqeusBulk, response, task);
		logger.info("end of the request of AsnSetCurNeUserReq");
	}
	
	@TaskDes(taskmgrID = 5, cmdCode = 2183470)
	public void getDCUser(AsnBulkRequest request, AsnSecurityGetDCUserRsp response, Task task)
	{
		logger.info("recive AsnSecurityGetDCUserRsp request,the cmdcode is 2183470");
		GetDCUserTask ert = new GetDCUserTask();
		ert.execute(request, response, task);
		logger.info("end of the request of AsnSecurityGetDCUserRsp");
	}
	
	@TaskDes(taskmgrID = 5, cmdCode = 2180059)
	public void securityChangeDCConnMode(AsnSecurityChangeDCConnModeReq reqeusBulk, AsnSecurityChangeDCUserRsp response, Task task)
	{
		logger.info("recive AsnSetCurNeUserReq request,the cmdcode is 2180059");
		ChangeDCConnModeTask confTask = new ChangeDCConnModeTask();
		confTask.execute(reqeusBulk, response, task);
		logger.info("end of the request of AsnSetCurNeUserReq");
	}
	
	@TaskDes(taskmgrID = 5, cmdCode = 2183471)
	public void securityChangeDCUser(AsnSecurityChangeDCUserReq reqeusBulk, AsnSecurityChangeDCUserRsp response, Task task)
	{
		logger.info("recive AsnSecurityChangeDCUserReq request,the cmdcode is 2183471");
		ChangeDCUserTask confTask = new ChangeDCUserTask();
		confTask.execute(reqeusBulk, response, task);
		logger.info("end of the request of AsnSecurityChangeDCUserReq");
	}
	
	@TaskDes(taskmgrID = 5, cmdCode = 2172334)
	public void queyNECommonInfo(AsnGetNeComInfoReq reqeusBulk, AsnGetNeComInfoRsp response, Task task)
	{
		logger.info("recive QAsnDevicePropertiesLstReq request,the cmdcode is 2172334");
		QueyNECommonInfoTask queryTask = new QueyNECommonInfoTask();
		queryTask.execute(reqeusBulk, response, task);
		logger.info("end of the request of QAsnDevicePropertiesLstReq");
	}
	
	
	@TaskDes(taskmgrID = 5, cmdCode = 2179996)
	public void getCommSvcState(AsnNeIDListRelatedReq reqeusBulk, AsnGetNeCommSvcStateRsp response, Task task)
	{
		logger.info("recive AsnGetNeCommSvcStateReq request,the cmdcode is 2179996");
		QueyNECommSvcStateTask queryTask = new QueyNECommSvcStateTask();
		queryTask.execute(reqeusBulk, response, task);
		logger.info("end of the request of AsnGetNeCommSvcStateReq");
	}
	
	@TaskDes(taskmgrID = 5, cmdCode = 2179998)
	public void queryCommSvcState(AsnNeIDListRelatedReq reqeusBulk, AsnGetNeCommSvcStateRsp response, Task task)
	{
		logger.info("recive AsnGetNeCommSvcStateReq request,the cmdcode is 2179998");
		QueyNECommSvcStateTask queryTask = new QueyNECommSvcStateTask();
		queryTask.execute(reqeusBulk, response, task);
		logger.info("end of the request of AsnGetNeCommSvcStateReq");
	}
	
	@TaskDes(taskmgrID = 5, cmdCode = 2179999)
	public void setCommSvcState(AsnSetNeCommSvcStateReq reqeusBulk, AsnSetNeCommSvcStateRsp response, Task task)
	{
		logger.info("recive AsnSetNeCommSvcStateReq request,the cmdcode is 2179999");
		SetNECommSvcStateTask setTask = new SetNECommSvcStateTask();
		setTask.execute(reqeusBulk, response, task);
		logger.info("end of the request of AsnSetNeCommSvcStateReq");
	}
	
	@TaskDes(taskmgrID = 5, cmdCode = 2179997)
	public void getNESSHSvcState(AsnNeIDListRelatedReq reqeusBulk, AsnGetSSHSvcStateRsp response, Task task)
	{
		logger.info("recive AsnGetSSHSvcStateReq request,the cmdcode is 2179997");
		QuerySSHSvcStateTask queryTask = new QuerySSHSvcStateTask();
		queryTask.execute(reqeusBulk, response, task);
		logger.info("end of the request of AsnGetNeCommSvcStateReq");
	}
	
	@TaskDes(taskmgrID = 5, cmdCode = 2180000)
	public void queryNESSHSvcState(AsnNeIDListRelatedReq reqeusBulk, AsnGetSSHSvcStateRsp response, Task task)
	{
		logger.info("recive AsnGetSSHSvcStateReq request,the cmdcode is 2180000");
		QuerySSHSvcStateTask queryTask = new QuerySSHSvcStateTask();
		queryTask.execute(reqeusBulk, response, task);
		logger.info("end of the request of AsnGetNeCommSvcStateReq");
	}
	
    @TaskDes(taskmgrID = 5, cmdCode = 2180611)
	public void queryPasswordBlackList(AsnQueryNePWDBlacklistReq reqeusBulk, AsnQueryNePWDBlacklistRsp response, Task task)
	{
		logger.info("recive AsnQueryNePWDBlacklistReq request,the cmdcode is 2179997");
		QueryPasswordBlackListTask queryTask = new QueryPasswordBlackListTask();
		queryTask.execute(reqeusBulk, response, task);
		logger.info("end of the request of AsnQueryNePWDBlacklistReq");
	}
	
    @TaskDes(taskmgrID = 5, cmdCode = 2180612)
	public void queryPasswordBlackList(AsnSetNePWDBlacklistReq reqeusBulk, AsnSetNePWDBlacklistRsp response, Task task)
	{
		logger.info("recive AsnSetNePWDBlacklistReq request,the cmdcode is 2180612");
		SetPasswordBlackListTask queryTask = new SetPasswordBlackListTask();
		queryTask.execute(reqeusBulk, response, task);
		logger.info("end of the request of AsnSetNePWDBlacklistReq");
	}
	
	@TaskDes(taskmgrID = 5, cmdCode = 11536616)
	public void OnQAsnGetSftpKeyInfoReq(QAsnGetSftpKeyInfoReq reqBulk, QAsnGetSftpKeyInfoRsp rspBulk, Task task)
	{
	    logger.info("recive OnQAsnGetSftpKeyInfoReq request,the cmdcode is 11536616");
	    
	    rspBulk.passPhraseList = new QAsnSftpKeyInfoList();
	    // The result is set to 0 before the loop, and no later step in this method changes it.
	    rspBulk.result = 0;
	    
	    for (Object obj : reqBulk.neIDList)
	    {
	        // Each list element is turned into text and parsed as an int; an element whose text is
	        // not a decimal int makes parseInt throw NumberFormatException, which ends the method.
	        int neID = Integer.parseInt(String.valueOf(obj));
	        
	        QAsnSftpKeyInfo tmpKey = new QAsnSftpKeyInfo();
	        tmpKey.iNeID = BigInteger.valueOf(neID);
	        // Physical ID 0 is the default kept when the NE list service is absent or the
	        // logical-to-physical lookup fails.
	        tmpKey.iPhysicsID = BigInteger.valueOf(0L);
	        Result<Integer> ret = null;
	        // The NE list interface is looked up again after the null check, so a lookup result is
	        // read only from a service that was present.
	        if (null != TEServiceCenter.getTENEListIF())
	        {
	        	ret = TEServiceCenter.getTENEListIF().getNEPhyIDByLogicIDForNM(neID);
	        }
	        if (null != ret && ret.isSucess())
	        {
	            // Only a successful lookup replaces the default physical ID; for example, NE 7
	            // whose lookup succeeds with 12 gets iPhysicsID 12.
	            tmpKey.iPhysicsID = BigInteger.valueOf(ret.getResultObj());
	        }
	        tmpKey.strPassPhrase = "".getBytes();
	        
	        rspBulk.passPhraseList.add(tmpKey);
	    }
	    
	    logger.info("end of the request of OnQAsnGetSftpKeyInfoReq");
	}
	
	@TaskDes(taskmgrID = 5, cmdCode = 2181509)
	public void setCheckCRLSwitch(AsnSetTECheckCRLSwitchStateReq reqeusBulk, AsnSetTECheckCRLSwitchStateRsp response, Task task)
	{
		logger.info("recive AsnSetTECheckCRLSwitchStateReq request,the cmdcode is 2181509");
		SetCheckCRLSwitchListTask queryTask = new SetCheckCRLSwitchListTask();
		queryTask.execute(reqeusBulk, response, task);
		logger.info("end of the request of AsnSetTECheckCRLSwitchStateReq");
	}
	
	@TaskDes(taskmgrID = 5, cmdCode = 2181510)
	public void queryCheckCRLSwitch(AsnGetTECheckCRLSwitchStateReq reqeusBulk, AsnGetTECheckCRLSwitchStateRsp response, Task task)
	{
		logger.info("recive AsnGetTECheckCRLSwitchStateReq request,the cmdcode is 2181510");
		QueryCheckCRLSwitchListTask queryTask = new QueryCheckCRLSwitchListTask();
		queryTask.execute(reqeusBulk, response, task);
		logger.info("end of the request of AsnGetTECheckCRLSwitchStateReq");
	}
	
	@TaskDes(taskmgrID = 5, cmdCode = 2181524)
	public void downLoadCRL(AsnDownLoadCrlReq reqeusBulk, AsnCrlDownLoadRsp response, Task task)
	{
		logger.info("recive AsnDownLoadCrlReq request,the cmdcode is 2181524");
		DownLoadCrlTask queryTask = new DownLoadCrlTask();
		queryTask.execute(reqeusBulk, response, task);
		logger.info("end of the request of AsnDownLoadCrlReq");
	}
	
	@TaskDes(taskmgrID = 5, cmdCode = 2180610)
	public void resetEMK(AsnSecuInitCOKReq reqeusBulk, AsnSecuInitCOKRsp response, Task task)
	{
	    logger.info("recive AsnSecuInitCOKReq request,the cmdcode is 2180610");
		ResetEMKTask queryTask = new ResetEMKTask();
		queryTask.execute(reqeusBulk, response, task);
		logger.info("end of the request of AsnSecuInitCOKRsp");
	}
	
	@TaskDes(taskmgrID = 5, cmdCode = 2181530)
	public void queryEMK(AsnSecuQueryEmkReq reqeusBulk, AsnSecuQueryEmkRsp response, Task task)
	{
	    logger.info("recive AsnSecuQueryEmkReq request,the cmdcode is 2181530");
		QueryEMKTask queryTask = new QueryEMKTask();
		queryTask.execute(reqeusBulk, response, task);
		logger.info("end of the request of AsnSecuQueryEmkRsp");
	}
	
	@TaskDes(taskmgrID = 5, cmdCode = 2180827)
	public void unlockEMK(AsnSecuUnlockUserReq reqeusBulk, AsnSingleReturn response, Task task)
	{
	    logger.info("recive AsnSecuUnlockUserReq request,the cmdcode is 2180827");
		UnlockEMKTask queryTask = new UnlockEMKTask();
		queryTask.execute(reqeusBulk, response, task);
		logger.info("end of the request of AsnSingleReturn");
	}
	
    @TaskDes(taskmgrID = 5, cmdCode = 2181657)
	public void getNeForbidInfo(AsnGetNEForbidInfoReq reqeusBulk, AsnGetNEForbidInfoRsp response, Task task)
	{
		logger.info("recive getNeForbidInfo request,the cmdcode is 2181657");
		GetNeForbidInfoTask queryTask = new GetNeForbidInfoTask();
		queryTask.execute(reqeusBulk, response, task);
		logger.info("end of the request of getNeForbidInfo");
	}

    @TaskDes(taskmgrID = 5, cmdCode = 2181658)
	public void setNeForbidInfo(AsnSetNEForbidInfoReq reqeusBulk, AsnSetNEForbidInfoRsp response, Task task)
	{
		logger.info("recive setNeForbidInfo request,the cmdcode is 2181658");
		IOperCmdService authoritor = TEServiceCenter.getOperCmdService();
        String strToken = task.getMsg().mheader.getTokenString();
        // userID on this request is a plain int, so the operator's ID (-1 if the token cannot be
        // resolved) is stored without BigInteger wrapping.
        reqeusBulk.userID = this.getUserIDFromToken(strToken);
        
        int cmdID = 2181658;
        // Same remove-or-advance loop: a denied record is removed at index i and the next record
        // slides into that index, so i advances only when a record is allowed.
        for(int i = 0;i<reqeusBulk.neForbidConfigList.size();)
        {
            AsnNEForbidConfigRecord neforbid = (AsnNEForbidConfigRecord)reqeusBulk.neForbidConfigList.get(i);
            Integer neID = neforbid.neID;
            Result<Boolean> resultAu= authoritor.authorize(task.getMsg().mheader.getTokenString(), neID,  cmdID, true);
                    
            if (!resultAu.isSucess() || !(Boolean)resultAu.getResultObj())
            {
                
                // The denial record is new and carries only the NE ID and error result; the
                // requested forbid settings are not copied into it.
                AsnNEForbidConfigRecord neforbidrsp = new AsnNEForbidConfigRecord();
                neforbidrsp.neID = neID;
		        neforbidrsp.errCode.isSuccess = false;
		        neforbidrsp.errCode.retCode = BigInteger.valueOf(TE_ERR_USER_NO_ACCESS_RIGHT);
		        response.neForbidConfigList.add(neforbidrsp);
                reqeusBulk.neForbidConfigList.remove(i);
                
            }else{
            	i++;
           } 
                
        }
        
		// SetNeForbidInfoTask receives only the authorized records and appends its own results
		// after the denials.
		SetNeForbidInfoTask queryTask = new SetNeForbidInfoTask();
		queryTask.execute(reqeusBulk, response, task);
		logger.info("end of the request of setNeForbidInfo");
	}
    
    /**
     * Returns the user ID from the token's UserInfo, or -1 when the token is null, no UserInfo is
     * found, or TokenUtil throws any exception.
     */
    private int getUserIDFromToken(String strToken)
    {
        int userID  = -1;
        UserInfo userInfo;
        try{
            // A null token returns -1 at once and logs an error, so TokenUtil is never called with
            // null.
            if(null == strToken)
            {
                logger.error("null == strToken");
                return userID;
            }
            userInfo = TokenUtil.getUserInfo(strToken);
            if(null != userInfo)
            {
                userID = userInfo.getUserID();
            }
        }catch(Exception ex){
            // Any exception is logged without its details, and the method returns -1 or whatever
            // userID held before the failure.
            logger.error("getUserIDFromToken error");
        }
        
        return userID;
    }
}
