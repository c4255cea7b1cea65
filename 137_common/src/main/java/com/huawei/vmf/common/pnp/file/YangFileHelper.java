package com.huawei.vmf.common.pnp.file;

import com.huawei.vmf.common.pnp.domain.YangId;
import com.huawei.vmf.common.pnp.domain.YangResult;
import com.huawei.vmf.netconf.common.datadefination.CommunicateArg;
import com.huawei.vmf.netconf.common.error.NetconfException;

/**
 * 从某个路径下载Yang文件，比如ID路径
 *
 */
public interface YangFileHelper 
{
	/**
	 * 下载Yang文件
	 * @param devType
	 * @param devVer
	 * @param arg
	 * @param yangfile
	 * @param tempYangFileAddress
	 * @return 成功返回true，否则返回false
	 */
	public boolean generateYangFile(String devType, Integer devVer,
			CommunicateArg arg, YangId yangfile, String tempYangFileAddress)
					throws NetconfException;
	
	/**
	 * 生成设备的Yang文件
	 * @param deviceType
	 * @param devVersion
	 * @param arg
	 * @param ip
	 * @param tempDirectory
	 * @return 生成结果
	 */
	public YangResult generateYangFiles(String deviceType, Integer devVersion, CommunicateArg arg, String ip, String tempDirectory);
	
	
}
