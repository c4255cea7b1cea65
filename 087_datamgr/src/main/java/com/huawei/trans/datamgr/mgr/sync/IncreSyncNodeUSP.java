/*
 * Represents one queued USP incremental sync job for a device, carrying the target serial number
 * the job must reach. The sync framework asks the node whether it can absorb other jobs and merges
 * absorbed jobs by keeping the highest target serial. For the actual work it gets an
 * IncreSyncTaskUSP, which reads the node's device ID, target serial and cancel flag.
 */
package com.huawei.trans.datamgr.mgr.sync;

import com.huawei.vmf.adapter.framework.syncdata.DataSyncProcessNode;
import com.huawei.vmf.adapter.framework.syncdata.SyncRequestTypeEnum;
import com.huawei.vmf.adapter.framework.syncdata.impl.ISyncTask;

import java.util.List;

class IncreSyncNodeUSP extends DataSyncProcessNode {
	
	IncreSyncNodeUSP(int devID, List<String> syncFeatureNames,long targetSerialNum,String cfgTime, Boolean increSyncByTrap){
		super(devID, SyncRequestTypeEnum.INCRE_SYNC, syncFeatureNames,targetSerialNum,cfgTime, false);
		super.setIncreSyncByTrap(increSyncByTrap);
		// The base job is always created with a null feature list, whatever syncFeatureNames
		// holds.
		super.createIncrSyncJobUSP(devID, null, targetSerialNum, cfgTime, increSyncByTrap);
	}

	/**
	 * Returns false for every job, so a job that is already running is never covered by this node.
	 */
	public boolean canCoverInRunningQueue(DataSyncProcessNode syncJob) {
		return false;
	}

	/**
	 * Only a node that is not cancelled covers another waiting job, and only when that job is also
	 * an IncreSyncNodeUSP.
	 */
	public boolean canCoverInWaitQueue(DataSyncProcessNode syncJob) {
		if(this.isCanceled() == true){
			return false;
		}
		
		if(syncJob instanceof IncreSyncNodeUSP == false){
			return false;
		}
		
		return true;
	}

	public ISyncTask<DataSyncProcessNode> getSyncDataTask() {
		return new IncreSyncTaskUSP();
	}
	
	public ISyncTask<DataSyncProcessNode> getSyncDataByNetConfAbility(int devID, boolean isOpenNetconfPlatform){
		return new IncreSyncTaskUSP();
	}

	@Override
	protected DataSyncProcessNode createIncrSyncJobUSP(int devID, List<String> syncFeatureLst,
			long targetSerialNum, String cfgTime, Boolean increSyncByTrap) {
		super.createIncrSyncJobUSP(devID, syncFeatureLst, targetSerialNum, cfgTime, increSyncByTrap);
		return new IncreSyncNodeUSP(devID, syncFeatureLst, targetSerialNum, cfgTime, increSyncByTrap);
	}

	@Override
	public void mergeSyncJob(DataSyncProcessNode mergedSyncJob){
	    super.mergeSyncJob(mergedSyncJob);
	    // Keeps the larger target. For example, this=120 and merged=150 gives 150, while 150
	    // merged into 200 stays 200, so one run reaches the newest serial.
	    if(mergedSyncJob.getTargetSerialNum() > this.getTargetSerialNum()){
	        this.setTargetSerialNum(mergedSyncJob.getTargetSerialNum());
	    }
	}
}
