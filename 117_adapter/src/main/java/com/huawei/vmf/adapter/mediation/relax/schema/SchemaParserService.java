/*
 * Resolves schema models for device features from the device's package folder.
 * getSchema(AdapterInfo, FeatureName) asks the YANG extension point whether the device supports
 * YANG. If it does, the model is built from the feature's .yang file under yang/. Otherwise it is
 * built from schema/<feature>.xsd plus any _method and _action siblings, using PnppSchemaParser.
 * Both file lookups go through PnppMediationService.getPnppDirPath and return null when the folder
 * or the file is missing, and failures are logged and become null results rather than exceptions.
 */
package com.huawei.vmf.adapter.mediation.relax.schema;

import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.exception.VMFException;
import com.huawei.vmf.common.mediation.AdapterInfo;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.schemaprocessor.infomodel.impl.SchemaBuilderImpl;
import com.huawei.vmf.common.schemaprocessor.infomodel.impl.yang.YangFileDependBuilder;
import com.huawei.vmf.extendpoint.qat.IYangModelExtPoint;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 数据模型服务
 * Schema parse service
 *
 */
public class SchemaParserService {
    private static final Logger logger = LoggerFactory.getLogger(SchemaParserService.class);
    /**
     * Fixed prefix placed before the feature name to form the YANG file name.
     */
    private static final String YANG_FILE_PREFIX = "huawei-";

    /**
     * 获取服务
     * Get service
     *
     * @param xsdFile xsd file path
     * @return Schema
     */
    public static Schema getSchema(String xsdFile) {
        if (xsdFile == null) {
            return null;
        }

        PnppSchemaParser parser = new PnppSchemaParser();
        try {
            String methodFileName = xsdFile.substring(0, xsdFile.indexOf(".xsd")) + "_method.xsd";
            String actionFileName = xsdFile.substring(0, xsdFile.indexOf(".xsd")) + "_action.xsd";

            File methodFile = FileGenerator.generate(methodFileName);
            File actionFile = FileGenerator.generate(actionFileName);

            // Missing sibling files are passed as null so the parser skips them.
            parser.parseSchema(xsdFile, methodFile.exists() ? methodFileName : null, actionFile.exists() ? actionFileName : null);

        } catch (VMFException e) {
            logger.error("SchemaParserService.parse(xsdFile) VMFException: {}, xsd= {}", e.getMessage(), xsdFile);
        }catch (Exception e) {
            logger.error("SchemaParserService.parse(xsdFile) Exception: {}, xsd= {}", e.getMessage(), xsdFile);
        }

        // The result is null when parsing failed, because the parser's schema field is set only on
        // success.
        return parser.getSchema();
    }

    /**
     * 获取实例
     * get the instance
     *
     * @return SchemaParserService
     */
    public static SchemaParserService getInstance() {
        return SingletonHolder.SINGLETON;
    }

    /**
     * 根据功能特性获取yang信息
     * @param devInfo 设备信息
     * @param featureName 功能特性
     * @return 命名空间和nspfix的对应map集合
     */
    public Map<String, String> getYangInfo(AdapterInfo devInfo, String featureName)
    {
        // yangFile is null when the package folder or the file is missing, or while the folder is
        // locked for download.
        File yangFile = getYangFile(devInfo, featureName);
        if (null == yangFile) {
            logger.error("getYangFile is null. featureName is " + featureName);
            return null;
        }
        YangFileDependBuilder builder = new YangFileDependBuilder(yangFile).build();
        return builder.getNameSpaceMap();

    }

    /**
     * 获取特性的schema
     * @param devInfo 设备信息
     * @param featureName featureName
     * @return Schema
     */
    public Schema getSchema(AdapterInfo devInfo, FeatureName featureName) {
        SchemaBuilderImpl builderImpl = new SchemaBuilderImpl();
        // devInfo must be non-null, since getDevId is called on it directly.
        Integer devID = devInfo.getDevId();
        Object yangModelObj = FrameExtendPointServiceMgr.getInstance().getExtendPoitService(IYangModelExtPoint.class);
        boolean isSupportYang = false;
        // Without the extension point or a device ID, the device counts as not supporting YANG and
        // the XSD branch is used.
        if(yangModelObj != null && null != devID){
            isSupportYang = ((IYangModelExtPoint)yangModelObj).isSupportYang(devID, null);
            logger.info("the device{} supports yang, devId = {}", isSupportYang?"":" not", devID);
        }
        if (isSupportYang) {
            File yangFile = getYangFile(devInfo, featureName.getFeatureRootName());
            // yangFile is null when the file is missing or locked, and it is passed to
            // getYangSchema as is.
            return builderImpl.getYangSchema(yangFile, null, featureName.getFeatureRootName());
        }
        else {
            // A null path from getFile makes the static getSchema return null.
            return getSchema(getFile(devInfo, featureName));
        }
    }

    private File getYangFile(AdapterInfo devInfo, String featureName) {
        String pnppPath = PnppMediationService.getInstance().getPnppDirPath(devInfo);
        if (pnppPath == null) {
            return null;
        }
        File pnppDir = FileGenerator.generate(pnppPath);
        // The part starting at server is used only in log messages. If server is absent or at
        // index 0, the logged path is empty.
        int subStringIndex = pnppPath.indexOf("server");
        String relativePnppPath = "";
        if (subStringIndex > 0){
            relativePnppPath = pnppPath.substring(subStringIndex);
        }
        if (pnppDir.exists() && pnppDir.isDirectory())
        {
            // A yang/lock file marks the folder as still downloading. No file is returned while it
            // exists, so callers must try again later.
            String lockFile = pnppDir + File.separator + "yang" + File.separator + "lock";
            File lockPath = FileGenerator.generate(lockFile);
            if (lockPath.exists()){
                logger.error("The yang file is being downloaded. Please try again later. devInfo = " +
                        devInfo + ", relativePnppPath " + relativePnppPath);
                return null;
            }
            // For feature ifm, the path is the package folder, then yang/, then the prefix
            // followed by ifm.yang.
            String filePath = pnppPath + File.separator + "yang"
                    + File.separator + YANG_FILE_PREFIX + featureName + ".yang";
            File file = FileGenerator.generate(filePath);
            if (file.exists())
            {
                return file;
            }
        }
        logger.warn("SchemaParserService.getYangFile null: AdapterInfo={}, FeatureName={}, pnppPath={}",
                devInfo, featureName, relativePnppPath);
        return null;
    }



    /**
     * 获取特性Action Schema
     * @param devInfo 设备信息
     * @param featureName featureName
     * @return Schema
     */
    public Schema getActionSchema(AdapterInfo devInfo, FeatureName featureName) {

        return null;
    }

    /**
     * 获取特性Method Schema
     * @param devInfo 设备信息
     * @param featureName featureName
     * @return Schema
     */
    public Schema getMethodSchema(AdapterInfo devInfo, FeatureName featureName) {

        return null;
    }

    private String getFile(AdapterInfo devInfo, FeatureName featureName) {
        String pnppPath = PnppMediationService.getInstance().getPnppDirPath(devInfo);
        if (pnppPath == null) {
            logger.error("getPnppDirPath is null: AdapterInfo={}", devInfo);
            return null;
        }
        File pnppDir = FileGenerator.generate(pnppPath);
        if (pnppDir.exists() && pnppDir.isDirectory())
        {
            // Looks for schema/<featureRoot>.xsd in the package folder and returns its canonical
            // path; an IOException gives null.
            String filePath = pnppPath + File.separator + "schema"
                    + File.separator + featureName.getFeatureRootName() + ".xsd";
            File file = FileGenerator.generate(filePath);
            if (file.exists())
            {
                try
                {
                    return file.getCanonicalPath();
                }
                catch (IOException e)
                {
                    logger.error("return canonicalPath error, file = {}", CommonUtil.getRelativePath(file.getPath()));
                    return null;
                }
            }
        }
        logger.warn("SchemaParserService.getFile null: AdapterInfo={}, FeatureName={}, pnppDir={}",
                devInfo, featureName, CommonUtil.getRelativePath(pnppPath));
        return null;
    }

    /**
     * 判断是否支持功能特性
     * @param devInfo 设备信息
     * @param featureName featureName
     * @return 是否支持
     */
    public boolean isSupportFeature(AdapterInfo devInfo, FeatureName featureName) {
        boolean support = false;
        // Support means getFile found the XSD, so it depends on the same folder resolution as the
        // XSD branch of getSchema.
        support = (null == getFile(devInfo, featureName)) ? false : true;
        return support;
    }

    /**
     * 根据路径判断是否支持功能特性
     * @param pnppPath pnpp所在路径
     * @param featureName featureName
     * @return 是否支持
     */
    public boolean isSupportFeature(String pnppPath, FeatureName featureName) {
        // Skips folder resolution and checks the given path directly, without canonicalizing it.
        String filePath = pnppPath + File.separator + "schema"
                + File.separator + featureName.getFeatureRootName() + ".xsd";
        File file = new File(filePath);
        return file.exists();
    }

    /**
     * 判断pnpp路径是否存在
     * @param devInfo 设备信息
     * @param feature 功能特性
     * @return 是否存在
     */
    public String isPnppPathExist(AdapterInfo devInfo, FeatureName feature)
    {
        // Returns the folder path itself when it exists as a directory, and null otherwise.
        String pnppPath = PnppMediationService.getInstance().getPnppDirPath(devInfo);
        if (pnppPath == null) {
            logger.error("isPnppPathExist is null: AdapterInfo={}", devInfo);
            return null;
        }
        File pnppDir = new File(pnppPath);
        if (pnppDir.exists() && pnppDir.isDirectory())
        {
            return pnppPath;
        }
        return null;
    }

    /**
     * 内部静态类
     * static class
     */
    private static class SingletonHolder {
        /**
         * Created on the first getInstance call through JVM class initialization.
         */
        private static final SchemaParserService SINGLETON = new SchemaParserService();
    }
}
