package com.huawei.vmf.qat.service.support.pingtrace;

import com.huawei.vmf.qat.autogui.guiservice.DataTblCell;
import com.huawei.vmf.qat.autogui.guiservice.DataTblColumn;
import com.huawei.vmf.qat.autogui.guiservice.TreeTableRowsData;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.pingtrace.ResultAttr;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.List;
import java.util.Map;

/**
 * Callback that keeps the test parameter and result option lists in step with the MOs returned by
 * the device, keyed by mainKeyId.
 */
public interface TestParaUpdater {
	/**
	 * 更新测试配置参数与设备查询返回的结果MO的相关数据<br>
	 * 
	 * @param resPathList
	 * @param mainKeyId
	 */
	void updateTestParaValues(List<NodeContent> resPathList, String mainKeyId);
	
	
	/**
	 * 更新通道配置，通道测试参数的选项列表
	 * @param treeTblPramListMap 控件上配置参数的数据列表对象
	 * @param featureSequences 控件上属性的节点路径列表
	 * @param mainKeyId 参数下发成功后设备下发的表格索引号或MainKeyID
	 */
	void updatePingTraceNodeParas(Map<String, List<TreeTableRowsData>> treeTblPramListMap,
			List<String> featureSequences, String mainKeyId);
	
	/**
     * 更新配置结果详细信息表的选项列表
     * @param moList yang返回的结果MO对象列表
     * @param columns 控件详细结果表的行对象
     * @param mainKeyId 参数下发成功后设备下发的表格索引号或MainKeyID
     */
    void updateResultDetailParas(List<LightMO> moList, List<DataTblColumn> columns, String mainKeyId);
	
	/**
	 * 设置标识：该 mainKeyId 对应的详细信息需要清除
	 * @param mainKeyId
	 */
	void setNeedCearDetailByMainkey(String mainKeyId);
	
	/**
	 * 移除标识：该 mainKeyId 对应的详细信息需要清除
	 * @param mainKeyId
	 */
	void removeNeedCearDetailByMainkey(String mainKeyId);
	
	/**
	 * 更新配置结果信息表选项列表
	 * 
	 * @param cellDataMap 控件上可配置参数的单元格对象，一个元素包含了控件上一个单元格的信息
	 */
	void updateResult(Map<String, DataTblCell> cellDataMap);
	
	/**
	 * 更新结果属性的选项列表
	 * 
	 * @param resultAttrs 结果属性列表
	 */
	void updateResultAttrs(List<ResultAttr> resultAttrs);
	
	/**
	 * 获取测试配置对应的表格参数列表
	 * 
	 * @param mainKeyId
	 */
	List<List<List<String>>> getPingTraceNodeParas(String mainKeyId);
	
	/**
     * 获取结果详细信息的表格行列表
     * 
     * @param mainKeyId
     */
    List<List<String>> getDetailInfoRowsLst(String mainKeyId);
	
	/**
     * 获取结果信息的表格行列表
     */
	List<List<String>> getSummaryInfoRowsLst();
}
