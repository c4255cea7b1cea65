/*
 * Uses the common laser translator unchanged for this version.
 */
package com.huawei.vmf.adapter.devm.translator.schema.atn980b.v300r003c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractLaserTranslator;

public class LaserTranslator extends AbstractLaserTranslator {

}
