package com.huawei.vmf.adapter.tm.translator.schema.ne9000.v800r008c10;

import com.huawei.vmf.adapter.tm.translator.schema.common.AbstractTEDevTime_ActionTranslator;

/**
 * Ne9000对应的TE设备时间信息转换器
 */
public class TEDevTime_ActionTranslator extends AbstractTEDevTime_ActionTranslator
{
}
