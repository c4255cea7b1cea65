package com.huawei.vmf.common.pnp.ftp;

import com.huawei.vmf.common.pnp.domain.PnpResult;
import com.huawei.vmf.netconf.common.datadefination.CommunicateArg;

import java.util.List;

/**
 * Contract for fetching plugin packages from an FTP source: one call fetches a single named file,
 * the other lists the file names available for a device type and version.
 */
public interface FtpHelper {

    /**
     *获取ftpjar文件
     * @param DeviceType
     * @param deviceVer
     * @param deviceIp
     * @param devId
     * @param args
     * @param commArg
     * @return
     */
    PnpResult getPnpJar(String DeviceType, String deviceVer, String deviceIp, Integer devId, String args, CommunicateArg commArg);

    /**
     *获取ftpjar文件列表
     * @param DeviceType
     * @param deviceVer
     * @param deviceIp
     * @param devId
     * @param commArg
     * @return
     */
    List<String> getPnpList(String DeviceType, String deviceVer, String deviceIp, Integer devId, CommunicateArg commArg);
}
