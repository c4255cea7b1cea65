/*
 * Concrete sub-card translator that adds nothing and inherits all behaviour from
 * AbstractCESubCardTranslator.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ce8800.v100r006c00;

import com.huawei.vmf.adapter.devm.translator.schema.cecommon.AbstractCESubCardTranslator;

public class SubCardTranslator extends AbstractCESubCardTranslator{

}
