/*
 * Resolves the FTP or SFTP service the platform assigns to a device IP and turns it into an
 * FtpInfo for VMF file transfers, and also reads the configured sync FTP mode. getFtpInfo asks
 * FTPAgent for the service and throws a VMFException unless both the call result and the service
 * state are zero. toFtpInfo then copies the address, port and user, encrypts the password and
 * clears its plain bytes, and splits the server path into a root path and a VMF-relative
 * sync-response path. When LVS is supported, both paths are replaced by fixed LVSUtil values.
 */
package com.huawei.vmf.qat.nms.ftp;

import com.huawei.commextend.frameutil.CommonDBInfoUtil;
import com.huawei.commextend.necoordinator.FTPAgent;
import com.huawei.commextend.necoordinator.FTPSvcInfo;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.exception.VMFException;
import com.huawei.vmf.common.ftpagent.FtpInfo;
import com.huawei.vmf.common.ftpagent.IFtpService;
import com.huawei.vmf.common.tool.PlatformCipherTool;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.common.util.LVSUtil;
import com.huawei.vmf.netconf.datadefination.FTPType;
import com.huawei.vmf.qat.common.CommonUtil;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FtpServiceImpl implements IFtpService {
    

    private static final Logger logger = LoggerFactory.getLogger(FtpServiceImpl.class);
    
    private static final String FTPROOT = "ftproot";
    
    private static final String NEMGR_VMF = VmfCommonContants.APP_NAME;
    
    private static final String SYNCRSP = "syncRsp";
    
    private static final String IPCOMMON_SYNC_FTP_MODE = "IPCOMMON_SYNC_FTP_MODE";
    
    @Override
    public FtpInfo getFtpInfo(String devIP, FTPType ftpType) throws VMFException {
        
        final FTPSvcInfo ftpSvcInfo = new FTPSvcInfo();
        
        // Any ftpType other than FTP, including null, takes the SFTP lookup.
        final int result = FTPType.FTP == ftpType ? FTPAgent.getFTPSvcByNEIP(ftpSvcInfo, devIP) :
                               FTPAgent.getSFTPSvcByNEIP(ftpSvcInfo, devIP);
        
        // Both the lookup's return code and the state it writes into ftpSvcInfo must be zero to
        // continue.
        if (0 != result || 0 != ftpSvcInfo.state) {
            final VMFException ex = new VMFException(1107499895, "");
            logger.error("query (S)FTP fail, result=" + result + ", devIP=" + devIP + ", ftpType=" + ftpType
                    + ", ftpSvcInfo=" + ftpSvcInfoToString(ftpSvcInfo), ex);
            throw ex;
        }
        
        return toFtpInfo(ftpSvcInfo);
    }

    /**
     * The password field is left out, so this text can be logged.
     */
    private String ftpSvcInfoToString(FTPSvcInfo ftpSvcInfo) {

        return "FTPSvcInfo ipAddress=" + ftpSvcInfo.ipAddress + ", path=" + ftpSvcInfo.path + ", port="
                + ftpSvcInfo.port + ", state=" + ftpSvcInfo.state + ", location=" + ftpSvcInfo.location + ", user="
                + ftpSvcInfo.user;
    }

    /**
     * 根据该function的逻辑,将FTPSvcInfo转换成FtpInfo, 包括加密密码, 清空密码, 修改Path为vmf的相对路径等操作.
     */
    private FtpInfo toFtpInfo(FTPSvcInfo ftpSvcInfo) {
        
        logger.info(ftpSvcInfoToString(ftpSvcInfo));
        
        final FtpInfo ftpInfo = new FtpInfo();
        
        ftpInfo.setServerIP(ftpSvcInfo.ipAddress);
        // The plain password is first encoded for XML, then encrypted with the platform cipher
        // before it is stored.
        ftpInfo.setPassword(PlatformCipherTool.encrypt(CommonUtil.encodePwdTypeXML(ftpSvcInfo.password)));
        
        // 加密之后清空
        StringUtil.clearBytes(ftpSvcInfo.password);
        
        ftpInfo.setPort(ftpSvcInfo.port);
        ftpInfo.setUserName(ftpSvcInfo.user);

        
        String ftpServerRootPath = ftpSvcInfo.path;
        
        // CHECKSTYLE:OFF
        if (ftpServerRootPath.endsWith(FTPROOT)) {
            // The extra -1 drops the separator in front of ftproot, so a path "/opt/ftproot" (12
            // chars) gives substring(0, 12 - 7 - 1) = "/opt" and the relative path "ftproot" + sep
            // + app name + sep + "syncRsp".
            ftpInfo.setServerRootPath(ftpServerRootPath.substring(0, ftpServerRootPath.length() - FTPROOT.length() - 1));
            ftpInfo.setServerVmfRelativePath(FTPROOT + File.separator + NEMGR_VMF + File.separator
                    + SYNCRSP);
        } else {
            // Without a trailing ftproot the whole path is the root, and the relative path starts
            // at the app name directory.
            ftpInfo.setServerRootPath(ftpServerRootPath);
            ftpInfo.setServerVmfRelativePath(NEMGR_VMF + File.separator + SYNCRSP);
        }
        // CHECKSTYLE:ON
        
        if (LVSUtil.isSupportLvs()) {
            // With LVS these override both values set above, so the path split has no effect in
            // that case.
            ftpInfo.setServerRootPath(LVSUtil.HFS_SERVER_PATH);
            ftpInfo.setServerVmfRelativePath(LVSUtil.HFS_ROOT_PATH);
        }
        
        return ftpInfo;
    }

	@Override
	public int getFtpMode() {
		 // Integer.parseInt throws NumberFormatException if the configured value is null or not a
		 // plain integer.
		 final String ftpModeStr = CommonDBInfoUtil.getUserCfgInfo("IP_BASE", IPCOMMON_SYNC_FTP_MODE);
		    return Integer.parseInt(ftpModeStr);
	}

    

}
