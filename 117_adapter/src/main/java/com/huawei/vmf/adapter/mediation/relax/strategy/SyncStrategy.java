/*
 * Supplies per-device sync feature content by combining dynamically generated sync files with
 * static content from a delegate SyncFeatureInfoMgr, which also owns the cache. For a device that
 * DynaConfigService supports, the declared features are split into a dynamic set (sync enabled)
 * and a static set (static-first or escape allowed). The dynamic set is ordered with the system
 * root first and each feature's sync file is loaded; static content for the other set comes from
 * the delegate, and both are merged into one FullSyncInfo. Unsupported devices are served by the
 * delegate alone. getAdapterService reads the cache first and downloads the PNPP package before
 * loading, while updateAdaptableServiceToCache deletes the local dynamic sync files and reloads
 * without that download.
 */
package com.huawei.vmf.adapter.mediation.relax.strategy;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.syncdata.FullSyncInfo;
import com.huawei.vmf.adapter.framework.syncdata.ISyncFeatureInfoMgr;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.impl.SyncFeatureInfoMgr;
import com.huawei.vmf.adapter.mediation.relax.Relax;
import com.huawei.vmf.adapter.mediation.relax.dyna.DynaFileHandler;
import com.huawei.vmf.adapter.mediation.relax.dyna.DynaService;
import com.huawei.vmf.adapter.mediation.relax.schema.SchemaParserService;
import com.huawei.vmf.common.common.DefaultConstants;
import com.huawei.vmf.common.common.FileGenerateUtil;
import com.huawei.vmf.common.mediation.AdapterInfo;
import com.huawei.vmf.common.schemaprocessor.util.YangModuleUtil;
import com.huawei.vmf.common.util.VMFLRUMap;
import com.huawei.vmf.extendpoint.qat.IYangModelExtPoint;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 网元对象同步解耦策略实现类
 */
public class SyncStrategy implements ISyncFeatureInfoMgr {

    private static final Logger logger = LoggerFactory.getLogger(SyncStrategy.class);

    /**
     * Provides initAdapterInfo, the cache and static sync content; it must be set through
     * setDelegate before any method that uses it.
     */
    private SyncFeatureInfoMgr delegate;

    /**
     * 需优先排序的特性根名称, 逗号分隔
     */
    private static final String SORT_FEATURE_LIST = "system";

    /**
     * Device info is initialised first; for a supported device the dynamic sync files are deleted
     * and content is reloaded without a PNPP download. Both exception types are only logged, so
     * callers see no failure, and this call does not touch the cache when loading fails.
     */
    public void updateAdaptableServiceToCache(AdapterInfo devInfo) {
        try {
            delegate.initAdapterInfo(devInfo);
            if (StrategyUtil.isDeviceSupport(devInfo)) {
                // 删除本地动态文件
                DynaService.getInstance().deleteDynaDir(DynaFileHandler.DynaFileType.Sync, devInfo);

                // 从磁盘加载数据
                FullSyncInfo fullSyncInfo = getRelaxSyncInfo(devInfo, false);
                // Stored even when the merged result has no features, unlike getAdapterService,
                // which caches only non-empty results.
                delegate.addAdapterService(devInfo, fullSyncInfo);
            }
        } catch (VMFException e) {
            logger.error("SyncStrategy.updateAdaptableServiceToCache error", e);
        } catch (com.huawei.vmf.common.exception.VMFException e) {
            logger.error("SyncStrategy.updateAdaptableServiceToCache error", e);
        }
    }

    @Override
    public void addAdapterService(AdapterInfo adapterInfo, FullSyncInfo adaptableService) {
        delegate.addAdapterService(adapterInfo, adaptableService);
    }

    @Override
    public FullSyncInfo getAdapterService(AdapterInfo adapterInfo) throws com.huawei.vmf.common.exception.VMFException {
        // Initialisation precedes the cache lookup; an adapter-level VMFException is rethrown as
        // the common VMFException with the same error code, message and cause.
        try {
            delegate.initAdapterInfo(adapterInfo);
        } catch (VMFException ex) {
            logger.error("SyncStrategy.initAdapterInfo error");
            throw new com.huawei.vmf.common.exception.VMFException(ex.getErrorCode(), ex.getLocalizedMessage(), ex);
        }

        // 先从缓存中获取
        FullSyncInfo fullSyncInfo = delegate.getAdaptableServiceFromCache(adapterInfo);
        if (fullSyncInfo != null) {
            return fullSyncInfo;
        }

        logger.info("getAdapterService from file");
        // 判断DeviceSupport
        if (!StrategyUtil.isDeviceSupport(adapterInfo)) {
            return delegate.getAdapterService(adapterInfo);
        }

        // 从磁盘加载数据
        fullSyncInfo = getRelaxSyncInfo(adapterInfo, true);
        // Only non-empty results are cached, so a device whose load produced no features is loaded
        // again, with another PNPP download, on the next call.
        if (fullSyncInfo.getSyncFeatureInfos().keySet().size() > 0) {
            addAdapterService(adapterInfo, fullSyncInfo);
        }

        return fullSyncInfo;
    }

    @Override
    public FullSyncInfo loadAdaptableServiceFromResource(String resource, AdapterInfo adapterInfo)
        throws com.huawei.vmf.common.exception.VMFException {
        return null;
    }

    /**
     * get support features of the device
     *
     * @param adapterInfo device adapterInfo
     * @return feature set
     * @throws VMFException on error
     */
    public Set<FeatureName> getSupportFeatures(AdapterInfo adapterInfo) throws VMFException {
        // Fast path, taken only for the nemgr_vmf application when this device's dynamic sync
        // directory already has entries: feature names come from configuration, schema support and
        // file existence, without reading sync content. An empty result, a missing directory or
        // another application falls through to a full getAdapterService load and its key set.
        if ("nemgr_vmf".equals(DefaultConstants.getAppName())) {
            try {
                delegate.initAdapterInfo(adapterInfo);
            } catch (VMFException e) {
                logger.error("SyncStrategy.initAdapterInfo error");
                throw e;
            }
            if (relaxGenerated(adapterInfo)) {
                try {
                    Set<FeatureName> featureNames = getSupportFeatureNames(adapterInfo);
                    if (CollectionUtils.isNotEmpty(featureNames)) {
                        return featureNames;
                    }
                } catch (com.huawei.vmf.common.exception.VMFException e) {
                    logger.error("SyncStrategy.getSupportFeatures error");
                    throw new VMFException(e);
                }
            }
        }

        FullSyncInfo fullSyncInfo = null;
        try {
            fullSyncInfo = getAdapterService(adapterInfo);
        } catch (com.huawei.vmf.common.exception.VMFException e) {
            logger.error("SyncStrategy.getSupportFeatures error");
            throw new VMFException(e);
        }
        return fullSyncInfo.getSyncFeatureInfos().keySet();
    }

    /**
     * True only when the sync directory exists and lists at least one entry. File.listFiles
     * returns null for a path that is not a readable directory, which counts as not generated.
     */
    private boolean relaxGenerated(AdapterInfo adapterInfo) {
        File rootDir = getSyncDir(adapterInfo);
        boolean isNotEmpty = false;
        File[] listFiles = rootDir.listFiles();
        if (listFiles != null) {
            isNotEmpty = listFiles.length > 0;
        }
        return rootDir.exists() && rootDir.listFiles() != null && isNotEmpty;
    }

    /**
     * Builds DYNA_SYNC_ROOT/<first layer><vs tag>/<version dir>. For first-layer name F and
     * version dir V this gives root/F_vs/V on a device with a positive vs id, and root/F/V
     * otherwise.
     */
    private File getSyncDir(AdapterInfo adapterInfo) {
        String firstLayerDir = Relax.getPnppFirstLayerName(adapterInfo);
        String secondLayerDir = Relax.regularDevVersion(adapterInfo.getProductVersion());

        // 虚网元标识目录
        String vsTag = getVsPath(adapterInfo);
        StringBuilder sb = new StringBuilder();
        sb.append(Relax.DYNA_SYNC_ROOT).append(File.separatorChar).append(firstLayerDir).append(vsTag)
            .append(File.separatorChar).append(secondLayerDir);
        return FileGenerateUtil.generate(sb.toString());
    }

    /**
     * 获取虚网元path标识
     *
     * @param adapterInfo 适配器相关信息
     * @return 虚网元的pathtag
     */
    private String getVsPath(AdapterInfo adapterInfo) {
        // Any positive vs id yields _vs and zero or below yields an empty tag, so all positive vs
        // ids share one directory for a given first layer and version.
        int vsId = Relax.getDeviceVsIdTag(adapterInfo);
        String vsTag = "";
        if (vsId > 0) {
            vsTag = "_vs";
        }
        return vsTag;
    }

    /**
     * Uses the same feature split as getRelaxSyncInfo but only checks availability. A dynamic
     * feature counts when the loaded schema supports it and its sync file exists. A static-side
     * feature counts when the delegate's static info has its key. A failure reading static info is
     * logged and leaves only the dynamic features.
     */
    private Set<FeatureName> getSupportFeatureNames(AdapterInfo adapterInfo)
        throws com.huawei.vmf.common.exception.VMFException {
        // 待解耦的Feature分类
        Set<FeatureName> relaxFeatures = new HashSet<FeatureName>();

        // 待走静态的Feature分类
        Set<FeatureName> escapeFeatures = new HashSet<FeatureName>();

        Set<FeatureName> supportedFeatures = new HashSet<FeatureName>();

        // 遍历特性列表
        for (FeatureName feature : StrategyUtil.getDeclaredFeatures()) {
            // Feature, 开启同步
            if (StrategyUtil.isFeatureSupportSync(adapterInfo, feature)) {
                relaxFeatures.add(feature);
                // A static-first feature goes into both sets; because supportedFeatures is a set,
                // it is returned once even when both the dynamic and static checks accept it.
                if (StrategyUtil.isStaticFirstON(feature)) {
                    escapeFeatures.add(feature);
                }
                continue;
            }

            // Feature, 不开启同步, 允许Escape Staic
            if (StrategyUtil.isFeatureAllowEscape(feature)) {
                escapeFeatures.add(feature);
                continue;
            }

            logger.warn("RelaxSyncStrategy.getAdapterService feature {} is ignored", feature);
        }

        // sort
        List<FeatureName> featureNames = sortFeatureName(relaxFeatures);

        for (FeatureName featureName : featureNames) {
            if (SchemaParserService.getInstance().isSupportFeature(adapterInfo, featureName)
                && (DynaService.getInstance()
                .dynaFileExists(DynaFileHandler.DynaFileType.Sync, adapterInfo, featureName))) {
                supportedFeatures.add(featureName);
            } else {
                logger.warn("SyncStrategy.getAdapterService feature {} is ignored. devInfo: {}", featureName,
                    adapterInfo);
            }
        }

        // 如果允许拿静态的,则去获取静态的schema信息
        try {
            Map<FeatureName, String> staticFeatures = delegate.getAdapterService(adapterInfo).getSyncFeatureInfos();
            for (FeatureName featureName : escapeFeatures) {
                if (staticFeatures.containsKey(featureName)) {
                    supportedFeatures.add(featureName);
                }
            }
        } catch (com.huawei.vmf.common.exception.VMFException e) {
            logger.info("SyncStrategy.getStaticSyncInfo failed");
        }

        return supportedFeatures;
    }

    /**
     * needPnpp is true from getAdapterService, which downloads the PNPP package first, and false
     * from updateAdaptableServiceToCache. Sync-enabled features are loaded dynamically, while
     * static-first and escape-allowed ones are also looked up in the delegate's static info.
     */
    private FullSyncInfo getRelaxSyncInfo(AdapterInfo adapterInfo, boolean needPnpp)
        throws com.huawei.vmf.common.exception.VMFException {
        // 待解耦的Feature分类
        Set<FeatureName> relaxFeatures = new HashSet<FeatureName>();

        // 待走静态的Feature分类
        Set<FeatureName> escapeFeatures = new HashSet<FeatureName>();

        // 遍历特性列表
        for (FeatureName feature : StrategyUtil.getDeclaredFeatures()) {
            // Feature, 开启同步
            if (StrategyUtil.isFeatureSupportSync(adapterInfo, feature)) {
                relaxFeatures.add(feature);
                if (StrategyUtil.isStaticFirstON(feature)) {
                    escapeFeatures.add(feature);
                }
                continue;
            }

            // Feature, 不开启同步, 允许Escape Staic
            if (StrategyUtil.isFeatureAllowEscape(feature)) {
                escapeFeatures.add(feature);
                continue;
            }

            logger.warn("RelaxSyncStrategy.getAdapterService feature {} is ignored", feature);
        }

        List<FeatureName> featureNames = sortFeatureName(relaxFeatures);

        // 获取动态配置文件
        Map<FeatureName, String> relaxSyncContents = getRelaxSyncInfo(adapterInfo, featureNames, needPnpp);

        // 获取静态配置文件
        Map<FeatureName, String> staticSyncContents = getStaticSyncInfo(adapterInfo, escapeFeatures);

        // merge dyna and static file content
        return merge(relaxSyncContents, staticSyncContents);
    }

    /**
     * 基于{@link SyncStrategy#SORT_FEATURE_LIST}排序特性名称列表
     *
     * @param relaxFeatures 需排序的特性名称列表
     * @return 按规则排序后的特性名称列表
     */
    private List<FeatureName> sortFeatureName(Set<FeatureName> relaxFeatures) {
        // Works on a copy, so the caller's set is unchanged. For each comma-separated root name in
        // turn, the first feature with that root moves to the front, and the rest follow in
        // HashSet order. For example, features with roots system, a and b give the system feature
        // first, then the other two in no fixed order. The break right after remove is required:
        // continuing the for-each over the modified set would throw
        // ConcurrentModificationException.
        String[] features = SORT_FEATURE_LIST.split(",");
        List<FeatureName> featureNames = new ArrayList<FeatureName>();
        Set<FeatureName> coppyFeatures = new HashSet<FeatureName>(relaxFeatures);
        for (int i = 0; i < features.length; i++) {
            for (FeatureName feature : coppyFeatures) {
                if (features[i].equals(feature.getFeatureRootName())) {
                    featureNames.add(feature);
                    coppyFeatures.remove(feature);
                    break;
                }
            }
        }
        featureNames.addAll(coppyFeatures);
        return featureNames;
    }

    private Map<FeatureName, String> getRelaxSyncInfo(AdapterInfo devInfo, List<FeatureName> relaxFeatures,
        boolean needPnpp) throws com.huawei.vmf.common.exception.VMFException {
        // Only getAdapterService passes true, so only that path can fail in
        // StrategyUtil.initRelaxEnv on a missing or failed download.
        if (needPnpp) {
            // 初始化
            StrategyUtil.initRelaxEnv(devInfo);
        }

        long startTime = System.currentTimeMillis();

        // 设置模块缓存VMFLRUMap
        VMFLRUMap<String, Object> mapMoule = new VMFLRUMap<String, Object>(500);
        YangModuleUtil.setModuleMap(mapMoule);
        mapMoule.put("DEVID_VSID_TAG", devInfo.getDevId() + "_" + Relax.getDeviceVsIdTag(devInfo));
        if (isSupportYang(devInfo.getDevId())) {
            mapMoule.put("isSupportYang", "true");
        }
        // 设置开关
        DynaService.getInstance().setLocalSwitchInfo(true);
        Map<FeatureName, String> map = new HashMap<FeatureName, String>();
        for (FeatureName featureName : relaxFeatures) {
            // 判断加载的Schema中是否有该特性
            if (!SchemaParserService.getInstance().isSupportFeature(devInfo, featureName)) {
                // Features absent from the loaded schema are skipped before any file is read.
                logger.warn("SyncStrategy.getAdapterService feature {} is ignored. devInfo: {}", featureName, devInfo);
                continue;
            }
            // 加载同步文件
            String content = DynaService.getInstance().getDynaFile(DynaFileHandler.DynaFileType.Sync, devInfo,
                featureName, true);
            // A null sync file leaves the feature out of the map rather than mapping it to null;
            // the translator file is still requested afterwards.
            if (content != null) {
                map.put(featureName, content);
            }
            // 加载功能契约
            DynaService.getInstance().getDynaFile(DynaFileHandler.DynaFileType.Translator, devInfo, featureName, false);

            // 清除动态metainfo,为下一个功能妥善准备.
            DynaService.getInstance().setLocalMetaInfo(null);
        }
        // 释放开关
        DynaService.getInstance().setLocalSwitchInfo(null);
        // 释放VMFLRUMap
        YangModuleUtil.setModuleMap(null);
        if (logger.isInfoEnabled()) {
            logger.info("getRelaxSyncInfo end. devid = {}, usetime = {}", devInfo.getDevId(),
                (System.currentTimeMillis() - startTime));
        }
        return map;
    }

    /**
     * False when no YANG model extension point is registered or the device id is null; otherwise
     * the extension point decides, with null as its second argument.
     */
    private boolean isSupportYang(Integer devID) {
        Object yangModelObj = FrameExtendPointServiceMgr.getInstance().getExtendPoitService(IYangModelExtPoint.class);
        boolean isSupportYang = false;
        if (yangModelObj != null && null != devID) {
            isSupportYang = ((IYangModelExtPoint) yangModelObj).isSupportYang(devID, null);
        }
        return isSupportYang;
    }

    /**
     * Reads the delegate's static info once and copies only requested features that have content.
     * A VMFException is logged and yields an empty map, so the load continues without static
     * content.
     */
    private Map<FeatureName, String> getStaticSyncInfo(AdapterInfo devInfo, Set<FeatureName> features) {
        Map<FeatureName, String> map = new HashMap<FeatureName, String>();
        try {
            FullSyncInfo fullSyncInfo = delegate.getAdapterService(devInfo);
            for (FeatureName featureName : features) {
                String content = fullSyncInfo.getSyncFeatureInfos().get(featureName);
                if (content != null) {
                    map.put(featureName, content);
                }
            }
        } catch (com.huawei.vmf.common.exception.VMFException e) {
            logger.info("SyncStrategy.getStaticSyncInfo failed");
        }
        return map;
    }

    /**
     * Dynamic content is added before static content, and feature id and relation info are then
     * set on the combined object.
     */
    private FullSyncInfo merge(Map<FeatureName, String> relaxContents, Map<FeatureName, String> staticContents) {
        FullSyncInfo fullSyncInfo = new FullSyncInfo();
        fullSyncInfo.addSyncFeatureInfo(relaxContents);
        fullSyncInfo.addSyncFeatureInfo(staticContents);
        SyncFeatureInfoMgr.setFeatureIDInfo(fullSyncInfo);
        SyncFeatureInfoMgr.setFeatureRelationInfo(fullSyncInfo);
        return fullSyncInfo;
    }

    public void setDelegate(SyncFeatureInfoMgr delegate) {
        this.delegate = delegate;
    }

}
