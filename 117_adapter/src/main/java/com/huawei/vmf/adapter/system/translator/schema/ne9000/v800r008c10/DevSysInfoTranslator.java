package com.huawei.vmf.adapter.system.translator.schema.ne9000.v800r008c10;

import com.huawei.vmf.adapter.system.translator.schema.ne5000e.v800r002c01.AbstractDevSysInfoTranslator;

/**
 * system模块DevSysInfo的V800R008C10版本的转换类。 
 */
public class DevSysInfoTranslator extends AbstractDevSysInfoTranslator
{

   
}
