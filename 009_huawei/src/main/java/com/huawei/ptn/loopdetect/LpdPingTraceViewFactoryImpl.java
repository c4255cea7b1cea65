/*
 * Builds and drives the loop-detection ping/trace test page. generateInitView assembles a data
 * model (parameters, result-detail columns, middle-node columns, result block), stores it in an
 * in-memory map under a random key and returns it. Later calls look that model up by the key.
 * sendStartTest clears old rows and starts the test, queryTestResultInfo polls results and turns
 * an expired remaining time into a timeout error, sendStopTest checks rights, stops the test and
 * sets the result status to "1", and sendClearTest only drops detail rows. The shared
 * TestParaUpdater carries per-key parameter values and the need-clear flag between these calls,
 * and all collaborators arrive through setters.
 */
package com.huawei.ptn.loopdetect;

import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.autogui.guiservice.DataTblColumn;
import com.huawei.vmf.qat.autogui.guiservice.DataTblGuiService;
import com.huawei.vmf.qat.common.MessageUtil;
import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.log.OperLogType;
import com.huawei.vmf.qat.common.log.OperLogger;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.security.util.PlatformCheckRightUtil;
import com.huawei.vmf.qat.service.business.view.PingTraceViewFactory;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.NodeLabel;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.domain.pingtrace.GuiData;
import com.huawei.vmf.qat.service.domain.pingtrace.PingTraceConfigData;
import com.huawei.vmf.qat.service.domain.pingtrace.PingTraceDataModel;
import com.huawei.vmf.qat.service.domain.pingtrace.PingTraceResultData;
import com.huawei.vmf.qat.service.domain.pingtrace.ResultDetail;
import com.huawei.vmf.qat.service.support.PingTraceConfigDataFactory;
import com.huawei.vmf.qat.service.support.pingtrace.PingTraceCommonProcess;
import com.huawei.vmf.qat.service.support.pingtrace.PingTraceGuiViewGenerator;
import com.huawei.vmf.qat.service.support.pingtrace.PingTraceOperProcess;
import com.huawei.vmf.qat.service.support.pingtrace.QueryTestResultInfo;
import com.huawei.vmf.qat.service.support.pingtrace.TestParaUpdater;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.service.util.ZoneInfo;
import com.huawei.vmf.qat.service.web.PingTraceSaveAsAction;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Cached models live in pingTraceDataModelMap, a synchronized map shared by all requests to this
 * instance. Only generateInitView puts entries and the other methods only read them, so a
 * mainKeyId must come from an earlier generateInitView call on the same instance.
 */
public class LpdPingTraceViewFactoryImpl implements PingTraceViewFactory {

	/**
	 * 日志对象
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(LpdPingTraceViewFactoryImpl.class);

	/**
	 * The OperLogger
	 */
	private OperLogger operlogger;

	/**
	 * 配置数据来源接口
	 */
	private PingTraceConfigDataFactory pingTraceConfigDataFactory;

	/**
	 * 查询测试结果
	 */
	private QueryTestResultInfo<LpdPingTraceDataModel> queryTestResultInfo;

	/**
	 * gui 页面生成器
	 */
	private PingTraceGuiViewGenerator pingTraceGuiViewGenerator;

	/**
	 * 操作（开始测试，停止测试）处理类
	 */
	private PingTraceOperProcess pingTraceOperProcess;

	/**
	 * 公共处理类
	 */
	private PingTraceCommonProcess pingTraceCommonProcess;

	/**
	 * 后台缓存数据
	 */
	private final Map<String, LpdPingTraceDataModel> pingTraceDataModelMap = Collections
			.synchronizedMap(new HashMap<String, LpdPingTraceDataModel>());

	/**
	 * 参数转储为模板操作类
	 */
	private PingTraceSaveAsAction pingTraceSaveAsAction;

	/**
	 * 测试时参数刷新
	 */
	private TestParaUpdater testParaUpdater;

	/**
	 * 获取dataTable Column
	 */
	private DataTblGuiService guiService;

	/**
	 * 生成初始化界面
	 *
	 * @param deviceForm       DeviceForm 设备
	 * @param featureForm      FeatureForm 特性
	 * @param framForm         FramForm 框
	 * @param rowKeysLstLst   <List<List<NodeContent>> 相关的实体对象
	 * @param pingTraceName 当前配置的Ping-Trace名称
	 * @return OperResult<PingTraceDataModel,ErrorTypeInfo>数据
	 */
	@Override
	public OperResult<PingTraceDataModel, ErrorTypeInfo> generateInitView(
			DeviceForm deviceForm, FeatureForm featureForm,
			FrameForm framForm, List<List<NodeContent>> rowKeysLstLst,
			String pingTraceName, String initParamInfo) {
		// 设置业务逻辑生成的Gui数据结构中Column（列）添加业务逻辑
		queryTestResultInfo.setTestParaUpdater(getTestParaUpdater());
		// The same testParaUpdater is handed to both the result query helper and the GUI generator
		// on every init, so setTestParaUpdater must have run before this method is called.
		pingTraceGuiViewGenerator.setTestParaUpdater(getTestParaUpdater());
		OperResult<PingTraceDataModel, ErrorTypeInfo> operResult = new OperResult<PingTraceDataModel, ErrorTypeInfo>();
		LpdPingTraceDataModel pingTraceDataModel = new LpdPingTraceDataModel();
		// Config data is chosen by device type, device version and ping-trace name.
		// genResultMiddleNodesData handles a null value by returning an empty column list.
		PingTraceConfigData pingTraceConfigData = pingTraceConfigDataFactory
				.getPingTraceConfigData(deviceForm.getDeviceType(),
						deviceForm.getDeviceVersion(), pingTraceName);
		// 生成参数
		pingTraceDataModel.setTestParmData(pingTraceGuiViewGenerator
				.genPingTraceTestParmData(deviceForm, featureForm,
						rowKeysLstLst, pingTraceConfigData, initParamInfo));

		// Config data is stored on the model so the later query, start and stop calls can rebuild
		// the operation object from the model alone.
		pingTraceDataModel.setConfigData(pingTraceConfigData);
		// 生成列表
		pingTraceDataModel
				.setResultDetailData(pingTraceGuiViewGenerator
						.genResultDetailData(deviceForm, pingTraceConfigData));
		// 环路检测：生成中间结果数据结构
		pingTraceDataModel
				.setMiddleNodesData(genResultMiddleNodesData(deviceForm,
						pingTraceConfigData));
		// 生成结果
		pingTraceDataModel.setResultData(pingTraceGuiViewGenerator
				.genPingTraceResultData(deviceForm, pingTraceConfigData));
		// The key is a random int written in decimal with any minus sign removed, e.g. -123456
		// becomes "123456" and 987 stays "987", so it is always a string of digits.
		SecureRandom random = new SecureRandom();
		int nextInt = random.nextInt();
		String mainKeyId = String.valueOf(nextInt).replaceAll("-", "");
		// 生成处理测试需要的编号
		pingTraceDataModel.setMainKeyId(mainKeyId);
		// Registering the model under the key is what lets the other methods, which receive only
		// mainKeyId, find it again.
		pingTraceDataModelMap.put(mainKeyId, pingTraceDataModel);
		operResult.setReturnObj(pingTraceDataModel);
		return operResult;
	}

	/**
	 * 查询测试默认结果
	 *
	 * @param deviceForm  DeviceForm 设备
	 * @param featureForm FeatureForm 特性
	 * @param framForm    FramForm 框
	 * @param pingTraceName 当前配置的Ping-Trace名称
	 * @param mainKeyId 关键数据
	 * @return OperResult<PingTraceDataModel,ErrorTypeInfo>数据
	 */
	@Override
	public OperResult<PingTraceDataModel, ErrorTypeInfo> queryTestResultInfo(
			DeviceForm deviceForm, FeatureForm featureForm,
			FrameForm framForm, String pingTraceName, String mainKeyId,
			Integer remainTime) {
		OperResult<PingTraceDataModel, ErrorTypeInfo> operResult = new OperResult<PingTraceDataModel, ErrorTypeInfo>();
		// The model is fetched by key and the query helper fills its result and detail data in
		// place, so this same object is returned to the caller.
		LpdPingTraceDataModel pingTraceDataModel = pingTraceDataModelMap
				.get(mainKeyId);
		try {
			// 查询测试结果并填充到数据模型
			queryTestResultInfo.queryTestResultInfo(deviceForm, featureForm,
					framForm, pingTraceDataModel);
			operResult.setReturnObj(pingTraceDataModel);
			PingTraceResultData resultData = pingTraceDataModel
					.getResultData();
			// With no result block there is nothing to judge, so the call returns the model as
			// filled, without an error.
			if(null == resultData)
			{
			    return operResult;
			}
			String status = resultData.getStatus();
			// Status "1" is what sendStopTest sets after a stop. Here it ends the polling: the
			// need-clear flag for this key is removed and the result is returned without a timeout
			// check.
			if (status.equals("1")) {
				testParaUpdater.removeNeedCearDetailByMainkey(mainKeyId);
				return operResult;
			}
			// A remaining time of zero or more means the caller is still inside its wait window,
			// so the model is returned with no error and the caller can poll again.
			if (remainTime.intValue() >= 0) {
				LOGGER.info("do noting.");
				return operResult;
			}
			// 超时未收到测试结果，直接返回，不进行数据收集处理
			getTestParaUpdater().removeNeedCearDetailByMainkey(mainKeyId);
			// A negative remaining time means the window passed without status "1". The need-clear
			// flag is removed and the result becomes OPER_NOK with the send-timeout message, while
			// the model stays attached as the return object.
			operResult.setResultType(OperResultType.OPER_NOK);
			ErrorTypeInfo errorTypeInfo = new ErrorTypeInfo();
			errorTypeInfo.setOperObject(pingTraceCommonProcess
					.getOperObj(pingTraceDataModel.getConfigData()));
			operResult.addError(1107525820, errorTypeInfo,
					MessageUtil.getI18NMsg("pingtrace.sendtimeout_d"));
			return operResult;
		} catch (QatOperException e) {
			// A query failure reports the exception's own error code, message and parameters, with
			// the operation object built from the cached config data.
			LOGGER.error("queryTestResultInfo is error!", e);
			operResult.setResultType(OperResultType.OPER_NOK);
			ErrorTypeInfo errorTypeInfo = new ErrorTypeInfo();
			errorTypeInfo.setOperObject(pingTraceCommonProcess
					.getOperObj(pingTraceDataModel.getConfigData()));
			operResult.addError(e.getErrorCode(), errorTypeInfo,
					e.getInitMessage());
			operResult.setErrorParas(e.getErrorCode(), e.getErrorParas());
			return operResult;
		}
	}

	/**
	 * 生成环路检测中间节点结果数据，列取自结果详情配置中需要显示的属性
	 * 
	 * @param deviceForm
	 *            DeviceForm 设备
	 * @param pingTraceConfigData
	 *            PingTraceConfigData 数据
	 * @return LpdPingTraceMiddleNodesData对象
	 */
	private LpdPingTraceMiddleNodesData genResultMiddleNodesData(
			DeviceForm deviceForm, PingTraceConfigData pingTraceConfigData) {
		// newColumnList is the list set in both branches, so a missing config yields middle-node
		// data with an empty, non-null column list.
		List<DataTblColumn> newColumnList = new ArrayList<DataTblColumn>();
		LpdPingTraceMiddleNodesData pingTraceResultDetailData = new LpdPingTraceMiddleNodesData();
		if (null == pingTraceConfigData) {
			pingTraceResultDetailData.setColumns(newColumnList);
			return pingTraceResultDetailData;
		} else {
			GuiData guiData = pingTraceConfigData.getGuiData();
			ResultDetail resultDetail = guiData.getResultDetail();
			String resultDetailXpath = resultDetail.getObjXpath();
			// The result-detail type is resolved from the xpath in the config's result-detail
			// section, with the feature name taken from that same xpath.
			ComplexType resultDetailType = pingTraceCommonProcess
					.getComplexType(deviceForm,
							ConfigFrameUtil
									.getFeauterNameFromXpath(resultDetailXpath),
							resultDetailXpath, false);
			List<MOType> childTypes = resultDetailType
					.getDirectChildrenMOType();
			List<DataTblColumn> columnList = new ArrayList<DataTblColumn>();
			// Candidate columns are generated for every direct child type of the result-detail
			// type, in child order.
			for (MOType childMO : childTypes) {
				columnList.addAll(guiService.genDataTblColums(childMO, null));
			}
			// A candidate is kept only when a child type declares an attribute at its xpath and
			// the result-detail config marks that xpath as shown. Kept columns stay in candidate
			// order.
			for (DataTblColumn dataTblColumn : columnList) {
				String xpath = dataTblColumn.getXpath();
				for (MOType childMO : childTypes) {
					if (childMO.getAttrType(xpath) != null
							&& resultDetail.isShowAttr(xpath)) {
						newColumnList.add(dataTblColumn);
					}
				}
			}
			pingTraceResultDetailData.setColumns(newColumnList);
		}
		return pingTraceResultDetailData;

	}

	/**
	 * 发送测试
	 *
	 * @param deviceForm  DeviceForm 设备
	 * @param featureForm FeatureForm 特性
	 * @param frameForm    FramForm 框
	 * @param rowKeysLstLst   List 关键字
	 * @param nodes       List 实体对象
	 * @param nodeLabels  各个节点的标签说明
	 * @param pingTraceName String pingTraceName
	 * @param mainKeyId String 编号数据（每一次测试都应该存在一个唯一的编号，用来作为前台测试时的数据关联关键参数）
	 * @return OperResult<PingTraceDataModel,ErrorTypeInfo>数据
	 */
	@Override
	public OperResult<PingTraceDataModel, ErrorTypeInfo> sendStartTest(
			DeviceForm deviceForm, FeatureForm featureForm,
			FrameForm frameForm, List<List<NodeContent>> rowKeysLstLst,
			List<NodeContent> nodes, List<NodeLabel> nodeLabels,
			String pingTraceName, String mainKeyId) {
		OperResult<PingTraceDataModel, ErrorTypeInfo> operResult = new OperResult<PingTraceDataModel, ErrorTypeInfo>();
		PingTraceDataModel pingTraceDataModel = pingTraceDataModelMap
				.get(mainKeyId);
		// configData is read before the try block so the error object and the failure log can
		// describe the operation even when the start fails.
		PingTraceConfigData configData = pingTraceDataModel.getConfigData();
		// 重新测试时清除数据
		if ("1".equals(pingTraceDataModel
				.getResultData().getStatus())) {
			// Status "1" means the previous run was stopped or finished, so a restart empties the
			// detail rows and sets the need-clear flag for this key.
			pingTraceDataModel.getResultDetailData().setRowDatas(
					new ArrayList<>());
			testParaUpdater.setNeedCearDetailByMainkey(mainKeyId);
		}
		// 环路检测：清空历史测试数据
		queryTestResultInfo.clearResultDetailRowData(mainKeyId);
		// 设置数据变量，主要是提供给testParaUpdater来做处理使用
		testParaUpdater.updateTestParaValues(nodes, mainKeyId);
		// Detail rows are cleared on every start, not only on restarts. The node values are passed
		// to the updater under this key before the start request is sent.
		try {
			pingTraceOperProcess.sendStartTest(deviceForm, featureForm,
					frameForm, pingTraceDataModel, rowKeysLstLst, nodes,
					nodeLabels, pingTraceName, mainKeyId);
			// On success the cached model itself is the return object.
			operResult.setReturnObj(pingTraceDataModel);
		} catch (QatOperException e) {
			// On failure the result carries the exception's code, message and parameters. A FAIL
			// operation log entry with that same code is written before returning, and no return
			// object is set.
			LOGGER.error("sendStartTest is error!", e);
			operResult.setResultType(OperResultType.OPER_NOK);
			ErrorTypeInfo errorTypeInfo = new ErrorTypeInfo();
			errorTypeInfo.setOperObject(pingTraceCommonProcess
					.getOperObj(configData));
			operResult.addError(e.getErrorCode(), errorTypeInfo,
					e.getInitMessage());
			operResult.setErrorParas(e.getErrorCode(), e.getErrorParas());
			operlogger.log(11544628L,
					"VMT", OperLogType.FAIL,
					pingTraceCommonProcess.getOperDesc(deviceForm, configData,
							nodes, e), e.getErrorCode());
			return operResult;
		}
		// The SUCCESS log entry, with code 0, is reached only when the start call returned without
		// an exception.
		operlogger.log(11544628L,
				"VMT", OperLogType.SUCCESS,
				pingTraceCommonProcess.getOperDesc(deviceForm, configData,
						nodes, null), 0);
		return operResult;
	}

	/**
	 * 停止测试
	 *
	 * @param deviceForm DeviceForm 设备
	 * @param featureForm FeatureForm 特性
	 * @param frameForm FramForm 框
	 * @param pingTraceName String pingTraceName
	 * @param mainKeyId String 编号数据（每一次测试都应该存在一个唯一的编号，用来作为前台测试时的数据关联关键参数）
	 * @return OperResult<PingTraceDataModel,ErrorTypeInfo>数据
	 */
	@Override
	public OperResult<PingTraceDataModel, ErrorTypeInfo> sendStopTest(
			DeviceForm deviceForm, FeatureForm featureForm,
			FrameForm frameForm, List<NodeContent> nodes,
			String pingTraceName, String mainKeyId) {
		LOGGER.info(
				"stop ping trace test,deviceForm is:{},featureForm is:{}",
				deviceForm, featureForm);
		// The right check runs before the model is looked up or any stop request is sent, using
		// the request's header token, the device address and the device id parsed as a decimal
		// int.
		PlatformCheckRightUtil.checkRight(
				JSONRPCContextHolder.getHeaderToken(), deviceForm
						.getDeviceIp(),
				Integer.parseInt(deviceForm.getDevId()),
				11544629, true);
		OperResult<PingTraceDataModel, ErrorTypeInfo> operResult = new OperResult<PingTraceDataModel, ErrorTypeInfo>();
		// 从制定的数据集中抽取对应的数据
		PingTraceDataModel pingTraceDataModel = pingTraceDataModelMap
				.get(mainKeyId);
		// As in sendStartTest, config data is taken up front so the error and log paths can use
		// it.
		PingTraceConfigData configData = pingTraceDataModel.getConfigData();
		try {
			// The status is set to "1" only after the stop request succeeds. queryTestResultInfo
			// treats that status as finished and sendStartTest treats it as a restart.
			pingTraceOperProcess.sendStopTest(deviceForm, featureForm,
					frameForm, pingTraceDataModel, pingTraceName, mainKeyId);
			// 测试结果设置为停止
			pingTraceDataModel.getResultData().setStatus("1");
		} catch (QatOperException e) {
			// Error handling mirrors sendStartTest, with error fields from the exception plus a
			// FAIL log entry. The status keeps its previous value, and no return object is set
			// here or on success.
			LOGGER.error("sendStopAndDelTest is error!", e);
			operResult.setResultType(OperResultType.OPER_NOK);
			ErrorTypeInfo errorTypeInfo = new ErrorTypeInfo();
			errorTypeInfo.setOperObject(pingTraceCommonProcess
					.getOperObj(configData));
			operResult.addError(e.getErrorCode(), errorTypeInfo,
					e.getInitMessage());
			operResult.setErrorParas(e.getErrorCode(), e.getErrorParas());
			operlogger.log(11544629L,
					"VMT", OperLogType.FAIL,
					pingTraceCommonProcess.getOperDesc(deviceForm, configData,
							nodes, e), e.getErrorCode());
			return operResult;
		}
		// The SUCCESS log entry, with code 0, follows a stop that raised no exception.
		operlogger.log(11544629L,
				"VMT", OperLogType.SUCCESS,
				pingTraceCommonProcess.getOperDesc(deviceForm, configData,
						nodes, null), 0);
		return operResult;
	}

	/**
	 * 清除测试结果
	 *
	 * @param deviceForm  DeviceForm 设备
	 * @param featureForm FeatureForm 特性
	 * @param framForm    FramForm 框
	 * @param pingTraceName String pingTraceName
	 * @param mainKeyId String 编号数据（每一次测试都应该存在一个唯一的编号，用来作为前台测试时的数据关联关键参数）
	 * @return OperResult<PingTraceDataModel,ErrorTypeInfo>数据
	 */
	@Override
	public OperResult<PingTraceDataModel, ErrorTypeInfo> sendClearTest(
			DeviceForm deviceForm, FeatureForm featureForm,
			FrameForm framForm, String pingTraceName, String mainKeyId,
			Integer remainTime) {
		OperResult<PingTraceDataModel, ErrorTypeInfo> operResult = new OperResult<PingTraceDataModel, ErrorTypeInfo>();
		// Clearing only drops the detail rows kept for this key. The other arguments are not used,
		// and the returned OperResult is a fresh one with nothing set on it.
		queryTestResultInfo.clearResultDetailRowData(mainKeyId);
		return operResult;
	}

	/**
	 * 参数另存为模板
	 *
	 * @param deviceForm  DeviceForm 设备
	 * @param featureForm FeatureForm 特性
	 * @param frameForm FramForm 框
	 * @param zoneInfo  另存为时候指定的分区信息
	 * @param viewLang 界面语言
	 * @param mainKeyId String 编号数据（每一次测试都应该存在一个唯一的编号，用来作为前台测试时的数据关联关键参数）
	 * @return OperResult<String,String>数据
	 */
	@Override
	public OperResult<String, String> saveAsTest(DeviceForm deviceForm,
			FeatureForm featureForm, FrameForm frameForm, ZoneInfo zoneInfo,
			String viewLang, String mainKeyId) {
		// Save-as is delegated entirely, passing the shared updater together with the key.
		return pingTraceSaveAsAction.saveAs(deviceForm, featureForm, frameForm,
				testParaUpdater, zoneInfo, viewLang, mainKeyId);
	}

	/**
	 * 通过ID获取ping-trace 所属的特性名称
	 *
	 * @param deviceType
	 *            String 设备型号
	 * @param version
	 *            String 版本号
	 * @param id
	 *            String ping-trace id
	 * @return OperResult<String,ErrorTypeInfo> 数据
	 */
	@Override
	public OperResult<String, ErrorTypeInfo> getPingTraceFeatureName(
			String deviceType, String version, String id) {
		OperResult<String, ErrorTypeInfo> operResult = new OperResult<String, ErrorTypeInfo>();
		// 从制定的数据集中抽取对应的数据
		PingTraceConfigData pingTraceConfigData = pingTraceConfigDataFactory
				.getPingTraceConfigData(deviceType, version, id);
		// An unknown id gives OPER_NOK with no return object.
		if (null == pingTraceConfigData) {
			LOGGER.error("pingTraceConfigData is null. id : {}", id);
			operResult.setResultType(OperResultType.OPER_NOK);
			return operResult;
		}
		String featureName = pingTraceConfigData.getFeatureName();
		// A config without a feature name is also OPER_NOK. Execution falls through, so the null
		// name is still set as the return object.
		if (null == featureName) {
			LOGGER.error("featureName is null. id : {}", id);
			operResult.setResultType(OperResultType.OPER_NOK);
		}

		operResult.setReturnObj(featureName);
		return operResult;
	}

	/**
	 * 设置operlogger
	 *
	 * @param operlogger
	 *            Operlogger
	 */
	public void setOperlogger(OperLogger operlogger) {
		// Collaborators are supplied only through setters and none has a default, so each must be
		// set before a method that uses it runs.
		this.operlogger = operlogger;
	}

	/**
	 * 设置配置数据来源类
	 *
	 * @param pingTraceConfigDataFactory
	 *            PingTraceConfigDataFactory
	 */
	public void setPingTraceConfigDataFactory(
			PingTraceConfigDataFactory pingTraceConfigDataFactory) {
		this.pingTraceConfigDataFactory = pingTraceConfigDataFactory;
	}

	/**
	 * 设置查询结果集
	 *
	 * @param queryTestResultInfo
	 *            queryTestResultInfo
	 */
	public void setQueryTestResultInfo(
			QueryTestResultInfo<LpdPingTraceDataModel> queryTestResultInfo) {
		this.queryTestResultInfo = queryTestResultInfo;
	}

	/**
	 * 设置生成gui的界面
	 *
	 * @param pingTraceGuiViewGenerator
	 *            pingTraceGuiViewGenerator
	 */
	public void setPingTraceGuiViewGenerator(
			PingTraceGuiViewGenerator pingTraceGuiViewGenerator) {
		this.pingTraceGuiViewGenerator = pingTraceGuiViewGenerator;
	}

	/**
	 * 设置ping-trace 的处理方法
	 *
	 * @param pingTraceOperProcess
	 *            pingTraceOperProcess
	 */
	public void setPingTraceOperProcess(
			PingTraceOperProcess pingTraceOperProcess) {
		this.pingTraceOperProcess = pingTraceOperProcess;
	}

	/**
	 * 设置Ping-Trace的处理类
	 *
	 * @param pingTraceCommonProcess
	 *            PingTraceCommonProcess
	 */
	public void setPingTraceCommonProcess(
			PingTraceCommonProcess pingTraceCommonProcess) {
		this.pingTraceCommonProcess = pingTraceCommonProcess;
	}

	/**
	 * 参数转储为模板操作类
	 *
	 * @param pingTraceSaveAsAction
	 *            另存为实现类
	 */
	public void setPingTraceSaveAsAction(
			PingTraceSaveAsAction pingTraceSaveAsAction) {
		this.pingTraceSaveAsAction = pingTraceSaveAsAction;
	}

	/**
	 * getterTestParaUpdater
	 *
	 * @return the testParaUpdater
	 */
	public TestParaUpdater getTestParaUpdater() {
		// The getter returns the same field that queryTestResultInfo and sendStartTest also use
		// directly, so every path works with one updater.
		return testParaUpdater;
	}

	/**
	 * @param testParaUpdater
	 *            the testParaUpdater to set
	 */
	public void setTestParaUpdater(TestParaUpdater testParaUpdater) {
		this.testParaUpdater = testParaUpdater;
	}

	/**
	 * @param guiService the guiService to set
	 */
	public void setGuiService(DataTblGuiService guiService) {
		// guiService is used only by genResultMiddleNodesData, to generate candidate table columns
		// for each child type.
		this.guiService = guiService;
	}
}
