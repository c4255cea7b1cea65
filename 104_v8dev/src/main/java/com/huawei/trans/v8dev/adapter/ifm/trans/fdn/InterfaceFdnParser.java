/*
 * Converts between interface model objects and FDN strings for the interface FDN extension point.
 * getFdn picks a parser from the interface type derived from the name (port, serial/channel,
 * logical or sub-interface), fills in the domain, clears some fields and serializes the result;
 * getUniResID wraps that string with its MOC, device ID and serial number. In the other direction,
 * getIndexMo reads the FDN type, deserializes the matching parser to get device and VR, then takes
 * names from a caller-supplied fdn-to-interface map or, when that map is null or empty, from
 * per-interface database queries. getIndexMos first normalizes VPWS service types for the devices
 * involved, then builds that map once and resolves every FDN against it.
 */
package com.huawei.trans.v8dev.adapter.ifm.trans.fdn;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.fdn.InterfaceUniResIDParser;
import com.huawei.vmf.adapter.common.fdn.NEUniResIDParser;
import com.huawei.vmf.adapter.common.fdn.PortUniResIDParser;
import com.huawei.vmf.adapter.common.fdn.SerialResIDParser;
import com.huawei.vmf.adapter.common.fdn.SubInterfaceResIDParser;
import com.huawei.vmf.adapter.common.fdn.UniResIDParser;
import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.ifm.fdn.IInterfaceFdnParserExtPoit;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsInstance;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class InterfaceFdnParser implements IInterfaceFdnParserExtPoit {

    /**
     * admin domain id
     */
    private static final int ADMIN_VR = 0;

    /**
     * 备用参数
     */
    private static final String BANK = "";

    /**
     * OTN domain id
     */
    private static final int DOMAIN_OTN = 3;

    /**
     * PTN domain id
     */
    private static final int DOMAIN_PTN = 16;

    /**
     * VC12 MOC name
     */
    private static final String CMD_VC12 = "VC12";
    /**
     * VC4 MOC name
     */
    private static final String CMD_VC4 = "VC4";

    /**
     * 以太网业务
     */
    private static final int ETH_SERVICE_TYPE = 2;


    private Logger logger = LoggerFactory.getLogger(InterfaceFdnParser.class);

    /**
     * 根据接口MO获取接口的FDN
     *
     * @param mo 接口MO
     * @see Interface
     * @return 接口的FDN说明
     */
    @Override
    public String getFdn(Interface mo) {
        //重要：给接口下发的是接口的FDN
        if (null == mo || null == mo.getIfName()) {
            logger.debug("InterfaceFdnParser getFdn For PTN : ifName is null");
            return null;
        }
        UniResIDParser returnResIDParser = null;
        //获取接口名类型是物理类型、逻辑类型还是子接口类型
        int type = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(mo.getIfName());
        // Physical is tested first, so a type in both sets takes the port branch; a logical-type
        // name containing a dot is not treated as logical and falls to the sub-interface branch
        // with every other type.
        boolean bPhysical = U2KInterfaceTypeMapping.getPhysicalInterfaceType().contains(type);
        boolean bLogical = U2KInterfaceTypeMapping.getLogicalInterfaceType().contains(type)
            && !mo.getIfName().contains(".");
        if (bPhysical) {
            //物理类型
            PortUniResIDParser resIDParser = new PortUniResIDParser(mo.getDevID(), mo.getIfName());
            if (type != 65535) {
                //插入域ID: PTN域,值为16
                resIDParser.setPortDomain(DOMAIN_PTN);
            } else {
                //不识别的接口类型，域ID设置为OTN
                resIDParser.setPortDomain(DOMAIN_OTN);
            }
            // Sub-slot, port type and CLI name are nulled the same way for every port parser
            // serialized here, in this branch, the serial branch and the sub-interface branch, so
            // a change to one should be matched in the others.
            resIDParser.setSubSlotID(null);
            //插入端口类型:未识别
            resIDParser.setPortType(null);
            //设置端口name
            resIDParser.setCliName(null);
            returnResIDParser = resIDParser;
            //Vp接口转ifm需要特殊处理
            if (isEthVpPort(mo)) {
                //将PP下发为LP
                return returnResIDParser.serialize().replace("PP=16||", "LP=16|65571|");
            }
        } else if (bLogical) {
            //逻辑类型
            boolean isSerialIfcType = type == 65543
                || mo.getIfName().indexOf(CMD_VC4) >= 0
                || mo.getIfName().indexOf(CMD_VC12) >= 0;
            // The name test is a substring search, so a name containing VC4 or VC12 anywhere is
            // handled as a serial interface even when its type is not 65543.
            if (isSerialIfcType) {
                //时隙接口类型
                SerialResIDParser idParser = new SerialResIDParser(mo.getDevID(), mo.getIfName());
                // Without an embedded port parser the serial parser is serialized as constructed.
                if (null != idParser.getPpUniResParser()) {
                    PortUniResIDParser ppIDParser = idParser.getPpUniResParser();
                    ppIDParser.setPortDomain(DOMAIN_PTN);
                    ppIDParser.setSubSlotID(null);
                    ppIDParser.setPortType(null);
                    ppIDParser.setCliName(null);
                }
                returnResIDParser = idParser;
            } else {
                //IFM接口
                InterfaceUniResIDParser uniResIDParser = new InterfaceUniResIDParser(mo.getDevID(),
                    mo.getVrID(), mo.getIfName());
                //域id：获取不到接口上的domain，因此设置为默认PTN
                uniResIDParser.setDomainID(DOMAIN_PTN);
                //接口名含"/"的Bundle接口设置为端口类型
                if (type == 65547 && mo.getIfName().contains("/")) {
                    //设置为端口类型
                    uniResIDParser.setbPortType(false);
                } else {
                    //逻辑类型：设置名字为空
                    uniResIDParser.setIfName("");
                }
                returnResIDParser = uniResIDParser;
            }
        } else {
            // For type 0 the stored FDN is returned as it is, possibly null, and no parser is
            // built.
            if (type == 0) {
                return mo.getFdn();
            }
            //子接口类型
            SubInterfaceResIDParser subIdParser = new SubInterfaceResIDParser(mo.getDevID(), mo.getVrID(),
                mo.getIfName());
            // The LP parser takes precedence when both exist; if neither exists the sub-interface
            // parser is serialized without adjustment.
            if (null != subIdParser.getLpUniResParser()) {
                InterfaceUniResIDParser lpIDParser = subIdParser.getLpUniResParser();
                //域id：获取不到接口上的domain，因此设置为默认PTN
                lpIDParser.setDomainID(DOMAIN_PTN);
                //子接口主ifn不存在
                lpIDParser.setIfName("");
            } else if (null != subIdParser.getPpUniResParser()) {
                PortUniResIDParser ppIDParser = subIdParser.getPpUniResParser();
                //域id：获取不到接口上的domain，因此设置为默认PTN
                ppIDParser.setPortDomain(DOMAIN_PTN);
                //子接口主ifn不存在
                ppIDParser.setSubSlotID(null);
                ppIDParser.setPortType(null);
                ppIDParser.setCliName(null);
            }
            returnResIDParser = subIdParser;
            //Vp接口转ifm需要特殊处理
            if (isEthVpPort(mo)) {
                //将PP下发为LP
                return returnResIDParser.serialize().replace("PP=16||", "LP=16|65571|");
            }
        }
        // Reached for non-Vp physical ports, for serial and logical interfaces, and for non-Vp
        // sub-interfaces.
        return returnResIDParser.serialize();
    }

    /**
     * 根据接口的FDN获取相关Indexs，MO中包括：设备ID和接口的名称
     *
     * @param fdn 接口的FDN
     * @param fdnToInfMap fdn和接口的map mapKey:fdn,value:接口对象
     * @see FDNUtil
     * @return 接口的Index
     */
    public Interface getIndexMo(String fdn, Map<String, Interface> fdnToInfMap) {
        // Returns null for a null FDN or one equal to BANK.
        if (fdn == null || fdn.equals(BANK)) {
            return null;
        }
        Interface index = new Interface();
        String moType = FDNUtil.getFdnType(fdn);
        boolean bChannel = CMD_VC4.equals(moType) || CMD_VC12.equals(moType) || "CHANNELSET".equals(moType);
        // The FDN must be set before any lookup, because queryInterfaceInfoByFdn matches on
        // index.getFdn().
        index.setFdn(fdn);
        // The NE branch and the fallback branch set only the device and admin VR and look up no
        // name; the PP, LP and channel branches also copy name and description through setIfmName.
        if ("NE".equals(moType)) {
            NEUniResIDParser parser = new NEUniResIDParser();
            parser.deserialize(fdn);
            index.setDevID(parser.getDevID());
            index.setVrID(ADMIN_VR);
        } else if ("PP".equals(moType)) {
            PortUniResIDParser parser = new PortUniResIDParser();
            parser.deserialize(fdn);
            index.setDevID(parser.getDevID());
            index.setVrID(ADMIN_VR);
            setIfmName(index, fdnToInfMap);
        } else if ("LP".equals(moType)) {
            InterfaceUniResIDParser parser = new InterfaceUniResIDParser();
            parser.deserialize(fdn);
            index.setDevID(parser.getDevID());
            index.setVrID(ADMIN_VR);
            setIfmName(index, fdnToInfMap);
        } else if (bChannel) {
            SerialResIDParser parser = new SerialResIDParser();
            parser.deserialize(fdn);
            // Channel FDNs carry no device ID of their own; it comes from the embedded port
            // parser.
            index.setDevID(parser.getPpUniResParser().getDevID());
            index.setVrID(ADMIN_VR);
            setIfmName(index, fdnToInfMap);
        } else if ("SUBIF".equals(moType)) {
            SubInterfaceResIDParser parser = new SubInterfaceResIDParser();
            parser.deserialize(fdn);
            // Only the sub-interface branch can take a VR other than ADMIN_VR, from the LP parser
            // inside parseSubInterface.
            parseSubInterface(parser, index, fdnToInfMap);
        } else {
            NEUniResIDParser parser = new NEUniResIDParser();
            parser.deserialize(fdn);
            index.setDevID(parser.getDevID());
            index.setVrID(ADMIN_VR);
            logger.debug("InterfaceFdnParser getIndexMo fdn:" + fdn);
        }
        return index;
    }

    /**
     * 根据接口FDN的列表获取MO或者MO的Index列表，默认当做配置IFM来处理,此处中的index不完整
     *
     * @param fdns 接口FDN的列表
     * @return 接口的Index列表
     */
    public List<Interface> getIndexMos(Collection<QAsnUniResID> fdns) {
        // A null or empty input gives a new empty list and touches no database.
        if (CollectionUtils.isEmpty(fdns)) {
            return new ArrayList<>();
        }
        // The set collapses repeated device IDs, so each device's VPWS instances are queried once
        // even when many FDNs share that device.
        Set<Integer> devIDs = new HashSet<Integer>();
        //step1:查询VpwsInstance类型为空或者为-1，改为2
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
        for (QAsnUniResID uniResID : fdns) {
            devIDs.add(uniResID.neID);
        }
        for (Integer neID : devIDs) {
            try {
                Collection<VpwsInstance> vpwsInstances = null;
                List<VpwsInstance> indexes = new ArrayList<>();
                VpwsInstance index = new VpwsInstance();
                index.setDevID(neID);
                indexes.add(index);
                // All VPWS instances whose devID equals neID are fetched.
                vpwsInstances = dao.queryByFields(VpwsInstance.class, new String[] {
                    "devID"}, indexes, false);
                for (VpwsInstance vpwsInstance : vpwsInstances) {
                    Collection<String> changes = new ArrayList<String>();
                    // A service type that is null or -1 becomes ETH_SERVICE_TYPE (2); other values
                    // are left alone, so the changes list is empty for them.
                    if (null == vpwsInstance.getServiceType() || vpwsInstance.getServiceType() == -1) {
                        vpwsInstance.setServiceType(ETH_SERVICE_TYPE);
                        changes.add("serviceType");
                    }
                    if (null != changes && !changes.isEmpty()) {
                        // The same Context collects changes for every device, and merge is called
                        // after each modified instance rather than once per device.
                        ctx.addChangeRecord(VpwsInstance.class).addModify(vpwsInstance, changes
                        );
                        dao.merge(VpwsInstance.class, false);
                    }
                }
            } catch (VMFException e) {
                // A failure for one device is logged and the loop moves on to the next device;
                // step 2 still runs for all of them.
                logger.error("VpwsInstance service type is null");
            }
        }
        //step2:根据devID获取fdn和接口的map map--key:fdn value:接口MO对象
        Map<String, Interface> fdnToInfMap = queryFdnToInfMap(new ArrayList<Integer>(devIDs));
        List<Interface> interfaces = new ArrayList<Interface>();
        for (QAsnUniResID asn : fdns) {
            // FDNs for which getIndexMo returns null are dropped, so the result can be shorter
            // than the input.
            Interface mo = getIndexMo(StringUtil.globalString(asn.strFDN), fdnToInfMap);
            if (null != mo) {
                interfaces.add(mo);
            }
        }
        return interfaces;
    }

    /**
     * 根据devIds获取该设备下接口FDN和接口的Map
     *
     * @param devIDs 设备ID列表
     * @see Interface
     * @return map mapKey:fdn,value:接口对象
     */
    public Map<String, Interface> queryFdnToInfMap(List<Integer> devIDs) {
        if (CollectionUtils.isEmpty(devIDs)) {
            return new HashMap<>();
        }
        Map<String, Interface> interfaceMap = new HashMap<>();
        try {
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            // One query covers all listed devices.
            Collection<Interface> interfaces = dao.queryByNeID(Interface.class, devIDs, false);
            if (!CollectionUtils.isEmpty(interfaces)) {
                for (Interface ifn : interfaces) {
                    // Keys are the stored FDNs; when two interfaces share an FDN, the one iterated
                    // later replaces the earlier.
                    interfaceMap.put(ifn.getFdn(), ifn);
                }
            }
        } catch (VMFException e) {
            // On failure the map is returned empty, which makes queryInterfaceInfoByFdn fall back
            // to one database query per interface.
            logger.error("queryFdnToInfMap error.", e);
        }
        return interfaceMap;
    }

    /**
     * 根据接口的FDN获取相关Index，MO中包括：设备ID和接口的名称，该函数中的index是完整的index，其中ifName可查询数据库
     *
     * @param fdn 接口的FDN
     * @see Interface
     * @return 接口的Index
     */
    public Interface getIndexMo(String fdn) {
        // With a null map, every name lookup for this FDN goes to the database.
        return getIndexMo(fdn, null);
    }

    /**
     * 解析子接口fdn获取属性
     *
     * @param parser
     * @see SubInterfaceResIDParser
     */
    private void parseSubInterface(SubInterfaceResIDParser parser, Interface index, Map<String, Interface> fdnToInfMap) {
        // A PP parser is checked first and pins VR to ADMIN_VR; only an LP-based sub-interface
        // keeps its own VR.
        boolean bPPMo = parser.getPpUniResParser() != null;
        boolean bLPMo = parser.getLpUniResParser() != null;
        if (bPPMo) {
            index.setDevID(parser.getPpUniResParser().getDevID());
            index.setVrID(ADMIN_VR);
        } else if (bLPMo) {
            index.setDevID(parser.getLpUniResParser().getDevID());
            index.setVrID(parser.getLpUniResParser().getVrID());
        } else {
            // With neither parser present only the FDN is set on the index; device, VR and names
            // stay unset.
            logger.debug("query InterfaceFdnParser by parseSubInterface is fail: not have main IF");
            return;
        }
        Interface queryResult = queryInterfaceInfoByFdn(index, fdnToInfMap);
        if (null != queryResult) {
            index.setIfName(queryResult.getIfName());
            index.setIfParentIfName(queryResult.getIfParentIfName());
        } else {
            //如果子接口信息获取失败，使用主IF+子接口号拼接子接口名称，父接口名称为主IF名称
            String subFdn = index.getFdn();
            // Cuts off the SUBIF part and the one separator character before it, so for an FDN
            // like A|SUBIF=5 the main-interface FDN is A.
            String mainIFFdn = subFdn.substring(0, subFdn.indexOf("SUBIF") - 1);
            // The FDN is swapped temporarily because the lookup keys on index.getFdn(); it is
            // restored below whether or not the main interface was found.
            index.setFdn(mainIFFdn);
            Interface queryMainIFResult = queryInterfaceInfoByFdn(index, fdnToInfMap);
            if (null != queryMainIFResult) {
                //拼接子接口设置
                index.setIfName(queryMainIFResult.getIfName() + "." + parser.getSubIfNum());
                // Example: main interface GE0/0/1 and sub-interface number 5 give name GE0/0/1.5
                // with parent GE0/0/1.
                index.setIfParentIfName(queryMainIFResult.getIfName());
            }
            index.setFdn(subFdn);
        }
    }

    /**
     * 通过接口FDN获取接口信息。
     *
     * @param index
     * @param fdnToInfMap 设备下接口fdn和接口MO对象map
     * @see Interface
     * @return interface
     */
    private Interface queryInterfaceInfoByFdn(Interface index, Map<String, Interface> fdnToInfMap) {
        // A non-empty map is used exclusively: a miss returns null without querying the database,
        // while a null or empty map falls through to the query.
        boolean useCache = !CollectionUtils.isEmpty(fdnToInfMap);
        if (useCache) {
            return fdnToInfMap.get(index.getFdn());
        }
        List<Interface> ifmMos = new ArrayList<Interface>();
        ifmMos.add(index);
        Collection<Interface> resIfms = null;
        Interface returnData = null;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        // The query class is the runtime class of the index object passed in.
        Class<Interface> clazz = (Class<Interface>) ifmMos.iterator().next().getClass();
        // The query matches on both devID and fdn, so the index must already carry its device ID.
        String[] fieldNames = new String[] {
            "devID", "fdn"};
        try {
            // A missing DAO, an empty result or a VMFException all give null; the exception is
            // logged only at debug level.
            if (null == dao) {
                return returnData;
            }
            resIfms = dao.queryByFields(clazz, fieldNames, ifmMos, false);
            if (null == resIfms || resIfms.isEmpty()) {
                return returnData;
            }
            // Only the first returned interface is used; any others are ignored.
            for (Interface ifm : resIfms) {
                returnData = ifm;
                break;
            }
        } catch (VMFException e) {
            logger.debug("query interfaceInfo by queryInterfaceInfoByFdn is fail: " + e);
        }
        return returnData;
    }

    /**
     * 设置接口的属性到index
     *
     * @param index
     * @see Interface
     */
    private void setIfmName(Interface index, Map<String, Interface> fdnToInfMap) {
        // Only name and description are copied, and only when a match is found; otherwise the
        // index keeps whatever it already had.
        Interface queryResult = queryInterfaceInfoByFdn(index, fdnToInfMap);
        if (null != queryResult) {
            index.setIfName(queryResult.getIfName());
            index.setIfDescr(queryResult.getIfDescr());
        }
    }

    /**
     * 根据接口MO获取接口的FDN
     *
     * @param mo 接口MO
     * @see Interface
     * @see FDNUtil
     * @see QAsnUniResID
     * @return 接口的FDN说明
     */
    @Override
    public QAsnUniResID getUniResID(Interface mo) {
        String fdn = this.getFdn(mo);
        QAsnUniResID asn = new QAsnUniResID();
        asn.strFDN = StringUtil.globalByte(fdn);
        // When the FDN is null or empty, the MOC field gets the same value as the FDN field
        // instead of a type parsed from it.
        if (null == fdn || fdn.isEmpty()) {
            asn.strMOC = StringUtil.globalByte(fdn);
        } else {
            asn.strMOC = StringUtil.globalByte(FDNUtil.getFdnType(fdn));
        }
        // Device ID and serial number come straight from the model object, not from the FDN.
        asn.neID = mo.getDevID();
        asn.poSerialNum = AsnUtil.getBytes(mo.getSerialNum());
        return asn;
    }

    /**
     * 判断是否是以太网Vp接口
     *
     * @param mo 接口MO对象
     * @see Interface
     * @return true:是Vp接口  false:不是Vp接口
     */
    private boolean isEthVpPort(Interface mo) {
        //Vp接口转ifm需要特殊处理:下发fdn的时候，Vp接口类型需要特殊处理为ifm的fdn
        String regularExp = "^(Vp)([0-9/]+)(\\.*[\\d]*)$";
        // && binds tighter than ||, so either a physical type equal to Vp or a name matching the
        // pattern is enough; for example Vp0/1/0 and Vp0/1/0.5 both match.
        if (null != mo.getIfPhyType() && "Vp".equals(mo.getIfPhyType())
            || Pattern.matches(regularExp, mo.getIfName())) {
            return true;
        }
        return false;
    }

}
