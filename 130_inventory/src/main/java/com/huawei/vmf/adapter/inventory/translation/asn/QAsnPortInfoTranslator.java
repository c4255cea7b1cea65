/*
 * Encodes an inventory Port, on its own or paired with its Interface, into a QAsnPortInfo record:
 * index, name, type, level, direction, function codes, labels, states, FDN and extended
 * attributes. Many fields are delegated to an IInventoryUtilExtPoint when the extension point
 * service returns one, and get local defaults otherwise. The port level comes from the interface
 * name, matched against a static regex table built on first use, and is then adjusted by operating
 * speed and FlexE name prefixes. Static helpers read VP port mappings, look up an NE-side port by
 * FDN and fill the bound path object of a port record.
 */
package com.huawei.vmf.adapter.inventory.translation.asn;

import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.string.StringUtil;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_port.QAsnPortInfo;
import com.huawei.nglct.nemgr.otn.service.vpportmapping.TEPort2TimeSlotGroup;
import com.huawei.nglct.nemgr.otn.service.vpportmapping.TEVPortMappingDBMgr;
import com.huawei.nglct.service.TEOtnV8ServiceUtil;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.PortUniResIDParser;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.extendpoint.inventory.util.IInventoryUtilExtPoint;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.inventory.TEServiceCenter;
import com.huawei.vmf.adapter.inventory.translation.abstrct.AbstractQAsnPortTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

/**
 * Declared with MO class Object, so encode accepts either a Pair of Port and Interface or a bare
 * Port and dispatches on the runtime type.
 */
public class QAsnPortInfoTranslator
        extends AbstractQAsnPortTranslator<QAsnPortInfo, Object> {
    private static final Logger logger = LoggerFactory.getLogger(QAsnPortInfoTranslator.class);

    public static final int INVALID_IF_TYPE = 0;

    public static final int INVALID_DATA = 0;

    public static final int INVALID_DATA2 = -1;

    /**
     * Shared by every instance; built once by getPTNPortLevel and then read by
     * getPortLevelFromIfName.
     */
    private static Map<Pattern, Integer> IFNAME_PORTTYPE_MAPPING = null;

    /**
     * Keyed by the port's speed value, not by interface name; built on the first getVMFPortLevel
     * call that gets past its name checks.
     */
    private static Map<String, Integer> BAND_PORTTYPE_MAPPING = null;

    private static int QASN_PORT_UP = 3;

    private static int QASN_PORT_DOWN = 4;

    private static int QASN_PORT_UNKNOWN = 0;

    private static int QASN_PORT_NULL = -1;

    /**
     * Maps an interface name, plus its operating speed, to a numeric level code; 0 means no name
     * pattern matched and no override applied.
     */
    public static int getPortLevelFromIfName(String ifName, long ifOperSpeed) {
        if(ifName == null) {
            return INVALID_DATA;
        }
        int ret = INVALID_DATA;
        // Needs IFNAME_PORTTYPE_MAPPING to have been built by getPTNPortLevel already; a null
        // ifName returns before the map is read.
        Iterator<Map.Entry<Pattern, Integer>> iter = IFNAME_PORTTYPE_MAPPING.entrySet().iterator();
        while(iter.hasNext()) {
            Map.Entry<Pattern, Integer> entry = iter.next();
            // find() with start-anchored patterns; the first entry in the HashMap's iteration
            // order whose pattern matches supplies the level, and the speed checks below can still
            // replace it.
            if(entry.getKey().matcher(ifName).find()) {
                ret = entry.getValue();
                break;
            }
        }

        // The speed is divided by 1000 before comparing, and a speed of 0 keeps the pattern
        // result. For example, 100000000 gives 100000, so 16387; 1000000000 gives 1000000, so
        // 16388; 10000000000 gives 10000000, so 16389.
        if(ifName.startsWith("GigabitEthernet")) {
            if(0L < ifOperSpeed) {
                if(1000000L > ifOperSpeed / 1000L) {
                  ret = 16387;
                }else if( 5000000L > ifOperSpeed / 1000L) {
                  ret = 16388;
                }else{
                  ret = 16389;
                }
            }
        } else if(ifName.startsWith("XGigabitEthernet")) {
            if(5000000L < ifOperSpeed / 1000L) {
                ret = 16389;
            }
        }

        // These prefixes carry a literal "|" and override any pattern result. For example, a speed
        // of 100000000000 gives 100000000, above 50000000, so 16392; a speed of 0 falls to 16394.
        if(ifName.startsWith("50|100G")) {
            if(50000000L < ifOperSpeed / 1000L) {
                ret = 16392;
            } else {
                ret = 16394;
            }
        } else if(ifName.startsWith("FlexE-50|100G")) {
            if(50000000L < ifOperSpeed / 1000L) {
                ret = 65535101;
            } else {
                ret = 65535102;
            }
        }

        return ret;
    }

    @Override
    public void decode(QAsnPortInfo asn, Object mo, IAsnTranslationContext context) throws VMFException {
    }

    /**
     * The Pair path adds the Interface to the port as a key-referenced MO first, so encodeLevel
     * and getInterfaceByPort can reach it through getKeyRefMos. Null mo or asn leaves the record
     * untouched.
     */
    @Override
    public void encode(Object mo, QAsnPortInfo asn, IAsnTranslationContext context) throws VMFException {
        if (null == mo || null == asn) {
            return;
        }
        // Resets the record before any field is written, so fields that a branch skips keep these
        // defaults.
        setDefaultAsnValue(asn);
        if (mo instanceof Pair) {
            Pair<Port, Interface> moPair = (Pair<Port, Interface>) mo;
            Port port = (Port) moPair.getKey();
            port.addKeyRefMo((VmfMO) moPair.getValue());
            encodePortInfo(asn, port, context);
            // Speed is written only on the Pair path and is read straight from the pair's value,
            // not through getInterfaceByPort.
            encodePortSpeed(asn, moPair, context);
            // Recomputes the level that encodePortInfo has already set; the function codes written
            // inside encodePortInfo were chosen from the earlier value.
            encodeLevel(asn, port, context);
        } else if (mo instanceof Port) {
            encodePortInfo(asn, (Port) mo, context);
        } else {
            getLogger().info("mo type is error. moType=" + mo.getClass());
        }
    }

    public Class<QAsnPortInfo> getAsnClass() {
        return QAsnPortInfo.class;
    }

    public Class<Object> getMoClass() {
        return Object.class;
    }

    /**
     * The Interface decides whenever one exists; the port's admin status is read only when inf is
     * null. An Interface whose status is neither UP nor DOWN leaves the state at unknown (0).
     */
    private void encodeAdministrativeState(QAsnPortInfo asnObj, Port port, Interface inf, IAsnTranslationContext context) {
        asnObj.administrativeState = QASN_PORT_UNKNOWN;
        if (null != inf) {
            if (Interface.IF_ADMIN_STATUS_ENUM.UP.equals(inf.getIfAdminStatus())) {
                asnObj.administrativeState = QASN_PORT_UP;
            } else if (Interface.IF_ADMIN_STATUS_ENUM.DOWN.equals(inf.getIfAdminStatus())) {
                asnObj.administrativeState = QASN_PORT_DOWN;
            }
        } else {
            if (Port.ENT_ADMIN_STATE_ENUM.ACTIVE.equals(port.getAdminStatus())) {
                asnObj.administrativeState = QASN_PORT_UP;
            } else if (Port.ENT_ADMIN_STATE_ENUM.INACTIVE.equals(port.getAdminStatus())) {
                asnObj.administrativeState = QASN_PORT_DOWN;
            }
        }
    }

    /**
     * The extension point, when present, sets direction itself; without one, direction is fixed at
     * 2.
     */
    private void encodeDirection(QAsnPortInfo asnObj, Port port, IAsnTranslationContext context) {
        IInventoryUtilExtPoint interfaceUtilExtPoint =
                (IInventoryUtilExtPoint) ExtendPointServiceMgr.getInstance()
                        .getExtendPoitService(IInventoryUtilExtPoint.class);
        if (null != interfaceUtilExtPoint) {
            interfaceUtilExtPoint.encodeDirection(asnObj, port, context);
        } else {
            asnObj.direction = 2;
        }
    }

    private void encodeIsPhysical(QAsnPortInfo asnObj, Port port, IAsnTranslationContext context) {
        asnObj.isPhysical = 1;
    }

    private void encodeIsSupFiber(QAsnPortInfo asnObj, Port port, IAsnTranslationContext context) {
        asnObj.isSupFiber = 0;
    }

    /**
     * With no referenced Interface, a temporary one is built from the port's device ID, VR ID and
     * name. It has no operating speed, so only the name patterns and the prefix overrides apply.
     */
    private void encodeLevel(QAsnPortInfo asnObj, Port port, IAsnTranslationContext context) {
        List<Interface> ifmList = port.getKeyRefMos(Interface.class);
        Interface ifm;
        if (!CollectionUtils.isEmpty(ifmList)) {
            ifm = ifmList.iterator().next();
            asnObj.level = getPTNPortLevel(ifm);
        } else {
            ifm = new Interface();
            ifm.setDevID(port.getDevID());
            ifm.setVrID(port.getVrID());
            ifm.setIfName(port.getName());
            asnObj.level = getPTNPortLevel(ifm);
        }
        Object interfaceUtilExtPoint =
                ExtendPointServiceMgr.getInstance()
                        .getExtendPoitService(IInventoryUtilExtPoint.class);
        // Only when no extension point is registered can the speed table and FlexE checks in
        // getVMFPortLevel overwrite the name-derived level.
        if (null == interfaceUtilExtPoint) {
            getVMFPortLevel(asnObj, port, ifm);
        }
    }

    /**
     * Overwrites asnObj.level only when the port's speed has a table entry or the name has a FlexE
     * prefix; otherwise the level from getPTNPortLevel stays.
     */
    private void getVMFPortLevel(QAsnPortInfo asnObj, Port port, Interface ifm) {
        if (null == ifm) {
            return;
        }
        if (null == ifm.getIfName() || ifm.getIfName().isEmpty()) {
            return;
        }
        if (null == BAND_PORTTYPE_MAPPING) {
            BAND_PORTTYPE_MAPPING = new HashMap<String, Integer>();
            BAND_PORTTYPE_MAPPING.put("100G", 16392);
            BAND_PORTTYPE_MAPPING.put("40G", 16391);
            BAND_PORTTYPE_MAPPING.put("10G", 16389);
            BAND_PORTTYPE_MAPPING.put("XGigabitEthernet", 16389);
            BAND_PORTTYPE_MAPPING.put("50G", 16394);
            BAND_PORTTYPE_MAPPING.put("400G", 16396);
        }
        Integer level = BAND_PORTTYPE_MAPPING.get(port.getSpeed());
        if (null != level) {
            asnObj.level = level;
        }
        // These checks run after the speed lookup and win over it. For "FlexE-50|100G1/0/1" at a
        // high speed, getPortLevelFromIfName gives 65535101, but the third prefix test matches
        // here and sets 65535102.
        if(ifm.getIfName().startsWith("FlexE-100G")){
            asnObj.level = 65535101;
        }
        if(ifm.getIfName().startsWith("FlexE-50G")||ifm.getIfName().startsWith("FlexE-50|100G")){
            asnObj.level = 65535102;
        }
    }

    private void encodeName(QAsnPortInfo asnObj, Port port, IAsnTranslationContext context) {
        asnObj.name = getBytes(port.getName());
    }

    /**
     * Same precedence as the administrative state: the Interface status is used when inf exists,
     * otherwise the port's operating status. Integer.valueOf(-1).equals matches only an Integer of
     * -1, so any other boxed type holding -1 leaves the state at unknown.
     */
    private void encodeOpertionState(QAsnPortInfo asnObj, Port port, Interface inf, IAsnTranslationContext context) {
        asnObj.opertionState = QASN_PORT_UNKNOWN;
        if (null != inf) {
            if (Interface.IF_OPER_STATUS_ENUM.UP.equals(inf.getIfOperStatus())) {
                asnObj.opertionState = QASN_PORT_UP;
            } else if (Interface.IF_OPER_STATUS_ENUM.DOWN.equals(inf.getIfOperStatus())) {
                asnObj.opertionState = QASN_PORT_DOWN;
            } else if (Integer.valueOf(QASN_PORT_NULL).equals(inf.getIfOperStatus())) {
                asnObj.opertionState = QASN_PORT_NULL;
            }
        } else {
            if (Port.ENT_ADMIN_STATE_ENUM.ACTIVE.equals(port.getOperStatus())) {
                asnObj.opertionState = QASN_PORT_UP;
            } else if (Port.ENT_ADMIN_STATE_ENUM.INACTIVE.equals(port.getOperStatus())) {
                asnObj.opertionState = QASN_PORT_DOWN;
            } else if (Integer.valueOf(QASN_PORT_NULL).equals(port.getOperStatus())) {
                asnObj.opertionState = QASN_PORT_NULL;
            }
        }
    }

    private void encodeOwner(QAsnPortInfo asnObj, Port port, IAsnTranslationContext context) {
        asnObj.owner = getBytes(port.getOwner());
    }

    /**
     * Device, chassis, slot and parent position must all be non-null, or the FDN is written as the
     * bytes of an empty string. The extension point, when present, builds the FDN instead of
     * PortUniResIDParser.
     */
    private void encodePoFDN(QAsnPortInfo asnObj, Port port, IAsnTranslationContext context) {
        String strFDN = "";
        IInventoryUtilExtPoint interfaceUtilExtPoint =
                (IInventoryUtilExtPoint) ExtendPointServiceMgr.getInstance()
                        .getExtendPoitService(IInventoryUtilExtPoint.class);
        // 子槽位、子卡编号可能为空，不做判断
        if (null != port.getDevID() && null != port.getChassisID() && null != port.getSlotID()
                && null != port.getParentRelPosition()) {
            if (null != interfaceUtilExtPoint) {
                strFDN = interfaceUtilExtPoint.encodePoFdn(port);
            } else {
                PortUniResIDParser portParser =
                        new PortUniResIDParser(port.getDevID(), port.getChassisID(), port.getSlotID(), port
                                .getParentRelPosition(), port.getName());
                portParser.setSubSlotID(port.getSubSlotID());
                portParser.setSubCardID(port.getSubCardID());
                strFDN = portParser.serialize();
            }
        }
        asnObj.poFDN = getBytes(strFDN);
    }

    private void encodePortIndex(QAsnPortInfo asnObj, Port port, IAsnTranslationContext context) {
        asnObj.portIndex = encodeIndex(port);
    }

    /**
     * encodeLevel must run before encodeSupportFBList, whose local branch switches on
     * asnObj.level. The Interface is looked up once and shared by both state encoders.
     */
    private void encodePortInfo(QAsnPortInfo asnObj, Port port, IAsnTranslationContext context) {
        encodePortIndex(asnObj, port, context);
        encodeName(asnObj, port, context);
        encodeType(asnObj, port, context);
        encodeLevel(asnObj, port, context);
        encodeDirection(asnObj, port, context);
        encodePortLabel(asnObj, port, context);
        encodeIsPhysical(asnObj, port, context);
        encodeIsSupFiber(asnObj, port, context);
        encodeSupportFBList(asnObj, port, context);
        encodeUserLabel(asnObj, port, context);
        encodeOwner(asnObj, port, context);
        Interface inf = getInterfaceByPort(port, context);
        encodeAdministrativeState(asnObj, port, inf, context);
        IInventoryUtilExtPoint inventoryUtilExtPoint =
                (IInventoryUtilExtPoint) ExtendPointServiceMgr.getInstance()
                        .getExtendPoitService(IInventoryUtilExtPoint.class);
        if (null != inventoryUtilExtPoint) {
            // The extension point replaces the local operating-state mapping entirely;
            // encodeOpertionState is not called in this case.
            inventoryUtilExtPoint.setDefaultOperStatus(asnObj, port, inf, context);
        } else {
            encodeOpertionState(asnObj, port, inf, context);
        }
        encodePoFDN(asnObj, port, context);
        // Extension attributes go in first, so the entries appended by encodePortExAttribCommon
        // follow them in exAttribList.
        encodePortExAttrib(asnObj, port, context);
        encodePortExAttribCommon(asnObj, port, context);
    }

    private void encodePortExAttrib(QAsnPortInfo asnObj, Port port, IAsnTranslationContext context) {
        IInventoryUtilExtPoint inventoryUtilExtPoint =
                (IInventoryUtilExtPoint) ExtendPointServiceMgr.getInstance()
                        .getExtendPoitService(IInventoryUtilExtPoint.class);
        if (null != inventoryUtilExtPoint) {
            inventoryUtilExtPoint.encodePortExAttrib(asnObj, port);
        }
    }

    /**
     * 设置端口扩展属性 signalType 和 portFiberDir
     *
     * @param asnObj
     * @param port
     * @param context
     */
    private void encodePortExAttribCommon(QAsnPortInfo asnObj, Port port, IAsnTranslationContext context) {
        // Creates the list only if nothing earlier set one, so entries already added by the
        // extension point are kept.
        if (null == asnObj.exAttribList) {
            asnObj.exAttribList = new QAsnNVSList();
        }
        QAsnNameAndValueString asnSinalType = new QAsnNameAndValueString();
        asnSinalType.name = "signalType".getBytes(StandardCharsets.UTF_8);
        // A null medium type counts as non-copper and gives "1"; the optical block below can still
        // change this value.
        if (null != port.getMediumType() && Port.MEDIUM_TYPE_ENUM.COPPER.intValue() == port.getMediumType().intValue()) {
            asnSinalType.value = "0".getBytes(StandardCharsets.UTF_8);
        } else {
            asnSinalType.value = "1".getBytes(StandardCharsets.UTF_8);
        }
        // Name matching is case-sensitive. This entry is added without checking for others, so a
        // lineport or channel port that also has optical info ends up with two portFiberDir
        // entries, "2" and then the optical one.
        if (null != port.getName()
                && (port.getName().indexOf("lineport") > -1 || port.getName().indexOf("channel") > -1)) {
            QAsnNameAndValueString asnPortFiberDir = new QAsnNameAndValueString();
            asnPortFiberDir.name = "portFiberDir".getBytes(StandardCharsets.UTF_8);
            asnPortFiberDir.value = "2".getBytes(StandardCharsets.UTF_8);
            asnObj.exAttribList.add(asnPortFiberDir);
        }
        if (!CollectionUtils.isEmpty(port.getOpticalInfos())) {
            QAsnNameAndValueString asnPortFiberDir = new QAsnNameAndValueString();
            asnPortFiberDir.name = "portFiberDir".getBytes(StandardCharsets.UTF_8);
            // Only the first optical info is read. The field compared depends on the extension
            // point: the optical direction type when it is present, the plain direction type
            // otherwise, with one-fiber bidirection giving "3" and anything else, null included,
            // giving "1".
            OpticalInfo optical = port.getOpticalInfos().iterator().next();
            Object inventoryUtilExtPoint =
                    ExtendPointServiceMgr.getInstance().getExtendPoitService(IInventoryUtilExtPoint.class);
            if (null != inventoryUtilExtPoint) {
                if (null != optical.getOptDirectionType()
                        && OpticalInfo.OPT_DIRECTION_TYPE_ENUM.ONE_FIBER_BIDIRECTION.intValue() == optical
                                .getOptDirectionType().intValue()) {
                    asnPortFiberDir.value = "3".getBytes(StandardCharsets.UTF_8);
                } else {
                    asnPortFiberDir.value = "1".getBytes(StandardCharsets.UTF_8);
                }
            } else {
                if (null != optical.getDirectionType()
                        && OpticalInfo.DIRECTION_TYPE_ENUM.ONE_FIBER_BIDIRECTION.intValue() == optical
                                .getDirectionType().intValue()) {
                    asnPortFiberDir.value = "3".getBytes(StandardCharsets.UTF_8);
                } else {
                    asnPortFiberDir.value = "1".getBytes(StandardCharsets.UTF_8);
                }
            }
            asnObj.exAttribList.add(asnPortFiberDir);
            // With optical info present, signalType is re-derived from the transmission mode,
            // replacing the medium-type result.
            if (null != optical.getOptTransMode()
                    && OpticalInfo.OPT_TRANS_MODE_ENUM.COPPER_MODE.intValue() == optical.getOptTransMode().intValue()) {
                asnSinalType.value = "0".getBytes(StandardCharsets.UTF_8);
            } else {
                asnSinalType.value = "1".getBytes(StandardCharsets.UTF_8);
            }
        }
        // signalType is always appended once, after any portFiberDir entries.
        asnObj.exAttribList.add(asnSinalType);
    }

    private Interface getInterfaceByPort(Port port, IAsnTranslationContext context) {
        // Pairs in the context take priority (a list of pairs, or 130's task/QQueryPortInfoTask's map
        // keyed by port); a port matches on device ID and name, and null equals null. If nothing
        // matches, the port's first referenced Interface is used, and otherwise null is returned.
        Object portToInerfacePairs = context.getProperty("portToInerfacePairs");
        // A Map miss skips the list scan and goes straight to the port's referenced Interfaces.
        if (portToInerfacePairs instanceof Map) {
            Interface ifm = ((Map<?, Interface>) portToInerfacePairs)
                .get(new PortForInerface(port.getDevID(), port.getName()));
            if (null != ifm) {
                return ifm;
            }
        } else if (null != portToInerfacePairs) {
            // Any non-null value that is not a Map is treated as a list of pairs, and the first
            // pair matching on device ID and name wins.
            List<Pair<Port, Interface>> pairs = (List<Pair<Port, Interface>>) portToInerfacePairs;
            if (!CollectionUtils.isEmpty(pairs)) {
                for (Pair<Port, Interface> mo : pairs) {
                    Port tmpPort = (Port) mo.getKey();
                    if (ObjectUtils.nullSafeEquals(port.getDevID(), tmpPort.getDevID())
                            && ObjectUtils.nullSafeEquals(port.getName(), tmpPort.getName())) {
                        return (Interface) mo.getValue();
                    }
                }
            }
        }
        List<Interface> ifmList = port.getKeyRefMos(Interface.class);
        if (!CollectionUtils.isEmpty(ifmList)) {
            return ifmList.iterator().next();
        }
        return null;
    }

    private void encodePortLabel(QAsnPortInfo asnObj, Port port, IAsnTranslationContext context) {
        // Always an empty label, whatever the port holds.
        asnObj.portLabel = new byte[0];
    }

    private void encodePortSpeed(QAsnPortInfo asnObj, Pair<Port, Interface> moPair, IAsnTranslationContext context) {
        Interface inf = moPair.getValue();
        if (null != inf && inf.getIfOperSpeed() != null) {
            // The speed is written as its decimal text in UTF-8; for example 10000000000 becomes
            // "10000000000". A missing Interface or speed gives empty bytes.
            asnObj.poSpeed = String.valueOf(inf.getIfOperSpeed()).getBytes(StandardCharsets.UTF_8);
        } else {
            asnObj.poSpeed = "".getBytes(StandardCharsets.UTF_8);
        }
    }

    private void encodeType(QAsnPortInfo asnObj, Port port, IAsnTranslationContext context) {
        // With no port type, the type keeps its default from setDefaultAsnValue; otherwise
        // intValue is given -1 as its fallback.
        if (null != port && null != port.getPortType()) {
            asnObj.type = this.intValue(port.getPortType(),
                    QAsnPortInfoTranslator.INVALID_DATA2);
        }
    }

    private void encodeUserLabel(QAsnPortInfo asnObj, Port port, IAsnTranslationContext context) {
        asnObj.userLabel = getBytes(port.getMemo());
    }

    /**
     * A null Interface or an empty name returns 0 before the pattern table is built, so the first
     * call with a real name builds it.
     */
    private int getPTNPortLevel(Interface ifm) {
        if (null == ifm) {
            return QAsnPortInfoTranslator.INVALID_DATA;
        }
        if (null == ifm.getIfName() || ifm.getIfName().isEmpty()) {
            return QAsnPortInfoTranslator.INVALID_DATA;
        }
        int level = QAsnPortInfoTranslator.INVALID_DATA;
        if (null == IFNAME_PORTTYPE_MAPPING) {
            IFNAME_PORTTYPE_MAPPING = new HashMap<Pattern, Integer>();
            // Matches names that start with Cpos or Pos.
            IFNAME_PORTTYPE_MAPPING
                    .put(Pattern.compile("^Cpos+|^Pos+"), 6401);
            IFNAME_PORTTYPE_MAPPING.put(Pattern.compile("^VC4+"), 4865);
            IFNAME_PORTTYPE_MAPPING.put(Pattern.compile("^VC12+"), 4097);
            // Each entry matches a bare name such as 100GE1/0/1 or a form with a colon suffix such
            // as 100GE1/0/1:2; names with other trailing text do not match.
            IFNAME_PORTTYPE_MAPPING.put(Pattern.compile("^(FlexE-200GE)([0-9/]+)$|" + "^(FlexE-200GE)([0-9/]+):([0-9/]+)$"),
                    65535100);
            IFNAME_PORTTYPE_MAPPING.put(Pattern.compile("^(FlexE-100G)([0-9/]+)$|" + "^(FlexE-100GE)([0-9/]+):([0-9/]+)$"),
                    65535101);
            IFNAME_PORTTYPE_MAPPING.put(Pattern.compile("^(FlexE-50G)([0-9/]+)$|" + "^(FlexE-50G)([0-9/]+):([0-9/]+)$"),
                    65535102);
            IFNAME_PORTTYPE_MAPPING.put(Pattern.compile("^(FlexE-400G)([0-9/]+)$|" + "^(FlexE-400GE)([0-9/]+):([0-9/]+)$"),
                    65535103);
            IFNAME_PORTTYPE_MAPPING.put(Pattern.compile("^(400GE)([0-9/]+)$|" + "^(400GE)([0-9/]+):([0-9/]+)$"),
                    16396);
            IFNAME_PORTTYPE_MAPPING.put(Pattern.compile("^(25GE)([0-9/]+)$|" + "^(25GE)([0-9/]+):([0-9/]+)$"),
                    16397);
            IFNAME_PORTTYPE_MAPPING.put(Pattern.compile("^(50GE)([0-9/]+)$|" + "^(50GE)([0-9/]+):([0-9/]+)$"),
                    16394);
            IFNAME_PORTTYPE_MAPPING.put(Pattern.compile("^(200GE)([0-9/]+)$|" + "^(200GE)([0-9/]+):([0-9/]+)$"),
                    16393);
            IFNAME_PORTTYPE_MAPPING.put(Pattern.compile("^(100GE)([0-9/]+)$|" + "^(100GE)([0-9/]+):([0-9/]+)$"),
                    16392);
            IFNAME_PORTTYPE_MAPPING.put(Pattern.compile("^(40GE)([0-9/]+)$|" + "^(40GE)([0-9/]+):([0-9/]+)$"),
                    16391);
            IFNAME_PORTTYPE_MAPPING.put(Pattern.compile("^(XGigabitEthernet|10GE)([0-9/]+)$|"
                    + "^(XGigabitEthernet|10GE)([0-9/]+):([0-9/]+)$"), 16389);
            IFNAME_PORTTYPE_MAPPING.put(Pattern.compile("^(GE|GigabitEthernet)([0-9/]+)$|"
                    + "^(GE|GigabitEthernet)([0-9/]+):([0-9/]+)$"), 16388);
            IFNAME_PORTTYPE_MAPPING.put(Pattern.compile("^(Ethernet)([0-9/]+)$|^(Ethernet)([0-9/]+):([0-9/]+)$"),
                    16387);
            // A space between E1 and the digits is required here.
            IFNAME_PORTTYPE_MAPPING.put(Pattern.compile("^(E1 )([0-9/]+)$"),
                    4097);
        }

        // A null operating speed becomes 0, which skips the GigabitEthernet speed override and
        // sends a "50|100G" name to 16394.
        long ifOperSpeed = 0L;
        if (null != ifm.getIfOperSpeed()) {
            ifOperSpeed = ifm.getIfOperSpeed().longValue();
        }
        level = getPortLevelFromIfName(ifm.getIfName(), ifOperSpeed);
        return level;
    }

    // 端口支持功能编码：
    // 55 Line端口；56 E1端口类型；57 Line侧以太网端口；58 用户侧以太网端口类型
    // 59 支持Pw松弛路径；60 支持STM-1端口
    private void encodeSupportFBList(QAsnPortInfo asnObj, Port port, IAsnTranslationContext context) {
        // The extension point, when present, builds the list itself; the local rules below run
        // only without it.
        IInventoryUtilExtPoint inventoryUtilExtPoint =(IInventoryUtilExtPoint) ExtendPointServiceMgr
                        .getInstance().getExtendPoitService(IInventoryUtilExtPoint.class);
        if (null != inventoryUtilExtPoint) {
            inventoryUtilExtPoint.encodeSupportFBList(asnObj, port, context);
        } else {
            // With no name, the list keeps whatever setDefaultAsnValue left and nothing is added.
            if (null == port.getName()) {
                logger.error("the portName is null");
                return;
            }
            asnObj.supportFBList = new QAsnTinyIntList();
            // Substring tests are case-sensitive. A name like 100GE1/0/1 at level 16392 gets 57,
            // 58, 838, 839, 840, 813, 814, 815; levels outside the three cases add only 57 and 58.
            if (port.getName().contains("Ethernet") || port.getName().contains("GE")) {
                asnObj.supportFBList.add(57);
                asnObj.supportFBList.add(58);
                switch (asnObj.level) {
                    case 16388:
                    case 16389:
                        logger.info("port is 10GE:" + port.getName());
                        asnObj.supportFBList.add(823);
                        asnObj.supportFBList.add(824);
                        asnObj.supportFBList.add(825);
                        asnObj.supportFBList.add(804);
                        asnObj.supportFBList.add(805);
                        asnObj.supportFBList.add(806);
                        break;
                    case 16391:
                        logger.info("port is 40GE:" + port.getName());
                        asnObj.supportFBList.add(820);
                        asnObj.supportFBList.add(821);
                        asnObj.supportFBList.add(822);
                        asnObj.supportFBList.add(801);
                        asnObj.supportFBList.add(802);
                        asnObj.supportFBList.add(803);
                        break;
                    case 16392:
                        logger.info("port is 100GE:" + port.getName());
                        asnObj.supportFBList.add(838);
                        asnObj.supportFBList.add(839);
                        asnObj.supportFBList.add(840);
                        asnObj.supportFBList.add(813);
                        asnObj.supportFBList.add(814);
                        asnObj.supportFBList.add(815);
                        break;
                    default:
                        break;

                }
            }
            // The tests are independent, so a name holding both Ethernet or GE and lineport gets
            // 57 and 58 twice; no duplicates are removed.
            if (port.getName().indexOf("lineport") > -1) {
                asnObj.supportFBList.add(55);
                asnObj.supportFBList.add(56);
                asnObj.supportFBList.add(57);
                asnObj.supportFBList.add(58);
                asnObj.supportFBList.add(59);
                asnObj.supportFBList.add(60);
            }
            if (port.getName().indexOf("channel") > -1) {
                asnObj.supportFBList.add(204);
                asnObj.supportFBList.add(205);
            }
        }
    }

    /**
     * VP口映射（端口到时隙组）列表；查询不到时为空列表
     */
    public static Collection<TEPort2TimeSlotGroup> GetTEPortList(int devID)
    {
        // A null result or a null result object gives an immutable empty list, so
        // encodeBindObjFdnInfo can call isEmpty on the return value.
        Result<List<TEPort2TimeSlotGroup>> result = TEVPortMappingDBMgr.getVPortMappingByNe(devID);
        if (result == null || result.getResultObj() == null)
        {
            return Collections.emptyList();
        }
        return result.getResultObj();
    }

    /**
     * 按FDN（如 NE=5,FR=1,S=3,CP=-1,PP=3||2|）查询网元侧的端口；查询不到时为null
     */
    public static TETransPort getSDHPortFDN(String strFDN)
    {
        // Keys absent from the FDN stay at -1 when the port is looked up.
        int devID = -1;
        int subrackID = -1;
        int slotID = -1;
        int portID = -1;
        try
        {
            // Trace of "NE=5,FR=1,S=3,CP=-1,PP=3||2|": devID 5, subrack 1, slot 3, CP is ignored,
            // and "3||2|" splits on "|" into "3", "", "2", so the port ID is 2.
            for (String part : strFDN.split(","))
            {
                String[] detail = part.split("=");
                if ("NE".equals(detail[0]))
                {
                    devID = Integer.parseInt(detail[1]);
                }
                else if ("FR".equals(detail[0]))
                {
                    subrackID = Integer.parseInt(detail[1]);
                }
                else if ("S".equals(detail[0]))
                {
                    slotID = Integer.parseInt(detail[1]);
                }
                else if ("PP".equals(detail[0]) || "LP".equals(detail[0]))
                {
                    portID = Integer.parseInt(detail[1].split("\\|")[2]);
                }
            }
        }
        catch (RuntimeException e)
        {
            logger.error("invalid port fdn {}", strFDN);
            return null;
        }
        if (TEServiceCenter.getTEMOService() == null)
        {
            return null;
        }
        // The fourth constructor argument is fixed at 255; a null result from the service gives
        // null.
        Result<TETransPort> port = TEServiceCenter.getTEMOService()
            .getPortByNO(new TETransPort(devID, subrackID, slotID, 255, portID));
        return port == null ? null : port.getResultObj();
    }

    /**
     * 端口绑定了通道路径时，填充绑定的路径对象信息
     */
    public static void encodeBindObjFdnInfo(TETransPort port, QAsnPortInfo portInfo,
        Collection<TEPort2TimeSlotGroup> tePortList)
    {
        // A null port or an empty mapping list leaves poBindObjFDN unchanged, as does a list with
        // no matching entry.
        if (port == null || tePortList.isEmpty())
        {
            return;
        }
        for (TEPort2TimeSlotGroup tePort : tePortList)
        {
            // Matches on slot ID and on the port's ID against the mapping's VP port ID; only the
            // first match is written, and break skips the rest.
            if (port.getSlotid() == tePort.getSlotID() && port.getPortid() == tePort.getvPortID())
            {
                QAsnUniResID uniResID = new QAsnUniResID();
                // The FDN text is built from the mapping's device, slot, physical port and bound
                // object, with -1 as the first argument, and the MOC is set to PATH.
                uniResID.strFDN = StringUtil.globalByte(TEOtnV8ServiceUtil.getFdnStr(-1, tePort.getDevID(),
                    tePort.getSlotID(), tePort.getPhyPortID(), tePort.getBingObj()));
                uniResID.strMOC = StringUtil.globalByte("PATH");
                uniResID.neID = tePort.getDevID();
                portInfo.poBindObjFDN = uniResID;
                break;
            }
        }
    }
}
