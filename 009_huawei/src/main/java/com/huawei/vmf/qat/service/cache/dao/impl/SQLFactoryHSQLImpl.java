/*
 * Builds SQL statement text for an in-memory cache. Each MO type gets a data table keyed by the
 * integer vid, with one column per attribute and optional _Display, _Sorted and property columns.
 * A companion table with an _order suffix uses its auto-incremented tid to record a sort order
 * over tvid values that point back to vid. The create statements fix the column order, and the
 * insert, update and batch-value methods must emit columns and values in that same sequence:
 * value, display, sorted, then each property. Column names come from the injected DBDataProcessor
 * and column types from the injected SQLTypeMapper, so both setters must run before generators
 * that use them. Filter and key clauses use '?' placeholders that the caller binds in append
 * order, while row IDs and paging numbers are written straight into the text.
 */
package com.huawei.vmf.qat.service.cache.dao.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.BasicType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.PropertyType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SimpleType;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.domain.view.AttrInfo;
import com.huawei.vmf.qat.common.domain.view.ColumnInfo;
import com.huawei.vmf.qat.common.domain.view.ViewInfo;
import com.huawei.vmf.qat.common.external.VmtExtendPointMgr;
import com.huawei.vmf.qat.service.cache.dao.DBDataProcessor;
import com.huawei.vmf.qat.service.cache.dao.DBDataUtil;
import com.huawei.vmf.qat.service.cache.dao.SQLFactory;
import com.huawei.vmf.qat.service.cache.dao.SQLTypeMapper;
import com.huawei.vmf.qat.service.cache.dao.SortInfo;
import com.huawei.vmf.qat.service.cache.dao.SortType;
import com.huawei.vmf.qat.service.cache.impl.DBTable;
import com.huawei.vmf.qat.service.domain.Attribute;
import com.huawei.vmf.qat.service.domain.ColFilterParam;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.PageQueryParam;
import com.huawei.vmf.qat.service.domain.Property;
import com.huawei.vmf.qat.service.externalservice.IVmtQueryDataProcessorExt;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * SQL语句工厂类
 */
public class SQLFactoryHSQLImpl implements SQLFactory
{
	/**
	 * 数据主键列名
	 */
	public static final String COLUMN_ID_NAME = "vid";
	
	/**
	 * 临时数据主键列名(排序表使用)
	 */
	public static final String COLUMN_ID_TEMP_NAME = "tvid";
    
	/**
	 * 临时数据自动递增ID(排序表使用)
	 */
	public static final String ORDER_TEMP_ID = "tid";
	
	/**
	 * Suffix of the BIGINT column holding an attribute's sort key; some methods spell the same
	 * '_Sorted' literal directly, so both places must change together.
	 */
	private static final String ORDER_TYPE_SUFFIX = "_Sorted";
	
	/**
	 * Supplies column names and serializes MO values; every generator that names attribute columns
	 * dereferences it.
	 */
	private DBDataProcessor dataProcessor;
	
	/**
	 * Maps attribute and property types to SQL column types for the create statements.
	 */
	private SQLTypeMapper sqlMapper;
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String genBatchInsertSortedSQL(String tableName)
	{
		// Only tvid is listed, so the database fills the identity column tid, recording the order
		// in which rows are inserted.
		StringBuffer sqlBuffer = new StringBuffer("insert into ");
		sqlBuffer.append(tableName).append("_order");
		sqlBuffer.append("(");
		sqlBuffer.append(COLUMN_ID_TEMP_NAME);
		sqlBuffer.append(") values(");
		sqlBuffer.append("?").append(")");
		return sqlBuffer.toString();
	}
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String genBatchInsertSQL(String tableName, LightMO mo,List<AttributeType> attrTypes){
        
		// The MO is not consulted; columns come from attrTypes alone and include only value and
		// property columns, with no display or sorted columns.
		return genBatchInsertSQL(tableName,attrTypes,false);
	}
	
	@Override
	public List<String> genBatchInsertValues(LightMO mo,
			List<AttributeType> attrTypes, boolean isUsedBatchProc){
		
		// Produces values for the statement from genBatchInsertSQL(tableName, mo, attrTypes); it
		// must be given the same attrTypes so values and columns line up.
		return dataProcessor.serializeToDBData(mo, attrTypes, isUsedBatchProc);
		
	}
	@Override
	public String genColValusSQL(String tableName,String xpath,String colName,List<ColFilterParam> colParam){
		// The name is escaped by doubling quotes and then wrapped in double quotes, so an xpath
		// '/a/b' selects the column "_a_b".
		String columnName = escapeIdentifier(getColNameByXpath(colName));
		StringBuffer buf = new StringBuffer("select distinct \""+columnName+"\" from "+tableName );
		// Without filter parameters the distinct values come back unordered, because the ORDER BY
		// below is never reached.
		if(null == colParam){
			return buf.toString();
		}
		buf.append(" where ");
		genColFilterConditionSQL(colParam, xpath, buf, colName);
		String sql = buf.toString();
		// Each condition is written as '(...)and', so these checks remove an unused ' where ' when
		// no condition was added, or the dangling 'and' after the last one; for example '("a" =
		// ?)and' becomes '("a" = ?)'.
		if(sql.endsWith(" where ")){
			 sql = sql.substring(0, sql.length() - " where ".length());
		}
		if(sql.endsWith("and")){
			 sql = sql.substring(0, sql.length() - "and".length());
		}
		
		String orderByCmd = " ORDER BY \""+columnName + "\"";
		sql += orderByCmd;
		return sql						;
		
	}
	@Override
	public void getBatchInsertData(DBTable table,
			Map<String, Map<String, List<NodeContent>>> multiFeatureAllNodeMaps,
			List<AttributeType> h2DBColAttrTypes, List<List<String>> contentObjs) {
		
		// Each map entry becomes one row: its key is the first value, for the vid column, followed
		// by the cells of every node in iteration order.
		for (Map.Entry<String, Map<String, List<NodeContent>>> entryRowData : multiFeatureAllNodeMaps.entrySet()) {
			List<String> values = new ArrayList<String>();
			values.add(entryRowData.getKey());
			Map<String, List<NodeContent>> lstNodeContent = entryRowData.getValue();
			for (Map.Entry<String, List<NodeContent>> entryMotype : lstNodeContent.entrySet()) {
				for (NodeContent oNode : entryMotype.getValue()) {

					if (oNode.getAttributes().isEmpty())
						continue;

					for (Attribute oCell : oNode.getAttributes()) {
						// Cells whose xpath is not among the table's column types add no values.
						// The rest line up with the columns only when every row yields its cells
						// in the same order as the row the column list was built from.
						AttributeType attrType = getAttributeTypeByXPath(h2DBColAttrTypes,oCell.getRowId());	
						if(null == attrType )
							continue;
						String strValue = oCell.getValue();
						// First value for the attribute: the raw cell value for the value column.
						dataProcessor.addSingleValue(values, strValue, attrType.getBasicType(), true, true);
						// Display value: custom display types keep the raw value unless a display
						// value exists; other types always take the display value, which may be
						// null.
						if(attrType.isCustomDispType()){
							if(null != oCell.getDisplayValue() ){
								strValue = oCell.getDisplayValue();
							}
						} else {
							strValue = oCell.getDisplayValue();
						}
						
						// Boolean display values are appended as they are, instead of going
						// through the type-specific conversion.
						if(BasicType.BOOLEAN.equals(attrType.getBasicType())){
							values.add(strValue);
						}else{
							dataProcessor.addSingleValue(values, strValue, attrType.getBasicType(), true, true);
						}
						
						
						// The sort key is appended only for attributes that have a _Sorted column,
						// matching the column list of genBatchInsertSQL with display values.
						long sortedValue = oCell.getSortedValue();
						if (DBDataUtil.isNeedSorted(attrType)) {
							dataProcessor.addSingleValue(values,String.valueOf(sortedValue), attrType.getBasicType(),true, true);
						}	
						// Property values come last, one per declared property.
						setPropertyData(attrType,values,oCell);
						
					}
				}
			}
		
			contentObjs.add(values);
			// Called once per row; its result is discarded.
			table.getNextSeqID();
		}
	}
	
	/**
	 * Appends exactly one value per property type in declaration order: the first cell property
	 * with a matching name, or null when none matches. This keeps the value count equal to the
	 * property column count.
	 */
	private void setPropertyData(AttributeType attrType,List<String> values,Attribute attribute){
		List<PropertyType> propertyList = attrType.getPropTypeList();
		for(PropertyType property:propertyList){
			boolean isFind = false;
			for (Property propertyValue : attribute.getPropertys()) {
				if(propertyValue.getPropName().equals(property.getName())){
					String strValue = propertyValue.getPropValue();
					dataProcessor.addSingleValue(values, strValue, property.getBasicType(), true, true);
					isFind = true;
					break;
				}
			}
			if(!isFind){
				values.add(null);
			}
		}
	}
	@Override
	public String genCreateSQLForViewIndex(String tableName,
			ViewInfo viewInfo,List<AttributeType> lstAllAttr,List<AttributeType> h2DBColAttrTypes) {
		
		// Builds an index table holding only the view columns listed in the temp DB index; order
		// tables get the tid identity plus tvid, other tables the vid key.
		StringBuilder sqlCreateTableBuilder = new StringBuilder("create table ");
		sqlCreateTableBuilder.append(tableName).append("(");
		if(tableName.endsWith("_order")){
			sqlCreateTableBuilder.append(ORDER_TEMP_ID).append(" IDENTITY");
			sqlCreateTableBuilder.append(", ").append(COLUMN_ID_TEMP_NAME).append(" INTEGER");
		}else{
			sqlCreateTableBuilder.append(COLUMN_ID_NAME).append(" INTEGER PRIMARY KEY");
		}
		
		AttributeType attrType=null;
		for (Map.Entry<String, AttrInfo> entry : viewInfo.getColumnNameAttrMap().entrySet()) {
			// Every view column whose xpath resolves is recorded in h2DBColAttrTypes, even when no
			// index column is created for it.
			attrType = getAttributeTypeByXPath(lstAllAttr,entry.getValue().getXpath());	
			if(null == attrType )
				continue;
			if(null != h2DBColAttrTypes)
				h2DBColAttrTypes.add(attrType);
			//获取之前存在的索引列
			for(ColumnInfo columnInfo : viewInfo.getTempDBIndexList()){
				 if(null != entry.getValue().getDbColumnName() && entry.getValue().getDbColumnName().equals(columnInfo.getColumnName())){
					 // A column is added for each index entry whose name equals the view column's
					 // DB column name. Names are not quoted here, and the type comes from a fresh
					 // SQLTypeMapperHSQLImpl rather than the injected mapper.
					 sqlCreateTableBuilder.append(", ").append(columnInfo.getColumnName()).append(" ").append(new SQLTypeMapperHSQLImpl().getSQLType(attrType));
				 }
			}
		}
	
		
		
		
		sqlCreateTableBuilder.append(")");
		
		return sqlCreateTableBuilder.toString();
	}
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String genCreateSQL(String tableName, MOType moType)
	{
		// Lists the vid key, then each attribute column followed by its property columns, all
		// quoted; unlike the row-based variant, this layout has no display or sorted columns.
		StringBuffer sqlBuffer = new StringBuffer("create table ");
		sqlBuffer.append(tableName).append("(").append(COLUMN_ID_NAME)
				.append(" INTEGER PRIMARY KEY");

		// Includes the key attributes of every ancestor MO type, as collected by
		// getAllAttributeTypeList.
		for (AttributeType attrType : getAllAttributeTypeList(moType))
		{
			sqlBuffer.append(", \"").append(dataProcessor.getColumnName(attrType))
				.append("\" ").append(sqlMapper.getSQLType(attrType));
			List<PropertyType> propertyList = attrType.getPropTypeList();
			for(PropertyType property:propertyList){
				sqlBuffer.append(", \"").append(dataProcessor.getColumnName(attrType,property))
				.append("\" ").append(sqlMapper.getSQLType(property));
				
			}
		}

		sqlBuffer.append(")");

		return sqlBuffer.toString();
	}
	
	@Override
	public String genCreateSQL(String tableName,String rowIndex 
	,Map<String, Map<String, List<NodeContent>>> multiFeatureAllNodeMaps
	,List<AttributeType> lstAllAttr,List<AttributeType> h2DBColAttrTypes)
	{
		StringBuffer sqlCreateTableBuffer = new StringBuffer("create table ");
		sqlCreateTableBuffer.append(tableName).append("(").append(COLUMN_ID_NAME)
				.append(" INTEGER PRIMARY KEY");
		// Only the row stored under rowIndex serves as the sample that decides the columns; if no
		// such row exists, null is returned instead of a statement.
		Map<String, List<NodeContent>> lstNodeContent = multiFeatureAllNodeMaps
				.get(rowIndex);
		if (null == lstNodeContent)
			return null;

		for (Map.Entry<String, List<NodeContent>> entryMotype : lstNodeContent.entrySet()) {
			for (NodeContent oNode : entryMotype.getValue()) {

				if (oNode.getAttributes().isEmpty())
					continue;

				for (Attribute oCell : oNode.getAttributes()) {
					AttributeType attrType = getAttributeTypeByXPath(lstAllAttr,oCell.getRowId());	
					if(null == attrType )
						continue;
					// Attribute types are collected in the order their columns are created, so
					// batch inserts built later from h2DBColAttrTypes emit matching columns.
					h2DBColAttrTypes.add(attrType);	
					initCreateSQLByAttr(sqlCreateTableBuffer,attrType);
				}
			}
		}
		
		// An extra BOOLEAN column isQuerySelected closes the table; none of the insert statements
		// built here list it.
		sqlCreateTableBuffer.append(", \"").append("isQuerySelected")
		.append("\" ").append("BOOLEAN");
		
		sqlCreateTableBuffer.append(")");

		return sqlCreateTableBuffer.toString();
	}
	private void initCreateSQLByAttr(StringBuffer sqlCreateTableBuffer,
			AttributeType attrType) {
		// Only the _mep_mepMAC case widens the value column itself, from NVARCHAR(14) to
		// NVARCHAR(32); every other value column keeps its mapped type.
		sqlCreateTableBuffer.append(", \"").append(dataProcessor.getColumnName(attrType))
		.append("\" ");
		// mepMAC列使用更长的字段类型
		if(dataProcessor.getColumnName(attrType).endsWith("_mep_mepMAC")
			&& "NVARCHAR(14)".equals(sqlMapper.getSQLType(attrType)))
			sqlCreateTableBuffer.append("NVARCHAR(32)");
		else
			sqlCreateTableBuffer.append(sqlMapper.getSQLType(attrType));
		
		// The display column reuses the value column's type unless a suffix and mapped-type pair
		// below picks a wider text type. For example, a column ending _ifName mapped to
		// NVARCHAR(63) gets an NVARCHAR(305) display column, and _middleNodeNeid mapped to BIGINT
		// gets NVARCHAR(32) so text can be stored there.
		sqlCreateTableBuffer.append(", \"").append(dataProcessor
			.getColumnName(attrType)+"_Display")
		.append("\" ");
		
		// 按列名后缀为部分显示列扩大字段长度
		if(dataProcessor.getColumnName(attrType).endsWith("_position")
				&& "NVARCHAR(32)".equals(sqlMapper.getSQLType(attrType)))
				sqlCreateTableBuffer.append("NVARCHAR(128)");
		else if(dataProcessor.getColumnName(attrType).endsWith("_middleNodeNeid")
				&& "BIGINT".equals(sqlMapper.getSQLType(attrType)))
				sqlCreateTableBuffer.append("NVARCHAR(32)");
		else if(dataProcessor.getColumnName(attrType).endsWith("_outIfName")
				&& "NVARCHAR(63)".equals(sqlMapper.getSQLType(attrType)))
				sqlCreateTableBuffer.append("NVARCHAR(305)");
		else if(dataProcessor.getColumnName(attrType).endsWith("_ifName")
				&& "NVARCHAR(63)".equals(sqlMapper.getSQLType(attrType)))
				sqlCreateTableBuffer.append("NVARCHAR(305)");
		else if(dataProcessor.getColumnName(attrType).endsWith("_interfaceName")
				&& "NVARCHAR(63)".equals(sqlMapper.getSQLType(attrType)))
				sqlCreateTableBuffer.append("NVARCHAR(305)");
		else if(dataProcessor.getColumnName(attrType).endsWith("_vc4IfName")
				&& "NVARCHAR(63)".equals(sqlMapper.getSQLType(attrType)))
				sqlCreateTableBuffer.append("NVARCHAR(128)");
		else if(dataProcessor.getColumnName(attrType).endsWith("_vc12IfName")
				&& "NVARCHAR(63)".equals(sqlMapper.getSQLType(attrType)))
				sqlCreateTableBuffer.append("NVARCHAR(128)");
		else if(dataProcessor.getColumnName(attrType).endsWith("_physicalbw")
				&& "NUMERIC".equals(sqlMapper.getSQLType(attrType)))
				sqlCreateTableBuffer.append("NVARCHAR(128)");
		else
			sqlCreateTableBuffer.append(sqlMapper.getSQLType(attrType));
		
		
	
		
		
		// The sorted column is BIGINT to hold the long sort key taken from the cell's sorted value
		// during batch inserts.
		if (DBDataUtil.isNeedSorted(attrType)) {
			sqlCreateTableBuffer
			.append(", \"").append(dataProcessor
				.getColumnName(attrType)+ORDER_TYPE_SUFFIX)
			.append("\" ");
			sqlCreateTableBuffer
			.append("BIGINT");
		}
	
		// Property columns use the property's own mapped type and have no display or sorted
		// companion.
		List<PropertyType> propertyList = attrType.getPropTypeList();
		
		for(PropertyType property:propertyList){
			sqlCreateTableBuffer.append(", \"").append(dataProcessor.getColumnName(attrType,property))
			.append("\" ").append(sqlMapper.getSQLType(property));
			
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String genCreateTempSQL(String tableName)
	{
		// tid is an IDENTITY column, so each inserted tvid receives an increasing position; the
		// next, previous and paging queries on the order table rely on that position.
		StringBuffer sqlBuffer = new StringBuffer("create table ");
		sqlBuffer.append(tableName).append("_order").append("(");
		sqlBuffer.append(ORDER_TEMP_ID).append(" IDENTITY");
		sqlBuffer.append(", ").append(COLUMN_ID_TEMP_NAME).append(" INTEGER")
				.append(")");
		return sqlBuffer.toString();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String genDeleteAllSQL(String tableName)
	{
		// Removes every row but keeps the table, unlike genDropSQL.
		StringBuffer sqlBuffer = new StringBuffer("delete from ");
		sqlBuffer.append(tableName);
		return sqlBuffer.toString();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String genDeleteSortedSQL(String tableName, long moId)
	{
		// Matches by tvid, so it removes the order entry pointing at that vid rather than the
		// entry at a position.
		StringBuffer sqlBuffer = new StringBuffer("delete from ");
		sqlBuffer.append(tableName).append("_order");
		sqlBuffer.append(" where ").append(COLUMN_ID_TEMP_NAME).append(" = ")
				.append(moId);
		return sqlBuffer.toString();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String genDeleteSQL(String tableName, long moId)
	{
		StringBuffer sqlBuffer = new StringBuffer("delete from ");
		sqlBuffer.append(tableName);
		sqlBuffer.append(" where ").append(COLUMN_ID_NAME).append(" = ")
				.append(moId);
		return sqlBuffer.toString();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String genDropSQL(String tableName)
	{
		// 'if exists' lets the drop run even when the table was never created.
		return "drop table if exists " + tableName;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String genDropTempSQL(String tableName)
	{
		return "drop table if exists " + tableName + "_order";
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String genGetMOSortedSQL(String tableName, long moId)
	{
		// Looks up by tvid, returning the order row, with its tid position, for a given vid.
		StringBuffer sqlBuffer = new StringBuffer("select * from ");
		sqlBuffer.append(tableName).append("_order");
		sqlBuffer.append(" where ").append(COLUMN_ID_TEMP_NAME).append(" = ")
				.append(moId);
		return sqlBuffer.toString();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String genGetMOSQL(String tableName, LightMO mo)
	{
		// Matches the MO by its key attribute columns. Only keys whose serialized value is
		// non-null become '"col"=?' conditions, which the caller binds in attribute order.
		StringBuffer sqlBuffer = new StringBuffer("select * from ");
		sqlBuffer.append(tableName);

		List<AttributeType> attrTypes = getAllAttributeTypeList(mo.getMOType());
		// valueNum walks this serialized list, which must hold each attribute's value followed by
		// one value per property; for attributes [A non-key with 2 properties, K key], K's value
		// is read at index 3.
		List<String> values = dataProcessor.serializeToDBData(mo, attrTypes,
				false);

		sqlBuffer.append(" where ");
		int valueNum = 0;

		for (int i = 0, n = attrTypes.size(); i < n; i++)
		{

			if (!attrTypes.get(i).isKey())
			{

				valueNum++;
				List<PropertyType> propertyList = attrTypes.get(i)
						.getPropTypeList();
				valueNum += propertyList.size();
			}
			else
			{
				if (values.get(valueNum) != null)
				{
					sqlBuffer.append("\"");
					sqlBuffer.append(dataProcessor
							.getColumnName((SimpleType) attrTypes.get(i)));
					sqlBuffer.append("\"=");
					sqlBuffer.append("?");
					valueNum++;
					sqlBuffer.append(" and ");
					List<PropertyType> propertyList = attrTypes.get(i)
							.getPropTypeList();
					valueNum += propertyList.size();
				}
				else
				{
					valueNum++;
					List<PropertyType> propertyList = attrTypes.get(i)
							.getPropTypeList();
					valueNum += propertyList.size();
				}
			}

		}

		// Removes the ' and' left after the last condition but keeps one trailing space: '..."k"=?
		// and ' becomes '..."k"=? '.
		sqlBuffer.delete(sqlBuffer.length() - 5, sqlBuffer.length() - 1);
		return sqlBuffer.toString();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String genGetMOSQL(String tableName, long moId)
	{
		StringBuffer sqlBuffer = new StringBuffer("select * from ");
		sqlBuffer.append(tableName);
		sqlBuffer.append(" where ").append(COLUMN_ID_NAME).append(" = ")
				.append(moId);
		return sqlBuffer.toString();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String genInsertSortedSQL(String tableName, long moId)
	{
		// Unlike genBatchInsertSortedSQL, the vid is written into the statement text instead of a
		// placeholder.
		StringBuffer sqlBuffer = new StringBuffer("insert into ");
		sqlBuffer.append(tableName).append("_order");
		sqlBuffer.append("(");
		sqlBuffer.append(COLUMN_ID_TEMP_NAME);
		sqlBuffer.append(") values(");
		sqlBuffer.append(moId).append(")");
		return sqlBuffer.toString();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String genInsertSQL(String tableName, long moId, LightMO mo)
	{
		// Columns are vid, then each attribute followed by its property columns, in
		// getAllAttributeTypeList order.
		StringBuffer sqlBuffer = new StringBuffer("insert into ");
		sqlBuffer.append(tableName);
		sqlBuffer.append("(").append(COLUMN_ID_NAME);
		List<AttributeType> attrTypes = getAllAttributeTypeList(mo.getMOType());
		List<String> values = dataProcessor.serializeToDBData(mo, attrTypes,
				false);

		for (AttributeType attrType : attrTypes)
		{
			sqlBuffer.append(", \"").append(dataProcessor.getColumnName(attrType))
					.append("\"");
			List<PropertyType> propertyList = attrType.getPropTypeList();
			for (PropertyType property : propertyList)
			{
				sqlBuffer.append(", \"").append(dataProcessor.getColumnName(attrType,
						property)).append("\"");
			}
		}

		// One placeholder is written for vid plus one per serialized value, so serializeToDBData
		// must return exactly one value per listed column. For example, two attributes, one of
		// them with a property, give three values and 'values(?,?,?,?)'.
		sqlBuffer.append(") values(");
		sqlBuffer.append("?,");

		// i advances inside the condition, so a comma follows every placeholder except the last.
		for (int i = 0; i < values.size();)
		{
			sqlBuffer.append("?");
			if (++i < values.size())
			{
				sqlBuffer.append(",");
			}
		}
		sqlBuffer.append(")");
		return sqlBuffer.toString();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String genNextSortedSQL(String tableName, long moId)
	{
		// moId is compared with tid here, so it must be a position in the order table, not a vid;
		// top 1 in ascending order picks the next position.
		StringBuffer sqlBuffer = new StringBuffer("select top 1 * from ");
		sqlBuffer.append(tableName).append("_order");
		sqlBuffer.append(" where ").append(ORDER_TEMP_ID).append(" > ")
				.append(moId);
		sqlBuffer.append(" order by ").append(ORDER_TEMP_ID).append(" asc");
		return sqlBuffer.toString();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String genNextSQL(String tableName, long moId)
	{
		// top 1 in ascending vid order returns the row with the smallest vid above moId, or no row
		// at the end.
		StringBuffer sqlBuffer = new StringBuffer("select top 1 * from ");
		sqlBuffer.append(tableName);
		sqlBuffer.append(" where ").append(COLUMN_ID_NAME).append(" > ")
				.append(moId);
		sqlBuffer.append(" order by ").append(COLUMN_ID_NAME).append(" asc");
		return sqlBuffer.toString();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String genPreviousSortedSQL(String tableName, long moId)
	{
		// Mirror of genNextSortedSQL: returns the largest tid below moId, which must likewise be a
		// position.
		StringBuffer sqlBuffer = new StringBuffer("select top 1 * from ");
		sqlBuffer.append(tableName).append("_order");
		sqlBuffer.append(" where ").append(ORDER_TEMP_ID).append(" < ")
				.append(moId);
		sqlBuffer.append(" order by ").append(ORDER_TEMP_ID).append(" desc");
		return sqlBuffer.toString();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String genPreviousSQL(String tableName, long moId)
	{
		// Descending order makes top 1 return the row with the closest smaller vid.
		StringBuffer sqlBuffer = new StringBuffer("select top 1 * from ");
		sqlBuffer.append(tableName);
		sqlBuffer.append(" where ").append(COLUMN_ID_NAME).append(" < ")
				.append(moId);
		sqlBuffer.append(" order by ").append(COLUMN_ID_NAME).append(" desc");
		return sqlBuffer.toString();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String genQueryByColFilterSQL(String tableName, String xpath, long start,
			long size,MOType moType,List<ColFilterParam> colParam,PageQueryParam pageQueryParam)
	{
		// The first page (start <= 0) is cut with 'top size'; later pages use the LIMIT appended
		// at the end instead.
		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer.append("select ");
		if (start <= 0)
		{
			sqlBuffer.append("top ").append(size).append(" ");
		}
		sqlBuffer.append("* from ");
		sqlBuffer.append(tableName);

		
		// Paging skips the first start rows of the filtered and ordered result with a trailing
		// LIMIT, then takes the next size rows.
		sqlBuffer.append(" where ");
		
		// currentQueryColName is null here, so no filter is excluded and every one adds its
		// condition and placeholders.
		genColFilterConditionSQL(colParam, xpath, sqlBuffer, null);
		String sql = sqlBuffer.toString();
		// These checks remove a ' where ' left with no conditions, or the 'and' after the last
		// condition; for example '... where ("a" IS NULL)and' ends as '... where ("a" IS NULL)'.
		if(sql.endsWith(" where ")){
			 sql = sql.substring(0, sql.length() - " where ".length());
		}
		if(sql.endsWith("and")){
			 sql = sql.substring(0, sql.length() - "and".length());
		}
		if(sql.endsWith(" and ")){
			 sql = sql.substring(0, sql.length() - " and ".length());
		}
		sqlBuffer.setLength(0);
		sqlBuffer.append(sql);
		// Sorting applies only when a page query parameter is present and marked sorted;
		// attributes that need a sort key are ordered by their _Sorted column instead of the raw
		// value.
		if(null != pageQueryParam)
		if(pageQueryParam.isSorted()){
			String attrXpath = pageQueryParam.getAttrPath();
			String colName = "";	
			if(DBDataUtil.isNeedSorted(attrXpath))
				colName = getColNameByXpath(attrXpath) + "_Sorted";
			else
				colName = getColNameByXpath(attrXpath);
			sqlBuffer.append(" order by \"").append(escapeIdentifier(colName));
			// The direction is normalized to DESC or ASC, so no other text from the sort type
			// reaches the statement.
			sqlBuffer.append("\" ").append(toSortDirection(pageQueryParam.getSortType()));			
		}
		if (start > 0)
		{
			// vid becomes the only or the final sort key, so rows with equal sort values keep a
			// fixed order across pages. For example, start 40 and size 20 with a sort on a append
			// ' order by "a" ASC, vid LIMIT 40, 20'.
			if (null == pageQueryParam || !pageQueryParam.isSorted())
				sqlBuffer.append(" order by ").append(COLUMN_ID_NAME);
			else
				sqlBuffer.append(", ").append(COLUMN_ID_NAME);
			sqlBuffer.append(" LIMIT ").append(start).append(", ").append(size);
		}
		
		return sqlBuffer.toString();
	}
	
	/**
	 * Doubles each double quote so the name can sit inside a quoted identifier, for example a"b
	 * becomes a""b; null passes through.
	 */
	private static String escapeIdentifier(String identifier) {
		return null == identifier ? null : identifier.replace("\"", "\"\"");
	}
	
	/**
	 * Yields DESC for any value whose trimmed text equals DESC ignoring case; everything else,
	 * including null (which becomes the text 'null'), yields ASC.
	 */
	private static String toSortDirection(Object sortType) {
		return "DESC".equalsIgnoreCase(String.valueOf(sortType).trim()) ? "DESC" : "ASC";
	}
	
	/**
	 * Appends one parenthesized condition per filter, each followed by 'and' with no spaces, and
	 * leaves the caller to strip the final 'and'. Placeholders must be bound in the same order:
	 * two for type_between and one per choice value.
	 */
	private void genColFilterConditionSQL(List<ColFilterParam> colParam,String xpath,StringBuffer sqlBuffer,String currentQueryColName){
		if(null == colParam){
			return ;
		}
		
		// columnName is set only when building a distinct-values query for a single column.
		String columnName = null; 
		if(null != currentQueryColName){
			columnName = getColNameByXpath(currentQueryColName);
		}
		
		List<String> customCols = new ArrayList<String>();
		// An extension registered under the interface's simple name plus the xpath may list
		// attribute xpaths whose filters must match the _Display column instead of the value
		// column.
		IVmtQueryDataProcessorExt vmtQueryDataCustom =(IVmtQueryDataProcessorExt)VmtExtendPointMgr.getInstance()
				.getMultiextendPoitService(IVmtQueryDataProcessorExt.class.getSimpleName()+xpath);
		if (null != vmtQueryDataCustom &&
				null != vmtQueryDataCustom.obtainAttrXpath()) {
			
		customCols =vmtQueryDataCustom.obtainAttrXpath();
		
		}
		
		
		for(ColFilterParam  param : colParam){
			
			if(null != currentQueryColName){
				//如果是属性的列过滤,排除自身的过滤条件
				String col = getColNameByXpath(param.getXpath());
				String colDisPlay = col + "_Display";
				// Covers both names; for example, querying column '/x/y' or '/x/y_Display' skips a
				// filter on '/x/y' in both cases.
				if(Objects.equals(columnName, col) || Objects.equals(columnName, colDisPlay)){
					continue;
				}
			}
		
			String colName = getColNameByXpath(param.getXpath());
			if(customCols != null && customCols.contains(param.getXpath()))
				colName = colName + "_Display";
			colName = escapeIdentifier(colName);
			// type_all adds neither a condition nor a placeholder.
			if("type_all".equals(param.getType())){
				continue;
			}else if("type_null".equals(param.getType())){
				sqlBuffer.append("(");
				sqlBuffer.append("\"" + colName + "\" IS NULL");
				sqlBuffer.append(")and");
			}else if("type_notnull".equals(param.getType())){
				sqlBuffer.append("(");
				sqlBuffer.append("\"" + colName +"\" IS NOT NULL");
				sqlBuffer.append(")and");
			}else if(("type_contains").equals(param.getType())
					|| "type_startsWith".equals(param.getType())
					|| "type_endsWith".equals(param.getType())
					|| "type_customfiltervalue".equals(param.getType())){
				sqlBuffer.append("(");
				sqlBuffer.append("\"" + colName+"\" like ?");
				sqlBuffer.append(")and");
			}else if(("type_notcontains").equals(param.getType())){
				sqlBuffer.append("(");
				sqlBuffer.append("\"" + colName + "\" not like ?");
				sqlBuffer.append(")and");
			}else if("type_equals".equals(param.getType())){
				if(param.isChoice()){
					// Choice values are joined with the separator @xp_la@, and equals turns them
					// into one OR group; 'a@xp_la@b' on column c gives '("c" = ?or "c" = ?)and'.
					String[] values  = param.getValue().split("@xp_la@");
					for(int i = 0;i < values.length;i++){
						if (0 == i) {
							sqlBuffer.append("(");
							sqlBuffer.append("\"" + colName
									+ "\" = ?");					
						} else {
							sqlBuffer.append("or \"" + colName + "\" = ?");
							
						}
					}
					sqlBuffer.append(")and");
				}else{
					sqlBuffer.append("(");
					sqlBuffer.append("\"" + colName + "\" = ?");
					sqlBuffer.append(")and");
				}
			}else if("type_notequals".equals(param.getType())){
				if(param.isChoice()){
					// Not-equals instead emits a separate condition for each choice value, all
					// joined by and, so the column must differ from every value.
					String[] values  = param.getValue().split("@xp_la@");
					for(int i = 0;i < values.length;i++){	
						sqlBuffer.append("(");
						sqlBuffer.append("\"" + colName + "\" <> ?");
						sqlBuffer.append(")and");									
					}
				}else{
					sqlBuffer.append("(");
					sqlBuffer.append("\"" + colName + "\" <> ?");
					sqlBuffer.append(")and");
				}
			}else if(("type_minInclusive").equals(param.getType()) || ("type_later").equals(param.getType())){
				sqlBuffer.append("(");
				sqlBuffer.append("\"" + colName + "\" >= ?");
				sqlBuffer.append(")and");
			}else if(("type_minExclusive").equals(param.getType())){
				sqlBuffer.append("(");
				sqlBuffer.append("\"" + colName + "\" > ?");
				sqlBuffer.append(")and");
			}else if(("type_maxInclusive").equals(param.getType()) || ("type_earlier").equals(param.getType())){
				sqlBuffer.append("(");
				sqlBuffer.append("\"" + colName + "\" <= ?");
				sqlBuffer.append(")and");
			}else if(("type_maxExclusive").equals(param.getType())){
				sqlBuffer.append("(");
				sqlBuffer.append("\"" + colName + "\" < ?");
				sqlBuffer.append(")and");
			}else if("type_between".equals(param.getType())){
				sqlBuffer.append("(");
				sqlBuffer.append("\"" + colName + "\" >= ? and \"" + colName + "\" <= ?");
				sqlBuffer.append(")and");
			}else if("false".equals(param.getType()) && "false".equals(param.getValue())){
				sqlBuffer.append("(");
				sqlBuffer.append("\"" + colName + "\"= ? or \"" + colName + "\" IS NULL");
				sqlBuffer.append(")and");
			}else{
				// Any other type falls back to a plain equality with one placeholder.
				sqlBuffer.append("(");
				sqlBuffer.append("\"" + colName + "\"= ?");
				sqlBuffer.append(")and");
			}
		}
	}
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String genQuerySQL(String tableName, long start, long size)
	{
		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer.append("SELECT * FROM ").append(tableName);

		// Order tables are read in tvid order and data tables in vid order.
		if (tableName.endsWith("_order"))
		{
			sqlBuffer.append(" ORDER BY ").append(COLUMN_ID_TEMP_NAME);
		}
		else
		{
			sqlBuffer.append(" ORDER BY ").append(COLUMN_ID_NAME);
		}

		// A size of 0 means no paging, so every row is returned.
		if (size == 0)
		{
			return sqlBuffer.toString();
		}

		// A negative start is clamped; start -5 with size 10 gives 'LIMIT 0, 10'.
		if (start < 0)
		{
			start = 0;
		}

		sqlBuffer.append(" LIMIT ");
		sqlBuffer.append(start).append(", ").append(size);

		return sqlBuffer.toString();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String genSortedQuerySQL(String tableName, long start, long size)
	{
		if (start < 0)
		{
			start = 0;
		}

		StringBuffer sqlBuffer = new StringBuffer();
		// The page is cut from the order table by tid, so start 20 and size 10 pick positions 21
		// to 30. It is then joined back to the data table on vid = tvid and reordered by tid, so
		// data rows return in sorted order.
		sqlBuffer.append("SELECT t.* FROM ").append(tableName).append(" t ");
		sqlBuffer.append(" join ( SELECT * FROM ").append(tableName)
				.append("_order");
		sqlBuffer.append(" ORDER BY ").append(ORDER_TEMP_ID).append(" LIMIT ");

		sqlBuffer.append(start).append(", ").append(size);

		sqlBuffer.append(" ) q ").append(" ON ").append("t.")
				.append(COLUMN_ID_NAME).append(" = q.").append(COLUMN_ID_TEMP_NAME);
		sqlBuffer.append(" order by ").append(ORDER_TEMP_ID);
		return sqlBuffer.toString();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String genSortedQueryTempSQL(String tableName, SortInfo sortInfo)
	{
		// Fills the order table with every vid in sorted order, so the identity tid assigned on
		// insert becomes each row's rank. sortInfo must be non-null because its attribute type
		// names the sort column.
		boolean isSortedByValue = isSortedByValue(sortInfo);
		
		StringBuffer sqlBuffer = new StringBuffer("insert into ");
		sqlBuffer.append(tableName).append("_order").append(" (");
		sqlBuffer.append(COLUMN_ID_TEMP_NAME).append(")");
		sqlBuffer.append(" select ").append(COLUMN_ID_NAME);
		sqlBuffer.append(" from ").append(tableName);
		
		// Attributes that need a sort key are ordered by their _Sorted column rather than the
		// value column.
		if(isSortedByValue){ // 根据值排序
			sqlBuffer.append(" order by \"").append(dataProcessor.getColumnName(sortInfo.getAttrType())+ORDER_TYPE_SUFFIX);		}
		else{
		    sqlBuffer.append(" order by \"").append(dataProcessor.getColumnName(sortInfo.getAttrType()));			
		}
		
		sqlBuffer.append("\" ").append(sortInfo.getSortType());
		// Ascending vid breaks ties, so equal values keep the same relative order each time the
		// table is rebuilt.
		sqlBuffer.append(", ").append(COLUMN_ID_NAME).append(" ").append(SortType.ASC);
		
		return sqlBuffer.toString();
	}

	 /**
     * 根据排序对象判断是否按照值排序
     * @param sortInfo SortInfo
     * @return boolean 是否按值排序
     */

	private boolean  isSortedByValue(SortInfo sortInfo){
		boolean sortTypeResult=false;
		if(null == sortInfo)  {// 排序属性对象为NULL
			return sortTypeResult;
		}
		SimpleType simpType = sortInfo.getAttrType();// 获取排序的属性
		if(DBDataUtil.isNeedSorted(simpType)){// 判断是否需要进行排序
			sortTypeResult=true;
		}
		return sortTypeResult;
		
	}
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String genUpdateNESQL(String tableName, long moId, LightMO mo)
	{
		// Updates only the attributes present in the MO's attribute map plus the key attributes of
		// every ancestor type, all as placeholders bound in that order.
		StringBuffer sqlBuffer = new StringBuffer("update ");
		sqlBuffer.append(tableName);
		sqlBuffer.append(" set ");
		List<AttributeType> attrTypes = getSpecifyAttributeTypeList(mo);
		for (int i = 0, n = attrTypes.size(); i < n; i++)
		{
			sqlBuffer.append("\"");
			sqlBuffer.append(dataProcessor.getColumnName((SimpleType) attrTypes
					.get(i)));
			sqlBuffer.append("\" = ");
			sqlBuffer.append("?");
			List<PropertyType> propertyList = attrTypes.get(i)
					.getPropTypeList();
			// The separator after a value column is written here only when it has no properties;
			// otherwise each property brings its own leading comma, and the comma after the group
			// is added below. For [A without properties, B with property p], this gives 'A = ?, B
			// = ?, B_p = ?'.
			if (i < n - 1)
			{
				if (CommonUtil.isEmpty(propertyList))
				{
					sqlBuffer.append(", ");
				}
			}

			for (PropertyType property : propertyList)
			{
				sqlBuffer.append(", ");
				sqlBuffer.append("\"");
				sqlBuffer.append(dataProcessor.getColumnName(attrTypes.get(i),
						property));
				sqlBuffer.append("\" = ");
				sqlBuffer.append("?");
			}
			if (!CommonUtil.isEmpty(propertyList))
			{
				if (i < n - 1)
				{
					sqlBuffer.append(", ");
				}
			}

		}

		sqlBuffer.append(" where ").append(COLUMN_ID_NAME).append(" = ")
				.append(moId);
		return sqlBuffer.toString();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String genUpdateSQL(String tableName, long moId, LightMO mo)
	{
		StringBuffer sqlBuffer = new StringBuffer("update ");
		sqlBuffer.append(tableName);
		sqlBuffer.append(" set ");
		// Same separator scheme as genUpdateNESQL, but over every attribute from
		// getAllAttributeTypeList, so the bound values must cover all of them.
		List<AttributeType> attrTypes = getAllAttributeTypeList(mo.getMOType());
		for (int i = 0, n = attrTypes.size(); i < n; i++)
		{
			sqlBuffer.append("\"");
			sqlBuffer.append(dataProcessor.getColumnName((SimpleType) attrTypes
					.get(i)));
			sqlBuffer.append("\" = ");
			sqlBuffer.append("?");
			List<PropertyType> propertyList = attrTypes.get(i)
					.getPropTypeList();

			if (i < n - 1)
			{
				if (CommonUtil.isEmpty(propertyList))
				{
					sqlBuffer.append(", ");
				}
			}

			for (PropertyType property : propertyList)
			{
				sqlBuffer.append(", ");
				sqlBuffer.append("\"");
				sqlBuffer.append(dataProcessor.getColumnName(attrTypes.get(i),
						property));
				sqlBuffer.append("\" = ");
				sqlBuffer.append("?");
			}
			if (!CommonUtil.isEmpty(propertyList))
			{
				if (i < n - 1)
				{
					sqlBuffer.append(", ");
				}
			}

		}

		sqlBuffer.append(" where ").append(COLUMN_ID_NAME).append(" = ")
				.append(moId);
		return sqlBuffer.toString();
	}
	@Override
	public String genUpdateSQL(DBTable table, long moId, LightMO mo) {
		String tableName = table.getTableName();
		StringBuffer sqlBuffer = new StringBuffer("update ");
		sqlBuffer.append(tableName);
		sqlBuffer.append(" set ");
		// Uses the table's full attribute list but skips attributes the MO holds no value for;
		// each included attribute sets its value, _Display and property columns.
		List<AttributeType> attrTypes = table.getLstAllAttr();
		for (int i = 0, n = attrTypes.size(); i < n; i++)
		{	
			if(null == mo.getAttributeValue(attrTypes.get(i)))
				continue;
			
			sqlBuffer.append("\"");
			sqlBuffer.append(dataProcessor.getColumnName((SimpleType) attrTypes
					.get(i)));

			sqlBuffer.append("\" = ");
			sqlBuffer.append("?");
			
			sqlBuffer.append(", ");
			sqlBuffer.append("\"");
			sqlBuffer.append(dataProcessor.getColumnName((SimpleType) attrTypes
					.get(i))+"_Display");

			sqlBuffer.append("\" = ");
			sqlBuffer.append("?");
			List<PropertyType> propertyList = attrTypes.get(i)
					.getPropTypeList();


			for (PropertyType property : propertyList)
			{
				sqlBuffer.append(", ");
				sqlBuffer.append("\"");
				sqlBuffer.append(dataProcessor.getColumnName(attrTypes.get(i),
						property));
				sqlBuffer.append("\" = ");
				sqlBuffer.append("?");
			}
			
			// Every included attribute ends with ', ', so the last two characters are cut before
			// the where clause.
			sqlBuffer.append(", ");
		}
		
		String strSql = sqlBuffer.toString();
		
		strSql = strSql.substring(0, strSql.length() - 2);
		
		sqlBuffer = new StringBuffer(strSql);

		sqlBuffer.append(" where ").append(COLUMN_ID_NAME).append(" = ")
				.append(moId);
		return sqlBuffer.toString();
	}
	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<AttributeType> getAllAttributeTypeList(MOType moType)
	{
		// A null type yields an empty list; otherwise the type's own attributes are followed by
		// the key attributes of each ancestor, nearest parent first.
		List<AttributeType> attrTypeList = new ArrayList<AttributeType>();

		if (null != moType)
		{

			attrTypeList = moType.getAllAttributeTypeList();

			MOType ptype = moType.getParent();

			while (ptype != null)
			{
				attrTypeList.addAll(ptype.getKeyAttributeTypeList());
				ptype = ptype.getParent();
			}
		}
		return attrTypeList;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<AttributeType> getSpecifyAttributeTypeList(LightMO mo)
	{
		// Looks up one type per xpath key of the MO's attribute map, in key iteration order, then
		// appends ancestor key attributes nearest first; genUpdateNESQL's placeholders follow this
		// order.
		MOType moType = mo.getMOType();
		Map<String, String> attr = mo.getAttributes();
		Set<String> mAttr = attr.keySet();

		List<AttributeType> attrTypes = new ArrayList<AttributeType>(
				mAttr.size());

		for (String xPath : mAttr)
		{
			attrTypes.add(moType.getAttrType(xPath));
		}

		MOType ptype = moType.getParent();
		while (ptype != null)
		{
			attrTypes.addAll(ptype.getKeyAttributeTypeList());
			ptype = ptype.getParent();
		}

		return attrTypes;
	}

	/**
	 * 将DataProcessor置为null
	 * 
	 * @param dataProcessor the DataProcessor to unset
	 */
	public void unsetDataProcessor(DBDataProcessor dataProcessor)
	{
		// Clears the field only when the given instance is the one currently set, so unbinding a
		// replaced processor leaves the newer one in place.
		if (this.dataProcessor == dataProcessor)
		{
			this.dataProcessor = null;
		}
	}

	/**
	 * 将SQLMapper置为null
	 * 
	 * @param sqlMapper the SQLMapper to unset
	 */
	public void unsetSqlMapper(SQLTypeMapper sqlMapper)
	{
		// Same rule as unsetDataProcessor: a mapper other than the current one is ignored.
		if (this.sqlMapper == sqlMapper)
		{
			this.sqlMapper = null;
		}
	}
	@Override
	public String getColNameByXpath(String xPath){
		// Slashes become underscores and only the last 100 characters are kept, or 108 when the
		// xpath ends with _Display to leave room for that suffix; '/a/b' gives '_a_b'.
		int maxLen = 100;
		String strDisplay = "_Display";
		if(xPath.endsWith(strDisplay))
			maxLen += strDisplay.length();
		String replace = xPath.replace("/", "_");
		int length = replace.length();
		replace = length < maxLen ?  replace : replace.substring(length-maxLen, length);
        return replace;
	}
	
	@Override
	public String genBatchInsertSQLForViewIndex(String tableName, ViewInfo viewInfo) {

		// Mirrors genCreateSQLForViewIndex: the first column is tvid for order tables and vid
		// otherwise, followed by each temp index column unquoted, with one placeholder per column.
		StringBuilder sqlBuilder = new StringBuilder("insert into ");
		sqlBuilder.append(tableName).append("(");
		if(tableName.endsWith("_order")){
			sqlBuilder.append(COLUMN_ID_TEMP_NAME);
			
		}else{
			sqlBuilder.append(COLUMN_ID_NAME);
		}
		StringBuilder valueBuilder = new StringBuilder();
		for(ColumnInfo columnInfo : viewInfo.getTempDBIndexList()){
			sqlBuilder.append(", ").append(columnInfo.getColumnName()).append(" ");
			valueBuilder.append(", ").append("?");
		}
		sqlBuilder.append(") values(");
		sqlBuilder.append("?");
		
		sqlBuilder.append(valueBuilder);
		sqlBuilder.append(")");
		
		return sqlBuilder.toString();
	}
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String genBatchInsertSQL(String tableName,List<AttributeType> attrTypes)
	{
		// This public variant includes display and sorted columns, matching the values built by
		// getBatchInsertData.
		return genBatchInsertSQL(tableName,attrTypes,true);
	}
	
	/**
	 * Lists vid and, for each attribute, its value column; when display values are wanted, also
	 * its _Display column and, if it needs sorting, its _Sorted column; then its property columns.
	 * Placeholders are collected in a parallel buffer, so their count always matches the columns.
	 */
	private String genBatchInsertSQL(String tableName,List<AttributeType> attrTypes,boolean isNeedDisplayValue)
	{
		StringBuffer sqlBuffer = new StringBuffer("insert into ");
		sqlBuffer.append(tableName);
		sqlBuffer.append("(");
		sqlBuffer.append(COLUMN_ID_NAME);
		StringBuffer valueBuffer = new StringBuffer();
		
		for (AttributeType attrType : attrTypes)
		{
			sqlBuffer.append(", \"").append(dataProcessor.getColumnName(attrType)).append("\"");
			valueBuffer.append(", ").append("?");
			if(isNeedDisplayValue){
				sqlBuffer.append(", \"").append(dataProcessor
						.getColumnName(attrType)+"_Display").append("\"");
				valueBuffer.append(", ").append("?");
				if (DBDataUtil.isNeedSorted(attrType)) {
					sqlBuffer 
					.append(", \"").append(dataProcessor
						.getColumnName(attrType)+"_Sorted").append("\"");
					valueBuffer.append(", ").append("?");
					
				}	
			}
			
			List<PropertyType> propertyList = attrType.getPropTypeList();
			for (PropertyType property : propertyList)
			{
				sqlBuffer.append(", \"").append(dataProcessor
						.getColumnName(attrType,property)).append("\" ");
				valueBuffer.append(", ").append("?");
				
			}
			
		}
		sqlBuffer.append(") values(");
		sqlBuffer.append("?");
		sqlBuffer.append(valueBuffer);
		sqlBuffer.append(")");

		return sqlBuffer.toString();
	}
	
	@Override
	public AttributeType getAttributeTypeByXPath(List<AttributeType> lstattrType, String strXPath) {

		// Linear scan that returns the first type whose xpath matches exactly, or null when none
		// does; callers skip cells that get null.
		for (AttributeType attrType : lstattrType) {
			if (attrType.getXPath().equals(strXPath))
				return attrType;
		}
		return null;
	}
	@Override
	public String getColumnNameByTableName(String tableName) {
		// A null or empty table name yields null instead of a statement.
		if(null==tableName || "".equals(tableName))
			return null;
		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer.append("SHOW COLUMNS FROM ").append(tableName);
		return sqlBuffer.toString();
	}
	@Override
	public String genDeleteSQL(String tableName, List<ColumnInfo> columnInfoList) {
		
		StringBuffer sqlBuffer = new StringBuffer("delete from ");
		sqlBuffer.append(tableName);
		// Each ColumnInfo's toString() serves as the column name, with one placeholder per entry;
		// an empty list adds no where clause, so the statement deletes every row.
		for(int index =0 ;index<columnInfoList.size();index++){
			if(index == 0){
				sqlBuffer.append(" where ").append(columnInfoList.get(index).toString()).append(" = ? ");
			}else{
				sqlBuffer.append(" and ").append(columnInfoList.get(index).toString()).append(" = ?");
			}
		}
		return sqlBuffer.toString();
	}
	public void setDataProcessor(DBDataProcessor dataProcessor) {
			this.dataProcessor = dataProcessor;
	}
	public void setSqlMapper(SQLTypeMapper sqlMapper){
		this.sqlMapper = sqlMapper;
	}
}
