/*
 * Deletes BFD sessions tied to a VPWS instance that has gone. handleChanges collects the
 * VpwsInstances whose deployStatus changed to not deployed, plus the deleted ones. For every
 * L2vpnAc of those instances, it loads the BfdCfgSession rows on that AC's device and interface
 * name. Those rows and the BfdAllSession rows with the same devID and sessName are deleted in a
 * fresh Context. The deleted sessions are listed in one QAsnDeleteBfdRpt, which is sent only if it
 * has entries. The entries carry only the key and the name, with no local discriminator.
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
import com.huawei.vmf.adapter.fservice.pwe3.model.L2vpnAc;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsInstance;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.springframework.util.CollectionUtils;

/**
 * if the unbind event occur on VpwsInstance, bfd will be deleted related, and then send
 * event
 *
 */
public class BfdForPwe3ChangeListener extends AbstractMOChangeListener {
    /**
     * Returned by getTrackMoType, so VpwsInstance is the only MO type this listener declares it
     * tracks.
     */
    private static final Collection<Class<? extends MO>> MOTYPES = Arrays.asList(VpwsInstance.class);

    /**
     * Deletes the bfd sessions bound to undeployed or deleted VpwsInstances and reports them.
     */
    @Override
    public void handleChanges(Context context) throws VMFException {
        logger.info("start BfdForPwe3ChangeListener");
        // get the changes of VpwsInstance
        IMOChangeRecord<VpwsInstance> changeRecord = context.getChangeRecord(VpwsInstance.class);
        // status changes from deployed to non-deployed or deleting 
        Collection<VpwsInstance> changes = filterPwe3ByStatusChangeReliable(changeRecord);
        // report bfd delete event with bfd info
        if (!CollectionUtils.isEmpty(changes)) {
            // One report gathers the sessions of every changed instance, so they all go out in a
            // single event.
            QAsnDeleteBfdRpt delBfdRpt = new QAsnDeleteBfdRpt();
            // delete all BfdCfgSession which belongs to the VpwsInstance
            deleteBfdForVllPwFromDB(changes, context, delBfdRpt);
            // no bfd deleted, don't send bfd delete event
            if (!CollectionUtils.isEmpty(delBfdRpt.lstBfdInfoEx)) {
                // Reliable event with code 65664, the same code used by the interface and tunnel
                // listeners for their delete reports.
                sendReliableEvent(65664, delBfdRpt);
            }
        }
        logger.info("end BfdForPwe3ChangeListener");
    }

    @Override
    public Collection<Class<? extends MO>> getTrackMoType() {
        return MOTYPES;
    }

    /**
     * Returns the instances whose sessions must go, or an empty list when the context holds no
     * VpwsInstance record.
     */
    private Collection<VpwsInstance> filterPwe3ByStatusChangeReliable(IMOChangeRecord<VpwsInstance> changeRecord) {
        if (null == changeRecord) {
            return Collections.emptyList();
        }
        Set<VpwsInstance> modifyMos = changeRecord.getModifies();
        Set<VpwsInstance> deleteMos = changeRecord.getDeletes();

        List<VpwsInstance> vpwsInstances = new ArrayList<VpwsInstance>();
        if (!CollectionUtils.isEmpty(modifyMos)) {
            for (VpwsInstance vpwsInstance : modifyMos) {
                // The instance qualifies only if deployStatus itself changed and it is now not
                // deployed. An instance modified in other fields stays out even if it is
                // undeployed.
                if (changeRecord.isModified(vpwsInstance, "deployStatus") && !vpwsInstance.isDeployed()) {
                    vpwsInstances.add(vpwsInstance);
                }
            }
        }
        // Deleted instances are included whatever their status.
        if (!CollectionUtils.isEmpty(deleteMos)) {
            for (VpwsInstance vpwsInstance : deleteMos) {
                vpwsInstances.add(vpwsInstance);
            }
        }

        return vpwsInstances;
    }

    /**
     * Sessions are found through the instance's L2vpnAcs: each AC's devID and interface name form
     * one devID/outIfName query.
     */
    private void deleteBfdForVllPwFromDB(Collection<VpwsInstance> changes, Context context, QAsnDeleteBfdRpt delBfdRpt) {
        Collection<BfdCfgSession> bfdSessions = new ArrayList<BfdCfgSession>();

        try {
            for (VpwsInstance vpwsInstance : changes) {
                // Instances with a null or empty AC list contribute nothing.
                if (CollectionUtils.isEmpty(vpwsInstance.getL2vpnAcs())) {
                    continue;
                }
                for (L2vpnAc l2vpnAc: vpwsInstance.getL2vpnAcs()) {
                    // delete the Bfd session that are related to the VpwsInstance
                    BfdCfgSession bfdCfgSession = new BfdCfgSession();
                    bfdCfgSession.setDevID(l2vpnAc.getDevID());
                    String strIfName = l2vpnAc.getInterfaceName();
                    bfdCfgSession.setOutIfName(strIfName);
                    // One query runs per AC and its results are appended, so the number of queries
                    // grows with the total count of ACs.
                    bfdSessions.addAll(loadBfdCfgSessionByOutIFName(context, bfdCfgSession));
                }
            }
            // delete bfd session from DB
            if (!CollectionUtils.isEmpty(bfdSessions)) {
                // A fresh Context records the deletes, so they are merged apart from the incoming
                // transaction's change records.
                Context con = new Context();
                IMOChangeRecord<BfdCfgSession> bfdCfgSessionRecord = con.addDBChangeRecord(BfdCfgSession.class);
                bfdCfgSessionRecord.addDelete(bfdSessions);
                for (BfdCfgSession bfdSession : bfdSessions) {
                    // add bfd info
                    BfdAllSession bfdAllSession = new BfdAllSession();
                    bfdAllSession.setDevID(bfdSession.getDevID());
                    bfdAllSession.setSessName(bfdSession.getSessName());
                    // encode leaf node “/lstBfdInfoEx/“
                    QAsnBfdInfoEx asnBfdInfoEx = encodeBfdInfoEx(bfdSession);
                    delBfdRpt.lstBfdInfoEx.add(asnBfdInfoEx);
                    
                    // The BfdAllSession row to delete is identified only by devID and sessName.
                    IMOChangeRecord<BfdAllSession> bfdAllSessionRecord = con.addDBChangeRecord(BfdAllSession.class);
                    bfdAllSessionRecord.addDelete(bfdAllSession);
                }
                
                // A single merge commits both the BfdAllSession and BfdCfgSession deletes
                // collected in con.
                DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, con)
                        .merge(false, BfdAllSession.class, BfdCfgSession.class);
            }
        } catch (VMFException e) {
            // A VMFException from a query or from the merge is logged here and not passed on to
            // handleChanges.
            logger.error("deleteBfdForVllPwFromDB, delete bfd by OutIFName error", e);
        }

    }

    /**
     * Wraps the one condition in a list and queries BfdCfgSession by devID and outIfName through
     * the default VMF_DB DAO.
     */
    private Collection<BfdCfgSession> loadBfdCfgSessionByOutIFName(Context context, BfdCfgSession bfdCfgSession)
            throws VMFException {
        List<BfdCfgSession> conditions = new ArrayList<BfdCfgSession>();
        conditions.add(bfdCfgSession);
        String[] fieldNames = { "devID", "outIfName" };
        return DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null)
                .queryByFields(BfdCfgSession.class, fieldNames, conditions, false);

    }

    /**
     * encode bfd info with the bfd key and session name.
     * @param bfdSession BfdCfgSession
     * @return QAsnBfdInfoEx
     */
    private QAsnBfdInfoEx encodeBfdInfoEx(BfdCfgSession bfdSession) {
        // Fills only the key (neID, the "BFD" MOC and the serialized BfdKeyParser FDN) and the
        // session name. poLocalID is never set here.
        QAsnBfdInfoEx asnBfdInfoEx = new QAsnBfdInfoEx();
        BfdKeyParser parser = new BfdKeyParser(bfdSession.getDevID().intValue(), bfdSession.getSessName());
        asnBfdInfoEx.oBfdKey.neID = bfdSession.getDevID();
        asnBfdInfoEx.oBfdKey.strMOC = "BFD".getBytes(StandardCharsets.UTF_8);
        asnBfdInfoEx.oBfdKey.strFDN = StringUtil.globalByte(parser.serialize());
        asnBfdInfoEx.postrBfdName = StringUtil.globalByte(bfdSession.getSessName());
        
        return asnBfdInfoEx;
    }
    
}
