/*
 * Metadata for optical channel information; all behaviour is inherited unchanged from
 * AbstractOpticalChannelInfoMetaInfo.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ne9000.v800r008c10.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.AbstractOpticalChannelInfoMetaInfo;

public class OpticalChannelInfoMetaInfo extends AbstractOpticalChannelInfoMetaInfo
{
    
}
