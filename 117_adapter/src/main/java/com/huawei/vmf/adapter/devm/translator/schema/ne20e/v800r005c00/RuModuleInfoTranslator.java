/*
 * RU module info translator for this package; all of its behavior comes from
 * AbstractRuModuleInfoTranslator.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ne20e.v800r005c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractRuModuleInfoTranslator;

public class RuModuleInfoTranslator extends AbstractRuModuleInfoTranslator {

}
