/*
 * Supplies a feature schema translator for each device and feature, building it from a dyna
 * translator file and registering it with a wrapped FeatureSchemaTranslatorServiceMgr.
 * updateAdaptableServiceToCache runs per device: it deletes old translator files, then for each
 * supported feature builds and registers a translator and generates its sync file. While it runs,
 * the DynaService switch flag and a YangModuleUtil module map stay set. getAdapterService may
 * check device status, then tries the delegate's cache, defers to the delegate for unsupported
 * devices or features, and otherwise builds a translator on demand. The pnpp path check decides
 * whether that build yields null, a translator or the not-synchronized error.
 */
package com.huawei.vmf.adapter.mediation.relax.strategy;

import com.huawei.vmf.adapter.common.uflight.VMFResourceManger;
import com.huawei.vmf.adapter.framework.mediation.FeatureAdapterInfo;
import com.huawei.vmf.adapter.framework.translation.schema.IFeatureSchemaTranslator;
import com.huawei.vmf.adapter.framework.translation.schema.IFeatureSchemaTranslatorServiceMgr;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.Activator;
import com.huawei.vmf.adapter.mediation.impl.FeatureSchemaTranslatorServiceMgr;
import com.huawei.vmf.adapter.mediation.relax.Relax;
import com.huawei.vmf.adapter.mediation.relax.dyna.DynaFileHandler;
import com.huawei.vmf.adapter.mediation.relax.dyna.DynaService;
import com.huawei.vmf.adapter.mediation.relax.schema.SchemaParserService;
import com.huawei.vmf.adapter.mediation.translator.schema.DefaultFeatureSchemaTranslator;
import com.huawei.vmf.common.common.DefaultConstants;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.exception.VMFException;
import com.huawei.vmf.common.mediation.AdapterInfo;
import com.huawei.vmf.common.schemaprocessor.util.YangModuleUtil;
import com.huawei.vmf.common.util.VMFLRUMap;
import com.huawei.vmf.extendpoint.qat.IYangModelExtPoint;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;

import java.io.File;
import java.lang.reflect.Constructor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TranslatorStrategy implements IFeatureSchemaTranslatorServiceMgr {
    private static final Logger logger = LoggerFactory.getLogger(TranslatorStrategy.class);

    /**
     * Holds the translator cache; registrations and every fallback lookup go through it, so
     * setDelegate must run first.
     */
    private FeatureSchemaTranslatorServiceMgr delegate;


    private IDeviceService deviceService;

    /**
     * Thrown by getAdapterService when no pnpp path exists and the on-demand build still yields
     * null.
     */
    private static final int NE_NOT_SYNC_ERROR = 555802701;


    /**
     * 单个网元同步完成后，生成和更新featureTranslator接口缓存
     * @param devInfo 网元设备信息
     */
    public void updateAdaptableServiceToCache(AdapterInfo devInfo) {
        // Unsupported devices return here with the cache and the dyna files untouched. Any
        // exception below is only logged, so a caller cannot tell a failed refresh from a
        // successful one.
        try {
            if (!StrategyUtil.isDeviceSupport(devInfo)) {
                return;
            }

            //删除之前的translator的缓存
            DynaService.getInstance().deleteDynaDir(DynaFileHandler.DynaFileType.Translator, devInfo);

            long startTime = System.currentTimeMillis();
            //加载该网元对应的所有特征的Translator实现类
            VMFLRUMap<String, Object> mapMoule  = new VMFLRUMap<>(500);
            // The module map is created with a size of 500 and stays reachable through
            // YangModuleUtil until the reset after the loop. The device/vsid entry joins the
            // device id and vsid tag with an underscore, e.g. device 42 with tag V1 stores 42_V1.
            YangModuleUtil.setModuleMap(mapMoule);
            //将最新的网元和vsid的映射关系加入缓存
            mapMoule.put("DEVID_VSID_TAG", devInfo.getDevId() + "_" + Relax.getDeviceVsIdTag(devInfo));

            // The key is added only when support is reported; without support it is absent rather
            // than set to false.
            if(isSupportYang(devInfo.getDevId())){
                mapMoule.put("isSupportYang", "true");
            }
            //打开标志位，从而可以判断那些配置文件及jar包由本次任务加载
            DynaService.getInstance().setLocalSwitchInfo(true);

            for (FeatureName feature : StrategyUtil.getDeclaredFeatures()) {
                if (StrategyUtil.isFeatureSupportTranslator(devInfo, feature)) {
                    // This overload passes true, so initRelaxEnv runs for each supported feature
                    // before its translator file is fetched.
                    IFeatureSchemaTranslator translator = getRelaxTranslator(devInfo, feature);
                    // The registration key carries the feature plus the device type name, product
                    // version, type ID and version ID; no device id is passed.
                    FeatureAdapterInfo featureInfo = new FeatureAdapterInfo(feature, devInfo.getDevTypeName(),
                            devInfo.getProductVersion(), devInfo.getDevTypeID(), devInfo.getDevVersionID());
                    addAdapterService(featureInfo,translator);

                    //生成sync配置文件
                    DynaService.getInstance().getDynaFile(DynaFileHandler.DynaFileType.Sync, devInfo, feature, false);

                    //clear the flag
                    DynaService.getInstance().setLocalMetaInfo(null);
                }
            }

            // Both shared settings are cleared once every feature is processed, so work after this
            // run sees neither the switch flag nor the module map.
            DynaService.getInstance().setLocalSwitchInfo(null);
            YangModuleUtil.setModuleMap(null);

            logger.warn("getTranslatorStrategy end. devid = " + devInfo.getDevId() + ", usetime = " + (System.currentTimeMillis() - startTime));
        } catch (Exception e) {
            logger.error("TranslatorStrategy.updateAdaptableServiceToCache error. devInfo=" + devInfo, e);
        }
    }

    /**
     * 设备是否支持yang模型
     */
    private boolean isSupportYang(Integer devID) {
        // Yields false when no IYangModelExtPoint is registered or devID is null; otherwise the
        // extension point decides, with null as its second argument.
        Object yangModelObj = FrameExtendPointServiceMgr.getInstance().getExtendPoitService(IYangModelExtPoint.class);
        boolean isSupportYang = false;
        if (yangModelObj != null && null != devID) {
            isSupportYang = ((IYangModelExtPoint) yangModelObj).isSupportYang(devID, null);
        }
        return isSupportYang;
    }


    //以下为FeatureSchemaTranslatorServiceMgr的包装方法
    @Override
    public void addAdapterService(FeatureAdapterInfo adapterInfo, IFeatureSchemaTranslator adaptableService) {
        delegate.addAdapterService(adapterInfo,adaptableService);
    }

    /**
     * Lookup order: the status check, only for the app names nemgr_v8ptn and nemgr_vmf; then the
     * delegate's cache; then a delegate fallback for an unsupported device or feature; then an
     * on-demand build that registers its result with the delegate.
     */
    @Override
    public IFeatureSchemaTranslator getAdapterService(FeatureAdapterInfo adapterInfo) throws VMFException {
        if ("nemgr_v8ptn".equals(DefaultConstants.getAppName()) || "nemgr_vmf".equals(DefaultConstants.getAppName())) {
            checkDevIsOffline(adapterInfo);
        }

        //尝试从缓存中获得Translator的实现类
        IFeatureSchemaTranslator cachedTranslator = getCachedIFeatureSchemaTranslator(adapterInfo);
        if (cachedTranslator != null) {
            return cachedTranslator;
        }

        //若还在从缓存中无法获取, 这加载出错时，都是调用delegate进一步执行获取translator
        if (!StrategyUtil.isDeviceSupport(adapterInfo)) {
            return delegate.getAdapterService(adapterInfo);
        }

        if (!StrategyUtil.isFeatureSupportTranslator(adapterInfo, adapterInfo.getFeatureName())) {
            return delegate.getAdapterService(adapterInfo);
        }

        FeatureName feature = adapterInfo.getFeatureName();

        // With a pnpp path, feature support is read from it, and an unsupported feature yields
        // null instead of an exception.
        String pnppPath = SchemaParserService.getInstance().isPnppPathExist(adapterInfo, feature);
        if (null != pnppPath) {
            boolean isPnppSupportFeature = SchemaParserService.getInstance().isSupportFeature(pnppPath, feature);
            if (!isPnppSupportFeature) {
                logger.warn("RelaxTranslatorStrategy.getAdapterService feature {} is ignored. devInfo: {}", feature, adapterInfo);
                return null;
            }
            //1.如果还是没有加载到，则再次尝试加载，然后返回
            return getFeatureSchemaTranslator(adapterInfo, feature, false);
        }
        logger.warn("RelaxTranslatorStrategy.getAdapterService failed, PNPP is not exist. devInfo: {}", adapterInfo);
        //2.pnpp不存在时，直接尝试加载，失败则提示先同步网元
        
        IFeatureSchemaTranslator translator = getFeatureSchemaTranslator(adapterInfo, feature, false);
        if(translator!=null){
            return translator;
        }
        throw new VMFException(NE_NOT_SYNC_ERROR,
                "Get data from the device failed, please synchronize the device first before other operations.");

    }

    /**
     * initAdapterInfo runs on the same adapterInfo before the cache lookup. Its adapter-layer
     * VMFException is rethrown as the common VMFException with the same error code and message.
     */
    private IFeatureSchemaTranslator getCachedIFeatureSchemaTranslator(FeatureAdapterInfo adapterInfo) throws VMFException {
        try {
            delegate.initAdapterInfo(adapterInfo);
        } catch (com.huawei.vmf.adapter.common.exception.VMFException e) {
            logger.error("TranslatorStrategy.initAdapterInfo error");
            throw new VMFException(e.getErrorCode(), e.getLocalizedMessage(), e);
        }
        IFeatureSchemaTranslator cachedTranslator = delegate.getAdaptableServiceFromCache(adapterInfo);
        if (cachedTranslator != null) {
            return cachedTranslator;
        }
        return null;
    }

    /**
     * A null DevSysInfo passes the check. Only an oper status equal to 3 raises the error built
     * from the DEVICE_OFF_LINE resource string. A failed query is rethrown with its original error
     * code.
     */
    private void checkDevIsOffline(FeatureAdapterInfo adapterInfo) throws VMFException {
        DevSysInfo devInfo;
        try {
            devInfo = getDeviceService().getDevSysInfo(adapterInfo.getDevId());
        } catch (com.huawei.vmf.adapter.common.exception.VMFException e) {
            logger.error("query DevSysInfo error. devID = {}", adapterInfo.getDevId());
            throw new VMFException(e.getErrorCode(), e.getLocalizedMessage(), e);
        }
        if (null != devInfo && Integer.valueOf(3).equals(devInfo.getOperStatus())) {
            throw new VMFException(805306311, VMFResourceManger.getResString("DEVICE_OFF_LINE"));
        }
    }

    /**
     * An unsupported feature goes to the delegate only when it is allowed to escape; otherwise the
     * result is null.
     */
    private IFeatureSchemaTranslator getFeatureSchemaTranslator(FeatureAdapterInfo adapterInfo, FeatureName feature, boolean isDownLoadPnpp) throws VMFException {
        if (StrategyUtil.isFeatureSupportTranslator(adapterInfo, feature)) {
            IFeatureSchemaTranslator translator = getRelaxTranslator(adapterInfo, feature, isDownLoadPnpp);
            // A default translator whose file gives no MO types raises error 1107499878 instead of
            // being registered.
            if ((translator instanceof DefaultFeatureSchemaTranslator) && ((DefaultFeatureSchemaTranslator) translator).getAllMoType().isEmpty()) {
                logger.warn("RelaxTranslatorStrategy.getAdapterService feature {} is ignored. devInfo: {}", feature, adapterInfo);
                throw new VMFException(1107499878);
            }
            addAdapterService(adapterInfo,translator);
            return translator;
        }
        if (StrategyUtil.isFeatureAllowEscape(feature)) {
            return delegate.getAdapterService(adapterInfo);
        }
        logger.warn("RelaxTranslatorStrategy.getAdapterService feature {} is ignored", feature);
        return null;
    }

    /**
     * Once a non-null service is stored it is reused; while Activator returns null, the lookup
     * repeats on each call.
     */
    private IDeviceService getDeviceService() throws com.huawei.vmf.adapter.common.exception.VMFException {
        if (null == deviceService) {
            deviceService = Activator.getService(IDeviceService.class);
        }
        return deviceService;
    }

    @Override
    public IFeatureSchemaTranslator loadAdaptableServiceFromResource(String resource, FeatureAdapterInfo adapterInfo) throws VMFException {
        return null;
    }


    /**
     * A null feature or a null translator file path yields null rather than an exception.
     */
    private IFeatureSchemaTranslator getRelaxTranslator(AdapterInfo adapterInfo, FeatureName feature, boolean isDownLoadPnpp) throws VMFException {
        //1.校验数据
        if (null == feature) {
            logger.error("feature is null.");
            return null;
        }

        // 2.获取translator.impl
        if (isDownLoadPnpp) {
            StrategyUtil.initRelaxEnv(adapterInfo);
        }
        String transFilePath = DynaService.getInstance().getDynaFile(DynaFileHandler.DynaFileType.Translator, adapterInfo, feature, false);
        if (null == transFilePath) {
            logger.error("transFilePath is null.");
            return null;
        }

        //3.加载translator.impl
        logger.info("getRelaxTranslator:{},{}", CommonUtil.getRelativePath(transFilePath), adapterInfo);
        // A subclass mapped to the feature must declare a (FeatureName, File) constructor. Any
        // failure to find or call it is logged, and the default translator built from the same
        // file is returned instead.
        Class<? extends DefaultFeatureSchemaTranslator> featureSchemaTranslatorClass = FeatureSchemaTranslatorServiceMgr.getFeatureSchemaTranslator(feature);
        if (featureSchemaTranslatorClass != null) {
            try {

                Constructor<? extends DefaultFeatureSchemaTranslator> constructor =
                featureSchemaTranslatorClass.getDeclaredConstructor(FeatureName.class, File.class);
                return constructor.newInstance(feature, FileGenerator.generate(transFilePath));
            } catch (Exception e) {
                logger.error("new featureSchemaTranslator error. featureName={}, featureSchemaTranslatorClass={}",
                        feature, featureSchemaTranslatorClass.getName(), e);
            }
        }
        return new DefaultFeatureSchemaTranslator(feature, FileGenerator.generate(transFilePath));
    }

    /**
     * 如果缓存中没有则通过网元GET以及DOWNLOAD文件进行DYNA发布
     */
    private IFeatureSchemaTranslator getRelaxTranslator(AdapterInfo adapterInfo, FeatureName feature) throws VMFException {
        // Always requests the download step; updateAdaptableServiceToCache uses this overload.
        return getRelaxTranslator(adapterInfo, feature, true);
    }

    public void setDelegate(FeatureSchemaTranslatorServiceMgr delegate) {
        this.delegate = delegate;
    }
}
