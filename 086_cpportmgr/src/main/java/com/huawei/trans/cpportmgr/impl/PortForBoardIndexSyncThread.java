/*
 * For one board, this queries the device once for every port in that board's device, subrack and
 * slot, then copies each returned port's entity index onto a matching port object and saves it.
 * Each port object is built from the returned port's device, chassis, slot, subslot and parent
 * position. It is updated only when the MO service confirms that the port exists. If the
 * board-level query fails or returns nothing, the run ends. A missing port is logged and skipped.
 * A VMFException anywhere stops all remaining ports, because a single try surrounds the whole
 * loop.
 */
package com.huawei.trans.cpportmgr.impl;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.servicemgr.TEServiceFactory;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.cpportmgr.impl.netconf.TEPhysicEntityNetconf;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;

import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * When a board is inserted, obtain all ports on the board and synchronize the entIndex
 *
 */
class PortForBoardIndexSyncThread extends Thread {
    private final Logger logger = LoggerFactory.getLogger(TEV8AddPortBean.class);

    private TETransBoard teboard;

    /**
     * Constructor
     */
    public PortForBoardIndexSyncThread(String name, TETransBoard teboard) {
        super(name);
        this.teboard = teboard;
    }

    @Override
    public void run() {
        TETransPort teport;
        try {
            Result<Collection<Port>> indexResult = TEPhysicEntityNetconf.getInstance()
                    .queryPortIndex(teboard.getDevID().intValue(), teboard.getSubrackid(), teboard.getSlotid());
            if (!indexResult.isSucess() || indexResult.getResultObj() == null) {
                logger.error("Failed to query port index " + indexResult.toString());
                return;
            }
            for (Port port : indexResult.getResultObj()) {
                // A fresh TETransPort is built for each result rather than loaded, so its identity
                // comes entirely from these five position values.
                teport = new TETransPort(port.getDevID().intValue(), port.getChassisID().intValue(),
                        port.getSlotID().intValue(), port.getSubSlotID().intValue(),
                        port.getParentRelPosition().intValue());
                Result<Boolean> result = TEServiceFactory.getTEMOService().isPortExit(teport);
                // A failed check, a null answer and false are all treated as the port not
                // existing.
                if (!result.isSucess() || result.getResultObj() == null || !result.getResultObj()) {
                    logger.error("Failed to query port index for port not exit:" + teport.toString());
                    continue;
                }
                teport.startModify();
                teport.setEntIndex(port.getEntIndex());
                teport.save();
            }
        } catch (VMFException e) {
            logger.error("Failed to query port index.", e);
        }
    }
}
