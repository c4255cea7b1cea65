package com.huawei.vmf.adapter.devm.translator.schema.ne9000.v800r008c10;

import com.huawei.vmf.adapter.devm.translator.schema.common.physical.AbstractPanelSplitPortTranslator;

/**
 * PanelSplitPort实体schema转换器
 *
  */
public class PanelSplitPortTranslator extends AbstractPanelSplitPortTranslator {
}
