/*
 * Inherits the shared FlexE port translation without any change.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ptn990.v100r007c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractFlexEPortTranslator;

public class FlexEPortTranslator extends AbstractFlexEPortTranslator
{
    
}
