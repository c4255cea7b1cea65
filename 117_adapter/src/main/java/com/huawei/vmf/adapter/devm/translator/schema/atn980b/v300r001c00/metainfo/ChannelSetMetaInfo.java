/*
 * Holds schema path constants for a channel set inside an E1/T1 port. Every leaf path adds one
 * segment to CHANNEL_SET.
 */
package com.huawei.vmf.adapter.devm.translator.schema.atn980b.v300r001c00.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

public class ChannelSetMetaInfo extends AbstractSchemaMetaInfoService {
    
    public static final String CHANNEL_SET = "/devm/ports/port/e1t1Port/channel-sets/channel-set";
    
    /**
     * The leaf segment is spelled set-Number with a capital N, as written here.
     */
    public static final String SET_NUMBER = "/devm/ports/port/e1t1Port/channel-sets/channel-set/set-Number"; 
    
    public static final String TS0 = "/devm/ports/port/e1t1Port/channel-sets/channel-set/ts0";
    
    public static final String TIMESLOT_LIST = "/devm/ports/port/e1t1Port/channel-sets/channel-set/timeslot-list";
}
