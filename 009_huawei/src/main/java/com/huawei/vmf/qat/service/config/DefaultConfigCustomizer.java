package com.huawei.vmf.qat.service.config;

import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.qat.autogui.service.ColumnProvider;

/**
 * 
 * 控件默配置类接口 <br>
 * <p>
 */
public interface DefaultConfigCustomizer extends ColumnCustomizer{

	/**
	 * 获取列参数提供类
	 * @param schemaId schemaId
	 * @param advCFGId 是否为高级特性
	 * @return ColumnProvider ColumnProvider对象
	 */
	@Override
	public ColumnProvider getColumnProvider(SchemaId schemaId, boolean advCFGId);
	
	
	/**
	 * get the mo column provider by type.
	 * @param typeName typeName
	 * @param advCFGId advCFGId
	 * @return column provider by type
	 */
	@Override
	public ColumnProvider getColumnProvider(MOType typeName, boolean advCFGId);
}
