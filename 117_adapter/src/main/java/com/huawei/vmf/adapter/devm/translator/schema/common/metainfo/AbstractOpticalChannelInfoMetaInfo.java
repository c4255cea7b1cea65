/*
 * Defines the path of the optical channel info list entry under a port, then builds its channel,
 * transmit power and receive power paths by appending a leaf name to that base.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

/**
 * OpticalInfo 字段的meta信息-opticalChannelInfo
 *
 */
public class AbstractOpticalChannelInfoMetaInfo extends AbstractSchemaMetaInfoService {

    public static final String OPTICAL_CHANNEL_INFO = "/devm/ports/port/opticalInfo/opticalChannelInfos/opticalChannelInfo"; //$NON-NLS-1$

    public static final String OPTICAL_CHANNEL_INFO_OPTICALCHANNEL = OPTICAL_CHANNEL_INFO + "/opticalChannel"; //$NON-NLS-1$

    public static final String OPTICAL_CHANNEL_INFO_CHANNELTXPOWER = OPTICAL_CHANNEL_INFO + "/channelTxPower"; //$NON-NLS-1$

    public static final String OPTICAL_CHANNEL_INFO_CHANNELRXPOWER = OPTICAL_CHANNEL_INFO + "/channelRxPower"; //$NON-NLS-1$

}
