/*
 * Serves table queries from the device's database copy and, when the stored columns cannot answer
 * a condition, fills in values from the network element. The startQuery variants first trim the
 * condition against the table description from policyQuery (getCutConditionMO). They then build a
 * MoDataContext (getContext), fetch LightMOs through VmtDataProcessFactory unless deployment is
 * independent, and let extension points filter and sort them. The paged variant stores the rows,
 * reads the current page and asks the network element for that page synchronously through
 * getExecutor.batchCommitGet. It hands the remaining rows to a background task on executorService,
 * which writes results back through dao.updateNEData. getExecutor and moXMLBuilder are set through
 * their setters and are used without null checks.
 */
package com.huawei.vmf.qat.service.cache.query.impl;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.external.VmtExtendPointMgr;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.extendpoint.ifm.IInterfaceSortedExtPoint;
import com.huawei.vmf.qat.persistence.domain.TableDesc;
import com.huawei.vmf.qat.persistence.service.DevChange;
import com.huawei.vmf.qat.persistence.vmtdb.MoDataContext;
import com.huawei.vmf.qat.persistence.vmtdb.VmtDataProcessFactory;
import com.huawei.vmf.qat.security.support.SessionDataHolder;
import com.huawei.vmf.qat.service.cache.impl.DBTable;
import com.huawei.vmf.qat.service.domain.cache.DataPage;
import com.huawei.vmf.qat.service.domain.cache.MOData;
import com.huawei.vmf.qat.service.domain.cache.MultiMOData;
import com.huawei.vmf.qat.service.domain.cache.PageInfo;
import com.huawei.vmf.qat.service.domain.cache.TableId;
import com.huawei.vmf.qat.service.domain.enumeration.DataOperType;
import com.huawei.vmf.qat.service.externalservice.IVmtQueryDataProcessorExt;
import com.huawei.vmf.qat.service.externalservice.QueryDBMOs;
import com.huawei.vmf.qat.service.support.GetExecutor;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * dao, pageDataManager, policyQuery and executorService are not declared here and come from
 * AbstractQueryTableManager.
 */
public class DBQueryTableManager extends AbstractQueryTableManager
{
	
	protected static final Logger logger = LoggerFactory.getLogger(DBQueryTableManager.class);

	// RPC GET服务
	private GetExecutor getExecutor;
	
	//根据lightMo对应的对象生成相应的MO
	private MOXMLBuilder moXMLBuilder;
	
	public DBQueryTableManager()
	{
	     // A cached pool creates a thread per concurrent background NE fetch started by the paged
	     // startQuery and reuses idle ones; each instance of this manager builds its own pool.
	     executorService = Executors.newCachedThreadPool();   
	}
	
	@Override
	public DataPage getPage(TableId tableId, DBTable table, int begin, int size,List<String> colXpath) throws QatOperException
	{
		// Rows come straight from the stored table through dao; colXpath is not used, and the page
		// carries the table's current page info.
		List<MOData> moDataList = dao.query(tableId,table.getTableName(),table.getMoType(), begin, size);
		
		DataPage firstPage = new DataPage(moDataList, table.getPageInfo());
		return firstPage;
	}
	
	@Override
	public DataPage getNewPage(TableId tableId, DBTable table, int begin, int size,List<String> colXpath,List<MultiMOData> multiMODatas) throws QatOperException
	{
		// The value returned by dao.query is not kept and the page has a null MO list, so only its
		// page info is meaningful to callers of this overload.
		dao.query(tableId,table.getTableName(),table.getMoType(), begin, size,table.getLstAllAttr(),multiMODatas);
		
		DataPage firstPage = new DataPage(null, table.getPageInfo());
		return firstPage;
	}
	
	@Override
    public void savePageInfo(PageInfo pageInfo, String tableName)
    {
        pageDataManager.savePageInfo(pageInfo,tableName);
    }
	
	
	/**
	 * 数据库的查询入口
	 * 
	 * @param tableId
	 * @param condition
	 * @return
	 * @throws QatOperException
	 */
	@Override
	public List<LightMO> startQuery(TableId tableId,LightMO condition) throws QatOperException
	{
	    // The table descriptions for this device and xpath decide both how the condition is cut
	    // and whether the network element must be asked; when they are null, DB rows are returned
	    // without any NE step.
	    List<TableDesc> tableDescs = policyQuery.getTableDesc(new DevChange.DevIdentify(tableId.getDeviceIp(), tableId.getDevId()), tableId.getXpath());
	    
		MoDataContext context;
		List<LightMO> dbMOs = null;
		List<LightMO> neMOs = null;
		try
		{
		    if (null != tableDescs && !tableDescs.isEmpty())
		    {
		        // The cut result is discarded here, so no attribute reduction happens, but the
		        // call still throws QatOperException when the condition's root has no child at the
		        // table xpath.
		        getCutConditionMO(condition, tableId, tableDescs, false);
	        }
		    
			context = getContext(tableId, condition);
			
			/**
			 * 独立部署的情况下, 直接从网元查询即可
			 */
			if(!VmfCommonContants.isDeploymentIndependent())
			{
			    // In independent deployment dbMOs stays null, and every return path of this method
			    // then yields null.
			    dbMOs = VmtDataProcessFactory.getInstance().queryRpcXml(context, false);
			}
			// A null cut condition makes reduceMO return early, so only the extension points act
			// on the rows.
			customDbMOs(dbMOs, null, context);
		}
		catch (VMFException e)
		{
			logger.error("Query failed form DB persisence", e);
			// Only the error code is carried into the QatOperException; the cause itself is logged
			// on the line above.
			throw new QatOperException(e.getErrorCode());
		}
		/*
		 * 若不是需要从网元查询数据的情况下，直接返回数据库的数据
		 */
		if (tableDescs == null)
			return dbMOs;
		if (isQueryFromNE(condition, tableId, tableDescs))
		{
			logger.info("isQueryFromNE, tableDescs={}", tableDescs);
			// The NE condition drops the stored non-key columns that the condition sets and keeps
			// key columns and non-table attributes, so the device is asked only for fields the DB
			// lacks.
			LightMO neQueryMO = getCutConditionMO(condition, tableId, tableDescs, true);
			List<LightMO> queryNEMOs = new ArrayList<LightMO>();
			queryNEMOs.add(neQueryMO);
			// get data from ne
			OperResult<List<LightMO>, String> operResult = getExecutor.batchCommitGet(JSONRPCContextHolder.getHttpSessionId(), tableId.getInstanceLayer(), queryNEMOs, tableId.getDeviceIp(), tableId.getDevId());
			if (operResult.getResultType() == OperResultType.OPER_OK)
			{
				neMOs = operResult.getReturnObj();
			}
			if (neMOs == null || dbMOs == null)
			{
				logger.error("startQuery's neMOs = {} dbMOs = {} in DBQueryTableManager !", neMOs, dbMOs);
				return null;
			}
			// merge data
			int minSize = dbMOs.size() > neMOs.size() ? (neMOs.size()) : (dbMOs.size());
			for (int i = 0; i < minSize; i++)
			{
				LightMO mo = dbMOs.get(i);
				mo.merge(neMOs.get(i));
			}
		}
		return dbMOs;
	}
	
	@Override
	public List<LightMO> startQuery(TableId tableId,LightMO condition,DBTable table) throws QatOperException
	{
	    // The DBTable argument is ignored, so these results are neither stored nor paged.
	    return this.startQuery(tableId, condition);
	}
	
	@Override
	public DataPage startQuery(TableId tableId,LightMO condition,LightMO currentMO,DataOperType operType, DBTable table) throws QatOperException
	{
        List<TableDesc> tableDescs = policyQuery.getTableDesc(new DevChange.DevIdentify(tableId.getDeviceIp(), tableId.getDevId()), tableId.getXpath());
        
        MoDataContext context;
        List<LightMO> dbMOs = null;
        LightMO queryDBMO = null;
        try
        {
            if (null != tableDescs && !tableDescs.isEmpty())
            {
                // Here the cut condition is kept and passed to customDbMOs, where reduceMO removes
                // from each DB row every attribute the condition does not carry.
                queryDBMO = getCutConditionMO(condition, tableId, tableDescs, false);
            }
            
            context = getContext(tableId, condition);
            
            /**
             * 独立部署的情况下, 直接从网元查询即可
             */
            if(!VmfCommonContants.isDeploymentIndependent())
            {
                dbMOs = VmtDataProcessFactory.getInstance().queryRpcXml(context, false);
            }

            customDbMOs(dbMOs, queryDBMO, context);
            // Sorting happens before the rows reach addRowsByQuery, so that call sees the
            // interface-sorted order.
            sortDbMOsForPtn(dbMOs);
        }
        catch (VMFException e)
        {
            logger.error("DB operation failed", e);
            throw new QatOperException(e.getErrorCode());
        }
        
        List<LightMO> queryMos = new ArrayList<LightMO>();
        // Null or empty DB results skip addRowsByQuery, and getCurrentPage then receives an empty
        // list.
        if(null != dbMOs && !dbMOs.isEmpty())
        {
            queryMos = addRowsByQuery(tableId, dbMOs, table);
        }
        
        DataPage firstPage = getCurrentPage(tableId,queryMos,table);
        List<MOData> moDataList = firstPage.getMoList();
        List<MOData> moDatas;
        // The NE is consulted only when a description exists, the current page has rows, and
        // isQueryFromNE says the stored columns do not cover the condition or the table belongs to
        // a virtual router.
        if (tableDescs != null && !CommonUtil.isEmpty(moDataList) && isQueryFromNE(condition, tableId, tableDescs))
        {
            // The visible page is fetched from the NE synchronously, so the reply built below
            // already holds NE values for these rows.
            queryDataFromNE(tableId, condition, currentMO, table, moDataList, tableDescs);
            // 先同步查询当前页，剩余数据异步执行 BatchCommitGet
            executorService.execute(queryLeftDataFromNE(tableId, condition, currentMO, table, queryMos, tableDescs, table.getPageSize(), JSONRPCContextHolder.getHttpSessionId()));
            // The page is re-read through dao after queryDataFromNE wrote NE values into the
            // stored rows: from offset 0, for as many rows as the first page holds.
            moDatas = dao.query(tableId, table.getTableName(), table.getMoType(), 0L, firstPage.getMoList().size());
        }
        else
        {
            moDatas = moDataList;
        }
        // nextID is reset to 0 on each fresh paged query, before the page info is saved for later
        // getPage calls.
        table.setNextID(0);
    	pageDataManager.savePageInfo(table.getPageInfo().clone(), table.getTableName());      
    	return new DataPage(moDatas, table.getPageInfo());
	}
	/**
	 * 根据xpath和RPC-Out获得context
	 * @param tableId
	 * @param condition
	 * @return
	 * @throws VMFException
	 */
	private MoDataContext getContext(TableId tableId, LightMO condition) throws VMFException
	{
		// A null or blank vrId means router 0; a non-numeric vrId throws NumberFormatException,
		// which is not a VMFException and so is not caught by the callers' catch blocks.
		int iVrId = 0;
		if (tableId.getVrId() != null && !tableId.getVrId().trim().equals(""))
		{
			iVrId = Integer.parseInt(tableId.getVrId());
		}
		// A null condition becomes a VMFException, which the startQuery callers turn into
		// QatOperException.
		if (condition == null)
		{
			throw new VMFException(-1,"condition is null !");
		}
		// The table's MOType is looked up in the root's schema by the table xpath rather than
		// taken from the condition, since the condition may be an ancestor of the table MO.
		MOType moType = condition.getRootMO().getMOType().getSchema().getMOType(tableId.getXpath());
		MoDataContext context = new MoDataContext(tableId.getDevId(), iVrId, 
				ConfigFrameUtil.getFeauterNameFromXpath(tableId.getXpath()) , tableId.getXpath());
		context.setMoType(moType);
		context.setParentXpaths(ConfigFrameUtil.getParentXpaths(moType));
		//从条件中获取当前xpath对应的子MO
		List<LightMO> moList = ConfigFrameUtil.getChildMosFromRootMOByXpath(condition.getRootMO(), tableId.getXpath());
		context.setCompositeMoDatas(ConfigFrameUtil.getCompositeMoDatas(moList, moXMLBuilder, false));
		return context;
	}
	
	/**
	 * VMT扩展，用于过滤从数据库中查询出来的MO
	 * @param dbMOs
	 * @param queryDBMO
	 * @param context
	 */
	private void customDbMOs(List<LightMO> dbMOs, LightMO queryDBMO, MoDataContext context)
	{
	    // Reduction runs before the extension hook, so preProcessData receives rows already
	    // trimmed to the condition's attributes.
	    reduceMO(dbMOs, queryDBMO);
        IVmtQueryDataProcessorExt vmtQueryDataProcessorExt =
            (IVmtQueryDataProcessorExt) VmtExtendPointMgr.getInstance()
                .getExtendPoitService(IVmtQueryDataProcessorExt.class);
        if (null != vmtQueryDataProcessorExt)
        {
            vmtQueryDataProcessorExt.preProcessData(context.getAllRpcMos(), dbMOs, context);
        }
		
		// When a QueryDBMOs service is registered, its sortPortNameForPtn reorders dbMOs in place;
		// without one the order is left unchanged.
		Object obj = VmtExtendPointMgr.getInstance().getExtendPoitService(QueryDBMOs.class);
		if (null != obj)
		{
			QueryDBMOs queryDBMOsService = (QueryDBMOs) obj;
			queryDBMOsService.sortPortNameForPtn(dbMOs);
            // 所有接口类型数据，进行排序
		}
	}
	
	@SuppressWarnings("unchecked")
    private void sortDbMOsForPtn(List<LightMO> dbMOs)
	{
	    // This lookup goes through FrameExtendPointServiceMgr, whereas customDbMOs uses
	    // VmtExtendPointMgr; with no registered service the order stays as it is.
	    Object sortedObj = FrameExtendPointServiceMgr.getInstance().getExtendPoitService(IInterfaceSortedExtPoint.class); 
        if (null != sortedObj)
        {
            IInterfaceSortedExtPoint sortedExtPoint = (IInterfaceSortedExtPoint) sortedObj;
            sortedExtPoint.sortPortNameForPtn(dbMOs);
        }
	}
	
	@Override
	public DataPage startNewQuery(TableId tableId, LightMO condition, LightMO currentMO, DataOperType operType,DBTable table,boolean isRelatedQuery) throws QatOperException
	{
		List<TableDesc> tableDescs = policyQuery.getTableDesc(new DevChange.DevIdentify(tableId.getDeviceIp(), tableId.getDevId()), tableId.getXpath());
		List<LightMO> dbMOs = null;
		LightMO queryDBMO = null;
		try
		{
			if(null != tableDescs && !tableDescs.isEmpty())
			{
			    queryDBMO = getCutConditionMO(condition, tableId, tableDescs, false);
			}
			MoDataContext context = getContext(tableId, condition);
			// Unlike startQuery, the DB is queried in every deployment mode, and isRelatedQuery is
			// passed through to the query.
			dbMOs = VmtDataProcessFactory.getInstance().queryRpcXml(context, isRelatedQuery);
			// 用户TDK接口扩展
			IVmtQueryDataProcessorExt vmtQueryDataCustom = (IVmtQueryDataProcessorExt) VmtExtendPointMgr.getInstance().getMultiextendPoitService(
					IVmtQueryDataProcessorExt.class.getSimpleName() + tableId.getTabId() + tableId.getXpath());
			if (vmtQueryDataCustom != null)
			{
				vmtQueryDataCustom.preProcessData(context.getAllRpcMos(), dbMOs, context);
			}

            customDbMOs(dbMOs, queryDBMO, context);
            sortDbMOsForPtn(dbMOs);

		}
		catch (VMFException e)
		{
			logger.error("DB operation failed", e);
			throw new QatOperException(e.getErrorCode());
		}
		// All rows are returned as one page through getAllPage; nothing is written to the table
		// here.
		return getAllPage(dbMOs);
	}
	
	/**
	 * 将对应的索引进行排序并查询
	 * @param tableId
	 * @param condition
	 * @param indexList
	 * @param sortColumn
	 * @return 
	 * @throws QatOperException
	 */
	@Override
	public Collection<?> queryAllIndex(TableId tableId,LightMO condition,List<String> indexList, String sortColumn) throws QatOperException
	{
		int iVrId = 0;
		if (tableId.getVrId() != null && !tableId.getVrId().trim().equals(""))
		{
			iVrId = Integer.parseInt(tableId.getVrId());
		}
		// Unlike getContext, a null condition is not checked here and fails on this dereference.
		MOType moType = condition.getRootMO().getMOType().getSchema().getMOType(tableId.getXpath());
		Collection<VmfMO> dbMOs = null;
		try {
			MoDataContext context = new MoDataContext(tableId.getDevId(), iVrId, 
					ConfigFrameUtil.getFeauterNameFromXpath(tableId.getXpath()) , tableId.getXpath());
			context.setMoType(moType);
			context.setParentXpaths(ConfigFrameUtil.getParentXpaths(moType));
			//从条件中获取当前xpath对应的子MO
			List<LightMO> moList = ConfigFrameUtil.getChildMosFromRootMOByXpath(condition.getRootMO(), tableId.getXpath());
			context.setCompositeMoDatas(ConfigFrameUtil.getCompositeMoDatas(moList, moXMLBuilder, false));
			//此处不需要执行过滤条件，但需要将排序字段传递过去
			context.addProperty("isFilter", false);
			context.addProperty("sortColumn", sortColumn);
			dbMOs = VmtDataProcessFactory.getInstance().queryIndexFromDB(context, indexList);
			// The results are copied into a List because preProcessData takes one; the rows go in
			// the first argument with null as the second, the reverse of the other calls in this
			// class.
			List<VmfMO> dbMOsT = new ArrayList<VmfMO>(dbMOs);
			// 用户TDK接口扩展
			IVmtQueryDataProcessorExt vmtQueryDataCustom = (IVmtQueryDataProcessorExt) VmtExtendPointMgr.getInstance().getMultiextendPoitService(
					IVmtQueryDataProcessorExt.class.getSimpleName() + tableId.getTabId() + tableId.getXpath());
			if (vmtQueryDataCustom != null) {
				vmtQueryDataCustom.preProcessData(dbMOsT, null , context);
			}
			return dbMOsT;
		} catch (VMFException e)
		{
			logger.error("DB operation failed", e);
			throw new QatOperException(e.getErrorCode());
		}
	}
	
	/**
	 * 针对需要转换为LightMO与其子孙MO对应,接口TDK扩展
	 * @param tableId
	 * @param moType
	 * @param dbLightMOs
	 * @param filterFlag
	 * @return 
	 * @throws QatOperException
	 */
	@Override
	public List<LightMO> convertLightMO(TableId tableId,MOType moType,
			List<LightMO> dbLightMOs,String filterFlag) throws QatOperException
	{
		int iVrId = 0;
		if (tableId.getVrId() != null && !tableId.getVrId().trim().equals(""))
		{
			iVrId = Integer.parseInt(tableId.getVrId());
		}
		List<LightMO> dbMOs = null;
		MoDataContext context = new MoDataContext(tableId.getDevId(), iVrId, 
				ConfigFrameUtil.getFeauterNameFromXpath(moType.getXPath()) , moType.getXPath());
		context.setMoType(moType);
		context.setParentXpaths(ConfigFrameUtil.getParentXpaths(moType));
		// The supplied LightMOs become the composite data, and the MO type's own xpath, not
		// tableId's, names the feature and the context.
		context.setCompositeMoDatas(ConfigFrameUtil.getCompositeMoDatas(dbLightMOs, moXMLBuilder, false));
		//是否为自适应过滤
		context.addProperty("filterFlag", filterFlag);
		try {
			dbMOs =  VmtDataProcessFactory.getInstance().convertLightMO(context);
		} catch (VMFException e)
		{
			logger.error("DB operation failed", e);
			throw new QatOperException(e.getErrorCode());
		}
		// Only the generic extension runs here, not the per-table one looked up in startNewQuery
		// and queryAllIndex.
		IVmtQueryDataProcessorExt vmtQueryDataProcessorExt =
	            (IVmtQueryDataProcessorExt) VmtExtendPointMgr.getInstance()
	                .getExtendPoitService(IVmtQueryDataProcessorExt.class);
	        if (null != vmtQueryDataProcessorExt)
	        {
	            vmtQueryDataProcessorExt.preProcessData(context.getAllRpcMos(), dbMOs, context);
	        }
	    return dbMOs;
	}

    /**
     * 过滤掉查询条件中不包含的属性
     * @param dbMos
     * @param queryDBMO
     */
    private void reduceMO(List<LightMO> dbMos, LightMO queryDBMO)
    {
        // Null or empty rows, a null condition or a condition without attributes leave every row
        // untouched; otherwise condition attributes {a,b} and row attributes {a,c} leave the row
        // with {a}.
        if (CollectionUtils.isEmpty(dbMos) || null == queryDBMO)
        {
            return;
        }
        Map<String, String> attributes = queryDBMO.getAttributes();
        if (CollectionUtils.isEmpty(attributes))
        {
            return;
        }
        for (LightMO dbMo : dbMos)
        {
            Map<String, String> dbAttrs = dbMo.getAttributes();
            if (CollectionUtils.isEmpty(dbAttrs))
            {
                continue;
            }
            // The loop runs over a copy of the row's attributes, so removals from the row cannot
            // disturb the iteration.
            Map<String, String> tmPDBAttrs = new HashMap<String, String>(dbAttrs);
            Set<Map.Entry<String, String>> entries = tmPDBAttrs.entrySet();
            for (Map.Entry<String, String> entry : entries)
            {
                String xpath = entry.getKey();
                if (null != xpath && !attributes.containsKey(xpath))
                {
                    dbMo.removeAttriubteValue(xpath);
                }
            }
        }
    }

    /**
     * Does nothing for this manager.
     */
    @Override
    public void stopQuery(String browserId, String deviceIp)
    {
    }

    @Override
    public void stopQuery(String sessionId, String deviceIp,String xpath)
    {
    }

	/**
	 * 获得去除从字段的MOData，如判断dbMO.moType.attribute是否存在从字段，若存在，则删除
	 * @param isFromNE
	 * @param attributes
	 * @param colNames
	 * @param tableDescMO
	 * @param motype
	 * @return
	 */
	private LightMO getConditionMO(boolean isFromNE, Map<String, String> attributes, List<String> colNames, LightMO tableDescMO, MOType motype)
	{
		// realColNames collects the table columns converted to xpaths; a column containing ']' is
		// skipped and never added.
		List<String> realColNames = new ArrayList<String>(colNames.size());
		for (String colName : colNames)
		{
            // 列名中包括了"]"的列忽略之
			if (colName.contains("]"))
			{
				continue;
			}
			//colName 不一定和Fdn一致，需要匹配读取其DbFdn
			String realXpath = policyQuery.colName2Xpath(colName, motype.getXPath());
			realColNames.add(realXpath);
			// For NE queries, a non-key table column that the condition sets is removed, leaving
			// keys and non-table attributes for the device; a column with no attribute type is
			// only logged.
			if (isFromNE)
			{
				AttributeType attrType = motype.getAttrType(realXpath);
				if (null != attrType && attrType.isKey() == false)
				{
					if (attributes.containsKey(realXpath))
					{
						tableDescMO.removeAttriubteValue(realXpath);
						tableDescMO.removePropertyValues(realXpath);
					}
				}
				else if (null == attrType)
				{
					if (logger.isWarnEnabled())
					{
						logger.warn("getConditionMO,isFromNE,attrType=null,motypeXpath=" + motype.getXPath() + ",attrTypeXpath=" + realXpath);
					}
				}
			}
		}
		// For DB queries only attributes present in both the condition and the table columns
		// survive. attrKeys is reduced to the condition keys outside the table, realColNames to
		// the table columns absent from the condition, and both are removed: condition {a,x} with
		// columns {a,b} removes x and b and keeps a.
		if (isFromNE == false)
		{
			Set<String> attrKeys = attributes.keySet();
			// tmpAttrKeys holds the condition keys taken before the removeAll below, so the second
			// difference is computed against them.
			List<String> tmpAttrKeys = new ArrayList<String>(attrKeys);
			attrKeys.removeAll(realColNames);
			realColNames.removeAll(tmpAttrKeys);
			//移除多余的
			for (String colName : attrKeys)
			{
				tableDescMO.removeAttriubteValue(colName);
				tableDescMO.removePropertyValues(colName);
			}
			//移除条件中没有的列
			for (String colName : realColNames)
			{
				tableDescMO.removeAttriubteValue(colName);
				tableDescMO.removePropertyValues(colName);
			}
		}
		return tableDescMO;
	}

	/**
	 * 获取当前的Cut条件查询
	 * @param condition
	 * @param tableId
	 * @param tableDesc
	 * @param isFromNE
	 * @return
	 */
	private LightMO getCutConditionMO(LightMO condition,TableId tableId, List<TableDesc> tableDesc,boolean isFromNE) throws QatOperException
	{
		// A null condition or an empty description yields null, which the callers treat as having
		// no cut condition.
		if (condition == null || CollectionUtils.isEmpty(tableDesc))
		{
			return null;
		}
		String currentMOXpath = tableId.getXpath();
		// Only the first table description's columns are used.
		List<String> colNames = tableDesc.get(0).getAllCols();
		LightMO tableDescMO = (LightMO)condition.createDeepHeavyClone();
		MOType motype = condition.getRootMO().getMOType().getSchema().getMOType(currentMOXpath);
		// When the condition is itself the table MO it is trimmed directly; otherwise each child
		// at the table xpath is trimmed and returned under a clone of the first such child's
		// parent.
		if (condition.getMOType().getXPath().equals(currentMOXpath))
		{
			tableDescMO = getConditionMO(isFromNE, condition.getAttributes(), colNames, tableDescMO, motype);
			return tableDescMO; 
		}
		LightMO rootMO = tableDescMO.getRootMO();
		if (null != rootMO)
		{
			if (!CollectionUtils.isEmpty(rootMO.getChildren(currentMOXpath)))
			{
				LightMO parentMO = (LightMO) ((LightMO) rootMO.getChildren(currentMOXpath).get(0)).getParent().createDeepHeavyClone();
				List<LightMO> currentMOs = (((LightMO) tableDescMO.getRootMO().createDeepHeavyClone()).getChildren(currentMOXpath));
				List<LightMO> tempMOs = new ArrayList<LightMO>(currentMOs.size());
				for (LightMO mo : currentMOs)
				{
					mo = getConditionMO(isFromNE, mo.getAttributes(), colNames, tableDescMO, motype);
					tempMOs.add(mo);
				}
				parentMO.removeChildrenMo(currentMOXpath);
				parentMO.addChildren(tempMOs);
				return parentMO;
			} 
			else
			{
				// A root without a child at the table xpath cannot be cut and is reported as
				// QatOperException.
				throw new QatOperException("rootMo is null or the rootMo has no child. currentMOXpath : " + currentMOXpath);
			}
		}
		else
		{
			throw new QatOperException("rootMo is null or the rootMo has no child. currentMOXpath : " + currentMOXpath);
		}	
	}
	
	/**
	 * 获取从字段中的主键，仅仅需要主键字段
	 * @param sourceCon
	 * @param attributes
	 * @param colNames
	 * @param tableDescMO
	 * @param motype
	 * @return
	 */
	private LightMO getNEConditionMO(LightMO sourceCon,Map<String, String> attributes, List<String> colNames,LightMO tableDescMO,MOType motype)
	{
		// For each key column, the row's value (from tableDescMO) is copied into sourceCon; a
		// non-empty value clears any property on that key, and an empty one copies the row's
		// property instead. Non-key table columns are removed from sourceCon.
		for (String colName : colNames)
		{
			// 列名中包括了"]"的列忽略之
			if (colName.contains("]"))
			{
				continue;
			}
			//colName 不一定和Fdn一致，需要匹配读取其DbFdn
			String realXpath = policyQuery.colName2Xpath(colName, motype.getXPath());
			AttributeType attr = motype.getAttrType(realXpath);
			if(null == attr)
			{
				continue;
			}
			if(motype.getAttrType(realXpath).isKey())
			{
			    String attrValue = tableDescMO.getAttributeValue(realXpath);
				sourceCon.setAttributeValue(realXpath, attrValue);
				if(!CommonUtil.isEmpty(attrValue))
                {
                    sourceCon.removePropertyValues(realXpath);
                }
				else
				{
                    sourceCon.setPropertyValue(realXpath, tableDescMO.getPropertyValue(realXpath));
				}
				
			}
			else
			{
				if(sourceCon.getAttributes().containsKey(realXpath))
				{
					sourceCon.removeAttriubteValue(realXpath);
					sourceCon.removePropertyValues(realXpath);
				}
			}
			
		}	
		return sourceCon;
	}
	
	/**
	 * 获取从字段中的主键，仅仅需要主键字段
	 * @param condition
	 * @param tableId
	 * @param tableDesc
	 * @param sourceCon
	 * @return
	 */
	private LightMO getNECutConditionMO(LightMO condition,TableId tableId, List<TableDesc> tableDesc,LightMO sourceCon)
	{
		String currentMOXpath = tableId.getXpath();
		List<String> colNames = tableDesc.get(0).getAllCols();
		// Here condition is a clone of one stored row and sourceCon a clone of the query
		// condition, so the result is the query condition with key values taken from that row.
		LightMO tableDescMO = (LightMO)condition.createHeavyClone();
		MOType motype = condition.getRootMO().getMOType().getSchema().getMOType(currentMOXpath);
		if (condition.getMOType().getXPath().equals(currentMOXpath))
		{
			tableDescMO = getNEConditionMO(sourceCon, condition.getAttributes(), colNames, tableDescMO, motype);
			return tableDescMO;
			
		}
		LightMO parentMO = (LightMO) ((LightMO) tableDescMO.getRootMO().getChildren(currentMOXpath).get(0)).getParent().createHeavyClone();
		List<LightMO> currentMOs = (((LightMO) tableDescMO.getRootMO().createHeavyClone()).getChildren(currentMOXpath));
		List<LightMO> tempMOs = new ArrayList<LightMO>(currentMOs.size());
		for (LightMO mo:currentMOs)
		{
			mo = getNEConditionMO(sourceCon, mo.getAttributes(), colNames, tableDescMO, motype);
			tempMOs.add(mo);
		}
		parentMO.removeChildrenMo(currentMOXpath);
		parentMO.addChildren(tempMOs);
		return parentMO;
	}

	private boolean isQueryFromNE(LightMO condition,TableId tableId,List<TableDesc> tableDesc)
	{
	    int iVrId = 0;
        if (tableId.getVrId() != null && !tableId.getVrId().trim().equals(""))
        {
            iVrId = Integer.parseInt(tableId.getVrId());
        }
        
		// 虚拟网元，直接从网元查询
        if(iVrId != 0)
        {
            return true;
        }
		//首次打开页面时不从网元查询
        if (SessionDataHolder.isFirstOpenPage())
        {
            return false;
        }
		List<String> relativeColNames = tableDesc.get(0).getAllCols();
		// 将列名转换为xpath
		List<String> colNames = new ArrayList<String>(relativeColNames.size());
		for (String relativeColName : relativeColNames)
		{
			// colName 不一定和Fdn一致，需要匹配读取其DbFdn
			relativeColName = policyQuery.colName2Xpath(relativeColName, tableId.getXpath());
			colNames.add(relativeColName);
		}
		String currentMOXpath = tableId.getXpath();
		Map<String, String> attributes;
		if (condition.getMOType().getXPath().equals(currentMOXpath))
		{
			attributes = condition.getAttributes();
		} else
		{
			// When the condition is an ancestor, the first child at the table xpath supplies the
			// attributes that are checked.
			attributes = ((LightMO) condition.getRootMO().getChildren(currentMOXpath).get(0)).getAttributes();
		}
		// 若从数据库不够，就从网元查询
		return !colNames.containsAll(attributes.keySet());
	}

	private void queryDataFromNE(TableId tableId, LightMO condition, LightMO currentMO, DBTable table, List<MOData> moDataList,
			List<TableDesc> tableDescs) throws QatOperException
	{
		if (logger.isInfoEnabled())
		{
			logger.info("begin queryDataFromNE, tableId=" + tableId);
		}
		// One NE condition is built per page row, from clones of that row and of the query
		// condition.
		List<LightMO> queryNEMOs = new ArrayList<LightMO>(moDataList.size());
		LightMO mo;
		// build ne query conditions
		for (MOData moData : moDataList)
		{
			mo = (LightMO) moData.getMO().createHeavyClone();
			queryNEMOs.add(getNECutConditionMO(mo, tableId, tableDescs, (LightMO) condition.createHeavyClone()));
		}
		List<LightMO> neMOs = null;
		// get data from ne
		OperResult<List<LightMO>, String> operResult = getExecutor.batchCommitGet(JSONRPCContextHolder.getHttpSessionId(), tableId.getInstanceLayer(), queryNEMOs, tableId.getDeviceIp(), tableId.getDevId());
		if (operResult.getResultType() == OperResultType.OPER_OK)
		{
			neMOs = operResult.getReturnObj();
		}
		// A failed or empty reply is only logged; the stored rows keep their DB values and the
		// page is still returned.
		if (null == neMOs)
		{
			if (logger.isWarnEnabled())
			{
				logger.warn("queryDataFromNE failed, data from NE is null" + tableId.getDeviceIp());
			}
			return;
		}

		// The i-th NE result updates the stored row at the i-th page row's moTableIndex, parsed by
		// toLong; a non-numeric index throws QatOperException.
		for (int i = 0; i < neMOs.size(); i++)
		{
			this.dao.updateNEData(table.getTableName(), toLong(moDataList.get(i).getMoTableIndex()), neMOs.get(i));
		}
		if (logger.isInfoEnabled())
		{
			logger.info("end queryLeftDataFromNE, tableId=" + tableId);
		}

	}

	/**
	 * stepSize 步长，为PageSize
	 * 
	 * @param tableId
	 * @param condition
	 * @param currentMO
	 * @param table
	 * @param moList
	 * @param tableDescs
	 * @param stepSize
	 * @param httpSessionId
	 * @return
	 * @throws QatOperException
	 */
	private Runnable queryLeftDataFromNE(final TableId tableId, final LightMO condition, final LightMO currentMO, final DBTable table,
			final List<LightMO> moList, final List<TableDesc> tableDescs, final int stepSize, final String httpSessionId) throws QatOperException
	{
		
		// The task runs on executorService after the first page has been answered and covers rows
		// from index stepSize (the page size) onward, in batches of stepSize.
		return new Runnable()
		{
			
			@Override
			public void run()
			{
				if (logger.isInfoEnabled())
				{
					logger.info("begin queryLeftDataFromNE, tableId=" + tableId);
				}
				List<LightMO> queryNEMOs = new ArrayList<LightMO>(moList.size());
				LightMO mo;
				// x advances inside the inner loop while tmpIndex keeps the start of the batch:
				// with 25 rows and a step of 10, batches start at 10 and 20, and the second batch
				// holds rows 20..24.
				for (int x = stepSize; x < moList.size();)
				{
					int tmpIndex = x;
					queryNEMOs.clear();
					for (int y = 0; y < stepSize; y++)
					{
						mo = (LightMO) moList.get(x++).createHeavyClone();
						queryNEMOs.add(getNECutConditionMO(mo, tableId, tableDescs, (LightMO) condition.createHeavyClone()));
						if (x >= moList.size())
						{
							break;
						}
					}
					List<LightMO> neMOs = null;
					// get data from ne
					OperResult<List<LightMO>, String> operResult = getExecutor.batchCommitGet(httpSessionId, tableId.getInstanceLayer(), queryNEMOs, tableId.getDeviceIp(),
							tableId.getDevId());
					if (operResult.getResultType() == OperResultType.OPER_OK)
					{
						neMOs = operResult.getReturnObj();
					}
					// A failed batch ends the whole task, so later batches are never fetched.
					if (null == neMOs)
					{
						if (logger.isWarnEnabled())
						{
							logger.warn("queryLeftDataFromNE failed, data from NE is null" + tableId.getDeviceIp());
						}
						return;
					}
					for (int idx = 0; idx < neMOs.size(); idx++)
					{
						try
						{
							// Rows are addressed here by list position tmpIndex + idx, whereas
							// queryDataFromNE uses each row's moTableIndex; a failed update is
							// logged and the loop moves on.
							dao.updateNEData(table.getTableName(), tmpIndex + idx, neMOs.get(idx));
						}
						catch (QatOperException e)
						{
							if (logger.isErrorEnabled())
							{
								logger.error("queryLeftDataFromNE, updateNEData failed. tableId=" + tableId);
							}
						}
					}
					if (logger.isInfoEnabled())
					{
						logger.info("end queryLeftDataFromNE, tableId=" + tableId);
					}

				}

				
			}
		};
	}
	/**
	 * NumberFormatException is wrapped, so a null or non-numeric moTableIndex surfaces as
	 * QatOperException with the cause attached.
	 */
	private Long toLong(String str) throws QatOperException
	{
		try
		{
			return Long.valueOf(str);
		} catch (NumberFormatException e)
		{
			QatOperException ex = new QatOperException("The moKey must be a long value.", e);
			if (logger.isErrorEnabled())
			{
				logger.error("The moKey must be a long value. moKey=" + str, ex);
			}
			throw ex;
		}
	}

	@Override
	public List<LightMO> queryNext(String sessionId, TableId tableId, DBTable table)
	{
		// Always returns null, so queryNext yields no further rows from this manager.
		return null;
	}
	
	/**
	 * batchCommitGet is called on this executor without a null check, so it must be set before any
	 * NE query path runs.
	 */
	public void setGetExecutor(GetExecutor getExecutor)
    {
        this.getExecutor = getExecutor;
    }
	
	/**
	 * getContext, queryAllIndex and convertLightMO pass this builder to
	 * ConfigFrameUtil.getCompositeMoDatas to build composite data.
	 */
	public void setMoXMLBuilder(MOXMLBuilder moXMLBuilder)
	{
		this.moXMLBuilder = moXMLBuilder;
	}
}
