/*
 * Models a job of request type SERIAL_SYNC. It always runs SerialSyncTask, whatever the NETCONF
 * ability, and never replaces a running job. It is forced to execute and does not update retry
 * counts.
 */
package com.huawei.vmf.adapter.framework.syncdata;

import com.huawei.vmf.adapter.framework.syncdata.impl.ISyncTask;
import com.huawei.vmf.adapter.framework.syncdata.impl.SerialSyncTask;

class SerialSyncNode extends DataSyncProcessNode
{
    SerialSyncNode(int neID)
    {
        super(neID, SyncRequestTypeEnum.SERIAL_SYNC, null, -1, null, false);
    }

    @Override
    public boolean canCoverInRunningQueue(DataSyncProcessNode syncJob)
    {
        return false;
    }

    @Override
    public boolean canCoverInWaitQueue(DataSyncProcessNode syncJob)
    {
        // Only a non-canceled node covers, and only another waiting SerialSyncNode.
        return !isCanceled() && syncJob instanceof SerialSyncNode;
    }

    @Override
    public ISyncTask<DataSyncProcessNode> getSyncDataTask()
    {
        return new SerialSyncTask();
    }

    @Override
    public boolean needUpdateRetryTimes()
    {
        return false;
    }

    @Override
    public ISyncTask<DataSyncProcessNode> getSyncDataByNetConfAbility(int ability, boolean isHaveAbility)
    {
        return getSyncDataTask();
    }

    @Override
    public boolean isForceExecute()
    {
        return true;
    }
}
