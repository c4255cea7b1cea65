package com.huawei.vmf.adapter.tm.translator.schema.cx600.v800r005c00;

import com.huawei.vmf.adapter.tm.translator.schema.common.AbstractTEDevTime_ActionTranslator;

/**
 * cx600对应的TE设备时间信息转换器
 */
public class TEDevTime_ActionTranslator extends AbstractTEDevTime_ActionTranslator
{
}
