package com.huawei.vmf.adapter.mediation.impl;

import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.mediation.common.MediationConstants;
import com.huawei.vmf.common.exception.VMFException;
import com.huawei.vmf.common.mediation.AdapterInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.util.CollectionUtils;

public class SyncVersionInfoMgr extends AbstractAdapterVersionInfoMgr<AdapterInfo>
{
    /** 增量同步资源管理 */
    private volatile Map<String, Set<String>> devSyncVersionInfos = new HashMap<String, Set<String>>();
    
    /**
     * 根据条件获取最近兼容版本
     * 
     * @param adapterInfo 匹配条件
     * @return 产品总线版本
     */
    @Override
    public String getCompatibleProductVersion(AdapterInfo adapterInfo)
        throws VMFException
    {
        // This uses double-checked loading under the instance lock. The map is filled completely
        // before it is published through the volatile field, and is not changed afterwards.
        if (CollectionUtils.isEmpty(this.devSyncVersionInfos))
        {
            synchronized (this)
            {
                if (CollectionUtils.isEmpty(this.devSyncVersionInfos))
                {
                    // The version table is loaded once, on the first call, from the sync
                    // directory. An empty load result is retried on each call.
                    this.devSyncVersionInfos =
                        new HashMap<String, Set<String>>(getSupportDevVersionInfos(MediationConstants.MEDIATION_SYNC_DIR));
                }
            }
        }
        
        // The device type must be normalized the same way as the directory names. An unknown type
        // gives null here, which is passed on unchanged.
        Set<String> syncVersionInfos =
            this.devSyncVersionInfos.get(AdapterInfoUtils.regularDevType(adapterInfo.getDevTypeName()));
        
        return getLatestCompatibleVersion(AdapterInfoUtils.regularProductVersion(adapterInfo.getProductVersion()),
            syncVersionInfos);
    }
    
    /**
     * 如果文件需要特殊处理， 返回特殊文件名与匹配条件的映射关系
     *
     * @return 特殊文件名与匹配条件映射信息
     */
    @Override
    protected List<Pair<AdapterInfo, AdapterInfo>> parseFunctionDevInfoMappings()
    {
        // No files need special handling, so the mapping list is always empty.
        return Collections.emptyList();
    }
}
