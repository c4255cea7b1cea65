/*
 * Pushes one device's used IPs to a remote receiver through ResReqSender after a sync. The used
 * IPs are read from an unfiltered locker executor and converted to ASN request entries. Sending is
 * tried a bounded number of times, and the outcome is written to the given sync node and saved
 * through the DAO, so the next sync can tell whether a push is owed.
 */
package com.huawei.vmf.adapter.framework.res;

import com.huawei.network.qasn.m_q_unitedmgr_ipalloc.QAsnNeUsedIpInfo;
import com.huawei.network.qasn.m_q_unitedmgr_ipalloc.QAsnPushUsedIPReq;
import com.huawei.network.qasn.m_q_unitedmgr_ipalloc.QAsnPushUsedIPRsp;
import com.huawei.network.qasn.m_q_unitedmgr_ipalloc.QAsnUsedIpInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.res.ResReqSender;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.sync.model.DataSyncSNNode;
import com.huawei.vmf.common.res.IResLockerExecutor;
import com.huawei.vmf.common.res.NeUsedIpInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class ResPushMgr
{
    private static final Logger LOGGER = LoggerFactory.getLogger(ResPushMgr.class);
    
    private static ResPushMgr instance = new ResPushMgr();

    /**
     * Total number of send attempts, counting the first: at most three sends.
     */
    private static int MAX_PUSH_NUM = 3;
    
    /**
     * Saved in the sync node's sendIPsResult field and compared by isLastPushSeccess.
     */
    private static final Integer PUSH_SUCCESS = 0;

    private static final Integer PUSH_FAIL = 1;
    
    private static final int VMF_SYNC_IP_SEND_FAIL = 1107492887; // send ips error
    
    private ResPushMgr()
    {
    }
    
    public static ResPushMgr getInstance()
    {
        return instance;
    }
    
    
    /**
     * Returns without pushing when devSyncInfo is null, or when nothing changed and the saved
     * result is a success. Otherwise it pushes. A push failure is recorded and then thrown as
     * VMFException.
     */
    public void push(boolean hasChanedRes, int devID, DataSyncSNNode devSyncInfo)
            throws VMFException
    {
        LOGGER.info("Sync ResPushMgr PushUsedIP start.");
        
        if (null == devSyncInfo)
        {
            // first fullsync do not push ips
            LOGGER.info("fullSync do not pushUsedIP. devID= {}, devSyncInfo= {}", devID, null);
            return;
        }
        
        // With no changes, a push still happens when the saved result is not a success, no record
        // is found or the query fails. Example: the last push saved 1, so this sync pushes again
        // even though no IPs changed.
        if (!hasChanedRes && isLastPushSeccess(hasChanedRes, devID))
        {
            // ips not change and last push is success, so do not push ips
            LOGGER.info("fullSync do not pushUsedIP. devID= {},hasChanedRes= {}", devID, hasChanedRes);
            return;
        }

        try
        {
            Set<Integer> devIDs = new HashSet<Integer>();
            devIDs.add(devID);

            IResLockerExecutor resLockerExecutor = new ResLockerExecutorFactory().getResLockerExecutor();
            // Null means no locker factory is registered; the method returns without recording any
            // push result.
            if (null == resLockerExecutor)
            {
                return;
            }

            // Only the device set is passed; the other two arguments are null.
            List<NeUsedIpInfo> resList = resLockerExecutor.getUsedIp(devIDs, null, null);
            if (CollectionUtils.isEmpty(resList))
            {
                return;
            }

            QAsnUsedIpInfo asnNeInfo = new QAsnUsedIpInfo();
            asnNeInfo.neID = devID;
            List<QAsnNeUsedIpInfo> neInfoList = new ArrayList<QAsnNeUsedIpInfo>(resList.size());
            for (NeUsedIpInfo neInfo : resList)
            {
                QAsnNeUsedIpInfo asnIPInfo = new QAsnNeUsedIpInfo();
                encodeQAsnNeUsedIpInfo(asnIPInfo, neInfo);
                neInfoList.add(asnIPInfo);
            }
            asnNeInfo.olstUsedIp.addAll(neInfoList);

            // send used ips
            int result = 0; 

            // Each attempt builds a fresh request and response, so a failed attempt leaves nothing
            // behind. Example: codes 5, 5, 0 record success on the third try; 5, 5, 5 record
            // failure and throw.
            for (int index = 0; index < MAX_PUSH_NUM; index++) // retry up to MAX_PUSH_NUM times
            {
                QAsnPushUsedIPReq req = new QAsnPushUsedIPReq();
                req.olstUsedIp.add(asnNeInfo);
                QAsnPushUsedIPRsp rsp = new QAsnPushUsedIPRsp();
                result = ResReqSender.sendQAsnPushUsedIPReq(req, rsp);
                if (0 == result)
                {
                    // success
                    setPushResult(devID, PUSH_SUCCESS, devSyncInfo);
                    break;
                }
                LOGGER.info("send QAsnPushUsedIPReq failed! errorCode : " + result);
                LOGGER.info("send QAsnPushUsedIPReq : " + req.toString());
                LOGGER.info("send QAsnPushUsedIPRsp : " + rsp.toString());
            }
            // result holds the code of the last attempt, which is nonzero only if every attempt
            // failed.
            if (0 != result)
            {
                setPushResult(devID, PUSH_FAIL, devSyncInfo);
                throw new VMFException(VMF_SYNC_IP_SEND_FAIL, "send QAsnPushUsedIPReq error.");
            }
        }
        finally
        {
            LOGGER.info("Sync ResPushMgr PushUsedIP end.");
        }
    }
    
    /**
     * Updates the in-memory node first, then saves the result through a modify record on a new
     * node keyed by neID. DAO errors are logged and swallowed, so the push outcome itself is still
     * reported.
     */
    private void setPushResult(int devID, int result, DataSyncSNNode devSyncInfo)
    {
        try
        {
            DataSyncSNNode data = new DataSyncSNNode();
            data.setNeID(devID);
            data.setSendIPsResult(result);
            
            devSyncInfo.setSendIPsResult(result);
            Context ctx = new Context();
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
            // The modify record names sendIPsResult as its only changed attribute.
            ctx.addChangeRecord(DataSyncSNNode.class).addModify(data, Arrays.asList("sendIPsResult"));
            dao.merge(DataSyncSNNode.class, false);
        }
        catch (VMFException e)
        {
            LOGGER.error("queryFdnToInfMap error.", e);
        }
    }
    
    /**
     * Converts a used ip entry into its ASN structure
     * @param asnNeInfo
     * @param neInfo
     */
    private void encodeQAsnNeUsedIpInfo(QAsnNeUsedIpInfo asnNeInfo, NeUsedIpInfo neInfo)
    {
        asnNeInfo.portIndex.neID = neInfo.getDevID();
        asnNeInfo.portIndex.strFDN = StringUtil.globalByte(neInfo.getStrFdn());
        asnNeInfo.portIndex.strMOC = StringUtil.globalByte(neInfo.getStrMoc());
        asnNeInfo.portIp = neInfo.getPortIp();
        asnNeInfo.ipMask = neInfo.getIpMask();
    }
    
    /**
     * Looks up the sync node whose neID matches and reads the first record returned. Returns true
     * only when that record's sendIPsResult equals PUSH_SUCCESS. A null stored result, no record
     * or a query error gives false.
     */
    private boolean isLastPushSeccess(boolean hasChanedRes, int devID)
    {
        if (hasChanedRes)
        {
            return true;
        }
        
        boolean result = false;
        try
        {
            Collection<DataSyncSNNode> indexList = new ArrayList<DataSyncSNNode>();
            
            DataSyncSNNode data = new DataSyncSNNode();
            data.setNeID(devID);
            
            indexList.add(data);
            
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            String[] fildNames = { "neID" };
            Collection<DataSyncSNNode> syncNEs = dao.queryByFields(DataSyncSNNode.class, fildNames, indexList, false);
            if (!CollectionUtils.isEmpty(syncNEs))
            {
                DataSyncSNNode ne = syncNEs.iterator().next();
                result = PUSH_SUCCESS.equals(ne.getSendIPsResult());
            }
        }
        catch (VMFException e)
        {
            LOGGER.error("queryFdnToInfMap error.", e);
        }
        
        return result;
    }
}
