/*
 * Queries the performance indicators a TE device supports and groups them by instance type.
 * queryIndicators hands the requested nodes to doQuery, which turns each node into a query MO and
 * sends all of them in one batch get. It then reads the instance type and indicator name from
 * every returned MO, resolves each pair to an IndicatorData through IndicatorParser, files it
 * under its type and sorts each group. The GetExecutor and RequestDataFactory fields are injected
 * through setters and must be set before the first query.
 */
package com.huawei.trans.ptn.vmtperformance.common;

import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.IndicatorData;
import com.huawei.trans.ptn.vmtperformance.impl.indicator.IndicatorParser;
import com.huawei.trans.ptn.vmtperformance.inf.TEPfIndicatorMgrInf;
import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.log.RunLogger;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.support.GetExecutor;
import com.huawei.vmf.qat.service.support.RequestDataFactory;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.service.util.MethodUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

/**
 * TE性能指标管理
 * 
 */
public class TEPfIndicatorMgr implements TEPfIndicatorMgrInf {
    private static final Logger logger = RunLogger.getRunLogger();

    /** 实例名称指标数xpath */
    private static final String ATTR_XPATH_INSTANCETYPE = "/pm/indicators/indicator/instanceTypeName";

    /** 性能名称指标xpath */
    private static final String ATTR_XPATH_INDICATORNAME = "/pm/indicators/indicator/indicatorName";

    /** 查询的当前数据的指标名称 */
    private static final String ATTR_XPATH_CUR_INDICATORNAME = "/pm/currentDatas/currentData/indicatorName";

    /** 查询的历史数据的指标名称 */
    private static final String ATTR_XPATH_HIS_INDICATORNAME = "/pm/historyDatas/historyData/indicatorName";
    
    /**查询指标名称的xpath列表*/
    public static final List<String> indicatorNameList = new ArrayList<String>();
    
    /**
     * Fills the shared list once, at class load, with the current-data xpath first and the
     * history-data xpath second.
     */
    static
    {
        indicatorNameList.add(ATTR_XPATH_CUR_INDICATORNAME);
        indicatorNameList.add(ATTR_XPATH_HIS_INDICATORNAME);
    }

    /**
     * Sends the batched query in doQuery; it must be set through setGetExecutor before any query
     * runs.
     */
    private GetExecutor getExecutor;

    /**
     * Builds one query MO per requested node in doQuery; it must be set before any query runs.
     */
    private RequestDataFactory requestDataFactory;

    /**
     * 查询TE设备所有的性能指标
     * @param deviceForm 设备
     * @param featureForm 特性
     * @param frameForm 框架
     * @param nodeInfos 查询的节点
     * @return 查询到的性能指标
     */
    @Override
    public  OperResult<Map<String, List<IndicatorData>>, String> queryIndicators(DeviceForm deviceForm,
            FeatureForm featureForm, FrameForm frameForm, List<NodeContent> nodeInfos)
    {
        OperResult<Map<String, List<IndicatorData>>, String> operResult = new OperResult<Map<String, List<IndicatorData>>, String>();

        // 参数校验
        if(nodeInfos == null || nodeInfos.isEmpty())
        {
            logger.info("query performance monitor status failed");
            // With no nodes to query the result is OK but no return object is set, so callers must
            // be ready for a missing map rather than an empty one.
            operResult.setResultType(OperResultType.OPER_OK);
            return operResult;
        }

        Map<String, List<IndicatorData>> resultMap = new HashMap<String, List<IndicatorData>>();

        // 查询数据
        OperResult<List<LightMO>, String> queryResult = doQuery(deviceForm, featureForm, frameForm, nodeInfos);
        if(queryResult.getResultType() != OperResultType.OPER_OK)
        {
            // 如果管情状态查询失败（未知错误）
            logger.error("PFM | TEPfIndicatorMgr::queryIndicators | query performance monitor status failed");
            // A failed batch get passes its result type and errors straight through, and the
            // return object stays unset.
            operResult.setResultType(queryResult.getResultType());
            operResult.setErrors(queryResult.getErrors());
            return operResult;
        }
        
        //生成返回值
        List<LightMO> returnNodeList = (List<LightMO>)queryResult.getReturnObj();
        IndicatorData pfIndicatorData = null;
        String attrValue = "";
        List<IndicatorData> pfIndicatorList = null;
        // One list is created per instance type and stored under that type; each MO's indicator
        // lands in the list of its own instance type.
        for(LightMO mo : returnNodeList)
        {
            // Example: returned MOs (A,x), (A,y), (B,z) give A -> [x, y] and B -> [z] before
            // sorting, provided each name parses.
            attrValue = mo.getAttributeValue(ATTR_XPATH_INSTANCETYPE);
            pfIndicatorList = resultMap.get(attrValue);
            if (pfIndicatorList == null)
            {
                pfIndicatorList = new ArrayList<IndicatorData>();
                resultMap.put(attrValue, pfIndicatorList);
            }
            String indicatorName = mo.getAttributeValue(ATTR_XPATH_INDICATORNAME);
            // A name that does not parse is logged and skipped, but the list for its type was
            // already created, so a type can map to an empty list.
            pfIndicatorData = IndicatorParser.getIndicatorDataByName(attrValue,indicatorName);
            if (pfIndicatorData == null)
            {
                logger.error("PFM | TEPfIndicatorMgr::queryIndicators | " + indicatorName
                        + "is not be parsed!");
                continue;
            }
            pfIndicatorList.add(pfIndicatorData);
        }
        //前端按名称排序
        if (pfIndicatorList != null)
        {
            // Relies on IndicatorData being Comparable; sorts each list in place, which are the
            // lists already held in resultMap.
            for (List<IndicatorData> indicatorList : resultMap.values())
            {
                Collections.sort(indicatorList);
            }
        }
                
        // The map is empty when the batch returned no MOs.
        operResult.setResultType(OperResultType.OPER_OK);
        operResult.setReturnObj(resultMap);
        return operResult;
    }

    /**
     * 查询性能指标
     * @param deviceForm 设备
     * @param featureForm 特性
     * @param frameForm 框架
     * @param nodeInfos 查询的节点
     * @return API请求结果
     */
    private OperResult<List<LightMO>, String> doQuery(DeviceForm deviceForm, FeatureForm featureForm,
            FrameForm frameForm, List<NodeContent> nodeInfos)
    {
        // 转换Schema ID
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, featureForm);

        LightMO queryMO = null;
        // Presized to the node count; holds one query MO per node, in the same order as nodeInfos.
        List<LightMO> queryMOList = new ArrayList<LightMO>(nodeInfos.size());
        for (NodeContent node : nodeInfos)
        {
            // Each node becomes a query-type MO built against the schema ID that is computed once
            // for the whole call.
            queryMO = requestDataFactory.composeMO(deviceForm, featureForm, schemaId, node,
                    GUIType.QUERY);
       
            // When the node's row ID and the MO type map to a method type, the MO becomes a method
            // call whose values come from this node alone; otherwise it stays a plain query.
            ComplexType methodType = MethodUtil.getMethodType(node.getRowId(),queryMO.getMOType());
            if(null != methodType)
            {
                queryMO.setMethodName(methodType.getName());
                queryMO.setMethodInfoValues(MethodUtil.getMethodValues(Arrays.asList(node),methodType));
            }
            queryMOList.add(queryMO);
        }
        // All MOs go out in a single batch tagged with the browser ID held by
        // JSONRPCContextHolder; the batch result is returned unchanged to queryIndicators.
        OperResult<List<LightMO>, String> queryResult = getExecutor.batchCommitGet(
                JSONRPCContextHolder.getBrowserId(), deviceForm, featureForm, queryMOList);
       return queryResult;
    }

    public GetExecutor getGetExecutor()
    {
        return getExecutor;
    }

    public RequestDataFactory getRequestDataFactory()
    {
        return requestDataFactory;
    }

    public void setGetExecutor(GetExecutor getExecutor)
    {
        this.getExecutor = getExecutor;
    }

    public void setRequestDataFactory(RequestDataFactory requestDataFactory)
    {
        this.requestDataFactory = requestDataFactory;
    }
}
