/*
 * Concrete chassis translator that adds nothing and inherits all behaviour from
 * AbstractCEChassisTranslator.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ce8800.v100r006c00;

import com.huawei.vmf.adapter.devm.translator.schema.cecommon.AbstractCEChassisTranslator;

public class ChassisTranslator extends AbstractCEChassisTranslator{

}
