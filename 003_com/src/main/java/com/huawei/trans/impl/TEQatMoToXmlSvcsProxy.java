/*
 * Implements TEIQatMoToXmlSvcsProxy by forwarding each call unchanged to one of seven injected
 * collaborator fields and returning that collaborator's result as is. Reads go to one of two
 * GetExecutor instances, chosen by whether the method name mentions children. Commits go to the
 * CommitExecutor, schema lookups to SchemaInfoMgr, single actions to NetconfActionService, batch
 * commands to BatchProcessor, and MO creation to MOXMLBuilder. The class adds no checks, so each
 * setter must run before any method that uses its collaborator, or that call throws a
 * NullPointerException.
 */
package com.huawei.trans.impl;

import com.huawei.trans.inf.TEIQatMoToXmlSvcsProxy;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.common.schemaprocessor.infomodel.Type;
import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.config.BatchProcessor;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.datatable.DataTableModel;
import com.huawei.vmf.qat.service.domain.enumeration.NetConfOperType;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureOperInfo;
import com.huawei.vmf.qat.service.infomgr.SchemaInfoMgr;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;
import com.huawei.vmf.qat.service.support.CommitExecutor;
import com.huawei.vmf.qat.service.support.GetExecutor;
import com.huawei.vmf.qat.service.support.netconfaction.NetconfActionService;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;

import java.util.List;

public class TEQatMoToXmlSvcsProxy implements TEIQatMoToXmlSvcsProxy
{
    /**
     * Public, unlike the other collaborators, so it can be replaced directly as well as through
     * setMoXMLBuilder. createMO reads whichever value is current at call time.
     */
    public MOXMLBuilder moXMLBuilder;

    private GetExecutor getExecutor;

    /**
     * Same GetExecutor type as getExecutor but a separate field. The WithChild methods use this
     * one and the plain get methods use getExecutor, so each can be given its own instance.
     */
    private GetExecutor getExecutorWithChildren;

    /**
     * Used only by batchCommit.
     */
    private CommitExecutor setExecutor;

    private SchemaInfoMgr schemaInfoMgr;

    private NetconfActionService actionSender;

    private BatchProcessor batchActionSender;

    @Override
    public LightMO createMO(final Type type)
    {
        return moXMLBuilder.createMO(type);
    }

    @Override
    public OperResult<List<LightMO>, String> batchCommitGet(final String httpSessionId, final DeviceForm deviceForm,
        final FeatureForm featureForm, final List<LightMO> queryMos)
    {
        // The whole queryMos list goes to the executor in one call, and the OperResult comes back
        // without being inspected here.
        return getExecutor.batchCommitGet(httpSessionId, deviceForm, featureForm, queryMos);
    }

    @Override
    public OperResult<List<LightMO>, String> commitGetWithChild(final String httpSessionId,
        final DeviceForm deviceForm, final FeatureForm featureForm, final LightMO queryMo)
    {
        // Returns a list even for a single queryMo, matching the executor's commitGet signature.
        return getExecutorWithChildren.commitGet(httpSessionId, deviceForm, featureForm, queryMo);
    }

    @Override
    public OperResult<List<LightMO>, String> batchCommitGetWithChild(final String httpSessionId,
        final DeviceForm deviceForm, final FeatureForm featureForm, final List<LightMO> queryMos)
    {
        return getExecutorWithChildren.batchCommitGet(httpSessionId, deviceForm, featureForm, queryMos);
    }

    @Override
    public OperResult<List<LightMO>, String> commitGet(final String httpSessionId, final DeviceForm deviceForm,
        final FeatureForm featureForm, final LightMO queryMo)
    {
        return getExecutor.commitGet(httpSessionId, deviceForm, featureForm, queryMo);
    }

    @Override
    public MOType getMOType(final SchemaId schemaId, final DevInstanceLayerInfo nodeInstanceLayer, final String xpath,
        final GUIType guiType)
    {
        // Passes the schema id, layer info, xpath and GUI type through in the same order, with no
        // caching in this class.
        return schemaInfoMgr.getMOType(schemaId, nodeInstanceLayer, xpath, guiType);
    }

    @Override
    public OperResult<DataTableModel, ErrorTypeInfo> batchCommit(final String httpSessionId,
        final DeviceForm deviceForm, final FeatureForm featureForm, final List<LightMO> moLst)
    {
        // The only commit path here. Errors come back typed as ErrorTypeInfo rather than the
        // String used by the get methods.
        return setExecutor.batchCommit(httpSessionId, deviceForm, featureForm, moLst);
    }

    @Override
    public OperResult<String, String> sendActionXmlCmd(final String httpSessionId, final DeviceForm deviceForm,
        final FeatureForm featureForm, final LightMO lightMo, final Type action, final long cmdCode,
        final boolean isWriteLog)
    {
        // cmdCode and isWriteLog are passed through untouched; this class does not act on them.
        return actionSender.sendActionXmlCmd(httpSessionId, deviceForm, featureForm, lightMo, action, cmdCode,
            isWriteLog);
    }

    @Override
    public OperResult<String, String> sendBatchXmlCmdForTrans(final NetConfOperType netConfOperType,
        final FeatureOperInfo featureOperInfo, final List<LightMO> lightMos, final long cmdCode,
        final int errCode, final DeviceForm deviceForm, final FeatureForm featureForm)
    {
        // The device and feature forms come last in this signature, and they are handed on to
        // BatchProcessor in that same order.
        return batchActionSender.sendBatchXmlCmdForTrans(netConfOperType, featureOperInfo, lightMos, cmdCode,
            errCode, deviceForm, featureForm);
    }

    /**
     * @param xmlBuilder 要设置的 moXMLBuilder
     */
    public void setMoXMLBuilder(final MOXMLBuilder xmlBuilder)
    {
        // Plain assignment with no null check, so passing null makes the next createMO call fail.
        moXMLBuilder = xmlBuilder;
    }

    /**
     * @param getExecutor 要设置的 getExecutor
     */
    public void setGetExecutor(final GetExecutor getExecutor)
    {
        this.getExecutor = getExecutor;
    }

    /**
     * @param getExecutorWithChildren 要设置的 getExecutorWithChildren
     */
    public void setGetExecutorWithChildren(GetExecutor getExecutorWithChildren)
    {
        this.getExecutorWithChildren = getExecutorWithChildren;
    }

    /**
     * @param setExecutor 要设置的 setExecutor
     */
    public void setSetExecutor(final CommitExecutor setExecutor)
    {
        this.setExecutor = setExecutor;
    }

    /**
     * @param schemaInfoMgr 要设置的 schemaInfoMgr
     */
    public void setSchemaInfoMgr(final SchemaInfoMgr schemaInfoMgr)
    {
        this.schemaInfoMgr = schemaInfoMgr;
    }

    /**
     * @param actionSender 要设置的 actionSender
     */
    public void setActionSender(NetconfActionService actionSender)
    {
        this.actionSender = actionSender;
    }

    /**
     * @param batchActionSender 要设置的 batchActionSender
     */
    public void setBatchActionSender(final BatchProcessor batchActionSender)
    {
        // Only sendBatchXmlCmdForTrans depends on this collaborator.
        this.batchActionSender = batchActionSender;
    }

}
