/*
 * Implements the NE business interface with no behaviour: it asks for no operation log and answers
 * every request with an empty Datainterface.
 */
package com.huawei.nglct.explorer;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;

import org.slf4j.Logger;

public class TEASNExporerBean implements TENEMgrInterface
{
    /** The neid. */
    public int neid = -1;

    /** The slotId. */
    public int slotId = -1;

    /** The userID. */
    public int userID = -1;

    /** The Constant log. */
    public static Logger log = TELogFactory.getNormalLogger();

    @Override
    public boolean isNeedOperationlog()
    {
        return false;
    }

    /**
     * All arguments are ignored; the caller gets a new Datainterface with nothing set.
     */
    @Override
    public Datainterface performBussinessProcess(int neid,
            SubFunc subFunc, Datainterface inputData, Datainterface memeryData,
            String user, String ipAddress)
    {
        Datainterface outputData = new Datainterface();
        return outputData;
    }

}
