package com.huawei.vmf.adapter.tm.translator.schema.ptn990.v100r007c10;

import com.huawei.vmf.adapter.tm.translator.schema.common.AbstractTEDevTime_ActionTranslator;

/**
 * ptn990对应的TE设备时间信息转换器
 */
public class TEDevTime_ActionTranslator extends AbstractTEDevTime_ActionTranslator
{
}
