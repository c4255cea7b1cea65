package com.huawei.vmf.adapter.common.translater;

/**
 * Converts one field value between its MO type and its ASN type (e.g. String and byte[]).
 */
public interface ISingleFieldTranslater
{
    /**
     * @param srcValue the value in the source type
     * @return the value in the target type
     */
    Object translateField(Object srcValue);
}
