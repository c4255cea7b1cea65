/*
 * Builds LightMO query-condition trees from schema MOTypes and hands them, along with paging,
 * sorting and cache-deletion requests, to a table manager that holds the cached result tables. A
 * condition string is split into xpath/value items. The items are applied to the MO of the queried
 * type, and the tree is then wrapped in newly created parent MOs up to the root type.
 * Key-reference lookups find the KeyRef on the current type, or on one of its actions, that covers
 * a source attribute, and derive a TableId for the referenced target. Collaborators are injected
 * through setters and cleared by matching unset methods; the query paths read schemaInfoMgr,
 * moXMLBuilder, tableManager and guiType.
 */
package com.huawei.vmf.qat.service.config.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.ActionType;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.KeyRef;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaBuilder;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.common.schemaprocessor.infomodel.Type;
import com.huawei.vmf.qat.capabilitymgr.functreemgr.FunctionTreeMgr;
import com.huawei.vmf.qat.capabilitymgr.info.CapabilityInfoMgr;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.devicemgr.devmgr.DeviceMgr;
import com.huawei.vmf.qat.service.cache.TableManager;
import com.huawei.vmf.qat.service.cache.dao.SortType;
import com.huawei.vmf.qat.service.config.QueryDevService;
import com.huawei.vmf.qat.service.config.QueryService;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.ViewType;
import com.huawei.vmf.qat.service.domain.cache.DataPage;
import com.huawei.vmf.qat.service.domain.cache.TableId;
import com.huawei.vmf.qat.service.domain.enumeration.DataOperType;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.infomgr.SchemaInfoMgr;
import com.huawei.vmf.qat.service.infomgr.SchemaManager;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.service.util.Constant;
import com.huawei.vmf.qat.service.util.Util;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Keeps no per-request state: each method works only from its arguments and the injected
 * collaborators, so one instance can serve many sessions.
 */
public class QueryServiceImpl implements QueryService {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(QueryServiceImpl.class);

    private CapabilityInfoMgr capabilityInfoMgr;
    private DeviceMgr deviceMgr;
    private FunctionTreeMgr functionTreeMgr;
    /**
     * Passed to every schemaInfoMgr.getMOType call in this class, so the type resolved for an
     * xpath depends on the value set here.
     */
    private GUIType guiType;
    /**
     * Creates every LightMO built in this class; a null result from createMO is checked only in
     * the ancestor climb of getQueryChildConditonMO.
     */
    private MOXMLBuilder moXMLBuilder;
    private QueryDevService queryDevService;
    private SchemaBuilder schemaBuilder;
    private SchemaInfoMgr schemaInfoMgr;
    private SchemaManager schemaManager;
    /**
     * Holds the cached tables keyed by TableId; every page, sort, query and delete method here
     * delegates to it.
     */
    private TableManager tableManager;
	
    /**
     * A failed delete is logged and swallowed, so the caller gets no signal that the session's
     * tables may still exist.
     */
    @Override
    public void deleteCacheBySessionId(String sessionId) {
        try {
            tableManager.deleteTables(sessionId);
        } catch (QatOperException e) {
            LOGGER.error("[QueryServcieImpl:deleteCacheBySessionId failed] caused by [tableManger:deleteTables]", e);
        }
    }

    /**
     * Uses the same log-only error handling as the session variant, but for a single table.
     */
    @Override
    public void deleteCacheByTableId(TableId tableId) {
        try {
            tableManager.deleteTable(tableId);
        } catch (QatOperException e) {
            LOGGER.error("[QueryServcieImpl:deleteCacheByTableId failed] caused by [tableManger:deleteTable]", e);
        }
    }

    /**
     * Finds the KeyRef whose source fields include featureForm's attribute xpath and returns a
     * TableId for its target. The search runs on the current MOType's key refs, or on the action
     * named by featureForm's action xpath when isActionOper is "true". Session, office, device,
     * VR, tab and view data carry over from tableId. Returns null when there are no key refs or
     * none matches.
     */
    @Override
	public TableId getKeyRefTableId(TableId tableId, DeviceForm deviceForm,FeatureForm featureForm,String isWorkspace,String neName,String isActionOper) {
		TableId newTableId;
		String featureName = tableId.getFeatureName();
		String deviceIP = tableId.getDeviceIp();
		String vrId = tableId.getVrId();
		String httpSessionID = tableId.getHttpSessionID();
		KeyRef keyRef;
		List<KeyRef> keyrefList = null;
		// 获取当前MOType
		SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, featureName);
		// This lookup also passes the device-instance layer built from both forms, unlike the
		// lookups in getQueryConditonMO and getQueryAllContitionMO.
		MOType currentMOType = schemaInfoMgr.getMOType(schemaId, new DevInstanceLayerInfo(deviceForm, featureForm), tableId.getXpath(), guiType);
		// Only the exact string "true" selects the action branch; any other text, "TRUE" included,
		// reads the type's own key refs.
		if(isActionOper.equals("true")){
			// Every "_0" in the action xpath is rewritten to "/", so "a_0b" becomes "a/b" before
			// the action is looked up.
			String actionXpath = featureForm.getActionXpath().replaceAll("_0", "/");
            Type actionType = currentMOType.getAction(actionXpath, ActionType.ACTION);
            keyrefList = actionType.getKeyRefs();
		}else{
			keyrefList = currentMOType.getKeyRefs();
		}
		if (null != keyrefList && keyrefList.size() > 0) {
			
			// 判断是哪个外键
			keyRef = seekKeyRef(keyrefList,featureForm.getAttributeXpath());
			if(keyRef==null)
			{
				return null;
			}
			// 判断是否赋值，赋值对应功能的TableId
			String refSchemaName = keyRef.getTargetSchemaName();// 此处存放功能标识
			// A KeyRef with no target schema name is resolved inside the current feature, so
			// featureName is reused and only the xpath changes to the KeyRef's target.
			if (null == refSchemaName)
			{
				String targetXpath = keyRef.getTargetXpath();
				// 功能名称不变
				newTableId = new TableId(httpSessionID,tableId.getOfficeName(), deviceIP, tableId.getDevId(),
						vrId, featureName, Boolean.valueOf(isWorkspace).booleanValue(), neName, targetXpath,
						null, null, null, tableId.getTabId(),ViewType.valueOf(deviceForm.getViewType()),deviceForm.getE2eViewId());
				newTableId.setSourceAttrXpathList(tableId.getSourceAttrXpathList());
				newTableId.setSourceAttrXpathList(featureForm.getSourceAttrXpathList());
				return newTableId;
				
				 
			}
			
			
			// The first dot-separated segment of the normalized target schema name becomes the
			// feature name; a name normalizing to "ifm.interfaces" yields "ifm".
			String[] refFeatureNames = CommonUtil.normalize(refSchemaName)
					.split("[.]");
			String targetXpath = keyRef.getTargetXpath();
			// Boolean.valueOf parses isWorkspace without regard to case, so "True" gives true,
			// while null or any other text gives false.
			newTableId = new TableId(httpSessionID,tableId.getOfficeName(), deviceIP, tableId.getDevId(),
					vrId, refFeatureNames[0], Boolean.valueOf(isWorkspace).booleanValue(), neName, targetXpath,
					null, null, null, tableId.getTabId(),ViewType.valueOf(deviceForm.getViewType()),deviceForm.getE2eViewId());
			newTableId.setSourceAttrXpathList(tableId.getSourceAttrXpathList());
			newTableId.setSourceAttrXpathList(featureForm.getSourceAttrXpathList());
			return newTableId;
		}
		return null;
	}
    
    /**
     * Works like the six-argument form, but a matching KeyRef must also have a target xpath equal
     * to keyrefFeatureForm's xpath. This separates refs that share one source attribute but point
     * to different objects. Only featureForm's source attribute xpath list is set on the result.
     */
    @Override
	public TableId getKeyRefTableId(TableId tableId, DeviceForm deviceForm,
			FeatureForm featureForm, String isWorkspace, String neName,
			String isActionOper, FeatureForm keyrefFeatureForm) {

		TableId newTableId;
		String featureName = tableId.getFeatureName();
		String deviceIP = tableId.getDeviceIp();
		String vrId = tableId.getVrId();
		String httpSessionID = tableId.getHttpSessionID();
		KeyRef keyRef;
		List<KeyRef> keyrefList = null;

		// 获取当前MOType
		SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, featureName);
		MOType currentMOType = schemaInfoMgr.getMOType(schemaId, new DevInstanceLayerInfo(deviceForm, featureForm), tableId.getXpath(), guiType);
		if (isActionOper.equals("true")) {
			String actionXpath = featureForm.getActionXpath().replaceAll("_0", "/");
			Type actionType = currentMOType.getAction(actionXpath, ActionType.ACTION);
			keyrefList = actionType.getKeyRefs();
		} else {
			keyrefList = currentMOType.getKeyRefs();
		}
		if (null != keyrefList && keyrefList.size() > 0) {
			// 根据父objectxpath和属性判断是哪个外键
			keyRef = seekKeyRef(keyrefList, featureForm.getAttributeXpath(),
					keyrefFeatureForm.getXpath());

			if (keyRef == null) {
				return null;
			}
			// 判断是否赋值，赋值对应功能的TableId
			String refSchemaName = keyRef.getTargetSchemaName();// 此处存放功能标识
			if (null == refSchemaName)
			{
				String targetXpath = keyRef.getTargetXpath();
				// 功能名称不变
				newTableId = new TableId(httpSessionID, tableId.getOfficeName(),
						deviceIP, tableId.getDevId(), vrId, featureName,
						Boolean.valueOf(isWorkspace).booleanValue(), neName,
						targetXpath, null, null, null, tableId.getTabId(),
						ViewType.valueOf(deviceForm.getViewType()),
						deviceForm.getE2eViewId());
				newTableId.setSourceAttrXpathList(featureForm.getSourceAttrXpathList());
				return newTableId;

			}

			// The feature name comes from the first dot-separated segment, exactly as in the
			// six-argument form.
			String[] refFeatureNames = CommonUtil.normalize(refSchemaName)
					.split("[.]");
			String targetXpath = keyRef.getTargetXpath();
			newTableId = new TableId(httpSessionID, tableId.getOfficeName(),
					deviceIP, tableId.getDevId(), vrId, refFeatureNames[0],
					Boolean.valueOf(isWorkspace).booleanValue(), neName,
					targetXpath, null, null, null, tableId.getTabId(),
					ViewType.valueOf(deviceForm.getViewType()),
					deviceForm.getE2eViewId());

			// source属性
			newTableId.setSourceAttrXpathList(featureForm.getSourceAttrXpathList());

			return newTableId;
		}
		return null;
	}

    /**
     * Unlike the delete methods, QatOperException from the table manager reaches the caller
     * unwrapped.
     */
    @Override
    public DataPage getPageAllRecords(TableId tableId, String attrPath, SortType sortType) throws QatOperException {
        return tableManager.getPageAllRecords(tableId, attrPath, sortType);
    }

    /**
     * Requests the page with a new empty column list and a null final argument, the same final
     * null that getSortedPageByIndex passes.
     */
    @Override
    public DataPage getPageByIndex(TableId tableId, int pageIndex) throws QatOperException {
        List<String> colNames = new ArrayList<String>();
        return tableManager.getPage(tableId, pageIndex, colNames, null);
    }

    /**
     * Builds a condition tree for querying one child type under an existing row. The row found by
     * moKey is copied as a key-only MO, a blanked MO of childXpath's type is attached under it,
     * and key-only copies of each of the row's ancestors are stacked above. Returns null when the
     * row is missing or getRow throws.
     */
    @Override
    public LightMO getQueryChildConditonMO(TableId tableId, String moKey, String childXpath) {
        LightMO currentMO = null;
        MOType currentMOType = null;
        LightMO newCurMO = null;
        try {
            currentMO = tableManager.getRow(tableId, moKey);
	         if(currentMO == null){
                LOGGER.error("getQueryChildConditonMO's currentMO is null !");
			 	return null;
	         }
            currentMOType = currentMO.getMOType();
            newCurMO = moXMLBuilder.createMO(currentMOType);
            // Only key attributes are copied, so the condition identifies this exact instance
            // without adding its other attribute values.
            addKeyAttribute(newCurMO, currentMO);
            Schema schema = currentMOType.getSchema();
            // The child type is resolved in the schema of the row's own MOType, so childXpath must
            // be an xpath within that schema.
            MOType childMOType = schema.getMOType(childXpath);
            LightMO childMO = moXMLBuilder.createMO(childMOType);
            DataOperType dataOperType = tableId.getFeatureType();
            String isWorkspace = ConfigFrameUtil.isWorkSpace(dataOperType);
            // In workspace mode only configurable attributes are blanked on the child; otherwise
            // every attribute of its type is.
            if ("true".equals(isWorkspace)) {
                addConfigEmptyAttsForMo(childMO);
            }
            else {
                addEmptyAttsForMo(childMO);
            }
            newCurMO.addChild(childMO);
        }
        catch (QatOperException e) {
            // A failed getRow is only logged; currentMO stays null, and the check just below
            // returns null.
            LOGGER.info("[QueryServcieImpl:getQueryChildConditonMO failed] caused by [tableManger:getRow]");
        }
        LightMO newParMO = null;
        LightMO oldParMO;
        MOType parentMOType = null;
		 if (currentMO == null) {
			 LOGGER.error("getQueryChildConditonMO's currentMO is null !");
			 return null;
		 }
		  // oldParMO walks the source row's ancestor chain while currentMOType walks the type
		  // chain, and both move up one level per pass.
		  oldParMO = currentMO.getParent();
		 if (currentMOType == null) {
			 LOGGER.error("getQueryChildConditonMO's currentMOType is null !");
			 return null;
		 }
        // 逐层向上构造带主键的父节点
        while (null != oldParMO) {
            parentMOType = currentMOType.getParent();
            newParMO = moXMLBuilder.createMO(parentMOType);
            // A null parent MO stops the climb, and the tree built up to that level is returned.
            if (null == newParMO) {
                break;
            } 
            addKeyAttribute(newParMO, oldParMO);
            newParMO.addChild(newCurMO);
            newCurMO = newParMO;
            // Taking the type from the new MO keeps the type chain level with oldParMO for the
            // next getParent call.
            currentMOType = newParMO.getMOType(); 
            oldParMO = oldParMO.getParent();
        }
        return newCurMO;
    }

    /**
     * Builds a condition tree for the table's type. It blanks attributes on the MO (all of them,
     * only configurable ones in workspace mode, or just proList), then applies the items of
     * queryCondition to it. Finally it wraps the MO in one new parent per ancestor type up to the
     * root, each parent carrying blank keys plus any matching condition values.
     */
    @Override
    public LightMO getQueryConditonMO(TableId tableId, SchemaId schemaId, String queryCondition, List<String> proList) {
        DataOperType dataOperType = tableId.getFeatureType();
        String isWorkspace = ConfigFrameUtil.isWorkSpace(dataOperType);
        MOType currentMOType = schemaInfoMgr.getMOType(schemaId, tableId.getXpath(), guiType);
        LightMO currentMO = moXMLBuilder.createMO(currentMOType);
        
		if (CommonUtil.isEmpty(proList)) {
			if ("true".equals(isWorkspace)) {
				addConfigEmptyAttsForMo(currentMO);
			} else {
				addEmptyAttsForMo(currentMO);
			}
		} else {
			addQueryAttsForMo(currentMO, proList);
		}
		//先返回当前MO，不做上层标的设置
		if (queryCondition.equals("")) {
			return currentMO;
		}
		// 把查询条件变成List
		String[] queryConditionArray = CommonUtil.normalize(queryCondition).split(Constant.SEPARATOR_ITEMCON_ITEMCON);
		List<String> condictionlist = new ArrayList<String>(queryConditionArray.length);
		for (String cond : queryConditionArray) {
			condictionlist.add(cond);
		}
		// 给自己和所有父节点赋值
		evaluateSelfAttribute(currentMO, condictionlist);// 对自身的属性赋值
		// 构造父节点
		MOType parentMOType = currentMOType.getParent();
		LightMO parentMO = null;
		// Each pass wraps the tree in a new parent, so after the loop currentMO is the root-type
		// MO and the queried MO is at the bottom.
		while (null != parentMOType) {
			parentMO = moXMLBuilder.createMO(parentMOType);
			// Each parent first gets blank key attributes and then any items that name one of its
			// own attributes.
			evaluateParentAttribute(parentMO,condictionlist);
			parentMO.addChild(currentMO);
			currentMO = parentMO;
			parentMOType = parentMOType.getParent(); 
        }
        return currentMO;
    }

    @Override
	public DataPage getSortedPageByIndex(TableId tableId, int pageIndex,String attPath, SortType sortType) throws QatOperException {
		return tableManager.getSortedPage(tableId, pageIndex, attPath,sortType, null);
	}

    /**
     * Builds a filtering condition MO and a second MO without conditions that describes the
     * queried type, and sends both to the table manager with the table's operation type. A
     * table-manager failure is rethrown with the same code and message, plus a string built from
     * the schema and the queried type's xpath.
     */
    @Deprecated
    @Override
	public DataPage startQuery(TableId tableId, SchemaId schemaId,String condition, String neName, boolean paged) throws QatOperException {
		
		DataOperType operType = tableId.getFeatureType();
		LightMO conditionMO = null;
		LOGGER.info("Start to create query MO");
		if (null != condition && !condition.equals("")) {
			conditionMO = this.getQueryConditonMO(tableId, schemaId, condition, null);
		} else {
			conditionMO = this.getQueryAllContitionMO(tableId, schemaId, null);
		}
		
		LightMO currentMO = this.getQueryAllContitionMO(tableId, schemaId, null);
		LOGGER.info("Return the result of create query MO");
		DataPage dataPage = null;
		try {
			dataPage = tableManager.startQuery(tableId, conditionMO, currentMO,operType);
		} catch (QatOperException qate) {
			String objectStr = Util.getObjetStr(schemaId, currentMO.getMOType().getXPath());
			throw new QatOperException(qate.getErrorCode(), qate.getMessage(),objectStr);
		}
		
		return dataPage;
    }

    /**
     * Works like startQuery, except that proList limits which attributes are blanked on the
     * condition MO and table-manager exceptions propagate unchanged. currentMO is still built with
     * every attribute blanked, or every configurable one in workspace mode.
     */
    @Override
	public DataPage startQuerySpecifyProperties(TableId tableId, SchemaId schemaId,String condition, List<String> proList, boolean paged) throws QatOperException {
		DataOperType operType = tableId.getFeatureType();
		//conditionMO:查询条件的MO树
		LightMO conditionMO = null;
		LOGGER.info("Start to create query MO");
		if (null != condition && !condition.equals("")) {
			conditionMO = this.getQueryConditonMO(tableId, schemaId, condition,proList);
		} else {
			conditionMO = this.getQueryAllContitionMO(tableId, schemaId,proList);
		}
		LightMO currentMO = this.getQueryAllContitionMO(tableId, schemaId, null);
		LOGGER.info("Return the result of create query MO");
		return tableManager.startQuery(tableId, conditionMO,currentMO, operType);
	}

    /**
     * Each unset method clears its field only when the instance being withdrawn is the one
     * currently held, so a replacement that was set earlier is kept.
     */
    public void unsetCapabilityInfoMgr(CapabilityInfoMgr capabilityInfoMgr) {
        if (this.capabilityInfoMgr == capabilityInfoMgr) {
            this.capabilityInfoMgr = null;
        }
    }

    public void unsetDeviceMgr(DeviceMgr deviceMgr) {
        if (this.deviceMgr == deviceMgr) {
            this.deviceMgr = null;
        }
    }

    public void unsetFunctionTreeMgr(FunctionTreeMgr functionTreeMgr) {
        if (this.functionTreeMgr == functionTreeMgr) {
            this.functionTreeMgr = null;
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

    public void unsetSchemaBuilder(SchemaBuilder schemaBuilder) {
        if (this.schemaBuilder == schemaBuilder) {
            this.schemaBuilder = null;
        }
    }

    public void unsetSchemaManager(SchemaManager schemaManager) {
        if (this.schemaManager == schemaManager) {
            this.schemaManager = null;
        }
    }

    /**
     * Once this is cleared, every page, query and delete method here lacks a table manager until
     * setTableManager runs again.
     */
    public void unsetTableManager(TableManager tableManager) {
        if (this.tableManager == tableManager) {
            this.tableManager = null;
        }
    }
    
    /**
     * Sets every key attribute of the MO's type to "", so that parent MOs in a condition tree
     * always carry their key fields even when no item names them.
     */
    private void addBlankParKeyAttribute(LightMO mo) {
        MOType motype = mo.getMOType();
        List<AttributeType> keyAttrList = motype.getKeyAttributeTypeList();
        for (AttributeType keyAttr : keyAttrList) {
            mo.setAttributeValue(keyAttr, "");
        }
    }
    
    /**
     * Blanks only the configurable attributes missing from the MO's attribute map, whose keys are
     * attribute xpaths; values already set are left alone.
     */
    private void addConfigEmptyAttsForMo(LightMO mo) {
        List<AttributeType> atts = mo.getMOType().getAllAttributeTypeList();
        if (null == atts || 0 == atts.size()) {
            return;
        }
        String attXPath = null;
        Map<String, String> moAtts = mo.getAttributes();
        for (AttributeType att : atts) {
            attXPath = att.getXPath();
            if (!moAtts.containsKey(attXPath) && att.isConf()) {
                mo.setAttributeValue(att.getXPath(), "");
            }
        }
    }
    
    /**
     * Same as addConfigEmptyAttsForMo, but blanks every missing attribute, configurable or not.
     */
    private void addEmptyAttsForMo(LightMO mo) {
        List<AttributeType> atts = mo.getMOType().getAllAttributeTypeList();
        String attXPath = null;
        if (null == atts || 0 == atts.size()) {
            return;
        }
        Map<String, String> moAtts = mo.getAttributes();
        for (AttributeType att : atts) {
            attXPath = att.getXPath();
            if (!moAtts.containsKey(attXPath)) {
                mo.setAttributeValue(att.getXPath(), "");
            }
        }
    }
    
    /**
     * Copies each key value of oldParMO's type onto newParMO, writing "" where the source has no
     * value. A null MO on either side makes this a no-op.
     */
    private void addKeyAttribute(LightMO newParMO, LightMO oldParMO) {
        if (null == newParMO || null == oldParMO) {
            return;
        }
        MOType motype = oldParMO.getMOType();
        List<AttributeType> keyAttrList = motype.getKeyAttributeTypeList();
        String keyValue = "";
        if (null != keyAttrList && !keyAttrList.isEmpty()) {
            for (AttributeType keyAttr : keyAttrList) {
                keyValue = oldParMO.getAttributeValue(keyAttr);
                if (null == keyValue) {
                    keyValue = "";
                }
                newParMO.setAttributeValue(keyAttr, keyValue);
            }
        }
    }
    
    /**
     * Blanks each listed xpath that is not already present. The entries are not checked against
     * the type's attributes, and a type with no attributes gets nothing at all.
     */
    private void addQueryAttsForMo(LightMO mo, List<String> proList) {
        List<AttributeType> atts = mo.getMOType().getAllAttributeTypeList();
        if (null == atts || 0 == atts.size()) {
            return;
        }
        Map<String, String> moAtts = mo.getAttributes();
        for (String xpath : proList) {
            if (!moAtts.containsKey(xpath)) {
                mo.setAttributeValue(xpath, "");
            }
        }
    }
    
    /**
     * Applies every item whose xpath belongs to this MO's type, using "" when an item has no value
     * part. An item ending in the separator also splits to one part, because String.split drops
     * trailing empty strings.
     */
    private void evaluateMO(LightMO mo, List<String> conditionList) {
        for (int i = 0; i < conditionList.size(); i++) {
            String condition = conditionList.get(i); // 得到一个条件
            String[] conditionInfo = CommonUtil.normalize(condition).split(Constant.SEPARATOR_XPATH_VALUE);
            String attrXpath = conditionInfo[0];
            String value = "";
            if (conditionInfo.length > 1) {
                value = conditionInfo[1];
            }
            if (hasXpath(mo, attrXpath)) {
                mo.setAttributeValue(attrXpath, value);
            }
        }
    }

    /**
     * A list holding a single empty item blanks every attribute of the parent. When the first item
     * is non-empty, keys are blanked and matching items applied. An empty list, or a longer list
     * whose first item is empty, sets nothing.
     */
    private void evaluateParentAttribute(LightMO mo, List<String> conditionList) {
    	if(null==mo){
    		return ;
    	}
    	if (null != conditionList && conditionList.size() == 1
                && conditionList.get(0).equals("")) {
            MOType motype = mo.getMOType();
            List<AttributeType> attrList = motype.getAllAttributeTypeList();
            for (AttributeType attributeType : attrList) {
                mo.setAttributeValue(attributeType, "");
            }
        }

        if (null != conditionList && conditionList.size() > 0
                && !conditionList.get(0).equals("")) {
            addBlankParKeyAttribute(mo);
            evaluateMO(mo, conditionList);

        }
    }
    
    /**
     * Unlike evaluateMO, this skips items with no value part, so the blank written earlier for
     * that attribute stays in place.
     */
    private void evaluateSelfAttribute(LightMO mo, List<String> conditionList) {
        if (null == mo || null == conditionList || conditionList.isEmpty()) {
            return;
        }
        for (int i = 0; i < conditionList.size(); i++) {
            String condition = conditionList.get(i);
            String[] conditionInfo = CommonUtil.normalize(condition).split(Constant.SEPARATOR_XPATH_VALUE);
            if (conditionInfo.length > 1) {
                String attrXpath = conditionInfo[0];
                String value = conditionInfo[1];
                if (null != value && hasXpath(mo, attrXpath)) {
                    mo.setAttributeValue(attrXpath, value);
                }
            }
        }

    }
    
	/**
	 * Blanks attributes the same way getQueryConditonMO does, but applies no conditions and builds
	 * no parents; the result is a single MO of the table's type.
	 */
	private LightMO getQueryAllContitionMO(TableId tableId, SchemaId schemaId,
			List<String> proList) {
		DataOperType dataOperType = tableId.getFeatureType();
		String isWorkspace = ConfigFrameUtil.isWorkSpace(dataOperType);
		MOType currentMOType = schemaInfoMgr.getMOType(schemaId, tableId.getXpath(), guiType);
		LightMO currentMO = moXMLBuilder.createMO(currentMOType);
		if (CommonUtil.isEmpty(proList)) {
			if("true".equals(isWorkspace)){
				addConfigEmptyAttsForMo(currentMO);
			}else{		
				addEmptyAttsForMo(currentMO);
			}
		} else {
			addQueryAttsForMo(currentMO, proList);
		}
		return currentMO;
	}

    /**
     * Check if the xpath exists in MO attributes 
     */
    private boolean hasXpath(LightMO mo, String xpath) {
        // Does a linear scan of all attribute xpaths of the type with exact string matching,
        // skipping null entries.
        MOType motype = mo.getMOType();
        List<AttributeType> attrList = motype.getAllAttributeTypeList();
        String tempXpath = "";
        for (AttributeType attributeType : attrList) {
            if (attributeType == null) {
                continue;
            }
            tempXpath = attributeType.getXPath();
            if (xpath.equals(tempXpath)) {
                return true;
            }
        }
        return false;
    }
    
	/**
	 * 获取KeyRef
	 */
	private KeyRef seekKeyRef(List<KeyRef> keyrefList,String attributeXpath) {
		KeyRef keyRef =null;
		// Returns the first KeyRef in list order whose source field xpaths include attributeXpath;
		// any later KeyRef that also matches is never reached.
		for (int i = 0; i < keyrefList.size(); i++) {
			keyRef = keyrefList.get(i);
			boolean isKeyref = false;
			List<String> attrXpaths = keyRef.getSrcFieldXPaths();
			for (String attrXpath : attrXpaths) {
				if (attrXpath.equals(attributeXpath)) {
					isKeyref = true;
					break;
				}
			}
			if (isKeyref) {
				return keyRef;
			}
		}
		// When no entry's source fields contain attributeXpath, null is returned, so callers'
		// null checks catch it.
		return null;
	}

	/**
	 * 获取KeyRef
	 */
	private KeyRef seekKeyRef(List<KeyRef> keyrefList, String attributeXpath,
			String targetObjXpath) {
		KeyRef keyRef = null;
		for (int i = 0; i < keyrefList.size(); i++) {
			keyRef = keyrefList.get(i);
			boolean isKeyref = false;
			List<String> attrXpaths = keyRef.getSrcFieldXPaths();
			for (String attrXpath : attrXpaths) {
				if (attrXpath.equals(attributeXpath)) {
					isKeyref = true;
					break;
				}
			}
			// The target xpath comparison uses String.equals, so it must match keyrefFeatureForm's
			// xpath exactly; a ref with a matching source and a different target is skipped, and
			// the scan goes on.
			if (isKeyref && keyRef.getTargetXpath().equals(targetObjXpath)) {
				return keyRef;
			}
		}
		// As in the two-argument form, a failed match returns null. A match needs both the source
		// attribute and a target xpath equal to targetObjXpath.
		return null;
	}
 
    public void setCapabilityInfoMgr(CapabilityInfoMgr capabilityInfoMgr) {
        this.capabilityInfoMgr = capabilityInfoMgr;
    }
    
    public void setDeviceMgr(DeviceMgr deviceMgr) {
        this.deviceMgr = deviceMgr;
    }
    
    public void setFunctionTreeMgr(FunctionTreeMgr functionTreeMgr) {
        this.functionTreeMgr = functionTreeMgr;
    }
 
    public void setGuiType(GUIType guiType) {
        this.guiType = guiType;
    }
    
    public void setMoXMLBuilder(MOXMLBuilder moXMLBuilder) {
        this.moXMLBuilder = moXMLBuilder;
    }
    
    public void setQueryDevService(QueryDevService queryDevService) {
        this.queryDevService = queryDevService;
    }
    
    public void setSchemaBuilder(SchemaBuilder schemaBuilder) {
        this.schemaBuilder = schemaBuilder;
    }
    
    public void setSchemaInfoMgr(SchemaInfoMgr schemaInfoMgr) {
        this.schemaInfoMgr = schemaInfoMgr;
    }
    
    public void setSchemaManager(SchemaManager schemaManager) {
        this.schemaManager = schemaManager;
    }
    
    public void setTableManager(TableManager tableManager) {
        this.tableManager = tableManager;
    }
    
}
