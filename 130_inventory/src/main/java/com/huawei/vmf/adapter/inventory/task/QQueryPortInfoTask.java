/*
 * Answers a port-information query by loading Port records, pairing each with its interface,
 * encoding them as QAsnPortInfo records and adding any ODUK virtual ports. queryMoInfo splits the
 * requested indexes into name lookups and key lookups, filters the key results, and joins each
 * surviving port to the Interface with the same device, VR and name. The shared translation
 * context carries the attribute template and, when the inventory extension point exists, a map
 * from port to interface for the encoder. When the OTN/VRP port-info service is present, the
 * encoded records are filtered by board existence and VPort mapping, then enriched with OTN and
 * VPort attributes. encodeODUK then appends ODUK ports built from interfaces of a fixed interface
 * type.
 */
package com.huawei.vmf.adapter.inventory.task;

import com.huawei.commextend.frameutil.CommonUtil;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_inventory_port.QAsnGetPortInfoReq;
import com.huawei.network.qasn.m_q_inventory_port.QAsnGetPortInfoRsp;
import com.huawei.network.qasn.m_q_inventory_port.QAsnPortInfo;
import com.huawei.nglct.nemgr.otn.service.vpportmapping.TEPort2TimeSlotGroup;
import com.huawei.nglct.util.device.port.TEPortUtil;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.common.inventory.IQAsnGetPortInfoForVRPTaskExtPoint;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.inventory.util.IInventoryUtilExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.PhyEntity;
import com.huawei.vmf.adapter.inventory.TEServiceCenter;
import com.huawei.vmf.adapter.inventory.dao.PortDao;
import com.huawei.vmf.adapter.inventory.translation.asn.PortForInerface;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnPortIndexTranslator;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnPortInfoTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Port query task; the parent class supplies encode, genPairs, queryMoInfosNoCheck and the logger
 * that the methods here rely on.
 */
public class QQueryPortInfoTask
        extends AbstractQQueryMoTypeWithInterfaceTask<QAsnGetPortInfoReq, QAsnGetPortInfoRsp, Port>
{
    private static Logger logger = LoggerFactory.getLogger(QQueryPortInfoTask.class);

    private static final String PORT = "PORT-";

    /**
     * Multiplier that packs a shelf ID and a slot ID into one int in neToSlotIDNM.
     */
    public static final int BOARD_OFFSET = 65536;

    QQueryPortInfoTask()
    {
        super(new QAsnPortInfoTranslator());
    }

    protected Class<? extends FStruct> getQueryAsnType()
    {
        return QAsnPortInfo.class;
    }

    /**
     * Error and initial results are written into the response's result field through the parent's
     * overloads that take that field.
     */
    @Override
    protected void handleErrorResult(VMFException e, QAsnGetPortInfoRsp rsp)
    {
        this.handleErrorResult(e, rsp.result);
    }

    @Override
    protected void initRspResult(QAsnGetPortInfoRsp rsp)
    {
        this.initRspResult(rsp.result);
    }

    /**
     * Packs shelf and slot into one key as shelf * 65536 + slot, with a zero or negative shelf
     * counted as 0. Example: shelf 2, slot 5 gives 131077; shelf -1, slot 3 gives 3. Keys stay
     * distinct only while slotID is below 65536.
     */
    public int neToSlotIDNM(int shelfID, int slotID)
    {
        int countShlefID = 0;
        if(shelfID>0)
        {
             countShlefID = shelfID;
        }
        return countShlefID * BOARD_OFFSET + slotID;
    }

    @Override
    protected Collection<?> queryMoInfo(QAsnGetPortInfoReq req, QAsnGetPortInfoRsp rsp, Task task)
            throws VMFException
    {
        List<Port> moIndexes = new ArrayList<Port>();

        // One context serves every encode call in this task, first carrying the request's
        // attribute template and later the port-to-interface map.
        IAsnTranslationContext context = new AsnTranslationContext();

        // 属性模板传进去
        context.setTemplate(req.attrTemplate);
        IAsnTranslator<QAsnPortIndex, Port> asnPortIndexTranslator =
                new QAsnPortIndexTranslator();

        //这个list主要是用来存储根据名称查询的面板名称和设备id
        List<Port> portList = new ArrayList<Port>();

        Integer neid = null;

        // neid ends up holding the neID of the last index in the list; it stays null when the list
        // is empty.
        for (Object asn : req.portIndexList)
        {
            QAsnPortIndex index = (QAsnPortIndex)asn;
            neid = index.neID;
            int domianID = TEPortUtil.getDomain(index.portID);
            // Domains 4 and 16 get subSlotID 0 and every other domain gets 0xff, written back into
            // the request's own index object before it is decoded.
            switch (domianID)
            {
                case 4:
                case 16:
                    index.subSlotID = 0;
                    break;
                default:
                    index.subSlotID = 0xff;
                    break;

            }
            // An index with a non-empty cliname is looked up by name and device only; its other
            // fields are not decoded.
            if (index.cliname != null && index.cliname.length != 0)
            {
                Port port = new Port();
                port.setName(new String(index.cliname));
                port.setDevID(index.neID);
                portList.add(port);
            }
            else
            {
                // A portID of Integer.MAX_VALUE also forces subSlotID to Integer.MAX_VALUE,
                // overriding the value set by the domain switch.
                if (Integer.MAX_VALUE == index.portID)
                {
                    index.subSlotID = Integer.MAX_VALUE;
                }
                Port tmpPortIndex = new Port();
                asnPortIndexTranslator.decode(index, tmpPortIndex, context);
                moIndexes.add(tmpPortIndex);
            }
            
        }
        
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        Collection<Port> mosByName = new ArrayList<Port>();
        if (!portList.isEmpty())
        {
            // The name lookup runs only when at least one index carried a cliname; otherwise
            // mosByName starts as an empty list that the key results are appended to.
            mosByName = dao.queryByFields(Port.class, new String[] {"name", "devID"}, portList, false);
        }

        // Looks up the slave GE port name only for the NE of the last index, so this exclusion is
        // checked against that one NE.
        String slavePortName = this.getSlaveGE(neid);

        Object interfaceUtilExtPoint = ExtendPointServiceMgr.getInstance()
                        .getExtendPoitService(IInventoryUtilExtPoint.class);

        if (!moIndexes.isEmpty())
        {
            try
            {
                Collection<Port> mosByKey = queryMoInfosNoCheck(moIndexes);

                for (Port port : mosByKey)
                {
                    if (port.getName() == null)
                    {
                        getLogger().info("Unkown " + port.toString() + " name.");
                    }
                    else if (!port.getName().contains("0/0/0") && !(!StringUtil.isEmpty(slavePortName) && slavePortName
                            .equals(port.getName())) && !(null != interfaceUtilExtPoint && port.getParentRelPosition()
                            .intValue() == 0) && !(null != interfaceUtilExtPoint
                            && ((IInventoryUtilExtPoint)interfaceUtilExtPoint).shouldPortExcluded(port)))
                    {
                        mosByName.add(port);
                    }
                }
            }
            catch (IllegalArgumentException e)
            {
                this.getLogger()
                        .error("queryMoInfos is fail.", e);
            }
        }

        List<Object> motypeWithInterface = new ArrayList<Object>();
        if (!CollectionUtils.isEmpty(mosByName))
        {
            // Interface keys are built from device ID, VR ID and port name, so only interfaces
            // matching all three are returned for pairing.
            Collection<Interface> ifmIndexs = new ArrayList<Interface>(mosByName.size());
            for (Port port : mosByName)
            {
                Interface ifm = new Interface();
                ifm.setDevID(port.getDevID());
                ifm.setVrID(port.getVrID());
                ifm.setIfName(port.getName());
                ifmIndexs.add(ifm);
            }
            // queryInterfaceByETH always returns an ArrayList, so this cast holds.
            motypeWithInterface = (List<Object>) queryInterfaceByETH(ifmIndexs);
        }

        List<Pair<Port, Interface>> pairs = this.genPairs(mosByName, motypeWithInterface);


        // With the extension point present, each port is renamed to its interface's ifDescr when
        // that is non-empty, otherwise to its own description. The map key is built from the
        // renamed port.
        if (null != interfaceUtilExtPoint && !CollectionUtils.isEmpty(pairs))
        {
            Map<PortForInerface, Interface> PortForInerfaceMap = new HashMap<PortForInerface, Interface>();
            for (Pair<Port, Interface> mo : pairs)
            {
                if (mo instanceof Pair)
                {
                    Pair<Port, Interface> moPair = (Pair<Port, Interface>) mo;
                    Port port = moPair.getKey();
                    Interface ifm = moPair.getValue();
                    String name = port.getDescription();
                    if (null != ifm && null != ifm.getIfDescr() && !ifm.getIfDescr()
                            .isEmpty())
                    {
                        name = ifm.getIfDescr();
                    }
                    port.setName(name);

                    // The key takes the port's device ID as its portID and the name just assigned,
                    // so lookups in the encoder must use the renamed value.
                    PortForInerface PortTmp = new PortForInerface();
                    Port tmpPort = (Port)moPair.getKey();
                    PortTmp.setPortID(tmpPort.getDevID());
                    PortTmp.setPortName(tmpPort.getName());
                    PortForInerfaceMap.put(PortTmp, moPair.getValue());
                }
            }
            context.addProperty("portToInerfacePairs", PortForInerfaceMap);
        }
        // encode turns each port/interface pair into ASN output; only QAsnPortInfo elements are
        // kept below.
        Collection<?> result = encode(pairs, context);
        List<QAsnPortInfo> sdhfilted = new ArrayList<QAsnPortInfo>();
        IQAsnGetPortInfoForVRPTaskExtPoint vrpExtPoints = TEServiceCenter.getTEOTNPortInfoService();
        // Without the OTN/VRP port-info service, every encoded QAsnPortInfo is returned with no
        // board, VPort or OTN processing.
        if (vrpExtPoints == null)
        {
            for (Object o : result)
            {
                if (o instanceof QAsnPortInfo)
                {
                    sdhfilted.add((QAsnPortInfo) o);
                }
            }
        }
        if (vrpExtPoints != null)
        {
            //按单板是否存在及VPort是否已映射过滤端口
            Map<Integer, Set<Integer>> trueBdSlot = new HashMap<Integer, Set<Integer>>();
            Map<Integer, Set<Integer>> falseBdSlot = new HashMap<Integer, Set<Integer>>();
            for (Object o : result)
            {
                if (o instanceof QAsnPortInfo)
                {
                    QAsnPortInfo ptinf = (QAsnPortInfo)o;

                    Set<Integer> trueSlot = trueBdSlot.get(ptinf.portIndex.neID);
                    if (trueSlot == null)
                    {
                        trueSlot = new HashSet<Integer>();
                    }
                    trueBdSlot.put(ptinf.portIndex.neID,trueSlot);

                    Set<Integer> falseSlot = falseBdSlot.get(ptinf.portIndex.neID);
                    if (falseSlot == null)
                    {
                        falseSlot = new HashSet<Integer>();
                    }
                    falseBdSlot.put(ptinf.portIndex.neID,falseSlot);

                    // Example: on NE 7, shelf 1 slot 3 packs to 65539; the first port on that
                    // board triggers isBDExists and later ports reuse the cached answer.
                    int bigSlot = neToSlotIDNM(ptinf.portIndex.shelfID,ptinf.portIndex.slotID);
                    if (!trueSlot.contains(bigSlot) && !falseSlot.contains(bigSlot))
                    {
                        boolean isbdex = vrpExtPoints.isBDExists(ptinf.portIndex.neID, ptinf.portIndex.shelfID,
                                ptinf.portIndex.slotID);
                        if (isbdex){
                            trueSlot.add(bigSlot);
                        } else {
                            falseSlot.add(bigSlot);
                        }
                    }

                    // Ports on a board reported absent are dropped.
                    if (!trueSlot.contains(bigSlot) && falseSlot.contains(bigSlot)){
                        continue;
                    }

                    // An SDH VPort survives only if isVportMapped reports it mapped; every other
                    // port on a present board is kept.
                    if(vrpExtPoints.isSdhVport(ptinf.type,ptinf.portIndex.portID))
                    {
                        boolean isMapped =
                                vrpExtPoints.isVportMapped(ptinf.portIndex.neID, ptinf.portIndex.shelfID,
                                        ptinf.portIndex.slotID, ptinf.portIndex.portID);
                        if(isMapped)
                        {
                            sdhfilted.add(ptinf);
                        }
                    }
                    else
                    {
                        sdhfilted.add(ptinf);
                    }
                }
            }
            // Tip information is loaded only when the template's isSupFiber condition is the
            // string "NM" and CommonUtil.isNodeDistribute() holds. The filtered ports are handed
            // over grouped by NE.
            if (req.attrTemplate != null && !(req.attrTemplate.isSupFiber == null) &&
                !(req.attrTemplate.isSupFiber.strCondition == null) && "NM"
                    .equals(new String(req.attrTemplate.isSupFiber.strCondition)) &&
                CommonUtil.isNodeDistribute())
            {
                final Map<Integer, List<Object>> tempsdhFiltedMap = getsdhfiltedMap(sdhfilted);
                vrpExtPoints.QueryPortTipInfo(tempsdhFiltedMap);
            }
            for (Object o : sdhfilted)
            {
                if (o instanceof QAsnPortInfo)
                {
                    QAsnPortInfo ptinf = (QAsnPortInfo) o;
                    //子槽位为0的端口跳过
                    if(null != ptinf.portIndex.subSlotID && 0 == ptinf.portIndex.subSlotID)
                    {
                        continue;
                    }
                    //OTN的情况
                    boolean isOtnPortFlag = vrpExtPoints.isOtnPort(ptinf.portIndex.neID, ptinf.portIndex.shelfID,
                            ptinf.portIndex.slotID, ptinf.portIndex.portID);
                    // OTN ports get their supported FB list, a physical flag of 1 or 0 and a
                    // client mapping mode; a non-physical port's poFDN is replaced by the
                    // service's rechecked FDN.
                    if(isOtnPortFlag)
                    {
                        ptinf.supportFBList=vrpExtPoints.getFbList(ptinf.portIndex.neID,ptinf.portIndex.shelfID,
                                ptinf.portIndex.slotID,ptinf.portIndex.portID);

                        ptinf.isPhysical=vrpExtPoints.getPortIsPhysical(ptinf.portIndex.portID)?1:0;
                        //非物理端口时重新校验FDN
                        if(ptinf.isPhysical==0)
                        {
                            ptinf.poFDN = vrpExtPoints.reCheckFDN(new String(ptinf.poFDN)).getBytes();
                        }
                        ptinf.oMappingMode=Integer.valueOf(vrpExtPoints.getClientModel(ptinf));
                    }
                    //VPort的情况
                    if(vrpExtPoints.isSdhVport(ptinf.type,ptinf.portIndex.portID))
                    {
                        int level = vrpExtPoints.getVPortLevelByPort(ptinf.portIndex.neID,
                                ptinf.portIndex.shelfID,ptinf.portIndex.slotID,ptinf.portIndex.portID);
                        // A VPort is re-typed to 65572, given its level, and marked non-physical.
                        // It then gains the extra attributes portLevel, portFiberDir "1" and
                        // signalType "255".
                        ptinf.type = 65572; //type改为虚拟type
                        ptinf.level = level;
                        ptinf.isPhysical=0;
                        // exAttribList is created only when absent, so attributes already present
                        // are kept and these three are appended after them.
                        if(ptinf.exAttribList==null)
                        {
                            ptinf.exAttribList=new QAsnNVSList();
                        }
                        //新增端口级别属性
                        com.huawei.network.qasn.m_q_common.QAsnNameAndValueString nv1 =
                                new com.huawei.network.qasn.m_q_common.QAsnNameAndValueString();
                        nv1.name = "portLevel".getBytes();
                        nv1.value = String.valueOf(level).getBytes();
                        ptinf.exAttribList.add(nv1);
                        //新增端口方向类型属性
                        com.huawei.network.qasn.m_q_common.QAsnNameAndValueString nv2 =
                                new com.huawei.network.qasn.m_q_common.QAsnNameAndValueString();
                        nv2.name = "portFiberDir".getBytes();
                        nv2.value = "1".getBytes();
                        ptinf.exAttribList.add(nv2);
                        //新增信号类型属性
                        com.huawei.network.qasn.m_q_common.QAsnNameAndValueString nv3 =
                                new com.huawei.network.qasn.m_q_common.QAsnNameAndValueString();
                        nv3.name = "signalType".getBytes();
                        nv3.value = "255".getBytes();
                        ptinf.exAttribList.add(nv3);
                        Collection<TEPort2TimeSlotGroup> tePortList =
                                QAsnPortInfoTranslator.GetTEPortList(ptinf.portIndex.neID);
                        // The bind object FDN is filled only when the NE has TE port time-slot
                        // groups; the SDH port is resolved from the record's poFDN.
                        if (!tePortList.isEmpty())
                        {
                            TETransPort transPort =
                                    QAsnPortInfoTranslator.getSDHPortFDN(StringUtil.globalString(ptinf.poFDN));
                            //填BindObjFDN
                            QAsnPortInfoTranslator.encodeBindObjFdnInfo(transPort, ptinf, tePortList);
                        }
                    }
                }
            }
        }
        // ODUK ports are appended after the filtered ports; encodeODUK returns an empty list when
        // the VRP service is absent.
        List<QAsnPortInfo> oDukFilted = this.encodeODUK(req, dao, context, interfaceUtilExtPoint, vrpExtPoints);
        sdhfilted.addAll(oDukFilted);
        return sdhfilted;
    }

    /**
     * Groups ports by neID, keeping their order within each NE. Example: ports on NEs 1, 2, 1 give
     * {1: [first, third], 2: [second]}.
     */
    private Map<Integer,List<Object>> getsdhfiltedMap(List<QAsnPortInfo> sdhfilted)
    {
        Map<Integer,List<Object>> sdhfiltedMap = new HashMap<Integer,List<Object>>();
        for (QAsnPortInfo ptinf : sdhfilted)
        {
            int neID = ptinf.portIndex.neID;
            if(sdhfiltedMap.containsKey(neID))
            {
                sdhfiltedMap.get(neID).add(ptinf);
            }
            else
            {
                List<Object> fliterlist = new ArrayList<Object>();
                fliterlist.add(ptinf);
                sdhfiltedMap.put(neID, fliterlist);
            }
        }
        return sdhfiltedMap;
    }

    /**
     * Builds a GE port name from the slot of the NE's slave-standby board, e.g. slot 9 gives
     * "GigabitEthernet9/0/0". Returns null for a null neID, a missing DAO, no matching board, or a
     * VMFException.
     */
    private String getSlaveGE(Integer neID)
    {
        if (null == neID)
        {
            return null;
        }
        ArrayList<Board> lstBoard = new ArrayList<Board>();
        Board board = new Board();
        board.setDevID(neID);
        board.setStandbyStatus(PhyEntity.ENT_STANDBY_STATE_ENUM.SLAVE);
        lstBoard.add(board);

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        String[] fieldNames = {"devID", "standbyStatus"};
        Collection<Board> boardList = null;
        try
        {
            if (dao != null)
            {
                boardList = dao.queryByFields(Board.class, fieldNames, lstBoard, false);
            }
            if ((boardList == null) || (CollectionUtils.isEmpty(boardList)))
            {
                return null;
            }
            // Only the first board the result iterates is used when several slave boards match.
            String slotID = boardList.iterator().next().getSlotID().toString();
            String portName = "GigabitEthernet" + slotID + "/0/0";
            return portName;
        }
        catch (VMFException e)
        {
            this.getLogger().error("QQueryPortInfoTask getSlaveGE is fail.", e);
        }
        return null;
    }

    /**
     * Looks up Interfaces by key without the usual check. An empty input returns an empty list
     * without touching the DAO.
     */
    private Collection<Object> queryInterfaceByETH(Collection<Interface> ifmIndexs)
    {

        Collection<Object> res = new ArrayList<Object>();
        if (CollectionUtils.isEmpty(ifmIndexs))
        {
            return res;
        }
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        try
        {
            Collection<Interface> resIfms = (Collection<Interface>)dao
                    .queryByKeyNoCheck(Interface.class, ifmIndexs, true);
            if (!CollectionUtils.isEmpty(resIfms))
            {
                res.addAll(resIfms);
            }
        }
        catch (VMFException e)
        {
            // A VMFException is logged at debug level only, so the caller sees an empty list and
            // ports go unpaired rather than failing.
            this.getLogger().debug("QQueryEthPortResTask by queryInterfaceByETH is fail: "+e);
        }

        return res;
    }
    /**
     * Ports joined with interfaces come from the PortDao extension DAO, with the list returned as
     * untyped objects.
     */
    @Override
    protected List<Object> queryMotypeWithInterface()
            throws VMFException
    {
        PortDao dao = (PortDao) DaoFactory.getInstance()
                .getExtendDao(DaoFactory.VMF_DB, null, PortDao.class);
        return  (List) dao.queryPortLstJoinInterface();
    }

    @Override
    protected void setQueryResults(Collection<?> queryAsns, QAsnGetPortInfoRsp rsp)
    {
        rsp.portInfoList.addAll(queryAsns);
    }

    /**
     * Builds ODUK ports from interfaces of type 66666 on the devices of the requested indexes,
     * then encodes them with the shared context. Results are collected only when the VRP service
     * is present.
     */
    protected List<QAsnPortInfo> encodeODUK(QAsnGetPortInfoReq req,
            IDao dao,
            IAsnTranslationContext context,
            Object interfaceUtilExtPoint,
            IQAsnGetPortInfoForVRPTaskExtPoint vrpExtPoints)
            throws VMFException
    {
        List<QAsnPortInfo> sdhfilted = new ArrayList<QAsnPortInfo>();

        List<Interface> ifms = new ArrayList<Interface>(req.portIndexList.size());
        Integer devId = null;
        for (Object asn : req.portIndexList)
        {
            QAsnPortIndex index = (QAsnPortIndex)asn;
            // 过滤掉板卡
            if (index.slotID > 0)
            {
                continue;
            }
            devId = index.neID;
            Interface ifm = new Interface();
            ifm.setDevID(devId);
            // Each key pairs the device with iQIfType 66666, so the query matches only interfaces
            // of that type.
            ifm.setiQIfType(66666);
            ifms.add(ifm);
        }
        List<Interface> interfaces =
                ((List<Interface>)dao.queryByFields(Interface.class,
                        new String[] {"iQIfType", "devID"},
                        ifms,
                        false));

        List<Pair<Port, Interface>> pairWithOduk = new ArrayList<Pair<Port, Interface>>(interfaces.size());

        for (Interface ifs : interfaces)
        {
            Port port = new Port();
            port.setName(ifs.getIfName());
            port.setDevID(ifs.getDevID());
            port.setPortType(ifs.getiQIfType());
            port.setSlotID(0);
            // The parent position is derived from domain 16 and the interface number.
            // Integer.parseInt throws if ifNumber is not a decimal integer, which aborts the whole
            // query.
            port.setParentRelPosition(TEPortUtil.getPortID(16, Integer.parseInt(ifs.getIfNumber())));
            port.setChassisID(-1);
            port.setSubSlotID(-1);
            //将description的值置为空
            port.setDescription("");
            Pair<Port, Interface> pair = new Pair<Port, Interface>(port, ifs);
            pairWithOduk.add(pair);
        }

        Map<PortForInerface, Interface> PortForInerfaceMap = new HashMap<PortForInerface, Interface>();
        if (null != interfaceUtilExtPoint && !CollectionUtils.isEmpty(pairWithOduk))
        {

            for (Pair<Port, Interface> mo : pairWithOduk)
            {
                // Unlike queryMoInfo, the map key is taken before renaming, so it holds the
                // interface's ifName rather than the display name.
                PortForInerface PortTmp = new PortForInerface();
                Port tmpPort = (Port)mo.getKey();
                PortTmp.setPortID(tmpPort.getDevID());
                PortTmp.setPortName(tmpPort.getName());
                PortForInerfaceMap.put(PortTmp, mo.getValue());
                Interface ifm = (Interface)mo.getValue();
                String name = "";
                if (null != ifm.getIfDescr() && !ifm.getIfDescr().isEmpty())
                {
                    name = ifm.getIfDescr();
                }
                else
                {
                    // With no ifDescr, the name is "Virtual-ODUK" followed by the interface
                    // number, e.g. "Virtual-ODUK3".
                    name = "Virtual-ODUK" + ifm.getIfNumber();
                }
                tmpPort.setName(name);
            }

        }
        // The property is set here even when the map is empty, after the main pairs were already
        // encoded with the earlier map.
        context.addProperty("portToInerfacePairs", PortForInerfaceMap);

        Collection<?> resultWithOduk = encode(pairWithOduk, context);
        // The ODUK interfaces are queried and encoded either way, but the records are returned
        // only when the VRP service exists.
        if (vrpExtPoints != null)
        {
            for (Object o : resultWithOduk)
            {
                if (o instanceof QAsnPortInfo)
                {
                    QAsnPortInfo ptinf = (QAsnPortInfo) o;
                    sdhfilted.add(ptinf);
                }
            }
        }
        return sdhfilted;
    }

}
