package com.huawei.vmf.qat.service.config;

import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.qat.autogui.service.ColumnProvider;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;

import java.util.List;

/**
 * 
 * 数据面板的自定义列编辑接口 <br>
 * <p>
 */
public interface ColumnCustomizer {
	/**
	 * 获取列参数提供类
	 * 
	 * @param schemaId
	 *            schemaId
	 * @param advCFGId
	 *            是否为高级特性
	 * @return ColumnProvider ColumnProvider对象
	 */
	public ColumnProvider getColumnProvider(SchemaId schemaId, boolean advCFGId);
	
	/**
	 * 获取资源表格列参数提供类
	 * 
	 * @param deviceForm
	 *            设备模型
	 * @param featureForm
	 *            特性模型
	 * @param configurable
	 *            概要/配置
	 * @param advance
	 *            普通/高级
	 * @return ColumnProvider ColumnProvider对象
	 */
	public ColumnProvider getTabColumnProvider(DeviceForm deviceForm,
			FeatureForm featureForm, boolean configurable,boolean advance);
	/**
	 * 根据设备和特性获取列参数提供类
	 * 
	 * @param schemaId
	 * @param advCFGId
	 * @param deviceForm
	 * @param featureForm
	 * @param configure
	 */
	public ColumnProvider getCurrencyColumnProvider(SchemaId schemaId, boolean advCFGId,DeviceForm deviceForm,FeatureForm featureForm,boolean configure);

	/**
	 * get the mo column provider by type.
	 * 
	 * @param typeName
	 *            typeName
	 * @param advCFGId
	 *            advCFGId
	 * @return column provider by type
	 */
	public ColumnProvider getColumnProvider(MOType typeName, boolean advCFGId);

	/**
	 * 保存列的配置信息
	 * 
	 * @param uiNormalList
	 *            普通属性
	 * @param uiAdvanceList
	 *            高级属性
	 * @param moName
	 *            类型名(moType)
	 * @param extName
	 */
	public OperResult<String, Void> saveColumnInfoToXML(
			List<String> uiNormalList, List<String> uiAdvanceList,
			String moName, String extName);

	/**
	 * 保存资源表格列的配置信息到XML文件
	 * 
	 * @param uiNormalList
	 *            普通属性
	 * @param uiAdvanceList
	 *            高级属性
	 * @param moName
	 *            类型名(moType)
	 * @param tabName
	 *            标签名称
	 */
	public OperResult<String, Void> saveTabColumnInfoToXML(
			List<String> uiNormalList, List<String> uiAdvanceList,
			String moName, String tabName);

}
