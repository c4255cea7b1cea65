/*
 * Optical channel info translator for this package; all of its behavior comes from
 * AbstractOpticalChannelInfoTranslator.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ne20e.v800r005c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractOpticalChannelInfoTranslator;

public class OpticalChannelInfoTranslator extends AbstractOpticalChannelInfoTranslator {

}
