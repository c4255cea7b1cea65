/*
 * Applies a list of custom-info entries to a whole schema, or one entry to a single MOType.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel;

import java.util.List;

public interface TypeCustomProcessor {
    public Schema customSchema(Schema originalSchema, List<TypeCustomInfo> typeCustomInfoList);

    public MOType customMOType(MOType origianlMOType, TypeCustomInfo typeCustomInfo);
}
