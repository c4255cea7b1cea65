/*
 * Declares a single lookup that yields the list of attribute types belonging to a given complex
 * type.
 */
package com.huawei.vmf.qat.autogui.guiservice;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;

import java.util.List;

public interface AttrTypeListProvider {
	public List<AttributeType> getAttrTypeList(ComplexType moType);
}
