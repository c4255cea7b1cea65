/*
 * Builds a child data table view by running the parent factory's view generation while the
 * feature's tab id is held in GuiResService.TAB_ID, then adding custom menus and account-based
 * fine authority menus to the result. If that post-processing throws, the parent's result is
 * returned as is. When Yang support is on, the current thread's name is removed from the global
 * data-table-view counter before returning.
 */
package com.huawei.vmf.qat.service.business.view.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.util.GlobalCounter;
import com.huawei.vmf.qat.autogui.guimodelfactory.impl.GuiResService;
import com.huawei.vmf.qat.common.rsp.OperErrorInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.datatable.DataTableInfo;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;

import java.util.List;

import org.apache.commons.lang3.ObjectUtils;
import org.springframework.util.CollectionUtils;

/**
 * 
 * 子数据表视图工厂类。
 *
 */
public class ChildDataTableViewFactory extends DataTableViewFactoryImpl
{
    @Override
    public OperResult<DataTableInfo, ObjectUtils.Null> genDataTableView(
        DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm)
    {
        // Set before the parent call so the parent's view generation can see this tab id; the
        // finally block clears it on every path.
        GuiResService.TAB_ID.set(featureForm.getTabId());
        OperResult<DataTableInfo, ObjectUtils.Null> operResult = super.genDataTableView(deviceForm,
                                                         featureForm,
                                                         frameForm);
        try
        {
            // This may be null when the parent failed; any exception from the processing below
            // then lands in the catch, which returns the parent's own result.
            DataTableInfo dataTableInfo = operResult.getReturnObj();
            
            processCustomMenuInfos(deviceForm, featureForm, frameForm, dataTableInfo);
            
            //处理账号权限菜单
            MOType moType = getMoTypeInfoMgr().getMOType(deviceForm,
                    featureForm, frameForm);
            processFineAuthorityInfos(featureForm, dataTableInfo, moType);
            
            return new OperResult<DataTableInfo, ObjectUtils.Null>(dataTableInfo);
        }
        catch(Exception e)
        {
            List<OperErrorInfo<ObjectUtils.Null>> errs = operResult.getErrors();
            // This branch applies only when Yang support is on and the parent's first error has
            // this specific code; it removes the thread's counter entry and returns the parent
            // result without logging an error.
            if(super.isSupportYang && !CollectionUtils.isEmpty(errs) && 1107525836 == errs.get(0).getErrorCode())
            {
                 String threadName = Thread.currentThread().getName();
                GlobalCounter counter  = GlobalCounter.getCurrentDataTableViewCountInstance();
                 counter.removeAndGet(threadName); 
                 logger.info("remove thread name from CurrentDataTableViewCount , thread name is {}",threadName);
                 return operResult;
            }
            logger.error(e.toString());  
            return operResult;
        }
        finally
        {
            // Runs on success and failure alike, so the tab id never outlives this call on the
            // thread.
            GuiResService.TAB_ID.remove();
            if(super.isSupportYang)
            {
                 String threadName = Thread.currentThread().getName();
                GlobalCounter counter  = GlobalCounter.getCurrentDataTableViewCountInstance();
                 counter.removeAndGet(threadName); 
                 logger.info("remove thread name from CurrentDataTableViewCount , thread name is {}",threadName);
            }
        }
    }
    
}
