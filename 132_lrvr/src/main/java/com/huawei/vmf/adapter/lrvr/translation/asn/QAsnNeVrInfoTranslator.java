/*
 * Converts virtual routers into a list grouped by NE. Each encode call adds one VR info under the
 * entry for the router's device, creating that entry the first time the device is seen. For
 * example, routers (NE 7, VR 1), (NE 7, VR 2) and (NE 9, VR 1) yield two NE entries, the first
 * holding two VR infos.
 */
package com.huawei.vmf.adapter.lrvr.translation.asn;

import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnNeVrInfo;
import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnNeVrInfoList;
import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnVrInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.OnlyEncodeAsnTranslator;
import com.huawei.vmf.adapter.fservice.lrvr.model.VirtualRouter;

import java.util.HashMap;
import java.util.Map;

public class QAsnNeVrInfoTranslator extends OnlyEncodeAsnTranslator<QAsnNeVrInfoList,
VirtualRouter> {
	/**
	 * Per-instance cache of the entries already added to the list; reusing the instance for
	 * another list would attach routers to the old list's entries.
	 */
	private Map<Integer, QAsnNeVrInfo> neVrMap = new HashMap<Integer, QAsnNeVrInfo>();

	@Override
	public void encode(VirtualRouter mo, QAsnNeVrInfoList asn,
			IAsnTranslationContext context) throws VMFException {
		QAsnNeVrInfo neVrAsn = neVrMap.get(mo.getDevID());
		if(neVrAsn == null) {
			neVrAsn = new QAsnNeVrInfo();
			neVrAsn.neID = mo.getDevID();
			neVrMap.put(mo.getDevID(), neVrAsn);
			asn.add(neVrAsn);
		}
			
		QAsnVrInfo vrAsn = new QAsnVrInfo();
		vrAsn.vrID = mo.getVrID();
		vrAsn.vrName = getBytes(mo.getVrName());
		
		if(mo.getDescr() != null) {
			vrAsn.poVrDescr = getBytes(mo.getDescr());
		}
		
		neVrAsn.lstVrInfo.add(vrAsn);
	}

	@Override
	public Class<QAsnNeVrInfoList> getAsnClass() {
		return QAsnNeVrInfoList.class;
	}

	@Override
	public Class<VirtualRouter> getMoClass() {
		return VirtualRouter.class;
	}

}
