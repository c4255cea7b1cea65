/*
 * CCU package info translator for this package; all of its behavior is inherited from its parent.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ne20e.v800r005c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractCCUPackageInfoTranslator;

public class CCUPackageInfoTranslator extends AbstractCCUPackageInfoTranslator {
}
