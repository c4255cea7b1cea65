/*
 * A full sync job for one device. The constructor fixes the request type to FULL_SYNC, sets
 * isSycLockNms and isFullSyc, and attaches a listener that reports start and end progress. The
 * sync task is chosen from the device transport type, the configured sync transfer method and the
 * given NETCONF ability.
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

/**
 * @描述: 表示全量同步任务对象
 */
public class FullSyncNode extends DataSyncProcessNode {

    FullSyncNode(int devID, List<String> syncFeatureNames) {
        // A full sync has no target serial, so -1 and null go where IncreSyncNode passes its
        // target serial number and time.
        super(devID, SyncRequestTypeEnum.FULL_SYNC, syncFeatureNames, -1L, null, false);
        this.isSycLockNms = true;
        this.isFullSyc = true;
        addProgressListener(new FullSyncStateListener());
    }

    @Override
    public boolean canCoverInWaitQueue(DataSyncProcessNode syncJob) {
        // A waiting full sync job can be covered only while it is not cancelled and the priority
        // check allows it.
        return !isCanceled() && canCoverByPriority(syncJob);
    }

    @Override
    public ISyncTask<DataSyncProcessNode> getSyncDataTask() {
        return  new FullSyncTask();
    }

    @Override
    public ISyncTask<DataSyncProcessNode> getSyncDataByNetConfAbility(int ability, boolean hasAbility) {
        boolean isEQX = false;
        // A failed transport lookup is logged, and the device is then treated as not EQX, so the
        // non-EQX branch decides.
        try {
            isEQX = Activator.getTransportTypeService().isEQX(getNeID());
        } catch (VMFException e) {
            getLogger().error("FULL_SYNC [loginNE]" + "getTransportTypeService exception.", e.getMessage());
        }
        if (isEQX) {
            getLogger().info("[FullSyncNode]getSyncDataByNetConfAbility isEQX.", isEQX);
            ISyncDataTaskMediator syncDataTaskMediator = (ISyncDataTaskMediator)
                    FrameExtendPointServiceMgr.getInstance().getExtendPoitService(ISyncDataTaskMediator.class);
            // For EQX devices, only the ability codes 16777216 and 4194304 go to the extension
            // point's mediator; any other code falls through to the plain FullSyncTask.
            if (ability == 16777216) {
                return (ISyncTask<DataSyncProcessNode>) syncDataTaskMediator.getSyncDataByNetConfAbility(16777216, hasAbility);
            } else if (ability == 4194304) {
                return (ISyncTask<DataSyncProcessNode>) syncDataTaskMediator.getSyncDataByNetConfAbility(4194304, hasAbility);
            }
        } else {
            // On other devices, a special task is used only when hasAbility is true and the
            // transfer method is "manual". Then 16777216 gives FullSyncTaskBySync13 and 4194304
            // gives FullSyncTaskBySync12.
            if (hasAbility && "manual".equals(SyncConfigInfoMgr.getInstance().getSyncTransferMethod())) {
                if (ability == 16777216) {
                    return new FullSyncTaskBySync13();
                } else if(ability == 4194304) {
                    return new FullSyncTaskBySync12();
                }
            }
        }
        // Every case not matched above ends here with a plain FullSyncTask.
        return getSyncDataTask();
    }

    @Override
    public boolean isFullSyncJob() {
        return true;
    }
    
    @Override
    public boolean isUpdateDevSyncStatus() {
        return true;
    }

}
