/*
 * Reuses the shared chassis translation logic unchanged, adding nothing of its own.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ne20e.v800r006c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractChassisTranslator;

public class ChassisTranslator extends AbstractChassisTranslator {

}
