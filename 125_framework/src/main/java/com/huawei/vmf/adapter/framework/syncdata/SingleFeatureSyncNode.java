/*
 * Builds the sync job for a single feature on one device and picks the task that runs it. The node
 * carries a one-element feature list holding the feature's root name. Two nodes merge in the
 * running or waiting queue only when this one is not canceled, the other allows covering, is also
 * a single-feature node, and lists the same features. The task comes from
 * getSyncDataByNetConfAbility: on EQX devices it is delegated to the ISyncDataTaskMediator
 * extension point, otherwise it is chosen from the ability code and the configured transfer
 * method, with FullSyncTask as the default.
 */
package com.huawei.vmf.adapter.framework.syncdata;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.framework.Activator;
import com.huawei.vmf.adapter.framework.syncdata.impl.FullSyncTask;
import com.huawei.vmf.adapter.framework.syncdata.impl.FullSyncTaskBySync12;
import com.huawei.vmf.adapter.framework.syncdata.impl.FullSyncTaskBySync13;
import com.huawei.vmf.adapter.framework.syncdata.impl.ISyncTask;
import com.huawei.vmf.adapter.framework.syncdata.impl.SyncConfigInfoMgr;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;
import com.huawei.vmf.extendpoint.sync.ISyncDataTaskMediator;

import java.util.Objects;

/**
 *   功能特性同步节点定义
 */
class SingleFeatureSyncNode extends DataSyncProcessNode
{
    SingleFeatureSyncNode(int devID, FeatureName syncFeatureName)
    {
        // Wraps the feature's root name in a one-element list, so two nodes for the same feature
        // have equal feature lists.
        super(devID, SyncRequestTypeEnum.SINGLE_FEATURE_SYNC,
                CommonUtil.genList(new String[]{syncFeatureName.getFeatureRootName()}), -1L,null,false);
    }
    
    @Override
    public boolean canCoverInRunningQueue(DataSyncProcessNode syncJob)
    {
        return !this.isCanceled() && canCover(syncJob);
    }
    
    @Override
    public boolean canCoverInWaitQueue(DataSyncProcessNode syncJob)
    {
        return !this.isCanceled() && canCover(syncJob);
    }
    
    public ISyncTask<DataSyncProcessNode> getSyncDataTask()
    {
        return new FullSyncTask();
    }
    
    public boolean needUpdateSerialNum()
    {
        return false;
    }

    /**
     * The other job must allow covering and be a SingleFeatureSyncNode, and its feature list must
     * equal this one's; a job of any other node type is never covered.
     */
    private boolean canCover(DataSyncProcessNode syncJob)
    {
        
        boolean canCover = syncJob.getCanCover();
        if(canCover == false){
        	return false;
        }
        
        if (!(syncJob instanceof SingleFeatureSyncNode))
        {
            return false;
        }
        
        // Objects.equals treats two null lists as equal and a null and non-null list as different.
        return Objects.equals(this.getProcessFeatureLst(), syncJob.getProcessFeatureLst());
    }

    
    @Override
    public ISyncTask<DataSyncProcessNode> getSyncDataByNetConfAbility(int ability, boolean hasAbility) {
    	// Stays false when the transport service throws, so a lookup failure routes the device
    	// down the non-EQX branch.
    	boolean isEQX = false;
    	try {
    		isEQX = Activator.getTransportTypeService().isEQX(getNeID());
    	} catch(VMFException e) {
    		getLogger().error("[loginNE]getTransportTypeService exception.", e.getMessage());
    	}
    	if(isEQX) {
    		getLogger().info("[SingleFeatureSyncNode]getSyncDataByNetConfAbility isEQX.", isEQX);
    		Object oSyncDataTaskMediator = FrameExtendPointServiceMgr.getInstance().getExtendPoitService(ISyncDataTaskMediator.class);
        	if (oSyncDataTaskMediator == null) {
        		getLogger().warn("get SyncDataByNetConfAbility ExtendPoitService failed!");
        		return null;
        	}
        	// Only these two ability codes are passed to the mediator; any other code falls
        	// through to the default task at the end.
        	if(ability == 16777216) {
            	return (ISyncTask) ((ISyncDataTaskMediator) oSyncDataTaskMediator).getSyncDataByNetConfAbility(16777216, hasAbility);
            } else if(ability == 4194304) {
            	return (ISyncTask) ((ISyncDataTaskMediator) oSyncDataTaskMediator).getSyncDataByNetConfAbility(4194304, hasAbility);
            }
    	} else {
    		// Without the ability, or when the transfer method is anything but "manual", the plain
    		// full sync task is used regardless of the ability code.
    		if(!hasAbility || !"manual".equals(SyncConfigInfoMgr.getInstance().getSyncTransferMethod())) {
				return getSyncDataTask();
    		}
    		if(ability == 16777216) {
    			return new FullSyncTaskBySync13(); 
    		} else if(ability == 4194304) {
    			return new FullSyncTaskBySync12(); 
    		}
    	}
		// Reached for an ability code outside the two handled values on either branch.
		return getSyncDataTask();
    }
}
