package com.huawei.vmf.adapter.devm.translator.schema.ne5000e.v800r006c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.physical.AbstractEntityClassTranslator;

/**
 * 设备实体接口转换器
 *
  */
public class EntityClassTranslator extends AbstractEntityClassTranslator {
}
