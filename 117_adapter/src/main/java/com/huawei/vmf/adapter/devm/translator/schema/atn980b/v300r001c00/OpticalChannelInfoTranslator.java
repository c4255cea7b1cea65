/*
 * Optical channel info translator for this device version; all behaviour comes from the common
 * abstract base.
 */
package com.huawei.vmf.adapter.devm.translator.schema.atn980b.v300r001c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractOpticalChannelInfoTranslator;

public class OpticalChannelInfoTranslator extends AbstractOpticalChannelInfoTranslator {
}
