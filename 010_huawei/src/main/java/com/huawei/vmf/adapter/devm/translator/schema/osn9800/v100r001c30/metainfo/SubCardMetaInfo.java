package com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30.metainfo;

/**
 * Uses the common sub card definition unchanged for this device version.
 */
public class SubCardMetaInfo extends com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.SubCardMetaInfo {

}
