package com.huawei.vmf.adapter.framework.translation.asn;

/**
 * 北向规范接口<br>
 *
 */
public interface IAsnSpecTranslator<AsnTranslator extends IAsnTranslator<?, ?>> {

}
