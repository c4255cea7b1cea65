/*
 * Port translator for this package; all of its behavior comes from AbstractPortTranslator.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ne20e.v800r005c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractPortTranslator;

public class PortTranslator extends AbstractPortTranslator {
}
