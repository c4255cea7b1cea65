/*
 * Watches BundleMember and BundleIf changes and reports them through a new
 * QAsnCposTrunkMemberRptNotify on each call. This runs both for normal transaction changes and
 * after an NE upload. While Utils.checkIsV5ToV8Rollback reports true for the context, handling is
 * skipped and only a warning is logged.
 */
package com.huawei.vmf.adapter.ifm.listener.notify;

import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.AbstractMOChangeListener;
import com.huawei.vmf.adapter.framework.syncdata.INEUploadHandler;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.ifm.model.BundleIf;
import com.huawei.vmf.adapter.fservice.ifm.model.BundleMember;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.sync.model.DataSyncSNNode;
import com.huawei.vmf.adapter.ifm.common.Utils;

import java.util.ArrayList;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 捆绑接口及捆绑成员变化时，发送X2K变化信息通知.
 */
public class BundleIfChangeListener extends AbstractMOChangeListener
                                    implements INEUploadHandler
{

    private static final Logger LOGGER = LoggerFactory
            .getLogger(BundleIfChangeListener.class);

    /**
     * The static block fills this list when the class is initialized, before any instance creates
     * changeRecordPreProcess, so that field is given both classes.
     */
    private final static Collection<Class<? extends VmfMO>> MO_TYPES = new ArrayList<>();

    private final IChangeRecordPreProcess changeRecordPreProcess = new ChangeRecordPreProcess(
            MO_TYPES);

    static
    {
        // 捆绑接口成员
        MO_TYPES.add(BundleMember.class);
        MO_TYPES.add(BundleIf.class);
    }

    @Override
    public Collection<Class<? extends MO>> getTrackMoType()
    {
        // Returns a copy, so callers cannot change MO_TYPES.
        return new ArrayList<Class<? extends MO>>(MO_TYPES);
    }

    @Override
    public void handleChanges(Context context) throws VMFException
    {
        LOGGER.info("start BundleIfChangeListener.");
        if (Utils.checkIsV5ToV8Rollback(context))
        {
            LOGGER.warn("V5ToV8Rollback is in progress,"
                + " thus MO changes will be depressed");
            return;
        }
        
        // Each call builds a fresh notifier, so no report state carries over between transactions.
        QAsnCposTrunkMemberRptNotify notify = new QAsnCposTrunkMemberRptNotify();
        notify.handleChanges(context);
    }

    /**
     * 当NE上报时，处理
     * 
     * @param dataSyncSNNode 数据同步上下文参数
     * @param context 事务上下文
     *            
     */
    @Override
    public void neUploadNotify(DataSyncSNNode dataSyncSNNode, Context context)
    {
        LOGGER.info("enter InterfaceChangeListener neUploadNotify.");
        // Applies the same pre-processing as the normal path before handling. A VMFException from
        // handleChanges is logged at info level and not rethrown.
        prepareChangeRecord(context);
        try
        {
            handleChanges(context);
        }
        catch (VMFException e)
        {
            LOGGER.info("InterfaceChangeListener neUploadNotify handleChanges error.");
        }
    }

    @Override
    public void prepareChangeRecord(Context context)
    {
        // The local pre-processing runs before the base class prepares the change record.
        changeRecordPreProcess.preProcessChangeRecorde(context);
        super.prepareChangeRecord(context);
    }

}
