/*
 * CCU trans pack translation for this device, inheriting every behaviour from the common base.
 */
package com.huawei.vmf.adapter.devm.translator.schema.vsig9800.v100r003c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractCCUTransPackTranslator;

public class CCUTransPackTranslator extends AbstractCCUTransPackTranslator {
}
