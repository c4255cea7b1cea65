/*
 * Watches DevSysInfo objects and sends a single CharacterSet message through SendMessageToFault
 * when at least one of them has a changed charset property. Unlike the board and subcard
 * listeners, no device IDs go with the message.
 */
package com.huawei.vmf.adapter.alarm.notify;

import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.AbstractMOChangeListener;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class CharsetChangeListener extends AbstractMOChangeListener {
    private static final Logger logger = LoggerFactory.getLogger(CharsetChangeListener.class);
    public static final int DSM_TRAP_REOCESS_CMDCODE = 2270;

    private static final List<Class<? extends MO>> MOTYPES = Arrays.asList(DevSysInfo.class);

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
        // Only objects whose charset property changed are returned, so other DevSysInfo edits
        // leave this empty and send nothing.
        Collection<DevSysInfo> devices =
                context.getChangeRecord(DevSysInfo.class).getPropertyChangedMO(new String[] {"charset"});

        // CollectionUtils.isEmpty is true for null as well as for an empty collection.
        if (CollectionUtils.isEmpty(devices)) {
            return;
        }

        logger.info("need notify fault to refresh charset!");

        String cmdDesc = "CharacterSet";

        (new SendMessageToFault()).sendMessageToFault(cmdDesc);
    }


}
