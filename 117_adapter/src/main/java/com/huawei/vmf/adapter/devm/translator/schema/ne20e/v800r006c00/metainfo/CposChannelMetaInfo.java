/*
 * Defines path constants for a CPOS channel-set list entry and three of its leaves, each built
 * from one base path.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ne20e.v800r006c00.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

public class CposChannelMetaInfo extends AbstractSchemaMetaInfoService
{
    /**
     * The three leaf constants below are appended to this base path, so changing it moves all of
     * them.
     */
    public static final String CHANNEL_SET = "/devm/ports/port/cposPort/e1t1s/e1t1/channel-sets/channel-set";

    public static final String SET_NUMBER = CHANNEL_SET + "/set-Number";

    public static final String TS0 = CHANNEL_SET + "/ts0";

    public static final String TIMESLOT_LIST = CHANNEL_SET + "/timeslot-list";

}
