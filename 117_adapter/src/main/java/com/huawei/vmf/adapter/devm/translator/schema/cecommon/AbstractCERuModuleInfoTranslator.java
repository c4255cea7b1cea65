package com.huawei.vmf.adapter.devm.translator.schema.cecommon;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractRuModuleInfoTranslator;

/**
 * RU module信息的抽象转换器
 */
public class AbstractCERuModuleInfoTranslator extends AbstractRuModuleInfoTranslator
{
    
}
