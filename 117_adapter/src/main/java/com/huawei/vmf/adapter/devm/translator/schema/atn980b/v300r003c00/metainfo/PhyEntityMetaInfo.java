package com.huawei.vmf.adapter.devm.translator.schema.atn980b.v300r003c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.AbstractPhyEntityMetaInfo;

/**
 * PhyEntityMetaInfo
 * 
 * 
 */
public class PhyEntityMetaInfo extends AbstractPhyEntityMetaInfo {

}
