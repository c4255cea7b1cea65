/*
 * Applies changes to the alarm configuration as a modify operation. It reuses the query bean's
 * feature name and XPath, so both beans target the same node. The objects are committed with
 * batchCommit, which returns a DataTableModel result.
 */
package com.huawei.trans.service;

import com.huawei.nglct.Activator;
import com.huawei.trans.inf.TEIQatMoToXmlSvcsProxy;
import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.datatable.DataTableModel;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.List;

public class TEApplyAlarmCfgBean extends TEV8NeBaseServiceBean<DataTableModel, ErrorTypeInfo>{

	@Override
	String getFeatureName() {
		return TEQueryAlarmCfgBean.ALARMDESC_JSON;
	}

	@Override
	String getXpath() {
		return TEQueryAlarmCfgBean.XPATH;
	}

	@Override
	OperResult<DataTableModel, ErrorTypeInfo> service(List<LightMO> mos) {
		
		// Relies on ipAddress and the device and feature forms, which the base class fills before
		// it calls service.
		return Activator.getService(TEIQatMoToXmlSvcsProxy.class).batchCommit(ipAddress, devForm, featrueForm, mos);
	}

	@Override
	GUIType getGUIType() {
		return GUIType.MODIFY;
	}

}
