package com.huawei.vmf.adapter.devm.translator.schema.vsig9800.v100r003c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.AbstractEntityClassMetaInfo;

/**
 * 实体类映射
 */
public class EntityClassMetaInfo extends AbstractEntityClassMetaInfo {
}
