/*
 * Removes the BFD sessions bound to VPLS instances that have been undeployed or deleted, and
 * reports them. The flow matches the static-tunnel listener, but config rows are looked up by
 * device ID and VSI name, taken from the instance name. The report entry's local ID comes only
 * from the config row. Instance-row deletes are queued for every session and applied by one merge
 * after the loop. A VMFException is logged with its cause and swallowed, and the report is sent
 * only when it is non-empty.
 */
package com.huawei.vmf.adapter.bfd.notify;

import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdInfoEx;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnDeleteBfdRpt;
import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.service.BfdKeyParser;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.AbstractMOChangeListener;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdAllSession;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdCfgSession;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsInstance;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.util.CollectionUtils;

/**
 * VPLS实例变更事件处理器, 删除关联的BFD
 *
 */
public class BfdForVplsChangeListener extends AbstractMOChangeListener {

    /**
     * Returned by getTrackMoType; VplsInstance is the only tracked type.
     */
    private static final Collection<Class<? extends MO>> MOTYPES
        = Arrays.asList(VplsInstance.class);

    @Override
    public void handleChanges(Context context) throws VMFException {
        logger.info("start BfdForVplsChangeListener");
        IMOChangeRecord<VplsInstance> changeRecord = context.getChangeRecord(VplsInstance.class);

        // 提取部署失败需要删除BFD的VPLS
        Collection<VplsInstance> changes = filterVplsByStatusChangeReliable(changeRecord);
        // An empty result, including the case of a null change record, skips all database work and
        // sends no event.
        if (!CollectionUtils.isEmpty(changes)) {
            // 可靠事件
            QAsnDeleteBfdRpt delBfdRpt = new QAsnDeleteBfdRpt();

            // 删除VSI对应的BFD配置
            deleteBfdForVsiPwFromDB(changes, context, delBfdRpt);

            // 发送可靠事件
            if (!CollectionUtils.isEmpty(delBfdRpt.lstBfdInfoEx)) {
                // This is the same event code as in the static-tunnel and session listeners.
                sendReliableEvent(65664, delBfdRpt);
            }
        }
        logger.info("end BfdForVplsChangeListener");
    }

    public Collection<Class<? extends MO>> getTrackMoType() {
        return MOTYPES;
    }

    // 筛选出部署状态变更且未部署的数据，以及删除的数据
    private Collection<VplsInstance> filterVplsByStatusChangeReliable(
        IMOChangeRecord<VplsInstance> changeRecord) {
        if (null == changeRecord) {
            return Collections.emptyList();
        }
        // A modified instance is kept only when deployStatus changed and isDeployed is now false.
        List<VplsInstance> vplsInstances = changeRecord.getModifies().stream()
            .filter(vplsInstance -> changeRecord.isModified(vplsInstance,
                "deployStatus") && !vplsInstance.isDeployed())
            .collect(Collectors.toList());
        // Deleted instances are included regardless of their deploy status.
        vplsInstances.addAll(changeRecord.getDeletes());
        return vplsInstances;
    }

    private void deleteBfdForVsiPwFromDB(Collection<VplsInstance> changes, Context context,
        QAsnDeleteBfdRpt delBfdRpt) {
        // This collects config rows from all instances so they are deleted by a single merge.
        Collection<BfdCfgSession> bfdSessions = new ArrayList<>();
        try {
            for (VplsInstance vplsInstance : changes) {
                BfdCfgSession bfdCfgSession = new BfdCfgSession();
                bfdCfgSession.setDevID(vplsInstance.getDevID());
                // The VPLS instance name is matched against the config row's vsiName field.
                bfdCfgSession.setVsiName(vplsInstance.getInstanceName());
                bfdSessions.addAll(loadBfdCfgSessionByVsiName(context, bfdCfgSession));
            }
            if (!CollectionUtils.isEmpty(bfdSessions)) {
                // 删除bfd record
                Context con = new Context();
                // A fresh Context holds the delete records, separate from the context that
                // triggered the listener.
                IMOChangeRecord<BfdCfgSession> bfdCfgSessionRecord =
                    con.addDBChangeRecord(BfdCfgSession.class);
                bfdCfgSessionRecord.addDelete(bfdSessions);
                DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, con).merge(false,
                    new Class[]{BfdCfgSession.class});
                //在BFD配置表中唯一对应BFD实例表
                for (BfdCfgSession bfdSession : bfdSessions) {
                    BfdAllSession bfdAllSession = new BfdAllSession();
                    bfdAllSession.setDevID(bfdSession.getDevID());
                    bfdAllSession.setSessName(bfdSession.getSessName());
                    // The entry is built only from the config row, so building it does not depend
                    // on the instance row that is about to be deleted.
                    QAsnBfdInfoEx asnBfdInfoEx = encodeBfdInfoEx(bfdSession);
                    delBfdRpt.lstBfdInfoEx.add(asnBfdInfoEx);

                    IMOChangeRecord<BfdAllSession> bfdAllSessionRecord =
                        con.addDBChangeRecord(BfdAllSession.class);
                    bfdAllSessionRecord.addDelete(bfdAllSession);
                }
                // A single merge after the loop applies all queued BfdAllSession deletes together.
                DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, con).merge(false,
                    new Class[]{BfdAllSession.class});
            }
        } catch (VMFException vmfe) {
            // After a failure, entries already added stay in the report and are still sent by
            // handleChanges.
            logger.error("deleteBfdForVsiPwFromDB, delete bfd by VsiName error ", vmfe);
        }
    }

    /**
     * Matches on devID and vsiName only.
     */
    private Collection<BfdCfgSession> loadBfdCfgSessionByVsiName(Context context,
        BfdCfgSession bfdCfgSession) throws VMFException {
        List<BfdCfgSession> conditions = new ArrayList<BfdCfgSession>();
        conditions.add(bfdCfgSession);
        String[] fieldNames
            = { "devID", "vsiName" };
        return (Collection<BfdCfgSession>)DaoFactory.getInstance()
            .getDefaultDao(DaoFactory.VMF_DB, null)
            .queryByFields(BfdCfgSession.class, fieldNames, conditions, false);
    }

    /**
     * Unlike the other listeners, this one does not filter out -1. A config localDiscr of -1 gives
     * poLocalID -1, while a null leaves poLocalID at its default.
     */
    private QAsnBfdInfoEx encodeBfdInfoEx(BfdCfgSession bfdSession) {
        QAsnBfdInfoEx asnBfdInfoEx = new QAsnBfdInfoEx();

        // devID must be non-null for intValue.
        BfdKeyParser parser
            = new BfdKeyParser(bfdSession.getDevID().intValue(), bfdSession.getSessName());
        asnBfdInfoEx.oBfdKey.neID = bfdSession.getDevID();
        asnBfdInfoEx.oBfdKey.strMOC
            = "BFD".getBytes(StandardCharsets.UTF_8);
        asnBfdInfoEx.oBfdKey.strFDN = StringUtil.globalByte(parser.serialize());
        asnBfdInfoEx.postrBfdName = StringUtil.globalByte(bfdSession.getSessName());
        if (null != bfdSession.getLocalDiscr()) {
            asnBfdInfoEx.poLocalID = bfdSession.getLocalDiscr().intValue();
        }
        return asnBfdInfoEx;
    }
}
