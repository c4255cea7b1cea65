/*
 * Resolves the schema translator XML for a feature on a given device type and product version.
 * getAdapterService takes the newer lookup path whenever the shared device-info mapping has
 * entries, and the inherited one otherwise. The overrides supply the per-feature navigation file,
 * the translator folder layout, a copy of the adapter key, and a wrapper that pairs the feature
 * name with the chosen path.
 */
package com.huawei.vmf.adapter.mediation.impl;

import com.huawei.vmf.adapter.framework.mediation.FeatureAdapterInfo;
import com.huawei.vmf.adapter.framework.translation.schema.FeatureSchemaTranslatorInfo;
import com.huawei.vmf.adapter.framework.translation.schema.IFeatureSchemaTranslatorInfoMgr;
import com.huawei.vmf.adapter.mediation.common.MediationConstants;
import com.huawei.vmf.common.exception.VMFException;
import com.huawei.vmf.common.tool.StringUtil;

import java.io.File;

public class FeatureSchemaTranslatorInfoMgr
    extends AutoAdpAbstractAdapterSvcMgr<FeatureAdapterInfo, FeatureSchemaTranslatorInfo>
    implements IFeatureSchemaTranslatorInfoMgr {

    /**
     * These are placeholders in Z_CLASS_PATH_VER_TEMPLATE, and getAdapterFilePath replaces them.
     */
    private static final String FEATURE_NAME_MACRO = "@{featureName}";

    private static final String FILE_NAME_MACRO = "@{filePathName}";

    private static final String Z_CLASS_PATH_VER_TEMPLATE =
        MediationConstants.MEDIATION_PACKAGE_PREFIX + File.separator + FEATURE_NAME_MACRO + File.separator + "translator"
            + File.separator + "schema" + File.separator + FILE_NAME_MACRO;

    @Override
    public FeatureSchemaTranslatorInfo getAdapterService(FeatureAdapterInfo adapterInfo) throws VMFException {
        if (isNeedNewAdapterService()) {
            return getNewAdapterService(adapterInfo);
        }
        return super.getAdapterService(adapterInfo);
    }

    @Override
    protected String composeAdaptableFilePath(String devType, Integer devTypeID, Integer devVersionID,
        String productVersion, FeatureAdapterInfo adapterInfo) {
        // Example with root name Alarm, regularized device type D and version V: with IDs 3 and 5
        // the path is <prefix>/alarm/translator/schema/D_3_5/V/Alarm.xml. With no version ID it is
        // <prefix>/alarm/translator/schema/D/V/Alarm.xml. The folder name is lower-cased, but the
        // file name keeps the root name's case.
        String featureRootName = adapterInfo.getFeatureName().getFeatureRootName();
        if (null == devVersionID) {
            return MediationConstants.MEDIATION_PACKAGE_PREFIX + File.separator
                + StringUtil.toDefaultLocaleLowerCase(featureRootName) + File.separator + "translator"
                + File.separator + "schema" + File.separator + AdapterInfoUtils.regularDevType(devType)
                + File.separator + AdapterInfoUtils.regularProductVersion(productVersion) + File.separator
                + featureRootName + ".xml";
        }
        return MediationConstants.MEDIATION_PACKAGE_PREFIX + File.separator
            + StringUtil.toDefaultLocaleLowerCase(featureRootName) + File.separator + "translator" + File.separator
            + "schema" + File.separator + AdapterInfoUtils.regularDevType(devType) + "_" + devTypeID + "_"
            + devVersionID + File.separator + AdapterInfoUtils.regularProductVersion(productVersion) + File.separator
            + featureRootName + ".xml";
    }

    @Override
    protected FeatureSchemaTranslatorInfo parseAdaptableService(String adaptableFilePath,
        FeatureAdapterInfo adapterInfo) throws VMFException {
        // The path is wrapped together with the feature name; nothing here reads the file.
        return new FeatureSchemaTranslatorInfo(adapterInfo.getFeatureName(), adaptableFilePath);
    }

    @Override
    protected boolean isNeedNewAdapterService() {
        return !AbstractAdapterVersionInfoMgr.isAdapterDevInfoEmpty();
    }

    @Override
    protected FeatureAdapterInfo getCopyAdapter(FeatureAdapterInfo adapterInfo) {
        // Unlike the E2E resource copy, this key keeps both the common device type ID and the
        // version ID.
        return new FeatureAdapterInfo(adapterInfo.getFeatureName(), adapterInfo.getComDevTypeName(),
            adapterInfo.getProductVersion(), adapterInfo.getComDevTypeID(), adapterInfo.getComDevVersionID());
    }

    @Override
    protected String getNavigationFilePath(FeatureAdapterInfo adapterInfo) {
        // Example: root name Alarm gives
        // <bundle>/conf/devInfoMapping/schemaTranslator/Alarm_devtypeAdaptor.xml.
        String adapterFilePath = MediationConstants.MEDIATION_BUNDLE_PATH + File.separator + "conf" + File.separator
            + "devInfoMapping";
        adapterFilePath =
            adapterFilePath + File.separator + "schemaTranslator" + File.separator
                + adapterInfo.getFeatureName().getFeatureRootName() + "_devtypeAdaptor.xml";
        return adapterFilePath;
    }

    @Override
    protected String getAdapterFilePath(String strFileName, FeatureAdapterInfo adapterInfo) {

        // strFileName is treated as a folder path under schema. Example: ne/v1 with root name
        // Alarm gives <prefix>/alarm/translator/schema/ne/v1/Alarm.xml.
        String strCfgFilePath = strFileName + File.separator + adapterInfo.getFeatureName().getFeatureRootName()
            + ".xml";
        // As in composeAdaptableFilePath, the feature folder here is lower-cased.
        String cfgFilePath = Z_CLASS_PATH_VER_TEMPLATE.replace(FEATURE_NAME_MACRO,
            StringUtil.toDefaultLocaleLowerCase(adapterInfo.getFeatureName().getFeatureRootName()));
        // String.replace swaps every occurrence of the placeholder, and the feature placeholder is
        // filled first.
        cfgFilePath = cfgFilePath.replace(FILE_NAME_MACRO, strCfgFilePath);
        return cfgFilePath;
    }

}
