package com.huawei.vmf.adapter.ifm.service.vmtservice;

import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;

/**
 * 设置IP
 */
public interface IIpv4Modify
{
    /**
     * service method
     *
     * @param devID Device id
     * @param ifName Interface name
     * @param preIpv4Addr Previous Ipv4 address
     * @param newIpv4Addr new Ipv4 address
     * @param newIpv4Mask new Ipv4 mask
     * @param ipAddrType IP address type
     * @return result object
     */
    OperResult<Boolean, ErrorTypeInfo> inputIpv4Para(int devID, String ifName, String preIpv4Addr,
            String newIpv4Addr, String newIpv4Mask, String ipAddrType);
}
