package com.huawei.vmf.adapter.devm.translator.schema.ptn990.v100r007c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.AbstractVc12MetaInfo;

/**
 * vc12元数据信息表
 */
public class Vc12MetaInfo extends AbstractVc12MetaInfo
{
}
