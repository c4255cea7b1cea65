package com.huawei.vmf.adapter.devm.translator.schema.cecommon;

import com.huawei.vmf.adapter.devm.translator.schema.common.physical.AbstractPhyEntityTranslator;

/**
 * CE设备物理实体的抽象转换器
 */
public class AbstractCEPhyEntityTranslator extends AbstractPhyEntityTranslator
{
    
}
