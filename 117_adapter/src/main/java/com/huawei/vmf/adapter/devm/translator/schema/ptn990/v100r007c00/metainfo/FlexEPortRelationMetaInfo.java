package com.huawei.vmf.adapter.devm.translator.schema.ptn990.v100r007c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.logical.AbstractFlexEPortRelationMetaInfo;

/**
 * 
 * flexe relationship meta info
 * 
 * <br/>
 **/

public class FlexEPortRelationMetaInfo extends
        AbstractFlexEPortRelationMetaInfo
{
	
    /**
     * 
     * Default Construction
     * 
     */
    public FlexEPortRelationMetaInfo()
    {
    }

}
