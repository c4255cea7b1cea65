package com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

/**
 * 容器对象信息.
 * 
 */
public class ContainerMetaInfo extends AbstractSchemaMetaInfoService {
}
