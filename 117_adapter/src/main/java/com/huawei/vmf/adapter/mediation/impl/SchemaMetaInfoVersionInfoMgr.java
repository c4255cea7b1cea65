/*
 * Records, for each MO class, the product versions that ship a "<MO>MetaInfo.class" under a
 * "metainfo" directory. Keys are MO simple names kept with their case, matching getMoClazz. The
 * deprecated overload lists the files of a metainfo directory. The path-based overload reads a
 * single class name from the split path.
 */
package com.huawei.vmf.adapter.mediation.impl;

import com.huawei.vmf.adapter.common.utilty.FileUtil;
import com.huawei.vmf.adapter.framework.translation.schema.SchemaTranslatorAdapterInfo;

import java.io.File;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * MO类元信息版本信息管理
 */
public class SchemaMetaInfoVersionInfoMgr extends AbstractSchemaTranslatorVersionInfoMgr<SchemaTranslatorAdapterInfo> {
    /**
     * String.replace removes every occurrence of this suffix, not just the trailing one.
     */
    private static final String META_INFO_POSTFIX = "MetaInfo.class";
    
    @Override
    protected String getMoClazz(SchemaTranslatorAdapterInfo adapterInfo) {
        return adapterInfo.getMoClazz().getSimpleName();
    }
    
    /**
     * 扫描metainfo目录下的元信息类，记录MO对应的产品版本
     * 
     * @deprecated
     * 
     * @param classFile
     * @param classFileVersionInfos
     * @param productVersion
     */
    @Override
    @Deprecated
    protected void parseClassFileInfo(File classFile, Map<String, Set<String>> classFileVersionInfos, String productVersion) {
        // Only a non-file entry named exactly "metainfo" is scanned; every other entry is ignored.
        if(!classFile.isFile() && "metainfo".equals(classFile.getName())) {
            File[] metaInfoClassFiles = FileUtil.listFiles(classFile);
            String moName = null;
            for (File metaInfoClassFile : metaInfoClassFiles) {
                String metaInfoClassFileName = metaInfoClassFile.getName();
                if(metaInfoClassFileName.endsWith(META_INFO_POSTFIX)) {
                    // For example, "InterfaceMetaInfo.class" yields "Interface". Unlike the
                    // feature translator manager, names are not lower-cased, so matching is
                    // case-sensitive.
                    moName = metaInfoClassFileName.replace(META_INFO_POSTFIX, "");
                    Set<String> tranversionInfos = classFileVersionInfos.get(moName);
                    if (null == tranversionInfos) {
                        // A TreeSet keeps each MO's versions sorted and free of duplicates.
                        tranversionInfos = new TreeSet<String>();
                        classFileVersionInfos.put(moName, tranversionInfos);
                    }
                    tranversionInfos.add(productVersion);
                }
            }
        }
    }
    /**
     * 根据metainfo目录下的元信息类文件路径，记录MO对应的产品版本
     * 
     * @param splitFilePath
     * @param fileName
     * @param classFileVersionInfos
     * @param productVersion
     */
    @Override
    protected void parseClassFileInfo(String[] splitFilePath, String fileName,
            Map<String, Set<String>> classFileVersionInfos, String productVersion) {
        // The entry must be named exactly "metainfo" with at least four path segments, and the
        // fourth segment is taken as the class file name. Since "metainfo" has no dot, the dot
        // test never rejects a name that passes the equality test.
        if(!fileName.contains(".") && "metainfo".equals(fileName) && splitFilePath.length>=4) {
            String metaInfoClassFileName = splitFilePath[3];
            String moName = null;
            if(metaInfoClassFileName.endsWith(META_INFO_POSTFIX)) {
                // The MO name keeps its original case to match getSimpleName in getMoClazz.
                moName = metaInfoClassFileName.replace(META_INFO_POSTFIX, "");
                Set<String> tranversionInfos = classFileVersionInfos.get(moName);
                if (null == tranversionInfos) {
                    // A new TreeSet is created the first time an MO is seen, and later versions
                    // are added to it.
                    tranversionInfos = new TreeSet<String>();
                    classFileVersionInfos.put(moName, tranversionInfos);
                }
                tranversionInfos.add(productVersion);
            }
        }
    }
}
