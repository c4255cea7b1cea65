/*
 * Translates a Y.1564 test flow in both directions between its ASN message form (QAsnY1564Flow)
 * and its managed-object form (TETestFlow). decode copies the flow key, the address, VLAN and UDP
 * port lists, the description, the DEI and the nested flow parameters into the object. On an
 * update it only touches fields whose bit is set in the operation mask. encode rebuilds each list
 * from a start value and, for the field in jump mode, a computed end value. Jump mode lives in
 * three fields on the object, change type, position and range, which decode derives from the first
 * two list entries and encode turns back into a second entry.
 */
package com.huawei.nglct.nemgr.ptn.y1564.translation.asn;

import com.huawei.core.util.string.StringUtil;
import com.huawei.network.qasn.m_q_common.QAsnStrList;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_nml_y1564_model.QAsnY1564Flow;
import com.huawei.network.qasn.m_q_nml_y1564_model.QAsnY1564FlowPara;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nemgr.ptn.y1564.common.TestCaseFactory;
import com.huawei.nglct.nemgr.ptn.y1564.common.TestFlowUniResIDParser;
import com.huawei.nglct.nemgr.ptn.y1564.util.TEY1564Util;
import com.huawei.nglct.po.embeddednemgrmo.ptn.y1564.TETestFlow;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;

/**
 * 构造流信息<br/>
 */
public class QAsnY1564FlowTranslator
{
    /**
     * Handles the nested flow parameter block; decode and encode hand it the poFlowPara part after
     * the flow's own fields are done.
     */
    private final QAsnY1564FlowParaTranslator qAsnY1564FlowParaTranslator = new QAsnY1564FlowParaTranslator();

    /**
     * Instance field shared by decode and encode; every decodeOFlowKey or encodeOFlowKey call
     * overwrites its state before reading it back.
     */
    private final TestFlowUniResIDParser uniResIDParser = new TestFlowUniResIDParser();

    /**
     * Bit flags carried in poOperMask. ADD_CHG marks a create; each RI_ flag marks one changed
     * field and gets its own bit, doubling from 4 up to 0x4000, so flags can be OR-ed together and
     * tested with a bitwise AND.
     */
    private static final int ADD_CHG = 1;

    private static final int DELETE_CHG = 2;

    private static final int RI_DESCRIPTION_CHG = 4;

    private static final int RI_SRCIPADDRESS_CHG = 8;

    private static final int RI_SRCADDRESSTYPE_CHG = 16;

    private static final int RI_SINKIPADDRESS_CHG = 32;

    private static final int RI_SINKADDRESSTYPE_CHG = 64;

    private static final int RI_SRCMACADDRESS_CHG = 128;

    private static final int RI_SINKMACADDRESS_CHG = 256;

    private static final int RI_S_VLAN_CHG = 512;

    private static final int RI_C_VLAN_CHG = 1024;

    private static final int RI_UDPSRCPORTNUM_CHG = 2048;

    private static final int RI_UDPSINKPORTNUM_CHG = 4096;

    private static final int RI_FLOWPARA_CHG = 8192;

    /**
     * 0x4000 is 16384, the next bit after RI_FLOWPARA_CHG (8192).
     */
    private static final int RI_DEI_CHG = 0x4000;

    /**
     * Number of colon-separated byte groups in a MAC; the dashed device form is checked against 6
     * * 2 + 2 = 14 characters.
     */
    private static final Integer MAC_LENGTH = 6;

    /**
     * Pairs each object field name with the mask bit that marks it changed; exposed through
     * getMasks.
     */
    private static final Object[][] Z_QASNY1564FlOWMASKS = {{"description", RI_DESCRIPTION_CHG},
        {"beginCVlan", RI_C_VLAN_CHG}, {"beginDstIp", RI_SINKIPADDRESS_CHG}, {"beginSrcIp", RI_SRCIPADDRESS_CHG},
        {"beginDstMac", RI_SINKMACADDRESS_CHG}, {"beginSrcMac", RI_SRCMACADDRESS_CHG}, {"SVlan", RI_S_VLAN_CHG},
        {"beginUdpSrcPort", RI_UDPSRCPORTNUM_CHG}, {"beginUdpDstPort", RI_UDPSINKPORTNUM_CHG},
        {"dei", RI_DEI_CHG},
    };

    private static final Logger LOGGER = TELogFactory.getNormalLogger();

    private static final int CHANGE_MAXNUM = 128; // change range max value is 128

    private static final String DEFAULT_STR = "--"; // placeholder for an absent value

    /**
     * Returns the static array itself, not a copy, so a caller that writes into it changes the
     * table for every user of the class.
     */
    public static Object[][] getMasks()
    {
        return Z_QASNY1564FlOWMASKS;
    }


    /**
     * True when the mask has any of the seven address, C-VLAN or UDP port bits, the fields whose
     * lists can carry a jump range. Description, S-VLAN, DEI and flow parameter bits do not count:
     * a mask of 0x4 (description only) gives false, while 0x404 (description plus C-VLAN) gives
     * true.
     */
    public static boolean isUpdateJump(int operMak){
        if((operMak&RI_C_VLAN_CHG)!=0){
            return true;
        }
        if((operMak&RI_SINKIPADDRESS_CHG)!=0){
            return true;
        }
        if((operMak&RI_SRCIPADDRESS_CHG)!=0){
            return true;
        }
        if((operMak&RI_SINKMACADDRESS_CHG)!=0){
            return true;
        }
        if((operMak&RI_SRCMACADDRESS_CHG)!=0){
            return true;
        }
        if((operMak&RI_UDPSRCPORTNUM_CHG)!=0){
            return true;
        }
        if((operMak&RI_UDPSINKPORTNUM_CHG)!=0){
            return true;
        }
        return false;
    }


    /**
     * Returns after logging if either argument is null. The key is decoded first so the device ID
     * is set before any later step reads it. The list decoders all write the same change type,
     * position and range fields on mo, so when several lists hold a second entry, the last one
     * decoded wins. The order runs C-VLAN, sink IP, sink MAC, source IP, source MAC, then source
     * and sink UDP port.
     */
    public void decode(QAsnY1564Flow asn, TETestFlow mo)
    {
        if ((null == asn) || (null == mo))
        {
            LOGGER.error("QAsnY1564Flow is null");
            return;
        }
        decodeOFlowKey(asn, mo);
        decodePoCVlanList(asn, mo);
        decodePoSinkIpAddressList(asn, mo);
        decodePoSinkMacAddressList(asn, mo);
        decodePoSrcIpAddressList(asn, mo);
        decodePoSrcMacAddressList(asn, mo);
        decodePoSVlanList(asn, mo);
        decodePoUDPSrcPortNumList(asn, mo);
        decodePoUDPSinkPortNumList(asn, mo);
        decodePoDescription(asn, mo);
        decodePoDEI(asn, mo);
        qAsnY1564FlowParaTranslator.decode(asn.poFlowPara, mo);
    }

    /**
     * Writes the DEI on create or when RI_DEI_CHG is set; a null DEI is stored as -1.
     */
    private void decodePoDEI(QAsnY1564Flow asn, TETestFlow mo)
    {
        if ((null == asn) || (null == mo))
        {
            LOGGER.error("QAsnY1564Flow.poDEI is null");
            return;
        }
        if (isCreate(asn.poOperMask) || ((asn.poOperMask.intValue() & RI_DEI_CHG) != 0))
        {
        	if (asn.poDEI == null){
        		mo.setDei(-1);
        	} else {
        		mo.setDei(asn.poDEI);
        	}
            
        }
    }

    /**
     * Acts on create or when RI_UDPSRCPORTNUM_CHG is set. An empty or null list stores -1 as the
     * start port. Entry 0 becomes the start and entry 1, if present, becomes the end of a jump
     * range. Later entries are counted but ignored.
     */
    private void decodePoUDPSrcPortNumList(QAsnY1564Flow asn, TETestFlow mo)
    {
        if ((null == asn) || (null == mo))
        {
            LOGGER.error("QAsnY1564Flow.poUDPSrcPortNumList is null");
            return;
        }
        if (isCreate(asn.poOperMask) || ((asn.poOperMask.intValue() & RI_UDPSRCPORTNUM_CHG) != 0))
        {
            if (CollectionUtils.isEmpty(asn.poUDPSrcPortNumList))
            {
                mo.setBeginUdpSrcPort(-1);
                return;
            }
            int iCount = 0;
            for (Object obj : asn.poUDPSrcPortNumList)
            {
                Integer udpSrcPort = (Integer) obj;
                if (0 == iCount)
                {
                    mo.setBeginUdpSrcPort(udpSrcPort);
                }
                if (1 == iCount)
                {
                    // Example: start 1000 and end 1004 give position 1 and range 5, stored with
                    // change type 8 (the same value as JUMPTYPE_SRCUDPPORT).
                    int[] jumpInfo = getCommonJumpInfo(mo.getBeginUdpSrcPort(), udpSrcPort);
                    mo.setChangeType(8);    // 8 is src UDP port
                    mo.setChangePosition(jumpInfo[0]);
                    mo.setChangeRange(jumpInfo[1]);
                }
                iCount++;
            }
        }
    }

    /**
     * Same scheme as the source port decoder, using RI_UDPSINKPORTNUM_CHG, storing -1 when the
     * list is empty, and tagging a two-entry list with change type 7, the value of
     * JUMPTYPE_DSTUDPPORT.
     */
    private void decodePoUDPSinkPortNumList(QAsnY1564Flow asn, TETestFlow mo)
    {
        if ((null == asn) || (null == mo))
        {
            LOGGER.error("QAsnY1564Flow.poUDPSinkPortNumList is null");
            return;
        }
        if (isCreate(asn.poOperMask) || ((asn.poOperMask.intValue() & RI_UDPSINKPORTNUM_CHG) != 0))
        {
            if (CollectionUtils.isEmpty(asn.poUDPSinkPortNumList))
            {
                mo.setBeginUdpDstPort(-1);
                return;
            }
            int iCount = 0;
            for (Object obj : asn.poUDPSinkPortNumList)
            {
                Integer udpSnkPort = (Integer) obj;
                if (0 == iCount)
                {
                    mo.setBeginUdpDstPort(udpSnkPort);
                }
                if (1 == iCount)
                {
                    int[] jumpInfo = getCommonJumpInfo(mo.getBeginUdpDstPort(), udpSnkPort);
                    mo.setChangeType(7);
                    mo.setChangePosition(jumpInfo[0]);
                    mo.setChangeRange(jumpInfo[1]);
                }
                iCount++;
            }
        }
    }

    /**
     * Writes the description on create or when RI_DESCRIPTION_CHG is set; a null description
     * becomes an empty string rather than the "--" placeholder used for addresses.
     */
    private void decodePoDescription(QAsnY1564Flow asn, TETestFlow mo)
    {
        if ((null == asn) || (null == mo))
        {
            LOGGER.error("QAsnY1564Flow.poDescription is null");
            return;
        }
        if (isCreate(asn.poOperMask) || ((asn.poOperMask.intValue() & RI_DESCRIPTION_CHG) != 0))
        {
            if (null == asn.poDescription)
            {
                mo.setDescription("");
            }
            else
            {
                mo.setDescription(new String(asn.poDescription));
            }
        }
    }

    /**
     * Checks asn.oFlowKey without checking asn itself, so it relies on decode having rejected a
     * null asn. A neID of 0 leaves the object's device ID unchanged. The instance and flow IDs
     * come from the FDN when it is non-empty. Otherwise a flow ID is requested from
     * TestCaseFactory for the device ID, which is why the device ID is applied first.
     */
    private void decodeOFlowKey(QAsnY1564Flow asn, TETestFlow mo)
    {
        if ((null == asn.oFlowKey) || (null == mo))
        {
            LOGGER.error("QAsnY1564Flow.oFlowKey is null");
            return;
        }
        mo.setFlowSerialNum(new String(asn.oFlowKey.poSerialNum));
        int devID = asn.oFlowKey.neID;
        if (0 != devID)
        {
            mo.setDevID(devID);
        }
        if ((null != asn.oFlowKey.strFDN) && (!new String(asn.oFlowKey.strFDN).equals(""))) // 从FDN中获取
        {
            uniResIDParser.deserialize(StringUtil.globalString(asn.oFlowKey.strFDN));
            mo.setInstanceID(uniResIDParser.getInstanceId());
            mo.setTestFlowId(uniResIDParser.getFlowId());
        }
        else
        {
            mo.setTestFlowId(TestCaseFactory.getInstance().get1564FlowID(mo.getDevID()));
        }
        return;
    }

    /**
     * Acts on create or when RI_SRCIPADDRESS_CHG is set. An empty list stores "--", the same
     * placeholder encode checks to leave the address out. Two entries turn into a jump with change
     * type 6, the value of JUMPTYPE_SRCIP.
     */
    private void decodePoSrcIpAddressList(QAsnY1564Flow asn, TETestFlow mo)
    {
        if ((null == asn) || (null == mo))
        {
            LOGGER.error("QAsnY1564Flow.poSrcIpAddressList is null");
            return;
        }
        if (isCreate(asn.poOperMask) || ((asn.poOperMask.intValue() & RI_SRCIPADDRESS_CHG) != 0))
        {
            if (CollectionUtils.isEmpty(asn.poSrcIpAddressList))
            {
                mo.setBeginSrcIp(DEFAULT_STR);
                return;
            }
            int iCount = 0;
            for (Object obj : asn.poSrcIpAddressList)
            {
                String ipAddr = new String((byte[]) obj);
                if (0 == iCount)
                {
                    mo.setBeginSrcIp(ipAddr);
                }
                if (1 == iCount)
                {
                    int[] jumpInfo = getJumpInfoOfIP(mo.getBeginSrcIp(), ipAddr);
                    mo.setChangeType(6); // 6 is src IP
                    mo.setChangePosition(jumpInfo[0]);
                    mo.setChangeRange(jumpInfo[1]);
                }
                iCount++;
            }
        }
    }

    /**
     * Mirror of the source IP decoder for the sink address, keyed on RI_SINKIPADDRESS_CHG and
     * tagging a range with change type 5 (JUMPTYPE_DSTIP).
     */
    private void decodePoSinkIpAddressList(QAsnY1564Flow asn, TETestFlow mo)
    {
        if ((null == asn) || (null == mo))
        {
            LOGGER.error("QAsnY1564Flow.poSinkIpAddressList is null");
            return;
        }
        if (isCreate(asn.poOperMask) || ((asn.poOperMask.intValue() & RI_SINKIPADDRESS_CHG) != 0))
        {
            if (CollectionUtils.isEmpty(asn.poSinkIpAddressList))
            {
                mo.setBeginDstIp(DEFAULT_STR);
                return;
            }
            int iCount = 0;
            for (Object obj : asn.poSinkIpAddressList)
            {
                String ipAddr = new String((byte[]) obj);
                if (0 == iCount)
                {
                    mo.setBeginDstIp(ipAddr);
                }
                if (1 == iCount)
                {
                    int[] jumpInfo = getJumpInfoOfIP(mo.getBeginDstIp(), ipAddr);
                    mo.setChangeType(5); // 5 is dst IP
                    mo.setChangePosition(jumpInfo[0]);
                    mo.setChangeRange(jumpInfo[1]);
                }
                iCount++;
            }
        }
    }

    private int[] getJumpInfoOfIP(String beginIP, String endIP)
    {
        int[] jumpInfo = new int[2];
        String[] lowStrArr = beginIP.split("\\.");
        String[] highStrArr = endIP.split("\\.");
        String lowChar = null;
        String highChar = null;
        int len = lowStrArr.length;
        for (int i = 0; i < len; i++)
        {
            if (!lowStrArr[i].equals(highStrArr[i]))
            {
                jumpInfo[0] = i + 1;
                lowChar = lowStrArr[i];
                highChar = highStrArr[i];
                break;
            }
        }
        int lowCharValue = Integer.valueOf(lowChar);
        int highCharValue = Integer.valueOf(highChar);
        jumpInfo[1] = highCharValue - lowCharValue + 1;
        if (jumpInfo[1] > CHANGE_MAXNUM)
        {
            jumpInfo[1] = CHANGE_MAXNUM;
        }
        return jumpInfo;
    }

    /**
     * Same search as the IP version but over colon-separated fields parsed as hex. Example:
     * 00:00:00:00:00:10 and 00:00:00:00:00:14 differ at field 6, giving range 0x14 - 0x10 + 1 = 5.
     * A range of 300 would be stored as 128.
     */
    private int[] getJumpInfoOfMAC(String beginMac, String endMac)
    {
        int[] jumpInfo = new int[2];
        String[] lowStrArr = beginMac.split("\\:");
        String[] highStrArr = endMac.split("\\:");
        String lowChar = null;
        String highChar = null;
        int len = lowStrArr.length;
        for (int i = 0; i < len; i++)
        {
            if (!lowStrArr[i].equals(highStrArr[i]))
            {
                jumpInfo[0] = i + 1;
                lowChar = lowStrArr[i];
                highChar = highStrArr[i];
                break;
            }
        }
        int lowCharValue = Integer.valueOf(lowChar, 16);
        int highCharValue = Integer.valueOf(highChar, 16);
        jumpInfo[1] = highCharValue - lowCharValue + 1;
        if (jumpInfo[1] > CHANGE_MAXNUM)
        {
            jumpInfo[1] = CHANGE_MAXNUM;
        }
        return jumpInfo;
    }

    /**
     * Used for plain integers such as VLAN IDs and ports, so the position is always 1. Example:
     * 100 and 300 give 201, which is logged and capped to 128, while 10 and 14 give 5. The second
     * cap cannot change the already-capped value.
     */
    private int[] getCommonJumpInfo(int low, int high)
    {
        int[] jumpInfo = new int[2];
        jumpInfo[0] = 1;
        int range = high - low + 1;
        if (range > CHANGE_MAXNUM)
        {
            LOGGER.error("change range exceed");
            jumpInfo[1] = CHANGE_MAXNUM;
        }
        else
        {
            jumpInfo[1] = range;
        }
        if (jumpInfo[1] > CHANGE_MAXNUM)
        {
            jumpInfo[1] = CHANGE_MAXNUM;
        }
        return jumpInfo;
    }

    /**
     * Acts on create or when RI_SRCMACADDRESS_CHG is set; an empty list stores "--", and two
     * entries set change type 2 (JUMPTYPE_SRCMAC) with position and range from getJumpInfoOfMAC.
     */
    private void decodePoSrcMacAddressList(QAsnY1564Flow asn, TETestFlow mo)
    {
        if ((null == asn) || (null == mo))
        {
            LOGGER.error("QAsnY1564Flow.poSrcMacAddressList is null");
            return;
        }
        if (isCreate(asn.poOperMask) || ((asn.poOperMask.intValue() & RI_SRCMACADDRESS_CHG) != 0))
        {
            if (CollectionUtils.isEmpty(asn.poSrcMacAddressList))
            {
                mo.setBeginSrcMac(DEFAULT_STR);
                return;
            }
            int iCount = 0;
            for (Object obj : asn.poSrcMacAddressList)
            {
                String macAddr = new String((byte[]) obj);
                if (0 == iCount)
                {
                    mo.setBeginSrcMac(macAddr);
                }
                if (1 == iCount)
                {
                    int[] jumpInfo = getJumpInfoOfMAC(mo.getBeginSrcMac(), macAddr);
                    mo.setChangeType(2); // 2 is source mac
                    mo.setChangePosition(jumpInfo[0]);
                    mo.setChangeRange(jumpInfo[1]);
                }
                iCount++;
            }
        }
    }

    /**
     * Mirror of the source MAC decoder for the sink MAC, keyed on RI_SINKMACADDRESS_CHG and using
     * change type 1 (JUMPTYPE_DSTMAC).
     */
    private void decodePoSinkMacAddressList(QAsnY1564Flow asn, TETestFlow mo)
    {
        if ((null == asn) || (null == mo))
        {
            LOGGER.error("QAsnY1564Flow.poSinkMacAddressList is null");
            return;
        }
        if (isCreate(asn.poOperMask) || ((asn.poOperMask.intValue() & RI_SINKMACADDRESS_CHG) != 0))
        {
            if (CollectionUtils.isEmpty(asn.poSinkMacAddressList))
            {
                mo.setBeginDstMac(DEFAULT_STR);
                return;
            }
            int iCount = 0;
            for (Object obj : asn.poSinkMacAddressList)
            {
                String macAddr = new String((byte[]) obj);
                if (0 == iCount)
                {
                    mo.setBeginDstMac(macAddr);
                }
                if (1 == iCount)
                {
                    int[] jumpInfo = getJumpInfoOfMAC(mo.getBeginDstMac(), macAddr);
                    mo.setChangeType(1); // 1 is dst mac
                    mo.setChangePosition(jumpInfo[0]);
                    mo.setChangeRange(jumpInfo[1]);
                }
                iCount++;
            }
        }
    }

    /**
     * Takes only the first S-VLAN entry and never sets jump information, which fits isUpdateJump
     * leaving out the S-VLAN bit; an empty list stores -1.
     */
    private void decodePoSVlanList(QAsnY1564Flow asn, TETestFlow mo)
    {
        if ((null == asn) || (null == mo))
        {
            LOGGER.error("QAsnY1564Flow.poSVlanList is null");
            return;
        }
        if (isCreate(asn.poOperMask) || ((asn.poOperMask.intValue() & RI_S_VLAN_CHG) != 0))
        {
            if (CollectionUtils.isEmpty(asn.poSVlanList))
            {
                mo.setSVlan(-1);
            }
            else
            {
                Integer peVlan = (Integer) asn.poSVlanList.iterator().next();
                mo.setSVlan(peVlan);
            }
        }
    }

    /**
     * Acts on create or when RI_C_VLAN_CHG is set; an empty list stores -1. Entry 0 is the start
     * VLAN and entry 1, if present, sets a jump of type 4 via getCommonJumpInfo, so VLAN 10 to 14
     * gives position 1 and range 5.
     */
    private void decodePoCVlanList(QAsnY1564Flow asn, TETestFlow mo)
    {
        if ((null == asn) || (null == mo))
        {
            LOGGER.error("QAsnY1564Flow.poCVlanList is null");
            return;
        }
        if (isCreate(asn.poOperMask) || ((asn.poOperMask.intValue() & RI_C_VLAN_CHG) != 0))
        {
            if (CollectionUtils.isEmpty(asn.poCVlanList))
            {
                mo.setBeginCVlan(-1);
                return;
            }
            int iCount = 0;
            for (Object obj : asn.poCVlanList)
            {
                Integer ceVlan = (Integer) obj;
                if (0 == iCount)
                {
                    mo.setBeginCVlan(TEY1564Util.integerValue(ceVlan));
                }
                if (1 == iCount)
                {
                    // this is the cVLAN ID's change type must be 4
                    int changeType = JUMPTYPE_CVLAN;
                    mo.setChangeType(changeType);
                    int[] jumpInfo = getCommonJumpInfo(mo.getBeginCVlan(), TEY1564Util.integerValue(ceVlan));
                    mo.setChangePosition(jumpInfo[0]);
                    mo.setChangeRange(jumpInfo[1]);
                }
                iCount++;
            }
        }
    }

    /**
     * Counts as a create when the mask is null, zero, or has the ADD_CHG bit. A mask of 8 is an
     * update, so only the source IP is decoded, while 9 (8 plus ADD_CHG) is a create and decodes
     * every field.
     */
    private boolean isCreate(Integer poOperMask)
    {
        /**
         * 功能描述:
         * <li>创建</li>
         * <li>对创建操作的支持</li>
         */
        if ((null != poOperMask) && (poOperMask.intValue() != 0x0)
            && ((poOperMask.intValue() & ADD_CHG) == 0x0))
        {
            return false;
        }
        return true;
    }

    /**
     * Returns silently on null input. Each list encoder appends to any list already on asn instead
     * of replacing it, so asn should start with empty or null lists. The flow parameter block is
     * created if missing before it is delegated.
     */
    public void encode(TETestFlow mo, QAsnY1564Flow asn)
    {
        if ((null == asn) || (null == mo))
        {
            return;
        }
        encodeOFlowKey(mo, asn);
        encodePoCVlanList(mo, asn);
        encodePoSinkIpAddressList(mo, asn);
        encodePoSinkMacAddressList(mo, asn);
        encodePoSrcIpAddressList(mo, asn);
        encodePoSrcMacAddressList(mo, asn);
        encodePoSVlanList(mo, asn);
        encodePoUDPSrcPortNumList(asn, mo);
        encodePoUDPSinkPortNumList(asn, mo);
        encodePoDescription(asn, mo);
        encodePoDEI(asn, mo);
        if (null == asn.poFlowPara)
        {
            asn.poFlowPara = new QAsnY1564FlowPara();
        }
        qAsnY1564FlowParaTranslator.encode(mo, asn.poFlowPara);
    }

    /**
     * Copies the DEI as is, including the -1 that decode uses for an absent value.
     */
    private void encodePoDEI(QAsnY1564Flow asn, TETestFlow mo)
    {
        if ((null == asn) || (null == mo))
        {
            return;
        }
        asn.poDEI = mo.getDei();
    }

    /**
     * Leaves poDescription untouched when the object holds the "--" placeholder.
     */
    private void encodePoDescription(QAsnY1564Flow asn, TETestFlow mo)
    {
        if ((null == asn) || (null == mo))
        {
            return;
        }
        if (!DEFAULT_STR.equals(mo.getDescription()))
        {
            asn.poDescription = mo.getDescription().getBytes();
        }
    }

    /**
     * Adds the start port only when it is positive, so the -1 from decode and a zero are both left
     * out. A second entry follows only when the change type is JUMPTYPE_DSTUDPPORT.
     */
    private void encodePoUDPSinkPortNumList(QAsnY1564Flow asn, TETestFlow mo)
    {
        if ((null == asn) || (null == mo))
        {
            return;
        }
        if (null == asn.poUDPSinkPortNumList)
        {
            asn.poUDPSinkPortNumList = new QAsnTinyIntList();
        }
        if (mo.getBeginUdpDstPort() > 0)
        {
            asn.poUDPSinkPortNumList.add(mo.getBeginUdpDstPort());
        }
        fillHighValueByJumpInfo(asn.poUDPSinkPortNumList, mo, JUMPTYPE_DSTUDPPORT);
    }

    /**
     * Same as the sink port encoder, using the source port and JUMPTYPE_SRCUDPPORT.
     */
    private void encodePoUDPSrcPortNumList(QAsnY1564Flow asn, TETestFlow mo)
    {
        if ((null == asn) || (null == mo))
        {
            return;
        }
        if (null == asn.poUDPSrcPortNumList)
        {
            asn.poUDPSrcPortNumList = new QAsnTinyIntList();
        }
        if (mo.getBeginUdpSrcPort() > 0)
        {
            asn.poUDPSrcPortNumList.add(mo.getBeginUdpSrcPort());
        }
        fillHighValueByJumpInfo(asn.poUDPSrcPortNumList, mo, JUMPTYPE_SRCUDPPORT);
    }

    /**
     * Skips an S-VLAN of zero or less without creating the list, unlike the other encoders, which
     * create an empty list first.
     */
    private void encodePoSVlanList(TETestFlow mo, QAsnY1564Flow asn)
    {
        if ((null == asn) || (null == mo) || (mo.getSVlan() <= 0))
        {
            return;
        }
        if (null == asn.poSVlanList)
        {
            asn.poSVlanList = new QAsnTinyIntList();
        }
        asn.poSVlanList.add(mo.getSVlan());
    }

    /**
     * Adds the start MAC unless it is "--"; the end MAC of a jump is then derived by the string
     * form of fillHighValueByJumpInfo.
     */
    private void encodePoSrcMacAddressList(TETestFlow mo, QAsnY1564Flow asn)
    {
        if ((null == asn) || (null == mo))
        {
            return;
        }
        if (null == asn.poSrcMacAddressList)
        {
            asn.poSrcMacAddressList = new QAsnStrList();
        }
        if (!DEFAULT_STR.equals(mo.getBeginSrcMac()))
        {
            asn.poSrcMacAddressList.add(mo.getBeginSrcMac().getBytes());
        }
        fillHighValueByJumpInfo(asn.poSrcMacAddressList, mo, JUMPTYPE_SRCMAC);
    }

    /**
     * Marks the source address type as IPv4 on every call, then adds the start address unless it
     * is "--", followed by any jump end address.
     */
    private void encodePoSrcIpAddressList(TETestFlow mo, QAsnY1564Flow asn)
    {
        if ((null == asn) || (null == mo))
        {
            return;
        }
        asn.poSrcAddressType = IP_ADDRESS_TYPE_ENUM.TYPE_IPV4.intValue();
        if (null == asn.poSrcIpAddressList)
        {
            asn.poSrcIpAddressList = new QAsnStrList();
        }
        if (!DEFAULT_STR.equals(mo.getBeginSrcIp()))
        {
            asn.poSrcIpAddressList.add(mo.getBeginSrcIp().getBytes());
        }
        fillHighValueByJumpInfo(asn.poSrcIpAddressList, mo, JUMPTYPE_SRCIP);
    }

    /**
     * Sets poSinkAddressType to IPv4 here, then builds the sink MAC list the same way the source
     * MAC list is built.
     */
    private void encodePoSinkMacAddressList(TETestFlow mo, QAsnY1564Flow asn)
    {
        if ((null == asn) || (null == mo))
        {
            return;
        }
        asn.poSinkAddressType = IP_ADDRESS_TYPE_ENUM.TYPE_IPV4.intValue();
        if (null == asn.poSinkMacAddressList)
        {
            asn.poSinkMacAddressList = new QAsnStrList();
        }
        if (!DEFAULT_STR.equals(mo.getBeginDstMac()))
        {
            asn.poSinkMacAddressList.add(mo.getBeginDstMac().getBytes());
        }
        fillHighValueByJumpInfo(asn.poSinkMacAddressList, mo, JUMPTYPE_DSTMAC);
    }

    /**
     * The sink IP list follows the same start-plus-jump-end pattern as the source IP list.
     */
    private void encodePoSinkIpAddressList(TETestFlow mo, QAsnY1564Flow asn)
    {
        if ((null == asn) || (null == mo))
        {
            return;
        }

        if (null == asn.poSinkIpAddressList)
        {
            asn.poSinkIpAddressList = new QAsnStrList();
        }

        // 如果IP地址为"--"，那么说明没有IP地址
        if (!DEFAULT_STR.equals(mo.getBeginDstIp()))
        {
            asn.poSinkIpAddressList.add(mo.getBeginDstIp().getBytes());
        }
        fillHighValueByJumpInfo(asn.poSinkIpAddressList, mo, JUMPTYPE_DSTIP);
    }

    /**
     * A C-VLAN of zero or less is left out; with change type 4 the end VLAN start + range - 1 is
     * appended, so 10 with range 5 adds 14.
     */
    private void encodePoCVlanList(TETestFlow mo, QAsnY1564Flow asn)
    {
        if ((null == asn) || (null == mo))
        {
            return;
        }
        if (null == asn.poCVlanList)
        {
            asn.poCVlanList = new QAsnTinyIntList();
        }
        if (mo.getBeginCVlan() > 0)
        {
            asn.poCVlanList.add(mo.getBeginCVlan());
        }
        fillHighValueByJumpInfo(asn.poCVlanList, mo, JUMPTYPE_CVLAN);
    }

    /**
     * Public so callers can build just the key. It sets neID from the device ID, loads the shared
     * parser with device, instance, flow ID and serial number, then stores the serialized FDN and
     * the parser's MO type as bytes.
     */
    public void encodeOFlowKey(TETestFlow mo, QAsnY1564Flow asn)
    {
        if ((null == asn) || (null == mo))
        {
            return;
        }
        if (null == asn.oFlowKey)
        {
            asn.oFlowKey = new QAsnUniResID();
        }
        asn.oFlowKey.neID = mo.getDevID();
        uniResIDParser.setDevID(mo.getDevID());
        uniResIDParser.setInstnceID(mo.getInstanceID());
        uniResIDParser.setFlowId(mo.getTestFlowId());
        uniResIDParser.setNumber(mo.getFlowSerialNum());
        asn.oFlowKey.strFDN = uniResIDParser.serialize().getBytes();
        asn.oFlowKey.strMOC = uniResIDParser.getMOType().getBytes();
    }

    /**
     * Regroups a six-field colon MAC into three dash-joined pairs, for example aa:bb:cc:dd:ee:ff
     * becomes aabb-ccdd-eeff. Any other field count returns null.
     */
    private String convertMacFromE2E2Dev(String mac)
    {
        String[] newMac = mac.split("\\:");
        if (MAC_LENGTH.intValue() != newMac.length)
        {
            return null;
        }

        StringBuffer buf = new StringBuffer();
        buf.append(newMac[0]).append(newMac[1]);
        buf.append("-");
        buf.append(newMac[2]).append(newMac[3]);
        buf.append("-");
        buf.append(newMac[4]).append(newMac[5]);

        return buf.toString();
    }

    /**
     * Reverses the dashed form: it needs exactly 14 characters and skips indexes 4 and 9, the dash
     * positions, so aabb-ccdd-eeff becomes aa:bb:cc:dd:ee:ff. Other lengths return null.
     */
    private String convertMacFromDev2E2E(String mac)
    {
        char[] newMac = mac.toCharArray();
        if (MAC_LENGTH.intValue() * 2 + 2 != newMac.length)
        {
            return null;
        }
        StringBuffer buf = new StringBuffer();
        buf.append(newMac[0]).append(newMac[1]);
        buf.append(":");
        buf.append(newMac[2]).append(newMac[3]);
        buf.append(":");
        buf.append(newMac[5]).append(newMac[6]);
        buf.append(":");
        buf.append(newMac[7]).append(newMac[8]);
        buf.append(":");
        buf.append(newMac[10]).append(newMac[11]);
        buf.append(":");
        buf.append(newMac[12]).append(newMac[13]);
        return buf.toString();
    }

    /**
     * Change type codes stored on the object. The decoders write the same numbers as literals, so
     * the two sets must stay equal or encode will not find the jump field.
     */
    private static final int JUMPTYPE_DSTMAC = 1;

    private static final int JUMPTYPE_SRCMAC = 2;

    private static final int JUMPTYPE_CVLAN = 4;

    private static final int JUMPTYPE_DSTIP = 5;

    private static final int JUMPTYPE_SRCIP = 6;

    private static final int JUMPTYPE_DSTUDPPORT = 7;

    private static final int JUMPTYPE_SRCUDPPORT = 8;

    /**
     * Description: <br>
     * 在跳变模式下，实际配置化参数为 起始值，跳变位置，跳变范围，这里计算出最大值并加入列表，<br>
     * 例如起始MAC为00:00:00:00:00:10，跳变位置为1，跳变范围为5，计算出来的最大值为4:00:00:00:00:10 <br>
     * <br>
     * 
     * @param strList
     * @param mo
     * @param jumpType
     */
    private void fillHighValueByJumpInfo(QAsnStrList strList, TETestFlow mo, int jumpType)
    {
        // Only the field named by the object's change type gets an end value; every other call
        // returns at once.
        if (mo.getChangeType() != jumpType)
        {
            return;
        }

        String lowStr = null;
        String spliter = null;
        String appendSpliter = ".";
        int radix = 10;
        switch (jumpType)
        {
            case JUMPTYPE_SRCMAC:
                lowStr = mo.getBeginSrcMac();
                spliter = "\\:";
                radix = 16;
                appendSpliter = ":";
                break;
            case JUMPTYPE_DSTMAC:
                lowStr = mo.getBeginDstMac();
                spliter = "\\:";
                radix = 16;
                appendSpliter = ":";
                break;
            case JUMPTYPE_SRCIP:
                lowStr = mo.getBeginSrcIp();
                spliter = "\\.";
                break;
            case JUMPTYPE_DSTIP:
                lowStr = mo.getBeginDstIp();
                spliter = "\\.";
                break;
            default:
                // do nothing
        }

        // Skips the placeholder start value and any integer jump type that reaches this string
        // version.
        if (DEFAULT_STR.equals(lowStr) || spliter == null)
        {
            return;
        }

        int position = mo.getChangePosition();
        String[] arr = lowStr.split(spliter);
        String lowCahr = arr[position - 1];
        int lowValue = Integer.valueOf(lowCahr, radix);
        int highValue = lowValue + mo.getChangeRange() - 1;
        String highChar;
        if (radix == 16)
        {
            // Hex output has no zero padding, so MAC field 00 with range 5 becomes "4" and field
            // 10 (hex) with range 5 becomes "14".
            highChar = Integer.toHexString(highValue);
        }
        else
        {
            highChar = String.valueOf(highValue);
        }
        arr[position - 1] = highChar;
        StringBuilder highStr = new StringBuilder();
        int len = arr.length;
        for (int i = 0; i < len; i++)
        {
            highStr.append(arr[i]).append(appendSpliter);
        }
        // Fields are rejoined with a trailing separator, which the substring then drops before the
        // bytes are added.
        strList.add(highStr.substring(0, highStr.length() - 1).getBytes());
    }

    /**
     * Description: <br>
     * 在跳变模式下，实际配置化参数为 起始值，跳变位置，跳变范围，这里计算出最大值并加入列表，<br>
     * 例如起始CVLAN为10，跳变范围为5，计算出来的最大值为14 <br>
     * <br>
     * 
     * @param intList
     * @param mo
     * @param jumpType
     */
    private void fillHighValueByJumpInfo(QAsnTinyIntList intList, TETestFlow mo, int jumpType)
    {
        // Returns unless the object's change type equals the jump type; decode's cap of 128 means
        // the rebuilt end value can be below the original second entry.
        if (mo.getChangeType() != jumpType)
        {
            return;
        }

        int low = -1;
        int high = -1;
        switch (jumpType)
        {
            case JUMPTYPE_CVLAN:
                low = mo.getBeginCVlan();
                break;

            case JUMPTYPE_DSTUDPPORT:
                low = mo.getBeginUdpDstPort();
                break;

            case JUMPTYPE_SRCUDPPORT:
                low = mo.getBeginUdpSrcPort();
                break;
            default:
                // do nothing
        }

        // Example: a UDP source port of 1000 with range 5 gives high 1004, appended after the
        // start port.
        high = low + mo.getChangeRange() - 1;
        intList.add(high);
        return;
    }

    /**
     * Address type codes written to the source and sink address type fields; encode always uses
     * TYPE_IPV4.
     */
    public static final class IP_ADDRESS_TYPE_ENUM
    {
        public final static Integer TYPE_IPV4 = 1;

        public final static Integer TYPE_IPV6 = 2;
    }

}
