/*
 * Converts between QAsnPortDetailInfo records and Interface model objects, in both directions.
 * decode first fixes the interface identity, from the record name or else from the port index, and
 * stops early for deletions. It then fills description, MAC, work mode, IPv6, IPv4 and
 * port-specific data, each gated by bits of the record's operBit. encode fills name, type, speed,
 * level and extension attributes, then adds addresses, serial, VLAN, VE, optical and slice data,
 * OR-ing a change bit into operBit for each changed part. Which branches run depends on the
 * registered extension-point services and on context properties such as OnlyQuerySapList.
 */
package com.huawei.vmf.adapter.ifm.business.translation.ifm;

import com.huawei.network.qasn.m_q_common.QAsnAddress;
import com.huawei.network.qasn.m_q_common.QAsnIPAddress;
import com.huawei.network.qasn.m_q_common.QAsnIPUnnumbered;
import com.huawei.network.qasn.m_q_common.QAsnIVIList;
import com.huawei.network.qasn.m_q_common.QAsnIVSList;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnLgcSerialAttr;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortConfigAttr;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortDetailInfo;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortOAMStatus;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortSpendByteClass;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortSpendBytes;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPtnVEAttr;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnRtrVEAttr;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnVlanAggrIfAttr;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnVlanIfAttr;
import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnIPV6Config;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.ifm.task.IQAsnGetPortDetailInfoFor98VRPTaskExtPoint;
import com.huawei.vmf.adapter.extendpoint.ifm.task.IQAsnSetPortDetailInfoTaskExtPoint;
import com.huawei.vmf.adapter.extendpoint.ifm.translation.asn.serial.IQAsnLgcSerialAttrTranslatorExtPoint;
import com.huawei.vmf.adapter.extendpoint.ifm.util.IIfmDetailArpExtPoint;
import com.huawei.vmf.adapter.extendpoint.ifm.util.IPortTranslatorFunctionExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.ChannelSet;
import com.huawei.vmf.adapter.fservice.ifm.model.CposChannel;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.EthernetPort;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv6Address;
import com.huawei.vmf.adapter.fservice.ifm.model.NetSlice;
import com.huawei.vmf.adapter.fservice.ifm.model.StmPort;
import com.huawei.vmf.adapter.fservice.ifm.model.Vc12;
import com.huawei.vmf.adapter.fservice.ifm.model.Vc4;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.EthernetIf;
import com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TeLink;
import com.huawei.vmf.adapter.ifm.business.translation.factory.IPortTranslator;
import com.huawei.vmf.adapter.ifm.business.translation.factory.PortTransFactory;
import com.huawei.vmf.adapter.ifm.business.translation.ifm.spec.QAsnPortDetailInfoSpecTranslator;
import com.huawei.vmf.adapter.ifm.business.translation.util.ConvertEnumUtil;
import com.huawei.vmf.adapter.ifm.business.translation.util.TranslatorUtil;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;
import com.huawei.vmf.adapter.ifm.common.Utils;
import com.huawei.vmf.adapter.ifm.service.localservice.QAsnAddressTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;
import com.huawei.vmf.common.tool.MacAddressUtil;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

public class QAsnPortDetailInfoTranslator extends AbstractAsnTranslator<QAsnPortDetailInfo, Interface> {
    /**
     * Level for names starting with Cpos or Pos in the pattern table. It is also kept for a CPOS
     * port whose first StmPort rate is not 1; STM_4_PORT is used when that rate is 1.
     */
    public static final int STM_1_PORT = 6401;

    public static final int STM_4_PORT = 6404;

    public static final String INTERFACE_FULL_INFO = "InterfaceInfo";

    /**
     * Returned by the level lookups when no name is available or no pattern matches. decode also
     * compares the U2K interface type against it, so any type above 0 counts as recognised.
     */
    public static final int INVALID_IF_TYPE = 0;

    public static final int INVALID_INV = -1;

    private static final Logger LOGGER = LoggerFactory.getLogger(QAsnPortDetailInfoTranslator.class);

    /**
     * Written as the 1220 attribute by encodePortLevel for VC4 ports, and for PTN CPOS ports that
     * have a Vc4 row but no Vc12 row; PROT_LEVEL_VC12 is written when a Vc12 row exists.
     */
    private static final int PROT_LEVEL_VC4 = 11;

    private static final int PROT_LEVEL_VC12 = 2;

    /**
     * Boxed so that equals against the Port's boxed optical-equipped flag works, and a null flag
     * fails the test instead of unboxing.
     */
    private static final Integer OPT_EQUIPED = 1;

    /**
     * Key for the optical ALS enable state in poSpecialExtAttr when the 98 VRP task extension
     * point is registered; a null state is written as an empty string.
     */
    private static final int NBI_OPT_ALS_ENABLE_STATE = 1873;

    /**
     * encode calls encodeLgcSerialAttrForRoute only for Serial interfaces whose link protocol
     * equals this value, and only when no port-translator extension point is registered.
     */
    private static final int IF_LINK_PROTOCOL = 20;

    private static final String INVALID_STR_VALUE = "--";

    /**
     * Prefix that encodePoVlanIfAttr strips from the interface name to read the VLAN number.
     */
    public static final String VLAN_IF = "Vlanif";

    /**
     * Compared with the physical type in encodePortLevel to choose PROT_LEVEL_VC4.
     */
    private static final String VC4 = "VC4";

    /**
     * Pairs Interface property names with operBit bits for setChangeMask. The values line up with
     * the record-side table below: ifName and name both use 8, and ifMac and poMacAddress both use
     * 262144, so decode can test the same bits that encode sets.
     */
    private static final Object[][] INTERFACE_MASKS = {
        {"ifName", 8},
        {"ifDescr", 16},
        {"ifPhyType", 32},
        {"ifLinkProtocol", 1024},
        {"ifPhyType", 4096},
        {"ifMac", 262144},
        {"ifOperSpeed", 134217728},
        {"isL2SwitchPort", 256},
        {"ipv4Addresss", 32768},
        {"ipv6Addresss", 268435456}
    };

    /**
     * Pairs record field names with operBit bits. decode tests these bits directly: 0x8000 is
     * poIpAddress (32768), 0x100000 is poSpecialAttr, 0x800000 is poSpecialExtAttr, 0x400 is
     * encapType, 0x40000 is poMacAddress, 0x10 is description and 0x8 is name.
     */
    private static final Object[][] Z_QASN_PORT_DETAIL_INFO_MASKS = {
        {"userLabel", 2},
        {"owner", 4},
        {"name", 8},
        {"description", 16},
        {"type", 32},
        {"level", 64},
        {"direction", 128},
        {"workMode", 256},
        {"channelizedType", 512},
        {"encapType", 1024},
        {"configAttr", 2048},
        {"portTypeName", 4096},
        {"boardName", 8192},
        {"subCardName", 16384},
        {"poIpAddress", 32768},
        {"poIpv6", 268435456},
        {"poOamStatus", 65536},
        {"poUserTermMode", 131072},
        {"poMacAddress", 262144},
        {"poSpendBytes", 524288},
        {"poSpecialAttr", 1048576},
        {"poSpecialExtAttr", 8388608},
        {"poFrameID", 16777216},
        {"poSlotID", 33554432},
        {"poSubSlotID", 67108864},
        {"poSpeed", 134217728}
    };

    /**
     * 端口名和端口类型枚举的映射关系.
     */
    private static Map<Pattern, Integer> ifnamePorttypeMapping = null;

    /**
     * Delegate translators held per instance. The IPv4 address block, the IPv6 block, port index
     * and work mode, and the OAM status are routed through them rather than handled here.
     */
    private IAsnTranslator<QAsnAddress, Interface> qasnAddressTranslator = new QAsnAddressTranslator();

    private IAsnTranslator<QAsnIPV6Config, Interface> qasnIPV6ConfigTranslator = new QAsnIPV6ConfigTranslator();

    private QAsnPortDetailInfoSpecTranslator qasnPortDetailInfoSpecTranslator = new QAsnPortDetailInfoSpecTranslator();

    private IAsnTranslator<QAsnPortOAMStatus, Interface> qasnPortOAMStatusTranslator = new QAsnPortOAMStatusTranslator();

    /**
     * 根据端口名称、端口速率获取端口类型枚举，将端口名称和枚举的映射关系放在一个map中，逐个匹配.
     */
    public static int getPortLevelFromIfName(String ifName, long ifOperSpeed) {
        // A null name gives INVALID_IF_TYPE. Otherwise the first pattern in ifnamePorttypeMapping
        // that finds a match gives the level, and two speed rules for GigabitEthernet and 50|100GE
        // names can then override it. The map is filled only inside getPTNPortLevel, so that
        // method must have run once before this static method is called.
        if (ifName == null) {
            return INVALID_IF_TYPE;
        }
        int ret = INVALID_IF_TYPE;
        // HashMap iteration order is not fixed, so the result is stable only while no name can
        // match two patterns; keep new patterns mutually exclusive.
        Iterator<Map.Entry<Pattern, Integer>> iter = ifnamePorttypeMapping.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<Pattern, Integer> entry = iter.next();
            if (entry.getKey().matcher(ifName).find()) {
                ret = entry.getValue().intValue();
                break;
            }
        }

        // Speed is in bits per second and is divided by 1000 with integer division. Example:
        // 1,000,000,000 gives 1,000,000, which is not below 1,000,000 but is below 5,000,000, so
        // the result is 0x4004 (16388, the same value the GE pattern maps to). 100,000,000 gives
        // 0x4003 (16387) and 10,000,000,000 gives 0x4005 (16389). A zero or negative speed keeps
        // the pattern result.
        if (ifName.startsWith("GigabitEthernet") && ifOperSpeed > 0) {
            if (1000000L > ifOperSpeed / 1000L) {
                ret = 0x4003;
            } else if (5000000L > ifOperSpeed / 1000L) {
                ret = 0x4004;
            } else {
                ret = 0x4005;
            }
        }

        // The literal prefix 50|100GE, pipe included, is checked with startsWith. Example:
        // 50,000,000,000 divides to 50,000,000, which is not above the limit, so the result is
        // 0x400a (16394); 100,000,000,000 gives 100,000,000 and so 0x4008 (16392).
        if (ifName.startsWith("50|100GE") && ifOperSpeed > 0) {
            if (50000000L >= ifOperSpeed / 1000L) {
                ret = 0x400a;
            } else {
                ret = 0x4008;
            }
        }

        return ret;
    }

    @Override
    public void decode(QAsnPortDetailInfo asn, Interface mo, IAsnTranslationContext context) throws VMFException {
        qasnPortDetailInfoSpecTranslator.decodePortIndex(asn, mo, context);
        Object getPortDetailInfoTaskForVRP = ExtendPointServiceMgr.getInstance().getExtendPoitService(
            IQAsnGetPortDetailInfoFor98VRPTaskExtPoint.class);
        Object extPnt = ExtendPointServiceMgr.getInstance().getExtendPoitService(
            IQAsnSetPortDetailInfoTaskExtPoint.class);
        // The record name is used as is in two cases: neither the 98 VRP task nor the
        // set-detail-info extension point is registered, or the 98 VRP task is registered and the
        // name maps to a U2K interface type above 0. Every other case, including an empty name or
        // only the set-detail-info point being present, takes the identity from asn.portIndex
        // instead.
        String strIfName = StringUtil.globalString(asn.name);
        if ((null != strIfName && !strIfName.equals("") && getPortDetailInfoTaskForVRP == null && extPnt == null)
            || (null != strIfName && !strIfName.equals("") && null != getPortDetailInfoTaskForVRP && INVALID_IF_TYPE < U2KInterfaceTypeMapping
                .getInterfaceTypeFromIfName(strIfName))) {
            mo.setIfName(strIfName);
        } else {
            // Fallback path: devID, vrID and ifName are copied from the MO resolved from the port
            // index. The FDN is copied only when that resolved name is null or empty, so mo still
            // has some identity.
            InterfaceFdnParser interfaceFdnParser = new InterfaceFdnParser();
            Interface inf = interfaceFdnParser.getIndexMo(asn.portIndex);
            mo.setDevID(inf.getDevID());
            mo.setVrID(inf.getVrID());
            mo.setIfName(inf.getIfName());
            if (null == inf.getIfName() || inf.getIfName().isEmpty()) {
                mo.setFdn(inf.getFdn());
            }
        }

        // setAddOrDeleted is inherited. On DELETE, only the bare identity is published in the
        // context under the Interface class name, and no other field of the record is read.
        EOperationType operType = setAddOrDeleted(mo, 0, 0, context);
        if (operType.equals(EOperationType.DELETE)) {
            context.addProperty(Interface.class.getName(), mo);
            return;
        }
        decodeInterface(asn, mo, context);
        int iOper = asn.operBit;

        // 0x8000 is the poIpAddress bit (32768) of the record mask table, so IPv4 is decoded only
        // when the sender flagged it.
        if (0 < (iOper & 0x8000)) {
            decodeIpv4Address(asn, mo, context);
        }

        // Port-specific attributes are decoded when any of the poSpecialAttr (0x100000),
        // poSpecialExtAttr (0x800000) or encapType (0x400) bits is set.
        if (0 < (iOper & 0x100000) || 0 < (iOper & 0x800000) || 0 < (iOper & 0x400)) {
            decodePoSpecialAttr(asn, mo, context);
        }
    }

    public void decodeInterface(QAsnPortDetailInfo asn, Interface mo, IAsnTranslationContext context)
        throws VMFException {
        // Property names to report as modified are collected here. The list is handed to the
        // transaction's Interface change record before work mode and IPv6 are decoded.
        List<String> lstChg = new ArrayList<String>();
        int iOper = asn.operBit;

        Object getPortDetailInfoTaskForVRP = ExtendPointServiceMgr.getInstance().getExtendPoitService(
            IQAsnGetPortDetailInfoFor98VRPTaskExtPoint.class);
        // With the 98 VRP task registered, the description is read from the name field under the
        // name bit (0x8); otherwise it comes from the description field under its bit (0x10). In
        // both cases ifDescr is reported as changed whenever the bit is set, even if the string is
        // empty and mo keeps its old description.
        if (null != getPortDetailInfoTaskForVRP) {
            if (0 < (iOper & 0x8)) {
                String strDesc = StringUtil.globalString(asn.name);
                if (null != strDesc && !strDesc.equals("")) {
                    mo.setIfDescr(strDesc);
                }
                lstChg.add("ifDescr");
            }
        } else {
            if (0 < (iOper & 0x10)) {

                String strDesc = StringUtil.globalString(asn.description);
                if (null != strDesc && !strDesc.equals("")) {
                    mo.setIfDescr(strDesc);
                }
                lstChg.add("ifDescr");
            }
        }

        // The MAC is copied whenever present, whatever operBit holds. ifMac is reported as changed
        // only when the poMacAddress bit 0x40000 is set.
        String strMac = StringUtil.globalString(asn.poMacAddress);
        if (null != strMac && !strMac.equals("")) {
            mo.setIfMac(MacAddressUtil.convertToNeMac(strMac));
        }

        if (0 < (iOper & 0x40000)) {
            lstChg.add("ifMac");
        }

        IMOChangeRecord<Interface> moChangeRecord = context.getTransactionContext().addChangeRecord(Interface.class);
        context.addProperty(Interface.class.getName(), mo);
        moChangeRecord.addModify(mo, lstChg);

        qasnPortDetailInfoSpecTranslator.decodeWorkMode(asn, mo, context);

        decodePoIpv6(asn, mo, context);
    }

    public void decodeIpv4Address(QAsnPortDetailInfo asn, Interface mo, IAsnTranslationContext context)
        throws VMFException {
        // Nothing is done without an address block. The whole record is placed in the context
        // under asnPort before delegating, so it is present while the address translator runs.
        if (null == asn.poIpAddress) {
            return;
        }
        context.addProperty("asnPort", asn);
        qasnAddressTranslator.decode(asn.poIpAddress, mo, context);
    }

    @Override
    public void encode(Interface mo, QAsnPortDetailInfo asn, IAsnTranslationContext context) throws VMFException {
        // A null MO or a null record makes encode a no-op.
        if (null == mo || null == asn) {
            return;
        }

        // Set to false on every encode, so a value left in the context by an earlier translation
        // is replaced.
        context.addProperty("isIPUnNeedQueryIf", "false");

        qasnPortDetailInfoSpecTranslator.encodePortIndex(asn, mo, context);

        // encodeInterface assigns asn.operBit outright, so it must run before encodeIpAddress and
        // the later encoders, which OR their bits in. Reversing the order would wipe their change
        // bits.
        encodeInterface(mo, asn, context);

        encodeIpAddress(mo, asn, context);

        Object portTranslatorExtPoint = ExtendPointServiceMgr.getInstance().getExtendPoitService(
            IPortTranslatorFunctionExtPoint.class);
        // All encoders run when OnlyQuerySapList is absent or false. When it is true, only the
        // block guarded by the port-translator extension point runs, and nothing further runs when
        // that point is absent. A non-Boolean value would fail the cast.
        Object onlyQuerySapLsit = context.getProperty("OnlyQuerySapList");
        if (onlyQuerySapLsit == null || !(Boolean) onlyQuerySapLsit) {
            String portType = mo.getIfPhyType();
            // isSerial is false whenever the port-translator extension point is registered; in
            // that setup serial data comes from encodeLgcSerialAttr instead.
            boolean isSerial = (null != portType && portType.equals("Serial") && null == portTranslatorExtPoint);

            if (isSerial && mo.getIfLinkProtocol() != null && mo.getIfLinkProtocol() == IF_LINK_PROTOCOL) {
                encodeLgcSerialAttrForRoute(mo, asn, context);
            }

            encodePoSpendBytes(mo, asn, context);

            encodePoSpecialAttr(mo, asn, context);

            encodePoSpecialExtAttr(mo, asn, context);
            encodeVeGroup(mo, asn, context);

            // Board, subcard, PTN VE, aggregated VLAN and logical serial data are filled only when
            // the port-translator extension point is registered, in both branches.
            if (null != portTranslatorExtPoint) {
                encodeBoardName(mo, asn, context);
                encodeSubcardName(mo, asn, context);
                encodeQAsnPtnVEAttr(mo, asn, context);
                encodeVlanID(mo, asn, context);
                encodeLgcSerialAttr(mo, asn, context);
            }
            encodeArpAttr(mo, asn, context);

            encodePoVlanIfAttr(mo, asn, context);
            encodeIntefaceSliceInstanceIds(mo,asn);
        } else {
            if (null != portTranslatorExtPoint) {
                encodeBoardName(mo, asn, context);
                encodeSubcardName(mo, asn, context);
                encodeQAsnPtnVEAttr(mo, asn, context);
                encodeVlanID(mo, asn, context);
                encodeLgcSerialAttr(mo, asn, context);
            }
        }
    }

    private void encodePoVlanIfAttr(Interface mo, QAsnPortDetailInfo asn,
                                    IAsnTranslationContext context) throws VMFException {
        String ifName = mo.getIfName();
        // Example: Vlanif100 loses its Vlanif prefix, leaving 100, which matches one to nine
        // digits and becomes vlanID 100; Vlanif 20 is trimmed to 20. replaceFirst takes a regex,
        // but the prefix has no special characters. The nine-digit cap keeps Integer.parseInt
        // within int range. Names with other text after the prefix are ignored, and no config
        // block is created for them.
        if(null != ifName && !ifName.isEmpty() && ifName.startsWith(VLAN_IF)){
            String vlanStr = ifName.replaceFirst(VLAN_IF, "");
            vlanStr = vlanStr.trim();
            if(vlanStr.matches("\\d{1,9}")){
                QAsnPortConfigAttr portConfigAttr = asn.configAttr;
                if (portConfigAttr == null) {
                    portConfigAttr = new QAsnPortConfigAttr();
                    asn.configAttr = portConfigAttr;
                }

                QAsnVlanIfAttr poVlanIfAttr = portConfigAttr.poVlanIfAttr;
                if (null == poVlanIfAttr) {
                    poVlanIfAttr = new QAsnVlanIfAttr();
                    portConfigAttr.poVlanIfAttr = poVlanIfAttr;
                }
                poVlanIfAttr.vlanID = Integer.parseInt(vlanStr);
            }
        }
    }

    public void encodeLgcSerialAttrForRoute(Interface mo, QAsnPortDetailInfo asn, IAsnTranslationContext context)
        throws VMFException {
        if (null == mo) {
            LOGGER.error("Interface mo is null.");
            return;
        }
        // Exactly three slashes in the position select the CPOS channel lookup; any other count
        // uses the ChannelSet lookup.
        int cPosFlag = 3;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        String ifPosion = mo.getIfPosition();
        int cposPortCount = 0;
        int lastSplitPosion = 0;
        // Counts slashes across the whole position and remembers the index of the last one, which
        // later cuts the CPOS position.
        if (ifPosion != null) {
            for (int i = 0; i < ifPosion.length(); i++) {
                if (String.valueOf(ifPosion.charAt(i)).equals("/")) {
                    cposPortCount = cposPortCount + 1;
                    lastSplitPosion = i;
                }
            }
            // Without a colon there is no channel-set number, so nothing is encoded.
            if (!ifPosion.contains(":")) {
                return;
            }
            String[] posionArray = ifPosion.split(":");
            // The text after the last colon is the set number. A non-numeric value throws
            // NumberFormatException out of encode.
            Long setNumber = Long.valueOf(posionArray[posionArray.length - 1]);
            if (null == asn.configAttr) {
                asn.configAttr = new QAsnPortConfigAttr();
            }
            // Example: position 1/0/0/5:2 has three slashes, the last at index 5. setNumber is
            // then 2, e1t1Number is 5 (the last segment before the colon) and the CPOS position is
            // 1/0/0.
            if (cposPortCount == cPosFlag) {
                long e1t1Number = 0;
                String[] e1t1Num = posionArray[0].split("/");
                e1t1Number = Long.parseLong(e1t1Num[e1t1Num.length - 1]);
                String posion = posionArray[0].substring(0, lastSplitPosion);

                CposChannel cposChannel = new CposChannel();
                cposChannel.setDevID(mo.getDevID());
                cposChannel.setVrID(mo.getVrID());
                cposChannel.setPosition(posion);
                cposChannel.setE1t1Number(e1t1Number);
                cposChannel.setSetNumber(setNumber);
                String[] fieldNames = {"devID", "vrID", "position", "e1t1Number", "setNumber"};
                // Only the first matching CposChannel is used. With no match, configAttr stays
                // without a logical serial block.
                Collection<CposChannel> cposChannels =
                    dao.queryByFields(CposChannel.class, fieldNames, Arrays.asList(cposChannel), true);
                if (!CollectionUtils.isEmpty(cposChannels)) {
                    Iterator<CposChannel> cposIter = cposChannels.iterator();
                    cposChannel = cposIter.next();
                    String timeslot = cposChannel.getTimeslotList();
                    // This dereferences configAttr, which has been created above.
                    asn.configAttr.poLgcSerialAttr = new QAsnLgcSerialAttr();
                    // Defaults are applied before the parent port ID and channel set are written,
                    // so those explicit values take effect over them.
                    AsnUtil.setDefaultAsnValue(asn.configAttr.poLgcSerialAttr);
                    TranslatorUtil.encodePortUniResID(mo, asn.configAttr.poLgcSerialAttr.parentPortID);
                    // The long set number goes through its text into Integer.parseInt, which
                    // throws for values outside int range.
                    asn.configAttr.poLgcSerialAttr.chnSetID = Integer.parseInt(String.valueOf(setNumber));
                    List<Integer> timeslotList = InterfaceUtil.parseSlot(timeslot);
                    QAsnTinyIntList chnList = asn.configAttr.poLgcSerialAttr.chnList;
                    // Timeslots are copied only into an empty channel list, and only when
                    // InterfaceUtil.isFrame accepts the stored timeslot text.
                    if (chnList.isEmpty() && InterfaceUtil.isFrame(cposChannel.getTimeslotList())) {
                        for (Integer timeSlot : timeslotList) {
                            chnList.add(timeSlot);
                        }
                    }
                }
            } else {
                // Example: position 1/0/0:3 has two slashes, so the ChannelSet with position 1/0/0
                // and set number 3 is looked up by key.
                ChannelSet channelSet = new ChannelSet();
                channelSet.setDevID(mo.getDevID());
                channelSet.setVrID(mo.getVrID());
                channelSet.setPosition(posionArray[0]);
                channelSet.setSetNumber(setNumber);
                Collection<ChannelSet> channelSets =
                    dao.queryByKey(ChannelSet.class, Arrays.asList(channelSet), true);
                if (!CollectionUtils.isEmpty(channelSets)) {
                    Iterator<ChannelSet> channelSetIter = channelSets.iterator();
                    channelSet = channelSetIter.next();
                    String timeslot = channelSet.getTimeslotList();
                    asn.configAttr.poLgcSerialAttr = new QAsnLgcSerialAttr();
                    AsnUtil.setDefaultAsnValue(asn.configAttr.poLgcSerialAttr);
                    TranslatorUtil.encodePortUniResID(mo, asn.configAttr.poLgcSerialAttr.parentPortID);
                    asn.configAttr.poLgcSerialAttr.chnSetID = Integer.parseInt(String.valueOf(setNumber));

                    List<Integer> timeslotList = InterfaceUtil.parseSlot(timeslot);
                    QAsnTinyIntList chnList = asn.configAttr.poLgcSerialAttr.chnList;
                    if (chnList.isEmpty() && InterfaceUtil.isFrame(channelSet.getTimeslotList())) {
                        // All timeslots are appended at once, under the same empty-list and
                        // isFrame conditions as the CPOS branch.
                        chnList.addAll(timeslotList);
                    }
                }
            }
        } else {
            LOGGER.error("the var ifPosion is null.");
            return;
        }
    }

    private void encodeArpAttr(Interface mo, QAsnPortDetailInfo asn, IAsnTranslationContext context) throws VMFException {
        // ARP fields are encoded only by the IIfmDetailArpExtPoint service; without it the record
        // gets none.
        IIfmDetailArpExtPoint interfaceUtilExtPoint =
            (IIfmDetailArpExtPoint) ExtendPointServiceMgr.getInstance().getExtendPoitService(
                IIfmDetailArpExtPoint.class);
        if (null != interfaceUtilExtPoint) {
            interfaceUtilExtPoint.encode(mo, asn, context);
        }
    }

    private void encodeQAsnPtnVEAttr(Interface mo, QAsnPortDetailInfo asn, IAsnTranslationContext context) {
        // The first Interface key reference is taken as the parent. The relative port is written
        // only when mo's own parent name equals that interface's name.
        List<Interface> lstIfm = mo.getKeyRefMos(Interface.class);
        if (!CollectionUtils.isEmpty(lstIfm)) {
            Interface pareIf = lstIfm.iterator().next();
            if (StringUtil.isEmpty(mo.getIfParentIfName()) || (!mo.getIfParentIfName().equals(pareIf.getIfName()))) {
                return;
            }
            if (null == asn.configAttr) {
                asn.configAttr = new QAsnPortConfigAttr();
            }
            if (null == asn.configAttr.poPtnVEAttr) {
                asn.configAttr.poPtnVEAttr = new QAsnPtnVEAttr();
            }
            if (null == asn.configAttr.poPtnVEAttr.poRelativePort) {
                asn.configAttr.poPtnVEAttr.poRelativePort = new QAsnUniResID();
            }
            InterfaceFdnParser interfaceFdnParser = new InterfaceFdnParser();
            // The relative port becomes the UniResID that InterfaceFdnParser resolves from the
            // parent interface.
            asn.configAttr.poPtnVEAttr.poRelativePort = interfaceFdnParser.getUniResID(pareIf);
        }
    }

    private void encodeVlanID(Interface mo, QAsnPortDetailInfo asn, IAsnTranslationContext context) {
        // Only the first EthSubIf is read. IDs are appended to any already in lstVlanID; the list
        // is not cleared first.
        List<EthSubIf> lstSub = mo.getKeyRefMos(EthSubIf.class);
        if (!CollectionUtils.isEmpty(lstSub)) {
            EthSubIf subIf = lstSub.iterator().next();
            if (null == asn.configAttr) {
                asn.configAttr = new QAsnPortConfigAttr();
            }
            if (null == asn.configAttr.poVlanAggrIfAttr) {
                asn.configAttr.poVlanAggrIfAttr = new QAsnVlanAggrIfAttr();
            }
            if (null == asn.configAttr.poVlanAggrIfAttr.lstVlanID) {
                asn.configAttr.poVlanAggrIfAttr.lstVlanID = new QAsnTinyIntList();
            }
            String dot1qBitmapToDb = subIf.getDot1qBitMapValue();
            // With no dot1q bitmap text, the single VLAN type VID is added when it is above 0.
            // Otherwise every ID that InterfaceUtil.parseSlot extracts from the bitmap text is
            // added.
            if (!StringUtils.hasText(dot1qBitmapToDb)) {
                Integer vlanId = subIf.getVlanTypeVid();
                if (null != vlanId && vlanId > 0) {
                    asn.configAttr.poVlanAggrIfAttr.lstVlanID.add(vlanId);
                }
            } else {
                List<Integer> dot1qBitmapToDbListList = InterfaceUtil.parseSlot(dot1qBitmapToDb);
                asn.configAttr.poVlanAggrIfAttr.lstVlanID.addAll(dot1qBitmapToDbListList);
            }
        }
    }
    
    private void encodeIntefaceSliceInstanceIds(Interface mo, QAsnPortDetailInfo asn) {
        // poSliceList is created lazily, so it stays null when mo has no slices or none of them
        // has an ID. Each ID is narrowed to int with intValue, which keeps only the low 32 bits of
        // a larger long.
        if (CollectionUtils.isEmpty(mo.getNetSlices())) {
            return;
        } else {
            for (NetSlice sliceInstanceId : mo.getNetSlices()) {
                if (sliceInstanceId.getSliceInstanceId() == null) {
                    continue;
                }
                if (null == asn.poSliceList) {
                    asn.poSliceList = new QAsnTinyIntList();
                }
                Long sliceId = sliceInstanceId.getSliceInstanceId();
                if (Objects.nonNull(sliceId)) {
                    asn.poSliceList.add(sliceId.intValue());
                }
            }
        }
    }

    private void encodeLgcSerialAttr(Interface mo, QAsnPortDetailInfo asn, IAsnTranslationContext context)
        throws VMFException {
        // Name resolution order is the backup name, then the name of the MO resolved from
        // asn.portIndex, then mo's current name. The result is written back to mo, so this method
        // changes the MO it encodes from.
        String ifName = mo.getIfNameBackUp();
        if (StringUtil.isEmpty(ifName)) {
            InterfaceFdnParser interfaceFdnParser = new InterfaceFdnParser();
            Interface inf = interfaceFdnParser.getIndexMo(asn.portIndex);
            ifName = inf.getIfName();
            if (StringUtil.isEmpty(ifName) && !StringUtil.isEmpty(mo.getIfName())) {
                ifName = mo.getIfName();
            }
        }
        mo.setIfName(ifName);
        int ifType = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(ifName);
        // Only names whose U2K interface type is 65543 get a logical serial block.
        if (65543 != ifType) {
            return;
        }
        if (null == asn.configAttr) {
            asn.configAttr = new QAsnPortConfigAttr();
        }
        // An existing block keeps its values. Defaults are applied only to a newly created block,
        // before the extension point fills it.
        if (null == asn.configAttr.poLgcSerialAttr) {
            asn.configAttr.poLgcSerialAttr = new QAsnLgcSerialAttr();
            AsnUtil.setDefaultAsnValue(asn.configAttr.poLgcSerialAttr);
        }
        IQAsnLgcSerialAttrTranslatorExtPoint lgcSerialAttrTranslatorExtPoint =
            (IQAsnLgcSerialAttrTranslatorExtPoint) ExtendPointServiceMgr.getInstance().getExtendPoitService(
                IQAsnLgcSerialAttrTranslatorExtPoint.class);
        if (null != lgcSerialAttrTranslatorExtPoint) {
            lgcSerialAttrTranslatorExtPoint.encode(mo, asn.configAttr.poLgcSerialAttr, context);
        }
    }

    private void generateAsnFirstPart(Interface mo, QAsnPortDetailInfo asn) {
        // Writes name, description, encapsulation type, interface type and port type name.
        // encodeInterface calls this before generateAsnSecPart, which may overwrite name and type.
        asn.name = getBytes(mo.getIfName());
        asn.description = getBytes(mo.getIfDescr());

        int ifLinkProtocol = intValue(mo.getIfLinkProtocol(), -1);
        // The link protocol defaults to -1 when null, and the enum's INVALID value is also sent as
        // -1.
        asn.encapType = (Interface.IF_LINK_PROTOCOL_ENUM.INVALID.intValue() != ifLinkProtocol) ? ifLinkProtocol : -1;
        int typeId = mo.getiQIfType();
        asn.type = typeId;

        Object portTranslatorExtPoint = ExtendPointServiceMgr.getInstance().getExtendPoitService(
            IPortTranslatorFunctionExtPoint.class);
        if (null != portTranslatorExtPoint) {
            String portTypeName = mo.getIfPhyType();
            // With the port-translator extension point, interface types 1025 and 65559 are sent
            // with port type name Ethernet, whatever their physical type.
            if ((1025 == typeId) || (65559 == typeId)) {
                portTypeName = "Ethernet";
            }
            asn.portTypeName = getBytes(portTypeName);
        } else {
            asn.portTypeName = getBytes(mo.getIfPhyType());
            if ("Trunk-Serial".equals(mo.getIfPhyType())) {
                asn.portTypeName = "Trunk-Serial".getBytes(StandardCharsets.UTF_8);
            }
            // Without that extension point the VR ID is copied, with null or -1 sent as 0.
            if (null != mo.getVrID() && -1 != mo.getVrID()) {
                asn.poVrID = mo.getVrID();
            } else {
                asn.poVrID = 0;
            }
        }
    }

    private void generateAsnSecPart(Interface mo, QAsnPortDetailInfo asn,
        IQAsnGetPortDetailInfoFor98VRPTaskExtPoint getPortDetailInfoTaskForVRP) {
        // The supported-function list is replaced by a new empty list on every call.
        asn.supportFBList = new QAsnTinyIntList();

        // Bandwidth, when set, wins and is scaled by 1,000,000, so 10 becomes the text 10000000.
        // Otherwise the operating speed is sent as decimal text, and with neither value poSpeed is
        // left untouched.
        if (mo.getIfBandwidth() == null) {
            if (mo.getIfOperSpeed() != null) {
                asn.poSpeed = String.valueOf(mo.getIfOperSpeed()).getBytes(StandardCharsets.UTF_8);
            }
        } else {
            asn.poSpeed = String.valueOf(mo.getIfBandwidth() * 1000000L).getBytes(StandardCharsets.UTF_8);
        }
        // A non-empty physical type is appended to poExAttrList as an ifPhyType name-value pair.
        // The list is created on first use and appended to, not replaced.
        if (org.apache.commons.lang3.StringUtils.isNotEmpty(mo.getIfPhyType())) {
            if (asn.poExAttrList == null) {
                asn.poExAttrList = new QAsnNVSList();
            }

            QAsnNameAndValueString nv = new QAsnNameAndValueString();
            nv.name = "ifPhyType".getBytes(StandardCharsets.UTF_8);
            nv.value = mo.getIfPhyType().getBytes(StandardCharsets.UTF_8);
            asn.poExAttrList.add(nv);
        }

        // Three exclusive cases decide level and type. With the 98 VRP task, a Vp port (by
        // physical type or name prefix) has level and speed filled by that task and type 65571.
        // With the task and interface type 66666, speed is emptied, level is -1 and the
        // description, when present, replaces the name. In all other cases the level comes from
        // getPTNPortLevel.
        if ((null != getPortDetailInfoTaskForVRP) && (null != mo.getIfPhyType()) && (mo.getIfPhyType().equals("Vp") || mo.getIfName().startsWith("Vp"))) {
            getPortDetailInfoTaskForVRP.encodePortLevelAndSpeedForOSN98VpMppingPort(mo, asn);
            asn.type = 65571;
        } else if (null != getPortDetailInfoTaskForVRP &&
                66666 == mo.getiQIfType()) {
            asn.poSpeed = getBytes("");
            asn.level = -1;
            asn.name = mo.getIfDescr() != null
                ? getBytes(mo.getIfDescr())
                : asn.name;
        } else {
            asn.level = getPTNPortLevel(mo);
        }

        if (getPortDetailInfoTaskForVRP != null) {
            if (asn.poExAttrList == null) {
                //该字段用于返回默认接口名称及接口支持的工作模式
                asn.poExAttrList = new QAsnNVSList();
            }

            //以物理位置的最后一部分号码作为接口编号，如：
            // 物理位置为：11-BPlanel/2/3，那么接口默认名称为：PORT-3
            // 物理位置为：11-BPlanel/2/50，那么接口默认名称为：PORT-50
            String tmp = mo.getIfPosition();
            // A position of -- or null adds no default name. A position without a slash makes
            // lastIndexOf return -1, so the whole position follows PORT-.
            if (null != tmp && !"--".equals(tmp)) {
                String portId = tmp.substring(tmp.lastIndexOf('/') + 1);
                QAsnNameAndValueString portDefaultNameAndValue = new QAsnNameAndValueString();
                portDefaultNameAndValue.name = "DefaultPortNameForNBI"
                    .getBytes(StandardCharsets.UTF_8);
                portDefaultNameAndValue.value = StringUtil
                    .globalByte("PORT-" + portId);
                asn.poExAttrList.add(portDefaultNameAndValue);
            }

            // The fixed working-mode list is added only for interface type 1025 whose physical
            // type is not Vp, compared case-insensitively.
            if (null != mo.getiQIfType() && 1025 == mo.getiQIfType()
                && null != mo.getIfPhyType() && !mo.getIfPhyType()
                .equalsIgnoreCase("Vp")) {
                QAsnNameAndValueString ethernetPortWorkModeEnum = new QAsnNameAndValueString();
                ethernetPortWorkModeEnum.name = "workingModeList"
                    .getBytes(StandardCharsets.UTF_8);
                ethernetPortWorkModeEnum.value = "4,6,7,9,12,13"
                    .getBytes(StandardCharsets.UTF_8);
                asn.poExAttrList.add(ethernetPortWorkModeEnum);
            }
        }
    }

    public void encodeInterface(Interface mo, QAsnPortDetailInfo asn, IAsnTranslationContext context)
        throws VMFException {
        // The change mask is built locally and assigned to asn.operBit at the end, replacing any
        // bits the record held before this call.
        if (null == mo) {
            LOGGER.error("Interface mo is null.");
            return;
        }

        int mask = 0;

        qasnPortDetailInfoSpecTranslator.encodeWorkMode(asn, mo, context);

        generateAsnFirstPart(mo, asn);

        // The MAC is converted to the NMS form and its dashes are turned into colons before it is
        // stored as bytes. A null conversion leaves poMacAddress as it was.
        String strIfMac = MacAddressUtil.convertToNmsMac(mo.getIfMac());
        if (null != strIfMac) {
            strIfMac = strIfMac.replace('-', ':');
            asn.poMacAddress = strIfMac.getBytes(StandardCharsets.UTF_8);
        }

        asn.isSupFiber = 0;

        IQAsnGetPortDetailInfoFor98VRPTaskExtPoint getPortDetailInfoTaskForVRP =
            (IQAsnGetPortDetailInfoFor98VRPTaskExtPoint) ExtendPointServiceMgr.getInstance().getExtendPoitService(
                IQAsnGetPortDetailInfoFor98VRPTaskExtPoint.class);

        generateAsnSecPart(mo, asn, getPortDetailInfoTaskForVRP);

        // With the 98 VRP task, when ifName has not changed but ifDescr has, the description
        // travels in the name field and the name bit is forced. A Vp port with no description gets
        // PORT- plus the text after the last slash of its name; for example, Vp1/0/3 gives PORT-3.
        if (null != getPortDetailInfoTaskForVRP && InterfaceUtil.
                isPropertyChanged(mo, Collections.singletonList("ifName"), context) <= 0) {
            int changeEnum = InterfaceUtil.isPropertyChanged(mo, Collections.singletonList("ifDescr"), context);
            if (changeEnum > 0) {
                String tempIfName = mo.getIfName();
                boolean isVpPort = tempIfName.startsWith("Vp");

                if (isVpPort && mo.getIfDescr() == null) {
                    String vpPortID = tempIfName.substring(tempIfName.lastIndexOf('/')
                        + 1);
                    asn.name = StringUtil
                        .globalByte("PORT-" + vpPortID);
                } else {
                    asn.name = mo.getIfDescr() != null
                        ? getBytes(mo.getIfDescr())
                        : asn.name;
                }

                // Vp ports are re-typed to 65571, the same type generateAsnSecPart gives Vp ports.
                asn.type = isVpPort ? 65571 : asn.type;
                mask = mask | setChangeMask(Integer.valueOf(1), INTERFACE_MASKS, "ifName");
            }
        }

        // The inherited setChangeMask is given mo, the context and INTERFACE_MASKS, and its bits
        // are merged into the same local mask.
        mask = mask | setChangeMask(mo, context, INTERFACE_MASKS);

        // OAM status is encoded only when OnlyQuerySapList is absent. Unlike the check in encode,
        // a false value here also skips it.
        Object onlyQuerySapLsit = context.getProperty("OnlyQuerySapList");
        if (onlyQuerySapLsit == null) {
            encodePoOamStatus(mo, asn, context);
        }

        // The change result for ifAdminStatus and ifOperStatus decides the poOamStatus bit
        // (65536). This happens even when the OAM block itself was skipped above.
        mask |= setChangeMask(Integer.valueOf(InterfaceUtil.isPropertyChanged(mo,
            Arrays.asList("ifAdminStatus", "ifOperStatus"), context)), Z_QASN_PORT_DETAIL_INFO_MASKS,
            "poOamStatus");

        // After this assignment, the later steps of encode add bits only with |=.
        asn.operBit = mask;
    }

    public Class<QAsnPortDetailInfo> getAsnClass() {
        return QAsnPortDetailInfo.class;
    }

    public Class<Interface> getMoClass() {
        return Interface.class;
    }

    private void decodePoIpv6(QAsnPortDetailInfo asn, Interface mo, IAsnTranslationContext context) throws VMFException {
        // Without an IPv6 block nothing is decoded; otherwise the IPv6 translator fills mo.
        if (null == asn.poIpv6) {
            return;
        }
        qasnIPV6ConfigTranslator.decode(asn.poIpv6, mo, context);
    }

    private void decodePoSpecialAttr(QAsnPortDetailInfo asn, Interface mo, IAsnTranslationContext context)
        throws VMFException {
        // Skipped only when both special lists are null and encapType is negative. Otherwise the
        // translator that PortTransFactory picks for mo decodes the port-specific data, and
        // nothing happens when the factory has none for this MO.
        if ((null == asn.poSpecialAttr) && (null == asn.poSpecialExtAttr) && (asn.encapType < 0)) {
            return;
        }

        IPortTranslator trans = PortTransFactory.getInstance().getTranslator(mo);
        if (null != trans) {
            trans.decode(mo, asn, context);
        }

    }

    private void encodeBoardName(Interface inf, QAsnPortDetailInfo asn, IAsnTranslationContext context)
        throws VMFException {
        // Only the first Board key reference is read, and boardName is written only when its
        // vendor type is set.
        List<Board> lstBoard = inf.getKeyRefMos(Board.class);
        if (!CollectionUtils.isEmpty(lstBoard)) {
            Board board = lstBoard.iterator().next();
            if (null != board.getVendorType()) {
                asn.boardName = getBytes(board.getVendorType());
            }
        }
    }

    private void encodeSubcardName(Interface inf, QAsnPortDetailInfo asn, IAsnTranslationContext context)
        throws VMFException {
        // Only the first SubCard key reference is read, and subCardName is written only when its
        // vendor type is set.
        List<SubCard> lstSubCard = inf.getKeyRefMos(SubCard.class);
        if (!CollectionUtils.isEmpty(lstSubCard)) {
            SubCard subCard = lstSubCard.iterator().next();
            if (null != subCard.getVendorType()) {
                asn.subCardName = getBytes(subCard.getVendorType());
            }
        }
    }

    private void encodeIpAddress(Interface inf, QAsnPortDetailInfo asn, IAsnTranslationContext context)
        throws VMFException {
        // IPv4 addresses take precedence. The unnumbered form is used only when there are none and
        // an unnumbered interface name other than -- is set. IPv6 is handled afterwards,
        // separately from both.
        Collection<Ipv4Address> addresses = inf.getIpv4Addresss();
        if (!CollectionUtils.isEmpty(addresses)) {
            if (asn.poIpAddress == null) {
                asn.poIpAddress = new QAsnAddress();
            }
            qasnAddressTranslator.encode(inf, asn.poIpAddress, context);
            // The ipv4Addresss bit is 32768, the same bit decode tests with 0x8000.
            asn.operBit |= setChangeMask(Integer.valueOf(InterfaceUtil.isPropertyChanged(inf,
                Arrays.asList("ipv4Addresss"), context)), INTERFACE_MASKS, "ipv4Addresss");

        } else if (null != inf.getUnNumIfName() && !"--".equals(inf.getUnNumIfName())) {

            if (null == asn.poIpAddress) {
                asn.poIpAddress = new QAsnAddress();
            }

            if (null == asn.poIpAddress.poUnnumbered) {
                asn.poIpAddress.poUnnumbered = new QAsnIPUnnumbered();
            }

            // Defaults are applied before the address fields below are assigned, so those
            // assignments take effect over them.
            AsnUtil.setDefaultAsnValue(asn.poIpAddress.poUnnumbered);

            if (null == asn.poIpAddress.poUnnumbered.unnumberedAddr) {
                asn.poIpAddress.poUnnumbered.unnumberedAddr = new QAsnIPAddress();
            }
            asn.poIpAddress.poUnnumbered.unnumberedAddr.address = "0.0.0.0".getBytes(StandardCharsets.UTF_8);
            asn.poIpAddress.poUnnumbered.unnumberedAddr.isMaster = 1;

            Interface ifUnnumbered = new Interface();
            ifUnnumbered.setDevID(inf.getDevID());
            ifUnnumbered.setVrID(inf.getVrID());
            ifUnnumbered.setIfName(inf.getUnNumIfName());
            InterfaceFdnParser ifFdnFarser = new InterfaceFdnParser();
            asn.poIpAddress.poUnnumbered.unnumberedIf = ifFdnFarser.getUniResID(ifUnnumbered);
        }

        Collection<Ipv6Address> v6s = inf.getIpv6Addresss();
        if (!CollectionUtils.isEmpty(v6s)) {
            if (asn.poIpv6 == null) {
                asn.poIpv6 = new QAsnIPV6Config();
            }

            qasnIPV6ConfigTranslator.encode(inf, asn.poIpv6, context);
            // The ipv6Addresss bit is 268435456, the same value as poIpv6 in the record table.
            asn.operBit |= setChangeMask(Integer.valueOf(InterfaceUtil.isPropertyChanged(inf,
                Arrays.asList("ipv6Addresss"), context)), INTERFACE_MASKS, "ipv6Addresss");

        }

    }

    private void encodePoOamStatus(Interface mo, QAsnPortDetailInfo asn, IAsnTranslationContext context)
        throws VMFException {
        // The OAM block is created on demand and then filled by the OAM status translator.
        if (null == asn.poOamStatus) {
            asn.poOamStatus = new QAsnPortOAMStatus();
        }
        qasnPortOAMStatusTranslator.encode(mo, asn.poOamStatus, context);
    }

    private void encodePortLevel(Interface inf, QAsnPortDetailInfo asn) {
        // Nothing is written without a physical type. Otherwise the level starts at -1 and becomes
        // PROT_LEVEL_VC4 for VC4. On PTN devices a Cpos-type port is looked up by device, VR and
        // position: any Vc12 row gives PROT_LEVEL_VC12, else any Vc4 row gives PROT_LEVEL_VC4. The
        // resulting value, -1 included, is then written.
        if (null == inf || null == inf.getIfPhyType() || inf.getIfPhyType().isEmpty()) {
            return;
        }
        int portLevel = -1;
        if (VC4.equals(inf.getIfPhyType())) {
            portLevel = PROT_LEVEL_VC4;
        }

        if (Utils.isPtn() && null != inf.getIfPhyType() && inf.getIfPhyType().contains("Cpos")) {
            try {
                IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

                List<Vc12> moIndexs = new ArrayList<Vc12>();
                Vc12 index = new Vc12();

                index.setDevID(inf.getDevID());
                index.setVrID(inf.getVrID());
                index.setPosition(inf.getIfPosition());
                moIndexs.add(index);

                Collection<Vc12> vc12s = dao.queryByFields(Vc12.class,
                    new String[]{"devID", "vrID", "position"}, moIndexs, false);

                if (!CollectionUtils.isEmpty(vc12s)) {
                    portLevel = PROT_LEVEL_VC12;
                } else {
                    List<Vc4> vc4Indexs = new ArrayList<Vc4>();
                    Vc4 vc4Index = new Vc4();

                    vc4Index.setDevID(inf.getDevID());
                    vc4Index.setVrID(inf.getVrID());
                    vc4Index.setPosition(inf.getIfPosition());
                    vc4Indexs.add(vc4Index);

                    Collection<Vc4> vc4s = dao.queryByFields(Vc4.class,
                        new String[]{"devID", "vrID", "position"}, vc4Indexs, false);

                    if (!CollectionUtils.isEmpty(vc4s)) {
                        portLevel = PROT_LEVEL_VC4;
                    }
                }
            } catch (VMFException e) {
                // A failed DAO query is logged, and the level computed so far is still written
                // below.
                LOGGER.error("encodePortLevel query VC4/VC12 field error", e);
            }

        }

        if (null == asn.poSpecialAttr) {
            asn.poSpecialAttr = new QAsnIVIList();
        }
        // 1220: port level attribute
        TranslatorUtil.encodePoSpecialAttr(1220, Integer.valueOf(portLevel),
            asn.poSpecialAttr);
    }

    private void encodePortMediumType(Interface inf, QAsnPortDetailInfo asn) {

        // Only the first Port key reference is read. The medium type converted by ConvertEnumUtil
        // is written under 2901 and the optical-equipped flag under 2902.
        if (null != inf && inf.getKeyRefMos(Port.class) != null
            && !CollectionUtils.isEmpty(inf.getKeyRefMos(Port.class))) {
            Port port = inf.getKeyRefMos(Port.class).iterator().next();
            if (null == asn.poSpecialAttr) {
                asn.poSpecialAttr = new QAsnIVIList();
            }
            if (null != port) {
                TranslatorUtil.encodePoSpecialAttr(2901,
                    ConvertEnumUtil.getMediumType(port.getMediumType()), asn.poSpecialAttr);

                TranslatorUtil.encodePoSpecialAttr(2902, port.getOpticalIsEquipped(),
                    asn.poSpecialAttr);
            }
        } else {
            return;
        }

    }

    private void encodePoSpecialAttr(Interface mo, QAsnPortDetailInfo asn, IAsnTranslationContext context) {
        // The factory picks a per-port translator for mo. Without the port-translator extension
        // point, the poSpecialAttr and poSpecialExtAttr bits are set when the translator left
        // those lists non-empty. With it, the medium type is added, and the poSpecialAttr bit
        // depends on whether mo references any Port, EthernetIf, EthernetPort or TeLink.
        IPortTranslator trans = PortTransFactory.getInstance().getTranslator(mo);
        Object portTranslatorExtPoint = ExtendPointServiceMgr.getInstance().getExtendPoitService(
            IPortTranslatorFunctionExtPoint.class);
        if (null != trans) {
            trans.encode(mo, asn, context);

            if (null == portTranslatorExtPoint) {
                if (!CollectionUtils.isEmpty(asn.poSpecialAttr)) {
                    asn.operBit |= setChangeMask(Integer.valueOf(1),
                        Z_QASN_PORT_DETAIL_INFO_MASKS, "poSpecialAttr");
                }
                if (!CollectionUtils.isEmpty(asn.poSpecialExtAttr)) {
                    asn.operBit |= setChangeMask(Integer.valueOf(1),
                        Z_QASN_PORT_DETAIL_INFO_MASKS, "poSpecialExtAttr");
                }
            } else {
                encodePortMediumType(mo, asn);
                if ((!CollectionUtils.isEmpty(mo.getKeyRefMos(Port.class)))
                    || (!CollectionUtils.isEmpty(mo.getKeyRefMos(EthernetIf.class)))
                    || (!CollectionUtils.isEmpty(mo.getKeyRefMos(EthernetPort.class)))
                    || (!CollectionUtils.isEmpty(mo.getKeyRefMos(TeLink.class)))) {
                    asn.operBit |= setChangeMask(Integer.valueOf(1),
                        Z_QASN_PORT_DETAIL_INFO_MASKS, "poSpecialAttr");
                }
            }
        }

        // The port level is written whenever the extension point is registered, even when no
        // per-port translator exists.
        if (null != portTranslatorExtPoint) {
            encodePortLevel(mo, asn);
        }

    }

    private void encodePoSpecialExtAttr(Interface mo, QAsnPortDetailInfo asn, IAsnTranslationContext context) {
        // Returns early, logging an error, when mo has no OpticalInfo. Only the first OpticalInfo
        // and the first Port are read.
        List<Port> portLst = mo.getKeyRefMos(Port.class);
        List<OpticalInfo> opticlst = mo.getKeyRefMos(OpticalInfo.class);
        if (CollectionUtils.isEmpty(opticlst)) {
            LOGGER.error("[QAsnPortDetailInfoTranslator] no data has been found.");
            return;
        }

        OpticalInfoToNBI optToNBI = new OpticalInfoToNBI();
        OpticalInfo opticalInfo = opticlst.iterator().next();

        Object getPortDetailInfoTaskForVRP = ExtendPointServiceMgr.getInstance().getExtendPoitService(
            IQAsnGetPortDetailInfoFor98VRPTaskExtPoint.class);

        // With the 98 VRP task, the ALS enable state is written before the equipped check, so it
        // is sent even for ports without equipped optics.
        if (getPortDetailInfoTaskForVRP != null) {
            Integer opticalAlsEnableState = opticalInfo.getOptAlsEnableState();
            if (null == asn.poSpecialExtAttr) {
                asn.poSpecialExtAttr = new QAsnIVSList();
            }

            if (null == opticalAlsEnableState) {
                TranslatorUtil.encodePoSpecialExtAttr(NBI_OPT_ALS_ENABLE_STATE, "",
                    asn.poSpecialExtAttr);
            } else {
                TranslatorUtil.encodePoSpecialExtAttr(NBI_OPT_ALS_ENABLE_STATE,
                    String.valueOf(opticalAlsEnableState), asn.poSpecialExtAttr);
            }
        }

        // The remaining optical attributes are written only when a Port exists and its
        // optical-equipped flag equals 1.
        if (CollectionUtils.isEmpty(portLst) || CollectionUtils.isEmpty(opticlst)
            || !OPT_EQUIPED.equals(portLst.iterator().next().getOpticalIsEquipped())) {
            return;
        }
        if (null == asn.poSpecialExtAttr) {
            asn.poSpecialExtAttr = new QAsnIVSList();
        }

        generateAsnIpAndLightFirstPart(opticalInfo, optToNBI, asn);

        generateAsnIpAndLightSecPart(opticalInfo, optToNBI, asn);

    }

    private void generateAsnIpAndLightFirstPart(OpticalInfo opticalInfo, OpticalInfoToNBI optToNBI,
        QAsnPortDetailInfo asn) {

        // Every attribute here is written, as an empty string when the source value is null. The
        // keys are 1372 for tunable type, 1373 for wavelength channel number, 1399 for serial
        // number, 1401 for vendor name, 1400 for fiber type and 1341 for transmit bandwidth.
        if (opticalInfo.getOpticalTunableType() == null) {
            TranslatorUtil.encodePoSpecialExtAttr(1372, "",
                asn.poSpecialExtAttr);
        } else {
            TranslatorUtil.encodePoSpecialExtAttr(1372,
                String.valueOf(opticalInfo.getOpticalTunableType()), asn.poSpecialExtAttr);
        }

        if (opticalInfo.getWaveLengthChannelNum() == null) {
            TranslatorUtil.encodePoSpecialExtAttr(1373, "",
                asn.poSpecialExtAttr);
        } else {
            TranslatorUtil.encodePoSpecialExtAttr(1373,
                String.valueOf(opticalInfo.getWaveLengthChannelNum()), asn.poSpecialExtAttr);
        }

        if (null == opticalInfo.getSerialNum()) {
            TranslatorUtil
                .encodePoSpecialExtAttr(1399, "",
                    asn.poSpecialExtAttr);
        } else {
            TranslatorUtil.encodePoSpecialExtAttr(1399,
                opticalInfo.getSerialNum(), asn.poSpecialExtAttr);
        }

        if (null == opticalInfo.getVendorName()) {
            TranslatorUtil.encodePoSpecialExtAttr(1401,
                "", asn.poSpecialExtAttr);
        } else {
            TranslatorUtil.encodePoSpecialExtAttr(1401,
                opticalInfo.getVendorName(), asn.poSpecialExtAttr);
        }

        if (null == opticalInfo.getOpticalFiberType()) {
            TranslatorUtil.encodePoSpecialExtAttr(1400, "",
                asn.poSpecialExtAttr);
        } else {
            // The fiber type is translated through opticalFiberTypeToNBIMap. A code missing from
            // the map gives a null Integer, which String.valueOf turns into the text null.
            Integer opticalFiberType = optToNBI.opticalFiberTypeToNBIMap.get(opticalInfo.getOpticalFiberType());
            TranslatorUtil.encodePoSpecialExtAttr(1400,
                String.valueOf(opticalFiberType), asn.poSpecialExtAttr);
        }

        if (null == opticalInfo.getTransBW()) {
            TranslatorUtil
                .encodePoSpecialExtAttr(1341, "",
                    asn.poSpecialExtAttr);
        } else {
            TranslatorUtil.encodePoSpecialExtAttr(1341,
                String.valueOf(opticalInfo.getTransBW()), asn.poSpecialExtAttr);
        }
    }

    private void generateAsnIpAndLightSecPart(OpticalInfo opticalInfo, OpticalInfoToNBI optToNBI,
        QAsnPortDetailInfo asn) {
        // Same pattern as the first part: 1342 for wavelength, 1343 for transmission distance,
        // 1344 for optical type and 1345 for transmission mode, the last two translated through
        // the NBI maps. A null source gives an empty string.
        if (null == opticalInfo.getWaveLength()) {
            TranslatorUtil
                .encodePoSpecialExtAttr(1342, "",
                    asn.poSpecialExtAttr);
        } else {
            TranslatorUtil.encodePoSpecialExtAttr(1342,
                String.valueOf(opticalInfo.getWaveLength()), asn.poSpecialExtAttr);
        }

        if (null == opticalInfo.getTransDistance()) {
            TranslatorUtil.encodePoSpecialExtAttr(1343, "",
                asn.poSpecialExtAttr);
        } else {
            TranslatorUtil.encodePoSpecialExtAttr(1343,
                String.valueOf(opticalInfo.getTransDistance()), asn.poSpecialExtAttr);
        }

        if (null == opticalInfo.getOpticalType()) {
            TranslatorUtil.encodePoSpecialExtAttr(1344, "",
                asn.poSpecialExtAttr);
        } else {
            // Example: an SFP optical type maps to 3 and is sent as the text 3.
            Integer opticalType = optToNBI.opticalTypeToNBIMap.get(opticalInfo.getOpticalType());
            TranslatorUtil.encodePoSpecialExtAttr(1344, String.valueOf(opticalType),
                asn.poSpecialExtAttr);
        }

        if (null == opticalInfo.getOptTransMode()) {
            TranslatorUtil.encodePoSpecialExtAttr(1345, "",
                asn.poSpecialExtAttr);
        } else {
            // Example: SINGLE_MODE maps to 2 and COPPER_MODE to 6, each sent as text.
            Integer opticalTransMode = optToNBI.opticalTransModeToNBIMap.get(opticalInfo.getOptTransMode());
            TranslatorUtil.encodePoSpecialExtAttr(1345,
                String.valueOf(opticalTransMode), asn.poSpecialExtAttr);
        }
    }

    private void encodePoSpendBytes(Interface inf, QAsnPortDetailInfo asn, IAsnTranslationContext context) {
        // Only the first Port key reference is read. Spend bytes are encoded when either the J0
        // mode or the J1 mode is valid.
        if (inf.getKeyRefMos(Port.class) == null
            || CollectionUtils.isEmpty(inf.getKeyRefMos(Port.class))) {
            return;
        }

        Port port = inf.getKeyRefMos(Port.class).iterator().next();
        if (!InterfaceUtil.isValid(port.getJ0Mode()) && !InterfaceUtil.isValid(port.getJ1Mode())) {
            return;
        }

        // Both J0 and J1 entries are built even when only one mode is valid, and any existing
        // poSpendBytes is replaced.
        asn.poSpendBytes = new QAsnPortSpendBytes();
        QAsnPortSpendByteClass j0SpendByte = new QAsnPortSpendByteClass();
        j0SpendByte.iFlagMode = intValue(port.getJ0Mode());
        j0SpendByte.iFlagValue = intValue(port.getJ0Value());
        j0SpendByte.strFlagTrace = getBytes(port.getJ0Trace());
        asn.poSpendBytes.poJ0SpendByte = j0SpendByte;

        QAsnPortSpendByteClass j1SpendByte = new QAsnPortSpendByteClass();
        j1SpendByte.iFlagMode = intValue(port.getJ1Mode());
        j1SpendByte.iFlagValue = intValue(port.getJ1Value());
        j1SpendByte.strFlagTrace = getBytes(port.getJ1Trace());
        asn.poSpendBytes.poJ1SpendByte = j1SpendByte;

        // The poSpendBytes bit (524288) is set whenever the block is built, without a change
        // check.
        asn.operBit |= setChangeMask(Integer.valueOf(1), Z_QASN_PORT_DETAIL_INFO_MASKS,
            "poSpendBytes");

    }

    private void encodeVeGroup(Interface mo, QAsnPortDetailInfo asn, IAsnTranslationContext context) {
        // A new VE block replaces any existing one on every call, so configAttr exists once this
        // method returns.
        if (null == asn.configAttr) {
            asn.configAttr = new QAsnPortConfigAttr();
        }
        QAsnRtrVEAttr poRtrVEAttr = new QAsnRtrVEAttr();
        poRtrVEAttr.veGroupID = intValue(mo.getVeGroupId());

        Integer veType = mo.getVeType();
        int intVeType = intValue(veType);
        // A work mode of -1 becomes 0 (-1 + 1); any other value, for example 2, passes through.
        poRtrVEAttr.veWorkMode = (-1 != intVeType) ? intVeType : (intVeType + 1);

        asn.configAttr.poRtrVEAttr = poRtrVEAttr;
        Context transactionContext = context.getTransactionContext();
        // The configAttr bit (2048) is set only when the transaction reports a change to veGroupId
        // or veType. Without a transaction context the bit stays unset.
        if (null != transactionContext) {
            IMOChangeRecord<Interface> record = transactionContext.getChangeRecord(Interface.class);
            if (record.containsPropertyChanged(mo, Arrays.asList("veGroupId", "veType"))) {
                asn.operBit |= setChangeMask(Integer.valueOf(1),
                    Z_QASN_PORT_DETAIL_INFO_MASKS, "configAttr");
            }
        }

    }

    /**
     * 根据接口名称（及接口速率）返回端口类型枚举，对应为QPORTDetailINFO定义的枚举.
     */
    private int getPTNPortLevel(Interface ifm) {
        // The backup name is used first. If it is empty an FDN is required: the current name is
        // used, or else the name of the MO resolved from that FDN. No FDN, or no name after
        // resolution, gives INVALID_IF_TYPE.
        if (null == ifm) {
            return INVALID_IF_TYPE;
        }

        String ifName = ifm.getIfNameBackUp();
        if (StringUtil.isEmpty(ifName)) {
            if (StringUtil.isEmpty(ifm.getFdn())) {
                return INVALID_IF_TYPE;
            }
            InterfaceFdnParser interfaceFdnParser = new InterfaceFdnParser();

            if (StringUtil.isEmpty(ifm.getIfName())) {
                Interface inf = interfaceFdnParser.getIndexMo(ifm.getFdn());
                ifName = inf.getIfName();
            } else {
                ifName = ifm.getIfName();
            }
            if (StringUtil.isEmpty(ifName)) {
                return INVALID_IF_TYPE;
            }
        }

        int level = 0;

        // The pattern table is static. It is built on the first call to this method and then
        // shared by every instance and by getPortLevelFromIfName. Each pattern anchors at the
        // start of the name, and most Ethernet and FlexE forms accept an optional :n suffix; for
        // example, 100GE1/0/0 and 100GE1/0/0:1 both map to 16392.
        if (null == ifnamePorttypeMapping) {
            ifnamePorttypeMapping = new HashMap<Pattern, Integer>();
            //Cpos+|^Pos+	6401
            ifnamePorttypeMapping.put(Pattern.compile("^Cpos+|^Pos+"), STM_1_PORT);
            //^VC4+	0x1301
            ifnamePorttypeMapping.put(Pattern.compile("^VC4+"), 4865);
            //^VC12+	0x1001
            ifnamePorttypeMapping.put(Pattern.compile("^VC12+"), 4097);
            //^(FlexE-200GE)([0-9/]+)$|^ (FlexE-200GE)([0-9/]+):([0-9/]+)$	65535100
            ifnamePorttypeMapping.put(Pattern.compile("^(FlexE-200GE)([0-9/]+)$|^(FlexE-200GE)([0-9/]+):([0-9/]+)$"),
                65535100);
            //^(FlexE-100G)([0-9/]+)$|^ (FlexE-100GE)([0-9/]+):([0-9/]+)$	65535101
            ifnamePorttypeMapping.put(Pattern.compile("^(FlexE-100G)([0-9/]+)$|^(FlexE-100GE)([0-9/]+):([0-9/]+)$"),
                65535101);
            //^(FlexE-50G)([0-9/]+)$|^ (FlexE-50G)([0-9/]+):([0-9/]+)$	65535102
            ifnamePorttypeMapping.put(Pattern.compile("^(FlexE-50G)([0-9/]+)$|^(FlexE-50G)([0-9/]+):([0-9/]+)$"),
                65535102);
            //^(FlexE-50\|100G)([0-9/]+)$|	65535102
            ifnamePorttypeMapping.put(Pattern.compile("^(FlexE-50\\|100G)([0-9/]+)$"), 65535102);
            //^(FlexE-400G)([0-9/]+)$|^ (FlexE-400GE)([0-9/]+):([0-9/]+)$	65535103
            ifnamePorttypeMapping
                .put(Pattern.compile("^(FlexE-400G)([0-9/]+)$|^(FlexE-400GE)([0-9/]+):([0-9/]+)$"), 65535103);

            //^(400GE)([0-9/]+)$|^(400GE)([0-9/]+):([0-9/]+)$	16396
            ifnamePorttypeMapping.put(Pattern.compile("^(400GE)([0-9/]+)$|^(400GE)([0-9/]+):([0-9/]+)$"), 16396);
            //^(25GE)([0-9/]+)$|^(25GE)([0-9/]+):([0-9/]+)$	16397
            ifnamePorttypeMapping.put(Pattern.compile("^(25GE)([0-9/]+)$|^(25GE)([0-9/]+):([0-9/]+)$"), 16397);
            //^(50GE)([0-9/]+)$|^(50GE)([0-9/]+):([0-9/]+)$	16394
            ifnamePorttypeMapping.put(Pattern.compile("^(50GE)([0-9/]+)$|^(50GE)([0-9/]+):([0-9/]+)$"), 16394);
            //^(50\|100GE)([0-9/]+)$|^(50\|100GE)([0-9/]+):([0-9/]+)$	16394
            ifnamePorttypeMapping.put(Pattern.compile("^(50\\|100GE)([0-9/]+)$|^(50\\|100GE)([0-9/]+):([0-9/]+)$"),
                16394);
            //^(200GE)([0-9/]+)$|^(200GE)([0-9/]+):([0-9/]+)$	16393
            ifnamePorttypeMapping.put(Pattern.compile("^(200GE)([0-9/]+)$|^(200GE)([0-9/]+):([0-9/]+)$"), 16393);
            //^(100GE)([0-9/]+)$|^(100GE)([0-9/]+):([0-9/]+)$	16392
            ifnamePorttypeMapping.put(Pattern.compile("^(100GE)([0-9/]+)$|^(100GE)([0-9/]+):([0-9/]+)$"), 16392);

            //^(40GE)([0-9/]+)$|^(40GE)([0-9/]+):([0-9/]+)$	16391
            ifnamePorttypeMapping.put(Pattern.compile("^(40GE)([0-9/]+)$|^(40GE)([0-9/]+):([0-9/]+)$"), 16391);
            //^(XGigabitEthernet|10GE)([0-9/]+)$|^(XGigabitEthernet|10GE)([0-9/]+):([0-9/]+)$	16389
            ifnamePorttypeMapping
                .put(Pattern.compile("^(XGigabitEthernet|10GE)([0-9/]+)$|^(XGigabitEthernet|10GE)([0-9/]+):([0-9/]+)$"),
                    16389);
            //^(GE|GigabitEthernet)([0-9/]+)$|^(GE|GigabitEthernet)([0-9/]+):([0-9/]+)$	16388
            ifnamePorttypeMapping
                .put(Pattern.compile("^(GE|GigabitEthernet)([0-9/]+)$|^(GE|GigabitEthernet)([0-9/]+):([0-9/]+)$"),
                    16388);
            //^(Ethernet)([0-9/]+)$|^(Ethernet)([0-9/]+):([0-9/]+)$	16387
            ifnamePorttypeMapping
                .put(Pattern.compile("^(Ethernet)([0-9/]+)$|^(Ethernet)([0-9/]+):([0-9/]+)$"), 16387);

            //^(E1 )([0-9/]+)$ 非结构化ceport
            ifnamePorttypeMapping.put(Pattern.compile("^(E1 )([0-9/]+)$"), 4097);
        }
        // A null operating speed is passed as 0, which turns off the speed overrides in
        // getPortLevelFromIfName.
        long ifOperSpeed = 0L;
        if (null != ifm.getIfOperSpeed()) {
            ifOperSpeed = ifm.getIfOperSpeed().longValue();
        }
        level = QAsnPortDetailInfoTranslator.getPortLevelFromIfName(ifName, ifOperSpeed);

        int type = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(ifName);
        // Example: Cpos1/0/0 first maps to STM_1_PORT (6401) through the pattern table. When its
        // U2K type is 2049, the first StmPort rate decides: 1 gives STM_4_PORT (6404), and any
        // other rate keeps 6401.
        if (2049 == type && ifName.contains("Cpos")) {
            LOGGER.info("QAsnPortDetailInfoTranslator_CPOS start");
            List<StmPort> stmPorts = ifm.getKeyRefMos(StmPort.class);
            if (!CollectionUtils.isEmpty(stmPorts)) {
                level = (stmPorts.iterator().next().getStmportRate().intValue() == 1) ? STM_4_PORT
                    : STM_1_PORT;
            }
        }

        return level;
    }

    /**
     * Lookup tables from OpticalInfo enum codes to the values written into poSpecialExtAttr. A new
     * instance, and so a new set of maps, is built on each encodePoSpecialExtAttr call.
     */
    private static class OpticalInfoToNBI {
        public Map<Integer, Integer> opticalTypeToNBIMap = new HashMap<Integer, Integer>();

        public Map<Integer, Integer> opticalFiberTypeToNBIMap = new HashMap<Integer, Integer>();

        public Map<Integer, Integer> opticalTransModeToNBIMap = new HashMap<Integer, Integer>();

        public OpticalInfoToNBI() {
            initMap();
        }

        // CHECKSTYLE:off
        private final void initMap() {
            // Optical types map to 0 through 25 in the order listed. Fiber types skip from 12 to
            // 20, and transmission modes use 1, 2, 3 and 6. Codes not listed here have no entry.
            opticalTypeToNBIMap.put(OpticalInfo.OPTICAL_TYPE_ENUM.UNKNOWN, 0);
            opticalTypeToNBIMap.put(OpticalInfo.OPTICAL_TYPE_ENUM.SC, 1);
            opticalTypeToNBIMap.put(OpticalInfo.OPTICAL_TYPE_ENUM.GBIC, 2);
            opticalTypeToNBIMap.put(OpticalInfo.OPTICAL_TYPE_ENUM.SFP, 3);
            opticalTypeToNBIMap.put(OpticalInfo.OPTICAL_TYPE_ENUM.ESFP, 4);
            opticalTypeToNBIMap.put(OpticalInfo.OPTICAL_TYPE_ENUM.COPPER, 5);
            opticalTypeToNBIMap.put(OpticalInfo.OPTICAL_TYPE_ENUM.XFP, 6);
            opticalTypeToNBIMap.put(OpticalInfo.OPTICAL_TYPE_ENUM.XENPAK, 7);
            opticalTypeToNBIMap.put(OpticalInfo.OPTICAL_TYPE_ENUM.TRANSPONDER, 8);
            opticalTypeToNBIMap.put(OpticalInfo.OPTICAL_TYPE_ENUM.CFP, 9);
            opticalTypeToNBIMap.put(OpticalInfo.OPTICAL_TYPE_ENUM.SMB, 10);
            opticalTypeToNBIMap.put(OpticalInfo.OPTICAL_TYPE_ENUM.SFPPLUS, 11);
            opticalTypeToNBIMap.put(OpticalInfo.OPTICAL_TYPE_ENUM.CXP, 12);
            opticalTypeToNBIMap.put(OpticalInfo.OPTICAL_TYPE_ENUM.QSFP, 13);
            opticalTypeToNBIMap.put(OpticalInfo.OPTICAL_TYPE_ENUM.QSFPPLUS, 14);
            opticalTypeToNBIMap.put(OpticalInfo.OPTICAL_TYPE_ENUM.CFP2, 15);
            opticalTypeToNBIMap.put(OpticalInfo.OPTICAL_TYPE_ENUM.DWDMSFP, 16);
            opticalTypeToNBIMap.put(OpticalInfo.OPTICAL_TYPE_ENUM.TSFPPLUS, 17);
            opticalTypeToNBIMap.put(OpticalInfo.OPTICAL_TYPE_ENUM.MSA100G1H, 18);
            opticalTypeToNBIMap.put(OpticalInfo.OPTICAL_TYPE_ENUM.CFP4, 19);
            opticalTypeToNBIMap.put(OpticalInfo.OPTICAL_TYPE_ENUM.QSFP28, 20);
            opticalTypeToNBIMap.put(OpticalInfo.OPTICAL_TYPE_ENUM.CSFP, 21);
            opticalTypeToNBIMap.put(OpticalInfo.OPTICAL_TYPE_ENUM.SFP_SFPPLUS, 22);
            opticalTypeToNBIMap.put(OpticalInfo.OPTICAL_TYPE_ENUM.GPONSFP, 23);
            opticalTypeToNBIMap.put(OpticalInfo.OPTICAL_TYPE_ENUM.CFP8, 24);
            opticalTypeToNBIMap.put(OpticalInfo.OPTICAL_TYPE_ENUM.CLOCKSFP, 25);

            opticalFiberTypeToNBIMap.put(OpticalInfo.OPTICAL_FIBER_TYPE_ENUM.UNKNOWN, 0);
            opticalFiberTypeToNBIMap.put(OpticalInfo.OPTICAL_FIBER_TYPE_ENUM.SC, 1);
            opticalFiberTypeToNBIMap.put(OpticalInfo.OPTICAL_FIBER_TYPE_ENUM.STYLE_1_COPPER_CONNECTOR, 2);
            opticalFiberTypeToNBIMap.put(OpticalInfo.OPTICAL_FIBER_TYPE_ENUM.STYLE_2_COPPER_CONNECTOR, 3);
            opticalFiberTypeToNBIMap.put(OpticalInfo.OPTICAL_FIBER_TYPE_ENUM.BNC_TNC, 4);
            opticalFiberTypeToNBIMap.put(OpticalInfo.OPTICAL_FIBER_TYPE_ENUM.COAXIAL_HEADERS, 5);
            opticalFiberTypeToNBIMap.put(OpticalInfo.OPTICAL_FIBER_TYPE_ENUM.FIBER_JACK, 6);
            opticalFiberTypeToNBIMap.put(OpticalInfo.OPTICAL_FIBER_TYPE_ENUM.LC, 7);
            opticalFiberTypeToNBIMap.put(OpticalInfo.OPTICAL_FIBER_TYPE_ENUM.MT_RJ, 8);
            opticalFiberTypeToNBIMap.put(OpticalInfo.OPTICAL_FIBER_TYPE_ENUM.MU, 9);
            opticalFiberTypeToNBIMap.put(OpticalInfo.OPTICAL_FIBER_TYPE_ENUM.SG, 10);
            opticalFiberTypeToNBIMap.put(OpticalInfo.OPTICAL_FIBER_TYPE_ENUM.OPTICAL_PIGTAIL, 11);
            opticalFiberTypeToNBIMap.put(OpticalInfo.OPTICAL_FIBER_TYPE_ENUM.MPO, 12);
            opticalFiberTypeToNBIMap.put(OpticalInfo.OPTICAL_FIBER_TYPE_ENUM.HSSDC_II, 20);
            opticalFiberTypeToNBIMap.put(OpticalInfo.OPTICAL_FIBER_TYPE_ENUM.COPPER_PIGTAIL, 21);

            opticalTransModeToNBIMap.put(OpticalInfo.OPT_TRANS_MODE_ENUM.UNKNOWN, 1);
            opticalTransModeToNBIMap.put(OpticalInfo.OPT_TRANS_MODE_ENUM.SINGLE_MODE, 2);
            opticalTransModeToNBIMap.put(OpticalInfo.OPT_TRANS_MODE_ENUM.MULTI_MODE, 3);
            opticalTransModeToNBIMap.put(OpticalInfo.OPT_TRANS_MODE_ENUM.COPPER_MODE, 6);
        }
    }
}
