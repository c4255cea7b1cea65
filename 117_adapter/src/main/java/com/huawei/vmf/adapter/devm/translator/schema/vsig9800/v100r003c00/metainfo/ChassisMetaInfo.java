package com.huawei.vmf.adapter.devm.translator.schema.vsig9800.v100r003c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.AbstractChassisMetaInfo;

/**
 * 机框属性转换规则
 */
public class ChassisMetaInfo extends AbstractChassisMetaInfo {
}
