package com.huawei.vmf.adapter.framework.trapadmin;

import com.huawei.vmf.adapter.framework.Activator;
import com.huawei.vmf.adapter.framework.translation.schema.AdapterResInfo;
import com.huawei.vmf.adapter.framework.translation.schema.IAdapterResInfoMgr;
import com.huawei.vmf.common.mediation.AdapterInfo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The trap settings of each device, from its adapter resource information.
 */
public final class TrapConfigInfoMgr
{
    private static final TrapConfigInfoMgr INSTANCE = new TrapConfigInfoMgr();

    private static final Logger LOGGER = LoggerFactory.getLogger(TrapConfigInfoMgr.class);

    private TrapConfigInfoMgr()
    {
    }

    public static TrapConfigInfoMgr getInstance()
    {
        return INSTANCE;
    }

    /**
     * Whether the device raises the inconsistency trap (135598213) itself; false when its resource
     * information can't be read.
     */
    public boolean isSupportInconsistentTrap(int devID)
    {
        try
        {
            IAdapterResInfoMgr resInfoMgr = Activator.getService("adapterResInfoMgrBean", IAdapterResInfoMgr.class);
            AdapterResInfo resInfo = resInfoMgr.getAdapterService(new AdapterInfo(devID));
            return "1".equals(resInfo.getValue("isSupportInconsistentTrap"));
        }
        catch (Exception e)
        {
            LOGGER.error("isSupportInconsistentTrap error, devID={}", devID, e);
            return false;
        }
    }
}
