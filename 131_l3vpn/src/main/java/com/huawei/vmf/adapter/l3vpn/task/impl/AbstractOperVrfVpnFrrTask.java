/*
 * Handles a request to modify static FRR entries of L3VPN instances (VRFs). decode turns each FDN
 * in the request into a StaticFrr key, copies its wtrTime from the stored row, lets the subclass
 * set its deploy status, and groups it under a VRF key in the transaction's change records.
 * verifyVpnFrr then reloads those frrs and their VRFs from the database, marks an error on each
 * frr and its VRF when the VRF is not deployed, and hands each frr it found to the subclass hook.
 * encode walks the modified VRFs that decode recorded and writes one response entry per frr,
 * copying a failed VRF's error into every entry under it.
 */
package com.huawei.vmf.adapter.l3vpn.task.impl;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnVpnFrr;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnDeployFrrReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnDeployFrrRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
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
import com.huawei.vmf.adapter.fservice.l3vpn.fdn.L3vpnStaticFrrFdnParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.l3vpn.model.StaticFrr;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.l3vpn.dao.L3vpnDao;
import com.huawei.vmf.adapter.l3vpn.translation.asn.QAsnVpnFrrTranslator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.util.Assert;

/**
 * Subclasses supply the operation description, the deploy status given to each requested frr, and
 * how a verified frr is added to the change records.
 */
public abstract class AbstractOperVrfVpnFrrTask extends AbstractConfigQTask<QAsnDeployFrrReq, QAsnDeployFrrRsp> {

    private final L3vpnStaticFrrFdnParser fdnParser = new L3vpnStaticFrrFdnParser();

    private final QAsnVpnFrrTranslator translator = new QAsnVpnFrrTranslator();

    private static final OssLog LOGGER = OssLogFactory.getLogger(AbstractOperVrfVpnFrrTask.class);

    public AbstractOperVrfVpnFrrTask(EOperationType oper) {
        super(oper);
        // Only MODIFY is accepted; any other operation makes Spring's Assert throw
        // IllegalArgumentException, so no object is built.
        Assert.isTrue(EOperationType.MODIFY.equals(oper), "The values are not equal");

        // The VRF composite service reports a conflict with full synchronization and takes its
        // description from the subclass.
        addMoCompositeService(L3vpnInstance.class, new DefaultCompositeService<L3vpnInstance>(L3vpnInstance.class) {
            @Override
            protected String getOperDescription() {
                return getOperDescriptionImpl();
            }

            @Override
            protected boolean isConflictWithFullSync() {
                return true;
            }
        });
    }

    /**
     * The key holds only device and VR ids plus the VRF name, so it matches any VRF with those
     * fields through equals.
     */
    private static L3vpnInstance getL3vpnInstKey(StaticFrr staticFrr) {
        L3vpnInstance l3vpnInst = new L3vpnInstance();
        AsnTranslatorUtil.copyDevAndVrId(staticFrr, l3vpnInst);
        l3vpnInst.setVrfName(staticFrr.getVrfName());
        return l3vpnInst;
    }

    /**
     * 获取功能描述
     * 
     * @return 功能描述
     */
    protected abstract String getOperDescriptionImpl();

    protected abstract void addVpnFrr2ChangeRecord(StaticFrr vpnFrr, Context context);

    protected abstract void setVpnFrrDeployStatus(StaticFrr vpnFrr);

    @Override
    protected void decode(QAsnDeployFrrReq req, Task task, IAsnTranslationContext ctx) throws VMFException {

        // A first pass gathers every key so the database is read once for all frrs, rather than
        // once per request entry.
        Collection<StaticFrr> staticFrrKeys = new ArrayList<>(req.vpnFrrList.size());
        for (Object asn :

        req.vpnFrrList) {
            // Each list element is cast to QAsnUniResID; any other element type throws
            // ClassCastException.
            QAsnUniResID reqAsn = (QAsnUniResID) asn;
            StaticFrr staticFrr = fdnParser.getIndexMo(StringUtil.globalString(reqAsn.strFDN));
            staticFrrKeys.add(staticFrr);
        }

        Collection<StaticFrr> dbStaticFrrs = L3vpnDao.newInstance().queryByKey(StaticFrr.class, staticFrrKeys, false);

        for (Object asn : req.vpnFrrList) {
            QAsnUniResID reqStaticFrr = (QAsnUniResID) asn;
            // The FDN is parsed again, so this staticFrr is a fresh object rather than the one
            // sent to the query above.
            StaticFrr staticFrr = fdnParser.getIndexMo(StringUtil.globalString(reqStaticFrr.strFDN));
            L3vpnInstance l3vpnInst = getL3vpnInstKey(staticFrr); // MO对应的vrf
            // 从数据库中的frr对象取回wtrTime
            for (StaticFrr dbStaticFrr : dbStaticFrrs) {
                // Rows are matched by equality with the parsed key; when no row matches, wtrTime
                // keeps the value the parser gave it.
                if (dbStaticFrr.equals(staticFrr)) {
                    staticFrr.setWtrTime(dbStaticFrr.getWtrTime());
                }
            }

            setVpnFrrDeployStatus(staticFrr);

            // The new VRF key starts with only this frr; other frrs of the same VRF are merged in
            // by the check below.
            l3vpnInst.addStaticFrrs(Arrays.asList(staticFrr));
            ctx.addProperty(StaticFrr.class.getName(), staticFrr);
            // The frr's database change names only deployStatus as the modified field.
            ctx.getTransactionContext().addDBChangeRecord(StaticFrr.class).addModify(staticFrr,
                    Arrays.asList("deployStatus"));
            // When an equal VRF is already recorded, this frr has just been appended to it and no
            // second record is made; e.g. frrs A and B on vrf1 yield one VRF record holding [A,
            // B].
            if (getChangeRecordL3vpnInst(l3vpnInst, staticFrr, ctx)) {
                continue;
            }
            ctx.getTransactionContext().addChangeRecord(L3vpnInstance.class).addModify(l3vpnInst,
                    Arrays.asList("staticFrrs"));
            ctx.getTransactionContext().addDBChangeRecord(L3vpnInstance.class).addModify(l3vpnInst,
                    Arrays.asList("staticFrrs"));

        }

        // Verification runs once, after every request entry has been recorded, so it sees all frrs
        // together.
        verifyVpnFrr(ctx);

    }

    @Override
    protected void encode(QAsnDeployFrrRsp rsp, IAsnTranslationContext ctx) throws VMFException {
        // The overall result starts at 0 and is replaced only when a VRF carries a nonzero error
        // code.
        rsp.result.result = 0;

        Context cxt = ctx.getTransactionContext();

        IMOChangeRecord<StaticFrr> staticFrrRcd = cxt.getChangeRecord(StaticFrr.class);

        // 填充Product的执行结果
        // 同一个L3VPN实例下的接口 ，结果是相同的。
        for (L3vpnInstance l3vpn : ctx.getTransactionContext().addChangeRecord(L3vpnInstance.class).getModifies()) {

            // The error code is taken per VRF, so every frr under one VRF gets the same outcome.
            int l3vpnErrCode = cxt.getMoErrorCode(l3vpn);
            // A failing VRF sets the overall result and puts an error entry for that VRF into a
            // new error list.
            if (0 != l3vpnErrCode) {
                rsp.result.errList = new QAsnErrInfoList();
                rsp.result.result = l3vpnErrCode;
                rsp.result.errList.add(AsnTranslatorUtil.getMoQAsnErrInfo(l3vpn, cxt.getOperResult()));
            }
            // 填充针对VPN Stat Frr执行结果
            for (StaticFrr vpnFrr : getAllFrrs(l3vpn)) {
                // Without a VRF error the entry is sent exactly as the translator built it.
                QAsnVpnFrr l3vpnFrr = translator.encode(vpnFrr, ctx);

                if (0 != l3vpnErrCode) {
                    // 出错时按是否为新建对象回填部署状态
                    vpnFrr.setDeployStatus(staticFrrRcd.isCreated(vpnFrr) ? 0 : 1);
                    l3vpnFrr.poDeployStatus = vpnFrr.getDeployStatus();

                    // retCode and reason come from the VRF's operation result, not from the frr's
                    // own.
                    ErrorInfo error = AsnTranslatorUtil.getMoWithRefOperResult(l3vpn, cxt.getOperResult());
                    l3vpnFrr.poOperResult.isSuccess = false;
                    l3vpnFrr.poOperResult.retCode = l3vpnErrCode;
                    l3vpnFrr.poOperResult.reason = StringUtil.globalByte(error.getErrorMessage());
                }

                rsp.vpnFrrList.add(l3vpnFrr);

            }

        }
    }

    /**
     * QAsnDeployFrrReq类型 请求中携带的 POBestEffort 的值是Integer类型。
     * 
     * @param req
     *            请求对象
     * @return POBestEffort 的值
     */
    @Override
    protected Integer getAsnBestEffort(QAsnDeployFrrReq req) {
        return req.poBestEffort;
    }

    /**
     * QAsnDeployFrrReq类型 请求中携带的 POTaskFlg 的值是byte[]类型。
     * 
     * @param req
     *            请求
     * @return POTaskFlg 的值
     */
    @Override
    protected byte[] getAsnTaskFlag(QAsnDeployFrrReq req) {
        return req.poTaskFlg;
    }

    /**
     * 获得L3VPN实例中的全部frr对象（包括Product携带过来要被操作的对象）
     * 
     * @param l3vpn
     *            L3VPN实例
     * @return frr对象集合，实例为空或没有frr时返回空集合
     */
    private Collection<StaticFrr> getAllFrrs(L3vpnInstance l3vpn) {
        if (l3vpn == null) {
            return Collections.emptyList();
        }

        if (!CollectionUtils.isEmpty(l3vpn.getStaticFrrs())) {
            return l3vpn.getStaticFrrs();
        }
        return Collections.emptyList();

    }

    /**
     * Returns true after appending the frr to each recorded VRF equal to the key; false means
     * nothing was changed and the caller must register the VRF itself.
     */
    private Boolean getChangeRecordL3vpnInst(L3vpnInstance l3vpnInst, StaticFrr staticFrr,
            IAsnTranslationContext ctx) {
        Boolean existFlag = false;
        Collection<L3vpnInstance> changeRecordL3vpns = ctx.getTransactionContext()
                .addDBChangeRecord(L3vpnInstance.class).getModifies();
        // An empty record or no equal VRF returns false at once, before any list is touched.
        if (CollectionUtils.isEmpty(changeRecordL3vpns) || !changeRecordL3vpns.contains(l3vpnInst)) {
            return existFlag;
        }
        for (L3vpnInstance tempL3vpnInst : changeRecordL3vpns) {
            if (tempL3vpnInst.equals(l3vpnInst)) {
                tempL3vpnInst.getStaticFrrs().add(staticFrr);
                existFlag = true;
            }
        }
        return existFlag;
    }

    private L3vpnInstance getL3vpnInstance(StaticFrr vpnFrr) {
        L3vpnInstance vrf = new L3vpnInstance();

        AsnTranslatorUtil.copyDevAndVrId(vpnFrr, vrf);
        vrf.setVrfName(vpnFrr.getVrfName());

        return vrf;
    }

    /**
     * A VRF that is absent from the map counts as not deployed, the same as one whose flag is
     * false.
     */
    private boolean isL3vpnInstanceDeployed(Map<L3vpnInstance, L3vpnInstance> l3vpnInstanceMap,
            L3vpnInstance l3vpnInstance) {
        L3vpnInstance instanceDB = l3vpnInstanceMap.get(l3vpnInstance);
        return (instanceDB != null && instanceDB.isDeployed());
    }

    /**
     * The map links each stored VRF to itself, so a freshly built key that is equal to it finds
     * the database object.
     */
    private Map<L3vpnInstance, L3vpnInstance> queryL3vpnInstnceMap(Collection<L3vpnInstance> l3vpnInstanceKeys)
            throws VMFException {
        // An empty key set or an empty query result gives an empty map, which makes every frr's
        // VRF count as undeployed.
        if (CollectionUtils.isEmpty(l3vpnInstanceKeys)) {
            return Collections.emptyMap();
        }
        IDao dao = DaoFactory.getInstance().getDefaultDao(null);
        Collection<L3vpnInstance> instances = dao.queryByKey(L3vpnInstance.class, l3vpnInstanceKeys, false);
        if (CollectionUtils.isEmpty(instances)) {
            return Collections.emptyMap();
        }

        Map<L3vpnInstance, L3vpnInstance> ret = new HashMap<>();
        for (L3vpnInstance vrf : instances) {
            ret.put(vrf, vrf);
        }

        return ret;
    }

    private void verifyVpnFrr(IAsnTranslationContext ctx) throws VMFException {
        Context context = ctx.getTransactionContext();
        // These are the frrs that decode added to the database change record.
        Collection<StaticFrr> vpnFrrKeys = context.addDBChangeRecord(StaticFrr.class).getModifies();
        if (CollectionUtils.isEmpty(vpnFrrKeys)) {
            return;
        }

        IDao dao = DaoFactory.getInstance().getDefaultDao(null);
        Collection<StaticFrr> vpnFrrToDeploy = dao.queryByKey(StaticFrr.class, vpnFrrKeys, false);
        if (CollectionUtils.isEmpty(vpnFrrToDeploy)) {
            // When none of the frrs exists in the database, every requested key gets this fixed
            // error code and the subclass hook is not called.
            context.addMoOperResults(vpnFrrKeys, 1107499886);
            return;
        }

        // The set removes duplicate VRF keys; e.g. three frrs on two VRFs give two keys and one
        // query.
        Collection<L3vpnInstance> l3vpnInstanceKeys = new HashSet<L3vpnInstance>();
        // Maps each key to its stored row so that request keys can find the database version.
        Map<StaticFrr, StaticFrr> vpnFrrMap = new HashMap<StaticFrr, StaticFrr>();
        for (StaticFrr vpnfrr : vpnFrrToDeploy) {
            vpnFrrMap.put(vpnfrr, vpnfrr);
            l3vpnInstanceKeys.add(getL3vpnInstance(vpnfrr));
        }

        Map<L3vpnInstance, L3vpnInstance> l3vpnInstanceMap = queryL3vpnInstnceMap(l3vpnInstanceKeys);
        for (StaticFrr vpnfrr : vpnFrrKeys) { // 根据vpnFrr对应的vrf是否已部署
            StaticFrr vpnFrrDB = vpnFrrMap.get(vpnfrr);
            // A requested frr with no stored row is logged and skipped: it gets no error and is
            // not passed to the hook.
            if (vpnFrrDB == null) {
                LOGGER.info("verifyVpnFrr vpnFrrDB is not exist, vpnfrr : ", vpnfrr);
                continue;
            }
            // If the VRF is undeployed, both the frr and its VRF get the error, and the frr is
            // still passed to the hook below.
            if (!isL3vpnInstanceDeployed(l3vpnInstanceMap, getL3vpnInstance(vpnFrrDB))) {
                context.addMoOperResult(vpnFrrDB, 1107499865);
                // 反向操作L3vpnInstance的错误响应
                context.addMoOperResult(getL3vpnInstance(vpnFrrDB), 1107499865);
            }
            // 添加到change record
            addVpnFrr2ChangeRecord(vpnFrrDB, context);
        }
    }
}
