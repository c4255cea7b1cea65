/*
 * Static facade that forwards every process lookup to a TEIProxyAdapter fetched once when this
 * class initializes. That first access also triggers the adapter's choice of implementation and
 * its native-library load.
 */
package com.huawei.nglct.core.neproxy;

import com.huawei.communicate.core.info.ProcessInfo;

import java.util.List;

public final class TEProxyUtil
{
    private TEProxyUtil()
    {
    }

    private static TEIProxyAdapter PROXY = TEIProxyAdapter.getProxyInstance();

    public static int getProcessInfoFromNEID(int neID, ProcessInfo pinf)
    {
        return PROXY.getProcessInfoFromNEID(neID, pinf);
    }

    public static int getAllProcesses(List<ProcessInfo> pes)
    {
        return PROXY.getAllProcesses(pes);
    }

    public static int getAllProcesses(char procID, List<ProcessInfo> pes)
    {
        return PROXY.getAllProcesses(procID, pes);
    }
}
