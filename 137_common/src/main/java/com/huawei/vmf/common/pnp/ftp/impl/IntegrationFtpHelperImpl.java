/*
 * Variant of FtpHelperImpl that gets both the FTP parameters and the FTP root directory through
 * the base class's FTP-agent helpers. It overrides only those two steps and inherits the rest.
 */
package com.huawei.vmf.common.pnp.ftp.impl;

import com.huawei.vmf.common.ftpagent.FtpInfo;
import com.huawei.vmf.common.pnp.ftp.FtpHelper;

import java.util.Properties;

/**
 * 集成FTP功能实现类
 */
public class IntegrationFtpHelperImpl extends FtpHelperImpl implements FtpHelper {
    @Override
    protected String getFtpRootDir(Properties ftpParameters, String deviceType, String deviceVersion,
                                   String downloadFile) {
        return getFtpRootDirByFtpAgent(ftpParameters, deviceType, deviceVersion, downloadFile);
    }

    @Override
    protected Properties readFtpParameters(FtpInfo ftpInfo) {
        return readFtpParametersByFtpAgent(ftpInfo);
    }
}
