package com.huawei.vmf.qat.common.infomgr;

import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;

/**
 * 获取原始scheme相关信息
 */
public interface OriginalSchemaInfoMgr {

    /**
     * 获取Schema信息
     * 
     * @param schemaId 系统ID
     * @return {@link Schema}
     */
    public Schema getOriginalSchema(SchemaId schemaId);
    
    /**
     * 获取MOType信息
     * 
     * @param schemaId SchemaId
     * @param moName MO名称
     * @return {@link MOType} MOType信息
     */
    public MOType getMOType(SchemaId schemaId, String moName);

}
