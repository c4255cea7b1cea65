/*
 * Contract for NE data-management transactors: prepare binds the NE and progress manager, then
 * transact, commit or rollback carry out the operation; commit reports per-NE errors.
 */
package com.huawei.trans.datamgr.handler;

import com.huawei.core.util.errinfo.ErrInfoReturn;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.exception.NemgrException;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;

public interface TEDMTransactorIF {
	
	/**
	 * 任务初始化处理接口
	 */
	public Result<?> prepare(TETransNE neobj, TETaskProgressMgr missionHandler);

	/**
	 * 任务执行定制
	 */
	public Result<?> transact();

	/**
	 * 提交操作
	 */
	public ErrInfoReturn commit() throws NemgrException;

	/**
	 * 回滚操作
	 */
	public Result<?> rollback();
	
	/**
	 * Sync-status callback for an NE; BackupNEDatabaseHandler leaves it empty.
	 */
	public void refreshDeviceSyncStatus(int neID, boolean isUSP, String refreshSyncStatus);
	
}
