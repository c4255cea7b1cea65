package com.huawei.vmf.adapter.devm.translator.schema.ne5000e.v800r006c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractSplitPortInfoTranslator;

/**
 * Split Port schema转换器
 *
  */
public class SplitPortInfoTranslator extends AbstractSplitPortInfoTranslator {
}
