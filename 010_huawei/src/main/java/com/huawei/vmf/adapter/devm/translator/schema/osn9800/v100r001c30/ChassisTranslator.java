package com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30;

/**
 * chassis 转换类，用于chassis模型与netconf chassis 容器之间的转换。
 * 
 */
public class ChassisTranslator extends AbstractChassisTranslator
{

}
