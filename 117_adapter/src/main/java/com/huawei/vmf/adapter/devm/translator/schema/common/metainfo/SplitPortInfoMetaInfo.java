/*
 * Declares no members, so it behaves exactly like AbstractSplitPortInfoMetaInfo.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.metainfo;

public class SplitPortInfoMetaInfo extends AbstractSplitPortInfoMetaInfo {

}
