/*
 * Reads the name and description of DS map entries from a device and returns them as QosDsMapBase
 * objects. composeDsMapBaseQueryMo builds one query MO, and queryDsMapBaseInfo sends it in a
 * one-element list through the get executor in the LR domain. parseDsMapBaseInfo then reads the
 * same two xpaths from each returned MO. All four collaborators are injected through setters and
 * must be set before the first query. A failure while building the MO or running the query gives a
 * new result marked OPER_NOK, not an exception.
 */
package com.huawei.trans.ptn.vmtcustom.qos.ds.impl;

import com.huawei.trans.ptn.vmtcustom.qos.ds.domain.QosDsMapBase;
import com.huawei.trans.ptn.vmtcustom.qos.ds.factory.DsMapBaseInfoQueryFactory;
import com.huawei.vmf.common.schemaprocessor.infomodel.DomainLayerType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.log.RunLogger;
import com.huawei.vmf.qat.common.rsp.OperErrorInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.common.xpath.XpathManager;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.infomgr.SchemaInfoMgr;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;
import com.huawei.vmf.qat.service.support.GetExecutor;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

/**
 * qos相关功能类
 * 
 * 类名称:DsMapBaseInfoQueryImpl
 */
public class DsMapBaseInfoQueryImpl implements DsMapBaseInfoQueryFactory {
    /**
     * One shared run logger for all instances; failures are logged here and not rethrown.
     */
    private static final Logger LOGGER = RunLogger.getRunLogger();
    /**
     * None of these collaborators is checked for null. One left unset fails with a
     * NullPointerException the first time composeDsMapBaseQueryMo or queryDsMapBaseInfo uses it.
     */
    private GetExecutor getExecutor;

    private GUIType guiType;

    private MOXMLBuilder moXMLBuilder;

    private SchemaInfoMgr schemaInfoMgr;

    /**
     * Runs three steps in order: compose the query MO, run the batch get, then parse the returned
     * MOs. Either of the first two steps can end the call early with OPER_NOK.
     */
    @Override
    public OperResult<List<QosDsMapBase>, Void> queryDsMapBaseInfo(DeviceForm deviceForm, FeatureForm featureForm) {
        LightMO dsMapBaseQueryMO = null;
        try {
            dsMapBaseQueryMO = this.composeDsMapBaseQueryMo(deviceForm);
        } catch (QatOperException ex) {
            LOGGER.error("Get deviceForm error. deviceForm=" + deviceForm, ex);
            OperResult<List<QosDsMapBase>, Void> operResult = new OperResult<List<QosDsMapBase>, Void>();
            operResult.setResultType(OperResultType.OPER_NOK);
            return operResult;
        }
        List<LightMO> queryMOList = new ArrayList<LightMO>();
        queryMOList.add(dsMapBaseQueryMO);
        // 批量查询接口使用getinterface的参数，包括了设备信息、特性信息
        featureForm.setDomain(DomainLayerType.LR);
        OperResult<List<LightMO>, String> operResult =
            this.getExecutor.batchCommitGet(JSONRPCContextHolder.getBrowserId(), deviceForm, featureForm,
                queryMOList);
        // Only the code of the first error is logged. The caller gets a fresh OPER_NOK result that
        // carries none of the executor's errors.
        if (!operResult.getResultType().equals(OperResultType.OPER_OK)) {
            QatOperException ex =
                new QatOperException(((OperErrorInfo) operResult.getErrors().get(0)).getErrorCode(),
                    "Query DsBaseMap error.");
            LOGGER.error("Query DsBaseMap error. errorcode=" + ex.getErrorCode(), ex);
            OperResult<List<QosDsMapBase>, Void> operResults = new OperResult<List<QosDsMapBase>, Void>();
            operResults.setResultType(OperResultType.OPER_NOK);
            return operResults;
        }
        // The list built by parseDsMapBaseInfo is wrapped as the return object; an empty response
        // gives an empty list, not a failure.
        return new OperResult<List<QosDsMapBase>, Void>(this.parseDsMapBaseInfo(operResult.getReturnObj()));
    }

    /**
     * 
     * <构造Get接口请求消息体>
     * 
     * @param deviceForm
     * @return object
     */
    public LightMO composeDsMapBaseQueryMo(DeviceForm deviceForm) throws QatOperException {
        // Device type and version come from the device form, and the same pair selects every xpath
        // used in this method.
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, "ifm");
        // 特性接口路径
        String xpath =
            XpathManager.INSTANCE.getPnpXpath(schemaId.getDeviceType(), schemaId.getDeviceVersion(), "qos_ds");

        // 配置项查询主对象
        MOType dsMapBaseMoType =
            this.schemaInfoMgr.getMOType(schemaId,
                    new DevInstanceLayerInfo(deviceForm, DomainLayerType.LR),
                    xpath, this.guiType);

        // The checked exception is caught in queryDsMapBaseInfo and turned into an OPER_NOK
        // result.
        if (null == dsMapBaseMoType) {
            throw new QatOperException("dsMapBaseMoType is null.");
        }
        // 创建查询对象
        LightMO moDsMapDel = this.moXMLBuilder.createMO(dsMapBaseMoType);

        String nameXpath =
            XpathManager.INSTANCE.getPnpXpath(schemaId.getDeviceType(), schemaId.getDeviceVersion(), "qos_dsname");
        // Name and description are added with empty values. parseDsMapBaseInfo later reads these
        // same two xpaths from the MOs the device returns.
        moDsMapDel.setAttributeValue(nameXpath, "");

        String descrXpath =
            XpathManager.INSTANCE.getPnpXpath(schemaId.getDeviceType(), schemaId.getDeviceVersion(), "qos_dsdescr");
        moDsMapDel.setAttributeValue(descrXpath, "");

        return moDsMapDel;
    }

    /**
     * 
     * <分析查询响应> 
     * 
     * @param dsMapBaseMos
     * @return List<QosDsMapBase>
     */
    public List<QosDsMapBase> parseDsMapBaseInfo(List<LightMO> dsMapBaseMos) {
        // An empty or absent response becomes a new empty list, so callers never get null from
        // this method.
        if (CommonUtil.isEmpty(dsMapBaseMos)) {
            return new ArrayList<QosDsMapBase>();
        }

        String dsName = null;
        String dsDescr = null;
        QosDsMapBase dsMapBase = null;
        // Capacity matches the input, since exactly one QosDsMapBase is produced per returned MO.
        List<QosDsMapBase> lstReturn = new ArrayList<QosDsMapBase>(dsMapBaseMos.size());
        for (LightMO dsMapBaseMo : dsMapBaseMos) {
            dsMapBase = new QosDsMapBase();
            MOType motype = dsMapBaseMo.getMOType();
            // Xpaths are resolved from each returned MO's own schema rather than from a device
            // form. Every MO is therefore read with the type and version it carries.
            SchemaId schemaId = motype.getSchema().getSchemaId();

            dsName =
                dsMapBaseMo.getAttributeValue(XpathManager.INSTANCE.getPnpXpath(schemaId.getDeviceType(),
                    schemaId.getDeviceVersion(), "qos_dsname"));
            dsDescr =
                dsMapBaseMo.getAttributeValue(XpathManager.INSTANCE.getPnpXpath(schemaId.getDeviceType(),
                    schemaId.getDeviceVersion(), "qos_dsdescr"));

            // Output order follows the response order; values are copied as returned, with no
            // trimming or defaulting.
            dsMapBase.setDsname(dsName);
            dsMapBase.setDsdescr(dsDescr);
            lstReturn.add(dsMapBase);
        }
        return lstReturn;
    }

    /**
     * 
     * @return 返回 getExecutor
     */
    public GetExecutor getGetExecutor() {
        return getExecutor;
    }

    /**
     * 
     * @param getExecutor 对getExecutor进行赋值
     */
    public void setGetExecutor(GetExecutor getExecutor) {
        this.getExecutor = getExecutor;
    }

    /**
     * 
     * @return 返回 guiType
     */
    public GUIType getGuiType() {
        return guiType;
    }

    /**
     * 
     * @param guiType 对guiType进行赋值
     */
    public void setGuiType(GUIType guiType) {
        this.guiType = guiType;
    }

    /**
     * 
     * @return 返回 moXMLBuilder
     */
    public MOXMLBuilder getMoXMLBuilder() {
        return moXMLBuilder;
    }

    /**
     * 
     * @param moXMLBuilder 对moXMLBuilder进行赋值
     */
    public void setMoXMLBuilder(MOXMLBuilder moXMLBuilder) {
        this.moXMLBuilder = moXMLBuilder;
    }

    /**
     * 
     * @return 返回 schemaInfoMgr
     */
    public SchemaInfoMgr getSchemaInfoMgr() {
        return schemaInfoMgr;
    }

    /**
     * 
     * @param schemaInfoMgr 对schemaInfoMgr进行赋值
     */
    public void setSchemaInfoMgr(SchemaInfoMgr schemaInfoMgr) {
        this.schemaInfoMgr = schemaInfoMgr;
    }

}
