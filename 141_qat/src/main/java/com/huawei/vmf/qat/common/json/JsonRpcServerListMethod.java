/*
 * Declares a call that returns method names as strings.
 */
package com.huawei.vmf.qat.common.json;

import java.util.List;

public interface JsonRpcServerListMethod {
    List<String> listMethods();
}
