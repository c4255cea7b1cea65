package com.huawei.vmf.qat.service.infomgr;

import com.huawei.vmf.common.schemaprocessor.infomodel.FeatureCapaInfo;
import com.huawei.vmf.common.schemaprocessor.infomodel.FeatureSchema;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;

/**
 * getPafSchema selects by root MO type, feature and frame; getSchema is driven by full and
 * released capability info.
 */
public interface SchemaManager {

    /**
     * 获取PAF schema
     * 
     * @param schemaId 指定schema
     * @param rootMOType 根对象
     * @param featureName feature名称
     * @param frameName 机框名称
     */
    public FeatureSchema getPafSchema(SchemaId schemaId, String rootMOType, String featureName, String frameName);

    /**
     * 获取schema
     * 
     * @param schemaId 指定schema
     * @param baseCapaInfo 全量能力集信息
     * @param releasedCapaInfo 已发布能力集信息
     */
    public FeatureSchema getSchema(SchemaId schemaId, FeatureCapaInfo baseCapaInfo, FeatureCapaInfo releasedCapaInfo);
}
