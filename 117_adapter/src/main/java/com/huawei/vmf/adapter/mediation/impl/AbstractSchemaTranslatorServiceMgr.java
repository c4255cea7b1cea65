/*
 * Builds class-file paths for schema translator classes and turns such a path into a live
 * translator instance. There are two path schemes. composeAdaptableFilePath fills placeholder
 * templates from the device type, optional type and version IDs, and the product version.
 * getNavigationFilePath and getAdapterFilePath locate a per-feature devtypeAdaptor.xml and files
 * named relative to the schema folder. parseAdaptableService maps a path back to a fully qualified
 * class name, loads that class and calls its no-argument constructor. Subclasses only supply
 * getClazzName, which sets the last segment of every class path built here.
 */
package com.huawei.vmf.adapter.mediation.impl;

import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.framework.mediation.FeatureAdapterInfo;
import com.huawei.vmf.adapter.mediation.common.MediationConstants;
import com.huawei.vmf.adapter.mediation.common.MediationFileUtils;
import com.huawei.vmf.common.exception.VMFException;
import com.huawei.vmf.common.mediation.IAdaptable;
import com.huawei.vmf.common.tool.StringUtil;

import java.io.File;
import java.lang.reflect.Constructor;

/**
 * 抽象的schema层适配转换基础服务接口.<br/>
 * 已抽取适配新老路径的方法实现统一，子类只需要实现getClazzName抽象方法
 */
public abstract class AbstractSchemaTranslatorServiceMgr<K extends FeatureAdapterInfo, V extends IAdaptable>
    extends AbstractAdapterServiceMgr<K, V>
{
    /**
     * clazz文件后缀扩展名
     */
    protected static final String CLASS_FILE_POSTFIX = ".class";
    
    /**
     * Placeholder replaced with getClazzName in the templates below; each macro is filled with
     * String.replace, which replaces every occurrence.
     */
    private static final String CLASS_NAME_MACRO = "@{className}";
    
    protected static final String FEATURE_NAME_MACRO = "@{featureName}";
    
    protected static final String FILE_NAME_MACRO = "@{filePathName}";
    
    /**
     * Layout without device IDs:
     * prefix/feature/translator/schema/devType/productVersion/Class.class.
     */
    private static final String Z_CLASS_PATH_TEMPLATE = MediationConstants.MEDIATION_PACKAGE_PREFIX
        + File.separator + FEATURE_NAME_MACRO + File.separator + "translator" + File.separator + "schema"
        + File.separator + "@{devType}" + File.separator + "@{productVersion}" + File.separator + CLASS_NAME_MACRO
        + CLASS_FILE_POSTFIX;
    
    /**
     * Layout used when a device version ID is known; the device folder becomes
     * devType_devTypeID_devVersionID, for example ha5006_3_7.
     */
    private static final String Z_CLASS_PATH_VER_TEMPLATE = MediationConstants.MEDIATION_PACKAGE_PREFIX
        + File.separator + FEATURE_NAME_MACRO + File.separator + "translator" + File.separator + "schema"
        + File.separator + "@{devType}" + "_" + "@{devTypeID}" + "_" + "@{devVersionID}" + File.separator + "@{productVersion}"
        + File.separator + CLASS_NAME_MACRO + CLASS_FILE_POSTFIX;

    /**
     * Layout for files named through the navigation file; everything after schema is supplied as
     * one relative path.
     */
    protected static final String Z_CLASS_NEW_PATH_VER_TEMPLATE = MediationConstants.MEDIATION_PACKAGE_PREFIX
            + File.separator + FEATURE_NAME_MACRO + File.separator + "translator" + File.separator + "schema"
            + File.separator + FILE_NAME_MACRO;
    
    @Override
    protected String composeAdaptableFilePath(String devType,Integer devTypeID, Integer devVersionID, String productVersion , K adapterInfo)
    {
        String filePath = null;

        // A non-null devVersionID alone selects the ID-qualified template; devTypeID is then
        // written with String.valueOf.
        if(null != devVersionID)
        {
            // The feature name is lowercased here, so the matching directory must be lowercase.
            filePath = Z_CLASS_PATH_VER_TEMPLATE.replace(FEATURE_NAME_MACRO, StringUtil
                    .toDefaultLocaleLowerCase(adapterInfo.getFeatureName().toString()));
            filePath = filePath.replace("@{devTypeID}", String.valueOf(devTypeID));
            filePath = filePath.replace("@{devVersionID}", String.valueOf(devVersionID));
            filePath = filePath.replace(CLASS_NAME_MACRO, getClazzName(adapterInfo));

        }
        else
        {
            filePath = Z_CLASS_PATH_TEMPLATE.replace(FEATURE_NAME_MACRO, StringUtil
                    .toDefaultLocaleLowerCase(adapterInfo.getFeatureName().toString()));
            filePath = filePath.replace(CLASS_NAME_MACRO, getClazzName(adapterInfo));
        }


        // The device type and product version placeholders occur in both templates, so they are
        // filled once after the branch. Example: devType "HA5006(V8)" with IDs 3 and 7 gives
        // .../schema/ha5006_3_7/<regular version>/<class>.class.
        filePath = filePath.replace("@{devType}", AdapterInfoUtils.regularDevType(devType));      
        
        filePath = filePath.replace("@{productVersion}", AdapterInfoUtils.regularProductVersion(productVersion));
        return filePath;
    }
    
    /**
     * 获取适配类名称
     * @param adapterInfo 要比较的适配信息
     * @return 适配类名称
     */
    protected abstract  String getClazzName(K adapterInfo);
    
    @SuppressWarnings("unchecked")
    @Override
    protected V parseAdaptableService(String adaptableFilePath, K adapterInfo) throws VMFException
    {
    	// Turns a path such as <bundle>/a/b/FooTranslator.class into the class name
    	// a.b.FooTranslator. It strips the bundle root, swaps separators for dots, then drops the
    	// .class suffix. String.replace is literal, so a backslash separator is handled the same
    	// way.
    	String tmpAdaptableFilePath = adaptableFilePath.replace(MediationConstants.MEDIATION_BUNDLE_PATH + File.separator, "");
        tmpAdaptableFilePath = tmpAdaptableFilePath.replace(File.separator, ".");
        tmpAdaptableFilePath = tmpAdaptableFilePath.replace(CLASS_FILE_POSTFIX, "");

        try
        {
            Class<?> translatorClazz = MediationFileUtils.loadClassByPath(tmpAdaptableFilePath);
        
                
            // Only a declared no-argument constructor is used, and setAccessible lets a private
            // one be called. The cast to V is unchecked, so a class of the wrong type fails later
            // at its caller, not here.
            Constructor<?> cs =translatorClazz.getDeclaredConstructor();  
            cs.setAccessible(true);
            return (V)cs.newInstance(); 
        }
        catch (ClassNotFoundException e)
        {
            // This handler must stay before the general Exception handler, or Java rejects it as
            // unreachable. Both handlers log the path relative to its root and wrap the error in a
            // VMFException with the same code.
            getLogger().error(
                "can't get schema translator class. className="
                    + CommonUtil.getRelativePath(tmpAdaptableFilePath), e);
            throw new VMFException(
                1107498880,
                "can't get schema translator class. className="
                    + CommonUtil.getRelativePath(tmpAdaptableFilePath), e);
        }
        catch (Exception e)
        {
            getLogger().error(
                "New instance error. adaptableServiceClazz="
                    + CommonUtil.getRelativePath(tmpAdaptableFilePath),
                e);
            throw new VMFException(1107498880, "New instance error. adaptableServiceClazz="
                + CommonUtil.getRelativePath(tmpAdaptableFilePath), e);
        }
    }
    
    @Override
    protected boolean isNeedNewAdapterService()
    {
        // Reads static state shared through AbstractAdapterVersionInfoMgr; the result is true once
        // any device info has been loaded there.
        return !(AbstractAdapterVersionInfoMgr.isAdapterDevInfoEmpty());
    }
    
    @Override
    protected FeatureAdapterInfo getCopyAdapter(FeatureAdapterInfo adapterInfo)
    {
        
        // The copy takes the com-prefixed device type name and IDs rather than getDevTypeName,
        // together with the feature name and the product version.
        return new FeatureAdapterInfo(adapterInfo.getFeatureName(), 
                adapterInfo.getComDevTypeName(),
                adapterInfo.getProductVersion(),
                adapterInfo.getComDevTypeID(),
                adapterInfo.getComDevVersionID());
    }

    /**
     * 获取导航文件路径.
     * @param adapterInfo 服务对应的适配信息
     * @return 导航文件名
     */
    @Override
    protected String getNavigationFilePath(FeatureAdapterInfo adapterInfo)
    {
        // The feature root name is used as is here, without the lowercasing applied in
        // composeAdaptableFilePath.
        String adapterFilePath = MediationConstants.MEDIATION_PACKAGE_PREFIX
                + File.separator
                + adapterInfo.getFeatureName().getFeatureRootName();
        adapterFilePath += File.separator
                + "translator"
                + File.separator
                + "schema"
                + File.separator
                + "devtypeAdaptor.xml";
        return adapterFilePath;
    }

    @Override
    protected String getAdapterFilePath(String strFileName, K adapterInfo)
    {
        // strFileName is treated as a directory relative to the schema folder. For example,
        // "ha5006_3_7/v1" yields prefix/<feature
        // root>/translator/schema/ha5006_3_7/v1/<class>.class.
        strFileName = strFileName + File.separator + getClazzName(adapterInfo) + CLASS_FILE_POSTFIX;
        String filePath = Z_CLASS_NEW_PATH_VER_TEMPLATE.replace(FEATURE_NAME_MACRO, 
                adapterInfo.getFeatureName().getFeatureRootName());
        filePath = filePath.replace(FILE_NAME_MACRO, strFileName);
        return filePath;
    }
}
