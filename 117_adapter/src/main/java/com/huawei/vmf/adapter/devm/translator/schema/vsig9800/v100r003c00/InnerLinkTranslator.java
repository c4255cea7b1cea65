/*
 * Inner link translation for this device, taken unchanged from the shared base.
 */
package com.huawei.vmf.adapter.devm.translator.schema.vsig9800.v100r003c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractInnerLinkTranslator;

public class InnerLinkTranslator extends AbstractInnerLinkTranslator {
}
