package com.huawei.vmf.adapter.devm.translator.schema.ne9000.v800r008c10;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractLaserTranslator;

/**
 * Laser实体schema转换器
 *
  */
public class LaserTranslator extends AbstractLaserTranslator {
}
