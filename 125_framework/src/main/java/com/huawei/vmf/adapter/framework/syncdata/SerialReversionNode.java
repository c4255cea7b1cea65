/*
 * Models a job of request type SERIAL_REVERSION that sets isSycLockNms. Before handing out a
 * full-sync task, it sleeps for the configured serial reversion wait time. It covers running
 * full-sync style jobs and replaces waiting jobs by priority. Its task is FullSyncTask, or an
 * ability-specific task when the transfer method is "manual".
 */
package com.huawei.vmf.adapter.framework.syncdata;

import com.huawei.vmf.adapter.framework.syncdata.impl.FullSyncTask;
import com.huawei.vmf.adapter.framework.syncdata.impl.FullSyncTaskBySync12;
import com.huawei.vmf.adapter.framework.syncdata.impl.FullSyncTaskBySync13;
import com.huawei.vmf.adapter.framework.syncdata.impl.ISyncTask;
import com.huawei.vmf.adapter.framework.syncdata.impl.SyncConfigInfoMgr;

public class SerialReversionNode extends DataSyncProcessNode
{
    SerialReversionNode(int neID)
    {
        super(neID, SyncRequestTypeEnum.SERIAL_REVERSION, null, -1, null, false);
        isSycLockNms = true;
    }

    @Override
    public boolean canCoverInRunningQueue(DataSyncProcessNode syncJob)
    {
        // A canceled job covers nothing; otherwise it covers running ManualFullSyncNode,
        // SerialReversionNode and FullSyncNode jobs.
        return !isCanceled()
                && (syncJob instanceof ManualFullSyncNode
                        || syncJob instanceof SerialReversionNode
                        || syncJob instanceof FullSyncNode);
    }

    @Override
    public boolean canCoverInWaitQueue(DataSyncProcessNode syncJob)
    {
        return !isCanceled() && canCoverByPriority(syncJob);
    }

    @Override
    public ISyncTask<DataSyncProcessNode> getSyncDataTask()
    {
        // 等待配置的时间后再执行全同步
        try
        {
            // The sleep blocks the calling thread, and a new FullSyncStateListener is added after
            // the wait on each call.
            Thread.sleep(SyncConfigInfoMgr.getInstance().getSerialReversionSyncWaitTime());
            addProgressListener(new FullSyncStateListener());
            return new FullSyncTask();
        }
        catch (InterruptedException e)
        {
            // An interrupted wait returns null instead of a task.
            getLogger().warn("serial reversion synchronize wait was interrupted, job=" + this, e);
            return null;
        }
    }

    @Override
    public ISyncTask<DataSyncProcessNode> getSyncDataByNetConfAbility(int ability, boolean isHaveAbility)
    {

        // Abilities other than 4194304 and 16777216 go through getSyncDataTask, which also waits.
        // So every path that returns a task sleeps exactly once.
        if (ability != 4194304 && ability != 16777216)
        {
            return getSyncDataTask();
        }

        // Without the ability or with a transfer method other than "manual", the code falls to
        // getSyncDataTask below.
        if (isHaveAbility && "manual".equals(SyncConfigInfoMgr.getInstance().getSyncTransferMethod()))
        {
            // 等待配置的时间后再执行全同步
            try
            {
                Thread.sleep(SyncConfigInfoMgr.getInstance().getSerialReversionSyncWaitTime());
                addProgressListener(new FullSyncStateListener());
                if (ability == 4194304)
                {
                    return new FullSyncTaskBySync12();
                }
                return new FullSyncTaskBySync13();
            }
            catch (InterruptedException e)
            {
                getLogger().warn("serial reversion synchronize wait was interrupted, job=" + this, e);
                return null;
            }
        }

        return getSyncDataTask();
    }

    @Override
    public boolean isFullSyncJob()
    {
        return true;
    }

    @Override
    public boolean isUpdateDevSyncStatus()
    {
        return true;
    }

}
