/*
 * Allocates BFD local discriminators for each device-and-count pair in a request, and sends back
 * the IDs it found. executeTask passes every pair to one shared, synchronized allocator. A null
 * result marks the whole response as failed, but the pairs that succeeded are still returned. For
 * a device whose system info has a nonzero virtual-system ID, the allocator first deploys a
 * reserved-discriminator count to the device, then polls the reserved values and drops those
 * already used by database sessions. For other devices it builds an occupancy table from the
 * database sessions and scans it round-robin from a per-device cursor kept in a 100-entry
 * access-ordered cache.
 */
package com.huawei.vmf.adapter.bfd.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnAssignBFDLocalIDReq;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnAssignBFDLocalIDRsp;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnBFDAssignedPair;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_op.QAsnBFDAssignedPairList;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnAssignNeIDNumPair;
import com.huawei.vmf.adapter.bfd.Activator;
import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdAllSession;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdRsvDiscr;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdRsvDiscrNum;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 取数任务：通知服务分配BFD本端会话标识
 * 
 * 
 */
public class AssignBFDLocalIDTask extends AbstractQTask<QAsnAssignBFDLocalIDReq, QAsnAssignBFDLocalIDRsp> {
    
    /**
     * Lowest reserved-discriminator count pushed to a virtual-system device, whatever the request
     * asks for; asking for 3 still reserves 10.
     */
    private static final int RSV_DISCR_NUM=10;
    
    /**
     * Upper end of the locally scanned range: IDs run from 1 to 16384, and ID n is kept at array
     * index n-1.
     */
    private static final int MAX_LOCALID = 16384;
    
    /**
     * log对象
     */
    private static Logger logger = LoggerFactory.getLogger(AssignBFDLocalIDTask.class);
    
    /**
     * The third super argument (true) puts the map in access order, so each get or put moves the
     * key to the tail; removeEldestEntry then evicts from the head, the least recently used key.
     */
    public static class LRULinkedHashMap<K,V> extends LinkedHashMap<K,V>{
        private int capacity;
        private static final long serialVersionUID = 1L;        

     LRULinkedHashMap(int capacity){
           super(16,0.75f,true);
           this.capacity = capacity;
       }
          
    /**
     * LinkedHashMap calls this after each insertion. With capacity 100, adding a 101st device
     * evicts the device touched longest ago, so that device's cursor later restarts at 0.
     */
    public boolean removeEldestEntry(Map.Entry<K,V> eldest){
           return size() > capacity;
       }
    
    }

    @Override
    protected void executeTask(QAsnAssignBFDLocalIDReq req, QAsnAssignBFDLocalIDRsp rsp, Task task) {
        // A null or empty pair list returns at once and leaves rsp untouched: no result code and
        // no list are set.
        if (CollectionUtils.isEmpty(req.lstAssignBFDIDNumPair)) {
            return ;
        }
        QAsnBFDAssignedPairList lstReturn = new QAsnBFDAssignedPairList();
        boolean isSuccAssign = true;
        int j = req.lstAssignBFDIDNumPair.size();
        for (int i = 0; i < j; i++) {
            QAsnAssignNeIDNumPair asiReq = (QAsnAssignNeIDNumPair) req.lstAssignBFDIDNumPair.get(i);
            // Pairs are handled one by one, and a failed pair does not stop the loop.
            QAsnBFDAssignedPair asiRet = BFDLocalIDAlloctor.INSTANCE.asignBFDID(asiReq);
            if (null == asiRet) {
                isSuccAssign = false;
            }
            else {
                asiRet.result=0;
                lstReturn.add(asiRet);
            }
        }
        // Only the successful pairs are in this list, so a failed device is missing rather than
        // marked.
        rsp.lstAssignedBFDID = lstReturn;
        if (isSuccAssign) {
            rsp.result = 0;
        }
        else {
            // One null from the allocator sets this fixed error code for the whole response, even
            // though lstAssignedBFDID still holds the pairs that succeeded.
            rsp.result = 1107499878;
        }
    }

    /**
     * Single shared instance. The per-device cursors are static, so every task run sees the same
     * allocation state.
     */
    private static class BFDLocalIDAlloctor {
        public static final BFDLocalIDAlloctor INSTANCE = new BFDLocalIDAlloctor();

        /**
         * Maps a device ID to the last discriminator handed out for it. It is read and written
         * only inside the synchronized asignBFDID path, so the instance monitor serialises access
         * to this unsynchronized map.
         */
        private static Map<Integer,Integer> currentBFDLocalIDs = new LRULinkedHashMap<Integer,Integer>(100);
        
        private BFDLocalIDAlloctor() {
        }

        /**
         * Synchronized, so two concurrent requests cannot read the same cursor and hand out the
         * same IDs. The device type picks the branch: a virtual-system device uses device-reserved
         * values, and any other device uses the database scan.
         */
        private synchronized QAsnBFDAssignedPair asignBFDID(QAsnAssignNeIDNumPair asiReq) {
            if(!isVsn(asiReq.neID)){
                Collection<BfdAllSession> bfdCfgLst = queryBfdInfoByDevID(asiReq.neID);
                // Null means the DAO query threw. An empty collection goes on with every slot
                // free.
                if(null == bfdCfgLst){
                    return null;
                }
                // A non-null slot means its ID is already used in the database; a session with
                // localDiscr 5 fills allNum[4]. Discriminators above 16384 are skipped.
                Integer allNum[]=new Integer[MAX_LOCALID];
                Iterator<BfdAllSession> cfgIter = bfdCfgLst.iterator();
                while(cfgIter.hasNext()){
                    BfdAllSession cfg = cfgIter.next();
                    if(null!=cfg.getLocalDiscr() && cfg.getLocalDiscr()<=MAX_LOCALID){
                        allNum[cfg.getLocalDiscr().intValue() - 1] = cfg.getLocalDiscr().intValue();
                    }
                }
                // IDs allocated here are not written back into the database or the table. Repeated
                // calls avoid reissuing them only because the cursor has moved past them.
                return currentBFDLocalIDsAdapter(asiReq, allNum);
            } else{
                int assignNum=asiReq.iAssignNum;
                Collection<BfdRsvDiscr> bfdRsvDiscrs=queryBfdInfoFromDev(asiReq.neID,assignNum);
                // Null or empty covers a failed deploy, a failed poll, or a device that reserved
                // nothing; the whole pair then fails.
                if(CollectionUtils.isEmpty(bfdRsvDiscrs)){
                    return null;
                }
                return asiRetAdapter(asiReq, assignNum, bfdRsvDiscrs);
            }
        }

        private QAsnBFDAssignedPair currentBFDLocalIDsAdapter(QAsnAssignNeIDNumPair asiReq, Integer[] allNum) {
            // 如果currentBFDLocalID不存在，则初始化该缓存为0；如果达到16384，则重新轮询：重置为0
            if (null == currentBFDLocalIDs.get(asiReq.neID)
                    || MAX_LOCALID == currentBFDLocalIDs.get(asiReq.neID)){
                currentBFDLocalIDs.put(asiReq.neID, 0);
            }
            // A cursor value c starts the scan at index c, which is ID c+1, just after the last ID
            // handed out.
            int currentID = currentBFDLocalIDs.get(asiReq.neID);
            int i = currentID;
            // j counts the IDs allocated so far, and k counts the slots examined, which bounds the
            // wrap-around scan.
            int j = 0;
            int k = 0;
            QAsnBFDAssignedPair asiRet = new QAsnBFDAssignedPair();
            asiRet.neID = asiReq.neID;
            // The scan resumes just after the last ID handed out for this device, wraps past
            // MAX_LOCALID back to discriminator 1 and checks each slot at most once. Fewer than
            // iAssignNum IDs come back only when fewer free slots exist in total. The caller still
            // treats that as success because the result is non-null.
            while ((k < MAX_LOCALID) && (j < asiReq.iAssignNum)) {
                if (null == allNum[i]) {
                    j++;
                    asiRet.lstBFDID.add(i + 1);
                    // With cursor 10, IDs 11–13 free and 2 requested: IDs 11 and 12 are returned
                    // and the cursor ends at 12.
                    currentBFDLocalIDs.put(asiReq.neID, (i + 1));
                }
                i = (i + 1) % MAX_LOCALID;
                k++;
            }
            // If iAssignNum is zero or negative the loop never runs, so an empty list comes back
            // and the cursor stays put.
            return asiRet;
        }

        private QAsnBFDAssignedPair asiRetAdapter(QAsnAssignNeIDNumPair asiReq, int assignNum, Collection<BfdRsvDiscr> bfdRsvDiscrs) {
            // The device's database sessions. Their discriminators are removed from the reserved
            // values so IDs already in use are not handed out again.
            Collection<BfdAllSession> bfdAllSessionsDb = queryBfdInfoByDevID(asiReq.neID);
            List<Integer> cacheIds=new ArrayList<Integer>();
            if(!CollectionUtils.isEmpty(bfdAllSessionsDb)){
                for(BfdAllSession bfdAllSession:bfdAllSessionsDb){
                    // A session without a local discriminator adds -1 as a placeholder.
                    cacheIds.add(null!=bfdAllSession.getLocalDiscr()?bfdAllSession.getLocalDiscr().intValue():-1);
                }
                logger.info("cache BFDIDS: {}",cacheIds);
            }
            List<Integer> devBfdIds=new ArrayList<Integer>(bfdRsvDiscrs.size());
            for(BfdRsvDiscr bfdRsvDiscr:bfdRsvDiscrs){
                devBfdIds.add(bfdRsvDiscr.getLocalDiscr());
            }
            QAsnBFDAssignedPair asiRet = new QAsnBFDAssignedPair();
            asiRet.neID=asiReq.neID;
            asiRet.result=0;
            // removeAll drops every reserved value found in the database list and keeps the
            // device's order; reserved [20,21,22] with 21 in the database leaves [20,22].
            devBfdIds.removeAll(cacheIds);
            // A shortfall is only logged. The pair is still returned as a success, with fewer IDs
            // than requested.
            int count=Math.min(devBfdIds.size(), assignNum);
            if(count != assignNum){
                logger.warn("asignBFDID need {},but alloc {}", assignNum,count);
            }
            for(int index=0;index<count;index++){
                asiRet.lstBFDID.add(devBfdIds.get(index));
            }
            return asiRet;
        }
        
        /**
         * Returns the device's BfdAllSession records from the default VMF DAO. It returns null
         * only when the DAO throws VMFException.
         */
        private Collection<BfdAllSession> queryBfdInfoByDevID(int iDevId){
            try {
                List<Integer> lstDevID = new ArrayList<Integer>();
                lstDevID.add(iDevId);
                IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
                Collection<BfdAllSession> bfdInfo = dao.queryByNeID(BfdAllSession.class, lstDevID, true);
                return bfdInfo;
            } catch (VMFException e) {
                logger.error("query BfdAllSession by devID failed", e); 
                return null;
            }
        }
        
        /**
         * 先向设备下发预留本端标识个数（至少RSV_DISCR_NUM个），再从设备查询预留的BFD本端标识
         */
        private Collection<BfdRsvDiscr> queryBfdInfoFromDev(int devID, int count) {
            logger.info("AssignBFDLocalIDTask devID = " + devID + " queryBfdInfoFromDev start");
            try {
                IMOService deployService = new DefaultMOService();
                BfdRsvDiscrNum bfdRsvDiscrMo = new BfdRsvDiscrNum();
                bfdRsvDiscrMo.setDevID(devID);
                // Example: a request for 25 reserves 25, and a request for 4 reserves
                // RSV_DISCR_NUM.
                bfdRsvDiscrMo.setRsvDiscrNum(Math.max(count, RSV_DISCR_NUM));
                NestingContext nestingCtx = new NestingContext(bfdRsvDiscrMo.getDevID(), false);
                nestingCtx.addChangeRecord(BfdRsvDiscrNum.class)
                        .addModify(bfdRsvDiscrMo,new PropertyChangeItem("rsvDiscrNum"));
                nestingCtx.addFeatureMoType(FeatureName.BFD,BfdRsvDiscrNum.class);
                // The deploy must finish before the poll below so that the device has reserved
                // values to report. A deploy failure returns null before any poll is made.
                deployService.addDeployJob(nestingCtx);
                deployService.deploy();
            } catch (VMFException e) {
                logger.error("queryBfdInfoFromDev set rsvDiscrNum failed", e);
                return null;
            }
            IMOService pollService = new DefaultMOService();
            try {
                BfdRsvDiscr bfdRsvDiscrMo = new BfdRsvDiscr();
                bfdRsvDiscrMo.setDevID(devID);
                //QuerySchemaTranslatorContext param初始话
                QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(bfdRsvDiscrMo.getDevID());
                // Reuses a query context the service already holds for the device, or else creates
                // one.
                if (queryContext == null) {
                    queryContext = new QuerySchemaTranslatorContext(bfdRsvDiscrMo.getDevID());
                }
                queryContext.addQueryAttributes(FeatureName.BFD, bfdRsvDiscrMo,Arrays.asList("localDiscr"));
                pollService.addQueryJob(queryContext);
                pollService.poll();
                // The result is read back through the service's context for devID after polling.
                // Any exception here, runtime ones included, yields null.
                Collection<BfdRsvDiscr> bfdRsvDiscrs=pollService.getQueryContext(devID).getQueryResult(BfdRsvDiscr.class);
                logger.info("AssignBFDLocalIDTask devID = " + devID + " queryBfdInfoFromDev stop");
                return bfdRsvDiscrs;
            } catch (Exception e) {
                logger.error("queryBfdInfoFromDev get localDiscr failed", e);
                logger.info("AssignBFDLocalIDTask null devID = " + devID + " queryBfdInfoFromDev stop");
                return null;
            }
            
        } 

        /**
         * Returns true only when the lookup succeeds and vsId is nonzero. A missing device service
         * or a failed lookup counts as not virtual, so that device takes the database-scan branch.
         */
        private boolean isVsn(int devID) {
            try {
                IDeviceService deviceService = Activator.getService(IDeviceService.class);
                DevSysInfo devSysInfo = deviceService.getDevSysInfo(devID);
                logger.info("GetPopMenuServlet devIP = {}", devSysInfo.getDevIP());
                if (0 != devSysInfo.getVsId()) {
                    logger.info("AssignBFDLocalIDTask devIP = {} is vsn", devSysInfo.getDevIP());
                    return true;
                }
                else {
                    logger.info("AssignBFDLocalIDTask devIP = {} is not vsn", devSysInfo.getDevIP());
                }
            } catch (ServiceNotAvailableException | VMFException e) {
                logger.info("get DevSysInfo failed");
            }
            return false;
        }        
      
    }

}
