/*
 * Uses the inherited chassis translation unchanged for this package and adds no members.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ne5000e.v800r005c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractChassisTranslator;

public class ChassisTranslator extends AbstractChassisTranslator
{

}
