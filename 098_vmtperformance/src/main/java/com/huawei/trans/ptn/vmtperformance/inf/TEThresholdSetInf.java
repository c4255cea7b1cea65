package com.huawei.trans.ptn.vmtperformance.inf;

import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.datatable.DataTableModel;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;

import java.util.List;

/**
 * PM监控/门限查询对外提供的接口
 * 
 */
public interface TEThresholdSetInf {
	/**
	 * 点击窗口或下拉树获取SDH监控状态查询接口(异步)
	 * 
	 * @param inputList
	 * @return OperResult
	 */
	OperResult<List<NodeContent>, String> doSplitQuerySDHMoniStatu(DeviceForm form, FeatureForm features,
			FrameForm frame, List<NodeContent> inputList);

	/**
	 * 点击窗口或下拉树获取SDH监控状态查询接口(精确)
	 * 
	 * @param inputList
	 * @return OperResult
	 */
	OperResult<List<NodeContent>, String> doQuerySDHMoniStatu(DeviceForm form, FeatureForm features, FrameForm frame,
			List<NodeContent> inputList);

	/**
	 * 点击窗口或下拉树获取RMON监视状态查询接口
	 * 
	 * @param inputList
	 * @return OperResult
	 */
	OperResult<List<NodeContent>, String> doQueryRmonMoniStatu(DeviceForm form, FeatureForm features, FrameForm frame,
			List<NodeContent> inputList);

	/**
	 * 点击窗口或下拉树获取RMON门限查询接口
	 * 
	 * @param inputList
	 * @return OperResult
	 */
	OperResult<List<NodeContent>, String> doQueryRmonTh(DeviceForm form, FeatureForm features, FrameForm frame,
			List<NodeContent> inputList);

	/**
	 * 点击窗口或下拉树获取SDH门限查询接口
	 * 
	 * @param inputList
	 * @return OperResult
	 */
	OperResult<List<NodeContent>, String> doQuerySDHTh(DeviceForm form, FeatureForm features, FrameForm frame,
			List<NodeContent> inputList);

	/**
	 * 监控保存设置下发同步
	 * 
	 * @param inputList
	 * @return OperResult
	 */
	OperResult<DataTableModel, ErrorTypeInfo> doApply(DeviceForm form, FeatureForm features, FrameForm frame,
			List<NodeContent> inputList);

	/**
	 * 监控保存设置下发异步
	 * 
	 * @param inputList
	 * @return OperResult<String,String>
	 */
	OperResult<String, String> doApplyObject(DeviceForm form, FeatureForm features, FrameForm frame,
			List<NodeContent> inputList);

	/**
	 * xpath路径是否存在判断
	 * 
	 * @param res
	 * @return String
	 */
	String isHasXpath(DeviceForm form, String res);

	/**
	 * xpath路径是否存在判断
	 * 
	 * @param res
	 * @return String
	 */
	String isHasXpathapply(DeviceForm form, String res);

}
