package com.huawei.vmf.adapter.devm.translator.schema.ne5000e.v800r006c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.card.AbstractSubCardTranslator;

/**
 * SubCard实体schema转换器
 *
  */
public class SubCardTranslator extends AbstractSubCardTranslator {
}
