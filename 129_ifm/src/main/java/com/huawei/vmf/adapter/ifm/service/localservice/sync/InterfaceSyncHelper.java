package com.huawei.vmf.adapter.ifm.service.localservice.sync;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Sync Ifm Helper. The check the status and refresh if needed.
 */
public final class InterfaceSyncHelper {
    /**
     * LOGGER.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(InterfaceSyncHelper.class);

    /**
     * a blocking queue that will limit at most 1000 task waiting for execution,
     * before the the following executed ,the rejectedPolicy is used.
     */
    private static final BlockingQueue<Runnable> BLOCKING_QUEUE = new LinkedBlockingQueue<>(1000);

    /**
     * Executor for the asyn synchronization method.
     */
    private static final Executor EXECUTOR = new ThreadPoolExecutor(1, 1, 300L, TimeUnit.SECONDS, BLOCKING_QUEUE);

    /**
     * the max retry time , we will check 3 times for the operstatus, once no operstatus is found down, the
     * refresh would end.
     */
    private static final int MAX_RETRY_TIMES = 3;

    /**
     * 10s.
     */
    private static final int TEN_SECONDS = 10_000;

    /**
     * Constructor.
     */
    private InterfaceSyncHelper() {

    }

    /**
     * Execute the check the status and refresh if needed asynchronously.
     * 
     * @param ifms The interface changed.
     */
    public static void delayRefreshStatus(Collection<Interface> ifms) {
        // The check is a no-op when no input interface is down, so no task gets queued.
        if (CollectionUtils.isEmpty(ifms) || !hasOperStatusDown(ifms)) {
            return;
        }
        // The single worker thread with a 1000-slot queue runs refreshes one after another; once
        // the queue is full, execute throws the default rejection exception in the caller.
        EXECUTOR.execute(() -> {
            // The device ID is taken from the first interface only, so all interfaces in one call
            // are assumed to belong to the same device.
            Integer devID = ifms.iterator().next().getDevID();
            Thread.currentThread().setName("delay-refresh-status-" + devID);
            int retryTime = 1;
            try {
                // Up to 3 rounds, each 10 s apart, so a refresh can keep the worker busy for about
                // 30 s.
                while (retryTime <= MAX_RETRY_TIMES) {
                    Thread.sleep(TEN_SECONDS);
                    LOGGER.info("current retryTime is {}", retryTime);
                    Collection<Interface> dbIfms = queryIfms(ifms);
                    LOGGER.info("dbIfms is {}", dbIfms);
                    // Statuses are reread from the database each round, so only interfaces still
                    // down are polled again.
                    List<Interface> toBeProcIfms = dbIfms.stream()
                        .filter(ifm -> Interface.IF_OPER_STATUS_ENUM.DOWN.equals(ifm.getIfOperStatus()))
                        .collect(Collectors.toList());
                    if (CollectionUtils.isEmpty(toBeProcIfms)) {
                        LOGGER.info("all interface operstatus is up, devID is {}", devID);
                        return;
                    }
                    LOGGER.info("toBeProcIfms is {}", toBeProcIfms);
                    Collection<Interface> devIfms = queryIfmByDev(toBeProcIfms, devID);
                    LOGGER.info("devIfms is {}", devIfms);
                    updateStatusChg(toBeProcIfms, devIfms);
                    // The loop stops once the device reports none of the remaining interfaces as
                    // down.
                    if (!hasOperStatusDown(toBeProcIfms)) {
                        break;
                    }
                    retryTime++;
                }
            }
            catch (InterruptedException e) {
                LOGGER.error("");
            }
        });
    }

    /**
     * query records from Db.
     * 
     * @param ifms The {@link Interface} need to refresh
     * @return the result list.
     */
    private static Collection<Interface> queryIfms(Collection<Interface> ifms) {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        // Returns an empty list on failure, so the caller sees nothing down and stops.
        Collection<Interface> result = Collections.emptyList();
        try {
            // Matches on devID and ifName only, the same pair used as the map key in getKey.
            result = dao.queryByFields(Interface.class, new String[] {"devID", "ifName"}, ifms, false);
        }
        catch (VMFException e) {
            LOGGER.error("query ifms error", e);
        }
        return result;
    }

    /**
     * query the interface from the device.
     * 
     * @param lstIfm The {@link Interface} need to refresh
     * @param devID the device id
     * @return the devices interface data result list
     */
    private static Collection<Interface> queryIfmByDev(List<Interface> lstIfm, Integer devID) {
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(devID);
        IMOService pollService = new DefaultMOService();
        for (Interface ifm : lstIfm) {
            Interface ifmIndex = new Interface();
            ifmIndex.setDevID(ifm.getDevID());
            ifmIndex.setVrID(ifm.getVrID());
            ifmIndex.setIfName(ifm.getIfName());
            // All indexes go into one context, so the device is polled once per round.
            queryContext.addQueryAttributes(FeatureName.IFM, ifmIndex, null);
        }
        pollService.addQueryJob(queryContext);
        try {
            pollService.poll();
        }
        catch (VMFException e) {
            LOGGER.error("queryIfmByDev error.",e);
        }
        // A failed poll is only logged, and whatever result the context holds is still read.
        Collection<Interface> devIfms = pollService.getQueryContext(devID).getQueryResult(Interface.class);
        return devIfms;
    }

    /**
     * check if the {@link Interface} has any operstatus is 'down'.
     * 
     * @param ifms The {@link Interface} to be check.
     * @return true if has, otherwise return false.
     */
    private static boolean hasOperStatusDown(Collection<Interface> ifms) {
        boolean flag = false;
        for (Interface ifm : ifms) {
            if (Interface.IF_OPER_STATUS_ENUM.DOWN.equals(ifm.getIfOperStatus())) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * update change status.
     * 
     * @param dbIfms the ifms to be add to the db and notify
     * @param devIfms new Interface obj from device.
     */
    private static void updateStatusChg(List<Interface> dbIfms, Collection<Interface> devIfms) {
        if (CollectionUtils.isEmpty(devIfms)) {
            return;
        }
        LOGGER.info("updatestatuschg start!");
        Context ctx = new Context();
        Map<String, Interface> devIfmMap = devIfms.stream()
            .collect(Collectors.toMap(item -> getKey(item), item -> item));
        IMOChangeRecord<Interface> ifmDbRecord = ctx.addDBChangeRecord(Interface.class);
        IMOChangeRecord<Interface> ifmDevRecord = ctx.addChangeRecord(Interface.class);
        for (Interface ifm : dbIfms) {
            Interface devIfm = devIfmMap.get(getKey(ifm));
            // A device entry with a null oper status throws a NullPointerException here.
            if (null != devIfm && !devIfm.getIfOperStatus().equals(ifm.getIfOperStatus())) {
                ifm.setIfOperStatus(devIfm.getIfOperStatus());
                // The change is recorded both for the database and for notification, listing only
                // ifOperStatus as modified.
                ifmDbRecord.addModify(ifm, Arrays.asList("ifOperStatus"));
                ifmDevRecord.addModify(ifm, Arrays.asList("ifOperStatus"));
            }
        }
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
        try {
            // force false.
            dao.merge(Interface.class, false);
        }
        catch (VMFException e) {
            LOGGER.error("update ifm operstatus error.",e);
        }
        // notify.
        MOChangePublisher.getInstance().notifyChanges(ctx);
    }

    /**
     * generate key for devIfmMap.
     * 
     * @param item Interface obj
     * @return String devId + ifName
     */
    private static String getKey(Interface item) {
        // Plain concatenation, e.g. devID 12 with "3/0/1" and devID 1 with "23/0/1" both give
        // "123/0/1".
        return item.getDevID() + item.getIfName();
    }
}
