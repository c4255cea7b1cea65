package com.huawei.vmf.extendpoint.qat;

import java.util.List;

/**
 * Extend point deciding whether the device is queried again after a batch commit of the given
 * request messages.
 */
public interface IIsNeedQueryNE
{
    /**
     * True makes the device be queried again after the batch commit of sendRpcList.
     */
    boolean isNeedQueryNE(int devid, List<String> sendRpcList);
}
