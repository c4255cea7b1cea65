/*
 * Works through a list of ports in its own thread. For each port it asks the device for the port's
 * entity index, then checks with the MO service that the port exists, and only then writes the
 * index and saves. Each port has its own try block. A failed query, a missing port or a
 * VMFException is logged, and the loop moves on to the next port.
 */
package com.huawei.trans.cpportmgr.impl;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.servicemgr.TEServiceFactory;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.cpportmgr.impl.netconf.TEPhysicEntityNetconf;
import com.huawei.vmf.adapter.common.exception.VMFException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Each port obtains the entIndex and synchronizes data.
 *
 */
class PortIndexSyncThread extends Thread {
    private final Logger logger = LoggerFactory.getLogger(TEV8AddPortBean.class);

    private List<TETransPort> teportList;

    /**
     * constructor
     */
    public PortIndexSyncThread(String name, List<TETransPort> teportList) {
        super(name);
        this.teportList = teportList;
    }

    @Override
    public void run() {
        for (TETransPort teport : teportList) {
            try {
                Result<Integer> indexResult =
                        TEPhysicEntityNetconf.getInstance().queryPortIndex(teport);
                if (!indexResult.isSucess() || indexResult.getResultObj() == null) {
                    logger.error("Failed to query port index " + indexResult.toString());
                    continue;
                }
                // The existence check runs after the device query, so the device is queried even
                // for a port that later proves absent.
                Result<Boolean> result = TEServiceFactory.getTEMOService().isPortExit(teport);
                if (!result.isSucess() || result.getResultObj() == null || !result.getResultObj()) {
                    logger.error("Failed to query port index for port not exit:" + teport.toString());
                    continue;
                }
                teport.startModify();
                teport.setEntIndex(indexResult.getResultObj());
                teport.save();
            } catch (VMFException e) {
                logger.error("Failed to query port index.", e);
            }
        }
    }
}
