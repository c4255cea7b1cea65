/*
 * Inherits the shared FlexE port-relation translation without any change.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ptn990.v100r007c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractFlexEPortRelationTranslator;

public class FlexEPortRelationTranslator extends AbstractFlexEPortRelationTranslator
{
    
}
