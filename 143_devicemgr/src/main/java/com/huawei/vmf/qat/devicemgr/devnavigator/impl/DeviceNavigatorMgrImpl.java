/*
 * Builds the device tree shown for a session's current device. It resolves the device through
 * DeviceMgr and asks LRVRCapabilityMgr whether it supports multiple VRs; that check is skipped in
 * independent deployment. When the device supports multiple VRs and the call is not an initial
 * load, it fetches the VR list and splits VR "0" out of it. Otherwise it builds a VR "0" node
 * itself. VR "0"'s lock flag is then copied onto the root node. Collaborators are injected through
 * set/unset pairs and must all be bound before getDeviceTree runs.
 */
package com.huawei.vmf.qat.devicemgr.devnavigator.impl;

import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.log.PerfLogger;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.devicemgr.cmdsender.CommandSender;
import com.huawei.vmf.qat.devicemgr.devinfo.DeviceTree;
import com.huawei.vmf.qat.devicemgr.devmgr.DeviceMgr;
import com.huawei.vmf.qat.devicemgr.devnavigator.DeviceListAdaptor;
import com.huawei.vmf.qat.devicemgr.devnavigator.DeviceNavigatorMgr;
import com.huawei.vmf.qat.devicemgr.devnavigator.LRVRCapabilityMgr;
import com.huawei.vmf.qat.extendpoint.devmgr.domain.DeviceInfo;
import com.huawei.vmf.qat.extendpoint.devmgr.domain.DeviceNodeInfo;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeviceNavigatorMgrImpl implements DeviceNavigatorMgr
{
	
	/**
	 * 
	 * logger
	 */
	private static final Logger logger = LoggerFactory
			.getLogger(DeviceNavigatorMgrImpl.class);
	
	/**
	 * commandSender
	 */
	private CommandSender commandSender;
	
	/**
	 * deviceListAdaptor
	 */
	private DeviceListAdaptor deviceListAdaptor = null;
    
    /**
     * devicemgr
     */
	private DeviceMgr devicemgr = null;
	
	/**
	 * lrvrCapabilityMgr
	 */
	private LRVRCapabilityMgr lrvrCapabilityMgr = null;
	
	@Override
	public OperResult<DeviceTree, Void> getDeviceTree(String httpSessionID, String devIP, boolean isInit)
	{
		PerfLogger.debug("enter getDeviceTree()");
		// A blank session is a caller error and throws, unlike a missing device, which comes back
		// as an OPER_NOK result.
		if(StringUtils.isBlank(httpSessionID)){
			throw new IllegalArgumentException();
		}
		
		DeviceTree deviceTree = null;
		OperResult<DeviceTree, Void> result = new OperResult<DeviceTree, Void>();
		DeviceInfo deviceInfo = devicemgr.getCurrentDeviceInfo(httpSessionID, devIP);
		// No current device for this session and IP: the result carries the error code and no
		// tree.
		if (null == deviceInfo) {
			logger.error("cause: currentDeviceInfo is null!");
			result.addError(1107525653);
			result.setResultType(OperResultType.OPER_NOK);
			return result;
		}
		// 当前在线设备
		String deviceIP = deviceInfo.getDeviceIp();
		logger.info("get deviceTree, deviceIP is {}", deviceIP);
		
		boolean isSupport = false;
		// When deployment is independent, isSupport stays false, so the else branch below always
		// builds a single VR "0" node and vrList stays null.
		if(!VmfCommonContants.isDeploymentIndependent()){
			isSupport = lrvrCapabilityMgr.isSupportMultiVR(deviceInfo.getDeviceType(), deviceInfo.getDeviceVersion(), devIP);
		}
		PerfLogger.debug("end getLRVRPartitionCapa()");
		List<DeviceNodeInfo> vrList = null;
		DeviceNodeInfo vr0Info = null;
		// For example, isInit true or isSupport false leads to the synthesized VR "0" and a tree
		// with a null VR list; only isInit false with isSupport true reads the list from the
		// device.
		if (isInit == false && isSupport){
			try {
				logger.info("The method getDeviceTree: Get VR list from device.");
				vrList = deviceListAdaptor.getVRListProvider(deviceInfo).getVRList(httpSessionID, deviceInfo);
			} catch (QatOperException qex) {
				logger.info("get vrList failed!", qex);
				result.addError(1107525653);
				result.setResultType(OperResultType.OPER_NOK);
				return result;
			}
			// A null list leaves vr0Info null, so the root node keeps the lock state it was
			// constructed with.
			if (null != vrList) {
				for (final DeviceNodeInfo vr : vrList) {
					if ("0".equals(vr.getDevId())) {
						vr0Info = vr;
						// VR "0" is taken out so the tree's VR list holds only the other VRs; the
						// break right after is what stops the for-each from advancing its iterator
						// over the list it just changed.
						vrList.remove(vr);
						vr0Info.setLock(commandSender.isVrLock(httpSessionID,
								deviceIP, "0"));
						try {
							vr0Info.setOtherVrLock(commandSender.isOtherVrLock(
									httpSessionID, deviceIP, "0"));
						} catch (QatOperException e) {
							logger.error("get isOtherVrLock failed!", e);
						}
						PerfLogger.debug("end getVRList()");
						break;
					}
				}
			}
		} else {
			vr0Info = new DeviceNodeInfo( "0", "0");
			vr0Info.setLock(commandSender.isVrLock(
					httpSessionID, deviceIP, "0"));
			try {
				vr0Info.setOtherVrLock(commandSender.isOtherVrLock(
						httpSessionID, deviceIP, "0"));
			} catch (QatOperException e) {
				logger.error("get isOtherVrLock failed!", e);
			}
			PerfLogger.debug("end getVRList()");
		}

		// The root node is keyed by the device IP; it takes VR "0"'s lock flag so the tree
		// reflects whether this session holds the lock.
		DeviceNodeInfo lrNode = new DeviceNodeInfo(deviceIP, null);
		if(null != vr0Info){
			lrNode.setLock(vr0Info.isLock());
		}
		
		// isSupport is stored in the tree, so callers can tell a single-VR tree from a multi-VR
		// one whose list came back null.
		deviceTree = new DeviceTree(lrNode, vrList, isSupport);
		result.setReturnObj(deviceTree);
		result.setResultType(OperResultType.OPER_OK);
		return result;
	}

	
	public void setCapabilityInfoMgr(LRVRCapabilityMgr LRVRCapabilityMgr)
	{
		this.lrvrCapabilityMgr = LRVRCapabilityMgr;
	}

	
	public void setDeviceMgr(DeviceMgr DeviceMgr)
	{
		this.devicemgr = DeviceMgr;
	}

	
	public void unsetCapabilityInfoMgr(LRVRCapabilityMgr LRVRCapabilityMgr)
	{
		// Clears the field only when passed the instance it currently holds, so unbinding an older
		// instance after a newer one was set leaves the newer one in place; the other unset
		// methods follow the same rule.
		if (this.lrvrCapabilityMgr != LRVRCapabilityMgr)
        {
            return;
        }
        
        this.lrvrCapabilityMgr = null;
	}

	
	public void unsetCommandSender(CommandSender commandSender)
	{
		if (this.commandSender != commandSender)
        {
            return;
        }
        
        this.commandSender = null;
	}

	
	public void unsetDeviceListAdaptor(DeviceListAdaptor deviceListAdaptor)
	{
		if (this.deviceListAdaptor != deviceListAdaptor)
        {
            return;
        }
        
        this.deviceListAdaptor = null;
	}

	
	public void unsetDeviceMgr(DeviceMgr DeviceMgr)
	{
		if (this.devicemgr != DeviceMgr)
        {
            return;
        }
        
        this.devicemgr = null;
	}

	
	/**
	 * 
	 * @param commandSender commandSender
	 */
    public void setCommandSender(CommandSender commandSender) {
        this.commandSender = commandSender;
    }

    /**
     * 
     * @param deviceListAdaptor deviceListAdaptor
     */
    public void setDeviceListAdaptor(DeviceListAdaptor deviceListAdaptor) {
        this.deviceListAdaptor = deviceListAdaptor;
    }
	
}
