/*
 * Resolves a device's type and version, as a PnpPath, from its IP or ID, and maps device IPs to
 * IDs and back through the IDeviceService obtained from Activator. In independent deployment, both
 * PnpPath lookups first hand off to a registered ITransPnpPathProvider extension and return its
 * answer unchanged. Otherwise the IP lookup turns the IP into an ID and reuses the ID lookup. The
 * ID lookup joins type data from getRealDevTypeInfo with a version string built from system info.
 * Several steps branch on the application name. isDecouplingScene reports whether a device's comp
 * and dev system OIDs differ.
 */
package com.huawei.vmf.qat.nms.pnp;

import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevTypeInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.common.common.DefaultConstants;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.exception.VMFException;
import com.huawei.vmf.common.pnp.domain.PnpPath;
import com.huawei.vmf.common.pnp.service.IPnpPathProvider;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.extendpoint.framework.IDevSysInfo;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;
import com.huawei.vmf.qat.extendpoint.pnp.ITransPnpPathProvider;
import com.huawei.vmf.qat.nms.Activator;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * pnp需要的设备信息
 */
public class PnpPathProviderImpl implements IPnpPathProvider {
	private static final Logger logger = LoggerFactory.getLogger(PnpPathProviderImpl.class);

	@Override
	public PnpPath getPnppPathByDevIp(String devIp) throws VMFException {
		// When the extension is present, the empty-IP check and device-service lookup below are
		// skipped entirely.
		if (VmfCommonContants.isDeploymentIndependent()) {
			ITransPnpPathProvider pnpPathProvider = (ITransPnpPathProvider) FrameExtendPointServiceMgr.getInstance()
					.getExtendPoitService(ITransPnpPathProvider.class);
			logger.info("enter into the getPnppPathByDevId isDeploymentIndependent");
			if (pnpPathProvider != null) {
				logger.info("pnpPathProvider is not null");
				PnpPath pnpPathObj = pnpPathProvider.getPnpPathByIp(devIp);
				logger.info("devType = {},devVersion = {}", pnpPathObj.getDevTypeName(), pnpPathObj.getDevVersion());
				return pnpPathObj;
			}
		}

		// Reached in normal deployment, or when no extension is registered.
		if (StringUtil.isEmpty(devIp)) {
			logger.error("GetPnppPath failed.DevIp is null.");
			return null;
		}
		PnpPath pnpPath = null;
		try {
			IDeviceService deviceService = Activator.getService(IDeviceService.class);
			int devId = deviceService.getDevIDByIP(devIp);
			// An ID of zero or less means the IP is not known, and gives null rather than an
			// exception.
			if (devId <= 0) {
				logger.error("GetDevIdByDevIp failed.devIp = " + devIp + "devId = " + devId);
				return null;
			}
			pnpPath = getPnppPathByDevId(devId);
		}
		catch (com.huawei.vmf.adapter.common.exception.VMFException e) {
			logger.error("getPnppPath error.", e);
			throw new VMFException(1107498880,
					"GetPnppPathByDevId failed.pnpPath=null.");
		}
		return pnpPath;
	}

	@Override
	public PnpPath getPnppPathByDevId(int devId) throws VMFException {
		if (VmfCommonContants.isDeploymentIndependent()) {
			ITransPnpPathProvider pnpPathProvider = (ITransPnpPathProvider) FrameExtendPointServiceMgr.getInstance()
					.getExtendPoitService(ITransPnpPathProvider.class);
			if (pnpPathProvider != null) {
				logger.info("pnpPathProvider is not null");
				PnpPath pnpPathObj = pnpPathProvider.getPnpPathById(devId);
				logger.info("devType = {},devVersion = {}", pnpPathObj.getDevTypeName(), pnpPathObj.getDevVersion());
				return pnpPathObj;
			}

		}
		// This check runs after the extension branch, so an extension can receive non-positive
		// IDs.
		if (devId <= 0) {
			logger.error("Failed in getPnppPathByDevId.devId:{}", devId);
			return null;
		}
		IDeviceService deviceService = Activator.getService(IDeviceService.class);
		DevSysInfo devSysInfo = null;
		// Any failure fetching system info, including runtime exceptions, becomes a VMFException.
		// No partial PnpPath is returned.
		try {
			devSysInfo = deviceService.getDevSysInfo(devId);
		}
		catch (Exception e) {
			logger.error("Get devSysInfo failed.devId:{}", devId);
			throw new VMFException(1107498880,
					"GetPnppPathByDevId failed because the RealDevTypeInfo is null.");
		}

		// 获取设备类型Id、设备版本ID等
		DevTypeInfo realDevTypeInfo = getRealDevTypeInfo(devId, deviceService);
		if (null == realDevTypeInfo) {
			logger.error("The RealDevTypeInfo is null.devId:{}", devId);
			throw new VMFException(1107498880,
					"GetPnppPathByDevId failed because the RealDevTypeInfo is null.");
		}

		// 获取实物版本，兼容补丁版本信息
		String completeVersion = devSysInfo.getDevProductVersion();
		if ("nemgr_v8ptn".equals(DefaultConstants.getAppName())
				|| "nemgr_vmf".equals(DefaultConstants.getAppName())) {
			completeVersion = devSysInfo.getRealProductVersion();
		}
		String devPatchVersion = devSysInfo.getDevPatchVersion();
		// A non-empty patch is appended directly, so "V1" with patch "P1" gives "V1P1". This
		// applies unless the static APP_NAME is nemgr_v8trans.
		if (!StringUtils.isEmpty(devPatchVersion)
				&& !VmfCommonContants.APP_NAME.equals("nemgr_v8trans")) {
			completeVersion = completeVersion + devPatchVersion;
		}
		// A registered IDevSysInfo extension gets the last word on the version and receives the
		// string built so far.
		IDevSysInfo sysInfo = (IDevSysInfo) FrameExtendPointServiceMgr.getInstance()
				.getExtendPoitService(IDevSysInfo.class);
		if (sysInfo != null) {
			completeVersion = sysInfo.getWrapperProductVersionByDevId(devId, completeVersion);
		}
		PnpPath pnpPath = new PnpPath();
		pnpPath.setDevTypeName(realDevTypeInfo.getDevTypeName());
		pnpPath.setDevTypeId(realDevTypeInfo.getDevTypeID());
		pnpPath.setDevVerId(realDevTypeInfo.getDevVersionID());
		pnpPath.setDevVersion(completeVersion);
		// For nemgr_webtrans the devVerId field is overwritten with the device ID itself instead
		// of the type's version ID.
		if ("nemgr_webtrans".equals(DefaultConstants.getAppName())) {
			pnpPath.setDevVerId(devId);
		}
		return pnpPath;
	}

	/**
	 * getRealDevTypeInfo
	 * 
	 * @param devId devId
	 * @param deviceService deviceService
	 * @return object
	 */
	private DevTypeInfo getRealDevTypeInfo(int devId, IDeviceService deviceService) {
		// For nemgr_vmf and nemgr_v8ptn, differing comp and dev OIDs mean the reported type is not
		// the physical one, so the type is fetched again by dev sys OID. Missing info and adapter
		// exceptions yield null, which the caller turns into an exception.
		DevTypeInfo realDevTypeInfo = null;
		try {
			DevTypeInfo devTypeInfo = deviceService.getDevTypeAndVersion(devId);
			if (null == devTypeInfo) {
				logger.error("The devTypeInfo is  null.deviceID:{}", devId);
				return null;
			}
			String appName = DefaultConstants.getAppName();
			if ("nemgr_vmf".equals(appName)
					|| "nemgr_v8ptn".equals(appName)) {
				// 获取物理类型信息
				if (!devTypeInfo.getCompSysOID().equals(devTypeInfo.getDevSysOID())) {
					realDevTypeInfo = deviceService.getDevTypeInfoBySysOID(devTypeInfo.getDevSysOID());
				}
				else {
					realDevTypeInfo = devTypeInfo;
				}
			}
			else {
				realDevTypeInfo = devTypeInfo;
			}
		}
		catch (com.huawei.vmf.adapter.common.exception.VMFException e) {
			logger.error("getdevTypeInfo error.", e);
			return null;
		}
		// The lookup by OID can also return null, so this covers that path as well as the initial
		// one.
		if (null == realDevTypeInfo) {
			logger.error("The realDevTypeInfo is null.deviceID:{}", devId);
		}
		return realDevTypeInfo;
	}

	@Override
	public String getDevIpByDevId(int devId) throws VMFException {
		// Non-positive IDs return null without calling the device service.
		if (devId <= 0) {
			logger.error("getDevIpByDevId failed,devId={}", devId);
			return null;
		}
		String devIp = null;
		try {
			IDeviceService deviceService = Activator.getService(IDeviceService.class);
			devIp = deviceService.getDevIPByID(devId);
		}
		catch (Exception e) {
			// Every exception, checked or runtime, is wrapped with the ID in the message.
			throw new VMFException(1107498880,
					"getDevIpByDevId failed,devID = " + devId);
		}
		return devIp;
	}

	@Override
	public int getDevIdByDevIp(String devIp) throws VMFException {
		// A null or empty IP returns 0, the same value the other lookups treat as "no device".
		if (StringUtils.isEmpty(devIp)) {
			logger.error("getDevIdByDevIp failed,devIp={}", devIp);
			return 0;
		}
		int devID = 0;
		try {
			IDeviceService deviceService = Activator.getService(IDeviceService.class);
			devID = deviceService.getDevIDByIP(devIp);
		}
		catch (Exception e) {
			throw new VMFException(1107498880,
					"getDevIdByDevIp failed,devIp = " + devIp);
		}
		return devID;
	}

	@Override
	public boolean isDecouplingScene(int devId, String devIp) throws VMFException {
		boolean result = false;
		int deviceId = 0;
		// A positive devId takes priority. Otherwise the IP is resolved, and if both are missing
		// the check runs with ID 0.
		if (devId > 0) {
			deviceId = devId;
		}
		else {
			deviceId = getDevIdByDevIp(devIp);
		}
		result = isDecouplingScene(deviceId);
		return result;
	}

	/**
	 * Equal OIDs mean physical and virtual types match, so the device is not decoupled. Any
	 * exception, including one from absent type info, reports false.
	 */
	private boolean isDecouplingScene(int devId) {
		try {
			IDeviceService deviceService = Activator.getService(IDeviceService.class);
			DevTypeInfo devTypeInfo = deviceService.getDevTypeAndVersion(devId);
			// 物理类型信息与虚拟类型信息相同时不是解耦场景
			if (devTypeInfo.getCompSysOID().equals(devTypeInfo.getDevSysOID())) {
				return false;
			}
			return true;
		}
		catch (Exception e) {
			logger.error("getDecouplingScene failed , devId:{}", devId);
			return false;
		}
	}
}
