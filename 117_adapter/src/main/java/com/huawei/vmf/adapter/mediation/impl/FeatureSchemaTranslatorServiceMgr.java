/*
 * Chooses and builds the schema translator for a feature. A static registry maps feature names to
 * translator subclasses. Both loading paths look up the registered class and call a two-argument
 * constructor through reflection. They fall back to the default translator when no class is
 * registered or construction fails. Path building prefers a per-feature XML config next to the
 * translator class file whenever that file exists on disk. The resulting path's extension decides
 * which branch parseAdaptableService takes.
 */
package com.huawei.vmf.adapter.mediation.impl;

import com.huawei.vmf.adapter.framework.mediation.FeatureAdapterInfo;
import com.huawei.vmf.adapter.framework.translation.schema.IFeatureSchemaTranslator;
import com.huawei.vmf.adapter.framework.translation.schema.IFeatureSchemaTranslatorServiceMgr;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.common.MediationFileUtils;
import com.huawei.vmf.adapter.mediation.translator.schema.DefaultFeatureSchemaTranslator;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.exception.VMFException;
import com.huawei.vmf.common.tool.StringUtil;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 特性Schema翻译器服务管理
 */
public class FeatureSchemaTranslatorServiceMgr
        extends
        AbstractSchemaTranslatorServiceMgr<FeatureAdapterInfo, IFeatureSchemaTranslator>
        implements IFeatureSchemaTranslatorServiceMgr {
    /**
     * 特性机制配置信息集合
     */
    private static Map<FeatureName, Class<? extends DefaultFeatureSchemaTranslator>> featureSchemaTranslators = new ConcurrentHashMap<FeatureName, Class<? extends DefaultFeatureSchemaTranslator>>();
    
    /**
     * A later registration for the same feature name replaces the earlier class. The map is
     * static, so registrations are shared by every instance. ConcurrentHashMap rejects null keys
     * and values with a NullPointerException.
     */
    public static void registerFeatureSchemaTranslator(FeatureName featureName,
            Class<? extends DefaultFeatureSchemaTranslator> featureSchemaTranslator) {
        featureSchemaTranslators.put(featureName, featureSchemaTranslator);
    }
    
    /**
     * Returns null when no class is registered for the feature.
     */
    public static Class<? extends DefaultFeatureSchemaTranslator> getFeatureSchemaTranslator(FeatureName feature) {
        return featureSchemaTranslators.get(feature);
    }
    
    @Override
    public IFeatureSchemaTranslator loadAdaptableServiceFromResource(String resource,
            FeatureAdapterInfo adapterInfo) throws VMFException {
        FeatureName featureName = adapterInfo.getFeatureName();
        // A null here is normal and leads straight to the default translator below.
        Class<? extends DefaultFeatureSchemaTranslator> featureSchemaTranslatorClass = featureSchemaTranslators.get(featureName);
        if(null != featureSchemaTranslatorClass) {
            try {
                // Resource loading needs a constructor taking (FeatureName, String). If the class
                // lacks one, the NoSuchMethodException is caught below.
                @SuppressWarnings("unchecked")
                Constructor<? extends DefaultFeatureSchemaTranslator> constructor = (Constructor<? extends DefaultFeatureSchemaTranslator>) featureSchemaTranslatorClass.getDeclaredConstructor(FeatureName.class, String.class);
                return constructor.newInstance(featureName, resource);
            } catch (Exception e) {
                getLogger().error("new featureSchemaTranslator error. featureName=" + featureName + ", featureSchemaTranslatorClass="
                        + featureSchemaTranslatorClass.getName(), e);
            }
        }
        // Reached both when nothing is registered and when reflective construction failed.
        return new DefaultFeatureSchemaTranslator(featureName, resource);
    }

    @Override
    protected String composeAdaptableFilePath(String devType, Integer devTypeID, Integer devVersionID, String productVersion, FeatureAdapterInfo adapterInfo) {
        String classFilePath = super.composeAdaptableFilePath(devType, devTypeID, devVersionID, productVersion, adapterInfo);
        // Keeps the class path up to its last separator and appends the feature root name plus
        // ".xml". For example, dir/X.class with root name foo becomes dir/foo.xml. This relies on
        // the class path containing a separator.
        String cfgFilePath = classFilePath.substring(0, classFilePath.lastIndexOf(File.separator)) + File.separator + adapterInfo.getFeatureName().getFeatureRootName() + ".xml";
        // When both files could apply, the XML config is used.
        return (MediationFileUtils.isFileExists(cfgFilePath) ? cfgFilePath : classFilePath);
    }
    
    @Override
    protected String getClazzName(FeatureAdapterInfo adapterInfo) {
        // Lower-cases the feature name's text with the default locale, then upper-cases its first
        // letter. For example, a feature whose toString is "NETCONFC" gives
        // "NetconfcFeatureSchemaTranslator". Two different StringUtil classes are used here.
        return com.huawei.vmf.adapter.common.utilty.StringUtil
                .toUpperFirst(StringUtil.toDefaultLocaleLowerCase(adapterInfo.getFeatureName().toString()))
                + "FeatureSchemaTranslator";
    }

    @Override
    protected String getAdapterFilePath(String strFileName, FeatureAdapterInfo adapterInfo) {
        // The relative class file name is strFileName, a separator, the class name and ".class".
        String strClazzName = strFileName + File.separator + getClazzName(adapterInfo) + ".class";
        // The template's @{featureName} placeholder takes the feature root name and
        // @{filePathName} takes the relative file name. The same template is filled again below
        // for the XML name.
        String classFilePath = Z_CLASS_NEW_PATH_VER_TEMPLATE.replace("@{featureName}", adapterInfo.getFeatureName().getFeatureRootName());
        classFilePath = classFilePath.replace("@{filePathName}", strClazzName);
        String strCfgFilePath = strFileName + File.separator + adapterInfo.getFeatureName().getFeatureRootName() + ".xml";
        String cfgFilePath = Z_CLASS_NEW_PATH_VER_TEMPLATE.replace("@{featureName}", adapterInfo.getFeatureName().getFeatureRootName());
        cfgFilePath = cfgFilePath.replace("@{filePathName}", strCfgFilePath);
        // Same preference as composeAdaptableFilePath: an existing XML config beats the class
        // file.
        return (MediationFileUtils.isFileExists(cfgFilePath) ? cfgFilePath : classFilePath);
    }
    
    @Override
    public IFeatureSchemaTranslator parseAdaptableService(String adaptableFilePath,
            FeatureAdapterInfo adapterInfo) throws VMFException {
        // The suffix check is case-sensitive. Only ".xml" paths are handled here; class files go
        // to the superclass.
        if(!adaptableFilePath.endsWith(".xml")) {
            return super.parseAdaptableService(adaptableFilePath, adapterInfo);
        }
        FeatureName featureName = adapterInfo.getFeatureName();
        Class<? extends DefaultFeatureSchemaTranslator> featureSchemaTranslatorClass = featureSchemaTranslators.get(featureName);
        if(null != featureSchemaTranslatorClass) {
            try {
                // The XML path needs a (FeatureName, File) constructor, which differs from the
                // (FeatureName, String) one used for resources. A class serving both paths must
                // declare both.
                @SuppressWarnings("unchecked")
                Constructor<? extends DefaultFeatureSchemaTranslator> constructor = (Constructor<? extends DefaultFeatureSchemaTranslator>) featureSchemaTranslatorClass.getDeclaredConstructor(FeatureName.class, File.class);
                return constructor.newInstance(featureName, FileGenerator.generate(adaptableFilePath));
            } catch (Exception e) {
                getLogger().error("new featureSchemaTranslator error. featureName=" + featureName + ", featureSchemaTranslatorClass="
                        + featureSchemaTranslatorClass.getName(), e);
            }
        }
        // Also reached after a failed reflective attempt, in which case the file is generated a
        // second time.
        return new DefaultFeatureSchemaTranslator(featureName, FileGenerator.generate(adaptableFilePath));
    }
}
