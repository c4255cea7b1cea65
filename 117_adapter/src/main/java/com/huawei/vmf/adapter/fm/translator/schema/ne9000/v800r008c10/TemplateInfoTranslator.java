package com.huawei.vmf.adapter.fm.translator.schema.ne9000.v800r008c10;

import com.huawei.vmf.adapter.fm.translator.schema.common.AbstractTemplateInfoTranslator;

/**
 * TemplateInfoTranslator
 * 
 */
public class TemplateInfoTranslator extends AbstractTemplateInfoTranslator
{
}
