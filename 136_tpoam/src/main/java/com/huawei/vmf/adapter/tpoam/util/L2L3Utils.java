/*
 * Static helpers for the L2/L3 TP-OAM test tasks. They collect IP MEP IDs and MEG names, map LSR
 * IDs to device IDs and back through the MPLS service, and resolve the resource (FDN, MOC, NE ID)
 * at the source or reply end of a loopback or link-trace test. Reply-end resolution sends a
 * service-info query to every registered process with a chosen process ID and keeps the first
 * valid answer. Local resolution goes through the DAO, the PWE3 service or an L3VPN FDN parser.
 * The other methods convert time units, dotted IPv4 strings, MAC formats and numeric strings. The
 * class holds only constants and a logger, and each lookup fetches its service, DAO or poll
 * service afresh.
 */
package com.huawei.vmf.adapter.tpoam.util;

import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamRes;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnQueryTPOamServiceInfoReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnQueryTPOamServiceInfoRsp;
import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.l3vpn.fdn.L3vpnInstanceFdnParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.mpls.service.IMplsService;
import com.huawei.vmf.adapter.fservice.pwe3.service.IPwe3Service;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.fservice.tpoam.model.IpMe;
import com.huawei.vmf.adapter.fservice.tpoam.model.LteData;
import com.huawei.vmf.adapter.fservice.tpoam.model.LteltData;
import com.huawei.vmf.adapter.fservice.tpoam.model.Meg;
import com.huawei.vmf.adapter.tpoam.Activator;
import com.huawei.vmf.adapter.tpoam.dao.TpoamDao;
import com.huawei.vmf.adapter.tpoam.service.MsgService;
import com.huawei.vmf.adapter.tpoam.task.CreateL2L3MepTask;
import com.huawei.vmf.adapter.tpoam.task.StartL2L3LBTest;
import com.huawei.vmf.adapter.tpoam.task.StartL2L3LTTest;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Holds only static members. Most methods log through the loggers of the task classes that call
 * them, not through LOGGER.
 */
public class L2L3Utils {
    private static final Logger LOGGER = RunLogger.getLogger(L2L3Utils.class);

    /**
     * 无效的MEP ID
     */
    public static final String L2L3_MEPID_INVALID = "-1";

    /**
     * Sentinels: 0 and -1 mark unset integer values. MAX_MEPID is 2^32 - 1, the largest unsigned
     * 32-bit value.
     */
    public static final int INVALID_VALUE_ZERO = 0;
    public static final int INVALID_VLAUE = -1;
    public static final long MAX_MEPID = 4294967295L;
    /**
     * Test-case kinds: 1 is loopback (LB), 2 is link trace (LT).
     */
    public static final int L2L3_TESTCASE_LB = 1;
    public static final int L2L3_TESTCASE_LT = 2;
    public static final int LB_FAULT_ID = 164171778;
    public static final int LT_FAULT_ID = 164171779;
    public static final String BLANK_STRING = "";
    public static final String COMMA = ",";
    public static final String EQUAL_SIGN = "=";
    /**
     * Key prefixes for the key=value fields of a PTN event text, joined with COMMA and EQUAL_SIGN.
     */
    public static final String EVENT_PTN79_SRCMEPID = "SourceMepId=";
    public static final String EVENT_PTN79_DESTMEPID = "MepId=";
    public static final String EVENT_PTN79_SRCLSRID = "SourceIp=";
    public static final String EVENT_PTN79_TTL = "Ttl=";
    public static final String EVENT_PTN79_SERVICETYPE = "ServiceType=";
    public static final String EVENT_PTN79_IFINDEX = "L2IfIndex=";
    public static final String EVENT_PTN79_VPNNAME = "L3VpnName=";
    public static final String MEGNAME_INDEX = "MEG_";
    public static final String PIPE_INDEX = "|";
    public static final String INVLAID_STRING = "--";
    public static final int PACKET_ONE = 1;
    public static final int INTERVAL_MS_TO_S = 1000;
    public static final String L3UNI = "L3UNI";
    public static final String L2UNI = "L2UNI";
    /**
     * Process IDs that the reply-resource queries send to: SEND_TO_39 when the service index is
     * positive, otherwise SEND_TO_69.
     */
    public static final int SEND_TO_39 = 1;
    public static final int SEND_TO_69 = 2;
    /**
     * Positions of the L2 interface index and the L3 VPN name within a comma-split service-info
     * string.
     */
    public static final int L2INDEX_IN_SERVICEINFO = 2;
    public static final int L3VPNNAME_IN_SERVICEINFO = 3;
    /**
     * Placeholder MAC in the 14-character dash-grouped form, which nmsConvertToNeMac returns
     * unchanged.
     */
    public static final String L3MAC = "0000-0000-0000";
    public static final int SLEEP_TIME = 100;

    /** LT指定探测返回事件队列元素对应的下标 */
    public static final int STR_REPLYMEPID_ID = 1;

    /**
     * Further indices into a split LT reply event element. They follow STR_REPLYMEPID_ID at 1 and
     * run consecutively up to 7.
     */
    public static final int STR_TTL = 2;
    public static final int STR_SRC_MEPID = 3;
    public static final int STR_SRC_LSRID = 4;
    public static final int STR_SERVICE_TYPE = 5;
    public static final int STR_IF_INDEX = 6;
    public static final int STR_VPN_NAME = 7;

    /**
     * 功能:从MPLSQUERY下IP ME MO对象，
     *
     * @param devID
     * @return 查询到的IP MEP ID集合
     */
    public static HashMap<Long, Long> synMeIp(Integer devID) {
        // Values equal keys, so the map works as a set of MEP IDs; a duplicate ID from the two
        // passes collapses into one entry.
        HashMap<Long, Long> meIphs = new HashMap<Long, Long>();
        // Runs two passes, i = 1 and 2, and queries one IP ME type per pass for the same device.
        for (int i = 1; i < 3; i++) {
            Meg meg = new Meg();
            meg.setDevID(devID);
            meg.setMeType(Meg.ME_TYPE_ENUM.IP);
            // Only megName is requested on the MEG and only ipMepId on the nested IpMe, so other
            // fields in the results may be unset.
            Collection<String> propertyNames = new ArrayList<String>();
            propertyNames.add("megName");
            IpMe ipme = new IpMe();
            ipme.setIpType(i);
            meg.setIpMe(ipme);
            try {
                // A fresh poll service per pass: add the query job, poll, then read the filled
                // context back by device ID. The context must be fetched again after poll() to see
                // the results.
                IMOService pollService = new DefaultMOService();
                QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(meg.getDevID());
                queryContext.addQueryAttributes(FeatureName.MPLSTPOAM, meg, propertyNames);
                queryContext.addQueryAttributes(FeatureName.MPLSTPOAM, ipme, Arrays.asList("ipMepId"));
                pollService.addQueryJob(queryContext);
                pollService.poll();
                queryContext = pollService.getQueryContext(meg.getDevID());
                Collection<Meg> megLst = queryContext.getQueryResult(Meg.class);
                for (Meg megResult : megLst) {
                    // Skips MEGs without an IpMe or without a MEP ID, so the map never holds null
                    // keys.
                    if (null != megResult.getIpMe() && null != megResult.getIpMe().getIpMepId()) {
                        Long mepId = megResult.getIpMe().getIpMepId();
                        meIphs.put(mepId, mepId);
                    }
                }
            } catch (VMFException e) {
                LoggerFactory.getLogger(CreateL2L3MepTask.class).debug("synMeIp failed : ", e.getErrorMessage());
                // A failure in either pass returns what earlier passes gathered, and any later
                // type is skipped. If the first pass fails, the map is empty.
                return meIphs;
            }
        }
        return meIphs;
    }

    /**
     * 功能:从MPLSQUERY下IP ME MO对象，
     *
     * @param ipMe
     * @return 以"devID|ipMepId"为键、MEG名称为值的映射
     */
    public static HashMap<String, String> queryIPme(ArrayList<IpMe> ipMe) {
        // Key example: device 7 with MEP ID 12 gives "7|12", which maps to that ME's MEG name.
        HashMap<String, String> ipMEMap = new HashMap<String, String>();
        try {
            // The DAO query runs once for the whole input list. If it throws, the loop never runs
            // and an empty map is returned.
            Collection<IpMe> ipMeLst = TpoamDao.newInstance().queryIPMeMo(ipMe);
            for (IpMe ipme : ipMeLst) {
                ipMEMap.put(ipme.getDevID() + PIPE_INDEX + ipme.getIpMepId(), ipme.getMegName());
            }
        } catch (VMFException e) {
            LoggerFactory.getLogger(CreateL2L3MepTask.class).debug("queryIPme failed : ", e.getErrorMessage());
        }

        return ipMEMap;
    }

    /**
     * convertInterval:(转换探测周期)
     *
     * @param interval
     * @return
     */
    public static int convertInterval(int interval) {
        // Maps an interval code to seconds. Code 1 is 100 ms, and integer division gives 100 /
        // 1000 = 0. Code 2 gives 1, code 3 gives 10, and any other code gives 1.
        int res;
        switch (interval) {
            case 1: {
                res = convertMilli2Second(BigInteger.valueOf(100)).intValue();
                break;
            }
            case 2: {
                res = 1;
                break;
            }
            case 3: {
                res = 10;
                break;
            }
            default:
                res = 1;
        }
        return res;
    }

    /**
     * @param： milli 时间单位毫秒（ms）
     * @return ： result 时间单位妙
     */
    public static BigInteger convertMilli2Second(BigInteger milli) {
        // A null input comes back as null, not zero.
        if (milli == null) {
            return null;
        }
        // Truncates toward zero, so 1500 ms becomes 1 s and 999 ms becomes 0.
        long result = milli.longValue() / 1000;
        return BigInteger.valueOf(result);
    }

    /**
     * 功能: 获取时间单位毫秒
     *
     * @param：second 时间单位秒（s）
     * @return ： result 时间单位毫秒（ms）
     */
    public static BigInteger convertSecond2Milli(BigInteger second) {
        // Same null pass-through as convertMilli2Second. Example: 3 s becomes 3000 ms.
        if (second == null) {
            return null;
        }
        long result = second.longValue() * 1000;
        return BigInteger.valueOf(result);
    }

    /**
     * 功能： 判断是否是工具侧的网元
     *
     * @return ： boolean 查询到的devID为-1表示不是，返回false，否则返回true
     */
    public static boolean isV8LsrId(String lsrId) {
        // -1 is the sentinel from getDevIDByLsrID. It covers an unknown LSR ID, a null result map
        // and a failed lookup, so all three give false.
        return L2L3Utils.getDevIDByLsrID(lsrId) != -1;
    }

    /**
     * 功能: 返回远程测试源节点的资源
     *
     * @return ：资源的FDN
     */
    public static QAsnUniResID getResFromLocal(Integer iDevId, int serviceType, Long l2IfIndex, String l3VpnName) {
        // Starts as an empty resource ID. If the L2 lookup throws, this object is returned with
        // none of its fields set here.
        QAsnUniResID resId = new QAsnUniResID();
        // L2UNI services resolve through the PWE3 service. Every other service type is treated as
        // L3 and resolved through the VPN instance.
        if (IpMe.IP_TYPE_ENUM.L2UNI.intValue() == serviceType) {
            try {
                // Turns the L2 interface index into an interface name first, because the PWE3
                // service looks up the FDN by name.
                String interfaceName = TpoamDao.newInstance().queryInterfaceName(iDevId, l2IfIndex);
                IPwe3Service pwe3Service = Activator.getService(IPwe3Service.class);
                String fdn = pwe3Service.getPwe3ServiceFdn(iDevId, interfaceName);
                if (null != fdn) {
                    resId.strFDN = StringUtil.globalByte(fdn);
                    resId.strMOC = StringUtil.globalByte(FDNUtil.getFdnType(fdn));
                } else {
                    // When no PWE3 FDN is found, FDN and MOC become empty byte arrays, but the NE
                    // ID is still set.
                    resId.strFDN = "".getBytes(StandardCharsets.UTF_8);
                    resId.strMOC = "".getBytes(StandardCharsets.UTF_8);
                }
                resId.neID = iDevId;
            } catch (ServiceNotAvailableException e) {
                LoggerFactory.getLogger(StartL2L3LBTest.class).debug("ServiceNotAvailableException lte failed : ", e);
            } catch (VMFException e) {
                LoggerFactory.getLogger(StartL2L3LBTest.class).debug("queryIfNameByIfIndex lte failed : ", e);
            }
        } else {
            IFdnParser<L3vpnInstance> l3vpnInstanceFdnParser =
                    (IFdnParser) new L3vpnInstanceFdnParser();
            // Builds a key-only VPN instance (device, VR 0, VRF name) just so the FDN parser can
            // derive the resource ID. The raw cast adapts the parser to the typed interface.
            L3vpnInstance vrfMo = new L3vpnInstance();
            vrfMo.setDevID(iDevId);
            vrfMo.setVrID(0);
            vrfMo.setVrfName(l3VpnName);
            resId = l3vpnInstanceFdnParser.getUniResID(vrfMo);
        }
        return resId;
    }

    /**
     * 功能: (远程测试)返回接收进程返回的L2UNI远程接口，包括FDN信息
     *
     * @return ：返回QAsnUniResID
     */
    public static QAsnUniResID getLteReplyResFromOther(LteData lteData) {
        QAsnQueryTPOamServiceInfoReq req = new QAsnQueryTPOamServiceInfoReq();
        // Defaults to process SEND_TO_69. It is switched to SEND_TO_39 only when a positive
        // service index is known.
        int sendProcess = L2L3Utils.SEND_TO_69;
        req.iUserID = 0;
        req.oServiceRes = new QAsnTPOamRes();
        req.oServiceRes.iSeviceType = lteData.getServiceType();
        // 测试源MEPID
        req.oServiceRes.iSourceMEPID = lteData.getMepId().intValue();
        // The reply end's LSR ID goes into the request, so the receiving process can find the
        // remote node.
        req.oServiceRes.strLsrID = lteData.getReplyLsrId().getBytes(StandardCharsets.UTF_8);
        QAsnQueryTPOamServiceInfoRsp rsp = new QAsnQueryTPOamServiceInfoRsp();
        req.oServiceRes.strSrvIndex = String.valueOf(lteData.getServiceIndex()).getBytes(StandardCharsets.UTF_8);
        // With a known service index the index alone identifies the service, so the info string is
        // left blank. Otherwise the type, L2 interface index and L3 VPN name are packed into the
        // info string so the receiver can find the service.
        if (lteData.getServiceIndex() > 0) {
            sendProcess = L2L3Utils.SEND_TO_39;
            req.oServiceRes.strServiceInfo = L2L3Utils.BLANK_STRING.getBytes(StandardCharsets.UTF_8);
        } else {
            req.oServiceRes.strServiceInfo =
                    (lteData.getServiceType().intValue() + ",ServiceIndex=0\u951b\u5b612UNI_IfIndex=,"
                            + lteData.getL2IfIndex()
                            + ",L3UNI_VpnName=" + lteData.getL3VpnName()).getBytes(StandardCharsets.UTF_8);
        }

        // Every registered process with this ID is asked in turn. An empty or null list goes
        // straight to the default result.
        List<ProcessInfo> processInfos = MsgService.getInstance().queryAllEMProcessByProcID(sendProcess);
        if (!CollectionUtils.isEmpty(processInfos)) {
            for (ProcessInfo processInfo : processInfos) {
                int returnCode = 0;
                // The same response object is reused for every process, so each send overwrites
                // the previous answer. Only the first accepted one is returned.
                returnCode = MsgService.getInstance().sendMessageByProcessInfo(
                        11537330, processInfo, req, rsp);
                LoggerFactory.getLogger(StartL2L3LBTest.class).info(
                        "getLteReplyResFromOther(LteData) info:[processInfo= {}, QAsnQueryTPOamServiceInfoRsp = {}]",
                        new Object[] {processInfo.toString(), AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize())});
                // 若进程返回成功且L2业务的远端节点资源有效
                if (returnCode == 0 && rsp.oResult.result == 0 && rsp.oResID.neID >= 0) {
                    return rsp.oResID;
                }
            }
        }

        // Fallback when no process gives a valid reply: empty FDN and MOC, with the NE ID left at
        // its default.
        QAsnUniResID defResID = new QAsnUniResID();
        defResID.strFDN = "".getBytes(StandardCharsets.UTF_8);
        defResID.strMOC = "".getBytes(StandardCharsets.UTF_8);
        return defResID;
    }

    /**
     * 功能: (LT远程测试)返回接收进程返回的L2UNI远程接口，包括FDN信息
     *
     * @return ：返回QAsnUniResID
     */
    public static QAsnUniResID getLteltReplyResFromOther(LteltData lteltData) {
        // Same request, process choice and first-valid-reply rule as getLteReplyResFromOther, but
        // the fields come from link-trace data and logging goes to the LT task logger.
        QAsnQueryTPOamServiceInfoReq req = new QAsnQueryTPOamServiceInfoReq();
        int sendProcess = L2L3Utils.SEND_TO_69;
        req.iUserID = 0;
        req.oServiceRes = new QAsnTPOamRes();
        req.oServiceRes.iSeviceType = lteltData.getServiceType();
        // 测试源MEPID
        req.oServiceRes.iSourceMEPID = lteltData.getMepId().intValue();
        req.oServiceRes.strLsrID = lteltData.getReplyLsrId().getBytes(StandardCharsets.UTF_8);
        QAsnQueryTPOamServiceInfoRsp rsp = new QAsnQueryTPOamServiceInfoRsp();
        req.oServiceRes.strSrvIndex = String.valueOf(lteltData.getServiceIndex()).getBytes(StandardCharsets.UTF_8);
        // A positive service index sends to SEND_TO_39 with blank service info. Otherwise
        // SEND_TO_69 gets the packed type, interface index and VPN name.
        if (lteltData.getServiceIndex() > 0) {
            sendProcess = L2L3Utils.SEND_TO_39;
            req.oServiceRes.strServiceInfo = L2L3Utils.BLANK_STRING.getBytes(StandardCharsets.UTF_8);
        } else {
            req.oServiceRes.strServiceInfo =
                    (lteltData.getServiceType().intValue() + ",ServiceIndex=0\u951b\u5b612UNI_IfIndex=,"
                            + lteltData.getL2IfIndex()
                            + ",L3UNI_VpnName=" + lteltData.getL3VpnName()).getBytes(StandardCharsets.UTF_8);
        }

        List<ProcessInfo> processInfos = MsgService.getInstance().queryAllEMProcessByProcID(sendProcess);
        if (!CollectionUtils.isEmpty(processInfos)) {
            for (ProcessInfo processInfo : processInfos) {
                int returnCode = 0;
                returnCode = MsgService.getInstance().sendMessageByProcessInfo(
                        11537330, processInfo, req, rsp);
                LoggerFactory.getLogger(StartL2L3LTTest.class).info(
                        "getLteltReplyResFromOther(LteLtData) info:[processInfo= {}, QAsnQueryTPOamServiceInfoRsp = {}]",
                        new Object[] {processInfo.toString(), AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize())});
                // 若进程返回成功且L2业务的远端节点资源有效
                if (returnCode == 0 && rsp.oResult.result == 0 && rsp.oResID.neID >= 0) {
                    return rsp.oResID;
                }
            }
        }

        QAsnUniResID defResID = new QAsnUniResID();
        defResID.strFDN = "".getBytes(StandardCharsets.UTF_8);
        defResID.strMOC = "".getBytes(StandardCharsets.UTF_8);
        return defResID;
    }

    /**
     * 功能: 通过MPLS服务服务查询工具侧的devID
     *
     * @return ：int
     */
    public static int getDevIDByLsrID(String lsrID) {
        // Stays -1 unless the MPLS service maps this LSR ID.
        int devID = -1;
        IMplsService mplsService = Activator.getService(IMplsService.class);
        ArrayList<String> lsrLst = new ArrayList<String>();
        lsrLst.add(lsrID);
        try {
            // The service takes a batch, so the single LSR ID is wrapped in a one-element list.
            // The result maps each LSR ID to its device IDs.
            Map<String, Collection<Integer>> lsrMap = mplsService.queryDevIDByLsrID(lsrLst);
            if (null != lsrMap) {
                LoggerFactory.getLogger(StartL2L3LBTest.class).debug(
                        "getDevIDByLsrID lsrMap.size=" + lsrMap.size() + " " + lsrMap);
                if (lsrMap.containsKey(lsrID)) {
                    // If several devices share the LSR ID, only the first ID from the collection's
                    // iterator is used.
                    devID = lsrMap.get(lsrID).iterator().next();
                }
            }
        } catch (VMFException e) {
            // A lookup failure is logged at debug level only, and the method returns -1.
            LoggerFactory.getLogger(StartL2L3LBTest.class).debug("getDevIDByLsrID failed : ", e);
        }

        LoggerFactory.getLogger(StartL2L3LBTest.class).debug("getDevIDByLsrID lsrID:" + lsrID + " devID:" + devID);
        return devID;
    }

    /**
     * 功能: 将IP地址转换成整数
     */
    public static long ip2long(String ip) {
        String[] ips = ip.split("[.]");
        return (16777216L * Long.parseLong(ips[0]) + 65536 * Long.parseLong(ips[1]) + 256 * Long.parseLong(ips[2])
                + Long.parseLong(ips[3]));

    }

    /**
     * 功能: 将整数转换成IP地址
     */
    public static String long2ip(long ipLong) {
        long[] mask = {0x000000FF, 0x0000FF00, 0x00FF0000, 0xFF000000};
        long num = 0;
        StringBuffer ipInfo = new StringBuffer();
        for (int i = 0; i < 4; i++) {
            // Each masked byte is shifted down by 8 bits times its position to yield a value from
            // 0 to 255 for inputs within the unsigned 32-bit range.
            num = (ipLong & mask[i]) >> (i * 8);
            if (i > 0) {
                ipInfo.insert(0, ".");
            }
            ipInfo.insert(0, Long.toString(num, 10));
        }
        return ipInfo.toString();

    }

    /**
     * 功能： 将字符处理成整数，则字符串中有“.”，获取“.”以前的内容；若获取的内容不为空，则将其转换成整数
     *
     * @param strValue 待转换的字符串
     * @return intValue 转换后的整数
     */
    public static int formatString(String strValue) {
        // Returns -1 when the part before the first dot is empty, as with "" or ".5". Example:
        // "12.7" keeps "12" and returns 12, with no rounding.
        int intValue = -1;
        String afterValue = strValue;
        if (strValue.contains(".")) {
            afterValue = strValue.split("\\.")[0];
        }
        if (!afterValue.isEmpty()) {
            // A non-numeric prefix makes parseInt throw NumberFormatException, which is not caught
            // here.
            intValue = Integer.parseInt(afterValue);
        }

        return intValue;
    }

    /**
     *
     * nmsConvertToNeMac: unified TL1, SNMP, NETCONF mac address format.
     *
     * @param：@param inMacAddress mac address, support 14/17
     * @param：@return
     * @return： String
     */
    public static final String nmsConvertToNeMac(String inMacAddress) {
        // Null and any length other than 14 or 17 give an empty string.
        if (null == inMacAddress) {
            return "";
        }
        StringBuffer sbMac = new StringBuffer();
        String tmpMacAddress = inMacAddress;
        // A 17-character input is taken as six byte pairs with dash or colon separators. If it
        // contains any dash, only dashes are removed; otherwise colons are removed. Example:
        // "aa:bb:cc:dd:ee:ff" becomes "aabbccddeeff", then "aabb-ccdd-eeff".
        if (17 == tmpMacAddress.length()) {
            if (tmpMacAddress.indexOf("-") >= 0) {
                tmpMacAddress = tmpMacAddress.replaceAll("-", "");
            } else {
                tmpMacAddress = tmpMacAddress.replaceAll(":", "");
            }
            sbMac.append(tmpMacAddress, 0, 4).append("-").append(tmpMacAddress, 4, 8).append("-")
                    .append(tmpMacAddress.substring(8));
        } else if (14 == tmpMacAddress.length()) {
            // A 14-character value is taken to be in the xxxx-xxxx-xxxx form already and is
            // returned without checking.
            return tmpMacAddress;
        } else {
            return "";
        }
        return sbMac.toString();
    }

    /**
     * 功能： 将字符串类型转换为整数
     *
     * @param strValue
     * @return
     */
    public static int converString(String strValue) {
        // An empty string gives -1. Unlike formatString, there is no dot handling, so "1.5" throws
        // NumberFormatException.
        int intValue = -1;
        if (!strValue.isEmpty()) {
            intValue = Integer.parseInt(strValue);
        }
        return intValue;
    }

    /**
     * 功能： 将秒转换为毫秒
     */
    public static long convertSecondToMilli(int second) {
        // Widens to long before multiplying, so large second counts do not overflow int. Example:
        // 3 becomes 3000.
        return (long) second * 1000L;
    }

    /**
     *
     * queryLsrIDByDevID: (通过devID查询lsrID)
     *
     * @param：@param iDevID
     * @param：@return
     * @return： String
     */
    public static String queryLsrIDByDevID(int iDevID) {
        Collection<Integer> devIds = new ArrayList<Integer>();
        IMplsService mplsService = Activator.getService(IMplsService.class);
        devIds.add(iDevID);
        // Starts as an empty map. If the service throws, get() below finds nothing and the method
        // returns null.
        Map<Integer, String> mapDevIDLsrID = new HashMap<Integer, String>();
        try {
            mapDevIDLsrID = mplsService.queryLsrIDByDevID(devIds);
        } catch (Exception e) {
            LOGGER.error("queryLsrIDByDevID has error", e);
        }
        // "" is returned only when the service returns a null map. A map without this device ID
        // gives null instead.
        String strLsrID = "";
        if (null != mapDevIDLsrID) {
            strLsrID = mapDevIDLsrID.get(iDevID);
        }
        return strLsrID;
    }
}
