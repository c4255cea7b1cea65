/*
 * Runnable that walks every device in TEDeviceCache and passes each one to a
 * DeviceCompatibilityHandlerImpl for update. A VMFException is logged and the loop moves on, so
 * one failing device does not stop the pass.
 */
package com.huawei.trans.devicemgr.compatibility;

import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.devicemgr.compatibility.impl.DeviceCompatibilityHandlerImpl;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;

import java.util.Iterator;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NmsUpdateSchedule implements Runnable
{
    private static final Logger iLogger = LoggerFactory.getLogger(NmsUpdateSchedule.class);

    /**
     * One handler instance per schedule object, reused for every device in the pass.
     */
    private final IDeviceCompatibilityHandler deviceCompatibilityHandler = new DeviceCompatibilityHandlerImpl();


    @Override
    public void run()
    {
        iLogger.debug("NmsUpdateSchedule started...");
        Iterator<Map.Entry<Integer, DevSysInfo>> it = TEDeviceCache.getInstance().deviceDataIterator();


        while (it.hasNext())
        {
            // Declared before the try so the catch block can name the failing device in the log.
            DevSysInfo devSysInfo = null;
            try
            {
                Map.Entry<Integer, DevSysInfo> entry = it.next();
                devSysInfo = entry.getValue();
                this.deviceCompatibilityHandler.update(devSysInfo);
            }
            catch (VMFException e)
            {
                // Only VMFException is caught; any runtime exception from the iterator or the
                // handler ends the whole run.
                iLogger.error("Handle device compatibility error on process start. devSysInfo=" + devSysInfo, e);
            }
        }
        iLogger.debug("NmsUpdateSchedule finished...");
    }
}
