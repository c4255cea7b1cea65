package com.huawei.vmf.qat.extendpoint.ifm;

/**
 * Lookup of interface descriptions on a device, keyed by type and name.
 */
public interface IIfmService {
    /**
     * 通过接口名称查询对应的接口描述
     * 
     * @param devId ，设备id。
     * @param ifType ,接口的类型
     * @param ifName ，接口名称。
     * @return 返回接口描述
     */
    public String queryIfDescrByName(int devId, int ifType, String ifName);
}
