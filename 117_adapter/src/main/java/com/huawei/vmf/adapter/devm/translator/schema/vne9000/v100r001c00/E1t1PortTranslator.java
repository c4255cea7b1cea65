/*
 * Declares no members, so all behavior comes unchanged from the inherited port translator base
 * class.
 */
package com.huawei.vmf.adapter.devm.translator.schema.vne9000.v100r001c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractE1t1PortTranslator;

@SuppressWarnings("PMD.AccessorClassGeneration")
public class E1t1PortTranslator extends AbstractE1t1PortTranslator
{
    
}
