/*
 * Deletes BFD sessions whose interface has gone. handleChanges picks the Interfaces whose
 * deployStatus changed to not deployed, plus the deleted ones. It loads the BfdCfgSession rows
 * with a matching devID and outIfName, then deletes them together with the BfdAllSession rows that
 * have the same devID and sessName. The deleted sessions are reported in one QAsnDeleteBfdRpt.
 * handleChanges creates that report and deleteBfdForIfmFromDB fills it, or empties it on failure,
 * so the send check afterwards sees only committed deletions.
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
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.springframework.util.CollectionUtils;

/**
 * if the unbind event occur on Ip interface(BLP), bfd will be deleted related, and then send
 * event
 *
 */
public class BfdForIfmChangeListener extends AbstractMOChangeListener {
    /**
     * Returned by getTrackMoType, so Interface is the only MO type this listener declares it
     * tracks.
     */
    private static final Collection<Class<? extends MO>> MOTYPES = Arrays.asList(Interface.class);

    /**
     * Deletes the bfd sessions bound to undeployed or deleted interfaces and reports them.
     */
    @Override
    public void handleChanges(Context context) throws VMFException {
        logger.info("start BfdForIfmChangeListener");
        // find all interface(BLP)
        IMOChangeRecord<Interface> changeRecord = context.getChangeRecord(Interface.class);
        // BLP deployTatus change from deployed to non-deployed or deleting 
        Collection<Interface> changes = filterIfmByStatusChangeReliable(changeRecord);
        // report bfd delete event with bfd info
        if (!CollectionUtils.isEmpty(changes)) {
            // One report gathers the deleted sessions of all changed interfaces, so a single event
            // carries them all.
            QAsnDeleteBfdRpt delBfdRpt = new QAsnDeleteBfdRpt();
            deleteBfdForIfmFromDB(changes, context, delBfdRpt);
            // no bfd deleted, don't send bfd delete event
            if (!CollectionUtils.isEmpty(delBfdRpt.lstBfdInfoEx)) {
                // Sent as a reliable event with code 65664, the same code the other BFD delete
                // listeners in this package use.
                sendReliableEvent(65664, delBfdRpt);
            }
        }
        logger.info("end BfdForIfmChangeListener");
    }

    /**
     * Deletes the bfd sessions whose out interface is one of the changed interfaces.
     * @param changes the changed interfaces.
     */
    
    private void deleteBfdForIfmFromDB(Collection<Interface> changes, Context context, QAsnDeleteBfdRpt delBfdRpt) {
        // bfdSessions receives the query results, while bfdSessionConditon holds the example
        // objects used as query conditions.
        Collection<BfdCfgSession> bfdSessions = new ArrayList<BfdCfgSession>();
        Collection<BfdCfgSession> bfdSessionConditon = new ArrayList<BfdCfgSession>();

        try {
            for (Interface ifmInstance : changes) {
                // delete the Bfd session that enable Bfd based on one Ip interface
                BfdCfgSession bfdCfgSession = new BfdCfgSession();
                bfdCfgSession.setDevID(ifmInstance.getDevID());
                // skip interfaces without a name
                if (null == ifmInstance.getIfName()) {
                    continue;
                }
                // Each condition pairs devID with outIfName. For example, device 7 with interface
                // X matches only the sessions on device 7 whose outIfName is X.
                bfdCfgSession.setOutIfName(ifmInstance.getIfName());
                
                bfdSessionConditon.add(bfdCfgSession);

            }
            // All interfaces go into one query instead of one query per interface.
            bfdSessions.addAll(loadBfdCfgSessionByOutIFName(bfdSessionConditon));

            // delete bfd session from DB
            if (!CollectionUtils.isEmpty(bfdSessions)) {
                // A fresh Context holds the deletes, keeping them apart from the change records of
                // the incoming context.
                Context con = new Context();
                IMOChangeRecord<BfdCfgSession> bfdCfgSessionRecord = con.addDBChangeRecord(BfdCfgSession.class);
                // All BfdCfgSession deletes are registered at once. The matching BfdAllSession
                // deletes are added one by one in the loop below.
                bfdCfgSessionRecord.addDelete(bfdSessions);
                for (BfdCfgSession bfdSession : bfdSessions) {
                    // add bfd info
                    BfdAllSession bfdAllSession = new BfdAllSession();
                    bfdAllSession.setDevID(bfdSession.getDevID());
                    bfdAllSession.setSessName(bfdSession.getSessName());
                    // encode leaf node “/lstBfdInfoEx/“
                    QAsnBfdInfoEx asnBfdInfoEx = encodeBfdInfoEx(bfdSession);
                    delBfdRpt.lstBfdInfoEx.add(asnBfdInfoEx);
                    
                    // The BfdAllSession row is matched by devID and sessName only, the two fields
                    // set just above.
                    IMOChangeRecord<BfdAllSession> bfdAllSessionRecord = con.addDBChangeRecord(BfdAllSession.class);
                    bfdAllSessionRecord.addDelete(bfdAllSession);
                }
                // One merge applies both the BfdAllSession and the BfdCfgSession deletes recorded
                // in con. A VMFException from it or from the query ends in the catch below.
                DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, con)
                        .merge(false, BfdAllSession.class, BfdCfgSession.class);
            }
        } catch (VMFException e) {
            // Errors are logged and swallowed, and the report is emptied so that handleChanges
            // sends no event for sessions that were not deleted.
            logger.error("deleteBfdForIfmFromDB, delete bfd by ifName error", e);
            delBfdRpt.lstBfdInfoEx.clear();
        }

    }
    
    /**
     * Returns the BfdCfgSession rows that match any condition on both devID and outIfName, using
     * the default VMF_DB DAO with no context.
     */
    private Collection<? extends BfdCfgSession> loadBfdCfgSessionByOutIFName(Collection<BfdCfgSession> bfdSessionConditon)
            throws VMFException {
        String[] fieldNames = { "devID", "outIfName" };
        return DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null)
                .queryByFields(BfdCfgSession.class, fieldNames, bfdSessionConditon, false);

    }
    
    /**
     * Returns the interfaces whose BFD sessions must go, or an empty list when the context has no
     * Interface record.
     */
    private Collection<Interface> filterIfmByStatusChangeReliable(IMOChangeRecord<Interface> changeRecord) {
        if (null == changeRecord) {
            return Collections.emptyList();
        }
        Set<Interface> modifyMos = changeRecord.getModifies();
        Set<Interface> deleteMos = changeRecord.getDeletes();

        List<Interface> ifmInstances = new ArrayList<Interface>();
        if (!CollectionUtils.isEmpty(modifyMos)) {
            for (Interface ifmInstance : modifyMos) {
                // A modify counts only if it touched deployStatus and left the interface not
                // deployed. An interface that is undeployed but only had its description changed
                // is skipped.
                if (changeRecord.isModified(ifmInstance, "deployStatus") && !ifmInstance.isDeployed()) {
                    ifmInstances.add(ifmInstance);
                }
            }
        }
        // Deleted interfaces are taken whatever their status.
        if (!CollectionUtils.isEmpty(deleteMos)) {
            for (Interface deleteMo : deleteMos) {
                ifmInstances.add(deleteMo);
            }
        }
        return ifmInstances;
    }

    @Override
    public Collection<Class<? extends MO>> getTrackMoType() {
        return MOTYPES;
    }

    /**
     * encode bfd info，if localDiscr in DB，then use it;
     * otherwise, query localDiscr in BfdAllSession table.
     * @param bfdSession BfdCfgSession
     * @return QAsnBfdInfoEx
     */
    private QAsnBfdInfoEx encodeBfdInfoEx(BfdCfgSession bfdSession) {
        QAsnBfdInfoEx asnBfdInfoEx = new QAsnBfdInfoEx();
        BfdKeyParser parser = new BfdKeyParser(bfdSession.getDevID().intValue(), bfdSession.getSessName());
        asnBfdInfoEx.oBfdKey.neID = bfdSession.getDevID();
        asnBfdInfoEx.oBfdKey.strMOC = "BFD".getBytes(StandardCharsets.UTF_8);
        // strFDN is the serialized BfdKeyParser key built from devID and session name. getDevID
        // must not be null, since intValue is called on it.
        asnBfdInfoEx.oBfdKey.strFDN = StringUtil.globalByte(parser.serialize());
        asnBfdInfoEx.postrBfdName = StringUtil.globalByte(bfdSession.getSessName());
        // Both null and -1 mean the stored session has no local discriminator. A localDiscr of 25
        // gives poLocalID 25, while -1 triggers the BfdAllSession lookup.
        if (null != bfdSession.getLocalDiscr() && -1 != bfdSession.getLocalDiscr()) {
            asnBfdInfoEx.poLocalID = bfdSession.getLocalDiscr().intValue();
        } else {
            BfdAllSession bfdAllSession = new BfdAllSession();
            bfdAllSession.setDevID(bfdSession.getDevID());
            bfdAllSession.setSessName(bfdSession.getSessName());
            
            Collection<BfdAllSession> bfdAllSessions = BfdDao.queryBfdAllSessionInfo(bfdAllSession);
            if (!CollectionUtils.isEmpty(bfdAllSessions)) {
                // Only the first matching BfdAllSession is used. If it also holds null or -1,
                // poLocalID keeps whatever value the new QAsnBfdInfoEx started with.
                BfdAllSession bfdAllSession2 = bfdAllSessions.iterator().next();
                if (null != bfdAllSession2 && null != bfdAllSession2.getLocalDiscr() && -1 != bfdAllSession2.getLocalDiscr()) {
                    asnBfdInfoEx.poLocalID = bfdAllSession2.getLocalDiscr().intValue();
                }
            }
        }
        return asnBfdInfoEx;
    }
}
