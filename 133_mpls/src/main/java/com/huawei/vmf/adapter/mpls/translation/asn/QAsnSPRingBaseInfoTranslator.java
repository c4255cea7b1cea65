/*
 * Translates the base settings of an MPLS ring between the QAsnSPRingBaseInfo message and the
 * MplsRing model, in both directions. Decoding fills keys and decides add, modify or delete from
 * the message operation mask. It then copies scalar fields and the ring member list, marks changed
 * properties on MODIFY, and shifts the available bandwidth of the east and west TE links by the
 * ring CIR. Encoding copies fields back, rebuilds the member list and ORs change bits into the
 * message operation mask. Both directions register the MplsRing in the context by class name, and
 * several steps read or write the VMF database directly.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_spring_model.QAsnNodeIDAndLSRIDPare;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnNodeIDAndLSRIDPareList;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingBaseInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TeLink;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsRing;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.RingMapNode;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnSPRingBaseInfoSpecTranslator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import org.springframework.util.CollectionUtils;

public class QAsnSPRingBaseInfoTranslator extends AbstractAsnTranslator<QAsnSPRingBaseInfo, MplsRing>
{
    /**
     * Converts between the ASN member list and RingMapNode entries, both when decoding
     * ringMemberList and when encoding it back.
     */
    private IAsnTranslator<QAsnNodeIDAndLSRIDPare, RingMapNode> qasnNodeIDAndLSRIDPareTranslator =
        new QAsnNodeIDAndLSRIDPareTranslator();

    /**
     * Each change flag is a distinct power of two, so changes combine with bitwise OR; for example
     * a name and an MTU change give 1 | 32 = 33.
     */
    public final static int RI_SPR_NAME_CHG = 1;

    public final static int RI_SPR_EASTNEXTHOP_CHG = 2;

    public final static int RI_SPR_WESTNEXTHOP_CHG = 4;

    public final static int RI_SPR_EASTPORT_CHG = 8;

    public final static int RI_SPR_WESTPORT_CHG = 16;

    public final static int RI_SPR_MTU_CHG = 32;

    public final static int RI_SPR_EASTWORKEXP_CHG = 64;

    public final static int RI_SPR_WESTWORKEXP_CHG = 128;

    public final static int RI_SPR_EASTPROTECTEXP_CHG = 256;

    public final static int RI_SPR_WESTPROTECTEXP_CHG = 512;

    public final static int RI_SPR_PIR_CHG = 1024;

    public final static int RI_SPR_CIR_CHG = 2048;

    public final static int RI_SPR_PBS_CHG = 4096;

    public final static int RI_SPR_CBS_CHG = 8192;

    public final static int RI_SPR_EASTREMAINCIR_CHG = 16384;

    public final static int RI_SPR_WESTREMAINCIR_CHG = 32768;

    /**
     * Maps message field names to change bits; encodeMplsRing reads the ringMemberList change mask
     * with it.
     */
    private static final Object[][] qasnSPRingBaseInfoMasks = new Object[][] {
        {"name", RI_SPR_NAME_CHG},
        {"eastNextHop", RI_SPR_EASTNEXTHOP_CHG},
        {"westNextHop", RI_SPR_WESTNEXTHOP_CHG},
        {"eastPort", RI_SPR_EASTPORT_CHG},
        {"westPort", RI_SPR_WESTPORT_CHG},
        {"mtu", RI_SPR_MTU_CHG},
        {"eastWorkExp", RI_SPR_EASTWORKEXP_CHG},
        {"westWorkExp", RI_SPR_WESTWORKEXP_CHG},
        {"eastProtectExp", RI_SPR_EASTPROTECTEXP_CHG},
        {"westProtectExp", RI_SPR_WESTPROTECTEXP_CHG},
        {"pir", RI_SPR_PIR_CHG},
        {"cir", RI_SPR_CIR_CHG},
        {"pbs", RI_SPR_PBS_CHG},
        {"cbs", RI_SPR_CBS_CHG},
        {"eastRemainCir", RI_SPR_EASTREMAINCIR_CHG},
        {"westRemainCir", RI_SPR_WESTREMAINCIR_CHG}};

    /**
     * Maps MplsRing property names to the same bits. ringWorkingExp and ringProtectionExp each
     * appear twice, tied to an east and a west bit, so one model property corresponds to two bits.
     */
    private final static Object[][] mplsRingMasks = new Object[][] {
        {"ringName", RI_SPR_NAME_CHG},
        {"eastNextHop", RI_SPR_EASTNEXTHOP_CHG},
        {"westNextHop", RI_SPR_WESTNEXTHOP_CHG},
        {"eastOutIf", RI_SPR_EASTPORT_CHG},
        {"westOutIf", RI_SPR_WESTPORT_CHG},
        {"ringMtu", RI_SPR_MTU_CHG},
        {"ringWorkingExp", RI_SPR_EASTWORKEXP_CHG},
        {"ringWorkingExp", RI_SPR_WESTWORKEXP_CHG},
        {"ringProtectionExp", RI_SPR_EASTPROTECTEXP_CHG},
        {"ringProtectionExp", RI_SPR_WESTPROTECTEXP_CHG},
        {"ringPir", RI_SPR_PIR_CHG},
        {"ringCir", RI_SPR_CIR_CHG},
        {"ringPbs", RI_SPR_PBS_CHG},
        {"ringCbs", RI_SPR_CBS_CHG},
        {"eastBwAvailable", RI_SPR_EASTREMAINCIR_CHG},
        {"westBwAvailable", RI_SPR_WESTREMAINCIR_CHG}
    };

    /**
     * Returns a copy of the outer table array; the row arrays inside are the same objects as in
     * the static table.
     */
    public static Object[][] getZMplsRingMasks()
    {
        return mplsRingMasks.clone();
    }

    private QAsnSPRingBaseInfoSpecTranslator qasnSPRingBaseInfoSpecTranslator =
        new QAsnSPRingBaseInfoSpecTranslator();

    @Override
    public void decode(QAsnSPRingBaseInfo asn, MplsRing mo, IAsnTranslationContext context)
        throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }

        // decodeMplsRing queries the database by the MO's key on MODIFY, so the keys must be
        // decoded first.
        qasnSPRingBaseInfoSpecTranslator.decodeKeyProperties(asn, mo, context);

        decodeMplsRing(asn, mo, context);

        // A delete skips the remaining field decoding, the change marking and the TE link
        // bandwidth update.
        if (isDelete(0, asn.poOperMask, context))
        {
            return;
        }

        // The spec translator decodes these fields only after decodeMplsRing has ruled out a
        // delete.
        qasnSPRingBaseInfoSpecTranslator.decodeEastWorkExp(asn, mo, context);
        qasnSPRingBaseInfoSpecTranslator.decodeWestWorkExp(asn, mo, context);
        qasnSPRingBaseInfoSpecTranslator.decodeEastProtectExp(asn, mo, context);
        qasnSPRingBaseInfoSpecTranslator.decodeWestProtectExp(asn, mo, context);
        qasnSPRingBaseInfoSpecTranslator.decodeEastRemainCir(asn, mo, context);
        qasnSPRingBaseInfoSpecTranslator.decodeWestRemainCir(asn, mo, context);
        qasnSPRingBaseInfoSpecTranslator.decodeSliceInstanceId(asn, mo, context);

        // Only a MODIFY marks changed properties, matching the message's poOperMask against the
        // model-side mask table.
        if (EOperationType.MODIFY.equals(context.getOperType()))
        {
            setChanged(mo, mplsRingMasks, asn.poOperMask, context);
        }

        //同步出接口可用带宽
        modifyTeLink(mo, context);

    }

    public void decodeMplsRing(QAsnSPRingBaseInfo asn, MplsRing mo, IAsnTranslationContext context)
        throws VMFException
    {
        context.addProperty(MplsRing.class.getName(), mo);

        // A DELETE returns before any field is copied, so the MO holds only its decoded keys.
        EOperationType operType = setAddOrDeleted(mo, 0, 0, asn.poOperMask, context);

        if (operType.equals(EOperationType.DELETE))
        {
            return;
        }

        mo.setRingName(strValue(asn.name, "ringName", mplsRingMasks, mo, context));

        mo.setRingNodeId(integerValue(asn.nodeID, "ringNodeId", mplsRingMasks, mo, context));

        //如果是MODIFY，需要从DB中查询出当前的ringNodeId值保存
        if (EOperationType.MODIFY.equals(context.getOperType()))
        {
            // On MODIFY the node ID just decoded from the message is replaced by the stored value
            // when a DB row exists. ringNodeId is then recorded as modified, with null old and new
            // values.
            setRingNodeIdByDB(mo);
            getLogger().info("RingNodeId == " + mo.getRingNodeId());
            IMOChangeRecord<MplsRing> recorder =
                context.getTransactionContext().addChangeRecord(MplsRing.class);
            recorder.addModify(mo, new PropertyChangeItem("ringNodeId", null, null));
        }
        mo.setRingMode(integerValue(asn.type, "ringMode", mplsRingMasks, mo, context));

        mo.setEastNextHop(strValue(asn.eastNextHop, "eastNextHop", mplsRingMasks, mo, context));

        mo.setWestNextHop(strValue(asn.westNextHop, "westNextHop", mplsRingMasks, mo, context));

        mo.setRingMtu(longValue(asn.mtu, "ringMtu", mplsRingMasks, mo, context));

        mo.setRingCir(longValue(asn.cir, "ringCir", mplsRingMasks, mo, context));

        mo.setRingPir(longValue(asn.pir, "ringPir", mplsRingMasks, mo, context));

        mo.setRingCbs(longValue(asn.cbs, "ringCbs", mplsRingMasks, mo, context));

        mo.setRingPbs(longValue(asn.pbs, "ringPbs", mplsRingMasks, mo, context));

        decodeRingMemberList(asn, mo, context);
    }

    private void decodeRingMemberList(QAsnSPRingBaseInfo asn, MplsRing mo,
        IAsnTranslationContext context)
        throws VMFException
    {
        if (null == asn.ringMemberList)
        {
            return;
        }

        // Decoded member entries are added to the MO's existing collection and numbered below.
        mo.addRingMapNodes(qasnNodeIDAndLSRIDPareTranslator.decode(asn.ringMemberList, context));

        if (CollectionUtils.isEmpty(mo.getRingMapNodes()))
        {
            return;
        }

        // Hop IDs follow iteration order from 1: three members get 1, 2 and 3, leaving 0 for the
        // local node built below.
        int count = 1;
        for (RingMapNode ringMapNode : mo.getRingMapNodes())
        {
            ringMapNode.setHopId((long)count);
            count++;
        }

        // The whole member collection is marked as the changed ringMapNodes value.
        setChanged(mo, "ringMapNodes", mo.getRingMapNodes(), context);

        // Builds an entry for this node with the MO's device, VR and ring IDs, the message node
        // ID, hop 0 and the fixed LSR ID "--".
        RingMapNode localNode = new RingMapNode();
        localNode.setDevID(mo.getDevID());
        localNode.setVrID(mo.getVrID());
        localNode.setRingId(mo.getRingId());
        localNode.setNodeId(intValue(asn.nodeID));
        localNode.setHopId(0L);
        localNode.setLsrId("--");

        Collection<RingMapNode> mapNodes = new ArrayList<RingMapNode>();
        mapNodes.add(localNode);

        //从数据库查询是否有本节点的记录
        IDao dao = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null);
        // Looks the local entry up by key in the VMF database.
        Collection<RingMapNode> dbMapNodes = dao.queryByKey(RingMapNode.class, mapNodes, false);

        if (CollectionUtils.isEmpty(dbMapNodes))
        {
            // When absent, the entry is created through a separate Context and merged by MplsDao
            // here, not through the translation's transaction context.
            Context ctx = new Context();
            IMOChangeRecord<RingMapNode> record = ctx.addChangeRecord(RingMapNode.class);
            record.addCreate(localNode);

            MplsDao.newInstance(ctx).merge(RingMapNode.class, false);
        }

    }

    @Override
    public void encode(MplsRing mo, QAsnSPRingBaseInfo asn, IAsnTranslationContext context)
        throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }

        context.addProperty(MplsRing.class.getName(), mo);

        qasnSPRingBaseInfoSpecTranslator.encodeKeyProperties(mo, asn, context);

        encodeMplsRing(mo, asn, context);

        qasnSPRingBaseInfoSpecTranslator.encodeEastWorkExp(mo, asn, context);
        qasnSPRingBaseInfoSpecTranslator.encodeWestWorkExp(mo, asn, context);
        qasnSPRingBaseInfoSpecTranslator.encodeEastProtectExp(mo, asn, context);
        qasnSPRingBaseInfoSpecTranslator.encodeWestProtectExp(mo, asn, context);
        qasnSPRingBaseInfoSpecTranslator.encodeEastRemainCir(mo, asn, context);
        qasnSPRingBaseInfoSpecTranslator.encodeWestRemainCir(mo, asn, context);
        qasnSPRingBaseInfoSpecTranslator.encodeSliceInstanceId(mo, asn, context);

        asn.poResult = getAsnOperResult(mo, context);
    }

    public void encodeMplsRing(MplsRing mo, QAsnSPRingBaseInfo asn, IAsnTranslationContext context)
        throws VMFException
    {
        // Collects change bits from the MO-side table and from the member list; both tables use
        // the same bit values.
        int mask = 0;

        asn.name = getBytes(mo.getRingName());
        asn.nodeID = intValue(mo.getRingNodeId());
        asn.type = intValue(mo.getRingMode());
        asn.eastNextHop = getBytes(mo.getEastNextHop());
        asn.westNextHop = getBytes(mo.getWestNextHop());
        asn.mtu = intValue(mo.getRingMtu());
        asn.cir = getBytes(mo.getRingCir());
        asn.pir = getBytes(mo.getRingPir());
        asn.cbs = getBytes(mo.getRingCbs());
        asn.pbs = getBytes(mo.getRingPbs());

        mask |= setChangeMask(mo, context, mplsRingMasks, 0, 0);

        // The member list is encoded before its change mask is read from it.
        encodeRingMemberList(mo, asn, context);
        mask |= getChangeMask(asn.ringMemberList, qasnSPRingBaseInfoMasks, "ringMemberList");

        // The collected bits are combined with whatever poOperMask the message already held.
        asn.poOperMask = getOperMask(asn.poOperMask, mask);
    }

    private void encodeRingMemberList(MplsRing mo, QAsnSPRingBaseInfo asn,
       IAsnTranslationContext context)
        throws VMFException
    {
        if (null == mo.getRingMapNodes())
        {
            return;
        }

        if (null == asn.ringMemberList)
        {
            asn.ringMemberList = new QAsnNodeIDAndLSRIDPareList();
        }

        // Entries without an LSR ID are removed from the collection that getRingMapNodes returns
        // before encoding. The local entry created in decode has LSR ID "--" and is kept.
        Collection<RingMapNode> ringMapNodes = mo.getRingMapNodes();
        Iterator<RingMapNode> iterator = ringMapNodes.iterator();
        while (iterator.hasNext())
        {
            RingMapNode ringMapNode = iterator.next();
            if (null == ringMapNode.getLsrId())
            {
                iterator.remove();
            }
        }

        // Encoded entries are appended to any members the message list already held.
        asn.ringMemberList.addAll(qasnNodeIDAndLSRIDPareTranslator.encode(ringMapNodes, context));
    }

    public Class<QAsnSPRingBaseInfo> getAsnClass()
    {
        return QAsnSPRingBaseInfo.class;
    }

    public Class<MplsRing> getMoClass()
    {
        return MplsRing.class;
    }


    /**
     * Adjusts the BC0 available bandwidth of the TE links on the ring's east and west outgoing
     * interfaces and queues each change as a DB modify record. On CREATE the ring CIR is
     * subtracted. On MODIFY the stored ring's CIR is added back first and the new CIR subtracted.
     * Other operation types only log.
     */
    private void modifyTeLink(MplsRing mo, IAsnTranslationContext context)
    {
        //查询东西向出接口的TE链路
        Interface ifm = new Interface();
        // One Interface object carries the device and VR IDs; only its name changes between the
        // east and west lookups.
        AsnTranslatorUtil.copyDevAndVrId(mo, ifm);
        ifm.setIfName(mo.getEastOutIf());
        TeLink eastLink = MplsDao.newInstance().calIfBc0AvailableBw(ifm);
        ifm.setIfName(mo.getWestOutIf());
        TeLink westLink = MplsDao.newInstance().calIfBc0AvailableBw(ifm);
        //如果创建环，修改TE链路可用带宽
        if(context.getOperType().equals(EOperationType.CREATE))
        {
            //east
            if(null != eastLink && null != eastLink.getTeIfBc0AvailableBw() &&  null != mo.getRingCir())
            {
                // Example: 1000 available and a CIR of 300 leave 700. A result below -1 adds the
                // fixed error result to the transaction and returns, so neither this link nor the
                // west link is updated.
                long availableBw = eastLink.getTeIfBc0AvailableBw();
                availableBw -= mo.getRingCir();
                if(availableBw < -1L)
                {
                    OperResult operResult = new OperResult();
                    operResult.addMoOperResult(mo, 1090593323);
                    context.getTransactionContext().getOperResult().addMoOperResults(operResult);
                    return;
                }
                eastLink.setTeIfBc0AvailableBw(availableBw);
                // The link is attached to the MO as a referenced object, and its new bandwidth is
                // queued as a modify record.
                mo.addKeyRefMo(eastLink);
                context.getTransactionContext().addDBChangeRecord(TeLink.class).addModify(eastLink, new PropertyChangeItem("teIfBc0AvailableBw"));
            }
            //west
            if(null != westLink && null != westLink.getTeIfBc0AvailableBw() &&  null != mo.getRingCir())
            {
                // Same check for the west side, reached only when the east side did not fail.
                long availableBw = westLink.getTeIfBc0AvailableBw();
                availableBw -= mo.getRingCir();
                if(availableBw < -1L)
                {
                    OperResult operResult = new OperResult();
                    operResult.addMoOperResult(mo, 1090593323);
                    context.getTransactionContext().getOperResult().addMoOperResults(operResult);
                    return;
                }
                westLink.setTeIfBc0AvailableBw(availableBw);
                mo.addKeyRefMo(westLink);
                context.getTransactionContext().addDBChangeRecord(TeLink.class).addModify(westLink, new PropertyChangeItem("teIfBc0AvailableBw"));
            }
            return;
        }
        //如果修改环
        if(context.getOperType().equals(EOperationType.MODIFY))
        {
            try
            {
                IDao dao = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null);
                // Reads the ring as stored before this change to recover its previous CIR; without
                // a stored ring nothing is adjusted.
                Collection<MplsRing> ring = dao.queryByKey(MplsRing.class, Arrays.asList(mo), false);
                if(CollectionUtils.isEmpty(ring))
                {
                    return;
                }
                MplsRing tempRing = ring.iterator().next();
                //east
                if(null != eastLink && null != eastLink.getTeIfBc0AvailableBw() &&  null != tempRing.getRingCir() && null != mo.getRingCir())
                {
                    long availableBw = eastLink.getTeIfBc0AvailableBw();
                    // Example: 700 available, a stored CIR of 300 and a new CIR of 500 give 700 +
                    // 300 - 500 = 500.
                    availableBw += tempRing.getRingCir();
                    availableBw -= mo.getRingCir();
                    if(availableBw < -1L)
                    {
                        OperResult operResult = new OperResult();
                        operResult.addMoOperResult(mo, 1090593323);
                        context.getTransactionContext().getOperResult().addMoOperResults(operResult);
                        // Returning here also skips the west link.
                        return;
                    }
                    eastLink.setTeIfBc0AvailableBw(availableBw);
                    mo.addKeyRefMo(eastLink);
                    context.getTransactionContext().addDBChangeRecord(TeLink.class).addModify(eastLink, new PropertyChangeItem("teIfBc0AvailableBw"));
                }
                //west
                if(null != westLink && null != westLink.getTeIfBc0AvailableBw() &&  null != tempRing.getRingCir() && null != mo.getRingCir())
                {
                    long availableBw = westLink.getTeIfBc0AvailableBw();
                    availableBw += tempRing.getRingCir();
                    availableBw -= mo.getRingCir();
                    if(availableBw < -1L)
                    {
                        OperResult operResult = new OperResult();
                        operResult.addMoOperResult(mo, 1090593323);
                        context.getTransactionContext().getOperResult().addMoOperResults(operResult);
                        return;
                    }
                    westLink.setTeIfBc0AvailableBw(availableBw);
                    mo.addKeyRefMo(westLink);
                    context.getTransactionContext().addDBChangeRecord(TeLink.class).addModify(westLink, new PropertyChangeItem("teIfBc0AvailableBw"));
                }
            }
            catch (VMFException e)
            {
                // A failed ring query is logged, and the links stay unchanged.
                getLogger().debug("QAsnSPRingInfoTranslator modifyTeLink queryMplsRingl error");
                return;
            }
            return;

        }
        // Any other operation type leaves the TE links untouched.
        getLogger().debug("modifyTeLink context.getOperType() is: {}", context.getOperType());
        return;
    }

    /**
     * Replaces the MO's ring node ID with the stored ring's value when a row with the same key
     * exists. With no row, or a failed query, the value from the message is kept.
     */
    private void setRingNodeIdByDB(MplsRing mo)
    {
        try
        {
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            Collection<MplsRing> existMplsRings = dao.queryByKey(MplsRing.class,
                Arrays.asList(mo), false);
            if (!CollectionUtils.isEmpty(existMplsRings))
            {
                MplsRing existMplsRing = existMplsRings.iterator().next();
                mo.setRingNodeId(existMplsRing.getRingNodeId());
            }
        }
        catch (VMFException e)
        {
            // The error is logged and swallowed, so decoding continues.
            getLogger().error("setRingNodeIdByDB error", e);
        }
    }

}
