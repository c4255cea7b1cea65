package com.huawei.vmf.adapter.devm.translator.schema.ne9000.v800r008c10;

import com.huawei.vmf.adapter.devm.translator.schema.common.physical.AbstractEntityClassTranslator;

/**
 * 设备实体接口转换器
 *
  */
public class EntityClassTranslator extends AbstractEntityClassTranslator {
}
