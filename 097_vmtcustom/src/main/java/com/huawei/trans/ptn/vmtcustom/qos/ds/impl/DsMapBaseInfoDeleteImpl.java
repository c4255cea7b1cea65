/*
 * Turns a list of DS map base records into delete-marked managed objects and sends them to the
 * device in one batch commit. deleteDsMapBaseInfo first builds the object list through
 * composeDsMapBaseDeleteMo, which resolves the schema, the object type and the name path for the
 * device. If that step throws, a not-OK result is returned and nothing is committed. Otherwise the
 * list goes to the injected CommitExecutor under the LR domain, and the executor's result is
 * returned as is. The collaborators arrive through setters and must be set before the first call.
 */
package com.huawei.trans.ptn.vmtcustom.qos.ds.impl;

import com.huawei.trans.ptn.vmtcustom.qos.ds.domain.QosDsMapBase;
import com.huawei.trans.ptn.vmtcustom.qos.ds.factory.DsMapBaseInfoDeleteFactory;
import com.huawei.vmf.common.schemaprocessor.infomodel.DomainLayerType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.log.RunLogger;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.common.xpath.XpathManager;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.datatable.DataTableModel;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.infomgr.SchemaInfoMgr;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;
import com.huawei.vmf.qat.service.support.CommitExecutor;
import com.huawei.vmf.qat.service.support.GetExecutor;
import com.huawei.vmf.qat.service.support.OperLoggerWritter;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

/**.
 * Description: deletes ds map base info on the device
 */
public class DsMapBaseInfoDeleteImpl implements DsMapBaseInfoDeleteFactory {

    // 运行日志操作对象
    private static final Logger LOGGER = RunLogger.getRunLogger();

    // 操作日志工具类
    protected OperLoggerWritter operLoggerWritter;

    // 获取数据处理类
    private GetExecutor getExecutor;

    // 下发数据处理类
    private CommitExecutor setExecutor;

    /**
     * Passed to the schema manager when the object type is resolved.
     */
    private GUIType guiType;

    /**
     * Creates an empty managed object from the resolved type, which the loop then fills in.
     */
    private MOXMLBuilder moXMLBuilder;

    /**
     * Resolves the object type from the schema id, the LR layer info and the xpath.
     */
    private SchemaInfoMgr schemaInfoMgr;

    public GetExecutor getGetExecutor() {
        return getExecutor;
    }

    protected OperLoggerWritter getOperLoggerWritter() {
        return operLoggerWritter;
    }

    public GUIType getGuiType() {
        return guiType;
    }

    public MOXMLBuilder getMoXMLBuilder() {
        return moXMLBuilder;
    }

    public SchemaInfoMgr getSchemaInfoMgr() {
        return schemaInfoMgr;
    }

    /**
     * {@inheritDoc}
     *
     * @see com.huawei.trans.ptn.vmtcustom.qos.ds.factory.DsMapBaseInfoDeleteFactory#
     *      deleteDsMapBaseInfo(com.huawei.vmf.qat.service.domain.DeviceForm,
     *      java.util.List)
     */
    @Override
    public OperResult<DataTableModel, ErrorTypeInfo> deleteDsMapBaseInfo(DeviceForm deviceForm, List<QosDsMapBase> lstDel) {
        // Starts as null so the variable is definitely assigned after the try; the catch returns,
        // so the commit never receives null.
        List<LightMO> lstDelMo=null;
        try
        {
            lstDelMo = composeDsMapBaseDeleteMo(deviceForm, lstDel);
        }
        catch (QatOperException e)
        {
            LOGGER.error("composeDsMapBaseDeleteMo error. deviceForm=" + deviceForm, e);
            // This failure result carries only OPER_NOK, with no table model or error entries, so
            // callers cannot read an error code from it.
            OperResult<DataTableModel, ErrorTypeInfo> tmpOperResult = new OperResult<DataTableModel, ErrorTypeInfo>();
            tmpOperResult.setResultType(OperResultType.OPER_NOK);
            return tmpOperResult;
        }
        // A new form whose only setting is the LR domain, the same layer used when the object type
        // was looked up.
        FeatureForm featureForm = new FeatureForm();
        featureForm.setDomain(DomainLayerType.LR);
        // 增删改下发
        OperResult<DataTableModel, ErrorTypeInfo> operResult = setExecutor.batchCommit(
                JSONRPCContextHolder.getBrowserId(), deviceForm, featureForm, lstDelMo);
        // 下发失败
        if (!operResult.getResultType().equals(OperResultType.OPER_OK))
        {
            // Only logs; the failed result still goes back to the caller unchanged.
            LOGGER.error("delete qos ds error. errorcode=" + operResult.getErrors().get(0).getErrorCode());
        }
        return operResult;
    }


    /**
     * compose del ds base mo list
     *
     * @param lstDel ds map base list
     * @return mo list
     * @throws QatOperException
     */
    private List<LightMO> composeDsMapBaseDeleteMo(DeviceForm deviceForm, List<QosDsMapBase> lstDel)
            throws QatOperException {
        // The capacity matches the input. An empty list gives an empty object list, which is still
        // committed, and a null list throws NullPointerException here.
        List<LightMO> lstDelMo = new ArrayList<LightMO>(lstDel.size());
        for (QosDsMapBase oDsMapDel : lstDel)
        {
            // The schema id, xpath and object type are resolved again on each pass, even though
            // the device is the same every time.
            SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, "ifm");
            String xpath = XpathManager.INSTANCE.getPnpXpath(schemaId.getDeviceType(), schemaId.getDeviceVersion(),
                    "qos_ds");
            MOType dsMapBaseMoType = schemaInfoMgr.getMOType(schemaId, new DevInstanceLayerInfo(deviceForm,
                    DomainLayerType.LR), xpath, guiType);
            // A missing type throws and aborts the whole batch, so records already built in
            // earlier passes are not committed either.
            if (null == dsMapBaseMoType)
            {
                throw new QatOperException("dsMapBaseMoType is null.");
            }
            // create Mo
            LightMO oDsMapDelMo = moXMLBuilder.createMO(dsMapBaseMoType);

            String namexpath = XpathManager.INSTANCE.getPnpXpath(schemaId.getDeviceType(), schemaId.getDeviceVersion(),
                    "qos_dsname");
            // The name is the only attribute set, so each entry is identified for deletion by its
            // name alone.
            oDsMapDelMo.setAttributeValue(namexpath, oDsMapDel.getDsname());

            // Marks the object for removal when it is committed. For example, two records give two
            // objects, each holding one name and operation "delete", sent in a single batchCommit.
            oDsMapDelMo.setPropertyValue("operation","delete");
            lstDelMo.add(oDsMapDelMo);
        }
        return lstDelMo;
    }



    public void setOperLoggerWritter(OperLoggerWritter operLoggerWritter) {
        this.operLoggerWritter = operLoggerWritter;
    }

    public void setGetExecutor(GetExecutor getExecutor) {
        this.getExecutor = getExecutor;
    }

    /**
     * The commit executor, object builder and schema manager set here are all used by
     * deleteDsMapBaseInfo, so they must be injected before it runs.
     */
    public void setSetExecutor(CommitExecutor setExecutor) {
        this.setExecutor = setExecutor;
    }

    public void setGuiType(GUIType guiType) {
        this.guiType = guiType;
    }

    public void setMoXMLBuilder(MOXMLBuilder moXMLBuilder) {
        this.moXMLBuilder = moXMLBuilder;
    }

    public void setSchemaInfoMgr(SchemaInfoMgr schemaInfoMgr) {
        this.schemaInfoMgr = schemaInfoMgr;
    }

}
