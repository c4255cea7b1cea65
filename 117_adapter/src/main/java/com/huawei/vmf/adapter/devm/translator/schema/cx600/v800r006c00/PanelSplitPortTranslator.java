package com.huawei.vmf.adapter.devm.translator.schema.cx600.v800r006c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.physical.AbstractPanelSplitPortTranslator;

/**
 * PanelSplitPortTranslator
 *
 */
public class PanelSplitPortTranslator extends AbstractPanelSplitPortTranslator
{

}
