/*
 * Creates public static routes. decode turns the request's route list into SrRoute objects and
 * queries stored routes by device, VR, VRF name and next hop. It then records each request route
 * as a create or a modify in the transaction context's change record. encode later reads that
 * record back, translates the routes into the response and derives the result code from the
 * context's operation result. The nested composite service splits the recorded changes into one
 * nesting context per device ID. The task's operation type starts as MODIFY and is overwritten
 * while routes are recorded.
 */
package com.huawei.vmf.adapter.route.task.create;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnPublicStaticRoute;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnCreatePublicStaticRouteReq;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnCreatePublicStaticRouteRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.IpAddressUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.route.model.staticroute.SrRoute;
import com.huawei.vmf.adapter.route.common.Utility;
import com.huawei.vmf.adapter.route.translation.asn.common.QAsnPublicStaticRouteTranslator;
import com.huawei.vmf.common.util.JsonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 功能描述 创建静态路由
 *
 */
public class CreateStaticrtTask
        extends AbstractConfigQTask<QAsnCreatePublicStaticRouteReq, QAsnCreatePublicStaticRouteRsp> {
    private static final Logger LOGGER = LoggerFactory.getLogger(CreateStaticrtTask.class);
    /**
     * One translator per task instance, used in both directions: decode turns request routes into
     * SrRoute objects and encode turns recorded routes back into response routes.
     */
    private final QAsnPublicStaticRouteTranslator translator = new QAsnPublicStaticRouteTranslator();

    /**
     * 功能描述 Constructor
     */
    public CreateStaticrtTask() {
        super(EOperationType.MODIFY);
        // Ties SrRoute changes to the ResultCompositeService defined below, which groups them per
        // device.
        addMoCompositeService(SrRoute.class, new CreateStaticrtTask.ResultCompositeService(SrRoute.class));
    }

    /**
     * 功能描述 编码返回结果消息
     *
     * @param rsp asn response message
     * @param iAsnTranslationContext 上下文
     */
    @Override
    protected void encode(QAsnCreatePublicStaticRouteRsp rsp, IAsnTranslationContext iAsnTranslationContext) 
            throws VMFException {
        LOGGER.warn("entry create static routing CreatePublicStaticRouteReq encode.");
        final Context ctx = iAsnTranslationContext.getTransactionContext();
        // Reads back every SrRoute change that decode recorded, whether it was recorded as a
        // create or a modify.
        final Set<SrRoute> srRoutes = ctx.getChangeRecord(SrRoute.class).getAllChanges();
        LOGGER.info("SrRoutes is : {}", JsonUtil.toJson(srRoutes));
        
        try {
            final Collection<QAsnPublicStaticRoute> qAsnStaticRoutes = 
               translator.encode(srRoutes, iAsnTranslationContext);
            final OperResult operResult = ctx.getOperResult();
            LOGGER.info("OperResult is : {}", JsonUtil.toJson(operResult));
            // The response result is computed from the recorded routes together with the operation
            // result held in the context.
            rsp.result = AsnTranslatorUtil.getMosQAsnErrInfoReturn(srRoutes, operResult);
            rsp.staticRouteList.addAll(qAsnStaticRoutes);
            LOGGER.info("QAsnCreatePublicStaticRouteRsp is {} : ", JsonUtil.toJson(rsp));
        } catch (VMFException e) {
            LOGGER.error("CreateStaticrtTask encode failed.", e);
            // The rethrown exception carries e's error code, message and cause, but not e itself.
            throw new VMFException(e.getErrorCode(),
                e.getErrorMessage(), e.getCause());
        }
    }

    /**
     * 功能描述 解码请求消息
     *
     * @param req asn request message
     * @param task asn task request message
     */
    @Override
    protected void decode(QAsnCreatePublicStaticRouteReq req, Task task, 
        IAsnTranslationContext asnTranslatorContext) throws VMFException {
        
        LOGGER.warn("entry create static routing CreatePublicStaticRouteReq decode.");
        LOGGER.info("CreatePublicStaticRouteReq is : {}", req);
        // With a null or empty route list, decode returns before any change record is added, so
        // nothing is recorded for this request.
        if (CollectionUtils.isEmpty(req.staticRouteList)) {
            return;
        }
        final Context ctx = asnTranslatorContext.getTransactionContext();
        
        try {
            final Collection<SrRoute> srRoutes = translator.decode(req.staticRouteList, asnTranslatorContext);
            // The change record is created before the database query, so it exists even if the
            // query fails.
            final IMOChangeRecord<SrRoute> recorder = ctx.addChangeRecord(SrRoute.class);
            LOGGER.info("SrRoutes is : {}", JsonUtil.toJson(srRoutes));
            // The stored routes are looked up by matching these four field values taken from the
            // request routes.
            final String[] fieldNames = {"devID", "vrID", "vrfName", "nexthop"};
            Collection<SrRoute> srRoutesDb = null;
            //从db查询静态路由表中已有路由，进行匹配，判断请求路由，DB中是否存在，赋值对应的操作类型
            try {
                // A failed query is only logged. srRoutesDb then stays null, and
                // handleStaticByOperType records every request route as a create.
                srRoutesDb = DaoFactory.getInstance()
                    .getDefaultDao(DaoFactory.VMF_DB, null)
                    .queryByFields(SrRoute.class, fieldNames, srRoutes, false);
            } catch (VMFException e) {
                getLogger().error("RouteDao query StaticRoute failed!", e);
            }
            handleStaticByOperType(srRoutesDb, srRoutes, recorder,asnTranslatorContext);
        } catch (VMFException e) {
            LOGGER.error("CreateStaticrtTask decode failed.", e);
            throw new VMFException(e.getErrorCode(), e.getErrorMessage(), e.getCause());
        }
    }

    /**
     * 功能描述 根据DB中是否存在该静态路由，构造变更对象
     *
     * @param srRoutesDb db中已有的所有路由
     * @param srRoutes 所有需要变更的路由
     * @param recorder 操作记录信息
     * @param asnTranslatorContext asn转换上下文
     */

    public void handleStaticByOperType(Collection<SrRoute> srRoutesDb, Collection<SrRoute> srRoutes,
        IMOChangeRecord<SrRoute> recorder, IAsnTranslationContext asnTranslatorContext) {

        // Despite its name, the flag is true when the query returned nothing (null or empty). In
        // that case every request route is recorded as a create.
        boolean ifExistsDb = CollectionUtils.isEmpty(srRoutesDb);
        if (ifExistsDb) {
            for (SrRoute srRoute : srRoutes) {
                // The operation type is set on each iteration, so it ends as CREATE whenever at
                // least one route is present.
                super.setOperType(EOperationType.CREATE);
                recorder.addCreate(srRoute);
                asnTranslatorContext.addProperty(SrRoute.class.getName(),srRoute);
            }
        } else {
            for (SrRoute mo : srRoutes) {
                // Builds a comparable address string from the route's prefix and mask length. The
                // IPv6 helper is used when the prefix is not IPv4; otherwise the mask length is
                // first converted to dotted form.
                String input = (!Utility.isIpv4(mo.getPrefix()))
                        ? IpAddressUtil.getIPv6NetAddress(mo.getPrefix(), mo.getMaskLength().intValue())
                        : IpAddressUtil
                        .getNetAddress(mo.getPrefix(), IpAddressUtil.intMask2DotMask(mo.getMaskLength().intValue()));
                // DB routes are compared against this request route until one with the same
                // network address is found. The request route is recorded once.
                String matched = null;
                // Only the derived address strings are compared here. The next hop and other
                // fields take part only through the database query above.
                for (SrRoute srRoute : srRoutesDb) {
                    String store = (!Utility.isIpv4(srRoute.getPrefix()))
                            ? IpAddressUtil.getIPv6NetAddress(srRoute.getPrefix(), srRoute.getMaskLength().intValue())
                            : IpAddressUtil.getNetAddress(srRoute.getPrefix(),
                            IpAddressUtil.intMask2DotMask(srRoute.getMaskLength().intValue()));
                    // The first stored route with an equal address wins. If none matches, matched
                    // stays null and the route becomes a create.
                    if (Objects.equals(input, store)) {
                        matched = store;
                        break;
                    }
                }
                // The recorded object is the request route, carrying its new values.
                setRecorderByOperTye(recorder, input, mo, matched, asnTranslatorContext);
            }
        }
    }

    /**
     * A request route whose network address equals a DB route's is recorded as a modify of the listed
     * fields. Any other request route is recorded as a create. The task's operation type ends up as
     * whichever branch ran last.
     */
    private void setRecorderByOperTye(IMOChangeRecord<SrRoute> recorder, String input, SrRoute
            srRoute, String store, IAsnTranslationContext asnTranslatorContext) {

        // store is the matched stored address, or null when no stored route matched.
        if (Objects.equals(input, store)) {
            super.setOperType(EOperationType.MODIFY);
            // These are the fields recorded as modified. vrID, which the database query used, is
            // not among them.
            Collection<String> fieldNames = Arrays.asList("devID", "vrfName", "afType", "prefix", "maskLength",
                    "nexthop", "label", "preference", "description", "topologyName", "ifName",
                    "destVrfName", "isStaticVpnPeer");
            recorder.addModify(srRoute, fieldNames);
        } else {
            super.setOperType(EOperationType.CREATE);
            recorder.addCreate(srRoute);
        }
        // In both branches the request route is also added to the translation context under the
        // SrRoute class name, as on the create-only path.
        asnTranslatorContext.addProperty(SrRoute.class.getName(),srRoute);
    }

    /**
     * 功能描述 MO复合Service
     */
    private static class ResultCompositeService extends DefaultCompositeService<SrRoute> {

        /**
         * 功能描述 Constructor
         *
         * @param moClazz 静态路由mo类名
         */
        public ResultCompositeService(Class<SrRoute> moClazz) {
            super(moClazz);
        }

        @Override
        protected IMOService getMoService() {
            return new DefaultMOService(false);
        }

        /**
         * No conflict check runs for modified routes.
         */
        @Override
        protected void checkModifyMoConflict(List<SrRoute> mos, Context context) {
            /* Nothing to do*/
        }

        @Override
        protected <T extends VmfMO> List<NestingContext> composeNestingContextDefault(List<T> mos,
            EOperationType operType, Context context) {
            LOGGER.warn("CreatePublicStaticRoute composeNestingContextDefault start.");
            // Only the routes the base class reports as not yet handled are grouped. If there are
            // none, an empty list is returned.
            List<T> unhandleMos = getUnHandleMos(mos, context);
            if (CollectionUtils.isEmpty(unhandleMos)) {
                return Collections.emptyList();
            }

            Class<T> moClazz;
            // Maps each device ID to its one nesting context. The list keeps the contexts in the
            // order their devices first appear.
            Map<Integer, NestingContext> devid2Context = new HashMap<>();
            NestingContext nestingContext;
            List<NestingContext> nestingContexts = new ArrayList<>(unhandleMos.size());

            // 将变更的MO按照devID对命令进行分组
            for (T unhandleMo : unhandleMos) {
                nestingContext = devid2Context.get(unhandleMo.getDevID());
                if (null == nestingContext) {
                    // A context is built only the first time a device ID is seen, so its
                    // config-device flag, MO class and feature come from that device's first
                    // route. Example: routes on devices 1, 2, 1 yield two contexts, and device 1's
                    // context holds the first and third routes.
                    nestingContext = new NestingContext(unhandleMo.getDevID(), true);
                    nestingContext.setConfigDev(isConfigDev(unhandleMo, operType, context));
                    nestingContext.setTotalContext(context);
                    moClazz = (Class<T>) unhandleMo.getClass();
                    nestingContext.setMoClass(moClazz);
                    nestingContext.addFeatureMoType(unhandleMo.getFeatureName(), moClazz);
                    devid2Context.put(unhandleMo.getDevID(), nestingContext);
                    nestingContexts.add(nestingContext);
                }

                // 将该MO的所有变更都加入待变更队列中
                moClazz = (Class<T>) unhandleMo.getClass();
                Context totalContext = nestingContext.getTotalContext();
                IMOChangeRecord<T> totalDevChangeRecord = totalContext.getChangeRecord(moClazz);
                IMOChangeRecord<T> newDevChangeRecord = nestingContext.addChangeRecord(moClazz);
                // The route's entry in the whole transaction's change record is copied into this
                // device's own record.
                addMoChangeRecord(unhandleMo, newDevChangeRecord, totalDevChangeRecord);
                IMOChangeRecord<T> totalDbChangeRecord = totalContext.getDBChangeRecord(moClazz);
                // The database change record is optional. It is copied only when it exists and
                // lists this route as changed.
                if (null != totalDbChangeRecord && totalDbChangeRecord.isChanged(unhandleMo)) {
                    IMOChangeRecord<T> newDbChangeRecord = nestingContext.addDBChangeRecord(moClazz);
                    addMoChangeRecord(unhandleMo, newDbChangeRecord, totalDbChangeRecord);
                }
            }
            LOGGER.warn("CreatePublicStaticRoute nestingContexts size is {}", nestingContexts.size());
            return nestingContexts;
        }

        private <T> void addMoChangeRecord(T mo,
            IMOChangeRecord<T> newChangeRecord, IMOChangeRecord<T> oldChangeRecord) {
            // The first matching state is copied: created, then deleted, then modified. For a
            // modify, each property change item is added one by one.
            if (oldChangeRecord.isCreated(mo)) {
                newChangeRecord.addCreate(mo);
            } else if (oldChangeRecord.isDeleted(mo)) {
                newChangeRecord.addDelete(mo);
            } else if (oldChangeRecord.isModified(mo)) {
                Collection<PropertyChangeItem> modifyPropertyItems = oldChangeRecord.getModifyPropertyItems(mo);
                for (PropertyChangeItem modifyPropertyItem : modifyPropertyItems) {
                    newChangeRecord.addModify(mo, modifyPropertyItem);
                }
            } else {
                // A route found in none of the three states is logged and not copied.
                getLogger().warn("mo has not set operType to MOChangeRecord. mo=" + mo);
            }
        }
    }

    /**
     * 功能描述 获取执行任务过程中是否使用Best Effort模式, 业务继承后可对此接口重写<br>
     *
     * @param req 请求对象
     * @return 是否使用Best Effort模式
     */
    @Override
    protected Integer getAsnBestEffort(QAsnCreatePublicStaticRouteReq req) {

        // No best-effort value is given for this request.
        return null;
    }

    /**
     * 功能描述 获取执行任务过程中的业务标记, 业务继承后可对此接口重写<br>
     *
     * @param req 请求对象
     * @return 业务标记
     */
    @Override
    protected byte[] getAsnTaskFlag(QAsnCreatePublicStaticRouteReq req) {
        // Returns an empty flag array rather than null.
        return new byte[0];
    }

}
