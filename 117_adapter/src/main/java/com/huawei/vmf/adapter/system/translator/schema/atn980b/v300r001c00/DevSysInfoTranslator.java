package com.huawei.vmf.adapter.system.translator.schema.atn980b.v300r001c00;

import com.huawei.vmf.adapter.system.translator.schema.ne5000e.v800r002c01.AbstractDevSysInfoTranslator;

/**
 * 描述：DevSysInfo转换器<br/>
 */

public class DevSysInfoTranslator extends AbstractDevSysInfoTranslator
{

}
