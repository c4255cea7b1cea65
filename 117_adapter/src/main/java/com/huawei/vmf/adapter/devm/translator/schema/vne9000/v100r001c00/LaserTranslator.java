/*
 * Declares no members, so all behavior comes unchanged from the inherited laser translator base
 * class.
 */
package com.huawei.vmf.adapter.devm.translator.schema.vne9000.v100r001c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractLaserTranslator;

@SuppressWarnings("PMD.AccessorClassGeneration")
public class LaserTranslator extends AbstractLaserTranslator
{
    
}
