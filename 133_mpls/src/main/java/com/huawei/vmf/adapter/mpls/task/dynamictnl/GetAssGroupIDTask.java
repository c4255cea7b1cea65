/*
 * Hands out association group IDs per device: executeTask copies the device and VR IDs into the
 * response and asks the nested allocator for an ID. The allocator keeps a static map holding the
 * next start value for each device, which begins at 1. Only its synchronized public method reads
 * or writes that map. From the start value it scans upward past the group IDs already stored for
 * the device in the default DAO, wrapping from 4294967295 back to 1, and returns the first free
 * one. A VMFException from the allocator becomes a failed result that carries the exception's
 * error code.
 */
package com.huawei.vmf.adapter.mpls.task.dynamictnl;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnGetAssGroupIDReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnGetAssGroupIDRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.AssociateTunnelGroup;
import com.huawei.vmf.adapter.mpls.task.tnlcommon.GetTunnelIfAndIDByDevIDTask;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetAssGroupIDTask extends AbstractQTask<QAsnGetAssGroupIDReq, QAsnGetAssGroupIDRsp> {

    @Override
    protected void executeTask(QAsnGetAssGroupIDReq req, QAsnGetAssGroupIDRsp rsp, Task task) {

        // The result starts at 0 and only the catch below changes it, so a normal return reports
        // 0.
        rsp.oResult = new QAsnErrInfoReturn();
        rsp.oResult.result = 0;

        rsp.iDevID = req.iDevID;
        rsp.poVrID = req.poVrID;

        try {
            AssGroupResAlloctor.INSTANCE.allocAssGroupID(req.iDevID, rsp);
        }
        catch (VMFException e) {
            getLogger().error("QAsnGetAssGroupIDReq exception.", e);

            // On failure the result takes this fixed code and the exception's own code is added as
            // an error entry; the allocator throws before rsp.iGroupID is set, so no group ID is
            // filled in.
            rsp.oResult.result = 1107499878;
            QAsnErrInfo error = new QAsnErrInfo();
            error.errCode = e.getErrorCode();
            rsp.oResult.errList.add(error);
        }
    }

    /**
     * 关联组ID资源管理类
     */
    private static class AssGroupResAlloctor {
        /**
         * 单实例
         */
        public static final AssGroupResAlloctor INSTANCE = new AssGroupResAlloctor();
        
        /**
         * 记录每个设备当前分配的关联组ID, 用于下次分配资源的起始位置
         */
        private static Map<Integer, BigInteger> currentAssGroupIDs = new HashMap<Integer, BigInteger>();
        
        /**
         * 隧道资源没有多余空间
         */
        public static final int NEMPLS_ERR_NOENOUGH_TUNNEL_RES = 0x22000014;
        
        /**
         * 最大的关联组ID
         */
        private static final BigInteger MAX_ASSGROUPID = AsnUtil.bigIntegerValue("4294967295");
        
        /**
         * 最小的关联组ID
         */
        private static final BigInteger MIN_ASSGROUPID = BigInteger.valueOf(1);

        /**
         * 记录日志
         */
        private static final Logger logger = LoggerFactory.getLogger(GetTunnelIfAndIDByDevIDTask.class);
        
        /**
         * 构造函数，不允许其他类进行对象构造
         */
        private AssGroupResAlloctor() {
        }
        
        /**
         * 初始化对设备的关联组资源
         * @param neID
         *            网元ID
         * @throws VMFException
         *             VMF异常
         */
        private void initDevAssGroupRes(int neID) throws VMFException {

            // Only the first call for a device seeds its entry, so later requests carry on from
            // whatever next-start value allocAssGroupID stored for as long as the static map
            // lives.
            BigInteger currentAssGroupID = currentAssGroupIDs.get(neID);
            if (currentAssGroupID != null) {
                return;
            }

            /*
             * 第一次初始化，将MIN_ASSGROUPID赋值于对应的设备关联组资源
             */
            currentAssGroupIDs.put(neID, MIN_ASSGROUPID);

        }

        /**
         * 为对应设备分配一个关联组ID
         * @param neID
         *            网络单元ID
         * @param rsp
         *            用于填充待设置的组ID
         * @throws VMFException
         *             VMFException
         */
        public synchronized void allocAssGroupID(int neID, QAsnGetAssGroupIDRsp rsp) throws VMFException {
            try {

                /* 初始化设备关联组资源ID */
                initDevAssGroupRes(neID);

                // Read after the init call, so for a device seen for the first time this is 1.
                BigInteger currentAssGroupID = currentAssGroupIDs.get(neID);

                /*
                 * 在当前已经使用的隧道ID上进行分配
                 */
                currentAssGroupID = allocAssGroupID(neID, currentAssGroupID);

                // The response gets the chosen ID and the map stores one past it: choosing 4
                // stores 5, so the next request for this device starts scanning at 5.
                rsp.iGroupID = currentAssGroupID;

                /* 在给网元添加后，分配的隧道ID需要递增 */
                currentAssGroupIDs.put(neID, currentAssGroupID.add(BigInteger.ONE));
            }
            catch (VMFException e) {
                throw e;
            }
        }

        /**
         * 
         * <设备关联组资源分配核心>
         * 该方法分配当前网络单元的最大额分配资源的关联组ID值
         * @param currentAssGroupID
         *            当前网元已经分配掉的关联组资源id
         * @return 已分配的关联组资源ID
         * @throws VMFException
         *             ，VMF异常
         */
        private BigInteger allocAssGroupID(int neID, BigInteger currentAssGroupID) throws VMFException {

            // A device with no entry is reported with the same code as an exhausted ID range.
            if (null == currentAssGroupID) {
                logger.error("GetAssGroupIDTask currentAssGroupID is null");
                throw new VMFException(NEMPLS_ERR_NOENOUGH_TUNNEL_RES);
            }

            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

            // The association groups stored for this one device; their group IDs are the values
            // treated as taken.
            Collection<AssociateTunnelGroup> assGroups =
                    dao.queryByNeID(AssociateTunnelGroup.class, Arrays.asList(neID), false);

            // With no result collection the start value is returned as is, without the range check
            // or scan below; an empty collection instead goes through the loop.
            if (null == assGroups) {
                /* 没查询到设备的关联组信息,表示当前设备的关联组资源还很充足 */
                return currentAssGroupID;
            }

            // Vector.contains compares with BigInteger.equals, so IDs match by numeric value, in a
            // linear search for each candidate.
            Vector<BigInteger> vectAssGroup = new Vector<BigInteger>(assGroups.size());

            for (AssociateTunnelGroup assGroup : assGroups) {

                /* 添加到nass已经获取的关联组ID列表 */
                vectAssGroup.add(assGroup.getGroupId());
            }

            // rotateCounter counts wraps: the scan runs from the start value to 4294967295, wraps
            // to 1 and covers the whole range again, and a second wrap checks 1 once more before
            // the loop ends. Example: taken {1,2,3}, start 2, so 2 and 3 are skipped and 4 is
            // returned.
            int rotateCounter = 0;
            /* 进行循环，循环次数为两次，该过程表示了一个找关联组ID的过程 */
            while (rotateCounter <= 1) {

                /* 分配的隧道ID已经达到上限，则置之为最小值 */
                if (0 < currentAssGroupID.compareTo(MAX_ASSGROUPID)) {
                    currentAssGroupID = MIN_ASSGROUPID;
                    rotateCounter++;
                }

                /* 当前的值是否已经被占用，如果占用则增加分配ID，再做判断，直到找到未被占用的值 */
                if (!vectAssGroup.contains(currentAssGroupID)) {

                    /* 如果当前值未被占用，则作为资源分配 */
                    return currentAssGroupID;
                }
                currentAssGroupID = currentAssGroupID.add(BigInteger.ONE);
            }

            /*
             * 没找到合适的值，则表示关联组ID资源已经申请到达了上限
             */
            logger.error("GetAssGroupIDTask allocAssGroupID failed");
            // Reached only when every ID from 1 to 4294967295 is taken by stored groups.
            throw new VMFException(NEMPLS_ERR_NOENOUGH_TUNNEL_RES);
        }

    }
}
