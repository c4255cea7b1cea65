package com.huawei.vmf.adapter.devm.translator.schema.ptn7900.v100r006c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.AbstractInnerLinkMetaInfo;

/**
 * Description of 管理通道
 * 
 */
public class InnerLinkMetaInfo extends AbstractInnerLinkMetaInfo {
}
