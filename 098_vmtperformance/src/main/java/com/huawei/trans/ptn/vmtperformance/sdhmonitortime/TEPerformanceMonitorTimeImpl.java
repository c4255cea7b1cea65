/*
 * Serves the performance monitor time pages: it reads performance data records from a device and
 * turns them into table rows, commits edited rows back to the device, and sends custom actions
 * built from rows. Reads go through getExecutor, either all rows at once (doQuery) or one row at a
 * time (doSplitQuery, doQueryByMethod), and constructNode turns each returned LightMO into a
 * NodeContent. Error codes for which PerformanceConst.isPassError is true do not count as
 * failures. Writes go through commitExecutor and are written to the operation log. Actions go
 * through batchProcessor or netconfActionService, depending on how many MOs the rows produce.
 * Every collaborator is injected through a setter and must be set before the operations run.
 */
package com.huawei.trans.ptn.vmtperformance.sdhmonitortime;

import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.PerformanceConst;
import com.huawei.trans.ptn.vmtperformance.impl.convert.InstanceConvert;
import com.huawei.trans.ptn.vmtperformance.impl.convert.ObjDescConvert;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.IndicatorData;
import com.huawei.trans.ptn.vmtperformance.impl.indicator.IndicatorParser;
import com.huawei.trans.ptn.vmtperformance.impl.indicator.IndicatorValueMgr;
import com.huawei.trans.ptn.vmtperformance.impl.instance.InstancePara;
import com.huawei.trans.ptn.vmtperformance.inf.TEPerformanceMonitorTimeInf;
import com.huawei.trans.ptn.vmtperformance.model.PerformData;
import com.huawei.vmf.common.schemaprocessor.infomodel.ActionType;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.common.schemaprocessor.infomodel.DomainLayerType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.common.schemaprocessor.infomodel.Type;
import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.log.RunLogger;
import com.huawei.vmf.qat.common.rsp.OperErrorInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.security.support.PrimaryDeviceHolder;
import com.huawei.vmf.qat.service.config.BatchProcessor;
import com.huawei.vmf.qat.service.domain.Attribute;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.ViewType;
import com.huawei.vmf.qat.service.domain.cache.TableId;
import com.huawei.vmf.qat.service.domain.datatable.DataTableModel;
import com.huawei.vmf.qat.service.domain.enumeration.NetConfOperType;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureOperInfo;
import com.huawei.vmf.qat.service.infomgr.SchemaInfoMgr;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;
import com.huawei.vmf.qat.service.support.CommitExecutor;
import com.huawei.vmf.qat.service.support.GetExecutor;
import com.huawei.vmf.qat.service.support.OperLoggerWritter;
import com.huawei.vmf.qat.service.support.RequestDataFactory;
import com.huawei.vmf.qat.service.support.netconfaction.NetconfActionService;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.service.util.MethodUtil;
import com.huawei.vmf.qat.service.util.Util;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

/**
 * 性能监视时间实现类
 * 
 */
public class TEPerformanceMonitorTimeImpl implements TEPerformanceMonitorTimeInf{
    
    private static final Logger logger = RunLogger.getRunLogger();
    
    /**
     * Writes an operation-log entry after every apply and action, whatever the outcome.
     */
    protected OperLoggerWritter operLoggerWritter;
    
    /**
     * Sends modifications, as one batch in doApply and through the executor's batch-execution call
     * in doApplyOneByOne.
     */
    private CommitExecutor commitExecutor;
    
    /**
     * Performs the device reads in doQuery and doQueryByMethod; doSplitQuery reaches it through
     * doQuery.
     */
    private GetExecutor getExecutor;
    
    /**
     * Turns a row into a request LightMO, and checks action attribute values in doAction.
     */
    private RequestDataFactory requestDataFactory;
    
    /**
     * doAction hands an action list to batchProcessor, with progress and cancel tracking, only
     * when it holds more MOs than this value, so two or more MOs with the value 1.
     */
    private int BATCH_LOWER_LIMIT = 1;
    
    /**
     * Keeps progress and cancel flags per TableId and sends multi-MO action lists.
     */
    private BatchProcessor batchProcessor;

    private GUIType guiType;
    
    /**
     * Creates the empty action MO for an action type; construtActionMOs then fills in its
     * attribute values.
     */
    private MOXMLBuilder moXMLBuilder;
    
    //用于获取MO类型
    private SchemaInfoMgr schemaInfoMgr;
    
    //Action下发服务
    private NetconfActionService netconfActionService;
    
    /**
     * Builds one query MO per row and sends them all in a single batchCommitGet. A failure with at
     * least one non-pass error returns the device's result type and errors and no rows. Otherwise,
     * including a non-OK result whose errors are all pass errors, the returned MOs become rows and
     * the result is OPER_OK. The device id must be a decimal string, or Integer.parseInt throws
     * NumberFormatException.
     */
    public OperResult<List<NodeContent>, String> doQuery(final DeviceForm deviceForm,

            final FeatureForm featureForm, final FrameForm frameForm,

            final List<NodeContent> nodeInfos)
    {
        //返回值
        OperResult<List<NodeContent>, String> operResult = new OperResult<List<NodeContent>, String>();
        //设备ID
        int neid = Integer.parseInt(deviceForm.getDevId());
        //构建SchemaID
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, featureForm);
        LightMO queryMO = null;
        //查询MO列表
        List<LightMO> queryMOList = new ArrayList<LightMO>(nodeInfos.size());
        //遍历所有的行，每行构造MO
        for (NodeContent node : nodeInfos)
        {
            //请求数据MO
            queryMO = requestDataFactory.composeMO(deviceForm, featureForm, schemaId, node, GUIType.QUERY);
            // When the row id maps to a method type of the MO type, the request carries that
            // method's name and the values read from this single row.
            ComplexType methodType = MethodUtil.getMethodType(node.getRowId(), queryMO.getMOType());
            if (null != methodType) {
                queryMO.setMethodName(methodType.getName());
                queryMO.setMethodInfoValues(MethodUtil.getMethodValues(Arrays.asList(node), methodType));
            }
            queryMOList.add(queryMO);
        }
        // One round trip for all rows. The browser id from the JSON-RPC context ties the request
        // to the caller's session.
        OperResult<List<LightMO>, String> queryResult = getExecutor.batchCommitGet(JSONRPCContextHolder.getBrowserId(),
                 deviceForm, featureForm, queryMOList);
        //获取错误数组的大小
        int length = queryResult.getErrors().size();
        //判断查询设备的结果
        if ((queryResult.getResultType() != OperResultType.OPER_OK) && (length > 0))
        {
            List<OperErrorInfo<String>> errors = new ArrayList<OperErrorInfo<String>>();
            for (int i = 0; i < length; i++)
            {
                int errorCode = queryResult.getErrors().get(i).getErrorCode();
                // Pass errors are dropped here, so a result whose errors are all pass errors
                // leaves this list empty and falls through to the success path.
                if (!PerformanceConst.isPassError(errorCode))
                {
                    errors.add(queryResult.getErrors().get(i));
                }
            }
            if (errors.size() > 0)
            {
                logger.info("query performance monitor status failed");
                operResult.setResultType(queryResult.getResultType());
                operResult.setErrors(queryResult.getErrors()); 
                return operResult;
           }
        }
        //查询成功，构造返回值
        List<LightMO> returnMOList = queryResult.getReturnObj();
        // constructNode gives an empty list when the executor returned no MO list.
        List<NodeContent> returnNode = constructNode(neid, returnMOList);
        operResult.setResultType(OperResultType.OPER_OK);
        operResult.setReturnObj(returnNode);
        return operResult;
    }
    
    /**
     * Queries row by row through doQuery so that one failing row does not stop the others. count
     * holds the number of rows that succeeded. All rows succeeding gives OPER_OK, none gives
     * OPER_NOK, and anything else gives OPER_POK: with 3 rows and one failure, count is 2 and the
     * result is OPER_POK. An empty input gives count 0 equal to size 0, so the first test matches
     * and the result is OPER_OK with an empty list.
     */
    public OperResult<List<NodeContent>, String> doSplitQuery(final DeviceForm deviceForm,

            final FeatureForm featureForm, final FrameForm frameForm,

            final List<NodeContent> nodeInfos)
    {
        //返回值
        OperResult<List<NodeContent>, String> operResult = new OperResult<List<NodeContent>, String>();
        //最终返回值
        List<NodeContent> returnMOList = new ArrayList<NodeContent>();
        int count = 0;
        //遍历所有的行，逐行查询
        for (NodeContent node : nodeInfos)
        {
            OperResult<List<NodeContent>, String> queryResult = this.doQuery(deviceForm, featureForm, frameForm, 
                    Arrays.asList(node));
            //获取错误数组的大小
            int length = queryResult.getErrors().size();
            //判断查询设备的结果
            if ((queryResult.getResultType() != OperResultType.OPER_OK) && (length > 0))
            {
                List<OperErrorInfo<String>> errors = new ArrayList<OperErrorInfo<String>>();
                for (int i = 0; i < length; i++)
                {
                    int errorCode = queryResult.getErrors().get(i).getErrorCode();
                    // doQuery has already reported OPER_OK for a row whose errors were all pass
                    // errors, so a row reaching this loop has at least one error that counts.
                    if (!PerformanceConst.isPassError(errorCode))
                    {
                        errors.add(queryResult.getErrors().get(i));
                    }
                }
                if (errors.size() > 0)
                {
                    logger.info("query performance monitor status failed");
                    operResult.setResultType(queryResult.getResultType());
                    operResult.setErrors(queryResult.getErrors());
                    // A failed row adds nothing to the result and is not counted, but the loop
                    // goes on to the next row.
                    continue;
                }
            }
            //查询成功，构造返回值
            if (queryResult.getReturnObj() != null)
            {
                returnMOList.addAll(queryResult.getReturnObj());
            }
            count++;
        }
        if (count == nodeInfos.size())
        {
            operResult.setResultType(OperResultType.OPER_OK);
        }
        else if (count == 0)
        {
            operResult.setResultType(OperResultType.OPER_NOK);
        }
        else
        {
            operResult.setResultType(OperResultType.OPER_POK);
        }
        operResult.setReturnObj(returnMOList);
        return operResult;
    }
    
    /**
     * Sends one batchCommitGet per row, gathers the raw MOs of the rows that succeeded, and
     * converts them in a single constructNode call at the end. It reports OK, NOK or POK from the
     * success count in the same way as doSplitQuery.
     */
    public OperResult<List<NodeContent>, String> doQueryByMethod(final DeviceForm deviceForm,

            final FeatureForm featureForm, final FrameForm frameForm,

            final List<NodeContent> nodeInfos)
    {
        //返回值
        OperResult<List<NodeContent>, String> operResult = new OperResult<List<NodeContent>, String>();
        //设备ID
        int neid = Integer.parseInt(deviceForm.getDevId());
        //构建SchemaID
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, featureForm);
        LightMO queryMO = null;
        //查询MO列表
        List<LightMO> queryMOList = new ArrayList<LightMO>(nodeInfos.size());
        //查询结果MO列表
        List<LightMO> returnMOList = new ArrayList<LightMO>();
        //遍历所有的行，每行构造MO，查询
        int count = 0;
        for (NodeContent node : nodeInfos)
        {
            // The one-element request list is reused for every row, so it is cleared first;
            // otherwise every earlier row would be sent again along with this one.
            queryMOList.clear();
            //请求数据MO
            queryMO = requestDataFactory.composeMO(deviceForm, featureForm, schemaId, node, GUIType.QUERY);
            ComplexType methodType = MethodUtil.getMethodType(node.getRowId(), queryMO.getMOType());
            if (null != methodType) {
                queryMO.setMethodName(methodType.getName());
                queryMO.setMethodInfoValues(MethodUtil.getMethodValues(Arrays.asList(node), methodType));
            }
            queryMOList.add(queryMO);
            OperResult<List<LightMO>, String> queryResult = getExecutor.batchCommitGet(JSONRPCContextHolder.getBrowserId(),
                     deviceForm, featureForm, queryMOList);
            //获取错误数组的大小
            int length = queryResult.getErrors().size();
            //判断查询设备的结果
            if ((queryResult.getResultType() != OperResultType.OPER_OK) && (length > 0))
            {
                List<OperErrorInfo<String>> errors = new ArrayList<OperErrorInfo<String>>();
                for (int i = 0; i < length; i++)
                {
                    int errorCode = queryResult.getErrors().get(i).getErrorCode();
                    if (!PerformanceConst.isPassError(errorCode))
                    {
                        errors.add(queryResult.getErrors().get(i));
                    }
                }
                if (errors.size() > 0)
                {
                    logger.info("query performance monitor status failed");
                    operResult.setResultType(queryResult.getResultType());
                    operResult.setErrors(queryResult.getErrors());
                    continue;
               }
            }
            //查询成功，记录结果
            count++;
            // Only successful rows reach this line, so rows that failed add no MOs to the final
            // conversion.
            returnMOList.addAll(queryResult.getReturnObj());
        }
        //构造返回值
        List<NodeContent> returnNode = constructNode(neid, returnMOList);
        if (count == nodeInfos.size())
        {
            operResult.setResultType(OperResultType.OPER_OK);
        }
        else if (count == 0)
        {
            operResult.setResultType(OperResultType.OPER_NOK);
        }
        else
        {
            operResult.setResultType(OperResultType.OPER_POK);
        }
        operResult.setReturnObj(returnNode);
        return operResult;
    }
    
    /**
     * 
     * 根据MO构造前台列表内容
     * @param neid 设备ID
     * @param mos LightMO列表
     * @return List<NodeContent>
     */
    private List<NodeContent> constructNode(int neid, List<LightMO> mos)
    {
        Map<String, String> attributeMap = null;
        List<Attribute> attributes = null;
        Attribute attribute = null;
        NodeContent node = null;
        MOType moType = null;
        AttributeType attrType = null;
        String value = "";
        // A null MO list gives an empty row list instead of an exception.
        if (mos == null)
        {
            return new ArrayList<NodeContent>(0);
        }
        List<NodeContent> nodeList = new ArrayList<NodeContent>(mos.size());
        // Declared outside the loop. An MO whose type name is neither historyData nor currentData
        // keeps the short name set for the previous MO, or the empty string if it is the first.
        String indicatorShortName = "";
        for (LightMO mo : mos)
        {
            moType = mo.getMOType();
            attributeMap = mo.getAttributes();
            attributes = new ArrayList<Attribute>(attributeMap.keySet().size());
            // The raw short name is read from a different attribute path for each of the two MO
            // types and always becomes the first column, under /nms/indicatorName.
            if ("historyData".equals(moType.getName()))
            {
                indicatorShortName = mo.getAttributeValue("/pm/historyDatas/historyData/indicatorName");
            }
            else if ("currentData".equals(moType.getName()))
            {
                indicatorShortName = mo.getAttributeValue("/pm/currentDatas/currentData/indicatorName");
            }
            //首列为指标短名称
            attribute = new Attribute();
            attribute.setRowId("/nms/indicatorName");
            attribute.setValue(indicatorShortName);
            attributes.add(attribute);
            String indicatorName = "";
            String instanceTypeName = "";
            String instanceName = "";
            for (String xpath : attributeMap.keySet())
            {
                attrType = moType.getAttrType(xpath);
                // Choice attributes are shown with their type name in front: a type name T and a
                // stored value v give "/T/v".
                if (attrType.isChoice())
                {
                    value = "/" + attrType.getTypeName() + "/" + attributeMap.get(xpath);
                }
                else
                {
                    value = attributeMap.get(xpath);
                }
                // The raw short name is kept in indicatorName for later lookups, while the shown
                // value becomes the description, with the unit in brackets when there is one:
                // description X and unit ms give "X(ms)".
                if (xpath.endsWith("indicatorName"))
                {
                    //记录指标短名
                    indicatorName = value;
                    //指标短名转换为描述
                    String indicatorDesc = IndicatorParser.getIndicatorDesc(value);
                    String indicatorUnitName = IndicatorParser.getIndicatorUnitName(value);
                    // A unit made only of spaces counts as no unit, so the description is shown
                    // alone.
                    if (!indicatorUnitName.trim().isEmpty())
                    {
                        value = indicatorDesc + "(" + indicatorUnitName + ")";
                    }
                    else
                    {
                        value = indicatorDesc;
                    }
                }
                // Matching is by suffix, so the value captured is the one after any choice prefix.
                // If several xpaths share a suffix, the last one in key-set order wins.
                if (xpath.endsWith("instanceTypeName"))
                {
                    instanceTypeName = value;
                }
                if (xpath.endsWith("instanceName"))
                {
                    instanceName = value;
                }
                attribute = new Attribute();
                attribute.setRowId(xpath);
                attribute.setValue(value);
                attributes.add(attribute);
            }
            // 单独处理值，用于显示
            for (Attribute attr : attributes) {
                if (IndicatorParser.isDataValue(attr.getRowId())) {
                    if (!instanceTypeName.equals("") ) {
                       attr.setValue(IndicatorValueMgr.encodeAll(instanceTypeName, indicatorName, attr.getValue()));
                    }
                }
            }
            // The object-description column is added only when the instance type, instance name
            // and indicator name are all known. Otherwise the row is kept without it.
            if (!instanceTypeName.equals("") && !instanceName.equals("")
                    && !indicatorName.equals(""))
            {
                try
                {                    
                    // The record goes through InstanceConvert.decode and then
                    // ObjDescConvert.encode. An empty description, or an exception from either
                    // step, makes continue drop the whole MO from the output.
                    PerformData data = new PerformData(neid,
                                            instanceTypeName,
                                            instanceName,
                                            indicatorName);
                    //转换出实例参数
                    InstancePara para = InstanceConvert.decode(data);
                    //编码对象描述
                    String objDesc = ObjDescConvert.encode(para);
                    if ("".equals(objDesc))
                    {
                        //对象描述为空的数据不显示
                        continue;
                    }
                    String xpath = "/pm/objDesc";
                    attribute = new Attribute();
                    attribute.setRowId(xpath);
                    attribute.setValue(objDesc);
                    attributes.add(attribute);
                }
                catch(Exception ex)
                {
                    continue;
                }
            }
            // Only the two instance types rmonsdh_path and interface get a /pm/count column,
            // holding the indicator's getIsCount value as a decimal string. The column is left out
            // when no indicator data matches the name.
            if (instanceTypeName.equals("rmonsdh_path") || 
                    instanceTypeName.equals("interface"))
            {
                IndicatorData indData = IndicatorParser.getIndicatorDataByName(instanceTypeName, indicatorName);
                if (indData != null)
                {
                    String xpath = "/pm/count";
                    attribute = new Attribute();
                    attribute.setRowId(xpath);
                    attribute.setValue(Integer.toString(indData.getIsCount()));
                    attributes.add(attribute);
                }
            }
            // The row id of each node is the xpath of its MO type.
            node = new NodeContent(mo.getMOType().getXPath(), "", attributes);
            nodeList.add(node);
        }
        return nodeList;
    }
    
    /**
     * Builds one MO per row and commits them all in a single batchCommit. It writes an
     * operation-log entry with the executor's result type and errors, then returns the executor's
     * result object itself.
     */
    @Override
    public OperResult<DataTableModel, ErrorTypeInfo> doApply(DeviceForm deviceForm, FeatureForm featureForm,
            FrameForm frameForm, List<NodeContent> nodeInfos) {
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, featureForm);
        LightMO modifyMO = null;
        List<LightMO> modifyMOList = new ArrayList<LightMO>(nodeInfos.size());
        for (NodeContent node : nodeInfos) {
            modifyMO = requestDataFactory.composeMO(deviceForm, featureForm, schemaId, node, GUIType.QUERY);
            modifyMOList.add(modifyMO);
        }
        OperResult<DataTableModel, ErrorTypeInfo> operResult = commitExecutor.batchCommit(
                JSONRPCContextHolder.getBrowserId(), deviceForm, featureForm, modifyMOList);
        // 获取错误数组的大小
        int length = operResult.getErrors().size();
        // 判断下发结果
        if ((operResult.getResultType() != OperResultType.OPER_OK) && (length > 0)) {
            List<OperErrorInfo<ErrorTypeInfo>> errors = new ArrayList<OperErrorInfo<ErrorTypeInfo>>();
            for (int i = 0; i < length; i++) {
                int errorCode = operResult.getErrors().get(i).getErrorCode();
                if (!PerformanceConst.isPassError(errorCode)) {
                    errors.add(operResult.getErrors().get(i));
                }
            }
            if (errors.size() > 0) {
                logger.info("query performance monitor status failed");
                operResult.setResultType(operResult.getResultType());
                operResult.setErrors(operResult.getErrors());
            }
        }
        // The entry is written on success and on failure alike, under the fixed command code given
        // here.
        operLoggerWritter.writeOperlogger(modifyMOList, featureForm.getXpath(), deviceForm.getDeviceIp(),
                "", null, operResult.getResultType(), 11544600L, operResult.getErrors());
        return operResult;
    }
    
    /**
     * The same steps as doApply, except that the MOs are sent through
     * commitExecutor.batchCommitByExcuteBatch.
     */
    @Override
    public OperResult<DataTableModel, ErrorTypeInfo> doApplyOneByOne(DeviceForm deviceForm, FeatureForm featureForm,
            FrameForm frameForm, List<NodeContent> nodeInfos) {
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, featureForm);
        LightMO modifyMO = null;
        List<LightMO> modifyMOList = new ArrayList<LightMO>(nodeInfos.size());
        for (NodeContent node : nodeInfos) {
            modifyMO = requestDataFactory.composeMO(deviceForm, featureForm, schemaId, node, GUIType.QUERY);
            modifyMOList.add(modifyMO);
        }
        OperResult<DataTableModel, ErrorTypeInfo> operResult = commitExecutor.batchCommitByExcuteBatch(
                JSONRPCContextHolder.getBrowserId(), deviceForm, featureForm, modifyMOList);
        // 获取错误数组的大小
        int length = operResult.getErrors().size();
        // 判断下发结果
        if ((operResult.getResultType() != OperResultType.OPER_OK) && (length > 0)) {
            List<OperErrorInfo<ErrorTypeInfo>> errors = new ArrayList<OperErrorInfo<ErrorTypeInfo>>();
            for (int i = 0; i < length; i++) {
                int errorCode = operResult.getErrors().get(i).getErrorCode();
                if (!PerformanceConst.isPassError(errorCode)) {
                    errors.add(operResult.getErrors().get(i));
                }
            }
            if (errors.size() > 0) {
                logger.info("query performance monitor status failed");
                operResult.setResultType(operResult.getResultType());
                operResult.setErrors(operResult.getErrors());
            }
        }
        operLoggerWritter.writeOperlogger(modifyMOList, featureForm.getXpath(), deviceForm.getDeviceIp(),
                "", null, operResult.getResultType(), 11544600L, operResult.getErrors());
        return operResult;
    }
    
    /**
     * 
     * 下发自定义Action接口
     * @param deviceForm DeviceForm
     * @param featureForm FeatureForm
     * @param frameForm FrameForm
     * @param nodeInfos List<NodeContent>
     * @return OperResult<String,String>
     */
    @Override
    public OperResult<String, String> doAction(final DeviceForm deviceForm,

            final FeatureForm featureForm, final FrameForm frameForm,

            final List<NodeContent> nodeInfos)
    {
        // The device IP and id are stored in PrimaryDeviceHolder before any MO is built or sent.
        PrimaryDeviceHolder.setDeviceIp(deviceForm.getDeviceIp());
        PrimaryDeviceHolder.setDeviceId(deviceForm.getDevId());
        // The fixed command code passed to the batch processor and to the single-action call. The
        // operation-log entry below uses a separate code.
        long cmdCode = 11544659L;
        
        List<LightMO> actionMOList = null;
        // If no MO type or action type is found for a row, the method returns OPER_NOK with no
        // error entries and sends nothing.
        try {
            actionMOList = this.construtActionMOs(nodeInfos, deviceForm, featureForm);
        } catch (QatOperException e) {
            logger.error("construct UserMO error. deviceForm=" + deviceForm, e);
            OperResult<String, String> tmpOperResult = new OperResult<String, String>();
            tmpOperResult.setResultType(OperResultType.OPER_NOK);
            return tmpOperResult;
        }
        int batchNumber = actionMOList.size();
        OperResult<String, String> operResult = new OperResult<String, String>();

        // The domain-specific device form is used for progress tracking, the operation info and
        // sending. The caller's form is still used to build the MOs and to give the operation-log
        // IP.
        DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm, featureForm.getDomain());
        
        String officeName = domainDeviceForm.getOfficeName();
        String devId = domainDeviceForm.getDevId();
        // 设置批处理初始progress
        if (BATCH_LOWER_LIMIT < batchNumber)
        {
            // Progress and cancel state are stored under a TableId made from the session, device
            // and feature, so batchProcessor can track this run. The device id must parse as an
            // integer, or Integer.valueOf throws.
            TableId currentTableId = new TableId(JSONRPCContextHolder.getBrowserId(), officeName,
                                                 domainDeviceForm.getDeviceIp(), Integer.valueOf(devId),
                                                 domainDeviceForm.getVrId(), featureForm.getFeatureName(),
                                                 frameForm.isWorkspace(), domainDeviceForm.getType().name(),
                                                 featureForm.getXpath(), null, null, featureForm.getKeyrefXpath(),
                                                 featureForm.getTabId(),
                                                 ViewType.valueOf(domainDeviceForm.getViewType()),
                                                 domainDeviceForm.getE2eViewId());
            batchProcessor.saveProgressInfo(currentTableId, "0");
            // 将取消标识放入内存中,初始取消标识为false
            batchProcessor.saveIsCancleFlag2Map(currentTableId, false);
        }
        
        // 校验属性值返回结果
        OperResult<DataTableModel, ErrorTypeInfo> verifyResult = new OperResult<DataTableModel, ErrorTypeInfo>();
        // 对请求参数进行属性合法性验证
        this.getRequestDataFactory().verifyMOsAttributeValue(verifyResult, actionMOList);
        
        // This is built before the verification check because the error text for a failed check
        // needs it.
        FeatureOperInfo featureOperInfo = this.getFeatureOperInfo(domainDeviceForm, featureForm);
        // 属性值校验失败直接返回
        if (OperResultType.OPER_NOK == verifyResult.getResultType()) {
            operResult.setResultType(OperResultType.OPER_NOK);
            // The error text describes only the first MO and uses only the first verification
            // error's code, escaped for XML.
            String objString = Util.escapeXml(Util.getOperObjectInfo(actionMOList.get(0), featureOperInfo, true));
            operResult.addError(verifyResult.getErrors().get(0).getErrorCode(), objString);
            return operResult;
        }
        // Two or more MOs go through the batch processor and exactly one goes as a single NETCONF
        // action. With none, nothing is sent and operResult keeps the state it had when created.
        if (BATCH_LOWER_LIMIT < batchNumber) {
            operResult = batchProcessor.sendBatchXmlCmd(NetConfOperType.EXECUTE_ACTION,
                                                               featureOperInfo,
                                                               actionMOList,
                                                               cmdCode, 1107525730, domainDeviceForm,
                                                               featureForm);
        } else if (!actionMOList.isEmpty()) {
            operResult = netconfActionService.sendActionXmlCmd(JSONRPCContextHolder.getBrowserId(), domainDeviceForm, featureForm,
                    actionMOList.get(0), actionMOList.get(0).getMOType(), cmdCode, true);
        } else {
            logger.debug("sendActionCmd actionMOs size is 0!");
        }
        
        operLoggerWritter.writeOperlogger(actionMOList, featureForm.getXpath(), deviceForm.getDeviceIp(), "", null,
                operResult.getResultType(), 11544663L, operResult.getErrors());
        // 过滤掉错误码3885
        List<OperErrorInfo<String>> errors = operResult.getErrors();
        List<OperErrorInfo<String>> retErrors = new ArrayList<OperErrorInfo<String>>();
        // Errors with code 3885 are removed from what the caller sees.
        if (!errors.isEmpty())
        {
            for (OperErrorInfo<String> error : errors)
            {
                if (3885 != error.getErrorCode())
                {
                    retErrors.add(error);
                }
            }
        }

        operResult.setErrors(retErrors);
        // If no errors remain the result becomes OPER_OK, whatever the device reported: a NOK
        // whose only error was 3885 ends as OPER_OK with no errors.
        if (0 == operResult.getErrors().size())
        {
            operResult.setResultType(OperResultType.OPER_OK);
        }
        return operResult;
    }
    
    /**
     * 
     * 构建Action的请求参数
     * @param nodeContents List<NodeContent>
     * @param deviceForm DeviceForm
     * @param featureForm FeatureForm
     * @throws QatOperException MO类型或Action类型获取失败
     * @return List<LightMO>
     */
    private List<LightMO> construtActionMOs(final List<NodeContent> nodeContents, 
            final DeviceForm deviceForm, final FeatureForm featureForm) throws QatOperException {
        // 要返回的MO类List对象
        List<LightMO> actionMOList = new ArrayList<LightMO>(nodeContents.size()); 
        //利用Schema和deviceForm去构建Action参数
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, featureForm.getFeatureName());
        // 构建Action请求参数
        for (NodeContent node : nodeContents)
        {
            //获取行对应的MO类型
            String xpath = node.getRowId();
            // The MO type is looked up at the LR layer for the MODIFY GUI type. A row whose xpath
            // has no MO type aborts the whole build with QatOperException.
            MOType moType = schemaInfoMgr.getMOType(schemaId, 
                    new DevInstanceLayerInfo(deviceForm, DomainLayerType.LR), 
                    xpath, GUIType.MODIFY);
            if (null == moType) { // 如果获取到为空，抛出异常
                throw new QatOperException("MoType is null.");
            }
            // 给ACTION参数赋值
            boolean isGetActionXpath = false; 
            LightMO actionMO = null;
            for (Attribute attribute : node.getAttributes()) {
                String attrXpath = attribute.getRowId();
                Type actionType = null;
                // The action type is resolved once per row, from the parent path of the first
                // attribute: "/a/b/c" gives "/a/b". All later attributes of the row are set on
                // that same MO. An attribute xpath with no "/" makes substring throw.
                if (!isGetActionXpath) {
                    // 取属性xpath的父路径作为Action对象路径
                    String actionObjXpath = attrXpath.substring(0, attrXpath.lastIndexOf("/"));
                    actionType = moType.getAction(actionObjXpath, ActionType.ACTION);
                    if (null == actionType) { // 如果获取到为空，抛出异常
                        throw new QatOperException("userpwdModifyActionMoType is null.");
                    }
                    isGetActionXpath = true;
                    actionMO = moXMLBuilder.createMO(actionType);
                }
                if (null != actionMO) {
                    actionMO.setAttributeValue(attrXpath, attribute.getValue());
                }
            } 
            // A row with no attributes never creates an MO, so null is added for it.
            actionMOList.add(actionMO);
        }
        return actionMOList;
    }
    
    /**
     * 获取特性操作信息对象
     *
     * @param deviceForm
     *            DeviceForm
     * @param featureForm
     *            FeatureForm
     * @return FeatureOperInfo
     */
    private FeatureOperInfo getFeatureOperInfo(final DeviceForm deviceForm, final FeatureForm featureForm)
    {
        String featureName = featureForm.getFeatureName();
        String deviceIP = deviceForm.getDeviceIp();
        String xPath = featureForm.getXpath();
        DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm, featureForm.getDomain());
        String neName = domainDeviceForm.getType().name();
        String sessionId = JSONRPCContextHolder.getBrowserId();
        // Combines the caller's device IP and numeric id with the type name and VR id of the
        // domain-specific form, the session id and the feature's name and xpath.
        FeatureOperInfo featureOperInfo = new FeatureOperInfo(sessionId, deviceIP,
                Integer.valueOf(deviceForm.getDevId()), neName, domainDeviceForm.getVrId(), "false", featureName,
                xPath);
        return featureOperInfo;
    }
    
    /**
     * The accessors below are how the collaborators are injected. The operations above read the
     * fields directly and assume they are set.
     */
    public OperLoggerWritter getOperLoggerWritter()
    {
        return operLoggerWritter;
    }

    public void setOperLoggerWritter(OperLoggerWritter operLoggerWritter)
    {
        this.operLoggerWritter = operLoggerWritter;
    }

    public CommitExecutor getCommitExecutor()
    {
        return commitExecutor;
    }

    public void setCommitExecutor(CommitExecutor commitExecutor)
    {
        this.commitExecutor = commitExecutor;
    }

    public GetExecutor getGetExecutor()
    {
        return getExecutor;
    }

    public void setGetExecutor(GetExecutor getExecutor)
    {
        this.getExecutor = getExecutor;
    }

    public RequestDataFactory getRequestDataFactory()
    {
        return requestDataFactory;
    }

    public void setRequestDataFactory(RequestDataFactory requestDataFactory)
    {
        this.requestDataFactory = requestDataFactory;
    }

    public BatchProcessor getBatchProcessor()
    {
        return batchProcessor;
    }

    public void setBatchProcessor(BatchProcessor batchProcessor)
    {
        this.batchProcessor = batchProcessor;
    }

    public GUIType getGuiType()
    {
        return guiType;
    }

    public void setGuiType(GUIType guiType)
    {
        this.guiType = guiType;
    }

    /**
     * Only construtActionMOs uses this builder.
     */
    public MOXMLBuilder getMoXMLBuilder() {
        return moXMLBuilder;
    }

    public void setMoXMLBuilder(MOXMLBuilder moXMLBuilder) {
        this.moXMLBuilder = moXMLBuilder;
    }

    /**
     * Only construtActionMOs uses this manager, to look up the MO type of each row.
     */
    public SchemaInfoMgr getSchemaInfoMgr() {
        return schemaInfoMgr;
    }

    public void setSchemaInfoMgr(SchemaInfoMgr schemaInfoMgr) {
        this.schemaInfoMgr = schemaInfoMgr;
    }

    /**
     * Only doAction uses this service, when exactly one action MO is sent.
     */
    public NetconfActionService getNetconfActionService() {
        return netconfActionService;
    }

    public void setNetconfActionService(NetconfActionService netconfActionService) {
        this.netconfActionService = netconfActionService;
    }    
}
