/*
 * Adds nothing of its own; AbstractFanMetaInfo supplies all its state and behaviour.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.metainfo;

public class FanMetaInfo extends AbstractFanMetaInfo {

}
