/*
 * Builds SQL statements as strings for the cache tables. It covers create, drop, insert, update
 * and delete, id-range and sorted queries, and column-filter queries, with sorted and temporary
 * variants. Helpers resolve attribute lists and column names from MO types, LightMOs and XPaths.
 * Most generators take a table name and return one statement; genBatchInsertValues and
 * getBatchInsertData produce values instead.
 */
package com.huawei.vmf.qat.service.cache.dao;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.common.domain.view.ColumnInfo;
import com.huawei.vmf.qat.common.domain.view.ViewInfo;
import com.huawei.vmf.qat.service.cache.impl.DBTable;
import com.huawei.vmf.qat.service.domain.ColFilterParam;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.PageQueryParam;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.List;
import java.util.Map;

public interface SQLFactory {

    /**
     * Interface fields are implicitly public static final, so callers read this as
     * SQLFactory.ORDER_TEMP_SUFFIX.
     */
    public static final String ORDER_TEMP_SUFFIX = "_order";

    public static final String FILTER_TEMP_SUFFIX = "_filter";

    String genBatchInsertSortedSQL(String tableName);

	/**
	 * This overload also takes a LightMO; the one further down takes only the attribute list.
	 */
	String genBatchInsertSQL(String tableName, LightMO lmo, List<AttributeType> attrs);

	List<String> genBatchInsertValues(LightMO mo, List<AttributeType> attributeTypes, boolean isClient);

	String genColValusSQL(String physicalTableName, String colNameByXPath, String filter,
			List<ColFilterParam> paramList);

	String genCreateSQL(String tableName, MOType moType);

	String genCreateSQLForViewIndex(String tableName, ViewInfo viewInfo, List<AttributeType> attributeTypes,
			List<AttributeType> indexs);

	String genBatchInsertSQLForViewIndex(String tableName, ViewInfo viewInfo);

	String genCreateSQL(String physicalTableName, String columnNameByXPath, Map<String, Map<String, List<NodeContent>>> filter,
			List<AttributeType> attributeTypes, List<AttributeType> filterColumns);

	/**
	 * Temporary-table create and drop are keyed by a user name rather than a table name.
	 */
	String genCreateTempSQL(String userName);

	String genDeleteAllSQL(String tableName);

	/**
	 * Sorted variants are keyed by an original or center id and plain ones by a physical id; the
	 * parameter names keep these apart.
	 */
	String genDeleteSortedSQL(String tableName, long origialId);

	String genDeleteSQL(String tableName, long physicalId);

	String genDeleteSQL(String tableName, List<ColumnInfo> columnsValues);

	String genDropSQL(String tableName);

	String genDropTempSQL(String userName);

	String genGetMOSortedSQL(String tableName, long centerId);

	String genGetMOSQL(String tableName, long physicalId);

	String genGetMOSQL(String tableName, LightMO mo);

	String genInsertSortedSQL(String tableName, long originalId);

	String genInsertSQL(String tableName, long physicalId, LightMO value);

    /**
     * Next and previous statements are generated for both the sorted and the plain tables.
     */
    String genNextSortedSQL(String tableName, long id);

	String genNextSQL(String tableName, long physicalId);

    String genPreviousSortedSQL(String tableName, long id);

	String genPreviousSQL(String tableName, long physicalId);

	String genQueryByColFilterSQL(String tableName, String columnName,
	                               long fromId, long toId, MOType moType,
	                               List<ColFilterParam> filter, PageQueryParam queryParam);

	String genQuerySQL(String tableName, long fromId, long toId);

	/**
	 * The third argument is a length, not an end id. A page starting at 100 passes its end id to
	 * genQuerySQL but its row count here.
	 */
	String genSortedQuerySQL(String tableName, long fromId, long length);

	String genSortedQueryTempSQL(String tableName, SortInfo sortInfo);

	String genUpdateSQL(String tableName, long physicalId, LightMO value);
	
	String genUpdateSQL(DBTable table, long physicalId, LightMO value);

	String genUpdateNESQL(String tableName, long physicalId, LightMO value);

	List<AttributeType> getAllAttributeTypeList(MOType moType);

	List<AttributeType> getSpecifyAttributeTypeList(LightMO mo);

	String getColNameByXpath(String xpath);

	/**
	 * Returns nothing; output is written into the values list passed in.
	 */
	void getBatchInsertData(DBTable table, Map<String, Map<String, List<NodeContent>>> filterNodes,
			List<AttributeType> attributeTypes, List<List<String>> values);

	String genBatchInsertSQL(String tableName, List<AttributeType> attributeTypes);

	AttributeType getAttributeTypeByXPath(List<AttributeType> attributeTypes, String columnName);

	/**
	 * Returns a single String, while DaoSupport.getColumnNameByTableName returns a List.
	 */
	String getColumnNameByTableName(String tableName);

}
