/*
 * CCU package info translation for this device, using the shared base class unchanged, with
 * nothing added.
 */
package com.huawei.vmf.adapter.devm.translator.schema.vsig9800.v100r003c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractCCUPackageInfoTranslator;

public class CCUPackageInfoTranslator extends AbstractCCUPackageInfoTranslator {
}
