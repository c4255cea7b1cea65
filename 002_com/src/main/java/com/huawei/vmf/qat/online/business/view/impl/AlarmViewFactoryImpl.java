/*
 * Reads the current LR alarm counts of a device and sorts them by severity. The query object is
 * built from the "fm" schema of the device: an XPath for the alarm-status node is looked up, its
 * MOType is resolved through SchemaInfoMgr, and a query MO with all attributes is composed from
 * it. GetExecutor sends this as an ALARM-session batch get. Each returned MO's level and count
 * leaves are then mapped into an AlarmCounts. Each failure path returns OPER_NOK with an empty
 * AlarmCounts.
 */
package com.huawei.vmf.qat.online.business.view.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.DomainLayerType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.common.xpath.XpathManager;
import com.huawei.vmf.qat.devicemgr.devinfo.SessionType;
import com.huawei.vmf.qat.online.business.view.AlarmViewFactory;
import com.huawei.vmf.qat.online.domain.AlarmCounts;
import com.huawei.vmf.qat.online.domain.AlarmLevel;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.infomgr.SchemaInfoMgr;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;
import com.huawei.vmf.qat.service.support.GetExecutor;
import com.huawei.vmf.qat.service.support.RequestDataFactory;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *<p>Title: SmartActivate Project</p>
 *<p>Description: 当前告警信息接口的Factory类</p>
*/
public class AlarmViewFactoryImpl implements AlarmViewFactory {
    
    /**
     * 记录告警count的叶子节点名称
     */
    private static final String ALARM_COUNT = "fm_count";
    
    /**
     * 包含记录告警级别的叶子节点名称
     */
    private static final String ALARM_STA = "fm_alarmSta";
    
    /**
     * 包含记录告警级别的叶子节点名称
     */
    private static final String ALARM_LEVEL = "fm_level";
    
    /**
     * fm特性名称
     */
    private static final String FM_FEATURE_NAME = "fm";
    
    /**
     * LOGGER
     */
    private static final Logger logger = LoggerFactory.getLogger(AlarmViewFactoryImpl.class);
    
    /**
     * 资管管理类
     */
    private SchemaInfoMgr schemaInfoMgr;
    
    /**
     * 请求数据工厂
     */
    private RequestDataFactory requestDataFactory;
    
    /**
     * 发送get请求类
     */
    private GetExecutor getExecutor;
    
    /**
     * AxisMgr切面类型
     */
    private GUIType guiType;
    
    /**
     * Failures are reported through the result type and are not thrown. On the error paths the
     * return object is a default AlarmCounts, so callers always get a non-null count holder.
     */
    @Override
    public OperResult<AlarmCounts, Void> queryAlarmCounts(DeviceForm deviceForm) {
        LightMO alarmCountQueryMO = null;
        try {
            alarmCountQueryMO = composeAlarmCountQueryMo(deviceForm);
        }
        catch (QatOperException e) {
            // A missing MOType, or any other QatOperException while building the query, ends the
            // call here before a request is sent.
            logger.error("Get deviceForm error. deviceForm=" + deviceForm, e);
            OperResult<AlarmCounts, Void> operResult = new OperResult<AlarmCounts, Void>(new AlarmCounts());
            operResult.setResultType(OperResultType.OPER_NOK);
            return operResult;
        }
        
        List<LightMO> queryMOList = new ArrayList<LightMO>();
        queryMOList.add(alarmCountQueryMO);
        
        FeatureForm featureForm = new FeatureForm();
        // 目前的实现都是查询LR当前告警，所以直接设置为LR
        featureForm.setDomain(DomainLayerType.LR);
        
        // The batch holds this single query MO, but the device may answer with several MOs, one
        // per alarm level.
        OperResult<List<LightMO>, String> operResult = getExecutor.batchCommitGet(
                JSONRPCContextHolder.getHttpSessionId(), deviceForm, featureForm, queryMOList, SessionType.ALARM);

        if (!operResult.getResultType().equals(OperResultType.OPER_OK)) {
            // The code assumes a non-OK result carries at least one error. The exception is only
            // built so its code can be logged and is never thrown.
            QatOperException ex = new QatOperException(operResult.getErrors().get(0).getErrorCode(),
                    "Query Alarm error.");
            logger.error("Query Alarm error. errorcode=" + ex.getErrorCode(), ex);
            OperResult<AlarmCounts, Void> operResults = new OperResult<AlarmCounts, Void>(
                    new AlarmCounts());
            operResults.setResultType(OperResultType.OPER_NOK);
            return operResults;
        }

        // A successful get wraps the parsed counts with the default result type of the OperResult
        // constructor.
        return new OperResult<AlarmCounts, Void>(parseAlarmCounts(operResult.getReturnObj()));
    }
    
    /**
     * Resolves the schema for the "fm" feature on this device, then locates the alarm-status node
     * by XPath for that device type and version. guiType takes part in the MOType lookup, so it
     * must be injected first.
     */
    private LightMO composeAlarmCountQueryMo(DeviceForm deviceForm)
            throws QatOperException {
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, FM_FEATURE_NAME);
        String xpath = XpathManager.INSTANCE.getPnpXpath(schemaId.getDeviceType(),
                schemaId.getDeviceVersion(), ALARM_STA);

        MOType alarmCountMoType = schemaInfoMgr.getMOType(schemaId,
                new DevInstanceLayerInfo(deviceForm, DomainLayerType.LR), xpath, guiType);
        if (null == alarmCountMoType) {
            throw new QatOperException("alarmCountMoType is null.");
        }
        // The composed MO requests every attribute of the type, which includes both the level and
        // count leaves read later.
        return requestDataFactory.composeAllAttributesMO(alarmCountMoType);
    }
    
    /**
     * Maps each returned MO to a severity by its level leaf. For example, MOs with levels matching
     * CRITICAL and MINOR, counts "3" and "5", give critical "3", minor "5", and null for major and
     * warning.
     */
    private AlarmCounts parseAlarmCounts(List<LightMO> alarmCountMos) {
        // A null or empty reply yields a default AlarmCounts, the same as a failed query.
        if(CommonUtil.isEmpty(alarmCountMos)) {
            return new AlarmCounts();
        }
        String criticalAlarmCount = null;
        String majorAlarmCount = null;
        String minorAlarmCount = null;
        String warningAlarmCount = null;
        String tmpAlarmLevel = null;
        String tmpAlarmCount = null;
        SchemaId schemaId;
        MOType motype;
        for (LightMO alarmCountMo : alarmCountMos) {
            motype = alarmCountMo.getMOType();
            // The level and count XPaths are rebuilt from each MO's own schema, so the device type
            // and version in the reply are what count.
            schemaId = motype.getSchema().getSchemaId();
            tmpAlarmLevel = alarmCountMo.getAttributeValue(XpathManager.INSTANCE.getPnpXpath(schemaId
                    .getDeviceType(), schemaId.getDeviceVersion(), ALARM_LEVEL));
            tmpAlarmCount = alarmCountMo.getAttributeValue(XpathManager.INSTANCE.getPnpXpath(schemaId
                    .getDeviceType(), schemaId.getDeviceVersion(), ALARM_COUNT));
            // Only the four known descriptions are recognized; any other level value, or a missing
            // one, is skipped. If two MOs carry the same level, the later one wins.
            if (AlarmLevel.CRITICAL.getDescription().equals(tmpAlarmLevel)) {
                criticalAlarmCount = tmpAlarmCount;
            }
            else if (AlarmLevel.MAJOR.getDescription().equals(tmpAlarmLevel)) {
                majorAlarmCount = tmpAlarmCount;
            }
            else if (AlarmLevel.MINOR.getDescription().equals(tmpAlarmLevel)) {
                minorAlarmCount = tmpAlarmCount;
            }
            else if (AlarmLevel.WARNING.getDescription().equals(tmpAlarmLevel)) {
                warningAlarmCount = tmpAlarmCount;
            }
        }
        // Counts stay as the raw strings from the device, and severities that were never seen are
        // passed as null.
        return new AlarmCounts(criticalAlarmCount, majorAlarmCount, minorAlarmCount, warningAlarmCount);
    }

    public void setGetExecutor(GetExecutor getExecutor) {
        this.getExecutor = getExecutor;
    }
    

    /**
     * Passed to SchemaInfoMgr when the alarm MOType is resolved.
     */
    public void setGuiType(GUIType guiType) {
        this.guiType = guiType;
    }
    

    public void setRequestDataFactory(RequestDataFactory requestDataFactory) {
        this.requestDataFactory = requestDataFactory;
    }
    

    public void setSchemaInfoMgr(SchemaInfoMgr schemaInfoMgr) {
        this.schemaInfoMgr = schemaInfoMgr;
    }
    
}
