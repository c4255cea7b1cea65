package com.huawei.vmf.adapter.devm.translator.schema.ne9000.v800r008c10;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractRuModuleInfoTranslator;

/**
 * RuModuleInfo schema转换器
 *
  */
public class RuModuleInfoTranslator extends AbstractRuModuleInfoTranslator {
}
