/*
 * Builds data-table views for device schemas loaded online, and adds click statistics, custom
 * menus, fine-grained authority marks and the session's saved history conditions to the base
 * factory's result. genDataTableView is the central path: it calls the superclass, then enriches
 * the returned DataTableInfo, and in its finally clears the thread-local tab id and, when yang
 * support is on, the current thread's entry in the shared view counter. loadPnpFinish, called once
 * setPnpService has registered this factory as a listener, and preGenDataTableView both build
 * default query forms and pass them to genDataTableView, the latter on a thread pool. A
 * synchronized list of at most 50 keys remembers which device/version/feature combinations were
 * already pre-generated.
 */
package com.huawei.vmf.qat.service.business.view.impl;

import com.huawei.uflight.threadpool.ThreadPool;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.log.PerfLogger;
import com.huawei.vmf.common.pnp.domain.PnpForm;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.thread.CommonThread;
import com.huawei.vmf.common.util.GlobalCounter;
import com.huawei.vmf.qat.autogui.guimodelfactory.impl.GuiResService;
import com.huawei.vmf.qat.autogui.guiservice.DataTblColumn;
import com.huawei.vmf.qat.capabilitymgr.pnpservice.LoadPnpFinishListener;
import com.huawei.vmf.qat.capabilitymgr.pnpservice.PnpService;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.rsp.OperErrorInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.extendpoint.functionnodemgr.domain.CustomFunctionNodeInfo;
import com.huawei.vmf.qat.extendpoint.functionnodemgr.external.ICustomFunctionNodeService;
import com.huawei.vmf.qat.security.support.PrimaryDeviceHolder;
import com.huawei.vmf.qat.security.support.SessionDataHolder;
import com.huawei.vmf.qat.security.support.UserInfo;
import com.huawei.vmf.qat.service.business.view.DataTableViewFactory;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.HistoryConditions;
import com.huawei.vmf.qat.service.domain.datatable.DataTableInfo;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpSession;

import org.apache.commons.lang3.ObjectUtils;
import org.springframework.util.CollectionUtils;

/**
 * Online application structure: DataTable view factory class. The class is similar to DataTableViewFactoryImpl,
 * but loading a GUI on line.
 */
public class OnlineDataTableViewFactory extends DataTableViewFactoryImpl implements DataTableViewFactory,
    LoadPnpFinishListener
{
    /**
     * the flag of history condition.
     *
     */
    private static final String HISTORY_CONDITION_FLAG = "historycondition_flag_";

    /**
     * Upper bound on remembered pre-generation keys; once the list holds this many, the oldest key
     * is dropped before a new one is added, so it acts as a first-in-first-out list of 50.
     */
    private static final int PRE_GENDATATABLE_MAXNUM = 50;

    /**
     * Set through setPnpService, which also registers this factory so that loadPnpFinish gets
     * called.
     */
    private PnpService pnpService;

    private ICustomFunctionNodeService customFunctionNodeService;

    /**
     * Each key is deviceType + deviceVersion + featureName joined with no separator, e.g. "V8",
     * "R1", "ifm" gives "V8R1ifm". Every access synchronizes on the list itself, both in
     * preGenDataTableView and in the worker thread.
     */
    private List<String> preGenDataTableFeatuers = new ArrayList<String>();

    /**
     * Returns null instead of throwing when the session holds no user, so callers must check the
     * result.
     */
    private String getUserID()
    {
        UserInfo userInfo = SessionDataHolder.getUserInfo();
        if (null == userInfo)
        {
            logger.error("Get userID failed! the session does not have the user's information!");
            return null;
        }
        return userInfo.getUserID();
    }

    /**
     * Stores a per-user click count for a function node. Nothing is recorded when featureForm is
     * null, when there is no user, or when the node name lacks "]", which the code uses to
     * recognise function tree nodes.
     */
    private void recordCustomFunctioNode(FeatureForm featureForm)
    {
        String userID = getUserID();

        if (featureForm != null)
        {
            String functionNodeName = featureForm.getFuncnodeName();
            if (userID == null || !functionNodeName.contains("]"))
            {
                logger.info("user is null or node is not a functionTreeNOde, return and do not record");
                return;
            }

            logger.info("start record custom: {} click: {}", userID, functionNodeName);

            // contains, update nubmer
            CustomFunctionNodeInfo node = customFunctionNodeService.getCustomFunctionNodeFromDB(userID, functionNodeName);
            if (node != null)
            {
                int oldClickNumber = node.getClickNumber();
                // The count stops growing at Integer.MAX_VALUE - 1, so the int never overflows: a
                // stored 2147483646 stays 2147483646, while 5 becomes 6.
                if (oldClickNumber == Integer.MAX_VALUE - 1)
                {
                    // if max, do not add
                }
                else
                {
                    oldClickNumber++;
                }
                node.setClickNumber(oldClickNumber);
            }
            else
            {
                // The first click by this user on this node creates the record with a count of 1.
                node = new CustomFunctionNodeInfo(userID, functionNodeName, 1);
            }
            // add or update node
            customFunctionNodeService.updateCustomFunctionNodeToDB(node);

            logger.info("after record custom: {} click: {} number: {}", userID, functionNodeName,
                node.getClickNumber());
        }
    }

    /**
     * The tab id is put in a thread-local for the length of the call and removed in finally, so a
     * pooled thread does not carry it into its next request.
     */
    @Override
    public OperResult<DataTableInfo, ObjectUtils.Null> genDataTableView(DeviceForm deviceForm, FeatureForm featureForm,
        FrameForm frameForm)
    {
        GuiResService.TAB_ID.set(featureForm.getTabId());
        logger.info("start genDataTableView.DeviceForm = {}; FeatureForm = {}", deviceForm.toString(),
            featureForm.toString());
        // Clicks are recorded only for these two application names, and before the view is built,
        // so a click is stored even if generation later fails.
        if ("nemgr_v8ptn".equals(VmfCommonContants.APP_NAME) || "nemgr_vmf".equals(VmfCommonContants.APP_NAME))
        {
            recordCustomFunctioNode(featureForm);
        }
        PerfLogger.debug("start genDataTableView.");
        // This base result is what the method returns on any exception; on success a new
        // OperResult wraps the enriched DataTableInfo instead.
        OperResult<DataTableInfo, ObjectUtils.Null> operResult = super.genDataTableView(deviceForm, featureForm, frameForm);

        try
        {
            // Any exception from here on, including one caused by a missing return object, goes to
            // the catch, which hands back the base result with its errors.
            DataTableInfo dataTableInfo = (DataTableInfo)operResult.getReturnObj();

            // The device ip and id go into PrimaryDeviceHolder before the menu and authority steps
            // run.
            PrimaryDeviceHolder.setDeviceIp(deviceForm.getDeviceIp());
            PrimaryDeviceHolder.setDeviceId(deviceForm.getDevId());

            processCustomMenuInfos(deviceForm, featureForm, frameForm, dataTableInfo);
            MOType moType = getMoTypeInfoMgr().getMOType(deviceForm, featureForm, frameForm);

            // 对用户无权限的节点需要进行界面处理，此处为公共的，Create/Action/Query都需要设置
            processFineAuthorityInfos(featureForm, dataTableInfo, moType);

            HttpSession session = JSONRPCContextHolder.getHttpSession();
            // The session key joins the flag, tab id, xpath and workspace flag, e.g.
            // "historycondition_flag_" + "feature" + "/ifm" + false gives
            // "historycondition_flag_feature/ifmfalse", so each tab, feature and workspace
            // combination keeps its own saved conditions.
            String hisConditionKey =
                HISTORY_CONDITION_FLAG + featureForm.getTabId() + featureForm.getXpath() + frameForm.isWorkspace();

            // Without an HTTP session the saved conditions are null, and null is passed on to both
            // history-condition calls.
            List<HistoryConditions> savedHisConditions =
                null != session ? (List<HistoryConditions>)session.getAttribute(hisConditionKey) : null;

            PerfLogger.debug("start getHistoryConditionList.");
            dataTableInfo.setHisConditonList(getHisCondService().getHistoryConditionList(deviceForm, featureForm,
                savedHisConditions, null, moType));
            PerfLogger.debug("end getHistoryConditionList.");
            List<DataTblColumn> hisConditionColumns =
                getGuiService().genHisConditionDataTblColums(moType, savedHisConditions);

            dataTableInfo.setHistoryConditionColumnList(hisConditionColumns);
            PerfLogger.debug("end genDataTableView.");
            logger.info("end genDataTableView.");

            return new OperResult<DataTableInfo, ObjectUtils.Null>(dataTableInfo);
        }
        catch (Exception e)
        {
            List<OperErrorInfo<ObjectUtils.Null>> errs = operResult.getErrors();

            // When yang support is on and the first base error carries this specific code, the
            // counter entry is removed here before the base result is returned. Any other
            // exception is only logged.
            if (super.isSupportYang && !CollectionUtils.isEmpty(errs)
                && 1107525836 == errs.get(0).getErrorCode())
            {
                removeCurConter();
                return operResult;
            }

            logger.error(e.toString());
            return operResult;
        }
        finally
        {
            // Cleared first, whatever the outcome, so a reused thread never sees the previous
            // request's tab id.
            GuiResService.TAB_ID.remove();
            // 当解析yang文件为树时，需要对计数器减1，无论成功或者失败都需要。
            if (isSupportYang)
            {
                removeCurConter();
            }
        }
    }

    /**
     * The counter is keyed by thread name; removing the key releases the slot the current thread
     * held in the shared count of data-table views being built.
     */
    private void removeCurConter()
    {
        // 从计数器中移除保存当前线程的key值，并进行打印
        String threadName = Thread.currentThread().getName();
        GlobalCounter counter = GlobalCounter.getCurrentDataTableViewCountInstance();
        counter.removeAndGet(threadName);

        printThreadName(threadName);
    }

    private void printThreadName(String threadName)
    {
        logger.info("remove thread name from CurrentDataTableViewCount , thread name is {}", threadName);
    }

    /**
     * Called after a device's plug-and-play schema has loaded; generates the query view of the
     * first feature found in the schema folder. It returns quietly when the folder is missing,
     * cannot be listed, or has no file with an ".xsd" part after its first character.
     */
    public void loadPnpFinish(String deviceType, String deviceVersion, String deviceIp)
    {
        try
        {

            logger.debug("enter loadPnpFinish.");
            File pnpDir = FileGenerator.generate(ConfigFrameUtil.getSchemaFolderPath(deviceType, deviceVersion, deviceIp));

            String firstFeatureName = null;
            if (pnpDir.exists())
            {
                File[] files = pnpDir.listFiles();
                if (files != null)
                {
                    for (File file : files)
                    {
                        String filename = file.getName();
                        // The feature name is the file name before ".xsd", cut at the first
                        // underscore, e.g. "ifm_interface.xsd" gives "ifm". Because pos must be
                        // above 0, a file named just ".xsd" is skipped. File.listFiles returns
                        // files in no guaranteed order, so which feature counts as first depends
                        // on the file system.
                        int pos = filename.lastIndexOf(".xsd");
                        if (0 < pos)
                        {
                            String[] nameArray = filename.substring(0, pos).split("_");
                            if (0 < nameArray.length)
                            {
                                firstFeatureName = nameArray[0];
                                break;
                            }
                        }
                    }
                }
            }
            if (null == firstFeatureName)
            {
                return;
            }

            // Default forms: a query GUI on the "feature" tab with xpath "/<feature>", outside any
            // workspace and not a test run.
            DeviceForm deviceForm = new DeviceForm();

            deviceForm.setDeviceIp(deviceIp);
            deviceForm.setDeviceType(deviceType);
            deviceForm.setDeviceVersion(deviceVersion);
            deviceForm.setPnpForm(new PnpForm(deviceType, deviceVersion));
            deviceForm.setViewType("vmf");

            FeatureForm featureForm = new FeatureForm();
            featureForm.setFeatureName(firstFeatureName);
            featureForm.setXpath("/" + firstFeatureName);
            featureForm.setGuiType(GUIType.QUERY);
            featureForm.setTabId("feature");

            featureForm.setFuncnodeName(firstFeatureName);

            FrameForm frameForm = new FrameForm();
            frameForm.setWorkspace(false);
            frameForm.setWorkspaceOpen(false);
            frameForm.setTestRun(false);

            genDataTableView(deviceForm, featureForm, frameForm);
            logger.debug("end loadPnpFinish.");
        }
        finally
        {
            // Runs even when no feature was found and the method returned early, so the yang
            // counter entry for this thread is always removed.
            if (super.isSupportYang)
            {
                removeCurConter();
            }
        }
    }

    /**
     * Schedules background generation of a feature's query view at most once per key. The key is
     * recorded only after the worker finishes, so a second request for the same key that arrives
     * while the first is still running schedules another run.
     */
    public void preGenDataTableView(String deviceType, String deviceVersion, String deviceIp, String featureName)
    {
        String prefeatureKey = deviceType + deviceVersion + featureName;
        synchronized (preGenDataTableFeatuers)
        {
            if (preGenDataTableFeatuers.contains(prefeatureKey))
            {
                return;
            }

            DeviceForm deviceForm = new DeviceForm();
            deviceForm.setDeviceIp(deviceIp);
            deviceForm.setDeviceType(deviceType);
            deviceForm.setDeviceVersion(deviceVersion);
            deviceForm.setPnpForm(new PnpForm(deviceType, deviceVersion));
            deviceForm.setViewType("vmf");

            FeatureForm featureForm = new FeatureForm();
            featureForm.setFeatureName(featureName);
            featureForm.setXpath("/" + featureName);
            featureForm.setGuiType(GUIType.QUERY);
            featureForm.setTabId("feature");
            featureForm.setFuncnodeName(featureName);

            FrameForm frameForm = new FrameForm();
            frameForm.setWorkspace(false);
            frameForm.setWorkspaceOpen(false);
            frameForm.setTestRun(false);

            GenDataTableViewThread genDataTableViewThread =
                new GenDataTableViewThread(deviceForm, featureForm, frameForm, prefeatureKey);

            // Inside the lock the task is only submitted; the worker takes the same lock after
            // generation, not during it, so callers are not blocked while a view is built.
            ThreadPool.getInstance().execute(genDataTableViewThread);

        }
    }

    /**
     * Pool task that runs one genDataTableView call and then records its key as pre-generated.
     */
    private class GenDataTableViewThread extends CommonThread
    {
        private DeviceForm deviceForm;

        private FeatureForm featureForm;

        private FrameForm frameForm;

        private String prefeatureKey;

        public Object excute()
        {
            try
            {
                logger.debug("start GenDataTableViewThread");
                OperResult<DataTableInfo, ObjectUtils.Null> result = genDataTableView(deviceForm, featureForm, frameForm);
                synchronized (preGenDataTableFeatuers)
                {
                    // Example: with 50 keys stored, the key at index 0 is removed and the new one
                    // appended, so the size stays at 50.
                    if (preGenDataTableFeatuers.size() >= PRE_GENDATATABLE_MAXNUM)
                    {
                        preGenDataTableFeatuers.remove(0);
                    }
                    // The key is added even when the returned result carries errors, because
                    // genDataTableView reports most failures in its result.
                    preGenDataTableFeatuers.add(prefeatureKey);
                }
                logger.debug("end GenDataTableViewThread");
                return result;
            }
            finally
            {
                // Same cleanup as removeCurConter, applied to the pool thread's own name.
                if (isSupportYang)
                {
                    String threadName = Thread.currentThread().getName();
                    GlobalCounter counter = GlobalCounter.getCurrentDataTableViewCountInstance();
                    counter.removeAndGet(threadName);
                    logger.info("remove thread name from CurrentDataTableViewCount , thread name is {}", threadName);
                }
            }
        }

        /**
         * Creates a new instance of GenDataTableViewThread.
         */
        public GenDataTableViewThread(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
            String prefeatureKey)
        {
            super();
            this.deviceForm = deviceForm;
            this.featureForm = featureForm;
            this.frameForm = frameForm;
            this.prefeatureKey = prefeatureKey;
        }
    }

    /**
     * Method setPnpService.
     * 
     * @param pnpService PnpService
     */
    public void setPnpService(PnpService pnpService)
    {
        this.pnpService = pnpService;
        this.pnpService.addLoadPnpFinishListener(this);
    }

    /**
     * Returns the xpath of each column in column order; a null or empty list gives an empty array.
     */
    @Override
    protected String[] getTreeTableRowXpathList(List<DataTblColumn> columns)
    {
        if (CollectionUtils.isEmpty(columns))
        {
            return new String[0];
        }
        List<String> xpathList = new ArrayList<String>(columns.size());
        for (DataTblColumn column : columns)
        {
            xpathList.add(column.getXpath());
        }
        String[] xpaths = new String[xpathList.size()];
        xpathList.toArray(xpaths);
        return xpaths;
    }

    /**
     * Sets the customFunctionNodeService.
     *
     * @param customFunctionNodeService the customFunctionNodeService to set
     */
    public void setCustomFunctionNodeService(
        ICustomFunctionNodeService customFunctionNodeService)
    {
        // Used by click recording, so it must be set before genDataTableView runs under either of
        // the recording application names.
        this.customFunctionNodeService = customFunctionNodeService;
    }
}
