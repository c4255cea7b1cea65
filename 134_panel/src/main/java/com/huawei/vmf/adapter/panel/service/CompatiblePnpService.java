/*
 * For one device type and version, downloads any missing hardware packages, reparses the
 * configuration files when needed, optionally tells clients to refresh, and copies image files.
 * The hardware list comes from the devm service. A package is fetched only when the package
 * handler lacks it and the device ID can be resolved from the IP. A PanelException anywhere is
 * logged and not rethrown, so the caller gets no signal of failure.
 */
package com.huawei.vmf.adapter.panel.service;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.inventory.model.HardWareInfo;
import com.huawei.vmf.adapter.fservice.panel.service.ICompatiblePnpService;
import com.huawei.vmf.adapter.panel.activator.PluginHolder;
import com.huawei.vmf.adapter.panel.common.PanelException;
import com.huawei.vmf.adapter.panel.data.GlobalData;
import com.huawei.vmf.adapter.panel.util.ConfigPathUtil;
import com.huawei.vmf.adapter.panel.util.FileUtil;
import com.huawei.vmf.adapter.panel.util.PanelActivator;
import com.huawei.vmf.common.pnp.service.PnpHandler;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CompatiblePnpService implements ICompatiblePnpService {
	
	private static final Logger logger = LoggerFactory.getLogger(CompatiblePnpService.class);
	
	@Override
	public void hanldCompatiblePnp(String deviceIp, String deviceType, String deviceVersion, boolean isRefreshClient) {
		try {
		List<HardWareInfo> hardWareInfos = PluginHolder.getDevmService().queryHardWareInfo(deviceIp, deviceType, deviceVersion);
		// An empty or null hardware list ends the method before any parsing or image copying.
		if (null == hardWareInfos || hardWareInfos.isEmpty()) {
			logger.info("hardWareInfos  is null ");
			return;
		}
		// 是否存在解析后的配置文件
		String configFileDir = ConfigPathUtil.getConfigFileDirectory(deviceType, deviceVersion);
		
		// 保存结构是否需要重新解析
		boolean isPaserConfigFile = !FileUtil.isFileExists(configFileDir);
		
		PnpHandler pnpHandler = PluginHolder.getDevpkgMgr();
		
		for (HardWareInfo hardWareInfo : hardWareInfos) {
            String downloadFile = hardWareInfo.getHardwareName();
			// 解析后的文件未找到，重新解析
            if (!pnpHandler.existPackage(deviceType, deviceVersion, downloadFile)) {
				// Set even when the download below is skipped because the device ID could not be
				// resolved.
				isPaserConfigFile = true;
				IDeviceService deviceService = PanelActivator.getService(IDeviceService.class);
				Integer devId = null;
				try {
					// A failed lookup is only logged and leaves devId null, so this package is not
					// fetched.
					devId = deviceService.getDevIDByIP(deviceIp);
				} catch (VMFException e) {
					logger.error("get devID error.", e);
				}
				
				if (null != devId) {
                	// The hardware name gets a .7z suffix, e.g. a board named B4 is fetched as
                	// B4.7z.
                	pnpHandler.getPackage(deviceType, deviceVersion, deviceIp, devId, "1.0", downloadFile + ".7z");
				}
			}
		}
		
		// Reparses when the parsed directory was missing or any package was absent.
		if (isPaserConfigFile) {
			String pkgRoot = ConfigPathUtil.getPkgRootDirectory(deviceType, deviceVersion);
			// 解析
			PluginHolder.getParserEngine().parseConfigFile(pkgRoot, deviceType, deviceVersion);

			// Update the client page.
            if (isRefreshClient && !GlobalData.isIndependence())
			{
				// Reached only if the caller asked for a refresh and GlobalData.isIndependence()
				// is false.
				PluginHolder.getClientMessageSenderService().sendMessageToClient();
			}
		}
		// 拷贝镜像文件
        PluginHolder.getParserEngine().copyImageFile(deviceType, deviceVersion);
		} catch (PanelException e) {
			logger.error("get config failed!", e);
		}
	}

}
