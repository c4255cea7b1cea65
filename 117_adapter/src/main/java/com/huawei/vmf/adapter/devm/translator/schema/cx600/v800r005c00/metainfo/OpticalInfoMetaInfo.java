package com.huawei.vmf.adapter.devm.translator.schema.cx600.v800r005c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.AbstractOpticalInfoMetaInfo;

/**
 * OpticalInfoMetaInfo
 *
 */
public class OpticalInfoMetaInfo extends AbstractOpticalInfoMetaInfo
{

}
