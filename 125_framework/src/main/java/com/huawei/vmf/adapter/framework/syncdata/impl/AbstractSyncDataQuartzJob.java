/*
 * Base for scheduled Quartz sync jobs: execute hands control straight to the subclass's run, and
 * getOffLineDevIDs gives subclasses the set of device IDs to skip. That set is rebuilt from the
 * device service on every call, so no device state is kept between runs.
 */
package com.huawei.vmf.adapter.framework.syncdata.impl;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.Activator;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;
import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractSyncDataQuartzJob implements Job
{
    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractSyncDataQuartzJob.class);
    
    /**
     * The job context is not used, so subclasses get no job data; each trigger simply calls run on
     * the scheduler thread.
     */
    @Override
    public void execute(JobExecutionContext context) throws JobExecutionException
    {
        run();
    }
    
    public abstract void run();
    
    /**
     * Collects the IDs of devices whose operational status is 3; the log flag only controls
     * whether the empty and error cases are logged. Both of those cases return an immutable empty
     * set, so callers must not add to the result and will treat every device as eligible.
     */
    protected Set<Integer> getOffLineDevIDs(boolean log)
    {
        IDeviceService deviceService = Activator.getDeviceService();
        
        try
        {
            List<DevSysInfo> allDevices = deviceService.getAllDevices();
            if (CollectionUtils.isEmpty(allDevices))
            {
                if (log)
                {
                    LOGGER.info("this is no device.");
                }
                return Collections.emptySet();
            }
            
            Set<Integer> offlineDevIds = new HashSet<Integer>();
            
            for(DevSysInfo devSysInfo : allDevices)
            {
                // Null entries are skipped, and calling equals on the constant side also tolerates
                // a null status.
                if(null !=devSysInfo && Integer.valueOf(3).equals(devSysInfo.getOperStatus())){
                    offlineDevIds.add(devSysInfo.getDevID());
                }
            }

            return offlineDevIds;
        }
        catch (VMFException e)
        {
            if (log)
            {
                LOGGER.info("getAllDevices ex.", e);
            }
            return Collections.emptySet();
        }
    }
}
