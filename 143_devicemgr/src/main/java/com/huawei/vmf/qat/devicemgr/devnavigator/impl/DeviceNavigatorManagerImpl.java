/*
 * Serves the device navigator: it builds the LR/VR tree for the primary device and locks or
 * unlocks single VRs. handleListLRVR goes through getDeviceTree, which looks up the current
 * device, checks multi-VR support and, on non-initial calls, reads the VR list through the list
 * adaptor. VR "0" is split from that list, and its lock state becomes the LR node's lock state.
 * Lock and unlock first check the caller's right from the request header token against the device
 * id and a command code. They then delegate to VRLockMgr and write an operation log on success.
 * All collaborators are injected through the setters.
 */
package com.huawei.vmf.qat.devicemgr.devnavigator.impl;

import com.huawei.vmf.qat.common.MessageUtil;
import com.huawei.vmf.qat.common.ResConstants;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.log.OperLogType;
import com.huawei.vmf.qat.common.log.OperLogger;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.devicemgr.cmdsender.CommandSender;
import com.huawei.vmf.qat.devicemgr.devinfo.DeviceTree;
import com.huawei.vmf.qat.devicemgr.devmgr.DeviceMgr;
import com.huawei.vmf.qat.devicemgr.devnavigator.DeviceListAdaptor;
import com.huawei.vmf.qat.devicemgr.devnavigator.DeviceNavigatorManager;
import com.huawei.vmf.qat.devicemgr.devnavigator.LRVRCapabilityMgr;
import com.huawei.vmf.qat.devicemgr.devnavigator.VRLockMgr;
import com.huawei.vmf.qat.devicemgr.util.DeviceMgrConstants;
import com.huawei.vmf.qat.extendpoint.devmgr.domain.DeviceInfo;
import com.huawei.vmf.qat.extendpoint.devmgr.domain.DeviceNodeInfo;
import com.huawei.vmf.qat.security.support.PrimaryDeviceHolder;
import com.huawei.vmf.qat.security.util.PlatformCheckRightUtil;

import java.util.List;
import java.util.Optional;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 设备树管理类
 *
 */
public final class DeviceNavigatorManagerImpl implements DeviceNavigatorManager {

	private static final Logger logger = LoggerFactory.getLogger(DeviceNavigatorManagerImpl.class);

	private DeviceMgr deviceMgr;

	private VRLockMgr vrLockMgr;

	private OperLogger operlogger;

	private LRVRCapabilityMgr lrvrCapabilityMgr;

	private DeviceListAdaptor deviceListAdaptor;

	private CommandSender commandSender;

	/**
	 * setDeviceMgr 设置DeviceMgr
	 *
	 * @param deviceMgr DeviceMgr
	 */
	public void setDeviceMgr(final DeviceMgr deviceMgr) {
		this.deviceMgr = deviceMgr;
	}

	/**
	 * setVrLockMgr 设置VR锁定管理器
	 *
	 * @param vrLockMgr
	 *            VR锁定管理器
	 */
	public void setVrLockMgr(final VRLockMgr vrLockMgr) {
		this.vrLockMgr = vrLockMgr;
	}

	/**
	 * setOperlogger 设置操作日志记录器
	 *
	 * @param operlogger
	 *            操作日志记录器
	 */
	public void setOperlogger(final OperLogger operlogger) {
		this.operlogger = operlogger;
	}

	/**
	 * setLrvrCapabilityMgr 设置LR/VR能力查询管理器
	 *
	 * @param lrvrCapabilityMgr
	 *            LR/VR能力查询管理器
	 */
	public void setLrvrCapabilityMgr(final LRVRCapabilityMgr lrvrCapabilityMgr) {
		this.lrvrCapabilityMgr = lrvrCapabilityMgr;
	}

	/**
	 * setDeviceListAdaptor 设置设备列表提供器
	 *
	 * @param deviceListAdaptor
	 *            设备列表提供器
	 */
	public void setDeviceListAdaptor(final DeviceListAdaptor deviceListAdaptor) {
		this.deviceListAdaptor = deviceListAdaptor;
	}

	/**
	 * setCommandSender 设置命令发送器
	 *
	 * @param commandSender 命令发送器
	 */
	public void setCommandSender(final CommandSender commandSender) {
		this.commandSender = commandSender;
	}

	@Override
	public OperResult<DeviceTree, Void> handleListLRVR(final String browserId, final String isInitStr) {
		// Boolean.parseBoolean yields true only for "true" in any letter case. Null, "" or "yes"
		// all mean a non-initial call that reads the VR list from the device.
		final boolean isInit = Boolean.parseBoolean(isInitStr);
		// 获取设备树
		OperResult<DeviceTree, Void> result = this.getDeviceTree(browserId, PrimaryDeviceHolder.getDeviceIp(), isInit);
		// Device info is looked up again here, and deviceType and deviceVersion are attached as
		// additional messages only when the tree was built.
		DeviceInfo info = deviceMgr.getCurrentDeviceInfo(browserId, PrimaryDeviceHolder.getDeviceIp());
		if (OperResultType.OPER_OK == result.getResultType()) {
			result.addAdditionalMsg("deviceType", info.getDeviceType());
			result.addAdditionalMsg("deviceVersion", info.getDeviceVersion());
		}
		return result;
	}

	@Override
	public OperResult<String, String> handleLockDevice(final String vsId, final String vrName, final String devId,
			final String browserId) {
		// The command code is narrowed to int for the right check and reused unchanged as the
		// operation log code.
		long cmdCode = 11544589L;
		// Integer.parseInt throws NumberFormatException for a non-numeric devId. Any nonzero
		// checkRight result counts as refused: the result then carries only
		// OPER_NOK_AUTHORITY_FAIL, and nothing is locked or logged.
		int checkResult = PlatformCheckRightUtil.checkRight(JSONRPCContextHolder.getHeaderToken(),
				Integer.parseInt(devId), (int) cmdCode, false);
		OperResult<String, String> result = null;
		if (0 != checkResult) {
			result = new OperResult<>();
			result.setResultType(OperResultType.OPER_NOK_AUTHORITY_FAIL);
		} else {
			result = vrLockMgr.lockDevice(browserId, vsId);
			writeOperLog(cmdCode, result, browserId, vrName);
		}
		return result;
	}

	@Override
	public OperResult<String, String> handleUnlockDevice(final String vrID, final String vrName, final String devId,
			final String browserId) {
		// Same flow as handleLockDevice, with its own command code and VRLockMgr.unLockDevice.
		long cmdCode = 11544590L;
		int checkResult = PlatformCheckRightUtil.checkRight(JSONRPCContextHolder.getHeaderToken(),
				Integer.parseInt(devId), (int) cmdCode, false);
		OperResult<String, String> result = null;
		if (0 != checkResult) {
			result = new OperResult<>();
			result.setResultType(OperResultType.OPER_NOK_AUTHORITY_FAIL);
		} else {
			result = vrLockMgr.unLockDevice(browserId, vrID);
			writeOperLog(cmdCode, result, browserId, vrName);
		}
		return result;
	}

	/**
	 * Writes an entry only for OPER_OK results, joining the localized device-information label,
	 * the device IP and the VR name. When no device info is found the IP is null, and string
	 * concatenation renders it as "null".
	 */
	private void writeOperLog(final long cmdCode, final OperResult<String, String> result, final String httpSessionID, final String vrName) {
		DeviceInfo devInfo = deviceMgr.getCurrentDeviceInfo(httpSessionID, PrimaryDeviceHolder.getDeviceIp());
		String devIP = Optional.ofNullable(devInfo).map(DeviceInfo::getDeviceIp).orElse(null);
		if (OperResultType.OPER_OK == result.getResultType()) {
			operlogger.log(cmdCode, "VMT", OperLogType.SUCCESS, MessageUtil.getI18NMsg("DEVICEINFORMATION")
					+ DeviceMgrConstants.DEVINFO + devIP + ResConstants.RIGHTBRACKET + "-" + vrName, 0);
		}
	}

	private OperResult<DeviceTree, Void> getDeviceTree(final String httpSessionID, final String devIP,
			final boolean isInit) {
		// A blank session id is rejected with an exception rather than with a failed result.
		if (StringUtils.isBlank(httpSessionID)) {
			throw new IllegalArgumentException();
		}
		OperResult<DeviceTree, Void> result = new OperResult<>();
		DeviceInfo deviceInfo = deviceMgr.getCurrentDeviceInfo(httpSessionID, devIP);

		// Missing device info yields OPER_NOK with an error code and no tree.
		if (null == deviceInfo) {
			logger.error("cause: currentDeviceInfo is null!");
			result.setResultType(OperResultType.OPER_NOK);
			result.addError(1107525653);
			return result;
		}

		// The three-argument capability check, by type, version and IP, decides whether VRs are
		// read at all.
		boolean isSupportVr = lrvrCapabilityMgr.isSupportMultiVR(deviceInfo.getDeviceType(),
				deviceInfo.getDeviceVersion(), devIP);

		List<DeviceNodeInfo> vrList = null;
		DeviceNodeInfo vr0Info = null;
		// VRs are read only when the call is not initial and multi-VR is supported. Otherwise
		// vrList stays null, and a placeholder VR "0" node stands in so the LR node still gets a
		// lock state.
		if (!isInit && isSupportVr) {
			try {
				logger.info("The method getDeviceTree: Get VR list from device.");
				vrList = deviceListAdaptor.getVRListProvider(deviceInfo).getVRList(httpSessionID, deviceInfo);
			} catch (QatOperException qex) {
				logger.info("get vrList failed!", qex);
				result.addError(1107525653);
				result.setResultType(OperResultType.OPER_NOK);
				return result;
			}
			// CollectionUtils.isEmpty covers a null list as well as an empty one. VR "0" is moved
			// out of the list; if there is none, vr0Info stays null and the LR node keeps its
			// default lock state.
			if (!CollectionUtils.isEmpty(vrList)) {
				vr0Info = vrList.stream().filter(vr -> "0".equals(vr.getDevId())).findAny().orElse(null);
				vrList.remove(vr0Info);
			}
		} else {
			vr0Info = new DeviceNodeInfo("0", "0");
		}

		String deviceIP = deviceInfo.getDeviceIp();
		DeviceNodeInfo lrNode = new DeviceNodeInfo(deviceIP, null);

		// the LR node takes the lock state of VR 0
		if (null != vr0Info) {
			// The lock state of VR "0" is queried on the device even when vr0Info is the
			// placeholder. A failure of isOtherVrLock is only logged and leaves that flag unset,
			// and the tree is still returned.
			vr0Info.setLock(commandSender.isVrLock(httpSessionID, deviceIP, "0"));
			try {
				vr0Info.setOtherVrLock(commandSender.isOtherVrLock(httpSessionID, deviceIP, "0"));
			} catch (QatOperException e) {
				logger.error("get isOtherVrLock failed!", e);
			}
			lrNode.setLock(vr0Info.isLock());
		}

		// The tree gets the LR node, the remaining VRs (null when they were not read) and the
		// multi-VR flag.
		result.setReturnObj(new DeviceTree(lrNode, vrList, isSupportVr));
		result.setResultType(OperResultType.OPER_OK);
		logger.info("get deviceTree success, deviceIP is {}", deviceIP);
		return result;
	}

}
