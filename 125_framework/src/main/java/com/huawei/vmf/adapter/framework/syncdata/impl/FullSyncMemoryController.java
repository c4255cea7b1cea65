/*
 * Estimates how much memory a full-sync job needs, for the base memory controller. The base
 * controller gets the default cap and the config file name. Each estimate is cached on the job
 * through setNeedMemorySize, so later calls for the same job return it without reading the sync
 * files again. Devices with YANG support get an estimate from the uncompressed entry sizes of
 * their largest feature zip. Other devices get an estimate from the file count of their largest
 * zip, times the configured per-file size and memory factor. Both paths read the job's feature zip
 * infos through getFullSyncFileInfos.
 */
package com.huawei.vmf.adapter.framework.syncdata.impl;

import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.framework.syncdata.DataSyncProcessNode;
import com.huawei.vmf.adapter.framework.syncdata.FullSyncFileInfo;
import com.huawei.vmf.common.exception.VMFException;
import com.huawei.vmf.common.memory.impl.AbstractMemoryController;
import com.huawei.vmf.common.tool.PropertiesFileUtil;
import com.huawei.vmf.extendpoint.qat.IYangModelExtPoint;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;

import java.util.List;
import java.util.Map;

/**
 * 全量同步获取内存控制类
 * 
 */
public class FullSyncMemoryController extends AbstractMemoryController<DataSyncProcessNode>
{
    /**
     * 配置内存属性文件的名称
     */
    private static final String FULL_SYNC_MEMORY_CFG_FILE_NAME = "fullSyncMemory.cfg";
    
    /**
     * 默认全量同步允许占有的最大内存
     */
    private static final int DEFAULT_FULL_SYNC_MAX_MEMORY = 300000;
    
    /**
     * 单个全量同步文件的默认大小（KB）
     */
    private int singleSyncFileSize = 30;
    
    /**
     * 默认解压所需内存因子
     */
    private int memoryFactor = 3;
    
    /**
     * 单个全量同步文件的默认大小（KB）KEY
     */
    private static final String SINGLE_SYNC_FILE_SIZE_KEY = "singleSyncFileSize";
    
    /**
     * 默认解压所需内存因子KEY
     */
    private static final String MEMORY_FACTOR_KEY = "memoryFactor";
    
    /**
     * 构造函数
     */
    public FullSyncMemoryController()
    {
        super(DEFAULT_FULL_SYNC_MAX_MEMORY, FULL_SYNC_MEMORY_CFG_FILE_NAME);
        // Both settings come from getProperties() of the base controller, and the field
        // initializers 30 and 3 act as fallbacks when a key is absent.
        singleSyncFileSize = PropertiesFileUtil.getValue(getProperties(), SINGLE_SYNC_FILE_SIZE_KEY, singleSyncFileSize);
        memoryFactor = PropertiesFileUtil.getValue(getProperties(), MEMORY_FACTOR_KEY, memoryFactor);
    }
    
    @Override
    protected int calculateMemory(DataSyncProcessNode syncJob) throws VMFException
    {
        // A non-null cached value returns at once, so the zip infos are read only on the first
        // call for a job.
        Integer needMemory = syncJob.getNeedMemorySize();
    
        if (null != needMemory)
        {
            return needMemory;
        }

        int devID = syncJob.getNeID();
        
        // YANG support decides which of the two estimate formulas is used.
        if (isSupportYang(devID))
        {
            needMemory = getMaxFeatureFileSize(syncJob);
            syncJob.setNeedMemorySize(needMemory);
            getLogger().info("FULL_SYNC needMemory={}, {}", needMemory, syncJob);
            
            return needMemory;
        }
        
        int featureMaxFileNumber = getMaxFeatureFileNumber(syncJob);
        
        // featureMaxFileNumber*(单个全量同步文件的默认大小)*(文件压缩和解压所需内存因子)，
        // 默认解压所需内存因子在配置文件中配置
        needMemory = featureMaxFileNumber * singleSyncFileSize * memoryFactor;
        syncJob.setNeedMemorySize(needMemory);
        getLogger().info("FULL_SYNC featureMaxFileNumber={}, needMemory={}, {}", featureMaxFileNumber, needMemory, syncJob);

        return needMemory;
    }
    
    /**
     * 是否支持yang建模
     * 
     * @param devID 设备ID
     * @return true：支持yang建模
     */
    public boolean isSupportYang(int devID)
    {
        Object yangModelObj =
            FrameExtendPointServiceMgr.getInstance().getExtendPoitService(IYangModelExtPoint.class);
        // Returns false when no YANG extension point is registered, and the null second argument
        // is passed on as is.
        return null != yangModelObj && ((IYangModelExtPoint)yangModelObj).isSupportYang(devID, null);
    }
    
    /**
     * 获取所有特征压缩文件解压的大小，返回最大的一个
     * 
     * @param syncJob 同步任务
     * @return 压缩文件最大尺寸
     * @throws VMFException getFullSyncFileInfos 可能产生的异常
     */
    private int getMaxFeatureFileSize(DataSyncProcessNode syncJob) throws VMFException
    {
        // Holds the largest per-feature total seen so far; each total already includes the factor
        // of 3.
        int maxFeatureFileSize = 0;
        String featureName = null;
        long defaultSize = 90000l;// zip包中文件解压后大小未知（不大于0）时使用的默认值

        Map<String, FullSyncFileInfo> fullSyncFileInfos = getFullSyncFileInfos(syncJob);
        for (Map.Entry<String, FullSyncFileInfo> fullSyncFileInfoEntry : fullSyncFileInfos.entrySet())
        {
            int tempFeatureFileSize = 0;
            FullSyncFileInfo syncFileInfo = fullSyncFileInfoEntry.getValue();
            List<Pair<String, Long>> sizeInfos = syncFileInfo.getZipEntryFileSizeInfos();
            for (Pair<String, Long> pair : sizeInfos)
            {
                // A known size adds size / 1000 * 3, with integer division first, so 2,500,000
                // becomes 2500 * 3 = 7500. A size of zero or less adds the 90000 default instead.
                long temp = (pair.getValue() > 0) ? pair.getValue() / 1000 * 3 : defaultSize;
                tempFeatureFileSize += temp;
            }
            maxFeatureFileSize = Math.max(maxFeatureFileSize, tempFeatureFileSize);
            // On equal totals the later feature wins; featureName is used only in the log line.
            if (tempFeatureFileSize == maxFeatureFileSize)
            {
                featureName = fullSyncFileInfoEntry.getKey();
            }
        }
        // The logged size is divided by 3 to show it without the factor.
        getLogger().info("FULL_SYNC featureName={}, maxFeatureFileSize={}, {}",
            featureName,
            maxFeatureFileSize / 3,
            syncJob);
        return maxFeatureFileSize;
    }
    
    /**
     * 获取特征文件数最多的zip包中的文件个数
     * 
     * @param syncJob 同步任务
     * @return zip包中最多的文件个数
     * @throws VMFException getFullSyncFileInfos可能产生的异常
     */
    private int getMaxFeatureFileNumber(DataSyncProcessNode syncJob) throws VMFException
    {
        int maxFeatureFileNumber = 0;
        String featureName = null;

        Map<String, FullSyncFileInfo> fullSyncFileInfos = getFullSyncFileInfos(syncJob);
        // 取最大的一个特征文件个数
        for (Map.Entry<String, FullSyncFileInfo> fullSyncFileInfoEntry : fullSyncFileInfos.entrySet())
        {
            int tmpFeatureFileNumber = fullSyncFileInfoEntry.getValue().getZipFileNumber();
            maxFeatureFileNumber = Math.max(maxFeatureFileNumber, tmpFeatureFileNumber);
            // As with sizes, a tie moves featureName to the later entry, and the name only feeds
            // the log.
            if (tmpFeatureFileNumber == maxFeatureFileNumber)
            {
                featureName = fullSyncFileInfoEntry.getKey();
            }
        }

        getLogger().info("FULL_SYNC featureName={}, maxFeatureFileNumber={}, {}",
            featureName, maxFeatureFileNumber, syncJob);
        return maxFeatureFileNumber;
    }

    /**
     * Rewraps the adapter-common VMFException as the common VMFException that calculateMemory
     * declares, keeping the error code, message, error message and cause.
     */
    private Map<String, FullSyncFileInfo> getFullSyncFileInfos(DataSyncProcessNode syncJob) throws VMFException
    {
        Map<String, FullSyncFileInfo> fullSyncFileInfos = null;
        try
        {
            fullSyncFileInfos = SyncDataProcessorUtilty.getFullSyncFileInfos(syncJob);
        }
        catch (com.huawei.vmf.adapter.common.exception.VMFException e)
        {
            VMFException vmfException = new VMFException(e.getErrorCode(), e.getMessage(), e);
            vmfException.setErrorMessage(e.getErrorMessage());
            throw vmfException;
        }
        return fullSyncFileInfos;
    }
}
