/*
 * Answers a request for tunnel resources per device: for each device ID and count it returns pairs
 * of an MPLS tunnel ID and a tunnel interface name, plus a result code for each device. Each
 * device takes one of two paths: a flat path that names interfaces Tunnel<n>, or a multi-dimension
 * path that names them Tunnel<slot>/<card>/<port> or Tunnel<chassis>/<slot>/<card>/<port>, used
 * when a global setting and the device's dimension ranges both allow it. Both paths draw tunnel
 * IDs the same way. They probe from a per-device cursor against the static, RSVP-TE and SR-TE
 * tunnel tables, and fall back to a full scan for the lowest free ID. Cursors, per-dimension
 * positions and short-lived reservations live in static maps of the nested singleton allocator, so
 * they carry over from one request to the next.
 */
package com.huawei.vmf.adapter.mpls.task.tnlcommon;

import com.huawei.commextend.frameutil.CommonDBInfoUtil;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnDevIDAndNumPair;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnDistributionResult;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelIfAndIDPair;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnGetTunnelIfAndIDByDevIDReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnGetTunnelIfAndIDByDevIDRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.capability.AttrCapabilityInfo;
import com.huawei.vmf.adapter.framework.capability.ICapabilityInfoMgr;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.StaticDimRange;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mpls.Activator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Task entry point. The request and response types are fixed by the generic arguments, and
 * executeTask fills the response in place.
 */
public class GetTunnelIfAndIDByDevIDTask extends
    AbstractQTask<QAsnGetTunnelIfAndIDByDevIDReq, QAsnGetTunnelIfAndIDByDevIDRsp>
{
    /**
     * Tunnel ID ceiling used when the device's capability data gives no usable maximum.
     */
    private static final int MAX_TUNNEL_INDEX = 65535;

    /**
     * Upper bound for the flat interface number n in Tunnel<n>. Passing it wraps the cursor back
     * to MIN_TUNNEL_NAME_INT.
     */
    private static final long MAX_TUNNEL_NAME_INT = 0xFFFFFFFFL;

    private static final int MIN_TUNNEL_INDEX = 1;

    private static final long MIN_TUNNEL_NAME_INT = 1;

    private static final String TUNNEL_INTER_TYPE = "Tunnel";

    /**
     * Sequential probes allowed in allocTunnelID before it gives up walking from the cursor and
     * runs the full lowest-free-ID scan.
     */
    private static final int RETRY = 50;

    /**
     * Configuration table name passed, with ISSUPPORT_MUL_DIMEN_TNL_ALLOC as the key, to read the
     * global multi-dimension switch.
     */
    public static final String VMF_TDT_NAME = "NEMGR_VMF";

    private static final String ISSUPPORT_MUL_DIMEN_TNL_ALLOC = "isSupportMulDimenTnlAlloc";

    private Logger logger = LoggerFactory.getLogger(getClass());

	public static void resetCache(){
	}

	@Override
    protected void executeTask(QAsnGetTunnelIfAndIDByDevIDReq req,
                               QAsnGetTunnelIfAndIDByDevIDRsp rsp, Task task) {

        // Starts as success. Only a VMFException from an allocator call changes it, and earlier
        // devices' results stay in rsp.
        rsp.oResult.result = 0;
		try
		{
			// Devices are served in request order. An exception stops the loop, so devices after
			// the failing one get no distribution result at all.
			for (Object obj : req.lstDevIDAndNumPair ) {
				QAsnDevIDAndNumPair asn = (QAsnDevIDAndNumPair)obj;
			    //需要查询设备是否支持多维度隧道分配
                if (isSupportMulDimenTnlAlloc(asn.neID))
                {
                    TunnelResAlloctor.INSTANCE.allocTunnelResByMulDimen(asn.neID, asn.iNum,
                        rsp);
                }else{
                    TunnelResAlloctor.INSTANCE.allocTunnelRes(asn.neID, asn.iNum, rsp);
                }

			}

		}catch(VMFException e){
			// The failing device's own errCode was already written by the allocator before it
			// rethrew. Here only the overall result is set, to a fixed failure code.
			getLogger().error("QAsnGetTunnelIfAndIDByDevIDReq exception.",e);
			rsp.oResult.result = 1107499878;
		}

    }

	/**
	 * 重置设备的最大隧道ID
	 * @param neID
	 * @param maxTnlId
	 */
	public static void resetMaxTunnelId(int neID, int maxTnlId) {
		// Only replaces the stored maximum. The tunnel ID cursor keeps its value and is wrapped to
		// 1 on the next allocation step if it passes the new maximum.
		TunnelResAlloctor.resetMaxTunnelId(neID, maxTnlId);
    }

    /**
     * Holds all per-device allocation state. Both allocation methods are synchronized on INSTANCE,
     * so requests for different devices are also serialized.
     */
    private static class TunnelResAlloctor
    {

        /**
         * Lifetime of a reservation in minTunnelIDs: 15 * 60 * 1000 = 900000 ms.
         */
        private static final long CLEAR_TIME = 15 * 60 * 1000;

        public static final TunnelResAlloctor INSTANCE = new TunnelResAlloctor();

        /**
         * Per device, the next tunnel ID to try. It is saved back only after a whole request
         * succeeds.
         */
        private static Map<Integer, Integer> currentTunnelIDs = new ConcurrentHashMap<Integer, Integer>();

        /**
         * Per device, the IDs handed out by getMinTunnelIdNoUsed, mapped to the time each was
         * handed out. Later scans skip them until clearMinTunnelIdMap drops them after CLEAR_TIME.
         */
        private static Map<Integer, Map<Integer, Long>> minTunnelIDs = new HashMap<Integer, Map<Integer, Long>>();

        /**
         * Per device, the next flat interface number to try. The multi-dimension path does not use
         * it.
         */
        private static Map<Integer, Long> currentTunnelIfIndexs = new HashMap<Integer, Long>();

        /**
         * Per device, the highest tunnel ID allowed. It is loaded from capability data or set by
         * resetMaxTunnelId.
         */
        private static Map<Integer, Integer> devMaxTunnelIDs = new HashMap<Integer, Integer>();

        private static final int NEMPLS_ERR_NOENOUGH_TUNNEL_RES = 570425364;

        private static final Logger logger = LoggerFactory.getLogger(GetTunnelIfAndIDByDevIDTask.class);

        // 设备chassis维度范围起始值
        private static int devChassisRange_Max;

        /**
         * These range bounds are static and not keyed by device. Each getDevTunnelIfRange call
         * overwrites them with the ranges of the device it queried, and a range that is missing or
         * malformed leaves the previous value in place.
         */
        private static int devChassisRange_Min;

        // 设备slot维度范围起始值
        private static int devSlotRange_Max;

        private static int devSlotRange_Min;

        // 设备card维度范围起始值
        private static int devCardRange_Max;

        private static int devCardRange_Min;

        // 设备port维度范围起始值
        private static int devPortRange_Max;

        private static int devPortRange_Min;

        /**
         * Per device, the chassis part of the last multi-dimension name handed out or found in the
         * database. It is only meaningful for four-dimension devices.
         */
        private static Map<Integer, Integer> dbChassis_Max = new HashMap<Integer, Integer>();

        // 记录ID分配到SLOT维度的最大值
        private static Map<Integer, Integer> dbSlot_Max = new HashMap<Integer, Integer>();

        // 记录ID分配到CARD维度的最大值
        private static Map<Integer, Integer> dbCard_Max = new HashMap<Integer, Integer>();

        // 记录ID分配到PORT维度的最大值
        private static Map<Integer, Integer> dbPort_Max = new HashMap<Integer, Integer>();

        /**
         * Set by getDevTunnelIfRange for the device being served. The allocators and
         * getFormatTunnelIndex read it afterwards, so it must be refreshed before them in each
         * request.
         */
        boolean bSupportFourDimension;

        /**
         * Per device, 3 or 4: the dimension count last used to allocate. getDBTunnelIfMax compares
         * it with the current count to decide whether the stored positions can be reused.
         */
        private static Map<Integer, Integer> bDBAllocFourDimension = new HashMap<Integer, Integer>();

        private static final String RANGE_SEPARATOR = "-";

        private static final String SLASH_SEPARATOR = "/";

        private static final int RANGE_SIZE = 2;

        /**
         * Per device, how many times the multi-dimension position has wrapped past its last range
         * during the current request. It is reset to 0 at the start of each request, and
         * allocation stops once it exceeds 1.
         */
        private Map<Integer, Integer> reverse_time = new HashMap<Integer, Integer>();

        // 数组大小
        private static final int THREE_DIMENSION = 3;

        private static final int FOUR_DIMENSION = 4;

        private static final int FIRST_INDEX = 0;

        private static final int SECOND_INDEX = 1;

        private static final int THIRD_INDEX = 2;

        private static final int FOURTH_INDEX = 3;

        // 数组下标
        private static final int MAX_RANGE_INDEX = 1;

        private static final int MIN_RANGE_INDEX = 0;

        /**
         * Marker for an unset chassis range. A device reporting it is treated as
         * three-dimensional.
         */
        private static final String DB_INVAID_STRING = "--";

        /**
         * Parses a flat name: "Tunnel12" gives 12. "Tunnel1/0/2", "Tunnel" alone and names without
         * the prefix give null, so multi-dimension names never raise the flat cursor.
         */
        private static Long getTunnelIndex(String tunnelName)
        {

            if (StringUtil.isEmpty(tunnelName))
            {
                return null;
            }

            if (!tunnelName.startsWith(TUNNEL_INTER_TYPE))
            {
                return null;
            }

            try
            {
                return Long.parseLong(tunnelName
                    .substring(TUNNEL_INTER_TYPE.length()));
            }
            catch (NumberFormatException e)
            {
                return null;
            }
        }

        /**
         * 支持多维度下获取隧道IF信息
         * @param tunnelName
         * @return
         */
        private static String getTunnelIndexByMulDimen(String tunnelName)
        {

            if (StringUtil.isEmpty(tunnelName))
            {
                return null;
            }

            if (!tunnelName.startsWith(TUNNEL_INTER_TYPE))
            {
                return null;
            }
            // Only names carrying a slash count. A flat "Tunnel7" gives null, so it cannot seed
            // the dimension positions.
            if (tunnelName.indexOf('/') > -1)
            {
                return tunnelName;
            }
            return null;
        }


        private synchronized void allocTunnelRes(int neID, int iNum,
                                                 QAsnGetTunnelIfAndIDByDevIDRsp rsp)
            throws VMFException
        {

            QAsnDistributionResult res = new QAsnDistributionResult();
            rsp.lstDistributionResult.add(res);
            res.neID = neID;

            logger.info("allocTunnelRes begin. neid: {}, inum: {}", neID, iNum);
            try
            {
                // Fills devMaxTunnelIDs, currentTunnelIDs and currentTunnelIfIndexs on a device's
                // first use. The three get calls below unbox these values and rely on that.
                initDevTunnelRes(neID);

                int maxTunnelID = devMaxTunnelIDs.get(neID);

                int currentTunnelID = currentTunnelIDs.get(neID);
                long currentTunnelIfIndex = currentTunnelIfIndexs.get(neID);
                // IDs given out earlier in this same request. allocTunnelID skips them because the
                // database does not hold them yet.
                Set<Integer> allocTunnelIds = new HashSet<>();
                for (int i = 0; i < iNum; i++ )
                {
                    QAsnTunnelIfAndIDPair tunnelResPair = new QAsnTunnelIfAndIDPair();

                    tunnelResPair.iTunnelID =
                        allocTunnelID(neID, currentTunnelID, maxTunnelID,allocTunnelIds);

                    currentTunnelID = tunnelResPair.iTunnelID;
                    allocTunnelIds.add(currentTunnelID);
                    // Advances the cursor past the ID just used. For example, with a maximum of
                    // 100, handing out 100 moves the cursor to 101, which wraps to 1.
                    currentTunnelID += 1;

                    if (currentTunnelID > maxTunnelID)
                    {
                        currentTunnelID = 1;
                    }

                    // Returns the first free number at or after the cursor. That number can be
                    // above the cursor when lower ones are taken, for example cursor 5 with
                    // Tunnel5 present gives 6.
                    currentTunnelIfIndex = allocTunelIfName(neID, currentTunnelIfIndex);
                    tunnelResPair.strTunnelIfName =
                        AsnUtil.getBytes(TUNNEL_INTER_TYPE + currentTunnelIfIndex);

                    currentTunnelIfIndex += 1;

                    if (currentTunnelIfIndex > MAX_TUNNEL_NAME_INT)
                    {
                        currentTunnelIfIndex = MIN_TUNNEL_NAME_INT;
                    }
                    logger.info(
                        "allocTunnelRes success. neid: {},currentTunnelID:{}, currentTunnelIfIndex: {}",
                        neID, currentTunnelID, currentTunnelIfIndex);
                    res.lstTunnelIfAndIDPair.add(tunnelResPair);

                }

                // Cursors are stored only here. If an exception occurs earlier, the maps keep
                // their old values while res keeps the pairs already added.
                currentTunnelIDs.put(neID, currentTunnelID);
                currentTunnelIfIndexs.put(neID, currentTunnelIfIndex);

                res.oResult.errCode = 0;
            }
            catch (VMFException e)
            {
                // Records the failure on this device's result before rethrowing, so executeTask
                // can still report the overall failure.
                res.oResult.errCode = e.getErrorCode();
                throw e;
            }
        }

		public static void resetMaxTunnelId(int neID, int maxTnlId) {
		    devMaxTunnelIDs.put(neID, maxTnlId);
        }

        /**
         *
         * 描述: 多维度下分配隧道ID
         * @param neID 设备id
         * @param iNum 申请个数
         * @param rsp 申请响应
         * @throws VMFException
         *
         */
        private synchronized void allocTunnelResByMulDimen(int neID, int iNum,
                                                 QAsnGetTunnelIfAndIDByDevIDRsp rsp)
            throws VMFException
        {
            QAsnDistributionResult res = new QAsnDistributionResult();
            rsp.lstDistributionResult.add(res);
            res.neID = neID;
            try
            {
                // The order of the steps matters. getDevTunnelIfRange sets bSupportFourDimension
                // and the static range bounds that getDBTunnelIfMax and the per-name allocators
                // then read.
                IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
                //0:第一个维度分配隧道ID
                initDevTunnelID(neID);

                //1:查询获取设备各维度的取值范围
                getDevTunnelIfRange(neID,dao);

                //2：获取数据库分配的已用的隧道if最大值
                getDBTunnelIfMax(neID,dao);

				int maxTunnelID = devMaxTunnelIDs.get(neID);

				int currentTunnelID = currentTunnelIDs.get(neID);
                // Each request gets a fresh allowance of one full wrap through the dimension
                // ranges before allocTunnelIfByMulDimen gives up.
                reverse_time.put(neID, 0);

                Set<Integer> allocTunnelIds = new HashSet<>();

                for (int i = 0; i < iNum; i++ )
                {
                    QAsnTunnelIfAndIDPair tunnelResPair = new QAsnTunnelIfAndIDPair();

                    tunnelResPair.iTunnelID =
						allocTunnelID(neID, currentTunnelID, maxTunnelID,allocTunnelIds);

                    currentTunnelID = tunnelResPair.iTunnelID;
                    allocTunnelIds.add(currentTunnelID);

					currentTunnelID += 1;

					if (currentTunnelID > maxTunnelID)
					{
						currentTunnelID = 1;
                    }

                    //3: 隧道IF分配
                    String allocTunnelIfIndex = allocTunnelIfByMulDimen(neID, dao);
                    //分配失败的话，退出申请请求
                    if (StringUtil.isEmpty(allocTunnelIfIndex))
                    {
                        throw new VMFException(NEMPLS_ERR_NOENOUGH_TUNNEL_RES);
                    }
                    tunnelResPair.strTunnelIfName =
                        AsnUtil.getBytes(allocTunnelIfIndex);

                    res.lstTunnelIfAndIDPair.add(tunnelResPair);

				}

                // Only the tunnel ID cursor is saved here. The dimension positions were already
                // written to the db*_Max maps by each allocation step.
                currentTunnelIDs.put(neID, currentTunnelID);

                res.oResult.errCode = 0;
            }
            catch (VMFException e)
            {
                res.oResult.errCode = e.getErrorCode();
                throw e;
            }
        }

        private void getDevTunnelIfRange(int neID, IDao dao)
            throws VMFException
        {
            String devChassisRange;

            String devSlotRange;

            String devCardRange;

            String devPortRange;
            // Cleared first, so a device with no chassis range, or with no range rows at all, is
            // handled as three-dimensional.
            bSupportFourDimension = false;
            // 获取设备的隧道范围
            Collection<StaticDimRange> deviceIfRanges = dao.queryByNeID(StaticDimRange.class,
                    Arrays.asList(neID), false);
            // When several range rows come back, each later row overwrites the bounds set by
            // earlier ones. The last valid value for each dimension wins.
            if (!CollectionUtils.isEmpty(deviceIfRanges))
            {
                for (StaticDimRange deviceIfRange : deviceIfRanges) {
                    devChassisRange = deviceIfRange.getChassisRange();
                    devSlotRange = deviceIfRange.getSlotRange();
                    devCardRange = deviceIfRange.getCardRange();
                    devPortRange = deviceIfRange.getPortRange();
                    // 设备支持4维
                    if (!StringUtil.isEmpty(devChassisRange)
                            && !devChassisRange.equals(DB_INVAID_STRING))
                    {
                        // A range is "min-max", for example "1-8" gives min 1 and max 8. A value
                        // that does not split into exactly two parts leaves the bounds unchanged.
                        String[] ranges =
                            devChassisRange.split(RANGE_SEPARATOR);
                        if (RANGE_SIZE == ranges.length)
                        {
                            bSupportFourDimension = true;
                            devChassisRange_Min =
                                StringUtil
                                    .getInteger(ranges[MIN_RANGE_INDEX]);
                            devChassisRange_Max =
                                StringUtil
                                    .getInteger(ranges[MAX_RANGE_INDEX]);
                        }
                    }
                    if (!StringUtil.isEmpty(devSlotRange))
                    {
                        String[] ranges = devSlotRange.split(RANGE_SEPARATOR);
                        if (RANGE_SIZE == ranges.length)
                        {
                            devSlotRange_Min =
                                StringUtil
                                    .getInteger(ranges[MIN_RANGE_INDEX]);
                            devSlotRange_Max =
                                StringUtil
                                    .getInteger(ranges[MAX_RANGE_INDEX]);
                        }
                    }

                    if (!StringUtil.isEmpty(devCardRange))
                    {
                        String[] ranges = devCardRange.split(RANGE_SEPARATOR);
                        if (RANGE_SIZE == ranges.length)
                        {
                            devCardRange_Min =
                                StringUtil
                                    .getInteger(ranges[MIN_RANGE_INDEX]);
                            devCardRange_Max =
                                StringUtil
                                    .getInteger(ranges[MAX_RANGE_INDEX]);
                        }
                    }

                    if (!StringUtil.isEmpty(devPortRange))
                    {
                        String[] ranges = devPortRange.split(RANGE_SEPARATOR);
                        if (RANGE_SIZE == ranges.length)
                        {
                            devPortRange_Min =
                                StringUtil
                                    .getInteger(ranges[MIN_RANGE_INDEX]);
                            devPortRange_Max =
                                StringUtil
                                    .getInteger(ranges[MAX_RANGE_INDEX]);
                        }
                    }
                }
            }
        }

        /**
         * Linear probe with one database lookup per candidate. Reaching the ceiling wraps to 1 and
         * counts one turn, and the second wrap ends the loop with the out-of-resources error.
         */
        private long allocTunelIfName(int neID, long currentTunnelIfIndex)
            throws VMFException
        {
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            long tunnelIfIndex = currentTunnelIfIndex;
            int rotateCounter = 0;
            while (rotateCounter <= 1)
            {
                //溢出后回到起始位置
                if (tunnelIfIndex > MAX_TUNNEL_NAME_INT)
                {
                    tunnelIfIndex = MIN_TUNNEL_NAME_INT;
                    rotateCounter++;
                }

                //未被占用
                if (!isTunnelIfIndexUsed(neID, tunnelIfIndex, dao))
                {
                    return tunnelIfIndex;
                }

                tunnelIfIndex++;
            }
            throw new VMFException(NEMPLS_ERR_NOENOUGH_TUNNEL_RES);
        }

        /**
         * 分配隧道IF
         *
         * @param neID
         * @param dao
         * @return 可用隧道IF
         * @throws VMFException
         * @see [类、类#方法、类#成员]
         */
        private String allocTunnelIfByMulDimen(int neID, IDao dao)
            throws VMFException
        {
            // Each pass advances the stored position by one and checks the resulting name against
            // the database. Only a position wrap increments reverse_time, so the loop may run
            // through the whole range about twice before it throws.
            String tunnelIf = null;
            // 分配达到最大值后从最小值开始分配,reverse_time<=1是为了循环遍历ID区间，即使遍历了ID区间没有找到可用隧道IF，则退出分配
            while (reverse_time.get(neID) <= 1)
            {
                // 如果设备不支持4维，即是三维，则按三维分配,否则按四维分配
                if (!bSupportFourDimension)
                {
                    tunnelIf = allocTunnelIfByThreeDimen(neID);

                    bDBAllocFourDimension.put(neID, THREE_DIMENSION);
                }
                else
                {
                    tunnelIf = allocTunnelIfByFourDimen(neID);

                    bDBAllocFourDimension.put(neID, FOUR_DIMENSION);
                }
                if (!isTunnelIfIndexUsedByMulDimen(neID, tunnelIf, dao))
                {
                    return tunnelIf;
                }
            }
            throw new VMFException(NEMPLS_ERR_NOENOUGH_TUNNEL_RES);
        }

        /**
         * 四维分配
         *
         * @param neID
         * @return 可用隧道id
         * @throws VMFException
         * @see [类、类#方法、类#成员]
         */
        private String allocTunnelIfByFourDimen(int neID)
            throws VMFException
        {
            String tunnelIf = null;
            // 当前重复次数，用于计算重复分配的遍历遍历是否结束
            int rotateCounter = reverse_time.get(neID);

            int chassis = dbChassis_Max.get(neID);

            int slot = dbSlot_Max.get(neID);

            int card = dbCard_Max.get(neID);

            int port = dbPort_Max.get(neID);

            // Counts like an odometer, with port as the lowest digit. For example, with slot 0-3,
            // card 0-1 and port 0-10, position 1/3/1/10 becomes 2/0/0/0: port overflows to 0, card
            // to 0, slot to 0, and chassis carries to 2.
            port++;
            if (port > devPortRange_Max)
            {
                port = devPortRange_Min;
                card++;
                if (card > devCardRange_Max)
                {
                    card = devCardRange_Min;
                    slot++;
                    if (slot > devSlotRange_Max)
                    {
                        slot = devSlotRange_Min;
                        chassis++;
                        if (chassis > devChassisRange_Max)
                        {
                            // Past the last chassis the position starts again at the first
                            // combination of all ranges, and the wrap is counted.
                            chassis = devChassisRange_Min;
                            reverse_time.put(neID, (++rotateCounter));
                            tunnelIf = getFourDimenTunnelIfName(chassis, slot, card, port);

                            dbPort_Max.put(neID, port);

                            dbCard_Max.put(neID, card);

                            dbSlot_Max.put(neID, slot);

                            dbChassis_Max.put(neID, chassis);
                            return tunnelIf;

                        }
                        // slot维度转换到下一个设备参数范围
                        tunnelIf = getFourDimenTunnelIfName(chassis, slot, card, port);

                        dbPort_Max.put(neID, port);

                        dbCard_Max.put(neID, card);

                        dbSlot_Max.put(neID, slot);

                        dbChassis_Max.put(neID, chassis);
                        return tunnelIf;
                    }
                    tunnelIf = getFourDimenTunnelIfName(chassis, slot, card, port);

                    dbPort_Max.put(neID, port);

                    dbCard_Max.put(neID, card);

                    dbSlot_Max.put(neID, slot);
                    return tunnelIf;
                }
                // Each exit writes back only the coordinates that changed. The others already hold
                // their values in the maps.
                tunnelIf = getFourDimenTunnelIfName(chassis, slot, card, port);

                dbPort_Max.put(neID, port);

                dbCard_Max.put(neID, card);
                return tunnelIf;
            }
            tunnelIf = getFourDimenTunnelIfName(chassis, slot, card, port);

            dbPort_Max.put(neID, port);

            return tunnelIf;
        }

        /**
         * 三维分配
         *
         * @param neID
         *            设备id
         * @return 返回隧道IF
         * @throws VMFException
         * @see [类、类#方法、类#成员]
         */
        private String allocTunnelIfByThreeDimen(int neID)
            throws VMFException
        {
            String tunnelIf = null;
            // 当前重复次数，用于计算重复分配的遍历遍历是否结束
            int rotateCounter = reverse_time.get(neID);
            int slot = dbSlot_Max.get(neID);
            int card = dbCard_Max.get(neID);
            int port = dbPort_Max.get(neID);

            port++;
            // For example, with card 0-1 and port 1-4, position 0/1/4 becomes 1/0/1.
            if (port > devPortRange_Max)
            {
                port = devPortRange_Min;
                card++;
                if (card > devCardRange_Max)
                {
                    card = devCardRange_Min;
                    slot++;
                    if (slot > devSlotRange_Max)
                    {
                        slot = devSlotRange_Min;
                        reverse_time.put(neID, (++rotateCounter));
                        tunnelIf = getThreeDimenTunnelIfName(slot, card, port);

                        dbPort_Max.put(neID, port);

                        dbCard_Max.put(neID, card);

                        dbSlot_Max.put(neID, slot);
                        return tunnelIf;

                    }
                    tunnelIf = getThreeDimenTunnelIfName(slot, card, port);

                    dbPort_Max.put(neID, port);

                    dbCard_Max.put(neID, card);

                    dbSlot_Max.put(neID, slot);
                    return tunnelIf;
                }
                tunnelIf = getThreeDimenTunnelIfName(slot, card, port);

                dbPort_Max.put(neID, port);

                dbCard_Max.put(neID, card);
                return tunnelIf;
            }
            tunnelIf = getThreeDimenTunnelIfName(slot, card, port);

            dbPort_Max.put(neID, port);
            return tunnelIf;
        }

        /**
         * 四维形如Tunnel2/3/3/3
         *
         * @param iChassis
         * @param iSlot
         * @param iCard
         * @param iPort
         * @return
         * @throws VMFException
         */
        private String getFourDimenTunnelIfName(int iChassis, int iSlot, int iCard, int iPort)
            throws VMFException
        {
            // 四维隧道
            StringBuilder sb = new StringBuilder();
            sb.append(TUNNEL_INTER_TYPE);
            sb.append(iChassis);
            sb.append('/');
            sb.append(iSlot);
            sb.append('/');
            sb.append(iCard);
            sb.append('/');
            sb.append(iPort);
            return sb.toString();
        }

        /**
         * 三维隧道形如Tunnel3/3/3
         *
         * @param iSlot
         * @param iCard
         * @param iPort
         * @return
         * @throws VMFException
         */
        private String getThreeDimenTunnelIfName(int iSlot, int iCard, int iPort)
            throws VMFException
        {
            // 三维隧道
            StringBuilder sb = new StringBuilder();
            sb.append(TUNNEL_INTER_TYPE);
            sb.append(iSlot);
            sb.append('/');
            sb.append(iCard);
            sb.append('/');
            sb.append(iPort);
            return sb.toString();
        }

        private int allocTunnelID(int neID, int currentTnlID, int maxTunnelID,
							      Set<Integer> allocTunnelIds)
			throws VMFException
		{
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

			// Expired reservations are dropped first, so IDs handed out by a scan more than 15
			// minutes ago become available to the scan below again.
			clearMinTunnelIdMap();
			int currentTunnelID = currentTnlID;

			int rotateCounter = 0;

			while (true)
			{
				// Incremented before the checks, so at most 50 candidates are looked up in the
				// database. On the 51st pass the method switches to the full scan.
				rotateCounter++;

				// The cursor passed the device maximum during probing, so the lowest free ID from
				// the full scan is returned instead of wrapping.
				if (currentTunnelID > maxTunnelID)
				{
					logger.warn("allocTunnelID, id reversed." );

                    currentTunnelID =
						getMinTunnelIdNoUsed(neID, maxTunnelID, dao, allocTunnelIds);
                    return currentTunnelID;
                }

				if (rotateCounter > RETRY)
				{
					logger.warn("allocTunnelID, try more then 50 times.");

                    currentTunnelID =
						getMinTunnelIdNoUsed(neID, maxTunnelID, dao, allocTunnelIds);

                    return currentTunnelID;
                }

				// The sequential probe also skips IDs already handed out in this request, so
				// they do not repeat.
				if (!allocTunnelIds.contains(currentTunnelID)
					&& !isTunnelIdUsed(neID, currentTunnelID, dao))
				{
                    return currentTunnelID;
                }

                // Candidates increase by one, for example cursor 10 with 10 and 11 in use returns
                // 12.
                currentTunnelID++;

			}
		}

        /**
         * 清除缓存超过15分钟的隧道ID记录
		 */
		private static void clearMinTunnelIdMap()
		{
            long now = System.currentTimeMillis();
            Iterator<Map.Entry<Integer, Map<Integer, Long>>> iterator =
				minTunnelIDs.entrySet().iterator();
            while (iterator.hasNext())
			{
                Map.Entry<Integer, Map<Integer, Long>> next = iterator.next();
                Map<Integer, Long> tunnelIdTimes = next.getValue();
                if (tunnelIdTimes == null)
				{
					continue;
                }

                Iterator<Map.Entry<Integer, Long>> tnlIdTimeItr =
					tunnelIdTimes.entrySet().iterator();
                while (tnlIdTimeItr.hasNext())
				{
                    Map.Entry<Integer, Long> intime = tnlIdTimeItr.next();
                    Long time = intime.getValue();
                    // A null timestamp is treated as expired as well.
                    if (time == null || now - time > CLEAR_TIME)
					{
						tnlIdTimeItr.remove();
                    }
                }
                // Removes a device's map once it is empty, so getMinTunnelIdNoUsed sees no
                // reservations for that device.
                if (tunnelIdTimes.isEmpty())
				{
					iterator.remove();
                }
            }
        }

        private void initDevTunnelRes(int neID)
            throws VMFException
        {
            Integer maxTunnelID = devMaxTunnelIDs.get(neID);

            Long maxTunnelIfIndex = currentTunnelIfIndexs.get(neID);

            // Both the maximum and the interface cursor must already be known to skip setup.
            // Otherwise the maximum is reloaded from capability data and replaces any stored
            // value.
            if (maxTunnelID != null && maxTunnelIfIndex != null)
            {
                return;
            }
            maxTunnelID = loadDevMaxTunnelId(neID);
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

            maxTunnelIfIndex = 1L;
            int existMinTunnelIDs = 1;

            Collection<Interface> existIFs = dao.queryByNeID(Interface.class, Arrays.asList(neID), false);
            if (!CollectionUtils.isEmpty(existIFs))
            {
                for (Interface ifm : existIFs) {
                    // The interface cursor becomes one past the largest flat tunnel number
                    // present. For example, Tunnel3 and Tunnel7 give 8, and a device with none
                    // gives 1.
                    Long tunnelIndex = getTunnelIndex(ifm.getIfName());
                    if (tunnelIndex != null)
                    {
                        maxTunnelIfIndex =
                            Math.max(maxTunnelIfIndex, tunnelIndex + 1);

                    }
                }
            }
            // The starting ID comes from the full scan, which also reserves it in minTunnelIDs for
            // CLEAR_TIME.
            existMinTunnelIDs = getMinTunnelIdNoUsed(neID, maxTunnelID, dao, null);

            currentTunnelIDs.put(neID, existMinTunnelIDs);
            currentTunnelIfIndexs.put(neID, maxTunnelIfIndex);
            devMaxTunnelIDs.put(neID, maxTunnelID);

            logger.warn("initDevTunnelRes finish, neId = {}, curTnlID = {}, curTnlIf = {}",
            		neID, existMinTunnelIDs, maxTunnelIfIndex);
        }

        private void getDBTunnelIfMax(int neID, IDao dao)
            throws VMFException
        {
            long iMaxTunnelIfIndex = 0L;
            // 已按相同维度初始化过则直接返回，不用再从数据库中获取
            // 设备支持4维
            if (bSupportFourDimension)
            {
                // 4维仅仅查询其一就可以
                Integer chassis = dbChassis_Max.get(neID);
                // Positions kept in memory from an earlier four-dimension allocation are reused as
                // they are, without reading the database again.
                if (chassis != null
                        && Objects.equals(bDBAllocFourDimension.get(neID), FOUR_DIMENSION))
                {
                    return;
                }
                dbChassis_Max.put(neID, devChassisRange_Min);
                dbSlot_Max.put(neID, devSlotRange_Min);
                dbCard_Max.put(neID, devCardRange_Min);
                // Port starts one below its minimum because the first allocation increments it
                // first. For example, port range 1-32 stores 0, so the first name uses port 1.
                dbPort_Max.put(neID, devPortRange_Min - 1);
            }
            else
            {
                Integer slot = dbSlot_Max.get(neID);
                // Unlike the four-dimension check, this one reuses the stored positions for a
                // device that stayed three-dimensional. clear() empties the chassis entries of
                // every device, not only this one.
                if (slot != null && Objects.equals(bDBAllocFourDimension.get(neID) , THREE_DIMENSION))
                {
                    // 从四维变三维，清空chassis维度记录
                    Integer chassis = dbChassis_Max.get(neID);
                    if (chassis != null)
                    {
                        dbChassis_Max.clear();
                    }
                    return;
                }
                dbSlot_Max.put(neID, devSlotRange_Min);
                dbCard_Max.put(neID, devCardRange_Min);
                dbPort_Max.put(neID, devPortRange_Min - 1);
            }

            String[] fieldNames = {"devID", "ifPhyType"};
            List<Interface> conditions = new ArrayList<>();
            Interface ifms = new Interface();
            ifms.setDevID(neID);
            ifms.setIfPhyType(TUNNEL_INTER_TYPE);
            conditions.add(ifms);
            // 更新设备各维度已分配的最大值
            try
            {
                // Reads every tunnel-type interface on the device and moves the positions to the
                // highest existing name, so the next increment starts just past it.
                Collection<Interface> existIFs = dao.queryByFields(Interface.class, fieldNames, conditions, true);
                if (!CollectionUtils.isEmpty(existIFs))
                {
                    for (Interface ifm : existIFs) {
                        String strTunnelIndex = getTunnelIndexByMulDimen(ifm.getIfName());
                        // Names with the wrong dimension count format to 0 and never beat the
                        // running maximum, which starts at 0.
                        if (!StringUtil.isEmpty(strTunnelIndex)
                            && (getFormatTunnelIndex(strTunnelIndex) > iMaxTunnelIfIndex))
                        {
                            setSplitMaxTunnelIfIndex(neID, strTunnelIndex);
                            iMaxTunnelIfIndex = getFormatTunnelIndex(strTunnelIndex);
                        }
                    }
                }
            }
            catch (VMFException e)
            {
                // A failed query is only logged, so allocation continues from the range minimums
                // set above.
                logger.error("get getDBTunnelIfMax failed, neId = " + neID, e);
            }
            return;
        }

        private void initDevTunnelID(int neID)
            throws VMFException
        {
            Integer maxTunnelID = devMaxTunnelIDs.get(neID);

            // Unlike initDevTunnelRes, a maximum already stored, for example by resetMaxTunnelId,
            // is kept and only the cursor is initialized.
            if (maxTunnelID != null && currentTunnelIDs.get(neID) != null)
            {
                return;
            }
            maxTunnelID = (maxTunnelID != null) ? maxTunnelID : loadDevMaxTunnelId(neID);
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            int existMinTunnelIDs = 1;
            existMinTunnelIDs = getMinTunnelIdNoUsed(neID, maxTunnelID, dao, null);

            currentTunnelIDs.put(neID, existMinTunnelIDs);
            devMaxTunnelIDs.put(neID, maxTunnelID);
        }

        /**
         * 拆分隧道IF，记录各维度已分配的最大值
         *
         * @param neID
         *            设备ID
         * @param strTunnelIndex
         *            隧道IF形如Tunnel1/2/3这样，分别表示slot/card/port
         * @see [类、类#方法、类#成员]
         */
        private void setSplitMaxTunnelIfIndex(int neID, String strTunnelIndex)
        {
            if (StringUtil.isEmpty(strTunnelIndex))
            {
                return;
            }
            // Strips the prefix and splits on "/". For example, "Tunnel1/2/3" gives slot 1, card 2
            // and port 3. Names with other part counts change nothing.
            String[] ranges = strTunnelIndex.substring(
                TUNNEL_INTER_TYPE.length()).split(SLASH_SEPARATOR);
            // 形如Tunnel1/2/3
            if (THREE_DIMENSION == ranges.length)
            {
                dbSlot_Max.put(neID, StringUtil
                    .getInteger(ranges[FIRST_INDEX]));
                dbCard_Max.put(neID, StringUtil
                    .getInteger(ranges[SECOND_INDEX]));
                dbPort_Max.put(neID, StringUtil
                    .getInteger(ranges[THIRD_INDEX]));
            }
            // 形如Tunnel1/2/3/4
            if (FOUR_DIMENSION == ranges.length)
            {
                dbChassis_Max.put(neID, StringUtil.getInteger(ranges[FIRST_INDEX]));
                dbSlot_Max.put(neID, StringUtil.getInteger(ranges[SECOND_INDEX]));
                dbCard_Max.put(neID, StringUtil.getInteger(ranges[THIRD_INDEX]));
                dbPort_Max.put(neID, StringUtil.getInteger(ranges[FOURTH_INDEX]));
            }
        }

        /**
         * 将隧道IF各维度拼接为可比较大小的数字，维度与设备不符时返回0
         *
         * @param strTunnelIndex
         */
        private long getFormatTunnelIndex(String strTunnelIndex)
        {
            long iTunnelIfIndex = 0;
            // Packs the parts into one number: chassis, slot and card as two digits and port as
            // five. For example, "Tunnel1/2/3/4" gives 1020300004 and "Tunnel1/2/3" gives
            // 10200003. The order matches coordinate order only while the parts fit those widths.
            String[] ranges = strTunnelIndex.substring(
                TUNNEL_INTER_TYPE.length()).split(SLASH_SEPARATOR);
            // 四维隧道形如:Tunnel1/2/3/4
            if (FOUR_DIMENSION == ranges.length && bSupportFourDimension)
            {
                StringBuilder sb = new StringBuilder();
                sb.append(String.format("%02d", StringUtil
                    .getInteger(ranges[FIRST_INDEX])));
                sb.append(String.format("%02d", StringUtil
                    .getInteger(ranges[SECOND_INDEX])));
                sb.append(String.format("%02d", StringUtil
                    .getInteger(ranges[THIRD_INDEX])));
                sb.append(String.format("%05d", StringUtil
                    .getInteger(ranges[FOURTH_INDEX])));
                iTunnelIfIndex = Long.parseLong(sb.toString());
            }
            // 三维隧道形如:Tunnel1/2/3
            if (THREE_DIMENSION == ranges.length && !bSupportFourDimension)
            {
                StringBuilder sb = new StringBuilder();
                sb.append(String.format("%02d", StringUtil
                    .getInteger(ranges[FIRST_INDEX])));
                sb.append(String.format("%02d", StringUtil
                    .getInteger(ranges[SECOND_INDEX])));
                sb.append(String.format("%05d", StringUtil
                    .getInteger(ranges[THIRD_INDEX])));
                iTunnelIfIndex = Long.parseLong(sb.toString());
            }
            return iTunnelIfIndex;
        }

        private int getMinTunnelIdNoUsed(int neID ,int maxTunnelId,IDao dao, Set<Integer> allocTunnelIds)
			throws VMFException
		{
            Collection<RsvpTeTunnel> rsvpTEs =
                dao.queryByNeID(RsvpTeTunnel.class, Collections.singleton(neID), false);

            Collection<SrTeTunnel> srTEs =
                dao.queryByNeID(SrTeTunnel.class, Collections.singleton(neID), false);

            Collection<StaticTunnel> staticTunnels = getIngressStaticTunnels(neID, dao);
            staticTunnels.addAll(getEgressStaticTunnels(neID, dao));

            // Index i marks ID i as taken. The size is maxTunnelId + 1, so IDs 1..maxTunnelId fit
            // and index 0 is never chosen.
            Integer[] tnlIdArray = new Integer[maxTunnelId + 1];
			if (!CollectionUtils.isEmpty(rsvpTEs))
			{
                rsvpTEs.forEach((it)->{
                    setArray(tnlIdArray, it.getMplsTunnelIndex(), maxTunnelId);
                });
            }

            if (!CollectionUtils.isEmpty(srTEs))
            {
                srTEs.forEach((it) -> {
                    setArray(tnlIdArray, it.getMplsTunnelIndex(), maxTunnelId);
                });
            }

            if (!CollectionUtils.isEmpty(staticTunnels))
            {
                staticTunnels.forEach((it) -> {
                    setArray(tnlIdArray, it.getTunnelId(), maxTunnelId);
                });
            }

            // Null when called from the init methods, which have no IDs from a request yet.
            if (allocTunnelIds != null)
            {
                allocTunnelIds.forEach((it) -> {
                    setArray(tnlIdArray, it, maxTunnelId);
                });
            }

            Map<Integer, Long> integerLongMap = minTunnelIDs.get(neID);
            if (integerLongMap != null && !integerLongMap.isEmpty())
            {
                integerLongMap.keySet().forEach((it) -> {
                    setArray(tnlIdArray, it, maxTunnelId);
                });
            }

            // The device's current cursor counts as taken too, so the scan does not return the ID
            // the sequential probe is about to use.
            setArray(tnlIdArray, currentTunnelIDs.get(neID), maxTunnelId);
			// Returns the smallest unmarked ID. For example, with a maximum of 5, tunnels 1, 2 and
			// 4, and cursor 3, it returns 5 and reserves it with the current time.
			for (int i = MIN_TUNNEL_INDEX; i < tnlIdArray.length; i++)
			{
				if (null == tnlIdArray[i])
				{

					minTunnelIDs.putIfAbsent(neID, new HashMap<Integer,
                        Long>());
                    minTunnelIDs.get(neID).put(i, System.currentTimeMillis());
					logger.warn("getMinTunnelIdNoUsed sucess, neId = {}, tunnelId = {}", neID, i);
					return i;
                }
			}
            logger.error("getMinTunnelIdNoUsed failed, neId = {}", neID);
			 // Reached when every ID from 1 to the maximum is in use, reserved or at the cursor.
			 throw new VMFException(NEMPLS_ERR_NOENOUGH_TUNNEL_RES);
		}

		private Collection<StaticTunnel> getIngressStaticTunnels(int neID, IDao dao)
			throws VMFException
		{
            StaticTunnel staticTnl = new StaticTunnel();
			staticTnl.setDevID(neID);
			staticTnl.setLsrRole(StaticTunnel.LSR_ROLE_ENUM.INGRESS);
            return dao.queryByFields(StaticTunnel.class, new String[] {"devID", "lsrRole"},
                    Collections.singletonList(staticTnl), false);
        }

		private Collection<StaticTunnel> getEgressStaticTunnels(int neID, IDao dao)
			throws VMFException
		{
            StaticTunnel staticTnl = new StaticTunnel();
			staticTnl.setDevID(neID);
			staticTnl.setLsrRole(StaticTunnel.LSR_ROLE_ENUM.EGRESS);
			// Only bidirectional egress static tunnels are counted as occupying an ID, together
			// with all ingress ones from getIngressStaticTunnels.
			staticTnl.setDirection(StaticTunnel.DIRECTION_ENUM.BIDIRECTIONAL);
            return dao.queryByFields(StaticTunnel.class, new String[] {"devID", "direction", "lsrRole"},
                    Collections.singletonList(staticTnl), false);
        }

		private void setArray(Integer[] tnlIdArray, Integer tunnelIndex, int maxTunnelId)
		{
			if (tunnelIndex == null)
			{
				return;
            }

            // IDs above the maximum, for example after the maximum was lowered, are logged and
            // skipped instead of indexing past the array.
            if (tunnelIndex > maxTunnelId)
			{
				logger.error("getMinTunnelIdNoUsed failed, maxTunnelId = {}, tunnelId = {}",
                    maxTunnelId, tunnelIndex);
				return;
            }

			tnlIdArray[tunnelIndex] = tunnelIndex;
        }

        /**
         * Checks the static, RSVP-TE and SR-TE tables in that order for the device with vrID 0,
         * and stops at the first table that has the ID.
         */
        private boolean isTunnelIdUsed(int neID, int tunnelId, IDao dao)
            throws VMFException
        {
            StaticTunnel staticTunnelKey = new StaticTunnel();
            staticTunnelKey.setDevID(neID);
            staticTunnelKey.setVrID(0);
            staticTunnelKey.setTunnelId(tunnelId);

            if (!CollectionUtils.isEmpty(dao.queryByFields(StaticTunnel.class, new String[] {"devID", "vrID", "tunnelId"},
                    Arrays.asList(staticTunnelKey), false)))
            {
                return true;
            }

            RsvpTeTunnel rsvpTeTunnelKey = new RsvpTeTunnel();

            rsvpTeTunnelKey.setDevID(neID);

            rsvpTeTunnelKey.setVrID(0);

            rsvpTeTunnelKey.setMplsTunnelIndex(tunnelId);

            if (!CollectionUtils.isEmpty(dao.queryByFields(RsvpTeTunnel.class, new String[] {"devID", "vrID", "mplsTunnelIndex"},
                    Arrays.asList(rsvpTeTunnelKey), false)))
            {
                return true;
            }

            SrTeTunnel srTeTunnelKey = new SrTeTunnel();

            srTeTunnelKey.setDevID(neID);

            srTeTunnelKey.setVrID(0);

            srTeTunnelKey.setMplsTunnelIndex(tunnelId);
            return !CollectionUtils.isEmpty(dao.queryByFields(SrTeTunnel.class, new String[] {"devID", "vrID", "mplsTunnelIndex"},
                    Arrays.asList(srTeTunnelKey), false));
        }

        private boolean isTunnelIfIndexUsed(int neID, long tunnelIfIndex, IDao dao)
            throws VMFException
        {
            Interface staticTunnelKey = new Interface();
            staticTunnelKey.setDevID(neID);
            staticTunnelKey.setVrID(0);
            staticTunnelKey.setIfName(TUNNEL_INTER_TYPE + tunnelIfIndex);
            // The name is matched exactly, so "Tunnel" plus 5 matches only an interface named
            // "Tunnel5" on the device with vrID 0.
            return !CollectionUtils.isEmpty(dao.queryByFields(Interface.class, new String[] {"devID", "vrID", "ifName"},
                    Arrays.asList(staticTunnelKey), false));
        }

        private boolean isTunnelIfIndexUsedByMulDimen(int neID, String tunnelIfIndex, IDao dao)
            throws VMFException
        {
            Interface staticTunnelKey = new Interface();
            staticTunnelKey.setDevID(neID);
            staticTunnelKey.setVrID(0);
            staticTunnelKey.setIfName(tunnelIfIndex);
            return !CollectionUtils.isEmpty(dao.queryByFields(Interface.class, new String[] {"devID", "vrID", "ifName"},
                            Arrays.asList(staticTunnelKey), false));
        }

        /**
         * Takes the inclusive maximum that capability data gives for the RSVP-TE tunnel index. A
         * missing service result, a thrown VMFException, or a null, NaN or infinite bound all give
         * MAX_TUNNEL_INDEX.
         */
        private int loadDevMaxTunnelId(int neID)
        {
            try
            {
                ICapabilityInfoMgr capabilityInfoMgr = Activator.getService(ICapabilityInfoMgr.class);
                AttrCapabilityInfo attrCapabilityInfo = capabilityInfoMgr.getAttrCapabilityInfoBySchema(neID, FeatureName.MPLS,
                        RsvpTeTunnel.class, "mplsTunnelIndex");

                  if (null == attrCapabilityInfo)
                  {
                      logger.error("GetTunnelIfAndIDByDevIDTask.loadDevMaxTunnelId failed and return defaultValue, neId = {}", neID);
                      return MAX_TUNNEL_INDEX;
                  }

                  Double max = attrCapabilityInfo.getMaxInclusive();
                  if (max != null && !max.isNaN() && !max.isInfinite())
                  {
                      logger.warn("GetTunnelIfAndIDByDevIDTask.loadDevMaxTunnelId success, neId = {}, maxTnlId = {}", neID, max.intValue());
                      // intValue truncates any fraction, for example 4000.0 gives 4000.
                      return max.intValue();
                  }
            }
            catch (VMFException e)
            {
                logger.error("GetTunnelIfAndIDByDevIDTask.loadDevMaxTunnelId failed msg ={} and return defaultValue, neId = {}", e, neID);
                return MAX_TUNNEL_INDEX;
            }

            logger.error("GetTunnelIfAndIDByDevIDTask.loadDevMaxTunnelId failed, no mplsTunnelIndex and return defaultValue, neId = {}", neID);
            return MAX_TUNNEL_INDEX;
        }
    }

    /**
     * 是否支持多维度隧道分配
     * @param neID
     * @return
     * @throws VMFException
     */
    private boolean isSupportMulDimenTnlAlloc(int neID) throws VMFException {

        // 判断全局设备是否设支持多维度
        String flag =
                CommonDBInfoUtil.getUserCfgInfo(VMF_TDT_NAME,
                        ISSUPPORT_MUL_DIMEN_TNL_ALLOC);
        // parseBoolean is true only for "true" in any letter case, so a missing or other setting
        // disables the multi-dimension path.
        boolean dbResult = Boolean.parseBoolean(flag);
        boolean deviceResult = false;

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<StaticDimRange> deviceIfRanges = dao.queryByNeID(StaticDimRange.class, Arrays.asList(neID), false);
        if (!CollectionUtils.isEmpty(deviceIfRanges))
        {
            // The device also needs at least one stored dimension range row, because
            // getDevTunnelIfRange reads its bounds from those rows.
            deviceResult = true;
        }

        return dbResult && deviceResult;
	}



}
