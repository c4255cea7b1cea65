/*
 * CPOS port translation for this device, with no members beyond the common base class.
 */
package com.huawei.vmf.adapter.devm.translator.schema.vsig9800.v100r003c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractCposPortTranslator;

public class CposPortTranslator extends AbstractCposPortTranslator {
}
