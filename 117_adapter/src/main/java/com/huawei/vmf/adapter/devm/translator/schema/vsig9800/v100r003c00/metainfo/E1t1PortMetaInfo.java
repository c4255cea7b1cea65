package com.huawei.vmf.adapter.devm.translator.schema.vsig9800.v100r003c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.logical.AbstractE1t1PortMetaInfo;

/**
 * E1T1端口属性映射
 */
public class E1t1PortMetaInfo extends AbstractE1t1PortMetaInfo {
}
