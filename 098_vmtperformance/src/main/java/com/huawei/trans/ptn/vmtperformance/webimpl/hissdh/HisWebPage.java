/*
 * Runs a history performance query for each selected node and turns the returned managed objects
 * into WebHistoryData rows for the web page. For every node, excuteQuery builds one query MO with
 * requestDataFactory and sends it alone through getExecutor. It then collects the returned objects
 * of each node that succeeded. constructNode converts those objects with HistoryMoConverter, keeps
 * the rows that match selId and fills in missing min and max values. Both collaborators are set
 * through setters and must be set before excuteQuery runs. The comparator and cache methods give
 * AbstractWebPage a string-based sort and a fresh HisWebCache.
 */
package com.huawei.trans.ptn.vmtperformance.webimpl.hissdh;

import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.PerformanceConst;
import com.huawei.trans.ptn.vmtperformance.webimpl.comparator.StringComparator;
import com.huawei.trans.ptn.vmtperformance.webimpl.comparator.WebDataTogether;
import com.huawei.trans.ptn.vmtperformance.webimpl.moconvert.HistoryMoConverter;
import com.huawei.trans.ptn.vmtperformance.webimpl.model.WebHistoryData;
import com.huawei.trans.ptn.vmtperformance.webimpl.pages.AbstractWebPage;
import com.huawei.trans.ptn.vmtperformance.webimpl.pages.cache.HisWebCache;
import com.huawei.trans.ptn.vmtperformance.webimpl.pages.cache.IWebCache;
import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.rsp.OperErrorInfo;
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
import java.util.Comparator;
import java.util.List;

public class HisWebPage extends AbstractWebPage<WebHistoryData> {

    /**
     * Builds the query MO for each node in excuteQuery; it is dereferenced with no null check.
     */
    private RequestDataFactory requestDataFactory;

    /**
     * Sends each one-element MO batch to the device; it is dereferenced with no null check.
     */
    private GetExecutor getExecutor;
    
    /**
     * The final result type depends only on how many nodes succeeded, so any result type set
     * inside the loop is overwritten after it.
     */
    @Override
    public OperResult<List<WebHistoryData>, String> excuteQuery(final DeviceForm deviceForm, final FeatureForm featureForm,
        final FrameForm frameForm, final List<NodeContent> nodeInfos, final String selId) {
        
        final OperResult<List<WebHistoryData>, String> operResult = new OperResult<List<WebHistoryData>, String>();
        // The device ID must be a decimal integer string, or parseInt throws NumberFormatException
        // before any query is sent.
        final int neid = Integer.parseInt(deviceForm.getDevId());
        
        final SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, featureForm);
        LightMO queryMO = null;
        // One list is reused across iterations instead of allocating a new list per node.
        final List<LightMO> queryMOList = new ArrayList<LightMO>(nodeInfos.size());
        
        final List<LightMO> returnMOList = new ArrayList<LightMO>();
        
        int count = 0;
        
        for (final NodeContent node : nodeInfos) {
            // Clearing the list first means each batchCommitGet call carries only the current
            // node's MO.
            queryMOList.clear();
            queryMO = requestDataFactory.composeMO(deviceForm, featureForm, schemaId, node, GUIType.QUERY);
            
            // When the row has a method type, its name and the values taken from this node are set
            // on the MO, so the query is issued as that method.
            ComplexType methodType = MethodUtil.getMethodType(node.getRowId(), queryMO.getMOType());
            if (null != methodType) {
                queryMO.setMethodName(methodType.getName());
                queryMO.setMethodInfoValues(MethodUtil.getMethodValues(Arrays.asList(node), methodType));
            }
            queryMOList.add(queryMO);
            
            final OperResult<List<LightMO>, String> queryResult =
                (OperResult<List<LightMO>, String>)getExecutor.batchCommitGet(JSONRPCContextHolder.getBrowserId(),
                    deviceForm,
                    featureForm,
                    queryMOList);
            
            // A non-OK result that lists no errors is not treated as a failure, so that node still
            // counts as a success.
            final int length = queryResult.getErrors().size();
            
            if (queryResult.getResultType() != OperResultType.OPER_OK && length > 0) {
                final List<OperErrorInfo<String>> errors = new ArrayList<OperErrorInfo<String>>();
                
                for (int i = 0; i < length; i++) {
                    int errorCode = queryResult.getErrors().get(i).getErrorCode();
                    // Error codes for which isPassError returns true are dropped; if every error
                    // is dropped, the node counts as a success and its objects are kept.
                    if (!PerformanceConst.isPassError(errorCode)) {
                        errors.add(queryResult.getErrors().get(i));
                    }
                }
                if (errors.size() > 0) {
                    logger.info("query performance monitor status failed");
                    operResult.setResultType(queryResult.getResultType());
                    // The full, unfiltered error list is stored, and each later failing node
                    // replaces the errors stored by an earlier one.
                    operResult.setErrors(queryResult.getErrors());
                    continue;
                }
            }
            // Only nodes that reach this point add to count; failed nodes skip here through
            // continue.
            count++;
            returnMOList.addAll(queryResult.getReturnObj());
        }
        
        // Conversion runs even when some nodes failed, so a partial result still returns the rows
        // from the successful nodes.
        List<WebHistoryData> returnNode = constructNode(neid, returnMOList, selId);
        // With three nodes, count 3 gives OPER_OK, 0 gives OPER_NOK and 2 gives OPER_POK. An empty
        // node list matches the first test (0 == 0) and gives OPER_OK.
        if (count == nodeInfos.size()) {
            operResult.setResultType(OperResultType.OPER_OK);
        } else if (count == 0) {
            operResult.setResultType(OperResultType.OPER_NOK);
        } else {
            operResult.setResultType(OperResultType.OPER_POK);
        }
        
        operResult.setReturnObj(returnNode);
        return operResult;
    }
    
    /**
     * Returns an empty list for a null input; otherwise every object passes through conversion,
     * then the selId filter, then WebDataTogether.
     */
    private List<WebHistoryData> constructNode(final int neid, final List<LightMO> mos, String selId) {
        List<WebHistoryData> nodeList = new ArrayList<WebHistoryData>();
        
        if (mos == null) {
            return nodeList;
        }
        
        HistoryMoConverter conv = new HistoryMoConverter();
        
        WebHistoryData rst;
        for (LightMO mo : mos) {
            // convert returns null when revert fails, for example when no monitored object can be
            // found; such objects are skipped.
            rst = conv.convert(neid, mo);
            if (rst != null) {
                String monitorObj = rst.getMonitoredObject();
                // The value "all" keeps every converted row. Any other value keeps only the rows
                // whose monitored object equals it exactly.
                if (selId.equals("all")) {
                    nodeList.add(rst);
                } else if (monitorObj.equals(selId)) {
                    nodeList.add(rst);
                }
            }
        }
        // The filtered list is replaced by whatever together() returns, so the placeholder step
        // below works on that returned list.
        nodeList = (List) new WebDataTogether(nodeList).together();
        
        for (WebHistoryData data : nodeList) {
            // Neither converter's map fills min or max, so these stay null unless together() sets
            // them; "-" is shown for a missing value.
            if (data.getMaxValue() == null) {
                data.setMaxValue("-");
            }
            if (data.getMinValue() == null) {
                data.setMinValue("-");
            }
        }
        
        return nodeList;
    }
    
    @Override
    public Comparator<WebHistoryData> getComparator(final String name, final int order) {
        // A new comparator is created on each call, using the requested column name and sort
        // order.
        return new StringComparator<WebHistoryData>(name, order);
    }
    
    @Override
    public IWebCache<WebHistoryData> getCache() {
        // Returns a new cache instance on every call rather than a shared one.
        return new HisWebCache();
    }
    
    public RequestDataFactory getRequestDataFactory() {
        return requestDataFactory;
    }
    
    public GetExecutor getGetExecutor() {
        return getExecutor;
    }
    
    public void setRequestDataFactory(final RequestDataFactory requestDataFactory) {
        this.requestDataFactory = requestDataFactory;
    }
    
    public void setGetExecutor(final GetExecutor getExecutor) {
        this.getExecutor = getExecutor;
    }
}
