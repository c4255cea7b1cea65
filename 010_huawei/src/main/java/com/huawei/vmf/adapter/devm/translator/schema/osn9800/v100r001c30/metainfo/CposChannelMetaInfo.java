/*
 * Names the channel-set paths for an e1t1 inside a CPOS port, with the same four leaves as the
 * e1t1Port channel-set metadata. No enum table is registered.
 */
package com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

/**
 * 信道捆绑对象元数据.
 * 
 */
public class CposChannelMetaInfo extends AbstractSchemaMetaInfoService {

    /**
     * Same path as E1t1MetaInfo.CHANNEL_SET.
     */
    public static final String CHANNEL_SET = "/devm/ports/port/cposPort/e1t1s/e1t1/channel-sets/channel-set";

    public static final String SET_NUMBER = "/devm/ports/port/cposPort/e1t1s/e1t1/channel-sets/channel-set/set-Number";

    public static final String TS0 = "/devm/ports/port/cposPort/e1t1s/e1t1/channel-sets/channel-set/ts0";

    public static final String TIMESLOT_LIST =
        "/devm/ports/port/cposPort/e1t1s/e1t1/channel-sets/channel-set/timeslot-list";
}
