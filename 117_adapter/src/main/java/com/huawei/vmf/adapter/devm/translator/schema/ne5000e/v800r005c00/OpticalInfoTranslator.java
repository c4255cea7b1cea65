/*
 * Uses the inherited optical info translation unchanged for this package and adds no members.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ne5000e.v800r005c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractOpticalInfoTranslator;

public class OpticalInfoTranslator extends AbstractOpticalInfoTranslator
{

}
