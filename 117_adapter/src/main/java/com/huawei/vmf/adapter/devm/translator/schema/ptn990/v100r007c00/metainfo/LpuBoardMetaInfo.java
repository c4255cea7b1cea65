package com.huawei.vmf.adapter.devm.translator.schema.ptn990.v100r007c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.AbstractLpuBoardMetaInfo;

/**
 * 
 * lpu board meta info<br/>
 * 
 * <br/>
 **/
public class LpuBoardMetaInfo extends AbstractLpuBoardMetaInfo
{

  
}
