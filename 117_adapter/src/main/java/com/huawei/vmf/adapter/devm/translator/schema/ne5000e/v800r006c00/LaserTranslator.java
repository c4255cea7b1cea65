package com.huawei.vmf.adapter.devm.translator.schema.ne5000e.v800r006c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractLaserTranslator;

/**
 * Laser实体schema转换器
 *
  */
public class LaserTranslator extends AbstractLaserTranslator {
}
