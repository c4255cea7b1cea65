package com.huawei.vmf.adapter.devm.translator.schema.cx6600.v800r010c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.AbstractOpticalInfoMetaInfo;

/**
 * 光模块信息属性路径
 */
public class OpticalInfoMetaInfo extends AbstractOpticalInfoMetaInfo {

}
