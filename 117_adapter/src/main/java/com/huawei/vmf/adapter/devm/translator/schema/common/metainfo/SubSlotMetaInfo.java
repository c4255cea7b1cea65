/*
 * Adds no fields or methods; everything is inherited from AbstractSubSlotMetaInfo.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.metainfo;

public class SubSlotMetaInfo extends AbstractSubSlotMetaInfo {

}
