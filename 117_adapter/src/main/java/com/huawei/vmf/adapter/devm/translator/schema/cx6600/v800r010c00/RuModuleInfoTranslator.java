package com.huawei.vmf.adapter.devm.translator.schema.cx6600.v800r010c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractRuModuleInfoTranslator;

/**
 * RuModuleInfoTranslator。
 */
public class RuModuleInfoTranslator extends AbstractRuModuleInfoTranslator {
}
