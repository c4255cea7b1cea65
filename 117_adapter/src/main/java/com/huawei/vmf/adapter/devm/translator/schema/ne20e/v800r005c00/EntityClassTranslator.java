/*
 * Entity class translator for this package; all of its behavior comes from
 * AbstractEntityClassTranslator.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ne20e.v800r005c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.physical.AbstractEntityClassTranslator;

public class EntityClassTranslator extends AbstractEntityClassTranslator {

}
