package com.huawei.vmf.adapter.devm.translator.schema.ne9000.v800r008c10;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractEthernetPortTranslator;

/**
 * EthernetPort接口组件转换器
 *
  */
public class EthernetPortTranslator extends AbstractEthernetPortTranslator {
}
