/*
 * Declares no members, so all behavior comes unchanged from the inherited channel translator base
 * class.
 */
package com.huawei.vmf.adapter.devm.translator.schema.vne9000.v100r001c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractCposChannelTranslator;

@SuppressWarnings("PMD.AccessorClassGeneration")
public class CposChannelTranslator extends AbstractCposChannelTranslator
{

}
