/*
 * Holds schema path constants for channel sets under an E1/T1 port. Each leaf path, namely
 * set-Number, ts0 and timeslot-list, is CHANNEL_SET followed by one more segment.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ne20e.v800r005c00.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

public class ChannelSetMetaInfo extends AbstractSchemaMetaInfoService{

	public static final String CHANNEL_SET = "/devm/ports/port/e1t1Port/channel-sets/channel-set";

    public static final String SET_NUMBER = "/devm/ports/port/e1t1Port/channel-sets/channel-set/set-Number";
    
    public static final String TS0  = "/devm/ports/port/e1t1Port/channel-sets/channel-set/ts0";
    
    public static final String TIMESLOT_LIST = "/devm/ports/port/e1t1Port/channel-sets/channel-set/timeslot-list";

}
