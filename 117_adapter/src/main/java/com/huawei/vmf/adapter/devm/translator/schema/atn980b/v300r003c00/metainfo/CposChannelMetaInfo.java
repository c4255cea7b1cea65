/*
 * Holds schema paths for channel sets under each E1/T1 of a CPOS port; the attribute suffixes
 * match ChannelSetMetaInfo but sit under a different parent.
 */
package com.huawei.vmf.adapter.devm.translator.schema.atn980b.v300r003c00.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

/**
 * CPOS通道定义
 * 
 * 
 */
public class CposChannelMetaInfo extends AbstractSchemaMetaInfoService {
    /**
     * Joins to /devm/ports/port/cposPort/e1t1s/e1t1/channel-sets/channel-set.
     */
    public static final String CHANNEL_SET = "/devm/ports/port/cposPort/e1t1s/e1t1" + "/channel-sets" + "/channel-set";

    public static final String SET_NUMBER = CHANNEL_SET + "/set-Number";

    public static final String TS0 = CHANNEL_SET + "/ts0";

    public static final String TIMESLOT_LIST = CHANNEL_SET + "/timeslot-list";
}
