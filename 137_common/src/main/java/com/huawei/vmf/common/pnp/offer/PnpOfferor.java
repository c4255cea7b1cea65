package com.huawei.vmf.common.pnp.offer;

import com.huawei.vmf.common.pnp.domain.PnpResult;
import com.huawei.vmf.netconf.common.datadefination.CommunicateArg;

/**
 * Called during device onboarding; the returned result carries a form only when the package was
 * fetched and unpacked.
 */
public interface PnpOfferor {

    /**
     * 设备纳管时获取插件包
     * @param deviceType
     * @param deviceVersion
     * @param deviceIp
     * @param devId
     * @param downloadFile
     * @param commArg
     * @return
     */
    PnpResult offerPackage(String deviceType, String deviceVersion, String deviceIp, Integer devId,String downloadFile,CommunicateArg commArg);
}
