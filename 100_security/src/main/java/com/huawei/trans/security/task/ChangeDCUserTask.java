/*
 * Changes the user name and password that DC tools use on a list of network elements. The password
 * is decrypted from the request and encrypted again with the platform tool for storage, while the
 * device requests carry the request bytes unchanged. Switch-account requests are built per NE and
 * sent synchronously through an MDP session, flushed every BATCH_NUM entries and at the end of the
 * list. If a send fails, every NE in that batch is reported with the session code. Otherwise, each
 * NE the device reports as successful is saved as a DCUser, and only failures go into the
 * response. Every NE gets a device operation log.
 */
package com.huawei.trans.security.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_inventory_dctools.QAsnDevSwitchAccountReq;
import com.huawei.network.qasn.m_q_inventory_dctools.QAsnDevSwitchAccountReqList;
import com.huawei.network.qasn.m_q_inventory_dctools.QAsnDevSwitchAccountRsp;
import com.huawei.network.qasn.m_q_inventory_dctools.QAsnDevSwitchAccountRspList;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnChangeDCUserRet;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnSecurityChangeDCUserReq;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnSecurityChangeDCUserRsp;
import com.huawei.trans.security.common.TENEUserCommonUtil;
import com.huawei.trans.security.common.TENEUserLoginUtil;
import com.huawei.trans.security.common.TESecResourceMgr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.aaa.model.DCUser;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.common.tool.PlatformCipherTool;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.qat.security.util.FrameCipherUtil;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

/**
 * 修改dcTools访问特网元特用户名口令.
 * 
 */
public class ChangeDCUserTask extends AbstractQTask<AsnSecurityChangeDCUserReq, AsnSecurityChangeDCUserRsp>
{
    public static final int TIME_OUT = 360; // 耗时操作，增加超时到6分钟

    /**
     * Changing this value changes how many NEs share one synchronous call and one timeout.
     */
    public static final int  BATCH_NUM = 1000; // 每次发送的批量数，默认1000

    public static final int TE_SM_CURNEUSER_EDITED_ERR = 0x41035006;

    /**
     * Created with a null context and used only to look up an existing DCUser; writes go through a
     * separate DAO bound to a per-call Context.
     */
    private IDao dao;

    /**
     * 构造函数.
     *  
     */
    public ChangeDCUserTask()
    {
        dao = DaoFactory.getInstance().getDefaultVmfDao(null);
    }

    /* （非 Javadoc）
     * @see com.huawei.vmf.adapter.framework.task.AbstractQTask#executeTask(com.huawei.commextend.quab.asn.QAsnMessage, com.huawei.commextend.quab.asn.QAsnMessage, com.huawei.commextend.taskmgr.Task)
     */
    @Override
    protected void executeTask(AsnSecurityChangeDCUserReq req, AsnSecurityChangeDCUserRsp rsp, Task task)
    {
        this.changeDCUserList(req, rsp, task);
    }

    /**
     *  去设备上修改dcTools用户口令.
     * @param req 客户端消息
     * @param rsp 服务器端消息
     * @param task 任务
     */
    private void changeDCUserList(AsnSecurityChangeDCUserReq req, AsnSecurityChangeDCUserRsp rsp, Task task)
    {
    	//设备索引
    	int devID = 0;

    	//用户名
    	String neUserName = new String(req.neUser);
		// 解密后再加密，存数据库
		byte temp[] = FrameCipherUtil.decrypt(new String(req.pwd));
		// 对网元账号的口令进行加密
		String encryNEPWD = PlatformCipherTool.encrypt(temp);
		// 清空
		StringUtil.clearBytes(temp);
		//设备信息
   		DevSysInfo devInfo = null;
		// 请求列表
		QAsnDevSwitchAccountReqList asnReqList = new QAsnDevSwitchAccountReqList();
		
		QAsnDevSwitchAccountReq asnReq = null;
		AsnChangeDCUserRet ret = null;
		//操作记录
		String operateDesc = TESecResourceMgr.getInstance().getRes("NESECURITY_DCUSER_SETDCUSER");
		// 批量操作需要分批
		int filledNum = 0;
		// count equals the list size and is used to flush the last partial batch. For example,
		// 2500 NEs flush at 1000, 2000 and 2500.
		int count = req.neIdList.size();
		int size = req.neIdList.size();
		for (int i=0; i<size; i++) {
	   		devID = AsnUtil.intValue((BigInteger)(req.neIdList.get(i)));
	   		// The cached device supplies the physical NE ID and the device name sent in the
	   		// request.
	   		devInfo = TENEUserCommonUtil.getDeviceFromCache(devID);
			// 获取网元信息
			asnReq = new QAsnDevSwitchAccountReq();
			asnReq.iDevID = BigInteger.valueOf(devID);
			// 获取devPhyID
			asnReq.iNeID = BigInteger.valueOf(devInfo.getDevPhyID().intValue());
			asnReq.strNeName = AsnUtil.getBytes(devInfo.getDevName());
			asnReq.strUserName = AsnUtil.getBytes(neUserName);
			// The request bytes are sent as received, not the value encrypted again for the
			// database.
			asnReq.strNePasswd = req.pwd;
			
			// 请求上下文
			asnReqList.addElement(asnReq);
			// The prefix increment happens before the modulo, so the first flush occurs once the
			// 1000th request has been added.
			if (0 == ++ filledNum%BATCH_NUM || filledNum == count) {
				// 调用同步MDP信令
				QAsnDevSwitchAccountRspList asnRspList = new QAsnDevSwitchAccountRspList();
				IMessageSession session = new MdpSessionImpl();
				// A non-zero return code means the whole batch failed, and no per-device responses
				// are read.
				int retCode = session.sendSyncMessage((char)0x94, (byte)0, 0xABCC, asnReqList, asnRspList, TIME_OUT);
				if (0 != retCode) {
					// 转换错误码
					int len = asnReqList.size();
					// The failure is recorded against each request in the batch, using its device
					// ID and the session code.
					for (int j=0; j<len; j++) {
						asnReq = (QAsnDevSwitchAccountReq)asnReqList.get(j);
						ret = new AsnChangeDCUserRet();
						ret.neID = asnReq.iDevID;
						ret.result.isSuccess = false;
						ret.result.retCode = BigInteger.valueOf(retCode);
						rsp.resultList.add(ret);
						TENEUserLoginUtil.writeDeviceOperLog(req.userId.intValue(), ret.neID.intValue(), task,
    	                        retCode, operateDesc);
					}
                }else{
                	//转换错误码
                	QAsnDevSwitchAccountRsp asnRsp = null;
                	int errCode = 0;
					int len = asnRspList.size();
					for (int j=0; j<len; j++) {
						asnRsp = (QAsnDevSwitchAccountRsp)asnRspList.get(j);
						errCode = asnRsp.iErrorCode.intValue();
						// The database is updated only for devices that reported 0, and a save
						// failure replaces that 0 with its own code.
						if(0 == errCode){
							//将用户名录到数据库
							errCode = saveDCUser(asnRsp.iDevID.intValue(),neUserName,encryNEPWD);
						}
						// Successful NEs add nothing to resultList, so an empty list means every
						// NE succeeded.
						if (0 != errCode) {
							ret = new AsnChangeDCUserRet();
							ret.neID = asnRsp.iDevID;
							ret.result.isSuccess = false;
							ret.result.retCode = BigInteger.valueOf(errCode);
							rsp.resultList.add(ret);
						}
						// The log uses the final code, including a code from a failed save.
						TENEUserLoginUtil.writeDeviceOperLog(req.userId.intValue(), asnRsp.iDevID.intValue(), task,
								errCode, operateDesc);
					}
                }
				// The request list is cleared so that the next batch starts empty.
				asnReqList.clear();
				asnRspList.clear();
			}
		}
    }
    
	/**
	 * Stores the DCUser for one device. If a DCUser for that NE already exists, its neUser and
	 * password are modified; otherwise a new one is created. Returns 0 on success, or a fixed code
	 * on VMFException whatever the exception's own code.
	 */
	private int saveDCUser(int devID, String userName, String pwd) {
		int result = 0;
		//创建Context
		Context ctx = new Context(); 
		
		//创建DCUser
		IMOChangeRecord<DCUser> userRecord = ctx.addChangeRecord(DCUser.class);
		DCUser mo = new DCUser(); 
		mo.setDevID(devID);
		mo.setNeUser(userName);
		mo.setPassword(pwd);
		
		try {
			// 同步更新
			Collection<DCUser> users = dao.queryByNeID(DCUser.class,Arrays.asList(new Integer[]{devID}), true);
			// A non-empty query result selects a modify record, and an empty one selects a create
			// record.
			if(!CollectionUtils.isEmpty(users)){
				userRecord.addModify(mo,Arrays.asList(new String[]{"neUser","password"}));
			} else {
				userRecord.addCreate(mo);
			}
			// 入库
			DaoFactory.getInstance().getDefaultVmfDao(ctx).merge(DCUser.class, true);
		} catch(VMFException e) {
			getLogger().error("error message->Fail to update DCUser mo",e);
			result = 0x42031777;
		}
		
		return result;
	}

}
