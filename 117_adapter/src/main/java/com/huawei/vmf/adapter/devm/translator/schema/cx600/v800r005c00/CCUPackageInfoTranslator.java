package com.huawei.vmf.adapter.devm.translator.schema.cx600.v800r005c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractCCUPackageInfoTranslator;

/**
 * <CCU组网信息属性翻译器>
 */
public class CCUPackageInfoTranslator extends AbstractCCUPackageInfoTranslator
{

}
