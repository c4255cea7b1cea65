/*
 * Runs the shared commit flow for configuration edits on a device. A subclass turns the submitted
 * node contents and labels into a commit MO. The flow then checks the user's right for the command
 * code, validates attribute and linkage values, sends the MO through the commit executor,
 * optionally reads it back through overridable hooks, and writes an operation-log entry. A second
 * entry point also writes rows of related MO types that a custom tab shows as appended columns,
 * either one commit per MO or all in one rollback-capable commit. Validation failures end as
 * OPER_NOK: the attempt is logged and invalidSession is called on the current HTTP request. In
 * independence mode a successful single commit forces an incremental DB sync of the device.
 */
package com.huawei.vmf.qat.service.business.config.impl;

import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.schemaprocessor.infomodel.AccessLevel;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeTypeGroup;
import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.qat.autogui.guiservice.DataTblColumn;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.check.HttpReqParaExceptionHandler;
import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.domain.tab.CustomAccessLevel;
import com.huawei.vmf.qat.common.domain.tab.TabAppendColumnInfo;
import com.huawei.vmf.qat.common.domain.tab.TabFilterCondition;
import com.huawei.vmf.qat.common.infomgr.CustomTabMgr;
import com.huawei.vmf.qat.common.infomgr.FineAuthorityInfoMgr;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.rsp.OperErrorInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.devicemgr.devmgr.DeviceMgr;
import com.huawei.vmf.qat.security.util.PlatformCheckRightUtil;
import com.huawei.vmf.qat.service.business.config.ConfigProcessor;
import com.huawei.vmf.qat.service.cache.TableManager;
import com.huawei.vmf.qat.service.domain.Attribute;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.NodeLabel;
import com.huawei.vmf.qat.service.domain.ViewType;
import com.huawei.vmf.qat.service.domain.cache.DataPage;
import com.huawei.vmf.qat.service.domain.cache.MOData;
import com.huawei.vmf.qat.service.domain.cache.MultiMOData;
import com.huawei.vmf.qat.service.domain.cache.PageInfo;
import com.huawei.vmf.qat.service.domain.cache.TableId;
import com.huawei.vmf.qat.service.domain.datatable.DataTableModel;
import com.huawei.vmf.qat.service.domain.enumeration.LRVRType;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.infomgr.SchemaInfoMgr;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;
import com.huawei.vmf.qat.service.support.CommitExecutor;
import com.huawei.vmf.qat.service.support.DataTableModelFactory;
import com.huawei.vmf.qat.service.support.GetExecutor;
import com.huawei.vmf.qat.service.support.OperLoggerWritter;
import com.huawei.vmf.qat.service.support.PubtypeCustomTypeFactory;
import com.huawei.vmf.qat.service.support.QueryService;
import com.huawei.vmf.qat.service.support.RequestDataFactory;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractConfigProcessor implements ConfigProcessor
{

    private static final Logger logger = LoggerFactory.getLogger(AbstractConfigProcessor.class);

    /**
     * Sends commit MOs to the device: commit is used for single MOs, commitWithRollBack for a main
     * MO together with its related MOs.
     */
    private CommitExecutor commitExecutor;

    /**
     * May be null: findRelatedTableInfo then finds no related tables and isSupportRollback reports
     * false, so related-table commits fall back to the main MO alone.
     */
    private CustomTabMgr customTabMgr;

    private DataTableModelFactory dataTableModelFactory;

    /**
     * May be null: the forced incremental DB sync after a successful commit is skipped in that
     * case.
     */
    private DeviceMgr deviceMgr;

    private GetExecutor getExecutor;

    /**
     * Passed to the full-query check and to the MO type lookup; when it is CREATE,
     * needProcessRelatedInfo filters related tables by their create rights.
     */
    private GUIType guiType;

    private OperLoggerWritter operLoggerWritter;

    private PubtypeCustomTypeFactory pubtypeCustomTypeFactory;

    /**
     * Decides per schema, xpath and GUI type whether a committed feature is refreshed by a full
     * table query instead of a per-record read.
     */
    private QueryService queryService;

    /**
     * Validates attribute values and linkage values of commit MOs; the callers read the outcome
     * from the result type of the OperResult they pass in.
     */
    private RequestDataFactory requestDataFactory;

    private SchemaInfoMgr schemaInfoMgr;

    private TableManager tableManager;

    private FineAuthorityInfoMgr fineAuthorityInfoMgr;

    /**
     * Column xpaths of the RSA and DSA peer key codes. When a submitted column matches one of
     * them, commitConfigWithRelatedTable rewrites SSH2 public key text in the node attributes
     * before anything is built.
     */
    private final static List<String> SPECIAL_PEERKEYS = Arrays.asList("/rsa/rsaPeerKeys/rsaPeerKey/keyCode",
            "/dsa/dsaPeerKeys/dsaPeerKey/keyCode");

    /**
     * Delegates with a null column list, so the query and fill hooks receive no columns.
     */
    @Override
    public OperResult<DataTableModel, ErrorTypeInfo> commitConfig(DeviceForm deviceForm, FeatureForm featureForm,
            FrameForm frameForm, String indexInCacheTable, List<NodeContent> nodes, List<NodeLabel> nodeLabels,
            List<NodeContent> ancestorNodes)
    {
        return commitConfig(deviceForm, featureForm, frameForm, indexInCacheTable, nodes, nodeLabels, ancestorNodes,
                null);

    }

    /**
     * Single-MO commit path, final so that subclasses change only the hooks. Its order is: right
     * check, MO build, attribute check, linkage check, commit, read-back or full-query flag,
     * operation log, incremental sync.
     */
    @Override
    public final OperResult<DataTableModel, ErrorTypeInfo> commitConfig(DeviceForm deviceForm, FeatureForm featureForm,
            FrameForm frameForm, String indexInCacheTable, List<NodeContent> nodes, List<NodeLabel> nodeLabels,
            List<NodeContent> ancestorNodes, List<DataTblColumn> columns)
    {
        // The command code comes from the feature xpath and is reused for the right check and for
        // the operation-log entry at the end.
        long cmdCode = preCheckRight(deviceForm, featureForm);

        OperResult<DataTableModel, ErrorTypeInfo> operResult = new OperResult<DataTableModel, ErrorTypeInfo>();
        // All later steps use this domain-specific device form, not the form that was passed in.
        DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm, featureForm.getDomain());
        LightMO commitMo = null;
        LightMO queryMo = null;
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(domainDeviceForm, featureForm);
        try
        {
            commitMo = constructCommitMO(domainDeviceForm, featureForm, featureForm.getXpath(), schemaId,
                    domainDeviceForm.getType(), nodes, nodeLabels, ancestorNodes);
            // A null commit MO means there is nothing to send. verifyMO then sets OPER_OK and the
            // method returns without committing, logging or syncing.
            if (verifyMO(operResult, commitMo))
            {
                return operResult;
            }

            // Linkage values are checked only when the attribute check left the result OPER_OK.
            // The cached table row named by indexInCacheTable gives the context for that check.
            if (OperResultType.OPER_OK == operResult.getResultType())
            {
                TableId tableId = getTableId(domainDeviceForm, featureForm, frameForm);
                requestDataFactory.verifyMOLinkageValue(operResult, domainDeviceForm, featureForm, commitMo, tableId,
                        indexInCacheTable);
            }

            // On OPER_NOK the attempt is logged with the commit MO, invalidSession is called, and
            // the method returns before any commit.
            if (operFailResult(featureForm, cmdCode, operResult, domainDeviceForm, commitMo)) return operResult;

            // With the default hook the query MO is the commit MO object itself.
            queryMo = constructQueryMO(domainDeviceForm, featureForm, featureForm.getXpath(), schemaId,
                    domainDeviceForm.getType(), nodes, nodeLabels, ancestorNodes, commitMo);
        }
        catch (QatOperException e)
        {
            logger.warn("commit config fail.", e);
            // Any QatOperException from building or verifying MOs adds its error code. commitMo is
            // still null here if the build itself threw, and it is logged that way.
            operResult.addError(e.getErrorCode());
            return getErrorOperResult(featureForm, cmdCode, operResult, domainDeviceForm, commitMo);
        }

        // The executor's result replaces operResult, so the object that held the validation state
        // is dropped once validation has passed.
        operResult = commitExecutor.commit(JSONRPCContextHolder.getHttpSessionId(), domainDeviceForm, featureForm,
                commitMo);
        // When the feature needs a full table query, the client is told through the FULLQUERY
        // message and no per-record read is done.
        if (queryService.isFullQuery(schemaId, featureForm.getXpath(), guiType))
        {
            operResult.addAdditionalMsg("FULLQUERY", "true");
        }
        else
        {
            // Otherwise the single query MO is read back and filled through the hooks. With the
            // default hooks nothing is read and nothing is filled.
            List<MultiMOData> multiMODatas = new ArrayList<MultiMOData>();

            List<LightMO> queryMOs = new ArrayList<LightMO>();
            queryMOs.add(queryMo);
            String nextindexInDB = getAllInfoFromNE(featureForm, domainDeviceForm, frameForm, columns, operResult,
                    queryMOs, multiMODatas);

            fillResult(featureForm, domainDeviceForm, frameForm, columns, nextindexInDB, operResult, queryMo,
                    multiMODatas);
        }

        // The log entry records the executor's outcome, so commits that the device rejected are
        // logged as well.
        writeOperlogger(commitMo, featureForm.getXpath(), domainDeviceForm.getDeviceIp(), domainDeviceForm.getVrId(),
                domainDeviceForm.getType(), operResult.getResultType(), operResult.getErrors(), cmdCode);

        // Always called; increSync itself syncs only when the result is OPER_OK.
        increSync(operResult, domainDeviceForm);

        return operResult;
    }

    /**
     * Commit path for a record whose custom tab also shows columns of other MO types. The main MO
     * and each related MO are written, all in one rollback commit when the tab allows it,
     * otherwise one after another.
     */
    @Override
    public final OperResult<DataTableModel, ErrorTypeInfo> commitConfigWithRelatedTable(DeviceForm deviceForm,
            FeatureForm featureForm, FrameForm frameForm, String indexInCacheTable, List<NodeContent> nodes,
            List<NodeLabel> nodeLabels, List<NodeContent> ancestorNodes, List<DataTblColumn> columns)
    {
        logger.info("Create record . deviceForm = {}; featureForm = {}", deviceForm.toString(), featureForm.toString());
        // Performs the same command-code right check as preCheckRight, before any input is
        // touched.
        long cmdCode = getCmdCode(featureForm.getXpath());
        PlatformCheckRightUtil.checkRight(JSONRPCContextHolder.getHeaderToken(), deviceForm.getDeviceIp(),
                Integer.parseInt(deviceForm.getDevId()), (int) cmdCode, true);

        // Rewrites SSH2 public key text before anything is built. For example, '---- BEGIN SSH2
        // PUBLIC KEY ---- AB CD ---- END SSH2 PUBLIC KEY ----' becomes '---- BEGIN SSH2 PUBLIC KEY
        // ----ABCD---- END SSH2 PUBLIC KEY ----'.
        if (null != columns)
        {
            for (DataTblColumn column : columns)
            {
                // The rewrite can run once per matching column. A second pass finds no spaces left
                // between the markers, so it changes nothing more.
                if (SPECIAL_PEERKEYS.contains(column.getXpath()))
                {
                    String keyCodeStart = "---- BEGIN SSH2 PUBLIC KEY ----";
                    String keyCodeEnd = "---- END SSH2 PUBLIC KEY ----";
                    // Every node is scanned, and any attribute whose row id contains keyCode is
                    // affected, not only those of the peer key table.
                    for (NodeContent node : nodes)
                    {
                        List<Attribute> attributes = node.getAttributes();
                        String keycode = "keyCode";
                        for (Attribute attribute : attributes)
                        {
                            if (attribute.getRowId().contains(keycode))
                            {
                                String value = attribute.getValue();
                                int start = value.indexOf(keyCodeStart);
                                int end = value.indexOf(keyCodeEnd);
                                // The value is rewritten only when it starts exactly with the
                                // begin marker and ends exactly with the end marker; values with
                                // leading or trailing whitespace are left as they are. Only space
                                // characters are removed, so tabs and line breaks between the
                                // markers stay.
                                if ((start == 0) && end == attribute.getValue().length() - keyCodeEnd.length())
                                {
                                    value = value.substring(start + keyCodeStart.length(), end);
                                    String valueSpaceoff = value.replace(" ", "");
                                    String valueConcat = keyCodeStart + valueSpaceoff + keyCodeEnd;
                                    attribute.setValue(valueConcat);
                                }
                            }
                        }
                    }
                }
            }
        }


        // Empty input returns null rather than an OperResult, after the right check and the key
        // rewrite have already run, so callers must handle a null result.
        if (CommonUtil.isEmpty(nodes) || CommonUtil.isEmpty(nodeLabels))
        {
            logger.info("nodes or nodeLabels is empty");
            return null;
        }

        // The map is empty when there is no custom tab, no root label matching the feature xpath,
        // or no append-column configuration.
        Map<String, RelatedTableInfo> relatedTableInfoMap = findRelatedTableInfo(deviceForm, featureForm, frameForm,
                nodes, nodeLabels, columns);
        // Rollback is used only when related rows exist and the tab allows rollback for create.
        // Otherwise the main MO and then each related MO are committed separately, and earlier
        // commits stay applied when a later one fails.
        if (!CommonUtil.isEmpty(relatedTableInfoMap) && isSupportRollback(deviceForm, featureForm))
        {
            return commitConfigWithRollback(deviceForm, featureForm, frameForm, indexInCacheTable, nodes, nodeLabels,
                    ancestorNodes, columns, relatedTableInfoMap, cmdCode);
        }

        DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm, featureForm.getDomain());
        // The main MO goes first; each related MO is committed only while every previous commit
        // returned OPER_OK.
        OperResult<DataTableModel, ErrorTypeInfo> operResult = commitOneMOConfig(domainDeviceForm, featureForm,
                frameForm, indexInCacheTable, nodes, nodeLabels, ancestorNodes, columns, cmdCode);
        // returnResult keeps the main result unless a related commit fails. For example, if the
        // main commit is OK and the first related commit is NOK, the loop ends and that NOK result
        // is returned.
        OperResult<DataTableModel, ErrorTypeInfo> returnResult = operResult;
        // HashMap values have no defined iteration order, so the order of the related commits is
        // not fixed.
        Iterator<RelatedTableInfo> iter = relatedTableInfoMap.values().iterator();
        while (operResult.getResultType() == OperResultType.OPER_OK && iter.hasNext())
        {
            RelatedTableInfo relatedTableInfo = iter.next();
            // Each related MO gets a cloned feature form carrying its own xpath and feature name.
            // Ancestor nodes are not passed for related MOs, and their columns come from the
            // RelatedTableInfo.
            FeatureForm relatedFeatureForm = featureForm.clone();
            relatedFeatureForm.setXpath(relatedTableInfo.getMotypeXpath());
            relatedFeatureForm.setFeatureName(ConfigFrameUtil.getFeauterNameFromXpath(relatedTableInfo.getMotypeXpath()));
            operResult = commitOneMOConfig(
                    domainDeviceForm,
                    relatedFeatureForm,
                    frameForm,
                    indexInCacheTable,
                    Arrays.asList(relatedTableInfo.getNodeContent()),
                    Arrays.asList(relatedTableInfo.getNodeLabel()),
                    null,
                    relatedTableInfo.getColums(),
                    cmdCode);
            if (operResult.getResultType() != OperResultType.OPER_OK)
            {
                returnResult = operResult;
            }
        }

        // The sync check uses the last commit result. Because the loop stops at the first failure,
        // that result is OK exactly when returnResult is OK.
        if (VmfCommonContants.isIndependence())
        {
            String strErrorInfo = operResult.getResultType().name();
            if (strErrorInfo.equals("OPER_OK") && (null != deviceMgr))
            {
                // A null device id is synced as 0, and a non-numeric one makes parseInt throw.
                int iDevID = 0;
                if (null != domainDeviceForm.getDevId())
                {
                    iDevID= Integer.parseInt(domainDeviceForm.getDevId());
                }
                deviceMgr.forceIncrSyncDB(domainDeviceForm.getDeviceIp(), iDevID, domainDeviceForm.getDeviceType(),
                        domainDeviceForm.getDeviceVersion());
            }
        }
        else
        {
            logger.debug("Do nothing.TODO incrSyncDB .");
        }

        return returnResult;
    }

    /**
     * Converts a result with String-typed errors into the table-model result. Each error is tagged
     * with the device type and version from the PnP form, the feature name and xpath, and the MO's
     * attributes.
     */
    protected void adaptOperResult(OperResult<DataTableModel, ErrorTypeInfo> targetResult,
            OperResult<List<LightMO>, String> adapteeResult, LightMO mo, FeatureForm featureForm, DeviceForm deviceForm)
    {
        targetResult.setResultType(adapteeResult.getResultType());
        targetResult.setNextOperObjs(adapteeResult.getNextOperObjs());
        List<OperErrorInfo<String>> errors = adapteeResult.getErrors();
        List<OperErrorInfo<ErrorTypeInfo>> targetErrors = new ArrayList<OperErrorInfo<ErrorTypeInfo>>(errors.size());
        for (OperErrorInfo<String> error : errors)
        {
            targetErrors.add(new OperErrorInfo<ErrorTypeInfo>(new ErrorTypeInfo(deviceForm.getPnpForm().getDeviceType(),
                    deviceForm.getPnpForm().getDeviceVersion(), featureForm.getFeatureName(), featureForm.getXpath(),
                    mo.getAttributes()), error.getErrorCode(), error.getNeErrorMsg(), error.getOperErrorType()));
        }
        // The converted errors are appended after any errors the target already holds.
        targetResult.addErrors(targetErrors);
        // This overwrites the type copied at the start, so the target always ends as
        // OPER_OK_QUERY_FAILED whatever the adaptee reported.
        targetResult.setResultType(OperResultType.OPER_OK_QUERY_FAILED);
    }

    /**
     * Commits one MO using the cmdCode given by the caller and does no right check or incremental
     * sync itself. commitConfigWithRelatedTable calls it for the main MO and for each related MO.
     */
    protected OperResult<DataTableModel, ErrorTypeInfo> commitOneMOConfig(DeviceForm domainDeviceForm,
            FeatureForm featureForm, FrameForm frameForm, String indexInCacheTable, List<NodeContent> nodes,
            List<NodeLabel> nodeLabels, List<NodeContent> ancestorNodes, List<DataTblColumn> columns, long cmdCode)
    {
        OperResult<DataTableModel, ErrorTypeInfo> operResult = new OperResult<DataTableModel, ErrorTypeInfo>();
        LightMO commitMo = null;
        LightMO queryMo = null;

        try
        {
            SchemaId shemaId = ConfigFrameUtil.genSchemaId(domainDeviceForm, featureForm);
            commitMo = constructCommitMO(domainDeviceForm, featureForm, featureForm.getXpath(), shemaId,
                    domainDeviceForm.getType(), nodes, nodeLabels, ancestorNodes);
            // A null commit MO returns OPER_OK; nothing is committed or logged.
            if (commitMo == null)
            {
                operResult.setResultType(OperResultType.OPER_OK);
                return operResult;
            }

            getRequestDataFactory().verifyMOAttributeValue(operResult, commitMo);

            if (OperResultType.OPER_OK == operResult.getResultType())
            {
                TableId tableId = getTableId(domainDeviceForm, featureForm, frameForm);
                requestDataFactory.verifyMOLinkageValue(operResult, domainDeviceForm, featureForm, commitMo, tableId,
                        indexInCacheTable);
            }

            // A validation failure is logged, invalidSession is called, and the method returns
            // before any commit.
            if (OperResultType.OPER_NOK == operResult.getResultType())
            {
                writeOperlogger(commitMo, featureForm.getXpath(), domainDeviceForm.getDeviceIp(),
                        domainDeviceForm.getVrId(), domainDeviceForm.getType(), operResult.getResultType(),
                        operResult.getErrors(), cmdCode);
                HttpReqParaExceptionHandler.invalidSession(JSONRPCContextHolder.getHttpServletRequest(), null);
                return operResult;
            }
            queryMo = constructQueryMO(domainDeviceForm, featureForm, featureForm.getXpath(), shemaId,
                    domainDeviceForm.getType(), nodes, nodeLabels, ancestorNodes, commitMo);
        }
        catch (QatOperException e)
        {
            logger.warn("commit config fail.", e);
            // The exception path returns OPER_NOK with the exception's error code. Unlike the
            // validation-failure path above, it does not call invalidSession.
            operResult.setResultType(OperResultType.OPER_NOK);
            operResult.addError(e.getErrorCode());
            writeOperlogger(commitMo, featureForm.getXpath(), domainDeviceForm.getDeviceIp(),
                    domainDeviceForm.getVrId(), domainDeviceForm.getType(), operResult.getResultType(),
                    operResult.getErrors(), cmdCode);
            return operResult;
        }

        // The executor's result replaces the validation result object from here on.
        operResult = commitExecutor.commit(JSONRPCContextHolder.getHttpSessionId(), domainDeviceForm, featureForm,
                commitMo);
        // Built again from the same forms, so it equals shemaId.
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(domainDeviceForm, featureForm);

        if (queryService.isFullQuery(schemaId, featureForm.getXpath(), guiType))
        {
            operResult.addAdditionalMsg("FULLQUERY", "true");
        }
        else
        {

            List<MultiMOData> multiMODatas = new ArrayList<MultiMOData>();
            List<LightMO> queryMOs = new ArrayList<LightMO>();
            queryMOs.add(queryMo);
            String nextindexInDB = getAllInfoFromNE(featureForm, domainDeviceForm, frameForm, columns, operResult,
                    queryMOs, multiMODatas);

            fillResult(featureForm, domainDeviceForm, frameForm, columns, nextindexInDB, operResult, queryMo,
                    multiMODatas);
        }

        // The logged result is the commit outcome, with or without a later read.
        writeOperlogger(commitMo, featureForm.getXpath(), domainDeviceForm.getDeviceIp(), domainDeviceForm.getVrId(),
                domainDeviceForm.getType(), operResult.getResultType(), operResult.getErrors(), cmdCode);
        return operResult;
    }


    /**
     * Builds the MO to commit from the submitted nodes and labels. Returning null means there is
     * nothing to commit: that ends as OPER_OK for a main MO and is skipped for a related MO. A
     * thrown QatOperException becomes an OPER_NOK result carrying its error code.
     */
    protected abstract LightMO constructCommitMO(DeviceForm deviceForm, FeatureForm featureForm, String xpath,
            SchemaId schemaId, LRVRType type, List<NodeContent> nodes, List<NodeLabel> nodeLabels,
            List<NodeContent> ancestorNodes) throws QatOperException;


    /**
     * By default the commit MO is also the query MO, so any reduction done for a read changes the
     * object that was committed.
     */
    protected LightMO constructQueryMO(DeviceForm deviceForm, FeatureForm featureForm, String xpath, SchemaId schemaID, LRVRType type,
            List<NodeContent> nodes, List<NodeLabel> nodeLabels, List<NodeContent> pNodes, LightMO defaultMo)
        throws QatOperException
    {
        return defaultMo;
    }

    /**
     * Replaces every MO on the page with its customized form from pubtypeCustomTypeFactory. Each
     * table index and the page order are kept, and the page receives a new list rather than an
     * edited one.
     */
    protected void customMOsFromDataPage(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
            DataPage dataPage)
    {
        List<MOData> moDatas = dataPage.getMoList();
        List<MOData> tempMODatas = new ArrayList<MOData>(moDatas.size());
        for (MOData moData : moDatas)
        {
            LightMO customMO = pubtypeCustomTypeFactory.customMO(deviceForm, featureForm, frameForm, moData.getMO());
            MOData tempMOData = new MOData(customMO, moData.getMoTableIndex());
            tempMODatas.add(tempMOData);
        }
        dataPage.setMoList(tempMODatas);
    }


    /**
     * fill result data; the default implementation does nothing
     *
     * @param featureForm
     * @param domainDeviceForm
     * @param frameForm
     * @param columns
     * @param nextIndexInCacheTable
     * @param operResult
     * @param mo
     * @param multiMODatas
     */
    protected void fillResult(FeatureForm featureForm, DeviceForm domainDeviceForm, FrameForm frameForm,
            List<DataTblColumn> columns, String nextIndexInCacheTable,
            OperResult<DataTableModel, ErrorTypeInfo> operResult, LightMO mo, List<MultiMOData> multiMODatas)
    {
    }

    /**
     * Builds, for each appended MO type of the custom tab, a row derived from the main record: the
     * row id, operation, attributes and columns to read back. The result is keyed by the related
     * MO type xpath.
     */
    protected Map<String, RelatedTableInfo> findRelatedTableInfo(DeviceForm deviceForm, FeatureForm featureForm,
            FrameForm frameForm, List<NodeContent> nodes, List<NodeLabel> nodeLabels, List<DataTblColumn> columns)
    {
        Map<String, RelatedTableInfo> relatedTableInfoMap = new HashMap<String, RelatedTableInfo>();
        DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm, featureForm.getDomain());
        boolean hasCustomTab = false;
        // Without a custom tab manager, or without custom tab info for this device type and
        // version, the map stays empty.
        if (null != customTabMgr)
        {
            hasCustomTab = customTabMgr.hasCustomTabInfo(deviceForm.getDeviceType(), deviceForm.getDeviceVersion());
        }

        if (hasCustomTab)
        {
            NodeLabel rootNodeLabel = null;
            // The root label is the one whose xpath equals the feature xpath; when several labels
            // match, the last one wins.
            for (NodeLabel tmpNodeLabel : nodeLabels)
            {
                if (featureForm.getXpath().equals(tmpNodeLabel.getXpath()))
                {
                    rootNodeLabel = tmpNodeLabel;
                }
            }
            if (rootNodeLabel == null)
            {
                logger.info("rootNodeLabel is null");
                return relatedTableInfoMap;
            }

            String rootXPath = rootNodeLabel.getXpath();
            // The first label is the record index used to build every related row id. A root label
            // with an empty label list makes get throw IndexOutOfBoundsException.
            String rootIndex = rootNodeLabel.getLabels().get(0);

            // The source node may be absent. Then no attributes are copied and the related node
            // gets no operation.
            NodeContent srcNodeContent = getNodeContent(nodes, rootXPath, rootIndex);
            List<Attribute> attributes = new ArrayList<Attribute>();
            if (srcNodeContent != null)
            {
                attributes = srcNodeContent.getAttributes();
            }

            Map<String, Attribute> attributeXpath2attribute = new HashMap<String, Attribute>();
            Map<String, DataTblColumn> columnXpath2column = new HashMap<String, DataTblColumn>();

            // Attributes are indexed by the xpath converted from their row id; a later attribute
            // with the same xpath replaces an earlier one.
            for (Attribute attribute : attributes)
            {
                String xpath = ConfigFrameUtil.rowID2XPath(attribute.getRowId());
                attributeXpath2attribute.put(xpath, attribute);
            }
            if (null != columns)
            {
                for (DataTblColumn column : columns)
                {
                    columnXpath2column.put(column.getXpath(), column);
                }
            }

            // Each TabAppendColumnInfo names one related MO type, the main-record attributes shown
            // from it, and filter conditions that link the two.
            List<TabAppendColumnInfo> appendColumnInfos = getAppendColumnInfos(deviceForm, featureForm);
            if (!CommonUtil.isEmpty(appendColumnInfos))
            {
                for (TabAppendColumnInfo tabAppendColumnInfo : appendColumnInfos)
                {
                    FeatureForm relatedFeatureForm = featureForm.clone();
                    String relatedMOXpath = tabAppendColumnInfo.getMotypeXpath();
                    relatedFeatureForm.setXpath(relatedMOXpath);
                    relatedFeatureForm.setFeatureName(ConfigFrameUtil.getFeauterNameFromXpath(relatedMOXpath));
                    SchemaId relatedSchemaId = ConfigFrameUtil.genSchemaId(domainDeviceForm, relatedFeatureForm);
                    DevInstanceLayerInfo relatedDevInstanceLayerInfo = new DevInstanceLayerInfo(domainDeviceForm,
                            relatedFeatureForm);
                    MOType relatedMOType = schemaInfoMgr.getMOType(relatedSchemaId, relatedDevInstanceLayerInfo,
                            relatedMOXpath, guiType);
                    // Under CREATE, a related MO type is skipped when the schema or the tab's
                    // custom access does not allow creation.
                    if (!needProcessRelatedInfo(relatedMOType, tabAppendColumnInfo.getCustomAccess(), guiType))
                    {
                        continue;
                    }

                    RelatedTableInfo relatedTableInfo = new RelatedTableInfo();
                    relatedTableInfo.setMotypeXpath(relatedMOXpath);
                    // The related row reuses the root record's labels, so it carries the same
                    // index as the main record.
                    relatedTableInfo.setNodeLabel(new NodeLabel(relatedMOXpath, rootNodeLabel.getLabels()));
                    relatedTableInfo.setCustomAccess(tabAppendColumnInfo.getCustomAccess());
                    relatedTableInfo.setColums(new ArrayList<DataTblColumn>());

                    NodeContent nodeContent = new NodeContent();
                    nodeContent.setIsLinkageHide(false);
                    if (srcNodeContent != null)
                    {
                        nodeContent.setOperation(srcNodeContent.getOperation());
                    }
                    // The row id is the related MO xpath combined with the root index.
                    nodeContent.setRowId(ConfigFrameUtil.xpath2RowId(relatedMOXpath, rootIndex));
                    relatedTableInfo.setNodeContent(nodeContent);

                    // The entry goes into the map before it is filled; the map holds this same
                    // object, so the additions below are seen through the map. A second append
                    // entry with the same xpath replaces the first.
                    relatedTableInfoMap.put(tabAppendColumnInfo.getMotypeXpath(), relatedTableInfo);

                    // add showAttrList to relatedTableInfo.columns
                    if (null != tabAppendColumnInfo.getTabAttrSelInfo().getAttrSelInfo().getAttrInfo())
                    {
                        for (String attrXpath : tabAppendColumnInfo.getTabAttrSelInfo().getAttrSelInfo().getAttrInfo())
                        {
                            // The same Attribute object is added, not a copy, so any later change
                            // to it shows in both the main node and the related node.
                            Attribute attribute = attributeXpath2attribute.get(attrXpath);
                            if (null != attribute)
                            {
                                relatedTableInfo.getNodeContent().getAttributes().add(attribute);
                            }
                            DataTblColumn column = columnXpath2column.get(attrXpath);
                            if (null != column)
                            {
                                relatedTableInfo.getColums().add(column);
                            }
                        }
                    }

                    // add linkage attr to relatedTableInfo.columns
                    List<List<TabFilterCondition>> conditions = tabAppendColumnInfo.getFilterCondition().getConditions();
                    // A filter condition links a related attribute (attrXpath) to a main attribute
                    // (srcAttrXpath). When the related attribute was not submitted, its value is
                    // copied from the main one. For example, condition /b/ifName from /a/name with
                    // /a/name = GE1 submitted adds /b/ifName = GE1 at the root index.
                    for (List<TabFilterCondition> condition : conditions)
                    {
                        for (TabFilterCondition tabFilterCondition : condition)
                        {
                            if (null != tabFilterCondition)
                            {
                                String srcAttrXpath = tabFilterCondition.getSrcAttrXpath();
                                String conditionAttr = tabFilterCondition.getAttrXpath();
                                // A condition whose target attribute is already among the
                                // submitted attributes is skipped entirely, including its column.
                                if (!attributeXpath2attribute.keySet().contains(conditionAttr))
                                {
                                    Attribute tmpAttribute = attributeXpath2attribute.get(srcAttrXpath);
                                    if (null != tmpAttribute)
                                    {
                                        Attribute attribute = new Attribute(ConfigFrameUtil.xpath2RowId(conditionAttr,
                                                rootIndex), tmpAttribute.getValue());
                                        relatedTableInfo.getNodeContent().getAttributes().add(attribute);
                                    }
                                    // The condition's column is added even when no source value
                                    // was found.
                                    DataTblColumn column = columnXpath2column.get(conditionAttr);
                                    if (null != column)
                                    {
                                        relatedTableInfo.getColums().add(column);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return relatedTableInfoMap;
    }

    /**
     * Not null-checked: findRelatedTableInfo calls it only after hasCustomTab is true, which
     * requires customTabMgr to be set.
     */
    protected List<TabAppendColumnInfo> getAppendColumnInfos(DeviceForm deviceForm, FeatureForm featureForm)
    {
        return customTabMgr.getAppendColumnInfos(deviceForm.getDeviceType(), deviceForm.getDeviceVersion(),
                featureForm.getFuncnodeName(), featureForm.getTabId());
    }

    protected Logger getLogger()
    {
        return logger;
    }

    protected OperLoggerWritter getOperLoggerWritter()
    {
        return operLoggerWritter;
    }

    protected RequestDataFactory getRequestDataFactory()
    {
        return requestDataFactory;
    }

    protected TableManager getTableManager()
    {
        return tableManager;
    }

    /**
     * Moves the cached page info to its last page, counting from zero: a pageCount of 5 gives
     * current page 4, and a pageCount of 0 gives -1. Returns null when the table manager has no
     * page info for the id.
     */
    protected PageInfo getTargetPageInfo(TableId tableId)
    {
        PageInfo pageInfo = getTableManager().getPageInfo(tableId);
        if (null != pageInfo)
        {
            pageInfo.setCurrentPage(pageInfo.getPageCount() - 1);
        }
        return pageInfo;
    }

    /**
     * Strips an MO in place down to a get request. For example, with key ifIndex, columns [mtu]
     * and attributes ifIndex, mtu and desc: ifIndex stays, mtu becomes an empty string, and desc
     * is removed.
     */
    protected void reduceMoForQuery(LightMO mo, String currentXpath, List<DataTblColumn> columns)
    {
        mo.removeAllChildrenMO();
        mo.removeAllProperties();
        // Ancestors lose their properties but stay linked, so the MO keeps its path to the root.
        LightMO parent = mo.getParent();
        while (null != parent)
        {
            parent.removeAllProperties();
            parent = parent.getParent();
        }

        // With no columns, only children and properties are removed and every attribute value is
        // kept.
        if (CommonUtil.isEmpty(columns))
        {
            return;
        }

        Set<String> columnXpaths = new HashSet<String>(columns.size());
        for (DataTblColumn column : columns)
        {
            columnXpaths.add(column.getXpath());
        }

        List<AttributeType> attrs = mo.getMOType().getAllAttributeTypeList();
        for (AttributeType attr : attrs)
        {
            // Key values are left untouched so that the get addresses the same record that was
            // committed.
            if (attr.isKey()) { // table must contain key
                continue;
            }
            if (columnXpaths.contains(attr.getXPath()))
            {
                // An empty value keeps a selected column in the request without sending its old
                // content.
                mo.setAttributeValue(attr, "");
            }
            else
            {
                mo.removeAttributeValue(attr);
            }
        }

    }


    /**
     * Reduces the mo to the queried columns and reads it from the NE; mo should be valid
     */
    protected OperResult<List<LightMO>, String> refreshFromNE(LightMO mo, DeviceForm domainDeviceForm,
            FeatureForm featureForm, List<DataTblColumn> columns)
    {
        // mo itself is reduced before the get, so its earlier attribute values and children are
        // gone after this call.
        reduceMoForQuery(mo, featureForm.getXpath(), columns);
        return getGetExecutor().commitGet(JSONRPCContextHolder.getHttpSessionId(), domainDeviceForm, featureForm, mo);
    }

    /**
     * Returns mo when childMoXpath is mo's own type xpath, otherwise the first descendant with
     * that xpath. Returns null for an empty xpath, a null mo or type, or when no such descendant
     * exists.
     */
    protected LightMO selectSingleMo(LightMO mo, String childMoXpath)
    {
        if (StringUtils.isEmpty(childMoXpath) || null == mo || null == mo.getMOType())
        {
            return null;
        }
        if (childMoXpath.equals(mo.getMOType().getXPath()))
        {
            return mo;
        }

        List<LightMO> descendants = mo.getDescendants(childMoXpath);
        if (CommonUtil.isEmpty(descendants))
        {
            return null;
        }

        return descendants.get(0);
    }

    protected abstract String updateCacheTable(TableId tableId, String indexInCacheTable, LightMO mo)
            throws QatOperException;

    protected abstract void updateDBCacheTable(TableId tableId, LightMO mo) throws QatOperException;

    /**
     * Passes the arguments on to OperLoggerWritter, which takes cmdCode before the errors.
     */
    protected void writeOperlogger(LightMO mo, String xpath, String deviceIp, String vrId, LRVRType type,
            OperResultType resultType, List<? extends OperErrorInfo<?>> errors, long cmdCode)
    {
        getOperLoggerWritter().writeOperlogger(mo, xpath, deviceIp, vrId, type, resultType, cmdCode, errors);
    }

    /**
     * Maps a feature xpath to the command code used for right checks and operation-log entries.
     */
    protected abstract long getCmdCode(String xpath);

    /**
     * Identifies the cache table by session, office, device, VR, feature, workspace flag, LR/VR
     * type, xpath, keyref, tab, view and source attributes. devId must parse as an int and
     * viewType must name a ViewType constant, or an exception is thrown.
     */
    protected TableId getTableId(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm)
    {
        return new TableId(JSONRPCContextHolder.getHttpSessionId(), deviceForm.getOfficeName(),
                deviceForm.getDeviceIp(), Integer.valueOf(Integer.parseInt(deviceForm.getDevId())),
                deviceForm.getVrId(), featureForm.getFeatureName(), frameForm.isWorkspace(),
                String.valueOf(deviceForm.getType()), featureForm.getXpath(), null, null, featureForm.getKeyrefXpath(),
                featureForm.getTabId(), ViewType.valueOf(deviceForm.getViewType()), deviceForm.getE2eViewId(),
                featureForm.getSourceAttrXpathList());
    }

    /**
     * Same as the three-argument form, but the xpath comes from mo's type, or is null when mo or
     * its type is null.
     */
    protected TableId getTableId(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm, LightMO mo)
    {
        String xpath = (mo == null || mo.getMOType() == null ? null : mo.getMOType().getXPath());
        return new TableId(JSONRPCContextHolder.getHttpSessionId(), deviceForm.getOfficeName(),
                deviceForm.getDeviceIp(), Integer.valueOf(Integer.parseInt(deviceForm.getDevId())),
                deviceForm.getVrId(), featureForm.getFeatureName(), frameForm.isWorkspace(),
                String.valueOf(deviceForm.getType()), xpath, null, null, featureForm.getKeyrefXpath(),
                featureForm.getTabId(), ViewType.valueOf(deviceForm.getViewType()), deviceForm.getE2eViewId(),
                featureForm.getSourceAttrXpathList());
    }

    /**
     * Sets the result type and appends one error code; errors already in the result remain.
     */
    protected void operErrorResult(OperResult<DataTableModel, ErrorTypeInfo> operResult,
            OperResultType operResultType, int errorCode)
    {
        operResult.setResultType(operResultType);
        operResult.addError(errorCode);
    }

    /**
     * Creatable when any configurable attribute has exactly READ_CREATE access. Attributes without
     * an access level are skipped, and an empty list gives false.
     */
    private boolean accessForZOType(ComplexType complexType)
    {
        List<AttributeType> attributes = complexType.getConfList();
        AccessLevel tmpAccessLevel = null;
        for (AttributeType attribute : attributes)
        {
            tmpAccessLevel = attribute.getAccessLevel();
            if (null == tmpAccessLevel)
            {
                continue;
            }
            if (tmpAccessLevel.getAccessLevel() == AccessLevel.READ_CREATE.getAccessLevel())
            {
                return true;
            }
        }
        return false;
    }

    /**
     * A non-ZO type must not be an attribute group, must have a parent, and must have an access
     * level at or above READ_CREATE; a type with no parent is never creatable here.
     */
    private boolean canCreate(ComplexType complexType)
    {
        if (complexType.isZOType())
        {
            return accessForZOType(complexType);
        }
        return ((!(complexType instanceof AttributeTypeGroup)) && (null != complexType.getParent()) && complexType
                .getAccessLevel().getAccessLevel() >= AccessLevel.READ_CREATE.getAccessLevel());
    }

    /**
     * Builds and validates the main MO and every related MO, then sends them all in one
     * commitWithRollBack call. Any validation failure or exception returns before anything is
     * sent.
     */
    private OperResult<DataTableModel, ErrorTypeInfo> commitConfigWithRollback(DeviceForm deviceForm,
            FeatureForm featureForm, FrameForm frameForm, String indexInCacheTable, List<NodeContent> nodes,
            List<NodeLabel> nodeLabels, List<NodeContent> ancestorNodes, List<DataTblColumn> columns,
            Map<String, RelatedTableInfo> relatedTableInfoMap, long cmdCode)
    {
        OperResult<DataTableModel, ErrorTypeInfo> operResult = new OperResult<DataTableModel, ErrorTypeInfo>();
        DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm, featureForm.getDomain());

        List<LightMO> queryMOs = new ArrayList<LightMO>();
        List<LightMO> commitMOs = new ArrayList<LightMO>();
        LightMO mainCommitMo = null;
        LightMO mainQueryMo = null;
        SchemaId shemaId = ConfigFrameUtil.genSchemaId(domainDeviceForm, featureForm);
        try
        {
            mainCommitMo = constructCommitMO(domainDeviceForm, featureForm, featureForm.getXpath(), shemaId,
                    domainDeviceForm.getType(), nodes, nodeLabels, ancestorNodes);
            // A null main MO returns OPER_OK without sending anything, not even the related MOs.
            if (mainCommitMo == null)
            {
                operResult.setResultType(OperResultType.OPER_OK);
                return operResult;
            }

            getRequestDataFactory().verifyMOAttributeValue(operResult, mainCommitMo);

            if (OperResultType.OPER_OK == operResult.getResultType())
            {
                TableId tableId = getTableId(domainDeviceForm, featureForm, frameForm);
                requestDataFactory.verifyMOLinkageValue(operResult, domainDeviceForm, featureForm, mainCommitMo,
                        tableId, indexInCacheTable);
            }

            if (OperResultType.OPER_NOK == operResult.getResultType())
            {
                writeOperlogger(mainCommitMo, featureForm.getXpath(), domainDeviceForm.getDeviceIp(),
                        domainDeviceForm.getVrId(), domainDeviceForm.getType(), operResult.getResultType(),
                        operResult.getErrors(), cmdCode);
                HttpReqParaExceptionHandler.invalidSession(JSONRPCContextHolder.getHttpServletRequest(), null);
                return operResult;
            }
            // The main MO is first in commitMOs and queryMOs; related MOs follow in map iteration
            // order.
            commitMOs.add(mainCommitMo);

            mainQueryMo = constructQueryMO(domainDeviceForm, featureForm, featureForm.getXpath(), shemaId,
                    domainDeviceForm.getType(), nodes, nodeLabels, ancestorNodes, mainCommitMo);
            queryMOs.add(mainQueryMo);
        }
        catch (QatOperException e)
        {
            logger.warn("commit config fail.", e);
            operResult.setResultType(OperResultType.OPER_NOK);
            operResult.addError(e.getErrorCode());
            writeOperlogger(mainCommitMo, featureForm.getXpath(), domainDeviceForm.getDeviceIp(),
                    domainDeviceForm.getVrId(), domainDeviceForm.getType(), operResult.getResultType(),
                    operResult.getErrors(), cmdCode);
            return operResult;
        }

        List<LightMO> relatedCommitMOs = new ArrayList<LightMO>();
        Iterator<RelatedTableInfo> iter = relatedTableInfoMap.values().iterator();
        LightMO commitMo = null;
        LightMO queryMo = null;
        try
        {
            // The loop runs while operResult is OPER_OK; an OPER_NOK validation result returns
            // from inside it.
            while (operResult.getResultType() == OperResultType.OPER_OK && iter.hasNext())
            {
                RelatedTableInfo relatedTableInfo = iter.next();
                FeatureForm relatedFeatureForm = featureForm.clone();
                relatedFeatureForm.setXpath(relatedTableInfo.getMotypeXpath());
                relatedFeatureForm.setFeatureName(ConfigFrameUtil.getFeauterNameFromXpath(relatedTableInfo
                        .getMotypeXpath()));
                shemaId = ConfigFrameUtil.genSchemaId(domainDeviceForm, relatedFeatureForm);
                commitMo = constructCommitMO(domainDeviceForm, relatedFeatureForm, relatedFeatureForm.getXpath(),
                        shemaId, domainDeviceForm.getType(), Arrays.asList(relatedTableInfo.getNodeContent()),
                        Arrays.asList(relatedTableInfo.getNodeLabel()), null);

                // A related MO with nothing to commit is skipped and contributes no query MO.
                if (commitMo == null)
                {
                    continue;
                }

                getRequestDataFactory().verifyMOAttributeValue(operResult, commitMo);

                if (OperResultType.OPER_OK == operResult.getResultType())
                {
                    // The table id and the linkage check use the main feature form, not
                    // relatedFeatureForm.
                    TableId tableId = getTableId(domainDeviceForm, featureForm, frameForm);
                    requestDataFactory.verifyMOLinkageValue(operResult, domainDeviceForm, featureForm, commitMo,
                            tableId, indexInCacheTable);
                }

                if (OperResultType.OPER_NOK == operResult.getResultType())
                {
                    writeOperlogger(commitMo, relatedFeatureForm.getXpath(), domainDeviceForm.getDeviceIp(),
                            domainDeviceForm.getVrId(), domainDeviceForm.getType(), operResult.getResultType(),
                            operResult.getErrors(), cmdCode);
                    HttpReqParaExceptionHandler.invalidSession(JSONRPCContextHolder.getHttpServletRequest(), null);
                    return operResult;
                }
                relatedCommitMOs.add(commitMo);

                queryMo = constructQueryMO(domainDeviceForm, relatedFeatureForm, relatedFeatureForm.getXpath(), shemaId,
                        domainDeviceForm.getType(), Arrays.asList(relatedTableInfo.getNodeContent()), Arrays
                                .asList(relatedTableInfo.getNodeLabel()), null, commitMo);
                queryMOs.add(queryMo);
            }
            // commitMOs is used only for the operation-log entries at the end.
            commitMOs.addAll(relatedCommitMOs);
        }
        catch (QatOperException e)
        {
            // Exceptions from related MOs are logged against the main MO and the main xpath.
            logger.warn("commit config fail.", e);
            operResult.setResultType(OperResultType.OPER_NOK);
            operResult.addError(e.getErrorCode());
            writeOperlogger(mainCommitMo, featureForm.getXpath(), domainDeviceForm.getDeviceIp(),
                    domainDeviceForm.getVrId(), domainDeviceForm.getType(), operResult.getResultType(),
                    operResult.getErrors(), cmdCode);
            return operResult;
        }

        // The main MO and the related MOs go in one call, and the returned result replaces
        // operResult.
        operResult = commitExecutor.commitWithRollBack(JSONRPCContextHolder.getHttpSessionId(), domainDeviceForm,
                featureForm, mainCommitMo, relatedCommitMOs);

        // Read-back and filling happen only after OPER_OK; any other outcome goes straight to
        // logging.
        if (OperResultType.OPER_OK == operResult.getResultType())
        {
            List<MultiMOData> multiMODatas = new ArrayList<MultiMOData>();
            String nextindexInDB = getAllInfoFromNE(featureForm, domainDeviceForm, frameForm, columns, operResult,
                    queryMOs, multiMODatas);
            // fillResult runs once per query MO over the same multiMODatas. When the read returns
            // no next index, the caller's indexInCacheTable is used instead.
            for (LightMO queryMO : queryMOs)
            {
                if (null != nextindexInDB)
                {
                    fillResult(featureForm, domainDeviceForm, frameForm, columns, nextindexInDB, operResult, queryMO,
                            multiMODatas);
                }
                else
                {
                    fillResult(featureForm, domainDeviceForm, frameForm, columns, indexInCacheTable, operResult,
                            queryMO, multiMODatas);
                }
            }
        }
        // Writes one log entry per committed MO under its own type xpath, each with the shared
        // commit result and errors.
        for (LightMO commitMO : commitMOs)
        {
            writeOperlogger(commitMO, commitMO.getMOType().getXPath(), domainDeviceForm.getDeviceIp(),
                    domainDeviceForm.getVrId(), domainDeviceForm.getType(), operResult.getResultType(),
                    operResult.getErrors(), cmdCode);
        }

        return operResult;
    }

    /**
     * Returns the first node whose row id equals the one built from xpath and index, or null.
     * StringUtils.equals treats two nulls as equal and a single null as unequal.
     */
    private NodeContent getNodeContent(List<NodeContent> nodeContents, String xpath, String nodeIndex)
    {
        String rowID = ConfigFrameUtil.xpath2RowId(xpath, nodeIndex);
        for (NodeContent nodeContent : nodeContents)
        {
            if (StringUtils.equals(rowID, nodeContent.getRowId()))
            {
                return nodeContent;
            }
        }
        return null;
    }

    /**
     * Asks the custom tab configuration about rollback for the create operation only, and gives
     * false when there is no custom tab.
     */
    private boolean isSupportRollback(DeviceForm deviceForm, FeatureForm featureForm)
    {
        boolean isSupport = false;
        boolean hasCustomTab = false;
        if (null != customTabMgr)
        {
            hasCustomTab = customTabMgr.hasCustomTabInfo(deviceForm.getDeviceType(), deviceForm.getDeviceVersion());
        }

        if (hasCustomTab)
        {
            isSupport = customTabMgr.isSupportRollback(deviceForm.getDeviceType(), deviceForm.getDeviceVersion(),
                    featureForm.getFuncnodeName(), featureForm.getTabId(), "create");
        }

        return isSupport;
    }

    /**
     * Outside CREATE every related MO type is processed. Under CREATE, both the schema check
     * (canCreate) and the tab's custom access, at least readCreate, must allow creation.
     */
    private boolean needProcessRelatedInfo(MOType relatedMOType, CustomAccessLevel relatedAcess, GUIType guiType)
    {
        boolean needProcess = true;
        if (guiType == GUIType.CREATE)
        {
            if (!canCreate(relatedMOType)
                    || relatedAcess.getAccessLevel() < CustomAccessLevel.readCreate.getAccessLevel())
            {
                needProcess = false;
            }
        }
        return needProcess;
    }

    /**
     * Returns true to stop commitConfig when there is nothing to commit, after setting OPER_OK.
     * Otherwise it runs the attribute check into operResult and returns false, leaving the outcome
     * for the caller to read.
     */
    private boolean verifyMO(OperResult<DataTableModel, ErrorTypeInfo> operResult, LightMO commitMo)
    {
        if (commitMo == null)
        {
            operResult.setResultType(OperResultType.OPER_OK);
            return true;
        }
        getRequestDataFactory().verifyMOAttributeValue(operResult, commitMo);
        return false;
    }

    /**
     * Forces OPER_NOK over whatever type the result had, then logs and calls invalidSession the
     * same way as a validation failure.
     */
    private OperResult<DataTableModel, ErrorTypeInfo> getErrorOperResult(FeatureForm featureForm, long cmdCode,
            OperResult<DataTableModel, ErrorTypeInfo> operResult, DeviceForm domainDeviceForm, LightMO commitMo)
    {
        operResult.setResultType(OperResultType.OPER_NOK);
        writeOperlogger(commitMo, featureForm.getXpath(), domainDeviceForm.getDeviceIp(),
                domainDeviceForm.getVrId(), domainDeviceForm.getType(), operResult.getResultType(),
                operResult.getErrors(), cmdCode);
        HttpReqParaExceptionHandler.invalidSession(JSONRPCContextHolder.getHttpServletRequest(), null);
        return operResult;
    }

    /**
     * Logs the request, derives the command code from the feature xpath, and runs the platform
     * right check with the header token, device IP and numeric device id. The long code is cast to
     * int for the check, keeping its low 32 bits, while the full long goes to the operation log.
     */
    private long preCheckRight(DeviceForm deviceForm, FeatureForm featureForm)
    {
        getLogger().info("config records. DeviceForm is {},FeatureForm is {}",
                deviceForm, featureForm);
        long cmdCode = getCmdCode(featureForm.getXpath());
        PlatformCheckRightUtil.checkRight(JSONRPCContextHolder.getHeaderToken(), deviceForm.getDeviceIp(),
                Integer.parseInt(deviceForm.getDevId()), (int) cmdCode, true);
        return cmdCode;
    }

    /**
     * Returns true after logging and calling invalidSession when the result is OPER_NOK. Any other
     * type returns false and the commit goes ahead.
     */
    private boolean operFailResult( FeatureForm featureForm, long cmdCode,
                                    OperResult<DataTableModel, ErrorTypeInfo> operResult, DeviceForm domainDeviceForm, LightMO commitMo){
        if (OperResultType.OPER_NOK == operResult.getResultType())
        {
            writeOperlogger(commitMo, featureForm.getXpath(), domainDeviceForm.getDeviceIp(),
                    domainDeviceForm.getVrId(), domainDeviceForm.getType(), operResult.getResultType(),
                    operResult.getErrors(), cmdCode);
            HttpReqParaExceptionHandler.invalidSession(JSONRPCContextHolder.getHttpServletRequest(), null);
            return true;
        }
        return false;
    }

    /**
     * In independence mode a successful result forces an incremental DB sync of the device. A null
     * device id is sent as 0, and a non-numeric one makes parseInt throw. Outside independence
     * mode nothing is synced.
     */
    private void increSync( OperResult<DataTableModel, ErrorTypeInfo> operResult,
                              DeviceForm domainDeviceForm ){

        if (VmfCommonContants.isIndependence())
        {
            String strErrorInfo = operResult.getResultType().name();
            if ("OPER_OK".equals(strErrorInfo) && deviceMgr != null)
            {
                int iDevID = 0;
                if (domainDeviceForm.getDevId() != null)
                {
                    iDevID = Integer.parseInt(domainDeviceForm.getDevId());
                }
                deviceMgr.forceIncrSyncDB(domainDeviceForm.getDeviceIp(), iDevID, domainDeviceForm.getDeviceType(),
                        domainDeviceForm.getDeviceVersion());
            }
        }
        else
        {
            logger.debug("Do nothing.TODO incrSyncDB .");
        }

    }

    /**
     * The default implementation queries nothing and returns null.
     */
    protected String  getAllInfoFromNE( FeatureForm featureForm, DeviceForm domainDeviceForm, FrameForm frameForm,
                                List<DataTblColumn> columns,OperResult<DataTableModel, ErrorTypeInfo> operResult,
                                List<LightMO> queryMOs, List<MultiMOData> multiMODatas){
        // Overrides read the query MOs from the device into multiMODatas and return the next cache
        // index. commitConfigWithRollback falls back to indexInCacheTable when this returns null.
        return null;
    }


    /**
     * Collaborators are injected through these setters. customTabMgr and deviceMgr are
     * null-checked where they are used; the others are used as set.
     */
    public void setCommitExecutor(CommitExecutor commitExecutor)
    {
        this.commitExecutor = commitExecutor;
    }

    public void setCustomTabMgr(CustomTabMgr customTabMgr)
    {
        this.customTabMgr = customTabMgr;
    }

    public void setDataTableModelFactory(DataTableModelFactory dataTableModelFactory)
    {
        this.dataTableModelFactory = dataTableModelFactory;
    }

    public void setDeviceMgr(DeviceMgr deviceMgr)
    {
        this.deviceMgr = deviceMgr;
    }

    public void setGetExecutor(GetExecutor getExecutor)
    {
        this.getExecutor = getExecutor;
    }

    public void setGuiType(GUIType guiType)
    {
        this.guiType = guiType;
    }

    public void setOperLoggerWritter(OperLoggerWritter operLoggerWritter)
    {
        this.operLoggerWritter = operLoggerWritter;
    }

    public void setPubtypeCustomTypeFactory(PubtypeCustomTypeFactory pubtypeCustomTypeFactory)
    {
        this.pubtypeCustomTypeFactory = pubtypeCustomTypeFactory;
    }

    public void setQueryService(QueryService queryService)
    {
        this.queryService = queryService;
    }

    public void setRequestDataFactory(RequestDataFactory requestDataFactory)
    {
        this.requestDataFactory = requestDataFactory;
    }

    public void setSchemaInfoMgr(SchemaInfoMgr schemaInfoMgr)
    {
        this.schemaInfoMgr = schemaInfoMgr;
    }

    public void setTableManager(TableManager tableManager)
    {
        this.tableManager = tableManager;
    }

    public void setFineAuthorityInfoMgr(FineAuthorityInfoMgr fineAuthorityInfoMgr)
    {
        this.fineAuthorityInfoMgr = fineAuthorityInfoMgr;
    }

    public CustomTabMgr getCustomTabMgr()
    {
        return customTabMgr;
    }

    public DataTableModelFactory getDataTableModelFactory()
    {
        return dataTableModelFactory;
    }

    public DeviceMgr getDeviceMgr()
    {
        return deviceMgr;
    }

    public GetExecutor getGetExecutor()
    {
        return getExecutor;
    }

    public GUIType getGuiType()
    {
        return guiType;
    }

    public PubtypeCustomTypeFactory getPubtypeCustomTypeFactory()
    {
        return pubtypeCustomTypeFactory;
    }

    public QueryService getQueryService()
    {
        return queryService;
    }

    public SchemaInfoMgr getSchemaInfoMgr()
    {
        return schemaInfoMgr;
    }

    public FineAuthorityInfoMgr getFineAuthorityInfoMgr()
    {
        return fineAuthorityInfoMgr;
    }

    /**
     * Carries one related MO type's row from findRelatedTableInfo to the commit paths: the MO type
     * xpath, a node content and node label built for the root record's index, the columns to read
     * back, and the tab's custom access level.
     */
    static class RelatedTableInfo
    {
        /**
         * Passed as the column list when commitOneMOConfig commits this related MO on its own.
         */
        private List<DataTblColumn> colums;
        private CustomAccessLevel customAccess;
        private String motypeXpath;
        private NodeContent nodeContent;
        private NodeLabel nodeLabel;

        public RelatedTableInfo(String motypeXpath, NodeContent nodeContent, NodeLabel nodeLabel,
                List<DataTblColumn> colums)
        {
            this.motypeXpath = motypeXpath;
            this.nodeContent = nodeContent;
            this.nodeLabel = nodeLabel;
            this.colums = colums;
        }

        public RelatedTableInfo()
        {
        }

        public List<DataTblColumn> getColums()
        {
            return colums;
        }

        public CustomAccessLevel getCustomAccess()
        {
            return customAccess;
        }

        public String getMotypeXpath()
        {
            return motypeXpath;
        }

        public NodeContent getNodeContent()
        {
            return nodeContent;
        }

        public NodeLabel getNodeLabel()
        {
            return nodeLabel;
        }

        public void setColums(List<DataTblColumn> colums)
        {
            this.colums = colums;
        }

        public void setCustomAccess(CustomAccessLevel customAccess)
        {
            this.customAccess = customAccess;
        }

        public void setMotypeXpath(String motypeXpath)
        {
            this.motypeXpath = motypeXpath;
        }

        public void setNodeContent(NodeContent nodeContent)
        {
            this.nodeContent = nodeContent;
        }

        public void setNodeLabel(NodeLabel nodeLabel)
        {
            this.nodeLabel = nodeLabel;
        }

    }
}
