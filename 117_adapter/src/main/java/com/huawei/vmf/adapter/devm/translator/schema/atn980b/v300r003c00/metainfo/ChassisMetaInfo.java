package com.huawei.vmf.adapter.devm.translator.schema.atn980b.v300r003c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.AbstractChassisMetaInfo;

/**
 * ATN980B的机框的schemametainfo
 */
public class ChassisMetaInfo extends AbstractChassisMetaInfo {
}
