/*
 * Holds the schema paths of a channel set under an E1/T1 port: the entry itself and its
 * set-Number, ts0 and timeslot-list leaves. No value tables are registered.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

/**
 * <p>
 * CT1接口配置时隙列表。
 */
public class ChannelSetMetaInfo extends AbstractSchemaMetaInfoService {
    
    public static final String CHANNEL_SET = "/devm/ports/port/e1t1Port/channel-sets/channel-set";
    
    public static final String SET_NUMBER = CHANNEL_SET + "/set-Number";
    
    public static final String TS0 = CHANNEL_SET + "/ts0";
    
    public static final String TIMESLOT_LIST = CHANNEL_SET + "/timeslot-list";
}
