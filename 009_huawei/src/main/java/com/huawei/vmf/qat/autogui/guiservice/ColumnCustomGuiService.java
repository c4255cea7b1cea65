/*
 * Declares two builders of column-customization popup data for a complex type: one for its own
 * columns and one for its ancestor columns. Both take a column provider and lists of excluded and
 * allowed attribute types, so the caller decides the filtering before the popup data is built.
 */
package com.huawei.vmf.qat.autogui.guiservice;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.qat.autogui.service.ColumnProvider;
import com.huawei.vmf.qat.autogui.widgetsdata.ColumnCustomData;

import java.util.List;

public interface ColumnCustomGuiService {
	/**
	 * generate column custom popup gui data
	 */
	ColumnCustomData genColumnCustomGui(ComplexType moType, ColumnProvider columnProvider,
			List<AttributeType> excludedAttribtypes, List<AttributeType> allowanceAttribtypes);

	/**
	 * generate ancestor column custom popup gui data
	 */
	ColumnCustomData genAncestorColumnCustomGui(ComplexType moType, ColumnProvider columnProvider,
			List<AttributeType> excludedAttribtypes, List<AttributeType> allowanceAttribtypes);
}
