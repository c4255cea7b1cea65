/*
 * Holds schema paths for the channel sets of an E1/T1 inside a CPOS port, with the hyphenated
 * set-Number, ts0 and timeslot-list leaves appended to CHANNEL_SET; no enum tables are registered.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ptn7900.v100r006c00.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

public class CposChannelMetaInfo extends AbstractSchemaMetaInfoService {
    /* E1t1通道 */
    public static final String CHANNEL_SET =
            "/devm/ports/port/cposPort/e1t1s/e1t1/channel-sets/channel-set";
    
    public static final String SET_NUMBER = CHANNEL_SET + "/set-Number";
    
    public static final String TS0 = CHANNEL_SET + "/ts0";
    
    public static final String TIMESLOT_LIST = CHANNEL_SET + "/timeslot-list";
    
}
