/*
 * Declares no members, so all behavior comes unchanged from the inherited trans pack translator
 * base class.
 */
package com.huawei.vmf.adapter.devm.translator.schema.vne9000.v100r001c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractCCUTransPackTranslator;

@SuppressWarnings("PMD.AccessorClassGeneration")
public class CCUTransPackTranslator extends AbstractCCUTransPackTranslator
{

}
