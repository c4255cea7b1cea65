/*
 * Adds nothing; all FlexE mode schema meta info comes from AbstractFlexEModeMetaInfo.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.logical;

public class FlexEModeMetaInfo extends AbstractFlexEModeMetaInfo {
}
