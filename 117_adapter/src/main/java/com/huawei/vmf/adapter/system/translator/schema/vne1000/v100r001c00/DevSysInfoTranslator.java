/*
 * Empty subclass: every behaviour is inherited unchanged from AbstractDevSysInfoTranslator in
 * another schema package.
 */
package com.huawei.vmf.adapter.system.translator.schema.vne1000.v100r001c00;

import com.huawei.vmf.adapter.system.translator.schema.ne5000e.v800r002c01.AbstractDevSysInfoTranslator;

public class DevSysInfoTranslator extends AbstractDevSysInfoTranslator
{

}
