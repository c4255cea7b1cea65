/*
 * Uses the inherited optical channel info translation unchanged for this package and adds no
 * members.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ne5000e.v800r005c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractOpticalChannelInfoTranslator;

public class OpticalChannelInfoTranslator extends AbstractOpticalChannelInfoTranslator
{

}
