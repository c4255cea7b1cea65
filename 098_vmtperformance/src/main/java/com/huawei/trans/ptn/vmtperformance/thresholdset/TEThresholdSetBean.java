/*
 * Reads and writes performance threshold and monitor-state settings for one device by turning GUI
 * NodeContent rows into LightMO requests. The query operations compose one query MO per row and
 * send them through getExecutor.batchCommitGet. They ignore errors that
 * PerformanceConst.isPassError accepts, then fold the returned MOs into display rows keyed by
 * indicator, writing "unsame" where merged instances disagree. Threshold queries join global
 * instanceInfo MOs with thresholdRuleDic directory MOs on a string key. The apply operations
 * decode displayed values through IndicatorValueMgr, then either commit modify MOs nested under
 * task MOs or send action MOs in packages through batchProcessor. The collaborators arrive through
 * the setters and are needed before any operation runs.
 */
package com.huawei.trans.ptn.vmtperformance.thresholdset;

import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.PerformanceConst;
import com.huawei.trans.ptn.vmtperformance.impl.indicator.IndicatorParser;
import com.huawei.trans.ptn.vmtperformance.impl.indicator.IndicatorValueMgr;
import com.huawei.trans.ptn.vmtperformance.inf.TEThresholdSetInf;
import com.huawei.vmf.common.schemaprocessor.infomodel.ActionType;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

import org.slf4j.Logger;

/**
 * Implements TEThresholdSetInf without per-call state. Apart from the injected collaborators and
 * two package-size settings, no field is written outside the setters, so each operation builds its
 * own MO lists and maps.
 */
public class TEThresholdSetBean implements TEThresholdSetInf
{
    private static final Logger logger = RunLogger.getRunLogger();
    
    /**
     * Selector that doQuerySDHTh and doQueryRmonTh pass into doQuery. doQuery tests only for
     * SDH_THRESHOLD, so any other value takes the RMON builder.
     */
    private static final int SDH_THRESHOLD = 1;
    private static final int RMON_THRESHOLD = 2;
	/**
	 * Board attribute read from each query MO in doQuerySDHMoniStatu to look up the board type
	 * before the oducn_tcm check.
	 */
	private static final String XPATH_INSTANCE_BOARD = "/pm/instanceInfos/instanceInfo/board";
	
    /**
     * Row id with two roles. In doQuery it routes a node to the global query list, and every row
     * built by the construct methods uses it as its own row id.
     */
    private static final String XPATH_GLO_OBJ = "/pm/instanceInfos/instanceInfo";
	/**
	 * Global instanceInfo leaf paths. They are used both to read values from returned MOs and as
	 * the row ids of the output attributes.
	 */
	private static final String XPATH_INSTANCETYPENAME_GLO = "/pm/instanceInfos/instanceInfo/instanceTypeName";
	private static final String XPATH_INSTANCENAME_GLO = "/pm/instanceInfos/instanceInfo/instanceName";
	private static final String XPATH_INDICATORNAME_GLO = "/pm/instanceInfos/instanceInfo/indicatorName";
	private static final String XPATH_TASKNAME_GLO = "/pm/instanceInfos/instanceInfo/taskName";
	private static final String XPATH_PERIOD_GLO = "/pm/instanceInfos/instanceInfo/period";
	private static final String XPATH_MONISTATU_GLO = "/pm/instanceInfos/instanceInfo/monitorState";
	private static final String XPATH_DETECTMODE_GLO = "/pm/instanceInfos/instanceInfo/detectMode";
	private static final String XPATH_HIGHTR_GLO = "/pm/instanceInfos/instanceInfo/highTrValue";
	private static final String XPATH_HIGHClear_GLO = "/pm/instanceInfos/instanceInfo/highClearValue";
	/**
	 * thresholdRuleDic leaf paths read from directory MOs. TRMAX and TRMIN also name the max and
	 * min attributes of the output rows.
	 */
	private static final String XPATH_INSTANCETYPENAME_DIR = "/pm/thresholdRuleDics/thresholdRuleDic/instanceTypeName";
	
	private static final String XPATH_INDICATORNAME_DIR = "/pm/thresholdRuleDics/thresholdRuleDic/indicatorName";
	private static final String XPATH_PERIOD_DIR = "/pm/thresholdRuleDics/thresholdRuleDic/period";
	private static final String XPATH_TRMAX_DIR = "/pm/thresholdRuleDics/thresholdRuleDic/thresholdMaxValue";
	private static final String XPATH_TRMIN_DIR = "/pm/thresholdRuleDics/thresholdRuleDic/thresholdMinValue";
	
	/**
	 * Task-level paths that doApply looks for in incoming rows: the indicator name, the instance
	 * type checked by isSDHorRmonObj, and the two high values to decode.
	 */
	private static final String XPATH_INDICATORNAME_APPLY = "/pm/statisticsTasks/statisticsTask/taskCustomizeInstances/taskCustomizeInstance/indicatorName";
	private static final String XPATH_INSTANCETYPENAME_APPLY = "/pm/statisticsTasks/statisticsTask/taskCustomizeInstances/taskCustomizeInstance/instanceTypeName";
	private static final String XPATH_HIGHTR_APPLY = "/pm/statisticsTasks/statisticsTask/taskCustomizeInstances/taskCustomizeInstance/highTrValue";
	private static final String XPATH_HIGHCLEAR_APPLY = "/pm/statisticsTasks/statisticsTask/taskCustomizeInstances/taskCustomizeInstance/highClearValue";
	
	/**
	 * customizeInstance paths that getObjList uses to decode values, to group rows by indicator
	 * and task, and to merge instance names.
	 */
	private static final String XPATH_INDICATORNAME_APPLYOBJ = "/pm/customizeInstances/customizeInstance/indicatorName";
	private static final String XPATH_INSTANCENAME_APPLYOBJ = "/pm/customizeInstances/customizeInstance/instanceName";
	private static final String XPATH_INSTANCETYPENAME_APPLYOBJ = "/pm/customizeInstances/customizeInstance/instanceTypeName";
	private static final String XPATH_TASKNAME_APPLYOBJ = "/pm/customizeInstances/customizeInstance/taskName";
	private static final String XPATH_HIGHTR_APPLYOBJ = "/pm/customizeInstances/customizeInstance/highTrValue";
	private static final String XPATH_HIGHCLEAR_APPLYOBJ = "/pm/customizeInstances/customizeInstance/highClearValue";
	
    /**
     * Writes an operation-log record after doApply and doApplyObject send their requests.
     */
    protected OperLoggerWritter operLoggerWritter;
    /**
     * Sends the modify MOs built by doApply.
     */
    private CommitExecutor commitExecutor;
    /**
     * Runs every batch query in this class.
     */
    private GetExecutor getExecutor;
    /**
     * Builds query MOs from rows, and verifies action MO values in doApplyObject.
     */
    private RequestDataFactory requestDataFactory;
    /**
     * Tracks progress and cancel flags for multi-MO actions and sends each package.
     */
    private BatchProcessor batchProcessor;
    private GUIType guiType;
    /**
     * Creates the empty action MO from the action type in construtActionMOs.
     */
    private MOXMLBuilder moXMLBuilder;
    /**
     * Resolves MO types for action building and for the isHasXpath checks.
     */
    private SchemaInfoMgr schemaInfoMgr;
	/**
	 * Sends the lone action MO when doApplyObject has exactly one.
	 */
	private NetconfActionService netconfActionService;
    /**
     * doApplyObject takes the packaged batch path only when the action MO count exceeds this
     * value. With 1, a single MO goes straight through netconfActionService, and two or more are
     * packaged.
     */
    private int BATCH_LOWER_LIMIT = 1;
    
    /**
     * Largest number of action MOs per package. For 45 MOs doApplyObject sends three packages of
     * 20, 20 and 5; for 40 it sends two of 20.
     */
    private int Max_Mo_Count = 20;

	/**
	 * Queries monitor state one row at a time so that a failing row does not stop the rest, then
	 * merges every successful answer through constructSDHMoniNode. The result type reflects how
	 * many rows succeeded: all gives OPER_OK, none gives OPER_NOK, otherwise OPER_POK. With 3 rows
	 * and 2 successes it is OPER_POK. An empty row list matches the first test (0 == 0) and yields
	 * OPER_OK with no rows.
	 */
	@Override
	public OperResult<List<NodeContent>, String> doSplitQuerySDHMoniStatu(
			DeviceForm deviceForm, FeatureForm featureForm,
			FrameForm frameForm, List<NodeContent> nodeInfos) {
		OperResult<List<NodeContent>, String> operResult = new OperResult<List<NodeContent>, String>();

		SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, featureForm);
               
		int count = 0;
		//查询范围全局
		List<LightMO> returnMOListForGlo = new ArrayList<LightMO>();      
		for(NodeContent node : nodeInfos)
		{
			
			LightMO queryMO = null;
			List<LightMO> queryMOListForGlo = new ArrayList<LightMO>();
			
			queryMO = requestDataFactory.composeMO(deviceForm, featureForm, schemaId,node, GUIType.QUERY);
			// When the row id and the MO type name a method, the query carries that method name
			// and values taken from this row alone.
			ComplexType methodType = MethodUtil.getMethodType(node.getRowId(),queryMO.getMOType());
			if (null != methodType)
			{
				queryMO.setMethodName(methodType.getName());
				queryMO.setMethodInfoValues((MethodUtil.getMethodValues(Arrays.asList(node),methodType)));
			}
			queryMOListForGlo.add(queryMO);
			
			// A one-element request per row, so the returned errors belong to this row only.
			OperResult<List<LightMO>, String> queryResultForGlo = getExecutor.batchCommitGet(
	    			JSONRPCContextHolder.getBrowserId(),deviceForm,featureForm, queryMOListForGlo);
			int length = queryResultForGlo.getErrors().size();
			// A failure counts only if the result is not OPER_OK, has errors, and at least one
			// error code is not a pass error. A result whose every error is a pass error is
			// treated as success and its data is merged.
			if(queryResultForGlo.getResultType() != OperResultType.OPER_OK && length > 0)
			{
				List<OperErrorInfo<String> > errors = new ArrayList<OperErrorInfo<String> >();
				for(int i=0; i < length; i++)
				{
					int errorCode = queryResultForGlo.getErrors().get(i).getErrorCode();
					if(!PerformanceConst.isPassError(errorCode))
					{
						errors.add(queryResultForGlo.getErrors().get(i));
					}
				}
				if(errors.size()>0)
				{
					logger.info("query performance monitor status failed");
					operResult.setResultType(queryResultForGlo.getResultType());
					// The stored errors are the full list, pass errors included, not the filtered
					// copy. Each failure overwrites them, so the last failing row's errors are
					// returned. The result type set here is replaced by the count-based type after
					// the loop.
					operResult.setErrors(queryResultForGlo.getErrors());
					// A failing row is not counted and contributes no MOs.
					continue;
				}	
			}
			
			count++;
			// A successful row may carry no MOs; it still counts toward the result type.
			if(queryResultForGlo.getReturnObj() != null)
			{
				returnMOListForGlo.addAll(queryResultForGlo.getReturnObj());
			}
		}
		
		List<NodeContent> returnNode = constructSDHMoniNode(returnMOListForGlo);
		if(count == nodeInfos.size())
		{
			operResult.setResultType(OperResultType.OPER_OK);		
		}
		else if(count == 0)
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
	 * Queries monitor state for all rows in one batch. Rows whose instance type contains
	 * "oducn_tcm" are left out when TESpecialAttrMgr flags the board involved for that function.
	 * Any error that is not a pass error makes the call return that result's type and errors with
	 * no rows. Otherwise the rows come from constructSDHMoniNode with OPER_OK.
	 */
	@Override
	public OperResult<List<NodeContent>, String> doQuerySDHMoniStatu(
			DeviceForm deviceForm, FeatureForm featureForm,
			FrameForm frameForm, List<NodeContent> nodeInfos) {
		OperResult<List<NodeContent>, String> operResult = new OperResult<List<NodeContent>, String>();

		SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, featureForm);

		LightMO queryMO = null;
		//查询范围全局
        List<LightMO> queryMOListForGlo = new ArrayList<LightMO>(nodeInfos.size());              
		for(NodeContent node : nodeInfos)
		{
			queryMO =  requestDataFactory.composeMO(deviceForm, featureForm, schemaId,node, GUIType.QUERY);
			// Rows for which composeMO gives no MO are dropped from the request.
			if (queryMO == null)
			{
				continue;
			}
			ComplexType methodType = MethodUtil.getMethodType(node.getRowId(),queryMO.getMOType());
			try
			{
	        // The board check runs only when the composed MO carries an instance type name; other
	        // MOs are queued unchanged.
	        if ((queryMO.getAttributes() != null) && queryMO.getAttributes().containsKey(XPATH_INSTANCETYPENAME_GLO))
	        {
	        	String TypeName = queryMO.getAttributes().get(XPATH_INSTANCETYPENAME_GLO);	        
	            String instanceName = queryMO.getAttributes().get(XPATH_INSTANCENAME_GLO);
	        	String boradid = queryMO.getAttributes().get(XPATH_INSTANCE_BOARD);	        	    
	        	String devid = deviceForm.getDevId();	        	
	        	// devId must parse as an int. A parse failure lands in the catch below, and the
	        	// row is still queued.
	        	int Devid = Integer.parseInt(devid);
	           
	        	// First check: the board id attribute, when present, identifies the board
	        	// directly.
	        	if(boradid != null)
	        	{
		        	int Boradid = Integer.parseInt(boradid);
			        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(Devid,Boradid);
			        boolean isNotSupportOducnTcm =TESpecialAttrMgr.getInstance().isCPSupportByType(boardType, "TE_FUNC_CFG_WDM_UNIT", "PORT_ATTR_NOTSURPPORT_ODUCNTCM");					
				    // Matching is by substring, so any type name containing "oducn_tcm" is skipped
				    // on such a board.
				    if(isNotSupportOducnTcm&&TypeName.contains("oducn_tcm"))
				    {
		             continue;
				    }
	        	}
	        	
	        	 
	        	// Second check, run in addition to the first. The slot is taken from the instance
	        	// name, between the first '=' and the first ','; a name such as "x=5,y=1" gives
	        	// slot 5. Names lacking either character skip this check.
	        	if (!((instanceName== null)||(!instanceName.contains("="))||(!instanceName.contains(","))))
	        	{          
	    		  String slotid = instanceName.substring(instanceName.indexOf("=")+1, instanceName.indexOf(","));	    		  
	    		  int Slotid = Integer.parseInt(slotid);
	    		  int boardType = TEConfigurationDataMgr.getInstance().getBoardType(Devid,Slotid);
				  boolean isNotSupportOducnTcm =TESpecialAttrMgr.getInstance().isCPSupportByType(boardType, "TE_FUNC_CFG_WDM_UNIT", "PORT_ATTR_NOTSURPPORT_ODUCNTCM");					
				  if(isNotSupportOducnTcm&&TypeName.contains("oducn_tcm"))
				  {
		             continue;
				  }	    		  
	        	}           
	             
	            
	        }
			}
			catch(Exception e)
			{
				logger.error("find oducn_tcm error");
			}
			// The method name is attached only after the check, so skipped rows never reach this
			// point.
			if (null != methodType)
			{
				queryMO.setMethodName(methodType.getName());
				queryMO.setMethodInfoValues((MethodUtil.getMethodValues(Arrays.asList(node),methodType)));
			}
			queryMOListForGlo.add(queryMO);
		}
		
		// One batch for every remaining row; the call is made even when every row was skipped.
		OperResult<List<LightMO>, String> queryResultForGlo = getExecutor.batchCommitGet(
    			JSONRPCContextHolder.getBrowserId(),deviceForm,featureForm, queryMOListForGlo);
		int length = queryResultForGlo.getErrors().size();
		// Same pass-error filtering as the split query, but here a real error ends the call with
		// no rows.
		if(queryResultForGlo.getResultType() != OperResultType.OPER_OK && length > 0)
		{
			List<OperErrorInfo<String> > errors = new ArrayList<OperErrorInfo<String> >();
			for(int i=0; i < length; i++)
			{
				int errorCode = queryResultForGlo.getErrors().get(i).getErrorCode();
				if(!PerformanceConst.isPassError(errorCode))
				{
					errors.add(queryResultForGlo.getErrors().get(i));
				}
			}
			if(errors.size()>0)
			{
				logger.info("query performance monitor status failed");
				operResult.setResultType(queryResultForGlo.getResultType());
				operResult.setErrors(queryResultForGlo.getErrors());
				return operResult;
			}	
		}
		// A null return list is handled by constructSDHMoniNode, which then gives an empty row
		// list.
		List<LightMO> returnMOListForGlo = queryResultForGlo.getReturnObj();

		List<NodeContent> returnNode = constructSDHMoniNode(returnMOListForGlo);

		operResult.setResultType(OperResultType.OPER_OK);
		operResult.setReturnObj(returnNode);
		
		return operResult;
	}

	
	/**
	 * Collapses instance MOs into one row per indicator name using a three-slot array: [0] holds
	 * the name, [1] the monitor state, and [2] a comma-joined list of instance types. Each row
	 * carries the indicator name, its description, the state and the type list, in HashMap order.
	 * For MOs (IND, typeA, on) and (IND, typeB, off, instance "x") the row is IND, "unsame",
	 * "typeA,typeB".
	 */
	private List<NodeContent> constructSDHMoniNode(List<LightMO> moList)
	{
		Map<String, String[]> nodeMap = new HashMap<String, String[]>();
		// The map is still empty here, so this is an initial capacity of zero.
		List<NodeContent> nodeList = new ArrayList<NodeContent>(nodeMap.values().size());
		if(moList == null)
		{
			return nodeList;
		}
		for(LightMO mo : moList)
		{
			String indicatorName = mo.getAttributeValue(XPATH_INDICATORNAME_GLO);
			String pfObjType = mo.getAttributeValue(XPATH_INSTANCETYPENAME_GLO);
			String moniStatus = mo.getAttributeValue(XPATH_MONISTATU_GLO);
			String instanceName = mo.getAttributeValue(XPATH_INSTANCENAME_GLO);
			
			String[] moniDatas = nodeMap.get(indicatorName);
			
			if(moniDatas != null)
			{
				// This is a substring test on the joined list, so a type that already appears
				// inside a longer type name is not appended again.
				if(moniDatas[2].indexOf(pfObjType)<0)
				{
					moniDatas[2] = moniDatas[2]+","+pfObjType;
				}
				// The first MO of an indicator sets the state whatever its instance name. After
				// that, a differing state marks the row "unsame" unless the MO's instance name is
				// literally "NULL" or contains "port=0,path=0"; those instances cannot change the
				// stored state.
				if(!moniStatus.equals(moniDatas[1])&&!instanceName.equals("NULL")&&instanceName.indexOf("port=0,path=0")<0)
				{
					moniDatas[1]= "unsame";
				}
			}
			else
			{
				moniDatas = new  String[3];
				nodeMap.put(indicatorName, moniDatas);
				moniDatas[0]=indicatorName;
				moniDatas[1]=moniStatus;
				moniDatas[2]=pfObjType;

			}
			
		}
		
		NodeContent node = null;
		List<Attribute> attributes = null;
		Attribute attribute = null;
		String indicatorName="";
		String indicatorDesc="";
		
			
		for(String[] tmpMoniData : nodeMap.values())
		{
			attributes = new ArrayList<Attribute>();
			
			indicatorName = tmpMoniData[0];
			indicatorDesc = tmpMoniData[0];
			
			
			attribute = new Attribute();
			attribute.setRowId(XPATH_INDICATORNAME_GLO);
			attribute.setValue(indicatorName);
			attributes.add(attribute);
			
			// An empty description from IndicatorParser falls back to the indicator name.
			indicatorDesc = IndicatorParser.getIndicatorDesc(indicatorName);
			indicatorDesc = "".equals(indicatorDesc) ?  indicatorName : indicatorDesc;
			attribute = new Attribute();
			attribute.setRowId("indicatorDesc");
			attribute.setValue(indicatorDesc);
			attributes.add(attribute);
			
			attribute = new Attribute();
			attribute.setRowId(XPATH_MONISTATU_GLO);
			attribute.setValue(tmpMoniData[1]);
			attributes.add(attribute);
			
			attribute = new Attribute();
			attribute.setRowId(XPATH_INSTANCETYPENAME_GLO);
			attribute.setValue(tmpMoniData[2]);
			attributes.add(attribute);
			

			// Rows use the global object path with an empty second argument, as in the other
			// builders.
			node = new NodeContent(XPATH_GLO_OBJ,"",attributes);
			nodeList.add(node);
		}
		return nodeList;
	}
	
	/**
	 * Batch query like doQuerySDHMoniStatu, but without the oducn_tcm filtering or a null check on
	 * composed MOs. The results are merged by constructRmonMoniNode, which keeps task names apart.
	 */
	@Override
	public OperResult<List<NodeContent>, String> doQueryRmonMoniStatu(
			DeviceForm deviceForm, FeatureForm featureForm,
			FrameForm frameForm, List<NodeContent> nodeInfos) {
		OperResult<List<NodeContent>, String> operResult = new OperResult<List<NodeContent>, String>();

		SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, featureForm);

		LightMO queryMO = null;
		//查询范围全局
        List<LightMO> queryMOListForGlo = new ArrayList<LightMO>(nodeInfos.size());              
        for(NodeContent node : nodeInfos)
		{
			queryMO =  requestDataFactory.composeMO(deviceForm, featureForm, schemaId,node, GUIType.QUERY);
			ComplexType methodType = MethodUtil.getMethodType(node.getRowId(),queryMO.getMOType());
			if (null != methodType)
			{
				queryMO.setMethodName(methodType.getName());
				queryMO.setMethodInfoValues((MethodUtil.getMethodValues(Arrays.asList(node),methodType)));
			}
			queryMOListForGlo.add(queryMO);
		}
		
		OperResult<List<LightMO>, String> queryResultForGlo = getExecutor.batchCommitGet(
    			JSONRPCContextHolder.getBrowserId(),deviceForm,featureForm, queryMOListForGlo);
		int length = queryResultForGlo.getErrors().size();
		if(queryResultForGlo.getResultType() != OperResultType.OPER_OK && length > 0)
		{
			List<OperErrorInfo<String> > errors = new ArrayList<OperErrorInfo<String> >();
			for(int i=0; i < length; i++)
			{
				int errorCode = queryResultForGlo.getErrors().get(i).getErrorCode();
				if(!PerformanceConst.isPassError(errorCode))
				{
					errors.add(queryResultForGlo.getErrors().get(i));
				}
			}
			if(errors.size()>0)
			{
				logger.info("query performance monitor status failed");
				operResult.setResultType(queryResultForGlo.getResultType());
				operResult.setErrors(queryResultForGlo.getErrors());
				return operResult;
			}	
		}
		List<LightMO> returnMOListForGlo = queryResultForGlo.getReturnObj();

		List<NodeContent> returnNode = constructRmonMoniNode(returnMOListForGlo);

		operResult.setResultType(OperResultType.OPER_OK);
		operResult.setReturnObj(returnNode);
		
		return operResult;
	}

	/**
	 * Merges MOs by instance type, indicator and task, so the same indicator under two tasks gives
	 * two rows. The first MO of a key supplies the row, and a later MO with a different monitor
	 * state turns the state into "unsame". Rows hold indicator name, description, task name and
	 * state, in HashMap order. The instance type is used for grouping but not output.
	 */
	private List<NodeContent> constructRmonMoniNode(List<LightMO> moList)
	{
		Map<String, TEThresholdData> nodeMap = new HashMap<String, TEThresholdData>();
		TEThresholdData trData = null;
		List<NodeContent> nodeList = new ArrayList<NodeContent>(nodeMap.values().size());
		if(moList == null)
		{
			return nodeList;
		}
		
		for(LightMO mo : moList)
		{
			trData = new TEThresholdData();
			
			String insTypeName = mo.getAttributeValue(XPATH_INSTANCETYPENAME_GLO);
			trData.setInstanceTypeName(insTypeName);
			String indicatorName = mo.getAttributeValue(XPATH_INDICATORNAME_GLO);
			trData.setIndicatorName(indicatorName);
			String taskName = mo.getAttributeValue(XPATH_TASKNAME_GLO);
			trData.setTaskName(taskName);

			trData.setMonitorState(mo.getAttributeValue(XPATH_MONISTATU_GLO));
			
			
			String nodeKey = (new StringBuilder(insTypeName)).append("@").append(indicatorName).append("@").append(taskName).toString();
			
			TEThresholdData oldTRData = nodeMap.get(nodeKey);
			if(oldTRData != null)
			{
				// The comparison calls equals on the stored state, which comes from the first MO
				// of the key.
				if(!oldTRData.getMonitorState().equals(trData.getMonitorState()))
				{
					oldTRData.setMonitorState("unsame");
				}
			}
			else
			{
				nodeMap.put(nodeKey,trData);
			}
			
		}
		
		NodeContent node = null;
		List<Attribute> attributes = null;
		Attribute attribute = null;
		String indicatorName="";
		String indicatorDesc="";
		
		for(TEThresholdData tmpTRData : nodeMap.values())
		{
			attributes = new ArrayList<Attribute>();
			
			indicatorName = tmpTRData.getIndicatorName();
			indicatorDesc = tmpTRData.getIndicatorName();
			
			attribute = new Attribute();
			attribute.setRowId(XPATH_INDICATORNAME_GLO);
			attribute.setValue(indicatorName);
			attributes.add(attribute);
			
			indicatorDesc = IndicatorParser.getIndicatorDesc(indicatorName);
			indicatorDesc = "".equals(indicatorDesc) ?  indicatorName : indicatorDesc;
			attribute = new Attribute();
			attribute.setRowId("indicatorDesc");
			attribute.setValue(indicatorDesc);
			attributes.add(attribute);
			
			attribute = new Attribute();
			attribute.setRowId(XPATH_TASKNAME_GLO);
			attribute.setValue(tmpTRData.getTaskName());
			attributes.add(attribute);
			
			attribute = new Attribute();
			attribute.setRowId(XPATH_MONISTATU_GLO);
			attribute.setValue(tmpTRData.getMonitorState());
			attributes.add(attribute);
			
			node = new NodeContent(XPATH_GLO_OBJ,"",attributes);
			nodeList.add(node);
		}
		return nodeList;
	}
	
	/**
	 * RMON threshold query; doQuery with the RMON join.
	 */
	@Override
	public OperResult<List<NodeContent>, String> doQueryRmonTh(
			DeviceForm deviceForm, FeatureForm featureForm,
			FrameForm frameForm, List<NodeContent> nodeInfos) {

		return doQuery(deviceForm, featureForm,
				frameForm, nodeInfos, RMON_THRESHOLD);
	}
	
	/**
	 * SDH threshold query; doQuery with the SDH join.
	 */
	@Override
	public OperResult<List<NodeContent>, String> doQuerySDHTh(
			DeviceForm deviceForm, FeatureForm featureForm,
			FrameForm frameForm, List<NodeContent> nodeInfos) {

		return doQuery(deviceForm, featureForm,
				frameForm, nodeInfos, SDH_THRESHOLD);
	}
	
	/**
	 * Splits rows by row id: rows at the global instanceInfo path go to one batch, and all others
	 * go to a second, directory batch. The global batch runs first; a real error there returns at
	 * once, and the directory batch is not sent. Rows are built only when both batches return MO
	 * lists; if either is null the call still reports OPER_OK with an empty list.
	 */
	private OperResult<List<NodeContent>, String> doQuery(
			DeviceForm deviceForm, FeatureForm featureForm,
			FrameForm frameForm, List<NodeContent> nodeInfos, int thresholdType) {
		OperResult<List<NodeContent>, String> operResult = new OperResult<List<NodeContent>, String>();

		SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, featureForm);

		LightMO queryMO = null;
		//查询范围全局
        List<LightMO> queryMOListForDir = new ArrayList<LightMO>();      
        List<LightMO> queryMOListForGlo =new ArrayList<LightMO>(); 
		for(NodeContent node : nodeInfos)
		{
			queryMO =  requestDataFactory.composeMO(deviceForm, featureForm, schemaId,node, GUIType.QUERY);
			ComplexType methodType = MethodUtil.getMethodType(node.getRowId(),queryMO.getMOType());
			if (null != methodType)
			{
				queryMO.setMethodName(methodType.getName());
				queryMO.setMethodInfoValues((MethodUtil.getMethodValues(Arrays.asList(node),methodType)));
			}
			
			// Routing depends on the row id alone; the composed MO is built the same way for both
			// lists.
			if(XPATH_GLO_OBJ.equals(node.getRowId()))
			{
				queryMOListForGlo.add(queryMO);
			}
			else
			{
				queryMOListForDir.add(queryMO);
			}
			
		}
		
		OperResult<List<LightMO>, String> queryResultForGlo = getExecutor.batchCommitGet(
    			JSONRPCContextHolder.getBrowserId(),deviceForm,featureForm, queryMOListForGlo);
		int length = queryResultForGlo.getErrors().size();
		if(queryResultForGlo.getResultType() != OperResultType.OPER_OK && length > 0)
		{
			List<OperErrorInfo<String> > errors = new ArrayList<OperErrorInfo<String> >();
			for(int i=0; i < length; i++)
			{
				int errorCode = queryResultForGlo.getErrors().get(i).getErrorCode();
				if(!PerformanceConst.isPassError(errorCode))
				{
					errors.add(queryResultForGlo.getErrors().get(i));
				}
			}
			if(errors.size()>0)
			{
				logger.info("query performance monitor status failed");
				operResult.setResultType(queryResultForGlo.getResultType());
				operResult.setErrors(queryResultForGlo.getErrors());
				return operResult;
			}	
		}

		// The directory query runs only after the global one has passed the error filter.
		OperResult<List<LightMO>, String> queryResultForDir = getExecutor.batchCommitGet(
    			JSONRPCContextHolder.getBrowserId(),deviceForm,featureForm, queryMOListForDir);
		length = queryResultForDir.getErrors().size();
		if(queryResultForDir.getResultType() != OperResultType.OPER_OK && length > 0)
		{
			List<OperErrorInfo<String> > errors = new ArrayList<OperErrorInfo<String> >();
			for(int i=0; i < length; i++)
			{
				int errorCode = queryResultForDir.getErrors().get(i).getErrorCode();
				if(!PerformanceConst.isPassError(errorCode))
				{
					errors.add(queryResultForDir.getErrors().get(i));
				}
			}
			if(errors.size()>0)
			{
				logger.info("query performance monitor status failed");
				operResult.setResultType(queryResultForDir.getResultType());
				operResult.setErrors(queryResultForDir.getErrors());
				return operResult;
			}	
		}

		List<LightMO> returnMOListForGlo = queryResultForGlo.getReturnObj();
		List<LightMO> returnMOListForDir = queryResultForDir.getReturnObj();

		List<NodeContent> returnNode = new ArrayList<NodeContent>();
		if(returnMOListForGlo != null && returnMOListForDir != null)
		{
			if(thresholdType == SDH_THRESHOLD)
			{
				returnNode = constructSDHTHNode(returnMOListForGlo, returnMOListForDir);
			}
			else
			{
				returnNode = constructRMONTHNode(returnMOListForGlo, returnMOListForDir);
			}
		}

		operResult.setResultType(OperResultType.OPER_OK);
		operResult.setReturnObj(returnNode);
		
		return operResult;
	}

	/**
	 * Joins global threshold settings with directory limits on the key "type@indicator@period", so
	 * one row stands for all instances sharing those three values. The first global MO of a key
	 * supplies instance name, task and values, and later ones turn highTR or highClear into
	 * "unsame" where they differ. Directory MOs then fill max and min only for keys already
	 * present; directory entries with no global match are ignored.
	 */
	private List<NodeContent> constructSDHTHNode(List<LightMO> gloMos,List<LightMO> DirMos)
	{
		Map<String, TEThresholdData> nodeMap = new HashMap<String, TEThresholdData>();
		TEThresholdData trData = null;
		
		//处理全局的
		for(LightMO mo : gloMos)
		{
			trData = new TEThresholdData();
			
			String insTypeName = mo.getAttributeValue(XPATH_INSTANCETYPENAME_GLO);
			trData.setInstanceTypeName(insTypeName);
			String indicatorName = mo.getAttributeValue(XPATH_INDICATORNAME_GLO);
			trData.setIndicatorName(indicatorName);
			String period = mo.getAttributeValue(XPATH_PERIOD_GLO);
			trData.setPeriod(period);
			String taskName = mo.getAttributeValue(XPATH_TASKNAME_GLO);
			trData.setTaskName(taskName);
			String insName = mo.getAttributeValue(XPATH_INSTANCENAME_GLO);
			trData.setInstanceName(insName);

			trData.setHighTR(mo.getAttributeValue(XPATH_HIGHTR_GLO));
			trData.setHighClear(mo.getAttributeValue(XPATH_HIGHClear_GLO));
			
			String nodeKey = (new StringBuilder(insTypeName)).append("@").append(indicatorName).append("@").append(period).toString();
			
			TEThresholdData oldTRData = nodeMap.get(nodeKey);
			if(oldTRData != null)
			{
				if(!oldTRData.getHighTR().equals(trData.getHighTR()))
				{
					oldTRData.setHighTR("unsame");
				}
				if(!oldTRData.getHighClear().equals(trData.getHighClear()))
				{
					oldTRData.setHighClear("unsame");
				}
			}
			else
			{
				nodeMap.put(nodeKey,trData);
			}
			
		}
		
		//处理目录域
		String insTypeName;
		String indicatorName;
		String period;
		String nodeKey;
		for(LightMO mo : DirMos)
		{
			insTypeName = mo.getAttributeValue(XPATH_INSTANCETYPENAME_DIR);
			indicatorName = mo.getAttributeValue(XPATH_INDICATORNAME_DIR);
			period = mo.getAttributeValue(XPATH_PERIOD_DIR);
			
			
			nodeKey = (new StringBuilder(insTypeName)).append("@").append(indicatorName).append("@").append(period).toString();
			
			// A later directory MO with the same key overwrites the limits set by an earlier one.
			trData = nodeMap.get(nodeKey);
			
			if(trData !=null)
			{
				trData.setTrMAX(mo.getAttributeValue(XPATH_TRMAX_DIR));
				trData.setTrMIN(mo.getAttributeValue(XPATH_TRMIN_DIR));
			}
		}
		
		
		NodeContent node = null;
		List<Attribute> attributes = null;
		Attribute attribute = null;
		String indicatorName2="";
		String indicatorDesc="";
		String indicatorUnit ="";
		
		List<TEThresholdData> tempList = new ArrayList<TEThresholdData>();
		tempList.addAll(nodeMap.values());
		// Sorting by TEThresholdData's natural order replaces HashMap order, so the output order
		// does not depend on hashing.
		Collections.sort(tempList);
		List<NodeContent> nodeList = new ArrayList<NodeContent>(tempList.size());
		
		for(TEThresholdData tmpTRData : tempList)
		{
			attributes = new ArrayList<Attribute>();
			
			indicatorName2 = tmpTRData.getIndicatorName();
			indicatorDesc = tmpTRData.getIndicatorName();
			
			attribute = new Attribute();
			attribute.setRowId(XPATH_INDICATORNAME_GLO);
			attribute.setValue(indicatorName2);
			attributes.add(attribute);
			
			indicatorDesc = IndicatorParser.getIndicatorDesc(indicatorName2);
			// A non-blank unit is appended in parentheses, so description D with unit U becomes
			// "D(U)". An empty description falls back to the bare indicator name without the unit.
			indicatorUnit =  IndicatorParser.getIndicatorUnitName(indicatorName2);

			if(!indicatorUnit.trim().isEmpty())
			{
				indicatorDesc = "".equals(indicatorDesc) ?  indicatorName2 : indicatorDesc+ "(" + indicatorUnit + ")";
			}
			else
			{
				indicatorDesc = "".equals(indicatorDesc) ?  indicatorName2 : indicatorDesc;
			}
			
			attribute = new Attribute();
			attribute.setRowId("indicatorDesc");
			attribute.setValue(indicatorDesc);
			attributes.add(attribute);
			
			attribute = new Attribute();
			attribute.setRowId(XPATH_INSTANCETYPENAME_GLO);
			attribute.setValue(tmpTRData.getInstanceTypeName());
			attributes.add(attribute);
			
			// The instance name and task shown come from the first global MO of the key, even when
			// several instances were merged.
			attribute = new Attribute();
			attribute.setRowId(XPATH_INSTANCENAME_GLO);
			attribute.setValue(tmpTRData.getInstanceName());
			attributes.add(attribute);
			
			attribute = new Attribute();
			attribute.setRowId(XPATH_TASKNAME_GLO);
			attribute.setValue(tmpTRData.getTaskName());
			attributes.add(attribute);
			
			attribute = new Attribute();
			attribute.setRowId(XPATH_PERIOD_GLO);
			attribute.setValue(tmpTRData.getPeriod());
			attributes.add(attribute);
			
			attribute = new Attribute();
			attribute.setRowId(XPATH_TRMAX_DIR);
			attribute.setValue(tmpTRData.getTrMAX());
			attributes.add(attribute);
			
			attribute = new Attribute();
			attribute.setRowId(XPATH_TRMIN_DIR);
			attribute.setValue(tmpTRData.getTrMIN());
			attributes.add(attribute);
			
			attribute = new Attribute();
			attribute.setRowId(XPATH_HIGHTR_GLO);
			attribute.setValue(tmpTRData.getHighTR());
			attributes.add(attribute);
			
			attribute = new Attribute();
			attribute.setRowId(XPATH_HIGHClear_GLO);
			attribute.setValue(tmpTRData.getHighClear());
			attributes.add(attribute);
			
			node = new NodeContent(XPATH_GLO_OBJ,"",attributes);
			nodeList.add(node);
		}
		return nodeList;
	}

	/**
	 * Builds RMON threshold rows keyed by "type@indicator" only, without period or task. Directory
	 * MOs go first and create the entries, storing max and min after IndicatorValueMgr.encode; a
	 * later directory MO with the same key overwrites both. Global MOs then fill only keys that
	 * already exist. For each, the first non-empty high value, high clear value and detect mode is
	 * kept, and any later different value becomes "unsame".
	 */
	private List<NodeContent> constructRMONTHNode(List<LightMO> gloMos,List<LightMO> DirMos)
	{
		Map<String, TEThresholdData> nodeMap = new HashMap<String, TEThresholdData>();
		TEThresholdData trData = null;

		//处理目录域
		String insTypeName;
		String indicatorName;
		String nodeKey;
		for(LightMO mo : DirMos)
		{
			insTypeName = mo.getAttributeValue(XPATH_INSTANCETYPENAME_DIR);
			indicatorName = mo.getAttributeValue(XPATH_INDICATORNAME_DIR);
			
			
			nodeKey = (new StringBuilder(insTypeName)).append("@").append(indicatorName).toString();
			
			trData = nodeMap.get(nodeKey);
			if(trData == null)
			{
				trData = new TEThresholdData();
				nodeMap.put(nodeKey, trData);
			}
			// Limits are stored in IndicatorValueMgr's encoded form for this indicator.
			String thresholdMaxValue = IndicatorValueMgr.encode(indicatorName,mo.getAttributeValue(XPATH_TRMAX_DIR));
			String thresholdMinValue = IndicatorValueMgr.encode(indicatorName,mo.getAttributeValue(XPATH_TRMIN_DIR));
			trData.setTrMIN(thresholdMinValue);
			trData.setTrMAX(thresholdMaxValue);
			
			
		}
		
		//处理全局的
		for(LightMO mo : gloMos)
		{
			insTypeName = mo.getAttributeValue(XPATH_INSTANCETYPENAME_GLO);
			indicatorName = mo.getAttributeValue(XPATH_INDICATORNAME_GLO);
			
			nodeKey = (new StringBuilder(insTypeName)).append("@").append(indicatorName).toString();
			
			trData = nodeMap.get(nodeKey);
			// Global MOs whose key has no directory entry are skipped entirely.
			if(trData == null)
			{
				continue;
			}
			
			// The names are set here, so an entry that no global MO reaches keeps the indicator
			// name TEThresholdData starts with.
			trData.setInstanceTypeName(insTypeName);
			trData.setIndicatorName(indicatorName);
			String hTR = IndicatorValueMgr.encode(indicatorName, mo.getAttributeValue(XPATH_HIGHTR_GLO));

			// A null or empty stored value counts as unset, so the first encoded value is taken.
			// For example, stored "" with hTR "5" stores "5", and a later "6" then gives "unsame".
			if(trData.getHighTR()!= null && !"".equals(trData.getHighTR()))
			{
				if(!hTR.equals(trData.getHighTR()))
				{
					trData.setHighTR("unsame");
				}
			}
			else
			{
				trData.setHighTR(hTR);
			}

			String hCR = IndicatorValueMgr.encode(indicatorName, mo.getAttributeValue(XPATH_HIGHClear_GLO));
			if(trData.getHighClear()!= null && !"".equals(trData.getHighClear()))
			{
				if(!hCR.equals(trData.getHighClear()))
				{
					trData.setHighClear("unsame");
				}
			}
			else
			{
				trData.setHighClear(hCR);
			}
			// Detect mode follows the same first-value-then-"unsame" rule but is not encoded.
			String dectMode = mo.getAttributeValue(XPATH_DETECTMODE_GLO);
			if(trData.getDetectMode()!=null && !"".equals(trData.getDetectMode()))
			{
				if(!dectMode.equals(trData.getDetectMode()))
				{
					trData.setDetectMode("unsame");
				}
			}
			else
			{
				trData.setDetectMode(dectMode);
			}											
		}
		
		
		
		NodeContent node = null;
		List<Attribute> attributes = null;
		Attribute attribute = null;
		String indicatorName2="";
		String indicatorDesc="";
		String indicatorUnit ="";
		
		
		// A TreeSet orders entries by TEThresholdData's comparison and keeps only one of any
		// entries that compare as equal.
		SortedSet<TEThresholdData> tmepSet =new TreeSet<TEThresholdData>(nodeMap.values());
		List<NodeContent> nodeList = new ArrayList<NodeContent>(tmepSet.size());

		for(TEThresholdData tmpTRData : tmepSet)
		{			
			attributes = new ArrayList<Attribute>();
			
			indicatorName2 = tmpTRData.getIndicatorName();
			indicatorDesc = tmpTRData.getIndicatorName();
			
			// Entries whose indicator name trims to empty are left out of the result.
			if(indicatorName2.trim().equals(""))
			{
				continue;
			}
			indicatorDesc = IndicatorParser.getIndicatorDesc(indicatorName2);
			indicatorUnit =  IndicatorParser.getIndicatorUnitName(indicatorName2);

			if(!indicatorUnit.trim().isEmpty())
			{
				indicatorDesc = "".equals(indicatorDesc) ?  indicatorName2 : indicatorDesc+ "(" + indicatorUnit + ")";
			}
			else
			{
				indicatorDesc = "".equals(indicatorDesc) ?  indicatorName2 : indicatorDesc;
			}
			
			attribute = new Attribute();
			attribute.setRowId(XPATH_INDICATORNAME_GLO);
			attribute.setValue(indicatorName2);
			attributes.add(attribute);
				
			attribute = new Attribute();
			attribute.setRowId("indicatorDesc");
			attribute.setValue(indicatorDesc);
			attributes.add(attribute);
			
			attribute = new Attribute();
			// The unit also goes out on its own as thresholdUnitCol, which may be empty.
			attribute.setRowId("thresholdUnitCol");
			attribute.setValue(indicatorUnit);
			attributes.add(attribute);
			
			attribute = new Attribute();
			attribute.setRowId(XPATH_DETECTMODE_GLO);
			attribute.setValue(tmpTRData.getDetectMode());
			attributes.add(attribute);
			
			attribute = new Attribute();
			attribute.setRowId(XPATH_TRMAX_DIR);
			attribute.setValue(tmpTRData.getTrMAX());
			attributes.add(attribute);
			
			attribute = new Attribute();
			attribute.setRowId(XPATH_TRMIN_DIR);
			attribute.setValue(tmpTRData.getTrMIN());
			attributes.add(attribute);
			
			attribute = new Attribute();
			attribute.setRowId(XPATH_HIGHTR_GLO);
			attribute.setValue(tmpTRData.getHighTR());
			attributes.add(attribute);
			
			attribute = new Attribute();
			attribute.setRowId(XPATH_HIGHClear_GLO);
			attribute.setValue(tmpTRData.getHighClear());
			attributes.add(attribute);
			
			node = new NodeContent(XPATH_GLO_OBJ,"",attributes);
			nodeList.add(node);
		}
		return nodeList;
	}
	
	
	/**
	 * Commits threshold changes. Each row becomes a child modify MO placed under a parent MO for
	 * its statistics task, with one parent per task name, and the parents go to
	 * commitExecutor.batchCommit. For rmonsdh_path or interface objects, the high values are first
	 * decoded in place in the caller's attributes. The commit result is logged and returned
	 * unchanged.
	 */
	@SuppressWarnings("boxing")
    @Override
    public OperResult<DataTableModel, ErrorTypeInfo> doApply(DeviceForm deviceForm,
                                                FeatureForm featureForm, FrameForm frameForm,
                                                List<NodeContent> nodeInfos){
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, featureForm);
        LightMO  modifyMO = null;
        LightMO parentMO = null;
        List<LightMO> modifyMOList = new ArrayList<LightMO>(nodeInfos.size());  
        Map<String , LightMO> taskMOMap = new HashMap<String, LightMO>();

        // Computed once for the whole list from the first instance-type attribute found, so either
        // all rows are decoded or none are.
        boolean isSDHorRmon = isSDHorRmonObj(nodeInfos);
        for (NodeContent node : nodeInfos)
        {
        	if(isSDHorRmon)
        	{
        		String indicatorName = null;
        		List<Attribute> attrList	= node.getAttributes();
        		// Attributes are read in list order and the indicator name is taken when met, so
        		// it must come before the high values; otherwise they are decoded with a null
        		// name.
        		for (Attribute attr : attrList)
        		{
        			if(attr.getRowId().equals(XPATH_INDICATORNAME_APPLY))
        			{
        				indicatorName = attr.getValue();
        			}
        			if(attr.getRowId().equals(XPATH_HIGHTR_APPLY))
        			{
        				String highTrValue = IndicatorValueMgr.decode(indicatorName,attr.getValue());
        				attr.setValue(highTrValue);
        			}
        			if(attr.getRowId().equals(XPATH_HIGHCLEAR_APPLY))	
        			{
        				String highClearValue = IndicatorValueMgr.decode(indicatorName,attr.getValue());
        				attr.setValue(highClearValue);
        			}
        		}
        	}
            // The child MO is composed from the row as given. The row id is then rewritten to the
            // task path so the same row composes the parent task MO; this rewrite persists in the
            // caller's row.
            modifyMO = requestDataFactory.composeMO(deviceForm, featureForm, schemaId, node, GUIType.QUERY);
            node.setRowId("/pm/statisticsTasks/statisticsTask");
            // Rows without a task name attribute get "" and so share a single parent.
            String taskName = getTaskName(node);
            parentMO = taskMOMap.get(taskName);
            if(parentMO == null)
            {
            	parentMO = requestDataFactory.composeMO(deviceForm, featureForm, schemaId, node, GUIType.QUERY);
            	taskMOMap.put(taskName, parentMO);
            }
            // The parent is added to the list once per child, so a task with three rows appears
            // three times in modifyMOList, each time as the same object holding all its children.
            parentMO.addChild(modifyMO);
            modifyMOList.add(parentMO);
            
        }
        

        OperResult<DataTableModel, ErrorTypeInfo> operResult = commitExecutor.batchCommit(
                JSONRPCContextHolder.getBrowserId(), deviceForm,featureForm, modifyMOList);
        // The log records the MO list, the result type and the errors of the commit.
        operLoggerWritter.writeOperlogger(modifyMOList, featureForm.getXpath(), deviceForm
                .getDeviceIp(), "", null, operResult.getResultType(), 11544600L,
                operResult.getErrors());
        return operResult;
    }

	/**
	 * Decides from the first attribute, across all rows in order, whose row id is either
	 * instance-type path. It returns true when that value is "rmonsdh_path" or "interface" and
	 * false for any other value, and later attributes are not examined. With no such attribute, or
	 * no rows, the answer is false.
	 */
	private boolean isSDHorRmonObj(List<NodeContent> nodeInfos)
	{

	    for (NodeContent node : nodeInfos)       
	    {       		
	    	List<Attribute> attrList	= node.getAttributes();
	        for (Attribute attr : attrList)
	        {
	        	if (attr.getRowId().equals(XPATH_INSTANCETYPENAME_APPLY)
	        		||attr.getRowId().equals(XPATH_INSTANCETYPENAME_APPLYOBJ)	)
	        	{
	        		if((attr.getValue().equals("rmonsdh_path")) || (attr.getValue().equals("interface")))
	        		{
	        			return true;
	        		}		        
		        	return false;
	        	}
	        }
	    } 
		return false;
	}
	/**
	 * Returns the value of the first statisticsTask taskName attribute, or "" when the row has
	 * none.
	 */
	private String getTaskName(NodeContent node) {
		List<Attribute> attributes = node.getAttributes();
		for(Attribute attr :attributes)
		{
			if(attr.getRowId().equals("/pm/statisticsTasks/statisticsTask/taskName"))
			{
				return attr.getValue();
			}
		}
		return "";
	}

	/**
	 * Applies thresholds per object as actions. Rows are merged by getObjList, turned into action
	 * MOs, and checked by verifyMOsAttributeValue; a check failure returns OPER_NOK with the first
	 * error code and a description of the first MO. More than BATCH_LOWER_LIMIT MOs are sent in
	 * packages of Max_Mo_Count, with progress tracked under a TableId. A single MO goes through
	 * netconfActionService, and an empty list is only logged at debug level.
	 */
	@Override
	public OperResult<String, String> doApplyObject(DeviceForm deviceForm,
			FeatureForm featureForm, FrameForm frameForm,
			List<NodeContent> nodeInfos) {
		List<NodeContent> objList = getObjList(nodeInfos);
		
        // Sets the primary device ip and id on PrimaryDeviceHolder before any MO is built or sent.
        PrimaryDeviceHolder.setDeviceIp(deviceForm.getDeviceIp());
        PrimaryDeviceHolder.setDeviceId(deviceForm.getDevId());
        long cmdCode = 11544659L;
		List<LightMO> actionMOList = null;
        try
        {
            // A schema lookup failure returns OPER_NOK without error entries and without writing
            // the operation log.
            actionMOList = construtActionMOs(objList,deviceForm,featureForm);
        }
        catch (QatOperException e)
        {
            logger.error("construct UserMO error. deviceForm=" + deviceForm, e);
			OperResult<String, String > tmpOperResult = new OperResult<String, String>();
			tmpOperResult.setResultType(OperResultType.OPER_NOK);
			return tmpOperResult;
        }
		int batchNumber = actionMOList.size();
		OperResult<String, String> operResult = new OperResult<String, String>();
		Object currentTableId = null;

        // The domain form supplies the office, device id and view data for the table id and for
        // the sends.
        DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm, featureForm
                .getDomain());
		String officeName = domainDeviceForm.getOfficeName();
		String devId = domainDeviceForm.getDevId();
		
		// Progress starts at "0" and the cancel flag at false, on the packaged path only.
		if (BATCH_LOWER_LIMIT < batchNumber)
        {
            currentTableId = new TableId(JSONRPCContextHolder.getBrowserId(), officeName,
                    domainDeviceForm.getDeviceIp(), Integer.valueOf(devId), domainDeviceForm
                            .getVrId(), featureForm.getFeatureName(), frameForm.isWorkspace(),
                    domainDeviceForm.getType().name(), featureForm.getXpath(), null, null,
                    featureForm.getKeyrefXpath(), featureForm.getTabId(), ViewType
                            .valueOf(domainDeviceForm.getViewType()), domainDeviceForm
                            .getE2eViewId());
            batchProcessor.saveProgressInfo((TableId)currentTableId, "0");
            batchProcessor.saveIsCancleFlag2Map((TableId)currentTableId, false);
        }
        
		//检查业务数据
		OperResult<DataTableModel, ErrorTypeInfo> verifyResult = new OperResult<DataTableModel, ErrorTypeInfo>();
		// Verification covers every action MO before anything is sent.
		getRequestDataFactory().verifyMOsAttributeValue(verifyResult,actionMOList);
		
        // Called with the domain form, which getFeatureOperInfo maps through getDeviceFormByDomain
        // once more.
        FeatureOperInfo featureOperInfo = getFeatureOperInfo(domainDeviceForm, featureForm);
		if(OperResultType.OPER_NOK == verifyResult.getResultType())
		{
			operResult.setResultType(OperResultType.OPER_NOK);
			String objString = Util.escapeXml(Util.getOperObjectInfo(actionMOList.get(0), featureOperInfo, true));
			operResult.addError(((OperErrorInfo)verifyResult.getErrors().get(0)).getErrorCode(), objString);
			return operResult;
		}		
		
		
		if (BATCH_LOWER_LIMIT < batchNumber)
		{
			// split the action MOs into packages of at most Max_Mo_Count
			int MoCount = 0;
			int actualPackageMoNum =0;
			// Package count and size of the last package. 7 MOs give one package of 7. 45 give 3
			// packages with 5 in the last. 40 give 2 full packages, and the last-package size
			// stays 0, which the loop does not use because no package runs past index 40.
			if(batchNumber<Max_Mo_Count)  
			{
				MoCount = 1;
				actualPackageMoNum =batchNumber;
			}
			else if(batchNumber%Max_Mo_Count!=0)
			{
				MoCount = (batchNumber/Max_Mo_Count)+1;
				actualPackageMoNum = batchNumber%Max_Mo_Count;
			}	
			else
			{
				MoCount = batchNumber/Max_Mo_Count;
			}
			int count = 0;
			for( int i=0; i<MoCount;i++)
			{
			    int num = i * Max_Mo_Count;
                int numMax = 0;
                
                // Only the last package of an uneven split runs past batchNumber, and it ends at
                // its start plus the remainder; for 45 MOs, package 3 covers indexes 40 to 44.
                if (((i+1)*Max_Mo_Count)>batchNumber) 
                {
                    numMax = num+actualPackageMoNum;
                }
                else
                {
                    numMax = (i+1)*Max_Mo_Count;
                }
                List<LightMO> moList = new ArrayList<LightMO>(numMax);
                for (; num < numMax; num++)
                {
                    moList.add(actionMOList.get(num));
                }
                
	            // Each package's result replaces operResult, so the errors returned are those of
	            // the last package. A package with no error info counts as sent.
	            operResult = batchProcessor.sendBatchXmlCmdForTrans(
                    NetConfOperType.EXECUTE_ACTION, featureOperInfo, moList, cmdCode, 1107525730,
                    domainDeviceForm, featureForm);                     
	            if(operResult.getErrorsInfo().size() == 0)
	            {
	            	count++;
	            }	                
	          }
	          
			// As in the split query, all packages clean gives OPER_OK, none gives OPER_NOK, and
			// anything else gives OPER_POK; 2 clean out of 3 gives OPER_POK.
			if(count == MoCount)
			{
				operResult.setResultType(OperResultType.OPER_OK);	
			}
			else if(count == 0 )
			{
				operResult.setResultType(OperResultType.OPER_NOK);	
			}
			else
			{
				operResult.setResultType(OperResultType.OPER_POK);
			}	

		}
		else
		{
            // On this path the list holds one MO or none; with none, operResult stays the freshly
            // created result.
            if (!actionMOList.isEmpty())
            {
            	operResult = netconfActionService.sendActionXmlCmd(JSONRPCContextHolder.getBrowserId(), domainDeviceForm, featureForm, 
            			actionMOList.get(0),actionMOList.get(0).getMOType(), cmdCode, true);
            }
            else
            {
                logger.debug("sendActionCmd actionMOs size is 0!");
            }
		}
		
        // The log uses the caller's device ip, not the domain form's.
        operLoggerWritter.writeOperlogger(actionMOList, featureForm.getXpath(),
        		deviceForm.getDeviceIp(), "", null, operResult.getResultType(), 11544663L, operResult.getErrors());
		
		return operResult;
	}
	/**
	 * Builds the operation info from the session id, the given form's ip and device id, the domain
	 * form's type name and vrId, and a fixed "false" argument.
	 */
	private FeatureOperInfo getFeatureOperInfo(DeviceForm deviceForm,
			FeatureForm featureForm)
	{
        String featureName = featureForm.getFeatureName();
		String deviceIP = deviceForm.getDeviceIp();
		String xPath = featureForm.getXpath();
	    DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm, featureForm
	                .getDomain());
	    String neName = domainDeviceForm.getType().name();
		String sessionId = JSONRPCContextHolder.getBrowserId();
	    FeatureOperInfo featureOperInfo = new FeatureOperInfo(sessionId, deviceIP,
	                Integer.valueOf(deviceForm.getDevId()), neName, domainDeviceForm.getVrId(),
	                "false", featureName, xPath);
	    return featureOperInfo;
	}
	/**
	 * Makes one action MO per row. The MO type comes from the schema for the feature name, at the
	 * row id, in modify mode. The action type is looked up once, from the parent path of the row's
	 * first attribute; "/a/b/c" gives "/a/b". Every attribute value, the first included, is then
	 * set on the new MO under its own path. A missing MO type or action type throws
	 * QatOperException and aborts the whole list.
	 */
	private List<LightMO> construtActionMOs(List<NodeContent> nodeContents, DeviceForm deviceForm, FeatureForm featureForm) throws QatOperException
	{
        List<LightMO> actionMOList =new ArrayList<LightMO>(nodeContents.size());
        
		SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, featureForm.getFeatureName());
        for (NodeContent node : nodeContents)
        {
        	String xpath = node.getRowId();
            MOType moType = schemaInfoMgr.getMOType(schemaId, new DevInstanceLayerInfo(deviceForm,
                                                                                       DomainLayerType.LR),
                                                    xpath, GUIType.MODIFY);

            if (null == moType)
            {
                throw new QatOperException("MoType is null.");
            }
            boolean isGetActionXpath = false;
            LightMO actionMO = null;
            for (Attribute attribute : node.getAttributes())
            {
            	String attrXpath = attribute.getRowId();
                Type actionType = null;
                if (!isGetActionXpath)
                {
                	String actionObjXpath = attrXpath.substring(0, attrXpath.lastIndexOf("/"));
                    actionType = moType.getAction(actionObjXpath, ActionType.ACTION);
                    if (null == actionType)
                    {
                        throw new QatOperException("userpwdModifyActionMoType is null.");
                    }
                    isGetActionXpath = true;
                    actionMO = moXMLBuilder.createMO(actionType);
                }
                // A row with no attributes never creates an MO, so null is added for it.
                if(null != actionMO){
                	actionMO.setAttributeValue(
                            attrXpath, attribute.getValue());
                }
            }
			actionMOList.add(actionMO);
        }
		return actionMOList;
	}
	/**
	 * Merges rows that share indicator and task into one row whose instance name lists all
	 * instances of the group joined by "||". The merged rows are returned with the
	 * sdh_15minute_default task first. The merge works on copies of the rows, but the decoding
	 * step rewrites the high values in the caller's attributes. For rows A (IND, T, I1) and B
	 * (IND, T, I2) the result is one row for IND and T with instance "I1||I2".
	 */
	private List<NodeContent> getObjList(List<NodeContent> nodeInfos)
	{
		if(null==nodeInfos)
		{
			return new ArrayList<NodeContent>();
		}
		List<NodeContent> moInfos = new ArrayList<NodeContent>(nodeInfos.size());
		List<NodeContent> moInfors = new ArrayList<NodeContent>();
		List<NodeContent> moInfor = new ArrayList<NodeContent>();
		boolean isSDHorRmon = isSDHorRmonObj(nodeInfos);
		for(NodeContent node:nodeInfos)
		{
        	// Same decoding as doApply, using the customizeInstance paths.
        	if(isSDHorRmon)
        	{
        		List<Attribute> attrList	= node.getAttributes();
        		String indicatorName = null;
        		for (Attribute attr : attrList)
        		{
        			if(attr.getRowId().equals(XPATH_INDICATORNAME_APPLYOBJ))
        			{
        				indicatorName = attr.getValue();
        			}
        			if(attr.getRowId().equals(XPATH_HIGHTR_APPLYOBJ))
        			{
        				String highTrValue = IndicatorValueMgr.decode(indicatorName,attr.getValue());
        				attr.setValue(highTrValue);
        			}
        			if(attr.getRowId().equals(XPATH_HIGHCLEAR_APPLYOBJ))	
        			{
        				String highClearValue = IndicatorValueMgr.decode(indicatorName,attr.getValue());
        				attr.setValue(highClearValue);
        			}
        		}
        	}
			List<Attribute> attribute = node.getAttributes();
			List<Attribute> attributeLists =  new ArrayList<Attribute>(attribute.size());
			String taskNames = null;
			for (Attribute attr : attribute)
			{
				if(attr.getRowId().equals(XPATH_TASKNAME_APPLYOBJ))
				{
					taskNames = attr.getValue();
				}
				// The merge below works on these new Attribute and NodeContent copies.
				Attribute myObj = new Attribute(attr.getRowId(), attr.getValue(),attr.getIsLinkageHide());
				attributeLists.add(myObj);
			}
			NodeContent nodeLists = new NodeContent(node.getRowId(), node.getOperation(), attributeLists, false);
			// Rows of the sdh_15minute_default task go to the front list and the others to the
			// back; each list keeps input order.
			if(taskNames!=null&&taskNames.equals("sdh_15minute_default"))
			{
				moInfors.add(nodeLists);
			}
			else
			{
				moInfor.add(nodeLists);
			}
		}
		moInfors.addAll(moInfor);
		// Insertion-ordered map from "indicator||task" to that group's instance names joined by
		// "||". The key is built in attribute order and set when the task attribute is seen, so
		// the indicator must come before the task. A row without a task attribute is filed under a
		// null key.
		LinkedHashMap<String,StringBuilder> strMap = new LinkedHashMap<String,StringBuilder>();
		for(NodeContent node:moInfors)
		{
			List<Attribute> attributes = node.getAttributes();
			StringBuilder str = new StringBuilder();
			String instanceName = null;
			String indicatorName = null;
			String indicatorTask = null;
			String taskName = null;

			StringBuilder strName = new StringBuilder();
			for (Attribute attr :attributes )
			{
				if (attr.getRowId().equals(XPATH_INSTANCENAME_APPLYOBJ))
				{
					instanceName = attr.getValue();
					str.append(instanceName);
				}
				if (attr.getRowId().equals(XPATH_INDICATORNAME_APPLYOBJ))
				{
					indicatorName = attr.getValue();
					strName.append(indicatorName);
				}
				if(attr.getRowId().equals(XPATH_TASKNAME_APPLYOBJ))
				{
					taskName = attr.getValue();
					strName.append("||"+taskName);
					indicatorTask = strName.toString();
				}
			}
			// A second row of a group appends its instance to the existing builder.
			if(strMap.containsKey(indicatorTask))
			{
				strMap.get(indicatorTask).append("||"+str);
				strMap.put(indicatorTask, strMap.get(indicatorTask));
			}
			else
			{
				strMap.put(indicatorTask, str);
			}
		}
		// Second pass: a row survives only when its indicator finds a key still in the map and
		// that key's task equals the row's task. The first row of a group matches, takes the
		// merged instance names and removes the key. Later rows of the group then find no key and
		// are dropped.
		for(NodeContent node:moInfors)
		{
			int n=1;
			List<Attribute> attributes = node.getAttributes();
			List<Attribute> attributeList = new ArrayList<Attribute>(attributes.size());
			String myinstanceName =null;
			String myKey = null;
			String taskName = null;
			String strIndicatorName = null;
			for(Attribute attr : attributes)
			{
				if(attr.getRowId().equals(XPATH_INDICATORNAME_APPLYOBJ))
				{
					StringBuilder strIndicator = new StringBuilder();
					for (Object strKey : strMap.keySet()) 
					{
						strIndicator.delete(0, strIndicator.length());
						strIndicator.append(strKey);
						// The indicator is the text before the first '|' and the task is the text
						// after "||", so "IND||T" splits into "IND" and "T". Only the first
						// matching key is taken, at which point n falls to 0.
						int i = strIndicator.indexOf("|");
						myKey = strIndicator.substring(0, i);
						if(myKey.equals(attr.getValue())&&(n==1))
						{
							taskName = strIndicator.substring(i+2, strIndicator.length());
							strIndicatorName = strIndicator.toString();
							myinstanceName = strMap.get(strKey).toString();
							Attribute attrObject = new Attribute(attr.getRowId(), myKey,attr.getIsLinkageHide());
							attributeList.add(attrObject);
							n--;
						}
						else
						{
							continue;
						}
					}
				}
				else if(attr.getRowId().equals(XPATH_TASKNAME_APPLYOBJ))
				{
					// No key was found for this indicator, so the scan stops with n still 1 and
					// the row is dropped.
					if(taskName==null)
					{
						break;
					}
					else
					{
					  if(taskName.equals(attr.getValue())&&n==0)
					  {
						Attribute attrObject = new Attribute(attr.getRowId(), taskName,attr.getIsLinkageHide());
						attributeList.add(attrObject);
				        // Removing the key stops later rows of the group from matching it, and
				        // lets the next key with the same indicator but another task match
				        // instead.
				        strMap.remove(strIndicatorName);								  
					  }
					  else
					  {
						// A task mismatch resets n to 1, which drops the row.
						n=1;
						break;
					  }
					}
				}
				else if(attr.getRowId().equals(XPATH_INSTANCENAME_APPLYOBJ))
				{
					// The instance attribute carries the merged names; they are null if this
					// attribute comes before the indicator.
					Attribute attrObject = new Attribute(attr.getRowId(), myinstanceName,attr.getIsLinkageHide());
					attributeList.add(attrObject);
				}
				else
				{
					Attribute myObj = new Attribute(attr.getRowId(), attr.getValue(),attr.getIsLinkageHide());
                    attributeList.add(myObj);
				}
				
			}
				// n is 0 only after a key matched and its task was not rejected.
				if(n!=1)
				{
					NodeContent nodeList = new NodeContent(node.getRowId(), node.getOperation(), attributeList, false);
					moInfos.add(nodeList);					
				}		
			}		
		return moInfos;
	}

	/**
	 * Exposes the shared run logger.
	 */
	public static Logger getLogger()
	{
		return logger;
	}

	/**
	 * Answers "true" or "false" as text: whether the pm_action schema has an MO type, in modify
	 * mode, at the parent of the given path. For "/a/b/c" the lookup is at "/a/b". A path with no
	 * '/' makes substring throw.
	 */
	@Override
	public String isHasXpathapply(DeviceForm deviceForm, String xpath)
	{
		String parentXpath = xpath.substring(0, xpath.lastIndexOf('/'));
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, "pm_action");
        MOType alarmcfgMoType = schemaInfoMgr.getMOType(schemaId, new DevInstanceLayerInfo(
                deviceForm, DomainLayerType.LR), parentXpath, GUIType.MODIFY);
        if (alarmcfgMoType != null)
        {
            return "true";
        }else return "false";
	}
	
	/**
	 * Same text answer, but against the pm schema in query mode, and it asks whether the parent MO
	 * type declares the given path as an attribute. The parent path must resolve to an MO type.
	 */
	@Override
	public String isHasXpath(DeviceForm deviceForm, String xpath)
	{
		String parentXpath = xpath.substring(0, xpath.lastIndexOf('/'));
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, "pm");
        MOType alarmcfgMoType = schemaInfoMgr.getMOType(schemaId, new DevInstanceLayerInfo(
                deviceForm, DomainLayerType.LR), parentXpath, GUIType.QUERY);
        if (alarmcfgMoType.getAttrType(xpath) != null)
        {
            return "true";
        }else return "false";
	}
	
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


	public GetExecutor getGetExecutor() {
		return getExecutor;
	}

	public void setGetExecutor(GetExecutor getExecutor) {
		this.getExecutor = getExecutor;
	}

	public RequestDataFactory getRequestDataFactory()
    {
        return requestDataFactory;
    }

    /**
     * doApplyObject reads this through getRequestDataFactory for verification, while the query and
     * apply methods use the field directly.
     */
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


    public MOXMLBuilder getMoXMLBuilder()
    {
        return moXMLBuilder;
    }

    public void setMoXMLBuilder(MOXMLBuilder moXMLBuilder)
    {
        this.moXMLBuilder = moXMLBuilder;
    }

    public SchemaInfoMgr getSchemaInfoMgr()
    {
        return schemaInfoMgr;
    }

    public void setSchemaInfoMgr(SchemaInfoMgr schemaInfoMgr)
    {
        this.schemaInfoMgr = schemaInfoMgr;
    }

	public NetconfActionService getNetconfActionService() {
		return netconfActionService;
	}

	public void setNetconfActionService(
			NetconfActionService netconfActionService) {
		this.netconfActionService = netconfActionService;
	}

}
