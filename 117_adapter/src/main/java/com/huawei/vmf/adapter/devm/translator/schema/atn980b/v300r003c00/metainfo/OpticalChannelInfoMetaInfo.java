package com.huawei.vmf.adapter.devm.translator.schema.atn980b.v300r003c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.AbstractOpticalChannelInfoMetaInfo;

/**
 * OpticalChannelInfoMetaInfo
 */
public class OpticalChannelInfoMetaInfo extends AbstractOpticalChannelInfoMetaInfo {
}
