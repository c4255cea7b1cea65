/*
 * Loads one business object (LightMO) by key and turns it into property-tab items or item values,
 * and builds the table for an item's keyref. genPropTabView and genPropTabData both fetch through
 * getMOByKey, which builds a TableId from the domain-specific device form. With no ref attribute
 * xpath it reads the row directly; otherwise it calls getKeyrefMO, which queries with a condition
 * object nested under all parent types and picks the exact match. Every public entry point runs
 * the platform right check first. All collaborators come from the setters and are never
 * null-checked, so they must be set before any call.
 */
package com.huawei.vmf.qat.service.business.view.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.qat.autogui.guiservice.DataTblColumn;
import com.huawei.vmf.qat.autogui.guiservice.DataTblGuiService;
import com.huawei.vmf.qat.autogui.guiservice.PropTblGuiService;
import com.huawei.vmf.qat.autogui.service.ColumnProvider;
import com.huawei.vmf.qat.autogui.view.PropertyTableItem;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.security.support.PrimaryDeviceHolder;
import com.huawei.vmf.qat.security.support.SessionDataHolder;
import com.huawei.vmf.qat.security.util.PlatformCheckRightUtil;
import com.huawei.vmf.qat.service.business.view.PropTabViewFactory;
import com.huawei.vmf.qat.service.cache.TableManager;
import com.huawei.vmf.qat.service.config.ColumnCustomizer;
import com.huawei.vmf.qat.service.domain.Attribute;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.ViewType;
import com.huawei.vmf.qat.service.domain.board.BoardQueryProp;
import com.huawei.vmf.qat.service.domain.cache.DataPage;
import com.huawei.vmf.qat.service.domain.cache.TableId;
import com.huawei.vmf.qat.service.domain.datatable.DataTableModel;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;
import com.huawei.vmf.qat.service.support.DataTableModelFactory;
import com.huawei.vmf.qat.service.support.MOTypeInfoMgr;
import com.huawei.vmf.qat.service.support.PubtypeCustomTypeFactory;
import com.huawei.vmf.qat.service.support.QueryService;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.service.util.Util;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ObjectUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * 此类用于加载自定义属性标签
 * 
 */
public class ViewWithDataFactoryPropTblImpl implements PropTabViewFactory {
    
    /**
     * Used only in getItemKeyrefInfo, to log a failed keyref query together with its exception.
     */
    protected static final  Logger logger = LoggerFactory.getLogger(ViewWithDataFactoryPropTblImpl.class);
    
    /**
     * gui类型
     */
    protected GUIType guiType;
    
    /**
     * 列名转换
     */
    protected ColumnCustomizer columnCustomizer;
    
    /**
     * 业务对象类型管理
     */
    protected MOTypeInfoMgr moTypeInfoMgr;
    
    /**
     * 轻量级对象XML创建服务
     */
    protected MOXMLBuilder moXMLBuilder;
    
    /**
     * 属性标签服务
     */
    protected PropTblGuiService propTblGuiService;
    
    /**
     * 查询服务
     */
    protected QueryService queryService;
    
    /**
     * 表格管理
     */
    protected TableManager tableMgr;

	/**
	 * Builds the DataTableModel that getItemKeyrefInfo attaches to the item after the keyref
	 * query.
	 */
	private DataTableModelFactory dataTableModelFactory;

	/**
	 * Produces the keyref table's columns; the same list feeds both the query and the model, so
	 * they always agree.
	 */
	private DataTblGuiService guiService;

	/**
	 * Applied last in getMOByKey to whichever object was fetched, whether by row key or by keyref
	 * match.
	 */
	private PubtypeCustomTypeFactory pubtypeCustomTypeFactory;
    
    /**
     * ViewWithDataFactoryPropTblImpl <默认构造函数>
     */
    public ViewWithDataFactoryPropTblImpl() {
        
    }
    /**
     * Runs the right check, fetches the object for key, and returns the values for the requested
     * itemIds. A fetch failure becomes OPER_NOK with the error code and init message but no object
     * message.
     */
    @Override
    public OperResult<Map<String, String>, ObjectUtils.Null> genPropTabData(DeviceForm deviceForm, FeatureForm featureForm,
        FrameForm frameParam, String[] itemIds, String key) {
        // The same command code is used by all four entry points; 11544604 is below 2^31, so the
        // int cast keeps its value.
        long cmdCode = 11544604L;
        // 该方法入口未增加权限校验，需要在此处增加权限校验。
        PlatformCheckRightUtil.checkRight(JSONRPCContextHolder.getHeaderToken(),
                deviceForm.getDeviceIp(), Integer.parseInt(deviceForm.getDevId()), (int) cmdCode, true);
        OperResult<Map<String, String>, ObjectUtils.Null> result = new OperResult<Map<String, String>, ObjectUtils.Null>();
        LightMO mo = null;
        try {
            // The raw deviceForm is passed, because getMOByKey resolves the domain device form
            // itself.
            mo = getMOByKey(deviceForm, featureForm, frameParam,key);
        } catch (QatOperException e) {
            result.setResultType(OperResultType.OPER_NOK);
            result.addError(e.getErrorCode(), null, e.getInitMessage());
            return result;
        }
        result.setReturnObj(propTblGuiService.genPropTblItemValues(itemIds, mo));
        return result;
    }

    /**
     * Runs the right check, records the device, resolves the object type and column provider, then
     * builds the items from the object fetched by key.
     */
    @Override
    public OperResult<List<PropertyTableItem>, String> genPropTabView(DeviceForm deviceForm, 
        FeatureForm featureForm, FrameForm frameForm, String key) {
        long cmdCode = 11544604L;
        PlatformCheckRightUtil.checkRight(JSONRPCContextHolder.getHeaderToken(),
                deviceForm.getDeviceIp(), Integer.parseInt(deviceForm.getDevId()), (int) cmdCode, true);
        // 属性标签创建视图时记录当前创建视图的设备IP和设备id，以便平台定制创建业务对象从这里获取。
        PrimaryDeviceHolder.setDeviceIp(deviceForm.getDeviceIp());
        // Both values are set before the type lookup and the object fetch below, so both run with
        // the holder already filled.
        PrimaryDeviceHolder.setDeviceId(deviceForm.getDevId());
        OperResult<List<PropertyTableItem>, String> result = 
            new OperResult<List<PropertyTableItem>, String>();
        // The injected guiType overwrites the caller's value on featureForm before the type
        // lookup, so it applies on every call.
        featureForm.setGuiType(guiType);
        // The type is looked up with the original deviceForm, while the schema id and the item
        // generation below use the domain form.
        ComplexType complextType = moTypeInfoMgr.getMOType(deviceForm, featureForm, frameForm);           
        // The domain device form is passed on to generatePropTblItems; getMOByKey resolves the
        // domain again from it.
        DeviceForm deviceFormByDomain = ConfigFrameUtil.getDeviceFormByDomain(deviceForm, featureForm.getDomain());
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceFormByDomain, featureForm);
        ColumnProvider columnProvider = columnCustomizer.getColumnProvider(schemaId, false);
        List<PropertyTableItem> tableItems = null;
        try {
            // A fetch failure is the only QatOperException expected here; it is turned into an
            // error result instead of being rethrown.
            tableItems = generatePropTblItems(deviceFormByDomain, featureForm, frameForm, key, complextType, columnProvider);

        } catch (QatOperException ex) {
            result.setResultType(OperResultType.OPER_NOK);
            // Unlike the other entry points, the error also carries the operation-object message
            // from the exception.
            result.addError(ex.getErrorCode(), ex.getOperObjMessage(), ex.getInitMessage());
            return result;
        }
        result.setReturnObj(tableItems);
        return result;
    }
    
    /**
     * Queries the keyref target table for rows whose ref attribute equals item.getValue(). It
     * fills the item with a data model and table info, and returns the same item object.
     */
    @Override
    public OperResult<PropertyTableItem, ObjectUtils.Null> getItemKeyrefInfo(DeviceForm deviceForm, FeatureForm featureForm,
            FrameForm frameForm, PropertyTableItem item) {
        long cmdCode = 11544604L;
        // 该方法入口未增加权限校验，需要在此处增加权限校验。
        PlatformCheckRightUtil.checkRight(JSONRPCContextHolder.getHeaderToken(),
                deviceForm.getDeviceIp(), Integer.parseInt(deviceForm.getDevId()), (int) cmdCode, true);
        // 	打开页面标志
        SessionDataHolder.setIsFirstOpenPage(Boolean.toString(false));
        // Holds the item on success, or OPER_NOK and the error on a query failure.
        OperResult<PropertyTableItem, ObjectUtils.Null> operResult = new OperResult<PropertyTableItem, ObjectUtils.Null>();
        // value是 keyref的字段值，显示表格需要通过该值查询出业务对象
        DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm, item.getKeyRefFeatureForm().getDomain());
        // 属性标签创建视图时记录当前创建视图的设备IP和设备id，以便平台定制创建业务对象从这里获取。
        PrimaryDeviceHolder.setDeviceIp(domainDeviceForm.getDeviceIp());
        PrimaryDeviceHolder.setDeviceId(domainDeviceForm.getDevId());
        // The target type comes from the keyref feature form and the domain device form, not from
        // the outer featureForm.
        MOType keyrefComplextType = moTypeInfoMgr.getMOType(domainDeviceForm, item.getKeyRefFeatureForm(), frameForm);
                      
        // 查询KEYREF字段
        ColumnProvider keyrefColumnProvider = columnCustomizer.getColumnProvider(keyrefComplextType.getSchema().getSchemaId(),false);
        // Columns are generated once and reused by the query and the model, so both use the same
        // column set.
        List<DataTblColumn> columnList = guiService.genDataTblColums(keyrefComplextType, keyrefColumnProvider);
            
        // Most fields come from the domain form and the keyref feature form, but the view type and
        // the e2e view id come from the original deviceForm.
        TableId tableId = new TableId(JSONRPCContextHolder.getHttpSessionId(),domainDeviceForm.getOfficeName(), domainDeviceForm.getDeviceIp(),
            Integer.parseInt(domainDeviceForm.getDevId()), domainDeviceForm.getVrId(), item.getKeyRefFeatureForm().getFeatureName(),
            frameForm.isWorkspace(), String.valueOf(domainDeviceForm.getType()), keyrefComplextType.getXPath(),
                    null, null, item.getKeyRefFeatureForm().getRefAttributeXpath(), item.getKeyRefFeatureForm().getTabId(),
                ViewType.valueOf(deviceForm.getViewType()), deviceForm.getE2eViewId());
        // The instance layer and the source attribute list come from the outer featureForm, not
        // the keyref feature form.
        tableId.setInstanceLayer(new DevInstanceLayerInfo(domainDeviceForm, featureForm));
        tableId.setSourceAttrXpathList(featureForm.getSourceAttrXpathList());
        List<Attribute> attributes = new ArrayList<Attribute>();
        // There is a single condition: the ref attribute xpath must equal the item's value. For
        // value "10" the query gets one list holding one NodeContent at the type's xpath with that
        // one attribute.
        Attribute attribute = new Attribute(item.getKeyRefFeatureForm().getRefAttributeXpath(), item.getValue());
        attributes.add(attribute);
        NodeContent nodeContent = new NodeContent(keyrefComplextType.getXPath(), null, attributes);
        // The query takes a list of node lists; this one holds one list with one node.
        List<List<NodeContent>> nodes = new ArrayList<List<NodeContent>>();
        List<NodeContent> nodeContents = new ArrayList<NodeContent>();
        nodeContents.add(nodeContent);
        nodes.add(nodeContents);
        try {
            // 设置查询参数
            BoardQueryProp boardQueryProp = ConfigFrameUtil.genBoardQueryProp(featureForm);
            // 表格查询
            DataPage dataPage = queryService.startQuery(tableId, keyrefComplextType.getSchema().getSchemaId(),
        	boardQueryProp, nodes, columnList,null,null);
            // 得到表格初始化响应对象
            DataTableModel dataModel = dataTableModelFactory.createModel(deviceForm, featureForm, null, columnList, keyrefComplextType, dataPage);
            // The model is attached only when the query succeeds; on failure the item is left
            // unchanged and is not returned.
            item.setDataTableModel(dataModel);
        }catch (QatOperException e) {
            // The exception is passed as the last argument, so SLF4J logs its stack trace after
            // the formatted error code.
            logger.error("Query Data error. errorcode={}" ,e.getErrorCode(),e);
            operResult.setResultType(OperResultType.OPER_NOK);
            operResult.addError(e.getErrorCode(), null, e.getInitMessage());
            return operResult;
        }

        // Table info is added only after a successful query, so an error result never carries a
        // half-filled item.
        item.setTableInfo(propTblGuiService.getKeyrefDataTableInfo(domainDeviceForm, item.getKeyRefFeatureForm(), keyrefComplextType));
        operResult.setReturnObj(item);
        return operResult;
    }

    /**
     * Wraps the keyref value in a new item and delegates to the overload. The right check
     * therefore runs twice, once here and once in the delegate.
     */
    @Override
    public OperResult<PropertyTableItem, ObjectUtils.Null> getItemKeyrefInfo(DeviceForm deviceForm, 
        FeatureForm featureForm, FrameForm frameForm, String keyrefValue, String test) {
        long cmdCode = 11544604L;
        // 该方法入口未增加权限校验，需要在此处增加权限校验。
        PlatformCheckRightUtil.checkRight(JSONRPCContextHolder.getHeaderToken(),
                deviceForm.getDeviceIp(), Integer.parseInt(deviceForm.getDevId()), (int) cmdCode, true);
        PropertyTableItem item  = new PropertyTableItem();
        item.setKeyRefFeatureForm(featureForm);
        item.setValue(keyrefValue);
        // Sets the caller's featureForm to QUERY; the change stays on the object after the call
        // returns.
        featureForm.setGuiType(GUIType.QUERY);
        return getItemKeyrefInfo(deviceForm,featureForm,frameForm,item);
    }

    /**
     * 根据业务对象生成属性标签项目列表
     * @param deviceForm 设备参数
     * @param featureForm 特性参数
     * @param frameForm 机框参数
     * @param key 业务对象标识
     * @param complextType 业务对项类型
     * @param columnProvider 业务对象与xml的映射
     * @return List<PropertyTableItem> 属性标签列表
     * @throws QatOperException 
     */
    protected List<PropertyTableItem> generatePropTblItems(DeviceForm deviceForm, FeatureForm featureForm,
            FrameForm frameForm, String key, ComplexType complextType,ColumnProvider columnProvider) 
            throws QatOperException {
        // Fetches the object first; a fetch failure throws before any items are generated.
        return propTblGuiService.genPropTblItems(deviceForm, complextType, columnProvider,
            featureForm, getMOByKey(deviceForm, featureForm, frameForm,key));
    }
     
    /**
     * 只查询包含关系以上级别的关联别查询业务对象
     * @param deviceForm 
     * @param featureForm
     * @param frameForm
     * @param tableId
     * @param key
     * @return 业务对象
     * @throws QatOperException 
     */
    protected LightMO getKeyrefMO(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,TableId tableId, String key) 
            throws QatOperException {
        // Stays null unless a query result matches key exactly; the null check below turns no
        // match into an exception.
        LightMO mo = null;
        ComplexType complextType = moTypeInfoMgr.getMOType(deviceForm, featureForm, frameForm);
       // 构造一个查询的业务对象
       LightMO conditionMO = moXMLBuilder.createMO(complextType);
       // 先加入所有的父业务对象
       MOType parentMoType = complextType.getParent();
       // Each loop pass wraps the current top under a new parent. For type C with parent B and
       // grandparent A the chain is A→B→C, and conditionMO stays the leaf C.
       LightMO tmpMo = conditionMO;
       LightMO parentMo = null;
       while (null != parentMoType ) {
            parentMo = moXMLBuilder.createMO(parentMoType);
            parentMo.addChild(tmpMo);
            tmpMo = parentMo;
            parentMoType = parentMoType.getParent();
        }
        // 这里只设置refAttributeXpath为key，其他为空串
        conditionMO.setAttributeValue(featureForm.getRefAttributeXpath(), key);
        List<AttributeType> attrTypes = complextType.getAllAttributeTypeList();
        for (AttributeType attrType : attrTypes) {
            // The ref attribute is skipped so the key set above is not overwritten with an empty
            // string.
            if (attrType.getXPath().equals(featureForm.getRefAttributeXpath())) {
                continue;
            }
            conditionMO.setAttributeValue(attrType.getXPath(), "");
        }
        // 调用TableManager，并加条件
        try {
            // Runs the query with conditionMO; the parent chain built above is attached to it.
            List<LightMO> mos = tableMgr.startQuery(tableId, conditionMO);
            // A null result throws the same error code as "no match" below, with the condition
            // object's info.
            if (mos == null) {
                throw new QatOperException(1107525797, "",
                        Util.getObjectInfo(conditionMO, conditionMO.getMOType().getXPath()));
            }
            // Takes the first candidate whose ref attribute equals key exactly; later matches are
            // ignored.
            for (LightMO candidateMo : mos) {
                if  (candidateMo.getAttributeValue(featureForm.getRefAttributeXpath()).equals(key)) {
                    mo = candidateMo;
                    break;
                }
            }
        } catch (QatOperException e) {
            // This also catches the exception thrown for a null result above. Every failure is
            // rethrown with the condition object's info, keeping the error code, init message and
            // source.
            throw new QatOperException(e.getErrorCode(), e.getInitMessage(), 
                    Util.getObjectInfo(conditionMO, conditionMO.getMOType().getXPath()), e.getSource());
        }
        // Reached when the query returned rows but none of them matched key.
        if (null == mo) {
            throw new QatOperException(1107525797, "",
                    Util.getObjectInfo(conditionMO, conditionMO.getMOType().getXPath()));
        }
        return mo;
    }
    
    /**
     *根据key获取该业务对象 
     * @param deviceForm 设备参数
     * @param featureForm 特性参数
     * @param frameForm 机框参数
     * @param key 业务对象标识,keyValue
     * @return LightMO
     * @throws QatOperException 
     */
    protected LightMO getMOByKey(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,String key) 
            throws QatOperException {
        // Features that appear once are addressed through their parent xpath and group xpath; all
        // others use the feature's own xpath and no group.
        String parentXpath = null;
        String groupXpath = null;
        if (featureForm.isAppearOnce()) {
            parentXpath = featureForm.getParentXpath();
            groupXpath = featureForm.getGroupXpath();
        } else {
            parentXpath = featureForm.getXpath();
            groupXpath = null;
        }
        // 创建TableId
        DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm, featureForm.getDomain()); 
        // Unlike getItemKeyrefInfo, every device field here, including the view type and the e2e
        // view id, comes from the domain device form.
        TableId tableId = new TableId(JSONRPCContextHolder.getHttpSessionId(),domainDeviceForm.getOfficeName(), domainDeviceForm.getDeviceIp(), 
                Integer.parseInt(domainDeviceForm.getDevId()), domainDeviceForm.getVrId(),
                featureForm.getFeatureName(), frameForm.isWorkspace(), String.valueOf(domainDeviceForm.getType()), 
                parentXpath, null, null, featureForm.getKeyrefXpath(), featureForm.getTabId(),
                    ViewType.valueOf(domainDeviceForm.getViewType()), domainDeviceForm.getE2eViewId());
        // Null for features that do not appear once, so no group is applied in that case.
        tableId.setGroupXpath(groupXpath);
        // The column filter and the source attribute list must be on tableId before it is used for
        // getRow or the keyref query.
        tableId.setFilterTempTable(featureForm.getColumnFilter());
        tableId.setSourceAttrXpathList(featureForm.getSourceAttrXpathList());
        DevInstanceLayerInfo instanceLayer = new DevInstanceLayerInfo(domainDeviceForm, featureForm);
        tableId.setInstanceLayer(instanceLayer);
        LightMO mo = null;
        // With no ref attribute xpath, key is read directly as a row key; otherwise it is matched
        // against the ref attribute by querying.
        if (featureForm.getRefAttributeXpath() == null) {
        	mo = tableMgr.getRow(tableId, key);
        } else {
        	mo = getKeyrefMO(domainDeviceForm, featureForm, frameForm, tableId, key);
        }
        // Customization receives the original deviceForm, not the domain form used to build
        // tableId.
        return pubtypeCustomTypeFactory.customMO(deviceForm, featureForm, frameForm, mo);
    }

    // 以下为set/get方法
    /**
     * @param columnCustomizer 要设置的 columnCustomizer
     */
    public void setColumnCustomizer(ColumnCustomizer columnCustomizer) {
        this.columnCustomizer = columnCustomizer;
    }

    /**
     * @param guiType 要设置的 guiType
     */
    public void setGuiType(GUIType guiType) {
        // Read by genPropTabView on each call and written onto the incoming featureForm.
        this.guiType = guiType;
    }

    /**
     * @param moTypeInfoMgr 要设置的 moTypeInfoMgr
     */
    public void setMoTypeInfoMgr(MOTypeInfoMgr moTypeInfoMgr) {
        this.moTypeInfoMgr = moTypeInfoMgr;
    }

    /**
     * @param moXMLBuilder 要设置的 moXMLBuilder
     */
    public void setMoXMLBuilder(MOXMLBuilder moXMLBuilder) {
        this.moXMLBuilder = moXMLBuilder;
    }

    /**
     * @param propTblGuiService 要设置的 propTblGuiService
     */
    public void setPropTblGuiService(PropTblGuiService propTblGuiService) {
        this.propTblGuiService = propTblGuiService;
    }

    /**
     * @param queryService 要设置的 queryService
     */
    public void setQueryService(QueryService queryService) {
        this.queryService = queryService;
    }

    /**
     * @param tableMgr 要设置的 tableMgr
     */
    public void setTableMgr(TableManager tableMgr) {
        this.tableMgr = tableMgr;
    }
    public void setDataTableModelFactory(DataTableModelFactory dataTableModelFactory) {
        this.dataTableModelFactory = dataTableModelFactory;
    }
    public void setGuiService(DataTblGuiService guiService) {
        this.guiService = guiService;
    }
    
	/**
	 * @param pubtypeCustomTypeFactory the pubtypeCustomTypeFactory to set
	 */
	public void setPubtypeCustomTypeFactory(PubtypeCustomTypeFactory pubtypeCustomTypeFactory) {
		this.pubtypeCustomTypeFactory = pubtypeCustomTypeFactory;
	}

	/**
	 * @return the guiType
	 */
	public GUIType getGuiType() {
		return guiType;
	}

	/**
	 * @return the pubtypeCustomTypeFactory
	 */
	public PubtypeCustomTypeFactory getPubtypeCustomTypeFactory() {
		return pubtypeCustomTypeFactory;
	}
}
