package com.huawei.vmf.adapter.devm.translator.schema.vsig9800.v100r003c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.AbstractSubCardMetaInfo;

/**
 * 子卡属性转换规则
 */
public class SubCardMetaInfo extends AbstractSubCardMetaInfo {
}
