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
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.util.CollectionUtils;

/**
 * if the unbind event occur on RsvpTeTunnel, bfd will be deleted related, and then send
 * event
 *
 */
public class BfdForRsvpTnlChangeListener extends AbstractMOChangeListener {
    /**
     * Only RsvpTeTunnel changes are tracked, and sessions are matched by devID and tunnelName.
     */
    private static final Collection<Class<? extends MO>> MOTYPES = Arrays.asList(RsvpTeTunnel.class);

    /**
     * Deletes the bfd sessions bound to undeployed or deleted RSVP-TE tunnels and reports them.
     */
    @Override
    public void handleChanges(Context context) throws VMFException {
        logger.info("start BfdForRsvpTnlChangeListener");
        // find all RSVP-TE tunnels
        IMOChangeRecord<RsvpTeTunnel> changeRecord = context.getChangeRecord(RsvpTeTunnel.class);

        // tunnel deployStatus change from deployed to non-deployed or deleting 
        Collection<RsvpTeTunnel> changes = filterRsvpTnlByStatusChangeReliable(changeRecord);
        // report bfd delete event with bfd info
        if (!CollectionUtils.isEmpty(changes)) {
            // delete all bfd under the RSVP-TE tunnel
            QAsnDeleteBfdRpt delBfdRpt = new QAsnDeleteBfdRpt();
            // The report is filled inside the delete step, and an empty report suppresses the
            // event.
            deleteRsvpTnlProcessBfd(changes, context, delBfdRpt);
            // no bfd deleted, don't send bfd delete event
            if (!CollectionUtils.isEmpty(delBfdRpt.lstBfdInfoEx)) {
                sendReliableEvent(65664, delBfdRpt);
            }
        }
        logger.info("end BfdForRsvpTnlChangeListener");
    }

    /**
     * when a tunnel is deleted, delete all the bfd configured on the tunnel.
     * 
     * @param changes List of tunnels under deleting.
     * @param context context of transaction
     */
    private void deleteRsvpTnlProcessBfd(Collection<RsvpTeTunnel> changes, Context context, QAsnDeleteBfdRpt delBfdRpt) {
        Collection<BfdCfgSession> bfdSessions = new ArrayList<BfdCfgSession>();
        try {
            for (RsvpTeTunnel rsvpTeTunnel : changes) {
                // delete the Bfd session that enable Bfd based on one RSVP-TE tunnel
                BfdCfgSession bfdCfgSession = new BfdCfgSession();
                bfdCfgSession.setDevID(rsvpTeTunnel.getDevID());
                bfdCfgSession.setTunnelName(rsvpTeTunnel.getTunnelName());
                bfdSessions.addAll(loadBfdCfgSessionByTnlName(context, bfdCfgSession));

            }
            // delete bfd session from DB
            if (!CollectionUtils.isEmpty(bfdSessions)) {
                Context con = new Context();
                IMOChangeRecord<BfdCfgSession> bfdCfgSessionRecord = con.addDBChangeRecord(BfdCfgSession.class);
                bfdCfgSessionRecord.addDelete(bfdSessions);

                // BfdCfgSession rows are merged before the loop. The report's fallback lookup
                // reads BfdAllSession, which is not deleted until its own merge below.
                DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, con)
                        .merge(false, BfdCfgSession.class);

                for (BfdCfgSession bfdSession : bfdSessions) {
                    BfdAllSession bfdAllSession = new BfdAllSession();
                    bfdAllSession.setDevID(bfdSession.getDevID());
                    bfdAllSession.setSessName(bfdSession.getSessName());
                    
                    // encode bfd info
                    QAsnBfdInfoEx asnBfdInfoEx = queryBfdSessionForDelRpt(bfdSession, bfdAllSession);
                    delBfdRpt.lstBfdInfoEx.add(asnBfdInfoEx);
                    IMOChangeRecord<BfdAllSession> bfdAllSessionRecord = con.addDBChangeRecord(BfdAllSession.class);
                    bfdAllSessionRecord.addDelete(bfdAllSession);
                    // Each pass merges the same Context again, and the BfdAllSession record built
                    // up over earlier passes is merged with it.
                    DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, con)
                            .merge(false, BfdAllSession.class);
                }
            }
        } catch (VMFException e) {
            // The exception is not logged. Config rows merged before a failure stay deleted.
            logger.error("undeployRsvpTnlProcessBfd, delete bfd by tunnelname error");
        }

    }

    /**
     * load the BfdCfgSession configured on a tunnel.
     * @param context context which will use for query BfdCfgSession
     * @param bfdCfgSession query condition which is composed of DevID and TunnelName
     * @return Collection of the BfdCfgSession mos loaded from DB.
     * @throws VMFException exceptions
     */
    public Collection<BfdCfgSession> loadBfdCfgSessionByTnlName(Context context, BfdCfgSession bfdCfgSession)
            throws VMFException {
        List<BfdCfgSession> conditions = new ArrayList<BfdCfgSession>();
        conditions.add(bfdCfgSession);
        // query based on tunnelname
        String[] fieldNames = { "devID", "tunnelName" };
        return DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null)
                .queryByFields(BfdCfgSession.class, fieldNames, conditions, false);

    }

    /**
     * get the localDiscr reported
     * @param bfdSession BfdCfgSession
     * @return QAsnBfdInfoEx
     */
    private QAsnBfdInfoEx queryBfdSessionForDelRpt(BfdCfgSession bfdSession, BfdAllSession bfdAllSession) {
        // report the bfd delete event
        QAsnBfdInfoEx asnBfdInfoEx = new QAsnBfdInfoEx();
        BfdKeyParser parser = new BfdKeyParser(bfdSession.getDevID().intValue(), bfdSession.getSessName());
        asnBfdInfoEx.oBfdKey.neID = bfdSession.getDevID();
        asnBfdInfoEx.oBfdKey.strMOC = "BFD".getBytes(StandardCharsets.UTF_8);
        asnBfdInfoEx.oBfdKey.strFDN = StringUtil.globalByte(parser.serialize());
        asnBfdInfoEx.postrBfdName = StringUtil.globalByte(bfdSession.getSessName());
        // A localDiscr of -1 or null counts as unset, and poLocalID then falls back to the first
        // BfdAllSession row with a usable value.
        if (null != bfdSession.getLocalDiscr() && -1 != bfdSession.getLocalDiscr()) {
            asnBfdInfoEx.poLocalID = bfdSession.getLocalDiscr().intValue();
        } else {
            Collection<BfdAllSession> bfdAllSessions = queryBfdAllSessionInfo(bfdAllSession);
            if (!CollectionUtils.isEmpty(bfdAllSessions)) {
                BfdAllSession bfdAllSession2 = bfdAllSessions.iterator().next();
                if (null != bfdAllSession2 && null != bfdAllSession2.getLocalDiscr() && -1 != bfdAllSession2.getLocalDiscr()) {
                    asnBfdInfoEx.poLocalID = bfdAllSession2.getLocalDiscr().intValue();
                }
            }
        }

        return asnBfdInfoEx;
    }
    
    /**
     * This returns null on a query failure, and the caller's isEmpty check treats that the same as
     * no rows.
     */
    private Collection<BfdAllSession> queryBfdAllSessionInfo(BfdAllSession bfdAllSession) {
        try {
            List<BfdAllSession> conditions = new ArrayList<BfdAllSession>();
            conditions.add(bfdAllSession);
            String[] fieldNames = { "devID", "sessName" };
            return DaoFactory.getInstance().getDefaultVmfDao(null)
                    .queryByFields(BfdAllSession.class, fieldNames, conditions, true);
        } catch (VMFException e) {
            logger.error("query BfdAllSession by devID failed", e);
        }
        return null;
    }

    /**
     * get mos which configuration data are modified.
     * @param changeRecord RsvpTeTunnel record
     * @return changed data of all
     */
    private Collection<RsvpTeTunnel> filterRsvpTnlByStatusChangeReliable(IMOChangeRecord<RsvpTeTunnel> changeRecord) {
        if (null == changeRecord) {
            return Collections.emptyList();
        }
        // getModifies() is streamed with no null check, unlike the other listeners, so it must not
        // return null here.
        List<RsvpTeTunnel> rsvpTeTunnels = changeRecord.getModifies().stream()
                .filter(rsvpTeTunnel -> changeRecord.isModified(rsvpTeTunnel, "deployStatus")
                        && !rsvpTeTunnel.isDeployed())
                .collect(Collectors.toList());
        // Deletes are added without a deploy status filter.
        rsvpTeTunnels.addAll(changeRecord.getDeletes());

        return rsvpTeTunnels;
    }

    @Override
    public Collection<Class<? extends MO>> getTrackMoType() {
        return MOTYPES;
    }
}
