package com.huawei.vmf.adapter.devm.translator.schema.ptn990.v100r007c00.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

/**
 * 
 * stm channels meta info<br/>  
 * 
 * <br/>
 **/

public class StmChannelMetaInfo extends AbstractSchemaMetaInfoService
{
	

    //==========================================================================
    // PointName
    //==========================================================================

    /**
     * 通道集（channelset）
     */
    public static final String CHANNELSET = "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/channelsets/channelset";

    /**
     * 通道集序号
     */
    public static final String SET_NUMBER = "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/channelsets/channelset/setNumber";

    /**
     * 通道集通道接口名
     */
    public static final String CHANNELIFNAME = "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/channelsets/channelset/channelIfName";

    /**
     * 时隙列表
     */
    public static final String TIMESLOT_LIST = "/devm/ports/port/stmport/vc4s/vc4/vc12s/vc12/channelsets/channelset/timeslotlist";

    

}
