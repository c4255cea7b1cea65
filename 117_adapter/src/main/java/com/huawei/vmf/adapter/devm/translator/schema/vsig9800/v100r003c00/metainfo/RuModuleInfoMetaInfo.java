package com.huawei.vmf.adapter.devm.translator.schema.vsig9800.v100r003c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.AbstractRuModuleInfoMetaInfo;

/**
 * RU模块实体属性映射
 */
public class RuModuleInfoMetaInfo extends AbstractRuModuleInfoMetaInfo {
}
