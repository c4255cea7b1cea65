/*
 * Declares no members, so everything it offers is inherited from AbstractInnerLinkMetaInfo.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.metainfo;

public class InnerLinkMetaInfo extends AbstractInnerLinkMetaInfo {

}
