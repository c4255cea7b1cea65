/*
 * Uses the inherited FM feature schema translation as is, adding no members.
 */
package com.huawei.vmf.adapter.fm.translator.schema.cx600.v800r006c00;

import com.huawei.vmf.adapter.fm.translator.schema.common.AbstractFmFeatureSchemaTranslator;

public class FmFeatureSchemaTranslator extends AbstractFmFeatureSchemaTranslator
{

}
