/*
 * Declares the schema paths for a channel set under the e1t1Port element: a base path for the
 * channelset list and three leaf paths built from it.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.logical;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

/**
 * PTNChannelSet实体扩展属性映射定义类。<br/> 
 * 
 */

public class AbstractPTNChannelSetMetaInfo extends AbstractSchemaMetaInfoService {
    
    public static final String CHANNEL_SET = "/devm/ports/port/e1t1Port/channelsets/channelset";
    
    public static final String SET_NUMBER = CHANNEL_SET + "/setNumber";
    
    public static final String  TIMESLOT_LIST =  CHANNEL_SET + "/timeslotlist";
    
    public static final String CHANNEL_IF_NAME = CHANNEL_SET + "/channelIfName";
}
