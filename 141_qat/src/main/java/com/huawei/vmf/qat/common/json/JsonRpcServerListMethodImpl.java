/*
 * Answers listMethods with whatever getRpcMethods returns on the shared JsonRpcServerWrapper
 * instance.
 */
package com.huawei.vmf.qat.common.json;

import java.util.List;

public class JsonRpcServerListMethodImpl implements JsonRpcServerListMethod {
    @Override
    public List<String> listMethods() {
        return JsonRpcServerWrapper.getInstance().getRpcMethods();
    }
}
