/*
 * A NETCONF deployer that advances a shared progress bar by a fixed step each time a device's
 * configuration merge finishes. TEIgpCompositeService sets the step to its share of the remaining
 * progress before deployment starts.
 */
package com.huawei.nglct.adapter.common;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.device.DefaultNetconfDeployer;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.Collection;
import java.util.Map;

/**
 * 下发设备配置并在下发后推进进度条的NetconfDeployer
 * <p></p>
 */
public class TEIgpNetconfDeployer extends DefaultNetconfDeployer {
    
    //每台设备下发后增加的进度
    private int processGap = 10;
    
    
    private TETaskProgressMgr processBar;
    
    public TEIgpNetconfDeployer(int devID, boolean autoCommit,Context ctx  ,TETaskProgressMgr processBar)
    {
        super(devID,autoCommit, ctx);
        this.processBar = processBar;
    }
    
    
    @Override
    public void mergeForFamework(Map<String, Collection<Class<? extends VmfMO>>> features) throws VMFException
    {
        
        try{
            super.mergeForFamework(features);
        }
        finally
        {
            // Running in finally advances the bar even when the merge throws. The step is added to
            // the manager's current value, so several deployers sharing one manager stack their
            // steps.
            processBar.sendProgress(null, processBar.getCurrentProgress()+processGap, 0, 0);
          
        }

        
        
    }


    public int getProcessGap()
    {
        return processGap;
    }


    /**
     * If this is never called, the step stays at 10.
     */
    public void setProcessGap(int processGap)
    {
        this.processGap = processGap;
    }

    

    


}
