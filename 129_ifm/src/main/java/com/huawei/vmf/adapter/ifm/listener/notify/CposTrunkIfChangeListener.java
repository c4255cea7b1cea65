/*
 * Listens for changes to CPOS trunk interfaces and their members and forwards them as a member
 * report through QAsnCposTrunkMemberRptNotify. Before the framework prepares its own records, a
 * ChangeRecordPreProcess over the same two types rewrites deployStatus changes and links changed
 * interfaces to their parents. An NE upload replays the same path: records are prepared first,
 * then changes are handled.
 */
package com.huawei.vmf.adapter.ifm.listener.notify;

import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.AbstractMOChangeListener;
import com.huawei.vmf.adapter.framework.syncdata.INEUploadHandler;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.ifm.model.cpostrunk.CposTrunkIf;
import com.huawei.vmf.adapter.fservice.ifm.model.cpostrunk.CposTrunkMemberIf;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.sync.model.DataSyncSNNode;
import com.huawei.vmf.adapter.ifm.common.Utils;

import java.util.ArrayList;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CposTrunkIfChangeListener extends AbstractMOChangeListener implements INEUploadHandler {

    private static final Logger LOGGER = LoggerFactory.getLogger(CposTrunkIfChangeListener.class);

    /**
     * Filled in the static block below. The pre-processor holds this same collection by reference.
     */
    private static final Collection<Class<? extends VmfMO>> MO_TYPES = new ArrayList<Class<? extends VmfMO>>();

    private final IChangeRecordPreProcess changeRecordPreProcess = new ChangeRecordPreProcess(MO_TYPES);

    static {
        MO_TYPES.add(CposTrunkMemberIf.class);
        MO_TYPES.add(CposTrunkIf.class);
    }

    /**
     * @return a copy of MO_TYPES
     */
    @Override
    public Collection<Class<? extends MO>> getTrackMoType() {
        // Returns a copy, so callers cannot alter the shared type list.
        return new ArrayList<>(MO_TYPES);
    }

    /** 
     * {@inheritDoc}
     */
    @Override
    public void handleChanges(Context context) throws VMFException {
        LOGGER.info("start CposTrunkIfChangeListener.");
        // No report is sent while Utils reports a V5ToV8 rollback.
        if (Utils.checkIsV5ToV8Rollback(context)) {
            LOGGER.warn("V5ToV8Rollback is in progress, thus MO changes will be depressed");
            return;
        }
        QAsnCposTrunkMemberRptNotify notify = new QAsnCposTrunkMemberRptNotify();
        notify.handleChanges(context);
    }

    @Override
    public void neUploadNotify(DataSyncSNNode dataSyncSNNode, Context context) {
        LOGGER.info("enter InterfaceChangeListener neUploadNotify.");
        prepareChangeRecord(context);
        try {
            handleChanges(context);
        } catch (VMFException e) {
            LOGGER.info("InterfaceChangeListener neUploadNotify handleChanges error.");
        }
    }

    @Override
    public void prepareChangeRecord(Context context) {
        // Pre-processing runs before the superclass preparation, so the framework works on the
        // rewritten records.
        changeRecordPreProcess.preProcessChangeRecorde(context);

        super.prepareChangeRecord(context);
    }
}
