package com.huawei.vmf.adapter.devm.translator.schema.ptn990.v100r007c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.logical.AbstractLogicEntityMetaInfo;

/**
 * 
 * l1 logical entinity meta info<br/>
 * 
 * <br/>
 **/
public class LogicEntityMetaInfo extends AbstractLogicEntityMetaInfo
{

    //==========================================================================
    // Description:Construction
    //==========================================================================

    /**
     * 
     * Default Construction
     * 
     */
    public LogicEntityMetaInfo()
    {

    }

}
