/*
 * Extension point that looks up a device's login connection parameters by device ID, returned as a
 * string map.
 */
package com.huawei.vmf.qat.extendpoint.netconfpara;

import com.huawei.vmf.common.exception.VMFException;

import java.util.Map;

public interface INetConfParaService {
    /*
    通过devid查询登录该设备的用户所用的连接参数信息
    */
    public Map<String, String> getUserLoginInfoByDevID(Integer devId) throws VMFException;
}
