/*
 * Builds a map from object-model name to the sorted set of product versions for which a translator
 * class file exists. Both parseClassFileInfo variants filter file names the same way, strip the
 * "Translator.class" suffix to get the key, and add the given product version to that key's set.
 * getMoClazz produces keys in the same simple-name form, so lookups line up with the map.
 */
package com.huawei.vmf.adapter.mediation.impl;

import com.huawei.vmf.adapter.framework.translation.schema.SchemaTranslatorAdapterInfo;

import java.io.File;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * 对象模型模式定义翻译器版本信息管理实现类
 *
 */
public class SchemaTranslatorVersionInfoMgr
    extends AbstractSchemaTranslatorVersionInfoMgr<SchemaTranslatorAdapterInfo>
{
    
    @Override
    protected String getMoClazz(SchemaTranslatorAdapterInfo adapterInfo)
    {
        // Returns the bare simple name, matching the keys made by stripping "Translator.class",
        // e.g. "Port" for PortTranslator.class.
        return adapterInfo.getMoClazz().getSimpleName();
    }
    
    @Override
    @Deprecated
    protected void parseClassFileInfo(File classFile, Map<String, Set<String>> classFileVersionInfos,
        String productVersion)
    {
        // This variant works on File objects and ignores directories, since only class files carry
        // translator names.
        if (classFile.isDirectory())
        {
            return;
        }
        
        String moTranslatorFileName = classFile.getName();
        
        String moName = null;
        
        // 特性级翻译器不参与版本信息统计
        if (moTranslatorFileName.endsWith("FeatureSchemaTranslator.class"))
        {
            // Feature-level translators end in "Translator.class" too, so they must be excluded
            // before the generic suffix check.
            return;
        }
        
        if (moTranslatorFileName.endsWith("Translator.class"))
        {
            // replace removes every occurrence of the suffix, e.g. "PortTranslator.class" becomes
            // "Port". Files without the suffix are ignored.
            moName = moTranslatorFileName.replace("Translator.class", "");
        }
        else
        {
            return;
        }
        
        // Get-or-create: the first file seen for an MO creates its set, and later product versions
        // are added to it.
        Set<String> translatorVersionInfos = classFileVersionInfos.get(moName);
        if (null == translatorVersionInfos)
        {
            // A TreeSet keeps the versions sorted and drops a version seen twice for the same MO.
            translatorVersionInfos = new TreeSet<String>();
            classFileVersionInfos.put(moName, translatorVersionInfos);
        }
        translatorVersionInfos.add(productVersion);
    }
    
    @Override
    protected void parseClassFileInfo(String[] splitFilePath, String moTranslatorFileName,
        Map<String, Set<String>> classFileVersionInfos, String productVersion)
    {
        // Names without a dot cannot be class files and are skipped.
        if (moTranslatorFileName.indexOf(".") < 0)
        {
            return;
        }
        
        String moName = null;
        
        // 特性级翻译器不参与版本信息统计
        if (moTranslatorFileName.endsWith("FeatureSchemaTranslator.class"))
        {
            return;
        }
        
        if (moTranslatorFileName.endsWith("Translator.class"))
        {
            // Same stripping as the File-based variant, e.g. "PortTranslator.class" becomes
            // "Port".
            moName = moTranslatorFileName.replace("Translator.class", "");
        }
        else
        {
            return;
        }
        
        Set<String> translatorVersionInfos = classFileVersionInfos.get(moName);
        if (null == translatorVersionInfos)
        {
            // Get-or-create into a sorted, duplicate-free set, as in the other variant.
            translatorVersionInfos = new TreeSet<String>();
            classFileVersionInfos.put(moName, translatorVersionInfos);
        }
        translatorVersionInfos.add(productVersion);
    }
    
}
