/*
 * Declares no members, so all behavior comes unchanged from the inherited optical channel metadata
 * base class.
 */
package com.huawei.vmf.adapter.devm.translator.schema.vne1000.v100r001c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.AbstractOpticalChannelInfoMetaInfo;

@SuppressWarnings("PMD.AccessorClassGeneration")
public class OpticalChannelInfoMetaInfo extends AbstractOpticalChannelInfoMetaInfo
{

}
