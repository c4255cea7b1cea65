/*
 * Inner link translator for this package; all of its behavior comes from
 * AbstractInnerLinkTranslator.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ne20e.v800r005c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractInnerLinkTranslator;

public class InnerLinkTranslator extends AbstractInnerLinkTranslator {
}
