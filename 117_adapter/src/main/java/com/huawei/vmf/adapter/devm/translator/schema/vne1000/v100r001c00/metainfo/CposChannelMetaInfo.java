/*
 * Declares schema path constants for channel sets under the port tree. Each leaf path is the
 * CHANNEL_SET path plus a suffix, so changing CHANNEL_SET moves all of them.
 */
package com.huawei.vmf.adapter.devm.translator.schema.vne1000.v100r001c00.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

@SuppressWarnings("PMD.AccessorClassGeneration")
public class CposChannelMetaInfo extends AbstractSchemaMetaInfoService
{
    /**
     * channel-set
     */
    public static final String CHANNEL_SET =
        "/devm/ports/port/cposPort/e1t1s/e1t1/channel-sets/channel-set";
    
    /**
     * set-Number
     */
    public static final String SET_NUMBER = CHANNEL_SET + "/set-Number";
    
    public static final String TS0 = CHANNEL_SET + "/ts0";
    
    public static final String TIMESLOT_LIST = CHANNEL_SET + "/timeslot-list";
}
