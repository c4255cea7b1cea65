/*
 * RU module info translation for this device, using the shared base class unchanged.
 */
package com.huawei.vmf.adapter.devm.translator.schema.vsig9800.v100r003c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractRuModuleInfoTranslator;

public class RuModuleInfoTranslator extends AbstractRuModuleInfoTranslator {
}
