package com.huawei.vmf.adapter.devm.translator.schema.ne5000e.v800r006c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.AbstractOpticalInfoMetaInfo;

/**
 * 光功率MetaInfo
 *
  */
public class OpticalInfoMetaInfo extends AbstractOpticalInfoMetaInfo {
}
