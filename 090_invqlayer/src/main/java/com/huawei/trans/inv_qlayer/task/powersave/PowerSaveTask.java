/*
 * Binds four power-saving commands to task classes, using the cmdCode in each @TaskDes on task
 * manager 1. The three query handlers build a fresh task and run it on the request and response.
 * The set handler first fills in the user ID and checks permission per NE. It moves denied NEs
 * from the request into the response, so only permitted ones reach SetNeSaveModeTask.
 */
package com.huawei.trans.inv_qlayer.task.powersave;

import com.huawei.commextend.frameutil.TokenUtil;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.communicate.util.UserInfo;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.trans.asn.config.power.AsnNEPowerSave;
import com.huawei.trans.asn.config.power.AsnQueryCPPowerReq;
import com.huawei.trans.asn.config.power.AsnQueryCPPowerRsp;
import com.huawei.trans.asn.config.power.AsnQueryNePowSaveReq;
import com.huawei.trans.asn.config.power.AsnQueryNePowerRsp;
import com.huawei.trans.asn.config.power.AsnQueryPowConsumptReq;
import com.huawei.trans.asn.config.power.AsnQueryPowConsumptRsp;
import com.huawei.trans.asn.config.power.AsnSetNePowSaveReq;
import com.huawei.trans.asn.config.power.AsnSetNePowSaveRsp;
import com.huawei.trans.inv_qlayer.servicemgr.TEServiceCenter;
import com.huawei.trans.util.fservice.security.service.IOperCmdService;

import java.math.BigInteger;

/**
 * 节能任务入口
 */
public final class PowerSaveTask {

	/**
	 * retCode given to each NE that fails the permission check in OnSetNeSaveMode.
	 */
	private final static int TE_ERR_USER_NO_ACCESS_RIGHT = 0x41017851;// 操作用户无权限

	/** 节能管理。 查询NE功耗信息。 */
	@TaskDes(taskmgrID = 1, cmdCode = 0x202481)
	public void OnQueryNePowerConsumpt(AsnQueryPowConsumptReq req, AsnQueryPowConsumptRsp rsp, Task task) {
		QueryNePowerConsumptTask t = new QueryNePowerConsumptTask();
		t.execute(req, rsp, task);

	}

	/** 节能管理。 查询CP功耗信息。 */
	@TaskDes(taskmgrID = 1, cmdCode = 0x202480)
	public void OnQueryCpPowerConsumpt(AsnQueryCPPowerReq req, AsnQueryCPPowerRsp rsp, Task task) {
		QueryCpPowerConsumptTask t = new QueryCpPowerConsumptTask();
		t.execute(req, rsp, task);

	}

	/** 节能管理。 查询NE节能模式。 */
	@TaskDes(taskmgrID = 1, cmdCode = 0x2126D9)
	public void OnQueryNeSaveMode(AsnQueryNePowSaveReq req, AsnQueryNePowerRsp rsp, Task task) {
		QueryNeSaveModeTask t = new QueryNeSaveModeTask();
		t.execute(req, rsp, task);

	}

	/** 节能管理。 设置NE节能模式。 */
	@TaskDes(taskmgrID = 1, cmdCode = 0x2126DA)
	public void OnSetNeSaveMode(AsnSetNePowSaveReq req, AsnSetNePowSaveRsp rsp, Task task) {
		IOperCmdService authoritor = TEServiceCenter.getOperCmdService();
		// Matches the cmdCode on this method's @TaskDes and is passed to authorize as the
		// permission point.
		int cmdID = 0x2126DA;
		String strToken = task.getMsg().mheader.getTokenString();
		UserInfo userInfo = TokenUtil.getUserInfo(strToken);
		// Uses the user from the message token when it resolves, and falls back to TaskContext
		// otherwise.
		if (null != userInfo) {
			req.userID = userInfo.getUserID();
		} else {
			req.userID = TaskContext.getUserID();
		}
		int size = req.nePowerSaveList.size();
		for (int i = 0; i < size; i++) {
			AsnNEPowerSave asnNePowerSave = (AsnNEPowerSave) req.nePowerSaveList.get(i);
			Result<Boolean> resultAu = authoritor.authorize(task.getMsg().mheader.getTokenString(),
					asnNePowerSave.neID, cmdID, true);// 此处只根据权限点判断，某一细项的权限点是否具备
			// An unsuccessful authorize call counts as a denial, just like a false answer.
			if (!resultAu.isSucess() || !(Boolean) resultAu.getResultObj()) {
				asnNePowerSave.result.isSuccess = false;
				asnNePowerSave.result.retCode = BigInteger.valueOf(TE_ERR_USER_NO_ACCESS_RIGHT);
				// 对于失败的NE，将其存放在rsp中，并从req中移除该NE
				rsp.nePowerSaveList.add(asnNePowerSave);
				// Removal shifts later entries left, so i and size both drop by one. With [A, B,
				// C] and B denied at i=1, the list becomes [A, C], i is 1 again after the loop
				// increment, and C is checked against size 2.
				req.nePowerSaveList.remove(i);
				i--;
				size--;
			}
		}
		SetNeSaveModeTask t = new SetNeSaveModeTask();
		t.execute(req, rsp, task);
	}

}
