package com.huawei.vmf.adapter.devm.translator.schema.ne5000e.v800r006c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractEthernetPortTranslator;

/**
 * EthernetPort接口组件转换器
 *
  */
public class EthernetPortTranslator extends AbstractEthernetPortTranslator {
}
