/*
 * Converts between managed objects and database rows. The serialize methods turn a LightMO's
 * listed attributes into string column values. The parseDBData methods read a JDBC ResultSet back
 * into MOData or MultiMOData. The getPageIndex methods collect index values from a result set for
 * a view. The getColumnName overloads name the column for a simple type, or for an attribute and
 * property pair.
 */
package com.huawei.vmf.qat.service.cache.dao;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.BasicType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.PropertyType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SimpleType;
import com.huawei.vmf.qat.autogui.guiservice.DataTblColumn;
import com.huawei.vmf.qat.common.domain.view.ViewInfo;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.service.domain.cache.MOData;
import com.huawei.vmf.qat.service.domain.cache.MultiMOData;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

public interface DBDataProcessor {

	String getColumnName(SimpleType simpType);

	List<MOData> parseDBData(ResultSet datas, MOType moType, List<AttributeType> attrs) throws QatOperException;

	List<String> parseSingleColDataToList(ResultSet rs, DataTblColumn col) throws SQLException;

	List<String> serializeToDBData(LightMO mo, List<AttributeType> attrs, boolean isClient);

	List<String> serializeNewToPreDBData(LightMO mo, List<AttributeType> attrs, boolean isClient);

	String getColumnName(AttributeType attr, PropertyType propType);

	List<String> serializeToPreDBData(LightMO mo, List<AttributeType> attrs, boolean isClient);

	/**
	 * Unlike the overload above, this one returns nothing and writes its results into the caller's
	 * mos list.
	 */
	void parseDBData(ResultSet rs, List<AttributeType> attrs, List<MultiMOData> mos) throws QatOperException;

	Map<String, List<?>> getPageIndex(ResultSet rs, ViewInfo viewInfo) throws QatOperException;

	/**
	 * Appends to the values list passed in rather than returning a new list.
	 */
	void addSingleValue(List<String> values, String columnValue,
						BasicType simpattr, boolean isForeignKey, boolean isDefaultDBVaule);

	/**
	 * Same as the two-argument getPageIndex, with an extra moKey input.
	 */
	Map<String, List<?>> getPageIndex(ResultSet rs, ViewInfo viewInfo, String moKey) throws QatOperException;
}
