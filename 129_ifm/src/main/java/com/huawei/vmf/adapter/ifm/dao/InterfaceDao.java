/*
 * Attaches related records to interface records so later code can translate them with their board,
 * port, Ethernet, MPLS, trunk, serial and optical details, and offers filtered and pattern-based
 * interface queries. Most key-ref methods follow one pattern. For each Interface of a matching
 * type they build a probe object from devID, vrID and a name or position, and map the probe back
 * to the Interface. They then run one batched query and call addKeyRefMo on the Interface found
 * for each returned row. loadAdditionInfo chooses which of these methods run and in what order.
 * getPortInfos must come before getOptialInfos, because the optical step reads the Port key refs
 * the port step attached.
 */
package com.huawei.vmf.adapter.ifm.dao;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.PortUniResIDParser;
import com.huawei.vmf.adapter.common.fdn.SerialResIDParser;
import com.huawei.vmf.adapter.common.fdn.SubInterfaceResIDParser;
import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.ifm.util.IPortTranslatorFunctionExtPoint;
import com.huawei.vmf.adapter.framework.dao.CompareOperator;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.DefaultDao;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.dao.RelationMetaMgr;
import com.huawei.vmf.adapter.framework.dao.SQLHelper;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.util.ReflectHelper;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.CposPort;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.EthernetPort;
import com.huawei.vmf.adapter.fservice.ifm.model.ImaIf;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.TdmIf;
import com.huawei.vmf.adapter.fservice.ifm.model.TrunkIf;
import com.huawei.vmf.adapter.fservice.ifm.model.TrunkMemberIf;
import com.huawei.vmf.adapter.fservice.ifm.model.cpostrunk.CposTrunkIf;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.EthernetIf;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.QinqTerminate;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.ServicePoint;
import com.huawei.vmf.adapter.fservice.ifm.view.InterfaceAndIpAddress;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.RuModuleInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;
import com.huawei.vmf.adapter.fservice.l2pt.model.L2ptIfConfig;
import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.MplsInterface;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TeLink;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.ifm.business.sap.QAsnGetSap;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;
import com.huawei.vmf.adapter.ifm.model.rest.enumuration.InterfaceEnumModel;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.hibernate.SessionFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Query primitives such as queryByKey, queryByFields, executeQuery and getSf come from DefaultDao.
 * The key-ref methods change the Interface objects passed in rather than returning new data, so
 * callers keep their own references and read the attached objects from them.
 */
public class InterfaceDao extends DefaultDao {
    private static final Logger LOGGER = LoggerFactory.getLogger(InterfaceDao.class);

    /**
     * Joins devID and ifName into the map keys that getBoardInfo and fillBoardMapSubCardMapIfmMap
     * share. For example, devID 12 with "GE0/1/0" gives "12_GE0/1/0".
     */
    private static final String BANK = "_";

    /**
     * Separator for "devID@ifName" keys in the port, trunk, trunk-member and Eth sub-interface
     * lookups and in the map that queryInterfaceByType returns.
     */
    private static final String SEPARATOR_AT = "@";

    /**
     * Marker searched for in an interface fdn. Everything before it, minus the one character just
     * ahead of it, is taken as the parent interface fdn.
     */
    private static final String SUBIF = "SUBIF";

    /**
     * Parser that querySapByFdn uses to turn each FDN string into an Interface index object for
     * queryByKey.
     */
    private final InterfaceFdnParser interfaceFdnFarser = new InterfaceFdnParser();

    /**
     * Hands the session factory and relation metadata to DefaultDao. The SQLHelper queries in this
     * class are built from getSf().
     */
    protected InterfaceDao(final SessionFactory sf, final RelationMetaMgr relationMgr)
    {
        super(sf, relationMgr);

    }

    /**
     * 获取设备ID列表
     *
     * @param lst 请求fdn列表
     * @return List<Integer>
     */
    public static List<Integer> getDevIDListByFDN(QAsnUniResIDList lst) {
        // Keeps only the entries whose MOC string is exactly "NE" and collects their neID values
        // in input order. Duplicates are kept, and an input with no NE entries gives an empty
        // list.
        List<Integer> devIDs = new ArrayList<Integer>();
        for (QAsnUniResID asnUniResID : (List<QAsnUniResID>) lst) {
            if ("NE".equals(StringUtil.globalString(asnUniResID.strMOC))) {
                devIDs.add(asnUniResID.neID);
            }
        }
        return devIDs;
    }

    /**
     * Links interfaces to their Board and SubCard records. Each interface's name is parsed into
     * chassis, slot and sub-slot coordinates, one Board probe and one SubCard probe are queried
     * per interface, and the results are matched back on those numbers. The context argument is
     * not read here.
     */
    public void getBoardInfo(Collection<Interface> interfaces, IAsnTranslationContext context)
            throws VMFException {
        if (CollectionUtils.isEmpty(interfaces)) {
            return;
        }

        Map<String, Board> boardMap = new HashMap<>();
        Map<String, SubCard> subCardMap = new HashMap<>();
        Map<String, Interface> ifmMap = new HashMap<>();
        PortUniResIDParser physicalParser;
        Interface mo;
        Iterator<Interface> ite = interfaces.iterator();
        while (ite.hasNext()) {
            mo = ite.next();
            // Interfaces without a name cannot be parsed into a physical position, so they get no
            // board or sub-card link.
            if (null == mo.getIfName()) {
                continue;
            }
            // The type is derived from the name text, not from the stored iQIfType, so the branch
            // below follows the name even where the two disagree.
            int type = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(mo.getIfName());
            // Physical interfaces and type code 65635 parse their own name into the physical
            // position. VLAN sub-interfaces and the serial-style codes 65543, 2050 and 2051 first
            // parse out the underlying physical port and then use its position.
            if (U2KInterfaceTypeMapping.getPhysicalInterfaceType().contains(type)
                    || 65635 == type) {
                physicalParser = new PortUniResIDParser(mo.getDevID(), mo.getIfName());
                fillBoardMapSubCardMapIfmMap(boardMap, subCardMap, ifmMap, mo, physicalParser);
            } else if (InterfaceUtil.isVlanSubIf(type)) {
                SubInterfaceResIDParser subIfmParser = new SubInterfaceResIDParser(mo.getDevID(), mo.getVrID(),
                        mo.getIfName());
                // When the name has no underlying physical part, the parser returns null and the
                // interface is left without a board link.
                if (null != subIfmParser.getPpUniResParser()) {
                    physicalParser = subIfmParser.getPpUniResParser();
                    fillBoardMapSubCardMapIfmMap(boardMap, subCardMap, ifmMap, mo, physicalParser);
                }
            } else if (65543 == type ||
                    2050 == type ||
                    2051 == type) {
                SerialResIDParser serialParser = new SerialResIDParser(mo.getDevID(), mo.getIfName());
                if (null != serialParser.getPpUniResParser()) {
                    physicalParser = serialParser.getPpUniResParser();
                    fillBoardMapSubCardMapIfmMap(boardMap, subCardMap, ifmMap, mo, physicalParser);
                }
            }
        }
        // Every map entry is added to the set, so it holds one probe per interface. The HashSet
        // only merges probes whose equals says they match.
        Set<Board> boardIndex = new HashSet<Board>();

        // boardMap and subCardMap are always filled together in fillBoardMapSubCardMapIfmMap, so
        // an empty boardMap means no interface qualified and the sub-card step can be skipped as
        // well.
        if (CollectionUtils.isEmpty(boardMap)) {
            return;
        }

        for (Board mo1 : boardMap.values()) {
            boardIndex.add(mo1);
        }
        // One batched query for all boards. The results are not mapped by key, so they are matched
        // below by comparing the ID fields one by one.
        Collection<Board> boardInfos = queryByKey(Board.class, boardIndex, false);
        if (!CollectionUtils.isEmpty(ifmMap) && !CollectionUtils.isEmpty(boardInfos)) {
            for (Map.Entry<String, Interface> entry : ifmMap.entrySet()) {
                Interface inf = entry.getValue();
                // boardMap, subCardMap and ifmMap are filled under the same key, so this get finds
                // the probe built for the interface in the current entry.
                Board boardInfo = boardMap.get(entry.getKey());

                for (Board boardMo : boardInfos) {
                    // Compares devID, chassis and slot as int values. The first board that matches
                    // is attached and the inner loop stops, so each interface gets at most one
                    // board.
                    if (boardInfo.getDevID().intValue() == boardMo.getDevID().intValue() && boardInfo.getChassisID().intValue() == boardMo.getChassisID().intValue() && boardInfo.getSlotID().intValue() == boardMo.getSlotID().intValue() && null != inf) {
                        //查询结果的devid,chassisid,slotid等于关键字的devid,chassisid,slotid，则说明为同一个对象，建立接口和单板的关联关系
                        inf.addKeyRefMo(boardMo);
                        break;
                    }
                }
            }
        }

        Set<SubCard> subCardIndex = new HashSet<SubCard>();

        // Because of the early return above, this check only matters when boards were queried.
        if (CollectionUtils.isEmpty(subCardMap)) {
            return;
        }

        for (SubCard mo1 : subCardMap.values()) {
            subCardIndex.add(mo1);
        }
        // One batched query for all sub-cards. Matching below adds the sub-slot to the board
        // fields.
        Collection<SubCard> subCardInfos = queryByKey(SubCard.class, subCardIndex, false);

        if (!CollectionUtils.isEmpty(ifmMap) && !CollectionUtils.isEmpty(subCardInfos)) {
            for (Map.Entry<String, Interface> entry : ifmMap.entrySet()) {
                Interface inf = entry.getValue();
                SubCard subCardInfo = subCardMap.get(entry.getKey());
                for (SubCard subCardMo : subCardInfos) {
                    // A sub-card matches only when devID, chassis, slot and sub-slot are all
                    // equal. As with boards, the first match is attached and the loop stops.
                    if (subCardInfo.getDevID().intValue() == subCardMo.getDevID().intValue() && subCardInfo.getChassisID().intValue() == subCardMo.getChassisID().intValue() && subCardInfo.getSlotID().intValue() == subCardMo.getSlotID().intValue() && subCardInfo.getSubSlotID().intValue() == subCardMo.getSubSlotID().intValue() && null != inf) {
                        //查询结果的devid,chassisid,slotid,subslotid等于关键字的devid,chassisid,slotid,subslotid，则说明为同一个对象，建立接口和子卡的关联关系
                        inf.addKeyRefMo(subCardMo);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Records one interface in all three maps under the same "devID_ifName" key, so the matching
     * loops in getBoardInfo can go from a key to both probes and the interface.
     */
    private void fillBoardMapSubCardMapIfmMap(Map<String, Board> boardMap, Map<String, SubCard> subCardMap, Map<String, Interface> ifmMap, Interface mo, PortUniResIDParser physicalParser) {
        Board board = new Board();
        board.setDevID(physicalParser.getDevID());
        board.setVrID(mo.getVrID());
        board.setChassisID(physicalParser.getFrameID());
        board.setSlotID(physicalParser.getSlotID());
        // A second interface with the same devID and name overwrites the earlier entries in all
        // three maps, so only the last one gets linked.
        boardMap.put(mo.getDevID() + BANK + mo.getIfName(), board);

        SubCard subCard = new SubCard();
        subCard.setDevID(physicalParser.getDevID());
        subCard.setVrID(mo.getVrID());
        subCard.setChassisID(physicalParser.getFrameID());
        subCard.setSlotID(physicalParser.getSlotID());
        subCard.setSubSlotID(physicalParser.getSubSlotID());
        subCardMap.put(mo.getDevID() + BANK + mo.getIfName(), subCard);

        ifmMap.put(mo.getDevID() + BANK + mo.getIfName(), mo);
    }

    /**
     * Sorts interfaces by iQIfType into probe maps for Ethernet, Eth sub-interface, Ethernet port,
     * TE link, MPLS interface, EFM interface and parent-fdn lookups. queryResult then runs one
     * query per map and attaches the matches. The context argument is not read.
     */
    public void queryEthInfos(Collection<Interface> interfaces, IAsnTranslationContext context)
            throws VMFException {
        if (CollectionUtils.isEmpty(interfaces)) {
            return;
        }

        Map<EthernetIf, Interface> interfaceMap = new HashMap<EthernetIf, Interface>(interfaces.size());
        Map<EthSubIf, Interface> subIfMap = new HashMap<>();
        Map<EthernetPort, Interface> portMap = new HashMap<EthernetPort, Interface>(interfaces.size());

        Map<TeLink, Interface> mplsMap = new HashMap<TeLink, Interface>(interfaces.size());

        Map<MplsInterface, Interface> mplsInfMap = new HashMap<MplsInterface, Interface>(interfaces.size());

        Map<com.huawei.vmf.adapter.fservice.ethoam.model.EfmInterface, Interface> efmMap =
                new HashMap<com.huawei.vmf.adapter.fservice.ethoam.model.EfmInterface, Interface>(interfaces.size());

        Map<String, ArrayList<Interface>> fdnToInfMap = new HashMap<String, ArrayList<Interface>>();
        Map<String, Interface> pareIfMap = new HashMap<String, Interface>();

        for (Interface interface1 : interfaces) {
            // Saves the current name into the backup field on every interface before any other
            // step, whatever its type.
            interface1.setIfNameBackUp(interface1.getIfName());

            // Type codes 1025 and 65635 get the Ethernet-family probes. An Ethernet port probe is
            // added only when a position is known, because the port is looked up by position
            // rather than name.
            if (1025 == interface1.getiQIfType()
                    || 65635 == interface1.getiQIfType()) {
                if (null != interface1.getIfPosition()) {
                    EthernetPort ethPort = new EthernetPort();
                    ethPort.setDevID(interface1.getDevID());
                    ethPort.setVrID(interface1.getVrID());
                    ethPort.setPosition(interface1.getIfPosition());
                    portMap.put(ethPort, interface1);
                }
                processEthAndFlexE(interface1, interfaceMap, mplsMap, mplsInfMap,
                        efmMap);
            } else if (65570 == interface1.getiQIfType()) {
                //处理第二次查询的关键字的集合

                //q3接口id加interface.interfacename作为查询的关键字
                processEthSubIf(interface1, subIfMap);
                //q3接口id加interface.FDn作为查询的关键字
                processIfmFdn(interface1, pareIfMap, fdnToInfMap);
            } else if (65559 == interface1.getiQIfType() ||
                    65636 == interface1.getiQIfType()) {
                processEthSubIf(interface1, subIfMap);
            }
        }

        // The maps may be empty for some categories. Each query in queryResult still runs, and an
        // empty result simply attaches nothing.
        queryResult(interfaceMap, subIfMap, portMap, mplsMap, mplsInfMap,
                efmMap, fdnToInfMap, pareIfMap);

    }

    /**
     * Derives the parent fdn from a sub-interface fdn and records the parent probe once per parent
     * fdn. It also records the sub-interface under that fdn, so one parent row can be attached to
     * every child that shares it.
     */
    private void processIfmFdn(Interface interface1, Map<String, Interface> pareIfMap,
                               Map<String, ArrayList<Interface>> fdnToInfMap) {
        String subFDN = interface1.getFdn();
        //检查fdn中是否有SUBIF字段，截取父接口的fdn
        if (!StringUtil.isEmpty(subFDN) && subFDN.contains(SUBIF)) {
            // Cuts at one character before the SUBIF marker, dropping the separator. For example,
            // "A/B/SUBIF=3" gives "A/B".
            String pareIfFdn = subFDN.substring(0, interface1.getFdn().indexOf(SUBIF) - 1);
            Interface pareIfInfo = new Interface();
            pareIfInfo.setDevID(interface1.getDevID());
            pareIfInfo.setFdn(pareIfFdn);
            // Only the first probe per parent fdn is kept. Later children with the same parent
            // reuse it.
            if (!pareIfMap.containsKey(pareIfFdn)) {
                pareIfMap.put(pareIfFdn, pareIfInfo);
            }

            // Groups children by parent fdn. Two sub-interfaces under "A/B" end up in one list,
            // and both receive the parent once it is found.
            if (fdnToInfMap.containsKey(pareIfFdn)) {
                fdnToInfMap.get(pareIfFdn).add(interface1);
            } else {
                ArrayList<Interface> ifms = new ArrayList<Interface>();
                fdnToInfMap.put(pareIfFdn, ifms);
                ifms.add(interface1);
            }
        }
    }

    /**
     * Probe keyed by devID, vrID and ifName. The map lookup later works only if EthSubIf equality
     * covers these fields.
     */
    private void processEthSubIf(Interface interface1, Map<EthSubIf, Interface> subIfMap) {
        EthSubIf subIf = new EthSubIf();
        subIf.setDevID(interface1.getDevID());
        subIf.setVrID(interface1.getVrID());
        subIf.setIfName(interface1.getIfName());
        subIfMap.put(subIf, interface1);
    }

    /**
     * Builds four probes from the same devID, vrID and name, each of a different model type, so
     * one Interface can collect an EthernetIf, a TeLink, an MplsInterface and an EfmInterface from
     * separate tables.
     */
    private void processEthAndFlexE(Interface interface1, Map<EthernetIf, Interface> interfaceMap, Map<TeLink, Interface> mplsMap,
                                    Map<MplsInterface, Interface> mplsInfMap, Map<com.huawei.vmf.adapter.fservice.ethoam.model.EfmInterface, Interface> efmMap) {
        //q3接口id加接口名称作为查询的关键字
        EthernetIf ethIf = new EthernetIf();
        ethIf.setDevID(interface1.getDevID());
        ethIf.setVrID(interface1.getVrID());
        ethIf.setIfName(interface1.getIfName());
        interfaceMap.put(ethIf, interface1);
        //q3接口id加接口名称作为查询的关键字
        TeLink mplsTE = new TeLink();
        mplsTE.setDevID(interface1.getDevID());
        mplsTE.setVrID(interface1.getVrID());
        mplsTE.setInterfaceName(interface1.getIfName());
        mplsMap.put(mplsTE, interface1);

        //q3接口id加接口名称作为查询的关键字
        MplsInterface mplsMo = new MplsInterface();
        mplsMo.setDevID(interface1.getDevID());
        mplsMo.setVrID(interface1.getVrID());
        mplsMo.setInterfaceName(interface1.getIfName());
        mplsInfMap.put(mplsMo, interface1);

        //q3接口id加接口name作为查询的关键字
        com.huawei.vmf.adapter.fservice.ethoam.model.EfmInterface efmIf = new com.huawei.vmf.adapter.fservice.ethoam.model.EfmInterface();
        efmIf.setDevID(interface1.getDevID());
        efmIf.setVrID(interface1.getVrID());
        efmIf.setIfName(interface1.getIfName());
        efmMap.put(efmIf, interface1);
    }

    /**
     * Runs the batched queries in sequence, one per probe map, plus the parent lookup by fdn. A
     * VMFException from any queryByKey stops the remaining steps. The parent lookup itself
     * swallows errors, and failure there leaves children without a parent.
     */
    private void queryResult(Map<EthernetIf, Interface> interfaceMap,
                             Map<EthSubIf, Interface> subIfMap,
                             Map<EthernetPort, Interface> portMap,
                             Map<TeLink, Interface> mplsMap,
                             Map<MplsInterface, Interface> mplsInfMap,
                             Map<com.huawei.vmf.adapter.fservice.ethoam.model.EfmInterface, Interface> efmMap,
                             Map<String, ArrayList<Interface>> fdnToInfMap,
                             Map<String, Interface> pareIfMap) throws VMFException {
        //第一次的数据库查询
        Collection<EthernetIf> ethInfos = queryByKey(EthernetIf.class, interfaceMap.keySet(), false);
        if (!CollectionUtils.isEmpty(ethInfos)) {
            for (EthernetIf eth : ethInfos) {
                // Looks up the returned row in the probe map, which relies on the row being equal
                // to the probe that was built. A row that matches no probe is skipped.
                Interface inf = interfaceMap.get(eth);
                if (null != inf) {
                    inf.addKeyRefMo(eth);
                }
            }
        }
        //第二次的数据库查询
        Collection<EthSubIf> subInfos = queryByKey(EthSubIf.class, subIfMap.keySet(), false);
        if (!CollectionUtils.isEmpty(subInfos)) {
            for (EthSubIf sub : subInfos) {
                Interface inf = subIfMap.get(sub);
                if (null != inf) {
                    inf.addKeyRefMo(sub);
                }
            }
        }

        //第3次的数据库查询,通过接口devID和位置，确定是否为eth接口
        Collection<EthernetPort> ethPortInfos = queryByKey(EthernetPort.class, portMap.keySet(), false);
        if (!CollectionUtils.isEmpty(ethPortInfos)) {
            for (EthernetPort ethPort : ethPortInfos) {
                Interface inf = portMap.get(ethPort);
                if (null != inf) {
                    inf.addKeyRefMo(ethPort);
                }
            }
        }


        //第4次的数据库查询
        Collection<TeLink> mplsInfos = queryByKey(TeLink.class, mplsMap.keySet(), false);
        if (!CollectionUtils.isEmpty(mplsInfos)) {
            for (TeLink mplsTe : mplsInfos) {
                Interface inf = mplsMap.get(mplsTe);
                if (null != inf) {
                    inf.addKeyRefMo(mplsTe);
                }
            }
        }


        //第五次的数据库查询
        Collection<MplsInterface> mplsInterfaceInfos = queryByKey(MplsInterface.class, mplsInfMap.keySet(), false);
        if (!CollectionUtils.isEmpty(mplsInterfaceInfos)) {
            for (MplsInterface mplsInterface : mplsInterfaceInfos) {
                Interface inf = mplsInfMap.get(mplsInterface);
                if (null != inf) {
                    inf.addKeyRefMo(mplsInterface);
                }
            }
        }

        //第六次的数据库查询
        Collection<com.huawei.vmf.adapter.fservice.ethoam.model.EfmInterface> efmInfos = queryByKey(com.huawei.vmf.adapter.fservice.ethoam.model.EfmInterface.class, efmMap.keySet(), false);
        if (!CollectionUtils.isEmpty(efmInfos)) {
            for (com.huawei.vmf.adapter.fservice.ethoam.model.EfmInterface efmInfo : efmInfos) {
                Interface inf = efmMap.get(efmInfo);
                if (null != inf) {
                    inf.addKeyRefMo(efmInfo);
                }
            }
        }


        //第七次数据库查询，将父接口关联到其子接口
        Collection<Interface> pareIfInfos = queryInterfaceInfoByFdn(pareIfMap.values());
        if (!CollectionUtils.isEmpty(pareIfInfos) && null != fdnToInfMap) {
            for (Interface pare : pareIfInfos) {
                // The returned parent's fdn is the grouping key, so it must be exactly the text
                // cut from the children's fdn.
                ArrayList<Interface> list = fdnToInfMap.get(pare.getFdn());
                if (!CollectionUtils.isEmpty(list)) {
                    for (Interface subIf : list) {
                        subIf.addKeyRefMo(pare);
                    }
                }
            }
        }
    }


    /**
     * Batch reads interfaces by devID and fdn and returns an empty list for empty input. On a
     * VMFException it logs at debug level and returns the empty list, so callers cannot tell a
     * failure from no match.
     */
    private Collection<Interface> queryInterfaceInfoByFdn(
            final Collection<Interface> index) {

        Collection<Interface> returnIfs = new ArrayList<Interface>();

        if (CollectionUtils.isEmpty(index)) {
            return returnIfs;
        }
        // Reads through the default VMF dao from DaoFactory rather than this instance's own
        // session.
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        String[] fieldNames = { "devID", "fdn" };

        try {
            returnIfs = dao.queryByFields(Interface.class, fieldNames, index, false);
        } catch (VMFException e) {
            LOGGER.debug("query InterfaceDao by queryInterfaceInfoByFdn is fail: ", e);
        }
        return returnIfs;
    }

    /**
     * Loads every interface of the given devices and keys it by fdn. Empty input gives an empty
     * map. A query error is logged and gives an empty map rather than throwing.
     */
    public Map<String, Interface> queryFdnToInfMap(List<Integer> devIDs) {
        if (CollectionUtils.isEmpty(devIDs)) {
            return new HashMap<String, Interface>();
        }
        Map<String, Interface> interfaceMap = new HashMap<>();
        try {
            Collection<Interface> interfaces = queryByNeID(Interface.class, devIDs, false);
            if (!CollectionUtils.isEmpty(interfaces)) {
                for (Interface ifn : interfaces) {
                    // When two interfaces share an fdn, the one iterated last replaces the earlier
                    // one.
                    interfaceMap.put(ifn.getFdn(), ifn);
                }
            }

        } catch (VMFException e) {
            LOGGER.error("queryFdnToInfMap error.", e);
        }
        return interfaceMap;
    }


    /**
     * Adds optical module data to interfaces through the Port key refs already attached to them.
     * Each port yields an OpticalInfo probe by position and a RuModuleInfo probe by physical
     * index. The optical rows found are attached, and their serial number and vendor are then
     * copied from the matching module rows.
     */
    public void getOptialInfos(Collection<Interface> interfaces, IAsnTranslationContext context)
            throws VMFException {
        if (CollectionUtils.isEmpty(interfaces)) {
            return;
        }
        Map<com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo, Interface> optMap =
                new HashMap<com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo, Interface>(interfaces.size());

        Map<RuModuleInfo, com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo> ruModuMap =
                new HashMap<RuModuleInfo, com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo>(interfaces.size());

        for (Interface inf : interfaces) {
            // Interfaces without a Port key ref are skipped. In loadAdditionInfo, getPortInfos
            // runs first to attach those ports.
            if (CollectionUtils.isEmpty(inf.getKeyRefMos(Port.class))) {
                continue;
            }
            for (Port port : inf.getKeyRefMos(Port.class)) {
                com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo optInfo = new com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo();
                optInfo.setDevID(port.getDevID());
                optInfo.setVrID(port.getVrID());
                optInfo.setChassisID(port.getChassisID());
                optInfo.setSlotID(port.getSlotID());
                optInfo.setSubSlotID(port.getSubSlotID());
                optInfo.setParentRelPosition(port.getParentRelPosition());
                optInfo.setPosition(port.getEntPosition());

                // The probe carries the full physical path: devID, vrID, chassis, slot, sub-slot,
                // parent relative position and entity position.
                optMap.put(optInfo, inf);

                RuModuleInfo ruModu = new RuModuleInfo();
                ruModu.setDevID(port.getDevID());
                ruModu.setPhyIndex(port.getEntIndex());

                // Maps the module probe to the optical probe of the same port, so a module row can
                // later be traced to its optical row.
                ruModuMap.put(ruModu, optInfo);
            }
        }

        // Both maps receive one entry per port, so in practice this returns only when no interface
        // had a Port key ref.
        if (optMap.isEmpty() || ruModuMap.isEmpty()) {
            return;
        }

        Collection<com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo> optInfos =
                queryByKey(com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo.class, optMap.keySet(), false);

        Collection<RuModuleInfo> ruModuInfos =
                queryByKey(RuModuleInfo.class, ruModuMap.keySet(), false);


        // Maps each queried optical row to itself. A probe from ruModuMap can then fetch the
        // queried instance, the one already attached to the interface, through an equal key.
        Map<com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo, com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo> opticalMap =
                new HashMap<com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo, com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo>(optInfos.size());
        for (com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo opt : optInfos) {

            Interface inf = optMap.get(opt);
            if (inf != null) {
                inf.addKeyRefMo(opt);
            }

            // Registered even when no interface matched, so its module data can still be filled
            // in.
            opticalMap.put(opt, opt);
        }


        for (RuModuleInfo ruModuInfo : ruModuInfos) {
            com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo tempOpt = ruModuMap.get(ruModuInfo);
            // For example, port with entity index 7 → module probe (dev, 7) → optical probe →
            // queried OpticalInfo, which then gets the module's serial number and vendor. A
            // missing step in the chain leaves the row unchanged.
            com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo opt = tempOpt == null ? null : opticalMap.get(tempOpt);
            if (opt != null) {
                opt.setSerialNum(ruModuInfo.getSerialNum());
                opt.setVendorName(ruModuInfo.getHwMfgName());
            }
        }
    }


    /**
     * Attaches EthernetPort rows by devID, vrID and position for interfaces whose iQIfType is a
     * physical type and whose position is known. Null entries in the input are skipped.
     */
    private void getEthernetPorts(Collection<Interface> interfaces) throws VMFException {
        if (CollectionUtils.isEmpty(interfaces)) {
            return;
        }

        List<EthernetPort> ethernetPortIndexs = new ArrayList<EthernetPort>(interfaces.size());
        Map<EthernetPort, Interface> ethernetPort2Interface = new HashMap<EthernetPort, Interface>(interfaces.size());
        Set<Integer> phyTypes = U2KInterfaceTypeMapping.getPhysicalInterfaceType();
        for (Interface inf : interfaces) {
            if (null == inf) {
                continue;
            }
            // Both conditions are required. A physical interface with a null position gets no
            // probe.
            if (phyTypes.contains(inf.getiQIfType()) && null != inf.getIfPosition()) {
                EthernetPort ethernetPort = new EthernetPort();
                ethernetPort.setDevID(inf.getDevID());
                ethernetPort.setVrID(inf.getVrID());
                ethernetPort.setPosition(inf.getIfPosition());
                ethernetPortIndexs.add(ethernetPort);
                ethernetPort2Interface.put(ethernetPort, inf);
            }
        }

        if (CollectionUtils.isEmpty(ethernetPortIndexs)) {
            return;
        }

        Collection<EthernetPort> queryEthernetPorts = queryByKey(EthernetPort.class, ethernetPortIndexs, false);

        if (!CollectionUtils.isEmpty(queryEthernetPorts)) {
            for (EthernetPort queryEthernetPort : queryEthernetPorts) {
                Interface inf = ethernetPort2Interface.get(queryEthernetPort);
                if (null != inf) {
                    inf.addKeyRefMo(queryEthernetPort);
                }
            }
        }
    }

    /**
     * Attaches EthernetIf rows by devID, vrID and name for type codes 1025, 65539 and 65635.
     * Unlike most lookups here, this one asks queryByKey for cascade, passing true.
     */
    private void getEthernetIfs(Collection<Interface> interfaces) throws VMFException {
        if (CollectionUtils.isEmpty(interfaces)) {
            return;
        }

        List<EthernetIf> ethernetifIndexs = new ArrayList<EthernetIf>(interfaces.size());
        Map<EthernetIf, Interface> ethernetIf2Interface = new HashMap<EthernetIf, Interface>(interfaces.size());
        for (Interface inf : interfaces) {
            if (null == inf) {
                continue;
            }
            if (1025 == inf.getiQIfType()
                    || 65539 == inf.getiQIfType()
                    || 65635 == inf.getiQIfType()) {
                EthernetIf ethernetIf = new EthernetIf();
                ethernetIf.setDevID(inf.getDevID());
                ethernetIf.setVrID(inf.getVrID());
                ethernetIf.setIfName(inf.getIfName());
                ethernetifIndexs.add(ethernetIf);
                ethernetIf2Interface.put(ethernetIf, inf);
            }
        }

        if (CollectionUtils.isEmpty(ethernetifIndexs)) {
            return;
        }

        // The third argument is true here, while the similar lookups in this class pass false.
        Collection<EthernetIf> queryEthernetIfs = queryByKey(EthernetIf.class, ethernetifIndexs, true);
        if (!CollectionUtils.isEmpty(queryEthernetIfs)) {
            for (EthernetIf queryEthernetIf : queryEthernetIfs) {
                Interface inf = ethernetIf2Interface.get(queryEthernetIf);
                if (null != inf) {
                    inf.addKeyRefMo(queryEthernetIf);
                }
            }
        }
    }

    /**
     * Attaches Port rows whose devID and name equal the interface's devID and ifName, for
     * interfaces with a physical iQIfType. Results are matched through a "devID@ifName" string
     * key, not through model equality.
     */
    public void getPortInfos(Collection<Interface> interfaces, IAsnTranslationContext context)
            throws VMFException {
        if (CollectionUtils.isEmpty(interfaces)) {
            return;
        }
        Set<Integer> phyTypes = U2KInterfaceTypeMapping.getPhysicalInterfaceType();
        Collection<Port> portIndex = new ArrayList<Port>(interfaces.size());
        Map<String, Interface> interfaceMap = new HashMap<String, Interface>(interfaces.size());
        for (Interface inf : interfaces) {
            if (phyTypes.contains(inf.getiQIfType())) {
                Port port = new Port();
                port.setDevID(inf.getDevID());
                port.setName(inf.getIfName());

                interfaceMap.put(inf.getDevID() + SEPARATOR_AT + inf.getIfName(), inf);
                portIndex.add(port);
            }
        }

        if (portIndex.isEmpty()) {
            return;
        }

        // queryByFields matches on devID and name only, so vrID plays no part in port matching.
        Collection<Port> ports = queryByFields(Port.class, new String[]{"devID", "name"}, portIndex, false);

        for (Port port : ports) {
            Interface inf = interfaceMap.get(port.getDevID() + SEPARATOR_AT + port.getName());
            if (inf != null) {
                inf.addKeyRefMo(port);
            }
        }
    }

    /**
     * Attaches TeLink rows for interfaces whose stored iQIfType is 65543, matched by devID, vrID
     * and interface name.
     */
    public void getSerialInfos(Collection<Interface> interfaces, IAsnTranslationContext context)
            throws VMFException {
        if (CollectionUtils.isEmpty(interfaces)) {
            return;
        }
        Map<TeLink, Interface> mplsMap = new HashMap<TeLink, Interface>(interfaces.size());

        for (Interface interface1 : interfaces) {
            // Uses the stored iQIfType, while addKeyRefTdmIf checks the same code against the type
            // derived from the name.
            if (65543 == interface1.getiQIfType()) {
                TeLink mplsTE = new TeLink();
                mplsTE.setDevID(interface1.getDevID());
                mplsTE.setVrID(interface1.getVrID());
                mplsTE.setInterfaceName(interface1.getIfName());
                mplsMap.put(mplsTE, interface1);
            }
        }
        Collection<TeLink> mplsInfos = queryByKey(TeLink.class, mplsMap.keySet(), false);
        if (!CollectionUtils.isEmpty(mplsInfos)) {
            for (TeLink mplsTe : mplsInfos) {
                Interface inf = mplsMap.get(mplsTe);
                if (inf != null) {
                    inf.addKeyRefMo(mplsTe);
                }
            }
        }
    }

    /**
     * Asks InterfaceUtil to derive the related physical object for each interface and attaches it
     * directly, with no database query in this method. A null result means no related object and
     * is skipped.
     */
    public void getSerialPhyPorts(Collection<Interface> interfaces, IAsnTranslationContext context)
            throws VMFException {
        if (CollectionUtils.isEmpty(interfaces)) {
            return;
        }

        for (Interface ifm : interfaces) {
            VmfMO mo = InterfaceUtil.transSerialToCposOrE1(ifm);
            if (null == mo) {
                continue;
            }
            ifm.addKeyRefMo(mo);
        }
    }

    /**
     * Attaches TdmIf rows for interfaces whose name-derived type is 65543. Rows are read by devID,
     * vrID and ifName through the default VMF dao. The context argument is not read.
     */
    public void addKeyRefTdmIf(Collection<Interface> interfaces, IAsnTranslationContext context)
            throws VMFException {
        if (CollectionUtils.isEmpty(interfaces)) {
            return;
        }

        List<TdmIf> tdmIfConds = new ArrayList<TdmIf>(interfaces.size());
        for (Interface ifm : interfaces) {
            // The type comes from the name here, not from iQIfType.
            int type = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(ifm.getIfName());
            if (65543 != type) {
                continue;
            }
            TdmIf tdmIf = new TdmIf();
            tdmIf.setDevID(ifm.getDevID());
            tdmIf.setVrID(ifm.getVrID());
            tdmIf.setIfName(ifm.getIfName());
            tdmIfConds.add(tdmIf);
        }
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        // Uses the default VMF dao, so this read does not go through this instance's session.
        Collection<TdmIf> tdmIfsResult = dao.queryByFields(TdmIf.class, new String[]{"devID", "vrID", "ifName"}, tdmIfConds, false);
        if (null == tdmIfsResult || tdmIfsResult.isEmpty()) {
            return;
        }
        // Both sides build the key with the same expression, so the lookup below finds rows built
        // the same way. Collectors.toMap throws IllegalStateException if two rows produce the same
        // key.
        Map<String, TdmIf> tdmIfMap = tdmIfsResult.stream()
                .collect(Collectors.toMap(tdmif -> tdmif.getDevID() + 45 + tdmif.getVrID() + tdmif.getIfName(), tdmif -> tdmif));
        for (Interface ifm : interfaces) {
            // Runs for every input interface, including those that were not probed, and passes
            // whatever the map holds for that key.
            ifm.addKeyRefMo(tdmIfMap.get(ifm.getDevID() + 45 + ifm.getVrID() + ifm.getIfName()));
        }
    }

    /**
     * Splits interfaces by iQIfType into three probe groups and queries each: 2049 by position,
     * 65564 by name, and 128 by position. Any other type is only logged at debug level.
     */
    private void getPDHSDHIfs(Collection<Interface> interfaces) throws VMFException {
        if (CollectionUtils.isEmpty(interfaces)) {
            return;
        }

        List<CposPort> cposs = new ArrayList<CposPort>(interfaces.size());
        List<CposTrunkIf> cposTrunks = new ArrayList<CposTrunkIf>(interfaces.size());
        List<com.huawei.vmf.adapter.fservice.ifm.model.E1t1Port> e1t1s = new ArrayList<com.huawei.vmf.adapter.fservice.ifm.model.E1t1Port>(interfaces.size());

        Map<CposPort, Interface> cposMap = new HashMap<CposPort, Interface>(interfaces.size());
        Map<CposTrunkIf, Interface> cposTrunkMap = new HashMap<CposTrunkIf, Interface>(interfaces.size());
        Map<com.huawei.vmf.adapter.fservice.ifm.model.E1t1Port, Interface> e1t1Map = new HashMap<com.huawei.vmf.adapter.fservice.ifm.model.E1t1Port, Interface>(interfaces.size());

        for (Interface inf : interfaces) {
            if (null == inf) {
                continue;
            }
            if (2049 == inf.getiQIfType()) {
                CposPort cpos = new CposPort();
                cpos.setDevID(inf.getDevID());
                cpos.setVrID(inf.getVrID());
                // The port's position is filled from the interface's ifNumber, not from its
                // position field.
                cpos.setPosition(inf.getIfNumber());
                cposs.add(cpos);
                cposMap.put(cpos, inf);
            } else if (65564 == inf.getiQIfType()) {
                CposTrunkIf cposTrunk = new CposTrunkIf();
                cposTrunk.setDevID(inf.getDevID());
                cposTrunk.setVrID(inf.getVrID());
                cposTrunk.setIfName(inf.getIfName());
                cposTrunks.add(cposTrunk);
                cposTrunkMap.put(cposTrunk, inf);
            } else if (128 == inf.getiQIfType()) {
                com.huawei.vmf.adapter.fservice.ifm.model.E1t1Port e1t1 = new com.huawei.vmf.adapter.fservice.ifm.model.E1t1Port();
                e1t1.setDevID(inf.getDevID());
                e1t1.setVrID(inf.getVrID());
                e1t1.setPosition(inf.getIfNumber());
                e1t1s.add(e1t1);
                e1t1Map.put(e1t1, inf);
            } else {
                LOGGER.debug("Interface ifType is not in POS CPOS_TRUNK PDH");
            }
        }

        //处理cpos的keyref查询DB
        dealCposKeyRef(cposs, cposMap);

        //处理cpos_trunk的keyref查询DB
        dealCposTrunkKeyRef(cposTrunks, cposTrunkMap);

        //处理E1T1的keyref查询DB
        dealE1KeyRef(e1t1s, e1t1Map);
    }

    /**
     * Queries CposPort rows for the probes and attaches each result to the interface its equal
     * probe maps to. An empty list skips the query.
     */
    private void dealCposKeyRef(List<CposPort> cposs,
                                Map<CposPort, Interface> cposMap) throws VMFException {
        if (CollectionUtils.isEmpty(cposs)) {
            return;
        }

        Collection<CposPort> queryCposs = queryByKey(CposPort.class, cposs, false);
        if (!CollectionUtils.isEmpty(queryCposs)) {
            for (CposPort queryCpos : queryCposs) {
                Interface inf = cposMap.get(queryCpos);
                if (null != inf) {
                    inf.addKeyRefMo(queryCpos);
                }
            }
        }
    }

    /**
     * Same pattern as dealCposKeyRef, for CposTrunkIf rows matched by devID, vrID and name.
     */
    private void dealCposTrunkKeyRef(List<CposTrunkIf> cposTrunks,
                                     Map<CposTrunkIf, Interface> cposTrunkMap) throws VMFException {
        if (CollectionUtils.isEmpty(cposTrunks)) {
            return;
        }

        Collection<CposTrunkIf> queryCposTrunks = queryByKey(CposTrunkIf.class, cposTrunks, false);
        if (!CollectionUtils.isEmpty(queryCposTrunks)) {
            for (CposTrunkIf queryCposTrunk : queryCposTrunks) {
                Interface inf = cposTrunkMap.get(queryCposTrunk);
                if (null != inf) {
                    inf.addKeyRefMo(queryCposTrunk);
                }
            }
        }
    }

    /**
     * Same pattern for E1t1Port rows matched by devID, vrID and position from ifNumber.
     */
    private void dealE1KeyRef(List<com.huawei.vmf.adapter.fservice.ifm.model.E1t1Port> e1t1s, Map<com.huawei.vmf.adapter.fservice.ifm.model.E1t1Port, Interface> e1t1Map) throws VMFException {
        if (CollectionUtils.isEmpty(e1t1s)) {
            return;
        }
        Collection<com.huawei.vmf.adapter.fservice.ifm.model.E1t1Port> queryE1t1s = queryByKey(com.huawei.vmf.adapter.fservice.ifm.model.E1t1Port.class, e1t1s, false);
        if (!CollectionUtils.isEmpty(queryE1t1s)) {
            for (com.huawei.vmf.adapter.fservice.ifm.model.E1t1Port queryE1t1 : queryE1t1s) {
                Interface inf = e1t1Map.get(queryE1t1);
                if (null != inf) {
                    inf.addKeyRefMo(queryE1t1);
                }
            }
        }
    }

    /**
     * Attaches TrunkIf rows for type codes 65539 and 65540, matched by devID, vrID and name. The
     * context argument is not read.
     */
    public void getTrunkInfos(Collection<Interface> interfaces, IAsnTranslationContext context)
            throws VMFException {
        if (CollectionUtils.isEmpty(interfaces)) {
            return;
        }

        Map<TrunkIf, Interface> interfaceMap = new HashMap<TrunkIf, Interface>(interfaces.size());

        for (Interface interface1 : interfaces) {
            if (65539 == interface1.getiQIfType() || 65540 == interface1.getiQIfType()) {
                TrunkIf trunk = new TrunkIf();
                trunk.setDevID(interface1.getDevID());
                trunk.setVrID(interface1.getVrID());
                trunk.setIfName(interface1.getIfName());
                interfaceMap.put(trunk, interface1);
            }
        }
        //查询trunk表
        Collection<TrunkIf> trunks = queryByKey(TrunkIf.class, interfaceMap.keySet(), false);
        // Iterates the query result directly. Rows without a probe in the map are skipped.
        for (TrunkIf trunk : trunks) {
            Interface inf = interfaceMap.get(trunk);
            if (inf != null) {
                inf.addKeyRefMo(trunk);
            }
        }
    }

    /**
     * Tests bit 0x8000 of the filter. For example, 0x8001 gives true and 0x0001 gives false. The
     * result becomes the loadIpAddress argument in the detail queries.
     */
    public boolean loadIP(final int filterBit) {
        return (0x8000 & filterBit) != 0;
    }

    /**
     * Reads the interfaces identified by the index objects, restricted by iQIfType to the given
     * set. Empty or null indexes return an immutable empty list without querying.
     */
    public Collection<Interface> queryByFilterAndFdn(final Collection<Interface> indexes,
                                                     final Set<Integer> includePhyType,
                                                     final boolean loadIpAddress) throws VMFException {
        if (indexes == null || indexes.isEmpty())
            return Collections.emptyList();

        SQLHelper sql = SQLHelper.query(Interface.class, this.getSf())
                .initQueryByKey(Interface.class, indexes);
        // The type filter goes on iQIfType. The InterfaceAndIpAddress overload below filters on
        // ifPhyType instead.
        sql.selectAll(Interface.class).where(Interface.class,
                        "iQIfType", includePhyType);

        // loadIpAddress is passed as the third executeQuery argument. Callers derive it with
        // loadIP(filterBit).
        return this.executeQuery(Interface.class, sql, loadIpAddress, true);
    }


    /**
     * Same shape as the Interface overload, but for the interface-and-IP view, filtered on
     * ifPhyType and called with false as the third argument.
     */
    public Collection<InterfaceAndIpAddress> queryByFilterAndFdn(
            final List<InterfaceAndIpAddress> indexes, final Set<Integer> includePhyType) throws VMFException {

        if (indexes == null || indexes.isEmpty())
            return Collections.emptyList();

        SQLHelper sql = SQLHelper.query(InterfaceAndIpAddress.class, this.getSf())
                .initQueryByKey(InterfaceAndIpAddress.class, indexes);
        sql.selectAll(InterfaceAndIpAddress.class).where(InterfaceAndIpAddress.class, "ifPhyType", includePhyType);

        return this.executeQuery(InterfaceAndIpAddress.class, sql, false, true);

    }


    /**
     * Reads all interfaces of the given devices that have an iQIfType in the set. Null or empty
     * neIDs return an immutable empty list.
     */
    public Collection<Interface> queryByFilterAndNeID(
            final Collection<Integer> neIDs, final Set<Integer> includePhyType,
            final boolean loadIpAddress) throws VMFException {

        if (neIDs == null || neIDs.isEmpty())
            return Collections.emptyList();

        SQLHelper sql = SQLHelper.query(Interface.class, this.getSf())
                .initQueryByNeID(Interface.class, neIDs);
        sql.selectAll(Interface.class).where(Interface.class, "iQIfType", includePhyType);

        return executeQuery(Interface.class, sql, loadIpAddress, true);
    }


    /**
     * Same query as queryByFilterAndNeID. queryPortDetailByNeID calls this one.
     */
    public Collection<Interface> queryByFilterAndNeIDs(
            final Collection<Integer> indexes, final Set<Integer> includePhyType,
            final boolean loadIpAddress) throws VMFException {
        if (indexes == null || indexes.isEmpty())
            return Collections.emptyList();

        SQLHelper sql = SQLHelper.query(Interface.class, this.getSf())
                .initQueryByNeID(Interface.class, indexes);
        sql.selectAll(Interface.class).where(Interface.class,
                        "iQIfType", includePhyType);
        return executeQuery(Interface.class, sql, loadIpAddress, true);
    }


    /**
     * Builds a query on Eth sub-interfaces from the optional devID and name pattern. AND is
     * inserted only when a devID condition came before the LIKE. The pattern is used as given, so
     * callers must include any wildcard.
     */
    public Collection<EthSubIf> queryEthSubIfByLikeIfName(Integer devId, String likeIfName, boolean cascade)
            throws VMFException {
        SQLHelper sqlHelper = SQLHelper.query(EthSubIf.class, this.getSf());
        sqlHelper.selectAll(EthSubIf.class);
        boolean firstCondition = true;
        if (null != devId) {
            sqlHelper.where(EthSubIf.class, "devID", devId);
            firstCondition = false;
        }
        if (null != likeIfName) {
            if (!firstCondition) {
                sqlHelper.where(CompareOperator.AND);
            }
            sqlHelper.where(EthSubIf.class, "ifName", CompareOperator.LIKE, likeIfName);
        }
        return executeQuery(EthSubIf.class, sqlHelper, cascade, false);
    }

    /**
     * Returns Eth sub-interfaces whose devID plus ifName also appears in a parallel query on
     * Interface. Both queries get the same devID and LIKE conditions.
     */
    public Collection<EthSubIf> queryDeployedEthSubIfByLikeIfName(Integer devId, String likeIfName, boolean cascade)
            throws VMFException {
        SQLHelper sqlHelper = SQLHelper.query(EthSubIf.class, this.getSf());
        SQLHelper interfaceSqlHelper = SQLHelper.query(Interface.class, this.getSf());
        sqlHelper.selectAll(EthSubIf.class);
        interfaceSqlHelper.selectAll(Interface.class);

        boolean firstCondition = true;
        if (null != devId) {
            sqlHelper.where(EthSubIf.class, "devID", devId);
            interfaceSqlHelper.where(Interface.class, "devID", devId);
            firstCondition = false;
        }
        // The deployStatus = 1 condition is added only inside this branch, so it applies only when
        // a name pattern is supplied.
        if (null != likeIfName) {
            if (!firstCondition) {
                sqlHelper.where(CompareOperator.AND);
                interfaceSqlHelper.where(CompareOperator.AND);
            }
            sqlHelper.where(EthSubIf.class, "ifName", CompareOperator.LIKE, likeIfName);

            interfaceSqlHelper.where(Interface.class, "ifName", CompareOperator.LIKE, likeIfName);
            interfaceSqlHelper.where(CompareOperator.AND);
            interfaceSqlHelper.where(Interface.class, "deployStatus", CompareOperator.EQ, 1);
            firstCondition = false;
        }

        Collection<Interface> interfaceList = executeQuery(Interface.class, interfaceSqlHelper, false, false);
        Map<String, Interface> interfaceMap = new HashMap<>();
        for (Interface currInterface : interfaceList) {
            // Key example: devID 12 and "GE0/1/0.100" give "12GE0/1/0.100". vrID is not part of
            // the key.
            interfaceMap.put(currInterface.getDevID() + currInterface.getIfName(), currInterface);
        }

        Collection<EthSubIf> ethSubIfList = executeQuery(EthSubIf.class, sqlHelper, cascade, false);
        // Removes sub-interfaces with no counterpart in the Interface result, which changes the
        // collection that executeQuery returned.
        ethSubIfList.removeIf(ethSubIf -> !interfaceMap.containsKey(ethSubIf.getDevID() + ethSubIf.getIfName()));

        return ethSubIfList;
    }


    /**
     * Combines up to three optional conditions (devID, name pattern, type set) with AND. If all
     * three are absent it logs and returns an immutable empty list rather than querying without
     * conditions.
     */
    public Collection<Interface> queryByLikeIfName(Integer devId, String likeIfName, Set<Integer> ifTypes,
                                                   boolean cascade) throws VMFException {
        if (null == devId && null == likeIfName && CollectionUtils.isEmpty(ifTypes)) {
            LOGGER.info("devId, likeIfName, ifTypes are all null.");
            return Collections.emptyList();
        }
        SQLHelper sqlHelper = SQLHelper.query(Interface.class, this.getSf());
        sqlHelper.selectAll(Interface.class);

        boolean firstCondition = true;
        if (null != devId) {
            sqlHelper.where(Interface.class, "devID", devId);
            firstCondition = false;
        }
        if (null != likeIfName) {
            if (!firstCondition) {
                sqlHelper.where(CompareOperator.AND);
            }
            sqlHelper.where(Interface.class, "ifName", CompareOperator.LIKE, likeIfName);
            firstCondition = false;
        }
        // The type set goes on iQIfType. An empty set adds no condition.
        if (!CollectionUtils.isEmpty(ifTypes)) {
            if (!firstCondition) {
                sqlHelper.where(CompareOperator.AND);
            }
            sqlHelper.where(Interface.class, "iQIfType", ifTypes);
        }
        return executeQuery(Interface.class, sqlHelper, cascade, false);
    }

    /**
     * Reads only the named columns of the interfaces identified by the given keys, with true for
     * both executeQuery flags. Empty input returns an immutable empty list.
     */
    public Collection<Interface> queryInterface(final Collection<Interface> mos, String[] colums)
            throws VMFException {
        if (CollectionUtils.isEmpty(mos)) {
            return Collections.emptyList();
        }
        SQLHelper sql = SQLHelper.query(Interface.class, this.getSf()).initQueryByKey(Interface.class, mos);
        for (String col : colums) {
            sql.select(Interface.class, col);
        }

        return executeQuery(Interface.class, sql, true, true);
    }


    /**
     * Turns each FDN into an Interface index object and reads them by key through the default VMF
     * dao, with cascade. FDNs the parser cannot turn into an index are skipped.
     */
    public Collection<Interface> queryInterfaceByFdn(
            Collection<QAsnUniResID> qasnUniResIDs) throws VMFException {

        IFdnParser<Interface> fdnPaser = new InterfaceFdnParser();

        Collection<Interface> conditions = new ArrayList<Interface>();
        Interface mo;

        for (QAsnUniResID qasnUniResID : qasnUniResIDs) {
            mo = fdnPaser.getIndexMo(StringUtil.globalString(qasnUniResID.strFDN));
            if (null != mo) {
                conditions.add(mo);
            }
        }

        // If not even one FDN parsed, this throws a VMFException with a fixed code instead of
        // returning an empty result.
        if (conditions.isEmpty()) {
            throw new VMFException(1107498879);
        }

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        return dao.queryByKey(Interface.class, conditions, true);
    }


    /**
     * Reads interface-and-IP rows whose devID and ipAddr match any of the given objects. Null or
     * empty input returns an immutable empty list.
     */
    public Collection<InterfaceAndIpAddress> queryInterfaceByIp(Collection<InterfaceAndIpAddress> addresses) throws VMFException {

        if (null == addresses || addresses.isEmpty()) {
            return Collections.emptyList();
        }

        String[] filterNames = new String[]{"devID", "ipAddr"};
        // Pulls devID and ipAddr from each input object into a value table for initQueryByField.
        Object[][] filterValues = SQLHelper.getPropertyValues(InterfaceAndIpAddress.class, filterNames, addresses);
        SQLHelper sql = SQLHelper.query(InterfaceAndIpAddress.class, this.getSf()).initQueryByField(
                InterfaceAndIpAddress.class, filterNames, filterValues).selectAll(InterfaceAndIpAddress.class);
        return executeQuery(InterfaceAndIpAddress.class, sql, false, false);
    }

    /**
     * Runs the filtered key query, with IP loading decided by bit 0x8000, and then always hands
     * the results to loadAdditionInfo together with the filter bits.
     */
    public Collection<Interface> queryPortDetailByFdn(
            final Collection<Interface> indexes, final Set<Integer> includeType,
            IAsnTranslationContext context, final int filterBit) throws VMFException {
        Collection<Interface> rs = queryByFilterAndFdn(indexes, includeType,
                loadIP(filterBit));
        loadAdditionInfo(context, rs, filterBit);
        return rs;
    }

    public Collection<Interface> queryPortDetailByNeID(
            final Collection<Integer> indexes, final Set<Integer> includeType,
            IAsnTranslationContext context, final int filterBit) throws VMFException {
        Collection<Interface> rs = queryByFilterAndNeIDs(indexes, includeType,
                loadIP(filterBit));
        // Unlike the FDN variant, additional info is loaded only when a context is given.
        if (context != null) {
            loadAdditionInfo(context, rs, filterBit);
        }
        return rs;
    }

    /**
     * Reads interfaces by devID and fdn with cascade, then loads additional info when a context is
     * given. On a VMFException it logs and returns what resIfms holds at that point: an empty list
     * if the read failed, or the interfaces with only part of their key refs if loadAdditionInfo
     * failed.
     */
    public Collection<Interface> queryInterfaceInfoByKey(Collection<Interface> ifmList, IAsnTranslationContext context, final int filterBit) {

        Collection<Interface> resIfms = new ArrayList<Interface>();

        if (CollectionUtils.isEmpty(ifmList)) {
            return resIfms;
        }
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        String[] fieldNames = {"devID", "fdn"};

        try {
            resIfms = dao.queryByFields(Interface.class, fieldNames, ifmList, true);

            // A null or empty result becomes a new empty list, so callers never receive null.
            if (CollectionUtils.isEmpty(resIfms)) {
                resIfms = new ArrayList<Interface>();
            }
            if (context != null) {
                loadAdditionInfo(context, resIfms, filterBit);
            }
            return resIfms;

        } catch (VMFException e) {
            LOGGER.error("query InterfaceDao by queryInterfaceInfoByKey is fail: ", e);
        }
        return resIfms;
    }

    /**
     * Sap队列接口查询
     *
     * @param indexes
     * @return
     * @throws VMFException
     */
    public Collection<Interface> querySapByFdn(final List<QAsnUniResID> indexes)
            throws VMFException {

        // Parses each FDN with the shared parser and reads the interfaces by key. Null or empty
        // input returns an immutable empty list.
        if ((null != indexes) && !indexes.isEmpty()) {
            final List<Interface> lstIndex = new ArrayList<Interface>(indexes.size());
            for (QAsnUniResID res : indexes) {
                lstIndex.add(interfaceFdnFarser.getIndexMo(StringUtil.globalString(res.strFDN)));
            }


            return queryByKey(Interface.class, lstIndex, false);
        }

        return Collections.emptyList();
    }

    /**
     * 建立LIKE的字符串规则： 'LikeString'.'%' 用作QINQ子接口和Eth子接口查询
     *
     * @param indexes
     * @return
     * @throws VMFException
     */
    public Collection<Interface> querySubIfByMainIf(List<Interface> indexes) throws VMFException {
        if (CollectionUtils.isEmpty(indexes)) {
            return Collections.<Interface>emptyList();
        }
        String[] keys = new String[]{"devID", "vrID", "ifName"};
        // Gets identifier values per index object. The code assumes their order matches keys, with
        // ifName at position 2.
        Object[][] values = SQLHelper.<Interface>getIdentifierPropertyValues(Interface.class, indexes, this.getSf());
        final int ifnameIndex = 2;
        for (Object[] objects : values) {
            // Turns the main-interface name into a LIKE pattern. "GE0/1/0" becomes "GE0/1/0.%",
            // which matches sub-interfaces such as "GE0/1/0.100".
            objects[ifnameIndex] = objects[ifnameIndex] + ".%";
        }

        // devID and vrID must be equal, while ifName uses the LIKE pattern.
        CompareOperator[] operators = new CompareOperator[]{CompareOperator.EQ, CompareOperator.EQ, CompareOperator.LIKE};
        SQLHelper sql = SQLHelper.query(Interface.class, this.getSf());
        sql.selectAll(Interface.class).where(Interface.class, keys, operators, values, keys.length);
        Collection<Interface> subIfMos = executeQuery(Interface.class, sql, false, true);

        // The matched sub-interfaces are passed on to QAsnGetSap.queryByInterface with false, and
        // its result is returned.
        return QAsnGetSap.queryByInterface(subIfMos, false);
    }

    /**
     * 建立LIKE的字符串规则： 'LikeString'.'%' 查询出简短的数据
     *
     * @param indexes
     * @return
     * @throws VMFException
     */
    public Collection<Interface> queryBriefSubIfByMainIf(List<Interface> indexes) throws VMFException {
        // Same pattern query as querySubIfByMainIf, but returns the Interface rows as read, with
        // no further SAP step.
        if (CollectionUtils.isEmpty(indexes)) {
            return Collections.<Interface>emptyList();
        }
        String[] keys = new String[]{"devID", "vrID", "ifName"};
        Object[][] values = SQLHelper.<Interface>getIdentifierPropertyValues(Interface.class, indexes, this.getSf());
        final int ifnameIndex = 2;
        for (Object[] objects : values) {
            objects[ifnameIndex] = objects[ifnameIndex] + ".%";
        }

        CompareOperator[] operators = new CompareOperator[]{CompareOperator.EQ, CompareOperator.EQ, CompareOperator.LIKE};
        SQLHelper sql = SQLHelper.query(Interface.class, this.getSf());
        sql.selectAll(Interface.class).where(Interface.class, keys, operators, values, keys.length);
        return executeQuery(Interface.class, sql, false, true);

    }


    /**
     * 建立LIKE的字符串规则： 'LikeString'.'%' 用作Eth子接口查询
     *
     * @param indexes
     * @return
     * @throws VMFException
     */
    public Collection<EthSubIf> querySubIfDot1qByMainIf(List<EthSubIf> indexes) throws VMFException {
        // Same ".%" pattern approach for EthSubIf probes, with values taken from EthSubIf
        // identifiers.
        if (CollectionUtils.isEmpty(indexes)) {
            return Collections.<EthSubIf>emptyList();
        }
        String[] keys = new String[]{"devID", "vrID", "ifName"};
        Object[][] values = SQLHelper.getIdentifierPropertyValues(EthSubIf.class, indexes, this.getSf());
        final int ifnameIndex = 2;
        for (Object[] objects : values) {
            objects[ifnameIndex] = objects[ifnameIndex] + ".%";
        }

        CompareOperator[] operators = new CompareOperator[]{CompareOperator.EQ, CompareOperator.EQ, CompareOperator.LIKE};
        SQLHelper sql = SQLHelper.query(EthSubIf.class, this.getSf());
        sql.selectAll(EthSubIf.class).where(EthSubIf.class, keys, operators, values, keys.length);

        return executeQuery(EthSubIf.class, sql, false, true);
    }


    /**
     * Reads interfaces matching any given devID and ifName pair. Empty input returns null, not an
     * empty list. A VMFException is logged at debug level and gives an empty list.
     */
    public Collection<Interface> queryByDevIdAndIfName(Collection<Interface> conditions) throws VMFException {

        if (CollectionUtils.isEmpty(conditions)) {
            return null;
        }

        String[] fieldNames = {"devID", "ifName"};
        Collection<Interface> results = new ArrayList<>();

        try {
            results = queryByFields(Interface.class, fieldNames, conditions, false);
        } catch (VMFException e) {
            LOGGER.debug("query InterfaceDao by queryByDevIdAndIfName is fail: ", e);
        }
        return results;
    }



    /**
     * 建立LIKE的字符串规则： 'LikeString'.'%' 用作QINQ子接口的子接口查询
     *
     * @param indexes
     * @return
     * @throws VMFException
     */
    public Collection<QinqTerminate> querySubIfQinqByMainIf(List<QinqTerminate> indexes) throws VMFException {
        // Same ".%" pattern approach for QinqTerminate probes.
        if (CollectionUtils.isEmpty(indexes)) {
            return Collections.<QinqTerminate>emptyList();
        }
        String[] keys = new String[]{"devID", "vrID", "ifName"};
        Object[][] values = SQLHelper.getIdentifierPropertyValues(QinqTerminate.class, indexes, this.getSf());
        final int ifnameIndex = 2;
        for (Object[] objects : values) {
            objects[ifnameIndex] = objects[ifnameIndex] + ".%";
        }

        CompareOperator[] operators = new CompareOperator[]{CompareOperator.EQ, CompareOperator.EQ, CompareOperator.LIKE};
        SQLHelper sql = SQLHelper.query(QinqTerminate.class, this.getSf());
        sql.selectAll(QinqTerminate.class).where(QinqTerminate.class, keys, operators, values, keys.length);

        return executeQuery(QinqTerminate.class, sql, false, true);
    }



    /**
     * Reads only propertyNames for interfaces whose devID and ifName match the conditions. Empty
     * input returns an immutable empty list.
     */
    public Collection<Interface> queryFieldByDevIdAndIfName(Collection<Interface> conditions,
                                                            List<String> propertyNames) throws VMFException {
        if (CollectionUtils.isEmpty(conditions)) {
            return Collections.emptyList();
        }
        String[] fieldNames = {"devID", "ifName"};

        SQLHelper sql = SQLHelper.query(Interface.class, this.getSf());
        // Extracts the devID and ifName of each condition into the value table through reflection.
        Object[][] values =
                ReflectHelper.getInstance().getPropertyValue(Interface.class, conditions, fieldNames);
        sql.initQueryByField(Interface.class, fieldNames, values);
        sql.select(Interface.class, propertyNames);
        return executeQuery(Interface.class, sql, false, false);
    }


    /**
     * 根据devID和ifName查询接口及其关联对象
     *
     * @param conditions
     * @return
     * @throws VMFException
     */
    public Collection<Interface> queryWithKeyRefMOByDevIdAndIfName(Collection<Interface> conditions) throws VMFException {
        // Sorts each found interface into a ServicePoint probe or an EthSubIf probe, depending on
        // its L2 sub-interface flag. On V8 routers it also adds an L2pt probe. Each group is then
        // queried with cascade and attached by a devID+vrID+ifName string key.
        Collection<EthSubIf> ethSubIfList = new ArrayList<>();
        Collection<ServicePoint> servicePointList = new ArrayList<>();
        Collection<L2ptIfConfig> l2ptIfConfigList = new ArrayList<>();
        // A null or empty result here makes the sort return false, and the method returns an empty
        // list.
        Collection<Interface> interfaceList = queryByDevIdAndIfName(conditions);
        boolean diffFlag = diffInterfaceByl2SubIfFlag(interfaceList, ethSubIfList, servicePointList, l2ptIfConfigList);
        if (!diffFlag) {
            return new ArrayList<>();
        }

        LOGGER.info("search service point from db");
        // 第二次查询：servicePoint字段信息
        if (!CollectionUtils.isEmpty(servicePointList)) {
            String[] servicePointFieldName = {"devID", "vrID", "ifName"};
            try {
                // On failure the list becomes empty, so the attach step below does nothing for
                // this group. The other groups still go ahead.
                servicePointList = queryByFields(ServicePoint.class, servicePointFieldName, servicePointList, true);
            } catch (VMFException e) {
                LOGGER.debug("query InterfaceDao by queryByDevIdAndIfName is fail: ", e);
                servicePointList = new ArrayList<>();
            }
        }

        // 第三次查询：ethSubIf字段信息
        LOGGER.info("search eth sub interface from db");
        if (!CollectionUtils.isEmpty(ethSubIfList)) {
            String[] ethSubFieldName = {"devID", "vrID", "ifName"};
            try {
                ethSubIfList = queryByFields(EthSubIf.class, ethSubFieldName, ethSubIfList, true);
            } catch (VMFException e) {
                LOGGER.debug("query InterfaceDao by queryByDevIdAndIfName is fail: ", e);
                ethSubIfList = new ArrayList<>();
            }
        }

        // 第四次查询：l2pt字段信息
        if (!CollectionUtils.isEmpty(l2ptIfConfigList)) {
            String[] l2ptFieldName = {"devID", "vrID", "ifName"};
            try {
                l2ptIfConfigList = queryByFields(L2ptIfConfig.class, l2ptFieldName, l2ptIfConfigList, true);
                LOGGER.info("search eth l2pt  from db, size={}", l2ptIfConfigList.size());
            } catch (VMFException e) {
                LOGGER.debug("query l2pt InterfaceDao by queryByDevIdAndIfName is fail: ", e);
                l2ptIfConfigList = new ArrayList<>();
            }
        }

        // 添加service point mo
        addServicePointToInterface(interfaceList, servicePointList);

        //添加ethsubif mo
        addEthSubIfMoToInterface(interfaceList, ethSubIfList);

        //添加l2pt mo
        addL2ptMoToInterface(interfaceList, l2ptIfConfigList);

        return interfaceList;
    }


    /**
     * 添加EthSubIf mo信息
     *
     * @param interfaceList 查询interface列表
     * @param keyRefMo      查询关联mo信息
     */
    private void addEthSubIfMoToInterface(Collection<Interface> interfaceList, Collection<EthSubIf> keyRefMo) {
        //mo信息为空 则不进行赋值
        if (CollectionUtils.isEmpty(keyRefMo)) {
            return;
        }

        // Keyed by devID+vrID+ifName. If two rows share a key, the last one wins.
        Map<String,EthSubIf> ethSubIfMap = new HashMap<>();
        for (EthSubIf spMo : keyRefMo) {
            String key = getDeployableHashKey(spMo);
            ethSubIfMap.put(key, spMo);
        }

        // Each interface gets at most one EthSubIf. Misses are logged at info level.
        for (Interface ifMo : interfaceList) {
            String ifKey = this.getDeployableHashKey(ifMo);
            EthSubIf ethSubIfMo = ethSubIfMap.get(ifKey);
            if (null != ethSubIfMo) {
                ifMo.addKeyRefMo(ethSubIfMo);
            } else {
                LOGGER.info("interface key ref mo(ethsub interface) is empty {}, {}",
                        ifMo.getDevID(), ifMo.getIfName());
            }
        }
    }

    /**
     * 添加L2PT关联的mo数据
     *
     * @param interfaceList 查询interface列表
     * @param keyRefMo      查询关联mo信息
     */
    private void addL2ptMoToInterface(Collection<Interface> interfaceList, Collection<L2ptIfConfig> keyRefMo) {
        //mo信息为空 则不进行赋值
        if (CollectionUtils.isEmpty(keyRefMo)) {
            return;
        }

        // Unlike the other attach helpers, this one groups rows per key, so one interface can
        // receive several L2pt configurations through addKeyRefMos.
        Map<String, Collection<L2ptIfConfig>> l2ptMap = new HashMap<>();
        for (L2ptIfConfig spMo : keyRefMo) {
            String key = getDeployableHashKey(spMo);
            if (null == l2ptMap.get(key)) {
                Collection<L2ptIfConfig> lst = new ArrayList<>();
                lst.add(spMo);
                l2ptMap.put(key,lst);
            } else {
                l2ptMap.get(key).add(spMo);
            }
        }

        for (Interface ifMo : interfaceList) {
            String ifKey = this.getDeployableHashKey(ifMo);
            Collection<L2ptIfConfig> l2ptmos = l2ptMap.get(ifKey);
            if (null != l2ptmos) {
                ifMo.addKeyRefMos(l2ptmos);
            } else {
                LOGGER.info("interface key ref mo(l2pt) is empty {},{}",
                        ifMo.getDevID(), ifMo.getIfName());
            }
        }
    }


    /**
     * 添加service point mo信息
     *
     * @param interfaceList 查询interface列表
     * @param keyRefMo      查询关联mo信息
     */
    private void addServicePointToInterface(Collection<Interface> interfaceList, Collection<ServicePoint> keyRefMo) {
        //mo信息为空 则不进行赋值
        if (CollectionUtils.isEmpty(keyRefMo)) {
            return;
        }

        // One ServicePoint per key, with the last row winning on duplicates.
        Map<String, ServicePoint> servicePointMap = new HashMap<>();
        for (ServicePoint spMo : keyRefMo) {
            String key = getDeployableHashKey(spMo);
            servicePointMap.put(key, spMo);
        }

        for (Interface ifMo : interfaceList) {
            String ifKey = this.getDeployableHashKey(ifMo);
            ServicePoint spMo = servicePointMap.get(ifKey);
            if (null != spMo) {
                ifMo.addKeyRefMo(spMo);
            } else {
                LOGGER.info("interface key ref mo(servicePoint) is empty {},{}",
                        ifMo.getDevID(), ifMo.getIfName());
            }
        }
    }


    /**
     * 获取mo的key值（devID + vrID + ifName）
     *
     * @param mo 交换接口值
     * @return mo key值
     */
    private String getDeployableHashKey(DeployableMO mo) {
        // Concatenates devID, vrID and ifName with no separator. For example, 12, 0 and
        // "GE0/1/0.100" give "120GE0/1/0.100". Types not listed here, and null, give a null key.
        if (null != mo) {
            if (mo instanceof ServicePoint) {
                ServicePoint spMo = (ServicePoint) mo;
                return spMo.getDevID().toString() + spMo.getVrID().toString() + spMo.getIfName();
            } else if (mo instanceof Interface) {
                Interface ifMo = (Interface) mo;
                return ifMo.getDevID().toString() + ifMo.getVrID().toString() + ifMo.getIfName();
            } else if (mo instanceof EthSubIf) {
                EthSubIf ethSubIfMo = (EthSubIf) mo;
                return ethSubIfMo.getDevID().toString() + ethSubIfMo.getVrID().toString() + ethSubIfMo.getIfName();
            } else if (mo instanceof L2ptIfConfig) {
                L2ptIfConfig l2ptMo = (L2ptIfConfig) mo;
                return l2ptMo.getDevID().toString() + l2ptMo.getVrID().toString() + l2ptMo.getIfName();
            }
        }
        return null;
    }



    /**
     * 区分Interface是否为二层接口子接口
     *
     * @param interfaceList    接口信息列表
     * @param ethSubIfList     eth子接口信息列表
     * @param servicePointList 交换点列表
     * @param l2ptIfConfigList 二层隧道接口列表
     * @return 区分是否为二层子接口
     */
    private boolean diffInterfaceByl2SubIfFlag(Collection<Interface> interfaceList,
                                               Collection<EthSubIf> ethSubIfList,
                                               Collection<ServicePoint> servicePointList,
                                               Collection<L2ptIfConfig> l2ptIfConfigList) {
        if (CollectionUtils.isEmpty(interfaceList)) {
            LOGGER.info("interface List is empty.");
            return false;
        }
        if (null == ethSubIfList) {
            LOGGER.error("eth sub if list is null");
            return false;
        }
        if (null == servicePointList) {
            LOGGER.error("servicePoint list is null");
            return false;
        }
        if (null == l2ptIfConfigList) {
            LOGGER.error("L2ptIfConfig list is null");
            return false;
        }

        // Checked once, before the loop, and applied to every interface.
        boolean bRouter = InterfaceUtil.isV8Router();
        for (Interface ifMo : interfaceList) {
            // 二层子接口，则往servicePoint查询第二次信息
            if (null != ifMo.getL2SubIfFlag() && ifMo.getL2SubIfFlag()) {
                // A true L2 sub-interface flag sends the interface to the ServicePoint lookup. A
                // false or null flag sends it to the EthSubIf lookup.
                ServicePoint spMo = new ServicePoint();
                spMo.setVrID(ifMo.getVrID());
                spMo.setDevID(ifMo.getDevID());
                spMo.setIfName(ifMo.getIfName());
                servicePointList.add(spMo);
            } else {
                EthSubIf ethSubIfMo = new EthSubIf();
                ethSubIfMo.setDevID(ifMo.getDevID());
                ethSubIfMo.setIfName(ifMo.getIfName());
                ethSubIfMo.setVrID(ifMo.getVrID());// 添加子接口集合
                ethSubIfList.add(ethSubIfMo);
            }

            // V8路由器还需从l2pt表查询接口信息
            if (bRouter) {
                // Added in addition to the ServicePoint or EthSubIf probe, so on V8 routers every
                // interface is probed twice.
                L2ptIfConfig l2pt = new L2ptIfConfig();
                l2pt.setDevID(ifMo.getDevID());
                l2pt.setIfName(ifMo.getIfName());
                l2pt.setVrID(ifMo.getVrID());
                l2ptIfConfigList.add(l2pt);
            }
        }

        return true;
    }

    @Override
    public void setRelationship(Class<?> parentType, Collection<?> parents, Class<?> childType, Collection<?> children) throws VMFException {
        super.setRelationship(parentType, parents, childType, children);
    }


    /**
     * 加载附加信息
     *
     * @param context
     * @param rs
     * @param filterBit
     * @throws VMFException
     */
    private void loadAdditionInfo(IAsnTranslationContext context,
                                  Collection<Interface> rs, int filterBit) throws VMFException {

        // Bits 0x800000 and 0x100000 each enable the full set of lookups. That set runs only when
        // no port translator extension service is registered.
        if (((0x800000 & filterBit) != 0) || ((0x100000 & filterBit) != 0)) {
            Object extPoitService = ExtendPointServiceMgr.getInstance()
                    .getExtendPoitService(IPortTranslatorFunctionExtPoint.class);

            if (null == extPoitService) {
                // 扩展关键字对象
                getPortInfos(rs, context);
                // getPortInfos runs before this line and getOptialInfos after it. The optical step
                // reads the Port key refs that the port step attached.
                getEthernetPorts(rs);
                getOptialInfos(rs, context);
                getEthernetIfs(rs);
                getSerialPhyPorts(rs, context);
                addKeyRefTdmIf(rs, context);
                getPDHSDHIfs(rs);

                getTrunkInfos(rs, context);
                getImaIfs(rs, context);
            }
        }

        // Looked up again. When a service is present, this reduced set runs whatever the filter
        // bits are. When none is present, nothing runs here.
        Object extPoitService = ExtendPointServiceMgr.getInstance().getExtendPoitService(IPortTranslatorFunctionExtPoint.class);
        if (null != extPoitService) {
            getPortInfos(rs, context);
            queryEthInfos(rs, context);
            getOptialInfos(rs, context);
            getSerialInfos(rs, context);
            getBoardInfo(rs, context);
        }

    }

    /**
     * 查找ima映射的信息
     *
     * @param interfaces
     * @param context
     * @throws VMFException
     */
    public void getImaIfs(Collection<Interface> interfaces, IAsnTranslationContext context)
            throws VMFException {
        if (CollectionUtils.isEmpty(interfaces)) {
            return;
        }
        Map<ImaIf, Interface> interfaceMap = new HashMap<ImaIf, Interface>(
                interfaces.size());

        // Type codes 65617 and 65537 are probed as ImaIf by devID, vrID and name.
        for (Interface ifm : interfaces) {
            if (65617 == ifm.getiQIfType() ||
                    65537 == ifm.getiQIfType()) {
                ImaIf ima = new ImaIf();
                ima.setDevID(ifm.getDevID());
                ima.setVrID(ifm.getVrID());
                ima.setIfName(ifm.getIfName());
                interfaceMap.put(ima, ifm);
            }
        }
        // One batched query. Rows with no equal probe in the map are skipped.
        Collection<ImaIf> imas = queryByKey(ImaIf.class,
                interfaceMap.keySet(), false);
        for (ImaIf ima : imas) {
            Interface inf = interfaceMap.get(ima);
            if (inf != null) {
                inf.addKeyRefMo(ima);
            }
        }
    }

    /**
     * 通过certain conditions查询interface信息
     *
     * @param conditions
     * @return Interface集合
     */
    public Collection<Interface> queryIfmByCertainConditions(Map<Pair<String, Integer>, List<String>> conditions) {
        // Each map key pairs a field name with an operator code, and its list gives one or more
        // values. Most pairs become WHERE entries. ifPhyType and isL2SwitchPort get special
        // handling. Any failure is logged and gives an immutable empty list.
        if (CollectionUtils.isEmpty(conditions)) {
            return Collections.emptyList();
        }
        Collection<Interface> result = Collections.emptyList();

        // Upper bound on the number of WHERE entries: one per value across all lists. Values
        // handled by the special cases do not use a slot, so fewer may be filled.
        int length = 0;
        for (Map.Entry<Pair<String, Integer>, List<String>> condition : conditions.entrySet()) {
            List<String> valueLst = condition.getValue();
            length += valueLst.size();
        }

        String[] fieldNames = new String[length];
        CompareOperator[] operators = new CompareOperator[length];
        Object[] values = new Object[length];

        boolean needQueryEth = false;
        boolean needQueryL2SwitchPort = false;
        Map<String, List<Object>> map = new HashMap<>();

        // Counts the filled slots. It is used below to trim the arrays when some values were
        // handled separately.
        int i = 0;
        if (!CollectionUtils.isEmpty(conditions)) {
            for (Map.Entry<Pair<String, Integer>, List<String>> condition : conditions.entrySet()) {
                Pair<String, Integer> pair = condition.getKey();
                String key = pair.getKey();
                List<String> valueLst = condition.getValue();
                int oper = pair.getValue();

                // ifPhyType values are abstract IDs that are converted to physical type values,
                // except ID 2, which stands for a group handled separately.
                if ("ifPhyType".equals(key)) {
                    for (String str : valueLst) {
                        int ifType = AsnUtil.intValue(str);
                        // For operator 4, values become NOT IN lists instead of WHERE entries. ID
                        // 2 excludes iQIfType 1025 and 65559, and replaces any earlier iQIfType
                        // list. Other IDs are added to an ifPhyType exclusion list.
                        if (4 == oper) {
                            if (2 == ifType) {
                                map.put("iQIfType", Arrays.asList(new Object[]{1025, 65559}));
                            } else {
                                map.computeIfAbsent("ifPhyType", k -> new ArrayList<>(valueLst.size()))
                                        .add(U2KInterfaceTypeMapping.getIfPhyTypeByAbstractId(ifType));
                            }
                        } else {
                            // For other operators, ID 2 only sets needQueryEth, which later adds
                            // an IN list of Ethernet type names. Other IDs become normal entries.
                            if (2 == ifType) {
                                needQueryEth = true;
                            } else {
                                values[i] = U2KInterfaceTypeMapping.getIfPhyTypeByAbstractId(ifType);
                                fieldNames[i] = key;
                                operators[i] = getOperator(oper);
                                i++;
                            }
                        }
                    }
                } else if ("isL2SwitchPort".equals(key)) {
                    // Operator 2, the equality code, also adds an iQIfType IN filter below. The
                    // values are still added as normal entries.
                    if (2 == oper) {
                        needQueryL2SwitchPort = true;
                    }

                    for (String str : valueLst) {
                        fieldNames[i] = key;
                        operators[i] = getOperator(oper);
                        values[i] = str;
                        i++;
                    }
                } else {
                    for (String str : valueLst) {
                        fieldNames[i] = key;
                        operators[i] = getOperator(oper);

                        // Operator 3 is LIKE, and its value is decoded by
                        // InterfaceUtil.decodeClientMatchs. Otherwise digit strings such as "12"
                        // become ints and other strings stay as given.
                        if (3 == oper) {
                            values[i] = InterfaceUtil.decodeClientMatchs(str);
                        } else if (StringUtil.isNumeric(str)) {
                            values[i] = AsnUtil.intValue(str);
                        } else {
                            values[i] = str;
                        }
                        i++;
                    }
                }
            }
        }

        try {
            // 此处使用SQL查询
            SQLHelper sql = SQLHelper.query(Interface.class, this.getSf());
            // Trims the arrays to the i filled slots. For example, {("ifPhyType",2):["2"],
            // ("devID",2):["12"]} sizes 2 slots and fills 1 (devID = 12), and the Ethernet name
            // filter is added afterwards.
            if (i < length) {
                String[] newFieldNames = new String[i];
                CompareOperator[] newOperators = new CompareOperator[i];
                Object[] newValues = new Object[i];

                System.arraycopy(fieldNames, 0, newFieldNames, 0, i);
                System.arraycopy(operators, 0, newOperators, 0, i);
                System.arraycopy(values, 0, newValues, 0, i);

                sql.selectAll(Interface.class).where(Interface.class, newFieldNames, newOperators, newValues, i);
            } else {
                sql.selectAll(Interface.class).where(Interface.class, fieldNames, operators, values, length);
            }

            // 以太类接口按物理类型名称过滤
            if (needQueryEth) {
                // Physical type names that abstract ID 2 expands to.
                Collection<String> fieldValues = new ArrayList<String>();

                fieldValues.add("Ethernet");
                fieldValues.add("GigabitEthernet");
                fieldValues.add("100GE");
                fieldValues.add("40GE");
                fieldValues.add("10GE");
                fieldValues.add("XGigabitEthernet");
                sql.where(CompareOperator.AND).whereIn(Interface.class, "ifPhyType", fieldValues);
            }

            // 二层交换端口按接口类型过滤
            if (needQueryL2SwitchPort) {
                // iQIfType codes kept when isL2SwitchPort is queried with operator 2.
                Collection<Integer> fieldValues = new ArrayList<Integer>();

                fieldValues.add(1025);
                fieldValues.add(65539);
                fieldValues.add(65549);
                fieldValues.add(65559);
                sql.where(CompareOperator.AND).whereIn(Interface.class, "iQIfType", fieldValues);
            }

            // 不等于条件通过NOT IN过滤
            for (Map.Entry<String, List<Object>> entry:map.entrySet()) {
                // One AND NOT IN clause per collected exclusion list, for iQIfType and ifPhyType.
                sql.where(CompareOperator.AND).whereNotIn(Interface.class,entry.getKey(),entry.getValue());
            }

            // Runs with true as the cascade argument.
            result = executeQuery(Interface.class, sql, true, false);
            return result;
        } catch (VMFException e) {
            LOGGER.error("queryIfmByCertainConditions has VMFException at executeQuery: ", e);
            return Collections.emptyList();
        } catch (Exception e) {
            LOGGER.error("queryIfmByCertainConditions has Exception at executeQuery: ", e);
            return Collections.emptyList();
        }
    }


    /**
     * 将比较运算符编码转换为CompareOperator
     *
     * @param oper
     * @return
     */
    public CompareOperator getOperator(int oper) {
        // Maps operator codes 0 to 6 to GT, LT, EQ, LIKE, NQ, GE and LE. Any other code falls back
        // to EQ.
        CompareOperator strOper = null;
        switch (oper) {
            case 0:
                strOper = CompareOperator.GT;
                break;
            case 1:
                strOper = CompareOperator.LT;
                break;
            case 2:
                strOper = CompareOperator.EQ;
                break;
            case 3:
                strOper = CompareOperator.LIKE;
                break;
            case 4:
                strOper = CompareOperator.NQ;
                break;
            case 5:
                strOper = CompareOperator.GE;
                break;
            case 6:
                strOper = CompareOperator.LE;
                break;
            default:
                strOper = CompareOperator.EQ;
        }
        return strOper;
    }


    /**
     * 按指定字段查询接口
     *
     * @param ifms
     * @param fields
     * @return
     */
    public Collection<Interface> queryInterfaceByFields(Collection<Interface> ifms, final String[] fields) {

        // Uses getDefaultDao, not getDefaultVmfDao, and reads with cascade. A VMFException is
        // logged and gives an immutable empty list.
        Collection<Interface> interfaceList = Collections.emptyList();
        final IDao dao = DaoFactory.getInstance().getDefaultDao(null);
        try {
            interfaceList = dao.queryByFields(Interface.class, fields, ifms, true);
        } catch (VMFException e) {
            LOGGER.error("queryInterface exception:", e);
        }
        return interfaceList;
    }


    /**
     * 按指定字段批量查询
     *
     * @param conditions
     * @param props
     * @param cascade
     * @param <T>
     * @return
     */
    public <T extends VmfMO> Collection<T> queryFromDB(Set<T> conditions, String[] props, boolean cascade) {
        // The query class is taken from the runtime class of the first condition, so all
        // conditions should share one class. Empty input gives a new empty list.
        if (CollectionUtils.isEmpty(conditions)) {
            return new ArrayList<T>();
        }
        // Starts as null. On a VMFException only the code and message are logged, and null is
        // returned.
        Collection<T> list = null;
        try {
            Class<T> tmpClass = (Class<T>) conditions.iterator().next().getClass();
            list = this.queryByFields(tmpClass, props, conditions, cascade);
        } catch (VMFException e) {
            LOGGER.error("FlexEDao queryFromDB failed. errCode:{} , errMsg:{}",
                    e.getErrorCode(), e.getMessage());
        }
        return list;
    }

    /**
     * Collection overload with the same behaviour: class from the first element, a new empty list
     * for empty input, and null on a VMFException.
     */
    public <T extends VmfMO> Collection<T> queryFromDB(Collection<T> conditions, String[] props, boolean cascade) {
        if (CollectionUtils.isEmpty(conditions)) {
            return new ArrayList<T>();
        }
        Collection<T> list = null;
        try {
            Class<T> tmpClass = (Class<T>) conditions.iterator().next().getClass();
            list = this.queryByFields(tmpClass, props, conditions, cascade);
        } catch (VMFException e) {
            LOGGER.error("FlexEDao queryFromDB failed. errCode:{} , errMsg:{}",
                    e.getErrorCode(), e.getMessage());
        }
        return list;

    }


    /**
     * 根据接口类型枚举及接口分类，查询接口信息
     *
     * @param phyType   接口类型
     * @param classType 接口分类
     * @param devID
     * @return
     */
    public Map<String, Interface> queryInterfaceByType(InterfaceEnumModel.IfmPhysicalTypeEnum phyType,
                                                       InterfaceEnumModel.IfmClassEnum classType,
                                                       int devID) throws VMFException {
        // Filters on devID, vrID 0 and the enum's physical type, joined with AND. The class filter
        // is applied afterwards in memory.
        SQLHelper sqlHelper = SQLHelper.query(Interface.class, this.getSf());
        sqlHelper.selectAll(Interface.class);
        sqlHelper.where(Interface.class, "devID", CompareOperator.EQ, devID);
        sqlHelper.where(CompareOperator.AND);
        sqlHelper.where(Interface.class, "vrID", CompareOperator.EQ, 0);
        sqlHelper.where(CompareOperator.AND);
        sqlHelper.where(Interface.class, "ifPhyType", CompareOperator.EQ, phyType.getIfmPhyType());
        Collection<Interface> queryResult = executeQuery(Interface.class, sqlHelper, false, false);

        // A null classType returns an empty map even when rows were found.
        if (null == classType || CollectionUtils.isEmpty(queryResult)) {
            return Collections.emptyMap();
        }

        // MAIN keeps only names that InterfaceUtil.isMainInterface accepts. Every other class
        // keeps only the rest.
        if (InterfaceEnumModel.IfmClassEnum.MAIN.equals(classType)) {
            LOGGER.info("query interface by type filter main ifm data.");
            queryResult.removeIf(ifm -> !InterfaceUtil.isMainInterface(ifm.getIfName()));
        } else {
            LOGGER.info("query interface by type filter sub ifm data.");
            queryResult.removeIf(ifm -> InterfaceUtil.isMainInterface(ifm.getIfName()));
        }

        // Keyed as "devID@ifName". For example, 12 and "GE0/1/0" give "12@GE0/1/0". Two rows with
        // the same key make toMap throw IllegalStateException.
        return queryResult.stream().collect(Collectors.toMap(
                ifm -> String.join(SEPARATOR_AT, String.valueOf(ifm.getDevID()), ifm.getIfName()),
                ifm -> ifm));
    }

    /**
     * 查询接口的Trunk成员接口数据
     *
     * @param interfaceMap
     */
    public void queryTrunkMemberByIfm(Map<String, Interface> interfaceMap) {
        if (CollectionUtils.isEmpty(interfaceMap)) {
            return;
        }
        // One probe per map value with vrID fixed to 0. Map keys must be "devID@ifName" for the
        // attach lookup to find them.
        Set<TrunkMemberIf> queryCondition = interfaceMap.values().stream()
                .map(item -> {
                    TrunkMemberIf trunkIf = new TrunkMemberIf();
                    trunkIf.setDevID(item.getDevID());
                    trunkIf.setVrID(0);
                    trunkIf.setIfName(item.getIfName());
                    return trunkIf;
                })
                .collect(Collectors.toSet());
        try {
            Collection<TrunkMemberIf> trunkMemberInDb = DaoFactory.getInstance().getDefaultVmfDao(null)
                    .queryByFields(TrunkMemberIf.class, new String[]{"devID", "vrID", "ifName"}, queryCondition, false);
            if (CollectionUtils.isEmpty(trunkMemberInDb)) {
                LOGGER.error("query trunk member ifm data is empty.");
                return;
            }
            // Each row is attached only if its "devID@ifName" key is in the map. Query errors are
            // logged and leave the interfaces unchanged.
            trunkMemberInDb.forEach(item ->
                    Optional.ofNullable(interfaceMap.get(String.join(SEPARATOR_AT, String.valueOf(item.getDevID()), item.getIfName())))
                            .ifPresent(ifm -> ifm.addKeyRefMo(item)));
        } catch (VMFException e) {
            LOGGER.error("query trunk member ifm data exception, ", e);
        }
    }

    /**
     * 查询接口的Trunk数据
     *
     * @param interfaceMap
     */
    public void queryTrunkIfByIfm(Map<String, Interface> interfaceMap) {
        if (CollectionUtils.isEmpty(interfaceMap)) {
            return;
        }
        // Same pattern as the trunk member lookup, for TrunkIf rows with vrID fixed to 0.
        Set<TrunkIf> queryCondition = interfaceMap.values().stream().map(item -> {
            TrunkIf trunkIf = new TrunkIf();
            trunkIf.setDevID(item.getDevID());
            trunkIf.setVrID(0);
            trunkIf.setIfName(item.getIfName());
            return trunkIf;
        }).collect(Collectors.toSet());
        try {
            Collection<TrunkIf> trunkIfInDb = DaoFactory.getInstance().getDefaultVmfDao(null)
                    .queryByFields(TrunkIf.class, new String[]{"devID", "vrID", "ifName"}, queryCondition, false);
            if (CollectionUtils.isEmpty(trunkIfInDb)) {
                LOGGER.error("query trunk ifm data is empty.");
                return;
            }

            // Builds the key with string concatenation, which gives the same "devID@ifName" text
            // as the String.join form used elsewhere.
            trunkIfInDb.forEach(item ->
                    Optional.ofNullable(interfaceMap.get(item.getDevID() + SEPARATOR_AT + item.getIfName()))
                            .ifPresent(ifm -> ifm.addKeyRefMo(item)));
        } catch (VMFException e) {
            LOGGER.error("query trunk ifm data exception, ", e);
        }
    }

    /**
     * 查询接口的以太子接口数据
     *
     * @param interfaceMap
     */
    public void queryEthSubIfByIfm(Map<String, Interface> interfaceMap) {
        if (CollectionUtils.isEmpty(interfaceMap)) {
            return;
        }
        // Same pattern for EthSubIf rows with vrID fixed to 0. Rows are attached by
        // "devID@ifName".
        Set<EthSubIf> queryCondition = interfaceMap.values().stream().map(item -> {
            EthSubIf ethSubIf = new EthSubIf();
            ethSubIf.setDevID(item.getDevID());
            ethSubIf.setVrID(0);
            ethSubIf.setIfName(item.getIfName());
            return ethSubIf;
        }).collect(Collectors.toSet());
        try {
            Collection<EthSubIf> ethSubIfInDb = DaoFactory.getInstance().getDefaultVmfDao(null)
                    .queryByFields(EthSubIf.class, new String[]{"devID", "vrID", "ifName"}, queryCondition, false);
            if (CollectionUtils.isEmpty(ethSubIfInDb)) {
                LOGGER.error("query eth sub ifm data is empty.");
                return;
            }

            ethSubIfInDb.forEach(item ->
                    Optional.ofNullable(interfaceMap.get(String.join(SEPARATOR_AT, String.valueOf(item.getDevID()), item.getIfName())))
                            .ifPresent(ifm -> ifm.addKeyRefMo(item)));
        } catch (VMFException e) {
            LOGGER.error("query eth sub ifm data exception, ", e);
        }
    }

    /**
     * 查询接口的关联数据
     *
     * @param ifms 接口查询条件
     * @return 接口数据列表
     * @throws VMFException
     */
    public Collection<Interface> queryInterfaceByFdnAndKeyRefPort(Collection<Interface> ifms) throws VMFException {
        // Reads interfaces by devID and fdn without cascade. An empty result returns an immutable
        // empty list before any key-ref work.
        String[] fieldNames = new String[]{"devID", "fdn"};
        Collection<Interface> interfaces = queryByFields(Interface.class, fieldNames, ifms, false);
        if (CollectionUtils.isEmpty(interfaces)) {
            return Collections.emptyList();
        }

        Collection<Port> ports = new ArrayList<>();
        // The map must be complete before the three helpers run, because each of them attaches
        // results by looking up "devID@ifName" in it.
        Map<String, Interface> interfaceMap = new HashMap<>(InterfaceUtil.initSize(interfaces.size()));
        interfaces.forEach(ifm -> {
            Port port = new Port();
            port.setDevID(ifm.getDevID());
            port.setName(ifm.getIfName());
            ports.add(port);
            interfaceMap.put(String.join(SEPARATOR_AT, String.valueOf(ifm.getDevID()), ifm.getIfName()), ifm);
        });
        // Errors in these helpers are logged inside them, so a failure there does not stop the
        // port lookup.
        queryTrunkIfByIfm(interfaceMap);
        queryTrunkMemberByIfm(interfaceMap);
        queryEthSubIfByIfm(interfaceMap);

        String[] portFieldNames = new String[]{"devID", "name"};
        Collection<Port> dbPorts = queryByFields(Port.class, portFieldNames, ports, false);
        if (CollectionUtils.isEmpty(dbPorts)) {
            return interfaces;
        }

        // Ports are matched by devID and name, and found ports are attached. When no port is
        // found, the interfaces are returned without port refs.
        dbPorts.forEach(port -> Optional.ofNullable(
                interfaceMap.get(String.join(SEPARATOR_AT, String.valueOf(port.getDevID()), port.getName())))
                .ifPresent(ifm -> ifm.addKeyRefMo(port)));
        return interfaces;
    }

    /**
     * 根据设备id和端口名称查询端口详细数据
     *
     * @param ports         端口列表
     * @param propertyNames 需要查询的属性名称
     * @return 端口数据列表
     * @throws VMFException
     */
    public Collection<Port> queryPortByName(Collection<Port> ports, String[] propertyNames) throws VMFException {
        // Reads only propertyNames for ports matching the devID and name pairs, without cascade.
        // Empty input returns an immutable empty list.
        if (CollectionUtils.isEmpty(ports)) {
            return Collections.emptyList();
        }
        String[] fieldNames = new String[]{"devID", "name"};
        return querySpecFieldsByConditionFileds(Port.class, fieldNames, ports, propertyNames, false);
    }
}
