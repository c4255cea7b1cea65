package com.huawei.vmf.adapter.devm.translator.schema.ne5000e.v800r006c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractChassisTranslator;

/**
 * Chassis设备信息转换器
 *
  */
public class ChassisTranslator extends AbstractChassisTranslator {
}
