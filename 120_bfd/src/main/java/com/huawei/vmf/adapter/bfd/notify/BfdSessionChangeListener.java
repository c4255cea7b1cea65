/*
 * Handles deletions of BFD config sessions by reporting each one and removing its BFD instance
 * row. Only the deletes in the BfdCfgSession change record trigger work; BfdAllSession deletes in
 * the same context are used only to find a matching instance. An instance delete is queued only
 * when no matching instance delete is already present. The local ID for each report entry is taken
 * from the config row, then from the matched instance, then from a database lookup through BfdDao.
 * The report is sent whenever at least one config row was deleted.
 */
package com.huawei.vmf.adapter.bfd.notify;

import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdInfoEx;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnDeleteBfdRpt;
import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.bfd.dao.BfdDao;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.service.BfdKeyParser;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.AbstractMOChangeListener;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdAllSession;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdCfgSession;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;

import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * BFD会话变更事件处理器, 上报删除的BFD并删除关联的BFD实例
 *
 */
public class BfdSessionChangeListener extends AbstractMOChangeListener {
    /**
     * 需要关联就删除的对象
     */
    private static final Collection<Class<? extends MO>> MOTYPES
        = new ArrayList<Class<? extends MO>>();

    static {
        // Both types are tracked, but only BfdCfgSession changes drive handleChanges.
        MOTYPES.add(BfdCfgSession.class);
        MOTYPES.add(BfdAllSession.class);
    }

    @Override
    public void handleChanges(Context context) throws VMFException {
        logger.info("start BfdSessionChangeListener");

        IMOChangeRecord<BfdCfgSession> cfgSessionChangeRecord =
                 context.getChangeRecord(BfdCfgSession.class);
        // With no config change record there is nothing to report, so no event is sent.
        if (null == cfgSessionChangeRecord) {
            return;
        }
        Collection<BfdCfgSession> cfgSessionChanges = cfgSessionChangeRecord.getDeletes();
        // Config inserts and modifies are ignored; only deletes lead to a report.
        if (CollectionUtils.isEmpty(cfgSessionChanges)) {
            return;
        }

        // Capacity is sized for the worst case of one instance delete per config delete.
        Collection<BfdAllSession> toBeDelete = new ArrayList<BfdAllSession>(cfgSessionChanges.size());
        QAsnDeleteBfdRpt delBfdRpt = new QAsnDeleteBfdRpt();
        IMOChangeRecord<BfdAllSession> allSessionChangeRecord =
                             context.getChangeRecord(BfdAllSession.class);
        // This is null when the context has no BfdAllSession record, and getRelateAllSession then
        // returns null for every row.
        Collection<BfdAllSession> allSessionChanges =
            null == allSessionChangeRecord ? null : allSessionChangeRecord.getDeletes();
        for (BfdCfgSession cfgSession : cfgSessionChanges) {
            BfdAllSession allSession = getRelateAllSession(cfgSession, allSessionChanges);
            // A config row lacking devID or a session name is not queued for instance deletion.
            if (null== allSession
                && ((null != cfgSession.getDevID()) && !StringUtils.isEmpty(cfgSession.getSessName()))) {
                toBeDelete.add(buildAllSessionFromCfg(cfgSession));
            }

            // Every config delete adds exactly one entry, so the report is non-empty by the time
            // it is sent.
            delBfdRpt.lstBfdInfoEx.add(encodeBfdInfoEx(cfgSession, allSession));
        }

        if (!CollectionUtils.isEmpty(toBeDelete)) {
            // The queued deletes run in a new Context, not in the one being handled.
            Context con = new Context();

            IMOChangeRecord<BfdAllSession> bfdAllSessionRecord =
            con.addDBChangeRecord(BfdAllSession.class);
            bfdAllSessionRecord.addDelete(toBeDelete);

            DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB,
            con).merge(false, new Class[]{BfdAllSession.class});
        }

        sendReliableEvent(65664, delBfdRpt);
        logger.info("end BfdSessionChangeListener");
    }

    /**
     * Key fields are set first and the local ID second; the two steps are independent.
     */
    private QAsnBfdInfoEx encodeBfdInfoEx(BfdCfgSession bfdSession,
                                          BfdAllSession allSession) {
        QAsnBfdInfoEx asnBfdInfoEx = new QAsnBfdInfoEx();

        encodeBfdExBase(asnBfdInfoEx, bfdSession);

        encodeBfdLocalEx(asnBfdInfoEx, bfdSession, allSession);

        return asnBfdInfoEx;
    }

    private void encodeBfdLocalEx(QAsnBfdInfoEx asnBfdInfoEx, BfdCfgSession bfdSession,
                                  BfdAllSession allSession) {
        // Precedence example: config localDiscr 5 gives 5. A config value of null or -1 with a
        // matched instance value of 9 gives 9. If both are unset, the database lookup decides.
        if (null != bfdSession.getLocalDiscr() && (-1L !=
                  bfdSession.getLocalDiscr().longValue())) {
            logger.info("devID {}, sessName {} get localID from cfg",
                bfdSession.getDevID(), bfdSession.getSessName());
            asnBfdInfoEx.poLocalID = bfdSession.getLocalDiscr().intValue();
        } else if (null != allSession && null != allSession.getLocalDiscr()
        && (-1L != allSession.getLocalDiscr().longValue())) {
            logger.warn("devID {}, sessName {} get localID from allSession",
                bfdSession.getDevID(), bfdSession.getSessName());
            asnBfdInfoEx.poLocalID = allSession.getLocalDiscr().intValue();
        } else {
            logger.warn("devID {}, sessName {} get localID from allSession db",
                bfdSession.getDevID(), bfdSession.getSessName());
            // query db to get right localID;
            BfdAllSession bfdAllSession = new BfdAllSession();
            bfdAllSession.setDevID(bfdSession.getDevID());
            bfdAllSession.setSessName(bfdSession.getSessName());
            // The isEmpty check treats both a null and an empty result as no data, and poLocalID
            // then stays at its default.
            Collection<BfdAllSession> bfdAllSessions = BfdDao.queryBfdAllSessionInfo(bfdAllSession);
            if (!CollectionUtils.isEmpty(bfdAllSessions)) {
                BfdAllSession bfdAllSession2 = bfdAllSessions.iterator().next();
                if ((null != bfdAllSession2) && (null != bfdAllSession2.getLocalDiscr())
                    && (-1L != bfdAllSession2.getLocalDiscr().longValue())) {
                    asnBfdInfoEx.poLocalID = bfdAllSession2.getLocalDiscr().intValue();
                }
            }
        }
    }

    private void encodeBfdExBase(QAsnBfdInfoEx asnBfdInfoEx, BfdCfgSession bfdSession) {
        // devID must be non-null here, or intValue throws a NullPointerException.
        BfdKeyParser parser = new BfdKeyParser(bfdSession.getDevID().intValue(), bfdSession.getSessName());
        asnBfdInfoEx.oBfdKey.neID = bfdSession.getDevID();
        asnBfdInfoEx.oBfdKey.strMOC = "BFD".getBytes(StandardCharsets.UTF_8);
        asnBfdInfoEx.oBfdKey.strFDN = StringUtil.globalByte(parser.serialize());
        asnBfdInfoEx.postrBfdName = StringUtil.globalByte(bfdSession.getSessName());
    }

    private BfdAllSession getRelateAllSession(BfdCfgSession cfgSession,
                       Collection<BfdAllSession> allSessionChanges) {
        if (CollectionUtils.isEmpty(allSessionChanges)) {
            return null;
        }
        // Matching compares devID with equals and session name without regard to case; for
        // example, "Sess1" matches "SESS1".
        if ((null != cfgSession.getDevID()) && !StringUtils.isEmpty(cfgSession.getSessName())) {
            for (BfdAllSession allSession : allSessionChanges) {
                if (cfgSession.getDevID().equals(allSession.getDevID())
                && cfgSession.getSessName().equalsIgnoreCase(allSession.getSessName())) {
                    // The first match wins, and a row with an incomplete key never matches.
                    return allSession;
                }
            }
            return null;
        } else {
            return null;
        }
    }

    /**
     * Copies only devID and sessName into a new instance row that serves as the delete target.
     */
    private BfdAllSession buildAllSessionFromCfg(BfdCfgSession cfgSession) {
        BfdAllSession allSession = new BfdAllSession();
        allSession.setDevID(cfgSession.getDevID());
        allSession.setSessName(cfgSession.getSessName());
        return allSession;
    }

    @Override
    public Collection<Class<? extends MO>> getTrackMoType() {
        return MOTYPES;
    }

}
