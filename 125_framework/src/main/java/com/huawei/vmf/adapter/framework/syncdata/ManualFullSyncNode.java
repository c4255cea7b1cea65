/*
 * Models a manual full-sync job for the device identified by neID. The constructor sets
 * isSycLockNms and isFullSyc and attaches a FullSyncStateListener for progress. The queue
 * overrides let the job replace waiting jobs by priority. getSyncDataByNetConfAbility picks the
 * task that runs it: the ISyncDataTaskMediator extend point on EQX transport, an ability-specific
 * task when the transfer method is "manual", and FullSyncTask otherwise.
 */
package com.huawei.vmf.adapter.framework.syncdata;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.Activator;
import com.huawei.vmf.adapter.framework.syncdata.impl.FullSyncTask;
import com.huawei.vmf.adapter.framework.syncdata.impl.FullSyncTaskBySync12;
import com.huawei.vmf.adapter.framework.syncdata.impl.FullSyncTaskBySync13;
import com.huawei.vmf.adapter.framework.syncdata.impl.ISyncTask;
import com.huawei.vmf.adapter.framework.syncdata.impl.SyncConfigInfoMgr;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;
import com.huawei.vmf.extendpoint.sync.ISyncDataTaskMediator;

import java.util.List;

public class ManualFullSyncNode extends DataSyncProcessNode
{

    ManualFullSyncNode(int neID)
    {
        this(neID, null);
    }

    ManualFullSyncNode(int neID, List<String> syncFeatureNames)
    {
        // The request type MANUL_FULL_SYNC is fixed here; the feature list goes to the parent as
        // given, so the one-argument constructor passes null through.
        super(neID, SyncRequestTypeEnum.MANUL_FULL_SYNC, syncFeatureNames, -1, null, true);
        isSycLockNms = true;
        isFullSyc = true;
        addProgressListener(new FullSyncStateListener());
    }

    @Override
    public boolean canCoverInWaitQueue(DataSyncProcessNode syncJob)
    {
        // A canceled job never covers another job in the wait queue; otherwise the parent's
        // priority comparison decides.
        return !isCanceled() && canCoverByPriority(syncJob);
    }

    @Override
    public ISyncTask<DataSyncProcessNode> getSyncDataTask()
    {
        return new FullSyncTask();
    }

    @Override
    @SuppressWarnings("unchecked")
    public ISyncTask<DataSyncProcessNode> getSyncDataByNetConfAbility(int ability, boolean isHaveAbility)
    {
        boolean isEQX = false;
        try
        {
            // If this lookup throws VMFException, isEQX stays false and the non-EQX branch below
            // is taken.
            isEQX = Activator.getTransportTypeService().isEQX(getNeID());
        }
        catch (VMFException e)
        {
            getLogger().error("[loginNE]getTransportTypeService exception.", e.getMessage());
        }
        if (isEQX)
        {
            getLogger().info("[ManualFullSyncNode]getSyncDataByNetConfAbility isEQX.", isEQX);
            Object extendService = FrameExtendPointServiceMgr.getInstance().getExtendPoitService(
                ISyncDataTaskMediator.class);
            // Without a registered mediator, the EQX path returns null rather than falling back to
            // FullSyncTask.
            if (extendService == null)
            {
                getLogger().warn("get SyncDataByNetConfAbility ExtendPoitService failed!");
                return null;
            }

            Object syncTask = null;
            // Only the values 16777216 and 4194304 go to the mediator; any other value leaves this
            // branch and ends at FullSyncTask. The mediator's result is cast unchecked, so it must
            // be an ISyncTask.
            if (ability == 16777216)
            {
                syncTask = ((ISyncDataTaskMediator) extendService).getSyncDataByNetConfAbility(
                    16777216, isHaveAbility);
                return (ISyncTask<DataSyncProcessNode>) syncTask;
            }
            else if (ability == 4194304)
            {
                syncTask = ((ISyncDataTaskMediator) extendService).getSyncDataByNetConfAbility(
                    4194304, isHaveAbility);
                return (ISyncTask<DataSyncProcessNode>) syncTask;
            }
        }
        else
        {
            // Both conditions must hold: the ability is reported and the configured transfer
            // method is "manual". Then 16777216 maps to FullSyncTaskBySync13 and 4194304 to
            // FullSyncTaskBySync12.
            if (isHaveAbility && "manual".equals(SyncConfigInfoMgr.getInstance().getSyncTransferMethod()))
            {
                if (ability == 16777216)
                {
                    return new FullSyncTaskBySync13();
                }
                else if (ability == 4194304)
                {
                    return new FullSyncTaskBySync12();
                }
            }
        }

        // Reached for any other ability, a missing ability, or a non-manual transfer method.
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
