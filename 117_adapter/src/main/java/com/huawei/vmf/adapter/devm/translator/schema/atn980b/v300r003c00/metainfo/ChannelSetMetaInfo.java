/*
 * Holds schema paths for channel sets that bind timeslot groups on an E1/T1 port, with each
 * attribute path extending CHANNEL_SET.
 */
package com.huawei.vmf.adapter.devm.translator.schema.atn980b.v300r003c00.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

/**
 * 通道绑定时隙组
 * 
 */
public class ChannelSetMetaInfo extends AbstractSchemaMetaInfoService {
    /**
     * The pieces join to /devm/ports/port/e1t1Port/channel-sets/channel-set.
     */
    public static final String CHANNEL_SET = "/devm/ports/port" + "/e1t1Port" + "/channel-sets" + "/channel-set";

    public static final String SET_NUMBER = CHANNEL_SET + "/set-Number";

    public static final String TS0 = CHANNEL_SET + "/ts0";

    public static final String TIMESLOT_LIST = CHANNEL_SET + "/timeslot-list";
}
