/*
 * Uses the inherited laser translation unchanged and adds no members.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ne5000e.v800r005c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractLaserTranslator;

public class LaserTranslator extends AbstractLaserTranslator
{

}
