/*
 * Answers a BFD session query for one device. It turns the request's device id and filter
 * conditions into a map of (column name, operator) pairs to string values, runs one query through
 * the DAO that DaoFactory returns, and converts each returned BfdCfgSession into an
 * AsnEmlBfdBfdInfo appended to the response list. The request and response are held in fields set
 * by the constructor. Both conversion steps read them, and encode also copies the device id from
 * the request.
 */
package com.huawei.vmf.adapter.bfd.task;

import com.huawei.network.qasn.m_q_inventory_ip_dmf.AsnDmfCommonFilterCondition;
import com.huawei.network.qasn.m_q_inventory_ip_dmf.AsnDmfUnionParaValue;
import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilBool;
import com.huawei.vmf.adapter.bfd.asn.AsnEmlBfdAdminStatusEnum;
import com.huawei.vmf.adapter.bfd.asn.AsnEmlBfdBfdInfo;
import com.huawei.vmf.adapter.bfd.asn.AsnEmlBfdBfdInfoList;
import com.huawei.vmf.adapter.bfd.asn.AsnEmlBfdBfdQueryRsp;
import com.huawei.vmf.adapter.bfd.asn.AsnEmlBfdBindServiceTypeEnum;
import com.huawei.vmf.adapter.bfd.asn.AsnEmlBfdProcessIfEnum;
import com.huawei.vmf.adapter.bfd.asn.AsnEmlBfdQueryReq;
import com.huawei.vmf.adapter.bfd.asn.AsnEmlBfdServiceTypeEnum;
import com.huawei.vmf.adapter.bfd.asn.AsnEmlBfdSessionStatusEnum;
import com.huawei.vmf.adapter.bfd.dao.BfdDao;
import com.huawei.vmf.adapter.bfd.util.BfdUtil;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdCfgSession;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class QueryBfdInfoTask {

    private static Logger logger = LoggerFactory.getLogger(QueryBfdInfoTask.class);
    /**
     * Set once by the constructor and read by query, getQueryConditions and encode. The response
     * object is filled in place.
     */
    private AsnEmlBfdQueryReq req = null;
    private AsnEmlBfdBfdQueryRsp rsp = null;
    /**
     * Type code written as the first part of the detect object for IP-linked sessions.
     */
    private static final int SPECIFY_IP = 1;
    /**
     * PW role codes used in the detect object. SLAVE_PW corresponds to a stored pwSecondary of
     * true, and MASTER_PW to false.
     */
    private static final int MASTER_PW = 1;
    private static final int SLAVE_PW = 2;
    /**
     * Flag written into the PW detect object for whether a track interface is set.
     */
    private static final int TRACK_IF = 1;
    private static final int NON_TRACK_IF = 0;

    /**
     * Maps the stored link type to the ASN bind service type code, for example VLL_PW to 3 and IP
     * to 1. A null or unrecognised value yields -1.
     */
    private static int linkTypeToAsn(Integer linkType) {
        if (null == linkType) {
            logger.error("linkType is null");
            return -1;
        }

        if (BfdCfgSession.LINK_TYPE_ENUM.IP.equals(linkType))
            return 1;
        else if (BfdCfgSession.LINK_TYPE_ENUM.LDP_LSP.equals(linkType))
            return 7;
        else if (BfdCfgSession.LINK_TYPE_ENUM.TE_LSP.equals(linkType))
            return 5;
        else if (BfdCfgSession.LINK_TYPE_ENUM.TE_TUNNEL.equals(linkType))
            return 4;
        else if (BfdCfgSession.LINK_TYPE_ENUM.VLL_PW.equals(linkType))
            return 3;
        else if (BfdCfgSession.LINK_TYPE_ENUM.VSI_PW.equals(linkType))
            return 6;
        else {
            // The -1 still reaches the AsnEmlBfdBindServiceTypeEnum constructor in encode, and
            // that session gets an empty detect object.
            logger.warn("Unexpected linkType: {}", linkType);
            return -1;
        }
    }

    public QueryBfdInfoTask(AsnEmlBfdQueryReq req, AsnEmlBfdBfdQueryRsp rsp) {
        this.req = req;
        this.rsp = rsp;
    }

    public void query() {
        logger.info("QueryBfdInfoTask.query() start!");
        // The total error code is set to zero before querying, and no step in this method changes
        // it afterwards.
        rsp.oResult.poiTotalErrCode = BigInteger.valueOf(0);
        BfdDao dao = (BfdDao)DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, BfdDao.class);
        Map<Pair<String, Integer>, String> conditions = getQueryConditions(req);
        // Each map key pairs a column name with an operator code, and the map value is the operand
        // as a string.
        Collection<BfdCfgSession> bfdCfgSessions = dao.queryByOneMOConditions(BfdCfgSession.class, null, conditions);
        encode(bfdCfgSessions, rsp);
        logger.info("QueryBfdInfoTask.query() end!");
    }

    // 解析ASN，获取查询条件
    private Map<Pair<String, Integer>, String> getQueryConditions(AsnEmlBfdQueryReq req) {
        // Keys are (column name, operator code) pairs. The devID and pwSecondary entries always
        // use operator code 2, while the other filters take the operator from the request.
        Map<Pair<String, Integer>, String> conditions = new HashMap<>();

        // iDevID,设备id外键
        Pair<String, Integer> pair = new Pair<>("devID", 2);
        // The device condition is always added, so a request without filters still limits the
        // query to one device.
        conditions.put(pair, AsnUtil.strValue(req.iDevID));

        // A null or empty filter list leaves only the device condition.
        if (!CollectionUtils.isEmpty(req.polstFilterCondition)) {
            Iterator polstFilterConditionIt = req.polstFilterCondition.iterator();

            while (polstFilterConditionIt.hasNext()) {
                AsnDmfCommonFilterCondition condition = ((AsnDmfCommonFilterCondition)polstFilterConditionIt.next());
                // If plstValue is empty, value remains a newly constructed AsnDmfUnionParaValue
                // with its default fields.
                AsnDmfUnionParaValue value = new AsnDmfUnionParaValue();
                if (!CollectionUtils.isEmpty(condition.plstValue)) {
                    for (Object object : condition.plstValue) {
                        // Only the last element of plstValue survives the loop and is used as the
                        // operand.
                        value = (AsnDmfUnionParaValue)object;
                    }

                }

                // strDetectObj
                // string类型，Bfd检测对象摘要（绑定资源摘要，包括绑定的资源类型及资源信息）
                // UP方用“\n”隔离,分开不同部分
                // 第一部分:
                // 有符和无符数字，0：非法， 1：输入接口+IP地址+源IP，
                // 2：PW主备双归1，3：PW主备双归2，4：PW隧道，5：TE隧道，6：ar接口。用\n分隔传输。
                // 其余部分为第一部分type对应的具体参数设置，也是通过\n隔开：
                // 随下文对应所有参数

                if ("strDetectObj".equals(AsnUtil.strValue(condition.strField))) {
                    String str = AsnUtil.strValue(value.strIVal);
                    // String.split drops trailing empty strings, so "1\nX\n\n" yields 2 parts and
                    // is rejected. The first and fourth parts are read but never used.
                    String[] arr = str.split("\n");
                    // Worked example: "1\nGE0/0/1\n2\n*" adds an outIfName condition built from
                    // "GE0/0/1" and a pwSecondary condition of "1". A "*" in either position skips
                    // that condition.
                    if (4 == arr.length) {
                        if (!"*".equals(arr[1])) {
                            pair = new Pair<>("outIfName", condition.iOper.value);
                            // The interface name is passed through BfdUtil.addLikeMatchs before it
                            // is stored, with the request's operator.
                            conditions.put(pair, BfdUtil.addLikeMatchs(arr[1]));
                        }
                        if (!"*".equals(arr[2])) {
                            pair = new Pair<>("pwSecondary", 2);
                            // Role 2 (SLAVE_PW) maps to the stored value 1, and any other role
                            // maps to 0. This mirrors encode, which writes SLAVE_PW when
                            // pwSecondary is true.
                            int pwRole = AsnUtil.intValue(arr[2]);
                            if (SLAVE_PW == pwRole) {

                                conditions.put(pair, String.valueOf(MASTER_PW));
                            } else {
                                conditions.put(pair, String.valueOf(0));
                            }
                        }
                    } else {
                        logger.error("strDetectObj invalid, strDetectObj = {}", str);
                    }
                } else if ("strName".equals(AsnUtil.strValue(condition.strField))) {
                    // strName 配置BFD会话的名字 EML_BFD_CfgBfdSession_t/EML_BFD_DelBfdSession
                    pair = new Pair<>("sessName", condition.iOper.value);
                    // Compared against the sessName column with the request's operator.
                    conditions.put(pair, AsnUtil.strValue(value.strIVal));

                } else if ("iLocalID".equals(AsnUtil.strValue(condition.strField))) {
                    // iLocalID，UINT，本地标识符
                    pair = new Pair<>("localDiscr", condition.iOper.value);

                    // Local and remote discriminators are passed through as strings with the
                    // request's operator.
                    conditions.put(pair, AsnUtil.strValue(value.intVal));
                } else if ("iRemoteID".equals(AsnUtil.strValue(condition.strField))) {
                    // iRemoteID，UINT，远端标识符
                    pair = new Pair<>("remoteDiscr", condition.iOper.value);
                    conditions.put(pair, AsnUtil.strValue(value.intVal));
                } else if ("iSessionStatus".equals(AsnUtil.strValue(condition.strField))) {
                    // iSessionStatus，EML_BFD_SessionStatus_t，会话状态,
                    // 0x01: down, 0x02: init, 0x03: up
                    pair = new Pair<>("sessState", condition.iOper.value);
                    // 可维护-dB Int Unknown 1
                    int state = AsnUtil.intValue(value.intVal) - 1;
                    conditions.put(pair, AsnUtil.strValue(state));
                } else if ("iSessionType".equals(AsnUtil.strValue(condition.strField))) {
                    // iSessionType，EML_BFD_CfgCreateType_t，会话类型:
                    // 1:静态，2:BFD会话复用
                    pair = new Pair<>("createType", condition.iOper.value);
                    // 可维护-dB Int Unknown 1
                    int type = AsnUtil.intValue(value.intVal) - 1;
                    conditions.put(pair, AsnUtil.strValue(type));

                } else {
                    // Unknown field names are logged and skipped, and the query still runs with
                    // the remaining conditions.
                    logger.error("getQueryConditions invalid strField {}", AsnUtil.strValue(condition.strField));
                }

            }
        }
        return conditions;
    }

    /**
     * Converts each session into an AsnEmlBfdBfdInfo and appends it to the list on the rsp field.
     * Fields whose source value is null are either given a placeholder or left at their default.
     */
    @SuppressWarnings("unchecked")
    private void encode(Collection<BfdCfgSession> bfdCfgSessions, AsnEmlBfdBfdQueryRsp asnRsp) {
        // The list is created before the emptiness check, so the response carries a non-null list
        // even when nothing matched.
        if (null == rsp.polstBfdInfo) {
            rsp.polstBfdInfo = new AsnEmlBfdBfdInfoList();
        }
        if (CollectionUtils.isEmpty(bfdCfgSessions)) {
            logger.info("bfdCfgSessions is empty!");
            return;
        }
        Iterator<BfdCfgSession> bfdCfgSessionsIterator = bfdCfgSessions.iterator();
        while (bfdCfgSessionsIterator.hasNext()) {
            BfdCfgSession bfdInfo = bfdCfgSessionsIterator.next();
            AsnEmlBfdBfdInfo asnBfdInfo = new AsnEmlBfdBfdInfo();
            // iDevID
            asnBfdInfo.iDevID = req.iDevID;

            // iBindServiceType 外网域类型
            int asnLinkType = linkTypeToAsn(bfdInfo.getLinkType());
            // strDetectObj
            String ifName = (null == bfdInfo.getOutIfName()) ? "--" : bfdInfo.getOutIfName();
            asnBfdInfo.iBindServiceType = new AsnEmlBfdBindServiceTypeEnum(asnLinkType);
            // The IP layout has four "\n"-separated parts: type, interface, peer IP and source IP.
            // Example: "1\n--\n--\n--" when all three are null. This matches the four-part shape
            // that getQueryConditions parses.
            if (asnLinkType == 1) {

                Integer iBindType = SPECIFY_IP;
                String peerIp = (null == bfdInfo.getPeerIp()) ? "--" : bfdInfo.getPeerIp();
                String srcAddr = (null == bfdInfo.getSrcAddr()) ? "--" : bfdInfo.getSrcAddr();
                // protected String peerIp; 目的IP(裸BFD)
                // protected String srcAddr; 源IP(裸BFD)
                String strDetectObj = "" + iBindType + "\n" + ifName + "\n" + peerIp + "\n" + srcAddr;
                asnBfdInfo.strDetectObj = strDetectObj.getBytes(StandardCharsets.UTF_8);
            } else if (asnLinkType == 3) {
                int iPwStatus = bfdInfo.getPwSecondary() ? SLAVE_PW : MASTER_PW;

                /*
                 * protected String remotePeer; 对端主机地址(PW) protected String procSlotId; SLOT号(PW)
                 * protected Boolean isSetTrackIf; 是否跟踪PW链路(PW) protected String trackIfName; 跟踪接口(PW)
                 * vcId 远端VC ID(PW) pwTtl TTL防环值(PW)
                 */
                String strPeerAddress = (null == bfdInfo.getRemotePeer()) ? "--" : bfdInfo.getRemotePeer();
                // procSlotId must hold a decimal integer, or Integer.parseInt throws
                // NumberFormatException. A null slot id becomes -1.
                int iSlotId = (null == bfdInfo.getProcSlotId()) ? -1 : Integer.parseInt(bfdInfo.getProcSlotId());
                int isTrackInterface = bfdInfo.getIsSetTrackIf() ? TRACK_IF : NON_TRACK_IF;
                String strTrackInterface = (null == bfdInfo.getTrackIfName()) ? "--" : bfdInfo.getTrackIfName();
                long iRemoteVcID = (null == bfdInfo.getVcId()) ? -1 : bfdInfo.getVcId().longValue();
                int iTtlNumber = (null == bfdInfo.getPwTtl()) ? -1 : bfdInfo.getPwTtl();

                // The PW layout starts with "\n", leaving the type part empty. It then has twelve
                // parts: empty, interface, role, peer, slot, track flag, track interface, three
                // empty parts, TTL and VC ID. Missing strings appear as "--" and missing numbers
                // as -1.
                String strDetectObj = new StringBuilder().append("\n").append(ifName).append("\n").append(iPwStatus)
                        .append("\n").append(strPeerAddress).append("\n").append(iSlotId).append("\n")
                        .append(isTrackInterface).append("\n").append(strTrackInterface).append("\n").append("")
                        .append("\n").append("").append("\n").append("").append("\n").append(iTtlNumber).append("\n")
                        .append(iRemoteVcID).toString();

                asnBfdInfo.strDetectObj = strDetectObj.getBytes(StandardCharsets.UTF_8);
            } else {
                logger.debug("Unexpected asnLinkType:{}", asnLinkType);
                // Every link type other than 1 and 3, including the -1 for unknown, gets an empty
                // detect object.
                asnBfdInfo.strDetectObj = "".getBytes(StandardCharsets.UTF_8);
            }
            // postrName
            if (null == bfdInfo.getSessName()) {
                // A null session name is sent as an empty byte array rather than omitted.
                asnBfdInfo.postrName = "".getBytes(StandardCharsets.UTF_8);
            } else {
                asnBfdInfo.postrName = bfdInfo.getSessName().getBytes(StandardCharsets.UTF_8);
            }
            // NULL 表示未协商 poiLocalID
            if (null == bfdInfo.getLocalDiscr()) {
                // A missing discriminator is encoded as BigInteger -1.
                asnBfdInfo.poiLocalID = BigInteger.valueOf(-1);
            } else {
                asnBfdInfo.poiLocalID = BigInteger.valueOf(bfdInfo.getLocalDiscr());
            }

            // NULL 表示未协商 poiRemoteID
            if (null == bfdInfo.getRemoteDiscr()) {
                asnBfdInfo.poiRemoteID = BigInteger.valueOf(-1);
            } else {
                asnBfdInfo.poiRemoteID = BigInteger.valueOf(bfdInfo.getRemoteDiscr());
            }
            // poiAdminStatus
            if (bfdInfo.getAdminDown()) {
                // An admin-down session is encoded as 2, and any other session as 1.
                asnBfdInfo.poiAdminStatus = new AsnEmlBfdAdminStatusEnum(2);
            } else {
                asnBfdInfo.poiAdminStatus = new AsnEmlBfdAdminStatusEnum(1);
            }
            // UnKnow 1
            if (null != bfdInfo.getSessState() && -1 != bfdInfo.getSessState()) {
                // poiSessionStatus
                int state = bfdInfo.getSessState() + 1;
                asnBfdInfo.poiSessionStatus = new AsnEmlBfdSessionStatusEnum(state);
            } else {
                // poiSessionStatus
                asnBfdInfo.poiSessionStatus = new AsnEmlBfdSessionStatusEnum(3);
            }
            // The timing fields below are set only when present, and otherwise keep whatever value
            // a new AsnEmlBfdBfdInfo holds.
            if (null != bfdInfo.getMinTxInt()) {
                asnBfdInfo.poiMinTxInterval = BigInteger.valueOf(bfdInfo.getMinTxInt());
            }
            if (null != bfdInfo.getMinRxInt()) {
                asnBfdInfo.poiMinRxInterval = BigInteger.valueOf(bfdInfo.getMinRxInt());
            }
            if (null != bfdInfo.getDetectMulti()) {
                // poiDetectMult
                asnBfdInfo.poiDetectMult = BigInteger.valueOf(bfdInfo.getDetectMulti());
            }
            if (null != bfdInfo.getWtrTimerInt()) {
                // poiWtr
                asnBfdInfo.poiWtr = BigInteger.valueOf(bfdInfo.getWtrTimerInt());
            }
            // The sub-interface flag is checked first, so it takes precedence: sub-interface gives
            // 3, otherwise pis gives 1, and otherwise 2.
            if (bfdInfo.getPisSubIf()) {
                asnBfdInfo.poisProcessIf = new AsnEmlBfdProcessIfEnum(3);
            } else if (bfdInfo.getPis()) {
                asnBfdInfo.poisProcessIf = new AsnEmlBfdProcessIfEnum(1);
            } else {
                asnBfdInfo.poisProcessIf = new AsnEmlBfdProcessIfEnum(2);
            }
            if (bfdInfo.getProcessPst()) {
                // A true processPst flag is encoded as 1, and false as 2.
                asnBfdInfo.poisProcessPst = new AsnDmsUtilBool(1);
            } else {
                asnBfdInfo.poisProcessPst = new AsnDmsUtilBool(2);
            }

            // poiServiceType
            asnBfdInfo.poiServiceType = new AsnEmlBfdServiceTypeEnum(1);
            // poisCommit
            asnBfdInfo.poisCommit = new AsnDmsUtilBool(1);
            // Each record is appended to the response list created at the top of encode, in the
            // DAO's iteration order.
            rsp.polstBfdInfo.add(asnBfdInfo);
        }

    }
}
