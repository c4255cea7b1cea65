package com.huawei.vmf.adapter.devm.translator.schema.vsig9800.v100r003c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.AbstractLaserMetaInfo;

/**
 * 激光器属性转换规则
 */
public class LaserMetaInfo extends AbstractLaserMetaInfo {
}
