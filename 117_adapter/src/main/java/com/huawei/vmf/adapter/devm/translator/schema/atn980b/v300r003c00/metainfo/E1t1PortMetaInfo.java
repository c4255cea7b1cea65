package com.huawei.vmf.adapter.devm.translator.schema.atn980b.v300r003c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.logical.AbstractE1t1PortMetaInfo;

/**
 * E1T1PortMetaInfo
 */
public class E1t1PortMetaInfo extends AbstractE1t1PortMetaInfo {
}
