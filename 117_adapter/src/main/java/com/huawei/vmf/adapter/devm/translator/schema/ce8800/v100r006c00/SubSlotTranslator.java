/*
 * Concrete sub-slot translator that adds nothing and inherits all behaviour from
 * AbstractCESubSlotTranslator.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ce8800.v100r006c00;

import com.huawei.vmf.adapter.devm.translator.schema.cecommon.AbstractCESubSlotTranslator;

public class SubSlotTranslator extends AbstractCESubSlotTranslator{

}
