/*
 * Queries the instances of a managed-object type on a device and returns a map from each
 * instance's display value to its key value. querySelectInfo checks rights, stops the session's
 * running query on the device, builds a TableId for the feature's domain, deletes that table's
 * cache, and runs a fresh query. The query's condition comes from genMO, which blanks every key
 * attribute. composeKeyValueInfo then builds the map from the returned objects using only the
 * first key attribute.
 */
package com.huawei.vmf.qat.service.business.view.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.security.support.PrimaryDeviceHolder;
import com.huawei.vmf.qat.security.util.PlatformCheckRightUtil;
import com.huawei.vmf.qat.service.business.view.QuerySelectData;
import com.huawei.vmf.qat.service.cache.TableManager;
import com.huawei.vmf.qat.service.config.ColumnCustomizer;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.HistoryConditions;
import com.huawei.vmf.qat.service.domain.ViewType;
import com.huawei.vmf.qat.service.domain.cache.TableId;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;
import com.huawei.vmf.qat.service.support.MOTypeInfoMgr;
import com.huawei.vmf.qat.service.support.QueryService;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查询对象键值数据，生成显示值与键值的对应关系
 */
public class QueryParentKeyData implements QuerySelectData {
    /*
     * 界面自定义的信息：列顺序，列的机制，列的解析
     */
    protected ColumnCustomizer columnCustomizer;

    private MOTypeInfoMgr moTypeInfoMgr;

    private MOXMLBuilder moXMLBuilder;

    private QueryService queryService;

    private TableManager tableManager;

    @Override
    public OperResult<Map<String, String>, String> querySelectInfo(DeviceForm deviceForm,
            FeatureForm featureForm, FrameForm frameForm, Map<String, String> conditions,
            HistoryConditions filterConditon, FeatureForm keyrefFeatureForm) {
        // The device id is parsed as the right value for the check, so it must be numeric or
        // parseInt throws.
        long optCode = 11544604L;
        int right = Integer.parseInt(deviceForm.getDevId());
        PlatformCheckRightUtil.checkRight(JSONRPCContextHolder.getHeaderToken(),
                deviceForm.getDeviceIp(), right, (int) optCode, true);
        OperResult<Map<String, String>, String> result = new OperResult<Map<String, String>, String>();
        // Stops this HTTP session's running query on the device before a new query starts.
        tableManager.stopQuery(JSONRPCContextHolder.getHttpSessionId(), deviceForm.getDeviceIp());

        // The device IP and id are put into PrimaryDeviceHolder before the MO type and the query
        // are built.
        PrimaryDeviceHolder.setDeviceIp(deviceForm.getDeviceIp());
        PrimaryDeviceHolder.setDeviceId(deviceForm.getDevId());

        // 查询时使用GUIType.QUERY
        featureForm.setGuiType(GUIType.QUERY);

        // 生成MoType
        MOType moType = moTypeInfoMgr.getMOType(deviceForm, featureForm, frameForm);

        // The TableId uses the device form resolved for the feature's domain, while the view type
        // and e2e view id come from the original form.
        DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm,
                featureForm.getDomain());
        TableId tableId = new TableId(JSONRPCContextHolder.getHttpSessionId(),
                domainDeviceForm.getOfficeName(), domainDeviceForm.getDeviceIp(),
                Integer.valueOf(domainDeviceForm.getDevId()), domainDeviceForm.getVrId(),
                featureForm.getFeatureName(), frameForm.isWorkspace(), String
                        .valueOf(domainDeviceForm.getType()), moType.getXPath(), null, null,
                featureForm.getKeyrefXpath(), featureForm.getTabId(), ViewType
                        .valueOf(deviceForm.getViewType()), deviceForm.getE2eViewId());

        tableId.setInstanceLayer(new DevInstanceLayerInfo(domainDeviceForm, featureForm));
        tableId.setSourceAttrXpathList(featureForm.getSourceAttrXpathList());
        queryService.deleteCacheByTableId(tableId);

        LightMO conditionMO = genMO(moType);
        OperResult<List<LightMO>, String> queryResult = new OperResult<List<LightMO>, String>();
        // A QatOperException only turns the result into OPER_NOK; its code and message are not
        // copied into queryResult.
        try {
            List<LightMO> mos = queryService.startQuery(tableId, conditionMO);
            queryResult.setReturnObj(mos);
        } catch (QatOperException e) {
            queryResult.setResultType(OperResultType.OPER_NOK);
        }
        if (queryResult.getResultType() == OperResultType.OPER_OK) {
            Map<String, String> keyrefAttrInfo = composeKeyValueInfo(queryResult.getReturnObj(),
                    moType.getKeyAttributeTypeList());
            result.setResultType(OperResultType.OPER_OK);
            result.setReturnObj(keyrefAttrInfo);
        } else {
            result.setResultType(OperResultType.OPER_NOK);
            result.addErrors(queryResult.getErrors());
        }
        return result;
    }

    /**
     * Builds the query condition: a new MO of the given type with every key attribute set to the
     * empty string. It is protected, so subclasses can replace it.
     */
    protected LightMO genMO(MOType moType) {
        List<AttributeType> keyAttributeTypeList = moType.getKeyAttributeTypeList();
        LightMO mo = moXMLBuilder.createMO(moType);
        for (AttributeType keyAttributeType : keyAttributeTypeList) {
            mo.setAttributeValue(keyAttributeType, "");
        }
        return mo;
    }

    private Map<String, String> composeKeyValueInfo(List<LightMO> mos,
            List<AttributeType> keyAttributeTypeList) {
        Map<String, String> attrInfoMap = new HashMap<String, String>();
        for (LightMO mo : mos) {
            // Only the first key attribute is read, so the list must not be empty. E.g. display
            // "GE0/0/1" with value "17" gives "GE0/0/1" -> "17", and an empty display falls back
            // to "17" -> "17".
            String displayValue = mo.getAttributeDisplayValue(keyAttributeTypeList.get(0)
                    .getXPath());
            String value = mo.getAttributeValue(keyAttributeTypeList.get(0).getXPath());
            displayValue = null != displayValue && !"".equals(displayValue) ? displayValue : value;
            // Objects that share a display value keep only the last one's value, and an empty mos
            // list gives an empty map.
            attrInfoMap.put(displayValue, value);
        }
        return attrInfoMap;
    }

    public void setColumnCustomizer(ColumnCustomizer columnCustomizer) {
        this.columnCustomizer = columnCustomizer;
    }

    public void setMoTypeInfoMgr(MOTypeInfoMgr moTypeInfoMgr) {
        this.moTypeInfoMgr = moTypeInfoMgr;
    }

    public void setMoXMLBuilder(MOXMLBuilder moXMLBuilder) {
        this.moXMLBuilder = moXMLBuilder;
    }

    public void setQueryService(QueryService queryService) {
        this.queryService = queryService;
    }

    public void setTableManager(TableManager tableManager) {
        this.tableManager = tableManager;
    }

    public ColumnCustomizer getColumnCustomizer() {
        return columnCustomizer;
    }

}
