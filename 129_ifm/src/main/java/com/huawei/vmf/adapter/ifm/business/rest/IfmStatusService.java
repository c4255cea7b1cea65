/*
 * Changes the administrative status of network interfaces named in a REST request and reports
 * errors for each interface. Both public entry methods check the request and query the interfaces
 * by key, and they go ahead only when the query returns at least as many rows as were requested.
 * They then record an ifAdminStatus modify for each interface in a fresh Context, run it through a
 * composite service, and build the response from what that Context holds afterwards. When the
 * result is 0 and Utils.isPtn() holds, a background task polls the devices for operational status,
 * merges any differences into the database and publishes them. executeIfmStatus must run before
 * encodeIfmRsp on the same Context, because the response reads the change record and the result
 * that the modify leaves there.
 */
package com.huawei.vmf.adapter.ifm.business.rest;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.schedule.VMFSchedulerFactory;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.ICompositeService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.ifm.common.Utils;
import com.huawei.vmf.adapter.ifm.model.rest.InterfaceReqModel;
import com.huawei.vmf.adapter.ifm.model.rest.InterfaceRspModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 修改interface的管理状态(UP/DOWN)
 * <p>
 */
public class IfmStatusService {
    private static final Logger LOGGER = LoggerFactory.getLogger(IfmStatusService.class);

    /**
     * Static, so the follow-up tasks from every request are queued on this one executor rather
     * than on a pool per call.
     */
    private static final ExecutorService EXECUTOR = VMFSchedulerFactory.createExecutorServiceWithBoundQueue(
            IfmStatusService.class, 4, 10000);

    /**
     * Pause between polling rounds of a delay task: 5000 ms, that is 5 seconds.
     */
    private static final int DELAY_TIME_IN_MILL_SECONDS = 5000;

    /**
     * The retry loop tests retryTimes <= 3, so it makes up to four attempts (retryTimes 0, 1, 2,
     * 3), each failed one followed by a 5 s sleep, about 20 s in all.
     */
    private static final int MAX_QUERY_TIMES = 3;

    /**
     * Joins devID with ifName in error text, and devID with ifPosition in the keys used to compare
     * database and device rows.
     */
    private static final String CON_OPERATOR = "_";

    /**
     * Ends every entry in an error string, so a list of names also ends with ';'.
     */
    private static final char SPLIT_OPERATOR = ';';

    /**
     * 修改interface的管理状态(UP/DOWN)
     *
     * @param interfaceReqModel Interface管理状态接口请求
     * @param rsp               响应结果
     */
    public static void modifyIfAdminStatus(InterfaceReqModel interfaceReqModel, InterfaceRspModel rsp) {
        // 请求参数为空或请求中未携带接口名称，则返回错误
        if (interfaceReqModel == null || CollectionUtils.isEmpty(interfaceReqModel.getInterfaces())) {
            LOGGER.error("[modifyIfAdminStatus] InterfaceReq is null.");
            rsp.setErrorCode(1107499878);
            rsp.setErrorInfo("InterfaceReq is null.");
            return;
        }
        //根据管理状态接口入参对应查询 修改后的接口存不存在
        Collection<Interface> ifmMo = interfaceReqModel.getInterfaces();
        Collection<Interface> lstIf;
        try {
            // The null context passed to the DAO means this lookup is a plain read, not tied to
            // any change record.
            lstIf = DaoFactory.getInstance().getDefaultVmfDao(null).queryByKey(Interface.class, ifmMo, false);
        } catch (VMFException e) {
            LOGGER.error("[modifyIfAdminStatus] query db failed, ", e);
            rsp.setErrorCode(e.getErrorCode());
            rsp.setErrorInfo(e.getErrorMessage());
            return;
        }
        // Example: a request for 3 interfaces where the query finds 2 falls through to the error
        // path below; all 3 found goes on to the modify.
        if (!CollectionUtils.isEmpty(lstIf) && lstIf.size() >= ifmMo.size()) {
            Context context = new Context();
            executeIfmStatus(context, ifmMo);
            encodeIfmRsp(context,ifmMo,rsp);
            return;
        }
        //【修改接口管理状态】 中的对应的接口存在不存在报错
        ifmMo.removeAll(lstIf);
        StringBuffer errInfo = new StringBuffer();
        errInfo.append("The interface does not exist:");
        // Example: if eth1 and eth2 are missing the text becomes "The interface does not
        // exist:eth1;eth2;".
        ifmMo.forEach(i -> errInfo.append(i.getIfName()).append(SPLIT_OPERATOR));
        LOGGER.error("[modifyIfAdminStatus] error:{}", errInfo.toString());
        // The same error code as an empty request, so callers cannot tell the two cases apart by
        // code alone.
        rsp.setErrorCode(1107499878);
        rsp.setErrorInfo(errInfo.toString());
        return;
    }

    /**
     * 修改interface的管理状态(UP/DOWN)
     *
     * @param interfaceReqList Interface管理状态接口请求
     * @param rsp               响应结果
     */
    public static void modifyIfAdminStatusbyPost(Collection<InterfaceReqModel> interfaceReqList, InterfaceRspModel rsp) {
        // 请求参数为空或请求中未携带接口名称，则返回错误
        if (interfaceReqList == null || CollectionUtils.isEmpty(interfaceReqList)) {
            LOGGER.error("[modifyIfAdminStatusbyPost] InterfaceReq is null.");
            rsp.setErrorCode(1107499878);
            rsp.setErrorInfo("InterfaceReq is null.");
            return;
        }
        // Flattens the interfaces of every request model into one new list, so a single key query
        // and a single modify cover the whole batch.
        Collection<Interface> ifmMo = interfaceReqList.stream().flatMap(T -> T.getInterfaces().stream()).collect(Collectors.toList());
        Collection<Interface> lstIf;
        try {
            lstIf = DaoFactory.getInstance().getDefaultVmfDao(null).queryByKey(Interface.class, ifmMo, false);
        } catch (VMFException e) {
            LOGGER.error("[modifyIfAdminStatusbyPost] query db failed, ", e);
            rsp.setErrorCode(e.getErrorCode());
            rsp.setErrorInfo(e.getErrorMessage());
            return;
        }
        // The same rule as the single-request path: the query must return at least as many rows as
        // there are flattened interfaces.
        if (!CollectionUtils.isEmpty(lstIf) && lstIf.size() >= ifmMo.size()) {
            Context context = new Context();
            executeIfmStatus(context, ifmMo);
            encodeIfmRsp(context,ifmMo,rsp);
            return;
        }
        // Unlike the single-request path, this removes from the list built above, so the request
        // models themselves are left unchanged.
        ifmMo.removeAll(lstIf);
        StringBuffer errInfo = new StringBuffer();
        errInfo.append("The interface does not exist:");
        ifmMo.forEach(i -> errInfo.append(i.getIfName()).append(SPLIT_OPERATOR));
        LOGGER.error("[modifyIfAdminStatusbyPost] error:{}", errInfo.toString());
        rsp.setErrorCode(1107499878);
        rsp.setErrorInfo(errInfo.toString());
        return;
    }


    /**
     * 组装Response结果
     *
     * @param context 上下文
     * @param rsp    响应对象
     */
    private static void encodeIfmRsp(Context context, Collection<Interface> ifmMos, InterfaceRspModel rsp) {
        // The operation result and the change record both come from the Context that
        // executeIfmStatus filled, so this must run after it.
        OperResult operResult = context.getOperResult();
        Set<Interface> changes = context.getChangeRecord(Interface.class).getAllChanges();
        QAsnErrInfoReturn errInfoEeturn = AsnTranslatorUtil.getMosQAsnErrInfoReturn(changes, operResult);

        // Success is written first and replaced below only if the combined result is non-zero.
        rsp.setErrorCode(0);
        StringBuffer errInfo = new StringBuffer();
        // On failure, each requested interface is looked up in the operation result; interfaces
        // whose info is null or whose code is 0 add nothing to the text.
        if (!(0 == errInfoEeturn.result)) {
            rsp.setErrorCode(errInfoEeturn.result);
            for (Interface ifmMo : ifmMos) {
                ErrorInfo errorInfo = AsnTranslatorUtil.getMoWithRefOperResult(ifmMo, context.getOperResult());
                if (null != errorInfo && 0 != errorInfo.getErrorCode() && StringUtils.isNotEmpty(errorInfo.getErrorMessage())) {
                    // A message is preferred over a bare code; example entry: "12_eth1_error
                    // message:<text>;".
                    errInfo.append(ifmMo.getDevID()).append(CON_OPERATOR).append(ifmMo.getIfName()).append("_error message:").append(errorInfo.getErrorMessage()).append(SPLIT_OPERATOR);
                } else if (null != errorInfo && 0 != errorInfo.getErrorCode()) {
                    errInfo.append(ifmMo.getDevID()).append(CON_OPERATOR).append(ifmMo.getIfName()).append("_error code:").append(errorInfo.getErrorCode()).append(SPLIT_OPERATOR);
                }
            }
        } else if (Utils.isPtn()) {
            // Passes the changed interfaces from the change record, not the raw request, as the
            // starting set for the oper-status check.
            EXECUTOR.execute(new IfmStatusService.IfmOperStatusDelayTaskConsumer(changes));
        }
        // On success, or when no interface carried an error, the error info is an empty string.
        rsp.setErrorInfo(errInfo.toString());
    }

    /**
     * 执行Interface修改
     *
     * @param context 上下文
     */
    private static void executeIfmStatus(Context context, Collection<Interface> ifmMos) {
        // Each requested interface is registered as a modify of the single property ifAdminStatus.
        IMOChangeRecord<Interface> record = context.addChangeRecord(Interface.class);
        for (Interface ifmMo : ifmMos) {
            record.addModify(ifmMo, new PropertyChangeItem("ifAdminStatus"));
        }
        // The anonymous service names the operation and reports that it conflicts with full sync.
        ICompositeService service = new DefaultCompositeService<Interface>(Interface.class) {
            @Override
            protected String getOperDescription() {
                return "IfmStatusService";
            }

            /**
             * 检测冲突。全量同步会与该操作有冲突
             */
            @Override
            protected boolean isConflictWithFullSync() {
                return true;
            }
        };
        // modify works from the change record added above and leaves its OperResult in the context
        // for encodeIfmRsp.
        service.modify(context);
    }


    /**
     * Background task that checks, after the admin change, whether devices report a new
     * operational status, retrying until the database is updated or attempts run out.
     */
    static class IfmOperStatusDelayTaskConsumer implements Runnable {
        private final Collection<Interface> ifms;

        /**
         * Starts at 0 for each task and is changed only by run, so each task counts its own
         * attempts.
         */
        private int retryTimes;

        IfmOperStatusDelayTaskConsumer(Collection<Interface> ifms) {
            this.ifms = ifms;
        }

        /**
         * An interruption is logged and the loop then goes on with its next attempt.
         */
        private void delay() {
            try {
                Thread.sleep(DELAY_TIME_IN_MILL_SECONDS);
            } catch (InterruptedException e) {
                LOGGER.error("delay exception ", e);
            }
        }

        @Override
        public void run() {
            // An attempt that returns false is followed by a sleep; the first true return ends the
            // task at once.
            while (retryTimes <= MAX_QUERY_TIMES) {
                boolean queryResult = queryIfmOperStatusChanged();
                if (queryResult) {
                    return;
                }
                delay();
                retryTimes++;
            }
            // Reached only after all four attempts returned false.
            LOGGER.warn("query interface operStatus not changed record");
        }

        /**
         * Returns true only when a difference was found, merged and published; an empty database
         * result, an empty device result, no difference, or a merge failure each return false so
         * run tries again.
         */
        private boolean queryIfmOperStatusChanged() {
            Collection<Interface> ifmsFromDB = getInterfaceFromDB(ifms);
            LOGGER.debug("IfmOperStatusDelay getInterfaceFromDB, size={}.", ifmsFromDB.size());
            if (CollectionUtils.isEmpty(ifmsFromDB)) {
                return false;
            }
            // The device query is built from the database rows rather than the task's input, so it
            // covers only interfaces that still exist there.
            Collection<Interface> ifmsFromNe = getInterfaceFromNE(ifmsFromDB);
            LOGGER.debug("IfmOperStatusDelay getInterfaceFromNE, size={}.", ifmsFromNe.size());
            if (CollectionUtils.isEmpty(ifmsFromNe)) {
                return false;
            }
            Collection<Interface> ifmStatusChanged = getOperStatusChangedInterface(ifmsFromDB, ifmsFromNe);
            LOGGER.debug("IfmOperStatusDelay getStatusChangedInterfaces, size={}.", ifmStatusChanged.size());
            if (CollectionUtils.isEmpty(ifmStatusChanged)) {
                return false;
            }
            Context context = new Context();
            IMOChangeRecord<Interface> ifRecord = context.addChangeRecord(Interface.class);
            for (Interface ifm : ifmStatusChanged) {
                // Only ifOperStatus is marked as modified, so the merge updates just that
                // attribute of each changed interface.
                ifRecord.addModify(ifm, Collections.singletonList("ifOperStatus"));
            }
            try {
                (DaoFactory.getInstance().getDefaultVmfDao(context)).merge(Interface.class, false);
                LOGGER.debug("FlexEBandwidthDelay update change to db, size={}.", ifRecord);
            } catch (VMFException e) {
                LOGGER.error("Update Interface change trap failed!", e);
                return false;
            }
            // Notification is published only after the merge succeeded, so subscribers never see a
            // change that was not stored.
            MOChangePublisher.getInstance().notifyAlarmChanges(context);
            LOGGER.info("FlexEBandwidthDelay notify mo chg.");
            return true;
        }

        private Collection<Interface> getInterfaceFromDB(Collection<Interface> ifmCond) {
            if (CollectionUtils.isEmpty(ifmCond)) {
                LOGGER.info("getInterface portCond is empty.");
                return Collections.emptyList();
            }
            IDao dao = (DaoFactory.getInstance().getDefaultVmfDao(null));
            Collection<Interface> ifmsFromDb = null;
            try {
                // Matches on devID, ifName and vrID; a query failure is logged and treated the
                // same as finding no rows.
                ifmsFromDb = dao.queryByFields(Interface.class, new String[]{"devID", "ifName", "vrID"}, ifmCond, false);
            } catch (VMFException e) {
                LOGGER.error("query ifm mo info error.", e);
            }
            if (CollectionUtils.isEmpty(ifmsFromDb)) {
                LOGGER.info("getInterface ifms is empty.");
                return Collections.emptyList();
            }
            return ifmsFromDb;
        }

        private Collection<Interface> getInterfaceFromNE(Collection<Interface> interfaces) {
            // Grouping by device gives one query context per devID, and each context is read back
            // by the same key after the poll.
            Map<Integer, Collection<Interface>> group = groupInterfaceByDevId(interfaces);
            IMOService pollService = new DefaultMOService();
            for (Map.Entry<Integer, Collection<Interface>> entry : group.entrySet()) {
                QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(entry.getKey());
                for (Interface inter : entry.getValue()) {
                    Interface condition = new Interface();
                    condition.setDevID(inter.getDevID());
                    condition.setIfName(inter.getIfName());
                    // Each condition carries only devID and ifName and asks for ifOperStatus and
                    // ifPosition, the two fields the comparison below needs.
                    queryContext.addQueryAttributes(FeatureName.IFM, condition, Arrays.asList("ifOperStatus", "ifPosition"));
                    pollService.addQueryJob(queryContext);
                }
            }
            Collection<Interface> targetInterfaces = new ArrayList<>(interfaces.size());
            try {
                // If the poll or a read-back throws, the error is logged and the interfaces
                // gathered so far are returned, which may be none.
                pollService.poll();
                for (Integer devId : group.keySet()) {
                    Collection<Interface> tmpIfms = pollService.getQueryContext(devId).getQueryResult(Interface.class);
                    targetInterfaces.addAll(tmpIfms);
                }
            } catch (VMFException e) {
                LOGGER.error("query Interface from NE error. ", e);
            }
            return targetInterfaces;
        }

        /**
         * 将多个接口按 devId进行分组
         *
         * @param interfaces 接口对象
         * @return 按devId分组的接口对象列表
         */
        private Map<Integer, Collection<Interface>> groupInterfaceByDevId(Collection<Interface> interfaces) {
            Map<Integer, Collection<Interface>> group = new HashMap<>();
            for (Interface inter : interfaces) {
                // A new LinkedList is created on the first interface seen for a devID; later ones
                // append, keeping input order.
                if (!group.containsKey(inter.getDevID())) {
                    group.put(inter.getDevID(), new LinkedList<>());
                }
                group.get(inter.getDevID()).add(inter);
            }
            return group;
        }

        /**
         * 比较从DB中取的接口对象与从网元查询的对象，将OperStatus不一致的记录返回
         *
         * @param dbInters DB中的接口对象
         * @param neInters 网元中的接口对象
         * @return OperStatus不一致的接口对象
         */
        private Collection<Interface> getOperStatusChangedInterface(Collection<Interface> dbInters,
                                                                    Collection<Interface> neInters) {
            // Example: device row devID 12 with ifPosition P gives key "12_P"; a device interface
            // with no database row under that key also counts as changed.
            Collection<Interface> changedInterContainer = new HashSet<>(neInters.size());
            Map<String, Interface> dbInterMap = list2map(dbInters);
            String key;
            for (Interface neInter : neInters) {
                key = neInter.getDevID() + CON_OPERATOR + neInter.getIfPosition();
                Interface dbInter = dbInterMap.get(key);
                // Objects.equals treats two null statuses as equal, so such a pair is not
                // reported.
                if (dbInter == null || !Objects.equals(dbInter.getIfOperStatus(), neInter.getIfOperStatus())) {
                    changedInterContainer.add(neInter);
                }
            }
            return changedInterContainer;
        }

        /**
         * If two rows share devID and ifPosition, the later one replaces the earlier in the map.
         */
        private Map<String, Interface> list2map(Collection<Interface> interfaces) {
            Map<String, Interface> container = new HashMap<>(interfaces.size());
            for (Interface inter : interfaces) {
                container.put(inter.getDevID() + CON_OPERATOR + inter.getIfPosition(), inter);
            }
            return container;
        }
    }
}
