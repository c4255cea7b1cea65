/*
 * Helpers that turn interface model objects into QAsn message fields. They fill unique resource
 * IDs (NE id, FDN bytes, MOC bytes) for plain interfaces, trunk members and trunks, and append
 * optional id/value attributes to lists. They also map IPv6 address-type constants to numeric
 * codes and keep interface-to-trunk and interface-to-port maps as properties of the translation
 * context. isSupportFastAlmDetect derives a port name from a serial interface name, looks up that
 * port and then its subcard through the DAO, and checks the subcard type.
 */
package com.huawei.vmf.adapter.ifm.business.translation.util;

import com.huawei.network.qasn.m_q_common.QAsnIDAndValueInt;
import com.huawei.network.qasn.m_q_common.QAsnIDAndValueString;
import com.huawei.network.qasn.m_q_common.QAsnIVIList;
import com.huawei.network.qasn.m_q_common.QAsnIVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.fdn.TrunkMemberIfFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv6Address;
import com.huawei.vmf.adapter.fservice.ifm.model.TrunkIf;
import com.huawei.vmf.adapter.fservice.ifm.model.TrunkMemberIf;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;
import com.huawei.vmf.adapter.ifm.business.translation.atm.QAsnAtmSapTranslator;
import com.huawei.vmf.adapter.ifm.business.translation.ethernet.QAsnEthSapTranslator;
import com.huawei.vmf.adapter.ifm.business.translation.factory.DefaultSAPTranslator;
import com.huawei.vmf.adapter.ifm.business.translation.factory.ISAPTranslator;
import com.huawei.vmf.adapter.ifm.business.translation.factory.RemoteApSAPTranslator;
import com.huawei.vmf.adapter.ifm.business.translation.factory.VBridgeSAPTranslator;
import com.huawei.vmf.adapter.ifm.business.translation.serial.QAsnSerialSapTranslator;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class TranslatorUtil {
    /**
     * Property keys in the translation context. The add and get methods must use the same key for
     * a map stored earlier to be found.
     */
    private static final String PORT_INTERFACE_MAPPING = "PORT_INTERFACE_MAPPING";
    private static final String TRUNK_INTERFACE_MAPPING = "TRUNK_INTERFACE_MAPPING";

    private static final Logger logger = LoggerFactory.getLogger(TranslatorUtil.class);
    /**
     * Returned by getV6AddrType for any value that matches none of the known types, null included.
     */
    public static final int IPV6_UNKNOW_TYPE = -1;

    /**
     * Must be called on the same context before getMappingTrunk, otherwise that lookup returns
     * null.
     */
    public static void addTrunkMappingContext(IAsnTranslationContext context, Map<Interface, TrunkIf> mapping) {
        context.addProperty(TRUNK_INTERFACE_MAPPING, mapping);
    }

    /**
     * When the interface has no FDN yet, one is built by InterfaceFdnParser and written back into
     * the interface. Later encodes of the same object then reuse it.
     */
    public static void encodePortUniResID(Interface inf, QAsnUniResID uid) {
        uid.neID = inf.getDevID();
        // ifm fdn为空时
        if (null == inf.getFdn() || inf.getFdn().isEmpty()) {
            InterfaceFdnParser interfaceFdnParser = new InterfaceFdnParser();
            String strIfNewFdn = interfaceFdnParser.getFdn(inf);
            inf.setFdn(strIfNewFdn);
        }
        uid.strFDN = StringUtil.globalByte(inf.getFdn()); // fdn -->
                                                          // IFM=devName=<devName>=NELP=1/Serial/0/4
        if (null != inf.getFdn() && !inf.getFdn().isEmpty()) {
            // The MOC is derived from the FDN's type part by FDNUtil.
            uid.strMOC = StringUtil.globalByte(FDNUtil.getFdnType(inf.getFdn())); // moc
                                                                                  // -->
                                                                                  // LP
        } else {
            // Reached only when the FDN is still null or empty after generation, so the MOC gets
            // the same value as the FDN.
            uid.strMOC = StringUtil.globalByte(inf.getFdn()); // moc --> LP
        }
    }

    /**
     * A null value appends nothing, so the list holds only attributes that are set.
     */
    public static void encodePoSpecialAttr(int id, Integer value, QAsnIVIList poSpecialAttr) {
        if (null == value) {
            return;
        }
        QAsnIDAndValueInt idAndValue = new QAsnIDAndValueInt();
        idAndValue.id = id;
        idAndValue.value = value;
        poSpecialAttr.add(idAndValue);
    }

    /**
     * Values outside the int range make parseInt throw, and they are encoded as -1. For example,
     * 42L gives 42 and 3000000000L gives -1.
     */
    public static void encodePoSpecialAttr(int id, Long value, QAsnIVIList poSpecialAttr) {
        if (null == value) {
            return;
        }
        QAsnIDAndValueInt idAndValue = new QAsnIDAndValueInt();
        idAndValue.id = id;
        try {
            idAndValue.value = Integer.parseInt(value.toString());
        } catch (Exception e) {
            idAndValue.value = -1;
        }

        poSpecialAttr.add(idAndValue);
    }

    public static void encodePoSpecialExtAttr(int id, String value, QAsnIVSList poSpecialExtAttr) {
        if (null == value) {
            return;
        }
        // "--" is treated like a missing value and is not added.
        if ("--".equals(value)) {
            return;
        }
        QAsnIDAndValueString idAndValue = new QAsnIDAndValueString();
        idAndValue.id = id;
        try {
            idAndValue.value = value.getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            idAndValue.value = "".getBytes(StandardCharsets.UTF_8);
        }

        poSpecialExtAttr.add(idAndValue);
    }

    /**
     * The FDN is rebuilt from the member on every call. The MOC comes from the member's interface
     * name, not from the FDN.
     */
    public static void encodeTrunkMemberUniResID(TrunkMemberIf member, QAsnUniResID uid) {
        uid.neID = member.getDevID();
        uid.strFDN = StringUtil.globalByte((new TrunkMemberIfFdnParser()).getFdn(member)); // fdn
                                                                                            // -->
                                                                                            // IFM=devName=<devName>=TRKMEMBERIF=1/Serial/0/4
        uid.strMOC = StringUtil.globalByte(InterfaceUtil.getInterfaceFdnType(member.getMemberIfName())); // moc
                                                                                                         // -->
                                                                                                         // LP
    }

    /**
     * The MOC is always the fixed "LP", whatever the trunk.
     */
    public static void encodeTrunkUniResID(TrunkIf trunk, QAsnUniResID uid) {
        uid.neID = trunk.getDevID();
        uid.strFDN = StringUtil.globalByte(InterfaceUtil.getTrunkInterfaceFdn(trunk)); // fdn
                                                                                       // -->
                                                                                       // IFM=devName=<devName>=TRUNKIF=Eth-Trunk1
        uid.strMOC = StringUtil.globalByte("LP"); // moc
    }

    /**
     * Returns new translator instances on each call, in a fixed order with DefaultSAPTranslator
     * last.
     */
    public static List<ISAPTranslator> getAllTranslator() {
        List<ISAPTranslator> translators = new ArrayList<ISAPTranslator>();
        translators.add(new QAsnEthSapTranslator());
        translators.add(new QAsnAtmSapTranslator());
        translators.add(new QAsnSerialSapTranslator());
        translators.add(new RemoteApSAPTranslator());
        translators.add(new VBridgeSAPTranslator());
        translators.add(new DefaultSAPTranslator());
        return translators;
    }

    /**
     * Returns null when no port map is stored under the key or the interface is not in it. The
     * lookup uses Interface's equals and hashCode.
     */
    public static Port getMappingPort(IAsnTranslationContext context, Interface inf) {
        @SuppressWarnings("unchecked")
        Map<Interface, Port> mapping = (Map<Interface, Port>) context.getProperty(PORT_INTERFACE_MAPPING);
        if (mapping == null) {
            return null;
        } else {
            return mapping.get(inf);
        }

    }

    /**
     * Same lookup as getMappingPort, but for the trunk map stored by addTrunkMappingContext.
     */
    public static TrunkIf getMappingTrunk(IAsnTranslationContext context, Interface inf) {
        @SuppressWarnings("unchecked")
        Map<Interface, TrunkIf> mapping = (Map<Interface, TrunkIf>) context.getProperty(TRUNK_INTERFACE_MAPPING);
        if (mapping == null) {
            return null;
        } else {
            return mapping.get(inf);
        }

    }

    /**
     * For example, the GLOBAL constant gives 3, and null matches no constant and gives
     * IPV6_UNKNOW_TYPE.
     */
    public static int getV6AddrType(Integer addrType6) {
        if (Ipv6Address.ADDR_TYPE6_ENUM.GLOBAL.equals(addrType6)) {
            return 3; // Global单播地址
        } else if (Ipv6Address.ADDR_TYPE6_ENUM.EUI64.equals(addrType6)) {
            return 4; // EUI64类型地址
        } else if (Ipv6Address.ADDR_TYPE6_ENUM.LINK_LOCAL.equals(addrType6)) {
            return 2; // Link-Local单播地址
        } else if (Ipv6Address.ADDR_TYPE6_ENUM.ND_PREFIX.equals(addrType6)) {
            return 6; // ND route-prefix地址
        } else {
            return IPV6_UNKNOW_TYPE;
        }
    }

    /**
     * Returns true only when a port and a subcard are both found and the subcard's type equals
     * FLEX_4xCPOS_CARD. A failed or empty query at either step gives false.
     */
    public static boolean isSupportFastAlmDetect(Interface inf) {
        boolean bSupportsupportFastAlmDetect = false;
        Port port = new Port();
        port.setDevID(inf.getDevID());
        port.setVrID(inf.getVrID());
        String ifname = inf.getIfName();
        // With a null name, the port's name stays unset while the query still filters on "name".
        if (null != ifname) {
            // The name is expected to contain "/", since lastIndexOf gives -1 otherwise and
            // substring(0, -1) throws.
            String tmpNa = ifname.substring(0, ifname.lastIndexOf("/")); // Serial1/0/28
                                                                         // --->>
                                                                         // Serial1/0
            tmpNa = tmpNa.replace("Serial", "Cpos");
            port.setName(tmpNa); // setName--->>Cpos1/0
        }

        ArrayList<Port> portCons = new ArrayList<Port>();
        portCons.add(port);
        Collection<Port> portsFromDB = null;
        Collection<SubCard> subCardFromDB = null;
        // The DAO is obtained with a null transaction context.
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            // Any exception is logged and portsFromDB stays null, which the check below turns into
            // false.
            portsFromDB = dao.queryByFields(Port.class, new String[] { "devID", "name" }, portCons, false);

        } catch (Exception e) {
            logger.error("query Ports By Fields error. " + e.getLocalizedMessage());
        }

        if (((null == portsFromDB) || (portsFromDB.isEmpty()))) {
            bSupportsupportFastAlmDetect = false;
            return bSupportsupportFastAlmDetect;
        }

        // Only the first port returned is used, in the order of the DAO's collection.
        Port portRes = portsFromDB.iterator().next();
        ArrayList<SubCard> subCardCons = new ArrayList<SubCard>();
        SubCard subCard = new SubCard();
        subCard.setDevID(portRes.getDevID());
        subCard.setVrID(portRes.getVrID());
        subCard.setSlotID(portRes.getSlotID());
        subCard.setSubSlotID(portRes.getSubSlotID());
        subCardCons.add(subCard);
        try {
            // The subcard is matched on the found port's device, slot and sub-slot. vrID is set on
            // the condition object but is not among the query fields.
            subCardFromDB = dao.queryByFields(SubCard.class, new String[] { "devID", "slotID", "subSlotID" }, subCardCons,
                    false);

        } catch (Exception e) {
            logger.error("query subCard By Fields error. " + e.getLocalizedMessage());
        }

        if (((null == subCardFromDB) || (subCardFromDB.isEmpty()))) {
            bSupportsupportFastAlmDetect = false;
            return bSupportsupportFastAlmDetect;
        }

        SubCard subCardRes = subCardFromDB.iterator().next();

        final int FLEX_4xCPOS_CARD = 1300561504;
        // The null check on the type comes first because the comparison with the int constant
        // unboxes it.
        if ((null != subCardRes) && (null != subCardRes.getSubCardType()) && (FLEX_4xCPOS_CARD == subCardRes.getSubCardType())) {
            logger.error("get1300561504");
            bSupportsupportFastAlmDetect = true;
        } else {
            bSupportsupportFastAlmDetect = false;
        }

        return bSupportsupportFastAlmDetect;
    }

}
