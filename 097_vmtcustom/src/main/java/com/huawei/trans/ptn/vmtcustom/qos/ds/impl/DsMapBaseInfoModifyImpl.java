/*
 * Updates the name-keyed description of DS map base records on a device by building one
 * merge-marked managed object per record and committing them together. modifyDsMapBaseInfo calls
 * composeDsMapBaseModifyMo, which looks up the schema, object type and attribute paths for the
 * device and fills in name and description. If that lookup throws, the method returns a bare
 * not-OK result and no commit happens. Otherwise the objects go to the injected CommitExecutor
 * under the LR domain, and the executor's result is returned whether it succeeded or not. The
 * setters must supply the executor, builder and schema manager before any call.
 */
package com.huawei.trans.ptn.vmtcustom.qos.ds.impl;

import com.huawei.trans.ptn.vmtcustom.qos.ds.domain.QosDsMapBase;
import com.huawei.trans.ptn.vmtcustom.qos.ds.factory.DsMapBaseInfoModifyFactory;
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
 * Description: modifies ds map base info on the device
 */
public class DsMapBaseInfoModifyImpl implements DsMapBaseInfoModifyFactory {

    // 运行日志操作对象
    private static final Logger LOGGER = RunLogger.getRunLogger();

    // 操作日志工具类
    protected OperLoggerWritter operLoggerWritter;

    // 获取数据处理类
    private GetExecutor getExecutor;

    // 下发数据处理类
    private CommitExecutor setExecutor;

    /**
     * Handed to the schema manager while the object type is resolved.
     */
    private GUIType guiType;

    /**
     * Produces a blank managed object from the resolved type for each record.
     */
    private MOXMLBuilder moXMLBuilder;

    /**
     * Maps the schema id, LR layer info and xpath to the object type; a null answer fails the
     * whole compose step.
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

    /****
     * modify ds map base info
     * @param lstModify ds map base list
     * @return modify result
     */
    @Override
    public OperResult<DataTableModel, ErrorTypeInfo> modifyDsMapBaseInfo(DeviceForm deviceForm,
            List<QosDsMapBase> lstModify) {
        // Initialized to null only to satisfy definite assignment; the catch path returns before
        // the commit can see it.
        List<LightMO> lstModifyMo=null;
        try
        {
            lstModifyMo = composeDsMapBaseModifyMo(deviceForm, lstModify);
        }
        catch (QatOperException e)
        {
            LOGGER.error("composeDsMapBaseModifyMo error. deviceForm=" + deviceForm, e);
            // Holds only the OPER_NOK type. No errors are added, so the caller gets no error code
            // for a compose failure.
            OperResult<DataTableModel, ErrorTypeInfo> tmpOperResult = new OperResult<DataTableModel, ErrorTypeInfo>();
            tmpOperResult.setResultType(OperResultType.OPER_NOK);
            return tmpOperResult;
        }
        // The commit runs in the LR domain layer, matching the layer info used when the object
        // type was found.
        FeatureForm featureForm = new FeatureForm();
        featureForm.setDomain(DomainLayerType.LR);
        // 增删改下发
        OperResult<DataTableModel, ErrorTypeInfo> operResult = setExecutor.batchCommit(
                JSONRPCContextHolder.getBrowserId(), deviceForm, featureForm, lstModifyMo);
        // 下发失败,记录错误日志
        if (!operResult.getResultType().equals(OperResultType.OPER_OK))
        {
            // Wraps the first error code in an exception only so the log line carries both the
            // code and a stack trace; the exception is never thrown, and the failed result is
            // still returned.
            QatOperException exInfo = new QatOperException(operResult.getErrors().get(0).getErrorCode(),
                    "Modify qos dsbase info error.");
            LOGGER.error("Modify qos dsbase error. errorcode=" + exInfo.getErrorCode(), exInfo);
        }
        return operResult;
    }


    /**
     * compose modify dsbaseinfo mo
     *
     * @param lstModify Qos DsMap BaseInfo List
     * @return mo List
     * @throws QatOperException
     */
    private List<LightMO> composeDsMapBaseModifyMo(DeviceForm deviceForm, List<QosDsMapBase> lstModify)
            throws QatOperException {
        // Sized to the input list. Passing an empty list still leads to a batchCommit with no
        // objects, and passing null fails here with NullPointerException.
        List<LightMO> lstModifyMo = new ArrayList<LightMO>(lstModify.size());
        for (QosDsMapBase oDsMapModify : lstModify)
        {
            // create dsMapModifyMo
            SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, "ifm");
            // Looked up on each iteration with the same device, so every record maps to the same
            // object type and paths.
            String xpath = XpathManager.INSTANCE.getPnpXpath(schemaId.getDeviceType(), schemaId.getDeviceVersion(),
                    "qos_ds");
            MOType dsMapBaseMoType = schemaInfoMgr.getMOType(schemaId, new DevInstanceLayerInfo(deviceForm,
                    DomainLayerType.LR), xpath, guiType);
            // Throwing here drops the entire batch, including objects already built for earlier
            // records.
            if (null == dsMapBaseMoType)
            {
                throw new QatOperException("dsMapBaseMoType is null.");
            }
            // create Mo
            LightMO oDsMapModifyMo = moXMLBuilder.createMO(dsMapBaseMoType);

            String namexpath = XpathManager.INSTANCE.getPnpXpath(schemaId.getDeviceType(), schemaId.getDeviceVersion(),
                    "qos_dsname");
            // The name identifies which existing entry the merge applies to.
            oDsMapModifyMo.setAttributeValue(namexpath, oDsMapModify.getDsname());

            String descrxpath = XpathManager.INSTANCE.getPnpXpath(schemaId.getDeviceType(), schemaId.getDeviceVersion(),
                    "qos_dsdescr");
            // The description is the only value being changed. It is copied as returned by
            // getDsdescr, so an empty or null description is passed through unchanged.
            oDsMapModifyMo.setAttributeValue(descrxpath, oDsMapModify.getDsdescr());

            // The merge operation updates the named entry in place. For example, three records
            // give three objects, each with its name, its description and operation "merge", sent
            // in one commit.
            oDsMapModifyMo.setPropertyValue("operation","merge");
            lstModifyMo.add(oDsMapModifyMo);
        }
        return lstModifyMo;
    }


    public void setOperLoggerWritter(OperLoggerWritter operLoggerWritter) {
        this.operLoggerWritter = operLoggerWritter;
    }

    public void setGetExecutor(GetExecutor getExecutor) {
        this.getExecutor = getExecutor;
    }

    public void setSetExecutor(CommitExecutor setExecutor) {
        // This executor performs the batch commit in modifyDsMapBaseInfo, so it has to be set
        // before that method is called.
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
