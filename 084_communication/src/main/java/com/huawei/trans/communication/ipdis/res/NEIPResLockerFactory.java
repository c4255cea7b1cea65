/*
 * Builds an NEIPResLocker for a transaction's TEEthGne changes, or returns null when the
 * transaction holds none. Each context overload reads the merged changes from the transaction's
 * DAO only to test for emptiness. compositeResLock then rereads them by MO relation and splits
 * them into a set to occupy, made of created and updated gateways, and a set to release, made of
 * the stored records of updated and deleted devices. The overloads differ only in which context
 * they pass on and in the preLock value: plain contexts derive it from a context property, nesting
 * contexts use their total context, and ConfigContext always passes true.
 */
package com.huawei.trans.communication.ipdis.res;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.DbConfigData;
import com.huawei.vmf.adapter.framework.dao.DefaultDao;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.res.IResLockerFactory;
import com.huawei.vmf.adapter.framework.transaction.ConfigContext;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TEEthGne;
import com.huawei.vmf.common.res.IResLocker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.util.CollectionUtils;

public class NEIPResLockerFactory implements IResLockerFactory {
    /**
     * Position of the device ID inside each delete key array.
     */
    private static final int DEVID_INDEX = 0;

    /**
     * Any MO type other than TEEthGne gets no locker, because only gateway changes involve NE IPs.
     */
    @Override
	public IResLocker createResLocker(Class<?> moType, Context context) throws VMFException {
        // 如果事务中的操作不分配网元IP地址，则不进行资源申请
        if (!TEEthGne.class.equals(moType)) {
            return null;
        }
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(context);
        // This merge is only an emptiness check; the sets the locker uses come from
        // getMergeDataByMoRelation in getTEEthGneSets, so the DAO is read twice.
        DbConfigData dbConfigData = ((DefaultDao) dao).getMergeData(true,
                TEEthGne.class);
        Map<Class<?>, Collection<Object>> creates = dbConfigData.getCreates();
        Map<Class<?>, Collection<Object[]>> deletes = dbConfigData.getDeletes();
        Map<Class<?>, Collection<Object>> updates = dbConfigData.getUpdates();
        // No locker is built unless at least one of creates, deletes or updates holds something.
        if (CollectionUtils.isEmpty(creates) && CollectionUtils.isEmpty(deletes)
                && CollectionUtils.isEmpty(updates)) {
            return null;
        }
        return compositeResLock(context, isPreLock(context));
    }

    @Override
	public IResLocker createResLocker(Context context) throws VMFException {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(context);
        DbConfigData dbConfigData = ((DefaultDao) dao).getMergeData(true,
                TEEthGne.class);
        Map<Class<?>, Collection<Object>> creates = dbConfigData.getCreates();
        Map<Class<?>, Collection<Object[]>> deletes = dbConfigData.getDeletes();
        Map<Class<?>, Collection<Object>> updates = dbConfigData.getUpdates();
        if (CollectionUtils.isEmpty(creates) && CollectionUtils.isEmpty(deletes)
                && CollectionUtils.isEmpty(updates)) {
            return null;
        }
        return compositeResLock(context, isPreLock(context));
    }

    @Override
	public IResLocker createResLocker(NestingContext context)
            throws VMFException {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(context);
        DbConfigData dbConfigData = ((DefaultDao) dao).getMergeData(true,
                TEEthGne.class);
        Map<Class<?>, Collection<Object>> creates = dbConfigData.getCreates();
        Map<Class<?>, Collection<Object[]>> deletes = dbConfigData.getDeletes();
        Map<Class<?>, Collection<Object>> updates = dbConfigData.getUpdates();
        if (CollectionUtils.isEmpty(creates) && CollectionUtils.isEmpty(deletes)
                && CollectionUtils.isEmpty(updates)) {
            return null;
        }
        // The total context supplies both the change sets and the preLock flag, not the nested
        // context itself.
        return compositeResLock(context.getTotalContext(),
                isPreLock(context.getTotalContext()));
    }

    @Override
	public IResLocker createResLocker(ConfigContext context) {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(context);
        DbConfigData dbConfigData = ((DefaultDao) dao).getMergeData(true,
                TEEthGne.class);
        Map<Class<?>, Collection<Object>> creates = dbConfigData.getCreates();
        Map<Class<?>, Collection<Object[]>> deletes = dbConfigData.getDeletes();
        Map<Class<?>, Collection<Object>> updates = dbConfigData.getUpdates();
        if (CollectionUtils.isEmpty(creates) && CollectionUtils.isEmpty(deletes)
                && CollectionUtils.isEmpty(updates)) {
            return null;
        }
        // Unlike the other overloads, no autoAssignIpTask check is made here; preLock is always
        // true.
        return compositeResLock(context, true);
    }

    private boolean isPreLock(Context context) {
        // Any non-null value of the property, whatever it is, turns preLock off.
        return null == context.getProperty("autoAssignIpTask");
    }

    /**
     * 从dao中获取
     */
    private List<Set<TEEthGne>> getTEEthGneSets(Context context) {
        // compositeResLock depends on this order: the occupy set at index 0, then the release set
        // at index 1.
        List<Set<TEEthGne>> results = new ArrayList<Set<TEEthGne>>();
        Set<TEEthGne> creates = new LinkedHashSet<TEEthGne>();
        Set<TEEthGne> deletes = new LinkedHashSet<TEEthGne>();
        results.add(creates);
        results.add(deletes);

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(context);
        DbConfigData dbConfigData = ((DefaultDao) dao)
                .getMergeDataByMoRelation(TEEthGne.class, true);

        // toSet turns a missing or empty TEEthGne collection into an empty set, so addAll is safe
        // here.
        creates.addAll(toSet(dbConfigData.getCreates().get(TEEthGne.class)));
        Map<Class<?>, Collection<Object>> updateArrays = dbConfigData
                .getUpdates();
        if (!CollectionUtils.isEmpty(updateArrays)) {
            // An update counts as release old plus occupy new: if the gateway on device 5 is
            // updated, its new version goes into creates and the stored record for device 5 goes
            // into deletes.
            for (Object obj : updateArrays.get(TEEthGne.class)) {
                TEEthGne var = (TEEthGne) obj;
                creates.add(var);
                TEEthGne deleteCfg = getFromDB(dao, var.getDevID());
                if (null != deleteCfg) {
                    deletes.add(deleteCfg);
                }
            }
        }

        if (null == dbConfigData.getDeletes()
                || CollectionUtils.isEmpty(dbConfigData.getDeletes())) {
            // Without deletes the result carries only the created and updated gateways.
            return results;
        }

        Collection<Object[]> keyArrays = dbConfigData.getDeletes().get(
                TEEthGne.class);
        for (Object[] keyArray : keyArrays) {
            // Delete keys carry only identifiers, so the full stored record is loaded by device ID
            // before its IP can be released.
            int devID = (Integer) keyArray[DEVID_INDEX];
            TEEthGne deleteCfg = getFromDB(dao, devID);
            if (null != deleteCfg) {
                deletes.add(deleteCfg);
            }
        }
        return results;
    }

    /**
     * Null elements are dropped, and the LinkedHashSet keeps the DAO's order for the occupy
     * request.
     */
    private Set<TEEthGne> toSet(Collection<?> objects) {
        if (CollectionUtils.isEmpty(objects)) {
            return Collections.emptySet();
        }

        Set<TEEthGne> lsrIds = new LinkedHashSet<TEEthGne>();
        for (Object object : objects) {
            if (null == object) {
                continue;
            }
            lsrIds.add((TEEthGne) object);
        }
        return lsrIds;
    }

    /**
     * Returns the first stored gateway for the device, or null when the query finds none or throws
     * VMFException; either way that device is left out of the release set.
     */
    private TEEthGne getFromDB(IDao dao, int devID) {
        Collection<TEEthGne> results = new ArrayList<TEEthGne>();
        try {
            results = (Collection<TEEthGne>) dao.queryByNeID(TEEthGne.class,
                    Collections.singletonList(devID), false);
        } catch (VMFException e) {
            return null;
        }
        return CollectionUtils.isEmpty(results) ? null : results.iterator()
                .next();
    }

    private IResLocker compositeResLock(Context context, boolean preLock) {
        List<Set<TEEthGne>> list = getTEEthGneSets(context);
        return new NEIPResLocker(list.get(0), list.get(1), preLock);
    }

    @Override
	public Set<Class<?>> getTopMoTypes() {
        // A new set on each call, holding only TEEthGne.
        Set<Class<?>> topMoTypes = new HashSet<Class<?>>();
        topMoTypes.add(TEEthGne.class);
        return topMoTypes;
    }

    @Override
	public IResLocker createResLocker() throws VMFException {
        // With both sets null, unlock and rollbackLock send no request, because the private
        // helpers return early on a null set.
        return new NEIPResLocker(null, null, false);
    }
}
