/*
 * Builds the data-table view for one feature of a managed device and serves the table operations
 * around it: keyref lookups, column filter values, one-off package queries, dangerous-operation
 * reference checks and synchronizing selected cache rows with the device. genDataTableView starts
 * three CommonThread tasks on the shared ThreadPool (column provider, linkages, dangerous
 * operations), resolves the MOType and columns on the calling thread meanwhile, then gathers the
 * task results into one DataTableInfo. Collaborators arrive through setters, and
 * afterPropertiesSet checks part of them. Many methods stamp guiType onto the passed FeatureForm
 * before an MOType lookup. The fields guiList and isSupportYang are rewritten on every view build
 * and are shared by all callers of one instance.
 */
package com.huawei.vmf.qat.service.business.view.impl;

import com.huawei.uflight.threadpool.ThreadPool;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.QueryDangerousOperLevel;
import com.huawei.vmf.common.log.PerfLogger;
import com.huawei.vmf.common.schemaprocessor.infomodel.AccessLevel;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.ComplexType;
import com.huawei.vmf.common.schemaprocessor.infomodel.CustomMOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.KeyRef;
import com.huawei.vmf.common.schemaprocessor.infomodel.KeyRefType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.common.schemaprocessor.infomodel.Type;
import com.huawei.vmf.common.schemaprocessor.infomodel.TypeCustomInfo;
import com.huawei.vmf.common.schemaprocessor.util.TextTools;
import com.huawei.vmf.common.thread.CommonThread;
import com.huawei.vmf.common.util.GlobalCounter;
import com.huawei.vmf.extendpoint.qat.IYangModelExtPoint;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;
import com.huawei.vmf.qat.autogui.guimodelfactory.impl.CustomTabConditionUtil;
import com.huawei.vmf.qat.autogui.guiservice.DataTblColumn;
import com.huawei.vmf.qat.autogui.guiservice.DataTblGuiService;
import com.huawei.vmf.qat.autogui.guiservice.DisplayAttrTypeListProvider;
import com.huawei.vmf.qat.autogui.guiservice.OperLevel;
import com.huawei.vmf.qat.autogui.service.ColumnProvider;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.MessageUtil;
import com.huawei.vmf.qat.common.SystemConfiguration;
import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.domain.fineauthority.FineAuthorityInfo;
import com.huawei.vmf.qat.common.domain.fineauthority.FineAuthorityOperationType;
import com.huawei.vmf.qat.common.domain.keyrefext.KeyRefExtInfo;
import com.huawei.vmf.qat.common.domain.tab.AttrCustomInfo;
import com.huawei.vmf.qat.common.domain.tab.CustomAccessLevel;
import com.huawei.vmf.qat.common.domain.tab.CustomUrlInfo;
import com.huawei.vmf.qat.common.domain.tab.SubTabExtInfo;
import com.huawei.vmf.qat.common.domain.tab.TabAppendColumnInfo;
import com.huawei.vmf.qat.common.domain.tab.TabFilterCondInfo;
import com.huawei.vmf.qat.common.domain.tab.TabFilterCondition;
import com.huawei.vmf.qat.common.domain.tab.TabFuncMasksInfo;
import com.huawei.vmf.qat.common.domain.tab.TabInfo;
import com.huawei.vmf.qat.common.domain.tab.VmtToSwingInfo;
import com.huawei.vmf.qat.common.domain.view.ViewInfo;
import com.huawei.vmf.qat.common.external.VmtExtendPointMgr;
import com.huawei.vmf.qat.common.infomgr.CustomAttrMgr;
import com.huawei.vmf.qat.common.infomgr.CustomKeyRef;
import com.huawei.vmf.qat.common.infomgr.CustomTabMgr;
import com.huawei.vmf.qat.common.infomgr.FineAuthorityInfoMgr;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.rsp.OperErrorInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.security.support.PrimaryDeviceHolder;
import com.huawei.vmf.qat.security.support.SessionDataHolder;
import com.huawei.vmf.qat.security.support.UserInfo;
import com.huawei.vmf.qat.security.util.PlatformCheckRightUtil;
import com.huawei.vmf.qat.service.business.view.ActionService;
import com.huawei.vmf.qat.service.business.view.DataTableViewFactory;
import com.huawei.vmf.qat.service.cache.TableManager;
import com.huawei.vmf.qat.service.cache.TableManagerExt;
import com.huawei.vmf.qat.service.cache.impl.DBTable;
import com.huawei.vmf.qat.service.config.ColumnCustomizer;
import com.huawei.vmf.qat.service.config.impl.ColumnProviderImpl;
import com.huawei.vmf.qat.service.domain.ActionInfo;
import com.huawei.vmf.qat.service.domain.Attribute;
import com.huawei.vmf.qat.service.domain.ColFilterData;
import com.huawei.vmf.qat.service.domain.ColFilterParam;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FilterViewInfo;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.HistoryConditions;
import com.huawei.vmf.qat.service.domain.KeyrefForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.Property;
import com.huawei.vmf.qat.service.domain.SynchronizeResult;
import com.huawei.vmf.qat.service.domain.VerificationInfo;
import com.huawei.vmf.qat.service.domain.ViewType;
import com.huawei.vmf.qat.service.domain.cache.DataPage;
import com.huawei.vmf.qat.service.domain.cache.MOData;
import com.huawei.vmf.qat.service.domain.cache.MultiMOData;
import com.huawei.vmf.qat.service.domain.cache.TableId;
import com.huawei.vmf.qat.service.domain.dangerousoper.DangerousOperCondition;
import com.huawei.vmf.qat.service.domain.dangerousoper.DangerousOperConditionRefService;
import com.huawei.vmf.qat.service.domain.dangerousoper.DangerousOperInfo;
import com.huawei.vmf.qat.service.domain.dangerousoper.DangerousOperLevel;
import com.huawei.vmf.qat.service.domain.dangerousoper.DangerousOperType;
import com.huawei.vmf.qat.service.domain.datatable.DataTableInfo;
import com.huawei.vmf.qat.service.domain.enumeration.SynchronizeResultType;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureNodeType;
import com.huawei.vmf.qat.service.domain.pingtrace.TestParm;
import com.huawei.vmf.qat.service.externalservice.ICustomMOs;
import com.huawei.vmf.qat.service.externalservice.IRefTblColnums;
import com.huawei.vmf.qat.service.infomgr.CustomFilterViewMgr;
import com.huawei.vmf.qat.service.infomgr.LinkageMgr;
import com.huawei.vmf.qat.service.infomgr.SchemaInfoMgr;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;
import com.huawei.vmf.qat.service.support.AutoFillInfoFactory;
import com.huawei.vmf.qat.service.support.DataTableModelFactory;
import com.huawei.vmf.qat.service.support.GetExecutor;
import com.huawei.vmf.qat.service.support.HardSpecDiffService;
import com.huawei.vmf.qat.service.support.HisCondService;
import com.huawei.vmf.qat.service.support.MOTypeInfoMgr;
import com.huawei.vmf.qat.service.support.PubtypeCustomTypeFactory;
import com.huawei.vmf.qat.service.support.QueryService;
import com.huawei.vmf.qat.service.support.QueryServiceExt;
import com.huawei.vmf.qat.service.support.RequestDataFactory;
import com.huawei.vmf.qat.service.support.VerificationInfoProvider;
import com.huawei.vmf.qat.service.support.dangerousoper.DangerousOperProvider;
import com.huawei.vmf.qat.service.support.pingtrace.PingTraceCommonProcess;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * Spring calls afterPropertiesSet once the setters have run. That check covers seven
 * collaborators. The others, such as tableManager, customTabMgr, schemaInfoMgr, getExecutor and
 * requestDataFactory, are not checked there, so each one must be wired before the method that uses
 * it is called. Subclasses change behavior through the protected hooks and through their class
 * name, which isFromChildDataTable and isFromKeyRefDataTable test.
 */
public class DataTableViewFactoryImpl implements DataTableViewFactory, InitializingBean {
    
    /**
     * Set once, in the static block below, from the system property sizeForDevQueryLimit, with
     * 64000 as the default. Because it is final and static, a changed setting takes effect only
     * after the class is loaded again.
     */
    public static final int SIZE_QUERY_LIMIT;
    
    public static final String KEYREF_CONDITION_FLAG = "_keyref";
    
    public static final String HISTORY_CONDITION_FLAG = "historycondition_flag_";
    
    /**
     * 初始值
     */
    public static final int INITNUM = 0;
    
    private static final String LIKE_ENCODE_START = "[";
    
    private static final String LIKE_ENCODE_END = "]";
    
    /**
     * Protected, so subclasses log under this class's logger name and not under their own.
     */
    protected static final Logger logger = LoggerFactory.getLogger(DataTableViewFactoryImpl.class);
    
    /**
     * beforeInit clears this list and refills it with QUERY then MODIFY, and each
     * LinkageQueryThread passes it to linkageMgr. It belongs to the instance rather than to one
     * call, so every genDataTableView call on the same bean refills the same list that the linkage
     * tasks read.
     */
    private List<GUIType> guiList = new ArrayList<GUIType>();
    
    /**
     * The GUI type of this factory, usually injected. Most methods copy it onto the incoming
     * FeatureForm before an MOType lookup. getOperLevel switches the form to MODIFY for a while
     * and then sets this value back, not whatever the form held before.
     */
    private GUIType guiType;
    
    protected ColumnCustomizer columnCustomizer;
    
    private DisplayAttrTypeListProvider advAttrTypeListProvider;
    
    private AutoFillInfoFactory autoFillInfoFactory;
    
    private CustomAttrMgr customAttrMgr;
    
    private CustomFilterViewMgr customFilterViewMgr;
    
    private CustomTabMgr customTabMgr;
    
    private DangerousOperProvider dangerousOperProvider;
    
    private DataTableModelFactory dataTableModelFactory;
    
    /**
     * Sends batched get requests to the device. queryOnePackageData and synchronizeData both rely
     * on it, and it is not part of the afterPropertiesSet check.
     */
    private GetExecutor getExecutor = null;
    
    private DataTblGuiService guiService;
    
    private HisCondService hisCondService;
    
    private LinkageMgr linkageMgr;
    
    private MOTypeInfoMgr moTypeInfoMgr;
    
    private MOXMLBuilder moXMLBuilder;
    
    private PingTraceCommonProcess pingTraceCommonProcess;
    
    private PubtypeCustomTypeFactory pubtypeCustomTypeFactory;
    
    private QueryService queryService;
    
    private RequestDataFactory requestDataFactory;
    
    private SchemaInfoMgr schemaInfoMgr;
    
    /**
     * Session cache of queried rows, keyed by TableId. It stops running queries, reads and deletes
     * rows, and reports whether a view is served through H2 indexes; that report picks the branch
     * in several methods below.
     */
    private TableManager tableManager;
    
    private VerificationInfoProvider verificationInfoProvider;
    
    /**
     * Supplies the ACTION menu entries in processCustomMenuInfos. methodService below has the same
     * type but supplies the METHOD entries, so the two must be wired with different
     * implementations.
     */
    private ActionService actionProcessor;
    
    private ActionService methodService;
    
    private HardSpecDiffService hardSpecService;
    
    private FineAuthorityInfoMgr fineAuthorityInfoMgr;
    
    static {
        // Integer.parseInt throws NumberFormatException on a non-numeric setting. That happens
        // during class initialization, so the class then fails to load at all and no method of it
        // can run.
        SIZE_QUERY_LIMIT = Integer.parseInt(SystemConfiguration.getProperty("sizeForDevQueryLimit", "64000"));
    }
    
    /**
     * 获取初始值
     * 
     * @return int 初始值
     */
    public static int getInitnum() {
        return INITNUM;
    }
    
    /**
     * Each Assert.notNull throws IllegalArgumentException with the given message, which aborts
     * bean creation. Only these seven fields are checked, so a missing tableManager or getExecutor
     * only shows up later, when a method first uses it.
     */
    public void afterPropertiesSet() throws Exception {
        Assert.notNull(moTypeInfoMgr, "moTypeInfoMgr must not be null!");
        Assert.notNull(queryService, "queryService must not be null!");
        Assert.notNull(guiService, "guiService must not be null!");
        Assert.notNull(columnCustomizer, "columnCustomizer must not be null!");
        Assert.notNull(advAttrTypeListProvider, "advAttrTypeListProvider must not be null!");
        Assert.notNull(verificationInfoProvider, "verificationInfoProvider must not be null!");
        Assert.notNull(hisCondService, "hisCondService must not be null!");
    }
    
    /**
     * 对数据页中的MO进行客制化
     */
    public void customMOsFromDataPage(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
        DataPage dataPage) {
        // Works on the page in place. It swaps each row's MO for its customized version, keeps
        // each row's cache index, and then lets an optional extension adjust the result.
        logger.info("start customMOsFromDataPage");
        long begin = System.currentTimeMillis();
        // 用新的要返回的dataPage替换之前的
        List<MOData> tempMODatas = new ArrayList<MOData>();
        // 取出moData中的MO进行客制化
        List<MOData> moDatas = dataPage.getMoList();
        
        // Collects the MOs in page order, so that position i of the customized list returned below
        // belongs to row i of moDatas.
        List<LightMO> lightMoList = new ArrayList<LightMO>(moDatas.size());
        for (MOData moData : moDatas) {
            lightMoList.add(moData.getMO());
        }
        
        // An empty page skips the factory. tempMODatas stays empty, so the page is set to an empty
        // list and the extension still runs on it.
        if (!CollectionUtils.isEmpty(lightMoList)) {
            List<LightMO> customMOList = pubtypeCustomTypeFactory.customMOs(deviceForm, featureForm, frameForm,
                lightMoList);
            
            // Pairs each customized MO with the original row's moTableIndex, so cache indexes
            // survive customization. For example, rows with indexes "3" and "7" become new MOData
            // objects holding customMOList.get(0) and get(1), still indexed "3" and "7". This
            // assumes customMOs returns one MO per input, in the same order.
            for (int i = 0; i < moDatas.size(); i++) {
                MOData tempMOData = moDatas.get(i);
                tempMOData = new MOData(customMOList.get(i), tempMOData.getMoTableIndex());
                tempMODatas.add(tempMOData);
            }
        }
        
        // The page's list is replaced rather than edited, so a reference to the old list held
        // elsewhere still sees the MOs from before customization.
        dataPage.setMoList(tempMODatas);
        // 调用MO客制化的扩展方法
        ICustomMOs customMOsService = (ICustomMOs)VmtExtendPointMgr.getInstance().getExtendPoitService(
            ICustomMOs.class);
        // The ICustomMOs extension point is optional. When it is registered, it receives the
        // already customized page and may change it further.
        if (null != customMOsService) {
            customMOsService.customMOsFromDataPage(deviceForm, featureForm, frameForm, dataPage);
        }
        
        logger.info("end customMOsFromDataPage, cost: {}", (System.currentTimeMillis() - begin));
    }
    
    /**
     * Written by checkYangLimit at the start of every genDataTableView call. It is an instance
     * field, so it holds the answer for the most recent call on this bean, whichever thread made
     * it.
     */
    boolean isSupportYang = false;
    
    /**
     * Asks the YANG-model extension point whether the device supports YANG. With no extension
     * registered the answer is false. An empty or null devID is passed on as a null id.
     */
    public boolean isSupportYang(String deviceIp, String devID) {
        Integer devId = null;
        // A non-numeric devID makes Integer.parseInt throw NumberFormatException, so callers must
        // pass a decimal id or an empty string.
        if (!StringUtils.isEmpty(devID)) {
            devId = Integer.parseInt(devID);
        }
        Object yangModelObj = FrameExtendPointServiceMgr.getInstance().getExtendPoitService(IYangModelExtPoint.class);
        return (null == yangModelObj ? false : ((IYangModelExtPoint)yangModelObj).isSupportYang(devId, deviceIp));
        
    }
    
    /**
     * Builds the full table description for one feature. checkYangLimit may refuse the request
     * first. After that, the column, linkage and dangerous-operation lookups run on the pool while
     * getDataTableInfo builds the MOType, columns and operation levels on this thread. The finally
     * block releases the YANG task slot.
     */
    @Override
    public OperResult<DataTableInfo, ObjectUtils.Null> genDataTableView(DeviceForm deviceForm,
        FeatureForm featureForm, FrameForm frameForm) {
        logger.info("start genDataTableView.DeviceForm = {}; FeatureForm = {}", deviceForm.toString(), featureForm
            .toString());
        OperResult<DataTableInfo, ObjectUtils.Null> operResult;
        
        // A process-wide counter of table views being opened. taskID joins device type, version
        // and feature name; for type "T", version "V1" and feature "ifm" it is "T_V1_ifm". Two
        // requests for the same feature on devices of the same type and version therefore compete
        // for the same task ID.
        GlobalCounter counter = GlobalCounter.getCurrentDataTableViewCountInstance();
        String taskID = deviceForm.getDeviceType() + "_" + deviceForm.getDeviceVersion() + "_"
            + featureForm.getFeatureName();
        // A non-null result means the request was refused by timeout or by the concurrency cap. It
        // returns before the try block, so the finally removal below does not run for a refused
        // request.
        operResult = checkYangLimit(deviceForm, counter, taskID);
        if (operResult != null) {
            return operResult;
        }
        // Everything from here on is covered by the finally, so the task ID is released on success
        // and on any exception. When the device is not YANG-capable, no task was registered and
        // the removal only logs.
        try {
            /**
             * 表重新生成时，会将该设备上正在进行的查询停止；子表不停止当前的查询
             */
            beforeInit(deviceForm);
            SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, featureForm);
            /**
             * 获取的用户信息可能为空
             */
            UserInfo userInfo = SessionDataHolder.getUserInfo();
            // A missing user is only logged. ColumnQueryThread still receives the null value and
            // stores it in SessionDataHolder on its worker thread.
            if (null == userInfo)
                logger.error("[genDataTableView]get userInfo failed! userinfo is null!");
            
            // 设置GUIType
            featureForm.setGuiType(guiType);
            
            // The tasks are built after featureForm gets guiType, because they keep a reference to
            // the same form object and read it when they run.
            LinkageQueryThread linkageQueryThread = null;
            ColumnQueryThread columnQueryThread = null;
            
            // 首先判断是否是级联节点
            boolean isCustomTab = isCustomTab(deviceForm, featureForm);
            
            // 如果是级联节点且级联节点keyRef的Xpath为空
            if (isCustomTab && CommonUtil.isEmpty(featureForm.getKeyrefXpath())) {
                // A custom tab without a keyref xpath builds columns and linkages from the device
                // and feature forms. Every other case uses the schema ID, which is why each task
                // class has two constructors.
                columnQueryThread = new ColumnQueryThread(userInfo, deviceForm, featureForm);
                linkageQueryThread = new LinkageQueryThread(deviceForm, featureForm);
            } else {
                columnQueryThread = new ColumnQueryThread(userInfo, schemaId);
                linkageQueryThread = new LinkageQueryThread(schemaId, featureForm);
            }
            // The dangerous-operation lookup gets the same forms in both branches.
            DangerousQueryThread dangerousQueryThread = new DangerousQueryThread(deviceForm, featureForm);
            // The three tasks start here, before getDataTableInfo runs. Their results are read
            // afterwards through getResult: the column provider inside getDataTableInfo, the
            // linkages and dangerous operations after it.
            ThreadPool.getInstance().execute(columnQueryThread);
            ThreadPool.getInstance().execute(linkageQueryThread);
            ThreadPool.getInstance().execute(dangerousQueryThread);
            
            // This call also fills in the oper levels, the child tab IDs, the related-MO
            // information and the hard-spec indexes.
            DataTableInfo tableInfo = getDataTableInfo(deviceForm, featureForm, frameForm, columnQueryThread);
            
            // 对被查询表格不必初始化校验信息
            logger.info("start getVerificationInfo.");
            // Always an empty list here. Verification rules for a feature are served on their own
            // by getFeatureVerificationInfo.
            tableInfo.setVerificationInfos(new ArrayList<VerificationInfo>());
            
            // 查询列表是否要求自动生成查询条件
            logger.info("start autoFillInfo.");
            // The false argument is passed through unchanged to the auto-fill factory for the
            // query table.
            tableInfo.setFillInfo(autoFillInfoFactory.getQueryAutoFillInfo(deviceForm, featureForm, frameForm, false));
            
            // 级联需要放在MOTYPE查询之后
            logger.info("start getLinkages.");
            // Raw cast of the linkage task result. The linkages were computed with the QUERY and
            // MODIFY entries that beforeInit placed in guiList.
            tableInfo.setFeatureLinkages((Map)linkageQueryThread.getResult());
            
            // Unchecked cast of the provider's list. Whatever the provider returned, null
            // included, is stored as is. processFineAuthorityInfos may later rewrite these
            // entries' command codes and levels.
            tableInfo.setDangerousOperInfos((List<DangerousOperInfo>)dangerousQueryThread.getResult());
            
            logger.info("end genDataTableView.");
            return new OperResult<DataTableInfo, ObjectUtils.Null>(tableInfo);
        } finally {
            // Runs after both the return and any exception above. A false result is only logged
            // and never changes the outcome.
            if (!counter.removeTaskFromMap(taskID)) {
                logger.info("remove thread name from CurrentDataTableViewCount TaskFromMap failed , taskID is {}",
                    taskID);
            }
        }
    }
    
    /**
     * Resolves the MOType, builds the column list from the column-task result, derives the main
     * OperLevel and child tabs, and wraps them in a DataTableInfo. It adds custom attribute info,
     * filter view, related-MO data and hard-spec indexes.
     */
    private DataTableInfo getDataTableInfo(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
        ColumnQueryThread columnQueryThread) {
        logger.info("start getMOType");
        // The MOType is looked up with the form's guiType, which genDataTableView has just set to
        // this factory's guiType.
        MOType moType = moTypeInfoMgr.getMOType(deviceForm, featureForm, frameForm);
        logger.info("start getColumnProvider. ");
        // The first use of the column task's result. Only the ColumnProviderImpl implementation is
        // given the feature form; other providers are used as returned.
        ColumnProvider columnProvider = (ColumnProvider)columnQueryThread.getResult();
        if (columnProvider instanceof ColumnProviderImpl) {
            ((ColumnProviderImpl)columnProvider).setFeatureForm(featureForm);
        }
        
        // 生成列表的列信息
        logger.info("start genDataTblColums.");
        // columns是featureform中对应的所有列
        List<DataTblColumn> columnList = guiService.genDataTblColums(moType, columnProvider, featureForm, deviceForm);
        // When the IRefTblColnums extension is registered, it may rework columnList in place. It
        // does so before the filter view, the oper levels and the tree-table xpaths are derived,
        // so all of them see its changes.
        IRefTblColnums refColnum = (IRefTblColnums)VmtExtendPointMgr.getInstance().getExtendPoitService(
            IRefTblColnums.class);
        if (refColnum != null) {
            refColnum.refactColnums(deviceForm, featureForm, columnList);
        }
        // The filter view depends only on the MOType and this factory's guiType, not on the
        // columns.
        FilterViewInfo filterViewInfo = customFilterViewMgr.getFilterViewInfo(moType, guiType);
        
        // 构造主xpath对应的OperLevel
        logger.info("start getOperLevel.");
        // Only columns belonging to the main feature name feed the main OperLevel. Columns of
        // appended related features get their own levels in configRelatedMOInfo.
        List<DataTblColumn> mainFeatureColumnList = ConfigFrameUtil.getRelatedColumns(columnList, featureForm
            .getFeatureName());
        // getOperLevel switches featureForm to MODIFY for its lookup and then sets it back to
        // guiType.
        OperLevel operLevel =
            getOperLevel(deviceForm, featureForm, frameForm, mainFeatureColumnList, filterViewInfo);
        
        // Stays null when the form has no function-node name, and the extension's refactSubTab is
        // then called with null.
        List<String> childTabIds = null;
        
        if (null != featureForm.getFuncnodeName()) {
            childTabIds = getChildTabIds(moType, deviceForm, featureForm);
        }
        if (refColnum != null) {
            refColnum.refactSubTab(deviceForm, featureForm, childTabIds);
        }
        /**
         * 构造显示属性过滤的数据
         */
        logger.info("start getDisplayAttrTypes.");
        // The display-attribute filter data is left empty: null, and an empty list.
        DataTableInfo tableInfo = new DataTableInfo(null, Collections.emptyList(), childTabIds,
            columnList, false, operLevel);
        
        /**
         * 设置canbatchcreate,batchadvtype.
         */
        tableInfo.setRootMOType(null == moType.getParent());
        // A key type is needed only when the table allows batch creation. Otherwise it is left
        // unset.
        if (operLevel.getCanBatchCreate()) {
            tableInfo.setKeyType(getKeyType(moType));
        }
        
        // Only CustomMOType carries per-attribute custom info such as URL, editability and dialog
        // size.
        if (moType instanceof CustomMOType) {
            List<AttrCustomInfo> attrCustomInfos = getAttrCustomInfos((CustomMOType)moType);
            tableInfo.setAttrCustomInfos(attrCustomInfos);
        }
        
        /**
         * 过滤视图
         */
        tableInfo.setFilterViewInfo(filterViewInfo);
        
        // Adds related MO xpaths, their oper levels and custom levels, but only for custom tabs.
        // Subclasses may override it.
        configRelatedMOInfo(tableInfo, deviceForm, featureForm, frameForm, columnList);
        
        /**
         * 查询硬特性索引
         */
        tableInfo.setHardSpecIndexs(hardSpecService.queryHardSpecIndexList(deviceForm.getDeviceType(), deviceForm
            .getDeviceVersion(), featureForm.getGuiType(), moType, getTreeTableRowXpathList(tableInfo.getColumnList())));
        
        return tableInfo;
    }
    
    /**
     * Stops this session's running queries on the device, unless the factory is the child-table
     * variant. It then resets guiList for the linkage task.
     */
    private void beforeInit(DeviceForm deviceForm) {
        // 表重新生成时，停止设备上正在进行的查询；子表不停止当前的查询线程
        if (!isFromChildDataTable()) {
            // The stop covers every query of this HTTP session on this device IP, not only the one
            // for the current feature.
            logger.info("start stopQuery ");
            tableManager.stopQuery(JSONRPCContextHolder.getHttpSessionId(), deviceForm.getDeviceIp());
            logger.info("end stopQuery ");
        }
        // 生成级联相关信息要用到
        guiList.clear();
        // The order is QUERY then MODIFY. The list is cleared first, so repeated calls do not add
        // duplicates.
        guiList.add(GUIType.QUERY);
        guiList.add(GUIType.MODIFY);
    }
    
    /**
     * A tab counts as custom only when the form has a function-node name and custom tab info
     * exists for it. One exception: when the tab has no append columns and its ID ends with
     * "feature]/ifm/interfaces/interface", the interface tab is treated as not custom. For
     * example, "x,feature]/ifm/interfaces/interface" with no append columns returns false.
     */
    private boolean isCustomTab(DeviceForm deviceForm, FeatureForm featureForm) {
        boolean isCustomTab = true;
        if (featureForm.getFuncnodeName() == null) {
            isCustomTab = false;
        } else if (customTabMgr.hasCustomTabInfoById(deviceForm.getDeviceType(), deviceForm.getDeviceVersion(),
            featureForm.getFuncnodeName())) {
            // Append columns are read only to decide the interface-tab exception below.
            List<TabAppendColumnInfo> appendColumnInfos =
                customTabMgr.getAppendColumnInfos(deviceForm.getDeviceType(), deviceForm.getDeviceVersion(),
                    featureForm.getFuncnodeName(), featureForm.getTabId());
            // 没有扩展列的接口节点标签不视为自定义标签
            if (CommonUtil.isEmpty(appendColumnInfos)) {
                if (featureForm.getTabId().endsWith("feature]/ifm/interfaces/interface")) {
                    isCustomTab = false;
                }
            }
        } else {
            isCustomTab = false;
        }
        return isCustomTab;
    }
    
    /**
     * Applies only to YANG-capable devices. It waits up to 180 seconds to register the task ID,
     * then refuses when five or more views are already counted. On success it records the thread
     * in the counter and returns null. For other devices it returns null at once and never touches
     * the counter.
     */
    private OperResult<DataTableInfo, ObjectUtils.Null> checkYangLimit(DeviceForm deviceForm, GlobalCounter counter,
        String taskID) {
        OperResult<DataTableInfo, ObjectUtils.Null> operResult;
        String threadName = Thread.currentThread().getName();
        // The shared field is overwritten here, on every call.
        isSupportYang = isSupportYang(deviceForm.getDeviceIp(), deviceForm.getDevId());
        if (isSupportYang) {
            try {
                
                // The wait limit is 180000 ms, tried every 20000 ms. The loop runs while elapsed
                // <= 180000, so there are about ten attempts, at 0, 20, 40, … 180 seconds, before
                // the limit is passed.
                int waitLimit = 180000;
                long waitBeginTime = System.currentTimeMillis();
                long waitEndTime = waitBeginTime;
                while (waitEndTime - waitBeginTime <= waitLimit) {
                    // A true result means this thread now holds the task ID, and the wait ends at
                    // once.
                    if (counter.addTaskToMap(taskID, threadName)) {
                        break;
                    }
                    // Sleeps between attempts. An InterruptedException breaks out of the loop to
                    // the catch below.
                    Thread.sleep(20000);
                    waitEndTime = System.currentTimeMillis();
                }
                // This only holds when the loop ran past the limit without a successful
                // addTaskToMap. The caller then gets OPER_NOK and no table is built. The task ID is
                // held by another thread, so it is left in the map.
                if (waitEndTime - waitBeginTime > waitLimit) {
                    logger.info("waiting for process timeout, end genDataTableView. working threads : {}", counter
                        .getThreadInfo().keySet());
                    operResult = new OperResult<DataTableInfo, ObjectUtils.Null>();
                    operResult.setResultType(OperResultType.OPER_NOK);
                    operResult.addError(new OperErrorInfo(1107525836));
                    return operResult;
                }
            } catch (InterruptedException e) {
                // After an interrupt the method logs and goes on to the count check, whether or
                // not the task ID was registered.
                logger.error("sleep thread is interrupted. {}", threadName);
            }
            // The cap is five open views. When getCount already reports 5 or more, this call is
            // refused, even though it may have just registered its task ID.
            if (counter.getCount().intValue() >= 5) {
                logger.info("current Opening Table view exceed 5, end genDataTableView. working threads : {}", counter
                    .getThreadInfo().keySet());
                // The refused caller returns before genDataTableView's try block, so the task ID
                // is released here instead of in its finally.
                if (!counter.removeTaskFromMap(taskID)) {
                    logger.info("remove thread name from CurrentDataTableViewCount TaskFromMap failed , taskID is {}",
                        taskID);
                }
                operResult = new OperResult<DataTableInfo, ObjectUtils.Null>();
                operResult.setResultType(OperResultType.OPER_NOK);
                operResult.addError(new OperErrorInfo(1107525836));
                return operResult;
            }
            // Adds this thread to the counter's thread map. The map is then logged with each
            // entry's stored long value shown as a Date.
            counter.addAndGet(threadName);
            Map<String, Long> map = counter.getThreadInfo();
            // Builds a string like "[[name date] [name date] ]" for the log line.
            StringBuilder mapEntryInfo = new StringBuilder();
            mapEntryInfo.append("[");
            for (Map.Entry<String, Long> entry : map.entrySet()) {
                mapEntryInfo.append("[" + entry.getKey() + " " + new Date(entry.getValue()) + "] ");
            }
            mapEntryInfo.append("]");
            
            logger.info("add thread name to CurrentDataTableViewCount , thread name is {}, currentMap {}",
                threadName, mapEntryInfo.toString());
            
        }
        // null tells genDataTableView to go on building the table.
        return null;
    }
    
    /**
     * Fetches the verification rules for the feature's MOType, resolved with this factory's
     * guiType. The true flag is passed straight to the provider.
     */
    @Override
    public List<VerificationInfo> getFeatureVerificationInfo(DeviceForm deviceForm, FeatureForm featureForm,
        FrameForm frameForm) {
        featureForm.setGuiType(guiType);
        MOType moType = moTypeInfoMgr.getMOType(deviceForm, featureForm, frameForm);
        return verificationInfoProvider.getVerificationInfo(moType, true);
    }
    
    /**
     * Finds the keyref targets of an attribute and returns one cloned FeatureForm per matching
     * keyref, so the UI can open the referenced table. A custom tab may show an attribute of
     * another feature. In that case the MOType comes from the matching append column rather than
     * from the tab's own xpath.
     */
    @Override
    public OperResult<KeyrefForm, String> getKeyrefFeatureForm(DeviceForm deviceForm, FeatureForm featureForm,
        FrameForm frameForm) {
        logger.info("start getKeyrefFeatureForm.DeviceForm = {}; FeatureForm = {}", deviceForm.toString(), featureForm
            .toString());
        OperResult<KeyrefForm, String> result = new OperResult<KeyrefForm, String>();
        String sessionId = JSONRPCContextHolder.getHttpSessionId();
        // A "true"/"false" string is kept because parseKeyrefFeatureForm and the query service
        // take it in that form. parseKeyrefFeatureForm turns it back into a Boolean for the
        // TableId.
        String isWorkspace = frameForm.isWorkspace() ? "true" : "false";
        // All later changes go to the clone, so the caller's featureForm keeps its xpath and
        // feature name.
        FeatureForm cloneFeatureForm = featureForm.clone();
        // The feature name comes from the tab xpath. attrFeatureName below comes from the
        // attribute xpath, and the two differ when the tab shows appended columns of another
        // feature.
        String customFeatureName = TextTools.getFeatureNameFromXpath(featureForm.getXpath());
        cloneFeatureForm.setFeatureName(customFeatureName);
        // 处理自定义标签feature名称和属性features名称不一致情况
        String attrFeatureName = TextTools.getFeatureNameFromXpath(featureForm.getAttributeXpath());
        MOType selMOType = null;
        DeviceForm domainDeviceForm = null;
        SchemaId selSchemaId = null;
        // Takes the custom-tab path only when the attribute's feature differs from the tab's. For
        // example, with tab feature "a" and attribute feature "b", the first append column whose
        // MOType xpath belongs to "b" supplies the xpath, the schema and the MOType.
        if (attrFeatureName != null && !customFeatureName.equals(attrFeatureName)) {
            // 获取标签相关的扩展列信息, 并解析扩展列中对应的MOType
            List<TabAppendColumnInfo> appendColumnInfos = getAppendColumnInfos(deviceForm, featureForm);
            // When no append columns exist, or none belongs to the attribute's feature, selMOType
            // stays null and the method returns a result with no return object.
            if (!CommonUtil.isEmpty(appendColumnInfos)) {
                // 重新获取DeviceForm,因为Domain可能已经设置了
                domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm, featureForm.getDomain());
                for (TabAppendColumnInfo appendColumnInfo : appendColumnInfos) {
                    String relatedMOTypeXpath = appendColumnInfo.getMotypeXpath();
                    String relatedMoFeatureName = TextTools.getFeatureNameFromXpath(relatedMOTypeXpath);
                    // Compares feature names only, so the first append column of that feature
                    // wins, even when the feature has several.
                    if (!relatedMoFeatureName.equals(attrFeatureName)) {
                        continue;
                    }
                    cloneFeatureForm.setXpath(relatedMOTypeXpath);
                    // 解析出来的FeatureName可能为auto_match, 之后获取不到MOType
                    cloneFeatureForm.setFeatureName(ConfigFrameUtil.getFeauterNameFromXpath(relatedMOTypeXpath));
                    selSchemaId = ConfigFrameUtil.genSchemaId(domainDeviceForm, cloneFeatureForm);
                    selMOType =
                        schemaInfoMgr.getMOType(selSchemaId, new DevInstanceLayerInfo(domainDeviceForm,
                            cloneFeatureForm), relatedMOTypeXpath, guiType);
                    break;
                }
            }
        } else {
            // The plain case: the MOType at the tab's own xpath, under the domain device form.
            domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm, cloneFeatureForm.getDomain());
            selSchemaId = ConfigFrameUtil.genSchemaId(domainDeviceForm, cloneFeatureForm);
            
            selMOType =
                schemaInfoMgr.getMOType(selSchemaId, new DevInstanceLayerInfo(domainDeviceForm, cloneFeatureForm),
                    cloneFeatureForm.getXpath(), guiType);
        }
        
        // The result goes back with no return object. Callers must handle a null KeyrefForm.
        if (null == selMOType) {
            logger.error("fail to get motype! AttributeXpath = {}, tabXpath = {}",
                featureForm.getAttributeXpath(), featureForm.getXpath());
            return result;
        }
        
        List<KeyRef> keyrefList = null;
        
        String attributeXpath = cloneFeatureForm.getAttributeXpath();
        // Without an attribute xpath, the first key attribute of the MOType is used. An MOType
        // with no key attributes would make get(0) throw IndexOutOfBoundsException.
        if (null == attributeXpath) {
            attributeXpath = selMOType.getKeyAttributeTypeList().get(0).getXPath();
        }
        
        // MO节点上实现addMO或cloneMO时，featureForm的actionXpath存储add或clone action的xpath
        // 通过addMO或cloneMO节点添加对象时，获取addMO或cloneMO 的action得到keyref
        if (null != cloneFeatureForm.getActionXpath()) {
            // Add and clone actions declare their own keyrefs, so those are taken from the action
            // xpath instead of from the MOType.
            keyrefList = schemaInfoMgr.getKeyRefList(selSchemaId, cloneFeatureForm.getActionXpath());
        }
        // 从属性所在的MOType获取keyref
        else {
            // Climbs from the MOType through its ancestors to the type that defines the attribute.
            // When none does, selMOType becomes null, keyrefList stays null and
            // parseKeyrefFeatureForm returns null.
            selMOType = getMOTypeByAttribute(selMOType, attributeXpath);
            if (selMOType != null && selMOType.getXPath() != null) {
                cloneFeatureForm.setXpath(selMOType.getXPath());
            }
            if (selMOType != null) {
                keyrefList = ConfigFrameUtil.getKeyRefList(selMOType);
            }
        }
        
        // A null TestParm selects the ordinary keyref table-ID lookup in parseKeyrefFeatureForm.
        KeyrefForm keyrefForm =
            parseKeyrefFeatureForm(cloneFeatureForm, sessionId, isWorkspace, domainDeviceForm, keyrefList,
                attributeXpath, null);
        
        result.setReturnObj(keyrefForm);
        logger.info("end getKeyrefFeatureForm");
        return result;
    }
    
    /**
     * The ping/trace variant of getKeyrefFeatureForm. For an action test the keyrefs come from the
     * action's ComplexType; otherwise from the MOType that owns the attribute. Unlike the other
     * variant, it works on the caller's featureForm directly and may overwrite its xpath.
     */
    @Override
    public OperResult<KeyrefForm, String> getPingTraceKeyrefFeatureForm(DeviceForm deviceForm,
        FeatureForm featureForm, FrameForm frameForm, TestParm testParm) {
        logger.info("start getKeyrefFeatureForm.DeviceForm = {}; FeatureForm = {}", deviceForm.toString(), featureForm
            .toString());
        OperResult<KeyrefForm, String> result = new OperResult<KeyrefForm, String>();
        String sessionId = JSONRPCContextHolder.getHttpSessionId();
        String isWorkspace = frameForm.isWorkspace() ? "true" : "false";
        // Resolved once up front and used by both branches and by parseKeyrefFeatureForm.
        DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm, featureForm.getDomain());
        List<KeyRef> keyrefList = null;
        
        String attributeXpath = featureForm.getAttributeXpath();
        boolean isPingTraceAction = testParm.isAction();
        // The action branch relies on pingTraceCommonProcess returning a ComplexType. A null would
        // fail on getKeyRefs.
        if (isPingTraceAction) {
            ComplexType actionType =
                pingTraceCommonProcess.getComplexType(domainDeviceForm, featureForm.getFeatureName(), featureForm
                    .getXpath(), isPingTraceAction);
            keyrefList = actionType.getKeyRefs();
        } else {
            SchemaId selSchemaId = ConfigFrameUtil.genSchemaId(domainDeviceForm, featureForm);
            MOType moType =
                schemaInfoMgr.getMOType(selSchemaId, new DevInstanceLayerInfo(domainDeviceForm, featureForm),
                    featureForm.getXpath(), guiType);
            // Falls back to the first key attribute only when the MOType was found. With a null
            // MOType, getMOTypeByAttribute returns null and no keyrefs are collected.
            if (null == attributeXpath && null != moType) {
                attributeXpath = moType.getKeyAttributeTypeList().get(0).getXPath();
            }
            // The MOType is replaced by the ancestor that actually defines the attribute, so the
            // keyrefs and the xpath below belong to that level.
            moType = getMOTypeByAttribute(moType, attributeXpath);
            if (null != moType) {
                // Mutates the caller's form. After the call it points at the owning MOType's
                // xpath.
                featureForm.setXpath(moType.getXPath());
                keyrefList = ConfigFrameUtil.getKeyRefList(moType);
            }
        }
        
        // Passing testParm lets parseKeyrefFeatureForm choose getPingTraceKeyRefTableId when the
        // test is an action.
        KeyrefForm keyrefForm =
            parseKeyrefFeatureForm(featureForm, sessionId, isWorkspace, domainDeviceForm, keyrefList,
                attributeXpath, testParm);
        result.setReturnObj(keyrefForm);
        logger.info("end getKeyrefFeatureForm");
        return result;
    }
    
    /**
     * 判断历史条件列表是否为空或全部元素为null
     */
    public boolean isEmpty(List<HistoryConditions> set) {
        if (CommonUtil.isEmpty(set)) {
            return true;
        }
        
        for (HistoryConditions temp : set) {
            if (temp != null) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * Tested by substring of the runtime class name, so any subclass whose name contains
     * "ChildDataTableViewFactory" keeps running queries alive in beforeInit and
     * queryOnePackageData.
     */
    public boolean isFromChildDataTable() {
        return this.getClass().getName().contains("ChildDataTableViewFactory");
    }
    
    /**
     * Same name-based test for the keyref-table variant.
     */
    public boolean isFromKeyRefDataTable() {
        return this.getClass().getName().contains("KeyRefDataTableViewFactory");
    }
    
    /**
     * Returns the distinct values offered in a column's filter drop-down. It first checks the
     * command right. It collects the requested columns and renames the params of non-filterable
     * columns to their display form, then queries through H2 indexes or the plain cache depending
     * on the view.
     */
    @Override
    public OperResult<ColFilterData, ObjectUtils.Null> queryColFilterData(DeviceForm deviceForm,
        FeatureForm featureForm, FrameForm frameForm, List<DataTblColumn> columns, List<ColFilterParam> colParam) {
        logger.info("start queryColFilterData.DeviceForm = {}; FeatureForm = {}", deviceForm.toString(), featureForm
            .toString());
        // The right check runs before any work, with the raw device's IP and numeric id. devId
        // must parse as an int, or NumberFormatException escapes.
        long cmdCode = 11544604L;
        PlatformCheckRightUtil.checkRight(JSONRPCContextHolder.getHeaderToken(), deviceForm.getDeviceIp(), Integer
            .parseInt(deviceForm.getDevId()), (int)cmdCode, true);
        OperResult<ColFilterData, ObjectUtils.Null> operResult = new OperResult<ColFilterData, ObjectUtils.Null>();
        
        featureForm.setGuiType(guiType);
        // colParam中需要查询的列
        List<DataTblColumn> tempColumns = new ArrayList<DataTblColumn>();
        // For each param, scans the columns in order and stops at the first hit. A column with the
        // same ID and a null param value goes to tempColumns. Otherwise, a column that cannot be
        // filtered in-table with the same xpath renames the param: for example "/a/b" becomes
        // "/a/b_Display", matching the display column stored in the cache.
        for (ColFilterParam param : colParam) {
            for (DataTblColumn column : columns) {
                if (column.getColumnID().equals(param.getColid()) && null == param.getValue()) {
                    tempColumns.add(column);
                    break;
                }
                /*
                 * 不可表内过滤的列使用显示属性列，修改xpath与数据结构中保持一致
                 */
                if (!column.isCanTableFilter() && column.getXpath().equals(param.getXpath())) {
                    // The param is mutated, so the caller's colParam list carries the renamed
                    // xpath afterwards.
                    param.setXpath(param.getXpath() + "_Display");
                    break;
                }
            }
        }
        DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm, featureForm.getDomain());
        // Identifies the cached table by session, domain device and feature xpath. The view type
        // and end-to-end view ID are read from the raw deviceForm, not from the domain form.
        TableId tableId = new TableId(JSONRPCContextHolder.getHttpSessionId(), //
            domainDeviceForm.getOfficeName(), //
            domainDeviceForm.getDeviceIp(), //
            Integer.parseInt(domainDeviceForm.getDevId()), //
            domainDeviceForm.getVrId(), //
            featureForm.getFeatureName(), //
            frameForm.isWorkspace(), //
            String.valueOf(domainDeviceForm.getType()), //
            featureForm.getXpath(), //
            null, null, //
            featureForm.getKeyrefXpath(), //
            featureForm.getTabId(), ViewType.valueOf(deviceForm.getViewType()), deviceForm.getE2eViewId());
        tableId.setSourceAttrXpathList(featureForm.getSourceAttrXpathList());
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(domainDeviceForm, featureForm);
        tableId.setInstanceLayer(new DevInstanceLayerInfo(domainDeviceForm, featureForm));
        
        // 取视图数据
        ViewInfo viewInfo = this.getQueryService().getViewInfo(tableId);
        // Stays false when isUseH2Indexs throws, so a failure there falls back to the simpler
        // cache query.
        boolean isUseH2Indexs = false;
        try {
            isUseH2Indexs = this.getTableManager().isUseH2Indexs(tableId, viewInfo);
        } catch (QatOperException e) {
            logger.error("QatOperException[QueryService.queryColFilterData isUseH2Indexs failed!]:"
                + "[QueryDataImpl.java]", e);
        }
        
        ColFilterData filterData = null;
        try {
            // The H2 path also needs the schema, the forms, the domain append columns and the view
            // info to build its SQL-side filter.
            if (isUseH2Indexs) {
                filterData =
                    queryService.queryColFilterData(tableId, schemaId, deviceForm, featureForm, frameForm,
                        tempColumns, colParam,
                        getAppendColumnInfos(domainDeviceForm, featureForm), viewInfo, null);
            } else {
                filterData = queryService.queryColFilterData(tableId, tempColumns, colParam);
            }
        } catch (QatOperException e) {
            logger.error("QatOperException[QueryService.queryColFilterData failed!]:[QueryDataImpl.java]", e);
            // On an exception the error code is recorded. filterData stays null, so the branch
            // below sets NOK again.
            operResult.setResultType(OperResultType.OPER_NOK);
            operResult.addError(e.getErrorCode());
        }
        // A null result with no exception also yields NOK, with no error entry.
        if (null == filterData) {
            operResult.setResultType(OperResultType.OPER_NOK);
        } else {
            operResult.setResultType(OperResultType.OPER_OK);
            operResult.setReturnObj(filterData);
        }
        return operResult;
    }
    
    /**
     * 获取标签相关的扩展列信息
     */
    protected List<TabAppendColumnInfo> getAppendColumnInfos(DeviceForm deviceForm, FeatureForm featureForm) {
        // Reads the manager through getCustomTabMgr rather than the field, and keys the lookup by
        // device type, version, function node and tab ID.
        return getCustomTabMgr().getAppendColumnInfos(deviceForm.getDeviceType(), deviceForm.getDeviceVersion(),
            featureForm.getFuncnodeName(), featureForm.getTabId());
    }
    
    /**
     * 获取列信息
     */
    private List<DataTblColumn> getDataTblColumns(DeviceForm deviceForm, FeatureForm featureForm,
        List<DataTblColumn> columns, MOType moType, SchemaId schemaId) {
        // columns是featureform中对应的所有列
        List<DataTblColumn> columnsTemp = columns;
        // Returns the given columns when they are non-empty. Otherwise it builds them with a
        // tab-specific provider when the device has any custom tab info, or with a schema
        // provider.
        if (CollectionUtils.isEmpty(columnsTemp)) {
            PerfLogger.debug("start getColumnProvider.");
            ColumnProvider columnProvider = null;
            if (customTabMgr.hasCustomTabInfo(deviceForm.getDeviceType(), deviceForm.getDeviceVersion())) {
                columnProvider = columnCustomizer.getTabColumnProvider(deviceForm, featureForm, false, false);
            } else {
                columnProvider = columnCustomizer.getColumnProvider(schemaId, false);
            }
            
            // 生成列表的列信息
            PerfLogger.debug("start genDataTblColums.");
            columnsTemp = guiService.genDataTblColums(moType, columnProvider, featureForm, deviceForm);
            PerfLogger.debug("end genDataTblColums.");
        }
        
        return columnsTemp;
    }
    
    /**
     * 生成TABLE ID
     */
    private TableId getTableId(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm, MOType moType,
        DeviceForm domainDeviceForm) {
        // Builds a TableId for the MOType's xpath, with view type and end-to-end ID from the raw
        // device form.
        TableId tableId =
            new TableId(JSONRPCContextHolder.getHttpSessionId(), //
                domainDeviceForm.getOfficeName(), //
                domainDeviceForm.getDeviceIp(), //
                Integer.valueOf(domainDeviceForm.getDevId()), //
                domainDeviceForm.getVrId(), //
                featureForm.getFeatureName(), //
                frameForm.isWorkspace(), //
                String.valueOf(domainDeviceForm.getType()), //
                moType.getXPath(), //
                null, null, //
                featureForm.getKeyrefXpath(), //
                featureForm.getTabId(),
                // 添加视图类型和视图编号
                ViewType.valueOf(deviceForm.getViewType()), deviceForm.getE2eViewId());
        
        // 设置要特殊处理的属性列表
        tableId.setSourceAttrXpathList(featureForm.getSourceAttrXpathList());
        tableId.setInstanceLayer(new DevInstanceLayerInfo(domainDeviceForm, featureForm));
        // Side effect: the cache behind this TableId is deleted before the ID is returned, so any
        // rows already cached for it are dropped.
        queryService.deleteCacheByTableId(tableId);
        return tableId;
        
    }
    
    /**
     * Fetches specific objects straight from the device. Each key map becomes one MO request
     * carrying the keys, the requested attributes and empty ancestor keys. One batched get is
     * sent, and the replies come back as flattened NodeContents after customization.
     */
    @Override
    public List<NodeContent> queryOnePackageData(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
        List<Map<String, String>> queryObjKeyInfoList, List<String> queryXpathList) {
        logger.info("start DataTableViewFactoryImpl queryOnePackageData .DeviceForm = {}; FeatureForm = {}",
            deviceForm.toString(), featureForm.toString());
        
        // Same right check as queryColFilterData. queryRefServiceOfDangerousOper calls this method
        // again for each referencing service, so the check runs once per call.
        long cmdCode = 11544604L;
        PlatformCheckRightUtil.checkRight(JSONRPCContextHolder.getHeaderToken(), deviceForm.getDeviceIp(), Integer
            .parseInt(deviceForm.getDevId()), (int)cmdCode, true);
        // 子表不停止当前的查询线程
        if (!isFromChildDataTable()) {
            // Stops this session's queries on the device first. Child-table factories skip this.
            tableManager.stopQuery(JSONRPCContextHolder.getHttpSessionId(), deviceForm.getDeviceIp());
        }
        
        // Forced to QUERY here, unlike the other methods, which use guiType. requestDataFactory
        // below still receives guiType.
        featureForm.setGuiType(GUIType.QUERY);
        // 获取MOTYPE
        MOType moType = moTypeInfoMgr.getMOType(deviceForm, featureForm, frameForm);
        // No MOType for the form means nothing can be asked, so an empty list is returned.
        if (null == moType) {
            return new ArrayList<NodeContent>();
        }
        DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm, featureForm.getDomain());
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(domainDeviceForm, featureForm);
        // 将moType转换为mo
        List<LightMO> moList = new ArrayList<LightMO>();
        HistoryConditions historyCondition = null;
        List<List<NodeContent>> nodeContents = null;
        LightMO mo = null;
        // Each key map becomes one leaf MO. All of them go into a single batch.
        for (Map<String, String> queryObjKeyInfo : queryObjKeyInfoList) {
            // Mutates the caller's map. Each requested xpath is put with an empty value, so it
            // becomes an attribute to return, and any key value already stored under that xpath is
            // overwritten.
            addQueryAttribute(queryObjKeyInfo, queryXpathList);
            historyCondition = new HistoryConditions();
            historyCondition.addCondition(queryObjKeyInfo);
            // Only the first node list of the converted condition is used below.
            nodeContents = hisCondService.convertConditionToNode(historyCondition, featureForm, moType);
            // Builds an MO holding every attribute of the type with the condition's values. cutMO
            // then strips it down to the attributes named in the node contents.
            mo =
                requestDataFactory.composeAllAttributesMO(domainDeviceForm, featureForm, schemaId, nodeContents
                    .get(0), guiType);
            // 只保留queryxpathlist，分发关联查询服务时使用
            cutMO(mo, nodeContents.get(0));
            // 生成对象树后从最上级开始进行处理，复杂属性的KEY将为空，平台对于这种情形会返回一个所有等于空的情形，这样节点很多的情况下将造成风暴，因此将这些KEY去除
            LightMO parentMo = requestDataFactory.composeAncestorKeyMOs(moType);
            // Hangs the leaf under a freshly composed chain of ancestor MOs, so the get is sent
            // with the full path from the top.
            if (null != parentMo) {
                parentMo.addChild(mo);
            }
            // Walks every ancestor up to the root. Each key attribute still missing gets an empty
            // string value.
            while (null != parentMo) {
                addEmptyKeysForMo(parentMo);
                parentMo = parentMo.getParent();
            }
            // Only the leaf is added. Its ancestors stay reachable through getParent, and
            // changeMOToNodeContent later reads them that way.
            moList.add(mo);
        }
        
        // 发送get命令
        OperResult<List<LightMO>, String> operResult =
            getExecutor.batchCommitGet(JSONRPCContextHolder.getHttpSessionId(), domainDeviceForm, featureForm,
                moList, false);
        
        // On success the returned MOs are customized, then flattened. A failed get and an empty
        // reply both produce an empty list, so callers cannot tell them apart.
        if (operResult.getResultType() == OperResultType.OPER_OK) {
            List<LightMO> customMOs = customMOs(deviceForm, featureForm, frameForm, operResult.getReturnObj());
            return changeMOToNodeContent(customMOs, featureForm);
        } else {
            return new ArrayList<NodeContent>();
        }
    }
    
    /**
     * Decides whether objects about to undergo a dangerous operation are still used by other
     * services. It finds the named condition of the operation type, gathers all key values from
     * the selected nodes, and queries each referencing service with those values. The first
     * service that returns data gives true.
     */
    @Override
    public OperResult<Boolean, ObjectUtils.Null> queryRefServiceOfDangerousOper(DeviceForm deviceForm,
        FeatureForm featureForm, FrameForm frameForm, String dangerOperType, String conditionName,
        List<Map<String, List<NodeContent>>> nodesMapList) {
        logger.info("start queryRefServiceOfDangerousOper. DeviceForm = {}; FeatureForm "
            + "= {}; dangerOperType = {};conditionName = {}", deviceForm.toString(), featureForm.toString(),
            dangerOperType, conditionName);
        long cmdCode = 11544604L;
        PlatformCheckRightUtil.checkRight(JSONRPCContextHolder.getHeaderToken(), deviceForm.getDeviceIp(), Integer
            .parseInt(deviceForm.getDevId()), (int)cmdCode, true);
        
        OperResult<Boolean, ObjectUtils.Null> operResult = new OperResult<Boolean, ObjectUtils.Null>();
        // 获取moType
        featureForm.setGuiType(guiType);
        MOType moType = moTypeInfoMgr.getMOType(deviceForm, featureForm, frameForm);
        // 自定义危险操作
        List<DangerousOperInfo> dangerousOperInfo =
            dangerousOperProvider.getDangerousOperInfo(deviceForm, featureForm, moType.getXPath());
        // A null provider result is treated as no dangerous operations, which ends in the NOK
        // branch below.
        List<DangerousOperInfo> dangerousInfos = dangerousOperInfo == null ? Collections.<DangerousOperInfo> emptyList()
            : dangerousOperInfo;
        // 涉及到多属性拼条件的场景，因此要区分多个条件，而不只是区分危险操作
        DangerousOperCondition matchOperCond = null;
        // Matches on the operation type's description and the condition name. The inner break
        // leaves only the inner loop, so when several operations share that type and condition
        // name, the last one found wins.
        for (DangerousOperInfo dangerOper : dangerousInfos) {
            if (dangerOperType.equals(dangerOper.getOperType().getDescription())) {
                for (DangerousOperCondition operCondition : dangerOper.getConditions()) {
                    if (operCondition.getConditionName().equals(conditionName)) {
                        matchOperCond = operCondition;
                        break;
                    }
                }
            }
        }
        // 若找到危险操作的条件，则开始为其准备参数
        if (null != matchOperCond) {
            // The default answer is OK/false: not referenced, unless a service below returns rows.
            operResult.setResultType(OperResultType.OPER_OK);
            operResult.setReturnObj(false);
            // 将nodesMapList中的属性全部存储一份在allProperties
            Map<String, String> allProperties =
                getAllProperties(deviceForm, featureForm, frameForm, nodesMapList);
            // Each referencing service gets its own cloned form, pointed at the service's xpath
            // and feature name.
            for (DangerousOperConditionRefService refService : matchOperCond.getRefServices()) {
                FeatureForm refServiceFeatureForm = featureForm.clone();
                refServiceFeatureForm.setFeatureName(ConfigFrameUtil.getFeauterNameFromXpath(refService
                    .getServiceXpath()));
                refServiceFeatureForm.setXpath(refService.getServiceXpath());
                List<Map<String, String>> queryObjKeyInfoList = new ArrayList<Map<String, String>>();
                List<String> queryXpathList = new ArrayList<String>();
                // 组织key
                Map<String, String> queryObjKeyMap = new HashMap<String, String>();
                Map<String, String> refServiceKeyMap = refService.getRefServicesKeyMaps();
                // A service without a key map ends the check with NOK at once, even when earlier
                // services were already queried without a hit.
                if (null == refServiceKeyMap) {
                    logger.error("The key of reference service of dangerous operation don't exist, "
                        + "please check the xml");
                    operResult.setResultType(OperResultType.OPER_NOK);
                    return operResult;
                }
                // Maps each service key xpath to its source xpath in the selected data. For
                // example, {"/svc/x/name" → "/f/y/name"} with allProperties["/f/y/name"] = "e1"
                // yields the query key {"/svc/x/name": "e1"}. A missing source value becomes "".
                for (Map.Entry<String, String> entry : refServiceKeyMap.entrySet()) {
                    String attrXpath = entry.getKey();
                    // The same value the entry already holds, looked up again by key.
                    String srcXpath = refServiceKeyMap.get(attrXpath);
                    if (allProperties.containsKey(srcXpath)) {
                        queryObjKeyMap.put(attrXpath, allProperties.get(srcXpath));
                    } else {
                        queryObjKeyMap.put(attrXpath, "");
                    }
                }
                queryObjKeyInfoList.add(queryObjKeyMap);
                // The seed attribute is requested with an empty value, so the device returns it
                // for every matching object.
                queryXpathList.add(refService.getSeedAttrXpath());
                // Calls the public query method, which checks rights again and may stop running
                // queries when this is not a child factory.
                List<NodeContent> retNodes =
                    queryOnePackageData(deviceForm, refServiceFeatureForm, frameForm, queryObjKeyInfoList,
                        queryXpathList);
                // 任一关联服务查到数据即为被引用
                if (!retNodes.isEmpty()) {
                    // Returns on the first service with data. Later services are not queried.
                    operResult.setReturnObj(true);
                    return operResult;
                }
            }
        } else {
            // No matching condition gives NOK with no return object, so callers must not read the
            // Boolean then.
            operResult.setResultType(OperResultType.OPER_NOK);
            logger.error("Match condition of dangerous operation fail");
        }
        return operResult;
    }
    
    /**
     * Refreshes the selected cache rows from the device. It builds one commit MO and one key MO
     * per node list, sends the commit MOs in one batch, writes the replies into the cache table
     * and builds one result per row. initOperResult then turns those results into the overall
     * status and the rows to select next.
     */
    @Override
    public OperResult<List<SynchronizeResult>, ErrorTypeInfo> synchronizeData(DeviceForm deviceForm,
        FeatureForm featureForm, FrameForm frameform, List<List<NodeContent>> nodesLst,
        List<String> cacheMoTableIndexes, List<DataTblColumn> columns) {
        logger.info("start synchronizeData. DeviceForm = {}; FeatureForm = {}", deviceForm.toString(), featureForm
            .toString());
        
        long cmdCode = 11544604L;
        PlatformCheckRightUtil.checkRight(JSONRPCContextHolder.getHeaderToken(), deviceForm.getDeviceIp(), Integer
            .parseInt(deviceForm.getDevId()), (int)cmdCode, true);
        
        // Records the raw device as the primary device for the later checks, before the domain
        // form replaces it.
        PrimaryDeviceHolder.setDeviceIp(deviceForm.getDeviceIp());
        PrimaryDeviceHolder.setDeviceId(deviceForm.getDevId());
        DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm, featureForm.getDomain());
        // Here the view type and end-to-end ID come from the domain form, unlike
        // queryColFilterData and getTableId.
        TableId tableId =
            new TableId(JSONRPCContextHolder.getHttpSessionId(), //
                domainDeviceForm.getOfficeName(), //
                domainDeviceForm.getDeviceIp(), //
                Integer.valueOf(domainDeviceForm.getDevId()), //
                domainDeviceForm.getVrId(), //
                featureForm.getFeatureName(), //
                frameform.isWorkspace(), //
                String.valueOf(domainDeviceForm.getType()), //
                featureForm.getXpath(), //
                null, null, //
                featureForm.getKeyrefXpath(), //
                featureForm.getTabId(),
                // 添加视图类型和视图编号
                ViewType.valueOf(domainDeviceForm.getViewType()), domainDeviceForm.getE2eViewId());
        // Marks the TableId as the filter temp table when the column filter is active.
        // updateCacheTable then mirrors changes through dealFilterData.
        tableId.setFilterTempTable(featureForm.getColumnFilter());
        tableId.setInstanceLayer(new DevInstanceLayerInfo(domainDeviceForm, featureForm));
        // 设置要特殊处理的属性列表
        tableId.setSourceAttrXpathList(featureForm.getSourceAttrXpathList());
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(domainDeviceForm, featureForm);
        // 生成同步命令
        List<LightMO> moLst = new ArrayList<LightMO>(nodesLst.size());
        
        // When the caller sends no columns, they are generated: a tab provider when the device has
        // custom tab info, a schema provider otherwise.
        if (null == columns) {
            ColumnProvider columnProvider = null;
            if (customTabMgr.hasCustomTabInfo(deviceForm.getDeviceType(), deviceForm.getDeviceVersion())) {
                columnProvider = columnCustomizer.getTabColumnProvider(deviceForm, featureForm, false, false);
            } else {
                columnProvider = columnCustomizer.getColumnProvider(schemaId, false);
            }
            MOType moType = moTypeInfoMgr.getMOType(deviceForm, featureForm, frameform);
            columns = guiService.genDataTblColums(moType, columnProvider, featureForm, deviceForm);
        }
        
        // Columns narrowed or adjusted for the sub tab before they shape the MOs.
        List<DataTblColumn> columnsTemp = guiService.customColumnsBySubTab(deviceForm, featureForm, columns);
        
        // commitMOs are what is sent. moLst below holds the matching query MOs, used only to find
        // each reply by key and to describe failed objects. Both are built from nodesLst in the
        // same order, so index i lines up across nodesLst, moLst and cacheMoTableIndexes.
        List<LightMO> commitMOs = new ArrayList<LightMO>(nodesLst.size());
        for (List<NodeContent> nodes : nodesLst) {
            commitMOs.add(requestDataFactory.composeSynQueryCommitMO(schemaId, new DevInstanceLayerInfo(
                domainDeviceForm, featureForm), featureForm.getXpath(), nodes, columnsTemp));
        }
        
        // 生成get命令
        for (List<NodeContent> nodes : nodesLst) {
            moLst.add(requestDataFactory.composeQueryMo(schemaId, new DevInstanceLayerInfo(domainDeviceForm,
                featureForm), featureForm.getXpath(), nodes, columnsTemp));
        }
        // 发送批量请求
        OperResult<List<LightMO>, String> operResult =
            getExecutor.batchCommitGet(JSONRPCContextHolder.getHttpSessionId(), domainDeviceForm, featureForm,
                commitMOs);
        List<SynchronizeResult> queryResult = null;
        // guiType is set before customization, because the customizer reads it from the form.
        if (operResult.getResultType() == OperResultType.OPER_OK) {
            featureForm.setGuiType(guiType);
            getPubtypeCustomTypeFactory().customMOs(domainDeviceForm, featureForm, frameform,
                operResult.getReturnObj());
            // 刷新缓存表
            queryResult = updateCacheTable(tableId, cacheMoTableIndexes, moLst, operResult);
            // Assumes cacheMoTableIndexes has one entry per node list. Each row whose MO has no
            // keyed match in the reply gets the object's key info for its error message.
            int size = cacheMoTableIndexes.size();
            for (int i = 0; i < size; i++) {
                if (null == getDstMo(operResult.getReturnObj(), moLst.get(i))) {
                    queryResult.get(i).setErrorMoKeyInfo(
                        moXMLBuilder.getOperObjInfo(moLst.get(i), featureForm.getXpath()));
                }
            }
        } else {
            // Failure of the whole batch: every row gets ERROR with the first reported error's
            // code and device message. With no error entries, the fixed code 1107525804 is used
            // with a null message.
            queryResult = new ArrayList<SynchronizeResult>(cacheMoTableIndexes.size());
            int errorCode = 0;
            String errorMsg = null;
            if (!CommonUtil.isEmpty(operResult.getErrors())) {
                errorCode = operResult.getErrors().get(0).getErrorCode();
                errorMsg = operResult.getErrors().get(0).getNeErrorMsg();
            } else {
                errorCode = 1107525804;
            }
            // 操作出错时为每行返回错误
            int size = cacheMoTableIndexes.size();
            for (int i = 0; i < size; i++) {
                queryResult.add(new SynchronizeResult(cacheMoTableIndexes.get(i), SynchronizeResultType.ERROR,
                    errorCode, errorMsg, moXMLBuilder.getOperObjInfo(moLst.get(i), featureForm.getXpath())));
            }
        }
        // 初始化返回消息
        return initOperResult(tableId, queryResult);
        
    }
    
    /**
     * Only tabs registered as custom for the function node get related-MO data. Plain tabs leave
     * those DataTableInfo fields unset.
     */
    protected void configRelatedMOInfo(DataTableInfo tableInfo, DeviceForm deviceForm, FeatureForm featureForm,
        FrameForm frameForm, List<DataTblColumn> columns) {
        // 获取标签相关的扩展列信息,并处理其信息
        boolean hasCustomTab =
            customTabMgr.hasCustomTabInfoById(deviceForm.getDeviceType(), deviceForm.getDeviceVersion(), featureForm
                .getFuncnodeName());
        if (hasCustomTab) {
            List<TabAppendColumnInfo> tabAppendColumnInfos =
                customTabMgr.getAppendColumnInfos(deviceForm.getDeviceType(), deviceForm.getDeviceVersion(),
                    featureForm.getFuncnodeName(), featureForm.getTabId());
            getRelatedFeatureOperLevel(tableInfo, deviceForm, featureForm, frameForm, columns, tabAppendColumnInfos);
            
        }
    }
    
    /**
     * 多层标签时，根据上一层选中行的键值构造过滤条件；单层时返回null
     */
    protected List<List<NodeContent>> constrctKeyFilterCond(String rowId, Boolean isParentColumnFilter,
        DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm) {
        // A tab ID with a comma is nested, as in "parentTab,childTab". A plain ID makes this
        // return null.
        String tabId = featureForm.getTabId();
        List<List<NodeContent>> filterNodes = null;
        // 是后面有逗号拼接的多层关系
        if (tabId.contains(",")) {
            filterNodes = new ArrayList<List<NodeContent>>();
            List<NodeContent> hisAndConds = new ArrayList<NodeContent>();
            NodeContent nodeContent = null;
            List<Attribute> attributes = new ArrayList<Attribute>();
            FeatureForm secFeatureForm = featureForm.clone();
            // The first segment is the parent tab. Its xpath is the text after the last "]": for
            // "x]/ifm/interfaces" that is "/ifm/interfaces". When the segment is "feature" in any
            // case, the function-node name is split instead.
            String[] secTabIds = tabId.split(",");
            secFeatureForm.setTabId(secTabIds[0]);
            if ("feature".equals(secTabIds[0].toLowerCase(Locale.ENGLISH))) {
                String funcNode = secFeatureForm.getFuncnodeName();// 说明是一级标签
                String[] funcNodeSplits = funcNode.split("]");
                secFeatureForm.setXpath(funcNodeSplits[funcNodeSplits.length - 1]);
            } else {
                String[] secTabIdSplits = secTabIds[0].split("]");
                secFeatureForm.setXpath(secTabIdSplits[secTabIdSplits.length - 1]);
            }
            // The parent table's selected row. When it is missing, filterNodes is returned empty
            // rather than null.
            LightMO secMo = getSecRowData(rowId, isParentColumnFilter, deviceForm, secFeatureForm, frameForm);
            if (null != secMo) {
                MOType moType = secMo.getMOType();
                LightMO mo = secMo;
                // Walks the row and its type upward in step, collecting each level's key
                // attributes with their values, and stops when either chain ends.
                while (null != moType && null != mo) {
                    Map<String, Type> allTypesMap = moType.getAllTypesMap();
                    Map<String, String> allAttrs = mo.getAttributes();
                    for (Map.Entry<String, String> entry : allAttrs.entrySet()) {
                        AttributeType attrType = null;
                        String attrXpath = entry.getKey();
                        String attrValue = allAttrs.get(attrXpath);
                        if (allTypesMap.containsKey(attrXpath)) {
                            // Assumes every type stored under an attribute xpath is an
                            // AttributeType. Another Type subclass there would throw
                            // ClassCastException.
                            attrType = (AttributeType)allTypesMap.get(attrXpath);
                            if (attrType.isKey()) {
                                Attribute attribute = new Attribute(attrXpath, attrValue);
                                attributes.add(attribute);
                            }
                        }
                    }
                    // The same attributes list is handed to every level's NodeContent, and keys
                    // are appended to it as the walk goes up.
                    nodeContent = new NodeContent(moType.getXPath(), "", attributes);
                    hisAndConds.add(nodeContent);
                    // 这里进行向上查找父节点
                    moType = moType.getParent();
                    mo = mo.getParent();
                }
                filterNodes.add(hisAndConds);
            }
        }
        // null for a single-level tab, an empty list when no parent row was found, or one AND
        // group of key conditions.
        return filterNodes;
    }
    
    /**
     * 根据自定义标签配置的过滤条件构造过滤节点
     */
    protected List<List<NodeContent>> constructFilterConditions(String rowId, Boolean isParentColumnFilter,
        DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm) {
        // 获取级联节点是否需要过滤
        TabFilterCondInfo filterCondInfo =
            customTabMgr.getTabFilterConditionInfo(deviceForm.getDeviceType(), deviceForm.getDeviceVersion(),
                featureForm.getFuncnodeName(), featureForm.getTabId());
        // 第一层循环中AND是或的关系，放入filterNodes列表
        List<List<TabFilterCondition>> filterConds = null;
        // 为了生成过滤条件
        List<List<NodeContent>> filterNodes = null;
        // Both maps below act as per-call caches and are dropped when the method returns.
        if (null != filterCondInfo) {
            filterNodes = new ArrayList<List<NodeContent>>();
            List<List<NodeContent>> tempFilterNodes = new ArrayList<List<NodeContent>>();
            // 相同的属性分类到相同的属性List中，不需要每次都重新查询
            Map<String, HashMap<String, String>> sameAttrTabIdGroups =
                new HashMap<String, HashMap<String, String>>();
            // 得到第三层对象列表缓存在该列表中，不需要每次都重新查询
            Map<String, List<MOData>> thirdTabMOMap = new HashMap<String, List<MOData>>();
            // 外层循环出来的都是或关系
            filterConds = filterCondInfo.getConditions();
            
            // tempFilterNodes lives outside this loop. The expansion done for a later OR group
            // therefore also walks the attribute lists of earlier groups.
            for (List<TabFilterCondition> andConditions : filterConds) {
                // 第二层循环中是并的关系，因此要归为一个List对象
                boolean isData = true;
                NodeContent nodeContent = null;
                List<Attribute> attributes = new ArrayList<Attribute>();
                // 从第三层表中取出的对象列表
                List<MOData> moList = null;
                // 需要区分多个属性的情况,放入conditionDataList的属性
                Map<TabFilterCondition, List<MOData>> conditionDataMap =
                    new HashMap<TabFilterCondition, List<MOData>>();
                LightMO srcMo = null;
                // 保存取自第三层表的属性xpath
                Set<String> tabIdXpathList = new HashSet<String>();
                // Each condition adds one Attribute, except conditions with no value and no source
                // tab, which are skipped.
                for (TabFilterCondition condition : andConditions) {
                    String attrXpath = condition.getAttrXpath();
                    // 条件的值，如果为空则需要从源标签中获取
                    String attrValue = condition.getValue();
                    List<Property> propertys = new ArrayList<Property>();
                    LightMO secMo = null;
                    // An empty or null configured value means the value comes from a source tab's
                    // row.
                    if (null == attrValue || "".equals(attrValue)) {
                        String srcTabId = condition.getSrcTabId();
                        // A condition with neither a value nor a source tab is dropped and adds no
                        // attribute.
                        if (null == srcTabId) {
                            continue;
                        }
                        String srcAttrXpath = condition.getSrcAttrXpath();
                        // 获取其属性映射
                        Map<String, String> srcPropMap = condition.getSrcPropMap();
                        // 根据tabID找到其XPath
                        TabInfo tabInfo =
                            customTabMgr.getTabInfo(deviceForm.getDeviceType(), deviceForm.getDeviceVersion(),
                                featureForm.getFuncnodeName(), srcTabId);
                        // Takes the xpath from the tab info, or parses it out of the tab ID.
                        String srcXpath = getSrcXpath(srcTabId, tabInfo);
                        FeatureForm tmpfeatureForm = featureForm.clone();
                        tmpfeatureForm.setTabId(srcTabId);
                        tmpfeatureForm.setXpath(srcXpath);
                        // 源标签包含多个层次时，查找获取第三层的属性
                        if (srcTabId.contains(",")) {
                            // Records which source attribute feeds each condition attribute, per
                            // multi-level source tab. Only the first mapping seen for an attribute
                            // is kept. The expansion below reuses these pairs.
                            if (null == sameAttrTabIdGroups.get(srcTabId)) {
                                HashMap<String, String> attrTabIdGroup = new HashMap<String, String>();
                                attrTabIdGroup.put(attrXpath, srcAttrXpath);
                                sameAttrTabIdGroups.put(srcTabId, attrTabIdGroup);
                            } else {
                                HashMap<String, String> attrTabIdGroup = sameAttrTabIdGroups.get(srcTabId);
                                if (null == attrTabIdGroup.get(attrXpath)) {
                                    attrTabIdGroup.put(attrXpath, srcAttrXpath);
                                }
                            }
                            // 首先获取第二层tabId
                            FeatureForm secFeatureForm = featureForm.clone();
                            // The first segment of the source tab ID is the middle level. Its
                            // selected row scopes the third-level query.
                            String[] secTabIds = srcTabId.split(",");
                            secFeatureForm.setTabId(secTabIds[0]);
                            String[] secTabIdSplits = secTabIds[0].split("]");
                            secFeatureForm.setXpath(secTabIdSplits[secTabIdSplits.length - 1]);
                            secMo =
                                getSecRowData(rowId, isParentColumnFilter, deviceForm, secFeatureForm, frameForm);
                            // A bare column for the source attribute. setDataTblColums adds it to
                            // the generated columns when they do not already have that xpath.
                            DataTblColumn column = new DataTblColumn();
                            column.setXpath(condition.getSrcAttrXpath());
                            // 第三层数据缓存在map中
                            if (null == thirdTabMOMap.get(srcTabId)) {
                                // Third-level rows are queried once per source tab ID and reused
                                // by other conditions that name the same tab.
                                moList =
                                    getThirdRowDatas(rowId, isParentColumnFilter, deviceForm, tmpfeatureForm,
                                        frameForm, secMo, column);
                                thirdTabMOMap.put(srcTabId, moList);
                            } else {
                                moList = thirdTabMOMap.get(srcTabId);
                            }
                            // 没有数据则当前条件不成立
                            if (null == moList || moList.isEmpty()) {
                                // No third-level rows means this AND group cannot match, so the
                                // whole group is abandoned.
                                isData = false;
                                break;
                            }
                            // The first third-level row supplies this attribute's base value. All
                            // rows are combined in the expansion below.
                            srcMo = moList.get(0).getMO();
                            if (null != srcMo) {
                                attrValue = srcMo.getAttributeValue(srcAttrXpath);
                            }
                            // When a property map is configured, the value is blanked, and the
                            // matching is carried by the properties built next.
                            attrValue = !CollectionUtils.isEmpty(srcPropMap) ? "" : attrValue;
                            propertys = constructPropertys(srcMo, srcAttrXpath, srcPropMap);
                            // 存在属性设置，但是没有获取到属性，则该条件不成立
                            if (!CollectionUtils.isEmpty(srcPropMap) && CollectionUtils.isEmpty(propertys)) {
                                // A property map that found no properties on the source object
                                // makes the group fail, like a missing row.
                                isData = false;
                                break;
                            }
                            // The condition and its third-level rows drive the expansion.
                            // tabIdXpathList remembers which attributes come from the third level.
                            conditionDataMap.put(condition, moList);
                            tabIdXpathList.add(condition.getAttrXpath());
                        } else {
                            // 单层
                            srcMo =
                                getSecRowData(rowId, isParentColumnFilter, deviceForm, tmpfeatureForm, frameForm);
                            // Single-level source: the selected row of the source tab itself
                            // supplies the value. A missing row leaves the value empty or null,
                            // and the group is kept.
                            if (null != srcMo) {
                                attrValue = srcMo.getAttributeValue(srcAttrXpath);
                            }
                            attrValue = !CollectionUtils.isEmpty(srcPropMap) ? "" : attrValue;
                            propertys = constructPropertys(srcMo, srcAttrXpath, srcPropMap);
                        }
                    }
                    // 组装AttributeList
                    Attribute attribute = new Attribute(attrXpath, attrValue);
                    attribute.setPropertys(propertys);
                    attributes.add(attribute);
                }
                // 若当前条件有数据
                if (isData) {
                    // The group becomes one node at the tab's own xpath.
                    nodeContent = new NodeContent(featureForm.getXpath(), "", attributes);
                    List<NodeContent> tempHisAndConds = new ArrayList<NodeContent>();
                    tempHisAndConds.add(nodeContent);
                    // Every successful group is remembered here, so later expansions see its
                    // attributes.
                    tempFilterNodes.add(tempHisAndConds);
                    // Without third-level conditions the group goes into the result as is.
                    if (conditionDataMap.size() == 0) {
                        filterNodes.add(tempHisAndConds);
                    } else {
                        // 第三层有数据进行拼接
                        for (Map.Entry<TabFilterCondition, List<MOData>> entry : conditionDataMap.entrySet()) {
                            // 抽取所有的Attributes缓存到新列表集合中
                            List<List<Attribute>> tmpAttrLists = new ArrayList<List<Attribute>>(tempFilterNodes.size());
                            // Gathers the attribute lists of every group processed so far, each of
                            // which becomes a template for the expansion.
                            for (List<NodeContent> filterAttrs : tempFilterNodes) {
                                for (NodeContent nodes : filterAttrs) {
                                    List<Attribute> attrs = nodes.getAttributes();
                                    tmpAttrLists.add(attrs);
                                }
                            }
                            // Looks up the same rows the entry already holds, by its key.
                            moList = conditionDataMap.get(entry.getKey());
                            if (moList != null && moList.size() >= 1) {
                                // 循环建立第三层表的多份数据的数据拼接
                                for (int i = 0; i < moList.size(); i++) {
                                    // Cross product of third-level rows and templates. For two
                                    // rows with vlan 10 and 20 and the template [if=e1, vlan=?],
                                    // it yields [if=e1, vlan=10] and [if=e1, vlan=20].
                                    for (List<Attribute> attrs : tmpAttrLists) {
                                        List<NodeContent> hisAndConds = new ArrayList<NodeContent>();
                                        NodeContent tmpNodeContent = null;
                                        List<Attribute> tmpAttributes = new ArrayList<Attribute>();
                                        for (Attribute attribute : attrs) {
                                            String tmpRowId = null;
                                            String tmpAttrValue = null;
                                            List<Property> tmpPropertys = null;
                                            Map<String, String> srcPropMap = entry.getKey().getSrcPropMap();
                                            // 去重复
                                            if (!existThisAttribute(tmpAttributes, attribute)) {
                                                // 该属性取自第三层对象
                                                if (entry.getKey().getAttrXpath()
                                                    .equals(attribute.getRowId())) {
                                                    // For the attribute fed by this condition, every
                                                    // mapping in every group that covers that attribute
                                                    // is applied, each taking its value and properties
                                                    // from third-level row i.
                                                    for (Map.Entry<String, HashMap<String, String>> sameAttrTabIdGroup : sameAttrTabIdGroups
                                                        .entrySet()) {
                                                        HashMap<String, String> attrTabIdGroup =
                                                            sameAttrTabIdGroup.getValue();
                                                        if (null != attrTabIdGroup && attrTabIdGroup.size() > 0
                                                            && null != attrTabIdGroup.get(attribute
                                                                .getRowId())) {
                                                            for (Map.Entry<String, String> attrMap : attrTabIdGroup
                                                                .entrySet()) {
                                                                LightMO thirdMO = moList.get(i).getMO();
                                                                tmpRowId = attrMap.getKey();
                                                                tmpAttrValue =
                                                                    thirdMO.getAttributeValue(attrMap.getValue());
                                                                tmpPropertys =
                                                                    constructPropertys(thirdMO, attrMap.getValue(),
                                                                        srcPropMap);
                                                                addAttribute(tmpAttributes, tmpRowId, tmpAttrValue,
                                                                    tmpPropertys, srcPropMap);
                                                            }
                                                        }
                                                    }
                                                } else if (!tabIdXpathList.contains(attribute.getRowId())) {// 添加非第3层的属性
                                                    // Attributes not taken from the third level are
                                                    // copied from the template. Third-level attributes
                                                    // of other conditions are left out of this
                                                    // combination.
                                                    tmpRowId = attribute.getRowId();
                                                    tmpAttrValue = attribute.getValue();
                                                    tmpPropertys = attribute.getPropertys();
                                                    addAttribute(tmpAttributes, tmpRowId, tmpAttrValue, tmpPropertys,
                                                        srcPropMap);
                                                }
                                            }
                                        }
                                        tmpNodeContent =
                                            new NodeContent(featureForm.getXpath(), "", tmpAttributes);
                                        boolean isExist = false;
                                        for (List<NodeContent> filterNode : filterNodes) {
                                            for (NodeContent nodeCont : filterNode) {
                                                if (tmpNodeContent.equals(nodeCont)) {
                                                    isExist = true;
                                                    break;
                                                }
                                            }
                                            if (isExist) {
                                                break;
                                            }
                                        }
                                        // 不存在相同的才会添加数据，不然数据会翻倍增加
                                        if (!isExist) {
                                            // A node equal to one already in filterNodes is not
                                            // added again, which keeps overlapping templates from
                                            // multiplying results. This relies on
                                            // NodeContent.equals.
                                            hisAndConds.add(tmpNodeContent);
                                            filterNodes.add(hisAndConds);
                                        }
                                        
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The row cache lives only within this call.
            thirdTabMOMap.clear();
        } else {
            // With no filter configuration, nested tabs filter by the parent row's keys.
            filterNodes = constrctKeyFilterCond(rowId, isParentColumnFilter, deviceForm, featureForm, frameForm);
        }
        return filterNodes;
    }
    
    /**
     * Appends a new Attribute. As in the main loop, the value is blanked when a property map is
     * configured, so only the properties carry the match.
     */
    private void addAttribute(List<Attribute> attributes, String rowId, String attrValue, List<Property> propertys,
        Map<String, String> srcPropMap) {
        Attribute attribute = new Attribute();
        attrValue = !CollectionUtils.isEmpty(srcPropMap) ? "" : attrValue;
        attribute.setRowId(rowId);
        attribute.setValue(attrValue);
        attribute.setPropertys(propertys);
        attributes.add(attribute);
    }
    
    /**
     * Duplicate test by rowId only. Two attributes with the same xpath and different values count
     * as the same.
     */
    private boolean existThisAttribute(List<Attribute> attributes, Attribute checkAttribute) {
        boolean existed = false;
        for (Attribute attribute : attributes) {
            if (checkAttribute.getRowId().equals(attribute.getRowId())) {
                return true;
            }
        }
        return existed;
    }
    
    /**
     * 获取服务端返回的MO
     */
    protected LightMO getDstMo(List<LightMO> dstMos, LightMO keymo) {
        // Returns the first reply MO whose keys match keymo, with true passed as the second
        // argument of isEqualsByKey. It returns null for a null or empty reply list or when
        // nothing matches.
        if (CommonUtil.isEmpty(dstMos)) {
            return null;
        }
        LightMO mo = null;
        for (LightMO tmpMo : dstMos) {
            if (tmpMo.isEqualsByKey(keymo, true)) {
                return tmpMo;
            }
            
        }
        return mo;
    }
    
    /**
     * Fills the related-MO fields for a custom tab: the xpaths of appended MOs, their computed
     * oper levels and their configured custom levels. It then pre-parses the messages of every
     * feature involved on a pool thread.
     */
    protected void getRelatedFeatureOperLevel(DataTableInfo tableInfo, DeviceForm deviceForm,
        FeatureForm featureForm, FrameForm frameForm, List<DataTblColumn> columns,
        List<TabAppendColumnInfo> tabAppendColumnInfos) {
        if (CommonUtil.isEmpty(tabAppendColumnInfos)) {
            return;
        }
        // 当前标签对应的关联xpath信息
        List<String> relatedMOXpath = getRelatedMOXpath(tabAppendColumnInfos);
        
        tableInfo.setRelatedMOXpath(relatedMOXpath);
        
        // 获取关联xpath的操作级别
        Map<String, OperLevel> relateMoOperLevelMap =
            getRelatedMoOperLevel(deviceForm, featureForm, frameForm, columns, tabAppendColumnInfos);
        tableInfo.setRelateMoOperLevelMap(relateMoOperLevelMap);
        
        // 获取自定义配置的级联xpath操作级别
        Map<String, String> relateMoOperCustomLevelMap = getRelatedMoOperCustomLevel(tabAppendColumnInfos);
        tableInfo.setRelateMoOperCustomLevelMap(relateMoOperCustomLevelMap);
        
        // A set, so the main feature and the related features are each pre-parsed once, however
        // many append columns share a feature.
        Set<String> featureNames = new HashSet<String>();
        featureNames.add(featureForm.getFeatureName());
        for (String tempXpath : relatedMOXpath) {
            String relateFeatureName = ConfigFrameUtil.getFeauterNameFromXpath(tempXpath);
            if (!featureNames.contains(relateFeatureName)) {
                featureNames.add(relateFeatureName);
            }
        }
        // 在后台预加载相关特性的信息提示
        messagePreparse(featureNames, deviceForm);
        
    }
    
    /**
     * 获取所有列的xpath
     */
    protected String[] getTreeTableRowXpathList(List<DataTblColumn> columns) {
        // Column xpaths in column order, as an array for the hard-spec query. Null or empty input
        // gives a zero-length array.
        if (CollectionUtils.isEmpty(columns)) {
            return new String[0];
        }
        List<String> colXpathList = new ArrayList<String>(columns.size());
        for (DataTblColumn column : columns) {
            colXpathList.add(column.getXpath());
        }
        
        String[] xpaths = new String[colXpathList.size()];
        colXpathList.toArray(xpaths);
        return xpaths;
    }
    
    /**
     * 初始化MO的OPER RESULT模型
     */
    protected OperResult<List<SynchronizeResult>, ErrorTypeInfo> initOperResult(TableId tableId,
        List<SynchronizeResult> queryResult) {
        // Builds the overall status. DELETED rows count as partial success with a 1107525808
        // entry. Rows that are not deleted become the rows to select next. Any ERROR row makes the
        // result NOK.
        OperResult<List<SynchronizeResult>, ErrorTypeInfo> operResult =
            new OperResult<List<SynchronizeResult>, ErrorTypeInfo>();
        List<String> selectTableRowIndex = new ArrayList<String>();
        int deleteNum = 0;
        // For example, [DELETED "5", SUCCESS "6", ERROR "7"] gives POK in this loop, then NOK in
        // the last one, with nextOperObjs ["6", "7"].
        for (SynchronizeResult result : queryResult) {
            if (result.getResultType().equals(SynchronizeResultType.DELETED)) {
                deleteNum++;
                // 对象在所选主表中已经删除，并没有出错
                operResult.setResultType(OperResultType.OPER_POK);
                operResult.addError(1107525808, result.getErrorMoKeyInfo());
            } else {
                selectTableRowIndex.add(result.getCacheMoTableIndex());
            }
        }
        
        // 选中的同步行都已经被删除
        if ((queryResult.size() == deleteNum) && (deleteNum != 0)) {
            // When every row was deleted, NOK is set and the index after the first row is offered
            // instead. For ["5", "6"] both deleted, that is getNextIndex(table, "5"). An empty
            // queryResult is skipped because deleteNum is 0.
            operResult.setResultType(OperResultType.OPER_NOK);
            try {
                selectTableRowIndex.add(tableManager.getNextIndex(tableId, queryResult.get(0)
                    .getCacheMoTableIndex()));
            } catch (QatOperException e) {
                logger.error("get syschronize data selelt row Id is error!", e);
            }
        }
        
        // Runs after the DELETED pass, so an ERROR row overrides POK with NOK and adds its code,
        // key info and message.
        for (SynchronizeResult result : queryResult) {
            if (result.getResultType().equals(SynchronizeResultType.ERROR)) {
                // 同步有一条操作出错则Oper Result的数据类型NOK
                operResult.setResultType(OperResultType.OPER_NOK);
                operResult.addError(result.getErrorCode(), result.getErrorMoKeyInfo(), result.getErrorMsg());
            }
        }
        operResult.setNextOperObjs(selectTableRowIndex);
        return operResult;
    }
    
    /**
     * For attributes that have a non-empty value, clears the value of each of their properties.
     * Attributes without a value keep their properties.
     */
    protected void processNodeContents(List<List<NodeContent>> filterNodes) {
        if (CollectionUtils.isEmpty(filterNodes)) {
            return;
        }
        for (List<NodeContent> filterNode : filterNodes) {
            if (CollectionUtils.isEmpty(filterNode)) {
                continue;
            }
            
            for (NodeContent nodeContent : filterNode) {
                if (nodeContent == null) {
                    continue;
                }
                
                List<Attribute> attributeList = nodeContent.getAttributes();
                if (CollectionUtils.isEmpty(attributeList)) {
                    continue;
                }
                
                for (Attribute attribute : attributeList) {
                    String value = attribute.getValue();
                    // An empty or null value means the properties are the match, so they are left
                    // as they are.
                    if (StringUtils.isEmpty(value)) {
                        continue;
                    }
                    
                    List<Property> propertyList = attribute.getPropertys();
                    if (CollectionUtils.isEmpty(propertyList)) {
                        continue;
                    }
                    
                    for (Property property : propertyList) {
                        property.setPropValue(null);
                    }
                }
            }
        }
    }
    
    /**
     * 对配置了属性映射的条件属性，有属性时清空其值
     */
    protected void processNodeContentProperties(List<List<NodeContent>> filterNodeList,
        TabFilterCondInfo filterCondInfo) {
        // The counterpart of processNodeContents. For conditions with a property map, an attribute
        // that has properties loses its value, so only the properties filter.
        if (CollectionUtils.isEmpty(filterNodeList) //
            || (null == filterCondInfo) //
            || CommonUtil.isEmpty(filterCondInfo.getConditions())) {
            return;
        }
        // The xpaths of every condition that has a property map, across all OR groups.
        Set<String> propertyConditionXpaths = new HashSet<String>();
        List<List<TabFilterCondition>> filterConds = filterCondInfo.getConditions();
        for (List<TabFilterCondition> filterCond : filterConds) {
            for (TabFilterCondition condition : filterCond) {
                if (!CommonUtil.isEmpty(condition.getSrcPropMap())) {
                    propertyConditionXpaths.add(condition.getAttrXpath());
                }
            }
        }
        
        if (CommonUtil.isEmpty(propertyConditionXpaths)) {
            return;
        }
        
        for (List<NodeContent> filterNode : filterNodeList) {
            if (CollectionUtils.isEmpty(filterNode)) {
                continue;
            }
            
            for (NodeContent nodeContent : filterNode) {
                if (nodeContent == null) {
                    continue;
                }
                
                List<Attribute> attributes = nodeContent.getAttributes();
                if (CollectionUtils.isEmpty(attributes)) {
                    continue;
                }
                
                for (Attribute attribute : attributes) {
                    // Only attributes whose rowId is one of those xpaths, and which actually carry
                    // properties, are changed.
                    if (propertyConditionXpaths.contains(attribute.getRowId())) {
                        List<Property> properties = attribute.getPropertys();
                        if (!CollectionUtils.isEmpty(properties)) {
                            attribute.setValue(null);
                        }
                    }
                }
            }
        }
        
    }
    
    /**
     * 处理动作信息
     * 
     * @param deviceForm
     * @param featureForm
     * @param frameForm
     * @param dataTableInfo
     */
    protected void processCustomMenuInfos(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
        DataTableInfo dataTableInfo) {
        // 获取ACTION的菜单信息
        PerfLogger.debug("start getActionInfos.");
        // The ACTION entries, then the METHOD entries, are each filtered by the tab's cut list
        // before they are stored.
        List<ActionInfo> actionInfos = actionProcessor.getActionInfos(deviceForm, featureForm, frameForm);
        TabFuncMasksInfo masksInfo =
            getCustomTabMgr().getTabFuncMasksInfo(deviceForm.getDeviceType(), deviceForm.getDeviceVersion(),
                featureForm.getFuncnodeName(), featureForm.getTabId());
        // Removes masked actions in place from the provider's list before it is stored on the
        // table info.
        removeActionInfo(actionInfos, masksInfo);
        dataTableInfo.setActionInfos(actionInfos);
        
        PerfLogger.debug("end getActionInfos.");
        
        // 获取METHOD的菜单信息
        List<ActionInfo> methodInfos = methodService.getActionInfos(deviceForm, featureForm, frameForm);
        removeActionInfo(methodInfos, masksInfo);
        dataTableInfo.setMethodInfos(methodInfos);
        
        // 获取URL的相关信息
        PerfLogger.debug("start getCustomUrlInfos.");
        ArrayList<CustomUrlInfo> customUrlInfos =
            getCustomTabMgr().getCustomUrlInfos(deviceForm.getDeviceType(), deviceForm.getDeviceVersion(),
                featureForm.getFuncnodeName(), featureForm.getTabId());
        dataTableInfo.setCustomUrlInfos(customUrlInfos);
        PerfLogger.debug("end getCustomUrlInfos.");
        
        // 获取VMT跳转SWING的信息
        PerfLogger.debug("start vmtToSwingInfos.");
        ArrayList<VmtToSwingInfo> vmtToSwingInfos =
            getCustomTabMgr().getVmtToSwingInfos(deviceForm.getDeviceType(), deviceForm.getDeviceVersion(),
                featureForm.getFuncnodeName(), featureForm.getTabId());
        dataTableInfo.setVmtToSwingInfos(vmtToSwingInfos);
        PerfLogger.debug("end vmtToSwingInfos.");
    }
    
    /**
     * 自定义标签中的ACTION限制
     * 
     * @param actionInfos ACTION信息
     * @param masksInfo 需要限制的信息数据
     */
    protected void removeActionInfo(List<ActionInfo> actionInfos, TabFuncMasksInfo masksInfo) {
        // Removes actions whose xpath is in the tab's cut list, recursing into pop-up groups.
        // Nothing is removed when the list or the mask is null, or when the cut list is empty.
        if (CommonUtil.isEmpty(actionInfos) || (null == masksInfo)) {
            return;
        }
        List<String> removeList = masksInfo.getCutActionList();
        if (CommonUtil.isEmpty(removeList)) {
            return;
        }
        
        Iterator<ActionInfo> iter = actionInfos.iterator();
        while (iter.hasNext()) {
            ActionInfo actionInfo = iter.next();
            String actionXpath = actionInfo.getActionXpath();
            
            // 带弹出属性时取上一级xpath进行比较
            if (null != actionInfo.getPopAttrXpath()) {
                // An action with a pop-up attribute is compared by its parent xpath:
                // "/a/b/act/attr" is checked as "/a/b/act".
                String xpath = actionInfo.getActionXpath();
                actionXpath = xpath.substring(0, xpath.lastIndexOf("/"));
            }
            
            // 比较限制的ACTION XPATH是否存在于列表中，如果存在则移除
            if (removeList.contains(actionXpath)) {
                // Removal goes through the iterator, so the caller's list shrinks while it is
                // being walked without breaking the loop.
                iter.remove();
            } else if (!CommonUtil.isEmpty(actionInfo.getPopActionInfos())) {
                // 过滤弹出列表中的ACTION，全部被移除时移除该项
                removeActionInfo(actionInfo.getPopActionInfos(), masksInfo);
                // A group whose pop-up list the recursion emptied is removed too. A group that
                // started with no pop-ups never reaches this check.
                if (CommonUtil.isEmpty(actionInfo.getPopActionInfos())) {
                    iter.remove();
                }
            }
        }
    }
    
    /**
     * 刷新缓存表
     */
    protected List<SynchronizeResult> updateCacheTable(TableId tableId, List<String> indexesInCacheTable,
        List<LightMO> mos, OperResult<List<LightMO>, String> operResult) {
        // Assert.notEmpty throws IllegalArgumentException for a null or empty index list, before
        // any cache access.
        Assert.notEmpty(indexesInCacheTable, "indexesInCacheTable must be not empty!");
        List<SynchronizeResult> resultLst = new ArrayList<SynchronizeResult>(indexesInCacheTable.size());
        LightMO mo = null;
        String index = null;
        try {
            // The view info and the H2 flag are read once and applied to every row.
            DBTable table = getTableManager().getTableById(tableId);
            ViewInfo viewInfo = this.getQueryService().getViewInfo(tableId);
            boolean isUseH2Indexs = this.getTableManager().isUseH2Indexs(tableId, viewInfo);
            
            // 根据视图的索引ID获取xpath列表
            List<String> xpathList = this.getTableManager().getIndexXpathList(viewInfo);
            // The H2 view keeps its rows in this map, keyed by the concatenated index values.
            Map<String, LightMO> indexToLightMoMap = table.getIndexToLightMoMap();
            int size = indexesInCacheTable.size();
            for (int i = 0; i < size; i++) {
                // Row i of the cache pairs with query MO i. A reply with no keyed match means the
                // object is gone from the device.
                index = indexesInCacheTable.get(i);
                // 返回的结果集中无对应的MO，则说明刷新时对象已经被删除了，更新缓存表时删除该行
                mo = getDstMo(operResult.getReturnObj(), mos.get(i));
                
                // The H2 path only deletes the row. The plain path reads the old row first so that
                // it can also remove it from the filter temp table.
                if (null == mo) {
                    if ((null != viewInfo) && isUseH2Indexs) {
                        tableManager.deleteRow(tableId, index);
                    } else {
                        LightMO oldMo = tableManager.getRow(tableId, index);
                        tableManager.deleteRow(tableId, index);
                        dealFilterData(tableId, oldMo, true);
                    }
                    
                    // A missing row is reported as ERROR, not DELETED. Its code is 1107525808 when
                    // the batch succeeded and the object is gone, or 1107525804 when the batch
                    // itself failed.
                    if (operResult.getResultType() == OperResultType.OPER_OK) {
                        // 返回一个空的数组说明被删除了
                        resultLst.add(new SynchronizeResult(index, SynchronizeResultType.ERROR,
                            1107525808, null));
                    } else {
                        resultLst.add(new SynchronizeResult(index, SynchronizeResultType.ERROR,
                            1107525804, null));
                    }
                } else {
                    
                    // 根据视图情况，进行H2有关的表更新
                    if ((null != viewInfo) && isUseH2Indexs) {
                        // The H2 key is the values of the index xpaths, concatenated in the MO
                        // attribute map's iteration order. For index xpaths /a/name and /a/id and
                        // the MO {name=x, id=7}, it may be "x7".
                        StringBuilder strKeyBuilder = new StringBuilder();
                        Map<String, String> moAttrMap = mo.getAttributes();
                        for (Map.Entry<String, String> entry : moAttrMap.entrySet()) {
                            for (String xpath : xpathList) {
                                if (xpath.equals(entry.getKey())) {
                                    strKeyBuilder.append(entry.getValue());
                                }
                            }
                        }
                        
                        // Replaces or adds the row in the H2 map under that key.
                        indexToLightMoMap.put(strKeyBuilder.toString(), mo);
                    } else {
                        tableManager.updateRow(tableId, index, mo);
                        
                        // 同时还需要更新过滤用的临时表的数据
                        dealFilterData(tableId, mo, false);
                    }
                    
                    // SUCCESS carries the same index back as the row to select.
                    resultLst.add(new SynchronizeResult(index, SynchronizeResultType.SUCCESS, index, null));
                }
            }
        } catch (QatOperException e) {
            // A cache failure ends the loop. The rows handled so far are returned, and later rows
            // get no result.
            logger.error("Modify update table failed!", e);
        }
        return resultLst;
    }
    
    /**
     * Package-private, for subclasses and helpers in the same package.
     */
    SchemaInfoMgr getSchemaInfoMgr() {
        return schemaInfoMgr;
    }
    
    /**
     * Gives every missing key attribute of the MO an empty-string value. Keys already present,
     * even empty ones, are left as they are.
     */
    private void addEmptyKeysForMo(LightMO mo) {
        Map<String, String> moAtts = mo.getAttributes();
        List<AttributeType> atts = mo.getMOType().getKeyAttributeTypeList();
        
        if (null == atts || 0 == atts.size()) {
            return;
        }
        
        for (AttributeType att : atts) {
            String attrPath = att.getXPath();
            if (!moAtts.containsKey(attrPath)) {
                mo.setAttributeValue(att.getXPath(), "");
            }
        }
    }
    
    /**
     * Every requested xpath is put with an empty value, replacing any value the map held for it.
     */
    private void addQueryAttribute(Map<String, String> queryObjKeyInfoMap, List<String> queryXpathList) {
        for (String queryXpath : queryXpathList) {
            queryObjKeyInfoMap.put(queryXpath, "");
        }
    }
    
    /**
     * Flattens each reply MO into one NodeContent at the feature xpath. The leaf's attributes come
     * first, then each ancestor's up to the root.
     */
    private List<NodeContent> changeMOToNodeContent(List<LightMO> resultMOList, FeatureForm featureForm) {
        List<NodeContent> resultContentList = new ArrayList<NodeContent>(resultMOList.size());
        NodeContent resultContent = null;
        List<Attribute> attributeList = null;
        Map<String, String> resultAttributeValueMap = null;
        LightMO parentMO = null;
        Iterator<Map.Entry<String, String>> resultAttributeXpathIte = null;
        Map.Entry<String, String> entry = null;
        for (LightMO resultMO : resultMOList) {
            
            attributeList = new ArrayList<Attribute>();
            parentMO = resultMO;
            // Walks up through getParent, so keys added to ancestors in queryOnePackageData
            // reappear here.
            while (null != parentMO) {
                resultAttributeValueMap = parentMO.getAttributes();
                resultAttributeXpathIte = resultAttributeValueMap.entrySet().iterator();
                entry = null;
                while (resultAttributeXpathIte.hasNext()) {
                    entry = resultAttributeXpathIte.next();
                    attributeList.add(new Attribute(entry.getKey(), entry.getValue()));
                }
                parentMO = parentMO.getParent();
            }
            resultContent = new NodeContent();
            resultContent.setRowId(featureForm.getXpath());
            resultContent.setAttributes(attributeList);
            resultContentList.add(resultContent);
        }
        return resultContentList;
    }
    
    /**
     * 根据属性映射从源对象的属性中构造属性列表
     */
    private List<Property> constructPropertys(LightMO srcMo, String srcAttrXpath, Map<String, String> srcPropMap) {
        // A null source gives an empty list. Callers then treat a configured property map as
        // unmatched.
        if (null == srcMo) {
            return new ArrayList<Property>();
        }
        List<Property> propertys = new ArrayList<Property>();
        // Each entry maps a source property name to the name used in the filter. For {"vrf" →
        // "vpn"} and a source property vrf="blue" on the attribute, it yields Property(vpn, blue).
        // Entries whose value or name is null are skipped.
        for (Map.Entry<String, String> entry : srcPropMap.entrySet()) {
            // 获取源属性名
            String srcPropName = entry.getKey();
            // 源属性名对应的映射关系
            String propName = entry.getValue();
            // 查找到其属性值
            String propValue = srcMo.getAttributeProperty(srcAttrXpath, srcPropName);
            if ((null != propValue) && (null != propName)) {
                Property property = new Property();
                property.setPropName(propName);
                property.setPropValue(propValue);
                propertys.add(property);
            }
        }
        return propertys;
    }
    
    /**
     * 判断当前属性是否在节点中存在，不存在则需要删除
     * 
     * @param attributeXpath
     * @param nodeContentList
     * @return
     */
    private boolean containAttribute(final String attributeXpath, final List<NodeContent> nodeContentList) {
        // True when any node holds an attribute whose rowId equals the xpath. Null or empty node
        // lists give false.
        if ((null == nodeContentList) || (0 == nodeContentList.size())) {
            return false;
        }
        for (NodeContent nodeContent : nodeContentList) {
            for (Attribute attribute : nodeContent.getAttributes()) {
                if (attribute.getRowId().equals(attributeXpath)) {
                    return true;
                }
            }
        }
        return false;
    }
    
    /**
     * A thin delegate to the customizer.
     */
    private List<LightMO> customMOs(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
        List<LightMO> mos) {
        return pubtypeCustomTypeFactory.customMOs(deviceForm, featureForm, frameForm, mos);
    }
    
    /**
     * Keeps only the attributes named in the node contents, so the get asks for those alone.
     */
    private void cutMO(LightMO mo, List<NodeContent> nodeContentList) {
        Map<String, String> attributeMap = mo.getAttributes();
        Iterator<String> attriXpathIte = attributeMap.keySet().iterator();
        String attriXpath = null;
        while (attriXpathIte.hasNext()) {
            attriXpath = attriXpathIte.next();
            // 需要删除
            if (!containAttribute(attriXpath, nodeContentList)) {
                // Removes attributes during the key-set iteration, relying on how LightMO stores
                // its attributes.
                mo.removeAttriubteValue(attriXpath);
            }
        }
    }
    
    /**
     * When the TableId targets the filter temp table, it turns the flag off, applies the same
     * delete or update to the table addressed without it, then turns the flag back on. It does
     * nothing when the flag is off or the MO is null.
     */
    private void dealFilterData(TableId tableId, LightMO mo, boolean isDelete) throws QatOperException {
        if (tableId.isFilterTempTable() && mo != null) {
            tableId.setFilterTempTable(false);
            if (isDelete) {
                tableManager.deleteRow(tableId, mo);
            } else {
                tableManager.updateRowByMo(tableId, mo);
            }
            tableId.setFilterTempTable(true);
        }
    }
    
    /**
     * 获取所有MO的KEY列表
     * 
     * @param moType 对象
     * @return 返回对象的键值
     */
    private List<AttributeType> getAllKeyAttrList(MOType moType) {
        // The MOType's own keys first, then each ancestor's, nearest first. A null type gives an
        // empty list.
        List<AttributeType> allKeyList = new ArrayList<AttributeType>();
        if (moType != null) {
            allKeyList.addAll(moType.getKeyAttributeTypeList());
            
            MOType parentMoType = moType.getParent();
            while (null != parentMoType) {
                allKeyList.addAll(parentMoType.getKeyAttributeTypeList());
                parentMoType = parentMoType.getParent();
            }
        }
        
        return allKeyList;
    }
    
    /**
     * Collects, from every selected node list, the attributes of its composed ancestor-key MO into
     * one xpath-to-value map. Later entries overwrite earlier ones that share an xpath.
     */
    private Map<String, String> getAllProperties(DeviceForm deviceForm, FeatureForm featureForm,
        FrameForm frameForm, List<Map<String, List<NodeContent>>> nodesMapList) {
        Map<String, String> allProperties = new HashMap<String, String>();
        for (Map<String, List<NodeContent>> nodeMaps : nodesMapList) {
            for (Map.Entry<String, List<NodeContent>> entry : nodeMaps.entrySet()) {
                List<NodeContent> nodeContents = entry.getValue();
                if (CommonUtil.isEmpty(nodeContents)) {
                    continue;
                }
                
                // The last node's rowId is taken as the xpath of the object the list describes.
                String xpath = nodeContents.get(nodeContents.size() - 1).getRowId();
                FeatureForm tempFeatureForm = featureForm.clone();
                tempFeatureForm.setFeatureName(ConfigFrameUtil.getFeauterNameFromXpath(entry.getKey()));
                tempFeatureForm.setXpath(xpath);
                // The group xpath is kept only for the main feature's own xpath and cleared for
                // any other object.
                if (!featureForm.getXpath().equals(xpath)) {
                    tempFeatureForm.setGroupXpath(null);
                }
                SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, tempFeatureForm);
                LightMO tmpMo =
                    getRequestDataFactory().composeAncestorKeyMOs(deviceForm, tempFeatureForm, schemaId,
                        nodeContents, guiType);
                // The map key gives the feature name. The composed MO's attribute map supplies the
                // values.
                allProperties.putAll(tmpMo.getAttributes());
            }
        }
        return allProperties;
    }
    
    /**
     * 获取MO中非隐藏的键值属性
     */
    private List<AttributeType> getAllUnhideKeyAttrList(MOType moType) {
        // Keys of the MOType itself, not of its ancestors, that are not hidden. It returns an
        // empty list when the type has no keys.
        List<AttributeType> allUnhiddenKeyAttrList = new ArrayList<AttributeType>();
        List<AttributeType> allkeyAttriList = moType.getKeyAttributeTypeList();
        if (CommonUtil.isEmpty(allkeyAttriList)) {
            return allUnhiddenKeyAttrList;
        }
        
        for (AttributeType keyAttri : allkeyAttriList) {
            if (keyAttri.getAccessLevel() != AccessLevel.HIDE) {
                allUnhiddenKeyAttrList.add(keyAttri);
            }
        }
        return allUnhiddenKeyAttrList;
    }
    
    /**
     * Reads the five custom attributes (url, xpath, editable, dialogheight, dialogWeight, each
     * defaulting to "") from the MOType and from each direct child that is a CustomMOType.
     */
    private List<AttrCustomInfo> getAttrCustomInfos(CustomMOType moType) {
        List<TypeCustomInfo> typeCustomInfos = moType.getTypeCustomInfos();
        List<AttrCustomInfo> attrCustomInfos = new ArrayList<AttrCustomInfo>(typeCustomInfos.size());
        
        for (TypeCustomInfo typeCustomInfo : typeCustomInfos) {
            AttrCustomInfo attrCustomInfo = new AttrCustomInfo();
            attrCustomInfo.setUrl(typeCustomInfo.getCustomAttributeValue("url", ""));
            attrCustomInfo.setAttrXpath(typeCustomInfo.getCustomAttributeValue("xpath", ""));
            attrCustomInfo.setEditable(typeCustomInfo.getCustomAttributeValue("editable", ""));
            attrCustomInfo
                .setDialogheight(typeCustomInfo.getCustomAttributeValue("dialogheight", ""));
            attrCustomInfo
                .setDialogWeight(typeCustomInfo.getCustomAttributeValue("dialogWeight", ""));
            attrCustomInfos.add(attrCustomInfo);
        }
        
        // One level of children only. Grandchildren are not visited.
        List<MOType> childs = moType.getDirectChildrenMOType();
        for (MOType childMOType : childs) {
            if (childMOType instanceof CustomMOType) {
                List<TypeCustomInfo> childTypeCustomInfos = ((CustomMOType)childMOType).getTypeCustomInfos();
                for (TypeCustomInfo childTypeCustomInfo : childTypeCustomInfos) {
                    AttrCustomInfo attrCustomInfo = new AttrCustomInfo();
                    attrCustomInfo.setUrl(childTypeCustomInfo.getCustomAttributeValue("url", ""));
                    attrCustomInfo.setAttrXpath(childTypeCustomInfo.getCustomAttributeValue("xpath",
                        ""));
                    attrCustomInfo.setEditable(childTypeCustomInfo.getCustomAttributeValue("editable",
                        ""));
                    attrCustomInfo.setDialogheight(childTypeCustomInfo.getCustomAttributeValue("dialogheight",
                        ""));
                    attrCustomInfo.setDialogWeight(childTypeCustomInfo.getCustomAttributeValue("dialogWeight",
                        ""));
                    attrCustomInfos.add(attrCustomInfo);
                }
            }
        }
        return attrCustomInfos;
    }
    
    /**
     * Child tab IDs have the form "tabId,vmt]childXpath". For tab "t1" and child "/a/b/c" that
     * gives "t1,vmt]/a/b/c". They come from the schema, from the sub-tab configuration, or from
     * both.
     */
    private List<String> getChildTabIds(MOType moType, DeviceForm deviceForm, FeatureForm featureForm) {
        
        List<String> childIds = new ArrayList<String>();
        // 允许所有子节点
        List<String> childXpaths = new ArrayList<String>();
        // Schema children are offered only for OBJECT nodes that have a parent. A root type yields
        // none.
        if (featureForm.getFeatureNodeType() == FeatureNodeType.OBJECT) {
            childXpaths =
                null == moType.getParent() ? Collections.<String> emptyList() : moType
                    .getDirectChildrenMOTypeXPath();
        }
        // 获取自定义的选择子标签
        SubTabExtInfo subTabExtInfo =
            customTabMgr.getSubTabExtInfo(deviceForm.getDeviceType(), deviceForm.getDeviceVersion(), featureForm
                .getFuncnodeName(), featureForm.getTabId());
        // 如果类型树下的子XPATH不存在，且没有配置，则没有子标签
        if (CommonUtil.isEmpty(childXpaths) && (null == subTabExtInfo)) {
            // Neither schema children nor configuration means no child tabs.
            return childIds;
        }
        // 如果类型子树下的XPATH存在，且没有配置，全选
        else if (!CommonUtil.isEmpty(childXpaths) && (null == subTabExtInfo)) {
            // Schema children only, in schema order.
            for (String childXpath : childXpaths) {
                childIds.add(featureForm.getTabId() + ",vmt]" + childXpath);
            }
        } else if (null != subTabExtInfo) {
            // Whenever configuration exists, it takes over, whether or not schema children exist.
            getSubTabIds(featureForm, childIds, childXpaths, subTabExtInfo);
        }
        
        return childIds;
    }
    
    /**
     * 从配置文件中获取级联标签的顺序和条件
     * @param featureForm 特征
     * @param childIds 标签
     * @param childXpaths 子标签XPATH，方便精确的比对
     * @param subTabExtInfo 子标签对象扩展信息
     */
    private void getSubTabIds(FeatureForm featureForm, List<String> childIds, List<String> childXpaths,
        SubTabExtInfo subTabExtInfo) {
        // 1、获取顺序表中的次序，按照配置的先后放到最前面
        List<String> seq = subTabExtInfo.getSubTabSeq();
        // 2、查询配置文件中符合配置的标签
        List<String> selectChilds = subTabExtInfo.getChildXpaths();
        // 3、后添加的标签
        List<String> addTabList = subTabExtInfo.getAddSubTabList();
        // 4、判断是包含类型还是剔除类型
        String selectChildType = subTabExtInfo.getSelectChildType();
        // Only the exclude type acts here. Any other type, or an empty selection, keeps every
        // schema child.
        if (!CommonUtil.isEmpty(selectChilds) && "exclude".equals(selectChildType)) {
            childXpaths.removeAll(selectChilds);
        }
        // Without a configured order, schema child IDs are added as is, then each added tab with
        // "." and "_" turned into "[", so "a.b_c" becomes "a[b[c".
        if (CommonUtil.isEmpty(seq)) {
            for (String childXpath : childXpaths) {
                childIds.add(featureForm.getTabId() + ",vmt]" + childXpath);
            }
            for (String addTab : addTabList) {
                childIds.add(addTab.replaceAll("\\.", "[").replaceAll("_", "["));
            }
        } else {
            // With a configured order, the ordered IDs come first, then unseen schema children,
            // then unseen added tabs. Every ID, schema children included, then gets the "." and
            // "_" replacement.
            List<String> tempChildTabIds = new ArrayList<String>();
            tempChildTabIds.addAll(seq);
            for (String childXpath : childXpaths) {
                String childId = featureForm.getTabId() + ",vmt]" + childXpath;
                if (!tempChildTabIds.contains(childId)) {
                    tempChildTabIds.add(childId);
                }
            }
            for (String addTab : addTabList) {
                if (!tempChildTabIds.contains(addTab)) {
                    tempChildTabIds.add(addTab);
                }
            }
            for (String childId : tempChildTabIds) {
                childIds.add(childId.replaceAll("\\.", "[").replaceAll("_", "["));
            }
        }
    }
    
    /**
     * BATCHKEYREF when the keys can be bound in batch through a keyref, else INTEGER when all own
     * keys are integers, else BATCHNUM.
     */
    private String getKeyType(MOType motype) {
        if (isCanBatchBind(motype)) {
            return "BATCHKEYREF";
        }
        
        if (isInteger(motype)) {
            return "INTEGER";
        }
        
        return "BATCHNUM";
    }
    
    /**
     * 找到匹配的键值
     * 
     * @param attributeList 属性
     * @param keyRefList 键值
     * @param keyFieldIndexs 键值索引
     * @return KeyRef
     */
    private KeyRef getMatchKeyRef(List<AttributeType> attributeList, List<KeyRef> keyRefList,
        Vector<String> keyFieldIndexs) {
        // Returns the first keyref that covers every given key attribute. keyFieldIndexs is
        // cleared for each candidate, so afterwards it holds the indexes of the one returned.
        if (CommonUtil.isEmpty(keyRefList)) {
            return null;
        }
        
        boolean isMatchKeyRef = false;
        for (KeyRef keyRef : keyRefList) {
            keyFieldIndexs.clear();
            isMatchKeyRef = isValidKeyRef(attributeList, keyRef, keyFieldIndexs);
            if (isMatchKeyRef) {
                return keyRef;
            }
        }
        
        return null;
    }
    
    /**
     * 在当前类型及其祖先类型中查找包含该属性的MOType，找不到时返回null
     * @param moType
     * @param attrXpath
     * @return
     */
    private MOType getMOTypeByAttribute(MOType moType, String attrXpath) {
        // Returns moType itself when it defines the attribute, else the nearest ancestor that
        // does, else null. A null moType gives null.
        MOType tempMoType = moType;
        if (null != tempMoType) {
            AttributeType attributeType = tempMoType.getAttrType(attrXpath);
            if (null == attributeType) {// 获取不到从父节点中获取
                tempMoType = tempMoType.getParent();
                while (null != tempMoType) {
                    attributeType = tempMoType.getAttrType(attrXpath);
                    if (null != attributeType) {
                        return tempMoType;
                    } else {
                        tempMoType = tempMoType.getParent();
                    }
                }
                return tempMoType;
            } else {
                return tempMoType;
            }
        }
        return tempMoType;
        
    }
    
    /**
     * Computes an OperLevel under the MODIFY GUI type, then disables create, clone, batch create
     * and delete for attribute-group nodes. The form's guiType is set to MODIFY and afterwards to
     * this factory's guiType.
     */
    private OperLevel getOperLevel(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
        List<DataTblColumn> columns, FilterViewInfo filterViewInfo) {
        // The MOType for operation levels must be the MODIFY variant, so the form is switched
        // before the lookup.
        featureForm.setGuiType(GUIType.MODIFY);
        MOType customMoType = moTypeInfoMgr.getMOType(deviceForm, featureForm, frameForm);
        
        OperLevel operLevel = guiService.getOperLevel(deviceForm, customMoType, columns, filterViewInfo);
        
        // 如果feature节点类型为属性分组，则不支持创建、复制、批量创建、删除
        FeatureNodeType featureNodeType = featureForm.getFeatureNodeType();
        // A form with no node type keeps whatever guiService granted.
        if (null != featureNodeType) {
            if (FeatureNodeType.ATTRIBUTEGROUP == featureNodeType) {
                operLevel.setCanCreate(false);
                operLevel.setCanClone(false);
                operLevel.setCanBatchCreate(false);
                operLevel.setCanDelete(false);
            }
        }
        // Restores the factory's guiType, not the value the form had before.
        featureForm.setGuiType(guiType);
        return operLevel;
    }
    
    /**
     * Maps each appended MO xpath to the name of its configured custom access level, defaulting to
     * readCreate. When two append columns share an xpath, the last one wins.
     */
    private Map<String, String> getRelatedMoOperCustomLevel(List<TabAppendColumnInfo> tabAppendColumnInfos) {
        Map<String, String> relateMoOperCustomLevelMap = new HashMap<String, String>();
        for (TabAppendColumnInfo tabAppendColumnInfo : tabAppendColumnInfos) {
            CustomAccessLevel customAccess = tabAppendColumnInfo.getCustomAccess();
            if (null == customAccess) {
                customAccess = CustomAccessLevel.readCreate;
                relateMoOperCustomLevelMap.put(tabAppendColumnInfo.getMotypeXpath(), customAccess.name());
            } else {
                relateMoOperCustomLevelMap.put(tabAppendColumnInfo.getMotypeXpath(), customAccess.name());
            }
        }
        
        return relateMoOperCustomLevelMap;
    }
    
    /**
     * Computes a full OperLevel for each appended MO, using only the columns of its feature and
     * its own filter view.
     */
    private Map<String, OperLevel> getRelatedMoOperLevel(DeviceForm deviceForm, FeatureForm featureForm,
        FrameForm frameForm, List<DataTblColumn> columns, List<TabAppendColumnInfo> tabAppendColumnInfos) {
        Map<String, OperLevel> relateMoOperLevelMap = new HashMap<String, OperLevel>();
        DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm, featureForm.getDomain());
        
        // One clone is reused for every append column. Its xpath, feature name and GUI type are
        // rewritten on each pass.
        FeatureForm relatedFeatureForm = featureForm.clone();
        for (TabAppendColumnInfo tabAppendColumnInfo : tabAppendColumnInfos) {
            String relatedObjectXpath = tabAppendColumnInfo.getMotypeXpath();
            
            relatedFeatureForm.setXpath(relatedObjectXpath);
            String relatedFeatureName = ConfigFrameUtil.getFeauterNameFromXpath(relatedObjectXpath);
            relatedFeatureForm.setFeatureName(relatedFeatureName);
            DevInstanceLayerInfo relatedDevInstanceLayerInfo =
                new DevInstanceLayerInfo(domainDeviceForm, relatedFeatureForm);
            
            SchemaId relatedSchemaId = ConfigFrameUtil.genSchemaId(domainDeviceForm, relatedFeatureForm);
            // The MOType lookup reads the clone's current GUI type: the caller's value on the
            // first pass, and guiType after getOperLevel has restored it.
            MOType relatedMOType =
                schemaInfoMgr.getMOType(relatedSchemaId, relatedDevInstanceLayerInfo, relatedObjectXpath,
                    relatedFeatureForm.getGuiType());
            
            // 获取当前被关联特征模型中过滤的列
            List<DataTblColumn> relatedColumns = ConfigFrameUtil.getRelatedColumns(columns, relatedFeatureName);
            
            // The filter view always uses the factory's guiType.
            FilterViewInfo filterViewInfo = customFilterViewMgr.getFilterViewInfo(relatedMOType, guiType);
            
            // getOperLevel resolves its own MOType from the clone under MODIFY, separately from
            // relatedMOType above.
            OperLevel operLevel =
                getOperLevel(deviceForm, relatedFeatureForm, frameForm, relatedColumns, filterViewInfo);
            
            relateMoOperLevelMap.put(relatedObjectXpath, operLevel);
        }
        
        return relateMoOperLevelMap;
    }
    
    /**
     * 获取当前标签中涉及到的MOXpath列表
     */
    private List<String> getRelatedMOXpath(List<TabAppendColumnInfo> tabAppendColumnInfos) {
        // Appended MO xpaths in configuration order, duplicates included.
        List<String> relatedMOXpaths = new ArrayList<String>(tabAppendColumnInfos.size());
        for (TabAppendColumnInfo tabAppendColumnInfo : tabAppendColumnInfos) {
            relatedMOXpaths.add(tabAppendColumnInfo.getMotypeXpath());
        }
        
        return relatedMOXpaths;
    }
    
    /**
     * 获取上一层表中选中行的对象
     */
    private LightMO getSecRowData(String rowId, Boolean isParentColumnFilter, DeviceForm deviceForm,
        FeatureForm featureForm, FrameForm frameForm) {
        // 优先使用会话中当前选中的行
        if (!StringUtils.isEmpty(SessionDataHolder.getCurrentQueryRowId())) {
            // A row ID stored in the session takes priority over the one passed in.
            if (!rowId.equals(SessionDataHolder.getCurrentQueryRowId())) {
                rowId = SessionDataHolder.getCurrentQueryRowId();
            }
        }
        logger.info("getSecRowData. rowId=" + rowId + ".tabId=" + featureForm.getTabId() + ",xpath="
            + featureForm.getXpath());
        featureForm.setGuiType(guiType);
        DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm, featureForm.getDomain());
        // 从xpath中获取featureName
        String featureName;
        // The feature name is the first path step: "/ifm/interfaces" gives "ifm". An xpath without
        // "/" is used whole.
        if (featureForm.getXpath().contains("/")) {
            featureName = featureForm.getXpath().split("/")[1];
        } else {
            featureName = featureForm.getXpath();
        }
        // Describes the parent table whose selected row is read.
        TableId tableId = new TableId(JSONRPCContextHolder.getHttpSessionId(), //
            domainDeviceForm.getOfficeName(), //
            domainDeviceForm.getDeviceIp(), //
            Integer.valueOf(domainDeviceForm.getDevId()), //
            domainDeviceForm.getVrId(), //
            featureName, //
            frameForm.isWorkspace(), //
            String.valueOf(domainDeviceForm.getType()), //
            featureForm.getXpath(), //
            null, null, //
            featureForm.getKeyrefXpath(), //
            featureForm.getTabId(), ViewType.valueOf(deviceForm.getViewType()), deviceForm.getE2eViewId());
        
        // Reads from the filter temp table when the parent table is column-filtered.
        tableId.setFilterTempTable(isParentColumnFilter);
        tableId.setInstanceLayer(new DevInstanceLayerInfo(domainDeviceForm, featureForm));
        // 设置要特殊处理的属性列表
        tableId.setSourceAttrXpathList(featureForm.getSourceAttrXpathList());
        LightMO secMO = null;
        try {
            // 取视图数据
            ViewInfo viewInfo = this.getQueryService().getViewInfo(tableId);
            boolean isUseH2Indexs = false;
            try {
                isUseH2Indexs = tableManager.isUseH2Indexs(tableId, viewInfo);
            } catch (QatOperException e) {
                logger.error("QatOperException[getSecRowData isUseH2Indexs failed!]:"
                    + "[DataTableViewFactoryImpl.java]", e);
            }
            
            // Without H2 indexes the row is read straight from the cache. With them, it is fetched
            // through the view, and only when the manager is a TableManagerExt.
            if (!isUseH2Indexs) {
                secMO = tableManager.getRow(tableId, rowId);
            } else if (tableManager instanceof TableManagerExt) {
                Map<String, List<?>> pageIndexMap =
                    ((TableManagerExt)tableManager).getIndexById(tableId, rowId, viewInfo);
                if (!CollectionUtils.isEmpty(pageIndexMap)) {
                    // Splits the index map into two parallel lists, table index keys and page
                    // indexes, in the map's iteration order.
                    List<Object> pageIndexList = new ArrayList<Object>(pageIndexMap.size());
                    List<String> tabIndexList = new ArrayList<String>(pageIndexMap.size());
                    for (Map.Entry<String, List<?>> entry : pageIndexMap.entrySet()) {
                        tabIndexList.add(entry.getKey());
                        pageIndexList.add(entry.getValue());
                    }
                    
                    List<MultiMOData> multiMODatas = new ArrayList<MultiMOData>();
                    try {
                        // 构造SchemaId
                        SchemaId schemaId = ConfigFrameUtil.genSchemaId(domainDeviceForm, featureForm);
                        
                        // Only a QueryServiceExt can query the H2 view. Otherwise multiMODatas
                        // stays empty and the result is null.
                        if (getQueryService() instanceof QueryServiceExt) {
                            multiMODatas =
                                ((QueryServiceExt)getQueryService()).queryDBMosByView(tableId, schemaId,
                                    domainDeviceForm, featureForm, frameForm, viewInfo, tabIndexList,
                                    pageIndexList);
                        }
                        // Takes the first result's MO stored under the table's xpath.
                        if (multiMODatas.size() > 0) {
                            secMO = (LightMO)multiMODatas.get(0).getMoInfos().get(tableId.getXpath());
                        }
                    } catch (VMFException e) {
                        logger.info("QueryServiceImpl getMultiMODatas error : {}", e.getMessage());
                    }
                } else {
                    logger.error("getSecRowData getIndexById is empty");
                }
            }
        } catch (QatOperException e) {
            logger.error("Query Data error. errorcode= {}", e.getErrorCode(), e);
        }
        // null whenever the row could not be read. Each failure is only logged.
        return secMO;
    }
    
    /**
     * Uses the tab info's xpath when available. Otherwise it takes the last comma segment of the
     * tab ID and the text after "vmt]": "x,vmt]/a/b" gives "/a/b".
     */
    private String getSrcXpath(String srcTabId, TabInfo tabInfo) {
        String srcXpath;
        // 没有获取到标签信息时，从标签ID中解析XPath
        if (null == tabInfo) {
            // Assumes the last segment contains "vmt]". Without it, xpaths[1] would throw
            // ArrayIndexOutOfBoundsException.
            String[] tabIds = srcTabId.split(",");
            String tabId = tabIds[tabIds.length - 1];
            String[] xpaths = tabId.split("vmt]");
            srcXpath = xpaths[1];
        } else {
            srcXpath = tabInfo.getXpath();
        }
        return srcXpath;
    }
    
    /**
     * 获取第三层表的数据
     */
    private List<MOData> getThirdRowDatas(String rowId, Boolean isParentColumnFilter, DeviceForm deviceForm,
        FeatureForm featureForm, FrameForm frameForm, LightMO secondMO, DataTblColumn column) {
        // The feature name is set to the first path step of the xpath, on the caller's cloned
        // form.
        featureForm.setFeatureName(featureForm.getXpath().split("/")[1]);
        // 获取moType,用来构造需要查询的资源对象
        MOType moType = moTypeInfoMgr.getMOType(deviceForm, featureForm, frameForm);
        // 获取域的设置
        DeviceForm domainDeviceForm = ConfigFrameUtil.getDeviceFormByDomain(deviceForm, featureForm.getDomain());
        TableId tableId = new TableId(JSONRPCContextHolder.getHttpSessionId(), //
            domainDeviceForm.getOfficeName(), //
            domainDeviceForm.getDeviceIp(), //
            Integer.valueOf(domainDeviceForm.getDevId()), //
            domainDeviceForm.getVrId(), //
            featureForm.getFeatureName(), //
            frameForm.isWorkspace(), //
            String.valueOf(domainDeviceForm.getType()), //
            moType.getXPath(), //
            null, null, //
            featureForm.getKeyrefXpath(), //
            featureForm.getTabId(), ViewType.valueOf(deviceForm.getViewType()), deviceForm.getE2eViewId());
        
        tableId.setInstanceLayer(new DevInstanceLayerInfo(domainDeviceForm, featureForm));
        // 设置要特殊处理的属性列表
        tableId.setSourceAttrXpathList(featureForm.getSourceAttrXpathList());
        List<LightMO> queryResult = null;
        // 生成schemaId
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(domainDeviceForm, featureForm);
        try {
            PerfLogger.debug("start getColumnProvider.");
            ColumnProvider columnProvider = null;
            // A tab-specific column provider when this function node has custom tabs, a schema
            // provider otherwise. A null customTabMgr always takes the schema path.
            if (null != customTabMgr) {
                if (customTabMgr.hasCustomTabInfoById(deviceForm.getDeviceType(), deviceForm
                    .getDeviceVersion(), featureForm.getFuncnodeName())) {
                    columnProvider = columnCustomizer.getTabColumnProvider(deviceForm, featureForm, false, false);
                } else {
                    columnProvider = columnCustomizer.getColumnProvider(schemaId, false);
                }
            } else {
                columnProvider = columnCustomizer.getColumnProvider(schemaId, false);
            }
            PerfLogger.debug("end getColumnProvider.");
            
            // columns是featureform中对应的所有列
            setDataTblColums(deviceForm, featureForm, column, moType, columnProvider);
            // 生成过滤条件
            List<List<NodeContent>> filterNodeContents =
                constructFilterConditions(rowId, isParentColumnFilter, domainDeviceForm, featureForm, frameForm);
            // 构建过滤对象并查询
            PerfLogger.debug("start startQuery.");
            // Builds the filter MO under the middle-level row secondMO. A null filter MO gives
            // null, which the caller treats as no data.
            LightMO filterMO = queryService.constructFilterMO(tableId, schemaId, secondMO, filterNodeContents);
            if (null == filterMO) {
                logger.error("filterMO is null.");
                return null;
            }
            queryResult = queryService.startQuery(tableId, filterMO);
            PerfLogger.debug("end startQuery.");
        } catch (QatOperException e) {
            logger.error("Query Data error. errorcode = {}", e.getErrorCode(), e);
            return null;
        }
        
        // Indexes are the positions in the result, as strings: "0", "1", and so on.
        int index = 0;
        List<MOData> result = new ArrayList<MOData>(queryResult.size());
        for (LightMO lightMO : queryResult) {
            result.add(new MOData(lightMO, String.valueOf(index)));
            index++;
        }
        
        return result;
    }
    
    /**
     * Generates the full column list, applies the custom tab filter conditions to it when a
     * manager is wired, and appends the given column when no generated column has its xpath.
     */
    private void setDataTblColums(DeviceForm deviceForm, FeatureForm featureForm, DataTblColumn column,
        MOType moType, ColumnProvider columnProvider) {
        // 生成列表的列信息
        PerfLogger.debug("start genDataTblColums.");
        List<DataTblColumn> columns = guiService.genDataTblColums(moType, columnProvider, featureForm, deviceForm);
        PerfLogger.debug("end genDataTblColums.");
        
        // The filter conditions are applied to the generated columns in place.
        if (null != customTabMgr) {
            CustomTabConditionUtil.setColumnCustomTabFilterConds(deviceForm, featureForm, customTabMgr, columns);
        }
        
        // 列中不存在时补上该列
        List<String> columnsXpath = new ArrayList<String>(columns.size());
        for (DataTblColumn columnTemp : columns) {
            columnsXpath.add(columnTemp.getXpath());
        }
        // Compared by xpath only.
        if (!columnsXpath.contains(column.getXpath())) {
            columns.add(column);
        }
    }
    
    /**
     * 判断所有目标对象的KEY是否都存在于目标表头中
     * 
     * @param keyRef
     * @param sourceKeyFieldIndexs
     * @return
     */
    private boolean isAllTargetKeyExistInTargetFields(KeyRef keyRef, Vector<String> sourceKeyFieldIndexs) {
        // Maps the matched source indexes to target field xpaths, then requires every key of the
        // target type and of its ancestors to be among them. For indexes ["0","2"] and target
        // fields [/t/a, /t/b, /t/c], the set is {/t/a, /t/c}. That is true when those are the
        // target's keys, and false when the target also has a parent key such as /p/id.
        List<String> targetMOTypeKeyFieldXpathList = new ArrayList<String>(sourceKeyFieldIndexs.size());
        List<String> targetFieldXpathList = keyRef.getTargetFieldXPaths();
        for (String sourceKeyFieldIndex : sourceKeyFieldIndexs) {
            // An index past the end of the target field list fails the check at once.
            if (Integer.parseInt(sourceKeyFieldIndex) >= targetFieldXpathList.size()) {
                return false;
            }
            targetMOTypeKeyFieldXpathList.add(targetFieldXpathList.get(Integer.parseInt(sourceKeyFieldIndex)));
        }
        SchemaId targetSchemaId = keyRef.getTargetSchemaID();
        // 根据目标对象查找到其MOTYPE，GUI类型这里不重要
        MOType targetMoType =
            schemaInfoMgr.getMOType(targetSchemaId, keyRef.getTargetXpath(), GUIType.QUERY);
        // Includes ancestor keys, so every level of the target's path must be fed by the keyref.
        List<AttributeType> targetMoTypeAllKeyAttrList = getAllKeyAttrList(targetMoType);
        boolean isExist = false;
        for (AttributeType targetMoTypeKeyAttr : targetMoTypeAllKeyAttrList) {
            isExist = false;
            for (String targetMoTypeKeyFieldXpath : targetMOTypeKeyFieldXpathList) {
                if (targetMoTypeKeyFieldXpath.equals(targetMoTypeKeyAttr.getXPath())) {
                    isExist = true;
                    break;
                }
            }
            if (!isExist) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * 还需要判断所有的key都通过键值同源列查找到
     */
    private boolean isCanBatchBind(MOType moType) {
        // Batch binding needs visible keys, a NORMAL keyref whose source fields cover all of them,
        // and a target whose full key set is fed by that keyref.
        List<AttributeType> keyAttriList = getAllUnhideKeyAttrList(moType);
        if (CommonUtil.isEmpty(keyAttriList)) {
            return false;
        }
        
        // 获取class里面的键值
        List<KeyRef> keyRefList = moType.getKeyRefs();
        
        // 这里创建一个存放临时用的数据避免多次创建以及清除数据
        Vector<String> keyFieldIndexs = new Vector<String>();
        // 获取满足条件的keyref
        KeyRef keyRef = getMatchKeyRef(keyAttriList, keyRefList, keyFieldIndexs);
        // No keyref covers every visible key.
        if (keyRef == null) {
            return false;
        }

        // keyFieldIndexs now holds the source-field indexes of the matched keyref, in key order.
        return isAllTargetKeyExistInTargetFields(keyRef, keyFieldIndexs);
    }
    
    /**
     * 判断键值属性是否全部为整数
     */
    private boolean isInteger(MOType motype) {
        // Checks only the type's own keys. An empty key list returns true.
        List<AttributeType> keyAttributes = motype.getKeyAttributeTypeList();
        for (AttributeType attrType : keyAttributes) {
            if (!attrType.isInteger()) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * For each key attribute, records the index of its xpath among the keyref's source fields. For
     * keys [/m/a, /m/b] and source fields [/m/b, /x, /m/a], the recorded indexes are "2" and "0".
     */
    private boolean isValidKeyRef(List<AttributeType> keyAttriList, KeyRef keyRef, Vector<String> keyFieldIndexs) {
        KeyRefType keyRefType = keyRef.getKeyRefType();
        // Only NORMAL keyrefs can bind keys.
        if (keyRefType != KeyRefType.NORMAL) {
            return false;
        }
        
        // 获取源对象的键值列表
        List<String> sourceFieldXpathList = keyRef.getSrcFieldXPaths();
        
        // Any key missing from the source fields rejects the keyref. keyFieldIndexs may then hold
        // a partial list, which getMatchKeyRef clears before the next candidate.
        for (AttributeType keyAttri : keyAttriList) {
            boolean isValid = false;
            int n = sourceFieldXpathList.size();
            for (int i = 0; i < n; i++) {
                String sourceFieldXpath = sourceFieldXpathList.get(i);
                if (keyAttri.getXPath().equals(sourceFieldXpath)) {
                    keyFieldIndexs.add(i + "");
                    isValid = true;
                    break;
                }
            }
            
            if (!isValid) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * Runs on the pool so the caller is not held up. It loads each feature's schema messages for
     * the device type and version.
     */
    private void messagePreparse(final Set<String> featureList, final DeviceForm deviceForm) {
        if (CommonUtil.isEmpty(featureList) || null == deviceForm) {
            return;
        }
        ThreadPool.getInstance().execute(new Runnable() {
            public void run() {
                StringBuffer directory = new StringBuffer();
                // For type "T", version "V1" and feature "f", the file is "T_V1_f.xml" and the
                // message key is "f_d".
                directory.append(deviceForm.getDeviceType()).append("_").append(deviceForm.getDeviceVersion())
                    .append("_");
                PerfLogger.debug("start pre parse schema files");
                for (String featureName : featureList) {
                    MessageUtil.getI18NSchemaMsg(directory.toString() + featureName + ".xml", featureName
                        + "_d");
                }
                PerfLogger.debug("end pre parse schema files");
            }
        });
    }
    
    /**
     * Builds the KeyrefForm. It holds one cloned FeatureForm per keyref of the attribute, with
     * source and target field lists, target and source conditions and extension info. Each clone
     * is then pointed at the referenced table from the query service's table IDs. It returns null
     * when no keyrefs were given.
     */
    private KeyrefForm parseKeyrefFeatureForm(FeatureForm featureForm, String sessionId, String isWorkspace,
        DeviceForm domainDeviceForm, List<KeyRef> keyrefList, String attributeXpath, TestParm testParm) {
        // Null or empty keyrefs give a null form.
        if (CommonUtil.isEmpty(keyrefList)) {
            return null;
        }
        
        KeyrefForm keyrefForm = new KeyrefForm();
        List<FeatureForm> featureForms = new ArrayList<FeatureForm>();
        List<KeyRefExtInfo> keyrefExtInfos = new ArrayList<KeyRefExtInfo>();
        FeatureForm tempFeatureForm = null;
        
        // Keeps only the keyrefs that involve the attribute xpath.
        List<KeyRef> keyRefs = ConfigFrameUtil.getKeyRef(keyrefList, attributeXpath);
        
        if (!CommonUtil.isEmpty(keyRefs)) {
            List<HistoryConditions> targetConditions = new ArrayList<HistoryConditions>();
            List<HistoryConditions> srcConditions = new ArrayList<HistoryConditions>();
            for (KeyRef keyRef : keyRefs) {
                // 每个keyref使用独立的FORM
                tempFeatureForm = featureForm.clone();
                // Four lists are filled in the same order: featureForms, keyrefExtInfos,
                // targetConditions and srcConditions. Index i therefore means the same keyref in
                // each of them.
                List<String> srcFiledXpaths = keyRef.getSrcFieldXPaths();
                List<String> targetFiledXpaths = keyRef.getTargetFieldXPaths();
                tempFeatureForm.setSourceAttrXpathList(srcFiledXpaths);
                tempFeatureForm.setTargetAttrXpathList(targetFiledXpaths);
                if (!CommonUtil.isEmpty(srcFiledXpaths)) {
                    // The referenced target attribute is the target field at the attribute's
                    // position among the source fields. For source fields [/s/a, /s/b] and target
                    // fields [/t/x, /t/y], attribute /s/b maps to /t/y.
                    int srcIndex = srcFiledXpaths.indexOf(attributeXpath);
                    tempFeatureForm.setRefAttributeXpath(targetFiledXpaths.get(srcIndex));
                }
                List<Map<String, String>> conditions;
                // Custom keyrefs carry a tab filter as their target condition, plus extension
                // info. Plain keyrefs carry condition maps and a null extension entry, which keeps
                // the lists aligned.
                if (keyRef instanceof CustomKeyRef) {
                    TabFilterCondInfo filterCond = ((CustomKeyRef)keyRef).getTargetConditions();
                    conditions = CustomTabConditionUtil.getFilterConditions(filterCond);
                    keyrefExtInfos.add(((CustomKeyRef)keyRef).getKeyRefExtInfo());
                } else {
                    conditions = keyRef.getTargetConditionInfos();
                    keyrefExtInfos.add(null);
                }
                // Null placeholders keep the condition lists aligned with featureForms.
                if (!CommonUtil.isEmpty(conditions)) {
                    HistoryConditions hisCondtions = ConfigFrameUtil.transferConditions(conditions);
                    targetConditions.add(hisCondtions);
                    String condition = ConfigFrameUtil.transferConditionToString(hisCondtions);
                    tempFeatureForm.setCondition(condition);
                } else {
                    targetConditions.add(null);
                }
                
                // Source-side conditions come from the keyref in both cases.
                conditions = keyRef.getSrcConditionInfos();
                if (!CommonUtil.isEmpty(conditions)) {
                    HistoryConditions hisCondtions = ConfigFrameUtil.transferConditions(conditions);
                    srcConditions.add(hisCondtions);
                } else {
                    srcConditions.add(null);
                }
                
                featureForms.add(tempFeatureForm);
            }
            // Lists holding only placeholders are replaced with null.
            keyrefForm.setHistoryConditions(isEmpty(targetConditions) ? null : targetConditions);
            keyrefForm.setSrcConditions(isEmpty(srcConditions) ? null : srcConditions);
            
        }
        
        // 生成获取Table ID的命令
        TableId sefTableId = new TableId(sessionId, //
            domainDeviceForm.getOfficeName(), //
            domainDeviceForm.getDeviceIp(), //
            Integer.valueOf(domainDeviceForm.getDevId()), //
            domainDeviceForm.getVrId(), //
            featureForm.getFeatureName(), //
            Boolean.valueOf(isWorkspace), //
            String.valueOf(domainDeviceForm.getType()), //
            featureForm.getXpath(), //
            null, null, null, //
            featureForm.getTabId(), ViewType.valueOf(domainDeviceForm.getViewType()), domainDeviceForm
                .getE2eViewId());
        sefTableId.setInstanceLayer(new DevInstanceLayerInfo(domainDeviceForm, featureForm));
        sefTableId.setSourceAttrXpathList(featureForm.getSourceAttrXpathList());
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(domainDeviceForm, featureForm);
        List<TableId> refTableIds = null;
        // Ping/trace actions look up table IDs with the ping/trace variant. Every other case uses
        // the keyref variant.
        if (null != testParm && testParm.isAction()) {
            refTableIds =
                queryService.getPingTraceKeyRefTableId(sefTableId, schemaId, isWorkspace, attributeXpath,
                    String.valueOf(domainDeviceForm.getType()), "false", featureForm.getActionXpath());
        } else {
            refTableIds =
                queryService.getKeyRefTableId(sefTableId, schemaId, isWorkspace, attributeXpath,
                    String.valueOf(domainDeviceForm.getType()), "false", featureForm.getActionXpath());
        }
        
        // Table ID i belongs to keyref i. A null ID leaves that form as it was cloned.
        for (int i = 0; i < refTableIds.size(); i++) {
            TableId refTableId = refTableIds.get(i);
            // Each form is redirected to the referenced table: its feature, its xpath as both
            // xpath and keyref xpath, its extension info, and the OBJECT node type.
            if (null != refTableId) {
                tempFeatureForm = featureForms.get(i);
                tempFeatureForm.setRefFeatureName(refTableId.getFeatureName());
                tempFeatureForm.setFeatureName(refTableId.getFeatureName());
                tempFeatureForm.setXpath(refTableId.getXpath());
                tempFeatureForm.setAttributeXpath(featureForm.getRefAttributeXpath());
                tempFeatureForm.setKeyrefXpath(refTableId.getXpath());
                tempFeatureForm.setKeyrefExtInfo(keyrefExtInfos.get(i));
                tempFeatureForm.setFeatureNodeType(FeatureNodeType.OBJECT);
            }
        }
        keyrefForm.setFeatureForms(featureForms);
        return keyrefForm;
    }
    
    /**
     * First narrows the fine-grained authority entries to this node and overwrites the
     * dangerous-operation command codes. Then, when level querying is configurable, it overwrites
     * their danger levels too, so the levels are fetched for the updated codes.
     */
    protected void processFineAuthorityInfos(FeatureForm featureForm, DataTableInfo dataTableInfo, MOType moType) {
        List<FineAuthorityInfo> customFineAuthorityInfos =
            getCustomFineAuthorityInfos(featureForm, dataTableInfo, moType);
        
        refreshDangerousOperCmdCode(dataTableInfo, customFineAuthorityInfos, featureForm.getXpath());
        // 根据危险操作等级查询接口更新危险操作等级, 不在危险操作等级查询接口提供集合中的保持原有逻辑
        if (QueryDangerousOperLevel.isConfigurable()) {
            // Runs only when QueryDangerousOperLevel reports it is configurable. Otherwise the
            // provider's levels stay.
            refreshDangerOperLevelByMC(dataTableInfo);
        }
        
    }
    
    /**
     * Keeps the authority entries that apply to the current node and stores them on the table
     * info. ACTION and METHOD entries must name one of the table's action xpaths. CREATE, MODIFY,
     * DELETE and SAVEAS entries must name the node itself or, for non-root paths, one of its
     * ancestors.
     */
    private List<FineAuthorityInfo> getCustomFineAuthorityInfos(FeatureForm featureForm, DataTableInfo dataTableInfo,
        MOType moType) {
        List<FineAuthorityInfo> fineAuthorityInfos =
            fineAuthorityInfoMgr.getFineAuthorityInfos(featureForm.getFeatureName());
        List<FineAuthorityInfo> customFineAuthorityInfos = new ArrayList<FineAuthorityInfo>();
        // With no entries, the table info gets an empty list, while the original null or empty
        // list is returned.
        if (CommonUtil.isEmpty(fineAuthorityInfos)) {
            dataTableInfo.setFineAuthorityInfos(customFineAuthorityInfos);
            logger.info("Donot define fine authority infos");
            return fineAuthorityInfos;
        }
        
        // actionXpaths中存储的包括action, method的xpath,
        // 目的是为了判断fineAuthType为action和method的xpath是否在此列表中
        List<String> actionXpaths = getAllActionXpaths(dataTableInfo);
        // The root xpath is that of the schema's first root MOType, assumed to exist.
        String rootXpath = ((MOType)moType.getSchema().getRootMOTypes().get(0)).getXPath();
        String featureXpath = featureForm.getXpath();
        boolean isRootXpath = featureXpath.equals(rootXpath);
        
        // Entries of other operation types are ignored.
        for (FineAuthorityInfo fineAuthorityInfo : fineAuthorityInfos) {
            String xpath = fineAuthorityInfo.getXpath();
            FineAuthorityOperationType type = fineAuthorityInfo.getOperationType();
            switch (type) {
                // 如果需要制定权限的actionXpath在列表中,则认为此权限为主功能树对应的xpath上的权限
                case ACTION:
                case METHOD:
                    // Matched against the action and method xpaths actually shown, with virtual
                    // groups expanded to their members.
                    if (actionXpaths.contains(xpath)) {
                        customFineAuthorityInfos.add(fineAuthorityInfo);
                    }
                    break;
                case CREATE:
                case MODIFY:
                case DELETE:
                case SAVEAS:
                    // 如果配置文件中配置的权限的xpath和当前选中的xpath相等,则是相等关系
                    if (xpath.equals(featureXpath)) {
                        // An exact match is kept as is.
                        customFineAuthorityInfos.add(fineAuthorityInfo);
                    } else if (!isRootXpath && !xpath.equals(rootXpath) && featureXpath.startsWith(xpath)) {
                        // 当前节点的xpath以配置的xpath开头,则是父级关系；当前节点xpath和配置文件xpath均不能为root节点xpath
                        FineAuthorityInfo customFineAuthorityInfo = fineAuthorityInfo.clone();
                        // An ancestor entry is cloned and moved to the node's xpath: "/a/b" MODIFY
                        // with feature "/a/b/c" and root "/a" gives a copy at "/a/b/c". Neither
                        // path may be the root.
                        customFineAuthorityInfo.setXpath(featureXpath);
                        customFineAuthorityInfos.add(customFineAuthorityInfo);
                    } else {
                        logger.debug("no need to customFineAuthority");
                    }
                    break;
                default:
                    break;
            }
        }
        dataTableInfo.setFineAuthorityInfos(customFineAuthorityInfos);
        return customFineAuthorityInfos;
    }
    
    /**
     * 获取dataTableInfo中所有动作和方法的xpath，虚拟组取其popActionInfos的xpath
     */
    private List<String> getAllActionXpaths(DataTableInfo dataTableInfo) {
        // Actions first, then methods. A VirtualGroup contributes its pop-up members' xpaths
        // instead of its own.
        List<ActionInfo> allActions = new ArrayList<ActionInfo>();
        List<ActionInfo> actions = dataTableInfo.getActionInfos();
        List<ActionInfo> methods = dataTableInfo.getMethodInfos();
        if (!CommonUtil.isEmpty(actions)) {
            allActions.addAll(dataTableInfo.getActionInfos());
        }
        if (!CommonUtil.isEmpty(methods)) {
            allActions.addAll(dataTableInfo.getMethodInfos());
        }
        List<String> actionXpaths = new ArrayList<String>();
        for (ActionInfo action : allActions) {
            // A VirtualGroup is expected to have a non-null pop-up list.
            if ("VirtualGroup".equals(action.getActionType())) {
                List<ActionInfo> popActionInfos = action.getPopActionInfos();
                for (ActionInfo popActionInfo : popActionInfos) {
                    actionXpaths.add(popActionInfo.getActionXpath());
                }
            } else {
                actionXpaths.add(action.getActionXpath());
            }
        }
        return actionXpaths;
    }
    
    /**
     * 用细粒度权限中定义的cmdCode刷新危险操作的cmdCode
     */
    private void refreshDangerousOperCmdCode(DataTableInfo dataTableInfo,
        List<FineAuthorityInfo> customFineAuthorityInfos, String featureXpath) {
        // Replaces each dangerous operation's command code with the matching authority entry's,
        // keeping the old code when none matches. Nothing changes when either list is empty.
        List<DangerousOperInfo> dangerousInfos = dataTableInfo.getDangerousOperInfos();
        if (!CommonUtil.isEmpty(dangerousInfos) && !CommonUtil.isEmpty(customFineAuthorityInfos)) {
            for (DangerousOperInfo dangerousInfo : dangerousInfos) {
                DangerousOperType type = dangerousInfo.getOperType();
                long cmdCode = dangerousInfo.getCmdCode();
                // MODIFY, DELETE and SAVEAS match on the node's xpath. ACTION and METHOD match on
                // the operation's own action xpath. Other types keep their code.
                switch (type) {
                    case MODIFY:
                        // 删除、修改操作必须为主功能节点上的
                        cmdCode =
                            getCustomCmdCode(customFineAuthorityInfos, featureXpath,
                                FineAuthorityOperationType.MODIFY, cmdCode);
                        break;
                    case DELETE:
                        cmdCode =
                            getCustomCmdCode(customFineAuthorityInfos, featureXpath,
                                FineAuthorityOperationType.DELETE, cmdCode);
                        break;
                    // 获取action和method时dangerousInfo中包含actionXpath
                    case ACTION:
                        cmdCode =
                            getCustomCmdCode(customFineAuthorityInfos, dangerousInfo.getActionXpath(),
                                FineAuthorityOperationType.ACTION, cmdCode);
                        break;
                    case METHOD:
                        cmdCode =
                            getCustomCmdCode(customFineAuthorityInfos, dangerousInfo.getActionXpath(),
                                FineAuthorityOperationType.METHOD, cmdCode);
                        break;
                    case SAVEAS:
                        cmdCode =
                            getCustomCmdCode(customFineAuthorityInfos, featureXpath,
                                FineAuthorityOperationType.SAVEAS, cmdCode);
                        break;
                    default:
                        break;
                }
                
                // Written back even when unchanged.
                dangerousInfo.setCmdCode(cmdCode);
            }
        }
        // Sets the same list back on the table info.
        dataTableInfo.setDangerousOperInfos(dangerousInfos);
    }
    
    /**
     * 根据操作类型fineAuthType和xpath在customFineAuthorityInfos找到相应的cmdCode,
     * 如果没有找到,则直接返回传入的默认cmdCode
     */
    private long getCustomCmdCode(List<FineAuthorityInfo> customFineAuthorityInfos, String xpath,
        FineAuthorityOperationType fineAuthType, long defaultCmdCode) {
        // The first entry with the same operation type and an equal xpath supplies the code. For
        // example, a DELETE entry at "/a/b" with code 42 turns the default into 42 when xpath is
        // "/a/b".
        for (FineAuthorityInfo info : customFineAuthorityInfos) {
            if (fineAuthType == info.getOperationType() && xpath.equals(info.getXpath())) {
                return info.getCmdCode();
            }
        }
        return defaultCmdCode;
    }
    
    /**
     * 根据cmdCode从MC接口查询并更新危险操作等级
     */
    private void refreshDangerOperLevelByMC(DataTableInfo dataTableInfo) {
        // Asks QueryDangerousOperLevel for the danger level of every command code and applies each
        // known level. Operations with no answer, or with an unknown level value, keep their
        // current level.
        List<DangerousOperInfo> dangerousOperInofs = dataTableInfo.getDangerousOperInfos();
        if (CollectionUtils.isEmpty(dangerousOperInofs)) {
            return;
        }
        
        // One code per operation, in order. Duplicates are passed on as they are.
        List<Long> cmdCodeList = new ArrayList<Long>(dangerousOperInofs.size());
        for (DangerousOperInfo dangerousOperInfo : dangerousOperInofs) {
            cmdCodeList.add(Long.valueOf(dangerousOperInfo.getCmdCode()));
        }
        
        if (CollectionUtils.isEmpty(cmdCodeList)) {
            return;
        }
        // The map is keyed by Long. The long command code below is boxed to Long for the lookup.
        Map<Long, Integer> dangerousLevels = QueryDangerousOperLevel.queryDangerOperLevel(cmdCodeList);
        // 危险级别以MC提供的为准，原有等级作为默认值
        for (DangerousOperInfo dangerousOperInfo : dangerousOperInofs) {
            Integer dangerousLevel = dangerousLevels.get(dangerousOperInfo.getCmdCode());
            if (null != dangerousLevel) {
                // getDangerousOperLevel returns null for a value it does not know, and the old
                // level stays.
                DangerousOperLevel level = DangerousOperLevel.getDangerousOperLevel(dangerousLevel);
                if (null != level) {
                    dangerousOperInfo.setDangerousLevel(level);
                }
            }
        }
    }
    
    /**
     * @return 返回 guiList
     */
    public List<GUIType> getGuiList() {
        // Returns the live list, which beforeInit clears and refills on each view build.
        return guiList;
    }
    
    /**
     * @param guiList 对 guiList 进行赋值
     */
    public void setGuiList(List<GUIType> guiList) {
        // The list given here is the one beforeInit later clears and refills in place.
        this.guiList = guiList;
    }
    
    /**
     * @return 返回 guiType
     */
    public GUIType getGuiType() {
        return guiType;
    }
    
    /**
     * @param guiType 对 guiType 进行赋值
     */
    public void setGuiType(GUIType guiType) {
        // Changing it affects every later call on this instance, because most methods copy it onto
        // incoming forms.
        this.guiType = guiType;
    }
    
    /**
     * @param columnCustomizer the columnCustomizer to set
     */
    public void setColumnCustomizer(ColumnCustomizer columnCustomizer) {
        this.columnCustomizer = columnCustomizer;
    }
    
    /**
     * 设置属性
     * 
     * @param advAttrTypeListProvider
     */
    public void setAdvAttrTypeListProvider(DisplayAttrTypeListProvider advAttrTypeListProvider) {
        this.advAttrTypeListProvider = advAttrTypeListProvider;
    }
    
    /**
     * @param autoFillInfoFactory the autoFillInfoFactory to set
     */
    public void setAutoFillInfoFactory(AutoFillInfoFactory autoFillInfoFactory) {
        this.autoFillInfoFactory = autoFillInfoFactory;
    }
    
    /**
     * @return the customAttrMgr
     */
    public CustomAttrMgr getCustomAttrMgr() {
        return customAttrMgr;
    }
    
    /**
     * @param customAttrMgr the customAttrMgr to set
     */
    public void setCustomAttrMgr(CustomAttrMgr customAttrMgr) {
        this.customAttrMgr = customAttrMgr;
    }
    
    public void setCustomFilterViewMgr(CustomFilterViewMgr customFilterViewMgr) {
        this.customFilterViewMgr = customFilterViewMgr;
    }
    
    /**
     * @return the customTabMgr
     */
    public CustomTabMgr getCustomTabMgr() {
        return customTabMgr;
    }
    
    /**
     * @param customTabMgr the customTabMgr to set
     */
    public void setCustomTabMgr(CustomTabMgr customTabMgr) {
        this.customTabMgr = customTabMgr;
    }
    
    /**
     * 设置危险操作提供对象
     * 
     * @param dangerousOperProvider 危险操作提供对象
     */
    public void setDangerousOperProvider(DangerousOperProvider dangerousOperProvider) {
        this.dangerousOperProvider = dangerousOperProvider;
    }
    
    /**
     * @return the dataTableModelFactory
     */
    public DataTableModelFactory getDataTableModelFactory() {
        return dataTableModelFactory;
    }
    
    /**
     * @param dataTableModelFactory the dataTableModelFactory to set
     */
    public void setDataTableModelFactory(DataTableModelFactory dataTableModelFactory) {
        this.dataTableModelFactory = dataTableModelFactory;
    }
    
    /**
     * @return 返回 getExecutor
     */
    public GetExecutor getGetExecutor() {
        return getExecutor;
    }
    
    /**
     * @param getExecutor 对 getExecutor 进行赋值
     */
    public void setGetExecutor(GetExecutor getExecutor) {
        // Needed by queryOnePackageData and synchronizeData. afterPropertiesSet does not check it.
        this.getExecutor = getExecutor;
    }
    
    /**
     * @return the guiService
     */
    public DataTblGuiService getGuiService() {
        return guiService;
    }
    
    /**
     * @param guiService the guiService to set
     */
    public void setGuiService(DataTblGuiService guiService) {
        this.guiService = guiService;
    }
    
    /**
     * @return the hisCondService
     */
    public HisCondService getHisCondService() {
        return hisCondService;
    }
    
    /**
     * @param hisCondService the hisCondService to set
     */
    public void setHisCondService(HisCondService hisCondService) {
        this.hisCondService = hisCondService;
    }
    
    /**
     * @param linkageMgr the linkageMgr to set
     */
    public void setLinkageMgr(LinkageMgr linkageMgr) {
        this.linkageMgr = linkageMgr;
    }
    
    /**
     * @return the moTypeInfoMgr
     */
    public MOTypeInfoMgr getMoTypeInfoMgr() {
        return moTypeInfoMgr;
    }
    
    /**
     * @param moTypeInfoMgr the moTypeInfoMgr to set
     */
    public void setMoTypeInfoMgr(MOTypeInfoMgr moTypeInfoMgr) {
        this.moTypeInfoMgr = moTypeInfoMgr;
    }
    
    /**
     * @return 返回 moXMLBuilder
     */
    public MOXMLBuilder getMoXMLBuilder() {
        return moXMLBuilder;
    }
    
    /**
     * @param moXMLBuilder 对 moXMLBuilder 进行赋值
     */
    public void setMoXMLBuilder(MOXMLBuilder moXMLBuilder) {
        this.moXMLBuilder = moXMLBuilder;
    }
    
    public PingTraceCommonProcess getPingTraceCommonProcess() {
        return pingTraceCommonProcess;
    }
    
    public void setPingTraceCommonProcess(PingTraceCommonProcess pingTraceCommonProcess) {
        this.pingTraceCommonProcess = pingTraceCommonProcess;
    }
    
    /**
     * @return the pubtypeCustomTypeFactory
     */
    public PubtypeCustomTypeFactory getPubtypeCustomTypeFactory() {
        return pubtypeCustomTypeFactory;
    }
    
    /**
     * @param pubtypeCustomTypeFactory the pubtypeCustomTypeFactory to set
     */
    public void setPubtypeCustomTypeFactory(PubtypeCustomTypeFactory pubtypeCustomTypeFactory) {
        this.pubtypeCustomTypeFactory = pubtypeCustomTypeFactory;
    }
    
    /**
     * @return the queryService
     */
    public QueryService getQueryService() {
        return queryService;
    }
    
    /**
     * @param queryService the queryService to set
     */
    public void setQueryService(QueryService queryService) {
        this.queryService = queryService;
    }
    
    /**
     * @return the requestDataFactory
     */
    public RequestDataFactory getRequestDataFactory() {
        return requestDataFactory;
    }
    
    /**
     * @param requestDataFactory the requestDataFactory to set
     */
    public void setRequestDataFactory(RequestDataFactory requestDataFactory) {
        this.requestDataFactory = requestDataFactory;
    }
    
    /**
     * @param schemaInfoMgr the schemaInfoMgr to set
     */
    public void setSchemaInfoMgr(SchemaInfoMgr schemaInfoMgr) {
        this.schemaInfoMgr = schemaInfoMgr;
    }
    
    /**
     * @return the tableManager
     */
    public TableManager getTableManager() {
        return tableManager;
    }
    
    /**
     * @param tableManager the tableManager to set
     */
    public void setTableManager(TableManager tableManager) {
        this.tableManager = tableManager;
    }
    
    /**
     * @return 返回 verificationInfoProvider
     */
    public VerificationInfoProvider getVerificationInfoProvider() {
        return verificationInfoProvider;
    }
    
    /**
     * @param verificationInfoProvider 对 verificationInfoProvider 进行赋值
     */
    public void setVerificationInfoProvider(VerificationInfoProvider verificationInfoProvider) {
        this.verificationInfoProvider = verificationInfoProvider;
    }
    
    /**
     * @param actionProcessor
     */
    public void setActionProcessor(ActionService actionProcessor) {
        // Supplies the ACTION entries. setMethodService supplies the METHOD entries.
        this.actionProcessor = actionProcessor;
    }
    
    /**
     * @param methodService 对 methodService 进行赋值
     */
    public void setMethodService(ActionService methodService) {
        this.methodService = methodService;
    }
    
    /**
     * @param hardSpecService 对 hardSpecService 进行赋值
     */
    public void setHardSpecService(HardSpecDiffService hardSpecService) {
        // Required by getDataTableInfo for the hard-spec indexes. afterPropertiesSet does not
        // check it.
        this.hardSpecService = hardSpecService;
    }
    
    /**
     * @return the fineAuthorityInfoMgr
     */
    public FineAuthorityInfoMgr getFineAuthorityInfoMgr() {
        return fineAuthorityInfoMgr;
    }
    
    /**
     * @param fineAuthorityInfoMgr the fineAuthorityInfoMgr to set
     */
    public void setFineAuthorityInfoMgr(FineAuthorityInfoMgr fineAuthorityInfoMgr) {
        this.fineAuthorityInfoMgr = fineAuthorityInfoMgr;
    }
    
    // Define Internal Classes.
    private class LinkageQueryThread extends CommonThread {
        private FeatureForm featureForm;
        
        private SchemaId schemaId = null;
        
        private final DeviceForm deviceForm;
        
        /**
         * Device-form constructor, used for custom tabs without a keyref xpath. schemaId stays
         * null, which selects the form-based lookup in excute.
         */
        public LinkageQueryThread(DeviceForm deviceForm, FeatureForm featureForm) {
            this.deviceForm = deviceForm;
            this.featureForm = featureForm;
        }
        
        /**
         * Schema constructor. deviceForm is null, and the schema ID selects the xpath-based
         * lookup.
         */
        public LinkageQueryThread(SchemaId schemaId, FeatureForm featureForm) {
            this.schemaId = schemaId;
            this.featureForm = featureForm;
            this.deviceForm = null;
        }
        
        /**
         * Runs on a pool thread. It reads guiList when it runs, which beforeInit has filled before
         * the task is submitted.
         */
        @Override
        protected Object excute() {
            if (null != schemaId) {
                return linkageMgr.getLinkages(schemaId, featureForm.getXpath(), guiList);
            } else {
                
                return linkageMgr.getLinkages(this.deviceForm, featureForm, guiList);
            }
        }
        
    }
    
    /**
     * Fetches the feature's dangerous operations on a pool thread, keyed by the form's xpath at
     * the time the task runs.
     */
    private class DangerousQueryThread extends CommonThread {
        private FeatureForm featureForm;
        
        private final DeviceForm deviceForm;
        
        @Override
        protected Object excute() {
            return dangerousOperProvider.getDangerousOperInfo(this.deviceForm, featureForm, featureForm
                .getXpath());
        }
        
        public DangerousQueryThread(DeviceForm deviceForm, FeatureForm featureForm) {
            this.deviceForm = deviceForm;
            this.featureForm = featureForm;
        }
    }
    
    /**
     * Builds the column provider on a pool thread. A schema ID selects the schema provider.
     * Otherwise the tab provider is built from the device and feature forms.
     */
    private class ColumnQueryThread extends CommonThread {
        private final SchemaId schemaId;
        
        private final UserInfo userInfo;
        
        private final DeviceForm deviceForm;
        
        private final FeatureForm featureForm;
        
        public ColumnQueryThread(UserInfo userInfo, DeviceForm deviceForm, FeatureForm featureForm) {
            this.schemaId = null;
            this.deviceForm = deviceForm;
            this.featureForm = featureForm;
            this.userInfo = userInfo;
        }
        
        public ColumnQueryThread(UserInfo userInfo, SchemaId schemaId) {
            this.schemaId = schemaId;
            this.deviceForm = null;
            this.featureForm = null;
            this.userInfo = userInfo;
        }
        
        @Override
        protected Object excute() {
            // Copies the requesting user into SessionDataHolder on the worker thread before the
            // provider is built. The value may be null when genDataTableView found no user.
            SessionDataHolder.setUserInfo(userInfo);
            if (null != schemaId) {
                return columnCustomizer.getColumnProvider(schemaId, false);
            } else {
                return columnCustomizer.getTabColumnProvider(deviceForm, featureForm, false, false);
            }
        }
        
    }
    
}
