/*
 * Optical channel info meta info for this package; all of its content comes from
 * AbstractOpticalChannelInfoMetaInfo.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ne20e.v800r005c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.AbstractOpticalChannelInfoMetaInfo;

public class OpticalChannelInfoMetaInfo extends AbstractOpticalChannelInfoMetaInfo {

}
