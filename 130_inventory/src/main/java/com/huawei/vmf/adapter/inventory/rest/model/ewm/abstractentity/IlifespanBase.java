/*
 * Accessor contract for nativeId and sn, the fields that EWMService checks first.
 */
package com.huawei.vmf.adapter.inventory.rest.model.ewm.abstractentity;

public interface IlifespanBase {
    String getNativeId();

    void setNativeId(String nativeId);

    String getSn();

    void setSn(String sn);
}
