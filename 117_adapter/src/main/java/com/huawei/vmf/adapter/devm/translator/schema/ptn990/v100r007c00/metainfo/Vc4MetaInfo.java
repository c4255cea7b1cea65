package com.huawei.vmf.adapter.devm.translator.schema.ptn990.v100r007c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.AbstractVc4MetaInfo;

/**
 * vc4元数据信息表
 */
public class Vc4MetaInfo extends AbstractVc4MetaInfo
{
}
