/*
 * CPOS channel translation for this device, an empty subclass of the shared base.
 */
package com.huawei.vmf.adapter.devm.translator.schema.vsig9800.v100r003c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractCposChannelTranslator;

public class CposChannelTranslator extends AbstractCposChannelTranslator {
}
