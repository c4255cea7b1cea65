/*
 * Deletes MPLS rings. `decode` parses each requested ring key into a ring object and queues its
 * delete, together with related database changes: deletes of matching OAM ring rows and payload
 * rows, and a raised available bandwidth on the TE link of each named east or west outgoing
 * interface. `postDecode` then evens out those TE link values per interface, and `encode` reports
 * an overall result and a per-ring result from the operation result. Once the framework run
 * reports success, `execute` sends a delete-flagged OAM entry for each ring direction. The
 * instance map of running interface bandwidths is shared by the east and west branches and by all
 * rings of a request, and it lives as long as the task instance.
 */
package com.huawei.vmf.adapter.mpls.task.ring;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingKeyResult;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingOAMBase;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingOAMInfo;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingOAMInfoList;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnDeleteSPRingReq;
import com.huawei.network.qasn.m_q_ip_spring_op.QAsnDeleteSPRingRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.fdn.MplsRingFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TeLink;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsRing;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.Ring;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.RingPayload;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.fservice.tpoam.service.ITpoamService;
import com.huawei.vmf.adapter.mpls.Activator;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.service.MplsRingService;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.util.CollectionUtils;

public class DeleteSPRingTask extends AbstractConfigQTask<QAsnDeleteSPRingReq, QAsnDeleteSPRingRsp>
{
    /**
     * Value sent as the mode of every OAM entry that `execute` builds; `DELETE_TP_OAM_FLAG` is the
     * value sent in the enable field of the same entries.
     */
    private static final int OAM_MODE_1731 = 2;
    
    private static final int DELETE_TP_OAM_FLAG = 2;
    
    /**
     * Marks the task as a delete operation and registers `MplsRingService` to handle the
     * `MplsRing` objects queued in the transaction.
     */
    public DeleteSPRingTask()
    {
        super(EOperationType.DELETE);
        this.addMoCompositeService(MplsRing.class, new MplsRingService());
    }
    
    /**
     * The rings are queued as deletes before the OAM and TE link helpers run, and
     * `setTeLinkChanges` attaches `TeLink` key-ref objects to these same ring objects;
     * `postDecode` later reads those links back through the delete record.
     */
    @Override
    protected void decode(QAsnDeleteSPRingReq t, Task task, IAsnTranslationContext context)
    {
        IFdnParser<MplsRing> fdnParser = new MplsRingFdnParser();
        
        // Request keys become ring objects in request order, and the helpers below work on this
        // list.
        List<MplsRing> mos = new ArrayList<MplsRing>(t.ringKeyList.size());
        for (Object asn : t.ringKeyList)
        {
            QAsnUniResID resId = (QAsnUniResID) asn;
            mos.add(fdnParser.getIndexMo(resId));
        }
        Context ctx = context.getTransactionContext();
        IMOChangeRecord<MplsRing> record = ctx.addChangeRecord(MplsRing.class);
        record.addDelete(mos);
        this.setOamTunnelChanges(mos, ctx);
        this.setTeLinkChanges(mos, ctx);
        
        //删除mapNode表
        Collection<RingPayload> mapNodes = new ArrayList<RingPayload>(t.ringKeyList.size());
        for (Object asn : t.ringKeyList)
        {
            QAsnUniResID resId = (QAsnUniResID) asn;
            MplsRing ring = fdnParser.getIndexMo(resId);
            RingPayload payLoad = new RingPayload();
            payLoad.setDevID(ring.getDevID());
            payLoad.setVrID(ring.getVrID());
            payLoad.setRingId(ring.getRingId());
            mapNodes.add(payLoad);
        }
        String[] fieldNames = {"devID","vrID","ringId"};
        try
        {
            // Payload rows are queued for database delete in the ring transaction, so they stay
            // if the ring delete fails; a query failure is only logged.
            Collection<RingPayload> dbMapNodes = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null).queryByFields(RingPayload.class, fieldNames, mapNodes ,false);
            if(!CollectionUtils.isEmpty(dbMapNodes))
            {
                IMOChangeRecord<RingPayload> payLoadRecord = ctx.addDBChangeRecord(RingPayload.class);
                payLoadRecord.addDelete(dbMapNodes);
            }
        }
        catch (VMFException e)
        {
            getLogger().error("Delete table ringPayload failed!", e);
        }
    }

    /**
     * Takes the rings from the `MplsRing` delete record and sets the overall result from their
     * combined outcome. It then adds one entry per ring, holding the FDN rebuilt by the parser and
     * that ring's own error info; the entry order follows the `Set`'s iteration, not the request.
     */
    @Override
    protected void encode(QAsnDeleteSPRingRsp rsp, IAsnTranslationContext context)
    {
        Context ctx = context.getTransactionContext();
        IMOChangeRecord<MplsRing> record = ctx.addChangeRecord(MplsRing.class);
        Set<MplsRing> mos = record.getDeletes();
        OperResult operResult = ctx.getOperResult();
        rsp.result = AsnTranslatorUtil.getMosQAsnErrInfoReturn(mos, operResult);
        
        IFdnParser<MplsRing> fdnParser = new MplsRingFdnParser();
        for (MplsRing mo : mos)
        {
            QAsnSPRingKeyResult asn = new QAsnSPRingKeyResult();
            asn.oFdn = fdnParser.getUniResID(mo);
            asn.result = AsnTranslatorUtil.getMoQAsnErrInfo(mo, operResult);
            rsp.ringKeyResultList.add(asn);
        }
    }

    /**
     * Returns null for every request; no best-effort value is read from the request.
     */
    @Override
    protected Integer getAsnBestEffort(QAsnDeleteSPRingReq t)
    {
        
        return null;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnDeleteSPRingReq t)
    {
        
        return t.strTaskFlag;
    }
    
    /**
     * The OAM cleanup runs only when the framework's overall result is 0. For n ring keys it sends
     * 2n entries, east then west for each ring, so 3 rings give 6 entries. A failure of the TP-OAM
     * call is only logged and leaves the success response unchanged.
     */
    @Override
    public void execute(QAsnDeleteSPRingReq req, QAsnDeleteSPRingRsp rsp, Task task)
    {
        super.execute(req, rsp, task);
        
        if(rsp.result.result == 0)
        {
            QAsnSPRingOAMInfoList oamList = new QAsnSPRingOAMInfoList();
            
            int len = req.ringKeyList.size();
            for(int i = 0; i < len; i++)
            {
                QAsnSPRingOAMInfo eastOam = new QAsnSPRingOAMInfo();
                eastOam.sprFDN = (QAsnUniResID)req.ringKeyList.get(i);
                eastOam.direction = Ring.RING_DIRECTION_ENUM.EAST;
                
                {//从已生成的OAM参数中删除这个环的对应参数
                    eastOam.oamInfo = new QAsnSPRingOAMBase();
                    // Only the enable and mode fields of the OAM base are set, both to 2.
                    eastOam.oamInfo.enable = DELETE_TP_OAM_FLAG;
                    eastOam.oamInfo.mode = OAM_MODE_1731;
                }
                
                oamList.add(eastOam);
                
                QAsnSPRingOAMInfo westOam = new QAsnSPRingOAMInfo();
                westOam.sprFDN = (QAsnUniResID)req.ringKeyList.get(i);
                westOam.direction = Ring.RING_DIRECTION_ENUM.WEST;
                
                {//从已生成的OAM参数中删除这个环的对应参数
                    westOam.oamInfo = new QAsnSPRingOAMBase();
                    westOam.oamInfo.enable = DELETE_TP_OAM_FLAG;
                    westOam.oamInfo.mode = OAM_MODE_1731;
                }
                
                oamList.add(westOam);
            }
            
            ITpoamService tpoamService = Activator.getService(ITpoamService.class);
            
            try
            {
                tpoamService.modifyRingY1731(oamList);
            }
            catch (VMFException e)
            {
                getLogger().error("DeleteSPRingTask modifyTpOam failed!", e);
            }
        }
    }

    /**
     * Queries the OAM `Ring` rows one ring at a time. A query failure is logged and the loop goes
     * on with the next ring, so that ring's OAM rows are not queued for delete.
     */
    private void setOamTunnelChanges(List<MplsRing> ringFdn, Context ctx)
    {
        for(MplsRing ring : ringFdn)
        {
            Collection<Ring> ringOamList = new ArrayList<Ring>();
            Ring ringOam = new Ring();
            ringOam.setDevID(ring.getDevID());
            ringOam.setVrID(ring.getVrID());
            // The ring ID passes through its int value to become the `BigInteger` the `Ring` model
            // takes.
            ringOam.setRingId(BigInteger.valueOf(ring.getRingId().intValue()));
            ringOamList.add(ringOam);
            String[] conditions = new String[] { "devID", "vrID", "ringId" };
            try
            {
                Collection<Ring> oamRingFromDB = DaoFactory.getInstance()
                        .getDefaultDao(DaoFactory.VMF_DB, null)
                        .queryByFields(Ring.class, conditions, ringOamList,
                                true);
                if (!CollectionUtils.isEmpty(oamRingFromDB))
                {
                    
                    // Found rows are attached to the ring first, and then every `Ring` key-ref
                    // object of the ring is queued for database delete.
                    ring.addKeyRefMos(oamRingFromDB);

                    addRingOamDeployRecord(ctx, ring.getKeyRefMos(Ring.class));
                }
            }
            catch (VMFException e)
            {
                getLogger().error("DeleteTunnleTask setOamTunnelChanges operation error.");
            }
        }
    }
    
    /**
     * Queues each given `Ring` for database delete; a null or empty list returns before any change
     * record is created.
     */
    protected void addRingOamDeployRecord(Context context, List<Ring> tpKeyRefMos) throws VMFException
    {
        if (CollectionUtils.isEmpty(tpKeyRefMos))
        {
            return;
        }
        IMOChangeRecord<Ring> tpMoChangeRecord = context.addDBChangeRecord(Ring.class);
        for (Ring oamRing : tpKeyRefMos)
        {
            tpMoChangeRecord.addDelete(oamRing);
        }
    }

    /**
     * Running available bandwidth per interface, keyed by device ID, VR ID and interface name.
     * `setTeLinkChanges` reads it and updates it for every link it changes.
     */
    private Map<String, Long> ifAvaliableBwMap = new HashMap<String, Long>();

    /**
     * For every requested ring that matches a stored ring by `equals`, each named east and west
     * outgoing interface has its TE link's available bandwidth raised by the ring's CIR. That
     * change is queued as a database modify of `teIfBc0AvailableBw`. A failed ring query is logged
     * at debug level; with no stored rings the method logs an error and returns without changes.
     */
    private void setTeLinkChanges(List<MplsRing> ringFdn, Context ctx)
    {
        Collection<MplsRing> ringsFromDB = null;
        try
        {
            ringsFromDB = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null)
                .queryByKey(MplsRing.class, ringFdn, false);
        }
        catch (VMFException e)
        {
            getLogger().debug("DeleteSPRingTask setTeLinkChanges query ring info error");
        }
        if (CollectionUtils.isEmpty(ringsFromDB))
        {
            getLogger().error("ringsFromDB is empty.");
            return;
        }
        for (MplsRing ring : ringFdn)
        {
            for (MplsRing ringFromDB : ringsFromDB)
            {
                if (ring.equals(ringFromDB))
                {
                    // One `Interface` object serves both directions; the west branch overwrites
                    // the name set by the east branch.
                    Interface ifm = new Interface();
                    if (!StringUtil.isEmpty(ringFromDB.getEastOutIf()))
                    {
                        
                        AsnTranslatorUtil.copyDevAndVrId(ring, ifm);
                        ifm.setIfName(ringFromDB.getEastOutIf());
                        String key = CommonUtil.composeTmpKey(ifm.getDevID(),
                            ifm.getVrID(), ifm.getIfName());
                        TeLink eastLink = MplsDao.newInstance().calIfBc0AvailableBw(ifm);
                        if (null != eastLink && null != eastLink.getTeIfBc0AvailableBw())
                        {
                            long availableBw = eastLink.getTeIfBc0AvailableBw();
                            // An interface already counted starts from the running total rather
                            // than the stored value, so its bandwidth grows once per ring. With
                            // 100 available and two rings of CIR 10 and 20 on the same east
                            // interface, the first ring gives 110 and the second 130.
                            if(ifAvaliableBwMap.containsKey(key)){
                                availableBw = null == ifAvaliableBwMap.get(key) ? eastLink.getTeIfBc0AvailableBw().longValue() 
                                    : ifAvaliableBwMap.get(key).longValue();
                            }
                            availableBw += ringFromDB.getRingCir();
                            eastLink.setTeIfBc0AvailableBw(availableBw);
                            ifAvaliableBwMap.put(key, availableBw);
                            // Attaching the link to the ring is what lets `postDecode` find it
                            // through the delete record.
                            ring.addKeyRefMo(eastLink);
                            ctx.addDBChangeRecord(TeLink.class).addModify(eastLink,
                                new PropertyChangeItem("teIfBc0AvailableBw"));
                            
                        }
                    }
                    if (!StringUtil.isEmpty(ringFromDB.getWestOutIf()))
                    {
                        AsnTranslatorUtil.copyDevAndVrId(ring, ifm);
                        ifm.setIfName(ringFromDB.getWestOutIf());
                        TeLink westLink = MplsDao.newInstance().calIfBc0AvailableBw(ifm);
                        String key = CommonUtil.composeTmpKey(ifm.getDevID(), ifm
                            .getVrID(), ifm.getIfName());
                        if (null != westLink && null != westLink.getTeIfBc0AvailableBw())
                        {
                            long availableBw = westLink.getTeIfBc0AvailableBw();
                            // Shares keys with the east branch, so an interface used by several
                            // rings or directions accumulates every CIR that applies to it.
                            if(ifAvaliableBwMap.containsKey(key)){
                                availableBw = null == ifAvaliableBwMap.get(key) ? westLink.getTeIfBc0AvailableBw().longValue() 
                                    : ifAvaliableBwMap.get(key).longValue();
                            }
                            availableBw += ringFromDB.getRingCir();
                            westLink.setTeIfBc0AvailableBw(availableBw);
                            ifAvaliableBwMap.put(key, availableBw);
                            ring.addKeyRefMo(westLink);
                            
                            ctx.addDBChangeRecord(TeLink.class).addModify(westLink,
                                new PropertyChangeItem("teIfBc0AvailableBw"));
                        }
                    }

                }
            }
            
        }
    }
    
    /**
     * Each `TeLink` carries the running total at the time it was built, so the first pass keeps
     * the largest value per interface key and the second writes that value into every `TeLink`
     * with the key. In the example above both links end at 130, so whichever queued modify is
     * written carries the full total. Rings without `TeLink`s are skipped in both passes.
     */
    @Override
    protected void postDecode(QAsnDeleteSPRingReq t, Task task, IAsnTranslationContext context)
    {
        Set<MplsRing> mplsRings = context.getTransactionContext()
            .getChangeRecord(MplsRing.class).getDeletes();
        if (CollectionUtils.isEmpty(mplsRings))
        {
            getLogger().error("mplsRings is empty.");
            return;
        }
        Map<String, Long> ifAvaliableBwMaps = new HashMap<String, Long>();
        for (MplsRing mplsRing : mplsRings)
        {
            List<TeLink> telinks = mplsRing.getKeyRefMos(TeLink.class);
            if (CollectionUtils.isEmpty(telinks))
            {
                continue;
            }
            for (TeLink telink : telinks)
            {
                String key = CommonUtil.composeTmpKey(telink.getDevID(),
                    telink.getVrID(), telink.getInterfaceName());
                if (ifAvaliableBwMaps.containsKey(key))
                {
                    Long value = ifAvaliableBwMaps.get(key);
                    if (null != value && null != telink.getTeIfBc0AvailableBw()
                        && value < telink.getTeIfBc0AvailableBw())
                    {
                        ifAvaliableBwMaps.put(key, telink
                            .getTeIfBc0AvailableBw());
                    }
                }
                else
                {
                    // A link without a value starts its key at -1, and any later non-null value
                    // replaces that; a key whose links all lack a value ends at -1.
                    Long value = null != telink.getTeIfBc0AvailableBw() ? telink
                        .getTeIfBc0AvailableBw().longValue()
                        : -1l;
                    ifAvaliableBwMaps.put(key, value);
                }
            }
        }
        for (MplsRing mplsRing : mplsRings)
        {
            List<TeLink> telinks = mplsRing.getKeyRefMos(TeLink.class);
            if (CollectionUtils.isEmpty(telinks))
            {
                continue;
            }
            for (TeLink telink : telinks)
            {
                String key = CommonUtil.composeTmpKey(telink.getDevID(),
                    telink.getVrID(), telink.getInterfaceName());
                if (ifAvaliableBwMaps.containsKey(key))
                {
                    Long value = null != ifAvaliableBwMaps.get(key) ? ifAvaliableBwMaps
                        .get(key)
                        : -1l;
                    telink.setTeIfBc0AvailableBw(value);

                }
            }
        }
    }
}
