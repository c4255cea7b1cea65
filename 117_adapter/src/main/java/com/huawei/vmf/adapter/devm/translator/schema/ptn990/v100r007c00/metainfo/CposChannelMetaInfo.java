/*
 * Holds the schema paths for channel-set entries nested under a CPOS port's e1t1 list. Each leaf
 * path is the channel-set path plus the leaf name.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ptn990.v100r007c00.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

public class CposChannelMetaInfo extends AbstractSchemaMetaInfoService {
    public static final String CHANNEL_SET = "/devm/ports/port/cposPort/e1t1s/e1t1/channel-sets/channel-set";

    /**
     * The leaf keeps the mixed-case spelling set-Number, which differs from the lowercase style of
     * the other leaves.
     */
    public static final String SET_NUMBER = CHANNEL_SET + "/" + "set-Number";

    public static final String TS0 = CHANNEL_SET + "/" + "ts0";

    public static final String TIMESLOT_LIST = CHANNEL_SET + "/" + "timeslot-list";
}
