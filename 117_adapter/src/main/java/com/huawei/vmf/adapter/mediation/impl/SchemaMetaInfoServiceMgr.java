/*
 * Schema translator service manager for MO meta-info classes. It looks for a class named
 * "metainfo/<MO simple name>MetaInfo". getCopyAdapter builds a fresh adapter info carrying the dev
 * id, feature name and MO class. The device type name, ID and version ID in the copy come from the
 * com* getters, and the product version is copied over.
 */
package com.huawei.vmf.adapter.mediation.impl;

import com.huawei.vmf.adapter.framework.translation.schema.ISchemaMetaInfoService;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaMetaInfoServiceMgr;
import com.huawei.vmf.adapter.framework.translation.schema.SchemaTranslatorAdapterInfo;

import java.io.File;

/**
 * 特性MO类翻译器信息服务管理
 */
public class SchemaMetaInfoServiceMgr
        extends
        AbstractSchemaTranslatorServiceMgr<SchemaTranslatorAdapterInfo, ISchemaMetaInfoService>
        implements ISchemaMetaInfoServiceMgr {
    @Override
    protected String getClazzName(SchemaTranslatorAdapterInfo adapterInfo) {
        // For example, an MO class with simple name Interface gives "metainfo" + separator +
        // "InterfaceMetaInfo", a name relative to the version folder.
        return "metainfo" + File.separator + adapterInfo.getMoClazz().getSimpleName() + "MetaInfo";
    }

    /**
     * 基于指定MO类取得该类的一个适配信息副本
     * 
     * @param adapterInfo
     *            适配信息
     * 
     * @return 适配信息副本
     */
    @Override
    protected SchemaTranslatorAdapterInfo getCopyAdapter(
            SchemaTranslatorAdapterInfo adapterInfo) {
        SchemaTranslatorAdapterInfo oTmpAdapterInfo = new SchemaTranslatorAdapterInfo(
                adapterInfo.getDevId(), adapterInfo.getFeatureName(), adapterInfo.getMoClazz());
        // These setters overwrite the constructor-derived fields with the com* values, and the
        // copy depends on that.
        oTmpAdapterInfo.setDevTypeName(adapterInfo.getComDevTypeName());
        oTmpAdapterInfo.setDevTypeID(adapterInfo.getComDevTypeID());
        oTmpAdapterInfo.setDevVersionID(adapterInfo.getComDevVersionID());
        oTmpAdapterInfo.setProductVersion(adapterInfo.getProductVersion());
        return oTmpAdapterInfo;
    }

}
