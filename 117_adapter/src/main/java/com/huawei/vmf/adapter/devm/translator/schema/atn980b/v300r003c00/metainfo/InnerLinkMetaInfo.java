package com.huawei.vmf.adapter.devm.translator.schema.atn980b.v300r003c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.AbstractInnerLinkMetaInfo;

/**
 * InnerLinkMetaInfo
 * 
 */
public class InnerLinkMetaInfo extends AbstractInnerLinkMetaInfo {
}
