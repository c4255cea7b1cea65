package com.huawei.vmf.qat.service.config;

import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.cache.TableId;
import com.huawei.vmf.qat.service.domain.column.ColumnCustomInfo;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;

import java.util.List;

/**
 * 
 * 设备实例的自定义列编辑接口 <br>
 * <p>
 */
public interface ColumnCustomEditor {


	/**
	 * 获取自定义列信息
	 * 
	 * @param schemaId
	 * @param dataKey
	 * @param path
	 * @param moName
	 * @param deviceModel 设备模型
	 * @param featureForm 特性模型
	 * @return ColumnCustomInfo 自定义列信息
	 */
	public ColumnCustomInfo getColCustomInfo(SchemaId schemaId,
			TableId dataKey, String path, String moName,
			DeviceForm deviceModel,FeatureForm featureForm);


	/**
	 * 根据MO名称获得其上级自定义列信息
	 * 
	 * @param schemaId
	 * @param dataKey
	 * @param path
	 * @param ancestorName
	 * @param deviceModel 设备模型
	 * @param featureForm 特性模型
	 * @return ColumnCustomInfo
	 */
	public ColumnCustomInfo getAncestorColCustomInfo(SchemaId schemaId,
			TableId dataKey, String path, String ancestorName,DeviceForm deviceModel,FeatureForm featureForm);

	/**
	 * 保存列的配置信息
	 * 
	 * @param dataKey
	 *            请求命令对应的缓存id
	 * @param moName
	 *            类型名(moType)
	 * @param uiNormalList
	 *            普通属性
	 * @param uiAdvanceList
	 *            高级属性
	 * @param path
	 *            列的配置所在的路径xpath
	 * @param extName
	 * @param deviceModel
	 *            设备模型
	 * @param featureForm
	 *            特性模型
	 */
	public OperResult<String, Void> saveColumnInfo(
			TableId dataKey, String moName,
			List<String> uiNormalList, List<String> uiAdvanceList,
			String path, String extName, DeviceForm deviceModel, FeatureForm featureForm);


}
