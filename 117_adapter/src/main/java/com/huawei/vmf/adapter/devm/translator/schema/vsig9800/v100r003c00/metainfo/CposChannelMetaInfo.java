package com.huawei.vmf.adapter.devm.translator.schema.vsig9800.v100r003c00.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

/**
 * 	model-e1t1-ChannelSet:
		1. moBaseId:channel-set
		2. mapId:e1t1s/e1t1/channel-sets/channel-set
		3. attr:SetNumber
 */

public class CposChannelMetaInfo extends AbstractSchemaMetaInfoService {
	
	/**
	 * channel-set配置
	 */
    public final static String CHANNEL_SET = "/devm/ports/port/cposPort/e1t1s/e1t1/channel-sets/channel-set";
    
    /**
     * setNumber对应的组时隙位
     */
    public final static String SET_NUMBER="/devm/ports/port/cposPort/e1t1s/e1t1/channel-sets/channel-set/set-Number";
    
    /**
     * boolean  0时隙是否有效
     */
    public final static String TS0="/devm/ports/port/cposPort/e1t1s/e1t1/channel-sets/channel-set/ts0";

    /**
     * string  1-31组时隙是否有效
     */
    public final static String TIMESLOT_LIST="/devm/ports/port/cposPort/e1t1s/e1t1/channel-sets/channel-set/timeslot-list";
    

}
