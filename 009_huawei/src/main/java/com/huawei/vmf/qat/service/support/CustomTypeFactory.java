/*
 * Declares how an MOType or a Schema is adapted with a list of TypeCustomInfo entries, each method
 * returning the customized object.
 */
package com.huawei.vmf.qat.service.support;

import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.schemaprocessor.infomodel.TypeCustomInfo;

import java.util.List;

public interface CustomTypeFactory {
    /**
     * The customChildren flag selects whether customization also applies below the given MOType.
     */
    MOType customMOType(MOType moType, List<TypeCustomInfo> customInfos, boolean customChildren);

    Schema customSchema(Schema schema, List<TypeCustomInfo> customInfos);
}
