package com.huawei.vmf.adapter.devm.translator.schema.ptn990.v100r007c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.logical.AbstractFlexEPortMetaInfo;

/**
 * flexe-port meta info<br/>  
 * 
 * <br/>
 **/

public class FlexEPortMetaInfo extends AbstractFlexEPortMetaInfo
{
    //==========================================================================
    // Description:Construction
    //==========================================================================

    /**
     * 
     * Default Construction
     * 
     */
    public FlexEPortMetaInfo()
    {
    }

}
