/*
 * Applies the shared entity-class translation unchanged to this device release.
 */
package com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30;

import com.huawei.vmf.adapter.devm.translator.schema.common.physical.AbstractEntityClassTranslator;

public class EntityClassTranslator extends AbstractEntityClassTranslator
{
    
}
