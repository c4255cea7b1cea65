/*
 * Contract for objects that carry a string error code and a description.
 */
package com.huawei.vmf.adapter.inventory.rest.model.ewm.abstractentity;

public interface ErrorBase {
    String getErrorCode();

    void setErrorCode(String errorCode);

    String getErrorDesc();

    void setErrorDesc(String errorDesc);
}
