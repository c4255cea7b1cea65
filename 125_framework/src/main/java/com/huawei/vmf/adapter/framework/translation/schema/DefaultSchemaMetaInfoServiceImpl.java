/*
 * Lets callers put a SchemaMetaInfo under a key in the inherited metaInfos map.
 */
package com.huawei.vmf.adapter.framework.translation.schema;

public class DefaultSchemaMetaInfoServiceImpl extends AbstractSchemaMetaInfoService {
    public void addSchemaMetaInfo(String key, SchemaMetaInfo value) {
        metaInfos.put(key, value);
    }
}
