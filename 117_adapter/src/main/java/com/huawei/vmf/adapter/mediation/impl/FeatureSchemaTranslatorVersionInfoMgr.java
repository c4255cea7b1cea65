/*
 * Records which product versions ship a schema translator for each feature. Both
 * parseClassFileInfo overloads accept "<name>.xml" or "<name>FeatureSchemaTranslator.class" and
 * strip that suffix. They lower-case the rest with the default locale and add the product version
 * to a per-name set in the caller's map. getMoClazz lower-cases the feature name the same way, so
 * lookups hit the same keys.
 */
package com.huawei.vmf.adapter.mediation.impl;

import com.huawei.vmf.adapter.framework.mediation.FeatureAdapterInfo;
import com.huawei.vmf.common.tool.StringUtil;

import java.io.File;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * 特性Schema翻译器版本信息管理
 */
public class FeatureSchemaTranslatorVersionInfoMgr extends
        AbstractSchemaTranslatorVersionInfoMgr<FeatureAdapterInfo> {

    @Override
    protected String getMoClazz(FeatureAdapterInfo adapterInfo) {
        return StringUtil.toDefaultLocaleLowerCase(adapterInfo.getFeatureName().toString());
    }

    /**
     * 根据翻译器文件（xml配置或翻译器类）记录特性对应的产品版本
     * 
     * @deprecated
     * 
     * @param classFile
     * @param classFileVersionInfos
     * @param productVersion
     */
    @Override
    @Deprecated
    protected void parseClassFileInfo(File classFile,
            Map<String, Set<String>> classFileVersionInfos, String productVersion) {
        // Directories are skipped; only files carry a translator name.
        if (classFile.isDirectory()) {
            return;
        }
        String moTranslatorFileName = classFile.getName();
        String moName = null;
        if (moTranslatorFileName.endsWith(".xml")) {
            // For example, "Netconfc.xml" becomes "Netconfc", which is then lower-cased to
            // "netconfc".
            moName = moTranslatorFileName.replace(".xml", "");
        } else if (moTranslatorFileName.endsWith("FeatureSchemaTranslator.class")) {
            // For example, "NetconfcFeatureSchemaTranslator.class" becomes "Netconfc".
            moName = moTranslatorFileName.replace("FeatureSchemaTranslator.class", "");
        } else {
            // Any other file is ignored and leaves the map untouched.
            return;
        }
        moName = StringUtil.toDefaultLocaleLowerCase(moName);
        Set<String> translatorVersionInfos = classFileVersionInfos.get(moName);
        if (null == translatorVersionInfos) {
            // A TreeSet keeps each name's versions sorted as strings and collapses duplicate
            // versions.
            translatorVersionInfos = new TreeSet<String>();
            classFileVersionInfos.put(moName, translatorVersionInfos);
        }

        translatorVersionInfos.add(productVersion);
    }

    /**
     * 根据翻译器文件名（xml配置或翻译器类）记录特性对应的产品版本
     * 
     * @param splitFilePath
     * @param moTranslatorFileName
     * @param classFileVersionInfos
     * @param productVersion
     */
    @Override
    protected void parseClassFileInfo(String[] splitFilePath, String moTranslatorFileName,
            Map<String, Set<String>> classFileVersionInfos, String productVersion) {
        // A name without a dot, such as a directory, cannot end in either suffix, so it is dropped
        // early.
        if (moTranslatorFileName.indexOf(".") < 0) {
            return;
        }
        String moName = null;
        if (moTranslatorFileName.endsWith(".xml")) {
            moName = moTranslatorFileName.replace(".xml", "");
        } else if (moTranslatorFileName.endsWith("FeatureSchemaTranslator.class")) {
            moName = moTranslatorFileName.replace("FeatureSchemaTranslator.class", "");
        } else {
            return;
        }
        // The lower-casing must match getMoClazz, or the recorded versions would never be found.
        moName = StringUtil.toDefaultLocaleLowerCase(moName);
        Set<String> translatorVersionInfos = classFileVersionInfos.get(moName);
        if (null == translatorVersionInfos) {
            translatorVersionInfos = new TreeSet<String>();
            classFileVersionInfos.put(moName, translatorVersionInfos);
        }

        translatorVersionInfos.add(productVersion);
    }
}
