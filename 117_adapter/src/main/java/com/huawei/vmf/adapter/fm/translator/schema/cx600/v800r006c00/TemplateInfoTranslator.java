package com.huawei.vmf.adapter.fm.translator.schema.cx600.v800r006c00;

import com.huawei.vmf.adapter.fm.translator.schema.common.AbstractTemplateInfoTranslator;

/**
 * TemplateInfo特性schema映射<br/>
 * 
 */
public class TemplateInfoTranslator extends AbstractTemplateInfoTranslator
{

}
