/*
 * Backs up an NE's configuration by queuing one copy-config job from RDB to STARTUP and running it
 * through CopyConfigService, sending progress notices at 20, 80 and 90 percent. prepare copies the
 * device ID, mission ID and operation type from the NE and the request, so it must run before
 * commit, which also reads neobj's name when the copy fails. commit returns the outcome as an
 * ErrInfoReturn, while doTransact repeats the same steps and discards the result. transact and
 * rollback do nothing and report success.
 */
package com.huawei.trans.datamgr.handler;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errinfo.ErrInfo;
import com.huawei.core.util.errinfo.ErrInfoReturn;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.exception.NemgrException;
import com.huawei.trans.asn.config.configdatamgnt.AsnCfgDMCfgMgrSubTaskReq;
import com.huawei.trans.asn.config.configdatamgnt.AsnCfgDMCfgMgrSubTaskRsp;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.trans.devadp.task.AbstractNECfgItemTask;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.CopyConfigObj;
import com.huawei.vmf.adapter.framework.service.CopyConfigService;
import com.huawei.vmf.netconf.common.service.TargetType;

public class BackupNEDatabaseHandler extends AbstractNECfgItemTask implements TEDMTransactorIF {
	private TETransNE neobj;
	private AsnCfgDMCfgMgrSubTaskReq taskreq;
	private AsnCfgDMCfgMgrSubTaskRsp taskrsp;
	
	private TETaskProgressMgr progressMgr = null;

	/**
	 * Stores the request and the response, and puts the task into the field inherited from
	 * AbstractNECfgItemTask.
	 */
	public BackupNEDatabaseHandler(AsnCfgDMCfgMgrSubTaskReq req, AsnCfgDMCfgMgrSubTaskRsp rsp, Task task) {
		this.taskreq = req;
		this.taskrsp = rsp;
		this.task = task;
	}

	@Override
	protected void doTransact(AsnCfgDMCfgMgrSubTaskReq req, AsnCfgDMCfgMgrSubTaskRsp rsp) {
		CopyConfigObj cfgObj = getCopyCfgObj(getDevID());
		// Progress runs 20, then 80 after a successful execute, then 90; if execute throws, 80 is
		// skipped.
		sendNotifyMsg(getDevID(), getOperType(), null, OPERATION_NE_DATA_BACKUP, 20, queryFromDB);
		sendCopyConfigCmd(cfgObj);
		sendNotifyMsg(getDevID(), getOperType(), null, OPERATION_NE_DATA_BACKUP, 90, queryFromDB);
	}

	/**
	 * The error code ends up as the code of the last entry in the service's error list, after a
	 * caught VMFException has been appended to it; with no errors the SUCESS result is returned
	 * unchanged.
	 */
	private Result<Object> sendCopyConfigCmd(CopyConfigObj cfgObj) {
		CopyConfigService service = new CopyConfigService();
		service.addCopyConfigJob(cfgObj);
		Result<Object> result = Result.SUCESS();
		try {
			service.execute();
			sendNotifyMsg(getDevID(), getOperType(), null, OPERATION_NE_DATA_BACKUP, 80, queryFromDB);
		} catch (VMFException e) {
			ErrorInfo err = new ErrorInfo(e.getErrorCode(), e.getErrorMessage());
			service.getErrorInfos().add(err);
			getLogger().error("Error message-> fail to excute copy-config action", e);
			result.setErrcode(err.getErrorCode());


		}
		// Errors are handed to the inherited state before the loop, so the caller's error list
		// matches what set the result code.
		setErrorInfos(service.getErrorInfos());
		for (ErrorInfo errinfo : service.getErrorInfos()) {
			result.setErrcode(errinfo.getErrorCode());
		}
		return result;
	}

	private CopyConfigObj getCopyCfgObj(int devID) {
		CopyConfigObj cfgObj = new CopyConfigObj(TargetType.RDB, TargetType.STARTUP);
		cfgObj.setDevID(devID);
		return cfgObj;
	}

	@Override
	public ErrInfoReturn commit() throws NemgrException {
		CopyConfigObj cfgObj = this.getCopyCfgObj(getDevID());
		sendNotifyMsg(getDevID(), getOperType(), null, OPERATION_NE_DATA_BACKUP, 20, queryFromDB);
		Result<?> result = sendCopyConfigCmd(cfgObj);
		sendNotifyMsg(getDevID(), getOperType(), null, OPERATION_NE_DATA_BACKUP, 90, queryFromDB);
		ErrInfoReturn errInfo = new ErrInfoReturn();
        // Starts at 0 and is overwritten only when the copy result reports failure, with one
        // ErrInfo naming the NE.
        errInfo.setErrcode(0);
        if(result.isFailed()){
        	errInfo.setErrcode(result.getErrcode());
            errInfo.addErrInfo(new ErrInfo(neobj.getName(), result
                    .getErrcode()));
        }
		return errInfo;
	}

	@Override
	public Result<?> prepare(TETransNE neobj, TETaskProgressMgr progressMgr) {
		this.neobj = neobj;
		this.progressMgr = progressMgr;
		// Later notices and the copy object read the device ID set here, so they target this NE.
		setDevID(this.neobj.getNEID());
		setMissionID(taskreq.missionID);
		setOperType(taskreq.operationType);
		
		return Result.SUCESS();
	}

	private static final int OPERATION_NE_DATA_BACKUP = 0x10006;// 0x10006 设备数据备份


	@Override
	public Result<?> rollback() {
		return Result.SUCESS();
	}

	@Override
	public Result<?> transact() {
		return Result.SUCESS();
	}

	@Override
	public void refreshDeviceSyncStatus(int neID, boolean isUSP, String cfgStatus) {
	}


}
