/*
 * Checks whether the version identified by a SchemaId is a domain-customized one. It also reads
 * TypeCustomInfo entries of a chosen CustomInfoType for a device instance layer from that
 * domain-customized schema.
 */
package com.huawei.vmf.qat.service.infomgr;

import com.huawei.vmf.common.schemaprocessor.infomodel.CustomInfoType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.common.schemaprocessor.infomodel.TypeCustomInfo;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;

import java.util.List;

public interface DomainMappingMgr {
    // 判断是否是域定制版本
    boolean isSupportDomainCustom(SchemaId schemaId);

    /**
     * 功能描述：从域定制schema中读取数据
     * 
     * @param schemaId
     * @param sourceMOType
     * @param mapCustomType
     */
    List<TypeCustomInfo> getDomainTypeCustomInfoList(SchemaId schemaId, DevInstanceLayerInfo sourceMOType,
        CustomInfoType mapCustomType);
}
