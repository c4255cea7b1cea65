package com.huawei.vmf.adapter.devm.translator.schema.cx600.v800r006c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.physical.AbstractEntityClassTranslator;

/**
 * EntityClassTranslator
 *
 */
public class EntityClassTranslator extends AbstractEntityClassTranslator
{

}
