package com.huawei.vmf.adapter.devm.translator.schema.ptn990.v100r007c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.logical.AbstractPTNEthernetPortMetaInfo;

/**
 * 
 * ETH phy info
 * 
 * <br/>
 **/
public class EthernetPortMetaInfo extends AbstractPTNEthernetPortMetaInfo
{

   
}
