/*
 * Serves column-skip data between functional nodes. getFuncnodeSkipInfo returns the skip table
 * that CustomColumnSkipMgr parses for a device type and version. getRecordPageNo first checks the
 * caller's right on the device, then resolves the MOType for a query view. It builds a TableId
 * from the HTTP session, the domain-resolved device, and the feature and frame settings, and asks
 * QueryService for the page numbers of the record whose column holds the given value. All
 * collaborators are injected through setters and must be set before use.
 */
package com.huawei.vmf.qat.service.business.view.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.domain.tab.TabColumnSkipInfo;
import com.huawei.vmf.qat.common.infomgr.CustomColumnSkipMgr;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.security.util.PlatformCheckRightUtil;
import com.huawei.vmf.qat.service.business.view.FuncnodeSkipInfoProcess;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.ViewType;
import com.huawei.vmf.qat.service.domain.cache.TableId;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.support.MOTypeInfoMgr;
import com.huawei.vmf.qat.service.support.QueryService;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ObjectUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 功能节点总跳转信息(String表示功能节点中文名)
 *
 */
public class FuncnodeSkipInfoProcessImpl implements FuncnodeSkipInfoProcess {
    
    private CustomColumnSkipMgr customColumnSkipMgr;
    
    private QueryService queryService;

    private MOTypeInfoMgr moTypeInfoMgr;
    
    private static final Logger logger = LoggerFactory.getLogger(FuncnodeSkipInfoProcessImpl.class);
    
    /**
     * 获取功能节点级联属性功能节点信息
     * 
     * @param deviceType 设备类型
     * @param deviceVersion 设备软件版本
     * @return OperResult
     */
    @Override
    public OperResult<Map<String, List<TabColumnSkipInfo>>, ObjectUtils.Null> getFuncnodeSkipInfo(String deviceType,
        String deviceVersion) {
        OperResult<Map<String, List<TabColumnSkipInfo>>, ObjectUtils.Null> operResult = new OperResult<>();
        // The parsed map is returned as is, and the result type is left as constructed.
        operResult.setReturnObj(customColumnSkipMgr.parseTabColumnSkipInfo(deviceType, deviceVersion));
        return operResult;
    }

    @Override
    public OperResult<Map<String, Integer>, ObjectUtils.Null> getRecordPageNo(DeviceForm deviceForm,
        FeatureForm featureForm, FrameForm frameForm, String columnXpath, String columnValue) {
        logger.info("query RecordPageNo, params : columnXpath={},columnValue={}", columnXpath, columnValue);
        // The command code is cast to int for the right check, and it lies within int range.
        long cmdCode = 11544604L;
        // The right check runs before any form is changed. devId must parse as a decimal integer,
        // or Integer.parseInt throws NumberFormatException.
        PlatformCheckRightUtil.checkRight(JSONRPCContextHolder.getHeaderToken(), deviceForm.getDeviceIp(),
                Integer.parseInt(deviceForm.getDevId()), (int) cmdCode, true);
        OperResult<Map<String, Integer>, ObjectUtils.Null> operResult = new OperResult<>();
        // The GUI type is set before getMOType so that the lookup sees the QUERY type. The change
        // stays on the caller's FeatureForm.
        featureForm.setGuiType(GUIType.QUERY);
        MOType moType = moTypeInfoMgr.getMOType(deviceForm, featureForm, frameForm);
        // Office, IP, device id, VR id and type come from the domain-resolved form, but the view
        // type and e2eViewId below are read from the original deviceForm.
        DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm, featureForm.getDomain());
        // ViewType.valueOf throws IllegalArgumentException when the view type string names no
        // constant.
        TableId tableId = new TableId(JSONRPCContextHolder.getHttpSessionId(), domainDeviceForm.getOfficeName(),
            domainDeviceForm.getDeviceIp(), Integer.valueOf(domainDeviceForm.getDevId()),
            domainDeviceForm.getVrId(), featureForm.getFeatureName(), frameForm.isWorkspace(),
            String.valueOf(domainDeviceForm.getType()), moType.getXPath(), null, null, featureForm.getKeyrefXpath(),
            featureForm.getTabId(), ViewType.valueOf(deviceForm.getViewType()), deviceForm.getE2eViewId());
        // The source attribute xpaths are not a constructor argument, so they are attached
        // afterwards.
        tableId.setSourceAttrXpathList(featureForm.getSourceAttrXpathList());
        try {
            Map<String, Integer> map = queryService.getRecordPageNo(tableId, featureForm.getTabId(), columnXpath,
                    columnValue);
            operResult.setReturnObj(map);
        } catch (QatOperException e) {
            operResult.setResultType(OperResultType.OPER_NOK);
            operResult.addError(1107525797);
            logger.error("query RecordPageNo error", e);
        }
        return operResult;
    }

    /**
     * 设置customColumnSkipMgr
     * 
     * @param customColumnSkipMgr customColumnSkipMgr
     */
    public void setCustomColumnSkipMgr(CustomColumnSkipMgr customColumnSkipMgr) {
        this.customColumnSkipMgr = customColumnSkipMgr;
    }

    /**
     * 设置queryService
     * @param queryService queryService
     */
    public void setQueryService(QueryService queryService) {
        this.queryService = queryService;
    }
    
    /**
     * 设置moTypeInfoMgr
     * 
     * @param moTypeInfoMgr moTypeInfoMgr
     */
    public void setMoTypeInfoMgr(MOTypeInfoMgr moTypeInfoMgr) {
        this.moTypeInfoMgr = moTypeInfoMgr;
    }

}
