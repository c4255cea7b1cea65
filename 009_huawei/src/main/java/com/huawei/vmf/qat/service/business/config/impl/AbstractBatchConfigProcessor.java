/*
 * Runs batch configuration of managed objects on a device as a template flow. The public
 * batchCommitConfig checks platform rights, has the subclass build the commit objects, derives
 * query copies from them and validates attribute and linkage values. It then sends the objects
 * through the commit executor and either flags a full query or lets the subclass fill the result
 * table. Subclasses supply constructCommitMOs, getCmdCode and writeOperlogger, and may override
 * the protected hooks for refreshing, matching, paging and cache updates. The second-authorization
 * helpers are meant to be called in order: getSecondAuthResult, then processSecondAuthResult.
 * Injected collaborators are shared across calls, and per-request data such as the session id and
 * header token comes from JSONRPCContextHolder.
 */
package com.huawei.vmf.qat.service.business.config.impl;

import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.common.schemaprocessor.infomodel.impl.MOTypeInAttributeType;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.netconf.common.tool.PlatformCipherTool;
import com.huawei.vmf.qat.autogui.guiservice.DataTblColumn;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.check.HttpReqParaExceptionHandler;
import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.infomgr.FineAuthorityInfoMgr;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.rsp.OperErrorInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.devicemgr.devmgr.DeviceMgr;
import com.huawei.vmf.qat.security.util.PlatformCheckRightUtil;
import com.huawei.vmf.qat.service.business.config.BatchConfigProcessor;
import com.huawei.vmf.qat.service.cache.TableManager;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.NodeLabel;
import com.huawei.vmf.qat.service.domain.ViewType;
import com.huawei.vmf.qat.service.domain.cache.PageInfo;
import com.huawei.vmf.qat.service.domain.cache.TableId;
import com.huawei.vmf.qat.service.domain.dangerousoper.DangerousOperInfo;
import com.huawei.vmf.qat.service.domain.dangerousoper.SecondAuthCheckResultInfo;
import com.huawei.vmf.qat.service.domain.dangerousoper.SecondAuthCheckResultType;
import com.huawei.vmf.qat.service.domain.dangerousoper.SecondAuthResultInfo;
import com.huawei.vmf.qat.service.domain.dangerousoper.SecondAuthUserInfo;
import com.huawei.vmf.qat.service.domain.datatable.DataTableModel;
import com.huawei.vmf.qat.service.domain.enumeration.LRVRType;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.support.CommitExecutor;
import com.huawei.vmf.qat.service.support.DataTableModelFactory;
import com.huawei.vmf.qat.service.support.GetExecutor;
import com.huawei.vmf.qat.service.support.OperLoggerWritter;
import com.huawei.vmf.qat.service.support.PubtypeCustomTypeFactory;
import com.huawei.vmf.qat.service.support.QueryService;
import com.huawei.vmf.qat.service.support.RequestDataFactory;
import com.huawei.vmf.qat.service.support.secondauth.SecondAuthOperProcess;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Subclasses inherit the fixed commit sequence and supply only object construction, command code
 * lookup and operation logging. The setters must inject every collaborator before use, because
 * none of the fields is null-checked except deviceMgr.
 */
public abstract class AbstractBatchConfigProcessor implements
        BatchConfigProcessor {

    private static final Logger logger =
            LoggerFactory.getLogger(AbstractBatchConfigProcessor.class);

    /**
     * Protected so subclasses can reach it directly; batchCommitConfig asks it whether a full
     * query is needed instead of a partial result fill.
     */
    protected QueryService queryService;
    
    private CommitExecutor commitExecutor;
    
    private DataTableModelFactory dataTableModelFactory;
    
    /**
     * Used only in independence mode, to force an incremental sync after a successful commit; it
     * may be left null, since that path checks for null.
     */
    private DeviceMgr deviceMgr;
   
    private GetExecutor getExecutor;
    
    /**
     * Passed to the full-query check and stamped onto the feature form by the nine-argument
     * multiBatchCommitConfig.
     */
    private GUIType guiType;

    private OperLoggerWritter operLoggerWritter;

    private PubtypeCustomTypeFactory pubtypeCustomTypeFactory;

    private RequestDataFactory requestDataFactory;

    private TableManager tableManager;

    private SecondAuthOperProcess secondAuthOperProcess;

    private MOXMLBuilder moXMLBuilder;

    private FineAuthorityInfoMgr fineAuthorityInfoMgr;


    /**
     * Final, so subclasses cannot override it. It delegates with null columns, which means
     * overriding the seven-argument version changes both entry points.
     */
    @Override
    public final OperResult<DataTableModel, ErrorTypeInfo> batchCommitConfig(
            DeviceForm deviceForm, FeatureForm featureForm,
            FrameForm frameForm, List<String> indexesInCacheTable,
            List<List<NodeContent>> nodesList, List<NodeLabel> nodeLabels) {
        // The null columns reach constructQueryMOs and then removeAndaddEmptyAttributes, so that
        // factory must accept a null column list.
        return batchCommitConfig(deviceForm, featureForm, frameForm,
                indexesInCacheTable, nodesList, nodeLabels, null);
    }

    /**
     * The order of steps matters. The rights check comes before any object is built, validation
     * comes before sending, and the operation log is written on both the failure path and the
     * success path. The device id must be numeric, because Integer.parseInt throws
     * NumberFormatException otherwise.
     */
    @Override
    public OperResult<DataTableModel, ErrorTypeInfo> batchCommitConfig(
            DeviceForm deviceForm, FeatureForm featureForm,
            FrameForm frameForm, List<String> indexesInCacheTable,
            List<List<NodeContent>> nodesList, List<NodeLabel> nodeLabels,
            List<DataTblColumn> columns) {

        //记录日志
        logger.info("config records . deviceForm ={};featureForm = {}",
                deviceForm.toString(), featureForm.toString());
        String featureXpath = featureForm.getXpath();
        // The subclass maps the feature path to a command code; the rights check narrows it to
        // int, so codes above Integer.MAX_VALUE would wrap.
        long cmdCode = getCmdCode(featureXpath);

        //请求平台权限校验
        PlatformCheckRightUtil.checkRight(JSONRPCContextHolder.getHeaderToken(),
                deviceForm.getDeviceIp(), Integer.parseInt(deviceForm.getDevId()),
                (int)cmdCode, true);

        // Starts as a fresh result; both validation steps record their outcome in it, and its
        // result type decides whether the commit happens.
        OperResult<DataTableModel, ErrorTypeInfo> operResult =
                new OperResult<DataTableModel, ErrorTypeInfo>();

        //构造SchemaId对象
        SchemaId shemaId = ConfigFrameUtil.genSchemaId(deviceForm, featureForm);

        //构造以recordDatas为属性的 MO list
        List<LightMO> commitMos = constructCommitMOs(deviceForm, featureForm,
                shemaId, deviceForm.getType(), nodesList, nodeLabels,
                featureXpath);

        //构造以queryData为属性的 MO list
        List<LightMO> queryMos = constructQueryMOs(deviceForm, featureForm,
                shemaId, deviceForm.getType(), nodesList, nodeLabels, commitMos,
                featureXpath, columns);

        //根据输入参数获取 最终要发给设备的E2E deviceForm
        DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(
                deviceForm, featureForm.getDomain());

        //校验MO各个属性的value
        getRequestDataFactory().verifyMOsAttributeValue(operResult, commitMos);

        //构造 tableId
        TableId tableId = getTableId(domainDeviceForm, featureForm, frameForm);
        // Carries the feature's column filter into the table id used by the linkage check and by
        // fillResult.
        tableId.setFilterTempTable(featureForm.getColumnFilter());

        // Linkage values are checked only when the per-attribute check passed, so one failed
        // request reports errors from one stage only.
        if (OperResultType.OPER_OK == operResult.getResultType()) {

            //校验联动属性的value
            getRequestDataFactory().batchVerifyMOLinkageValue(operResult,
                    domainDeviceForm, featureForm, commitMos, tableId,
                    indexesInCacheTable);
        }

        // Validation failure stops here, before anything is sent. The commit objects are logged
        // with the validation errors and the current session is invalidated.
        if (OperResultType.OPER_NOK == operResult.getResultType()) {
            writeOperlogger(commitMos, featureXpath,
                    domainDeviceForm.getDeviceIp(), domainDeviceForm.getVrId(),
                    domainDeviceForm.getType(), operResult.getResultType(),
                    operResult.getErrors(), null, cmdCode,
                    featureForm.getFuncnodeName(), featureForm.getTabId());
            // 校验失败时使session失效
            HttpReqParaExceptionHandler.invalidSession(JSONRPCContextHolder.getHttpServletRequest(), null);
            return operResult;
        }

        //批量下发
        operResult = batchCommit(JSONRPCContextHolder.getHttpSessionId(),
                domainDeviceForm, featureForm, commitMos);

        // Recomputed from the domain-resolved form, so the full-query decision can use a different
        // schema id than the one used to build the objects.
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(domainDeviceForm,
                featureForm);

        // When a full query is needed, the caller gets the FULLQUERY=true marker and no table
        // data. Otherwise fillResult, a no-op by default, fills the result from the query copies.
        if (queryService.isFullQuery(schemaId, featureXpath, guiType)) {

            operResult.addAdditionalMsg("FULLQUERY", "true");

        } else {
            fillResult(featureForm, domainDeviceForm, frameForm, tableId,
                    columns, indexesInCacheTable, operResult, queryMos);
        }

        // The log records the post-commit result type and errors, not the validation result.
        writeOperlogger(commitMos, featureXpath, domainDeviceForm.getDeviceIp(),
                domainDeviceForm.getVrId(), domainDeviceForm.getType(),
                operResult.getResultType(), operResult.getErrors(), null, cmdCode,
                featureForm.getFuncnodeName(), featureForm.getTabId());

        if (VmfCommonContants.isIndependence()) {
            String strErrorInfo = operResult.getResultType().name();
            // The enum name is compared as a string, so only OPER_OK triggers the sync; partial or
            // failed results do not.
            if (strErrorInfo.equals("OPER_OK") && (null != deviceMgr)) {
                int iDevID = 0;
                // A null device id falls back to 0 for the sync call, unlike the rights check and
                // table id, which parse it unconditionally.
                if (null != domainDeviceForm.getDevId()) {
                    iDevID = Integer.parseInt(domainDeviceForm.getDevId());
                }
                deviceMgr.forceIncrSyncDB(domainDeviceForm.getDeviceIp(),
                        iDevID, domainDeviceForm.getDeviceType(),
                        domainDeviceForm.getDeviceVersion());
            }
        } else {
            logger.debug("do Nothing");
        }
        return operResult;
    }

    /**
     * Logs the request and checks rights using the command code of the first feature form. The
     * second-authorization arguments and node maps are not read here.
     */
    @Override
    public OperResult<DataTableModel, ErrorTypeInfo> multiBatchCommitConfig(
            DeviceForm deviceForm, List<FeatureForm> featureForm,
            FrameForm frameForm, List<String> indexesInCacheTable,
            List<Map<String, List<NodeContent>>> nodesMapList,
            DangerousOperInfo dangerourOperInfo, SecondAuthUserInfo userInfo) {

        getLogger().info("modify records. DeviceForm is {},FeatureForm is {}",
                deviceForm, featureForm);

        // The first list element drives the command code; an empty list throws
        // IndexOutOfBoundsException.
        FeatureForm mainFeatureForm = featureForm.get(0);

        long cmdCode = getCmdCode(mainFeatureForm.getXpath());
        //请求平台权限校验
        PlatformCheckRightUtil.checkRight(JSONRPCContextHolder.getHeaderToken(),
                deviceForm.getDeviceIp(), Integer.parseInt(deviceForm.getDevId()),
                (int)cmdCode, true);

        return null;
    }

    /**
     * Cancellation is keyed by the HTTP session id, so it only affects a dispatch started from the
     * same session.
     */
    @Override
    public OperResult<String, String> cancelBatchDispatch() {

        return commitExecutor.cancelBatchDispatch(JSONRPCContextHolder
                .getHttpSessionId());
    }

    /**
     * Checks rights and stamps the configured GUI type onto the feature form, then returns an
     * empty result without sending anything.
     */
    @Override
    public OperResult<DataTableModel, ErrorTypeInfo> multiBatchCommitConfig(
            DeviceForm deviceForm, FeatureForm featureForm,
            FrameForm frameForm, List<String> indexesInCacheTable,
            List<Map<String, List<NodeContent>>> nodesMapList,
            List<NodeLabel> nodeLabels, List<DataTblColumn> columns,
            DangerousOperInfo dangerourOperInfo, SecondAuthUserInfo userInfo) {


        getLogger().info("config records. DeviceForm is {},FeatureForm is {}",
                deviceForm, featureForm);

        long cmdCode = getCmdCode(featureForm.getXpath());
        //请求平台权限校验
        PlatformCheckRightUtil.checkRight(JSONRPCContextHolder.getHeaderToken(),
                deviceForm.getDeviceIp(), Integer.parseInt(deviceForm.getDevId()),
                (int)cmdCode, true);

        //校验完成，跳过下发和下发结果处理
        featureForm.setGuiType(getGuiType());
        return new OperResult<DataTableModel, ErrorTypeInfo>();
    }

    /**
     * Progress is looked up by the current session id, matching the key used when batchCommit
     * starts a dispatch.
     */
    @Override
    public OperResult<Integer, String> queryBatchDispatchProgress() {

        return commitExecutor.queryBatchDispatchProgress(JSONRPCContextHolder
                .getHttpSessionId());
    }

    /**
     * This is the hook batchCommitConfig uses to send objects, so a subclass can redirect it, for
     * example to batchCommitByExcuteBatch.
     */
    protected OperResult<DataTableModel, ErrorTypeInfo> batchCommit(
            String httpSessionId, DeviceForm deviceForm,
            FeatureForm featureForm, List<LightMO> moLst) {

        return commitExecutor.batchCommit(httpSessionId, deviceForm,
                featureForm, moLst);
    }

    /**
     * Thin pass-through to the executor's batch-execute path, using the same session id, device,
     * feature and object arguments as batchCommit.
     */
    protected OperResult<DataTableModel, ErrorTypeInfo> batchCommitByExcuteBatch(
            String httpSessionId, DeviceForm deviceForm,
            FeatureForm featureForm, List<LightMO> moLst) {

        return commitExecutor.batchCommitByExcuteBatch(httpSessionId,
                deviceForm, featureForm, moLst);
    }

    /**
     * Must return the objects holding the submitted record data. The same list is validated, sent,
     * cloned into query objects and written to the operation log.
     */
    protected abstract List<LightMO> constructCommitMOs(DeviceForm deviceForm,
                                                        FeatureForm featureForm,
                                                        SchemaId schemaID,
                                                        LRVRType type,
                                                        List<List<NodeContent>> nodesList,
                                                        List<NodeLabel> nodeLabels,
                                                        String currentXpath);

    /**
     * A null list yields an empty list. Otherwise each commit object is heavy-cloned, and the
     * clone's attributes are reshaped to the requested columns by the request data factory.
     */
    protected List<LightMO> constructQueryMOs(DeviceForm deviceForm,
                                              FeatureForm featureForm,
                                              SchemaId schemaID,
                                              LRVRType type,
                                              List<List<NodeContent>> nodesList,
                                              List<NodeLabel> nodeLabels,
                                              List<LightMO> defaultMos,
                                              String currentXpath,
                                              List<DataTblColumn> columns) {

        if (defaultMos == null) {

            return new ArrayList<LightMO>();
        }

        List<LightMO> queryMOs = new ArrayList<LightMO>(defaultMos.size());

        for (LightMO mo : defaultMos) {

            // The heavy clone keeps the attribute changes on the query copy from altering the
            // commit object that is sent and logged.
            LightMO tmo = (LightMO) mo.createHeavyClone();

            queryMOs.add(getRequestDataFactory().removeAndaddEmptyAttributes(
                    tmo, columns));
        }

        return queryMOs;
    }
    
    /**
     * Pass-through to the executor's delete path, using the same session-keyed arguments as
     * batchCommit.
     */
    protected OperResult<DataTableModel, ErrorTypeInfo> deleteCommitByExcuteBatch(
            String httpSessionId, DeviceForm deviceForm,
            FeatureForm featureForm, List<LightMO> moLst) {
        
        return commitExecutor.deleteCommitByExcuteBatch(httpSessionId,
                deviceForm, featureForm, moLst);
    }

    /**
     * Hook called only when a full query is not needed; by default it leaves operResult unchanged.
     */
    protected void fillResult(FeatureForm featureForm,
                              DeviceForm domainDeviceForm, FrameForm frameForm,
                              TableId tableId, List<DataTblColumn> columns,
                              List<String> indexesInCacheTable,
                              OperResult<DataTableModel, ErrorTypeInfo> operResult,
                              List<LightMO> mos) {


    }

    protected Logger getLogger() {
        return logger;
    }

    protected OperLoggerWritter getOperLoggerWritter() {
        return operLoggerWritter;
    }

    protected RequestDataFactory getRequestDataFactory() {
        return requestDataFactory;
    }

    /**
     * Identifies the cached table by session, device, view and feature. The device id is parsed as
     * an integer, and ViewType.valueOf throws IllegalArgumentException when the view type string
     * matches no constant.
     */
    protected TableId getTableId(DeviceForm deviceForm,
            FeatureForm featureForm, FrameForm frameForm) {
        return new TableId(JSONRPCContextHolder.getHttpSessionId(), deviceForm.getOfficeName(),
                deviceForm.getDeviceIp(), Integer.valueOf(Integer.parseInt(deviceForm.getDevId())), deviceForm.getVrId(),
                featureForm.getFeatureName(), frameForm.isWorkspace(),
                String.valueOf(deviceForm.getType()), featureForm.getXpath(), null, null,
                featureForm.getKeyrefXpath(), featureForm.getTabId(),
                ViewType.valueOf(deviceForm.getViewType()),
                deviceForm.getE2eViewId(), featureForm.getSourceAttrXpathList());
    }

    protected TableManager getTableManager() {
        return tableManager;
    }

    /**
     * Returns null when no cached page info exists for the table. Otherwise it works on a clone,
     * and with prePage it picks the current page from the row count and the cached page size.
     * Example: page size 10, rows 20, pages 2 gives current page 2; rows 25, pages 3 gives 2. A
     * page size of 0 would throw ArithmeticException.
     */
    protected PageInfo getTargetPageInfo(TableId tableId, PageInfo prePage) {

        PageInfo pageInfoOld = getTableManager().getPageInfo(tableId);
        if (null == pageInfoOld) {
            return null;
        }

        // Cloned so the page info held by the table manager is not modified.
        PageInfo pageInfo = pageInfoOld.clone();

        if (null != prePage) {
            int pageCount = prePage.getPageCount();
            int rowCount = prePage.getRowCount();

            if (rowCount % pageInfo.getPageSize() == 0) {

                pageInfo.setCurrentPage(pageCount);

            } else {
                pageInfo.setCurrentPage(pageCount - 1);
            }
        }

        return pageInfo;
    }

    /**
     * Strips the object in place to an addressing skeleton for a device get. Its children and
     * properties go, and every ancestor up the chain loses its properties but stays linked.
     */
    protected void reduceMoForQuery(LightMO mo) {
        mo.removeAllChildrenMO();
        mo.removeAllProperties();
        LightMO parent = mo.getParent();
        while (null != parent) {

            parent.removeAllProperties();

            parent = parent.getParent();
        }
    }

    /**
     * The caller's objects are reduced in place before the get, so they lose their data. A failed
     * get returns an empty list, which looks the same as a get that returned nothing.
     */
    protected List<LightMO> refreshFromNE(List<LightMO> mos,
            DeviceForm domainDeviceForm, FeatureForm featureForm) {

        for (LightMO mo : mos) {
            reduceMoForQuery(mo);
        }

        OperResult<List<LightMO>, String> operResult =
                getGetExecutor().batchCommitGet(
                        JSONRPCContextHolder.getHttpSessionId(),
                        domainDeviceForm, featureForm, mos);

        if (operResult.getResultType() == OperResultType.OPER_OK) {

            return operResult.getReturnObj();

        } else {

            return new ArrayList<LightMO>();
        }
    }

    /**
     * Returns the object itself when its type path already equals the requested one. Otherwise it
     * returns the first descendant at that path, or null when there is none.
     */
    protected LightMO selectSingleMo(LightMO mo, String childMoXpath) {

        if (childMoXpath.equals(mo.getMOType().getXPath())) {
            return mo;
        }

        List<LightMO> descendants = mo.getDescendants(childMoXpath);
        if (CommonUtil.isEmpty(descendants)) {
            return null;
        }

        return descendants.get(0);
    }

    /**
     * Keeps the order of the originals and collects every refreshed object whose keys match. A
     * refreshed object matching two originals appears twice, and originals without a match add
     * nothing.
     */
    protected List<LightMO> shiftRefreshedMos(List<LightMO> mos,
            List<LightMO> refreshedMos) {

        List<LightMO> shiftedMos = new ArrayList<LightMO>();

        for (LightMO originalMo : mos) {

            for (LightMO refreshedMo : refreshedMos) {

                if (isSame(originalMo, refreshedMo)) {

                    shiftedMos.add(refreshedMo);
                }
            }
        }

        return shiftedMos;
    }

    /**
     * Pairs objects with cache indexes by position and stops at the shorter list. Example: 3
     * objects and 2 indexes check only the first two objects. An index is added once for each
     * matching refreshed object.
     */
    protected List<String> matchedIndexes(List<LightMO> mos,
            List<LightMO> refreshedMos, List<String> indexesInCacheTable) {

        List<String> indexes = new ArrayList<String>();

        for (int i = 0; i < mos.size() && i < indexesInCacheTable.size(); i++) {

            for (LightMO refreshedMo : refreshedMos) {

                if (isSame(mos.get(i), refreshedMo)) {

                    indexes.add(indexesInCacheTable.get(i));
                }
            }
        }

        return indexes;
    }

    /**
     * Hook with a default that returns null and changes no cache.
     */
    protected String updateCacheTable(TableId tableId,
                                      List<String> indexesInCacheTable,
                                      List<LightMO> mos) throws QatOperException {
        return null;
    }

    /**
     * Hook with a default that does nothing.
     */
    protected void updateDBCacheTable(TableId tableId, List<LightMO> mos)
        throws QatOperException {
    }

    /**
     * Called on validation failure, after a commit, and from writeSecondAuthlog. The resultInfo
     * argument is null except on the second-authorization path.
     */
    protected abstract void writeOperlogger(List<LightMO> logCommitMOs,
                                            String featureXpath,
                                            String deviceIp,
                                            String vrId,
                                            LRVRType type,
                                            OperResultType resultType,
                                            List<? extends OperErrorInfo<?>> errors,
                                            SecondAuthResultInfo resultInfo,
                                            long cmdCode,
                                            String funcnodeName,
                                            String tabId);
    
    /**
     * 获取命令码
     */
    protected abstract long getCmdCode(String featureXpath);

    /**
     * Compares two objects by key attributes, then their parents by recursion. Keys that are
     * parent-object references are skipped. The first object's values go through
     * processAttributeValue, while the second's are compared as stored. Recursion ends with true
     * once the first object has no parent.
     */
    private boolean isSame(LightMO queryMo, LightMO tmo) {

        List<AttributeType> keyAttributeTypeList =
                queryMo.getMOType().getKeyAttributeTypeList();

        for (AttributeType keyAttr : keyAttributeTypeList) {

            if (keyAttr instanceof MOTypeInAttributeType) {

                // 允许父对象是同一个对象,其它key值是不同对象
                continue;
            }

            // Only the first object's password keys are decrypted, so the second object is
            // expected to hold plain key values.
            String processDeQuery =
                    processAttributeValue(keyAttr,
                            queryMo.getAttributeValue(keyAttr));

            String processDeTmo = tmo.getAttributeValue(keyAttr);

            if (!processDeQuery.equals(processDeTmo)) {

                return false;
            }
        }

        // 判断父MO
        LightMO queryParent = queryMo.getParent();
        LightMO tmoParent = tmo.getParent();


        if (null != queryParent) {
                // Walks up the first object's ancestry, comparing each level's keys against the
                // matching ancestor of the second object.
                return isSame(queryParent, tmoParent);
        }

        return true;
    }
    /**
     * 说明：密码类型属性先解密再encode再和传入的属性值比较 <br>
     */
    private String processAttributeValue(AttributeType attr, String value) {

        // Values that are null, not passwords, or passwords but not keys are returned unchanged.
        String tmpValue = value;

        if (null != value && attr.isPassword()) {

            if (attr.isKey()) {
                // A password key is decrypted, decoded from UTF-8 bytes and then XML-decoded, so
                // it can be compared as plain text.
                byte[] tmpBytePWD = PlatformCipherTool.decrypt(value);
                tmpValue = new String(tmpBytePWD, StandardCharsets.UTF_8);
                tmpValue = CommonUtil.decodeXml(tmpValue);

                // The decrypted byte array is wiped once the string has been built from it.
                StringUtil.clearBytes(tmpBytePWD);
            }
        }

        return tmpValue;
    }

    /**
     * 获取二次授权接口返回结果
     */
    protected SecondAuthResultInfo getSecondAuthResult(DeviceForm deviceForm,
                                                       FeatureForm featureForm,
                                                       FrameForm frameForm,
                                                       DangerousOperInfo dangerourOperInfo,
                                                       SecondAuthUserInfo userInfo,
                                                       List<Map<String, List<NodeContent>>> featureConfigInfoList) {
        // Asks whether this configuration needs second authorization. NEED and ERROR both run the
        // platform access check with the request token, PROHIBIT records a fixed failure, and any
        // other type keeps checkResult and errorCode at 0.
        SecondAuthCheckResultInfo isNeedSecondAuthResult =
                secondAuthOperProcess.isNeedSecondAuthForConfig(deviceForm,
                        featureForm, frameForm, dangerourOperInfo,
                        featureConfigInfoList);

        //判断二次授权结果以及校验二次授权
        SecondAuthCheckResultType isNeedSecondAuth =
                isNeedSecondAuthResult.getResultType();
        // Zero is what processSecondAuthResult treats as a passed check, so types that skip the
        // switch never fail the operation.
        int checkResult = 0;
        int errorCode = 0;
        switch (isNeedSecondAuth) {

            case NEED:
            case ERROR:
                // 调平台的二次授权校验接口
                checkResult =
                        secondAuthOperProcess.checkAccess(
                        JSONRPCContextHolder.getHeaderToken(), userInfo);
                // The platform check result is turned into the error code that is later attached
                // to each object's error entry.
                errorCode = ConfigFrameUtil.getCheckSecondAuthErrorCode(checkResult);
                break;
            case PROHIBIT:
                // PROHIBIT takes its error code from the need-check result itself rather than from
                // a platform call.
                checkResult = -1;
                errorCode = isNeedSecondAuthResult.getErrorCode();
                break;
            default:
                break;
        }

        return new SecondAuthResultInfo(isNeedSecondAuth, userInfo,
                checkResult, errorCode);
    }

    /**
     * 处理二次授权结果
     */
    protected void processSecondAuthResult(DeviceForm domainDeviceForm,
                                           FeatureForm featureForm,
                                           OperResult<DataTableModel, ErrorTypeInfo> operResult,
                                           List<LightMO> logCommitMOs,
                                           SecondAuthResultInfo resultInfo,
                                           long cmdCode) {
        // Passes only when NEED or ERROR come with a check value of 0, or when the type is
        // neither. A nonzero check gives OPER_NOK_SECONDAUTH, and PROHIBIT always gives
        // OPER_NOK_SECONDAUTH_STOP. The result type is set before logging because the log reads it
        // from operResult.
        SecondAuthCheckResultType checkResult = resultInfo.getIsNeedSecondAuth();
        switch (checkResult) {

            case ERROR:
            case NEED:
                if (0 == resultInfo.getCheckResultValue()) {
                    break;
                }
                operResult
                        .setResultType(OperResultType.OPER_NOK_SECONDAUTH);
                writeSecondAuthlog(domainDeviceForm, featureForm,
                        resultInfo.getErrorCode(), operResult,
                        logCommitMOs, resultInfo, cmdCode);
                break;
            case PROHIBIT:
                operResult
                        .setResultType(OperResultType.OPER_NOK_SECONDAUTH_STOP);
                writeSecondAuthlog(domainDeviceForm, featureForm,
                        resultInfo.getErrorCode(), operResult,
                        logCommitMOs, resultInfo, cmdCode);
                break;
            default:
                break;
        }
    }

    /**
     * Adds one error per commit object, each described by the MO XML builder and all carrying the
     * same code. It then writes a single operation log holding every accumulated error and the
     * second-authorization details.
     */
    private void writeSecondAuthlog(DeviceForm domainDeviceForm,
                                    FeatureForm featureForm, int errorCode,
                                    OperResult<DataTableModel, ErrorTypeInfo> operResult,
                                    List<LightMO> logCommitMOs,
                                    SecondAuthResultInfo resultInfo,
                                    long cmdCode) {
        for (LightMO logMO : logCommitMOs) {
            ErrorTypeInfo errorInfo =
                    getMoXMLBuilder().getOperObjInfo(logMO,
                            featureForm.getXpath());
            operResult.addError(new OperErrorInfo<ErrorTypeInfo>(
                    errorInfo, errorCode));
        }

        writeOperlogger(logCommitMOs, featureForm.getXpath(),
                domainDeviceForm.getDeviceIp(), domainDeviceForm.getVrId(),
                domainDeviceForm.getType(), operResult.getResultType(),
                operResult.getErrors(), resultInfo, cmdCode,
                featureForm.getFuncnodeName(), featureForm.getTabId());

    }

    /**
     * The setters inject the shared collaborators, typically from container configuration, before
     * any request is processed.
     */
    public void setQueryService(QueryService queryService) {
        this.queryService = queryService;
    }

    public void setCommitExecutor(CommitExecutor commitExecutor) {
        this.commitExecutor = commitExecutor;
    }

    public void setDataTableModelFactory(DataTableModelFactory dataTableModelFactory) {
        this.dataTableModelFactory = dataTableModelFactory;
    }

    public void setDeviceMgr(DeviceMgr deviceMgr) {
        this.deviceMgr = deviceMgr;
    }

    public void setGetExecutor(GetExecutor getExecutor) {
        this.getExecutor = getExecutor;
    }

    public void setGuiType(GUIType guiType) {
        this.guiType = guiType;
    }

    public void setOperLoggerWritter(OperLoggerWritter operLoggerWritter) {
        this.operLoggerWritter = operLoggerWritter;
    }

    public void setPubtypeCustomTypeFactory(PubtypeCustomTypeFactory pubtypeCustomTypeFactory) {
        this.pubtypeCustomTypeFactory = pubtypeCustomTypeFactory;
    }

    public void setRequestDataFactory(RequestDataFactory requestDataFactory) {
        this.requestDataFactory = requestDataFactory;
    }

    public void setTableManager(TableManager tableManager) {
        this.tableManager = tableManager;
    }

    public void setSecondAuthOperProcess(SecondAuthOperProcess secondAuthOperProcess) {
        this.secondAuthOperProcess = secondAuthOperProcess;
    }

    public void setMoXMLBuilder(MOXMLBuilder moXMLBuilder) {
        this.moXMLBuilder = moXMLBuilder;
    }

    public void setFineAuthorityInfoMgr(FineAuthorityInfoMgr fineAuthorityInfoMgr) {
        this.fineAuthorityInfoMgr = fineAuthorityInfoMgr;
    }

    /**
     * The public getters expose the injected collaborators so subclasses and callers reuse the
     * same instances.
     */
    public QueryService getQueryService() {
        return queryService;
    }

    public CommitExecutor getCommitExecutor() {
        return commitExecutor;
    }

    public DataTableModelFactory getDataTableModelFactory() {
        return dataTableModelFactory;
    }

    public DeviceMgr getDeviceMgr() {
        return deviceMgr;
    }

    public GetExecutor getGetExecutor() {
        return getExecutor;
    }

    public GUIType getGuiType() {
        return guiType;
    }

    public PubtypeCustomTypeFactory getPubtypeCustomTypeFactory() {
        return pubtypeCustomTypeFactory;
    }

    public MOXMLBuilder getMoXMLBuilder() {
        return moXMLBuilder;
    }

    public FineAuthorityInfoMgr getFineAuthorityInfoMgr() {
        return fineAuthorityInfoMgr;
    }
}
