/*
 * Handles a request to resynchronize current alarms for a list of NE IDs. Each ID is synced one at
 * a time through syncActiveAlarmTask. A per-NE entry carrying the ID, the cached device name and
 * the success flag or error code is appended to rsp, and an operation log is written for devices
 * found in the device cache. The task itself always returns success; failures appear only in the
 * per-NE entries.
 */
package com.huawei.core.alarm.intersender.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.alarm.intersender.syncalarm.syncActiveAlarmTask;
import com.huawei.core.util.commonconst.LogConstants;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.operateterminalip.GetTerminalIP;
import com.beldatra.imap.common.asn1.common.create.AsnEmfCltToSvrExecAlmSyncStruct;
import com.huawei.network.qasn.asn1alarmdefinition.AsnSynNEAlmReq;
import com.huawei.network.qasn.asn1alarmdefinition.AsnSynNEAlmRet;
import com.huawei.network.qasn.asn1alarmdefinition.AsnSynNEAlmRetList;
import com.huawei.network.qasn.asnutil.AsnIntList;
import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.vmf.adapter.common.utilty.WriteLog;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;

import java.math.BigInteger;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;


/**
 * IMAP同步当前告警的逻辑：按网元ID列表逐个同步网元告警，并记录操作日志。<br>
 */
public class ImapActiveNEAlarmSyncTask extends TEAbstractTaskHandler<AsnSynNEAlmReq, AsnSynNEAlmRetList> {

   
   	String operLogObj;

	public ImapActiveNEAlarmSyncTask(int cmdcode){
		super(cmdcode);
	}

    private static final Logger logger = LoggerFactory.getLogger(ImapActiveNEAlarmSyncTask.class);


 
    @Override
    protected  Result<?> executeTask(AsnSynNEAlmReq req, AsnSynNEAlmRetList rsp, Task task) {

    	AsnEmfCltToSvrExecAlmSyncStruct oAsnAlmSyn = new AsnEmfCltToSvrExecAlmSyncStruct();
    	oAsnAlmSyn.uUserID = req.userID;
        AsnIntList lstInDevID = req.objList;
		int devSize = lstInDevID.size();
		for (int i = 0; i < devSize; i++) {
			Object intDevID = (Object) lstInDevID.get(i);
			// The element's string form is parsed as a decimal integer, so a non-numeric element
			// throws NumberFormatException. The intValue() calls below keep only the low 32 bits.
			BigInteger bDevID = new BigInteger(intDevID + "");
			AsnSynNEAlmRet oAsnSynNEAlmRet = new AsnSynNEAlmRet();
			oAsnSynNEAlmRet.neID = bDevID;
			//网元名称
	 		DevSysInfo devInfo = TEDeviceCache.getInstance().getDevice(bDevID.intValue());
	 		// A device missing from the cache gets no name in objTreeData and no log entry. The
	 		// name is encoded with the platform default charset.
	 		if (null != devInfo)
				oAsnSynNEAlmRet.objTreeData = devInfo.getDevName().getBytes();
			AsnSingleReturn oAsnSingleReturn = new AsnSingleReturn();

	        // 同步网元告警
			syncActiveAlarmTask  sync = new  syncActiveAlarmTask(); 
			Result<Integer> result = sync.syncNEAlarm(bDevID.intValue());
			// Any nonzero error code marks the NE as failed and is copied into retCode; on success
			// retCode is left unset.
			if (result.getErrcode()!=0) {
                oAsnSingleReturn.isSuccess = false;
                oAsnSingleReturn.retCode = BigInteger.valueOf(result.getErrcode());
            } else {
                oAsnSingleReturn.isSuccess = true;
            }
			oAsnSynNEAlmRet.retStru = oAsnSingleReturn;
			rsp.add(oAsnSynNEAlmRet);

		    //对于缓存中存在的设备，记录操作日志
			if(Objects.nonNull(devInfo))
				   writeLog(result, task,req.userID.intValue(),devInfo.getDevName());

		}
		return Result.SUCESS();
    }

	/**
	 * Picks the English description when the system language is exactly "en" and the Chinese one
	 * otherwise. operateResult is 0 on success and 2 when the result reports failure. The terminal
	 * IP is taken from the request message header.
	 */
	private void writeLog(Result<?> result,Task task,int userId,String devName){
	 	String operateDesc ="";
		if ( "en".equals(TESysManagerBean.getInstance().getlanguage())){ 
		   operateDesc = "Synchronize NE Current Alarms";
		} else {
		   operateDesc = "同步网元当前告警";
		} 
		int operateResult = 0;
		if (result.isFailed()) {
			operateResult = 2;
		}
	WriteLog.writeLog(userId,task.getMsg().getCmdCode(),result.getErrcode(),operateResult,GetTerminalIP.getOperatorTerminalIPByMhead(task.getMsg().mheader), LogConstants.OT_DEV_TRANSMIT,LogConstants.ST_TM_DEVICEMGR, devName,operateDesc);
	}

	protected void writeOperLog(Result<?> result, Task task) {

	}

}
