package com.huawei.vmf.adapter.devm.translator.schema.ne20e.v800r006c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractCCUPackageInfoTranslator;

/**
 * @ClassName: CCUPackageInfoTranslator
 * @Description: protocol to ccupackageinfo converter
 */
public class CCUPackageInfoTranslator extends AbstractCCUPackageInfoTranslator {

}
