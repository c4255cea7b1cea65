/*
 * Shared deploy and undeploy flow for VRF static routes. decode parses each request route's FDN
 * into an SrRoute and puts an L3vpnInstance key on the translation context. It then translates the
 * route and records a deployStatus modify in the DB change record. verifySrRoute loads those
 * routes from the database and puts the ones whose status must change into the device change
 * record as creates or deletes. encode walks the routes chosen by the subclass, sets per-route and
 * overall result codes, and appends any entries held in failedSrRouteInDecode as failures.
 */
package com.huawei.vmf.adapter.route.task.impl;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnStaticRoute;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnDeployRouteReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnDeployRouteRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.fdn.SrRouteFdnParser;
import com.huawei.vmf.adapter.fservice.route.model.staticroute.SrRoute;
import com.huawei.vmf.adapter.route.translation.asn.QAsnStaticRouteTranslator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.util.Assert;

public abstract class AbstractOperVrfStaticRouteTask extends AbstractConfigQTask<QAsnDeployRouteReq, QAsnDeployRouteRsp> {

    /**
     * Request entries held in this list are added to the response by encode, each marked as
     * failed; the list belongs to the task instance.
     */
    final Collection<QAsnStaticRoute> failedSrRouteInDecode = new ArrayList<>();
    final QAsnStaticRouteTranslator translator = new QAsnStaticRouteTranslator();

    public AbstractOperVrfStaticRouteTask(EOperationType operType) {
        super(operType);
        // Only DEPLOY and UNDEPLOY are accepted; any other type makes Spring's Assert.isTrue throw
        // IllegalArgumentException and the constructor fails.
        Assert.isTrue(EOperationType.DEPLOY.equals(operType) || EOperationType.UNDEPLOY.equals(operType), "The values are not equal");

        // The anonymous composite service takes its operation description from the subclass and
        // always reports itself as conflicting with full sync.
        addMoCompositeService(SrRoute.class, new DefaultCompositeService<SrRoute>(SrRoute.class) {
            protected String getOperDescription() {
                return AbstractOperVrfStaticRouteTask.this.getOperDescriptionImpl();
            }

            protected boolean isConflictWithFullSync() {
                return true;
            }
        });
    }

    /**
     * Builds an L3vpnInstance key from the route: ids are copied by
     * AsnTranslatorUtil.copyDevAndVrId, plus the route's VRF name.
     */
    private static L3vpnInstance getL3vpnInstKey(SrRoute srRoute) {
        L3vpnInstance l3vpnInst = new L3vpnInstance();
        AsnTranslatorUtil.copyDevAndVrId(srRoute, l3vpnInst);
        l3vpnInst.setVrfName(srRoute.getVrfName());

        return l3vpnInst;
    }

    @Override
    protected void decode(QAsnDeployRouteReq req, Task task, IAsnTranslationContext asnTranslatorContext) throws VMFException {

        Context context = asnTranslatorContext.getTransactionContext();
        // verifySrRoute later reads the modifies added in this loop through addDBChangeRecord on
        // the same context.
        IMOChangeRecord<SrRoute> srDbChangeRecord = context.addDBChangeRecord(SrRoute.class);
        SrRouteFdnParser fdnParser = new SrRouteFdnParser();
        for (Object asn : req.routeList) {
            QAsnStaticRoute srRouteInst = (QAsnStaticRoute) asn;
            // The route's key is parsed from the FDN string in the request entry. The VRF name
            // found there is written back into the request entry before the entry is translated.
            SrRoute srRoute = fdnParser.getIndexMo(StringUtil.globalString(srRouteInst.uuid.strFDN));
            srRouteInst.vrfName = StringUtil.globalByte(srRoute.getVrfName());
            verifyL3vpnInstance(srRoute, asnTranslatorContext);
            translator.decodeSrRoute(srRouteInst, srRoute, asnTranslatorContext);

            // Both branches record only deployStatus as the modified property. The value is 1 for
            // DEPLOY and 0 otherwise, which here can only mean UNDEPLOY.
            if (EOperationType.DEPLOY.equals(asnTranslatorContext.getOperType())) {
                srRoute.setDeployStatus(1);
                srDbChangeRecord.addModify(srRoute, Arrays.asList("deployStatus"));
            } else {
                srRoute.setDeployStatus(0);
                srDbChangeRecord.addModify(srRoute, Arrays.asList("deployStatus"));
            }
        }

        // Runs once after the loop, over all routes recorded above.
        verifySrRoute(asnTranslatorContext);
    }

    @Override
    protected void encode(QAsnDeployRouteRsp rsp, IAsnTranslationContext asnTranslatorContext) throws VMFException {
        Context cxt = asnTranslatorContext.getTransactionContext();
        IMOChangeRecord<SrRoute> srRouteRcd = cxt.getChangeRecord(SrRoute.class);
        // The overall result starts at 0 and is overwritten with the fixed error code as soon as
        // any route reports a non-zero error code.
        rsp.result.result = 0;
        for (SrRoute srRoute : getChangeSrRoutes(cxt)) {
            int err = cxt.getMoErrorCode(srRoute);
            if (err != 0) {
                //error occur
                rsp.result.result = 1107499878;
                // On failure, deployStatus is set to 0 if the change record holds the route as a
                // create and to 1 otherwise. So a failed deploy (create) reads 0 and a failed
                // undeploy (delete) reads 1, the status before the operation.
                srRoute.setDeployStatus(srRouteRcd.isCreated(srRoute) ? 0 : 1);
            }

            // The private encode overload translates the route and sets the same overall error
            // code again if that route failed.
            rsp.routeList.add(encode(srRoute, rsp.result, asnTranslatorContext));
        }

        // Entries held from decode are appended after the translated routes. Each gets a new
        // failed single result, and the overall result is set to the error code.
        for (QAsnStaticRoute srRoute : failedSrRouteInDecode) {
            srRoute.poOperResult = new QAsnSingleReturn();
            srRoute.poOperResult.isSuccess = false;
            srRoute.poOperResult.retCode = 1107499886;
            rsp.routeList.add(srRoute);
            rsp.result.result = 1107499878;
        }
    }

    @Override
    protected Integer getAsnBestEffort(QAsnDeployRouteReq req) {
        // Best-effort value and task flag are both taken directly from the request fields.
        return req.poBestEffort;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnDeployRouteReq req) {
        return req.poTaskFlg;
    }

    /**
     * Subclasses choose which SrRoute changes are reported, and so translated, in the response.
     */
    protected abstract Collection<SrRoute> getChangeSrRoutes(Context cxt);

    protected abstract String getOperDescriptionImpl();

    private QAsnStaticRoute encode(SrRoute srRoute, QAsnErrInfoReturn totalResult, IAsnTranslationContext asnTranslatorContext)
            throws VMFException {
        QAsnStaticRoute ret = (QAsnStaticRoute) translator.encode(srRoute, asnTranslatorContext);
        int err = asnTranslatorContext.getTransactionContext().getMoErrorCode(srRoute);
        if (err != 0) {
            //error occur
            totalResult.result = 1107499878;
        }

        return ret;
    }

    /**
     * A null route is ignored; otherwise its L3vpnInstance key is added to the translation context
     * under the L3vpnInstance class name.
     */
    private void verifyL3vpnInstance(SrRoute srRoute, IAsnTranslationContext asnTranslatorContext) throws VMFException {
        if (srRoute == null) {
            return;
        }

        L3vpnInstance l3vpnInst = getL3vpnInstKey(srRoute);
        asnTranslatorContext.addProperty(L3vpnInstance.class.getName(), l3vpnInst);
    }

    private void verifySrRoute(IAsnTranslationContext asnTranslatorContext) throws VMFException {
        Context context = asnTranslatorContext.getTransactionContext();
        // The keys are the modifies recorded by decode; if there are none, this is logged and
        // nothing is verified.
        Collection<SrRoute> srRouteKeys = context.addDBChangeRecord(SrRoute.class).getModifies();
        if (CollectionUtils.isEmpty(srRouteKeys)) {
            getLogger().error("srRouteKeys is empty.");
            return;
        }

        IDao dao = DaoFactory.getInstance().getDefaultDao(null);
        Collection<SrRoute> srRouteToDeploy = dao.queryByKey(SrRoute.class, srRouteKeys, false);

        // If the database returns none of the keys, every key gets the same error result and no
        // device change is recorded.
        if (CollectionUtils.isEmpty(srRouteToDeploy)) {
            context.addMoOperResults(srRouteKeys, 1107499886);
            return;
        }

        // Maps each stored route to itself, so a key from the request can fetch the stored object
        // through SrRoute's equals and hashCode.
        Map<SrRoute, SrRoute> srRouteMap = new HashMap<>();
        for (SrRoute srRoute : srRouteToDeploy) {
            srRouteMap.put(srRoute, srRoute);
        }

        IMOChangeRecord<SrRoute> srDevChangeRecord = context.addChangeRecord(SrRoute.class);
        SrRoute srRouteDb;
        for (SrRoute srRoute : srRouteKeys) {
            srRouteDb = srRouteMap.get(srRoute);
            // A key with no stored route gets the error result and is skipped.
            if (srRouteDb == null) {
                context.addMoOperResult(srRoute, 1107499886);
                continue;
            }

            if (EOperationType.DEPLOY.equals(asnTranslatorContext.getOperType())) {
                // A route that is already deployed gets result 0 and stays out of the device
                // change record; otherwise it is set to status 1 and added as a create.
                if (srRouteDb.isDeployed()) {
                    context.addMoOperResult(srRouteDb, 0);
                    continue;
                }

                srRouteDb.setDeployStatus(1);
                srDevChangeRecord.addCreate(srRouteDb);
            } else {
                // For undeploy, a route that is not deployed gets result 0 and is skipped. A
                // deployed one is set to status 0 and added as a delete, which UnDeployRouteTask
                // then reports.
                if (!srRouteDb.isDeployed()) {
                    context.addMoOperResult(srRouteDb, 0);
                    continue;
                }

                srRouteDb.setDeployStatus(0);
                srDevChangeRecord.addDelete(srRouteDb);
            }
        }
    }
}
