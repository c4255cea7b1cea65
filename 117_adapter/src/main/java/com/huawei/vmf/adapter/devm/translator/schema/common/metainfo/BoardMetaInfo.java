package com.huawei.vmf.adapter.devm.translator.schema.common.metainfo;

/**
 * 板卡信息
 */
public class BoardMetaInfo extends AbstractBoardMetaInfo {
}
