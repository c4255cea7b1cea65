/*
 * Runs in its own thread over a fixed list of boards. For each board it asks the device, through
 * the NETCONF physical-entity query, for the board's entity index and saves that index onto the
 * board object. A board is logged and skipped when its query fails, returns no value or throws, so
 * one bad board does not stop the rest.
 */
package com.huawei.trans.cpportmgr.impl;

import com.huawei.core.util.errorcode.Result;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.cpportmgr.impl.netconf.TEPhysicEntityNetconf;
import com.huawei.vmf.adapter.common.exception.VMFException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 * EntIndex synchronous thread
 *
 */
class BoardIndexSyncThread extends Thread {
    private final Logger logger = LoggerFactory.getLogger(TEV8AddBoardBean.class);

    private List<TETransBoard> boardList;

    /**
     *
     * Constructor method
     *
     */
    public BoardIndexSyncThread(String name, List<TETransBoard> boardList) {
        super(name);
        this.boardList = boardList;
    }

    @Override
    public void run() {
        for (TETransBoard board : boardList) {
            try {
                Result<Integer> indexResult =
                        TEPhysicEntityNetconf.getInstance().queryPhyBoardIndex(board);
                if (!indexResult.isSucess() || indexResult.getResultObj() == null) {
                    logger.error("Failed to query board index " + indexResult.toString());
                    continue;
                }
                // The index is written between startModify and save, so it is persisted only for
                // boards whose query returned a value.
                board.startModify();
                board.setEntIndex(indexResult.getResultObj());
                board.save();
            } catch (VMFException e) {
                logger.error("Failed to query board index.", e);
            }
        }
    }
}
