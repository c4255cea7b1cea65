/*
 * Subclasses AbstractEntityClassTranslator without adding or overriding any member.
 */
package com.huawei.vmf.adapter.devm.translator.schema.cecommon;

import com.huawei.vmf.adapter.devm.translator.schema.common.physical.AbstractEntityClassTranslator;

public class AbstractCEEntityClassTranslator extends AbstractEntityClassTranslator
{

}
