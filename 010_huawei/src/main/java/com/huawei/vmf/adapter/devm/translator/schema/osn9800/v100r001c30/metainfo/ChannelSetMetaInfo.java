/*
 * Names the schema paths of the channel-set list under an E1/T1 port and of its set number, ts0
 * and timeslot list leaves. Unlike the CPOS variant, the set sits directly under e1t1Port, and no
 * enum table is registered.
 */
package com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

/**
 * 信道捆绑对象.
 * 
 */
public class ChannelSetMetaInfo extends AbstractSchemaMetaInfoService {

    public static final String CHANNEL_SET = "/devm/ports/port/e1t1Port/channel-sets/channel-set";

    public static final String SET_NUMBER = "/devm/ports/port/e1t1Port/channel-sets/channel-set/set-Number";

    public static final String TS0 = "/devm/ports/port/e1t1Port/channel-sets/channel-set/ts0";

    public static final String TIMESLOT_LIST = "/devm/ports/port/e1t1Port/channel-sets/channel-set/timeslot-list";
}
