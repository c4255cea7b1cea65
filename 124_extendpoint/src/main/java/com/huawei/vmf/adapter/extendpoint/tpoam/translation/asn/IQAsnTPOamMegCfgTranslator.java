package com.huawei.vmf.adapter.extendpoint.tpoam.translation.asn;

/**
 * TP-OAM MEG配置转换器的扩展点
 */
public interface IQAsnTPOamMegCfgTranslator
{
}
