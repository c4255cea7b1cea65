/*
 * FlexE port translator that inherits everything from AbstractFlexEPortTranslator without changes.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ptn7900.v100r006c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractFlexEPortTranslator;

public class FlexEPortTranslator extends AbstractFlexEPortTranslator
{
    
}
