/*
 * Declares no members, so all behavior comes unchanged from the inherited inner link metadata base
 * class.
 */
package com.huawei.vmf.adapter.devm.translator.schema.vne1000.v100r001c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.AbstractInnerLinkMetaInfo;

@SuppressWarnings("PMD.AccessorClassGeneration")
public class InnerLinkMetaInfo extends AbstractInnerLinkMetaInfo
{

}
