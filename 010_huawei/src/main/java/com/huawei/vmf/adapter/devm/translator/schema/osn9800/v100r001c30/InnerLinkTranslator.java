/*
 * Serves as the inner-link translator for this device version, taking all behaviour unchanged from
 * AbstractInnerLinkTranslator.
 */
package com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractInnerLinkTranslator;

public class InnerLinkTranslator extends AbstractInnerLinkTranslator
{
    
}
