package com.huawei.nglct.nelist;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.HashSet;
import java.util.List;

/**
 * Entry of the NE list and the explorer beans to the Qx communication manager: sends command lists
 * to an NE and sets the commands whose data the communication log leaves out.
 */
public class TENECommMgrFacade
{
    /**
     * Created eagerly; the private constructor keeps this the only instance.
     */
    private static final TENECommMgrFacade INSTANCE = new TENECommMgrFacade();

    /**
     * Qx commands of the common core whose data is not logged; the device bundles add their own
     * (authentication and password commands) to the communication manager.
     */
    private final HashSet<Integer> filterLogCmds = new HashSet<Integer>();

    private TENECommMgrFacade()
    {
    }

    public static TENECommMgrFacade getInstance()
    {
        return INSTANCE;
    }

    public OperationResult sendCommand(int neID, List<Operation> operationList, int timeOut)
    {
        return TENECommMgr.getInstance().sendCommand(neID, operationList, timeOut);
    }

    /**
     * Sends the commands of a sub function whose data carry passwords (NE user passwords,
     * authentication keys): the command data are not logged.
     */
    public OperationResult sendCommand(int neID, List<Operation> operationList, int timeOut, SubFunc subFunc)
    {
        // The data of every call through this overload are left out of the communication log.
        return TENECommMgr.getInstance().sendCommandNoLog(neID, operationList, timeOut);
    }

    /**
     * Hands the log filter of the common core to the communication manager.
     */
    public void setFilterLogCmds()
    {
        // Passes this class's filter set to the communication manager.
        TENECommMgr.getInstance().addFilterLogCmds(filterLogCmds);
    }
}
