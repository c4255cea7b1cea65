/*
 * Temporarily unlocks locked RSVP-TE and SR-TE tunnels around an MPLS NETCONF deployment, then
 * locks them again. preEncode reads the tunnel lists and the operation type from the transaction
 * context. For tunnels of the current device, it either encodes isTnlLocked=false modifications
 * into the request map or, on creation, clears the flag on the created objects in place. It
 * remembers which tunnels must be locked again, then snapshots the VR 0 request text. doEncode
 * compares VR 0 with that snapshot: if unchanged, the VR 0 requests are dropped; otherwise
 * isTnlLocked=true modifications are encoded for the remembered tunnels. The instance fields tie
 * the two calls together, so preEncode must run before doEncode.
 */
package com.huawei.vmf.adapter.mpls.device;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.framework.device.AbstractNetconfDeployerExt;
import com.huawei.vmf.adapter.framework.device.INetconfDeployerExt;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.schema.EncodeSchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.ReqMsg;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;

public class MplsLockNetconfDeployerExt extends AbstractNetconfDeployerExt
{
    /**
     * RSVP-TE tunnels this instance unlocked and doEncode must lock again. The list is created
     * lazily and stays null while nothing is queued. Each entry holds isTnlLocked false until
     * encodeLockRsvp re-locks it and removes it.
     */
    private List<RsvpTeTunnel> unlockRsvpTeTunnels = null;
    
    /**
     * SR-TE counterpart of unlockRsvpTeTunnels, filled by encodeSrte4Modify or
     * encodeUnlockSrTe4Create and drained by encodeLockSrTe.
     */
    private List<SrTeTunnel> unlockSrTeTunnels = null;
    
    /**
     * Concatenated VR 0 request content captured at the end of preEncode, or null when VR 0 had no
     * requests then; doEncode compares the current VR 0 content against it.
     */
    private String mplsBuff = null;
    
    private static final Logger logger = RunLogger.getLogger(
            MplsLockNetconfDeployerExt.class);
    
    /**
     * Returns a fresh instance, so the unlock queues and the VR 0 snapshot start empty for each
     * use instead of being shared.
     */
    @Override
    public INetconfDeployerExt newInstance()
    {
        return new MplsLockNetconfDeployerExt();
    }
    
    // 先编码RSVP和SR-TE的解锁请求，并记录VR 0的报文内容
    @Override
    public void preEncode(Context totalContext,
            Map<Integer, List<ReqMsg>> vrGroupXmlMap) throws VMFException
    {
        encodeUnlockRsvp(totalContext, vrGroupXmlMap);
        encodeUnlockSrTe(totalContext, vrGroupXmlMap);
        // The snapshot is taken only after both unlock encoders have run, so it covers any
        // requests they added to VR 0.
        mplsBuff = getContent(vrGroupXmlMap);
    }
    
    /**
     * Joins the content of every request under VR key 0 in list order. Returns null when key 0 is
     * absent or its list is empty, so an empty VR 0 never matches a non-null snapshot.
     */
    private String getContent(Map<Integer, List<ReqMsg>> vrGroupXmlMap)
    {
        List<ReqMsg> vrRequests = vrGroupXmlMap.get(0);
        if (!CollectionUtils.isEmpty(vrRequests))
        {
            StringBuffer buff = new StringBuffer();
            for (ReqMsg reqMsg : vrRequests)
            {
                buff.append(reqMsg.getContent());
            }
            return buff.toString();
        }
        return null;
    }
    
    // 反向锁，隧道创建，锁置0，修改，删除，恢复锁到0；
    private synchronized void encodeUnlockRsvp(Context totalContext,
            Map<Integer, List<ReqMsg>> vrGroupXmlMap) throws VMFException
    {
        // Unchecked cast of the transaction property; an absent or empty list ends the method with
        // nothing encoded or queued.
        List<RsvpTeTunnel> rsvpTunnels = (List<RsvpTeTunnel>) totalContext
                .getProperty("RsvpTnlLock");
        if (CollectionUtils.isEmpty(rsvpTunnels))
        {
            return;
        }
        EOperationType operType = (EOperationType) totalContext
                .getProperty("TnlOperationType");
        // For DEPLOY and CREATE no request is encoded here. createLock instead clears the flag
        // directly on the RsvpTeTunnel objects in the current context's change record and queues
        // them for re-locking.
        if (EOperationType.DEPLOY.equals(operType) || EOperationType.CREATE
                .equals(operType))
        {
            IMOChangeRecord<? extends VmfMO> record = curContext
                    .getChangeRecord(RsvpTeTunnel.class);
            createLock(record);
            return;
        }
        
        // LinkedHashSet drops duplicates by equals and hashCode while keeping first-seen order;
        // for example [A, B, A] becomes [A, B].
        List<RsvpTeTunnel> locks = new ArrayList<RsvpTeTunnel>(
                new LinkedHashSet<RsvpTeTunnel>(rsvpTunnels));
        // Only MODIFY, DELETE and UNDEPLOY reach the unlock encoding; any other type, including a
        // null one, returns with nothing encoded.
        if (CollectionUtils.isEmpty(locks) || (!EOperationType.MODIFY
                .equals(operType) && !EOperationType.DELETE.equals(operType)
                && !EOperationType.UNDEPLOY.equals(operType)))
        {
            return;
        }
        for (RsvpTeTunnel lock : locks)
        {
            logger.info(
                    "MplsLockNetconfDeployerExt rsvpTunnel DevID={},TunnelName={},IsTnlLocked={}",
                    lock.getDevID(),
                    lock.getTunnelName(),
                    lock.getIsTnlLocked());
        }
        // A separate context and VR grouping hold only the unlock modifications, so they are
        // encoded apart from the transaction's own changes.
        Context tmpContext = new Context();
        Map<Integer, Map<Class<? extends VmfMO>, Collection<VmfMO>>> vrGroupMo = new HashMap<Integer, Map<Class<? extends VmfMO>, Collection<VmfMO>>>();
        
        boolean hasMo = modifyLock(locks, operType, tmpContext, vrGroupMo);

        // Encoding is skipped when no tunnel passed modifyLock's filter, leaving vrGroupXmlMap
        // untouched.
        if (hasMo)
        {
            EncodeSchemaTranslationContext encodeContext = new EncodeSchemaTranslationContext(
                    curDevID, tmpContext);
            encode(vrGroupMo,
                    curDevID,
                    FeatureName.MPLS,
                    vrGroupXmlMap,
                    encodeContext);
        }
    }

    /**
     * Builds one isTnlLocked=false modification for each tunnel that is non-null, belongs to
     * curDevID and is locked exactly TRUE; a null flag counts as unlocked. Each modification is
     * registered in tmpContext and grouped by VR in vrGroupMo. The new object carries only device,
     * VR, tunnel name and the flag, with isTnlLocked named as the changed property. Returns
     * whether any modification was built.
     */
    private boolean modifyLock(List<RsvpTeTunnel> locks,
            EOperationType operType,
            Context tmpContext,
            Map<Integer, Map<Class<? extends VmfMO>, Collection<VmfMO>>> vrGroupMo)
    {
        boolean hasMo = false;
        for (RsvpTeTunnel lock : locks)
        {
            if (null == lock
                    || !Integer.valueOf(curDevID).equals(lock.getDevID())
                    || !Boolean.TRUE.equals(lock.getIsTnlLocked()))
            {
                continue;
            }
            logger.info("DevID={},TunnelName={},IsTnlLocked={}",
                    lock.getDevID(),
                    lock.getTunnelName(),
                    lock.getIsTnlLocked());
            RsvpTeTunnel mo = new RsvpTeTunnel();
            AsnTranslatorUtil.copyDevAndVrId(lock, mo);
            mo.setTunnelName(lock.getTunnelName());
            mo.setIsTnlLocked(false);

            tmpContext.addChangeRecord(RsvpTeTunnel.class)
                    .addModify(mo, new PropertyChangeItem("isTnlLocked"));
            addMoGroupByVrID(mo, vrGroupMo);

            hasMo = true;
            // For DELETE and UNDEPLOY the unlock is encoded but not queued, so doEncode sends no
            // re-lock for those tunnels; only MODIFY tunnels reach the queue.
            if (EOperationType.DELETE.equals(operType)
                    || EOperationType.UNDEPLOY.equals(operType))
            {
                logger.info("encodeUnlockRsvp {}", operType);
                continue;
            }
            if (null == unlockRsvpTeTunnels)
            {
                unlockRsvpTeTunnels = new ArrayList<RsvpTeTunnel>();
            }
            // The queued object has isTnlLocked false, which is exactly the value encodeLockRsvp
            // requires before it re-locks the tunnel.
            unlockRsvpTeTunnels.add(mo);
        }
        return hasMo;
    }
    
    /**
     * Clears isTnlLocked in place on each RsvpTeTunnel among the record's changes that is locked
     * and on curDevID, and queues that same object. encodeLockRsvp later sets the flag back to
     * true on that instance.
     */
    private void createLock(IMOChangeRecord<? extends VmfMO> record)
    {
        Set<? extends VmfMO> mos = record.getAllChanges();
        for (VmfMO vmfMO : mos)
        {
            if (null == vmfMO || !(vmfMO instanceof RsvpTeTunnel))
            {
                continue;
            }
            RsvpTeTunnel rsvp = (RsvpTeTunnel) vmfMO;
            
            if (Boolean.TRUE.equals(rsvp.getIsTnlLocked())
                    && Integer.valueOf(curDevID).equals(rsvp.getDevID()))
            {
                rsvp.setIsTnlLocked(false);
                if (null == unlockRsvpTeTunnels)
                {
                    unlockRsvpTeTunnels = new ArrayList<RsvpTeTunnel>();
                }
                unlockRsvpTeTunnels.add(rsvp);
            }
        }
    }
    
    // 反向锁，隧道创建，锁置0，修改，删除，恢复锁到0；
    private synchronized void encodeUnlockSrTe(Context totalContext,
            Map<Integer, List<ReqMsg>> vrGroupXmlMap) throws VMFException
    {
        // Same entry check as the RSVP path, reading the SrTeLock property instead.
        List<SrTeTunnel> srtes = (List<SrTeTunnel>) totalContext
                .getProperty("SrTeLock");
        if (CollectionUtils.isEmpty(srtes))
        {
            return;
        }
        
        // Duplicates are removed with List.contains, that is by equals, keeping first-seen order;
        // the cost grows quadratically with the list length.
        List<SrTeTunnel> locks = new ArrayList<SrTeTunnel>();
        for (SrTeTunnel rsvpTunnel : srtes)
        {
            if (!locks.contains(rsvpTunnel))
            {
                locks.add(rsvpTunnel);
            }
        }
        EOperationType operType = (EOperationType) totalContext
                .getProperty("TnlOperationType");
        // Only CREATE is handled in place here. DEPLOY, unlike in encodeUnlockRsvp, matches
        // neither this branch nor the next one, so nothing is encoded or queued for it.
        if (EOperationType.CREATE.equals(operType))
        {
            logger.info("encodeUnlockSrTe {}", operType);
            encodeUnlockSrTe4Create();
            return;
        }
        // locks cannot be empty here because srtes was non-empty and its first element is always
        // added, so only the operation type decides this branch.
        if (!CollectionUtils.isEmpty(locks) && (EOperationType.MODIFY.equals(
                operType) || EOperationType.DELETE.equals(operType)
                || EOperationType.UNDEPLOY.equals(operType)))
        {
            printTnl(locks);
            encodeSrte4Modify(vrGroupXmlMap, locks, operType);
            
            return;
        }
        
    }

    /**
     * Does for SR-TE what modifyLock plus the following encode do for RSVP. Each non-null, locked
     * tunnel on curDevID yields an isTnlLocked=false modification, which is encoded into
     * vrGroupXmlMap. For MODIFY the new object is also queued for re-locking.
     */
    private void encodeSrte4Modify(Map<Integer, List<ReqMsg>> vrGroupXmlMap,
            List<SrTeTunnel> locks,
            EOperationType operType) throws VMFException
    {
        Context tmpContext = new Context();
        Map<Integer, Map<Class<? extends VmfMO>, Collection<VmfMO>>> vrGroupMo = new HashMap<Integer, Map<Class<? extends VmfMO>, Collection<VmfMO>>>();

        boolean hasMo = false;
        for (SrTeTunnel lock : locks)
        {
            if (null == lock
                    || !Integer.valueOf(curDevID).equals(lock.getDevID())
                    || !Boolean.TRUE.equals(lock.getIsTnlLocked()))
            {
                logger.info("encodeUnlockSrTe continue");
                continue;
            }
            logger.info("encodeUnlockSrTe {}", operType);
            SrTeTunnel mo = new SrTeTunnel();
            AsnTranslatorUtil.copyDevAndVrId(lock, mo);
            mo.setTunnelName(lock.getTunnelName());
            mo.setIsTnlLocked(false);

            tmpContext.addChangeRecord(SrTeTunnel.class)
                    .addModify(mo, new PropertyChangeItem("isTnlLocked"));
            addMoGroupByVrID(mo, vrGroupMo);

            hasMo = true;
            if (EOperationType.DELETE.equals(operType)
                    || EOperationType.UNDEPLOY.equals(operType))
            {
                logger.info("encodeUnlockSrTe {}", operType);
                continue;
            }
            if (null == unlockSrTeTunnels)
            {
                unlockSrTeTunnels = new ArrayList<SrTeTunnel>();
            }
            unlockSrTeTunnels.add(mo);
        }
        if (hasMo)
        {
            EncodeSchemaTranslationContext encodeContext = new EncodeSchemaTranslationContext(
                    curDevID, tmpContext);
            encode(vrGroupMo,
                    curDevID,
                    FeatureName.MPLS,
                    vrGroupXmlMap,
                    encodeContext);
        }
    }

    /**
     * Logs every candidate before filtering, including tunnels of other devices and unlocked ones.
     */
    private void printTnl(List<SrTeTunnel> locks)
    {
        for (SrTeTunnel lock : locks)
        {
            logger.info(
                    "MplsLockNetconfDeployerExt SrTeTunnel DevID={},TunnelName={},IsTnlLocked={}",
                    lock.getDevID(),
                    lock.getTunnelName(),
                    lock.getIsTnlLocked());
        }
    }
    
    /**
     * SR-TE counterpart of createLock: it reads the current context's SrTeTunnel change record and
     * clears the flag on the changed objects themselves.
     */
    private void encodeUnlockSrTe4Create()
    {
        IMOChangeRecord<? extends VmfMO> record = curContext
                .getChangeRecord(SrTeTunnel.class);
        Set<? extends VmfMO> mos = record.getAllChanges();
        for (VmfMO vmfMO : mos)
        {
            if (null == vmfMO || !(vmfMO instanceof SrTeTunnel))
            {
                continue;
            }
            SrTeTunnel srte = (SrTeTunnel) vmfMO;
            
            if (Boolean.TRUE.equals(srte.getIsTnlLocked())
                    && Integer.valueOf(curDevID).equals(srte.getDevID()))
            {
                srte.setIsTnlLocked(false);
                if (null == unlockSrTeTunnels)
                {
                    unlockSrTeTunnels = new ArrayList<SrTeTunnel>();
                }
                unlockSrTeTunnels.add(srte);
            }
        }
    }

    // VR 0的报文与preEncode时相同则不再下发，否则编码恢复锁的请求
    @Override
    public void doEncode(Context totalContext,
            Map<Integer, List<ReqMsg>> vrGroupXmlMap) throws VMFException
    {
        // String equality of the whole VR 0 content decides the branch, and a null snapshot always
        // takes the else branch. When the content is equal, the queued tunnels are neither
        // re-locked nor dequeued.
        if (null != mplsBuff && mplsBuff.equals(getContent(vrGroupXmlMap)))
        {
            logger.info("MplsLockNetconfDeployerExt doEncode mplsBuff="
                    + mplsBuff);
            // Removing key 0 discards every VR 0 request, including any unlock requests preEncode
            // placed there.
            vrGroupXmlMap.remove(0);
        }
        else
        {
            encodeLockRsvp(totalContext, vrGroupXmlMap);
            encodeLockSrTe(totalContext, vrGroupXmlMap);
        }
    }
    
    /**
     * No post-encoding step; re-locking is already encoded in doEncode.
     */
    @Override
    public void postEncode(Context totalContext,
            Map<Integer, List<ReqMsg>> vrGroupXmlMap) throws VMFException
    {
    }
    
    /**
     * Encodes isTnlLocked=true modifications for queued tunnels of curDevID whose flag is exactly
     * FALSE, after first setting the queued object's own flag to true. Each processed entry is
     * removed through the iterator, so a later call does not send it again. Entries of other
     * devices, or with another flag value, stay queued.
     */
    private synchronized void encodeLockRsvp(Context totalContext,
            Map<Integer, List<ReqMsg>> vrGroupXmlMap) throws VMFException
    {
        if (CollectionUtils.isEmpty(unlockRsvpTeTunnels))
        {
            return;
        }
        Context tmpContext = new Context();
        Map<Integer, Map<Class<? extends VmfMO>, Collection<VmfMO>>> vrGroupMo = new HashMap<Integer, Map<Class<? extends VmfMO>, Collection<VmfMO>>>();
        boolean hasMo = false;
        Iterator<RsvpTeTunnel> iter = unlockRsvpTeTunnels.iterator();
        while (iter.hasNext())
        {
            RsvpTeTunnel lock = iter.next();
            if (null == lock
                    || !Integer.valueOf(curDevID).equals(lock.getDevID())
                    || !Boolean.FALSE.equals(lock.getIsTnlLocked()))
            {
                continue;
            }
            // For tunnels queued by createLock, this restores the flag on the very object held in
            // the current context's change record.
            lock.setIsTnlLocked(true);
            RsvpTeTunnel mo = new RsvpTeTunnel();
            AsnTranslatorUtil.copyDevAndVrId(lock, mo);
            mo.setTunnelName(lock.getTunnelName());
            mo.setIsTnlLocked(true);
            
            tmpContext.addChangeRecord(RsvpTeTunnel.class)
                    .addModify(mo, new PropertyChangeItem("isTnlLocked"));
            addMoGroupByVrID(mo, vrGroupMo);
            hasMo = true;
            iter.remove();
        }
        if (hasMo)
        {
            EncodeSchemaTranslationContext encodeContext = new EncodeSchemaTranslationContext(
                    curDevID, tmpContext);
            encode(vrGroupMo,
                    curDevID,
                    FeatureName.MPLS,
                    vrGroupXmlMap,
                    encodeContext);
        }
    }
    
    /**
     * SR-TE counterpart of encodeLockRsvp, with the same filter, the same in-place flag restore
     * and the same removal from the queue.
     */
    private synchronized void encodeLockSrTe(Context totalContext,
            Map<Integer, List<ReqMsg>> vrGroupXmlMap) throws VMFException
    {
        if (CollectionUtils.isEmpty(unlockSrTeTunnels))
        {
            return;
        }
        Context tmpContext = new Context();
        Map<Integer, Map<Class<? extends VmfMO>, Collection<VmfMO>>> vrGroupMo = new HashMap<Integer, Map<Class<? extends VmfMO>, Collection<VmfMO>>>();
        boolean hasMo = false;
        Iterator<SrTeTunnel> iter = unlockSrTeTunnels.iterator();
        while (iter.hasNext())
        {
            SrTeTunnel lock = iter.next();
            if (null == lock
                    || !Integer.valueOf(curDevID).equals(lock.getDevID())
                    || !Boolean.FALSE.equals(lock.getIsTnlLocked()))
            {
                continue;
            }
            lock.setIsTnlLocked(true);
            SrTeTunnel mo = new SrTeTunnel();
            AsnTranslatorUtil.copyDevAndVrId(lock, mo);
            mo.setTunnelName(lock.getTunnelName());
            mo.setIsTnlLocked(true);
            
            tmpContext.addChangeRecord(SrTeTunnel.class)
                    .addModify(mo, new PropertyChangeItem("isTnlLocked"));
            addMoGroupByVrID(mo, vrGroupMo);
            hasMo = true;
            iter.remove();
        }
        if (hasMo)
        {
            EncodeSchemaTranslationContext encodeContext = new EncodeSchemaTranslationContext(
                    curDevID, tmpContext);
            encode(vrGroupMo,
                    curDevID,
                    FeatureName.MPLS,
                    vrGroupXmlMap,
                    encodeContext);
        }
    }
    
}
