package com.huawei.vmf.adapter.devm.translator.schema.cx6600.v800r010c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.AbstractOpticalChannelInfoMetaInfo;

/**
 * 光通道信息
 */
public class OpticalChannelInfoMetaInfo extends AbstractOpticalChannelInfoMetaInfo {

}
