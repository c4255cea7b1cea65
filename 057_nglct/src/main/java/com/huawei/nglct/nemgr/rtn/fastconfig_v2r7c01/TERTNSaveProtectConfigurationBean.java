/*
 * Saves the protection mode and the work and protection boards from the input's first row for a
 * network element in the fast-configuration store.
 */
package com.huawei.nglct.nemgr.rtn.fastconfig_v2r7c01;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

/**
 * save Protect Configuration
 *保存网元配置向导的保护配置内容
 *
 */
public class TERTNSaveProtectConfigurationBean extends TENEExplorerBean
{
    private static final int CFG_STEP_TWO = 2;
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        RowParams rowparams = inputData.getBussinessParams().getRowParams(0);
        TERTNProtectionInfoBean protectionInfo = new TERTNProtectionInfoBean();
        
        String pMode = rowparams.getParam("pmode").getValue();
        // pmode must parse as an int; otherwise NumberFormatException is thrown before anything is
        // stored.
        protectionInfo.setProtectionMode(Integer.parseInt(pMode));
        
        String workBoard = rowparams.getParam("wboard").getValue();
        protectionInfo.setWorkBoard(workBoard);
        
        String protectionBoard = rowparams.getParam("pboard").getValue();
        protectionInfo.setProtectionBoard(protectionBoard);
        
        TERTNFastConfigureSingletonBean cfgBean = TERTNFastConfigureSingletonBean.getInstance();
        //write protectionInfo into memory
        TERTNProtectionInfoBean protectionInfoBean = cfgBean.getProtectionInfo(neid);
        //if current data has different from original data, we must remove config data of the step behind current
        if (protectionInfoBean != null)
        {
            // remove with step 2 runs only when a cached entry exists and its mode differs, or
            // either board name differs ignoring case. A first save, or a change only in letter
            // case, triggers no removal.
            if (protectionInfoBean.getProtectionMode() != Integer.parseInt(pMode)
                    || !protectionInfoBean.getWorkBoard().equalsIgnoreCase(workBoard) || !protectionInfoBean.getProtectionBoard().equalsIgnoreCase(protectionBoard))
            {
                cfgBean.remove(neid, CFG_STEP_TWO);
            }
        }
        cfgBean.setProtectionInfo(neid, protectionInfo);
        
        // Returns null; the saved data lives only in the shared store.
        return null;
    }
    
}
