/*
 * Channel set translator for this package; all of its behavior comes from
 * AbstractChannelSetTranslator.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ne20e.v800r005c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractChannelSetTranslator;

public class ChannelSetTranslator extends AbstractChannelSetTranslator {
}
