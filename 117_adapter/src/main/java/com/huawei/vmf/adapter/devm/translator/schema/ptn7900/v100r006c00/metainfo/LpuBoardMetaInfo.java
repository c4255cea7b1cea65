package com.huawei.vmf.adapter.devm.translator.schema.ptn7900.v100r006c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.AbstractLpuBoardMetaInfo;

/**
 * LPU单板元信息
 */
public class LpuBoardMetaInfo extends AbstractLpuBoardMetaInfo
{

}
