/*
 * Uses AbstractOpticalChannelInfoTranslator unchanged for this device model; no own members are
 * added.
 */
package com.huawei.vmf.adapter.devm.translator.schema.vne1000.v100r001c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractOpticalChannelInfoTranslator;

public class OpticalChannelInfoTranslator extends AbstractOpticalChannelInfoTranslator
{
}
