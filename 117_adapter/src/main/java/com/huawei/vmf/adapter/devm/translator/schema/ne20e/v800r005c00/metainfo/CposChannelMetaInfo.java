/*
 * Holds schema path constants for channel sets of an E1/T1 inside a CPOS port. The leaf names
 * match ChannelSetMetaInfo, but every path is nested under cposPort/e1t1s/e1t1, and each leaf
 * extends CHANNEL_SET.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ne20e.v800r005c00.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

public class CposChannelMetaInfo extends AbstractSchemaMetaInfoService{
	
	public static final String CHANNEL_SET = "/devm/ports/port/cposPort/e1t1s/e1t1/channel-sets/channel-set";

    public static final String SET_NUMBER = "/devm/ports/port/cposPort/e1t1s/e1t1/channel-sets/channel-set/set-Number";
    
    public static final String TS0  = "/devm/ports/port/cposPort/e1t1s/e1t1/channel-sets/channel-set/ts0";
    
    public static final String TIMESLOT_LIST = "/devm/ports/port/cposPort/e1t1s/e1t1/channel-sets/channel-set/timeslot-list";

}
