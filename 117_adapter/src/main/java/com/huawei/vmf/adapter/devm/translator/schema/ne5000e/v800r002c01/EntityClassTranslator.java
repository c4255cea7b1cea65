/*
 * Uses the inherited entity class translation unchanged for this package and declares nothing
 * further.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ne5000e.v800r002c01;

import com.huawei.vmf.adapter.devm.translator.schema.common.physical.AbstractEntityClassTranslator;

public class EntityClassTranslator extends AbstractEntityClassTranslator
{

}
