package com.huawei.vmf.adapter.diagnose.util;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.vmf.adapter.common.fdn.service.TunnelUniResIDParser;
import com.huawei.vmf.adapter.common.utilty.IpAddressUtil;
import com.huawei.vmf.adapter.diagnose.common.TestCaseInfo;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.mpls.fdn.RsvpTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.fdn.SRTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;

import java.nio.charset.StandardCharsets;

import org.springframework.util.StringUtils;

/**
 * Helpers of the diagnose tasks: test names, the tunnel and interface an FDN names, IP checks and
 * the extra attributes a request carries for its test case.
 */
public final class DiagnoseUtil
{
    /**
     * Trap flag of a continuous ping (NQA ICMP test): the device reports each result change with
     * an alarm, which NeDiagNoFaultTrap turns into the continuous-ping report.
     */
    public static final Long CONTINUE_PING_TRAP_FLAG = Long.valueOf(8L);

    /**
     * Extra attribute (name of a poExAttrList entry) telling that the diagnose module sent the
     * test, "true" or "false".
     */
    private static final String EX_ATTR_SEND_FROM_DIAG = "isSendFromDiag";

    /**
     * Extra attribute holding the test's execution mode (1: run by the user, logged when it ends).
     */
    private static final String EX_ATTR_EXCUTE_MODE = "excuteMode";

    /**
     * Extra attribute holding the IP address the user works from, written to the operation log.
     */
    private static final String EX_ATTR_USER_IP = "userIPAddr";

    /**
     * Q-interface LSP versions (AsnDiagLspVersionEnum gives DRAFT6 1, RFC4379 2, PTN_MODE 3).
     */
    public static final class AsnDiagLspVersionEnum
    {
        public static final Integer DRAFT2 = 4;
    }

    /**
     * Q-interface address types; an absent poAddrType decodes as 0, IPv4.
     */
    public static final class AsnDiagIpAddrTypeEnum
    {
        public static final Integer IPV6 = 1;
    }

    private static final String TEST_NAME_PREFIX = "NEDiag";

    private static final String SMART_TEST_NAME_PREFIX = "NEDiagSmart";

    private static final int PROTOCOL_TYPE_SR_TE = SRTeTunnelFdnParser.PROTOCOL_TYPE_SR_TE;

    private DiagnoseUtil()
    {
    }

    /**
     * The name of a test case on the device and in the scheduler: "NEDiag" and its resource ID.
     */
    public static String combineTestName(int iResID)
    {
        // For example, resource ID 12 gives NEDiag12, and a negative ID keeps its sign, as in
        // NEDiag-3.
        return TEST_NAME_PREFIX + iResID;
    }

    /**
     * The name of a smart ping test case: the session and the case ID, so that the same case ID of
     * two sessions names two tests. It contains "Smart", which puts it under the smart ping limits.
     */
    public static String combineSmartTestName(byte[] sessionID, int iResID)
    {
        // The session bytes are read as UTF-8, so session "ab" with case 5 gives NEDiagSmartab_5.
        // The name also starts with NEDiag.
        return SMART_TEST_NAME_PREFIX + new String(sessionID, StandardCharsets.UTF_8) + "_" + iResID;
    }

    /**
     * The interface name the interface FDN gives.
     */
    public static String getIfName(String strFdn)
    {
        Interface ifm = new InterfaceFdnParser().getIndexMo(strFdn);
        return ifm.getIfName();
    }

    /**
     * The TE tunnel a tunnel FDN names, or null when the FDN names an SR-TE tunnel or no tunnel
     * name.
     */
    public static DeployableMO getTunnelInfo(String strFdn)
    {
        // The protocol type is read first, so an SR-TE FDN never reaches the RSVP-TE parser.
        TunnelUniResIDParser parser = new TunnelUniResIDParser();
        parser.deserialize(strFdn);
        // A missing protocol type counts as not SR-TE.
        if (null != parser.getProtocolType() && PROTOCOL_TYPE_SR_TE == parser.getProtocolType().intValue())
        {
            return null;
        }
        RsvpTeTunnel tunnel = new RsvpTeTunnelFdnParser().getIndexMo(strFdn);
        // The FDN's tunnel ID overrides the index and is parsed as a decimal int; a non-numeric ID
        // throws NumberFormatException.
        if (null != tunnel && StringUtils.hasText(parser.getTunnelID()))
        {
            tunnel.setMplsTunnelIndex(Integer.valueOf(parser.getTunnelID()));
        }
        return tunnel;
    }

    /**
     * The name of a tunnel getTunnelInfo gave, "" when there is none.
     */
    public static String getTunnelName(DeployableMO mo)
    {
        // Anything that is not an RsvpTeTunnel, including null, gives an empty name.
        if (!(mo instanceof RsvpTeTunnel) || null == ((RsvpTeTunnel) mo).getTunnelName())
        {
            return "";
        }
        return ((RsvpTeTunnel) mo).getTunnelName();
    }

    /**
     * The tunnel ID of a tunnel getTunnelInfo gave, null when the FDN carries none.
     */
    public static Integer getTunnelID(DeployableMO mo)
    {
        // mo must be a non-null RsvpTeTunnel: null throws NullPointerException and any other type
        // ClassCastException.
        return ((RsvpTeTunnel) mo).getMplsTunnelIndex();
    }

    /**
     * The SR-TE tunnel (router model) a tunnel FDN names, null when it names none.
     */
    public static SrTeTunnel getSRTunnelInfo(String strFdn)
    {
        return new SRTeTunnelFdnParser<SrTeTunnel>(SRTeTunnelFdnParser.SBI_TYPE.ROUTER).getIndexMo(strFdn);
    }

    /**
     * A dotted IPv4 address as a number, e.g. 10.0.0.1 gives 167772161.
     */
    public static long ipToNumber(String strIp)
    {
        long number = 0L;
        // Null input throws NullPointerException, and a part that is not a decimal number throws
        // NumberFormatException.
        for (String part : strIp.trim().split("\\."))
        {
            number = (number << 8) | Long.parseLong(part);
        }
        return number;
    }

    /**
     * Whether the text is a dotted IPv4 address.
     */
    public static boolean isValidIp(String strIp)
    {
        // Null gives false here rather than reaching IpAddressUtil.
        return null != strIp && IpAddressUtil.isIPV4(strIp);
    }

    /**
     * Applies the request's extra attributes (name/value strings) to the test case: who sent it,
     * how it runs and the user's address. Other names are ignored.
     */
    public static void setTestCaseByQAsn(QAsnNVSList exAttrList, TestCaseInfo testCaseInfo)
    {
        // Without extra attributes the test case keeps its current values.
        if (null == exAttrList)
        {
            return;
        }
        // When a name appears twice, the later entry wins.
        for (Object obj : exAttrList)
        {
            // Every entry must be a QAsnNameAndValueString; any other type throws
            // ClassCastException.
            QAsnNameAndValueString attr = (QAsnNameAndValueString) obj;
            String name = new String(attr.name, StandardCharsets.UTF_8);
            String value = new String(attr.value, StandardCharsets.UTF_8);
            if (EX_ATTR_SEND_FROM_DIAG.equals(name))
            {
                // Boolean.valueOf gives true only for "true" in any case; every other value gives
                // false.
                testCaseInfo.setIsSendFromDiag(Boolean.valueOf(value));
            }
            else if (EX_ATTR_EXCUTE_MODE.equals(name))
            {
                // A mode that is not a decimal int throws NumberFormatException out of this
                // method.
                testCaseInfo.setiExcuteMode(Integer.parseInt(value));
            }
            else if (EX_ATTR_USER_IP.equals(name))
            {
                testCaseInfo.setUserIPAddr(value);
            }
        }
    }
}
