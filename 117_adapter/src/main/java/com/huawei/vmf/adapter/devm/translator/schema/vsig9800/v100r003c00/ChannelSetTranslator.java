/*
 * Channel set translation for this device, relying entirely on the shared channel set base.
 */
package com.huawei.vmf.adapter.devm.translator.schema.vsig9800.v100r003c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractChannelSetTranslator;

public class ChannelSetTranslator extends AbstractChannelSetTranslator {
}
