package com.huawei.vmf.adapter.devm.translator.schema.cx600.v800r005c00.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

/**
 * ChannelSetMetaInfo
 *
 */
public class ChannelSetMetaInfo extends AbstractSchemaMetaInfoService
{
    /**
     *  /devm/ports/port/e1t1Port/channel-sets/channel-set
     */
    public static final String CHANNEL_SET = "/devm/ports/port/e1t1Port/channel-sets/channel-set";

    /**
     *  /devm/ports/port/e1t1Port/channel-sets/channel-set/set-Number
     */
    public static final String SET_NUMBER = CHANNEL_SET + "/set-Number";

    /**
     *  /devm/ports/port/e1t1Port/channel-sets/channel-set/ts0
     */
    public static final String TS0 = CHANNEL_SET + "/ts0";

    /**
     *  /devm/ports/port/e1t1Port/channel-sets/channel-set/timeslot-list
     */
    public static final String TIMESLOT_LIST = CHANNEL_SET + "/timeslot-list";

}
