/*
 * Reports resource usage counters for each requested network element. executeTask walks the
 * requested NE ids in order. For each id it clears one shared map and lets accessQueryService fill
 * it through the ISIS and tunnel statistics extension services. encodeNetResource then turns the
 * map into one AsnPTNRestrict appended to the response. Counters travel under the string keys held
 * in NetResource and a failure travels under the RES_ERR key, so the map is the only channel
 * between querying and encoding; missing counters are sent as -1 and per-NE failures appear only
 * in each entry's own result.
 */
package com.huawei.vmf.adapter.inventory.task.qtask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.vmf.adapter.asn.inventory.AsnPTNRestrict;
import com.huawei.vmf.adapter.asn.inventory.AsnQueryPTNRestrictReq;
import com.huawei.vmf.adapter.asn.inventory.AsnQueryPTNRestrictRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.extendpoint.mpls.service.ITunnelStatisticService;
import com.huawei.vmf.adapter.extendpoint.route.service.IIsisGlobalStatService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 查询网元资源使用量
 */
public class QQueryNetResStatisTask extends
        AbstractQTask<AsnQueryPTNRestrictReq, AsnQueryPTNRestrictRsp> {
    private static final Logger LOGGER = LoggerFactory
            .getLogger(QQueryNetResStatisTask.class);
    /**
     * Sentinel sent for any counter the services did not put in the map, and as errAttrID when the
     * NE query raised no error.
     */
    private static final long DEFAULT_RESNUM = -1;
    /**
     * Map key for the VMFException error code; its mere presence is what encodeNetResource treats
     * as a failed NE.
     */
    public static final String RES_ERR = "err";
    public static final String BEGIN_DEV_VERSION = "V800R010C10";
    public static final int DEV_VERSION_LEN = 11;

    /**
     * 网元资源接口返回值出错需要上报的属性
     */
    public enum NetResource {
        /**
         * Each desc is the map key encodeResourceItem looks up; NE's id 1 is what a failed NE
         * reports as errAttrID, and NE's desc is never looked up.
         */
        NE(1, "neName"), NODE(2, "nodeNum"), ISIS_PEER(3, "isisPeerNum"), DCN_LINK(
                4, "dcnLinkNum"), DCN_NODE(5, "dcnNodeNum"), TUNNEL(6,
                "tunnelNum"), L2VPN_PW(7, "l2VpnPwNum"), L2VPN_TLDP_PEER(8,
                "l2VpnTldpPeerNum"), L3VPN_VRF(9, "l3VpnVrfNum"), L3VPN_LOC_PRI_ROUTE(
                10, "l3VpnLocPriRouteNum"), L3VPN_PRI_ROUTE(11,
                "l3VpnPriRouteNum"), L3VPN_BGP_PEER(12, "l3VpnBgpPeerNum");

        private final int id;
        private final String desc;

        /**
         * 构造子
         * 
         * @param _id
         * @param _desc
         */
        NetResource(int _id, String _desc) {
            id = _id;
            desc = _desc;
        }

        /**
         * 获取资源id
         * 
         * @return 资源id
         */
        public int getResId() {
            return id;
        }

        /**
         * 获取资源描述
         * 
         * @return 资源描述
         */
        public String getResDesc() {
            return desc;
        }
    }

    /**
     * 构造asn单参数
     * 
     * @param isSuccess
     *            是否成功
     * @param retCode
     *            返回码
     * @param reason
     *            原因
     * @return 真实asn单参数
     */
    public static AsnSingleReturn buildAsnSingleReturn(boolean isSuccess,
            int retCode, String reason) {
        // A null reason becomes an empty byte array rather than a null field, and retCode is
        // widened to BigInteger, e.g. (false, 17, null) gives isSuccess false, retCode 17 and a
        // zero-length reason.
        AsnSingleReturn asnSingleReturn = new AsnSingleReturn();
        asnSingleReturn.isSuccess = isSuccess;
        asnSingleReturn.reason = (reason != null) ? reason
                .getBytes(StandardCharsets.UTF_8) : "".getBytes(StandardCharsets.UTF_8);
        asnSingleReturn.retCode = BigInteger.valueOf(retCode);
        return asnSingleReturn;
    }

    /**
     * 查询网元资源使用量执行函数
     * 
     * @param req
     *            网元资源使用量请求信息
     * @param rsp
     *            网元资源使用量返回信息
     * @param task
     *            任务
     */
    @Override
    protected void executeTask(AsnQueryPTNRestrictReq req,
            AsnQueryPTNRestrictRsp rsp, Task task) {
        // 1. 保存单个网元资源使用量的map
        Map<String, Long> resourceMap = new HashMap<String, Long>();

        // 2. 循环请求信息对象,访问网元资源使用量服务得到单个网元资源使用量
        for (Object obj : req.objList) {
            // Each list element must be a BigInteger or the cast throws; intValue keeps only the
            // low 32 bits of a larger value.
            int neID = ((BigInteger) obj).intValue();
            // The map is reused for every NE, so without clearing it one NE's counters or error
            // code would show up in the next NE's entry.
            resourceMap.clear();
            accessQueryService(neID, resourceMap);
            encodeNetResource(neID, resourceMap, rsp);
        }
        // Set after the loop, so it reports success even when every NE failed; an exception thrown
        // inside the loop would skip it.
        rsp.result = buildAsnSingleReturn(true, 0, null);
    }

    /**
     * 查询网元所有资源
     * 
     * @param neID
     *            网元id
     * @param resourceMap
     *            所有资源指标
     */
    private void accessQueryService(int neID, Map<String, Long> resourceMap) {
        // ISIS statistics are gathered before tunnel statistics; a VMFException from the ISIS
        // query skips the tunnel query, but counters already written stay in the map and are
        // encoded next to the error. A service that is not registered is skipped without notice,
        // leaving its counters at -1.
        try {
            IIsisGlobalStatService extIsisGlobalStatPoint = (IIsisGlobalStatService)ExtendPointServiceMgr.getInstance().getExtendPoitService(IIsisGlobalStatService.class);
            if (null != extIsisGlobalStatPoint) {
                extIsisGlobalStatPoint.queryISISStatistic(neID, resourceMap);
            }
            ITunnelStatisticService extTunnelStatisticPoint = (ITunnelStatisticService)ExtendPointServiceMgr.getInstance().getExtendPoitService(ITunnelStatisticService.class);
            if (null != extTunnelStatisticPoint) {
                extTunnelStatisticPoint.queryTunnelStatistic(neID, resourceMap);
            }
        } catch (VMFException e) {
            LOGGER.error("accessQueryService failed", e);
            // The int error code is stored as a long and narrowed back with intValue when it
            // becomes retCode.
            resourceMap.put(RES_ERR, (long)e.getErrorCode());
        }
    }

    private BigInteger encodeResourceItem(NetResource resource,
            Map<String, Long> resourceMap) {

        // Example: with the map {tunnelNum=5}, TUNNEL encodes as 5 and NODE, being absent, as -1.
        Long resc = resourceMap.get(resource.getResDesc());
        if (resc != null) {
            return BigInteger.valueOf(resc);
        }
        return BigInteger.valueOf(DEFAULT_RESNUM);
    }

    /**
     * 根据网元资源使用量Map编码ANS对象
     * 
     * @param neID
     *            网元id
     * @param resourceMap
     *            网元资源使用量Map
     * @param rsp
     *            网元资源使用量返回信息
     * 
     */
    private void encodeNetResource(int neID, Map<String, Long> resourceMap,
            AsnQueryPTNRestrictRsp rsp) {
        AsnPTNRestrict asnPTNRestrict = new AsnPTNRestrict();
        asnPTNRestrict.neID = BigInteger.valueOf(neID);
        
        asnPTNRestrict.nodeNum = encodeResourceItem(NetResource.NODE,
                resourceMap);
        asnPTNRestrict.isisPeerNum = encodeResourceItem(NetResource.ISIS_PEER,
                resourceMap);
        asnPTNRestrict.dcnLinkNum = encodeResourceItem(NetResource.DCN_LINK,
                resourceMap);
        asnPTNRestrict.dcnNodeNum = encodeResourceItem(NetResource.DCN_NODE,
                resourceMap);
        asnPTNRestrict.tunnelNum = encodeResourceItem(NetResource.TUNNEL,
                resourceMap);
        asnPTNRestrict.l2VpnPwNum = encodeResourceItem(NetResource.L2VPN_PW,
                resourceMap);
        asnPTNRestrict.l2VpnTldpPeerNum = encodeResourceItem(
                NetResource.L2VPN_TLDP_PEER, resourceMap);
        asnPTNRestrict.l3VpnVrfNum = encodeResourceItem(NetResource.L3VPN_VRF,
                resourceMap);
        asnPTNRestrict.l3VpnLocPriRouteNum = encodeResourceItem(
                NetResource.L3VPN_LOC_PRI_ROUTE, resourceMap);
        asnPTNRestrict.l3VpnPriRouteNum = encodeResourceItem(
                NetResource.L3VPN_PRI_ROUTE, resourceMap);
        asnPTNRestrict.l3VpnBgpPeerNum = encodeResourceItem(
                NetResource.L3VPN_BGP_PEER, resourceMap);

        // Counters are encoded above whether or not the query failed; only errAttrID and result
        // differ, with errAttrID pointing at the whole NE (1) on failure and the error code
        // carried as retCode.
        if (resourceMap.get(RES_ERR) == null) {
            asnPTNRestrict.errAttrID = BigInteger.valueOf(DEFAULT_RESNUM);
            asnPTNRestrict.result = buildAsnSingleReturn(true, 0, null);
        } else {
            asnPTNRestrict.errAttrID = BigInteger.valueOf(NetResource.NE.getResId());
            asnPTNRestrict.result = buildAsnSingleReturn(false, resourceMap.get(RES_ERR).intValue(), null);
        }
        // One entry is added per requested id in request order, so a duplicated id yields
        // duplicated entries.
        rsp.ptnRestrictList.add(asnPTNRestrict);
    }

}
