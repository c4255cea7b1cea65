package com.huawei.vmf.adapter.devm.translator.schema.cx600.v800r005c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractAdmPortTranslator;

/**
 * <管理网口属性翻译器>
 */
public class AdmPortTranslator extends AbstractAdmPortTranslator
{

}
