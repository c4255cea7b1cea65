/*
 * An eagerly created singleton queue for sync request jobs, which tells its SinglePriorityQueueMgr
 * base that queued jobs may be canceled.
 */
package com.huawei.vmf.adapter.framework.syncdata.scheduler;

public class SyncDataRequestQueueMgr extends SinglePriorityQueueMgr {
	private static SyncDataRequestQueueMgr instance = new SyncDataRequestQueueMgr();
	
	private SyncDataRequestQueueMgr(){}

	public static SyncDataRequestQueueMgr getInstance() {
		return instance;
	}

	@Override
	protected boolean supportCancelSyncJob() {
		return true;
	}
}
