package com.huawei.vmf.adapter.devm.translator.schema.ptn990.v100r007c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.AbstractOpticalInfoMetaInfo;

/**
 * 
 * optical info meta info
 * 
 * <br/>
 **/
public class OpticalInfoMetaInfo extends AbstractOpticalInfoMetaInfo
{

   
}
