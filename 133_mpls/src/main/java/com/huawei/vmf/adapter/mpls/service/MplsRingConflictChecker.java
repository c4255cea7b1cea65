/*
 * Extends the default delete check for MPLS rings so that a ring still referenced by a
 * virtual-node mapping or a ring payload is refused. Both lookups query MplsDao by devID, vrID and
 * ringId built from the given rings, then rebuild MplsRing keys from the rows found. checkDelete
 * tests the given rings against those sets with contains, so a match depends on MplsRing equality
 * between a given ring and a rebuilt copy. When a query throws VMFException, every given ring is
 * treated as referenced.
 */
package com.huawei.vmf.adapter.mpls.service;

import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultMOConflictChecker;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsRing;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.RingMapVirtualNode;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.RingPayload;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * 
 * Mpls Ring冲突检查器
 * 
 *  
 */
public class MplsRingConflictChecker extends DefaultMOConflictChecker<MplsRing>
{
    public MplsRingConflictChecker()
    {
        super(MplsRing.class);
    }
    
    /**
     * 删除操作的冲突检查
     * 
     * @param mos 要检查的实体集
     * @param context the transaction context
     * @return 操作结果
     */
    @Override
    public OperResult checkDelete(Collection<MplsRing> mos, Context context)
    {
        // The base checks run first. Rings they already failed keep that error and are skipped
        // below.
        OperResult operResult = super.checkDelete(mos, context);
        // 被虚拟节点使用的环
        Set<MplsRing> hasVirtualNodeRings = queryHasVirtualNodeRings(mos);
        // 承载隧道的环
        Set<MplsRing> hasTunnelRings = queryHasTunnelRings(mos);
        
        for (MplsRing mo : mos)
        {
            ErrorInfo error = operResult.getMoOperResult(mo);
            // An error code of 0 counts as passing and goes on to the reference checks.
            if (error != null && (error.getErrorCode() != 0))
            {
                continue;
            }
            
            // Virtual-node use is tested first, so a ring that is both mapped and carrying tunnels
            // gets only 1107501606.
            if (hasVirtualNodeRings.contains(mo))
            {
                operResult.addMoOperResult(mo, 1107501606);
            }
            else if (hasTunnelRings.contains(mo))
            {
                operResult.addMoOperResult(mo, 1107501605);
            }
        }
        
        return operResult;
    }
    
    /**
     * Returns the keys of rings that have at least one RingPayload row with the same devID, vrID
     * and ringId.
     */
    private Set<MplsRing> queryHasTunnelRings(Collection<MplsRing> mos)
    {
    	// 构造按环查询的条件
        Collection<RingPayload> conditions = new ArrayList<RingPayload>(mos.size());
        // One query condition is built per ring, copying its device and VR ids and its ring id.
        for (MplsRing mo : mos)
        {
            RingPayload ringPayload = new RingPayload();
            AsnTranslatorUtil.copyDevAndVrId(mo, ringPayload);
            ringPayload.setRingId(mo.getRingId());
            conditions.add(ringPayload);
        }
        
        try
        {
            // These names must match the RingPayload properties filled in above, because they
            // select which fields of each condition are compared.
            String[] fieldNames = new String[] {"devID", "vrID", "ringId"};
            Collection<RingPayload> ringPayloads =
                MplsDao.newInstance().queryByFields(RingPayload.class, fieldNames, conditions, false);
            Set<MplsRing> hasTunnelRings = new HashSet<MplsRing>();
            // Several payload rows on one ring collapse into a single set entry when their rebuilt
            // keys are equal.
            for (RingPayload ringPayload : ringPayloads)
            {
                MplsRing mo = new MplsRing();
                AsnTranslatorUtil.copyDevAndVrId(ringPayload, mo);
                mo.setRingId(ringPayload.getRingId());
                hasTunnelRings.add(mo);
            }
            return hasTunnelRings;
        }
        catch (VMFException e)
        {
            getLogger().error("MplsRingConflictChecker query RingMapVirtualNode failed!", e);
            // On failure, all input rings are returned, so every ring not already failed or marked
            // as virtual-node-mapped gets 1107501605.
            return new HashSet<MplsRing>(mos);
        }
    }
    
    /**
     * Same lookup as the tunnel query, against RingMapVirtualNode; each row is turned back into a
     * ring key by MplsUtil.translate2Ring.
     */
    private Set<MplsRing> queryHasVirtualNodeRings(Collection<MplsRing> mos)
    {
        Collection<RingMapVirtualNode> conditions = new ArrayList<RingMapVirtualNode>(mos.size());
        for (MplsRing mo : mos)
        {
            RingMapVirtualNode node = new RingMapVirtualNode();
            AsnTranslatorUtil.copyDevAndVrId(mo, node);
            node.setRingId(mo.getRingId());
            conditions.add(node);
        }
        
        try
        {
            String[] fieldNames = new String[] {"devID", "vrID", "ringId"};
            Collection<RingMapVirtualNode> virtualNodes =
                MplsDao.newInstance().queryByFields(RingMapVirtualNode.class, fieldNames, conditions, false);
            Set<MplsRing> hasVirtualNodeRings = new HashSet<MplsRing>();
            for (RingMapVirtualNode virtualNode : virtualNodes)
            {
                hasVirtualNodeRings.add(MplsUtil.translate2Ring(virtualNode));
            }
            return hasVirtualNodeRings;
        }
        catch (VMFException e)
        {
            getLogger().error("MplsRingConflictChecker query RingMapVirtualNode failed!", e);
            // On failure, all input rings count as mapped. Because this branch is tested first,
            // each passing ring then gets 1107501606.
            return new HashSet<MplsRing>(mos);
        }
    }
}
