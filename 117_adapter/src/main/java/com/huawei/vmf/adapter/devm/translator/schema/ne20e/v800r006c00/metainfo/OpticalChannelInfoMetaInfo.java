/*
 * Reuses the inherited optical channel metadata as is, with no overrides and no members of its
 * own.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ne20e.v800r006c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.AbstractOpticalChannelInfoMetaInfo;

public class OpticalChannelInfoMetaInfo extends AbstractOpticalChannelInfoMetaInfo
{

}
