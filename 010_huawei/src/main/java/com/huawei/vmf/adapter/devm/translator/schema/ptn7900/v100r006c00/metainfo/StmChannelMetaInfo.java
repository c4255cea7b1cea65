/*
 * Holds only path constants for a channel set nested under stmport, vc4 and vc12, covering set
 * number, channel interface name and timeslot list; it registers no enum tables or defaults.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ptn7900.v100r006c00.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

public class StmChannelMetaInfo extends AbstractSchemaMetaInfoService
{
    public static final String CHANNELSET = "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/channelsets/channelset";

    public static final String SET_NUMBER = CHANNELSET + "/setNumber";

    public static final String CHANNELIFNAME = CHANNELSET + "/channelIfName";

    public static final String TIMESLOT_LIST = CHANNELSET + "/timeslotlist";

}
