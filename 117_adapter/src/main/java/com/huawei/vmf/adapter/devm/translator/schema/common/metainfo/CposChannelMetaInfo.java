/*
 * Holds the channel-set paths for an E1/T1 channel nested under a CPOS port. The leaf suffixes
 * match the E1/T1 port channel set, and only the parent path differs.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

/**
 * <p>
 * cpos接口配置时隙列表。
 */
public class CposChannelMetaInfo extends AbstractSchemaMetaInfoService {
    
    public static final String CHANNEL_SET = "/devm/ports/port/cposPort/e1t1s/e1t1/channel-sets/channel-set";
    
    public static final String SET_NUMBER = CHANNEL_SET + "/set-Number";
    
    public static final String TS0 = CHANNEL_SET + "/ts0";
    
    public static final String TIMESLOT_LIST = CHANNEL_SET + "/timeslot-list";
    
}
