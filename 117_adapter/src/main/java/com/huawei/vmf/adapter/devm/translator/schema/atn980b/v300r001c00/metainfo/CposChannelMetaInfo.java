/*
 * Holds schema path constants for a channel set nested under an e1t1 entry of a cposPort. Each
 * leaf path adds one segment to CHANNEL_SET, in the same leaf layout as the E1/T1 port channel-set
 * paths.
 */
package com.huawei.vmf.adapter.devm.translator.schema.atn980b.v300r001c00.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

public class CposChannelMetaInfo extends AbstractSchemaMetaInfoService {
    
    public static final String CHANNEL_SET = "/devm/ports/port/cposPort/e1t1s/e1t1/channel-sets/channel-set";
    
    /**
     * Uses the same set-Number spelling as the other channel-set paths.
     */
    public static final String SET_NUMBER = "/devm/ports/port/cposPort/e1t1s/e1t1/channel-sets/channel-set/set-Number"; 
    
    public static final String TS0 = "/devm/ports/port/cposPort/e1t1s/e1t1/channel-sets/channel-set/ts0";
    
    public static final String TIMESLOT_LIST = "/devm/ports/port/cposPort/e1t1s/e1t1/channel-sets/channel-set/timeslot-list";
}
