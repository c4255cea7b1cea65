package com.huawei.vmf.adapter.devm.translator.schema.cx600.v800r006c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.AbstractOpticalChannelInfoMetaInfo;

/**
 * 光通道信息
 */
public class OpticalChannelInfoMetaInfo extends AbstractOpticalChannelInfoMetaInfo {

}
