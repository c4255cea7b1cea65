/*
 * Adds nothing of its own; AbstractRuModuleInfoMetaInfo supplies every member.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.metainfo;

public class RuModuleInfoMetaInfo extends AbstractRuModuleInfoMetaInfo {

}
