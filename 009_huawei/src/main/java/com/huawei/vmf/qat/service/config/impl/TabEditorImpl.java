/*
 * Serves a table editor with three row-level operations: building a key condition string from a
 * cached row, querying a child table's MO list from the device, and rendering a row's column
 * values as URL-encoded XML. getCondition and getTabItemEvaXML read the row through tableMgr,
 * while getMOList goes through queryService and queryDevService, so those services must be set
 * before these methods are called. Collaborators are injected through set methods and released
 * through unset methods, which clear a field only when it still holds the same instance (compared
 * with ==) that is being unset.
 */
package com.huawei.vmf.qat.service.config.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.ActionType;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.autogui.widgetsdata.ColumnInfo;
import com.huawei.vmf.qat.autogui.widgetsdata.PropertyTableData;
import com.huawei.vmf.qat.capabilitymgr.info.CapabilityInfoMgr;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.service.cache.TableManager;
import com.huawei.vmf.qat.service.config.ColumnCustomizer;
import com.huawei.vmf.qat.service.config.QueryDevService;
import com.huawei.vmf.qat.service.config.TabEditor;
import com.huawei.vmf.qat.service.domain.QueryResult;
import com.huawei.vmf.qat.service.domain.cache.TableId;
import com.huawei.vmf.qat.service.infomgr.SchemaManager;
import com.huawei.vmf.qat.service.support.QueryService;
import com.huawei.vmf.qat.service.util.Util;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TabEditorImpl implements TabEditor {

	private static final Logger LOGGER = LoggerFactory.getLogger(TabEditorImpl.class);
	private TableManager tableMgr;
	private QueryService queryService;
	private QueryDevService queryDevService;
	private SchemaManager schemaMgr;
	private MOXMLBuilder moXMLBuilder;
	private CapabilityInfoMgr capabilityInfoMgr;
	private ColumnCustomizer columnCustomizer;

	/**
	 * Builds "xpath@xpath_value@value" from the first key attribute of the row's type, so key
	 * xpath /a/id with value 7 gives "/a/id@xpath_value@7". When the type maps childXpath to
	 * another type, the xpath comes from that type's first key while the value still comes from
	 * this row's first key. Returns the empty string when no key pair is found.
	 */
	public String getCondition(TableId tableId, String moKey, String childXpath) throws QatOperException {
		String condition = "";
		LightMO mo = tableMgr.getRow(tableId, moKey);
		MOType motype = mo.getMOType();
		// A null result selects the branch that uses this row's own key xpath.
		MOType mappingMotype = (MOType) motype.getAction(childXpath, ActionType.MAPPING);
		List<AttributeType> attrs = motype.getAllAttributeTypeList();
		if (null == mappingMotype) {
			for (AttributeType attr : attrs) {
				if (attr.isKey()) {
					return attr.getXPath() + "@xpath_value@" + mo.getAttributeValue(attr);
				}
			}
		} else {
			List<AttributeType> mappingAttrs = mappingMotype.getAllAttributeTypeList();
			for (int i = 0; i < mappingAttrs.size(); i++) {
				for (AttributeType attr : attrs) {
					if (mappingAttrs.get(i).isKey() && attr.isKey()) {
						// The xpath comes from the mapped type's key, and the value is read from
						// the key attribute of this row's type.
						return mappingAttrs.get(i).getXPath() + "@xpath_value@" + mo.getAttributeValue(attr);
					}
				}
			}
		}

		return condition;
	}
	
	/**
	 * Builds a child table id that copies the parent's session, office, device, feature and tab
	 * identity but targets childXpath. It then queries the device with the condition MO taken from
	 * queryService. Returns null when the query gives no result.
	 */
	public List<LightMO> getMOList(TableId tableId,
			String featureNameWithVersion, String moKey, String childXpath,
			String neName) throws QatOperException {
		LightMO childMO = queryService.getQueryChildConditonMO(tableId, 
				moKey, childXpath);
		QueryResult result = null;
		TableId childId = new TableId(
				tableId.getHttpSessionID(),
				tableId.getOfficeName(),
				tableId.getDeviceIp(),
				tableId.getDevId(),
				tableId.getVrId(),
				tableId.getFeatureName(),
				false,
				String.valueOf(tableId.getFeatureType()),
				childXpath,
				null,
				null,
				null,
				tableId.getTabId(),
				tableId.getViewType(),
				tableId.getE2eViewId());
		// The constructor does not take the source attribute xpath list, so it is copied from the
		// parent id here.
		childId.setSourceAttrXpathList(tableId.getSourceAttrXpathList());
		result = queryDevService.queryData(childMO, childId, true);
		List<LightMO> moList = null;
		if (result != null) {
			moList = result.getMoList();
		}
		return moList;
	}
	/**
	 * Writes one <item id value isChoice isBoolean/> element per column of propertyTableData
	 * inside <data><itemEval>…</itemEval></data>, reading each value from the cached row by the
	 * column's xpath. If the row is not found, only the empty wrapper is returned.
	 */
	public String getTabItemEvaXML(TableId tableId, String moKey, PropertyTableData propertyTableData)
		throws QatOperException {
		StringBuffer columnEvalXML = new StringBuffer();
        columnEvalXML.append("<data>");
        columnEvalXML.append("<itemEval>");
		LightMO mo = null;
		mo = tableMgr.getRow(tableId, moKey);
		if (mo != null) {
			List<ColumnInfo> columnInfoList = propertyTableData.getColumnInfoList();
			ColumnInfo columnInfo = null;
			String columnXpath = null;
			String columnId = null;
			String columnValue = "";
			String enColumnValue = "";
			String isChoice = "";
			String isBoolean = "";
			String enIsBoolean = "";
			String enIsChoice = "";
			for (int i = 0; i < columnInfoList.size(); i++) {
				columnInfo = columnInfoList.get(i);
				columnId = columnInfo.getColumnID();
				columnXpath = columnInfo.getXpath();
				columnValue = mo.getAttributeValue(columnXpath);
				// A missing attribute becomes "" so URLEncoder gets a string and the item is
				// written with value="".
				if(null == columnValue){
					columnValue = "";
				}
				isChoice = Util.isChoice(mo,columnXpath);
				isBoolean = Util.isBoolean(mo,columnXpath);
				columnEvalXML.append("<item ");
				columnEvalXML.append("id=\"");
				columnEvalXML.append(columnId);
				columnEvalXML.append("\"");

				try{
					enColumnValue = URLEncoder.encode(columnValue, "utf-8");
					// URLEncoder turns spaces into "+", and this turns them back into spaces, so
					// "a b" is written as "a b". A literal "+" was already encoded as %2B, so it
					// is not affected.
					enColumnValue = enColumnValue.replaceAll("[+]", " ");
					enIsChoice = URLEncoder.encode(isChoice, "utf-8");
					enIsBoolean = URLEncoder.encode(isBoolean, "utf-8");
				}
				catch(UnsupportedEncodingException e){
					LOGGER.error("TableEditorImpl.getTabItemEvaXML ", e);
				}

				columnEvalXML.append(" value=\"");
				columnEvalXML.append(enColumnValue);
				columnEvalXML.append("\"");
				columnEvalXML.append(" isChoice=\"");
				columnEvalXML.append(enIsChoice);
				columnEvalXML.append("\"");
				columnEvalXML.append(" isBoolean=\"");
				columnEvalXML.append(enIsBoolean);
				columnEvalXML.append("\" ");
				columnEvalXML.append("/>");
			}
		}
        columnEvalXML.append("</itemEval>");
        columnEvalXML.append("</data>");
        return columnEvalXML.toString();
	}
	public void setMOXMLBuilder(MOXMLBuilder moXMLBuilder) {
		this.moXMLBuilder = moXMLBuilder;
	}

	public void setSchemaManager(SchemaManager schemaMgr) {
		this.schemaMgr = schemaMgr;
	}

	public void unsetCapabilityInfoMgr(
			CapabilityInfoMgr capabilityInfoMgr) {
		if (this.capabilityInfoMgr == capabilityInfoMgr) {
			this.capabilityInfoMgr = null;
		}
	}

	public void unsetColumnCustomizer(ColumnCustomizer columnCustomizer) {
		if (this.columnCustomizer == columnCustomizer) {
			this.columnCustomizer = null;
		}
	}

	public void unsetMOXMLBuilder(MOXMLBuilder moXMLBuilder) {
		if (this.moXMLBuilder == moXMLBuilder) {
			this.moXMLBuilder = null;
		}
	}

	public void unsetQueryDevService(QueryDevService queryDevService) {
		if (this.queryDevService == queryDevService) {
			this.queryDevService = null;
		}
	}

	public void unsetQueryService(QueryService queryService) {
		if (this.queryService == queryService) {
			this.queryService = null;
		}
	}

	public void unsetSchemaManager(SchemaManager schemaMgr) {
		if (this.schemaMgr == schemaMgr) {
			this.schemaMgr = null;
		}
	}

	public void unsetTableMgr(TableManager tableMgr) {
		if (this.tableMgr == tableMgr) {
			this.tableMgr = null;
		}
	}
	public void setCapabilityInfoMgr(CapabilityInfoMgr capabilityInfoMgr) {
		this.capabilityInfoMgr = capabilityInfoMgr;
	}

	public void setColumnCustomizer(ColumnCustomizer columnCustomizer) {
		this.columnCustomizer = columnCustomizer;
	}

	public void setQueryDevService(QueryDevService queryDevService) {
		this.queryDevService = queryDevService;
	}

	public void setQueryService(QueryService queryService) {
		this.queryService = queryService;
	}

	public void setTableMgr(TableManager tableMgr) {
		this.tableMgr = tableMgr;
	}
}
