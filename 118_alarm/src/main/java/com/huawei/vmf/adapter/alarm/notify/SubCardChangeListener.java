/*
 * Watches SubCard objects and, when the transaction context records any change to them, sends one
 * SubSlotNameInfo message with the distinct device IDs of the changed subcards. It follows the
 * same path as the board listener: the framework reads the watched type from getTrackMoType, then
 * handleChanges collects the IDs and SendMessageToFault sends them.
 */
package com.huawei.vmf.adapter.alarm.notify;

import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.AbstractMOChangeListener;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class SubCardChangeListener extends AbstractMOChangeListener {
    private static final Logger logger = LoggerFactory.getLogger(SubCardChangeListener.class);
    public static final int DSM_TRAP_REOCESS_CMDCODE = 2270;

    private static final List<Class<? extends MO>> MOTYPES = Arrays.asList(SubCard.class);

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
        // All recorded SubCard changes are taken, whichever properties they touch.
        Collection<SubCard> subCards = context.getChangeRecord(SubCard.class).getAllChanges();

        // With no changes the method returns early and no message is sent.
        if (null == subCards || CollectionUtils.isEmpty(subCards)) {
            return;
        }

        logger.info("need notify fault to refresh SubCard entVendorType!");

        List<Integer> lstDevId = new ArrayList<Integer>(subCards.size());
        for (SubCard subCard : subCards) {
            lstDevId.add(subCard.getDevID());
        }

        // The HashSet drops repeated IDs: subcards on devices 3, 3 and 9 send the two IDs 3 and 9,
        // in hash order.
        HashSet<Integer> tempDeleteSame = new HashSet<Integer>(lstDevId);
        lstDevId.clear();
        lstDevId.addAll(tempDeleteSame);

        String cmdDesc = "SubSlotNameInfo";

        (new SendMessageToFault()).sendMessageToFault(cmdDesc, lstDevId);
    }
}
