/*
 * Handles a request to delete public static routes. decode turns the request's route list into
 * SrRoute objects and adjusts some non-IPv4 prefixes. It records every route as a delete in the
 * transaction context's SrRoute change record and also stores each route on the translation
 * context. encode reads that change record back, translates the routes into the response and
 * derives the response result from the context's operation result. The nested composite service
 * splits the recorded changes per device, so each device gets its own NestingContext carrying that
 * device's share of the changes.
 */
package com.huawei.vmf.adapter.route.task.delete;

import com.huawei.baize.web.base.ipaddress.AddressCheckUtils;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnPublicStaticRoute;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnCreatePublicStaticRouteReq;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnCreatePublicStaticRouteRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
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
import com.huawei.vmf.adapter.route.dao.RouteDao;
import com.huawei.vmf.adapter.route.translation.asn.common.QAsnPublicStaticRouteTranslator;
import com.huawei.vmf.common.util.JsonUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class DeleteStaticrtTask extends AbstractConfigQTask<QAsnCreatePublicStaticRouteReq, QAsnCreatePublicStaticRouteRsp> {

    private static final Logger LOGGER = LoggerFactory.getLogger(DeleteStaticrtTask.class);

    /**
     * A single translator instance per task, used by decode to build SrRoute objects from the
     * request and by encode to turn them back into response entries.
     */
    private final QAsnPublicStaticRouteTranslator translator = new QAsnPublicStaticRouteTranslator();

    /**
     * Registers the nested composite service for SrRoute, so the route changes of this delete task
     * are grouped per device by composeNestingContextDefault.
     */
    public DeleteStaticrtTask() {
        super(EOperationType.DELETE);
        this.addMoCompositeService(SrRoute.class, new SrRouteCompositeService());
    }

    @Override
    protected void decode(QAsnCreatePublicStaticRouteReq req, Task task,
                          IAsnTranslationContext asnTranslatorContext) throws VMFException {
        LOGGER.warn("entry delete static routing CreatePublicStaticRouteReq decode.");
        LOGGER.info("CreatePublicStaticRouteReq is : {}", req);

        // A null or empty route list returns at once; no SrRoute change record is added to the
        // transaction context and nothing is stored on the translation context.
        if(CollectionUtils.isEmpty(req.staticRouteList)){
            return;
        }

        Context ctx = asnTranslatorContext.getTransactionContext();
        try {
            Collection<SrRoute> srRoutes = translator.decode(req.staticRouteList,asnTranslatorContext);
            //ipv6非规范化格式处理
            for(SrRoute srRoute : srRoutes) {
            	// A null prefix, or one that passes the IPv4 check, keeps its value; only the
            	// remaining prefixes are looked up in the database.
            	if (srRoute.getPrefix() == null || AddressCheckUtils.checkIpv4(srRoute.getPrefix())) {
            		continue;
            	}
            	// Each route is looked up on its own through a single-element list. If the prefix
            	// as given matches a stored route it is kept; only when the query finds nothing is
            	// it replaced by the value Utility.getNonstandardIPv46Addr returns for it.
            	List<SrRoute> queryDbLst = new ArrayList<>();
            	queryDbLst.add(srRoute);
            	Collection<SrRoute> srRouteDb = RouteDao.queryStaticRoutesByPrefix(queryDbLst, false);
            	if(CollectionUtils.isEmpty(srRouteDb)) {
            		srRoute.setPrefix(Utility.getNonstandardIPv46Addr(srRoute.getPrefix()));
            	}
            }
            // The deletes go into the transaction context's SrRoute change record, which encode
            // later reads back with getAllChanges.
            IMOChangeRecord<SrRoute> recorder = ctx.addChangeRecord(SrRoute.class);
            recorder.addDelete(srRoutes);
            LOGGER.info("SrRoutes is : {}",JsonUtil.toJson(srRoutes));

            // Each decoded route is added as a separate property under the SrRoute class name, one
            // addProperty call per route.
            for(Object srRoute : srRoutes){
                asnTranslatorContext.addProperty(SrRoute.class.getName(),srRoute);
            }
        } catch (VMFException e) {
            LOGGER.error("DeleteStaticrtTask decode failed.", e);
            throw new VMFException(e.getErrorCode(), e.getErrorMessage(), e.getCause());
        }
    }

    @Override
    protected void encode(QAsnCreatePublicStaticRouteRsp rsp,
                          IAsnTranslationContext iAsnTranslationContext) throws VMFException {
        LOGGER.warn("entry delete static routing CreatePublicStaticRouteReq encode.");

        Context ctx = iAsnTranslationContext.getTransactionContext();
        // The routes come from the change record that decode filled with deletes. They are both
        // the source of the response entries and the input to the result calculation.
        Set<SrRoute> srRoutes = ctx.getChangeRecord(SrRoute.class).getAllChanges();
        LOGGER.info("SrRoutes is : {}",JsonUtil.toJson(srRoutes));
        try {
            Collection<QAsnPublicStaticRoute> qAsnStaticRoutes =
                    translator.encode(srRoutes,iAsnTranslationContext);

            // rsp.result is computed from these routes together with the context's operation
            // result. The translated routes are then appended to the response's existing list.
            OperResult operResult = ctx.getOperResult();
            rsp.result = AsnTranslatorUtil.getMosQAsnErrInfoReturn(srRoutes, operResult);
            rsp.staticRouteList.addAll(qAsnStaticRoutes);
            LOGGER.info("QAsnCreatePublicStaticRouteRsp is {} : ",JsonUtil.toJson(rsp));
        } catch (VMFException e) {
            LOGGER.error("DeleteStaticrtTask encode failed.", e);
            throw new VMFException(e.getErrorCode(), e.getErrorMessage(), e.getCause());
        }
    }

    /**
     * This task takes no best-effort value from the request; null is returned.
     */
    @Override
    protected Integer getAsnBestEffort(
            QAsnCreatePublicStaticRouteReq qAsnCreatePublicStaticRouteReq) {
        return null;
    }

    /**
     * An empty byte array is returned as the task flag, without reading the request.
     */
    @Override
    protected byte[] getAsnTaskFlag(
            QAsnCreatePublicStaticRouteReq qAsnCreatePublicStaticRouteReq) {
        return new byte[0];
    }

    /**
     * Composite service for SrRoute deletes. It supplies a DefaultMOService built with false and
     * overrides how changes are split into per-device nesting contexts.
     */
    private static class SrRouteCompositeService extends DefaultCompositeService<SrRoute> {
        public SrRouteCompositeService() {
            super(SrRoute.class);
        }

        /**
         * A new DefaultMOService is created on every call.
         */
        protected IMOService getMoService() {
            return new DefaultMOService(false);
        }

        /**
         * Builds one NestingContext per device from the MOs this context has not handled yet,
         * copying each MO's change entries from the total context into its device's context.
         */
        @SuppressWarnings("unchecked")
        protected <T extends VmfMO> List<NestingContext> composeNestingContextDefault(
                List<T> mos, EOperationType operType, Context context) {
            LOGGER.warn("CreatePublicStaticRoute composeNestingContextDefault start.");

            // Only MOs not yet handled in this context are grouped; if none remain, an empty
            // immutable list is returned.
            List<T> unhandleMos =  getUnHandleMos(mos, context);
            if(CollectionUtils.isEmpty(unhandleMos)){
                return Collections.emptyList();
            }

            // devid2Context keeps one NestingContext per device ID, while nestingContexts keeps
            // them in first-seen order. MOs on devices 1, 2, 1 give two contexts, and the third MO
            // reuses the one made for device 1.
            Map<Integer, NestingContext> devid2Context = new HashMap<Integer, NestingContext>();
            List<NestingContext> nestingContexts = new ArrayList<NestingContext>(unhandleMos.size());
            NestingContext nestingContext;
            for(T unhandleMo : unhandleMos) {
                nestingContext = devid2Context.get(unhandleMo.getDevID());
                if (null == nestingContext) {
                    // A new context is set up only for the first MO of a device. Its config-dev
                    // flag, total context, MO class and feature-to-class entry are all taken from
                    // that first MO.
                    nestingContext = new NestingContext(unhandleMo.getDevID(), true);
                    nestingContext.setConfigDev(isConfigDev(unhandleMo, operType, context));
                    nestingContext.setTotalContext(context);
                    Class<T> moClazz = (Class<T>)unhandleMo.getClass();
                    nestingContext.setMoClass(moClazz);
                    nestingContext.addFeatureMoType(unhandleMo.getFeatureName(), moClazz);

                    devid2Context.put(unhandleMo.getDevID(), nestingContext);
                    nestingContexts.add(nestingContext);
                }

                // For every MO, its entry in the total context's change record is copied into the
                // per-device change record.
                Class<T> moClazz = (Class<T>) unhandleMo.getClass();
                Context totalContext = nestingContext.getTotalContext();

                IMOChangeRecord<T> totalDevChangeRecord = totalContext.getChangeRecord(moClazz);
                IMOChangeRecord<T> newDevChangeRecord = nestingContext.addChangeRecord(moClazz);
                addMoChangeRecord(unhandleMo, newDevChangeRecord, totalDevChangeRecord);

                // The DB change is copied only when the total context has a DB change record and
                // that record marks this MO as changed. Otherwise the per-device context gets no
                // DB change record for it.
                IMOChangeRecord<T> totalDbChangeRecord = totalContext.getDBChangeRecord(moClazz);
                if ((null != totalDbChangeRecord) && (totalDbChangeRecord.isChanged(unhandleMo))) {
                    IMOChangeRecord<T> newDbChangeRecord = nestingContext.addDBChangeRecord(moClazz);
                    addMoChangeRecord(unhandleMo, newDbChangeRecord, totalDbChangeRecord);
                }
            }

            LOGGER.warn("CreatePublicStaticRoute nestingContexts size is {}",nestingContexts.size());
            return nestingContexts;
        }

        //将mo在旧变更记录中的变更信息复制到新变更记录中
        private  <T> void addMoChangeRecord(T mo, IMOChangeRecord<T> newChangeRecord, IMOChangeRecord<T> oldChangeRecord){
            // Checks created, then deleted, then modified, so only the first matching kind is
            // copied. For a modify, each changed property item is added separately. An MO with
            // none of these kinds is only logged.
            if(oldChangeRecord.isCreated(mo)){
                newChangeRecord.addCreate(mo);
            } else if (oldChangeRecord.isDeleted(mo)){
                newChangeRecord.addDelete(mo);
            } else if (oldChangeRecord.isModified(mo)){
                Collection<PropertyChangeItem> modifyPropertyItems = oldChangeRecord.getModifyPropertyItems(mo);
                for(PropertyChangeItem modifyPropertyItem : modifyPropertyItems){
                    newChangeRecord.addModify(mo,modifyPropertyItem);
                }
            } else {
                getLogger().warn("mo has not set operType to MOChangeRecord. mo=" + mo);
            }
        }
    }
}
