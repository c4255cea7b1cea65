package com.huawei.vmf.adapter.devm.translator.schema.ne9000.v800r008c10;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractChassisTranslator;

/**
 * Chassis设备信息转换器
 *
  */
public class ChassisTranslator extends AbstractChassisTranslator {
}
