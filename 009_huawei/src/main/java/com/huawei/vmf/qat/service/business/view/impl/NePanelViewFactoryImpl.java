/*
 * Serves network-element panel views in three ways: it builds table column definitions for a
 * managed-object type, runs a filtered table query, and builds grouped attribute panels for one
 * object. Each public entry point first resolves an MOType through moTypeInfoMgr from the device,
 * feature and frame forms. The two query methods check rights with a fixed command code and record
 * the device in PrimaryDeviceHolder. They then key their query on a TableId built from the
 * domain-specific device form. genDataTableView limits concurrent table generation for devices
 * that the YANG extension point reports as supported, tracking caller threads in a shared
 * GlobalCounter. Collaborators are injected through setters and must all be set before any entry
 * point is called.
 */
package com.huawei.vmf.qat.service.business.view.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeTypeGroup;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.common.util.GlobalCounter;
import com.huawei.vmf.extendpoint.qat.IYangModelExtPoint;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;
import com.huawei.vmf.qat.autogui.guimodelfactory.impl.GuiResService;
import com.huawei.vmf.qat.autogui.guiservice.DataTblColumn;
import com.huawei.vmf.qat.autogui.guiservice.DataTblGuiService;
import com.huawei.vmf.qat.autogui.guiservice.OperLevel;
import com.huawei.vmf.qat.autogui.service.ColumnProvider;
import com.huawei.vmf.qat.autogui.widgetsdata.MOTypeInfo;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.rsp.OperErrorInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.security.support.PrimaryDeviceHolder;
import com.huawei.vmf.qat.security.util.PlatformCheckRightUtil;
import com.huawei.vmf.qat.service.business.view.NePanelViewFactory;
import com.huawei.vmf.qat.service.config.ColumnCustomizer;
import com.huawei.vmf.qat.service.domain.Attribute;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.GroupPropertyTableInfo;
import com.huawei.vmf.qat.service.domain.NEPanelAttriInfo;
import com.huawei.vmf.qat.service.domain.NEPanelGroupInfo;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.ViewType;
import com.huawei.vmf.qat.service.domain.cache.DataPage;
import com.huawei.vmf.qat.service.domain.cache.TableId;
import com.huawei.vmf.qat.service.domain.datatable.DataTableInfo;
import com.huawei.vmf.qat.service.domain.datatable.DataTableModel;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.domain.linkage.Linkage;
import com.huawei.vmf.qat.service.extenal.nepanel.NePanelExtendFactory;
import com.huawei.vmf.qat.service.infomgr.LinkageMgr;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;
import com.huawei.vmf.qat.service.support.DataTableModelFactory;
import com.huawei.vmf.qat.service.support.MOTypeInfoMgr;
import com.huawei.vmf.qat.service.support.QueryService;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class NePanelViewFactoryImpl implements NePanelViewFactory
{
    private static final Logger LOGGER = LoggerFactory.getLogger(NePanelViewFactoryImpl.class);

    /**
     * Upper bound on threads registered in the shared GlobalCounter at once; checkAndSetCounter
     * rejects a new YANG table request once the count reaches this value.
     */
    private static final int GEN_TABLE_MAX_COUNT = 5;

    /**
     * Injected collaborators; no method here null-checks them, so a missing setter call shows up
     * as a NullPointerException on first use.
     */
    private ColumnCustomizer columnCustomizer;

    private DataTableModelFactory dataTableModelFactory;

    private DataTblGuiService guiService;

    private LinkageMgr linkageMgr;

    private MOTypeInfoMgr moTypeInfoMgr;

    private MOXMLBuilder moXMLBuilder;

    private QueryService queryService;

    @Override
    public OperResult<DataTableInfo, ObjectUtils.Null> genDataTableView(DeviceForm deviceForm, FeatureForm featureForm,
            FrameForm frameForm)
    {
        // The tab id is cleared on the early return below and in the finally block; an exception
        // thrown by isSupportYang after this line leaves it set.
        GuiResService.TAB_ID.set(featureForm.getTabId());
        String threadName = Thread.currentThread().getName();
        GlobalCounter counter = GlobalCounter.getCurrentDataTableViewCountInstance();
        boolean isSupportYang = isSupportYang(deviceForm.getDeviceIp(), deviceForm.getDevId());
        OperResult<DataTableInfo, ObjectUtils.Null> operResult = new OperResult<>();
        // The result is preset to failure with error code 1107525836, so every path that does not
        // reach the successful construction below returns this failure, apart from the null return
        // for an unknown MOType.
        operResult.setResultType(OperResultType.OPER_NOK);
        operResult.addError(new OperErrorInfo(1107525836));
        // isSupportYang is evaluated first, so the counter is only consulted and changed for YANG
        // devices. A true return means the limit was reached and this thread was not registered,
        // so no removal from the counter is needed here.
        if (isSupportYang && checkAndSetCounter(threadName, counter)) {
            GuiResService.TAB_ID.remove();
            return operResult;
        }
        try
        {
            featureForm.setGuiType(GUIType.QUERY);
            MOType moType = moTypeInfoMgr.getMOType(deviceForm, featureForm, frameForm);
            if (null == moType)
            {
                // Returns null rather than a failure result; the finally block still clears the
                // tab id and unregisters the thread.
                return null;
            }
            ColumnProvider columnProvider = columnCustomizer.getColumnProvider(moType, false);
            List<DataTblColumn> columnList = guiService.genDataTblColums(moType, columnProvider);
            OperLevel operLevel = guiService.getOperLevel(deviceForm, moType, columnList, null);
            // A root type (no parent) gets no child xpaths, matching the empty list that
            // genChildrenMOTypeInfo returns for the same case.
            List<String> childXpath = moType.getParent() == null ? Collections.<String> emptyList()
                    : moType.getDirectChildrenMOTypeXPath();
            DataTableInfo tableInfo = new DataTableInfo(columnList, false, childXpath, genChildrenMOTypeInfo(moType),
                    operLevel);
            operResult = new OperResult<>(tableInfo);
            return operResult;
        }
        catch (Exception e)
        {
            // operResult is only replaced just before the successful return, so any exception seen
            // here leaves it holding the preset error. For YANG devices the first error code
            // therefore matches and that failure is returned; the finally block still runs
            // afterwards.
            List<OperErrorInfo<ObjectUtils.Null>> errs = operResult.getErrors();
            if (isSupportYang && !CollectionUtils.isEmpty(errs))
            {
                if (1107525836 == errs.get(0).getErrorCode()) {
                    counter.removeAndGet(threadName);
                    LOGGER.info("remove thread name from CurrentDataTableViewCount , thread name is {}", threadName);
                    return operResult;
                }
            }
            // Non-YANG devices only log the exception and fall through to return the preset
            // failure.
            LOGGER.error(e.toString());
        }
        finally
        {
            GuiResService.TAB_ID.remove();
            if (isSupportYang)
            {
                counter.removeAndGet(threadName);
                LOGGER.info("remove thread name from CurrentDataTableViewCount , thread name is {}", threadName);
            }
        }
        return operResult;
    }

    /**
     * Returns true to reject the request; otherwise it registers the thread and returns false. For
     * example, a count of 4 passes and the caller is added, while a count of 5 is rejected and the
     * thread map is only logged.
     */
    private boolean checkAndSetCounter(String threadName, GlobalCounter counter)
    {
        if (counter.getCount().intValue() >= GEN_TABLE_MAX_COUNT)
        {
            LOGGER.info("current Opening Table view exceed 5, end genDataTableView. working threads : {}",
                    counter.getThreadInfo().keySet());
            return true;
        }
        counter.addAndGet(threadName);
        StringBuilder mapEntryInfo = new StringBuilder();
        Map<String, Long> map = counter.getThreadInfo();
        mapEntryInfo.append('[');
        for (Map.Entry<String, Long> entry : map.entrySet())
        {
            // Map values are read as epoch milliseconds through new Date, giving each registered
            // thread with its timestamp in the log.
            mapEntryInfo.append("[" + entry.getKey() + " " + new Date(entry.getValue()) + "] ");
        }
        mapEntryInfo.append(']');
        LOGGER.info("add thread name to CurrentDataTableViewCount , thread name is {}, currentMap : {}", threadName,
                mapEntryInfo.toString());
        return false;
    }

    /**
     * An empty or null devID yields a null id passed to the extension; a non-numeric value throws
     * NumberFormatException from parseInt. If no IYangModelExtPoint service is registered, the
     * answer is false.
     */
    public boolean isSupportYang(String deviceIp, String devID)
    {
        Integer devId = null;
        if (!StringUtils.isEmpty(devID))
        {
            devId = Integer.parseInt(devID);
        }
        Object yangModelObj =
                FrameExtendPointServiceMgr.getInstance().getExtendPoitService(IYangModelExtPoint.class);
        return null != yangModelObj && ((IYangModelExtPoint) yangModelObj).isSupportYang(devId, deviceIp);
    }

    @Override
    public OperResult<DataTableModel, String> queryData(DeviceForm deviceForm, FeatureForm featureForm,
            FrameForm frameForm, List<DataTblColumn> columns, String position)
    {
    	long cmdCode = 11544604l;
        // The right check runs before any validation, and Integer.parseInt requires a numeric
        // device id, otherwise it throws NumberFormatException.
        PlatformCheckRightUtil.checkRight(JSONRPCContextHolder.getHeaderToken(), deviceForm.getDeviceIp(), Integer.parseInt(deviceForm.getDevId()), (int) cmdCode, true);
        
        OperResult<DataTableModel, String> operResult = new OperResult<>();
        // Null columns give a failure with a fixed error code before any device state or cache is
        // touched.
        if (null == columns)
        {
            LOGGER.error("columns is null.");
            operResult.setResultType(OperResultType.OPER_NOK);
            operResult.addError(1107525677);
            return operResult;
        }
        PrimaryDeviceHolder.setDeviceIp(deviceForm.getDeviceIp());
        PrimaryDeviceHolder.setDeviceId(deviceForm.getDevId());
        featureForm.setGuiType(GUIType.QUERY);
        // The device form is swapped for the one of the feature's domain, and the TableId and
        // schema are built from it. The rights check, MOType lookup and model creation still use
        // the original form.
        DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm, featureForm.getDomain());
        TableId tableId =
                new TableId(JSONRPCContextHolder.getHttpSessionId(), domainDeviceForm.getOfficeName(),
                        domainDeviceForm.getDeviceIp(), Integer.valueOf(domainDeviceForm.getDevId()),
                        domainDeviceForm.getVrId(), featureForm.getFeatureName(), frameForm.isWorkspace(),
                        String.valueOf(domainDeviceForm.getType()), featureForm.getXpath(), null, null,
                        featureForm.getKeyrefXpath(), featureForm.getTabId(),
                        ViewType.valueOf(domainDeviceForm.getViewType()),
                        domainDeviceForm.getE2eViewId());
        tableId.setSourceAttrXpathList(featureForm.getSourceAttrXpathList());
        tableId.setInstanceLayer(new DevInstanceLayerInfo(domainDeviceForm, featureForm));
        // Any cached pages for this table key are dropped, so startQuery builds the data from the
        // device rather than reusing an earlier result.
        queryService.deleteCacheByTableId(tableId);

        MOType moType = moTypeInfoMgr.getMOType(deviceForm, featureForm, frameForm);
        // The filter list is null when moType is null or position is empty, so the query then runs
        // unfiltered.
        ArrayList<NodeContent> filterContentList = getFilterNodeContentList(moType, position);
        DataPage dataPage = null;
        try
        {
            SchemaId schemaId = ConfigFrameUtil.genSchemaId(domainDeviceForm, featureForm);
            dataPage =
                    queryService.startQuery(tableId, schemaId, null, filterContentList,
                            String.valueOf(domainDeviceForm.getType()), true);
            DataTableModel dataModel =
                    dataTableModelFactory.createModel(deviceForm, featureForm, null, columns, moType, dataPage);
            operResult.setReturnObj(dataModel);
        }
        catch (QatOperException e)
        {
            LOGGER.error("QatOperException[QueryService.startQuery failed!]:[QueryDataImpl.java][queryNodeInfo]", e);
            operResult.setResultType(OperResultType.OPER_NOK);
            operResult.addError(e.getErrorCode(), tableId.getDeviceIp());
        }
        return operResult;
    }

    @Override
    public OperResult<GroupPropertyTableInfo, String> queryPropertyGroup(DeviceForm deviceForm, FeatureForm featureForm,
            FrameForm frameForm, String position, String entityName)
    {
    	long cmdCode = 11544604l;
        PlatformCheckRightUtil.checkRight(JSONRPCContextHolder.getHeaderToken(), deviceForm.getDeviceIp(), Integer.parseInt(deviceForm.getDevId()), (int) cmdCode, true);
        
        // Unlike the table query, this resolves the MOType for the panel GUI type.
        featureForm.setGuiType(GUIType.PANEL);
        PrimaryDeviceHolder.setDeviceIp(deviceForm.getDeviceIp());
        PrimaryDeviceHolder.setDeviceId(deviceForm.getDevId());
        MOType moType = moTypeInfoMgr.getMOType(deviceForm, featureForm, frameForm);
        DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm, featureForm.getDomain());
        TableId tableId =
                new TableId(JSONRPCContextHolder.getHttpSessionId(), domainDeviceForm.getOfficeName(),
                        domainDeviceForm.getDeviceIp(), Integer.valueOf(domainDeviceForm.getDevId()),
                        domainDeviceForm.getVrId(), featureForm.getFeatureName(), frameForm.isWorkspace(),
                        domainDeviceForm.getType().toString(), featureForm.getXpath(), null, null,
                        featureForm.getKeyrefXpath(), featureForm.getTabId(),
                        ViewType.valueOf(domainDeviceForm.getViewType()),
                        domainDeviceForm.getE2eViewId());
        tableId.setInstanceLayer(new DevInstanceLayerInfo(domainDeviceForm, featureForm));
        tableId.setSourceAttrXpathList(featureForm.getSourceAttrXpathList());
        ArrayList<NEPanelGroupInfo> nePanelGroupInfoList = null;
        OperResult<GroupPropertyTableInfo, String> operResult = new OperResult<>();
        try
        {
            SchemaId schemaId = ConfigFrameUtil.genSchemaId(domainDeviceForm, featureForm);
            List<LightMO> moDatas =
                    queryService.startQuery(tableId, getConditionMO(moType, position));
            // The condition is stored on the feature form after the query but before group
            // building, so the panel extensions called there can read it.
            featureForm.setCondition(position);
            nePanelGroupInfoList = getNePanelGroupInfoList(moDatas,moType,domainDeviceForm,queryService,featureForm,frameForm,entityName);
            
            // Linkages are looked up for the panel GUI type and returned alongside the groups.
            Map<String, List<Linkage>> linkages =
                    linkageMgr.getLinkages(schemaId, featureForm.getXpath(), GUIType.PANEL);
            operResult.setReturnObj(new GroupPropertyTableInfo(nePanelGroupInfoList, linkages));
        }
        catch (QatOperException e)
        {
            LOGGER.error("QatOperException[QueryService.startQuery failed!]", e);
            operResult.setResultType(OperResultType.OPER_NOK);
            operResult.addError(new OperErrorInfo(tableId.getDeviceIp(), e.getErrorCode(), e.getInitMessage()));
        }

        return operResult;
    }

    /**
     * Linear scan of the object's attribute keys for the attribute's xpath, compared with equals;
     * an object with no attributes yields false.
     */
    private boolean containAttribute(LightMO mo, AttributeType attribute)
    {
        Map<String, String> attributes = mo.getAttributes();
        Iterator<Map.Entry<String, String>> entryIte = attributes.entrySet().iterator();
        Map.Entry<String, String> entry = null;
        while (entryIte.hasNext())
        {
            entry = entryIte.next();
            if (entry.getKey().equals(attribute.getXPath()))
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Walks the group tree depth first and appends groups in pre-order. A group is added only if
     * at least one of its own attributes is present in the object, using the raw value. Its
     * subgroups are visited even when the group itself adds nothing. Example: group A has x and y,
     * and subgroup B has z; an object holding y and z yields A[y] followed by B[z].
     */
    private void extractAttributeGroup(LightMO lightMO, ArrayList<NEPanelGroupInfo> nePanelGroupInfoList,
            List<AttributeTypeGroup> attributeTypeGroupList)
    {
        if (attributeTypeGroupList == null || attributeTypeGroupList.size() == 0)
        {
            return;
        }

        for (AttributeTypeGroup attributeTypeGroup : attributeTypeGroupList)
        {
            ArrayList<NEPanelAttriInfo> nePanelAttriInfoList = new ArrayList<>();
            List<AttributeType> attributeList = attributeTypeGroup.getSelfAttrTypes();
            if (!CommonUtil.isEmpty(attributeList))
            {
                for (AttributeType attributeType : attributeList)
                {
                    if (containAttribute(lightMO, attributeType))
                    {
                        NEPanelAttriInfo nePanelAttriInfo =
                                new NEPanelAttriInfo(attributeType, lightMO.getAttributeValue(attributeType));
                        nePanelAttriInfoList.add(nePanelAttriInfo);
                    }
                }

                if (nePanelAttriInfoList.size() > 0)
                {
                    NEPanelGroupInfo nePanelGroupInfo =
                            new NEPanelGroupInfo(attributeTypeGroup.getXPath(), nePanelAttriInfoList);
                    nePanelGroupInfoList.add(nePanelGroupInfo);
                }
            }
            extractAttributeGroup(lightMO, nePanelGroupInfoList, attributeTypeGroup.getSelfAttrTypeGroups());
        }
    }

    /**
     * generate children MOType list for web
     * 
     * @param moType parent MOType
     * @return collection of children MOTypeInfo for json
     */
    private List<MOTypeInfo> genChildrenMOTypeInfo(MOType moType)
    {
        // The root type reports no children here, matching the empty child xpath list in
        // genDataTableView.
        if (null == moType.getParent())
        {
            return Collections.emptyList();
        }
        List<MOType> childrenMoTypes = moType.getDirectChildrenMOType();
        List<MOTypeInfo> childrenMoTypeInfos = new ArrayList<>(childrenMoTypes.size());
        for (MOType childMoType : childrenMoTypes)
        {
            childrenMoTypeInfos.add(new MOTypeInfo(childMoType));
        }
        return childrenMoTypeInfos;
    }

    /**
     * The condition object is a fresh MO of this type with only its first attribute set.
     * List.get(0) throws IndexOutOfBoundsException when the type has no attributes.
     */
    private LightMO getConditionMO(MOType moType, String position)
    {
        LightMO conditionMO = moXMLBuilder.createMO(moType);
        conditionMO.setAttributeValue((AttributeType) moType.getAllAttributeTypeList().get(0), position);
        return conditionMO;
    }

    /**
     * Returns null instead of an empty list when no filter applies. Otherwise it returns one
     * "filter" node on the type's xpath holding a single attribute that matches the first
     * attribute type. For example, position "1/0/1" filters on that attribute equal to "1/0/1".
     */
    private ArrayList<NodeContent> getFilterNodeContentList(MOType moType, String position)
    {
        ArrayList<NodeContent> filterNodeContentList = null;
        if (null != moType && position != null && !position.equals(""))
        {
            List<AttributeType> attributeTypeList = moType.getAllAttributeTypeList();
            AttributeType positionAttributeType = attributeTypeList.get(0);
            Attribute positionAttribute = new Attribute(positionAttributeType.getXPath(), position);
            ArrayList<Attribute> filterAttributeList = new ArrayList<>();
            filterAttributeList.add(positionAttribute);
            NodeContent filterNodeContent = new NodeContent(moType.getXPath(), "filter", filterAttributeList);
            filterNodeContentList = new ArrayList<>();
            filterNodeContentList.add(filterNodeContent);
        }
        return filterNodeContentList;
    }

    /**
     * Builds the panel in a fixed order: at most one group from the interface extension, then, for
     * each queried object, its basic group and its nested groups, then every group from the
     * extension for the feature's xpath. With no queried objects, only the extension groups
     * remain.
     */
    private ArrayList<NEPanelGroupInfo> getNePanelGroupInfoList(List<LightMO> mos,MOType moType,DeviceForm domainDeviceForm ,QueryService queryService, FeatureForm featureForm,FrameForm frameForm,String entityName)
    {
        ArrayList<NEPanelGroupInfo> nePanelGroupInfoList = new ArrayList<>();
        // This extension is fetched for a fixed interface xpath whatever the feature is, and only
        // its first group is kept, at the head of the list.
        List<NEPanelGroupInfo> extendIfm  = NePanelExtendFactory.NEPANELEXTENDFACTORY.getExtendInstance("/ifm/interfaces/interface").doExtend(moType, domainDeviceForm, queryService, featureForm, frameForm, entityName);
        if(!extendIfm.isEmpty()){
            nePanelGroupInfoList.add(extendIfm.iterator().next());
        }
        NEPanelGroupInfo basicGroupInfo = null;
        for (LightMO lightMO : mos)
        {
            ArrayList<NEPanelAttriInfo> basicAttriTypeList = new ArrayList<>();
            // The basic group lists every own attribute of the type, even ones the object lacks.
            // Each takes its display value when that is non-null, otherwise the raw value, unlike
            // extractAttributeGroup, which skips absent attributes.
            List<AttributeType> attributeTypeList = moType.getSelfAttrTypes();
            if (!CommonUtil.isEmpty(attributeTypeList))
            {
                for (AttributeType attributeType : attributeTypeList)
                {
                    NEPanelAttriInfo nePanelAttriInfo =
                            new NEPanelAttriInfo(attributeType, (lightMO.getAttributeDisplayValue(attributeType) == null ? lightMO
                                    .getAttributeValue(attributeType) : lightMO.getAttributeDisplayValue(attributeType)));
                    basicAttriTypeList.add(nePanelAttriInfo);
                }
                basicGroupInfo = new NEPanelGroupInfo(moType.getXPath(), basicAttriTypeList);
                // A basic group is appended once per queried object, so several objects give
                // several groups with the same type xpath.
                nePanelGroupInfoList.add(basicGroupInfo);
            }
            extractAttributeGroup(lightMO, nePanelGroupInfoList, moType.getSelfAttrTypeGroups());
        }
        // All groups from the feature-specific extension are appended after the queried data.
        List<NEPanelGroupInfo> extendPanel  = NePanelExtendFactory.NEPANELEXTENDFACTORY.getExtendInstance(featureForm.getXpath()).doExtend(moType, domainDeviceForm, queryService, featureForm, frameForm, entityName);
        nePanelGroupInfoList.addAll(extendPanel);
        return nePanelGroupInfoList;
    }

    /**
     * @param columnCustomizer the columnCustomizer to set
     */
    public void setColumnCustomizer(ColumnCustomizer columnCustomizer)
    {
        this.columnCustomizer = columnCustomizer;
    }

    /**
     * @param dataTableModelFactory the dataTableModelFactory to set
     */
    public void setDataTableModelFactory(DataTableModelFactory dataTableModelFactory)
    {
        this.dataTableModelFactory = dataTableModelFactory;
    }

    /**
     * @param guiService the guiService to set
     */
    public void setGuiService(DataTblGuiService guiService)
    {
        this.guiService = guiService;
    }

    /**
     * @param linkageMgr the linkageMgr to set
     */
    public void setLinkageMgr(LinkageMgr linkageMgr)
    {
        this.linkageMgr = linkageMgr;
    }

    /**
     * @param moTypeInfoMgr the moTypeInfoMgr to set
     */
    public void setMoTypeInfoMgr(MOTypeInfoMgr moTypeInfoMgr)
    {
        this.moTypeInfoMgr = moTypeInfoMgr;
    }

    /**
     * @param moXMLBuilder the moXMLBuilder to set
     */
    public void setMoXMLBuilder(MOXMLBuilder moXMLBuilder)
    {
        this.moXMLBuilder = moXMLBuilder;
    }

    /**
     * @param queryService the queryService to set
     */
    public void setQueryService(QueryService queryService)
    {
        this.queryService = queryService;
    }
}
