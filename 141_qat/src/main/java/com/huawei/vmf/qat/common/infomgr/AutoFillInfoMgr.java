/*
 * Declares one lookup that returns the auto-fill customisation for a schema and a GUI type.
 */
package com.huawei.vmf.qat.common.infomgr;

import com.huawei.vmf.common.schemaprocessor.infomodel.AutoFillInfo;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.qat.common.domain.GUIType;

public interface AutoFillInfoMgr {
	
	public AutoFillInfo getAutoFillCustomInfos(SchemaId schemaId, GUIType guiType);
	
}
