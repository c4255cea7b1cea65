/*
 * Queries a device for the result of a ping or tracert test and turns it into table data stored on
 * a PingTraceDataModel. queryTestResultInfo builds one condition MO for the result object, with a
 * result-detail condition MO as its child, and fetches it with the executor that returns children.
 * It then fills the summary result and the detail rows, and passes parameters, result cells and
 * detail rows to a TestParaUpdater along the way. Detail rows already shown are kept per mainKeyId
 * in resultDetailRowDataMap, so repeated queries add only new rows. All collaborators come in
 * through setters and must be set before the first query.
 */
package com.huawei.vmf.qat.service.support.pingtrace;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.qat.autogui.guiservice.DataTblCell;
import com.huawei.vmf.qat.autogui.guiservice.DataTblColumn;
import com.huawei.vmf.qat.autogui.guiservice.DataTblGuiService;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.MessageUtil;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.rsp.OperErrorInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.RowData;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.domain.pingtrace.GuiData;
import com.huawei.vmf.qat.service.domain.pingtrace.KeyData;
import com.huawei.vmf.qat.service.domain.pingtrace.MainKeyData;
import com.huawei.vmf.qat.service.domain.pingtrace.PingTraceConfigData;
import com.huawei.vmf.qat.service.domain.pingtrace.PingTraceDataModel;
import com.huawei.vmf.qat.service.domain.pingtrace.PingTraceResultData;
import com.huawei.vmf.qat.service.domain.pingtrace.PingTraceResultDetailData;
import com.huawei.vmf.qat.service.domain.pingtrace.Result;
import com.huawei.vmf.qat.service.domain.pingtrace.ResultAttr;
import com.huawei.vmf.qat.service.domain.pingtrace.ResultDetail;
import com.huawei.vmf.qat.service.domain.pingtrace.ResultDetailAttr;
import com.huawei.vmf.qat.service.infomgr.SchemaInfoMgr;
import com.huawei.vmf.qat.service.support.GetExecutor;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 传输探测-tracert or ping - 获取测试结果
 */
public class QueryTestResultInfoImpl implements QueryTestResultInfo<PingTraceDataModel> {
	private static final Logger logger = LoggerFactory.getLogger(QueryTestResultInfoImpl.class);

	// 按 mainKeyId 保存结果详细信息表中每行 MO 对应的 RowData，内层 key 由 MO 的键属性值拼接而成
	private final Map<String, Map<String, RowData>> resultDetailRowDataMap = new HashMap<String, Map<String, RowData>>();

	// 构造查询使用的 MO
	private MOXMLBuilder moXMLBuilder;

	/**
	 * Resolves the MOType for the result and result-detail xpaths under a schema id built from the
	 * device and the feature name.
	 */
	private SchemaInfoMgr schemaInfoMgr;

	// 不返回孩子节点
	private GetExecutor getExecutor;

	// 返回孩子节点
	private GetExecutor getExecutorWithChildren;

	/**
	 * Builds table cells from a queried MO for a given list of columns.
	 */
	private DataTblGuiService guiService;

	/**
	 * Supplies the operation object reported when the device returns no result MO.
	 */
	private PingTraceCommonProcess pingTraceCommonProcess;

	// 用于更新测试参数和结果的关联接口
	private TestParaUpdater testParaUpdater;

	/**
	 * Synchronized because every query reads and writes resultDetailRowDataMap and calls the
	 * shared updater. The order matters: the result is set on the model before updateResult reads
	 * its cell map, and detail rows are built last from the same queried MO.
	 */
	@Override
	public synchronized void queryTestResultInfo(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
		PingTraceDataModel pingTraceDataModel) throws QatOperException {
		LightMO resultDetailConditionMo = buildResultDetailMo(deviceForm, pingTraceDataModel);

		// Passing true selects getExecutorWithChildren, because the detail rows come back as
		// children of the result MO.
		LightMO queryResultDetailMo = queryTestInfoMo(deviceForm, featureForm, pingTraceDataModel, resultDetailConditionMo,
			true);

		testParaUpdater.updatePingTraceNodeParas(
			pingTraceDataModel.getTestParmData().getTableRowsDataMap(),
			pingTraceDataModel.getTestParmData().getFeatureSequences(), 
			pingTraceDataModel.getMainKeyId());

		PingTraceResultData resultData = getResult(deviceForm, featureForm, pingTraceDataModel, queryResultDetailMo);

		pingTraceDataModel.setResultData(resultData);

		testParaUpdater.updateResult(resultData.getCellDataMap());

		PingTraceResultDetailData resultDetailData = getResultDetail(deviceForm, featureForm, pingTraceDataModel, 
			queryResultDetailMo);

		pingTraceDataModel.setResultDetailData(resultDetailData);

	}

	/**
	 * Sends a get for the result object and returns the first MO returned. A non-OK result throws
	 * the code, device message and object of the first error, or a generic error when there are
	 * none. An empty list throws a fixed error code with the object from pingTraceCommonProcess.
	 */
	private LightMO queryTestInfoMo(DeviceForm deviceForm, FeatureForm featureForm, PingTraceDataModel pingTraceDataModel,
		LightMO conditionMo, boolean isQueryChild) throws QatOperException {
		PingTraceConfigData pingTraceConfigData = pingTraceDataModel.getConfigData();
		GuiData guiData = pingTraceConfigData.getGuiData();
		Result result = guiData.getResult();

		String objXpath = result.getObjXpath();

		// The new FeatureForm keeps only the caller's domain and sets the result object xpath, so
		// the get targets the result object and not the caller's feature xpath.
		FeatureForm newFeatureForm = new FeatureForm();
		newFeatureForm.setDomain(featureForm.getDomain());
		newFeatureForm.setXpath(objXpath);

		DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm, newFeatureForm.getDomain());

		logger.info("start getExecutor.");

		GetExecutor tmpGetExecutor;

		if (isQueryChild) {
			tmpGetExecutor = getExecutorWithChildren;
		} else {
			tmpGetExecutor = getExecutor;
		}

		OperResult<List<LightMO>, String> operResult =tmpGetExecutor.commitGet(
			JSONRPCContextHolder.getHttpSessionId(), domainDeviceForm, newFeatureForm, conditionMo);

		logger.info("end getExecutor.");

		if (operResult.getResultType() != OperResultType.OPER_OK) {
			List<OperErrorInfo<String>> errors = operResult.getErrors();

			if (!CommonUtil.isEmpty(errors)) {
				// 取第一个
				OperErrorInfo<String> error = errors.iterator().next();

				throw new QatOperException(error.getErrorCode(), error.getNeErrorMsg(), error.getOperObj());
			} else {
				throw new QatOperException("commitGet error.");
			}
		}

		List<LightMO> mos = operResult.getReturnObj();

		if (CommonUtil.isEmpty(mos)) {
			String operObj = pingTraceCommonProcess.getOperObj(pingTraceConfigData);

			throw new QatOperException(1107525821, MessageUtil.getI18NError(
				1107525821), operObj);
		}

		// Any MOs after the first are ignored.
		return mos.iterator().next();
	}

	/**
	 * The result condition is built with isOnlyContainKey false, so it lists the result and status
	 * attributes as well as the keys.
	 */
	private LightMO buildResultDetailMo(DeviceForm deviceForm, PingTraceDataModel pingTraceDataModel) {
		LightMO resultConditionMo = buildResultConditionMo(deviceForm, pingTraceDataModel, false);

		LightMO resultDetailConditionMo = buildResultDetailConditionMo(deviceForm, pingTraceDataModel);

		resultConditionMo.addChild(resultDetailConditionMo);

		return resultConditionMo;
	}

	/**
	 * Creates an MO of the result type and sets each result attribute and the status attribute to
	 * an empty value. Key attributes are filled only when KeyData has an alias for the key xpath
	 * and the main key data holds a non-null value for that alias under the main key. Any other
	 * key stays unset in the condition.
	 */
	private LightMO buildResultConditionMo(DeviceForm deviceForm, PingTraceDataModel pingTraceDataModel, 
		boolean isOnlyContainKey) {
		PingTraceConfigData pingTraceConfigData = pingTraceDataModel.getConfigData();
		MainKeyData mainKeyData = pingTraceDataModel.getMainKeyData();
		GuiData guiData = pingTraceConfigData.getGuiData();
		Result result = guiData.getResult();

		String objXpath = result.getObjXpath();

		String featureName = ConfigFrameUtil.getFeauterNameFromXpath(objXpath);
		SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, featureName);
		MOType moType = schemaInfoMgr.getMOType(schemaId, objXpath, GUIType.QUERY);
		LightMO mo = moXMLBuilder.createMO(moType);

		if (!isOnlyContainKey) {
			// 不只查询 key 时，附带结果属性和状态属性
			List<ResultAttr> resultAttrs = result.getResultAttrs();

			for (ResultAttr resultAttr : resultAttrs) {
				String attrXpath = resultAttr.getAttrXpath();

				mo.setAttributeValue(attrXpath, "");
			}

			ResultAttr stausAttr = result.getStausAttr();

			if (null != stausAttr) {
				mo.setAttributeValue(stausAttr.getAttrXpath(), "");
			}
		}

		KeyData keyData = pingTraceConfigData.getKeyData();
		List<AttributeType> keyAttrs = moType.getKeyAttributeTypeList();

		for (AttributeType keyAttr : keyAttrs) {
			String xpath = keyAttr.getXPath();

			String aliasName = keyData.getAliasName(xpath);

			// A key with no alias cannot be matched to main key data, so it is left out of the
			// condition.
			if (null == aliasName) {
				continue;
			}

			String value = mainKeyData.getKeyValue(aliasName, keyData.getMainKey());

			if (null != value) {
				mo.setAttributeValue(xpath, value);				
			}
		}

		return mo;
	}

	/**
	 * Creates an MO of the result-detail type with every detail attribute set to an empty value.
	 * When a delete attribute is configured, it is set to "true" as part of the condition.
	 */
	private LightMO buildResultDetailConditionMo(DeviceForm deviceForm, PingTraceDataModel pingTraceDataModel) {
		PingTraceConfigData pingTraceConfigData = pingTraceDataModel.getConfigData();
		GuiData guiData = pingTraceConfigData.getGuiData();
		ResultDetail resultDetail = guiData.getResultDetail();

		String objXpath = resultDetail.getObjXpath();

		String featureName = ConfigFrameUtil.getFeauterNameFromXpath(objXpath);
		SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, featureName);
		MOType moType = schemaInfoMgr.getMOType(schemaId, objXpath, GUIType.QUERY);
		LightMO mo = moXMLBuilder.createMO(moType);

		List<ResultDetailAttr> resultDetailAttrs = resultDetail.getResultDetailAttrs();

		for (ResultDetailAttr resultDetailAttr : resultDetailAttrs) {
			String attrXpath = resultDetailAttr.getAttrXpath();

			mo.setAttributeValue(attrXpath, "");
		}

		ResultDetailAttr delAttr = resultDetail.getDeleteAttr();

		if (null != delAttr) {
			// 删除属性设为 true 作为查询条件
			mo.setAttributeValue(delAttr.getAttrXpath(), String.valueOf(Boolean.TRUE));
		}

		return mo;
	}

	/**
	 * 根据 mainKeyId 清除详细数据
	 * 
	 * @param mainKeyId
	 */
	@Override
	public void clearResultDetailRowData(String mainKeyId) {
		// After this, the next query for that mainKeyId numbers rows from 0 again and treats every
		// returned row as new.
		resultDetailRowDataMap.remove(mainKeyId);
	}

	/**
	 * Returns null for a null MO. When the MO has no children at the detail xpath, the model's
	 * detail data comes back with its previous rows untouched. Otherwise rowDatas holds only the
	 * rows added by this call, and each one is also remembered under its key string.
	 */
	private PingTraceResultDetailData getResultDetail(DeviceForm deviceForm, FeatureForm featureForm,
		PingTraceDataModel pingTraceDataModel, LightMO queryMo) {
		if (null == queryMo) {
			return null;
		}

		String mainKeyId = pingTraceDataModel.getMainKeyId();

		PingTraceConfigData pingTraceConfigData = pingTraceDataModel.getConfigData();
		PingTraceResultDetailData pingTraceResultDetailData = pingTraceDataModel.getResultDetailData();

		List<DataTblColumn> columns = pingTraceResultDetailData.getColumns();

		GuiData guiData = pingTraceConfigData.getGuiData();
		ResultDetail resultDetail = guiData.getResultDetail();
		String objXpath = resultDetail.getObjXpath();
		MOType moType = queryMo.getMOType();

		List<LightMO> moList = queryMo.getChildren(objXpath);

		if (!CollectionUtils.isEmpty(moList)) {
			List<RowData> rowDatas = new ArrayList<RowData>(moList.size());

			Map<String, RowData> resultDetailRowData = resultDetailRowDataMap.get(mainKeyId);

			if (null == resultDetailRowData) {
				resultDetailRowData = new HashMap<String, RowData>();
				resultDetailRowDataMap.put(mainKeyId, resultDetailRowData);
			}
			// New row IDs continue after the stored rows: with 3 rows already stored, the next new
			// rows get IDs "3" and "4".
			int startIndex = resultDetailRowData.size();// 每行记录的行 ID

			/**
			 * 判断是否为智能诊断，若是则需要重置主键递增值
			 */
			boolean isSmartTest = null != pingTraceDataModel.getMainKeyData()
					&& pingTraceDataModel.getMainKeyData().getMainKeyMap()
							.containsKey("/y1731/startSmartTest/testName");
			// The smart-test path in the main key map restarts numbering at 0, turns off skipping
			// of known rows, and flags the updater to clear details for this mainKeyId.
			if (isSmartTest) {
				startIndex = 0;
				testParaUpdater.setNeedCearDetailByMainkey(mainKeyId);
			}
			
			testParaUpdater.updateResultDetailParas(moList, columns, mainKeyId);

			for (LightMO resultDetailMo : moList) {
				String key = getKeyValue(resultDetailMo);

				// Outside smart tests, a row whose key is already stored for this mainKeyId is
				// skipped and does not consume a row ID.
				if (!isSmartTest && isContainResultDetailRowData(resultDetailMo, mainKeyId)) {
					// 已经存在直接跳过
					continue;
				}

				RowData rowData = new RowData();
				
				rowData.setRowID(String.valueOf(startIndex));
				startIndex++;

				List<DataTblCell> cells = guiService.genDataTblRow(deviceForm, featureForm, moType, columns,
					resultDetailMo);

				// Cells come back with the column xpath as their id. A matching column swaps it
				// for the column ID, and a cell with no match keeps its xpath.
				for (DataTblCell dataTblCell : cells) {
					for (DataTblColumn column : columns) {
						if (column.getXpath().equals(dataTblCell.getColumnId())) {
							dataTblCell.setColumnId(column.getColumnID());
						}
					}
				}

				rowData.setCells(cells);

				rowDatas.add(rowData);

				// Reusing a key overwrites the earlier entry, so during a smart test a repeated
				// key keeps only the latest row.
				resultDetailRowData.put(key, rowData);
			}

			// This replaces the rows held on the model with those added by this call, not with
			// every row stored for the mainKeyId.
			pingTraceResultDetailData.setRowDatas(rowDatas);
		}

		return pingTraceResultDetailData;
	}

	/**
	 * Returns false when nothing has been stored yet for the mainKeyId.
	 */
	private boolean isContainResultDetailRowData(LightMO mo, String mainKeyId) {
		String key = getKeyValue(mo);

		Map<String, RowData> resultDetailRowData = resultDetailRowDataMap.get(mainKeyId);

		return null != resultDetailRowData && resultDetailRowData.containsKey(key);
	}

	/**
	 * Each non-null key value is put in front of the string so far, followed by "_". Keys a then b
	 * with values "1" and "2" give "2_1_". An MO with no key values gives "".
	 */
	private String getKeyValue(LightMO mo) {
		String keyValue = "";

		List<AttributeType> keyAttrs = mo.getMOType().getKeyAttributeTypeList();

		for (AttributeType keyAttr : keyAttrs) {
			String vaule = mo.getAttributeValue(keyAttr.getXPath());

			if (null != vaule) {
				keyValue = vaule + "_" + keyValue;
			}
		}

		return keyValue;
	}

	/**
	 * Returns null for a null MO. With no status attribute configured, the status is "0" and no
	 * cells are built. Status "1" and fresh cells are set only when the MO's status value is one
	 * of the finished items. Otherwise the status is "0" and the cells from earlier calls stay in
	 * cellDataMap.
	 */
	private PingTraceResultData getResult(DeviceForm deviceForm, FeatureForm featureForm,
		PingTraceDataModel pingTraceDataModel, LightMO queryMo) {

		if (null == queryMo) {
			return null;
		}

		MOType moType = queryMo.getMOType();
		SchemaId id = moType.getSchema().getSchemaId();

		PingTraceConfigData pingTraceConfigData = pingTraceDataModel.getConfigData();
		PingTraceResultData pingTraceResultData = pingTraceDataModel.getResultData();

		Map<String, DataTblColumn> rowDataMap = pingTraceResultData.getRowDataMap();
		Map<String, DataTblCell> cellDataMap = pingTraceResultData.getCellDataMap();

		GuiData guiData = pingTraceConfigData.getGuiData();
		Result result = guiData.getResult();

		ResultAttr stausAttr = result.getStausAttr();

		if (null == stausAttr) {
			pingTraceResultData.setStatus("0");

			return pingTraceResultData;
		}

		// 状态值属于已完成项时表明已经测试完成，构造表格控件数据
		List<String> finishedItems = stausAttr.getFinishedItems();

		String attrXpath = stausAttr.getAttrXpath();

		String attrValue = queryMo.getAttributeValue(attrXpath);

		if (finishedItems.contains(attrValue)) {
			// The column order follows the iteration order of rowDataMap.
			List<DataTblColumn> columns = new ArrayList<DataTblColumn>(rowDataMap.entrySet().size());

			for (Map.Entry<String, DataTblColumn> entry : rowDataMap.entrySet()) {
				columns.add(entry.getValue());
			}

			pingTraceResultData.setStatus("1");

			List<DataTblCell> cells = guiService.genDataTblRow(deviceForm, featureForm, moType, columns, queryMo);

			DataTblColumn column = null;
			String xpath = null;

			for (DataTblCell dataTblCell : cells) {
				// Cells are stored by the id the GUI service gave them, and the same id is used to
				// look up their column in rowDataMap.
				cellDataMap.put(dataTblCell.getColumnId(), dataTblCell);

				column = rowDataMap.get(dataTblCell.getColumnId());

				if (column.isChoice()) {
					xpath = column.getComboItems().get(dataTblCell.getCellValue());
					// The message file name joins the device type, device version and feature
					// name: type T, version V and feature F give T_V_F.xml.
					String resFile = id.getDeviceType() + "_" + id.getDeviceVersion() + "_" + featureForm.getFeatureName();

					// 将实际的属性操作值转化为国际化的属性值
					String msg = MessageUtil.getI18NSchemaMsg(resFile + ".xml", xpath + "_d");

					dataTblCell.setCellValue(msg);
				}
			}
		} else {
			pingTraceResultData.setStatus("0");
		}

		return pingTraceResultData;
	}

	/**
	 * Synchronized on the same lock as queryTestResultInfo, so the updater cannot be replaced
	 * while a query is running.
	 */
	@Override
	public synchronized void setTestParaUpdater(TestParaUpdater testParaUpdater) {
		this.testParaUpdater = testParaUpdater;
	}

	public void setMoXMLBuilder(MOXMLBuilder moXMLBuilder) {
		this.moXMLBuilder = moXMLBuilder;
	}

	public void setSchemaInfoMgr(SchemaInfoMgr schemaInfoMgr) {
		this.schemaInfoMgr = schemaInfoMgr;
	}

	public void setGetExecutor(GetExecutor getExecutor) {
		this.getExecutor = getExecutor;
	}

	public void setGetExecutorWithChildren(GetExecutor getExecutorWithChildren) {
		this.getExecutorWithChildren = getExecutorWithChildren;
	}

	public void setGuiService(DataTblGuiService guiService) {
		this.guiService = guiService;
	}

	public void setPingTraceCommonProcess(PingTraceCommonProcess pingTraceCommonProcess) {
		this.pingTraceCommonProcess = pingTraceCommonProcess;
	}
}
