/*
 * Sends a task progress (gauge) notification for one NE, filling an AsnGuageNotify with the
 * mission id from the shared TETaskProgressMgr plus the NE name, NE id, item id and percentage. It
 * sends it with the gauge notify command code over a new MDP session. When the progress manager
 * holds the message head of the request that started the task, the notification is addressed back
 * to that sender's desk and process.
 */
package com.huawei.trans.datamgr.notify;

import com.huawei.communicate.core.MSGHead;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.network.qasn.asnutil.AsnGuageNotify;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.trans.common.util.TECommonUtils;
import com.huawei.vmf.adapter.common.exception.MdpCommunicationException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MSGCommon;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;

import java.math.BigInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TENotifyTaskProgress {
	private TETaskProgressMgr progressTaskmgr;

	private static final Logger logger = LoggerFactory.getLogger(TENotifyTaskProgress.class);
	
	
	public TENotifyTaskProgress(TETaskProgressMgr progressMgr){
		progressTaskmgr = progressMgr;
	}
	
	//任务进度通知命令码
	public static  final int TECMDCODE_DM_GAUGENOTIFY = 0x203106;  
	
    /**
     * Synchronized on the instance, so callers sharing one object send their notifications one at
     * a time.
     */
    public synchronized void sendNotifyMsg(int neId,String strDetail,int ulID,int ulPercent) {
    	logger.error("enter sendNotifyMsg ");
    	AsnGuageNotify asnNotify = new AsnGuageNotify();
    	
    	// If reading the mission id throws for any reason, the method returns without sending a
    	// notification.
    	try{
    		asnNotify.missionID = BigInteger.valueOf(progressTaskmgr.getMissionID());//系统任务ID
    	}catch(Exception e){
    		logger.error("enter sendNotifyMsg:missionID NULL!");  
    		return ;
    	}
    	
    	// The task name stays an empty string when no DevSysInfo is found for neId.
    	String neName = "";
    	DevSysInfo devSysInfo=TECommonUtils.getDevSysInfo(neId);
		if(null != devSysInfo){
			neName = devSysInfo.getDevName();
		}
    	asnNotify.taskName = AsnUtil.getBytes(neName);	
        asnNotify.neID = BigInteger.valueOf(neId);  
        asnNotify.operType = AsnUtil.getBytes("");  
        asnNotify.ulItemID = BigInteger.valueOf(ulID);  //任务的细节标识号
        asnNotify.ulPercent = BigInteger.valueOf(ulPercent);  //进度
        
        // 消息头
        MSGHead head = MSGCommon.getMSGHead('\u0bbb', (byte)0, TECMDCODE_DM_GAUGENOTIFY);
        // Without a stored task head, the header keeps the receiver fields set by getMSGHead.
        if( progressTaskmgr.getTaskMsgHead()!=null){
	        head.receiverDeskID = progressTaskmgr.getTaskMsgHead().senderDeskID;//回送给发起任务的客户端
	        head.receiverProcHandle = progressTaskmgr.getTaskMsgHead().senderProcHandle;//回送给发起任务的客户端
        }
        // 发送异步上报消息
        IMessageSession session = new MdpSessionImpl();
        // A send failure is only logged, and the caller is not told.
        try {
            session.sendNotification(head, asnNotify);
        } catch (MdpCommunicationException e) {
        	logger.error("Error message->" + "fail to send notification to client");
        }
    }    
}
