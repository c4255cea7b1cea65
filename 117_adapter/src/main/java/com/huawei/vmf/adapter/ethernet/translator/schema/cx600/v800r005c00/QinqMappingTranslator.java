/*
 * Uses the shared QinQ mapping translator for this package without any overrides.
 */
package com.huawei.vmf.adapter.ethernet.translator.schema.cx600.v800r005c00;

import com.huawei.vmf.adapter.ethernet.translator.schema.common.AbstractQinqMappingTranslator;

public class QinqMappingTranslator extends AbstractQinqMappingTranslator
{
}
