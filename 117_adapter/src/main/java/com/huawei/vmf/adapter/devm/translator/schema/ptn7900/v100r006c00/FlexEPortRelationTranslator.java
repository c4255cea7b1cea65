/*
 * FlexE port relation translator that takes all behaviour unchanged from
 * AbstractFlexEPortRelationTranslator.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ptn7900.v100r006c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractFlexEPortRelationTranslator;

public class FlexEPortRelationTranslator extends AbstractFlexEPortRelationTranslator
{
    
}
