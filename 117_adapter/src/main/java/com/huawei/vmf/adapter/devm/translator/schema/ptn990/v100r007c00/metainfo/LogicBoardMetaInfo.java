package com.huawei.vmf.adapter.devm.translator.schema.ptn990.v100r007c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.logical.AbstractLogicBoardMetaInfo;

/**
 * 
 * l2 logical board meta info<br/>
 * 
 * <br/>
 **/
public class LogicBoardMetaInfo extends AbstractLogicBoardMetaInfo
{

    //==========================================================================
    // Description:Construction
    //==========================================================================

    /**
     * 
     * Default Construction
     * 
     */
    public LogicBoardMetaInfo()
    {

    }

}
