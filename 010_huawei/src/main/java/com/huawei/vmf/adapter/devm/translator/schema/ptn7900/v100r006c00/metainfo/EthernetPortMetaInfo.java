package com.huawei.vmf.adapter.devm.translator.schema.ptn7900.v100r006c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.logical.AbstractPTNEthernetPortMetaInfo;

/**
 * Description of 以太网端口
 * 
 */
public class EthernetPortMetaInfo extends AbstractPTNEthernetPortMetaInfo {
}
