/*
 * An incremental sync job for one device that carries a target serial number, a target serial time
 * and a trap flag. It always runs IncreSyncTask and never covers a running job. When merged, it
 * keeps the higher target serial number.
 */
package com.huawei.vmf.adapter.framework.syncdata;

import com.huawei.vmf.adapter.framework.syncdata.impl.ISyncTask;
import com.huawei.vmf.adapter.framework.syncdata.impl.IncreSyncTask;

import java.util.List;

/**
* @描述: 表示增量同步任务对象
*/
class IncreSyncNode extends DataSyncProcessNode {

    IncreSyncNode(int devID, List<String> syncFeatureNames, long targetSerial, String targetSerialTime, Boolean increSyncByTrap) {
        super(devID, SyncRequestTypeEnum.INCRE_SYNC, syncFeatureNames, targetSerial, targetSerialTime, false);
        super.setIncreSyncByTrap(increSyncByTrap);
    }

    @Override
    public boolean canCoverInRunningQueue(DataSyncProcessNode syncJob) {
            // Returns false for any job, so a running incremental sync is never covered.
            return false;
        }

    @Override
    public boolean canCoverInWaitQueue(DataSyncProcessNode syncJob) {
        // A waiting incremental job can be covered only by another IncreSyncNode, and only while
        // it is not cancelled.
        return !isCanceled() && syncJob instanceof IncreSyncNode;
    }


    @Override
    public ISyncTask<DataSyncProcessNode> getSyncDataTask() {
        return new IncreSyncTask();
    }

    @Override
    public ISyncTask<DataSyncProcessNode> getSyncDataByNetConfAbility(int ability, boolean hasAbility) {
        return new IncreSyncTask();
    }

    @Override
    public void mergeSyncJob(DataSyncProcessNode mergedSyncJob) {
        // Jobs with different target serial times are not merged; the mismatch is logged and both
        // jobs stay unchanged. equals is called on this job's time, so a null time here throws
        // NullPointerException.
        if (!getTargetSerialTime().equals(mergedSyncJob.getTargetSerialTime())) {
            getLogger().error("INC_SYNC merge IncSync Node, node TargetSerialTime is not same. " +
                    "currentIncreSyncNode={}, mergedIncreSyncJob={}",
                this,mergedSyncJob);
            return;
        }
        super.mergeSyncJob(mergedSyncJob);
        // After the base merge, the larger serial is kept: merging a job at 120 into one at 100
        // leaves 120, and merging one at 90 leaves 100.
        if (mergedSyncJob.getTargetSerialNum() > getTargetSerialNum()) {
            this.setTargetSerialNum(mergedSyncJob.getTargetSerialNum());
        }

    }

}
