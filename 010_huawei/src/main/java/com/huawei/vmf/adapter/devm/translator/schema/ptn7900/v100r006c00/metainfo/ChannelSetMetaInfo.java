package com.huawei.vmf.adapter.devm.translator.schema.ptn7900.v100r006c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.logical.AbstractPTNChannelSetMetaInfo;

/**
 * Description of 编号集缓存元数据
 * 
 */
public class ChannelSetMetaInfo extends AbstractPTNChannelSetMetaInfo {
}
