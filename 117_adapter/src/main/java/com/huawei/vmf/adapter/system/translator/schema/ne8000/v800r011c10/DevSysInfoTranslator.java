package com.huawei.vmf.adapter.system.translator.schema.ne8000.v800r011c10;

import com.huawei.vmf.adapter.system.translator.schema.ne5000e.v800r002c01.AbstractDevSysInfoTranslator;

/**
 * system模块的NE8000 V800R011C10版本的DevSysInfo转换类
 */
public class DevSysInfoTranslator  extends AbstractDevSysInfoTranslator 
{
    
}
