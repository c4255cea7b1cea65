package com.huawei.vmf.adapter.devm.translator.schema.ptn7900.v100r006c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.logical.AbstractFlexEPortRelationMetaInfo;

/**
 *  flexe端口关系
 */
public class FlexEPortRelationMetaInfo extends AbstractFlexEPortRelationMetaInfo {
  
}
