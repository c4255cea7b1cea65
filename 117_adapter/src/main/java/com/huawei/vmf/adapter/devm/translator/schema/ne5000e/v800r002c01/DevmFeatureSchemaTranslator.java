/*
 * Relies on the parent's no-argument constructor because it declares none, and adds no members.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ne5000e.v800r002c01;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractDevmFeatureSchemaTranslator;

public class DevmFeatureSchemaTranslator extends AbstractDevmFeatureSchemaTranslator
{

}
