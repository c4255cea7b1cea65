/*
 * Static helpers for the interface layer that convert between Interface records, FDN strings and
 * QAsn port indexes, and between serial interface names and the Cpos, Cpos-Trunk, E1 and STM
 * channel models behind them. Most conversions parse or build an FDN with one of the UniResID
 * parsers. They then look up matching records through the default DAO from DaoFactory and copy
 * names and status fields back onto a query object. Interface kinds come from the type code that
 * U2KInterfaceTypeMapping derives from the name, and some branches change when optional
 * extension-point services are registered. Lookup failures are logged and turned into empty
 * strings, null or partly filled objects rather than thrown.
 */
package com.huawei.vmf.adapter.ifm.common;

import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_common.QAsnPortIndexList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.fdn.InterfaceUniResIDParser;
import com.huawei.vmf.adapter.common.fdn.PortUniResIDParser;
import com.huawei.vmf.adapter.common.fdn.SubInterfaceResIDParser;
import com.huawei.vmf.adapter.common.fdn.UniResIDParser;
import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.ifm.task.IQAsnGetPortDetailInfoFor98VRPTaskExtPoint;
import com.huawei.vmf.adapter.extendpoint.ifm.translation.asn.ethernet.IQAsnEthCtpTranslatorExtPoint;
import com.huawei.vmf.adapter.extendpoint.ifm.util.IPortTranslatorFunctionExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.syncdata.ISyncFeatureInfoMgr;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevTypeInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.ifm.model.ChannelSet;
import com.huawei.vmf.adapter.fservice.ifm.model.CposChannel;
import com.huawei.vmf.adapter.fservice.ifm.model.CposPort;
import com.huawei.vmf.adapter.fservice.ifm.model.E1t1;
import com.huawei.vmf.adapter.fservice.ifm.model.E1t1Port;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.StmChannel;
import com.huawei.vmf.adapter.fservice.ifm.model.StmPort;
import com.huawei.vmf.adapter.fservice.ifm.model.TrunkIf;
import com.huawei.vmf.adapter.fservice.ifm.model.TrunkMemberIf;
import com.huawei.vmf.adapter.fservice.ifm.model.Vc12;
import com.huawei.vmf.adapter.fservice.ifm.model.Vc4;
import com.huawei.vmf.adapter.fservice.ifm.model.cpostrunk.CposTrunkChannelSet;
import com.huawei.vmf.adapter.fservice.ifm.model.cpostrunk.CposTrunkIf;
import com.huawei.vmf.adapter.fservice.ifm.model.cpostrunk.E1t1Info;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.ifm.Activator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;
import com.huawei.vmf.common.mediation.AdapterInfo;
import com.huawei.vmf.extendpoint.qat.IYangModelExtPoint;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Every member is static, so callers use the helpers through the class name and never need an
 * instance.
 */
public abstract class InterfaceUtil
{
    public static final int CHASSIS_ID = 0;

    public static final int SLOT_ID = 1;

    public static final int SUBSLOT_ID = 2;

    public static final int PORT_ID = 3;

    /**
     * The decode helpers treat this value in a shelf, slot, subslot or port field of a QAsn port
     * index as a wildcard and stop decoding at that field, so the built Port key never holds it.
     */
    public static final int QUERY_ALL = Integer.MAX_VALUE;

    /**
     * Count of '/'-separated parts that marks a four-level position: setPosition reads "1/3/1/0"
     * as chassis, slot, subslot and port, and getCposOrE1ClassBySerial treats a serial name that
     * splits into four parts as a Cpos channel.
     */
    public static final int MULTI_FRAME_TUPLE = 4;

    public static final String ETH_TRUNK = "Eth-Trunk";

    /**
     * VR ID given to every Interface built from a QAsn port index, and the default VR used for
     * FDNs whose parser carries none.
     */
    public static final int ADMIN_VR = 0;

    public static final String CHINA_UNICOM_MANAGED = "CloudBond_Managed";

    private static final String NEMGR_WEBTRANS = "nemgr_webtrans";

    /**
     * Builds a new list, leaving the input untouched, of the interfaces whose name-derived type
     * code is not 65543, the same code that transSerialToCposOrE1 and transSerialToStmOrE1 require
     * before converting. An empty input gives an empty list.
     */
    public static Collection<Interface> filterSerialInterface(Collection<Interface> interfaces)
    {
        Collection<Interface> subInfs = new ArrayList<Interface>();

        for (Interface inf : interfaces)
        {
            int ifType = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(inf.getIfName());
            if (65543 != ifType)
            {
                subInfs.add(inf);
            }
        }

        return subInfs;
    }

    /**
     * Keeps only the interfaces whose name is non-null and has no '.', so "GigabitEthernet1/0/0"
     * stays while "GigabitEthernet1/0/0.100" and null names are dropped. The result is a new list.
     */
    public static Collection<Interface> filterSubInterface(Collection<Interface> interfaces)
    {
        Collection<Interface> subInfs = new ArrayList<Interface>();

        for (Interface inf : interfaces)
        {
            if (isMainInterface(inf.getIfName()))
            {
                subInfs.add(inf);
            }
        }

        return subInfs;
    }

    /**
     * Starts from CposPort and only replaces it for recognised codes. Codes 2049 and 65564 give
     * CposTrunkIf only when the name also starts with "Cpos-Trunk", and otherwise stay CposPort.
     * Code 128 gives E1t1Port and 65543 gives Interface. Any other code is logged at debug level
     * and still returns CposPort.
     */
    public static Class<? extends VmfMO> getCesClass(Interface mo)
    {
        Class<? extends VmfMO> clazz = CposPort.class;

        // 获取接口类型
        int interfaceType = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(mo.getIfName());
        if ((2049 == interfaceType) || (65564 == interfaceType))
        {
            if (mo.getIfName().startsWith("Cpos-Trunk"))
                clazz = CposTrunkIf.class;
        }
        else if (128 == interfaceType)
        {
            clazz = E1t1Port.class;
        }
        else if (65543 == interfaceType)
        {
            clazz = Interface.class;
        }
        else
        {
            LOGGER.debug("InterfaceUtil getCesClass :interfaceType is unknow for {}", mo.getIfName());
        }
        return clazz;
    }

    /**
     * 根据serial口判断对应cpos或e1的具体类型。cpos口格式为"serialX/Y/Z/A:B",E1口格式为"serialX/Y/Z:B"
     * @param serialMo serial接口
     * @return cpos口、cpos trunk或e1口对应的类
     */
    public static Class<? extends VmfMO> getCposOrE1ClassBySerial(Interface serialMo)
    {
        // Examples: "Serial1/0/0/1:0" splits into four parts and is read as Cpos, while
        // "Serial1/0/0:1" has three. The part count is checked before the "Trunk-Serial" prefix,
        // so a trunk serial name with four parts is also read as Cpos.
        if (serialMo.getIfName().split("/").length == MULTI_FRAME_TUPLE)
        {
            return CposPort.class;
        }
        else if (serialMo.getIfName().startsWith("Trunk-Serial"))
        {
            return CposTrunkIf.class;
        }
        else
        {
            return E1t1Port.class;
        }
    }

    /**
     * Any exception from the service lookup or the device query, including a null DevTypeInfo, is
     * logged and turned into an empty string, so callers cannot tell an unknown device from a
     * failed lookup.
     */
    static public String getDevTypeName(Integer devId) throws VMFException
    {
        try
        {
            IDeviceService deviceService = Activator.getService(IDeviceService.class);
            DevTypeInfo devTypeInfo = deviceService.getDevTypeAndVersion(devId);
            return devTypeInfo.getDevTypeName();
        }
        catch (Exception e)
        {
            LOGGER.error("getDevTypeName failed. devId = {}", devId);
            return "";
        }
    }

    /**
     * The service is fetched outside the try block, so only failures of getDevNameByID itself are
     * logged and mapped to "".
     */
    public static String getDevNameByDevID(Integer devID)
    {
        IDeviceService deviceService = Activator.getService(IDeviceService.class);
        try
        {
            return deviceService.getDevNameByID(devID);
        }
        catch (Exception e)
        {
            LOGGER.error("getDevNameByID failed, devID={}", devID, e);
            return "";
        }
    }

    private final static Logger LOGGER = LoggerFactory.getLogger(InterfaceUtil.class);

    /**
     * Markers are tested in the order SUBIF, PP, LP, so an FDN holding both "SUBIF=" and "PP=" is
     * typed SUBIF. A null, empty or unmarked FDN gives "". Only the marker text is checked and the
     * rest of the FDN is not validated.
     */
    public static String getFdnTypeByFdn(String fdn)
    {
        if (null == fdn || fdn.isEmpty())
        {
            return "";
        }
        else if (fdn.contains("SUBIF="))
        {
            return "SUBIF";
        }
        else if (fdn.contains("PP="))
        {
            return "PP";
        }
        else if (fdn.contains("LP="))
        {
            return "LP";
        }
        else
        {
            return "";
        }

    }

    /**
     * Fills the caller's Interface in place. The FDN is decoded with the parser that matches
     * moType, and one DAO query then copies the stored name and status onto it. Any moType other
     * than "PP" or "LP" is handled as a sub-interface. A DAO failure is only logged, which leaves
     * the fields taken from the FDN.
     */
    public static void getIndexByFdn(Interface index, String fdn, String moType)
    {
        if ("PP".equals(moType))
        {
            // 物理接口
            PortUniResIDParser parser = new PortUniResIDParser();
            parser.deserialize(fdn);
            index.setDevID(parser.getDevID());
            index.setIfName(parser.getCliName());
            // A port FDN without a CLI name is matched by position instead. Stripping the first
            // segment turns "1/3/0/1" into "3/0/1"; if the position has no '/', indexOf gives -1
            // and the whole string is kept.
            String[] queryByFields = null;
            if (null != index.getIfName() && !"".equals(index.getIfName()))
            {
                queryByFields = new String[] { "devID", "ifName" };
            }
            else
            {
                queryByFields = new String[] { "devID", "ifPosition" };
                String portPostion = parser.getPostion();
                // 去掉第一个'/'及其之前的部分
                portPostion = portPostion.substring(portPostion.indexOf('/') + 1);
                index.setIfPosition(portPostion);
            }
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            try
            {
                // Only the first stored match is used. Its VR ID, name, admin status and
                // operational status overwrite the index, so a lookup by position also recovers
                // the interface name.
                Collection<Interface> interfaces = dao.queryByFields(Interface.class, queryByFields,
                    Collections.singleton(index), true);
                Iterator<Interface> it = interfaces.iterator();

                if (it.hasNext())
                {
                    Interface inter = it.next();
                    index.setVrID(inter.getVrID());
                    index.setIfName(inter.getIfName());
                    index.setIfAdminStatus(inter.getIfAdminStatus());
                    index.setIfOperStatus(inter.getIfOperStatus());

                }
            }
            catch (VMFException e)
            {
                LOGGER.error("get PP interface by fields failed. interface = {}", index);
            }

        }
        else if ("LP".equals(moType))
        {
            // 逻辑接口
            InterfaceUniResIDParser parser = new InterfaceUniResIDParser();
            parser.deserialize(fdn);
            index.setDevID(parser.getDevID());
            // For a logical interface the VR ID comes from the FDN and, unlike the port branch, is
            // not overwritten by the stored record.
            index.setVrID(parser.getVrID());
            index.setIfName(parser.getIfName());

            String[] queryByFields = null;
            if (null != index.getIfName() && !"".equals(index.getIfName()))
            {
                queryByFields = new String[] { "devID", "ifName" };
            }
            else
            {
                queryByFields = new String[] { "devID", "ifPosition" };
                String portPostion = parser.getPostion();
                // 去掉第一个'/'及其之前的部分
                portPostion = portPostion.substring(portPostion.indexOf('/') + 1, portPostion.length());
                index.setIfPosition(portPostion);
            }
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            try
            {
                Collection<Interface> interfaces = dao.queryByFields(Interface.class, queryByFields,
                    Collections.singleton(index), true);
                Iterator<Interface> it = interfaces.iterator();
                if (it.hasNext())
                {
                    Interface inter = it.next();
                    index.setIfName(inter.getIfName());
                    index.setIfAdminStatus(inter.getIfAdminStatus());
                    index.setIfOperStatus(inter.getIfOperStatus());
                }
            }
            catch (VMFException e)
            {
                LOGGER.error("get LP interface by fields failed. interface = {}", index);
            }
        }
        else
        {
            // 子接口
            SubInterfaceResIDParser parser = new SubInterfaceResIDParser();
            // Sub-interface FDNs name their parent port or logical interface, so parseSubInterface
            // rebuilds the "parent.number" name before it queries.
            parser.deserialize(fdn);
            parseSubInterface(parser, index);
        }
    }

    /**
     * Batch form of getIndexByFdn. The FDNs are sorted into a by-name query and a by-position
     * query, so at most two DAO calls run whatever the input size. The result maps each FDN to the
     * stored record holding ifPosition, ifAdminStatus and ifOperStatus. FDNs with no stored match
     * are missing from the map, and a failed query only loses its own group.
     */
    public static Map<String, Interface> getIndexsByFdns(Collection<String> fdns)
    {
        // Presizes the maps from the input count; for example 30 FDNs give 30 / 0.75 + 1 = 41
        // buckets.
        int size = initSize(fdns.size());
        List<Interface> ifmByIfName = new ArrayList<Interface>(fdns.size());
        List<Interface> ifmByPostions = new ArrayList<Interface>(fdns.size());
        // Maps each by-name query object back to its FDN. The lookup below finds an FDN only when
        // a returned record is equal to a stored query object under Interface's equals and
        // hashCode.
        Map<Interface, String> tmp = new HashMap<>(size);
        // Position lookups are keyed by the device ID concatenated with the position string, for
        // example devID 5 and "3/0/1" give "53/0/1". A returned record is matched back through the
        // same concatenation.
        Map<String, String> postionMap = new HashMap<String, String>(size);
        getQueryConditionByFdns(fdns, ifmByIfName, ifmByPostions, tmp, postionMap);
        Map<String, Interface> map = new HashMap<String, Interface>(size);
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        String[] specFields = new String[] { "ifPosition", "ifAdminStatus", "ifOperStatus" };
        if (!CollectionUtils.isEmpty(ifmByIfName))
        {
            String[] queryByFields = { "devID", "ifName" };
            try
            {
                Collection<Interface> dbs = dao.querySpecFieldsByConditionFileds(Interface.class, queryByFields,
                    ifmByIfName, specFields, false);
                // Records that cannot be traced back to an FDN are skipped rather than added under
                // a null key.
                dbs.stream().filter(ifm -> tmp.get(ifm) != null)
                    .forEach(ifm -> map.put(tmp.get(ifm), ifm));
            }
            catch (VMFException e)
            {
                LOGGER.error("queryIndexByFields by ifName failed.", e);
            }
            
        }
        if (!CollectionUtils.isEmpty(ifmByPostions))
        {
            String[] queryByFields = { "devID", "ifPosition" };
            try
            {
                Collection<Interface> dbs = dao.querySpecFieldsByConditionFileds(Interface.class, queryByFields,
                    ifmByPostions, specFields, false);
                // The key is rebuilt from the returned record's devID and ifPosition, so the
                // stored position must equal the trimmed position taken from the FDN.
                dbs.stream()
                    .filter(ifm -> postionMap.get(ifm.getDevID() + ifm.getIfPosition()) != null)
                    .forEach(ifm -> map.put(postionMap.get(ifm.getDevID() + ifm.getIfPosition()), ifm));
            }
            catch (VMFException e)
            {
                LOGGER.error("queryIndexByFields by ifPosition failed.", e);
            }
        }
        return map;
    }

    /**
     * Fills the four output collections supplied by getIndexsByFdns. Each FDN gets a fresh
     * Interface with VR 0. A PP or LP FDN that yields a name goes to the by-name list; one without
     * a name goes to the by-position list, keyed by devID plus position. Every other type is left
     * to parserSubIf. Its type comes from FDNUtil.getFdnType.
     */
    private static void getQueryConditionByFdns(Collection<String> fdns, List<Interface> ifmByIfName,
        List<Interface> ifmByPostions, Map<Interface, String> tmp, Map<String, String> postionMap)
    {
        for (String fdn : fdns)
        {
            Interface index = new Interface();
            index.setVrID(0);
            String moType = FDNUtil.getFdnType(fdn);
            if ("PP".equals(moType))
            {
                // 物理接口
                PortUniResIDParser parser = new PortUniResIDParser();
                parser.deserialize(fdn);
                index.setDevID(parser.getDevID());
                index.setIfName(parser.getCliName());
                if (index.getIfName() == null || "".equals(index.getIfName()))
                {
                    String portPostion = parser.getPostion();
                    // 去掉第一个'/'及其之前的部分
                    portPostion = portPostion.substring(portPostion.indexOf('/') + 1);
                    index.setIfPosition(portPostion);

                    // The continue skips the shared by-name registration at the end of the loop,
                    // so a position-based FDN never lands in both lists.
                    ifmByPostions.add(index);
                    postionMap.put(index.getDevID() + index.getIfPosition(), fdn);
                    continue;
                }
            }
            else if ("LP".equals(moType))
            {
                // 逻辑接口
                InterfaceUniResIDParser parser = new InterfaceUniResIDParser();
                parser.deserialize(fdn);
                index.setDevID(parser.getDevID());
                index.setVrID(parser.getVrID());
                index.setIfName(parser.getIfName());
                if (index.getIfName() == null || "".equals(index.getIfName()))
                {
                    String portPostion = parser.getPostion();
                    // 去掉第一个'/'及其之前的部分
                    portPostion = portPostion.substring(portPostion.indexOf('/') + 1);
                    index.setIfPosition(portPostion);

                    ifmByPostions.add(index);
                    postionMap.put(index.getDevID() + index.getIfPosition(), fdn);
                    continue;
                }
            }
            else
            {
                // 子接口
                parserSubIf(ifmByIfName, tmp, fdn, index);
                continue;
            }
            ifmByIfName.add(index);
            tmp.put(index, fdn);
        }
    }

    /**
     * Rebuilds a sub-interface name as parent name, '.', and sub-interface number. For example
     * parent "GigabitEthernet1/0/0" with number 100 gives "GigabitEthernet1/0/0.100". When neither
     * a port nor a logical parent parser is present, the FDN is logged and left out of the query.
     * The VR stays at the 0 set by the caller, unlike parseSubInterface.
     */
    private static void parserSubIf(List<Interface> ifmByIfName, Map<Interface, String> tmp, String fdn,
        Interface index)
    {
        SubInterfaceResIDParser parser = new SubInterfaceResIDParser();
        parser.deserialize(fdn);
        String parentIfName = null;
        index.setIfNumber(String.valueOf(parser.getSubIfNum()));
        if (parser.getPpUniResParser() != null)
        {
            parentIfName = parser.getPpUniResParser().getCliName();
            index.setDevID(parser.getPpUniResParser().getDevID());
            index.setIfParentIfName(parentIfName);
        }
        else if (parser.getLpUniResParser() != null)
        {
            parentIfName = parser.getLpUniResParser().getIfName();
            index.setDevID(parser.getLpUniResParser().getDevID());
            index.setIfParentIfName(parentIfName);
        }
        else
        {
            LOGGER.error("parserSubIf unknown parser fdn is {}", fdn);
        }
        if (parentIfName != null)
        {
            index.setIfName(parentIfName + "." + index.getIfNumber());
            ifmByIfName.add(index);
            tmp.put(index, fdn);
        }
    }

    /**
     * The MOC bytes of the QAsn identifier are used directly as the FDN type rather than being
     * derived from the FDN text.
     */
    public static Interface getIndexByFdn(QAsnUniResID uid)
    {
        return getIndexByFdn(StringUtil.globalString(uid.strFDN), StringUtil.globalString(uid.strMOC));
    }

    /**
     * Derives the type through FDNUtil.getFdnType rather than getFdnTypeByFdn above, so the two
     * can differ on FDNs with several markers.
     */
    public static Interface getIndexByFdn(String fdn)
    {
        String moType = FDNUtil.getFdnType(fdn);
        return getIndexByFdn(fdn, moType);
    }

    /**
     * Returns a new Interface filled by the in-place overload, including the status fields found
     * in the database.
     */
    public static Interface getIndexByFdn(String fdn, String moType)
    {
        Interface index = new Interface();
        getIndexByFdn(index, fdn, moType);
        return index;
    }

    /**
     * 通过QAsn端口类型生成接口层的端口
     * @param portIndex QAsn端口类型
     * @return Interface
     */
    public static Interface getIndexByPortIndex(QAsnPortIndex portIndex)
    {
        Interface index = new Interface();
        index.setDevID(portIndex.neID);
        index.setVrID(ADMIN_VR);
        // On PTN and V8 transport processes, a missing or empty cliname is resolved by decoding
        // the shelf, slot, subslot and port numbers and querying the Port table through getIfName.
        // Elsewhere the cliname bytes are used as they are.
        if (Utils.isPtn() || Utils.isV8Trans())
        {
            if (null == portIndex.cliname || new String(portIndex.cliname, StandardCharsets.UTF_8).isEmpty())
            {
                index.setIfName(getIfName(portIndex));
            }
            else
            {
                index.setIfName(StringUtil.globalString(portIndex.cliname));
            }
        }
        else
        {
            index.setIfName(StringUtil.globalString(portIndex.cliname));
        }

        return index;
    }

    /**
     * Chooses the parser from getInterfaceFdnType and serializes it. An unrecognised name returns
     * "" without building anything. A logical interface whose name still carries a position is
     * serialized as a port FDN through the extra true flag. Names that are neither physical nor
     * logical become sub-interface FDNs that include the VR ID.
     */
    public static String getInterfaceFdn(int devID, int vrID, String ifName)
    {
        String mocType = getInterfaceFdnType(ifName);

        // 无法识别接口类型
        if ("".equals(mocType))
        {
            return mocType;
        }
        UniResIDParser parser = null;
        // 根据接口类型设置
        if ("PP".equals(mocType))
        {
            parser = new PortUniResIDParser(devID, ifName);
        }
        else if ("LP".equals(mocType))
        {
            if ("".equals(FDNUtil.getPostionFromIfName(ifName)))
            {
                // 其它LP类型
                parser = new InterfaceUniResIDParser(devID, vrID, ifName);
            }
            else
            {
                // 处理LP类型为PP
                parser = new PortUniResIDParser(devID, ifName, true);
            }
        }
        else // 子接口
        {
            parser = new SubInterfaceResIDParser(devID, vrID, ifName);
        }

        return parser.serialize();
    }

    /**
     * 根据接口生成接口层FDN
     * @param inf Interface接口层
     * @return String FDN
     */
    public static String getInterfaceFdn(Interface inf)
    {
        return getInterfaceFdn(inf.getDevID(), inf.getVrID(), inf.getIfName());
    }

    public static String getInterfaceFdnType(Interface inf)
    {
        return getInterfaceFdnType(inf.getIfName());
    }

    /**
     * Type 0 from the name mapping means unrecognised and gives "". Anything that is in neither
     * the physical set nor the logical set falls through to "SUBIF", so this method never reports
     * an unknown type for a non-zero code.
     */
    public static String getInterfaceFdnType(String ifName)
    {
        int type = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(ifName);

        // 获取接口类型
        if (0 == type)
        {
            return "";
        }
        // 根据接口类型设置
        if (U2KInterfaceTypeMapping.getPhysicalInterfaceType().contains(type))
        {
            return "PP";
        }
        else if (U2KInterfaceTypeMapping.getLogicalInterfaceType().contains(type))
        {
            return "LP";
        }
        else
        // 子接口
        {
            return "SUBIF";
        }

    }

    /**
     * 生成接口层中该接口父接口的FDN
     * @param inf Interface
     * @return String FDN
     */
    public static String getParentInterfaceFdn(Interface inf)
    {
        // Only a null parent name short-circuits to "". An empty parent name goes on to
        // getInterfaceFdn, whose type lookup decides the result.
        String parentInterfaceName = inf.getIfParentIfName();
        if (parentInterfaceName == null)
        {
            return "";
        }
        return getInterfaceFdn(inf.getDevID(), inf.getVrID(), parentInterfaceName);
    }

    /**
     * 批量转换QAsnPortIndex->Interface
     * @param portIndexList QAsnPortIndexList Asn模型
     * @return List<Interface> port下业务逻辑模型
     */
    public static List<Interface> getPortIndex(QAsnPortIndexList portIndexList)
    {
        // The list is iterated through an unchecked cast, so an element that is not a
        // QAsnPortIndex fails with ClassCastException. The result keeps the input order.
        List<Interface> rs = new ArrayList<Interface>(portIndexList.size());

        for (QAsnPortIndex asnUniResID : (List<QAsnPortIndex>) portIndexList)
        {
            rs.add(getIndexByPortIndex(asnUniResID));
        }

        return rs;
    }

    /**
     * 批量转换QAsnPortIndex->Interface
     * @param portIndexList QAsnPortIndexList AsnPort模型
     * @return HashMap QAsnPortIndex
     */
    public static HashMap<Interface, QAsnPortIndex> getPortIndexMap(QAsnPortIndexList portIndexList)
    {
        // Keys are the converted Interfaces, so two port indexes that convert to equal Interfaces
        // keep only the later QAsnPortIndex.
        HashMap<Interface, QAsnPortIndex> map = new HashMap<Interface, QAsnPortIndex>();
        for (Object o : portIndexList)
        {
            QAsnPortIndex asn = (QAsnPortIndex)o;
            map.put(getIndexByPortIndex(asn), asn);
        }
        return map;
    }

    /**
     * 获取端口号
     * @param portID 端口ID int 端口ID
     */
    public static int getPortNum(int portID)
    {
        // Keeps the low 16 bits. When bits 16 to 27 are all set (mask result 268369920), only the
        // low 8 bits are kept. Any result above 40000 then has 40000 subtracted. Examples: 40003
        // gives 3, and 0x0FFF0105 gives 5.
        int tempPortID = portID & 0xFFFF;
        int portModuleType = portID & 0xFFF0000;
        if (268369920 == portModuleType)
        {
            tempPortID = portID & 0xFF;
        }
        if (tempPortID > 40000)
        {
            tempPortID -= 40000;
        }
        return tempPortID;
    }
    
    /**
     * Matches an optional leading number and '/', then three '/'-separated numbers. On
     * "GigabitEthernet1/0/0" find() yields "1/0/0", and on "Serial1/0/0/1:0" it yields "1/0/0/1".
     */
    private static final Pattern IF_POSITION_PATTERN = Pattern.compile("([\\d]*[/]?[\\d]+/[\\d]+/[\\d]+)");

    /**
     * 从端口名称中获取对应的端口位置
     */
    public static String getPositionFromInterfaceName(String ifName)
    {
        // Only the first match is returned, and null means the name holds no three-part position.
        Matcher matcher = IF_POSITION_PATTERN.matcher(ifName);
        if (matcher.find())
        {
            return matcher.group();
        }

        return null;
    }

    /**
     * 根据serial口判断对应stm或e1的具体类型。
     * 接口名按"/"切分为3段时为stm，存在98VRP端口详情扩展点时按4段判断
     * @param serialMo serial接口
     * @return stm口或e1口对应的类
     */
    public static Class<?> getStmOrE1ClassBySerial(Interface serialMo)
    {
        Class<?> clazz = serialMo.getIfName().split("/").length == 3 ? StmPort.class
            : E1t1Port.class;
        // The extension point is only checked for presence; once it is registered, the four-part
        // rule replaces the three-part result computed above.
        Object obj = ExtendPointServiceMgr.getInstance().getExtendPoitService(
            IQAsnGetPortDetailInfoFor98VRPTaskExtPoint.class);
        if (null != obj)
        {
            clazz = serialMo.getIfName().split("/").length == MULTI_FRAME_TUPLE ? StmPort.class : E1t1Port.class;
        }
        return clazz;
    }

    /**
     * 将Sequence of Integer 转换为String(形如 1-3,4,6-8)<br>
     * 遍历排序后的数组，判断是否连续，连续则继续，否则拼接该连续时间段：单个或者xx-xx
     */
    public static String getStringFromSequenceOfInt(List<Integer> src)
    {

        // Sorts the caller's list in place before scanning it for runs of consecutive values. For
        // example [6,1,2,3,8] becomes "1-3,6,8". Duplicates break a run, because their difference
        // is 0, so [2,2,3] gives "2,2-3". An empty list gives "", and a null element fails during
        // the sort or parse.
        if (src != null)
        {

            Collections.sort(src);

            StringBuffer result = new StringBuffer();

            boolean bneedAddDelim = false; // 时间段是否需要添加分隔符逻辑
            int start = 0, end = 0;
            int startTemp = 0, endTemp = 0;
            int endTempX = 0;

            int size = src.size();

            // The loop ends only when start and end both reach the size, so an empty list skips it
            // entirely.
            while (start != end || start != size)
            {

                end++;
                // endTempX holds the last value of the current run and endTemp the next value; a
                // difference of exactly 1 extends the run without emitting anything.
                endTempX = Integer.parseInt(src.get(end - 1).toString());
                startTemp = Integer.parseInt(src.get(start).toString());
                if (end < src.size())
                {
                    endTemp = Integer.parseInt(src.get(end).toString());
                    if ((endTemp - endTempX) == 1)
                    {
                        continue;
                    }
                }
                if (bneedAddDelim)
                    result.append(",");
                if (start == end - 1)
                {
                    result.append(startTemp);
                }
                else
                {
                    result.append(startTemp);
                    result.append("-");
                    result.append(endTempX);
                }
                // 不是第一个时间段拼接 需要添加分隔符
                bneedAddDelim = true;
                // The next run starts at the first value that broke the previous one.
                start = end;
            }

            return new String(result);
        }

        return "";
    }

    /**
     * 生成TrunkInterface的FDN
     * @param trunk TrunkIf对象
     * @return String FDN
     */
    public static String getTrunkInterfaceFdn(TrunkIf trunk)
    {
        // A trunk is always serialized as a logical-interface FDN that includes its VR ID,
        // whatever its name.
        InterfaceUniResIDParser parser = new InterfaceUniResIDParser(trunk.getDevID(), trunk.getVrID(),
            trunk.getIfName());
        return parser.serialize();
    }

    /**
     * 生成TrunkMemberInterface的FDN
     * @param member TrunkMemberIf对象
     * @return String FDN
     */
    public static String getTrunkMemberInterfaceFdn(TrunkMemberIf member)
    {
        // The member's FDN kind follows the type code of the member name: physical members get a
        // port FDN and logical members an interface FDN. Any other kind, such as a sub-interface,
        // is logged and gives null, so callers must handle a null FDN.
        UniResIDParser parser = null;
        int portType = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(member.getMemberIfName());
        if (U2KInterfaceTypeMapping.getPhysicalInterfaceType().contains(portType))
        {
            parser = new PortUniResIDParser(member.getDevID(), member.getMemberIfName());
        }
        else if (U2KInterfaceTypeMapping.getLogicalInterfaceType().contains(portType))
        {
            parser = new InterfaceUniResIDParser(member.getDevID(), member.getVrID(), member.getMemberIfName());
        }
        else
        {
            LOGGER.error("InterfaceUtil getTrunkMemberInterfaceFdn : subIf isnot join into the trunk. {}",
                member.getMemberIfName());
            return null;
        }
        return parser.serialize();
    }

    /**
     * Fills the caller's QAsnUniResID in place with the device ID, FDN bytes and MOC bytes. For a
     * name whose type is not recognised, both strings are encoded from "".
     */
    public static void encodeIfmUniResID(int devID, int vrID, String ifName, QAsnUniResID portIndex)
    {
        portIndex.neID = devID;
        portIndex.strFDN = AsnUtil.getBytes(getInterfaceFdn(devID, vrID, ifName));
        portIndex.strMOC = AsnUtil.getBytes(getInterfaceFdnType(ifName));
    }

    /**
     * Only a non-null, non-empty list other than exactly "0-31" counts as framed. "0-15" and
     * "1-31" are framed, while "0-31" is not. transSerialToCpos writes "0-31" as the slot list of
     * a channel it creates when none is stored.
     */
    public static boolean isFrame(String timeSlotList)
    {
        return null != timeSlotList && !timeSlotList.equals("") && !timeSlotList.equals("0-31");
    }

    /**
     * 判断是否存在以太CTP转换扩展点
     * @return TRUE:扩展点存在，FALSE：扩展点不存在
     */
    public static boolean isHasStmPortExtPoint()
    {
        // Only the registration of the Ethernet CTP translator extension point is checked; the
        // service itself is not used.
        Object stmPortTranslatorExtPoint = ExtendPointServiceMgr.getInstance().getExtendPoitService(
            IQAsnEthCtpTranslatorExtPoint.class);
        return null != stmPortTranslatorExtPoint;
    }

    /**
     * Uses the stored iQIfType field rather than the name, so a record whose type field is not
     * filled in is judged differently from getInterfaceFdnType.
     */
    public static boolean isLogicInterface(Interface inf)
    {
        Integer type = inf.getiQIfType();
        return U2KInterfaceTypeMapping.getLogicalInterfaceType().contains(type);
    }

    public static boolean isMainInterface(String ifName)
    {
        return ((null != ifName) && !ifName.contains("."));
    }

    public static boolean isSubInterface(String ifName)
    {
        return (ifName != null && ifName.contains("."));
    }

    public static boolean isPhysicalInterface(Interface inf)
    {
        Integer type = inf.getiQIfType();
        return U2KInterfaceTypeMapping.getPhysicalInterfaceType().contains(type);
    }

    public static boolean isPhysicalMainType(Interface mo)
    {
        return (isPhysicalInterface(mo) && isMainInterface(mo.getIfName()));
    }

    /**
     * Anything whose stored type is in neither the physical set nor the logical set counts here,
     * which is the same fallback getInterfaceFdnType uses for "SUBIF".
     */
    public static boolean isPhysicalSubInteface(Interface inf)
    {
        return !isPhysicalInterface(inf) && !isLogicInterface(inf);
    }

    /**
     * A null stored type gives false before unboxing. The two accepted codes are the same ones
     * isVlanSubIf checks on a raw int.
     */
    public static boolean isEthSubInteface(Interface inf)
    {
        Integer type = inf.getiQIfType();
        if (type == null)
        {
            return false;
        }

        int ifType = type;

        return 65559 == ifType || 65636 == ifType;
    }

    /**
     * 判断接口属性域是否变更
     * @param mo 查询到的接口
     * @param propertyNames 属性名列表
     * @param context 上下文
     * @return 变更返回1，否则返回0
     */
    public static int isPropertyChanged(VmfMO mo, List<String> propertyNames, IAsnTranslationContext context)
    {
        // 获取处理中的transactionContext
        int maskChangFlag = 0;
        Context transactionContext = context.getTransactionContext();
        if (null != transactionContext)
        {
            // 获取接口记录集，判断当前接口对象是否存在，判断propertyNames属性是否都有变更
            IMOChangeRecord<VmfMO> changeRecord = transactionContext.getChangeRecord(mo.getClass());
            if (null != changeRecord && changeRecord.containsPropertyChanged(mo, propertyNames))
            {
                maskChangFlag = 1;
            }
        }
        return maskChangFlag;
    }


    /**
     * A null value and the value -1 are both invalid, and every other integer, including 0 and
     * other negatives, is valid.
     */
    public static boolean isValid(Integer inter)
    {
        // -1在模型里面用来表示无效值
        return null != inter && -1 != inter;
    }

    public static boolean isSupportYang(Integer devID, String devIP)
    {
        // Without a registered YANG model extension point every device is reported as not
        // supporting YANG.
        Object yangModelObj = FrameExtendPointServiceMgr.getInstance().getExtendPoitService(IYangModelExtPoint.class);
        boolean isSupportYang = false;
        if (yangModelObj != null)
        {
            isSupportYang = ((IYangModelExtPoint)yangModelObj).isSupportYang(devID, devIP);
        }
        return isSupportYang;
    }


    /**
     * A null string gives an empty list. A string longer than one character that does not end in a
     * digit also gives an empty list, so "[1-3]" yields nothing here even though parseTimeSlot
     * accepts brackets. Anything else goes to parseTimeSlot and can come back null on an invalid
     * character, for example "1a2".
     */
    public static ArrayList<Integer> parseSlot(String s)
    {
        if (s == null)
            return new ArrayList<Integer>(0);
        char[] ch = s.toCharArray();
        int len = ch.length;
        if (len > 1)
        {
            if ((ch[len - 1] < '0') || (ch[len - 1] > '9'))
            {
                return new ArrayList<Integer>(0);
            }
        }
        return parseTimeSlot(s);
    }

    // 根据接口位置(ifPosition，形如 3/1/0)生成端口索引
    public static Port toPortIndex(Interface infIndex) 
    {
        // A null position gives null even though a Port has already been created. Positions with
        // non-numeric parts throw NumberFormatException, and positions with fewer than three parts
        // throw ArrayIndexOutOfBoundsException from setPosition.
        Port port = new Port();
        port.setDevID(infIndex.getDevID());

        String pos = infIndex.getIfPosition();
        if (null == pos)
            return null;

        String[] coordinate = pos.split("/");

        setPosition(port, coordinate);

        return port;
    }

    /**
     * Dispatch compares exact runtime classes, so a subclass of CposPort or CposTrunkIf falls
     * through to the E1 branch and its cast.
     */
    public static Interface transCposOrE1ToSerial(VmfMO cposOrE1Mo)
    {
        if (cposOrE1Mo.getClass().equals(CposPort.class))
        {
            return transCposToSerial((CposPort) cposOrE1Mo);
        }
        else if (cposOrE1Mo.getClass().equals(CposTrunkIf.class))
        {
            return transCposTrunkToTrunkSerial((CposTrunkIf) cposOrE1Mo);
        }
        else
        {
            return transE1ToSerial((E1t1Port) cposOrE1Mo);
        }
    }

    /**
     * Builds the serial name from the port position and only the first E1 and first channel. With
     * no E1 the name is "Serial<pos>/0:0", and an unframed E1 gives "Serial<pos>/<e1>:0". A framed
     * E1 gives "Serial<pos>/<e1>:<set>", for example position "1/0/0", E1 3 and set 2 give
     * "Serial1/0/0/3:2". transSerialToCpos splits that format back.
     */
    public static Interface transCposToSerial(CposPort cpos1Mo)
    {
        Collection<E1t1> e1t1s = cpos1Mo.getE1t1s();
        if (CollectionUtils.isEmpty(e1t1s))
        {
            Interface serialInf = new Interface();
            serialInf.setDevID(cpos1Mo.getDevID());
            serialInf.setVrID(cpos1Mo.getVrID());
            String serialIfname = "Serial" + cpos1Mo.getPosition() + "/" + 0 + ":" + 0;
            serialInf.setIfName(serialIfname);
            return serialInf;
        }
        E1t1 e1t1 = e1t1s.iterator().next();
        if (!e1t1.isFrameMode())
        {
            Long e1t1Number = e1t1.getE1t1Number();
            String serialIfname = "Serial" + cpos1Mo.getPosition() + "/" + e1t1Number + ":" + 0;
            Interface serialInf = new Interface();
            serialInf.setDevID(cpos1Mo.getDevID());
            serialInf.setVrID(cpos1Mo.getVrID());
            serialInf.setIfName(serialIfname);
            return serialInf;
        }
        Long e1t1Number = e1t1.getE1t1Number();
        String serialIfname = "";
        // A framed E1 without channels leaves the name as "", which returns an Interface whose
        // name is empty instead of null.
        if (!CollectionUtils.isEmpty(e1t1.getCposChannels()))
        {
            Long setNumber = e1t1.getCposChannels().iterator().next().getSetNumber();
            serialIfname = "Serial" + cpos1Mo.getPosition() + "/" + e1t1Number + ":" + setNumber;
        }
        Interface serialInf = new Interface();
        serialInf.setDevID(cpos1Mo.getDevID());
        serialInf.setVrID(cpos1Mo.getVrID());
        serialInf.setIfName(serialIfname);
        return serialInf;
    }

    /**
     * Swaps the "Cpos-Trunk" prefix for "Trunk-Serial" and appends "/E1:set" using only the first
     * E1 and first channel set. For example "Cpos-Trunk1" with E1 2 and set 1 gives
     * "Trunk-Serial1/2:1". With no E1 the suffix is "/0:0", and with an unframed E1 the set part
     * is 0.
     */
    public static Interface transCposTrunkToTrunkSerial(CposTrunkIf cpos1Mo)
    {
        Collection<E1t1Info> e1t1s = cpos1Mo.getE1t1Infos();
        String cposTrunkName = cpos1Mo.getIfName();
        if (CollectionUtils.isEmpty(e1t1s))
        {
            Interface serialInf = new Interface();
            serialInf.setDevID(cpos1Mo.getDevID());
            serialInf.setVrID(cpos1Mo.getVrID());
            String serialIfname = cposTrunkName.replace("Cpos-Trunk", "Trunk-Serial") + "/" + 0 + ":" + 0;
            serialInf.setIfName(serialIfname);
            return serialInf;
        }
        E1t1Info e1t1 = e1t1s.iterator().next();
        Integer e1t1Number = e1t1.getE1t1Number();
        if (!e1t1.isFrameMode())
        {
            Interface serialInf = new Interface();
            serialInf.setDevID(cpos1Mo.getDevID());
            serialInf.setVrID(cpos1Mo.getVrID());
            serialInf.setIfName(
                cposTrunkName.replace("Cpos-Trunk", "Trunk-Serial") + "/" + e1t1Number + ":" + 0);
            return serialInf;
        }
        String serialIfname = "";
        if (!CollectionUtils.isEmpty(e1t1.getCposTrunkChannelSets()))
        {
            Integer setNumber = e1t1.getCposTrunkChannelSets().iterator().next().getSetNumber();
            serialIfname = cposTrunkName.replace("Cpos-Trunk", "Trunk-Serial") + "/" + e1t1Number + ":"
                + setNumber;
        }
        Interface serialInf = new Interface();
        serialInf.setDevID(cpos1Mo.getDevID());
        serialInf.setVrID(cpos1Mo.getVrID());
        serialInf.setIfName(serialIfname);
        return serialInf;
    }

    /**
     * Uses only the first channel set. A null work mode is treated as framed; for example position
     * "1/0/0" with set 2 gives "Serial1/0/0:2" when framed and "Serial1/0/0:0" otherwise. Without
     * channel sets the name is left as "".
     */
    public static Interface transE1ToSerial(E1t1Port e1Mo)
    {
        Collection<ChannelSet> channelSets = e1Mo.getChannelSets();
        String serialIfname = "";
        if (!CollectionUtils.isEmpty(channelSets))
        {
            Long setNumber = channelSets.iterator().next().getSetNumber();
            Integer workMode = e1Mo.getIntWorkMode();
            boolean isFrame = null == workMode ? true
                : workMode.intValue() == E1t1.WORK_MODE_ENUM.FRAMED.intValue();
            serialIfname = "Serial" + e1Mo.getPosition() + ":" + (isFrame ? setNumber.longValue() : 0L);
        }
        Interface serialInf = new Interface();
        serialInf.setDevID(e1Mo.getDevID());
        serialInf.setVrID(e1Mo.getVrID());
        serialInf.setIfName(serialIfname);
        return serialInf;
    }

    /**
     * Only names whose type code is 65543 are converted, and all others give null. The shape test
     * in getCposOrE1ClassBySerial then picks the Cpos, Cpos-Trunk or E1 lookup.
     */
    public static VmfMO transSerialToCposOrE1(Interface serialMo)
    {
        int ifType = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(serialMo.getIfName());
        if (65543 != ifType)
        {
            return null;
        }
        Class<?> clazz = getCposOrE1ClassBySerial(serialMo);
        if (clazz.equals(CposPort.class))
        {
            return transSerialToCpos(serialMo);
        }
        else if (clazz.equals(CposTrunkIf.class))
        {
            return transTrunkSerialToCposTrunk(serialMo);
        }
        else
        {
            return transSerialToE1(serialMo);
        }
    }

    /**
     * The class choice depends on getStmOrE1ClassBySerial and so on whether the 98VRP extension
     * point is registered. Runtime failures inside transSerialToStm, such as a non-numeric
     * segment, are caught, logged and returned as null.
     */
    public static VmfMO transSerialToStmOrE1(Interface serialMo)
    {
        int ifType = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(serialMo.getIfName());
        if (65543 != ifType)
        {
            // 如果不是serial接口，则直接返回
            return null;
        }
        Class<?> clazz = getStmOrE1ClassBySerial(serialMo);

        try
        {
            if (clazz.equals(StmPort.class))
            {

                return transSerialToStm(serialMo);
            }
        }
        catch (Exception e)
        {
            LOGGER.error("transSerialToStmOrE1 exception {}", serialMo, e);
            return null;
        }
        return null;

    }

    /**
     * Unboxes with a fallback, so callers can pass nullable QAsn fields and test a plain int
     * against QUERY_ALL.
     */
    protected static int intValue(Integer i, int defaultValue)
    {
        return null == i ? defaultValue : i;
    }

    /**
     * The returned flag tells getIfName whether to decode the next field; false stops decoding and
     * leaves the name empty. PTN processes always get chassis 1 whatever the index holds. A null
     * shelf continues without setting a chassis, QUERY_ALL stops, and a negative shelf is ignored.
     */
    private static boolean decodeChassisID(Port port, QAsnPortIndex asnPortIndex)
    {
        // ptn设备机框号固定设为1
        if (Utils.isPtn())
        {
            port.setChassisID(1);
            return true;
        }
        if (null == asnPortIndex.shelfID)
        {
            return true;
        }

        int chassisID = intValue(asnPortIndex.shelfID, -1);
        if (QUERY_ALL == chassisID)
        {
            return false;
        }

        if (chassisID >= 0)
        {
            port.setChassisID(chassisID);
        }
        return true;
    }

    /**
     * The port field is decoded last, so getIfName does not read this flag. Non-negative values
     * are first reduced to a port number by getPortNum, for example 40003 becomes 3.
     */
    private static boolean decodePortID(Port port, QAsnPortIndex asnPortIndex)
    {
        int portID = asnPortIndex.portID;
        if (QUERY_ALL == portID)
        {
            return false;
        }

        if (portID >= 0)
        {
            port.setParentRelPosition(getPortNum(portID));
        }
        return true;
    }

    /**
     * QUERY_ALL stops decoding and negative slots are ignored. On PTN a slot of 0 is not set when
     * both the shelf and the port are QUERY_ALL.
     */
    private static boolean decodeSlotID(Port port, QAsnPortIndex asnPortIndex)
    {
        // PTN设备机框号和端口号均为QUERY_ALL且槽位号为0时，不设置槽位号
        int slotID = asnPortIndex.slotID;
        if (QUERY_ALL == slotID)
        {
            return false;
        }

        if (slotID >= 0)
        {
            if (Utils.isPtn() && (null != asnPortIndex.shelfID) && (QUERY_ALL == asnPortIndex.shelfID)
                && (QUERY_ALL == asnPortIndex.portID) && (0 == slotID))
            {
                return true;
            }
            port.setSlotID(slotID);
        }
        return true;
    }

    /**
     * When the 98VRP port-detail extension point is registered, a null subslot is set to 0 instead
     * of being skipped. On PTN, subslot 0 is left unset when the port is QUERY_ALL and stored as
     * -1 otherwise. A negative subslot, including the -1 fallback for null, is stored only on PTN.
     */
    private static boolean decodeSubSlotID(Port port, QAsnPortIndex asnPortIndex)
    {
        Object getPortDetailInfoTaskForVRP98 = ExtendPointServiceMgr.getInstance()
            .getExtendPoitService(IQAsnGetPortDetailInfoFor98VRPTaskExtPoint.class);
        if (null != getPortDetailInfoTaskForVRP98 && null == asnPortIndex.subSlotID)
        {
            port.setSubSlotID(0);
            return true;
        }
        int subSlotID = intValue(asnPortIndex.subSlotID, -1);
        if (QUERY_ALL == subSlotID)
        {
            return false;
        }

        if (subSlotID >= 0)
        {
            // PTN设备子槽位号为0时按无子槽位处理
            if (Utils.isPtn())
            {
                if ((QUERY_ALL == asnPortIndex.portID) && (0 == subSlotID))
                {
                    return true;
                }
                else if ((QUERY_ALL != asnPortIndex.portID) && (0 == subSlotID))
                {
                    subSlotID = -1;
                }
            }

            port.setSubSlotID(subSlotID);
        }
        else
        {
            if (Utils.isPtn())
            {
                port.setSubSlotID(subSlotID);
            }
        }
        return true;
    }

    // 通过QAsn端口类型获取接口名称
    private static String getIfName(QAsnPortIndex portIndex)
    {
        String ifName = "";
        Port index = new Port();
        index.setDevID(portIndex.neID);
        boolean continueDecode = true;

        continueDecode = decodeChassisID(index, portIndex);
        if (!continueDecode)
        {
            return ifName;
        }
        continueDecode = decodeSlotID(index, portIndex);
        if (!continueDecode)
        {
            return ifName;
        }
        continueDecode = decodeSubSlotID(index, portIndex);
        if (!continueDecode)
        {
            return ifName;
        }
        decodePortID(index, portIndex);
        Collection<Port> portMos = new ArrayList<Port>();
        portMos.add(index);
        // 获取数据库操作对象
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Class<Port> portClazz = null;
        if (!CollectionUtils.isEmpty(portMos))
        {
            portClazz = Port.class;
        }
        Collection<Port> resPorts = null;

        try
        {
            // 特定索引查询数据接口，从数据接口层查询对应的端口
            if (null != portClazz)
            {
                resPorts = dao.queryByKey(portClazz, portMos, false);
            }

            // 如果查询结果不为空则返回结果，优先返回槽位号和端口号都匹配的端口
            if (!CollectionUtils.isEmpty(resPorts))
            {
                for (Port port : resPorts)
                {
                    Integer slotID = port.getSlotID();
                    Integer portID = port.getParentRelPosition();
                    // The stored port number is compared with getPortNum of the raw QAsn port ID,
                    // the same reduction decodePortID applied when it built the key.
                    if (null != slotID && slotID.intValue() == portIndex.slotID && null != portID
                        && portID.intValue() == getPortNum(portIndex.portID))
                    {
                        return port.getName();
                    }
                }
                ifName = resPorts.iterator().next().getName();
            }
        }
        catch (VMFException e)
        {
            LOGGER.error("QAsnGetPortIpAndDescReq getIfName fail: ", e);
        }
        return ifName;
    }

    /**
     * Single-lookup twin of parserSubIf. A port parent forces VR 0, while a logical parent copies
     * its VR ID. With neither parser the index keeps only its sub-interface number and no query
     * runs. Only the admin and operational status of the first match are copied back.
     */
    private static void parseSubInterface(SubInterfaceResIDParser parser, Interface index)
    {
        String parentIfName = null;
        index.setIfNumber(String.valueOf(parser.getSubIfNum()));
        if (parser.getPpUniResParser() != null)
        {
            parentIfName = parser.getPpUniResParser().getCliName();
            index.setDevID(parser.getPpUniResParser().getDevID());
            index.setIfParentIfName(parentIfName);
            index.setVrID(0);
        }
        else if (parser.getLpUniResParser() != null)
        {
            parentIfName = parser.getLpUniResParser().getIfName();
            index.setDevID(parser.getLpUniResParser().getDevID());
            index.setVrID(parser.getLpUniResParser().getVrID());
            index.setIfParentIfName(parentIfName);
        }
        if (parentIfName != null)
        {
            index.setIfName(parentIfName + "." + index.getIfNumber());
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            try
            {
                Collection<Interface> interfaces = dao.queryByFields(Interface.class,
                    new String[] { "devID", "ifName" }, Collections.singleton(index), true);
                Iterator<Interface> it = interfaces.iterator();
                if (it.hasNext())
                {
                    Interface inter = it.next();
                    index.setIfAdminStatus(inter.getIfAdminStatus());
                    index.setIfOperStatus(inter.getIfOperStatus());
                }
            }
            catch (VMFException e)
            {
                LOGGER.error("get subinterface by fields failed. interface = {}", index);
            }
        }
    }

    // 解析时隙字符串(形如 [1-3,5])，格式非法时返回null
    private static ArrayList<Integer> parseTimeSlot(String s)
    {
        ArrayList<Integer> hs = new ArrayList<Integer>();
        int cur = -1;
        int last = -1;

        char[] ch = s.toCharArray();

        for (char c : ch)
        {
            if ((c >= '0') && (c <= '9'))
            {
                if (cur == -1)
                    cur = 0;

                // Digits accumulate without a bound, so a very long number overflows int silently.
                cur = cur * 10 + (c - '0');
            }
            else if (c == ',')
            {
                if ((last != -1) && (cur != -1))
                {
                    int min = last;
                    int max = cur;

                    if (last > cur)
                    {
                        min = cur;
                        max = last;

                        for (int i = max; i >= min; i--)
                        {
                            hs.add(i);
                        }
                    }
                    else
                    {
                        for (int i = min; i <= max; i++)
                        {
                            hs.add(i);
                        }
                    }
                }
                else
                {
                    if (cur != -1)
                    {
                        hs.add(cur);
                    }
                    else
                    {
                        return null;
                    }
                }
                // Resetting both markers after each comma makes every item independent, so "1-3,5"
                // does not carry 3 into the next item.
                last = -1;
                cur = -1;
            }
            else if (c == '-')
            {
                if ((last == -1) && (cur != -1))
                {
                    last = cur;
                    cur = -1;
                }
                else
                {
                    return null;
                }
            }
            else if ((c == '[') || (c == ']'))
            {
                // 方括号忽略
            }
            else
            {
                return null;
            }
        }

        // The last item has no trailing comma, so it is flushed here with the same range rules as
        // the comma branch.
        if ((last != -1) && (cur != -1))
        {
            int min = last;
            int max = cur;

            if (last > cur)
            {
                min = cur;
                max = last;

                for (int i = max; i >= min; i--)
                {
                    hs.add(i);
                }
            }
            else
            {
                for (int i = min; i <= max; i++)
                {
                    hs.add(i);
                }
            }
        }
        else
        {
            if (cur != -1)
            {
                hs.add(cur);
            }
        }

        return hs;
    }

    /**
     * A four-part position is read as chassis, slot, subslot and port, for example "1/3/1/0". Any
     * other length assumes chassis 1 and reads the first three parts, so "3/1/0" gives slot 3,
     * subslot 1 and port 0, and extra parts are ignored.
     */
    private static void setPosition(Port port, String[] coordinate)
    {
        if (MULTI_FRAME_TUPLE == coordinate.length)
        {
            port.setChassisID(Integer.parseInt(coordinate[0]));
            port.setSlotID(Integer.parseInt(coordinate[1]));
            port.setSubSlotID(Integer.parseInt(coordinate[2]));
            port.setParentRelPosition(Integer.parseInt(coordinate[3]));
        }
        else
        {
            port.setChassisID(1);
            port.setSlotID(Integer.parseInt(coordinate[0]));
            port.setSubSlotID(Integer.parseInt(coordinate[1]));
            port.setParentRelPosition(Integer.parseInt(coordinate[2]));
        }
    }

    /**
     * Splits "Serial1/0/0/3:2" into position "1/0/0", E1 3 and set 2, then rebuilds the stored
     * Cpos tree. Set 0 tolerates missing records: a key-only Cpos is used when none is stored, the
     * port without E1 is returned when the E1 is missing, and a "0-31" channel is built when none
     * is stored. A non-zero set needs both the channel and the E1, or returns null. Only
     * VMFException is caught, so a name without ':' throws.
     */
    private static VmfMO transSerialToCpos(Interface serialMo)
    {
        try
        {
            String serialName = serialMo.getIfName();
            String postfix = serialName.split("Serial")[1];// 去掉前面的Serial前缀
            // 后缀用冒号分开，如2/0:0或234/0:0.0
            String ifNumber = postfix.split(":")[0];//2/0 或 234/0
            String setNumberStr = postfix.split(":")[1];//0 或 0.0
            
            Object extPointService = ExtendPointServiceMgr.getInstance().getExtendPoitService(
                IPortTranslatorFunctionExtPoint.class);
            // 存在端口转换扩展点时不处理子接口
            if (null != extPointService && setNumberStr.contains("."))
            {
                return null;
            }
            
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            String postion = ifNumber.substring(0, ifNumber.lastIndexOf("/")); // 去掉最后一段
            SerialId serialId = SerialId.parse(serialName);
            // SerialId parses the full name independently of the splits above; a null result means
            // the name is not in the expected form.
            if (null == serialId)
            {
                LOGGER.info("The serialId is null from serial.{}", serialName);
                return null;
            }
            // setNumber为0
            if (0 == serialId.getSetNumber())
            {
                CposPort cposPort = new CposPort();
                cposPort.setDevID(serialMo.getDevID());
                cposPort.setVrID(serialMo.getVrID());
                cposPort.setPosition(postion);
                // 根据条件获取对应的Cpos，判断存储接口是否存在
                Collection<CposPort> cposPorts = dao.queryByKey(CposPort.class, Arrays.asList(cposPort), false);
                if (!CollectionUtils.isEmpty(cposPorts))
                    cposPort = cposPorts.iterator().next();

                E1t1 e1t1 = new E1t1();
                e1t1.setDevID(serialMo.getDevID());
                e1t1.setVrID(serialMo.getVrID());
                e1t1.setPosition(postion);
                long e1t1Num = serialId.getE1Number();
                e1t1.setE1t1Number(e1t1Num);
                Collection<E1t1> e1t1s = dao.queryByKey(E1t1.class, Arrays.asList(e1t1), false);
                if (CollectionUtils.isEmpty(e1t1s))
                {
                    LOGGER.info("The e1t1 is null from serial.{}", serialName);
                    return cposPort;
                }
                e1t1 = e1t1s.iterator().next();
                CposChannel cposChannelIndex = new CposChannel();
                cposChannelIndex.setDevID(serialMo.getDevID());
                cposChannelIndex.setVrID(serialMo.getVrID());
                cposChannelIndex.setPosition(postion);
                cposChannelIndex.setE1t1Number((long) serialId.getE1Number());
                cposChannelIndex.setSetNumber((long) serialId.getSetNumber());
                
                String[] fieldNames = new String[] { "devID", "vrID", "position", "e1t1Number", "setNumber" };
                
                Collection<CposChannel> cposChannels = dao.queryByFields(CposChannel.class, fieldNames,
                        Arrays.asList(cposChannelIndex), false);
                if (CollectionUtils.isEmpty(cposChannels))
                {
                    LOGGER.info("transSerialToCpos error.{}", serialName);
                    CposChannel cposChannel = new CposChannel();
                    cposChannel.setDevID(serialMo.getDevID());
                    cposChannel.setVrID(serialMo.getVrID());
                    cposChannel.setPosition(postion);
                    cposChannel.setE1t1Number((long) serialId.getE1Number());
                    cposChannel.setSetNumber((long) serialId.getSetNumber());
                    cposChannel.setTimeslotList("0-31");
                    e1t1.addCposChannels(Arrays.asList(cposChannel));
                }
                else
                {
                    CposChannel cposChannel = cposChannels.iterator().next();
                    e1t1.addCposChannels(Arrays.asList(cposChannel));
                }
                cposPort.addE1t1s(Arrays.asList(e1t1));
                return cposPort;
            }
            else
            {
                // 以port，e1，channel查询cposChannel
                // 查询结果为空则返回null,否则取出第一个cposChannel，添加到e1的属性里，再添加到cpos属性里，返回cpos
                CposChannel cposChannelIndex = new CposChannel();
                cposChannelIndex.setDevID(serialMo.getDevID());
                cposChannelIndex.setVrID(serialMo.getVrID());
                cposChannelIndex.setPosition(postion);
                cposChannelIndex.setE1t1Number((long) serialId.getE1Number());
                cposChannelIndex.setSetNumber((long) serialId.getSetNumber());
                
                String[] fieldNames = new String[] { "devID", "vrID", "position", "e1t1Number", "setNumber" };
                
                Collection<CposChannel> cposChannels = dao.queryByFields(CposChannel.class, fieldNames,
                        Arrays.asList(cposChannelIndex), false);
                if (CollectionUtils.isEmpty(cposChannels))
                {
                    LOGGER.info("transSerialToCpos error.{}", serialName);
                    return null;
                }
                CposChannel cposChannel = cposChannels.iterator().next();
                
                CposPort cposPort = new CposPort();
                cposPort.setDevID(serialMo.getDevID());
                cposPort.setVrID(serialMo.getVrID());
                // In this branch the Cpos and E1 keys come from the stored channel's own position
                // and E1 number rather than from the parsed name.
                cposPort.setPosition(cposChannel.getPosition());
                Collection<CposPort> cposPorts = dao.queryByKey(CposPort.class, Arrays.asList(cposPort), false);
                if (!CollectionUtils.isEmpty(cposPorts))
                {
                    cposPort = cposPorts.iterator().next();
                }
                E1t1 e1t1 = new E1t1();
                e1t1.setDevID(serialMo.getDevID());
                e1t1.setVrID(serialMo.getVrID());
                e1t1.setPosition(cposChannel.getPosition());
                e1t1.setE1t1Number(cposChannel.getE1t1Number());
                Collection<E1t1> e1t1s = dao.queryByKey(E1t1.class, Arrays.asList(e1t1), false);
                if (CollectionUtils.isEmpty(e1t1s))
                {
                    return null;
                }
                e1t1 = e1t1s.iterator().next();
                e1t1.addCposChannels(Arrays.asList(cposChannel));
                cposPort.addE1t1s(Arrays.asList(e1t1));
                return cposPort;
            }
        }
        catch (VMFException e)
        {
            LOGGER.error("transSerialToCpos error: ", e);
            return null;
        }
    }

    /**
     * Rebuilds a Cpos-Trunk tree from a "Trunk-Serial" name. The trunk, E1 and channel set are
     * looked up in turn, and whatever was found so far is returned when a later lookup is empty.
     * An unframed E1 is returned without a channel set, and only a DAO failure gives null.
     */
    private static VmfMO transTrunkSerialToCposTrunk(Interface serialMo)
    {
        try
        {
            String serialName = serialMo.getIfName();
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            // 以Cpos trunk名称查询Cpos trunk
            TrunkSerialId trunkSerialId = TrunkSerialId.parse(serialName);
            String cposTrunkName = trunkSerialId.getCposTrunk();
            CposTrunkIf cposPort = new CposTrunkIf();
            cposPort.setDevID(serialMo.getDevID());
            cposPort.setVrID(serialMo.getVrID());
            cposPort.setIfName(cposTrunkName);
            Collection<CposTrunkIf> cposPorts = dao.queryByKey(CposTrunkIf.class, Arrays.asList(cposPort),
                    false);
            if (!CollectionUtils.isEmpty(cposPorts))
            {
                cposPort = cposPorts.iterator().next();
            }
            E1t1Info e1t1 = new E1t1Info();
            e1t1.setDevID(serialMo.getDevID());
            e1t1.setVrID(serialMo.getVrID());
            e1t1.setIfName(cposTrunkName);
            e1t1.setE1t1Number(trunkSerialId.getE1Number());
            Collection<E1t1Info> e1t1s = dao.queryByKey(E1t1Info.class, Arrays.asList(e1t1), false);
            if (CollectionUtils.isEmpty(e1t1s))
            {
                return cposPort;
            }
            e1t1 = e1t1s.iterator().next();
            cposPort.addE1t1Infos(Arrays.asList(e1t1));
            if (!e1t1.isFrameMode())
            {
                return cposPort;
            }
            CposTrunkChannelSet cposChannelIndex = new CposTrunkChannelSet();
            cposChannelIndex.setDevID(serialMo.getDevID());
            cposChannelIndex.setVrID(serialMo.getVrID());
            cposChannelIndex.setIfName(cposTrunkName);
            cposChannelIndex.setE1t1Number(trunkSerialId.getE1Number());
            cposChannelIndex.setSetNumber(trunkSerialId.getSetNumber());
            Collection<CposTrunkChannelSet> cposChannels = dao.queryByKey(CposTrunkChannelSet.class,
                    Arrays.asList(cposChannelIndex), false);
            if (CollectionUtils.isEmpty(cposChannels))
            {
                return cposPort;
            }
            CposTrunkChannelSet cposChannel = cposChannels.iterator().next();
            e1t1.addCposTrunkChannelSets(Arrays.asList(cposChannel));
            return cposPort;
        }
        catch (VMFException e)
        {
            LOGGER.error("transTrunkSerialToCposTrunk error.", e);
            return null;
        }
    }

    // 根据serial口名称查询ChannelSet和E1t1Port，组装成E1口
    private static VmfMO transSerialToE1(Interface serialMo)
    {
        try
        {
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            String serialName = serialMo.getIfName();
            // 子接口则取主接口进行转换
            int dotIndex = serialName.indexOf(".");
            if (dotIndex != -1)
            {
                serialName = serialName.substring(0, dotIndex);
            }

            String postfix = serialName.split("Serial")[1];// 去掉前面的Serial前缀
            // 2/0:0或234/0:0
            String setNumberStr = postfix.split(":")[1];
            ChannelSet channelSetIndex = new ChannelSet();
            channelSetIndex.setDevID(serialMo.getDevID());
            channelSetIndex.setVrID(serialMo.getVrID());
            channelSetIndex.setPosition(postfix.split(":")[0]);
            channelSetIndex.setSetNumber(Long.valueOf(setNumberStr));

            Collection<ChannelSet> channelSets = dao.queryByKey(ChannelSet.class, Arrays.asList(channelSetIndex),
                    false);
            if (CollectionUtils.isEmpty(channelSets))
            {
                return null;
            }
            ChannelSet channelSet = channelSets.iterator().next();
            E1t1Port e1t1Port = new E1t1Port();
            e1t1Port.setDevID(serialMo.getDevID());
            e1t1Port.setVrID(serialMo.getVrID());
            e1t1Port.setPosition(channelSet.getPosition());
            Collection<E1t1Port> e1t1ports = dao.queryByKey(E1t1Port.class, Arrays.asList(e1t1Port), false);
            if (CollectionUtils.isEmpty(e1t1ports))
            {
                return null;
            }
            e1t1Port = e1t1ports.iterator().next();
            e1t1Port.addChannelSets(Arrays.asList(channelSet));
            return e1t1Port;

        }
        catch (VMFException e)
        {
            LOGGER.error("transSerialToE1 error.", e);
            return null;
        }
    }

    /**
     * Reads "Serial<pos>:<vc4>:<vc12>:<set>", for example "Serial1/0/0:3:4:2". Fewer than four ':'
     * parts gives null. Only the STM channel is read from the database, and only its time-slot
     * list is copied. The Vc12, Vc4 and StmPort wrapped around it are built from the parsed keys
     * and are not looked up.
     */
    private static VmfMO transSerialToStm(Interface serialMo)
    {
        String serialName = serialMo.getIfName();
        // 子接口则取主接口进行转换
        int dotIndex = serialName.indexOf(".");
        if (dotIndex != -1)
        {
            serialName = serialName.substring(0, dotIndex);
        }
        String postfix = serialName.split("Serial")[1];// 去掉前面的Serial前缀
        // 2/0:3:4:3格式
        if (postfix.split(":").length < 4)
        {
            return null;
        }
        String postion = postfix.split(":")[0];
        String vc4Number = postfix.split(":")[1];
        String vc12Number = postfix.split(":")[2];
        String setNumber = postfix.split(":")[3];

        StmChannel stmChannel = new StmChannel();
        stmChannel.setDevID(serialMo.getDevID());
        stmChannel.setVrID(serialMo.getVrID());
        stmChannel.setPosition(postion);
        stmChannel.setVc4Number(Integer.valueOf(vc4Number));
        stmChannel.setVc12Number(Integer.valueOf(vc12Number));
        stmChannel.setSetNumber(Integer.valueOf(setNumber));
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<StmChannel> stmChannels = null;
        try
        {
            stmChannels = dao.queryByKey(StmChannel.class, Arrays.asList(stmChannel), false);
        }
        catch (VMFException e)
        {
            LOGGER.error("transSerialToStm error.", e);
            return null;
        }
        if (CollectionUtils.isEmpty(stmChannels))
        {
            return null;
        }

        stmChannel.setTimeslotlist(stmChannels.iterator().next().getTimeslotlist());

        Vc12 vc12 = new Vc12();
        vc12.setDevID(serialMo.getDevID());
        vc12.setVrID(serialMo.getVrID());
        vc12.setPosition(postion);
        vc12.setVc4Number(Integer.valueOf(vc4Number));
        vc12.setVc12Number(Integer.valueOf(vc12Number));
        vc12.addChannelsets(Arrays.asList(stmChannel));

        Vc4 vc4 = new Vc4();
        vc4.setDevID(serialMo.getDevID());
        vc4.setVrID(serialMo.getVrID());
        vc4.setPosition(postion);
        vc4.setVc4Number(Integer.valueOf(vc4Number));
        vc4.addVc12s(Arrays.asList(vc12));

        StmPort stmPort = new StmPort();
        stmPort.setDevID(serialMo.getDevID());
        stmPort.setVrID(serialMo.getVrID());
        stmPort.setPosition(postion);
        stmPort.addVc4s(Arrays.asList(vc4));

        return stmPort;
    }

    /**
     * 参数为null时返回默认值False
     * @param value 传入的参数
     * @return Boolean
     */
    public static Boolean getBooleanValue(Boolean value)
    {
        if (null == value)
        {
            value = false;
        }
        return value;
    }

    /**
     * True when the context's task flag is one of the deploy-status task flags defined in
     * CommonDefine.
     */
    public static boolean isE2ETaskFlag(Context context)
    {
        return CommonDefine.getDeployStatusTaskFlag().contains(context.getTaskFlag());
    }

    /**
     * Accepts exactly one '.', so "GigabitEthernet1/0/0.100" gives "GigabitEthernet1/0/0". A name
     * with no dot or with several dots gives "".
     */
    public static String getIfParentName(String strSubIfName)
    {
        String ifParentIfName = "";
        String[] subString = strSubIfName.split("\\.");
        if (2 == subString.length)
        {
            ifParentIfName = subString[0];
        }
        return ifParentIfName;
    }

    /*
     * 判断字符串是否有效：非null、非空且不为"--"
     * @param strValue 待校验的字符串
     * @return boolean值
     */
    public static boolean isValid(String strValue)
    {
        return null != strValue && !"".equals(strValue) && !"--".equals(strValue);
    }

    /**
     * Character.isDigit also accepts non-ASCII Unicode digits. A sign, decimal point or space
     * makes the result false, and so do null and empty input.
     */
    public static boolean isNumeric(CharSequence cs)
    {
        if (null == cs || cs.length() == 0)
        {
            return false;
        }
        int sz = cs.length();
        for (int i = 0; i < sz; i++)
        {
            if (Character.isDigit(cs.charAt(i)) == false)
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Maps "devID_chassisID_slotID" to the board vendor type, then adds subcard entries keyed with
     * the extra subslot part. If the board query fails it is only logged, and the subcard entries
     * are still added. Duplicate keys keep the last record read.
     */
    public static Map<String, String> getBoardInfoList(Collection<Integer> neIDs)
    {
        Map<String, String> map = new HashMap<>();
        if (CollectionUtils.isEmpty(neIDs))
        {
            return map;
        }
        // 获取数据库操作对象
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        try
        {
            Collection<Board> boardLst = dao.queryByNeID(Board.class, neIDs, false);
            if (!CollectionUtils.isEmpty(boardLst))
            {
                for (Board board : boardLst)
                {
                    map.put(board.getDevID() + "_" + board.getChassisID() + "_" + board.getSlotID(),
                        board.getVendorType());
                }
            }
        }
        catch (VMFException e)
        {
            LOGGER.error("QAsnGetTPNameTask getBoardInfoList fail! ", e);
        }
        map.putAll(getSubcardInfoList(neIDs));
        return map;
    }

    /**
     * Maps "devID_chassisID_slotID_subSlotID" to the subcard vendor type, and returns an empty map
     * for no device IDs or on a failed query.
     */
    public static Map<String, String> getSubcardInfoList(Collection<Integer> neIDs)
    {
        Map<String, String> map = new HashMap<>();
        if (CollectionUtils.isEmpty(neIDs))
        {
            return map;
        }
        // 获取数据库操作对象
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        try
        {
            Collection<SubCard> subcardLst = dao.queryByNeID(SubCard.class, neIDs, false);
            if (!CollectionUtils.isEmpty(subcardLst))
            {
                for (SubCard subcard : subcardLst)
                {
                    map.put(subcard.getDevID() + "_" + subcard.getChassisID() + "_"
                        + subcard.getSlotID() + "_" + subcard.getSubSlotID(), subcard.getVendorType());
                }
            }
        }
        catch (VMFException e)
        {
            LOGGER.error("QAsnGetTPNameTask getBoardInfoList fail! ", e);
        }
        return map;
    }


    /**
     * Turns client wildcards into SQL LIKE wildcards: '*' becomes '%' and '?' becomes '_'.
     * replaceAll reads its first argument as a regular expression, so the pattern
     * StringUtil.encodeReKeyWord returns must match the literal character. A null value throws.
     */
    public static String decodeClientMatchs(String value)
    {
        String tmpValue = "";
        tmpValue = value.replaceAll(StringUtil.encodeReKeyWord("*"), "%");
        tmpValue = tmpValue.replaceAll(StringUtil.encodeReKeyWord("?"), "_");
        return tmpValue;
    }

    /**
     * A device counts only when its type name starts with one of the three listed prefixes. A
     * missing type info or name, or a service or device lookup exception, gives false; other
     * runtime exceptions still propagate.
     */
    public static boolean isATNDev(Integer devID)
    {
        try
        {
            IDeviceService deviceService = Activator.getService(IDeviceService.class);
            DevTypeInfo devTypeInfo = deviceService.getDevTypeAndVersion(devID);
            if ((null == devTypeInfo) || (null == devTypeInfo.getDevTypeName()))
            {
                return false;
            }
            String devName = devTypeInfo.getDevTypeName();
            if (devName.startsWith("ATN") || devName.startsWith("NE05E") || devName.startsWith("NE08E"))
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        catch (ServiceNotAvailableException | VMFException e)
        {
            LOGGER.error("isATNDev() getDevTypeAndVersion failed. devId = {}", devID);
            return false;
        }
    }

    public static boolean isV8Router()
    {
        ProcessInfo info = ProcessInfoHelper.getRuntimeProcessInfo();
        // The char literal is widened to int and compared with the runtime process ID.
        return '\u026e' == info.getProcID();
    }

    public static boolean isV8PTN()
    {
        ProcessInfo info = ProcessInfoHelper.getRuntimeProcessInfo();
        return '\u0fba' == info.getProcID();
    }

    /**
     * Lower-cases the name and rewrites any prefix of "eth-trunk" to "Eth-Trunk". The longest
     * matching prefix is tested first, so "Eth-Tru2" becomes "Eth-Trunk2", "et5" becomes
     * "Eth-Trunk5" and "eth-t3" becomes "Eth-Trunk3". Each rewritten name first cancels the
     * pending create of this MO in the change record. Names not starting with 'e' keep their
     * original case and are left unchanged.
     */
    public static void reSetTrunkIfName(TrunkIf ifm, IMOChangeRecord<TrunkIf> recoder)
    {
        String ifName = ifm.getIfName().toLowerCase(Locale.ENGLISH);
        if (ifName.startsWith("eth-trun"))
        {
            recoder.cancelCreate(ifm);
            ifName = "Eth-Trunk" + ifName.substring(ifName.indexOf("n") + 1);
        }
        else if (ifName.startsWith("eth-tru"))
        {
            recoder.cancelCreate(ifm);
            ifName = "Eth-Trunk" + ifName.substring(ifName.indexOf("u") + 1);
        }
        else if (ifName.startsWith("eth-tr"))
        {
            recoder.cancelCreate(ifm);
            ifName = "Eth-Trunk" + ifName.substring(ifName.indexOf("r") + 1);
        }
        else if (ifName.startsWith("eth-t"))
        {
            recoder.cancelCreate(ifm);
            ifName = "Eth-Trunk" + ifName.substring(ifName.lastIndexOf("t") + 1);
        }
        else if (ifName.startsWith("eth-"))
        {
            recoder.cancelCreate(ifm);
            ifName = "Eth-Trunk" + ifName.substring(ifName.indexOf("-") + 1);
        }
        else if (ifName.startsWith("eth"))
        {
            recoder.cancelCreate(ifm);
            ifName = "Eth-Trunk" + ifName.substring(ifName.indexOf("h") + 1);
        }
        else if (ifName.startsWith("et"))
        {
            recoder.cancelCreate(ifm);
            ifName = "Eth-Trunk" + ifName.substring(ifName.indexOf("t") + 1);
        }
        else if (ifName.startsWith("e"))
        {
            recoder.cancelCreate(ifm);
            ifName = "Eth-Trunk" + ifName.substring(ifName.indexOf("e") + 1);

        }
        else
        {
            ifName = ifm.getIfName();
        }
        ifm.setIfName(ifName);
    }

    /**
     * An objID of -1 means no object, so nothing is added to the objID list; the name and
     * description are encoded as bytes with StringUtil.globalByte.
     */
    public static QAsnErrInfo buildQAsnErrInfo(int errorCode, int objID, String objName, final String operDesc)
    {
        QAsnErrInfo error = new QAsnErrInfo();
        error.errCode = errorCode;
        if (objID != -1)
        {
            error.objID.add(objID);
        }
        error.objName = StringUtil.globalByte(objName);
        error.strOperDesc = StringUtil.globalByte(operDesc);
        return error;
    }

    /**
     * Runs a one-off device query for the MO's feature and the named attributes through a fresh
     * DefaultMOService. An error code reported for the MO is copied into error when it is supplied
     * and is logged, but the results gathered so far are still returned. A VMFException from
     * polling is copied the same way and gives an empty list.
     */
    public static <T extends VmfMO> Collection<T> queryFromDevice(Class<T> clazz, T mo,
        Collection<String> queryAttributeNames, ErrorInfo error)
    {
        // 获取查询服务,直接查询设备上的最新数据
        IMOService pollService = new DefaultMOService();
        // 新建查询模型转换上下文对象. 参数为查询的设备devID
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(mo.getDevID());
        // 添加待查询的模型读操作
        queryContext.addQueryAttributes(mo.getFeatureName(), mo, queryAttributeNames);
        // 添加到任务池
        pollService.addQueryJob(queryContext);
        try
        {
            // 执行抽取
            pollService.poll();
            ErrorInfo errorInfo = pollService.getErrorInfo(mo);
            if (errorInfo.getErrorCode() != 0)
            {
                if (error != null)
                {
                    error.setErrorCode(errorInfo.getErrorCode());
                    error.setErrorMessage(errorInfo.getErrorMessage());
                }
                LOGGER.error("Query {} MO from device({}) failed, error={}", clazz.getSimpleName(), mo.getDevID(),
                    errorInfo.getErrorCode());
            }
        }
        catch (VMFException e)
        {
            if (error != null)
            {
                error.setErrorCode(e.getErrorCode());
                error.setErrorMessage(e.getErrorMessage());
            }
            LOGGER.error("Query {} MO from device({}) failed", clazz.getSimpleName(), mo.getDevID(), e);
            return Collections.emptyList();
        }

        // 直接从translatorResult中获取查询结果
        return queryContext.getQueryResult(clazz);
    }

    // Serial口名称格式:SerialX/Y/Z/A:N
    public static final Pattern REG_SERIAL_IF_TYPE = Pattern.compile("^(Serial)[\\d]+/[\\d]+/[\\d]+/[\\d]+:[\\d]+");

    // Cpos口名称格式:CposX/Y/Z
    public static final Pattern REG_CPOS_IF_TYPE = Pattern.compile("^(Cpos)[\\d]+/[\\d]+/[\\d]+");

    /**
     * matches() needs the whole name to fit, so "Serial1/0/0/1:2" matches while
     * "Serial1/0/0/1:2.100" and three-level names such as "Serial1/0/0:2" do not.
     */
    public static boolean isSerialIfType(String ifName)
    {
        return REG_SERIAL_IF_TYPE.matcher(ifName).matches();
    }

    /**
     * Only a plain three-level name such as "Cpos1/0/0" matches; "Cpos-Trunk1" and names with any
     * suffix do not.
     */
    public static boolean isCposType(String ifName)
    {
        return REG_CPOS_IF_TYPE.matcher(ifName).matches();
    }

    /**
     * Same two codes as isEthSubInteface, applied to a raw type value instead of a stored
     * Interface field.
     */
    public static boolean isVlanSubIf(int type)
    {
        return (65559 == type) || (65636 == type);
    }

    // 按0.75负载因子计算HashMap初始容量，最小为16
    public static int initSize(int size)
    {
        // Examples: 5 entries give 7, which is raised to 16; 100 entries give 133 + 1 = 134.
        return Math.max((int)(size / 0.75f) + 1, 16);
    }

    /**
     * The feature manager is looked up by bean name on every call. A VMFException while reading
     * the device's supported features is logged and counted as no TDM support.
     */
    public static boolean checkDevSupportIfmTdm(int devID)
    {
        ISyncFeatureInfoMgr syncFeatureInfoMgr =
            (ISyncFeatureInfoMgr)Activator.getService("syncFeatureInfoMgrBean");
        try
        {
            Set<FeatureName> supportFeatures = syncFeatureInfoMgr.getSupportFeatures(new AdapterInfo(devID));
            return supportFeatures.contains(FeatureName.IFMTDM);
        }
        catch (VMFException e)
        {
            LOGGER.error("getSupportFeatures error, checkDevSupportIfmTdm devID:{}, exception:{}", devID, e);
            return false;
        }
    }

    /**
     * Runs one feature lookup per device in turn, and a failed lookup shows up as false for that
     * device rather than a missing entry.
     */
    public static Map<Integer, Boolean> batchCheckDevSupportIfmTdm(Set<Integer> devIDs)
    {
        Map<Integer, Boolean> results = new HashMap<>();
        devIDs.forEach(devID -> results.put(devID, checkDevSupportIfmTdm(devID)));
        return results;
    }

    public static String getRandomUuid()
    {
        return UUID.randomUUID().toString();
    }

    public static boolean isNemgrWebtrans()
    {
        // Compares the fixed application name of the running process, not a per-request value.
        return NEMGR_WEBTRANS.equals(ProcessInfoHelper.APP_NAME);
    }

    /** V8路由器的部件号 */
    private static final int V8ROUTER_MGRID = 622;

    /** V8 PTN的部件号 */
    private static final int V8PTN_MGRID = 4026;

}
