package com.huawei.vmf.adapter.devm.translator.schema.vsig9800.v100r003c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.AbstractPhyEntityMetaInfo;

/**
 * 物理实体类属性映射
 */
public class PhyEntityMetaInfo extends AbstractPhyEntityMetaInfo {
}
