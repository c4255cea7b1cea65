/*
 * Uses the common RU module info translator unchanged for this version.
 */
package com.huawei.vmf.adapter.devm.translator.schema.atn980b.v300r003c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractRuModuleInfoTranslator;

public class RuModuleInfoTranslator extends AbstractRuModuleInfoTranslator {

}
