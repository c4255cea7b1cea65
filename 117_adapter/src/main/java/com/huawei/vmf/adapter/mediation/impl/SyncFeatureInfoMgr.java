/*
 * Resolves, for a device's adapter info, a FullSyncInfo that maps each feature name to its sync
 * file content, together with feature relation and feature ID data. When device info is loaded,
 * the new path reads a devtypeAdaptor.xml mapping per feature under NEW_MEDIATION_SYNC_DIR and
 * picks one file per feature for the device. Otherwise, or when that path finds no feature files,
 * the superclass lookup is used, which relies on composeAdaptableFilePath and
 * parseAdaptableService. Results are cached per adapter info in adaptableServices, and parsed
 * mapping files are cached per path in featureAdaptableServices.
 */
package com.huawei.vmf.adapter.mediation.impl;

import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.FileUtil;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.syncdata.FullSyncInfo;
import com.huawei.vmf.adapter.framework.syncdata.ISyncFeatureInfoMgr;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.common.MediationConstants;
import com.huawei.vmf.adapter.mediation.common.MediationFileUtils;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.exception.VMFException;
import com.huawei.vmf.common.mediation.AdapterInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.springframework.util.CollectionUtils;

public class SyncFeatureInfoMgr extends AbstractAdapterServiceMgr<AdapterInfo, FullSyncInfo>
    implements ISyncFeatureInfoMgr
{
    
    /**
     * 增量数据同步文件新目录
     */
    public final static String NEW_MEDIATION_SYNC_DIR = MediationConstants.MEDIATION_BUNDLE_PATH + File.separator
        + "conf" + File.separator + "SyncFeaturesInfo";
    
    /**
     * Cache of parsed devtypeAdaptor.xml mappings keyed by file path. Only non-empty lists are
     * stored, so an empty mapping file is parsed again on every call.
     */
    private Map<String, List<Pair<AdapterInfo, String>>> featureAdaptableServices =
        new LinkedHashMap<String, List<Pair<AdapterInfo, String>>>();
    
    @Override
    protected boolean isNeedNewAdapterService()
    {
        // The new per-feature lookup is used only when the version-info manager holds device info.
        return !(AbstractAdapterVersionInfoMgr.isAdapterDevInfoEmpty());
    }
    
    /**
     * 数据同步文件信息
     *
     * @param adapterInfo 适配器信息
     * @return 数据同步Bean
     */
    @Override
    public FullSyncInfo getAdapterService(AdapterInfo adapterInfo)
        throws VMFException
    {
        if (!this.isNeedNewAdapterService())
        {
            return super.getAdapterService(adapterInfo);
        }
        FullSyncInfo fullSyncInfo = this.getNewAdapterService(adapterInfo);
        // An empty feature map from the new path triggers the superclass lookup by orient. This
        // also happens when parsing failed part-way.
        if (CollectionUtils.isEmpty(fullSyncInfo.getSyncFeatureInfos()))
        {
            return super.getAdapterServiceByOrient(adapterInfo);
        }
        return fullSyncInfo;
    }
    
    @Override
    public FullSyncInfo getNewAdapterService(AdapterInfo adapterInfo)
        throws VMFException
    {
        try
        {
            // initAdapterInfo runs before the cache lookup, so the lookup uses the adapter info as
            // it stands after that call.
            initAdapterInfo(adapterInfo);
            getLogger().info("FullSyncInfo initAdapterInfo is {}", adapterInfo);
            
            AdaptableWrap<FullSyncInfo> adaptableWrap = this.adaptableServices.get(adapterInfo);
            if (null != adaptableWrap)
            {
                return adaptableWrap.getAdaptableService();
            }
            
            AdapterInfo assignAdatperInfo = null;
            // When both common device type ID and name are present, matching uses a new
            // AdapterInfo built from the common device values with the request's product version.
            if (null != adapterInfo.getComDevTypeID() && null != adapterInfo.getComDevTypeName())
            {
                AdapterInfo comAdapterInfo =
                    new AdapterInfo(adapterInfo.getComDevTypeName(), adapterInfo.getProductVersion(),
                        adapterInfo.getComDevTypeID(), adapterInfo.getComDevVersionID());
                
                assignAdatperInfo = this.adapterVersionInfoMgr.getAssignDevInfo(comAdapterInfo);
                
                getLogger().error("getAssignDevInfo use ComDevType, assignAdatperInfo is {}", assignAdatperInfo);
            }
            else
            {
                assignAdatperInfo = this.adapterVersionInfoMgr.getAssignDevInfo(adapterInfo);
            }
            
            FullSyncInfo adaptableService = parseFullSyncInfo(assignAdatperInfo);
            
            // Only results with at least one feature are cached. Empty results are recomputed on
            // each call.
            if (!CollectionUtils.isEmpty(adaptableService.getSyncFeatureInfos()))
            {
                adaptableWrap = new AdaptableWrap<FullSyncInfo>("", adaptableService);
                this.adaptableServices.put(adapterInfo, adaptableWrap);
            }
            
            return adaptableService;
        }
        catch (VMFException e)
        {
            // Both exception types are rewrapped as the common VMFException declared by this
            // method.
            throw new VMFException(e);
        }
        catch (com.huawei.vmf.adapter.common.exception.VMFException e)
        {
            throw new VMFException(e);
        }
    }
    
    public Set<FeatureName> getSupportFeatures(AdapterInfo adpaterInfo)
        throws com.huawei.vmf.adapter.common.exception.VMFException
    {
        FullSyncInfo adapterService;
        try
        {
            // Goes through getAdapterService, so the features come from whichever path that call
            // took.
            adapterService = this.getAdapterService(adpaterInfo);
        }
        catch (VMFException e)
        {
            throw new com.huawei.vmf.adapter.common.exception.VMFException(e);
        }
        // 设备的有效特性并非从AssignAdapterInfo中返回，而是返回该版本适配器中包含的FeatureName
        Map<FeatureName, String> syncFeatureInfos = adapterService.getSyncFeatureInfos();
        
        // Returns the key set of the service's map directly, without making a copy.
        return syncFeatureInfos.keySet();
    }
    
    /**
     * 获取设备能力的绝对路径
     *
     * @param devType 设备类型
     * @param devTypeID 设备类型ID
     * @param devVersionID 设备版本ID
     * @param productVersion 产品版本
     * @return 设备能力的绝对路径
     */
    @Override
    protected String composeAdaptableFilePath(String devType, Integer devTypeID, Integer devVersionID,
        String productVersion, AdapterInfo adapterInfo)
    {
        if (null == devVersionID)
        {
            // Without a version ID the path is MEDIATION_SYNC_DIR/<regular devType>/<regular
            // productVersion>. With type ID 3 and version ID 7 the device folder becomes <regular
            // devType>_3_7.
            return MediationConstants.MEDIATION_SYNC_DIR + File.separator + AdapterInfoUtils.regularDevType(devType)
                + File.separator + AdapterInfoUtils.regularProductVersion(productVersion);
        }
        
        // 在设备目录名后，增加设备类型ID和设备版本ID
        return MediationConstants.MEDIATION_SYNC_DIR + File.separator + AdapterInfoUtils.regularDevType(devType) + "_"
            + devTypeID + "_" + devVersionID + File.separator
            + AdapterInfoUtils.regularProductVersion(productVersion);
    }
    
    /**
     * 解析设备能力文件
     *
     * @param adaptableFilePath 设备能力文件绝对路径
     * @param adapterInfo 设备类型、产品版本等信息
     * @return 设备能力Bean
     */
    @Override
    protected FullSyncInfo parseAdaptableService(String adaptableFilePath, AdapterInfo adapterInfo)
        throws VMFException
    {
        // Scans every file in the device directory. featurerelation.xml fills the relation info,
        // and every other .xml file is stored under the feature named by its file name without
        // ".xml", e.g. Foo.xml under Foo. Other files are ignored.
        FullSyncInfo syncInfo = new FullSyncInfo();
        File syncFile = FileGenerator.generate(adaptableFilePath);
        File[] featureSyncInfoFiles = FileUtil.listFiles(syncFile);
        
        String content;
        for (File featureSyncInfoFile : featureSyncInfoFiles)
        {
            String fileName = featureSyncInfoFile.getName();
            if ("featurerelation.xml".equals(fileName))
            {
                fillOtherSyncInfo(syncInfo, featureSyncInfoFile);
            }
            else if (fileName.endsWith(".xml"))
            {
                content = FileUtil.readFile(featureSyncInfoFile);
                syncInfo.addSyncFeatureInfo(FeatureName.getFeatureName(fileName.replace(".xml", "")), content);
            }
        }
        
        // 如果特性关系没有定义或者位空则从公共目录读取
        if (!isDefineFeatureRelation(syncInfo))
        {
            // Falls back to the common relation file when the directory has none, or when the one
            // it has yields no entries.
            fillOtherSyncInfo(syncInfo,
                FileGenerator.generate(NEW_MEDIATION_SYNC_DIR + File.separator + "featurerelation.xml"));
        }
        
        //填入FeatureID配置文件，单独读取同步文件，未随同步文件读取
        fillFeatureIDInfo(syncInfo, FileGenerator.generate(NEW_MEDIATION_SYNC_DIR + File.separator + "featureid.xml"));
        
        // Feature ID info always comes from the common featureid.xml, whatever the device
        // directory holds.
        return syncInfo;
    }
    
    private FullSyncInfo parseFullSyncInfo(AdapterInfo adapterInfo)
        throws VMFException
    {
        FullSyncInfo syncInfo = new FullSyncInfo();
        // Relation and feature ID data always come from the common files, before any per-feature
        // file is read.
        fillOtherSyncInfo(syncInfo,
            FileGenerator.generate(NEW_MEDIATION_SYNC_DIR + File.separator + "featurerelation.xml"));
        
        fillFeatureIDInfo(syncInfo, FileGenerator.generate(NEW_MEDIATION_SYNC_DIR + File.separator + "featureid.xml"));
        
        // 遍历配置的所有特性同步文件，并解析
        String adapterFilePath;
        try
        {
            List<String> adapterFilePathIsEmptyInfoList = new ArrayList<>();
            List<String> adapterFileNotExistInfoList = new ArrayList<>();
            List<String> featureFileDescIsEmptyInfoList = new ArrayList<>();
            for (FeatureName oFeatureName : FeatureName.values())
            {
                // Each FeatureName value is looked up under its root name, giving the mapping file
                // NEW_MEDIATION_SYNC_DIR/<root>/devtypeAdaptor.xml.
                String featureName = oFeatureName.getFeatureRootName();
                adapterFilePath =
                    NEW_MEDIATION_SYNC_DIR + File.separator + featureName + File.separator + "devtypeAdaptor.xml";
                if (StringUtils.isEmpty(adapterFilePath))
                {
                    adapterFilePathIsEmptyInfoList.add(featureName);
                    continue;
                }
                // Features without a mapping file are collected for one summary log and skipped.
                if (!MediationFileUtils.isFileExists(adapterFilePath))
                {
                    adapterFileNotExistInfoList.add(featureName);
                    continue;
                }
                
                List<Pair<AdapterInfo, String>> devInfoMappings = this.featureAdaptableServices.get(adapterFilePath);
                if (null == devInfoMappings)
                {
                    devInfoMappings = AbstractAdapterVersionInfoMgr.parseFeatureDevInfoAdapters(adapterFilePath);
                    // Empty or unparseable mappings skip the feature silently, without an entry in
                    // any summary list.
                    if (CollectionUtils.isEmpty(devInfoMappings))
                    {
                        continue;
                    }
                    
                    this.featureAdaptableServices.put(adapterFilePath, devInfoMappings);
                }
                // Picks the file name, relative to the feature folder, whose mapping condition
                // matches the device.
                String featureFileDesc = getAssignFileName(adapterInfo, devInfoMappings);
                if (StringUtil.isEmpty(featureFileDesc))
                {
                    featureFileDescIsEmptyInfoList.add(featureName);
                    continue;
                }
                
                String featureFileFullPath =
                    NEW_MEDIATION_SYNC_DIR + File.separator + featureName + File.separator + featureFileDesc;
                getLogger().debug("parse SyncFeatureInfo path = {}",
                    CommonUtil.getRelativePath(featureFileFullPath));
                
                String content = FileUtil.readFile(FileGenerator.generate(featureFileFullPath));
                
                // 如果为空则，则不对文件内容进行解析
                if (!StringUtil.isEmpty(content))
                {
                    syncInfo.addSyncFeatureInfo(oFeatureName, content);
                }
            }
            // Problems are gathered per category during the loop and logged once each afterwards.
            if (adapterFilePathIsEmptyInfoList.size() > 0)
            {
                getLogger().error(
                    "parseFullSyncInfo can't get adapterFilePath. adapterInfo : " + adapterInfo
                        + " featureNameList : " + adapterFilePathIsEmptyInfoList);
            }
            if (adapterFileNotExistInfoList.size() > 0)
            {
                // The path shown uses only the first missing feature. The full list of missing
                // features follows it.
                getLogger().error(
                    "parseFullSyncInfo adapterFilePath not exit. Path: "
                        + CommonUtil.getRelativePath(NEW_MEDIATION_SYNC_DIR) + File.separator
                        + adapterFileNotExistInfoList.get(0) + File.separator + "devtypeAdaptor.xml "
                        + " FeatureList : " + adapterFileNotExistInfoList);
            }
            if (featureFileDescIsEmptyInfoList.size() > 0)
            {
                getLogger().error(
                    "parseFullSyncInfo featureFileDesc is Empty. FeatureList : " + featureFileDescIsEmptyInfoList);
            }
        }
        catch (Exception e)
        {
            // Any failure is logged and the partly filled syncInfo is returned, keeping the
            // features added before the error.
            getLogger().error("parseFullSyncInfo: parse file error. adapterInfo={}", adapterInfo.toString(), e);
        }
        return syncInfo;
    }
    
    @Override
    public String getAssignFileName(AdapterInfo adapterInfo, List<Pair<AdapterInfo, String>> devInfoMappings)
    {
        // Returns at once the value of the first mapping whose condition matches including version
        // ID. Otherwise it returns the last mapping accepted by newMatch, or null if none match or
        // the list is null or empty. For example, with mappings [A broad, B exact, C broad], B is
        // returned; if B were not exact, C would win.
        String strFileName = null;
        
        if (null != devInfoMappings && !devInfoMappings.isEmpty())
        {
            for (Pair<AdapterInfo, String> devInfoMapping : devInfoMappings)
            {
                // 第一个条件是匹配最精确的适配器，因此要先获取
                AdapterInfo devInfoCondition = devInfoMapping.getKey();
                if (devInfoCondition.matchWithVersionID(adapterInfo))
                {
                    getLogger().debug("getAssignFileName,match condition1. adapterInfo_map={}, path={}",
                        devInfoCondition.toString(), CommonUtil.getRelativePath(devInfoMapping.getValue()));
                    return devInfoMapping.getValue();
                }
                
                // 第二个条件是匹配最宽泛的适配器，但是需要轮询到最后
                if (devInfoCondition.newMatch(adapterInfo))
                {
                    getLogger().debug("getAssignFileName,match condition2. adapterInfo_map={}, path={}",
                        devInfoCondition.toString(), CommonUtil.getRelativePath(devInfoMapping.getValue()));
                    strFileName = devInfoMapping.getValue();
                }
            }
        }
        
        return strFileName;
    }
    
    private void fillFeatureIDInfo(FullSyncInfo syncInfo, File featureRelationFile)
    {
        // The file passed in is the feature ID file, despite the parameter name. Its parsed ID
        // info replaces the syncInfo's.
        FeatureIDMgr featureRelationMgr = new FeatureIDMgr(featureRelationFile);
        syncInfo.setFeatureIDInfos(featureRelationMgr.getFeatureIDInfos());
    }
    
    protected void fillOtherSyncInfo(FullSyncInfo syncInfo, File featureRelationFile)
    {
        // Replaces the syncInfo's relation info with what the given file yields. It is protected
        // so subclasses can reuse it.
        FeatureRelationMgr featureRelationMgr = new FeatureRelationMgr(featureRelationFile);
        syncInfo.setFeatureRelyInfos(featureRelationMgr.getFeatureRelyInfos());
    }
    
    protected boolean isDefineFeatureRelation(FullSyncInfo syncInfo)
    {
        // A null or empty relation collection counts as not defined.
        return !CollectionUtils.isEmpty(syncInfo.getFeatureRelyInfos());
    }
    
    public static void setFeatureIDInfo(FullSyncInfo syncInfo)
    {
        // Static form of fillFeatureIDInfo that needs no instance. It always reads the common
        // featureid.xml.
        File featureRelationFile =
            FileGenerator.generate(NEW_MEDIATION_SYNC_DIR + File.separator + "featureid.xml");
        FeatureIDMgr featureRelationMgr = new FeatureIDMgr(featureRelationFile);
        syncInfo.setFeatureIDInfos(featureRelationMgr.getFeatureIDInfos());
    }
    
    public static void setFeatureRelationInfo(FullSyncInfo syncInfo)
    {
        // Static form of fillOtherSyncInfo that always reads the common featurerelation.xml.
        File featureRelationFile =
            FileGenerator.generate(NEW_MEDIATION_SYNC_DIR + File.separator + "featurerelation.xml");
        FeatureRelationMgr featureRelationMgr = new FeatureRelationMgr(featureRelationFile);
        syncInfo.setFeatureRelyInfos(featureRelationMgr.getFeatureRelyInfos());
    }
}
