package com.huawei.nglct.explorer.neexploer;

import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.nemgr.TEV8NEImpl;

/**
 * Factory of how to get the url to bring up the ne explorer
 * <br>
 * 
 */
public class TEOpenExplorerFactory
{
    /**
     * class object
     */
    private static volatile TEOpenExplorerFactory uniqueInstance = null;

    /**
     * private Constructor method
     */
    private TEOpenExplorerFactory()
    {
        return;
    }

    /**
     * Description:Get the unique instance of this object
     * 
     * @return instance method of the TEOpenExplorerFactory object
     */
    public static TEOpenExplorerFactory getInstance()
    {
        // Double-checked locking; the field is volatile, so another thread cannot see a half-built
        // instance.
        if (null == uniqueInstance)
        {
            synchronized (TEOpenExplorerFactory.class)
            {
                if (null == uniqueInstance)
                {
                    uniqueInstance = new TEOpenExplorerFactory();
                }
            }
        }
        return uniqueInstance;
    }

    /**
     * 
     * Description:get the NE Open Explorer definition by TENE interface
     * 
     * @param ne
     *            ne object implements TENE
     * @return TEOpenExplorerIF object for getNEExplorerURL()
     */
    public TEOpenExplorerIF getNEOpenExplorer(TENE ne)
    {
        // V8 NEs get the vmt page bean, and every other TENE gets the LCT bean. A new bean is
        // created on each call because the LCT bean keeps per-call state.
        if (ne instanceof TEV8NEImpl)
        {
            return new TEV8OpenExplorerBean();
        }
        else
        {
            return new TELCTOpenExplorerBean();
        }
    }
}
