/*
 * Supplies the two hooks that the generic translator resource manager needs for schema
 * translators. One derives the translator class name from the matched object-model class, and the
 * other builds an independent copy of a match condition.
 */
package com.huawei.vmf.adapter.mediation.impl;

import com.huawei.vmf.adapter.framework.translation.schema.SchemaTranslatorAdapterInfo;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.mediation.translator.schema.ISchemaTranslator;

/**
 * 对象模型模式定义翻译器资源管理器实现类
 *
 */
public class SchemaTranslatorServiceMgr
    extends AbstractSchemaTranslatorServiceMgr<SchemaTranslatorAdapterInfo, ISchemaTranslator<? extends VmfMO>>
    implements ISchemaTranslatorServiceMgr
{
    
    /**
     * 
     *取描述Translator的类的简单名称
     *
     *@param adapterInfo 匹配条件
     *@return 描述Translator的类的简单名称
     *
     */
    @Override
    protected String getClazzName(SchemaTranslatorAdapterInfo adapterInfo)
    {
        // The name is the object-model class's simple name plus "Translator", so an MO class named
        // Port gives "PortTranslator".
        return adapterInfo.getMoClazz().getSimpleName() + "Translator";
    }
    
    /**
     * 
     *复制Translator的匹配条件
     *
     *@param adapterInfo 匹配条件
     *@return 生成的匹配条件
     *
     */
    @Override
    protected SchemaTranslatorAdapterInfo getCopyAdapter(SchemaTranslatorAdapterInfo adapterInfo)
    {
        // Only device ID, feature name and MO class go through the constructor. The remaining
        // device fields are set one by one below.
        SchemaTranslatorAdapterInfo oTmpAdapterInfo =
            new SchemaTranslatorAdapterInfo(adapterInfo.getDevId(), adapterInfo.getFeatureName(),
                adapterInfo.getMoClazz());
        // The copy's own device type name, type ID and version ID are taken from the source's
        // common-device getters, not from its plain device fields.
        oTmpAdapterInfo.setDevTypeName(adapterInfo.getComDevTypeName());
        oTmpAdapterInfo.setDevTypeID(adapterInfo.getComDevTypeID());
        oTmpAdapterInfo.setDevVersionID(adapterInfo.getComDevVersionID());
        oTmpAdapterInfo.setProductVersion(adapterInfo.getProductVersion());
        
        return oTmpAdapterInfo;
    }
    
}
