/*
 * Uses the inherited entity-class translation with no changes in this package.
 */
package com.huawei.vmf.adapter.devm.translator.schema.cx600.v800r005c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.physical.AbstractEntityClassTranslator;

public class EntityClassTranslator extends AbstractEntityClassTranslator
{
    
}
