/*
 * Adds fine-grained authority post-processing on top of the base keyref data table build.
 * genDataTableView records the primary device, lets the base class build the table, then runs
 * processFineAuthorityInfos against the feature's MO type. When Yang is supported, the current
 * thread's name is removed from the global data-table-view counter in the finally block.
 */
package com.huawei.vmf.qat.service.business.view.impl;

import com.huawei.vmf.common.log.PerfLogger;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.util.GlobalCounter;
import com.huawei.vmf.qat.common.rsp.OperErrorInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.security.support.PrimaryDeviceHolder;
import com.huawei.vmf.qat.service.business.view.DataTableViewFactory;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.datatable.DataTableInfo;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;

import java.util.List;

import org.apache.commons.lang3.ObjectUtils;
import org.springframework.util.CollectionUtils;

public class KeyRefDataTableViewFactoryImpl extends DataTableViewFactoryImpl implements DataTableViewFactory
{
    @Override
    public OperResult<DataTableInfo, ObjectUtils.Null> genDataTableView(DeviceForm deviceFormOrigin,
            FeatureForm fetureFormOrigin, FrameForm frameForm)
    {

        logger.info("start genDataTableView.DeviceForm = {}; FeatureForm = {}", deviceFormOrigin.toString(),
                fetureFormOrigin.toString());
        // The device IP and ID go onto PrimaryDeviceHolder before delegating, so the base build
        // runs with them already set.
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
            // On success a new result wrapping the post-processed table info is returned instead
            // of the base result.
            return new OperResult<>(dataTableInfo);
        }
        catch (Exception e)
        {
            List<OperErrorInfo<ObjectUtils.Null>> errs = operResult.getErrors();
            // This specific base error code with Yang support removes the thread name here as well
            // as in the finally block. Other failures are only logged, and control falls through
            // to return the base result unchanged.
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
            // Runs on every exit path, including the successful return, so the thread's counter
            // entry is removed whenever Yang is supported.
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

}
