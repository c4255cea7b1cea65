package com.huawei.vmf.adapter.devm.translator.schema.ptn7900.v100r006c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.AbstractOpticalInfoMetaInfo;

/**
 * 光口出源数据转换
 */
public class OpticalInfoMetaInfo extends AbstractOpticalInfoMetaInfo
{  

}
