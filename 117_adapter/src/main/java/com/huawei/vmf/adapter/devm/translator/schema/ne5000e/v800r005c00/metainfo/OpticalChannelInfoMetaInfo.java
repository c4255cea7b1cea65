package com.huawei.vmf.adapter.devm.translator.schema.ne5000e.v800r005c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.AbstractOpticalChannelInfoMetaInfo;

/**
 * 光通道MetaInfo
 *
  */
public class OpticalChannelInfoMetaInfo extends AbstractOpticalChannelInfoMetaInfo {
}
