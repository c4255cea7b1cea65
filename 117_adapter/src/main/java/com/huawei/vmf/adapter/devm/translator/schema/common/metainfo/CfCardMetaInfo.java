package com.huawei.vmf.adapter.devm.translator.schema.common.metainfo;

/**
 * <p>
 * CF卡定义。
 */
public class CfCardMetaInfo extends AbstractCfCardMetaInfo {
}
