/*
 * Reads the alarm configuration under the "/fm" node as a query. The base class builds the forms
 * and the objects, and service fetches them through batchCommitGet, which returns the matching
 * objects as a list.
 */
package com.huawei.trans.service;

import com.huawei.nglct.Activator;
import com.huawei.trans.inf.TEIQatMoToXmlSvcsProxy;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.List;

/**
 *查询告警配置
 *
 */
public class TEQueryAlarmCfgBean extends TEV8NeBaseServiceBean<List<LightMO>, String>{
    
	public static final String XPATH = "/fm";
	/**
	 * The apply bean reads both constants, so changing them retargets it as well.
	 */
	public static final String ALARMDESC_JSON = "fm";

	@Override
	String getFeatureName() {
		return ALARMDESC_JSON;
	}

	@Override
	String getXpath() {
		return XPATH;
	}

	@Override
	OperResult<List<LightMO>, String> service(List<LightMO> mos) {
		
		
		return Activator.getService(TEIQatMoToXmlSvcsProxy.class).batchCommitGet(ipAddress, devForm, featrueForm, mos);
	}

	@Override
	GUIType getGUIType() {
		return GUIType.QUERY;
	}
}
