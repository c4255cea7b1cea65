/*
 * Watches Board objects and, when the transaction context records any change to them, sends one
 * message carrying the distinct device IDs of the changed boards. The framework learns the watched
 * type from getTrackMoType and calls handleChanges, which does all its work in doModifyChange.
 * SendMessageToFault builds and sends the message under the command description SlotNameInfo.
 */
package com.huawei.vmf.adapter.alarm.notify;

import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.AbstractMOChangeListener;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class BoardChangeListener extends AbstractMOChangeListener {
    private static final Logger logger = LoggerFactory.getLogger(BoardChangeListener.class);
    public static final int DSM_TRAP_REOCESS_CMDCODE = 2270;

    private static final List<Class<? extends MO>> MOTYPES = Arrays.asList(Board.class);

    @Override
    public void handleChanges(Context context) throws VMFException {
        // 处理修改操作
        doModifyChange(context);
    }

    @Override
    public Collection<Class<? extends MO>> getTrackMoType() {
        return MOTYPES;
    }

    private void doModifyChange(Context context) {
        // Every recorded Board change is taken, with no filter by property, unlike the charset
        // listener.
        Collection<Board> boards = context.getChangeRecord(Board.class).getAllChanges();

        // With no changes the method returns before logging, so no message is sent.
        if (null == boards || CollectionUtils.isEmpty(boards)) {
            return;
        }

        logger.info("need notify fault to refresh Board entVendorType!");

        List<Integer> lstDevId = new ArrayList<Integer>(boards.size());
        for (Board board : boards) {
            lstDevId.add(board.getDevID());
        }

        // Duplicates are removed through a HashSet. Changed boards on devices 5, 5 and 7 give the
        // two IDs 5 and 7, in hash order rather than change order.
        HashSet<Integer> tempDeleteSame = new HashSet<Integer>(lstDevId);
        lstDevId.clear();
        lstDevId.addAll(tempDeleteSame);

        String cmdDesc = "SlotNameInfo";

        (new SendMessageToFault()).sendMessageToFault(cmdDesc, lstDevId);
    }
}
