package com.huawei.vmf.adapter.devm.translator.schema.vsig9800.v100r003c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.AbstractBoardMetaInfo;

/**
 * 单板属性转换规则
 */
public class BoardMetaInfo extends AbstractBoardMetaInfo {
}
