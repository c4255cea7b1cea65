/*
 * Scheduled job that rebuilds the default DAO's database indexes; a VMFException is only logged,
 * so the job still completes normally and logs its end message.
 */
package com.huawei.vmf.adapter.framework.syncdata.impl;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DatabaseRebuildTimeTask extends AbstractSyncDataQuartzJob
{
    private static final Logger LOGGER = LoggerFactory.getLogger(DatabaseRebuildTimeTask.class);

    @Override
    public void run()
    {
        LOGGER.info("start to excecute data base index rebuild task.");
        
        try
        {
            // Runs on the Quartz thread and blocks it until rebuild returns.
            DaoFactory.getInstance().getDefaultVmfDao(null).rebuild();
        }
        catch (VMFException e)
        {
            LOGGER.error("rebuil database error.", e);
        }
        
        LOGGER.info("end to excecute data base index rebuild task.");
    }
}
