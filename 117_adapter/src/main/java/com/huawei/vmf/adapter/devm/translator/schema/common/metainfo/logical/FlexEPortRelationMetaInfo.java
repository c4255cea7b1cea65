/*
 * Adds nothing; all FlexE port relation meta info comes from AbstractFlexEPortRelationMetaInfo.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.logical;

public class FlexEPortRelationMetaInfo extends AbstractFlexEPortRelationMetaInfo {
}
