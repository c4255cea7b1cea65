/*
 * Keeps the shared system-info decoding as is and adds nothing.
 */
package com.huawei.vmf.adapter.system.translator.schema.ne20e.v800r005c00;

import com.huawei.vmf.adapter.system.translator.schema.ne5000e.v800r002c01.AbstractDevSysInfoTranslator;

public class DevSysInfoTranslator extends AbstractDevSysInfoTranslator
{

}
