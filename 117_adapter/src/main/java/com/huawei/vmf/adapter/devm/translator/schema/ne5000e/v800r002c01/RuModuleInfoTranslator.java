/*
 * Uses the inherited RU module info translation unchanged and adds no members.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ne5000e.v800r002c01;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractRuModuleInfoTranslator;

public class RuModuleInfoTranslator extends AbstractRuModuleInfoTranslator
{

}
