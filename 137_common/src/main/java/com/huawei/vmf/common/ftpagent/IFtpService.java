package com.huawei.vmf.common.ftpagent;

import com.huawei.vmf.common.exception.VMFException;
import com.huawei.vmf.netconf.datadefination.FTPType;

/**
 * Used only for independent deployment. getFtpMode must return 1, 2 or 3, or sendRpc rejects it.
 */
public interface IFtpService {

	/**
	 * 支持独立部署的获取设备的FTP或SFTP信息的方式
	 * 
	 * @param devId
	 *            设备标识
	 * @param ftpType
	 *            FTP类型
	 * @return FTP信息
	 * @throws VMFException 异常
	 */
	FtpInfo getFtpInfo(String devId, FTPType ftpType) throws VMFException;
	
	/**
	 * 获取FTP模式 
	 * 
	 * @return FTP模式
	 */
	int getFtpMode();
}
