/*
 * Answers a batch query for BFD local and remote discriminators by device. executeTask turns the
 * requested device IDs from BigInteger into int, loads the BfdCfgSession records for those devices
 * through the default DAO, and passes them to encode, which merges them into one response entry
 * per device. A DAO failure puts its error code in the response total and returns with no entries.
 * An empty result also returns with total code 0 and no entries at all, not even the
 * device-ID-only entries encode would otherwise add.
 */
package com.huawei.vmf.adapter.bfd.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.vmf.adapter.bfd.asn.AsnBfdDiscrmIDListQueryByIDReq;
import com.huawei.vmf.adapter.bfd.asn.AsnBfdDiscrmIDListQueryByIDRsp;
import com.huawei.vmf.adapter.bfd.asn.AsnEmlBfdDiscriminatorIDInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdCfgSession;
import com.beldatra.imap.common.asn1.common.topo.ASNULList;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 *nMS批量查询BFD本端/远端鉴别符ID Task
 */
public class QueryBfdDiscriminatorInfoTask
    extends AbstractQTask<AsnBfdDiscrmIDListQueryByIDReq, AsnBfdDiscrmIDListQueryByIDRsp>
{
    
    private static Logger logger = LoggerFactory.getLogger(QueryBfdDiscriminatorInfoTask.class);
    
    @Override
    protected void executeTask(AsnBfdDiscrmIDListQueryByIDReq req, AsnBfdDiscrmIDListQueryByIDRsp rsp, Task task)
    {
        rsp.oResult.poiTotalErrCode = BigInteger.valueOf(0L);
        List<Integer> devIDs = new ArrayList<>(req.lstDevID.size());
        for (Object object : req.lstDevID)
        {
            // intValue keeps only the low 32 bits, so IDs beyond the int range wrap; each element
            // must be a BigInteger or the cast fails.
            devIDs.add(((BigInteger)object).intValue());
        }
        Collection<BfdCfgSession> bfdSessinLst;
        try
        {
            bfdSessinLst =
                DaoFactory.getInstance().getDefaultVmfDao(null).queryByNeID(BfdCfgSession.class, devIDs, true);
        }
        catch (VMFException e)
        {
            logger.error("Query BfdDiscriminatorInfo by devID failed,reason:{}", e);
            rsp.oResult.poiTotalErrCode = BigInteger.valueOf(e.getErrorCode());
            return;
        }
        if (CollectionUtils.isEmpty(bfdSessinLst))
        {
            logger.info("queryBfdDiscriminatorInfoByDevID is empty!");
            return;
        }
        encode(bfdSessinLst, devIDs, rsp);
    }
    
    /*
     * 
     * 如果某网元有多条链路，则将同一个网元下的多条链路的鉴别符合并，只生成一个对象
     * 
     * 没有查询结果的网元，返回只含网元ID的对象
     * 
     */
    private void encode(Collection<BfdCfgSession> bfdSessinLst, List<Integer> devIDs,
        AsnBfdDiscrmIDListQueryByIDRsp rsp)
    {
        // A HashMap keyed by device ID, so the merged entries reach the response in no fixed
        // order, not in query or request order.
        Map<Integer, AsnEmlBfdDiscriminatorIDInfo> mapBfdDiscriminatorID = new HashMap<>();
        
        for (BfdCfgSession bfdInfo : bfdSessinLst)
        {
            Integer tempDevID = bfdInfo.getDevID();
            Long localID = bfdInfo.getLocalDiscr();
            Long remoteID = bfdInfo.getRemoteDiscr();
            AsnEmlBfdDiscriminatorIDInfo asnDiscriminator;
            // Fresh lists are made on each pass but used only when the device's entry has no list
            // yet for that side.
            ASNULList lstLocalID = new ASNULList();
            ASNULList lstRemoteID = new ASNULList();
            
            if (mapBfdDiscriminatorID.containsKey(tempDevID))
            {
                asnDiscriminator = mapBfdDiscriminatorID.get(tempDevID);
                // 判断local是否有值，并且是否为-1，做映射
                if ((null != localID) && (-1 != localID))
                {
                    // Null or -1 discriminators are skipped. For example, device 7 with sessions
                    // (local 10, remote -1) and (local 11, remote 20) yields one entry with local
                    // [10, 11] and remote [20]; a side with no valid ID never gets a list
                    // assigned.
                    lstLocalID = (null != asnDiscriminator.lstBfdLocalID) ? asnDiscriminator.lstBfdLocalID : lstLocalID;
                    lstLocalID.add(BigInteger.valueOf(localID));
                    asnDiscriminator.lstBfdLocalID = lstLocalID;
                }
                // 判断remote是否有值，并且是否为-1，做映射
                if ((null != remoteID) && (-1 != remoteID))
                {
                    lstRemoteID = (null != asnDiscriminator.lstBfdRemoteID) ? asnDiscriminator.lstBfdRemoteID : lstRemoteID;
                    lstRemoteID.add(BigInteger.valueOf(remoteID));
                    asnDiscriminator.lstBfdRemoteID = lstRemoteID;
                }
                mapBfdDiscriminatorID.put(tempDevID, asnDiscriminator);
            }
            else
            {
                asnDiscriminator = new AsnEmlBfdDiscriminatorIDInfo();
                
                asnDiscriminator.iDevID = BigInteger.valueOf(tempDevID);
                if ((null != localID) && (-1 != localID))
                {
                    lstLocalID.add(BigInteger.valueOf(localID));
                    asnDiscriminator.lstBfdLocalID = lstLocalID;
                }
                if ((null != remoteID) && (-1 != remoteID))
                {
                    lstRemoteID.add(BigInteger.valueOf(remoteID));
                    asnDiscriminator.lstBfdRemoteID = lstRemoteID;
                }
                mapBfdDiscriminatorID.put(tempDevID, asnDiscriminator);
            }
        }
        Iterator<Map.Entry<Integer, AsnEmlBfdDiscriminatorIDInfo>> iterator =
            mapBfdDiscriminatorID.entrySet().iterator();
        while (iterator.hasNext())
        {
            rsp.lstBfdDiscriminatorIDInfo.add(iterator.next().getValue());
        }
        
        // Requested devices with no sessions get an entry holding only the device ID, appended
        // after all merged entries; a device ID repeated in the request and absent from the
        // results gets one such entry per occurrence.
        for (Integer devID : devIDs)
        {
            if (mapBfdDiscriminatorID.containsKey(devID))
            {
                continue;
            }
            else
            {
                AsnEmlBfdDiscriminatorIDInfo asnDiscriminator = new AsnEmlBfdDiscriminatorIDInfo();
                asnDiscriminator.iDevID = BigInteger.valueOf(devID);
                rsp.lstBfdDiscriminatorIDInfo.add(asnDiscriminator);
            }
        }
    }
}
