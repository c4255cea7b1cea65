/*
 * Subclasses AbstractInnerLinkTranslator without adding or overriding any member.
 */
package com.huawei.vmf.adapter.devm.translator.schema.cecommon;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractInnerLinkTranslator;

public class AbstractCEInnerLinkTranslator extends AbstractInnerLinkTranslator
{

}
