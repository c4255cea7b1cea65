/*
 * Queries current performance data for a device. Each selected node becomes one query MO sent
 * through the get executor. The returned MOs are converted to WebCurrentData, filtered by
 * monitored object and merged by WebDataTogether. Error codes that PerformanceConst treats as
 * passable are ignored, and other failures skip that node. The final result type reflects how many
 * nodes succeeded, and the request factory and get executor must be set before any query runs.
 */
package com.huawei.trans.ptn.vmtperformance.webimpl.cursdh;

import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.PerformanceConst;
import com.huawei.trans.ptn.vmtperformance.webimpl.comparator.StringComparator;
import com.huawei.trans.ptn.vmtperformance.webimpl.comparator.WebDataTogether;
import com.huawei.trans.ptn.vmtperformance.webimpl.moconvert.CurrentMoConverter;
import com.huawei.trans.ptn.vmtperformance.webimpl.model.WebCurrentData;
import com.huawei.trans.ptn.vmtperformance.webimpl.pages.AbstractWebPage;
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
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

/**
 * 当前性能数据页面功能<br/> 
 * <p>
 * 当前性能数据查询
 *
 */
public class CurWebPage extends AbstractWebPage<WebCurrentData> {


    /**
     * Injected through its setter and used to build each node's query MO.
     */
    private RequestDataFactory requestDataFactory;

    /**
     * Injected through its setter and used to send the batched get to the device.
     */
    private GetExecutor getExecutor;
    
    @Override
    public OperResult<List<WebCurrentData>, String> excuteQuery(DeviceForm deviceForm, 
            FeatureForm featureForm, FrameForm frameForm, List<NodeContent> nodeInfos, String selId) {
        OperResult<List<WebCurrentData>, String> operResult = new OperResult<List<WebCurrentData>, String>();
		// The device id must be a decimal integer; otherwise parseInt throws NumberFormatException
		// before any query is sent.
		int neid = Integer.parseInt(deviceForm.getDevId());
		
		SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, featureForm);
		LightMO queryMO = null;
		List<LightMO> queryMOList = new ArrayList<LightMO>();
		List<LightMO> returnMOList = new ArrayList<LightMO>();
        int count = 0;
        for (NodeContent node : nodeInfos)
        {
            // The list is reused, so clearing it makes each batch call carry exactly this node's
            // MO.
            queryMOList.clear();
            queryMO = requestDataFactory.composeMO(deviceForm, featureForm, schemaId, node, GUIType.QUERY);
            ComplexType methodType = MethodUtil.getMethodType(node.getRowId(), queryMO.getMOType());
            // Only rows that map to a method type get a method name and values; other rows are
            // queried as plain MOs.
            if (null != methodType)
            {
                queryMO.setMethodName(methodType.getName());
                queryMO.setMethodInfoValues(MethodUtil.getMethodValues(Arrays.asList(node), methodType));
            }
            queryMOList.add(queryMO);
            OperResult<List<LightMO>, String> queryResult = getExecutor
                    .batchCommitGet(JSONRPCContextHolder.getBrowserId(), deviceForm, featureForm, queryMOList);

            // 取值失败
            int length = queryResult.getErrors().size();
            // A node fails only when the result is not OK and at least one error is not passable.
            // Its full error list, passable errors included, replaces any earlier one. A non-OK
            // result with no errors still counts as a success.
            if (queryResult.getResultType() != OperResultType.OPER_OK && length > 0)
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
            count++;
	        returnMOList.addAll(queryResult.getReturnObj());
        }
	    
        // MOs from every successful node are converted together, so the merge can combine records
        // that came from different nodes.
        List<WebCurrentData> returnNode = constructNode(neid, returnMOList, selId);
	    
        // The result type set inside the loop is overwritten here. For example, 2 of 3 nodes
        // succeeding gives OPER_POK. An empty node list gives OPER_OK, because 0 equals the size
        // and that case is tested first.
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
     * {@inheritDoc} <br/>
     * 实现分批次查询<br/> 
     */
    @Override
    public OperResult<List<WebCurrentData>, String> excuteSplitQuery(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
            List<NodeContent> nodeInfos, String selId)
    {
        OperResult<List<WebCurrentData>, String> operResult = new OperResult<List<WebCurrentData>, String>();
        
        List<WebCurrentData> returnMOList = new ArrayList<WebCurrentData>();
        int count = 0;
		for (NodeContent node : nodeInfos) {
            // Each node is queried on its own through excuteQuery, so its records are merged only
            // with records from the same node.
            OperResult<List<WebCurrentData>, String> queryResult = excuteQuery(deviceForm, featureForm, frameForm, Arrays.asList(node), selId);

            // 取值失败
            int length = queryResult.getErrors().size();
            // Uses the same passable-error filter as excuteQuery; the last failing node's errors
            // are the ones kept.
            if (queryResult.getResultType() != OperResultType.OPER_OK && length > 0) {
                List<OperErrorInfo<String>> errors = new ArrayList<OperErrorInfo<String>>();
                for (int i = 0; i < length; i++) {
                    int errorCode = queryResult.getErrors().get(i).getErrorCode();
                    if (!PerformanceConst.isPassError(errorCode)) {
                        errors.add(queryResult.getErrors().get(i));
                    }
                }
                if (errors.size() > 0) {
                    logger.info("query performance monitor status failed");
                    operResult.setResultType(queryResult.getResultType());
                    operResult.setErrors(queryResult.getErrors());
                    continue;
                }
            }
            // The null check keeps a node that returned no list from breaking the aggregation,
            // while the node still counts as a success.
            if (queryResult.getReturnObj() != null) {
                returnMOList.addAll(queryResult.getReturnObj());
            }
            count++;
        }

        // Counts successes the same way as excuteQuery, with all, none or some nodes giving OK,
        // NOK or POK.
        if (count == nodeInfos.size()) {
            operResult.setResultType(OperResultType.OPER_OK);
        } else if (count == 0) {
            operResult.setResultType(OperResultType.OPER_NOK);
        } else {
            operResult.setResultType(OperResultType.OPER_POK);
        }

        operResult.setReturnObj(returnMOList);
        return operResult;
    }
	private List<WebCurrentData> constructNode(int neid, List<LightMO> mos, String selId) {
		List<WebCurrentData> nodeList = new ArrayList<WebCurrentData>();
		
		// A null MO list yields an empty result instead of an exception.
		if(mos == null){
			return nodeList;
		}
		
		for (LightMO mo : mos) {
			WebCurrentData rst = new CurrentMoConverter().convert(neid, mo);
			if(rst != null){
				String monitorObj = rst.getMonitoredObject();
				// The selection "all" keeps every converted record; any other value keeps only
				// records whose monitored object equals it exactly.
				if(selId.equals("all")){
				    nodeList.add(rst);
				} else if(monitorObj.equals(selId)){
					nodeList.add(rst);
				}
			}	
		}
		//合并
		nodeList = (List<WebCurrentData>) (new WebDataTogether(nodeList)).together();
		
		// Records that absorbed no max or min during merging show "-" in place of a null.
		for(WebCurrentData data : nodeList) {
			if(data.getMaxValue() == null) {
				data.setMaxValue("-");
			}
			if(data.getMinValue() == null) {
				data.setMinValue("-");
			}
		}
		return nodeList;
	}
	
	/**
	 * Sorts by the named parameter as a string: order 0 is ascending and any other value is
	 * descending.
	 */
	@Override
	public Comparator<WebCurrentData> getComparator(String name, int order) {
		return new StringComparator<WebCurrentData>(name, order);
	}

	/**
	 * Current data is not cached; this page supplies no IWebCache.
	 */
	@Override
	public IWebCache<WebCurrentData> getCache() {
		return null;
	}

	public RequestDataFactory getRequestDataFactory()
	{
		return requestDataFactory;
	}

	public GetExecutor getGetExecutor()
	{
		return getExecutor;
	}

	public void setRequestDataFactory(RequestDataFactory requestDataFactory)
	{
		this.requestDataFactory = requestDataFactory;
	}

	public void setGetExecutor(GetExecutor getExecutor)
	{
		this.getExecutor = getExecutor;
	}

	
}
