/*
 * Reuses the shared dot1q flow translator for this package with no overrides.
 */
package com.huawei.vmf.adapter.ethernet.translator.schema.ptn6900.v800r005c01;

import com.huawei.vmf.adapter.ethernet.translator.schema.common.AbstractFlowDot1qTranslator;

public class FlowDot1qTranslator extends AbstractFlowDot1qTranslator
{
}
