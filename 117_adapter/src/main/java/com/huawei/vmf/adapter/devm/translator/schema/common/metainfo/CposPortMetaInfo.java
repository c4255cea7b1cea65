/*
 * Adds no members, so it behaves exactly as AbstractCposPortMetaInfo does.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.metainfo;

public class CposPortMetaInfo extends AbstractCposPortMetaInfo {

}
