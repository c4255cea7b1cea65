/*
 * Full-sync job for one device and a list of features. It passes fixed -1L, null and false to the
 * base constructor, reports that it can cover any running job, defers to canCoverByPriority for
 * waiting jobs, and runs as a new FullSyncTask.
 */
package com.huawei.nglct.l3vpn.sync;

import com.huawei.vmf.adapter.framework.syncdata.DataSyncProcessNode;
import com.huawei.vmf.adapter.framework.syncdata.SyncRequestTypeEnum;
import com.huawei.vmf.adapter.framework.syncdata.impl.FullSyncTask;
import com.huawei.vmf.adapter.framework.syncdata.impl.ISyncTask;

import java.util.List;

public class TETransFullSyncNode extends DataSyncProcessNode {
    
    public TETransFullSyncNode(int devID, List<String> syncFeatureNames) {
        super(devID, SyncRequestTypeEnum.FULL_SYNC, syncFeatureNames, -1L, null, false);
    }
    
    public boolean canCoverInRunningQueue(DataSyncProcessNode syncJob) {
        return true;
    }
    
    public boolean canCoverInWaitQueue(DataSyncProcessNode syncJob) {
        return canCoverByPriority(syncJob);
    }
    
    public ISyncTask<DataSyncProcessNode> getSyncDataTask() {
        return (ISyncTask) new FullSyncTask();
    }
    
    public ISyncTask<DataSyncProcessNode> getSyncDataByNetConfAbility(int netConfAbility, boolean isPeriodTask) {
        // Returns null for every ability and period flag, so callers get no ability-specific task
        // from this node.
        return null;
    }

}
