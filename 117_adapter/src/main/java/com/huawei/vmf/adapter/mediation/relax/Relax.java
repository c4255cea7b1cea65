/*
 * Defines the directory and jar paths used for dynamic adaptation, and a lazily created singleton
 * that starts the relax services and records how startup went. bootstrap first loads the
 * configuration, then initialises the dynamic and reflection services, then installs the PNPP
 * listener, and sets a state that other threads read through getState. The accessors look up
 * strategy and device beans from the Activator on every call. The static helpers build PNPP
 * directory names from an AdapterInfo and resolve a device's virtual-system ID through the device
 * service.
 */
package com.huawei.vmf.adapter.mediation.relax;

import com.huawei.bsp.deploy.util.SystemUtil;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.mediation.Activator;
import com.huawei.vmf.adapter.mediation.impl.AdapterInfoUtils;
import com.huawei.vmf.adapter.mediation.relax.config.DynaConfigService;
import com.huawei.vmf.adapter.mediation.relax.dyna.DynaService;
import com.huawei.vmf.adapter.mediation.relax.reflect.ReflectService;
import com.huawei.vmf.adapter.mediation.relax.schema.PnppMediationService;
import com.huawei.vmf.adapter.mediation.relax.strategy.SyncStrategy;
import com.huawei.vmf.adapter.mediation.relax.strategy.TranslatorStrategy;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.mediation.AdapterInfo;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * relax utilities.
 * 
 */
public class Relax {
    /**
     * INIT until bootstrap runs, READY only when every bootstrap step returned, ERROR if any step
     * threw.
     */
    public static enum RelaxState {
        INIT, READY, ERROR
    }

    public static enum RelaxFileType {
        SYNC, TRANS, CAPA, E2ECAPA
    }

    public static enum RelaxType {
        CONTAINER, MO, COLLECTION, ENUM, Integer, Long, BigInteger, Boolean, String, Date,
    }

    private final static Logger logger = LoggerFactory.getLogger(Relax.class);
    
    /**
     * 动态适配运行时文件的基础目录
     */
    public static final String DYNA_RUNTIME_BASE_ROOT = 
        SystemUtil.getenv("_APP_SHARE_DIR") + File.separator + "etc" +  File.separator + "oss_cfg" 
        + File.separator + "nemgr" + File.separator + "v8common";
    
    /**
     * relax配置文件所在的目录
     */
    public static final String DYNA_CONFIG_ROOT = VmfCommonContants.APP_PATH + File.separator + "conf" + File.separator
        + "relax";

    /**
     * DynaService配置文件路径
     */
    public static final String DYNA_CONFIG_FILE = DYNA_CONFIG_ROOT + File.separator + "relax-config.xml";
    
    /**
     * FIELD AREA: 特性配置文件及映射关系存放路径
     */
    public static final String DYNA_FEATURES_CONFIG_ROOT = DYNA_CONFIG_ROOT + File.separator + "features";
    /**
     * Read by DynaConfigService, which looks here for a mapping file named after each feature's
     * root name plus DEFAULT_XML_POSTFIX.
     */
    public static final String DYNA_MAPPING_CONFIG_ROOT = DYNA_CONFIG_ROOT + File.separator + "mappings";
    public static final String DYNA_VMF_CONFIG_ROOT = DYNA_CONFIG_ROOT + File.separator + "vmf";
    public static final String DYNA_E2E_CONFIG_ROOT = DYNA_CONFIG_ROOT + File.separator + "e2e";
    
    /**
     * 动态适配文件根目录
     */
    public static final String DYNA_RUNTIME_ROOT = DYNA_RUNTIME_BASE_ROOT + File.separator + "relax";
    
    /**
     * 同步从设备同步产生的资源文件所在目录
     */
    public static final String DYNA_SYNC_ROOT = DYNA_RUNTIME_ROOT  + File.separator + "sync";
    
    /**
     * V8向V5映射产生的第二版适配文件所在目录
     */
    public static final String DYNA_SCHEMATRANS_ROOT = DYNA_RUNTIME_ROOT + File.separator + "schematrans";
    
    /**
     * Yang解析后产生的文件路径
     */
    public static final String DYNA_YANGFEATURE_ROOT = DYNA_RUNTIME_ROOT + File.separator + "yangfeature";
    
    /**
     * VMF能力集记录文件
     */
    public static final String DYNA_VMFCAPA_ROOT = DYNA_RUNTIME_ROOT + File.separator + "vmfcapa";
    
    /**
     * E2E能力集记录文件
     */
    public static final String DYNA_E2ECAPA_ROOT = DYNA_RUNTIME_ROOT + File.separator + "e2ecapa";
    
    /**
     * V8存放cache文件目录
     */
    public static final String DYNA_CACHE_ROOT = DYNA_RUNTIME_ROOT + File.separator + "cache";

    /**
     * V8存放cache版本文件名称
     */
    public static final String DYNA_CACHE_VER_FILE_NAME = "relax-ver.xml";

    /**
     * V8存放cache版本文件路径
     */
    public static final String DYNA_CACHE_VER_FILE = DYNA_CACHE_ROOT + File.separator + DYNA_CACHE_VER_FILE_NAME;

    /**
     * fservice jar包文件名
     */
    public static final String DYNA_FSERVICE_JAR_NAME = "com.huawei.vmf.adapter.fservice_1.0.0.jar";
    public static final String DYNA_FSERVICE_BASE_JAR_NAME = "com.huawei.vmf.adapter.fservice.base_1.0.0.jar";
    public static final String DYNA_FSERVICE_COMMON_JAR_NAME = "com.huawei.vmf.adapter.fservice.common_1.0.0.jar";
    public static final String DYNA_MEDIATION_JAR_NAME = "com.huawei.vmf.adapter.mediation_1.0.0.jar";
    
    /**
     * fservice jar包路径
     */
    public static final String DYNA_FSERVICE_JAR = ProcessInfoHelper.V8_JAR_PATH
        + File.separator + DYNA_FSERVICE_JAR_NAME;
    public static final String DYNA_FSERVICE_BASE_JAR = ProcessInfoHelper.V8_JAR_PATH
        + File.separator + DYNA_FSERVICE_BASE_JAR_NAME;
    public static final String DYNA_FSERVICE_COMMON_JAR = ProcessInfoHelper.V8_JAR_PATH
        + File.separator + DYNA_FSERVICE_COMMON_JAR_NAME;
    public static final String DYNA_MEDIATION_JAR = ProcessInfoHelper.V8_JAR_PATH
        + File.separator + DYNA_MEDIATION_JAR_NAME;
    
    /**
     * V8 Relax相关类路径
     */
    public static final String DYNA_RELAX_CLASS = ProcessInfoHelper.BUNDLE_PATH
        + File.separator + "com.huawei.vmf.adapter.mediation/com/huawei/vmf/adapter/mediation/relax";
    
    /**
     * DynaConfigService uses EMPTY_STRING and DEFAULT_XML_POSTFIX to strip the extension from
     * feature file names; getPnppFirstLayerName appends EMPTY_STRING for absent IDs.
     */
    public static final String EMPTY_STRING = "";
    public static final String DEFAULT_XML_POSTFIX = ".xml";
    public static final String DEFAULT_INDENT = "    ";
    public static final String DEFAULT_ENCODING = "UTF-8";  
    
    /**
     * Volatile so a state written by the thread running bootstrap is visible to other threads
     * calling getState without locking.
     */
    private volatile RelaxState state = RelaxState.INIT;

    /**
     * Private so the only instance is the one created by SingletonHolder.
     */
    private Relax() {
    }

    public void bootstrap() {
        try {
            // getInstance constructs the config service on its first call and parses all files
            // there; readConfig itself does nothing. Per-file parse errors are logged inside that
            // service and do not reach this catch.
            DynaConfigService.getInstance().readConfig();
            DynaService.getInstance().init();
            ReflectService.getInstance().init();
            PnppMediationService.getInstance().installPnppListener();
            // Reached only if all four calls returned, in this order; a throw from any step skips
            // the steps after it.
            state = RelaxState.READY;
        } catch (Exception e) {
            // The exception is logged and swallowed, so callers learn of the failure only through
            // getState.
            state = RelaxState.ERROR;
            logger.error("Relax.bootstrap error", e);
        }
    }

    public RelaxState getState() {
        return state;
    }

    public SyncStrategy getSyncStrategy() {
        // Looked up by bean name on each call and not cached, so a bean registered after bootstrap
        // is still found.
        return Activator.getServiceByName("syncFeatureInfoMgrBean", SyncStrategy.class);
    }

    public TranslatorStrategy getTranslatorStrategy() {
        return Activator.getServiceByName("featureSchemaTranslatorServiceMgrBean", TranslatorStrategy.class);
    }

    public IDeviceService getDeviceService() {
        return Activator.getService(IDeviceService.class);
    }

    public static Relax getInstance() {
        return SingletonHolder.SINGLETON;
    }

    /**
     * Holder idiom: SINGLETON is built when getInstance first touches this class, and JVM class
     * initialisation guarantees it is built once even under concurrent calls.
     */
    private static class SingletonHolder {
        private static final Relax SINGLETON = new Relax();
    }

    /**
     * 正则化转换deviceType
     * @param devType String
     * @return String
     */
    public static String regularDevType(String devType) {
        return AdapterInfoUtils.regularDevType(devType);
    }

    /**
     * 正则化转换productVersion
     * @param productVersion String 主版本+次版本+修订版本
     * @return String
     */
    public static String regularDevVersion(String productVersion) {
        return AdapterInfo.regularProductVersion(productVersion);
    }
    
    /**
     * 获取PNPP协议描述的一级目录项
     * 
     * @param devInfo 设备信息
     * @return PNPP协议描述的一级目录项
     */
    public static String getPnppFirstLayerName(AdapterInfo devInfo) {
        if (devInfo == null) {
            return null;
        }
        
        // The result has the form regularised type name, then "_" plus the type ID if present,
        // then "_" plus the version ID if present. For example, a regularised name "T" with type
        // ID 5 and no version ID gives "T_5".
        String firstLayerName = Relax.regularDevType(devInfo.getDevTypeName());
        firstLayerName += devInfo.getDevTypeID() == null ? EMPTY_STRING : "_" + devInfo.getDevTypeID(); 
        firstLayerName += devInfo.getDevVersionID() == null? EMPTY_STRING : "_" + devInfo.getDevVersionID();
        
        return firstLayerName;
    }
    
    /**
     * 获取PNPP协议描述的二级目录项
     * 
     * @param devInfo 设备信息
     * @return PNPP协议描述的二级目录项
     */
    public static String getPnppSecondLayerName(AdapterInfo devInfo) {
        if (devInfo == null) {
            return null;
        }
        
        // The second level is the raw product version and is not passed through regularDevVersion.
        return devInfo.getProductVersion(); 
    }
    
    /**
     * 通过devInfo获取设备在vsa上的虚拟化ID
     * @param devInfo AdapterInfo
     * @return int
     */
    public static int getDeviceVsIdTag(AdapterInfo devInfo) {
        // -1 is the sentinel for no device, no system info, or a failed lookup.
        if (devInfo == null) {
            return -1;
        }

        try {
            IDeviceService deviceService = Relax.getInstance().getDeviceService();
            DevSysInfo devSysInfo = deviceService.getDevSysInfo(devInfo.getDevId());
            // A null DevSysInfo for the ID is reported as -1, the same as a failed lookup.
            return devSysInfo == null ? -1 : devSysInfo.getVsId();
        } catch (VMFException e) {
            // Only the device ID is logged, not the exception. Control falls through to return -1.
            logger.error("get Device Cache Info failed. devID is : " + devInfo.getDevId());
        }

        return -1;
    }
}
