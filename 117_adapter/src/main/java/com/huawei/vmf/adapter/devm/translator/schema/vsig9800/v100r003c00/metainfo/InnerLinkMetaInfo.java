package com.huawei.vmf.adapter.devm.translator.schema.vsig9800.v100r003c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.AbstractInnerLinkMetaInfo;

/**
 * 内部连接属性映射
 */
public class InnerLinkMetaInfo extends AbstractInnerLinkMetaInfo {
}
