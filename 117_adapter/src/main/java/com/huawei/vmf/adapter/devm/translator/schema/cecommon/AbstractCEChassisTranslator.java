/*
 * Concrete chassis translator that adds nothing and inherits all behaviour from
 * AbstractChassisTranslator.
 */
package com.huawei.vmf.adapter.devm.translator.schema.cecommon;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractChassisTranslator;

public class AbstractCEChassisTranslator extends AbstractChassisTranslator {
}
