/*
 * Lists the ports in one slot of a device for an ASN response. getPortList builds a single Port
 * key from the request's device, frame, slot and optional sub-slot, then queries the VMF DAO.
 * query skips offline ports, encodes the rest through FInventoryAsnPortInfoTranslator with the
 * device type name as context, and appends them to rsp.lstEntityInfo. Failures are reported by
 * setting rsp.iErrCode, not by throwing.
 */
package com.huawei.vmf.adapter.inventory.task;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.PhyEntity;
import com.huawei.vmf.adapter.inventory.Activator;
import com.huawei.vmf.adapter.inventory.translation.asn.FInventoryAsnPortInfoTranslator;
import com.huawei.vmf.adaptor.inventory.asn.AsnAddPortMarkerFieldReq;
import com.huawei.vmf.adaptor.inventory.asn.AsnEmlEntityGetInvResInfoListRsp;
import com.huawei.vmf.adaptor.inventory.asn.AsnEmlEntityInvResInfo;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Description: Input: AsnAddPortMarkerFieldReq Output: AsnEmlEntityGetInvResInfoListRsp
 */
public class DoQueryPortInfoListTask {
	private static Logger logger = LoggerFactory.getLogger(DoQueryPortInfoListTask.class);
	private AsnAddPortMarkerFieldReq req;

	private AsnEmlEntityGetInvResInfoListRsp rsp;

	private IAsnTranslator<AsnEmlEntityInvResInfo, Port> translator;

	private IDeviceService deviceService;

	public DoQueryPortInfoListTask(AsnAddPortMarkerFieldReq req, AsnEmlEntityGetInvResInfoListRsp rsp) {
		this.req = req;
		this.rsp = rsp;
		this.translator = new FInventoryAsnPortInfoTranslator();
	}

	public Collection<Port> getPortList() throws VMFException {
		Port portIndex = new Port();
		portIndex.setDevID(req.iDevID.intValue());
		portIndex.setChassisID(req.iFrameNum.intValue());
		portIndex.setSlotID(req.iSlotNum.intValue());
		int subSlotId = req.iSubSlotNum.intValue();
		// A negative sub-slot number is left unset in the key instead of being stored as the
		// negative value.
		if (subSlotId >= 0) {
			portIndex.setSubSlotID(subSlotId);
		}

		IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
		return dao.queryByKeyNoCheck(Port.class, Arrays.asList(new Port[] {portIndex}), false);
	}

	public void query() {
		// Set before any work, so an empty port list comes back as code 0 with no entries; the
		// catch block overwrites it with the exception's code.
		rsp.iErrCode = BigInteger.valueOf(0L);
		try {

			Collection<Port> portList = getPortList();
			if (CollectionUtils.isEmpty(portList)) {
				return;
			}

			Map<String, Object> properties = new HashMap<String, Object>();
			// The device name is fetched once per call and passed to every encode through the
			// context map.
			properties.put("devTypeName", getDeviceService().getDevNameByID(req.iDevID.intValue()));
			IAsnTranslationContext context = new AsnTranslationContext(properties);

			List<AsnEmlEntityInvResInfo> asnEntityResInfoLst = new ArrayList<AsnEmlEntityInvResInfo>();
			AsnEmlEntityInvResInfo oEntityResInfo = null;
			for (Port port : portList) {
				if (PhyEntity.ENT_OPER_STATE_ENUM.OFFLINE.equals(port.getOperStatus())) {
					continue;
				}

				oEntityResInfo = new AsnEmlEntityInvResInfo();
				translator.encode(port, oEntityResInfo, context);
				asnEntityResInfoLst.add(oEntityResInfo);
			}
			// Encoded entries are collected locally and appended in one step, so if a VMFException
			// arises during the loop, none of this call's entries reach lstEntityInfo.
			rsp.lstEntityInfo.addAll(asnEntityResInfoLst);
		} catch (VMFException e) {
			rsp.iErrCode = BigInteger.valueOf(e.getErrorCode());
			logger.error("inventory query portlist failed :", e);
		}
	}

	/**
	 * Fetched from Activator on first use and kept in the field for later calls on this task.
	 */
	private IDeviceService getDeviceService() throws VMFException {
		if (null == deviceService) {
			deviceService = Activator.getDeviceService();
		}

		return deviceService;
	}
}
