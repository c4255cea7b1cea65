package com.huawei.vmf.adapter.devm.translator.schema.cx600.v800r005c00.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

/**
 * CposChannelMetaInfo
 *
 */
public class CposChannelMetaInfo extends AbstractSchemaMetaInfoService
{
    /**
     *  /devm/ports/port/cposPort/e1t1s/e1t1/channel-sets/channel-set
     */
    public static final String CHANNEL_SET = "/devm/ports/port/cposPort/e1t1s/e1t1/channel-sets/channel-set";

    /**
     *  /devm/ports/port/cposPort/e1t1s/e1t1/channel-sets/channel-set/set-Number
     */
    public static final String SET_NUMBER = CHANNEL_SET + "/set-Number";

    /**
     *  /devm/ports/port/cposPort/e1t1s/e1t1/channel-sets/channel-set/ts0
     */
    public static final String TS0 = CHANNEL_SET + "/ts0";

    /**
     *  /devm/ports/port/cposPort/e1t1s/e1t1/channel-sets/channel-set/timeslot-list
     */
    public static final String TIMESLOT_LIST = CHANNEL_SET + "/timeslot-list";

}
