/*
 * Reacts to device deletions: for each deleted DevSysInfo it lets a subclass record follow-up
 * changes through prepareDeletion into a separate Context, then merges every class that context
 * recorded in one call. The DAO and the resource locker are both obtained for that new context,
 * not the incoming one, and the locker is confirmed only after merge returns normally.
 */
package com.huawei.vmf.adapter.framework.notify;

import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.res.ResLockerExecutorFactory;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.common.res.IResLockerExecutor;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.springframework.util.CollectionUtils;

public abstract class AbstractDevDeleteChangeListener extends AbstractMOChangeListener {

    private static final Collection<Class<? extends MO>> MOTYPES = Arrays
            .asList(new Class[]{ DevSysInfo.class });

    @Override
    public void handleChanges(Context context) throws VMFException {
        Set<DevSysInfo> deletes = context.getChangeRecord(DevSysInfo.class).getDeletes();
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
        for (DevSysInfo devSysInfo : deletes) {
            prepareDeletion(ctx, devSysInfo.getDevID());
        }
        // If no device was deleted, or prepareDeletion recorded nothing, the map is empty and no
        // lock or merge happens.
        Map<Class<?>, IMOChangeRecord<?>> changes = ctx.getAllChanges();
        if (!CollectionUtils.isEmpty(changes)) {
            IResLockerExecutor resLockerExecutor = new ResLockerExecutorFactory()
                    .getResLockerExecutor(ctx);
            // The classes passed to merge are the map's keys, in the map's iteration order.
            dao.merge(true, changes.keySet().toArray(new Class[changes.size()]));
            if (null != resLockerExecutor) {
                resLockerExecutor.confirm();
            }
        }

    }

    /**
     * preparing deletion
     *
     * @param ctx context
     * @param devID devid
     */
    protected abstract void prepareDeletion(Context ctx, int devID);

    @Override
    public Collection<Class<? extends MO>> getTrackMoType() {
        return MOTYPES;
    }
}
