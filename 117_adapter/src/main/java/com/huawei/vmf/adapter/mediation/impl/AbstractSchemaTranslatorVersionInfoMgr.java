/*
 * Builds and caches, per feature, an index of which schema translator classes exist for each
 * device type and product version, and answers which product version best matches a request. On
 * the first lookup for a feature, parseFeatureVersionInfos lists the files under that feature's
 * translator/schema directory and groups them by device type. It passes each path to the
 * subclass's parseClassFileInfo, which fills a map that getCompatibleProductVersion later reads by
 * the getMoClazz key. getCompatibleProductVersion narrows by normalized device type and that key,
 * then hands the candidate versions to getLatestCompatibleVersion. parseFunctionDevInfoMappings
 * separately collects device info mappings from XML files in a shared mapping folder.
 */
package com.huawei.vmf.adapter.mediation.impl;

import com.huawei.vmf.adapter.common.utilty.FileUtil;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.framework.mediation.FeatureAdapterInfo;
import com.huawei.vmf.adapter.mediation.common.MediationConstants;
import com.huawei.vmf.adapter.mediation.common.MediationFileUtils;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.exception.VMFException;
import com.huawei.vmf.common.mediation.AdapterInfo;
import com.huawei.vmf.common.tool.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.ArrayUtils;
import org.springframework.util.CollectionUtils;

/**
 * 抽象的解析schema层版本信息.<br/>
 * <p>
 * Description: 提供版本号操作的基础功能，具体的实现通过抽象方法分别实现
 * </p>
 */
public abstract class AbstractSchemaTranslatorVersionInfoMgr<K extends FeatureAdapterInfo>
    extends AbstractAdapterVersionInfoMgr<K>
{
    /**
     * featureSchemaTranslator类后缀扩展名.
     */
    protected static final String FEATURE_SCHEMA_TRANSLATOR_POSTFIX = "FeatureSchemaTranslator.class";
    
    /**
     * schemaTranslator类后缀扩展名.
     */
    protected static final String SCHEMA_TRANSLATOR_POSTFIX = "Translator.class";

    /**
     * Folder scanned by parseFunctionDevInfoMappings; only files whose names end with the suffix
     * below are read.
     */
    private static final String SCHEMA_TRANSLATOR_DEV_INFO_MAPPING_DIR =
        MediationConstants.MEDIATION_DEV_INFO_MAPPING_DIR + File.separator + "schemaTranslator";

    private static final String SCHEMA_TRANSLATOR_DEV_INFO_MAPPING_FILE_NAME_POSTFIX =
        "SchemaTranslatorDevInfoMappings.xml";


    /**
     * Maps feature name to device folder name to the getMoClazz key to a set of product versions.
     * It is filled lazily, one feature at a time, and held in a ConcurrentHashMap so lookups can
     * run from several threads.
     */
    private Map<String, Map<String, Map<String, Set<String>>>> schemaTranslatorVersionInfos;
    
    public AbstractSchemaTranslatorVersionInfoMgr()
    {
        super();
        this.schemaTranslatorVersionInfos = new ConcurrentHashMap<String, Map<String, Map<String, Set<String>>>>();
    }
    
     
    /**
     * 获取最大匹配的版本信息.
     * @param adapterInfo 查询的适配信息
     * @return 如果找到则返回最大匹配的产品版本，否则返回null
     * @throws VMFException 异常
     */
    @Override
    public String getCompatibleProductVersion(K adapterInfo) throws VMFException
    {
        // The cache key is the feature name's toString and is not lowercased; the lowercase form
        // is used only for the directory path.
        String featureRootName = adapterInfo.getFeatureName().toString();
        
        Map<String, Map<String, Set<String>>> devTranslatorVersionInfos =
            this.schemaTranslatorVersionInfos.get(featureRootName);
        
        // Only a missing feature triggers parsing. parseFeatureVersionInfos either stores a map
        // for the key or throws, so the second get is non-null. Two threads that miss at the same
        // time may both parse, and the later put replaces the earlier map.
        if (null == devTranslatorVersionInfos)
        {
            parseFeatureVersionInfos(featureRootName);
                  
            devTranslatorVersionInfos = this.schemaTranslatorVersionInfos.get(featureRootName);
        }
        
        // The device type is normalized with regularDevType, while stored keys are raw folder
        // names. Folders must therefore already be named in normalized form, for example ha5006
        // for "HA5006(V8)".
        Map<String, Set<String>> moTranslatorVersionInfos = devTranslatorVersionInfos.get(AdapterInfoUtils.regularDevType(adapterInfo.getDevTypeName()));
        
        // A device type with no translators, or an empty entry, yields null rather than an
        // exception.
        if (CollectionUtils.isEmpty(moTranslatorVersionInfos))
        {
            return null;
        }
        
        Set<String> productVersions = moTranslatorVersionInfos.get(this.getMoClazz(adapterInfo));
        
        if (CollectionUtils.isEmpty(productVersions))
        {
            return null;
        }
        
        // The requested version is normalized the same way before it is compared with the stored
        // versions.
        return getLatestCompatibleVersion(AdapterInfoUtils.regularProductVersion(adapterInfo.getProductVersion()), productVersions);
    }

    /**
     * 获取MOClazz
     * @param adapterInfo 要比较的适配信息
     * @return MOClazz名称
     */
    protected abstract  String getMoClazz(K adapterInfo);
    /**
     * 解析文件信息, 已废弃
     * @param classFile class文件
     * @param classFileVersionInfos 文件版本信息
     * @param productVersion 产品版本
     */
    @Deprecated
    protected abstract void parseClassFileInfo(File classFile,
            Map<String, Set<String>> classFileVersionInfos, String productVersion);

    /**
     * 解析文件信息
     * @param classFilePathSplitInfo class文件路径，分割成数组
     * @param classFile class文件名
     * @param classFileVersionInfos 文件版本信息
     * @param productVersion 产品版本
     */
    protected abstract void parseClassFileInfo(String [] classFilePathSplitInfo, String classFile,
            Map<String, Set<String>> classFileVersionInfos, String productVersion);
    
    /**
     * 解析指定Feature所有接口适配类的版本信息.<br/>
     * @param featureRootName feature名称
     * @throws VMFException feature的schema目录不存在时抛出
     */
    protected void parseFeatureVersionInfos(String featureRootName) throws VMFException
    {
        // Builds prefix/<lowercased feature>/translator/schema. A missing folder here is an error,
        // unlike an unknown device type in the lookup.
        StringBuilder builder = new StringBuilder();

        builder.append(MediationConstants.MEDIATION_PACKAGE_PREFIX).append(File.separator);
        builder.append(StringUtil.toDefaultLocaleLowerCase(featureRootName)).append(File.separator);
        builder.append("translator").append(File.separator);
        builder.append("schema");
        
        String featureFileDir = builder.toString();

        if (!MediationFileUtils.isFileExists(featureFileDir))
        {
            throw new VMFException(1107498880, "can not get schemaTranslator for feature "
                + featureRootName);
        }
        
        Map<String, Map<String, Set<String>>> devTranslatorVersionInfos =
            new HashMap<String, Map<String, Set<String>>>();
        
        
        // Entries are split on /, and the first three segments are read as device type, product
        // version and class file name. For router/v100/FooTranslator.class these are router, v100
        // and FooTranslator.class.
        List<String> filesPathList = MediationFileUtils.listMediationSubFilesPath(featureFileDir);


        for (String subPath : filesPathList)
        {
            String[] splitFilePath = subPath.split("/");//Linux下路径需要使用这种分割方式，Windows下也兼容。
            // Paths shallower than device/version/file, such as a file directly under a device
            // folder, are ignored.
            if(splitFilePath.length < 3)
            {
                continue;
            }

            String devType = splitFilePath[0];
            Map<String, Set<String>> classFileVersionInfos = devTranslatorVersionInfos.get(devType);


            // There is one inner map per device type, created the first time that type is seen and
            // shared by every version and class file under it.
            if (null == classFileVersionInfos)
            {
                classFileVersionInfos = new HashMap<String, Set<String>>();
                devTranslatorVersionInfos.put(devType, classFileVersionInfos);
            }
            String productVersion = splitFilePath[1];
            String classFile = splitFilePath[2];
            
            // The full split array is passed as well, so subclasses can read segments beyond the
            // third.
            this.parseClassFileInfo(splitFilePath, classFile, classFileVersionInfos, productVersion);
        }


        // The feature's map is published only after the whole scan and is not modified afterwards,
        // so readers never see a half-filled map for it.
        this.schemaTranslatorVersionInfos.put(featureRootName, devTranslatorVersionInfos);
    }

    @Override
    protected List<Pair<AdapterInfo, AdapterInfo>> parseFunctionDevInfoMappings()
    {
        // An absent folder or a folder with no entries means there are no mappings, not an error.
        if (!MediationFileUtils.isFileExists(SCHEMA_TRANSLATOR_DEV_INFO_MAPPING_DIR))
        {
            return Collections.emptyList();
        }

        File dir = FileGenerator.generate(SCHEMA_TRANSLATOR_DEV_INFO_MAPPING_DIR);
        File[] schemaTranslatorDevInfoMappingFiles = FileUtil.listFiles(dir);
        if (ArrayUtils.isEmpty(schemaTranslatorDevInfoMappingFiles))
        {
            return Collections.emptyList();
        }
        List<Pair<AdapterInfo, AdapterInfo>> functionDevInfoMappings = new ArrayList<Pair<AdapterInfo, AdapterInfo>>();
        for (File schemaTranslatorDevInfoMappingFile : schemaTranslatorDevInfoMappingFiles)
        {
            // Subfolders and files with any other suffix are skipped. Each matching file's
            // mappings are appended in listing order, and true is passed to parseDevInfoMappings
            // for every file.
            if (schemaTranslatorDevInfoMappingFile.isDirectory()
                || !schemaTranslatorDevInfoMappingFile.getName().endsWith(
                    SCHEMA_TRANSLATOR_DEV_INFO_MAPPING_FILE_NAME_POSTFIX))
            {
                continue;
            }
            functionDevInfoMappings.addAll(parseDevInfoMappings(
                FileUtil.getFilePath(schemaTranslatorDevInfoMappingFile), true));
        }

        return functionDevInfoMappings;
    }

}
