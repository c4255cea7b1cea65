package com.huawei.vmf.adapter.fm.translator.schema.cx600.v800r005c01;

import com.huawei.vmf.adapter.fm.translator.schema.common.AbstractTemplateInfoTranslator;

/**
 * TemplateInfo特性schema映射<br/>
 * 
 */
public class TemplateInfoTranslator extends AbstractTemplateInfoTranslator
{

}
