package com.huawei.vmf.adapter.system.translator.schema.ptn990.v100r007c00;

import com.huawei.vmf.adapter.system.translator.schema.ptn7900.v100r006c00.AbstractPTNDevSysInfoTranslator;

/**
 * 系统信息translator
 */
public class DevSysInfoTranslator extends AbstractPTNDevSysInfoTranslator
{
    
}
