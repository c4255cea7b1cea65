/*
 * Binds inner-link meta info to AbstractInnerLinkMetaInfo, declaring no members beyond an empty
 * constructor.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ptn990.v100r007c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.AbstractInnerLinkMetaInfo;

/**
 * 
 * InnerLinkMetaInfo<br/> 
 *  
 * <br/>
 */
public class InnerLinkMetaInfo extends AbstractInnerLinkMetaInfo
{    
	
	public InnerLinkMetaInfo()
	{
	}
    
}
