/*
 * Runs a clear-all-alarms action on the LLDP feature for each NE in the request and reports a
 * result row per NE, writing an operation log entry for every row. executeTask queues one
 * Alarmlinkdetect action per NE on a shared DefaultMOService and executes them together. The
 * per-MO error infos then decide the rows. After an exception, or when any error info exists, rows
 * come only from that map; when the map is empty, every requested NE gets a success row.
 * writeLogForClearDyingGaspAlarm looks up each NE's name through IDeviceService and writes the log
 * with fixed object IDs.
 */
package com.huawei.vmf.adapter.alarm.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.vmf.adapter.alarm.Activator;
import com.huawei.vmf.adapter.alarm.asn.AsnCheckNEDataReq;
import com.huawei.vmf.adapter.alarm.asn.AsnCheckNEDataRsp;
import com.huawei.vmf.adapter.alarm.asn.AsnCheckNEDataRspSeqOfSeq;
import com.huawei.vmf.adapter.alarm.common.AlarmCommon;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.WriteLog;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.schema.ActionSchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.fm.model.Alarmlinkdetect;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.math.BigInteger;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 任务描述：异步接口：取消设备请求告警
 */

public class ClearDyingGaspAlarmTask extends AbstractQTask<AsnCheckNEDataReq, AsnCheckNEDataRsp> {
	/**
	 * logger name
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(ClearDyingGaspAlarmTask.class);
	// 告警日志操作对象ID
	private static int OBJECTTID = 20;
	// 告警日志操作对象子ID
	private static int OBJECTSTID = 200;

	/**
	 * 构造函数
	 */
	protected ClearDyingGaspAlarmTask() {
	}

	/**
	 * A null req returns with rsp untouched; otherwise resultList gets one row per reported NE and
	 * errorCode holds the overall outcome.
	 */
	@Override
	protected void executeTask(AsnCheckNEDataReq req, AsnCheckNEDataRsp rsp, Task task) {
		if (null == req) {
			LOGGER.error("ClearDyingGaspAlarmTask setOp failed, req=null !");
			return;
		}
		// 根据token来获取用户登录数据
		String strToken = task.getMsg().mheader.getTokenString();
		// The user ID from the message token and the command code from the same header go into
		// every log entry.
		int userID = AlarmCommon.getUserIDFromToken(strToken);
		MSGPacketExt msgExt = task.getMsg();
		MSGHead mheader = msgExt.mheader;
		int cmdID = mheader.cmdCode;
		IMOService moService = new DefaultMOService();
		// Each element of neidList must be a BigInteger; it is narrowed to int for the action
		// context.
		for (Object neid : req.neidList) {
			BigInteger neID = (BigInteger) neid;
			ActionSchemaTranslatorContext actionContext = new ActionSchemaTranslatorContext(neID.intValue());
			Alarmlinkdetect mo = new Alarmlinkdetect();
			// The clear action is carried by setting clearAllAlarm to an empty string.
			mo.setClearAllAlarm("");
			actionContext.addAction(FeatureName.LLDP, mo);
			// All jobs go on one service, so a single execute call covers every NE.
			moService.addActionJob(actionContext);
		}
		try {
			moService.execute();
		} catch (VMFException e) {
			LOGGER.error(e.getErrorMessage());
			// Even after an exception, the per-MO error infos are read so that NEs with a known
			// outcome still get rows; each key is cast to Alarmlinkdetect.
			Map<VmfMO, ErrorInfo> map = moService.getAllErrorInfos();
			for (Map.Entry<VmfMO, ErrorInfo> subError : map.entrySet()) {
				Alarmlinkdetect mo = (Alarmlinkdetect) subError.getKey();
				ErrorInfo err = subError.getValue();
				// Entries missing the MO, the error or the device ID are skipped and get neither a
				// row nor a log entry.
				if (null == mo || null == err || null == mo.getDevID()) {
					continue;
				}
				AsnCheckNEDataRspSeqOfSeq asnCheckNEDataRsp = new AsnCheckNEDataRspSeqOfSeq();
				asnCheckNEDataRsp.neID = BigInteger.valueOf(mo.getDevID());
				// A row counts as a success only when its error code is 0.
				asnCheckNEDataRsp.errorCode.isSuccess = (0 == err.getErrorCode()) ? true : false;
				asnCheckNEDataRsp.errorCode.retCode = BigInteger.valueOf(err.getErrorCode());
				rsp.resultList.add(asnCheckNEDataRsp);
				writeLogForClearDyingGaspAlarm(userID, cmdID, asnCheckNEDataRsp, task);
			}
			// The overall result is a failure carrying the exception's code, even if some rows
			// succeeded.
			rsp.errorCode.isSuccess = false;
			rsp.errorCode.retCode = BigInteger.valueOf(e.getErrorCode());
			return;
		}
		Map<VmfMO, ErrorInfo> map = moService.getAllErrorInfos();
		// When any error info exists, only the NEs in the map get rows; requested NEs absent from
		// it get none.
		if (map.size() != 0) {
			for (Map.Entry<VmfMO, ErrorInfo> subError : map.entrySet()) {
				Alarmlinkdetect mo = (Alarmlinkdetect) subError.getKey();
				ErrorInfo err = subError.getValue();
				if (null == mo || null == err || null == mo.getDevID()) {
					continue;
				}
				AsnCheckNEDataRspSeqOfSeq asnCheckNEDataRsp = new AsnCheckNEDataRspSeqOfSeq();
				asnCheckNEDataRsp.neID = BigInteger.valueOf(mo.getDevID());
				asnCheckNEDataRsp.errorCode.isSuccess = (0 == err.getErrorCode()) ? true : false;
				asnCheckNEDataRsp.errorCode.retCode = BigInteger.valueOf(err.getErrorCode());
				rsp.resultList.add(asnCheckNEDataRsp);
				writeLogForClearDyingGaspAlarm(userID, cmdID, asnCheckNEDataRsp, task);
			}
		} else {
			// With no errors, every NE in the list gets a success row and a log entry.
			for (Object neid : req.neidList) {
				AsnCheckNEDataRspSeqOfSeq asnCheckNEDataRsp = new AsnCheckNEDataRspSeqOfSeq();
				asnCheckNEDataRsp.neID = (BigInteger) neid;
				asnCheckNEDataRsp.errorCode.isSuccess = true;
				asnCheckNEDataRsp.errorCode.retCode = BigInteger.valueOf(0);
				rsp.resultList.add(asnCheckNEDataRsp);
				writeLogForClearDyingGaspAlarm(userID, cmdID, asnCheckNEDataRsp, task);
			}
		}
		// 把结果填充到rsp中
		rsp.errorCode.isSuccess = true;
		rsp.errorCode.retCode = BigInteger.valueOf(0);
	}

	/**
	 * 写告警日志
	 * @param userID int
	 * @param cmdID int
	 * @param asnCheckNEDataRsp  AsnCheckNEDataRspSeqOfSeq
	 * @param task Task
	 */
	protected void writeLogForClearDyingGaspAlarm(int userID, int cmdID, AsnCheckNEDataRspSeqOfSeq asnCheckNEDataRsp,
			Task task) {
		// The name starts empty so that both a failed lookup and an empty result fall back to the
		// alarmmodule resource string.
		String devName = "";
		try {
			IDeviceService service = (IDeviceService) Activator.getService(IDeviceService.class);
			devName = service.getDevNameByID(asnCheckNEDataRsp.neID.intValue());
		} catch (VMFException e) {
			getLogger().error("can't get devName, use alarmmodule instead." + e.getErrorMessage());
			// When the device service throws, the alarmmodule string is used in place of the
			// device name.
			devName = WriteLog.getString("alarmmodule");
		}
		if (devName.isEmpty()) {
			devName = WriteLog.getString("alarmmodule");
		}
		String operateObject = WriteLog.getString("alarmmodule");
		String devNameRes = WriteLog.getString("devname");
		// The description joins the devname resource string with the resolved name.
		String operateDesc = devNameRes + devName;
		// The row's retCode becomes the log's result code, and the level is 0 for a success row or
		// 2 for a failure.
		WriteLog.writeLog(userID, cmdID, asnCheckNEDataRsp.errorCode.retCode.intValue(),
				asnCheckNEDataRsp.errorCode.isSuccess ? 0 : 2, task, OBJECTTID, OBJECTSTID, operateObject, operateDesc);
	}
}
