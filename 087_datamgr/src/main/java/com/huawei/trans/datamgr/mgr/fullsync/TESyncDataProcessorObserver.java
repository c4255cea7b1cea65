/*
 * Receives per-feature sync results and turns each non-zero result code into an ErrInfo entry on
 * the ErrInfoReturn given at construction, so callers read back the same object through
 * getErrorInfo. It also holds two success flags that callers set and read: one for base data and
 * one for all feature items. Progress goes through the TETaskProgressMgr: the item code is set,
 * the progress is sent, and then a TENotifyTaskProgress built on the same manager sends a notice
 * tagged with neid. With no progress manager, sendProgress does nothing and getCurrentProgress
 * returns 0.
 */
package com.huawei.trans.datamgr.mgr.fullsync;

import com.huawei.core.util.errinfo.ErrInfo;
import com.huawei.core.util.errinfo.ErrInfoReturn;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.trans.datamgr.notify.TENotifyTaskProgress;
import com.huawei.vmf.adapter.framework.syncdata.api.ISyncDataProcessorObserver;

import java.util.List;

public class TESyncDataProcessorObserver implements ISyncDataProcessorObserver
{
    private TETaskProgressMgr progressMgr = null;
    
    private ErrInfoReturn errinfo;
    
    List<String> featureNames = null;
    
    private int syncProgress = 0;
    
    // 基本数据同步结果
    private boolean bBaseDataSyncSuccess = true;
    
    // 业务数据同步结果
    private boolean bAllFeatureItemSuccess = true;
    
    // 网元id
    private int neid = 0;
    
    // 进度消息id
    private int PACKET_SERVICE_DATA_PARSE = 65591;
    
    // 解析进度分配值
    private int ASSIGN_PARSE_PROGRESS_VALUE = 20;
    
    public TESyncDataProcessorObserver(int neid, TETaskProgressMgr progressMgr,
            ErrInfoReturn errinfo)
    {
        this.progressMgr = progressMgr;
        this.errinfo = errinfo;
        this.neid = neid;
    }
    
    public void onFeatureProcessed(String featureName, int result)
    {
        // A result of 0 counts as success; any other value is recorded with item id 0 and the
        // feature name as the description.
        if (0 != result)
        {
            setItemError(0, result, featureName);
        }
        if (featureNames == null)
        {
            return;
        }
        
        if (progressMgr == null)
        {
            return;
        }
        
    }
    
    /**
     * Unlike onFeatureProcessed, a non-zero result here also clears the base-data flag, and it
     * stays false until setBaseDataSyncFlag(true) is called.
     */
    public void setSyncErrorCode(String featureName, int result)
    {
        if (0 != result)
        {
            setItemError(0, result, featureName);
            // 标记基础数据同步失败
            setBaseDataSyncFlag(false);
        }
    }
    
    public void setSyncErrorCode(int result)
    {
        // Delegates with an empty description, so the error entry carries no feature name.
        setSyncErrorCode("", result);
    }
    
    private void setItemError(int itemid, int errorCode, String detail)
    {
        // The item id is always 0 from both callers; only the code and the description tell
        // entries apart.
        ErrInfo errItem = new ErrInfo(itemid, errorCode);
        errItem.setStrOperDesc(detail);
        errinfo.addErrInfo(errItem);
    }
    
    public ErrInfoReturn getErrorInfo()
    {
        return errinfo;
    }
    
    /*
     * 设置进度项并上报进度，同时发送进度通知消息
     */
    public void sendProgress(int itemvalue, int progressvalue, String detailInfo)
    {
        // 上报进度
        if (progressMgr == null)
        {
            return;
        }
        
        // The item code must be set before the progress is sent, and the notice is built from this
        // same manager afterwards.
        progressMgr.setItemCode(itemvalue);
        progressMgr.sendProgress(detailInfo, progressvalue, 0, 0);
        // 发送进度通知消息
        TENotifyTaskProgress notifyTaskPro = new TENotifyTaskProgress(progressMgr);
        notifyTaskPro.sendNotifyMsg(neid, detailInfo, itemvalue, progressvalue);
        
    }
    
    public int getCurrentProgress()
    {
        if (progressMgr != null)
        {
            return progressMgr.getCurrentProgress();
        }
        
        return 0;
    }
    
    public void setBaseDataSyncFlag(boolean bSyncBaseDataResult)
    {
        bBaseDataSyncSuccess = bSyncBaseDataResult;
    }
    
    public boolean getBaseDataSyncFlag()
    {
        return bBaseDataSyncSuccess;
    }
    
    public void setAllPacketFeatureItemSuccessFlag(boolean bSyncAllItemResult)
    {
        bAllFeatureItemSuccess = bSyncAllItemResult;
    }
    
    public boolean getAllPacketFeatureItemSuccessFlag()
    {
        return bAllFeatureItemSuccess;
    }
    
    public void setFeatureNames(List<String> featureNames)
    {
        this.featureNames = featureNames;
    }
    
}
