/*
 * Supplies the shared sorting, column-filter and row-insert logic for query table managers, and
 * leaves saving of page info to subclasses. The methods do their storage work through the injected
 * DaoSupport, which stores rows under each DBTable's table name. DBTable supplies the MO type,
 * page size, sort state and page info that the methods read and update. Column-filter queries copy
 * matching rows from a source table into a temporary table and mark it complete and stopped. When
 * the result fits in one page, a clone of its page info goes to savePageInfo. The dao setter must
 * be called before any query method.
 */
package com.huawei.vmf.qat.service.cache.query.impl;

import com.huawei.vmf.common.log.PerfLogger;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.SystemConfiguration;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.extendpoint.ifm.IInterfaceSortedExtPoint;
import com.huawei.vmf.qat.persistence.service.PolicyQuery;
import com.huawei.vmf.qat.service.cache.dao.DaoSupport;
import com.huawei.vmf.qat.service.cache.dao.SortInfo;
import com.huawei.vmf.qat.service.cache.dao.SortType;
import com.huawei.vmf.qat.service.cache.impl.DBTable;
import com.huawei.vmf.qat.service.cache.query.PageDataManager;
import com.huawei.vmf.qat.service.cache.query.QueryTableManager;
import com.huawei.vmf.qat.service.domain.ColFilterParam;
import com.huawei.vmf.qat.service.domain.PageQueryParam;
import com.huawei.vmf.qat.service.domain.cache.DataPage;
import com.huawei.vmf.qat.service.domain.cache.MOData;
import com.huawei.vmf.qat.service.domain.cache.MultiMOData;
import com.huawei.vmf.qat.service.domain.cache.PageInfo;
import com.huawei.vmf.qat.service.domain.cache.TableId;
import com.huawei.vmf.qat.service.util.ConfigFrameConstants;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Query Table Manager VMF
 *
 */
public abstract class AbstractQueryTableManager implements QueryTableManager
{

	protected static final Logger logger = LoggerFactory.getLogger(AbstractQueryTableManager.class);
	
    protected static final int SIZE_PER_RETURN = ConfigFrameConstants.CACHETABLE.RECORDS_PER_PAGE;

    /**
     * Read once at class load from the "sizeForDevQueryLimit" system property, default 64000. A
     * non-numeric value makes parseInt throw, so the class fails to initialize.
     */
    protected static final int SIZE_QUERY_LIMIT = Integer.parseInt(SystemConfiguration
            .getProperty("sizeForDevQueryLimit", "64000"));

    protected DaoSupport dao;

    protected ExecutorService executorService;

    protected PageDataManager pageDataManager;
    
    protected PolicyQuery policyQuery;
    
    @Override
    public DataPage getSortedPage(TableId tableId, DBTable table, int page, int size, String xpath, SortType order)
            throws QatOperException
    {
        List<MOData> moList = null;
        // The xpath is resolved against the MO type and then its parent types. An xpath that is
        // not found gives an unsorted query with null sort info.
        AttributeType attrType = getArrtriType(table.getMoType(), xpath);
        if (attrType != null) {
            SortInfo sortInfo = new SortInfo(attrType, order);
            // The old "_order" table is dropped before a new sorted copy is prepared, and the sort
            // info is recorded last. A later call with the same attribute and order then skips the
            // rebuild and only pages through the prepared copy.
            if (!sortInfo.equals(table.getSortInfo())) {
                dao.dropTable(table.getTableName() + "_order");
                dao.prepareSortedQuery(table.getTableName(), table.getMoType(), sortInfo);
                table.setSortInfo(sortInfo);
            }
            moList = dao.sortedQuery(table.getTableName(), table.getMoType(), page, size, sortInfo);
        } else {
            moList = dao.sortedQuery(table.getTableName(), table.getMoType(), page, size, null);
        }
        // Page info comes from the table as stored; it is not recomputed from the rows read.
        return new DataPage(moList, table.getPageInfo());
    }


	@Override
	public DataPage getSortedPage(TableId tableId, DBTable table, int page,
			int size, String xpath, SortType order,
			List<MultiMOData> multiMoDatas) throws QatOperException {
		// xpath and order are not used here. The DAO writes results into the caller's
		// multiMoDatas, so the returned page carries a null list and the caller reads from
		// multiMoDatas.
		dao.sortedQuery(table.getTableName(), page, size, null,
				table.getLstAllAttr(), multiMoDatas);
		return new DataPage(null, table.getPageInfo());
	}

    /**
	 * support queryPageByColFilter using MOData.
	 */
    @Override
    public DataPage queryPageByColFilter(TableId tableId, int pageNo, List<ColFilterParam> colFilterParams,
    		DBTable table, DBTable tmpTable, DBTable filterTable)
    		throws QatOperException
	{
		List<MOData> moList = null;

		try
		{
			// The start position is pageNo times the page size, e.g. page 2 with size 50 gives
			// 100, and the source table's row count is passed as the count.
			moList = dao.queryByColFilter(table.getTableName(), tableId.getXpath(), table.getMoType(), pageNo
					* table.getPageSize(), table.getPageInfo().getRowCount(), colFilterParams);
		}
		catch(QatOperException e)
		{
			throw new QatOperException("Fail to select data from table " + table.getTableName() + "." , e);
		}
		// Unwraps the MOData rows into LightMOs so addRowsByQuery can insert them into tmpTable,
		// subject to its size cap and MO-type filter.
		List<LightMO> mos = new ArrayList<LightMO>(moList.size());
		for(MOData moData:moList){
			mos.add(moData.getMO());
		}
		addRowsByQuery(tableId, mos, tmpTable);
		// Both branches mark tmpTable complete and stopped. Only a result of at most one page has
		// a clone of its page info saved under the temp table's name.
		if (tmpTable.getPageCount() <= 1)
		{
			tmpTable.setQueryComplete(true);
			tmpTable.setStop(true);

			/**
			 * Save page info;
			 */
			this.savePageInfo(tmpTable.getPageInfo().clone(), tmpTable.getTableName());
		}
		else
		{
			tmpTable.setQueryComplete(true);
			tmpTable.setStop(true);
		}
		
		// The cast to long keeps a large page number times page size from overflowing int. The
		// page is read back from tmpTable, so it holds only filtered rows.
		long startPos = (long)pageNo * table.getPageSize();
		moList = dao.query(tableId,tmpTable.getTableName(),tmpTable.getMoType(), startPos, table.getPageSize());
		return new DataPage(moList,tmpTable.getPageInfo());
	}
	
    /**
	 * support queryPageByColFilter using MultiMOData.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public DataPage queryPageByColFilter(TableId tableId, int pageNo,
			List<ColFilterParam> colFilterParams, DBTable table,
			DBTable tmpTable, DBTable filterTable, 
			PageQueryParam params, List<MultiMOData> multiMoDatas)
			throws QatOperException {

		try {
			dao.queryByColFilter(table.getTableName(), tableId.getXpath(),
					table.getMoType(), pageNo * table.getPageSize(), table
							.getPageInfo().getRowCount(), colFilterParams,
					table.getLstAllAttr(), params,multiMoDatas);
		} catch (QatOperException e) {
			throw new QatOperException("Fail to select data from table "
					+ table.getTableName() + ".", e);
		}
		
		// Rows gathered into multiMoDatas are inserted into tmpTable, and its row count is then
		// set directly from the number of gathered entries.
		dao.executeBatchInsert(tmpTable,table,multiMoDatas,table.getLstAllAttr(),null);
		tmpTable.getPageInfo().setRowCount(multiMoDatas.size());
		
		if (tmpTable.getPageCount() <= 1) {
			tmpTable.setQueryComplete(true);
			tmpTable.setStop(true);

			/**
			 * Save page info;
			 */
			this.savePageInfo(tmpTable.getPageInfo().clone(), tmpTable
					.getTableName());
		} else {
			tmpTable.setQueryComplete(true);
			tmpTable.setStop(true);
		}

		return new DataPage(null, tmpTable.getPageInfo());
	}

    /**
     * Subclasses decide where the page info is kept; callers here key it by the temp table's name.
     */
    abstract public void savePageInfo(PageInfo pageInfo, String tableName);

    /**
     * Add range rows into DBTable
     * 
     * @param tableId
     * @param moList
     * @param table
     */
    protected List<LightMO> addRowsByQuery(TableId tableId, List<LightMO> moList, DBTable table)
            throws QatOperException
    {
        if (logger.isInfoEnabled()) {
            logger.info("begin addRowsByQuery, tableId=" + tableId);
        }
        // Null or empty input returns a new empty list and leaves the table and its count
        // unchanged.
        if (CommonUtil.isEmpty(moList)) {
            return new ArrayList<LightMO>();
        }

        MOType motype = table.getMoType();
        int currCount = table.getPageInfo().getRowCount();
        // Room left under the per-table cap. For example, with 63990 rows already present only 10
        // more are taken. If the table is already at or over the cap, nothing more is taken.
        int limitCount = SIZE_QUERY_LIMIT - currCount;
        int count = 0;
        List<LightMO> insertMOList = new ArrayList<LightMO>();
        for (LightMO lightMO : moList) {
            // MOs whose type xpath differs from the table's MO type are skipped and do not count
            // toward the limit.
            if (count < limitCount && lightMO.getMOType().getXPath().equals(motype.getXPath())) {
            	insertMOList.add(lightMO);
                count++;
            }
            if (count >= limitCount) {
                break;
            }
        }
        // If a sort extension point is registered, it reorders insertMOList before the insert, so
        // rows go into the table in that order.
        Object sortedObj = FrameExtendPointServiceMgr.getInstance().getExtendPoitService(
                IInterfaceSortedExtPoint.class);
        if (null != sortedObj) {
            IInterfaceSortedExtPoint sortedExtPoint = (IInterfaceSortedExtPoint) sortedObj;
            sortedExtPoint.sortPortNameForPtn(insertMOList);
        }
        PerfLogger.debug("start dao.insert. insertMOList size : " + insertMOList.size());
        // The flag is true only when the table already carries sort info.
        dao.batchInsert(table, insertMOList, null != table.getSortInfo());
        PerfLogger.debug("end dao.insert.");
        
        // count equals insertMOList.size(), so the table's count grows by exactly the rows
        // inserted.
        table.add(count);
        if (logger.isInfoEnabled()) {
            logger.info("end addRowsByQuery, tableId=" + tableId);
        }
        return insertMOList;
    }
    
    /**
     * Delete certain MO data from DB cache
     *
     */
    protected void delRowsByCondFromDBCache(TableId tableId, LightMO condition) {
    }
    
    /**
     * Add new MO data to DB cache
     *
     */
    protected void addRowsByQueryToDBCache(TableId tableId, List<LightMO> moList) {
    }
    
    protected void selRowsByCondFromDBCache(TableId tableId, LightMO condition) throws QatOperException {
    }
    
    protected void mergeRowsByQueryToDBCache(TableId tableId, List<LightMO> moList, boolean withDelete) throws QatOperException {
    	
    }

    /**
     * recursion find AttributeType through xpath,new table column ,use to create table fields 
     * 
     * @param motype
     * @param xpath
     * @return
     */
    protected AttributeType getArrtriType(MOType motype, String xpath)
    {
        // No more parent types: the attribute was not found
        if (motype == null) {
            return null;
        }
        // Example: an attribute defined only on the parent type is found after one recursive step;
        // it returns null once the parent chain runs out.
        if (motype.getAttrType(xpath) != null) {
            return motype.getAttrType(xpath);
        } else {
            return getArrtriType(motype.getParent(), xpath);
        }
    }


    /**
     * Builds only the first page: at most pageSize MOs, each tagged with its position as a string
     * "0", "1", and so on, using the table's page info.
     */
    protected DataPage getCurrentPage(TableId tableId, List<LightMO> queryMos, DBTable table) throws QatOperException
    {
        List<MOData> moDatas = new ArrayList<MOData>(queryMos.size());
        int index = 0;
        for (LightMO mo : queryMos) {
            if (index >= table.getPageSize()) {
                break;
            }
            moDatas.add(new MOData(mo, String.valueOf(index)));
            index++;
        }
        return new DataPage(moDatas, table.getPageInfo());
    }
    
    protected DataPage getAllPage(List<LightMO> queryMos)throws QatOperException{
    	// Null input gives an empty page with the default page size instead of failing.
    	if(queryMos==null){
    		return new DataPage(
    				new ArrayList<MOData>(),new PageInfo(ConfigFrameConstants.CACHETABLE.RECORDS_PER_PAGE)); 
    	}
    	List<MOData> moDatas = new ArrayList<MOData>(queryMos.size());
        int index = 0;
        for (LightMO mo : queryMos) {
            moDatas.add(new MOData(mo, String.valueOf(index)));
            index++;
        }
        // New page info for the whole list: page 0, row count equal to the number of MOs, marked
        // incomplete.
        PageInfo oPageInfo = new PageInfo(ConfigFrameConstants.CACHETABLE.RECORDS_PER_PAGE);
        oPageInfo.setCurrentPage(0);
        oPageInfo.setRowCount(index);
        oPageInfo.setComplete(false);
        return new DataPage(moDatas, oPageInfo);
    }

    public void setDao(DaoSupport dao)
    {
        this.dao = dao;
    }

    public void setExecutorService(ExecutorService executorService)
    {
        this.executorService = executorService;
    }

    public void setPageDataManager(PageDataManager pageDataManager)
    {
        this.pageDataManager = pageDataManager;
    }

    public void setPolicyQuery(PolicyQuery policyQuery)
    {
        this.policyQuery = policyQuery;
    }


}
