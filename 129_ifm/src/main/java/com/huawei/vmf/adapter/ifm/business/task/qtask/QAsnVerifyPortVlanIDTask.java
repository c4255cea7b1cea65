/*
 * Checks requested port and VLAN pairs against known interfaces and answers with a result for each
 * SAP and an overall code. Each SAP FDN is first resolved to an Interface. InterfaceBusiness then
 * fills Ethernet sub-interface VLAN data into that list and checks each SAP, storing one code per
 * SAP in a map. That map drives both the returned SAP list and the overall result.
 */
package com.huawei.vmf.adapter.ifm.business.task.qtask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAPList;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnVerifyPortVlanIDReq;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnVerifyPortVlanIDRsp;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.ifm.business.InterfaceBusiness;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.util.CollectionUtils;

/**
 * 端口VLAN ID校验ASN同步任务
 */

public class QAsnVerifyPortVlanIDTask extends
		AbstractQTask<QAsnVerifyPortVlanIDReq, QAsnVerifyPortVlanIDRsp> {
	@Override
	public void executeTask(QAsnVerifyPortVlanIDReq req,
			QAsnVerifyPortVlanIDRsp rsp, Task task) {
		InterfaceFdnParser fdnPaser = new InterfaceFdnParser();
		List<Interface> interfacesMos = new ArrayList<Interface>();
		Map<QAsnSAP, Integer> retrunMap = new HashMap<QAsnSAP, Integer>();
		QAsnSAPList sapList = new QAsnSAPList();
		QAsnErrInfoReturn errReturn = new QAsnErrInfoReturn();
		// An empty or null request list is answered with result 0 and an empty SAP list, and
		// nothing is checked.
		if(CollectionUtils.isEmpty(req.portAndVlanList)){
			errReturn.result = 0;
			rsp.result = errReturn;
			rsp.portAndVlanList = sapList;
			getLogger().info("portAndVlanList is not find");
			return;
		}
		for (Object sapLists : req.portAndVlanList) {
			QAsnSAP asnSAP = (QAsnSAP)sapLists;
			Interface mo = fdnPaser.getIndexMo(StringUtil.globalString(asnSAP
					.ctpKey.strFDN));
			// A SAP whose FDN maps to no Interface is left out of the resolved list, but it is
			// still passed to checkVlan in the next loop.
			if (null == mo){
				getLogger().info("mo check is null FDN =" + StringUtil.globalString(asnSAP
						.ctpKey.strFDN));
				continue;
			}
			interfacesMos.add(mo);
		}
		for (Object Sap : req.portAndVlanList) {
			QAsnSAP asnSap = (QAsnSAP)Sap;
			// The sub-VLAN fill runs before every check, on the full resolved list.
			InterfaceBusiness.fillEthSubVlan(interfacesMos);
			InterfaceBusiness.checkVlan(asnSap, retrunMap, interfacesMos);
		}
		int count = 0;
		// Each SAP gets its own QAsnSingleReturn instance, so every poOperResult field holds the
		// values of its own entry.
		for (Map.Entry<QAsnSAP, Integer> qAsnSAPIntegerEntry : retrunMap.entrySet()){
			Integer values = qAsnSAPIntegerEntry.getValue();
			QAsnSingleReturn sapReturn = new QAsnSingleReturn();
			// A code of 0 counts as success. Any other value is copied into the SAP's retCode, and
			// the overall result is set to the failure value.
			if (values==0){
				sapReturn.isSuccess = true;
				sapReturn.retCode = 0;
				errReturn.result = 0;
				count++;
			}else {
				sapReturn.isSuccess = false;
				sapReturn.retCode = values;
				errReturn.result = 1107499878;
				getLogger().error("checkVlan is failed retCode ="+values);
			}
			qAsnSAPIntegerEntry.getKey().poOperResult = sapReturn;
			sapList.add(qAsnSAPIntegerEntry.getKey());
		}
		// How the counts decide the outcome: if every SAP succeeds the result stays 0, and if
		// every SAP fails it stays 1107499878. A mix, such as 2 successes out of 3, replaces it
		// with 1107499879 regardless of the map's iteration order.
		if (count != 0 && retrunMap.size() != count){
			errReturn.result = 1107499879;
		}
		rsp.portAndVlanList = sapList;
		rsp.result = errReturn;
	}
}
