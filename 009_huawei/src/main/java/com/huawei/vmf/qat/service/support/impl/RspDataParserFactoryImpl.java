/*
 * Turns a list of response commands into LightMO objects of one MO type. It keeps only commands
 * whose type is 3 and concatenates, in list order, the MOs that moXMLBuilder builds from each
 * one's content.
 */
package com.huawei.vmf.qat.service.support.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.netconf.datadefination.RspCmd;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.service.support.RspDataParserFactory;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 响应解析相关接口
 */
public class RspDataParserFactoryImpl implements RspDataParserFactory {
	
	/**
	 * Must be set through setMoXMLBuilder before getAllMOList parses anything.
	 */
	private MOXMLBuilder moXMLBuilder;

	@Override
    public List<LightMO> getAllMOList(List<RspCmd> rspCmdList, MOType motype) {
		// Null or empty input yields an immutable empty list, not a fresh ArrayList.
		if (CommonUtil.isEmpty(rspCmdList)) {
			return Collections.emptyList();
		}
		List<LightMO> moList = new ArrayList<LightMO>();
		List<LightMO> tempMOList = null;
		String rspContent = null;
		for (RspCmd rspCmd : rspCmdList) {
			if (rspCmd.getType() == 3) {
				rspContent = rspCmd.getContentData();
				tempMOList = moXMLBuilder.createMos(rspContent, motype, true);
				// Empty build results add nothing, so the output can be empty even when matching
				// commands exist.
				if (!CommonUtil.isEmpty(tempMOList)) {
					moList.addAll(tempMOList);
				}
			}
		}
		return moList;
	}
	
	public void setMoXMLBuilder(MOXMLBuilder moXMLBuilder) {
		this.moXMLBuilder = moXMLBuilder;
	}
}
