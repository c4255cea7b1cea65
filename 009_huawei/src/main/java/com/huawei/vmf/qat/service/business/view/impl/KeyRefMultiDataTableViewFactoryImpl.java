/*
 * Extends the multi-table data view for keyref features with authority post-processing, optional
 * history conditions, and keyref-specific appended columns. genDataTableView sets the primary
 * device, delegates to the base build, applies fine authority, and, in apps whose name contains
 * "v8trans", attaches saved history conditions read from the HTTP session. It then releases the
 * thread's entry in the global view counter when Yang is supported. configRelatedMOInfo and
 * getAppendColumnInfos override base hooks so that appended tab columns come from the feature's
 * KeyRefExtInfo.
 */
package com.huawei.vmf.qat.service.business.view.impl;

import com.huawei.vmf.common.common.DefaultConstants;
import com.huawei.vmf.common.log.PerfLogger;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.util.GlobalCounter;
import com.huawei.vmf.qat.autogui.guiservice.DataTblColumn;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.domain.keyrefext.KeyRefExtInfo;
import com.huawei.vmf.qat.common.domain.tab.TabAppendColumnInfo;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.rsp.OperErrorInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.security.support.PrimaryDeviceHolder;
import com.huawei.vmf.qat.service.business.view.DataTableViewFactory;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.HistoryConditions;
import com.huawei.vmf.qat.service.domain.datatable.DataTableInfo;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpSession;

import org.apache.commons.lang3.ObjectUtils;
import org.springframework.util.CollectionUtils;

public class KeyRefMultiDataTableViewFactoryImpl extends MultiDataTableViewFactoryImpl implements DataTableViewFactory
{
    @Override
    public OperResult<DataTableInfo, ObjectUtils.Null> genDataTableView(DeviceForm deviceFormOrigin,
            FeatureForm fetureFormOrigin, FrameForm frameForm)
    {

        logger.info("start genDataTableView.DeviceForm = {}; FeatureForm = {}", deviceFormOrigin.toString(),
                fetureFormOrigin.toString());
        PrimaryDeviceHolder.setDeviceIp(deviceFormOrigin.getDeviceIp());
        PrimaryDeviceHolder.setDeviceId(deviceFormOrigin.getDevId());
        PerfLogger.debug("start genDataTableView.");
        OperResult<DataTableInfo, ObjectUtils.Null> operResult = super.genDataTableView(deviceFormOrigin,
                fetureFormOrigin, frameForm);
        try
        {
            DataTableInfo dataTableInfo = operResult.getReturnObj();
            MOType moType = getMoTypeInfoMgr().getMOType(deviceFormOrigin, fetureFormOrigin, frameForm);

            processFineAuthorityInfos(fetureFormOrigin, dataTableInfo, moType);

            // History conditions are attached only when the application name contains "v8trans";
            // other apps get the table without them.
            if (DefaultConstants.getAppName().contains("v8trans")) {
                HttpSession session = JSONRPCContextHolder.getHttpSession();
                // The session key joins tab ID, xpath and workspace flag with a "_keyref" suffix.
                // For example, tab "t1", xpath "/a" and workspace true give
                // "historycondition_flag_t1/atrue_keyref". This keeps keyref tables apart from
                // other tables on the same tab.
                String hisConditionKey = "historycondition_flag_"
                        + fetureFormOrigin.getTabId()
                        + fetureFormOrigin.getXpath() + frameForm.isWorkspace() + "_keyref";

                // Without a session the saved conditions are null, and that null is passed on to
                // both the history-condition service and the column generator.
                List<HistoryConditions> savedHisConditions = null != session
                        ? (List<HistoryConditions>) session.getAttribute(hisConditionKey) : null;

                PerfLogger.debug("start getHistoryConditionList.");
                // The MO type passed here is the same one used for the authority processing above.
                dataTableInfo.setHisConditonList(getHisCondService().getHistoryConditionList(deviceFormOrigin, fetureFormOrigin, savedHisConditions, null, moType));
                PerfLogger.debug("end getHistoryConditionList.");

                List<DataTblColumn> hisConditionColumns = getGuiService().genHisConditionDataTblColums(moType, savedHisConditions);
                dataTableInfo.setHistoryConditionColumnList(hisConditionColumns);
            }
            // Success returns a new result around the enriched table info; any exception falls
            // through to return the base result.
            return new OperResult<>(dataTableInfo);
        }
        catch (Exception e)
        {
            List<OperErrorInfo<ObjectUtils.Null>> errs = operResult.getErrors();
            // The thread name is removed here only for that one base error code with Yang support.
            // Every other failure is just logged.
            if (super.isSupportYang && !CollectionUtils.isEmpty(errs)
                    && 1107525836 == errs.get(0).getErrorCode())
            {
                String threadName = Thread.currentThread().getName();
                GlobalCounter counter = GlobalCounter.getCurrentDataTableViewCountInstance();
                counter.removeAndGet(threadName);
                logger.info("remove thread name from CurrentDataTableViewCount , thread name is {}", threadName);
            } else
            {
                logger.error(e.toString());
            }
        }
        finally
        {
            // Because this runs on every exit, the counter entry for the current thread is removed
            // whenever Yang is supported, whether or not the build succeeded.
            if (super.isSupportYang)
            {
                String threadName = Thread.currentThread().getName();
                GlobalCounter counter = GlobalCounter.getCurrentDataTableViewCountInstance();
                counter.removeAndGet(threadName);
                logger.info("remove thread name from CurrentDataTableViewCount , thread name is {}", threadName);
            }
        }
        return operResult;
    }

    /**
     * The appended columns come from this class's override of getAppendColumnInfos, so the
     * related-feature operation levels are computed against the keyref extension's columns.
     */
    @Override
    protected void configRelatedMOInfo(DataTableInfo tableInfo, DeviceForm deviceFormOrigin,
            FeatureForm fetureFormOrigin, FrameForm frameForm, List<DataTblColumn> columns)
    {
        List<TabAppendColumnInfo> tabAppendColumnInfos = getAppendColumnInfos(deviceFormOrigin, fetureFormOrigin);
        getRelatedFeatureOperLevel(tableInfo, deviceFormOrigin, fetureFormOrigin, frameForm, columns,
                tabAppendColumnInfos);
    }

    @Override
    protected List<TabAppendColumnInfo> getAppendColumnInfos(DeviceForm deviceForm, FeatureForm featureForm)
    {
        KeyRefExtInfo keyrefExtInfo = featureForm.getKeyrefExtInfo();
        if (null == keyrefExtInfo)
        {
            return new ArrayList<TabAppendColumnInfo>();
        }
        List<TabAppendColumnInfo> appendColumnInfos = keyrefExtInfo.getTabAppendColumnInfo();
        if (!CommonUtil.isEmpty(appendColumnInfos))
        {
            return appendColumnInfos;
        }
        return new ArrayList<TabAppendColumnInfo>();
    }

}
