package com.huawei.vmf.adapter.tm.translator.schema.ne5000e.v800r002c01;

import com.huawei.vmf.adapter.tm.translator.schema.common.AbstractTEDevTime_ActionTranslator;

/**
 * Ne5000e对应的TE设备时间信息转换器
 */
public class TEDevTime_ActionTranslator extends AbstractTEDevTime_ActionTranslator
{
}
