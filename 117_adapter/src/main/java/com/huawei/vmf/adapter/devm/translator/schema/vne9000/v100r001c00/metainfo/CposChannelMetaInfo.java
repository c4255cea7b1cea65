/*
 * Holds schema paths for a channel set under an E1T1 entry of a CPOS port, plus three of its child
 * leaves. It registers no enum mappings.
 */
package com.huawei.vmf.adapter.devm.translator.schema.vne9000.v100r001c00.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

public class CposChannelMetaInfo extends AbstractSchemaMetaInfoService {

    /**
     * The three child paths below each extend this one by a single segment.
     */
    public static final String CHANNEL_SET = "/devm/ports/port/cposPort/e1t1s/e1t1/channel-sets/channel-set";
    public static final String SET_NUMBER = "/devm/ports/port/cposPort/e1t1s/e1t1/channel-sets/channel-set/set-Number";
    public static final String TS0 = "/devm/ports/port/cposPort/e1t1s/e1t1/channel-sets/channel-set/ts0";
    public static final String TIMESLOT_LIST = "/devm/ports/port/cposPort/e1t1s/e1t1/channel-sets/channel-set/timeslot-list";
}
