/*
 * Hands package listing and download to an injected FtpHelper. When a download reports a non-zero
 * result that has a reason, it adds to that reason the FTP server address known for the device and
 * a fixed troubleshooting checklist for the transfer path between the device and its managing
 * node.
 */
package com.huawei.vmf.common.pnp.offer.impl;

import com.huawei.vmf.common.exception.VMFException;
import com.huawei.vmf.common.ftpagent.FTPMgr;
import com.huawei.vmf.common.ftpagent.FtpInfo;
import com.huawei.vmf.common.pnp.domain.PnpResult;
import com.huawei.vmf.common.pnp.ftp.FtpHelper;
import com.huawei.vmf.netconf.common.datadefination.CommunicateArg;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * FTP pnp提供者实现<br/>
 * <p>
 * Detailed description:
 * 通过FTP从设备下载PNP包，下载失败时在原因中补充排查提示
 * </p>
 * 
 */
public class FtpPnpOfferorImpl extends AbstractPnpOfferorImpl
{
    /**
     * 日志logger
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(FtpPnpOfferorImpl.class.getName());
    
	/**
	 * Must be set through setFtpHelper before either override runs, since both calls go straight
	 * to it.
	 */
	private FtpHelper ftpHelper;

	@Override
	protected List<String> getPnpList(String deviceType, String deviceVersion, String deviceIp, Integer devId, CommunicateArg commArg)
	{
		return ftpHelper.getPnpList(deviceType, deviceVersion, deviceIp, devId, commArg);
	}

	@Override
	protected PnpResult getPnpJar(String deviceType, String deviceVersion, String deviceIp, Integer devId, String downloadFile, CommunicateArg commArg)
	{
		PnpResult result =  ftpHelper.getPnpJar(deviceType, deviceVersion, deviceIp, devId, downloadFile, commArg);
		try
		{
			// Only failed results that already carry a reason are changed; a null or successful
			// result is returned as is.
			if(result!=null && result.getResult()!=0 && result.getReason()!=null)
			{
				// The server address is looked up by device IP under the fixed key ipCommonApp_Ne.
				// If the lookup throws VMFException, the reason is left unchanged and the error is
				// only logged.
				FtpInfo ftpInfo = FTPMgr.getInstance().qryFtpInfo(deviceIp, "ipCommonApp_Ne");
				String errMsg = result.getReason();
				if(ftpInfo.getServerIP()!=null)
				{
					// The checklist is appended straight onto the existing reason with no
					// separator, and only when a server address is known; otherwise the reason is
					// set back to its own value.
					errMsg = errMsg + "Server IP address is " + ftpInfo.getServerIP()
							+ ".\nPlease make sure following configuration is correct:\nFirst check which node(below referred as MGR node) runs the nemgr process that manage this NE.\n1. Make sure which protocol you are using : SFTP or FTP and the corresponding function on NCE is working well.\n2. Make sure connections between NE and MGR node is not blocked.(Test ping MGR node from NE)\n3. Make sure NAT configuration is correct.{e.g. 4th ip should be the one on MGR node and has route to the NE.}\n4. Make sure NE's ssh configuration is correct.(e.g. ssh client first-time enable)\n5. Make sure NE's sftp configuration is correct.(e.g. sftp server enable/ftp server enable is configured, sftp/ftp client-source configuration is correct)\n6. Make sure sftp connection from NE to MGR node can be established. (try sftp {MGR node ip} on NE's system view or ftp {MGR node ip} on NE's user view)\n7. Make sure the firewall configuration between MGR node and NE is correct if exists.\n8. Make sure set net-manager configuration on NE is correct if exists.\nFor detail please refer: https://support.vendor.example/hedex/hdx.do?docid=KB1100387524&lang=zh&path=PBI1-7275726/PBI1-8132359/PBI1-250412565/PBI1-22752497";
				}
				result.setReason(errMsg);
			}
		}
		catch(VMFException e)
		{
            LOGGER.error("qryFtpInfo error.", e);
		}
		return result;
	}

	/**
	 * Gets the ftpHelper
	 * 
	 * @return Returns the ftpHelper.
	 */
	public FtpHelper getFtpHelper()
	{
		return ftpHelper;
	}

	/**
	 * Sets the ftpHelper
	 * 
	 * @param ftpHelper
	 *            The ftpHelper to set.
	 */
	public void setFtpHelper(FtpHelper ftpHelper)
	{
		this.ftpHelper = ftpHelper;
	}

}
